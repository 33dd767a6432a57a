/*
 * Binds the list layout: the root FrameLayout at slot 0, and a LinearLayout, a RecyclerView, a
 * TextView and a ProgressBar found by id at slots 1 to 4 of a five-slot array. All fields except
 * the root frame are public. No expressions are bound, so only the dirty flag changes after
 * construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list screen: the list, its empty text and the progress bar shown while it loads.
 */
public class ListLayoutBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slots used by the constructor casts are listLayout 1, recyclerView 2, emptyView 3 and
    // progressBar 4.
    sViewsWithIds.put(com.gartetia.app.R.id.emptyView, 3);
    sViewsWithIds.put(com.gartetia.app.R.id.listLayout, 1);
    sViewsWithIds.put(com.gartetia.app.R.id.progressBar, 4);
    sViewsWithIds.put(com.gartetia.app.R.id.recyclerView, 2);
  }
  private final FrameLayout frame;

  public final TextView emptyView;

  public final LinearLayout listLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  private long mDirtyFlags = -1L;

  public ListLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // The size 5 is one slot for the root plus four for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.emptyView = (TextView) bindings[3];
    this.listLayout = (LinearLayout) bindings[1];
    this.progressBar = (ProgressBar) bindings[4];
    this.recyclerView = (RecyclerView) bindings[2];
    this.frame = (FrameLayout) bindings[0];
    // frame is the root view, so clearing its tag frees it for the binding that setRootTag stores.
    this.frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate, so executing the bindings only resets the flag.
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
        // Any nonzero value makes hasPendingBindings true until the scheduled rebind runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
