/*
 * Builds a MainActivityBinding from a four-slot array. Slot 0 is the coordinator root, slot 1 is
 * the LinearLayout that holds the two includes, and slots 2 and 3 hold the bindings of the
 * included layouts. Invalidation, pending checks and binding passes all reach both children, so
 * the whole screen refreshes together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetia.app.R;

public class MainActivityBindingImpl extends MainActivityBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Both includes sit under slot 1. The first layout name is paired with slot 2 and the second
    // with slot 3.
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout_main", "content_main"},
            new int[] {2, 3},
            new int[] {R.layout.toolbar_layout_main,
                R.layout.content_main});
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;

  private final CoordinatorLayout coordinator;

  private final LinearLayout linearContent;

  public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is passed as toolbar and slot 2 as content.
    super(bindingComponent, root, 2, (AdLayoutBinding) bindings[3], (ToolbarTitleBinding) bindings[2]
      );
    // Links both child bindings to this one as their containing binding.
    setContainedBinding(toolbar);
    setContainedBinding(content);
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.linearContent = (LinearLayout) bindings[1];
    this.linearContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The content binding runs before the toolbar binding. This binding has no expressions of its
    // own.
    ViewDataBinding.executeBindingsOn(content);
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending if either child still has work, even when this binding's own flag is clear.
    if (content.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x4 is the only flag this binding uses.
        mDirtyFlags = 0x4L;
    }
    // Children are invalidated first, then one rebind is requested for the whole tree.
    content.invalidateAll();
    toolbar.invalidateAll();
    requestRebind();
  }
}
