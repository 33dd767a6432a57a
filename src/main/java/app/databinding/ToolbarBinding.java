/*
 * Declares the toolbar and its title text as public fields, assigned once by the constructor from
 * views the concrete subclass maps. Other screens hold it as a nested binding for their included
 * toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar of a screen with its title text.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

  public final TextView activityTitle;

  public final Toolbar toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.toolbar = toolbar;
  }
}
