/*
 * Describes a row that shows one SudCatDatum. It exposes the root layout, an inner container and
 * the text view, and keeps the current model in mItem for the subclass to render.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gartetia.app.model.SudCatDatum;

public abstract class SudCatItemBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final LinearLayout content;

  public final TextView text;

  /**
   * Holds the row's model. Null is allowed and shows as empty text.
   */
  protected SudCatDatum mItem;

  protected SudCatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout content, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.text = text;
  }

  public SudCatDatum getItem() {
    return mItem;
  }

  public abstract void setItem(SudCatDatum item);

}
