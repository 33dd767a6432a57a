/*
 * Maps the dashboard toolbar layout into a four-slot array and passes three of its views to the
 * superclass, keeping the root linear layout private. There are no expressions, so invalidateAll
 * sets a dirty bit and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarTitleBindingImpl extends ToolbarTitleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.gartetia.app.R.id.titleText, 2);
    sViewsWithIds.put(com.gartetia.app.R.id.toolbar, 1);
    sViewsWithIds.put(com.gartetia.app.R.id.welcomeText, 3);
  }
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ToolbarTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ToolbarTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are passed as 2, 1, 3 to match the superclass order of title, toolbar, welcome.
    super(bindingComponent, root, 0, (TextView) bindings[2], (Toolbar) bindings[1], (TextView) bindings[3]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
