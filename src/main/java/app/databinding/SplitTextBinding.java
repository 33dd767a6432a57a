/*
 * Declares a row's container and title text as public fields, assigned once in the constructor
 * from views the concrete subclass maps. It has no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * One row of a bottom sheet list.
 */
public abstract class SplitTextBinding extends ViewDataBinding {

  public final LinearLayout rowLayout;

  public final TextView titleText;

  protected SplitTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.titleText = titleText;
  }
}
