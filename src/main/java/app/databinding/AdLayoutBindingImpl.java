/*
 * Builds an AdLayoutBinding from a seven-slot array that mapBindings fills. Slot 0 is the root
 * layout, found by its binding tag, and slots 1 to 6 are found through the id map. The layout has
 * no bound expressions, so a binding pass only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetia.app.R;

public class AdLayoutBindingImpl extends AdLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id points to the slot the constructor reads. For example, R.id.mainTitle goes to slot
    // 2, which becomes the title TextView, and R.id.mainAdView goes to slot 6, the AdView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linear, 1);
    sViewsWithIds.put(R.id.mainTitle, 2);
    sViewsWithIds.put(R.id.frame, 3);
    sViewsWithIds.put(R.id.mainProgress, 4);
    sViewsWithIds.put(R.id.adContainer, 5);
    sViewsWithIds.put(R.id.mainAdView, 6);
  }
  private final ConstraintLayout root;

  private long mDirtyFlags = -1L;

  public AdLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AdLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.gms.ads.AdView) bindings[6]
      , (LinearLayout) bindings[5], (FrameLayout) bindings[3], (LinearLayout) bindings[1]
      , (ProgressBar) bindings[4], (TextView) bindings[2]
      );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root, once the view has been captured.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, resetting the flags is the whole pass.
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
        // Bit 0x1 is the only flag. Once executeBindings zeroes it, hasPendingBindings reports
        // false.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
