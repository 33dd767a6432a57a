/*
 * Builds the PDF screen binding from a seven-slot mapped array: a coordinator root, an inner
 * content layout, the included toolbar binding and four id-mapped views. The toolbar binding is
 * registered as contained and follows this binding through invalidation, pending checks and
 * execution. The two container layouts stay private.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PdfViewerBindingImpl extends PdfViewerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: coordinator 0, content 1, toolbar include 2, PDF view 3, bottom layout 4, ad
    // view 5, fab 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits inside slot 1, the content layout, not inside the root.
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {com.gartetia.app.R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.gartetia.app.R.id.adView, 5);
    sViewsWithIds.put(com.gartetia.app.R.id.bottomLayout, 4);
    sViewsWithIds.put(com.gartetia.app.R.id.fab, 6);
    sViewsWithIds.put(com.gartetia.app.R.id.pdfView, 3);
  }
  private final CoordinatorLayout coordinator;

  private final LinearLayout content;

  private long mDirtyFlags = -1L;

  public PdfViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PdfViewerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (AdView) bindings[5], (LinearLayout) bindings[4], (FloatingActionButton) bindings[6]
      , (PDFView) bindings[3], (ToolbarBinding) bindings[2]
      );
    // The toolbar is linked as a contained binding before any rebind is requested.
    setContainedBinding(toolbar);
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.content = (LinearLayout) bindings[1];
    this.content.setTag(null);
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
    // A pending toolbar rebind makes this screen report pending too.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x2 is 1 << 1, one bit past the single local field given to the superclass.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }
}
