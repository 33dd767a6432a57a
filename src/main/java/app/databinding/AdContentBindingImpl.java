/*
 * Builds an AdContentBinding by letting mapBindings walk the inflated tree into a nine-slot array.
 * Slot 0 is the root layout, slot 1 is the layout that holds the included toolbar, slot 2 is the
 * toolbar's own binding, and slots 3 to 8 are views found by id. Rebinding has no expressions of
 * its own: it clears this binding's flags and forwards the work to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetia.app.R;

public class AdContentBindingImpl extends AdContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 9 must equal the slot count given to mapBindings. The include is registered on slot
    // 1, its parent view, and the included binding is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
    // Maps view ids to slots for views that carry no binding tag. For example, R.id.webView
    // resolves to slot 5, which the constructor casts to WebView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.adRoot, 4);
    sViewsWithIds.put(R.id.webView, 5);
    sViewsWithIds.put(R.id.progress, 6);
    sViewsWithIds.put(R.id.adContainer, 7);
    sViewsWithIds.put(R.id.adView, 8);
  }
  private final ConstraintLayout root;

  private final LinearLayout container;

  private long mDirtyFlags = -1L;

  public AdContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AdContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (com.google.android.gms.ads.AdView) bindings[8]
      , (LinearLayout) bindings[7], (LinearLayout) bindings[4], (ProgressBar) bindings[6]
      , (ToolbarBinding) bindings[2], (LinearLayout) bindings[3]
      , (WebView) bindings[5]
      );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    // Links the toolbar binding to this one as its containing binding.
    setContainedBinding(toolbar);
    setRootTag(root);
    // Sets the dirty flag and schedules the first binding pass.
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
    // The screen counts as pending while the toolbar still has work, even if this binding's own
    // flags are clear.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the toolbar as well, so its views refresh in the same pass.
    toolbar.invalidateAll();
    requestRebind();
  }
}
