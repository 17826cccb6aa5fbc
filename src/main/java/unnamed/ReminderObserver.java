/*
 * Reacts to JSON results for a BusScheduleDetailFragment held in target, with type choosing the
 * step. Type 0 parses reminders with Gson and replaces the contents of the fragment's
 * scheduleReminders. Type 1 closes the progress dialog and shows a localized success message or
 * the server's status description, depending on the status check. Type 2 closes the dialog and
 * shares Result.ShareLink as plain text. The whole switch is wrapped so that checked JSON
 * exceptions leave onChanged unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.ui.screens.BusScheduleDetailFragment;

import com.google.gson.Gson;
import com.quasarex.R;
import com.quasarex.model.BusScheduleReminders;

import org.json.JSONObject;

public final class ReminderObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final Object target;

    public ReminderObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            switch (this.type) {
                case 0:
                    JSONObject jSONObject2 = (JSONObject) obj;
                    // A null value leaves the current reminders untouched.
                    if (jSONObject2 != null) {
                        BusScheduleReminders reminders = new Gson().fromJson(jSONObject2.toString(), BusScheduleReminders.class);
                        ((BusScheduleDetailFragment) this.target).scheduleReminders.clear();
                        ((BusScheduleDetailFragment) this.target).scheduleReminders.addAll(reminders.getResult());
                    }
                    return;
                case 1:
                    JSONObject jSONObject3 = (JSONObject) obj;
                    try {
                        Dialog dialog2 = ProgressDialogs.progressDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception unused2) {
                        ProgressDialogs.progressDialog = null;
                    }
                    // The dialog is closed even when the value is null, but then no message is
                    // shown.
                    if (jSONObject3 != null) {
                        // Parsing the string form gives a new JSONObject, separate from the
                        // observed one; a parse failure throws JSONException.
                        JSONObject result = new JSONObject(jSONObject3.toString());
                        // The fragment's TAGLOG is passed along with the response to the status
                        // check.
                        if (ApiClient.INSTANCE.isStatusCode(((BusScheduleDetailFragment) this.target).TAGLOG, result)) {
                            MessageDialogs messageDialogs = MessageDialogs.instance;
                            Activity activity = BusScheduleDetailFragment.getActivity((BusScheduleDetailFragment) this.target);
                            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                            Context applicationContext = BusScheduleDetailFragment.getActivity((BusScheduleDetailFragment) this.target).getApplicationContext();
                            p3.y.c.j.c(applicationContext, "act.applicationContext");
                            messageDialogs.showSuccess(activity, localeUtils.getStringForDeviceLocale(applicationContext, R.string.reminder_created_success), null);
                        } else {
                            // On failure the server's description is shown as an error on the
                            // fragment's activity.
                            String description = ApiClient.INSTANCE.getStatusDescription(BusScheduleDetailFragment.getActivity((BusScheduleDetailFragment) this.target), result);
                            MessageDialogs.instance.showGeneralError(BusScheduleDetailFragment.getActivity((BusScheduleDetailFragment) this.target), description);
                        }
                    }
                    return;
                case 2:
                    JSONObject jSONObject4 = (JSONObject) obj;
                    try {
                        Dialog dialog3 = ProgressDialogs.progressDialog;
                        if (dialog3 != null) {
                            dialog3.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception unused3) {
                        ProgressDialogs.progressDialog = null;
                    }
                    if (jSONObject4 != null) {
                        // A missing "Result" object or "ShareLink" string throws JSONException,
                        // which the outer catch rethrows.
                        String shareLink = jSONObject4.getJSONObject("Result").getString("ShareLink");
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra("android.intent.extra.TEXT", shareLink);
                        // The Intent copy constructor gives a separate intent holding the same
                        // action, type and text.
                        Intent shareIntent = new Intent(sendIntent);
                        ((BusScheduleDetailFragment) this.target).startActivity(shareIntent);
                    }
                    return;
                default:
                    // Only types 0, 1 and 2 are handled; any other type raises
                    // NullPointerException.
                    throw null;
            }
        } catch (Throwable thrown) {
            // Every Throwable is rethrown unchanged; the throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is erased at run time, so the cast does nothing and the original exception keeps its
        // real type.
        throw (E) thrown;
    }
}
