// Stand-in for the data binding library's ViewDataBinding (androidx.databinding): maps a tagged layout's views and runs the bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

  /**
   * Key of the view tag that holds a root view's binding. Package 0x02 holds no resource of this
   * app, so no resource id collides with it.
   */
  static final int BINDING_TAG = 0x02000001;

  private static final String LAYOUT_TAG = "layout";

  private static final String BINDING_NUMBER_START = "binding_";

  private static final Handler UI_THREAD_HANDLER = new Handler(Looper.getMainLooper());

  protected final DataBindingComponent mBindingComponent;

  private final View mRoot;

  private ViewDataBinding mContainingBinding;

  private boolean mPendingRebind;

  private boolean mIsExecutingPendingBindings;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mRoot = root;
  }

  /** The outermost view of the layout. */
  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract void executeBindings();

  /** Evaluates the pending bindings now instead of on the next pass of the main thread. */
  public void executePendingBindings() {
    if (mContainingBinding == null) {
      executeBindingsInternal();
    } else {
      mContainingBinding.executePendingBindings();
    }
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /** Runs the bindings of an included layout's binding from its parent's executeBindings. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /** Schedules executePendingBindings on the main thread; an included binding asks its parent. */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    UI_THREAD_HANDLER.post(mRebindRunnable);
  }

  /** Called by a generated setter after a variable changed; no property listeners are registered in this app. */
  public void notifyPropertyChanged(int fieldId) {
  }

  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.mContainingBinding = this;
    }
  }

  protected void setRootTag(View view) {
    view.setTag(BINDING_TAG, this);
  }

  /** The binding whose root is view, or null. */
  static ViewDataBinding getBinding(View view) {
    if (view != null) {
      Object binding = view.getTag(BINDING_TAG);
      if (binding instanceof ViewDataBinding) {
        return (ViewDataBinding) binding;
      }
    }
    return null;
  }

  /**
   * Walks the views under root and returns them by slot: the root and views tagged "binding_N" go
   * to slot N, views whose id is in viewsWithIds to its slot, and each included layout's root is
   * bound with its own binding, which goes to the slot that includes names.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    int indexInIncludes = -1;
    boolean isBound = false;
    if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG)) {
      int index = tagNumber(tag, tag.lastIndexOf('_') + 1);
      if (index >= 0) {
        if (bindings[index] == null) {
          bindings[index] = view;
        }
        indexInIncludes = index;
        isBound = true;
      }
    } else if (tag != null && tag.startsWith(BINDING_NUMBER_START)) {
      int index = tagNumber(tag, BINDING_NUMBER_START.length());
      if (index >= 0) {
        if (bindings[index] == null) {
          bindings[index] = view;
        }
        indexInIncludes = index;
        isBound = true;
      }
    }
    if (!isBound && viewsWithIds != null && view.getId() != View.NO_ID) {
      int index = viewsWithIds.get(view.getId(), -1);
      if (index >= 0 && bindings[index] == null) {
        bindings[index] = view;
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup viewGroup = (ViewGroup) view;
    String[] includedLayouts = includes == null || indexInIncludes < 0
        ? null : includes.layouts[indexInIncludes];
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View child = viewGroup.getChildAt(i);
      int includeIndex = includedLayouts == null ? -1 : includeIndex(child, includedLayouts);
      if (includeIndex >= 0) {
        int slot = includes.indexes[indexInIncludes][includeIndex];
        int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
        if (bindings[slot] == null) {
          bindings[slot] = DataBindingUtil.bind(bindingComponent, child, layoutId);
        }
      } else {
        mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
      }
    }
  }

  /** Position in layouts of the layout whose root child is ("layout/<name>_0"), or -1. */
  private static int includeIndex(View child, String[] layouts) {
    Object childTag = child.getTag();
    if (!(childTag instanceof String)) {
      return -1;
    }
    String tag = (String) childTag;
    int underscore = tag.lastIndexOf('_');
    if (!tag.startsWith(LAYOUT_TAG + "/") || underscore < 0) {
      return -1;
    }
    String name = tag.substring(LAYOUT_TAG.length() + 1, underscore);
    for (int i = 0; i < layouts.length; i++) {
      if (layouts[i].equals(name)) {
        return i;
      }
    }
    return -1;
  }

  private static int tagNumber(String tag, int start) {
    if (start <= 0 || start >= tag.length()) {
      return -1;
    }
    for (int i = start; i < tag.length(); i++) {
      if (!Character.isDigit(tag.charAt(i))) {
        return -1;
      }
    }
    return Integer.parseInt(tag.substring(start));
  }

  /** The layouts that the views of a binding include, by the slot of the including view. */
  protected static class IncludedLayouts {

    public final String[][] layouts;

    public final int[][] indexes;

    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
