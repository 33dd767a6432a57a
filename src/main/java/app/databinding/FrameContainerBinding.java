/*
 * Exposes a screen's root LinearLayout and the FrameLayout inside it that serves as a container.
 * The subclass resolves both once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

  public final FrameLayout frameContainer;

  public final LinearLayout linearContainer;

  /**
   * The LinearLayout comes from slot 0 (the root) and the FrameLayout from slot 1.
   */
  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, LinearLayout linearContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
  }
}
