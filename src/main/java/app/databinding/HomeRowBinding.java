/*
 * Binds one card row: the root CardView at slot 0, and a LinearLayout and a TextView found by id
 * at slots 1 and 2. It also keeps a MainCategory item that only the getter and setter touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetia.app.model.MainCategory;

/**
 * One main category card of the home grid.
 */
public class HomeRowBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The id career_counseling selects the view that is stored as content.
    sViewsWithIds.put(com.gartetia.app.R.id.career_counseling, 1);
    sViewsWithIds.put(com.gartetia.app.R.id.title, 2);
  }
  public final CardView container;

  public final LinearLayout content;

  public final TextView title;

  /**
   * This stays null until setItem is called, and getItem returns it as stored.
   */
  private MainCategory mItem;

  private long mDirtyFlags = -1L;

  public HomeRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (CardView) bindings[0];
    this.content = (LinearLayout) bindings[1];
    this.title = (TextView) bindings[2];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public MainCategory getItem() {
    return mItem;
  }

  /**
   * Only stores the item: no dirty bit is set and no view is changed by this call.
   */
  public void setItem(MainCategory Item) {
    this.mItem = Item;
  }
}
