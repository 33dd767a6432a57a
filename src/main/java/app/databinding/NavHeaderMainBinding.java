/*
 * Exposes the drawer header's two text views, found once when the header tree is mapped into a
 * three-slot array. It sets no values itself: with no expressions, executeBindings only clears the
 * dirty flag. The dashboard binding reaches this one through invalidateAll, hasPendingBindings and
 * executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Drawer header with the signed-in user's name and email.
 */
public class NavHeaderMainBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root header, then the name at 1 and the email at 2; this table supplies the slot
   * for each id.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.gartetia.app.R.id.userEmailText, 2);
    sViewsWithIds.put(com.gartetia.app.R.id.userNameText, 1);
  }
  private final LinearLayout header;

  public final TextView userEmailText;

  public final TextView userNameText;

  private long mDirtyFlags = -1L;

  public NavHeaderMainBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NavHeaderMainBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.userEmailText = (TextView) bindings[2];
    this.userNameText = (TextView) bindings[1];
    this.header = (LinearLayout) bindings[0];
    // Clears the tag that the mapping step used to find the root.
    this.header.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
