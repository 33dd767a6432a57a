/*
 * Describes a list row that shows one CategoryModel. The row's root layout is exposed as
 * container, and the current model is kept in mItem for the subclass to render.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.gartetia.app.model.CategoryModel;

public abstract class CategoryItemBinding extends ViewDataBinding {

  public final LinearLayout container;

  /**
   * Holds the row's model, and getItem returns it. Null is allowed and shows as empty text.
   */
  protected CategoryModel mItem;

  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public CategoryModel getItem() {
    return mItem;
  }

  public abstract void setItem(CategoryModel item);

}
