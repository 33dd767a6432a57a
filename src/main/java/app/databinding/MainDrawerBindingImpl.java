/*
 * Builds the dashboard binding from an inflated drawer layout. A static table of two includes and
 * fourteen id-mapped views drives the mapping step, which fills an 18-slot array that the private
 * constructor hands to the superclass. The two nested bindings are registered as contained.
 * Invalidation, pending checks and execution all pass from this binding down to both of them, so
 * the whole tree rebinds together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public class MainDrawerBindingImpl extends MainDrawerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // 18 matches the mapped array length: root drawer at 0, drawer menu at 1, the two includes at
    // 2 and 3, and the id-mapped views at 4 to 17.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // The view in slot 0 holds the app_bar_main include, whose binding goes to slot 2. Likewise,
    // slot 1 holds nav_header_main, whose binding goes to slot 3.
    sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {2},
            new int[] {com.gartetia.app.R.layout.app_bar_main});
    sIncludes.setIncludes(1, 
            new String[] {"nav_header_main"},
            new int[] {3},
            new int[] {com.gartetia.app.R.layout.nav_header_main});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.gartetia.app.R.id.categoryRecycler, 4);
    sViewsWithIds.put(com.gartetia.app.R.id.versionText, 5);
    sViewsWithIds.put(com.gartetia.app.R.id.btnHistory, 6);
    sViewsWithIds.put(com.gartetia.app.R.id.btnDonate, 7);
    sViewsWithIds.put(com.gartetia.app.R.id.btnThank, 8);
    sViewsWithIds.put(com.gartetia.app.R.id.btnNotes, 9);
    sViewsWithIds.put(com.gartetia.app.R.id.btnImportant, 10);
    sViewsWithIds.put(com.gartetia.app.R.id.btnSetting, 11);
    sViewsWithIds.put(com.gartetia.app.R.id.btnHelp, 12);
    sViewsWithIds.put(com.gartetia.app.R.id.btnWhatsapp, 13);
    sViewsWithIds.put(com.gartetia.app.R.id.btnShare, 14);
    sViewsWithIds.put(com.gartetia.app.R.id.btnRateUs, 15);
    sViewsWithIds.put(com.gartetia.app.R.id.btnLogout, 16);
    sViewsWithIds.put(com.gartetia.app.R.id.btnDeleteAccount, 17);
  }
  private final LinearLayout drawerMenu;

  private long mDirtyFlags = -1L;

  public MainDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private MainDrawerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2, (DrawerLayout) bindings[0], (MainActivityBinding) bindings[2], (NavHeaderMainBinding) bindings[3]
      , (RecyclerView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]
      , (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]
      , (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]
      , (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15]
      , (TextView) bindings[16], (TextView) bindings[17]
      );
    // Both nested bindings are marked as contained by this one before the first invalidateAll,
    // which then reaches into them.
    setContainedBinding(appBar);
    setContainedBinding(navHeader);
    this.drawerLayout.setTag(null);
    // Slot 1 has no public field, so only this class keeps the menu container, after clearing its
    // mapping tag.
    this.drawerMenu = (LinearLayout) bindings[1];
    this.drawerMenu.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(appBar);
    ViewDataBinding.executeBindingsOn(navHeader);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The children are checked after the lock is released. This binding reports pending while
    // either included binding still is.
    if (appBar.hasPendingBindings()) {
      return true;
    }
    if (navHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x4 is 1 << 2, one bit past the two local fields passed to the superclass; any nonzero
        // value reads as pending.
        mDirtyFlags = 0x4L;
    }
    appBar.invalidateAll();
    navHeader.invalidateAll();
    requestRebind();
  }
}
