package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Toolbar screen: the included toolbar binding and the frame that holds the shown fragment.
 */
public abstract class PdfAdBinding extends ViewDataBinding {

  public final FrameLayout frame;

  public final ToolbarBinding toolbar;

  protected PdfAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.toolbar = toolbar;
  }
}
