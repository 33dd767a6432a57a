/*
 * Builds the toolbar screen binding from an inflated tree with a root linear layout, an included
 * toolbar and a frame, mapped into a three-slot array. The included toolbar gets its own binding,
 * which is registered as contained. It is invalidated together with this one and executed right
 * after this binding clears its flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetia.app.R;

public class PdfAdBindingImpl extends PdfAdBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, holds the toolbar_layout include, whose binding lands in slot 1. The frame
    // id takes slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame, 2);
  }
  private final LinearLayout root;

  private long mDirtyFlags = -1L;

  public PdfAdBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PdfAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (FrameLayout) bindings[2], (ToolbarBinding) bindings[1]);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setContainedBinding(toolbar);
    // root here is the constructor's View parameter, which shadows the private field of the same
    // name.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x2 is 1 << 1, the bit after the one local field passed to the superclass.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }
}
