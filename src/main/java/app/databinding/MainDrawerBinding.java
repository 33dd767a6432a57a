/*
 * Declares the dashboard binding's public views and the two nested bindings for its included
 * layouts. The constructor sets each of them once, from values its subclass pulls out of the
 * inflated tree. This class holds no binding logic; dirty tracking and rebinding live in the
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dashboard: the app bar and the drawer with its header, category list, entries and version.
 */
public abstract class MainDrawerBinding extends ViewDataBinding {

  /**
   * Root of the layout; the subclass takes it from slot 0 of the mapped array.
   */
  public final DrawerLayout drawerLayout;

  /**
   * A binding object for an included layout rather than a view, so its own views are reached
   * through its fields.
   */
  public final MainActivityBinding appBar;

  public final NavHeaderMainBinding navHeader;

  public final RecyclerView categoryRecycler;

  public final TextView versionText;

  public final TextView btnHistory;

  public final TextView btnDonate;

  public final TextView btnThank;

  public final TextView btnNotes;

  public final TextView btnImportant;

  public final TextView btnSetting;

  public final TextView btnHelp;

  public final TextView btnWhatsapp;

  public final TextView btnShare;

  public final TextView btnRateUs;

  public final TextView btnLogout;

  public final TextView btnDeleteAccount;

  /**
   * _localFieldCount tells the base class how many local fields to track, and the subclass passes
   * 2. The views arrive in declaration order, so reordering these parameters must be matched in
   * the subclass's super call.
   */
  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout,
      MainActivityBinding appBar,
      NavHeaderMainBinding navHeader,
      RecyclerView categoryRecycler,
      TextView versionText,
      TextView btnHistory,
      TextView btnDonate,
      TextView btnThank,
      TextView btnNotes,
      TextView btnImportant,
      TextView btnSetting,
      TextView btnHelp,
      TextView btnWhatsapp,
      TextView btnShare,
      TextView btnRateUs,
      TextView btnLogout,
      TextView btnDeleteAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.appBar = appBar;
    this.navHeader = navHeader;
    this.categoryRecycler = categoryRecycler;
    this.versionText = versionText;
    this.btnHistory = btnHistory;
    this.btnDonate = btnDonate;
    this.btnThank = btnThank;
    this.btnNotes = btnNotes;
    this.btnImportant = btnImportant;
    this.btnSetting = btnSetting;
    this.btnHelp = btnHelp;
    this.btnWhatsapp = btnWhatsapp;
    this.btnShare = btnShare;
    this.btnRateUs = btnRateUs;
    this.btnLogout = btnLogout;
    this.btnDeleteAccount = btnDeleteAccount;
  }
}
