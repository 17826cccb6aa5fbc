/*
 * Shows the details of one permit. onCreate reads the permit id and mode from the arguments, and
 * onCreateView inflates the layout. onViewCreated binds the view model: it observes errorMessage
 * and permissionList, then, when the network is up, shows the loading shimmer and asks the view
 * model to fetch the list, passing the shared disposables. Without a network it observes
 * connectivity instead. hideShimmer stops the shimmer, and onDestroyView clears the disposables.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.ResourceIds;
import app.places.ConnectivityLiveData;
import app.viewmodel.PermitLicenseViewInfoViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.quasarex.R;

import kotlin.Pair;

public final class PermitInfoFragment extends Fragment {
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public String mode = "";
    public String permitId = "";
    public AppCompatActivity act;
    public View vi;
    public PermitLicenseViewInfoViewModel viewModel;

    public static final class PermitInfoNoOpClickListener implements View.OnClickListener {
        public static final PermitInfoNoOpClickListener INSTANCE = new PermitInfoNoOpClickListener();

        @Override
        public final void onClick(View view) {
        }
    }

    // Stops and hides the loading shimmer; view errors are ignored.
    public static final void hideShimmer(PermitInfoFragment fragment) {
        try {
            ((ShimmerFrameLayout) fragment.vi.findViewById(ResourceIds.shimmerLayout)).stopShimmer();
            View shimmer = (ShimmerFrameLayout) fragment.vi.findViewById(ResourceIds.shimmerLayout);
            shimmer.setVisibility(8);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other context type fails here with
        // ClassCastException. onViewCreated later reads act for the application context.
        this.act = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        String modeValue = "";
        String permission;
        // A missing arguments bundle or a missing "PermissionId" key leaves permitId as the empty
        // string; "Mode" falls back the same way, so neither field is ever null.
        if (arguments == null || (permission = arguments.getString("PermissionId")) == null) {
            permission = "";
        }

        this.permitId = permission;
        arguments = this.getArguments();
        if (arguments != null) {
            String modeArgument = arguments.getString("Mode");
            if (modeArgument != null) {
                modeValue = modeArgument;
            }
        }

        this.mode = modeValue;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.vi = inflater.inflate(R.layout.fragment_permit_license_view_info, container, false);
        // A click listener makes the root view clickable, so taps on its empty areas are consumed
        // here rather than reaching views behind the fragment.
        vi.setOnClickListener(PermitInfoNoOpClickListener.INSTANCE);
        return vi;
    }

    @Override
    public void onDestroyView() {
        // clear disposes every subscription in the composite, which onViewCreated hands to the
        // view model for the fetch, yet keeps it usable for a recreated view.
        this.disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        this.viewModel = (PermitLicenseViewInfoViewModel) ViewModelProviders.of(this).get(PermitLicenseViewInfoViewModel.class);
        this.viewModel.errorMessage.observe(this.getViewLifecycleOwner(), new NonEmptyMessageObserver<>(this));
        // This list is observed with the view lifecycle as owner, like errorMessage. Its updates
        // arrive only while the fragment has a view.
        this.viewModel.permissionList.observe(this.getViewLifecycleOwner(), new DriverInfoObserver4<>(this));
        if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
            try {
                View shimmer = (ShimmerFrameLayout) this.vi.findViewById(ResourceIds.shimmerLayout);
                shimmer.setVisibility(0);
                ((ShimmerFrameLayout) this.vi.findViewById(ResourceIds.shimmerLayout)).startShimmer();
            } catch (Exception e) {
            }

            Activity activity = this.act;
            Context applicationContext = activity.getApplicationContext();
            // The request sends the value read from "PermissionId" under the key "PermitID",
            // alongside "Mode".
            Pair[] params = new Pair[]{new Pair<>("Mode", this.mode), new Pair<>("PermitID", this.permitId)};
            this.viewModel.fetchPermissionList(this.disposables, applicationContext, d4.v.w.k1(params));
        } else {
            // Connectivity is observed with the fragment itself as owner, not the view lifecycle,
            // so this observer stays registered after the view is destroyed until the fragment is
            // destroyed.
            ConnectivityLiveData.INSTANCE.observe(this, new DriverInfoObserver3<>(this));
        }
    }
}
