/*
 * Opens the app's screens from one shared object. Launchers put their arguments into Intent extras
 * under fixed string keys, mostly through Anko's internalStartActivity, which turns each Pair into
 * one extra. Several launchers first read USER_ID from PrefsHelper.prefs. When it is blank after
 * trimming, they set a flag on AppSession (and sometimes copy their arguments there) and open
 * LoginActivity instead. openService maps a service id and a mode string to one of these
 * launchers, writing DashboardActivity.formMode before every complaint list it opens. The $default
 * methods take a bit mask in which bit n set means parameter n, counting the Activity as 0, takes
 * its default.
 */
package app.places;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;
import com.quasarex.R;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.model.MainStopModel;
import com.quasarex.model.NotificationModel;
import com.quasarex.model.PermitLicenseNavigationDecidingModel;
import com.quasarex.model.RouteStep;
import com.quasarex.model.UserModel;
import com.quasarex.view.BusScheduleActivity;
import com.quasarex.view.ComplaintListActivity;
import com.quasarex.view.CompletionCertificateActivity;
import com.quasarex.view.ContactUsActivity;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.EnterOtpActivity;
import com.quasarex.view.FineEnquiryActivity;
import com.quasarex.view.LoginActivity;
import com.quasarex.view.MyTripsActivity;
import com.quasarex.view.NOCAndPermitLicenseActivity;
import com.quasarex.view.NotificationListingActivity;
import com.quasarex.view.PaymentEnquiryActivity;
import com.quasarex.view.PermitLicenseActivity;
import com.quasarex.view.TaxiBookingActivity;
import com.quasarex.view.TaxiButlerActivity;
import com.quasarex.view.TermsActivity;
import com.quasarex.view.TripBusSchedule;
import com.quasarex.view.TripPlannerBusScheduleActivity;
import com.quasarex.view.TripPlannerHomeActivity;

