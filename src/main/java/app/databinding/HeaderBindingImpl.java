/*
 * Binds the plans layout: the root LinearLayout at slot 0 and three TextViews found by id at slots
 * 1 to 3 of a four-slot array. The TextViews are passed to HeaderBinding in footer, subtitle,
 * title order. No expressions are bound, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderBindingImpl extends HeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The constructor casts by these numbers: footer 3, subtitle 1, title 2. Changing a number
    // here without changing the matching index there hands a field the wrong view.
    sViewsWithIds.put(com.gartetia.app.R.id.footerView, 3);
    sViewsWithIds.put(com.gartetia.app.R.id.subtitleView, 1);
    sViewsWithIds.put(com.gartetia.app.R.id.titleView, 2);
  }
  private final LinearLayout plans;

  private long mDirtyFlags = -1L;

  public HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]
      );
    this.plans = (LinearLayout) bindings[0];
    // Removes the tag mapBindings read on the root so setRootTag can record this binding there.
    this.plans.setTag(null);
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
