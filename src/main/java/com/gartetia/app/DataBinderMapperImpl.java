/*
 * Connects this app's layout resources to the generated binding classes that data binding
 * constructs for them. A static SparseIntArray turns each R.layout id into a local number from 1
 * to 29. getDataBinder switches on that number, checks that the root view's tag is the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from a
 * tag string to an R.layout id. The id table, the switch and the tag table in InnerLayoutIdLookup
 * must list the same 29 layouts, and collectDependencies hands the framework the mappers of two
 * libraries as well.
 */
package com.gartetia.app;

import app.databinding.AdContentBindingImpl;
import app.databinding.AdLayoutBindingImpl;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.FormEditBindingImpl;
import app.databinding.FrameBindingImpl;
import app.databinding.FrameContainerBindingImpl;
import app.databinding.HeaderBindingImpl;
import app.databinding.HomeLayoutBinding;
import app.databinding.HomeRowBinding;
import app.databinding.ImageBindingImpl;
import app.databinding.ListLayoutBinding;
import app.databinding.ListingRowBinding;
import app.databinding.LoginActivityBinding;
import app.databinding.LoginLayoutBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MainCategoryItemBindingImpl;
import app.databinding.MainDrawerBindingImpl;
import app.databinding.NativeAdBinding;
import app.databinding.NativeAdBindingImpl;
import app.databinding.NavHeaderMainBinding;
import app.databinding.PdfAdBindingImpl;
import app.databinding.PdfListBindingImpl;
import app.databinding.PdfViewerBindingImpl;
import app.databinding.SingleLayoutBindingImpl;
import app.databinding.SliderBindingImpl;
import app.databinding.SplitTextBindingImpl;
import app.databinding.SudCatItemBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarTitleBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method answers only for the 29 layouts registered in this class; any other layout id or
 * tag gives null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts". Adding a layout takes the next free number, a put in the static
   * block, a case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLACE = 3;

  private static final int LAYOUT_ADREMOVELAYOUT = 4;

  private static final int LAYOUT_ADDLAYOUT = 5;

  private static final int LAYOUT_APPBARMAIN = 6;

  private static final int LAYOUT_BANNERAD = 7;

  private static final int LAYOUT_BOOTOMROW = 8;

  private static final int LAYOUT_CATGORYROW = 9;

  private static final int LAYOUT_CMSLAYOUT = 10;

  private static final int LAYOUT_CONTENTMAIN = 11;

  private static final int LAYOUT_CUSTOMEAD = 12;

  private static final int LAYOUT_DRAWERROW = 13;

  private static final int LAYOUT_HOMELAYOUT = 14;

  private static final int LAYOUT_HOMEROW = 15;

  private static final int LAYOUT_LISTLAYOUT = 16;

  private static final int LAYOUT_LISTINGROW = 17;

  private static final int LAYOUT_LOGINACTIVITY = 18;

  private static final int LAYOUT_LOGINLAYOUT = 19;

  private static final int LAYOUT_NATIVEAD = 20;

  private static final int LAYOUT_NAVHEADERMAIN = 21;

  private static final int LAYOUT_PDFVIEWLAYOUT = 22;

  private static final int LAYOUT_SHEETROW = 23;

  private static final int LAYOUT_SIGNUPLAYOUT = 24;

  private static final int LAYOUT_SLIDERRAW = 25;

  private static final int LAYOUT_TOOLBARLAYOUT = 26;

  private static final int LAYOUT_TOOLBARLAYOUTMAIN = 27;

  private static final int LAYOUT_VIEWTOOLBARLAYOUT = 28;

  private static final int LAYOUT_VIEWWITHOUTTOOLLAYUT = 29;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ numbers above. It is sized for its
   * 29 entries, filled once when the class initializes, and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // The order of these puts does not matter. A layout left out of this table makes getDataBinder
    // return null for it even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splace, LAYOUT_ACTIVITYSPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_remove_layout, LAYOUT_ADREMOVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_layout, LAYOUT_ADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_ad, LAYOUT_BANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bootom_row, LAYOUT_BOOTOMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catgory_row, LAYOUT_CATGORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_layout, LAYOUT_CMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custome_ad, LAYOUT_CUSTOMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_row, LAYOUT_DRAWERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout, LAYOUT_HOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_row, LAYOUT_HOMEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_layout, LAYOUT_LISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listing_row, LAYOUT_LISTINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_layout, LAYOUT_LOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad, LAYOUT_NATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdfview_layout, LAYOUT_PDFVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_row, LAYOUT_SHEETROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_layout, LAYOUT_SIGNUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_raw, LAYOUT_SLIDERRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_main, LAYOUT_TOOLBARLAYOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_layout, LAYOUT_VIEWTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_without_tool_layut, LAYOUT_VIEWWITHOUTTOOLLAYUT);
  }

  /**
   * Lists the mappers of the base adapters library and of the validation library. A new list is
   * built on every call, with room for exactly its two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new br.com.ilhasoft.support.validation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Trace for a view inflated from R.layout.home_row: the lookup gives 15, the tag must equal
   * "layout/home_row_0", and a new HomeRowBinding is returned. An id that is not in the table
   * gives 0, and the method returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and the test below treats 0 as a layout this
    // mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id has matched, so views of other layouts never need one. A
      // known layout whose view has a null tag fails with RuntimeException, not with the
      // IllegalArgumentException thrown for a wrong tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout's name with the suffix "_0". Any other tag,
      // for example one from a different layout, throws IllegalArgumentException naming the layout
      // and the tag received. The binding class need not share the layout's name; here
      // activity_dashboard builds MainDrawerBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if("layout/activity_dashboard_0".equals(tag)) {
            return new MainDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        // activity_main builds PdfListBindingImpl, so a caller casting the result must use that
        // type, not one named after the layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new PdfListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLACE: {
          if("layout/activity_splace_0".equals(tag)) {
            return new ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splace is invalid. Received: " + tag);
        }
        case  LAYOUT_ADREMOVELAYOUT: {
          if("layout/ad_remove_layout_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_remove_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDLAYOUT: {
          if("layout/add_layout_0".equals(tag)) {
            return new FrameContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_layout is invalid. Received: " + tag);
        }
        // app_bar_main builds MainActivityBindingImpl; every case hands its binding the same
        // component and view it received.
        case  LAYOUT_APPBARMAIN: {
          if("layout/app_bar_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERAD: {
          if("layout/banner_ad_0".equals(tag)) {
            return new SingleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOTOMROW: {
          if("layout/bootom_row_0".equals(tag)) {
            return new SudCatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bootom_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CATGORYROW: {
          if("layout/catgory_row_0".equals(tag)) {
            return new CategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catgory_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CMSLAYOUT: {
          if("layout/cms_layout_0".equals(tag)) {
            return new AdContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if("layout/content_main_0".equals(tag)) {
            return new AdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        // custome_ad builds NativeAdBindingImpl, while native_ad further down builds
        // NativeAdBinding, so the two layouts give different binding types.
        case  LAYOUT_CUSTOMEAD: {
          if("layout/custome_ad_0".equals(tag)) {
            return new NativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custome_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERROW: {
          if("layout/drawer_row_0".equals(tag)) {
            return new MainCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_row is invalid. Received: " + tag);
        }
        // From home_layout through nav_header_main, the classes built have no Impl suffix but take
        // the same (component, view) arguments.
        case  LAYOUT_HOMELAYOUT: {
          if("layout/home_layout_0".equals(tag)) {
            return new HomeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEROW: {
          if("layout/home_row_0".equals(tag)) {
            return new HomeRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLAYOUT: {
          if("layout/list_layout_0".equals(tag)) {
            return new ListLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTINGROW: {
          if("layout/listing_row_0".equals(tag)) {
            return new ListingRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for listing_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINLAYOUT: {
          if("layout/login_layout_0".equals(tag)) {
            return new LoginLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEAD: {
          if("layout/native_ad_0".equals(tag)) {
            return new NativeAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        // pdfview_layout builds PdfViewerBindingImpl; the tag must match "layout/pdfview_layout_0"
        // exactly, since String.equals is case-sensitive.
        case  LAYOUT_PDFVIEWLAYOUT: {
          if("layout/pdfview_layout_0".equals(tag)) {
            return new PdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdfview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETROW: {
          if("layout/sheet_row_0".equals(tag)) {
            return new SplitTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPLAYOUT: {
          if("layout/signup_layout_0".equals(tag)) {
            return new FormEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDERRAW: {
          if("layout/slider_raw_0".equals(tag)) {
            return new SliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_raw is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLAYOUT: {
          if("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLAYOUTMAIN: {
          if("layout/toolbar_layout_main_0".equals(tag)) {
            return new ToolbarTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout_main is invalid. Received: " + tag);
        }
        // view_toolbar_layout builds PdfAdBindingImpl, another case where the binding's name
        // differs from its layout's.
        case  LAYOUT_VIEWTOOLBARLAYOUT: {
          if("layout/view_toolbar_layout_0".equals(tag)) {
            return new PdfAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar_layout is invalid. Received: " + tag);
        }
        // The final case has the local number 29; a new layout would use 30 and add its own case
        // after this one.
        case  LAYOUT_VIEWWITHOUTTOOLLAYUT: {
          if("layout/view_without_tool_layut_0".equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_without_tool_layut is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP. The switch has no default
    // because each value from 1 to 29 has a case, and each case either returns or throws.
    return null;
  }

  /**
   * This overload is the one data binding calls with several root views. Only the first view's tag
   * is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule applies here as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A registered layout whose first view has no tag throws RuntimeException. In every other
      // case the method goes on to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id. For example, "layout/sheet_row_0"
   * gives R.layout.sheet_row, while a null tag or "layout/sheet_row_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // The first read of sKeys triggers InnerLayoutIdLookup's class initialization, so its map is
    // built on the first call and not when DataBinderMapperImpl loads. The null check avoids
    // unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Abstract and never instantiated; it exists only to hold sKeys and its static initializer.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are R.layout
     * ids. The entries must match INTERNAL_LAYOUT_ID_LOOKUP one for one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splace_0", R.layout.activity_splace);
      sKeys.put("layout/ad_remove_layout_0", R.layout.ad_remove_layout);
      sKeys.put("layout/add_layout_0", R.layout.add_layout);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/banner_ad_0", R.layout.banner_ad);
      sKeys.put("layout/bootom_row_0", R.layout.bootom_row);
      sKeys.put("layout/catgory_row_0", R.layout.catgory_row);
      sKeys.put("layout/cms_layout_0", R.layout.cms_layout);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/custome_ad_0", R.layout.custome_ad);
      sKeys.put("layout/drawer_row_0", R.layout.drawer_row);
      sKeys.put("layout/home_layout_0", R.layout.home_layout);
      sKeys.put("layout/home_row_0", R.layout.home_row);
      sKeys.put("layout/list_layout_0", R.layout.list_layout);
      sKeys.put("layout/listing_row_0", R.layout.listing_row);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/login_layout_0", R.layout.login_layout);
      sKeys.put("layout/native_ad_0", R.layout.native_ad);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/pdfview_layout_0", R.layout.pdfview_layout);
      sKeys.put("layout/sheet_row_0", R.layout.sheet_row);
      sKeys.put("layout/signup_layout_0", R.layout.signup_layout);
      sKeys.put("layout/slider_raw_0", R.layout.slider_raw);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      sKeys.put("layout/toolbar_layout_main_0", R.layout.toolbar_layout_main);
      sKeys.put("layout/view_toolbar_layout_0", R.layout.view_toolbar_layout);
      sKeys.put("layout/view_without_tool_layut_0", R.layout.view_without_tool_layut);
    }
  }
}
