/*
 * Turns a job-details or job-status reply into the shared JobModel. On a successful result it
 * takes the model already held by jobModelLiveData, or a blank one. It overwrites only the fields
 * whose keys appear in the JSON, reformats the pickup time, and posts the model back. Any other
 * result, or any exception, posts an error text to messageLiveData instead. The JSON is returned
 * unchanged so JobDetailsObserver receives it as the next item.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.model.JobModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import p3.y.c.j;

public final class JobDetailsHandler<T, R> implements io.reactivex.functions.Function<T, R> {
    /**
     * Gives access to the view model, job number, context and startFetchingVehicleLocation
     * captured by the launching task.
     */
    public final FetchJobDetails parent;
    public final String tag;

    public JobDetailsHandler(FetchJobDetails fetchJobDetails, String tag) {
        this.parent = fetchJobDetails;
        this.tag = tag;
    }

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        j.g(json, "json");
        try {
            Log.d("RxResp-" + this.tag, "" + json);
            if (ApiClient.INSTANCE.isSuccessResult(this.tag, json)) {
                // Reuses the instance LiveData currently holds, so keys absent from this reply
                // keep that instance's earlier values. For example, a status-only reply keeps the
                // driver name from an earlier details reply.
                JobModel jobModel = this.parent.viewModel.jobModelLiveData.getValue();
                if (jobModel == null) {
                    jobModel = new JobModel(null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null);
                }
                j.c(jobModel, "getJobModel().value ?: JobModel()");
                // The job number always comes from the request, not from the reply.
                jobModel.setJobNo(this.parent.jobNo);
                if (json.has("jobStatus")) {
                    String jobStatus = json.getString("jobStatus");
                    j.c(jobStatus, "json.getString(\"jobStatus\")");
                    jobModel.setJobStatus(ApiClient.INSTANCE.normalizeString(jobStatus));
                }
                if (json.has("rating")) {
                    String rating = json.getString("rating");
                    j.c(rating, "json.getString(\"rating\")");
                    jobModel.setJobRating(ApiClient.INSTANCE.normalizeString(rating));
                }
                if (json.has("driverId")) {
                    // driverId and driverMobile are stored as returned, without normalizeString.
                    jobModel.setDriverId(json.optString("driverId", ""));
                }
                if (json.has("driverName")) {
                    String driverName = json.getString("driverName");
                    j.c(driverName, "json.getString(\"driverName\")");
                    jobModel.setDriverName(ApiClient.INSTANCE.normalizeString(driverName));
                }
                if (json.has("driverMobile")) {
                    jobModel.setDriverMobile(json.optString("driverMobile", ""));
                }
                if (json.has("pickupLoc")) {
                    String pickupLoc = json.optString("pickupLoc", "");
                    j.c(pickupLoc, "json.optString(\"pickupLoc\", \"\")");
                    jobModel.setSourceLocation(ApiClient.INSTANCE.normalizeString(pickupLoc));
                }
                if (json.has("dropoffLoc")) {
                    String dropoffLoc = json.optString("dropoffLoc", "");
                    j.c(dropoffLoc, "json.optString(\"dropoffLoc\", \"\")");
                    jobModel.setDestinationLocation(ApiClient.INSTANCE.normalizeString(dropoffLoc));
                }
                if (json.has("taxiNo")) {
                    String taxiNo = json.getString("taxiNo");
                    j.c(taxiNo, "json.getString(\"taxiNo\")");
                    jobModel.setJobVehicleNo(ApiClient.INSTANCE.normalizeString(taxiNo));
                }
                if (json.has("companyName")) {
                    String companyName = json.getString("companyName");
                    j.c(companyName, "json.getString(\"companyName\")");
                    jobModel.setJobVehicleCompany(ApiClient.INSTANCE.normalizeString(companyName));
                }
                if (json.has("fare")) {
                    String fare = json.optString("fare", "");
                    j.c(fare, "json.optString(\"fare\", \"\")");
                    jobModel.setJobFare(ApiClient.INSTANCE.normalizeString(fare));
                }
                if (json.has("pickupTime")) {
                    String pickupTime = json.getString("pickupTime");
                    j.c(pickupTime, "json.getString(\"pickupTime\")");
                    // The server time is read as yyyy-MM-dd'T'HH:mm:ss in the device's default
                    // time zone and formatted in that same zone, so the wall-clock time is kept.
                    // parse also ignores any text after the seconds.
                    SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    String jobDate;
                    try {
                        Date date = serverFormat.parse(pickupTime);
                        // The long form spells out the weekday, day, month and year, plus a
                        // 12-hour time with AM/PM.
                        jobDate = new SimpleDateFormat("EEEE, dd MMMM yyyy hh:mm a", Locale.ENGLISH).format(date);
                    } catch (ParseException e) {
                        Log.v("DateParse", "" + e);
                        jobDate = "";
                    }
                    jobModel.setJobDate(jobDate);
                    // The same string is read and parsed again to produce only the time part; for
                    // example, 14:05:00 becomes 02:05 PM.
                    String pickupTimeValue = json.getString("pickupTime");
                    j.c(pickupTimeValue, "json.getString(\"pickupTime\")");
                    SimpleDateFormat timeServerFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    String time;
                    try {
                        Date date = timeServerFormat.parse(pickupTimeValue);
                        time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date);
                    } catch (ParseException e) {
                        Log.v("DateParse", "" + e);
                        time = "";
                    }
                    jobModel.setPickupTime(time);
                }
                // Written on every successful reply, replacing the value from any earlier call.
                jobModel.setStartFetchingVehicleLocation(this.parent.startFetchingVehicleLocation);
                // Cleared on each update, so any arrival estimate held on the shared model is
                // dropped.
                jobModel.setArrivalTimeMin("");
                this.parent.viewModel.jobModelLiveData.postValue(jobModel);
            } else {
                // A non-success result leaves jobModelLiveData untouched and only publishes an
                // error text.
                this.parent.viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getErrorMessage(this.parent.context, json, false));
            }
        } catch (Exception e) {
            // Covers JSON type errors and anything thrown by the setters. Fields already written
            // to the shared model before the failure stay written, but the model is not posted.
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(this.tag).toString());
            this.parent.viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getErrorMessage(this.parent.context, json, false));
        }
        return json;
    }
}
