/*
 * Binds the home layout without an abstract parent: mapBindings fills a ten-slot array with the
 * root NestedScrollView at slot 0 and nine views found by id at slots 1 to 9. The constructor
 * casts each slot into its own field. There are no expressions, so only the dirty flag changes
 * after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.app.slider.SliderLayout;

/**
 * Home screen: slider, the section tiles and the main category grid.
 */
public class HomeLayoutBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id picks the array slot its view lands in. For example, all_mock_test maps to 6, so
    // allmockTest is cast from bindings[6]. An id missing from the inflated layout leaves its
    // slot, and so its field, null.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.gartetia.app.R.id.all_mock_test, 6);
    sViewsWithIds.put(com.gartetia.app.R.id.career_counseling, 8);
    sViewsWithIds.put(com.gartetia.app.R.id.contact, 5);
    sViewsWithIds.put(com.gartetia.app.R.id.ihmsansar, 2);
    sViewsWithIds.put(com.gartetia.app.R.id.myjourney, 4);
    sViewsWithIds.put(com.gartetia.app.R.id.rvMainCategory, 9);
    sViewsWithIds.put(com.gartetia.app.R.id.share, 7);
    sViewsWithIds.put(com.gartetia.app.R.id.slider, 1);
    sViewsWithIds.put(com.gartetia.app.R.id.whatshot1, 3);
  }
  private final NestedScrollView scroll;

  public final TextView allmockTest;

  public final TextView careerCounseling;

  public final TextView contact;

  public final TextView ihmsansar;

  public final TextView myjourney;

  public final RecyclerView rvMainCategory;

  public final TextView share;

  public final SliderLayout slider;

  public final TextView whatshot1;

  private long mDirtyFlags = -1L;

  public HomeLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // The size 10 counts the root plus nine ids, and it must exceed the highest slot number in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private HomeLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.allmockTest = (TextView) bindings[6];
    this.careerCounseling = (TextView) bindings[8];
    this.contact = (TextView) bindings[5];
    this.ihmsansar = (TextView) bindings[2];
    this.myjourney = (TextView) bindings[4];
    this.rvMainCategory = (RecyclerView) bindings[9];
    this.share = (TextView) bindings[7];
    this.slider = (SliderLayout) bindings[1];
    this.whatshot1 = (TextView) bindings[3];
    this.scroll = (NestedScrollView) bindings[0];
    // Clears the tag used to find the root so setRootTag can put this binding on it.
    this.scroll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so a rebind just marks the binding clean.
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
    // Sets one dirty bit and asks for a rebind, after which hasPendingBindings returns false
    // again.
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
