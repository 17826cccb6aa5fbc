/*
 * Maps Android data binding layout ids and root-view tags to the generated binding classes for 21
 * layouts. A layout resource id is first translated through layoutIds into a local constant. The
 * root view's tag is then checked against the single expected "layout/<name>_0" string, and only a
 * match constructs the binding. getLayoutId runs the reverse lookup through layoutIdsByTag, and
 * convertBrIdToString names property ids through brNames. Both tables are filled in static blocks
 * and must list the same layouts with the same tag strings that getDataBinder compares.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.DriverInfoBinding;
import app.databinding.FavouriteRowBindingImpl;
import app.databinding.FineRowBinding;
import app.databinding.HistoryRouteRowBinding;
import app.databinding.LandmarkRowImpl;
import app.databinding.LatestNewsRowBindingImpl;
import app.databinding.MyRequestRowBindingImpl;
import app.databinding.MyTripRowBindingImpl;
import app.databinding.NewsHtmlRowBindingImpl;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.PermissionItemBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.RowPermitLicenseRepresentativeFullInfoBinding;
import app.databinding.RoutesRowBindingImpl;
import app.databinding.RowBusScheduleBinding;
import app.databinding.RowBusSchedulePtBinding;
import app.databinding.SearchServiceRowBindingImpl;
import app.databinding.SocialMediaRowImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.TripDetailBinding;
import app.databinding.VehicleInformationBindingImpl;

public class ViewBinderMapper extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get answers 0 for a missing key, and
   * getDataBinder treats 0 as not one of these layouts. Each constant must stay unique and above
   * 0.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_FRAGMENTTRIPSCHEDULEDETAILLIST = 3;

  private static final int LAYOUT_ROWBUSSCHEDULE = 4;

  private static final int LAYOUT_ROWBUSSCHEDULEPT = 5;

  private static final int LAYOUT_ROWFAVOURITE = 6;

  private static final int LAYOUT_ROWFINEENQUIRYLISTING = 7;

  private static final int LAYOUT_ROWHISTORY = 8;

  private static final int LAYOUT_ROWLANDMARK = 9;

  private static final int LAYOUT_ROWLATESTNEWS = 10;

  private static final int LAYOUT_ROWLATESTNEWSCONTRAINT = 11;

  private static final int LAYOUT_ROWMYREQUESTLIST = 12;

  private static final int LAYOUT_ROWMYTRIP = 13;

  private static final int LAYOUT_ROWNOTIFICATIONLIST = 14;

  private static final int LAYOUT_ROWPERMISSIONLIST = 15;

  private static final int LAYOUT_ROWPERMITLICENSEDRIVERFULLINFO = 16;

  private static final int LAYOUT_ROWPERMITLICENSEREPRESENTATIVEFULLINFO = 17;

  private static final int LAYOUT_ROWPERMITLICENSEVEHICLEFULLINFO = 18;

  private static final int LAYOUT_ROWROUTES = 19;

  private static final int LAYOUT_ROWSEARCHSERVICE = 20;

  private static final int LAYOUT_ROWSOCIALMEDIALISTTWITTER = 21;

  /**
   * Keyed by R.layout id and valued by the local constants above; the capacity of 21 matches the
   * 21 entries put below. A layout id absent from this table makes both getDataBinder overloads
   * return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Adding a layout takes four matching pieces: a put here, a constant above, a case in
    // getDataBinder and a tag entry in layoutIdsByTag, all with the same layout name.
    layoutIds.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.fragment_trip_schedule_detail_list, LAYOUT_FRAGMENTTRIPSCHEDULEDETAILLIST);
    layoutIds.put(R.layout.row_bus_schedule, LAYOUT_ROWBUSSCHEDULE);
    layoutIds.put(R.layout.row_bus_schedule_pt, LAYOUT_ROWBUSSCHEDULEPT);
    layoutIds.put(R.layout.row_favourite, LAYOUT_ROWFAVOURITE);
    layoutIds.put(R.layout.row_fine_enquiry_listing, LAYOUT_ROWFINEENQUIRYLISTING);
    layoutIds.put(R.layout.row_history, LAYOUT_ROWHISTORY);
    layoutIds.put(R.layout.row_land_mark, LAYOUT_ROWLANDMARK);
    layoutIds.put(R.layout.row_latest_news, LAYOUT_ROWLATESTNEWS);
    layoutIds.put(R.layout.row_latest_news_contraint, LAYOUT_ROWLATESTNEWSCONTRAINT);
    layoutIds.put(R.layout.row_my_request_list, LAYOUT_ROWMYREQUESTLIST);
    layoutIds.put(R.layout.row_my_trip, LAYOUT_ROWMYTRIP);
    layoutIds.put(R.layout.row_notification_list, LAYOUT_ROWNOTIFICATIONLIST);
    layoutIds.put(R.layout.row_permission_list, LAYOUT_ROWPERMISSIONLIST);
    layoutIds.put(R.layout.row_permit_license_driver_full_info, LAYOUT_ROWPERMITLICENSEDRIVERFULLINFO);
    layoutIds.put(R.layout.row_permit_license_representative_full_info, LAYOUT_ROWPERMITLICENSEREPRESENTATIVEFULLINFO);
    layoutIds.put(R.layout.row_permit_license_vehicle_full_info, LAYOUT_ROWPERMITLICENSEVEHICLEFULLINFO);
    layoutIds.put(R.layout.row_routes, LAYOUT_ROWROUTES);
    layoutIds.put(R.layout.row_search_service, LAYOUT_ROWSEARCHSERVICE);
    layoutIds.put(R.layout.row_social_media_list_twitter, LAYOUT_ROWSOCIALMEDIALISTTWITTER);
  }

  /**
   * Declares the library's base-adapters mapper as the one dependency of this mapper, which is why
   * the list is sized for one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view, with three outcomes. A layout id not in
   * layoutIds gives null. A known layout whose root has no tag throws RuntimeException. A tag that
   * is not the exact expected string throws IllegalArgumentException quoting the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.row_my_trip gives 13 and leads to the LAYOUT_ROWMYTRIP case, while an
    // unknown id gives 0 and goes straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of an unknown layout still
      // returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names don't always follow the layout name: activity_edit_profile builds
      // ProfileBindingImpl and fragment_trip_schedule_detail_list builds TripDetailBinding.
      // Renaming a class therefore means editing its case here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          // The match is an exact String.equals on the "_0" form, so any difference in case,
          // spacing or suffix falls through to the throw below.
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          // The message names the layout and echoes the received tag; every case ends this way
          // when its tag check fails.
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPSCHEDULEDETAILLIST: {
          if ("layout/fragment_trip_schedule_detail_list_0".equals(tag)) {
            return new TripDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_schedule_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBUSSCHEDULE: {
          if ("layout/row_bus_schedule_0".equals(tag)) {
            return new RowBusScheduleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_bus_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBUSSCHEDULEPT: {
          if ("layout/row_bus_schedule_pt_0".equals(tag)) {
            return new RowBusSchedulePtBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_bus_schedule_pt is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAVOURITE: {
          if ("layout/row_favourite_0".equals(tag)) {
            return new FavouriteRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFINEENQUIRYLISTING: {
          if ("layout/row_fine_enquiry_listing_0".equals(tag)) {
            return new FineRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_fine_enquiry_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHISTORY: {
          if ("layout/row_history_0".equals(tag)) {
            return new HistoryRouteRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLANDMARK: {
          if ("layout/row_land_mark_0".equals(tag)) {
            return new LandmarkRowImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_land_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLATESTNEWS: {
          if ("layout/row_latest_news_0".equals(tag)) {
            // row_latest_news builds NewsHtmlRowBindingImpl, while the similarly named
            // row_latest_news_contraint case below builds LatestNewsRowBindingImpl.
            return new NewsHtmlRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_latest_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLATESTNEWSCONTRAINT: {
          if ("layout/row_latest_news_contraint_0".equals(tag)) {
            return new LatestNewsRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_latest_news_contraint is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMYREQUESTLIST: {
          if ("layout/row_my_request_list_0".equals(tag)) {
            return new MyRequestRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_my_request_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMYTRIP: {
          if ("layout/row_my_trip_0".equals(tag)) {
            return new MyTripRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_my_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOTIFICATIONLIST: {
          if ("layout/row_notification_list_0".equals(tag)) {
            return new NotificationItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPERMISSIONLIST: {
          if ("layout/row_permission_list_0".equals(tag)) {
            return new PermissionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_permission_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPERMITLICENSEDRIVERFULLINFO: {
          if ("layout/row_permit_license_driver_full_info_0".equals(tag)) {
            // The driver, representative and vehicle full-info layouts build three different
            // classes: DriverInfoBinding, RowPermitLicenseRepresentativeFullInfoBinding and
            // VehicleInformationBindingImpl.
            return new DriverInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_permit_license_driver_full_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPERMITLICENSEREPRESENTATIVEFULLINFO: {
          if ("layout/row_permit_license_representative_full_info_0".equals(tag)) {
            return new RowPermitLicenseRepresentativeFullInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_permit_license_representative_full_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPERMITLICENSEVEHICLEFULLINFO: {
          if ("layout/row_permit_license_vehicle_full_info_0".equals(tag)) {
            return new VehicleInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_permit_license_vehicle_full_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWROUTES: {
          if ("layout/row_routes_0".equals(tag)) {
            return new RoutesRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSEARCHSERVICE: {
          if ("layout/row_search_service_0".equals(tag)) {
            return new SearchServiceRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_search_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSOCIALMEDIALISTTWITTER: {
          if ("layout/row_social_media_list_twitter_0".equals(tag)) {
            return new SocialMediaRowImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_social_media_list_twitter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, because each known case either returns
    // or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null before any lookup. For a known layout the
   * tag of views[0] is still required. The switch has no cases, so this overload returns null or
   * throws, and never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The layout id for a root tag such as "layout/row_my_trip_0", or 0 for a tag of no layout in
   * the table above.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = layoutIdsByTag.get(tag);
    // A missing entry comes back as a null Integer; mapping it to 0 here avoids unboxing null into
    // a NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * The variable name for a property id the bindings report: 1 is the row's model and 2 the
   * profile's user; 0 is the "all properties" id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, 1 and 2.
    return brNames.get(localId);
  }

  /**
   * Reverse of layoutIds, keyed by root tag strings. Its keys must be the same strings
   * getDataBinder compares, or getLayoutId and getDataBinder disagree about a tag.
   */
  private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(21);

  /**
   * Sized for the three property names put in the static block below.
   */
  private static final android.util.SparseArray<String> brNames = new android.util.SparseArray<String>(3);

  static {
    // Each tag maps to the R.layout resource id, not to a local constant, so getLayoutId returns
    // real resource ids.
    layoutIdsByTag.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
    layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
    layoutIdsByTag.put("layout/fragment_trip_schedule_detail_list_0", R.layout.fragment_trip_schedule_detail_list);
    layoutIdsByTag.put("layout/row_bus_schedule_0", R.layout.row_bus_schedule);
    layoutIdsByTag.put("layout/row_bus_schedule_pt_0", R.layout.row_bus_schedule_pt);
    layoutIdsByTag.put("layout/row_favourite_0", R.layout.row_favourite);
    layoutIdsByTag.put("layout/row_fine_enquiry_listing_0", R.layout.row_fine_enquiry_listing);
    layoutIdsByTag.put("layout/row_history_0", R.layout.row_history);
    layoutIdsByTag.put("layout/row_land_mark_0", R.layout.row_land_mark);
    layoutIdsByTag.put("layout/row_latest_news_0", R.layout.row_latest_news);
    layoutIdsByTag.put("layout/row_latest_news_contraint_0", R.layout.row_latest_news_contraint);
    layoutIdsByTag.put("layout/row_my_request_list_0", R.layout.row_my_request_list);
    layoutIdsByTag.put("layout/row_my_trip_0", R.layout.row_my_trip);
    layoutIdsByTag.put("layout/row_notification_list_0", R.layout.row_notification_list);
    layoutIdsByTag.put("layout/row_permission_list_0", R.layout.row_permission_list);
    layoutIdsByTag.put("layout/row_permit_license_driver_full_info_0", R.layout.row_permit_license_driver_full_info);
    layoutIdsByTag.put("layout/row_permit_license_representative_full_info_0", R.layout.row_permit_license_representative_full_info);
    layoutIdsByTag.put("layout/row_permit_license_vehicle_full_info_0", R.layout.row_permit_license_vehicle_full_info);
    layoutIdsByTag.put("layout/row_routes_0", R.layout.row_routes);
    layoutIdsByTag.put("layout/row_search_service_0", R.layout.row_search_service);
    layoutIdsByTag.put("layout/row_social_media_list_twitter_0", R.layout.row_social_media_list_twitter);
    brNames.put(0, "_all");
    brNames.put(1, "model");
    brNames.put(2, "user");
  }
}
