/*
 * Holds typed handles to an ad screen: a title, a progress bar, a frame, and a container that
 * wraps the ad banner. AdLayoutBindingImpl resolves the views once and passes them in, and the
 * fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdLayoutBinding extends ViewDataBinding {

  public final com.google.android.gms.ads.AdView adView;

  public final LinearLayout adContainer;

  public final FrameLayout frame;

  public final LinearLayout linear;

  public final ProgressBar progress;

  public final TextView title;

  /**
   * Every view argument comes from the subclass's slot array. A wrong view type would fail at the
   * cast there, before this constructor runs.
   */
  protected AdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.gms.ads.AdView adView, LinearLayout adContainer, FrameLayout frame,
      LinearLayout linear, ProgressBar progress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adContainer = adContainer;
    this.frame = frame;
    this.linear = linear;
    this.progress = progress;
    this.title = title;
  }
}
