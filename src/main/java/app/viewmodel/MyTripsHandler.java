/*
 * Converts a successful job-summary reply into a fresh list of JobModel objects, one per element
 * of its jobs array, and posts that list to myTripsLiveData. Each element gets a new blank model,
 * so fields whose keys are missing keep the constructor's null or false values. A non-success
 * result, a missing jobs array, or any exception while reading an element posts an error message
 * instead, and no list is published.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.model.JobModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import p3.y.c.j;

public final class MyTripsHandler<T, R> implements io.reactivex.functions.Function<T, R> {
    public final FetchMyTrips parent;
    public final String tag;

    public MyTripsHandler(FetchMyTrips fetchMyTrips, String tag) {
        this.parent = fetchMyTrips;
        this.tag = tag;
    }

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        j.g(json, "json");
        try {
            Log.d("RxResp-" + this.tag, "" + json);
            if (ApiClient.INSTANCE.isSuccessResult(this.tag, json)) {
                ArrayList<JobModel> jobs = new ArrayList<>();
                // getJSONArray throws when jobs is absent or not an array; the catch below then
                // reports an error.
                JSONArray jsonArray = json.getJSONArray("jobs");
                // An empty array posts an empty list, which differs from posting nothing.
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonJob = jsonArray.getJSONObject(i);
                    // A new model per element; nothing is merged with the job held in
                    // jobModelLiveData.
                    JobModel jobModel = new JobModel(null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null);
                    if (jsonJob.has("jobNo")) {
                        // The job number is stored as returned, without normalizeString.
                        jobModel.setJobNo(jsonJob.getString("jobNo"));
                    }
                    if (jsonJob.has("fare")) {
                        String fare = jsonJob.optString("fare", "");
                        j.c(fare, "jsonJob.optString(\"fare\", \"\")");
                        jobModel.setJobFare(ApiClient.INSTANCE.normalizeString(fare));
                    }
                    if (jsonJob.has("pickupTime")) {
                        String pickupTime = jsonJob.getString("pickupTime");
                        j.c(pickupTime, "jsonJob.getString(\"pickupTime\")");
                        // Same conversion as for job details: parsed and formatted in the default
                        // time zone. For example, 09:30:00 gives 09:30 AM for the time part, and a
                        // parse failure empties only that part.
                        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                        String jobDate;
                        try {
                            Date date = serverFormat.parse(pickupTime);
                            jobDate = new SimpleDateFormat("EEEE, dd MMMM yyyy hh:mm a", Locale.ENGLISH).format(date);
                        } catch (ParseException e) {
                            Log.v("DateParse", "" + e);
                            jobDate = "";
                        }
                        jobModel.setJobDate(jobDate);
                        String pickupTimeValue = jsonJob.getString("pickupTime");
                        j.c(pickupTimeValue, "jsonJob.getString(\"pickupTime\")");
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
                    if (jsonJob.has("jobStatus")) {
                        String jobStatus = jsonJob.getString("jobStatus");
                        j.c(jobStatus, "jsonJob.getString(\"jobStatus\")");
                        jobModel.setJobStatus(ApiClient.INSTANCE.normalizeString(jobStatus));
                    }
                    if (jsonJob.has("rating")) {
                        String rating = jsonJob.getString("rating");
                        j.c(rating, "jsonJob.getString(\"rating\")");
                        jobModel.setJobRating(ApiClient.INSTANCE.normalizeString(rating));
                    }
                    if (jsonJob.has("pickupLoc")) {
                        String pickupLoc = jsonJob.optString("pickupLoc", "");
                        j.c(pickupLoc, "jsonJob.optString(\"pickupLoc\", \"\")");
                        jobModel.setSourceLocation(ApiClient.INSTANCE.normalizeString(pickupLoc));
                    }
                    if (jsonJob.has("dropoffLoc")) {
                        String dropoffLoc = jsonJob.optString("dropoffLoc", "");
                        j.c(dropoffLoc, "jsonJob.optString(\"dropoffLoc\", \"\")");
                        jobModel.setDestinationLocation(ApiClient.INSTANCE.normalizeString(dropoffLoc));
                    }
                    if (jsonJob.has("companyName")) {
                        String companyName = jsonJob.getString("companyName");
                        j.c(companyName, "jsonJob.getString(\"companyName\")");
                        jobModel.setJobVehicleCompany(ApiClient.INSTANCE.normalizeString(companyName));
                    }
                    jobs.add(jobModel);
                }
                // Posted once after the loop, so observers never see a partly built list.
                this.parent.viewModel.myTripsLiveData.postValue(jobs);
            } else {
                this.parent.viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getErrorMessage(this.parent.context, json, false));
            }
        } catch (Exception e) {
            // One bad element aborts the whole list, since the exception escapes the loop.
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(this.tag).toString());
            this.parent.viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getErrorMessage(this.parent.context, json, false));
        }
        return json;
    }
}
