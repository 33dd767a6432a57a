/*
 * Gives typed access to the sign-in screen's inputs and buttons, which it pulls out of the
 * inflated tree once, in the constructor. The static id table tells the mapping step which array
 * slot each view lands in, and the private constructor casts each slot to its field. There are no
 * expressions, so the dirty flag only records whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

/**
 * Sign-in screen: email and password, Google and Facebook buttons and the sign-up link.
 */
public class LoginLayoutBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root scroll view,
   * so the seven ids fill slots 1 to 7.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.gartetia.app.R.id.signUpLabel, 7);
    sViewsWithIds.put(com.gartetia.app.R.id.emailInput, 1);
    sViewsWithIds.put(com.gartetia.app.R.id.emailLoginButton, 3);
    sViewsWithIds.put(com.gartetia.app.R.id.facebookButton, 5);
    sViewsWithIds.put(com.gartetia.app.R.id.facebookLoginButton, 6);
    sViewsWithIds.put(com.gartetia.app.R.id.googleButton, 4);
    sViewsWithIds.put(com.gartetia.app.R.id.passwordInput, 2);
  }
  private final ScrollView scroll;

  public final TextView backButton;

  public final EditText emailInput;

  public final Button emailLoginButton;

  public final Button facebookButton;

  public final LoginButton facebookLoginButton;

  public final Button googleButton;

  public final EditText passwordInput;

  private long mDirtyFlags = -1L;

  public LoginLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root plus the seven id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LoginLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 7 is the view with the signUpLabel id, exposed here under the name backButton.
    this.backButton = (TextView) bindings[7];
    this.emailInput = (EditText) bindings[1];
    this.emailLoginButton = (Button) bindings[3];
    this.facebookButton = (Button) bindings[5];
    this.facebookLoginButton = (LoginButton) bindings[6];
    this.googleButton = (Button) bindings[4];
    this.passwordInput = (EditText) bindings[2];
    this.scroll = (ScrollView) bindings[0];
    this.scroll.setTag(null);
    setRootTag(root);
    // Narrows the all-ones starting flag to 0x1 and schedules the first rebind.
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
