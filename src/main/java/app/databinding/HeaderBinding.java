/*
 * Exposes three TextViews of ad_remove_layout and inflates that layout through DataBindingUtil,
 * which creates the binding class registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Ad removal plans; each of the three plan views starts its own payment.
 */
public abstract class HeaderBinding extends ViewDataBinding {

  public final TextView footerView;

  public final TextView subtitleView;

  public final TextView titleView;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerView,
      TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * The arguments follow LayoutInflater: attachToRoot true adds the views to root, and root may be
   * null only when attachToRoot is false.
   */
  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.gartetia.app.R.layout.ad_remove_layout, root, attachToRoot);
  }
}
