/*
 * Declares the PDF screen's ad view, bottom layout, floating button, PDF view and the nested
 * toolbar binding. The constructor assigns each of them once, from what the concrete subclass
 * maps. No binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * PDF screen: toolbar, the PDF view with its loading text, the banner ad and the bookmark button.
 */
public abstract class PdfViewerBinding extends ViewDataBinding {

  public final AdView adView;

  public final LinearLayout bottomLayout;

  public final FloatingActionButton fab;

  public final PDFView pdfView;

  /**
   * A nested binding for the included toolbar layout; its views are reached through its own
   * fields.
   */
  public final ToolbarBinding toolbar;

  protected PdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView,
      LinearLayout bottomLayout,
      FloatingActionButton fab,
      PDFView pdfView,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bottomLayout = bottomLayout;
    this.fab = fab;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }
}
