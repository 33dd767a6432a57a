/*
 * Declares the dashboard toolbar, its title and the welcome line as public fields, assigned once
 * in the constructor from views the concrete subclass maps. The constructor takes them in the
 * order title, toolbar, welcome.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Dashboard toolbar with its title and the welcome line under it.
 */
public abstract class ToolbarTitleBinding extends ViewDataBinding {

  public final TextView titleText;

  public final Toolbar toolbar;

  public final TextView welcomeText;

  protected ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      Toolbar toolbar,
      TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.welcomeText = welcomeText;
  }
}
