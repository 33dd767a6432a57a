/*
 * Renders a SudCatDatum's subcategory name into a row. Slot 0 (the root content layout) and slot 1
 * (the text view) are found by binding tags, and R.id.container maps to slot 2. setItem marks bit
 * 0x1 and schedules executeBindings, which writes the name into the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartetia.app.R;
import com.gartetia.app.model.SudCatDatum;

public class SudCatItemBindingImpl extends SudCatItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 2);
  }

  private long mDirtyFlags = -1L;

  public SudCatItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SudCatItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order is slot 2 as container, slot 0 as content and slot 1 as text.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[0]
      , (TextView) bindings[1]
      );
    // Clears the tags on the two tagged views. The container was found by id, so it has no tag to
    // clear.
    this.content.setTag(null);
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
        // Bit 0x2 marks a full refresh, and setItem uses bit 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public void setItem(SudCatDatum Item) {
        mItem = Item;
        synchronized (this) {
            // OR keeps a pending full refresh while also marking the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and zeroes the flags under the lock, so a setItem that arrives during the pass
        // is picked up by the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemSubcategoryName = null;
    SudCatDatum item = mItem;

    // Mask 0x3 catches either bit. For example, flags of 0x3 (a fresh binding plus a set item)
    // still run this block once. A null item leaves the string null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            androidxDatabindingViewDataBindingSafeUnboxItemSubcategoryName = item.getSubcategoryName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.text, androidxDatabindingViewDataBindingSafeUnboxItemSubcategoryName);
    }
  }
}
