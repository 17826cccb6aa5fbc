package app.places;

import com.quasarex.model.PermitLicenseNavigationDecidingModel;

/** Static in-memory flags; nothing here is persisted. */
public final class AppSession {

    public static final AppSession instance = new AppSession();

    public static boolean sessionActive;
    public static boolean pendingSelect;
    public static int attemptCount;
    public static int retryLimit = 6;
    public static String lastQuery = "";
    public static boolean searchOpen;
    public static boolean locationSet;
    public static boolean permissionAsked;
    public static boolean resultShown;
    public static int pageIndex;
    public static int journeyMode;


    public static PermitLicenseNavigationDecidingModel permitModel =
            new PermitLicenseNavigationDecidingModel();

    public static boolean dialogShowing;

    public static boolean navigationLocked;

    public static boolean backPressed;

    /** The Mode sent with the live bus-location request (JourneyPlannerBusTrackingActivity); 0 unless set. */
    public int hashMapJson;

    /**
     * Restores most fields to their starting values. retryLimit, journeyMode, dialogShowing,
     * navigationLocked and backPressed keep their current values.
     */
    public final void reset() {
        sessionActive = false;
        pendingSelect = false;
        attemptCount = 0;
        lastQuery = "";
        searchOpen = false;
        locationSet = false;
        permissionAsked = false;
        resultShown = false;
        pageIndex = 0;
        // Builds a fresh model with the same arguments as the initializer. Holders of the old
        // instance do not see the change.
        permitModel = new PermitLicenseNavigationDecidingModel();
    }
}
