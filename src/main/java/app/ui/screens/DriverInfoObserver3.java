/*
 * LiveData observer on a Boolean that, when the value is true, asks the PermitInfoFragment's view
 * model to fetch the permission list for the rvDriverInfo list. The request carries the fragment's
 * mode and permitId as "Mode" and "PermitID" pairs. It also passes the fragment's
 * CompositeDisposable and the activity's application context.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.mlsdev.animatedrv.AnimatedRecyclerView;

import app.ResourceIds;
import app.viewmodel.PermitLicenseViewInfoViewModel;
import kotlin.Pair;

public final class DriverInfoObserver3<T> implements Observer {
    public final PermitInfoFragment owner;

    @Override
    public void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        // A null value counts as false, so only an explicit true reaches the adapter check.
        if (bool != null ? bool.booleanValue() : false) {
            View view = owner.vi;
            AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) view.findViewById(ResourceIds.rvDriverInfo);
            // driver info is requested only once, while the list has no adapter yet
            if (animatedRecyclerView.getAdapter() == null) {
                PermitInfoFragment permitInfoFragment = owner;
                PermitLicenseViewInfoViewModel viewModel = permitInfoFragment.viewModel;
                io.reactivex.disposables.CompositeDisposable disposables = permitInfoFragment.disposables;
                Activity activity = permitInfoFragment.act;
                Context applicationContext = activity.getApplicationContext();
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>("Mode", owner.mode);
                pairs[1] = new Pair<>("PermitID", owner.permitId);
                // The two pairs go through d4.v.w.k1 before reaching fetchPermissionList. The
                // disposables handed over are the fragment's own set.
                viewModel.fetchPermissionList(disposables, applicationContext, d4.v.w.k1(pairs));
            }
        }
    }

    public DriverInfoObserver3(PermitInfoFragment permitInfoFragment) {
        this.owner = permitInfoFragment;
    }
}
