/*
 * Builds a SingleLayoutBinding for a layout that is a single root LinearLayout in slot 0. No ids
 * or includes are mapped. A binding pass only clears the one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleLayoutBindingImpl extends SingleLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout linear;

  private long mDirtyFlags = -1L;

  public SingleLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot is needed because the only view is the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SingleLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.linear = (LinearLayout) bindings[0];
    // Clears the binding tag that located the root.
    this.linear.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There are no expressions, so resetting the flags completes the pass.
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
        // Bit 0x1 is the only flag, and hasPendingBindings checks it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
