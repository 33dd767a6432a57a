/*
 * Keeps the splashImage view as a final field set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Splash screen: one image on the root layout.
 */
public abstract class ImageBinding extends ViewDataBinding {

  public final ImageView splashImage;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView splashImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashImage = splashImage;
  }
}
