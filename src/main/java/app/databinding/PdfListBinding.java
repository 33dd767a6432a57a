/*
 * Declares the public PDF view and recycler view, set once by the constructor from values the
 * concrete subclass pulls from the inflated tree. It holds no binding logic itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Category list over a PDF view.
 */
public abstract class PdfListBinding extends ViewDataBinding {

  public final PDFView pdfView;

  public final RecyclerView recyclerView;

  protected PdfListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.recyclerView = recyclerView;
  }
}
