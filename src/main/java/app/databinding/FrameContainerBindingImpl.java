/*
 * Builds a FrameContainerBinding from two slots. The root LinearLayout is found by its binding tag
 * in slot 0, and R.id.frameContainer is mapped to slot 1. Nothing is bound to data, so a binding
 * pass only clears the dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetia.app.R;

public class FrameContainerBindingImpl extends FrameContainerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.frameContainer, 1);
  }

  private long mDirtyFlags = -1L;

  public FrameContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 2 matches the highest slot index, 1, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FrameContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (LinearLayout) bindings[0]);
    // Only the root carried a binding tag. The frame was found by id, so it has no tag to clear.
    this.linearContainer.setTag(null);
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
        // Bit 0x1 is the only flag here.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
