/*
 * Fills the PDF list binding from a three-slot mapped array: root layout at 0, recycler view at 1
 * and PDF view at 2, as the static id table assigns. There are no expressions, so the only state
 * is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

public class PdfListBindingImpl extends PdfListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.gartetia.app.R.id.pdfView, 2);
    sViewsWithIds.put(com.gartetia.app.R.id.recyclerView, 1);
  }
  private final LinearLayout mainLayout;

  private long mDirtyFlags = -1L;

  public PdfListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PdfListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the PDF view first, so slot 2 comes before slot 1 in this call.
    super(bindingComponent, root, 0, (PDFView) bindings[2], (RecyclerView) bindings[1]
      );
    this.mainLayout = (LinearLayout) bindings[0];
    // The root stays private to this class once its mapping tag is cleared.
    this.mainLayout.setTag(null);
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
