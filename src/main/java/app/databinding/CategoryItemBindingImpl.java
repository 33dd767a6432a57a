/*
 * Renders a CategoryModel's name into a row. Both views carry binding tags (slot 0 is the root
 * container, slot 1 is the text view), so no id map is needed. setItem marks bit 0x1 and asks for
 * a rebind, and executeBindings then copies the name into the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartetia.app.model.CategoryModel;

public class CategoryItemBindingImpl extends CategoryItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0]
      );
    // Clears the binding tags once the views are captured, here and for the text view below.
    this.container.setTag(null);
    this.text = (TextView) bindings[1];
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x2 marks a full refresh. It is distinct from bit 0x1, which setItem sets.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public void setItem(CategoryModel Item) {
        mItem = Item;
        synchronized (this) {
            // ORs in the item bit so that a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads and clears the flags under the lock. A setItem that arrives during this pass sets
        // its bit again, so the next pass picks it up.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemName = null;
    CategoryModel item = mItem;

    // Mask 0x3 covers both bits. After setItem alone the flags are 0x1, and 0x1 & 0x3 = 1, so the
    // name is read. A null item leaves the string null, which the text view shows as empty.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            androidxDatabindingViewDataBindingSafeUnboxItemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.text, androidxDatabindingViewDataBindingSafeUnboxItemName);
    }
  }
  private final TextView text;
}
