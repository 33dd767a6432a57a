/*
 * Renders a MainCategory's category name into a row. mapBindings fills four slots: slots 0 and 1
 * are the tagged root layout and text view, held privately as container2 and title2, and slots 2
 * and 3 come from the id map and are exposed as container and title. Only title2 receives bound
 * text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartetia.app.R;
import com.gartetia.app.model.MainCategory;

public class MainCategoryItemBindingImpl extends MainCategoryItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // R.id.btnL2 goes to slot 2 and R.id.title to slot 3. The constructor casts these slots to the
    // public container and title.
    sViewsWithIds.put(R.id.btnL2, 2);
    sViewsWithIds.put(R.id.title, 3);
  }
  private final LinearLayout container2;

  private final TextView title2;

  private long mDirtyFlags = -1L;

  public MainCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MainCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[3]);
    this.container2 = (LinearLayout) bindings[0];
    // Clears the tags that located slots 0 and 1 once they are captured.
    this.container2.setTag(null);
    this.title2 = (TextView) bindings[1];
    this.title2.setTag(null);
    setRootTag(root);
    invalidateAll();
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
        // Bit 0x2 marks a full refresh, and bit 0x1 marks a new item.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public void setItem(MainCategory Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps any full-refresh bit that is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes and clears the flags atomically. A setItem that arrives during the pass sets bit
        // 0x1 again for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemCategoryName = null;
    MainCategory item = mItem;

    // Mask 0x3 matches either bit. On the first pass the flags are 0x2, so the name is read as
    // long as an item has been set. A null item leaves the string null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            androidxDatabindingViewDataBindingSafeUnboxItemCategoryName = item.getCategoryName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Writes to title2 (slot 1), not to the public title field.
        TextViewBindingAdapter.setText(this.title2, androidxDatabindingViewDataBindingSafeUnboxItemCategoryName);
    }
  }
}
