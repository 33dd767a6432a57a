/*
 * Describes a row that shows one MainCategory. It exposes two views found by id, container and
 * title, and keeps the current model in mItem for the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gartetia.app.model.MainCategory;

public abstract class MainCategoryItemBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final TextView title;

  /**
   * Holds the row's model. Null is allowed and leaves the bound text empty.
   */
  protected MainCategory mItem;

  protected MainCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
  }

  public MainCategory getItem() {
    return mItem;
  }

  public abstract void setItem(MainCategory item);

}
