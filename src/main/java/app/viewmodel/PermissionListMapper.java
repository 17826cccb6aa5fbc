/*
 * Maps a permission-list reply. On a passing status check it parses the items, rewrites each
 * created date into display form and posts the list to permissionList; otherwise it posts the
 * reply's status description to errorMessage. It reaches the view model and context through the
 * given routine and returns the reply unchanged for PermissionListObserver.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.model.PermissionListModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

@SuppressWarnings("ClassEscapesDefinedScope")
public final class PermissionListMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final PermissionListFetchRoutine routine;
    public final String tag;

    public PermissionListMapper(PermissionListFetchRoutine routine, String tag) {
        this.routine = routine;
        this.tag = tag;
    }

    @Override
    public Object apply(Object object) {
        final JSONObject json = (JSONObject) object;
        p3.y.c.j.g(json, "json");
        try {
            Log.d("Rx-Resp-" + tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                final ArrayList<PermissionListModel> list = ModelParser.instance.parseList(json, PermissionListModel.class);
                for (PermissionListModel item : list) {
                    String dateISO = item.getCreatedDate();
                    // A missing date becomes the empty string, which fails to parse and is stored
                    // back as empty.
                    if (dateISO == null) dateISO = "";

                    p3.y.c.j.g(dateISO, "date");
                    // parse reads only a leading match, so any text after the seconds, such as
                    // fractional seconds, is ignored.
                    SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    String dateString;
                    try {
                        Date da = isoFormat.parse(dateISO);
                        // Output pattern: short weekday, day, short month name, year and 12-hour
                        // time with AM/PM, in English.
                        isoFormat = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a", Locale.ENGLISH);
                        dateString = isoFormat.format(da);
                        p3.y.c.j.c(dateString, "sdf.format(da)");
                    } catch (ParseException e) {
                        Log.v("DateParse", "" + e);
                        // An unparseable date is stored as empty and the loop moves on.
                        dateString = "";
                    }
                    item.setCreatedDate(dateString);
                }
                // Items are changed in place; the list is posted only after every item is
                // rewritten.
                routine.viewModel.permissionList.postValue(list);
            } else {
                routine.viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(routine.context, json));
            }
        } catch (Exception ex) {
            // Exceptions are logged and the general message goes to errorMessage; permissionList keeps
            // its earlier value.
            UiHelper.logDebugException("", ex, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
            routine.viewModel.errorMessage.postValue(app.places.LocaleUtils.INSTANCE.getStringForDeviceLocale(routine.context, com.quasarex.R.string.err_general_msg));
        }
        return (R) json;
    }
}
