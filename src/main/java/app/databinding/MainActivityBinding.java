/*
 * Groups two included layouts of the main screen under one parent binding, named toolbar and
 * content.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainActivityBinding extends ViewDataBinding {

  public final AdLayoutBinding toolbar;

  public final ToolbarTitleBinding content;

  /**
   * The two arguments are already-built bindings of the included layouts, not plain views.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdLayoutBinding toolbar, ToolbarTitleBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.content = content;
  }
}
