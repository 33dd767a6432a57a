/*
 * Binds the form layout: mapBindings fills a seven-slot array with the root ScrollView at slot 0
 * and six views found by id at slots 1 to 6. The constructor casts them by slot into
 * FormEditBinding's fields. The layout has no expressions, so a rebind only clears the dirty flag.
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

public class FormEditBindingImpl extends FormEditBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers tie ids to fields through the casts in the constructor. For example, the view
    // with id backButton lands in slot 6 and is stored as label.
    sViewsWithIds.put(com.gartetia.app.R.id.confirmField, 4);
    sViewsWithIds.put(com.gartetia.app.R.id.emailField, 2);
    sViewsWithIds.put(com.gartetia.app.R.id.errorView, 5);
    sViewsWithIds.put(com.gartetia.app.R.id.backButton, 6);
    sViewsWithIds.put(com.gartetia.app.R.id.passwordField, 1);
    sViewsWithIds.put(com.gartetia.app.R.id.phoneField, 3);
  }
  private final ScrollView scroll;

  /**
   * -1 marks every flag dirty until the first executeBindings. invalidateAll then sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public FormEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FormEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[4], (EditText) bindings[2], (Button) bindings[5]
      , (TextView) bindings[6], (EditText) bindings[1], (EditText) bindings[3]
      );
    this.scroll = (ScrollView) bindings[0];
    // Clears the tag that mapBindings used to find the root. setRootTag then lets DataBindingUtil
    // find this binding from the root view.
    this.scroll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, executing the bindings means only marking them clean.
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
