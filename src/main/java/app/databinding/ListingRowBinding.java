/*
 * Binds a row layout: the root LinearLayout at slot 0 is stored as rowLayout, and a LinearLayout
 * and two TextViews are found by id at slots 1 to 3. No expressions are bound, so a rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One numbered row of a list.
 */
public class ListingRowBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // title_lay fills slot 1, which the constructor stores as contentLayout. serialNumber and
    // titleText take slots 2 and 3.
    sViewsWithIds.put(com.gartetia.app.R.id.title_lay, 1);
    sViewsWithIds.put(com.gartetia.app.R.id.serialNumber, 2);
    sViewsWithIds.put(com.gartetia.app.R.id.titleText, 3);
  }
  public final LinearLayout contentLayout;

  public final LinearLayout rowLayout;

  public final TextView serialNumber;

  public final TextView titleText;

  private long mDirtyFlags = -1L;

  public ListingRowBinding(DataBindingComponent bindingComponent, View root) {
    // The size 4 is the root plus three ids, one slot each.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListingRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.contentLayout = (LinearLayout) bindings[1];
    this.rowLayout = (LinearLayout) bindings[0];
    this.serialNumber = (TextView) bindings[2];
    this.titleText = (TextView) bindings[3];
    // rowLayout is the root, so this frees its tag for setRootTag to record the binding.
    this.rowLayout.setTag(null);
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
}