import app.ui.util.UiHelper;
import app.dialog.MessageDialogs;
import kotlin.Pair;
import kotlin.text.StringsKt;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityNavigator {
    /**
     * The single shared navigator. The static openEnterOtp overload passes it as the navigator.
     */
    public static final ActivityNavigator instance = new ActivityNavigator();
    /** The same instance under the name Kotlin gives an object's instance. */
    public static final ActivityNavigator INSTANCE = instance;

    /** Plain form of openTaxiBooking with every argument given. */
    public final void openTaxiBooking(Activity act, String strTitle, String jobNo, JourneyPlannerResult sourcePicked, JourneyPlannerResult destinationPicked) {
        // A mask of 0 keeps every given value, including null places. The login check inside
        // openTaxiBooking$default still applies.
        openTaxiBooking$default(this, act, strTitle, jobNo, sourcePicked, destinationPicked, 0);
    }

    /** openTaxiBooking with the defaults: no job number and no picked places. */
    public final void openTaxiBooking(Activity act, String strTitle) {
        // Mask 28 is 4|8|16, so jobNo, sourcePicked and destinationPicked are all replaced. jobNo
        // reaches TaxiBookingActivity as "" rather than null, and both places as null.
        openTaxiBooking$default(this, act, strTitle, null, null, null, 28);
    }

    /** The default-argument bridges under the names some callers use. */
    public static void openTaxiBooking(ActivityNavigator navigator, Activity act, String strTitle, String jobNo, JourneyPlannerResult sourcePicked, JourneyPlannerResult destinationPicked, int mask) {
        // Forwards unchanged, so the caller's mask decides which of jobNo, sourcePicked and
        // destinationPicked are replaced.
        openTaxiBooking$default(navigator, act, strTitle, jobNo, sourcePicked, destinationPicked, mask);
    }

    /**
     * Forwards to openMyTrips$default, which does its own login check before opening
     * MyTripsActivity.
     */
    public static void openMyTrips(ActivityNavigator navigator, Activity act, NotificationModel notificationModel, int mask) {
        openMyTrips$default(navigator, act, notificationModel, mask);
    }

    /**
     * Forwards every value and the mask. Bits 8 through 512 select the defaults for complaintNo
     * through userPasswordRegistration.
     */
    public static void openEnterOtp(ActivityNavigator navigator, Activity act, String strEmailOrPhoneInput, boolean showThankYou, String complaintNo, HashMap hashParams, int roadOrTransport, int selectedNocMode, int selectedServiceTypeId, boolean isRequestUpdate, String userPasswordRegistration, int mask) {
        openEnterOtp$default(navigator, act, strEmailOrPhoneInput, showThankYou, complaintNo, hashParams, roadOrTransport, selectedNocMode, selectedServiceTypeId, isRequestUpdate, userPasswordRegistration, mask);
    }

    /** openEnterOtp with every argument given. */
    public static void openEnterOtp(Activity act, String strEmailOrPhoneInput, boolean showThankYou, String complaintNo, HashMap hashParams, int roadOrTransport, int selectedNocMode, int selectedServiceTypeId, boolean isRequestUpdate, String userPasswordRegistration) {
        // Static entry point that uses the shared instance and mask 0, so every given value, null
        // included, reaches EnterOtpActivity as is.
        openEnterOtp$default(instance, act, strEmailOrPhoneInput, showThankYou, complaintNo, hashParams, roadOrTransport, selectedNocMode, selectedServiceTypeId, isRequestUpdate, userPasswordRegistration, 0);
    }

    /**
     * The IS_FINISH extra carries isFinish. clearTask decides whether the calling task is closed
     * behind the login screen.
     */
    public final void openLogin(Activity act, boolean clearTask, boolean isFinish) {
        // LoginActivity is started before finishAffinity runs, so clearing the caller's activities
        // still leaves the login screen showing.
        AnkoInternals.internalStartActivity(act, LoginActivity.class, new Pair[]{new Pair<>("IS_FINISH", isFinish)});
        if (clearTask) {
            act.finishAffinity();
        }
    }

    /**
     * Bit 2 defaults clearTask to true and bit 4 defaults isFinish to false. With mask 4 and
     * clearTask false, as every caller in this class passes, the result is openLogin(act, false,
     * false): nothing is finished.
     */
    public static void openLogin$default(ActivityNavigator navigator, Activity act, boolean clearTask, boolean isFinish, int mask) {
        if ((mask & 2) != 0) {
            clearTask = true;
        }
        if ((mask & 4) != 0) {
            isFinish = false;
        }

        navigator.openLogin(act, clearTask, isFinish);
    }

    /**
     * Sends all six values as extras; the receiver reads them under these exact key names. No
     * login check is made here.
     */
    public final void openComplaintList(Activity act, String strTitle, int selectedMode, int selectedNocMode, int selectedNocOption, int selectedServiceId, boolean comingFromNocListingCategories) {
        AnkoInternals.internalStartActivity(act, ComplaintListActivity.class, new Pair[]{new Pair<>("Title", strTitle), new Pair<>("SelectedMode", selectedMode), new Pair<>("SelectedNocMode", selectedNocMode), new Pair<>("SelectedNocOption", selectedNocOption), new Pair<>("SelectedServiceId", selectedServiceId), new Pair<>("ComingFromNocListingCategories", comingFromNocListingCategories)});
    }

    /**
     * Bits 4, 8, 16, 32 and 64 replace selectedMode (with 1), selectedNocMode, selectedNocOption,
     * selectedServiceId (with 0) and the flag (with false). Example: mask 124 turns a passed
     * selectedMode of 0 into 1.
     */
    public static void openComplaintList$default(ActivityNavigator navigator, Activity act, String strTitle, int selectedMode, int selectedNocMode, int selectedNocOption, int selectedServiceId, boolean comingFromNocListingCategories, int mask) {
        if ((mask & 4) != 0) {
            selectedMode = 1;
        }

        if ((mask & 8) != 0) {
            selectedNocMode = 0;
        }

        if ((mask & 16) != 0) {
            selectedNocOption = 0;
        }

        if ((mask & 32) != 0) {
            selectedServiceId = 0;
        }

        if ((mask & 64) != 0) {
            comingFromNocListingCategories = false;
        }

        navigator.openComplaintList(act, strTitle, selectedMode, selectedNocMode, selectedNocOption, selectedServiceId, comingFromNocListingCategories);
    }

    public final void openCompletionCertificate(Activity act, String strTitle, int selectedNocMode, int selectedNocOption) {
        // The user model is read from its LiveData, but the login decision below rests only on the
        // stored USER_ID.
        UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        SharedPreferences prefs = PrefsHelper.prefs;
        // Missing key gives "". The value decides logged-in state for this screen.
        String checkIdLogin = prefs.getString("USER_ID", "");

        // Trimming means a USER_ID of only spaces counts as logged out, the same as an absent one.
        String text = StringsKt.trim((CharSequence) (checkIdLogin != null ? checkIdLogin : "")).toString();
        Boolean isLoggedIn;
        if (text != null) {
            isLoggedIn = text.length() > 0;
        } else {
            isLoggedIn = false;
        }

        if (isLoggedIn) {
            // Logged in: the title and both NOC values go straight to
            // CompletionCertificateActivity as extras.
            AnkoInternals.internalStartActivity(act, CompletionCertificateActivity.class, new Pair[]{new Pair<>("Title", strTitle), new Pair<>("SelectedNocMode", selectedNocMode), new Pair<>("SelectedNocOption", selectedNocOption)});
        } else {
            // Logged out: the title and the two NOC values are kept on AppSession fields, and
            // sessionActive is set, before the login screen opens.
            AppSession.sessionActive = true;
            AppSession.retryLimit = selectedNocMode;
            AppSession.attemptCount = selectedNocOption;
            AppSession.lastQuery = strTitle;
            // Mask 4 defaults isFinish to false, and clearTask stays the passed false, so the
            // current screen remains under the login screen.
            openLogin$default(this, act, false, false, 4);
        }
    }

    /**
     * Same USER_ID login gate as the other screens, but no arguments need saving.
     */
    public final void openNotificationListing(Activity act) {
        UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        SharedPreferences prefs = PrefsHelper.prefs;
        String checkIdLogin = prefs.getString("USER_ID", "");

        String text = StringsKt.trim((CharSequence) (checkIdLogin != null ? checkIdLogin : "")).toString();
        Boolean isLoggedIn;
        if (text != null) {
            isLoggedIn = text.length() > 0;
        } else {
            isLoggedIn = false;
        }

        if (isLoggedIn) {
            // Opens with no extras.
            AnkoInternals.internalStartActivity(act, NotificationListingActivity.class, new Pair[0]);
        } else {
            // Only the AppSession flag is set here. There is nothing else to carry to the login
            // screen.
            AppSession.permissionAsked = true;
            openLogin$default(this, act, false, false, 4);
        }
    }

    /**
     * The mask is not read. The given notificationModel is sent as the "NotificationModel"
     * extra.
     */
    public static void openMyTrips$default(ActivityNavigator navigator, Activity act, NotificationModel notificationModel, int mask) {
        // Login is checked from the stored USER_ID in the same way as the instance launchers.
        UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        SharedPreferences prefs = PrefsHelper.prefs;
        String checkIdLogin = prefs.getString("USER_ID", "");

        String text = StringsKt.trim((CharSequence) (checkIdLogin != null ? checkIdLogin : "")).toString();
        Boolean isLoggedIn;
        if (text != null) {
            isLoggedIn = text.length() > 0;
        } else {
            isLoggedIn = false;
        }

        if (isLoggedIn) {
            // The notification, possibly null, is passed through under the "NotificationModel"
            // key.
            AnkoInternals.internalStartActivity(act, MyTripsActivity.class, new Pair[]{new Pair<>("NotificationModel", notificationModel)});
        } else {
            // Logged out: sets AppSession.locationSet and opens login through the navigator passed
            // in, not through this.
            AppSession.locationSet = true;
            openLogin$default(navigator, act, false, false, 4);
        }
    }

    /**
     * isPermitLicense picks between the two uses of the shared NOC and permit screen. No login
     * check is made here.
     */
    public final void openNocAndPermitLicense(Activity activity, String title, boolean isPermitLicense) {
        AnkoInternals.internalStartActivity(activity, NOCAndPermitLicenseActivity.class, new Pair[]{new Pair<>("Title", title), new Pair<>("IsPermitLicense", isPermitLicense)});
    }

    public final void openTripPlannerBusSchedule(Activity act,
                                                 String strFrom,
                                                 String strTo,
                                                 String strDate,
                                                 MainStopModel mainStopModel,
                                                 String durationAndSteps,
                                                 LatLng sourceAddressPicked,
                                                 String destPlaceName,
                                                 String sourceStopName,
                                                 LatLng cLatLngMain,
                                                 LatLng destinationLatLng,
                                                 String routeOne,
                                                 ArrayList<RouteStep> routeSteps,
                                                 String stopFromId,
                                                 String stopToId,
                                                 String vehicleId,
                                                 boolean isTrackAvailable) {
        // Unlike the other launchers, this builds the Intent by hand. It is started for a result
        // and sends a parcelable list, which the Pair-based helper here is not used for.
        Intent intent = new Intent(act, TripPlannerBusScheduleActivity.class);
        intent.putExtra("FROM_ADD", strFrom);
        // Despite its name, the FROM_TO key carries the destination text strTo. The receiver must
        // read this key.
        intent.putExtra("FROM_TO", strTo);
        intent.putExtra("DATE", strDate);
        intent.putExtra("SELECTED_MODEL", mainStopModel);
        intent.putExtra("durationAndSteps", durationAndSteps);
        // String.valueOf turns each LatLng into its toString text. A null LatLng or name becomes
        // the four-letter string "null" rather than a missing extra.
        intent.putExtra("sourceAddressPicked", String.valueOf(sourceAddressPicked));
        intent.putExtra("destPlaceName", String.valueOf(destPlaceName));
        intent.putExtra("sourceStopName", String.valueOf(sourceStopName));
        intent.putExtra("cLatLngMain", String.valueOf(cLatLngMain));
        intent.putExtra("destinationLatLng", String.valueOf(destinationLatLng));
        intent.putExtra("routeOne", routeOne);
        // RouteStep is Parcelable and the receiver reads a parcelable list; a single-leg trip sends an empty one.
        intent.putParcelableArrayListExtra("routeSteps", routeSteps != null ? routeSteps : new ArrayList<>());
        intent.putExtra("STOP_FROM_ID", stopFromId);
        intent.putExtra("STOP_TO_ID", stopToId);
        intent.putExtra("VEHICLE_ID", vehicleId);
        intent.putExtra("IS_TRACK_AVAILABLE", isTrackAvailable);
        // Request code 100 is what the calling Activity sees in onActivityResult when this screen
        // returns.
        act.startActivityForResult(intent, 100);
    }

    /**
     * Only bit 2048, which is routeOne at parameter position 11, is read. Every other argument,
     * routeSteps included, is passed through unchanged.
     */
    public static void openTripPlannerBusSchedule$default(ActivityNavigator navigator,
                                                          Activity activity,
                                                          String strFrom,
                                                          String strTo,
                                                          String strDate,
                                                          MainStopModel mainStopModel,
                                                          String durationAndSteps,
                                                          LatLng sourceAddressPicked,
                                                          String destPlaceName,
                                                          String sourceStopName,
                                                          LatLng cLatLngMain,
                                                          LatLng destinationLatLng,
                                                          String routeOne,
                                                          ArrayList routeSteps,
                                                          String stopFromId,
                                                          String stopToId,
                                                          String vehicleId,
                                                          boolean isTrackAvailable,
                                                          int mask) {
        // routeOne becomes "" when defaulted, else the given value is passed on
        String routeOneArg;
        if ((mask & 2048) != 0) {
            routeOneArg = "";
        } else {
            routeOneArg = routeOne;
        }

        navigator.openTripPlannerBusSchedule(activity, strFrom, strTo, strDate, mainStopModel, durationAndSteps, sourceAddressPicked, destPlaceName, sourceStopName, cLatLngMain, destinationLatLng, routeOneArg, routeSteps, stopFromId, stopToId, vehicleId, isTrackAvailable);
    }

    /**
     * Login gate for the permit screen. Both arguments travel either as extras or, when logged
     * out, on AppSession.
     */
    public final void openPermitLicense(Activity act, int permitLicenseId, PermitLicenseNavigationDecidingModel selectedPermitLicenseNavigationDecidingModel) {
        UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        SharedPreferences prefs = PrefsHelper.prefs;
        String checkIdLogin = prefs.getString("USER_ID", "");

        String text = StringsKt.trim((CharSequence) (checkIdLogin != null ? checkIdLogin : "")).toString();
        Boolean isLoggedIn;
        if (text != null) {
            isLoggedIn = text.length() > 0;
        } else {
            isLoggedIn = false;
        }

        if (isLoggedIn) {
            // Logged in: the id and the navigation model go to PermitLicenseActivity.
            AnkoInternals.internalStartActivity(act, PermitLicenseActivity.class, new Pair[]{new Pair<>("PermitLicenseId", permitLicenseId), new Pair<>("PermitLicenseNavigationDecidingModel", selectedPermitLicenseNavigationDecidingModel)});
        } else {
            // Logged out: resultShown is flagged, and the id and model are stored on AppSession as
            // pageIndex and permitModel before login opens.
            AppSession.resultShown = true;
            AppSession.pageIndex = permitLicenseId;
            AppSession.permitModel = selectedPermitLicenseNavigationDecidingModel;
            openLogin$default(this, act, false, false, 4);
        }
    }

    /**
     * Dispatches on serviceMode first, then on strId, which is compared as text. Service ids are
     * strings like "30" or "630".
     */
    public final void openService(Activity act, String strId, String strTitle, String serviceMode) {
        // The third argument makes the mode comparison ignore case, so "LicenseSystem_Sub" also
        // takes this branch.
        if (StringsKt.equals(serviceMode, "licensesystem_sub", true)) {
            try {
                // The case labels are the String hashCodes of "259" (49750) and "261" (49773). The
                // equals check then confirms the id, since other strings can share a hash.
                switch (strId.hashCode()) {
                    case 49750:
                        if (strId.equals("259")) {
                            this.openNocAndPermitLicense(act, strTitle, true);
                        } else {
                            DashboardActivity.formMode = 8;
                            // Mask 88 is 64|16|8: the NOC mode, NOC option and flag take their
                            // defaults. selectedMode 5 and the parsed id are kept. Example: id
                            // "300" opens the list with SelectedMode 5 and SelectedServiceId 300.
                            openComplaintList$default(this, act, StringsKt.trim((CharSequence) strTitle).toString(), 5, 0, 0, Integer.parseInt(strId), false, 88);
                        }
                        break;
                    case 49773:
                        if (strId.equals("261")) {
                            this.openNocAndPermitLicense(act, strTitle, true);
                        } else {
                            DashboardActivity.formMode = 8;
                            openComplaintList$default(this, act, StringsKt.trim((CharSequence) strTitle).toString(), 5, 0, 0, Integer.parseInt(strId), false, 88);
                        }
                        break;
                    default:
                        DashboardActivity.formMode = 8;
                        openComplaintList$default(this, act, StringsKt.trim((CharSequence) strTitle).toString(), 5, 0, 0, Integer.parseInt(strId), false, 88);
                }
            } catch (Exception ex) {
                // A non-numeric id makes Integer.parseInt throw. The exception is only logged
                // under the tag "Exc_License", and no screen opens.
                UiHelper.logDebugException("", ex, "Exc_License");
            }
        } else {
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            Context applicationContext = act.getApplicationContext();
            // The localized "feature in progress" text is looked up before dispatch but only shown
            // by the final default case.
            final String featureProgress = localeUtils.getStringForDeviceLocale(applicationContext, R.string.feature_in_progress);
            // Ids "30"–"32" and "74"–"76" are found by hash here and return at once. A string that
            // only shares the hash breaks out to the next switch.
            switch (strId.hashCode()) {
                case 1629:
                    if (strId.equals("30")) {
                        DashboardActivity.formMode = 7;
                        // Mask 96 is 64|32, which defaults only the service id and the flag. Here
                        // selectedMode 4, NOC mode 1 and NOC option 0 reach the list. "31" and
                        // "32" differ only in NOC mode, 5 and 6.
                        openComplaintList$default(this, act, strTitle, 4, 1, 0, 0, false, 96);
                        return;
                    }
                    break;
                case 1630:
                    if (strId.equals("31")) {
                        DashboardActivity.formMode = 7;
                        openComplaintList$default(this, act, strTitle, 4, 5, 0, 0, false, 96);
                        return;
                    }
                    break;
                case 1631:
                    if (strId.equals("32")) {
                        DashboardActivity.formMode = 7;
                        openComplaintList$default(this, act, strTitle, 4, 6, 0, 0, false, 96);
                        return;
                    }
                    break;
                case 1757:
                    if (strId.equals("74")) {
                        DashboardActivity.formMode = 7;
                        // Ids "74" to "76" open the same lists as "30" to "32", with NOC modes 1,
                        // 5 and 6.
                        openComplaintList$default(this, act, strTitle, 4, 1, 0, 0, false, 96);
                        return;
                    }
                    break;
                case 1758:
                    if (strId.equals("75")) {
                        DashboardActivity.formMode = 7;
                        openComplaintList$default(this, act, strTitle, 4, 5, 0, 0, false, 96);
                        return;
                    }
                    break;
                case 1759:
                    if (strId.equals("76")) {
                        DashboardActivity.formMode = 7;
                        openComplaintList$default(this, act, strTitle, 4, 6, 0, 0, false, 96);
                        return;
                    }
            }

            // Ids handled by the hash switch above never get here unless they only matched by
            // hash.
            switch (strId) {
                case "17":
                    // The value 1 is passed as ComingFrom to the terms screen.
                    openTerms(act, 1);
                    return;
                case "18":
                    AnkoInternals.internalStartActivity(act, ContactUsActivity.class, new Pair[0]);
                    return;
                case "19":
                case "53":
                case "66":
                    DashboardActivity.formMode = 0;
                    // Mask 120 keeps only selectedMode. "53" opens the list with SelectedMode 2,
                    // while "19" and "66" open it with 1.
                    openComplaintList$default(this, act, strTitle, strId.equals("53") ? 2 : 1, 0, 0, 0, false, 120);
                    return;
                case "21":
                case "54":
                    DashboardActivity.formMode = 1;
                    // Mask 124 also sets bit 4, so the 0 passed for selectedMode is replaced by
                    // the default 1, and the list receives SelectedMode 1.
                    openComplaintList$default(this, act, strTitle, 0, 0, 0, 0, false, 124);
                    return;
                case "22":
                case "55":
                case "68":
                    DashboardActivity.formMode = 2;
                    // Same mode choice as the formMode 0 case: "55" gives SelectedMode 2, and "22"
                    // and "68" give 1.
                    openComplaintList$default(this, act, strTitle, strId.equals("55") ? 2 : 1, 0, 0, 0, false, 120);
                    return;
                case "23":
                case "69":
                    // false opens the shared NOC and permit screen in its NOC form. "259" and
                    // "261" open it with true.
                    this.openNocAndPermitLicense(act, strTitle, false);
                    return;
                case "25":
                case "57":
                    AnkoInternals.internalStartActivity(act, BusScheduleActivity.class, new Pair[]{new Pair<>("Title", strTitle)});
                    return;
                case "26":
                case "58":
                    // Both taxi ids open TaxiButlerActivity: "26" and "58" with Mode 1, and "27"
                    // and "59" below with Mode 0.
                    this.openTaxiButler(act, strTitle, 1);
                    return;
                case "27":
                case "59":
                    this.openTaxiButler(act, strTitle, 0);
                    return;
                case "29":
                case "60":
                    // Opens the fine enquiry screen with only the title as an extra.
                    AnkoInternals.internalStartActivity(act, FineEnquiryActivity.class, new Pair[]{new Pair<>("Title", strTitle)});
                    return;
                case "33":
                case "64":
                    DashboardActivity.formMode = 3;
                    // Mask 124 again replaces the passed 0 with SelectedMode 1, with formMode set
                    // to 3 first.
                    openComplaintList$default(this, act, strTitle, 0, 0, 0, 0, false, 124);
                    return;
                case "34":
                case "65":
                    // Mask 28 defaults the job number to "" and both places to null. The login
                    // check inside may open LoginActivity instead.
                    openTaxiBooking$default(this, act, strTitle, null, null, null, 28);
                    return;
                case "46":
                    DashboardActivity.formMode = 7;
                    // Ids "46" to "49" trim the title and pass their own NOC mode and option
                    // pairs: (2,1), (3,2), (4,3) and (7,5). Mask 96 keeps both values.
                    openComplaintList$default(this, act, StringsKt.trim((CharSequence) strTitle).toString(), 4, 2, 1, 0, false, 96);
                    return;
                case "47":
                    DashboardActivity.formMode = 7;
                    openComplaintList$default(this, act, StringsKt.trim((CharSequence) strTitle).toString(), 4, 3, 2, 0, false, 96);
                    return;
                case "48":
                    DashboardActivity.formMode = 7;
                    openComplaintList$default(this, act, StringsKt.trim((CharSequence) strTitle).toString(), 4, 4, 3, 0, false, 96);
                    return;
                case "49":
                    DashboardActivity.formMode = 7;
                    openComplaintList$default(this, act, StringsKt.trim((CharSequence) strTitle).toString(), 4, 7, 5, 0, false, 96);
                    return;
                case "259":
                case "261":
                    // Reached only when serviceMode is not the license mode, because that branch
                    // handles "259" and "261" itself.
                    this.openNocAndPermitLicense(act, strTitle, true);
                    return;
                // Payment enquiry has its own login check. When logged out, it opens login
                // directly with no AppSession flag set.
                case "630": {
                    UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
                    SharedPreferences prefs = PrefsHelper.prefs;
                    String checkIdLogin = prefs.getString("USER_ID", "");

                    String text = StringsKt.trim((CharSequence) (checkIdLogin != null ? checkIdLogin : "")).toString();
                    Boolean isLoggedIn;
                    if (text != null) {
                        isLoggedIn = text.length() > 0;
                    } else {
                        isLoggedIn = false;
                    }

                    if (!isLoggedIn) {
                        openLogin(act, false, false);
                        return;
                    }
                    AnkoInternals.internalStartActivity(act, PaymentEnquiryActivity.class, new Pair[0]);
                    return;
                }
                case "632":
                    // The trip planner home opens without a login check or extras.
                    AnkoInternals.internalStartActivity(act, TripPlannerHomeActivity.class, new Pair[0]);
                    return;
                default:
                    // Any unmatched id, including one that only shared a hash above, shows the
                    // localized "feature in progress" message.
                    MessageDialogs.instance.showSuccess(act, featureProgress, null);
            }
        }
    }

    public final void openTaxiButler(Activity activity, String title, int mode) {
        // Title and mode go as extras. openService passes mode 1 or 0 depending on the id.
        AnkoInternals.internalStartActivity(activity, TaxiButlerActivity.class, new Pair[]{new Pair<>("Title", title), new Pair<>("Mode", mode)});
    }

    /**
     * Bits 4, 8 and 16 default jobNo to "" and both picked places to null. The login check then
     * runs on the resulting values.
     */
    public static void openTaxiBooking$default(ActivityNavigator navigator, Activity act, String strTitle, String jobNo, JourneyPlannerResult sourcePicked, JourneyPlannerResult destinationPicked, int mask) {
        if ((mask & 4) != 0) {
            jobNo = "";
        }

        if ((mask & 8) != 0) {
            sourcePicked = null;
        }

        if ((mask & 16) != 0) {
            destinationPicked = null;
        }

        UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        SharedPreferences prefs = PrefsHelper.prefs;
        String checkIdLogin = prefs.getString("USER_ID", "");

        String text = StringsKt.trim((CharSequence) (checkIdLogin != null ? checkIdLogin : "")).toString();
        Boolean isLoggedIn;
        if (text != null) {
            isLoggedIn = text.length() > 0;
        } else {
            isLoggedIn = false;
        }

        if (isLoggedIn) {
            // Logged in: the four values are sent as extras. jobNo may be "" and the places may be
            // null.
            AnkoInternals.internalStartActivity(act, TaxiBookingActivity.class, new Pair[]{new Pair<>("Title", strTitle), new Pair<>("JobNo", jobNo), new Pair<>("sourcePicked", sourcePicked), new Pair<>("destinationPicked", destinationPicked)});
        } else {
            // Logged out: only the pendingSelect flag is set, so the title, job number and places
            // are not kept for after login.
            AppSession.pendingSelect = true;
            openLogin$default(navigator, act, false, false, 4);
        }
    }

    public final void openTerms(Activity act, int comingFrom) {
        // comingFrom is sent as the ComingFrom extra. openService passes 1.
        AnkoInternals.internalStartActivity(act, TermsActivity.class, new Pair[]{new Pair<>("ComingFrom", comingFrom)});
    }

    public final void openTripBusSchedule(Activity act,
                                          String strFrom,
                                          String strTo,
                                          String strDate,
                                          String originalSelectedDate,
                                          String originalSelectedTime,
                                          String sourcePlaceId,
                                          String destPlaceId,
                                          JourneyPlannerResult sourcePicked,
                                          JourneyPlannerResult destinationPicked,
                                          String dateTimeForApi,
                                          String fromAddress,
                                          String toAddress,
                                          String fromLat,
                                          String fromLng,
                                          String toLat,
                                          String toLng,
                                          int journeyType) {
        // All values are sent as extras under the keys below, with no login check and no result
        // requested. The two picked places go as JourneyPlannerResult objects, and the journey
        // type as an int.
        AnkoInternals.internalStartActivity(act, TripBusSchedule.class, new Pair[]{
                new Pair<>("FROM_ADD", strFrom),
                new Pair<>("FROM_TO", strTo),
                new Pair<>("DATE", strDate),
                new Pair<>("ORG_SELECTED_DATE", originalSelectedDate),
                new Pair<>("ORG_SELECTED_TIME", originalSelectedTime),
                new Pair<>("SOURCE_PLACE_ID", sourcePlaceId),
                new Pair<>("DEST_PLACE_ID", destPlaceId),
                new Pair<>("SOURCE_PICKED", sourcePicked),
                new Pair<>("DEST_PICKED", destinationPicked),
                new Pair<>("DATE_TIME_FOR_API", dateTimeForApi),
                new Pair<>("FROM_ADDRESS_SHOW", fromAddress),
                new Pair<>("TO_ADDRESS_SHOW", toAddress),
                new Pair<>("FROM_LAT", fromLat),
                new Pair<>("FROM_LNG", fromLng),
                new Pair<>("TO_LAT", toLat),
                new Pair<>("TO_LNG", toLng),
                new Pair<>("JOURNEY_TYPE", journeyType)
        });
    }

    /**
     * Bits 2 and 4 are not read, so the email or phone input and showThankYou always pass as
     * given. Bits 8 through 512 each replace one later argument.
     */
    public static void openEnterOtp$default(
            ActivityNavigator navigator,
            Activity act,
            String strEmailOrPhoneInput,
            boolean showThankYou,
            String complaintNo,
            HashMap hashParams,
            int roadOrTransport,
            int selectedNocMode,
            int selectedServiceTypeId,
            boolean isRequestUpdate,
            String userPasswordRegistration,
            int mask
    ) {
        // Example: mask 24 (8|16) sends ComplaintNo as "" and HashParams as null, while every
        // later value passes through.
        String complaintNoValue = (mask & 8) != 0 ? "" : complaintNo;
        HashMap hashParamsValue = (mask & 16) != 0 ? null : hashParams;
        int roadOrTransportValue = (mask & 32) != 0 ? 0 : roadOrTransport;
        int selectedNocModeValue = (mask & 64) != 0 ? 0 : selectedNocMode;
        int selectedServiceTypeIdValue = (mask & 128) != 0 ? 0 : selectedServiceTypeId;
        boolean isRequestUpdateValue = (mask & 256) != 0 ? false : isRequestUpdate;
        String userPasswordRegistrationValue = (mask & 512) != 0 ? "" : userPasswordRegistration;

        // EnterOtpActivity reads these nine keys. The HashMap goes as a single extra value.
        AnkoInternals.internalStartActivity(act, EnterOtpActivity.class, new Pair[]{
                new Pair<>("EmailOrPhone", strEmailOrPhoneInput),
                new Pair<>("ShowThankYou", showThankYou),
                new Pair<>("ComplaintNo", complaintNoValue),
                new Pair<>("HashParams", hashParamsValue),
                new Pair<>("RoadOrTransport", roadOrTransportValue),
                new Pair<>("SelectedNocMode", selectedNocModeValue),
                new Pair<>("SelectedServiceTypeId", selectedServiceTypeIdValue),
                new Pair<>("IsRequestUpdate", isRequestUpdateValue),
                new Pair<>("UserPasswordRegistration", userPasswordRegistrationValue)
        });
    }

}
