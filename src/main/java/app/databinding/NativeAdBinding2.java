/*
 * Holds typed handles for the views of a native ad: title, body, social context, sponsored label,
 * media view and a call-to-action button. All of them sit inside container and contentLayout. The
 * subclass resolves each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;

public abstract class NativeAdBinding2 extends ViewDataBinding {

  public final LinearLayout container;

  public final LinearLayout contentLayout;

  public final TextView title;

  public final Button callToAction;

  public final MediaView mediaView;

  public final TextView body;

  public final TextView socialContext;

  public final TextView sponsoredLabel;

  /**
   * The parameter order matters: the subclass passes array slots positionally, so reordering them
   * would cast the wrong views.
   */
  protected NativeAdBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout contentLayout, TextView title, Button callToAction,
      MediaView mediaView, TextView body, TextView socialContext, TextView sponsoredLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.title = title;
    this.callToAction = callToAction;
    this.mediaView = mediaView;
    this.body = body;
    this.socialContext = socialContext;
    this.sponsoredLabel = sponsoredLabel;
  }
}
