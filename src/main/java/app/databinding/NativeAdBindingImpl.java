/*
 * Builds a NativeAdBinding2 from an eight-slot array. Slot 0 is the tagged root (contentLayout),
 * and slots 1 to 7 are the views listed in the id map. Nothing is bound to data, so a binding pass
 * only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.gartetia.app.R;

public class NativeAdBindingImpl extends NativeAdBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // For example, R.id.nativeAdTitle goes to slot 6, passed as title, and R.id.callToAction goes
    // to slot 7, cast to Button.
    sViewsWithIds.put(R.id.sponsoredLabel, 1);
    sViewsWithIds.put(R.id.socialContext, 2);
    sViewsWithIds.put(R.id.nativeAdContainer, 3);
    sViewsWithIds.put(R.id.mediaView, 4);
    sViewsWithIds.put(R.id.body, 5);
    sViewsWithIds.put(R.id.nativeAdTitle, 6);
    sViewsWithIds.put(R.id.callToAction, 7);
  }

  private long mDirtyFlags = -1L;

  public NativeAdBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NativeAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[0]
      , (TextView) bindings[6], (Button) bindings[7], (MediaView) bindings[4]
      , (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]
      );
    // Only the root was found by tag. The other views were found by id and have no tag to clear.
    this.contentLayout.setTag(null);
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
        // Bit 0x1 is the sole flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
