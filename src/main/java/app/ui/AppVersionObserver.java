package app.ui;

import android.content.pm.PackageInfo;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.quasarex.view.DashboardActivity;

import org.json.JSONObject;

/**
 * The version check's missing caller: OSVersion's Result (UpdateAppTask puts it in the dashboard
 * view model's serviceJson) names the store's AndroidVersion; when it is newer than the installed
 * version the dashboard shows dialog_force_update, without its cancel button when IsForceUpdate.
 */
public final class AppVersionObserver implements Observer<JSONObject> {
    public final DashboardActivity activity;

    public AppVersionObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(JSONObject result) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            if (result != null && isNewer(result.optString("AndroidVersion", ""), info.versionName)) {
                DashboardActivity.showForceUpdateDialog(activity, result.optBoolean("IsForceUpdate", false));
            }
        } catch (Exception e) {
            Log.d("ExcVersionCheck", "" + e);
        }
    }

    /** Dotted versions compared part by part as numbers: "1.10" is newer than "1.9", "1.0.1" than "1.0". */
    public static boolean isNewer(String server, String installed) {
        String[] a = server.trim().split("\\.");
        String[] b = installed == null ? new String[0] : installed.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
