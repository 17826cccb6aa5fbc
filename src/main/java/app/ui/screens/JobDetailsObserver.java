/*
 * Fills a trip detail screen from each JobModel emitted to it, then starts follow-up requests.
 * Each text view is looked up on the host's root view and given the matching field, with null
 * strings shown as empty and the two addresses trimmed. The first emission also requests
 * directions between the pickup and drop-off addresses, guarded by the host's routeRequested flag.
 * Any emission that has a vehicle number asks the host's TaxiBookingViewModel for driver info. The
 * job is then stored on the host and its rating visibility updated, after the views have been
 * filled.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.places.PlacesApi;
import app.viewmodel.TaxiBookingViewModel;
import com.quasarex.R;
import com.quasarex.model.JobModel;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

import kotlin.text.StringsKt;
import p3.y.c.j;

public final class JobDetailsObserver<T>
        implements Observer<JobModel> {
    public final TripDetailFragment host;

    public JobDetailsObserver(TripDetailFragment tripDetailFragment) {
        this.host = tripDetailFragment;
    }

    @Override
    public final void onChanged(JobModel jobModel) {
        // A null model is ignored, leaving the views, the stored job and both requests as they
        // were.
        if (jobModel != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(jobModel);
            Log.d("JobModel", stringBuilder.toString());
            MyTextViewBold myTextViewBold = (MyTextViewBold) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.txtDriverName);
            j.c(myTextViewBold, "vi.txtDriverName");
            String driverName = jobModel.getDriverName();
            // Each nullable string below falls back to "", so the view is always given a non-null
            // text.
            myTextViewBold.setText(driverName != null ? driverName : "");
            MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.txtSourceAddress);
            j.c(myTextViewRegular2, "vi.txtSourceAddress");
            String stringValue = jobModel.getSourceLocation();
            if (stringValue != null) {
                // Trimmed only for display. The directions request below uses the untrimmed value,
                // so "  Airport " shows as "Airport" but is sent with its spaces.
                stringValue = StringsKt.trim(stringValue).toString();
            }
            if (stringValue == null) {
                stringValue = "";
            }
            myTextViewRegular2.setText(stringValue);
            MyTextViewRegular myTextViewRegular3 = (MyTextViewRegular) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.txtDestinationAddress);
            j.c(myTextViewRegular3, "vi.txtDestinationAddress");
            String stringValue2 = jobModel.getDestinationLocation();
            if (stringValue2 != null) {
                stringValue2 = StringsKt.trim(stringValue2).toString();
            }
            if (stringValue2 == null) {
                stringValue2 = "";
            }
            myTextViewRegular3.setText(stringValue2);
            Context localeContext = TripDetailFragment.getActivityOf(this.host).getApplicationContext();
            j.c(localeContext, "act.applicationContext");
            String paidAmount = LocaleUtils.INSTANCE.getStringForDeviceLocale(localeContext, R.string.paid_amount_colon);
            MyTextViewRegular myTextViewRegular4 = (MyTextViewRegular) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.txtBookingAmount);
            j.c(myTextViewRegular4, "vi.txtBookingAmount");
            // The fare is appended after the paid_amount_colon string and a fixed " AED ", using
            // the fare's default string form.
            myTextViewRegular4.setText(paidAmount + " AED " + jobModel.getJobFare());
            MyTextViewRegular myTextViewRegular5 = (MyTextViewRegular) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.txtBookingDate);
            j.c(myTextViewRegular5, "vi.txtBookingDate");
            String jobDate = jobModel.getJobDate();
            myTextViewRegular5.setText(jobDate != null ? jobDate : "");
            MyTextViewRegular myTextViewRegular6 = (MyTextViewRegular) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.txtSourceTime);
            j.c(myTextViewRegular6, "vi.txtSourceTime");
            String pickupTime = jobModel.getPickupTime();
            myTextViewRegular6.setText(pickupTime != null ? pickupTime : "");
            MyTextViewRegular myTextViewRegular7 = (MyTextViewRegular) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.txtDestinationTime);
            j.c(myTextViewRegular7, "vi.txtDestinationTime");
            String dropTime = jobModel.getDropTime();
            myTextViewRegular7.setText(dropTime != null ? dropTime : "");
            MyTextViewRegular myTextViewRegular8 = (MyTextViewRegular) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.txtVehicleNumber);
            j.c(myTextViewRegular8, "vi.txtVehicleNumber");
            String jobVehicleNo = jobModel.getJobVehicleNo();
            myTextViewRegular8.setText(jobVehicleNo != null ? jobVehicleNo : "");
            MyTextViewRegular myTextViewRegular9 = (MyTextViewRegular) TripDetailFragment.getRootViewOf(this.host).findViewById(ResourceIds.txtVehicleName);
            j.c(myTextViewRegular9, "vi.txtVehicleName");
            String jobVehicleCompany = jobModel.getJobVehicleCompany();
            myTextViewRegular9.setText(jobVehicleCompany != null ? jobVehicleCompany : "");
            // The route between pickup and drop-off is requested only once
            if (!this.host.routeRequested) {
                this.host.routeRequested = true;
                String originAddress = jobModel.getSourceLocation();
                if (originAddress == null) {
                    originAddress = "";
                }
                String destinationAddress = jobModel.getDestinationLocation();
                if (destinationAddress == null) {
                    destinationAddress = "";
                }
                Activity act = this.host.activity;
                // A null activity makes this throw a NullPointerException after routeRequested was
                // already set to true, so directions are not retried on the next emission.
                if (act == null) {
                    j.m("act");
                    throw null;
                }
                Context routeContext = act.getApplicationContext();
                j.c(routeContext, "act.applicationContext");
                // The request runs with the host's disposables and reports to a
                // RouteDistanceCallback given the host and both addresses.
                PlacesApi.INSTANCE.getDirections(routeContext, this.host.disposables, originAddress, destinationAddress, new RouteDistanceCallback(this.host, originAddress, destinationAddress), NoOpAction2.INSTANCE);
            }
            // Unlike the one-time directions request, this runs on every non-null emission that
            // has a vehicle number, and the number is trimmed before it is sent.
            if (jobModel.getJobVehicleNo() != null) {
                TaxiBookingViewModel vm = TripDetailFragment.getTripViewModelOf(this.host);
                io.reactivex.disposables.CompositeDisposable apiRequest = this.host.disposables;
                Context applicationContext = TripDetailFragment.getActivityOf(this.host).getApplicationContext();
                j.c(applicationContext, "act.applicationContext");
                String jobVehicleNo2 = jobModel.getJobVehicleNo();
                if (jobVehicleNo2 != null) {
                    String stringValue3 = StringsKt.trim(jobVehicleNo2).toString();
                    if (stringValue3 != null) {
                        jobVehicleNo2 = stringValue3;
                    }
                } else {
                    jobVehicleNo2 = "";
                }
                vm.fetchDriverInfo(apiRequest, applicationContext, jobVehicleNo2);
            }
            // Stored only after the views are filled and the requests started, right before the
            // rating visibility is recomputed.
            this.host.job = jobModel;
            TripDetailFragment.updateRatingVisibility(this.host);
        }
    }
}
