/*
 * Holds typed handles to the views of a screen with a toolbar, a web view, a progress bar and an
 * ad banner. AdContentBindingImpl finds each view and passes it to the constructor, and every
 * handle stays final after that.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class AdContentBinding extends ViewDataBinding {

  public final com.google.android.gms.ads.AdView adView;

  public final LinearLayout adFrame;

  public final LinearLayout adRoot;

  public final ProgressBar progress;

  public final ToolbarBinding toolbar;

  public final LinearLayout content;

  public final WebView webView;

  /**
   * The views arrive already resolved. Their order in the parameter list is the order the subclass
   * casts them from its slot array.
   */
  protected AdContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.gms.ads.AdView adView, LinearLayout adFrame, LinearLayout adRoot,
      ProgressBar progress, ToolbarBinding toolbar, LinearLayout content, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adFrame = adFrame;
    this.adRoot = adRoot;
    this.progress = progress;
    this.toolbar = toolbar;
    this.content = content;
    this.webView = webView;
  }
}
