/*
 * Binding with no named child views, so callers reach the layout only through its root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SliderBinding extends ViewDataBinding {


  /**
   * Passes every argument unchanged to ViewDataBinding and keeps no view of its own.
   */
  protected SliderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
