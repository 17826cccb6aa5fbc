/*
 * Builds and runs a form for adding a vehicle: it inflates the layout, labels the fields, gets a
 * VehicleViewModel, starts two background fetches and observes the lists they publish. Each
 * tappable field feeds a click stream, throttled and held in one CompositeDisposable, into
 * VehicleFormClickHandler with a numeric code, or into PermissionRequester for the attachment row.
 * Picker fields open showSelectionDialog, which turns the LiveData list chosen by its type into
 * trimmed strings for MobileCodeAdapter2. A document chosen under request code 101 comes back
 * through onActivityResult into FileReceivedCallback, which fills attachedFile. onAttach must run
 * before onCreateView, because nearly every step there uses the activity field.
 */
package app.ui.screens;

import unnamed.VehicleFormClickHandler;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.PlateCategoryModel;
import com.quasarex.model.PlateCodeModel;
import com.quasarex.model.PlateIssuePlaceModel;
import com.quasarex.model.TrafficModel;
import com.quasarex.model.VehicleCategoryModel;
import com.quasarex.model.VehicleMakerModel;
import com.quasarex.model.VehiclePermitLicenseModel;
import com.quasarex.model.VehicleTypePermitLicenseModel;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyEditTextRegular;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import app.places.ImagePicker;
import app.places.LocaleUtils;
import app.ui.adapter.MobileCodeAdapter2;
import app.ui.util.UiHelper;
import app.viewmodel.FetchVehicleInfoCoroutine;
import app.viewmodel.TrafficFetchTask;
import app.viewmodel.VehicleViewModel;

/**
 * Selection state is kept in public fields, and the fragment passes itself to every click handler,
 * listener and observer it builds, so those objects all work on this one instance.
 */
public final class AddVehicleFragment extends Fragment {
    /**
     * Holds every click subscription made in onCreateView and is also handed to both fetch tasks.
     * onDestroyView calls clear rather than dispose, so the container stays usable and a recreated
     * view can add new subscriptions to it.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set in onAttach and null before it; used as the Context for dialogs, the label helper calls
     * and the view model fetch contexts.
     */
    public androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Root of the inflated form, assigned in onCreateView; FileReceivedCallback finds its views
     * through it, so the callback needs the view to still exist.
     */
    public View vi;
    public VehicleViewModel viewModel;
    /**
     * A null value means no traffic number has been picked; isTrafficNotSelected and
     * isTrafficMissing test exactly this.
     */
    public TrafficModel traffic;
    /**
     * The picked entry for each of the other selection lists; nothing in this file assigns these,
     * so they stay null until code holding the fragment sets them.
     */
    public PlateIssuePlaceModel plateIssuePlace;
    public PlateCodeModel plateCode;
    public PlateCategoryModel plateCategory;
    public VehicleMakerModel vehicleMaker;
    public VehicleTypePermitLicenseModel vehicleTypeLicense;
    public VehiclePermitLicenseModel vehiclePermitLicense;
    public VehicleCategoryModel vehicleCategory;
    public String selectedText = "";
    /**
     * The CompanyId argument, or "" when there are no arguments or no such key; it is the only
     * entry in the traffic fetch parameters.
     */
    public String companyId = "";
    /**
     * Null until the picker returns a file; FileReceivedCallback sets it at the same moment the
     * path text and delete icon are shown.
     */
    public File attachedFile;

    /**
     * The static accessors return the raw fields with no checks, so they give null if called
     * before onAttach or onCreateView.
     */
    public static androidx.appcompat.app.AppCompatActivity getAct(AddVehicleFragment fragment) {
        return fragment.activity;
    }

    public static View getRootView(AddVehicleFragment fragment) {
        return fragment.vi;
    }

    public static VehicleViewModel getViewModel(AddVehicleFragment fragment) {
        return fragment.viewModel;
    }

    /** The host activity, for the form's click handler (VehicleFormClickHandler reads fragment.act). */
    public androidx.appcompat.app.AppCompatActivity getAct() {
        return activity;
    }

    /**
     * Gives the same result as getRootView; activityOf below likewise matches getAct.
     */
    public static View rootViewOf(AddVehicleFragment fragment) {
        return fragment.vi;
    }

    public static androidx.appcompat.app.AppCompatActivity activityOf(AddVehicleFragment fragment) {
        return fragment.activity;
    }

    /** The click handler's form of showSelectionDialog. */
    public void showSelectionDialog(TextView targetView, String title, int type) {
        // Instance form that delegates to the static method with this fragment as the first
        // argument.
        showSelectionDialog(this, targetView, title, type);
    }

    /** True while no traffic number is picked; the plate lists depend on it. */
    public boolean isTrafficMissing() {
        return isTrafficNotSelected(this);
    }

    /**
     * Only a null check, so a TrafficModel with empty fields still counts as selected.
     */
    public static boolean isTrafficNotSelected(AddVehicleFragment fragment) {
        return fragment.traffic == null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The hosting activity must be a androidx.appcompat.app.AppCompatActivity; any other host makes this cast throw during
        // attach.
        activity = (androidx.appcompat.app.AppCompatActivity) context;
    }

    /**
     * Steps run in a fixed order: inflate, label, set text direction, read arguments, get the view
     * model, start the fetches and observers, then subscribe the clicks. Observers use the view
     * lifecycle owner, so they stop when this view is destroyed even if the fragment lives on.
     */
    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.vi = inflater.inflate(R.layout.fragment_permit_license_add_new_vehicle, container, false);
        // Any click listener makes the root clickable, so taps on empty parts of the form are
        // consumed by the root instead of reaching views behind it.
        vi.setOnClickListener(NoOpClickListener.INSTANCE);

        ((MyEditTextRegular) vi.findViewById(ResourceIds.etChasisNumber)).setFilters(d4.v.w.x0(20));
        ((MyEditTextRegular) vi.findViewById(ResourceIds.etEngineNumber)).setFilters(d4.v.w.x0(20));

        // Every label call takes the activity, a view and a string resource. R2 is used for most
        // field labels, Q2 for the chassis, engine, attach notice, allowed-documents and max-size
        // texts, and P2 for the two buttons, so a new label should use the same helper as its
        // neighbours.
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderVehiclePlatNo),
                R.string.vehicle_plate_no
        );
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderTrafficNumber),
                R.string.traffic_number
        );
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderPlateIssuePlace),
                R.string.plate_issue_place
        );
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderPlateCode),
                R.string.fine_enquiry_plate_code
        );
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderPlateCategory),
                R.string.plate_category
        );
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderVehicleMake),
                R.string.vehicle_make
        );
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderVehicleType),
                R.string.vehicle_type
        );
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderVehicleModel),
                R.string.vehicle_model
        );
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderVehicleCategory),
                R.string.vehicle_category
        );
        d4.v.w.Q2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderChasisNumber),
                R.string.chasis_number
        );
        d4.v.w.Q2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderEngineNumber),
                R.string.engine_number
        );
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderNoOfSeats),
                R.string.no_seats_passengers
        );
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderVehicleExpiryDate),
                R.string.vehicle_expiry_date
        );
        d4.v.w.Q2(
                this.activity,
                (MyTextViewBold) vi.findViewById(ResourceIds.txtPlaceholderKindlyAttach),
                R.string.msg_kindly_attach_vehicle_registration
        );
        d4.v.w.R2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtPlaceholderVehicleRegDoc),
                R.string.vehicle_reg_doc
        );
        d4.v.w.Q2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtDocumentsAllowed),
                R.string.document_allowed
        );
        d4.v.w.Q2(
                this.activity,
                (MyTextViewRegular) vi.findViewById(ResourceIds.txtMaxSize),
                R.string.max_size
        );
        d4.v.w.P2(
                this.activity,
                (MyButtonRegular) vi.findViewById(ResourceIds.btnSave),
                R.string.save
        );
        d4.v.w.P2(
                this.activity,
                (MyButtonRegular) vi.findViewById(ResourceIds.btnCancel),
                R.string.cancel
        );

        // Input fields take their text direction from the content when the locale requires it
        if (LocaleUtils.INSTANCE.isArabicLocale()) {
            ((MyEditTextRegular) vi.findViewById(ResourceIds.etVehiclePlateNo)).setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
            ((MyEditTextRegular) vi.findViewById(ResourceIds.etChasisNumber)).setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
            ((MyEditTextRegular) vi.findViewById(ResourceIds.etEngineNumber)).setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
            ((MyEditTextRegular) vi.findViewById(ResourceIds.etNoOfSeats)).setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        }

        // Reads CompanyId from the arguments; with no arguments, or with the key absent, companyId
        // becomes "" and that empty value is still sent.
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("CompanyId") : null;
        companyId = string != null ? string : "";

        // The view model is scoped to this fragment and survives a configuration change, but both
        // fetches below start again on every onCreateView.
        viewModel = (VehicleViewModel) androidx.lifecycle.ViewModelProviders.of(this).get(VehicleViewModel.class);
        // The traffic list drives the type 1 selection dialog; ArrayTrafficLogObserver is a single
        // shared instance.
        viewModel.trafficLiveData.observe(
                getViewLifecycleOwner(),
                ArrayTrafficLogObserver.instance
        );
        // The task gets the application context, which outlives the activity, together with the
        // shared disposables container.
        Context trafficContext = this.activity.getApplicationContext();
        // The parameter map holds a single pair, CompanyId to companyId.
        HashMap trafficParams = d4.v.w.k1(new kotlin.Pair[]{new kotlin.Pair<String, String>("CompanyId", companyId)});
        // The scope passed here is viewModelScope, which is cancelled when the ViewModel is
        // cleared; this fetch is given the IO dispatcher.
        p3.a.a.a.g1.l.w0.i0(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                kotlinx.coroutines.Dispatchers.getIO(),
                null,
                new TrafficFetchTask(viewModel, trafficParams, trafficContext, this.disposables, null),
                2,
                null
        );
        // These four lists back selection dialog types 2 to 5, and each one is observed through a
        // shared singleton observer.
        viewModel.plateIssuePlaceLiveData.observe(
                getViewLifecycleOwner(),
                PlateIssuePlacesObserver.INSTANCE
        );
        viewModel.plateCodeLiveData.observe(
                getViewLifecycleOwner(),
                PlateCodesObserver.INSTANCE
        );
        viewModel.plateCategoryLiveData.observe(
                getViewLifecycleOwner(),
                PlateCategoriesObserver.INSTANCE
        );
        viewModel.vehicleMakerLiveData.observe(
                getViewLifecycleOwner(),
                VehicleMakersObserver.INSTANCE
        );
        // The vehicle info fetch gets an empty parameter map and the Default dispatcher, unlike
        // the traffic fetch.
        Context vehicleInfoContext = this.activity.getApplicationContext();
        HashMap vehicleInfoParams = new HashMap<>();
        p3.a.a.a.g1.l.w0.i0(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                kotlinx.coroutines.Dispatchers.getDefault(),
                null,
                new FetchVehicleInfoCoroutine(viewModel, this.disposables, vehicleInfoContext, vehicleInfoParams, null),
                2,
                null
        );
        // The add-vehicle result observer is the only observer built with this fragment, so it can
        // act on the form.
        viewModel.addVehicleResultLiveData.observe(
                getViewLifecycleOwner(),
                new PermitLicenseMessageObserver<>(this)
        );

        // Clicks are throttled to one per 800 ms
        this.disposables.add(
                d4.v.w.y((MyButtonRegular) vi.findViewById(ResourceIds.btnCancel))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<MyButtonRegular>(4, this))
        );
        // The handler codes differ from the dialog type numbers: cancel 4, expiry date 5, delete
        // document 6, traffic 7, issue place 8, plate code 9, plate category 10, make 11, type 0,
        // model 1, category 2 and save 3. The traffic field is code 7 here but type 1 in
        // showSelectionDialog.
        this.disposables.add(
                d4.v.w.y((MyTextViewRegular) vi.findViewById(ResourceIds.txtVehicleExpiryDate))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<MyTextViewRegular>(5, this))
        );
        // Only the attachment row uses PermissionRequester instead of VehicleFormClickHandler.
        this.disposables.add(
                d4.v.w.y((MyTextViewRegular) vi.findViewById(ResourceIds.txtAttachmentPath))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new PermissionRequester(this))
        );
        this.disposables.add(
                d4.v.w.y((ImageView) vi.findViewById(ResourceIds.imgDeleteDoc))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<ImageView>(6, this))
        );
        this.disposables.add(
                d4.v.w.y((MyTextViewRegular) vi.findViewById(ResourceIds.txtTrafficNumber))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<MyTextViewRegular>(7, this))
        );
        this.disposables.add(
                d4.v.w.y((MyTextViewRegular) vi.findViewById(ResourceIds.txtPlateIssuePlace))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<MyTextViewRegular>(8, this))
        );
        this.disposables.add(
                d4.v.w.y((MyTextViewRegular) vi.findViewById(ResourceIds.txtPlateCode))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<MyTextViewRegular>(9, this))
        );
        this.disposables.add(
                d4.v.w.y((MyTextViewRegular) vi.findViewById(ResourceIds.txtPlateCategory))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<MyTextViewRegular>(10, this))
        );
        this.disposables.add(
                d4.v.w.y((MyTextViewRegular) vi.findViewById(ResourceIds.txtVehicleMake))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<MyTextViewRegular>(11, this))
        );
        this.disposables.add(
                d4.v.w.y((MyTextViewRegular) vi.findViewById(ResourceIds.txtVehicleType))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<MyTextViewRegular>(0, this))
        );
        this.disposables.add(
                d4.v.w.y((MyTextViewRegular) vi.findViewById(ResourceIds.txtVehicleModel))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<MyTextViewRegular>(1, this))
        );
        this.disposables.add(
                d4.v.w.y((MyTextViewRegular) vi.findViewById(ResourceIds.txtVehicleCategory))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<MyTextViewRegular>(2, this))
        );
        this.disposables.add(
                d4.v.w.y((MyButtonRegular) vi.findViewById(ResourceIds.btnSave))
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(new VehicleFormClickHandler<MyButtonRegular>(3, this))
        );

        // Returns the root inflated at the start of this method.
        View vi = this.vi;
        if (vi != null) {
            return vi;
        }

        return null;
    }

    @Override
    public void onDestroyView() {
        // Clears the subscriptions before the views go away, so the throttled click streams do not
        // outlive the views they watch.
        this.disposables.clear();
        super.onDestroyView();
    }

    /**
     * Whatever the result, a dialog tracked in MessageDialogs.currentDialog that is still showing
     * is dismissed first. Any exception from that step is swallowed, so the file handling below
     * always gets a chance to run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (MessageDialogs.currentDialog != null) {
                Dialog openDialog = MessageDialogs.currentDialog;

                if (openDialog.isShowing()) {
                    Dialog openDialog2 = MessageDialogs.currentDialog;

                    if (openDialog2 != null) {
                        openDialog2.dismiss();
                    }
                }
            }
        } catch (Exception ignore) {}

        // 101: result of the document picker
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // A cancelled pick, or any other request code, leaves attachedFile and the attachment
            // row unchanged.
            ImagePicker.INSTANCE.handlePickedFile(activity, data, new FileReceivedCallback());
        }
    }

    /**
     * A one-argument Kotlin function object, so super(1) passes its arity. It is an inner class
     * and writes the enclosing fragment's attachedFile and views directly.
     */
    private final class FileReceivedCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<File, kotlin.Unit> {
        FileReceivedCallback() {
            super(1);
        }

        @Override
        public kotlin.Unit invoke(File file) {
            File fileReceived = file;
            attachedFile = fileReceived;
            ((MyTextViewRegular) vi.findViewById(ResourceIds.txtAttachmentPath)).setText(kotlin.text.StringsKt.trim(fileReceived.getAbsolutePath()).toString());
            ((ImageView) vi.findViewById(ResourceIds.imgDeleteDoc)).setVisibility(View.VISIBLE);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Types 1 to 8 select traffic numbers, plate issue places, plate codes, plate categories,
     * vehicle makes, vehicle types, vehicle models and vehicle categories. Any other type leaves
     * the list empty and ends in the error message. The two clearer objects are built on every
     * call and passed to the selection listener.
     */
    public static void showSelectionDialog(AddVehicleFragment fragment, TextView targetView, String title, int type) {
        PlateFieldsClearer fieldsClearer = new PlateFieldsClearer(fragment);
        ClearVehicleTypeAction vehicleTypeCallback = new ClearVehicleTypeAction(fragment);
        Dialog dialog = new Dialog(fragment.activity);

        Window window = dialog.getWindow();
        // requestFeature has to come before the dialog gets its content, so it precedes
        // applyDialogStyle, which is given the layout id.
        window.requestFeature(1);
        window = dialog.getWindow();
        UiHelper.applyDialogStyle(0, window, dialog, R.layout.dialog_selection_list);

        // Views are looked up on the dialog, which works only after applyDialogStyle has given it
        // the selection layout.
        TextView header = (MyTextViewBold) dialog.findViewById(ResourceIds.txtMobileCodeHeader);
        header.setText(title);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(ResourceIds.rvMobileCodes);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity));

        ArrayList<String> codesList = new ArrayList<>();

        // Collect the trimmed display text of the list chosen by type
        String temporaryString;
        // A null display string becomes "", so positions in codesList stay aligned with the model
        // list. For example, [" A1 ", null] becomes ["A1", ""], and tapping row 1 still refers to
        // the second model.
        switch (type) {
            case 1: {
                // getValue is null until the fetch has posted a value, and that case leaves
                // codesList empty.
                List<TrafficModel> trafficList = (List<TrafficModel>) fragment.viewModel.trafficLiveData.getValue();
                if (trafficList != null) {
                    for (TrafficModel model : trafficList) {
                        temporaryString = model.getTrafficNumber();
                        codesList.add(temporaryString != null ? kotlin.text.StringsKt.trim(temporaryString).toString() : "");
                    }
                }
                break;
            }
            case 2: {
                List<PlateIssuePlaceModel> issuePlaces = (List<PlateIssuePlaceModel>) fragment.viewModel.plateIssuePlaceLiveData.getValue();
                if (issuePlaces != null) {
                    for (PlateIssuePlaceModel model : issuePlaces) {
                        temporaryString = model.getPlateIssued();
                        codesList.add(temporaryString != null ? kotlin.text.StringsKt.trim(temporaryString).toString() : "");
                    }
                }
                break;
            }
            case 3: {
                List<PlateCodeModel> plateCodes = (List<PlateCodeModel>) fragment.viewModel.plateCodeLiveData.getValue();
                if (plateCodes != null) {
                    for (PlateCodeModel model : plateCodes) {
                        temporaryString = model.getPlateCode();
                        codesList.add(temporaryString != null ? kotlin.text.StringsKt.trim(temporaryString).toString() : "");
                    }
                }
                break;
            }
            case 4: {
                List<PlateCategoryModel> plateCategories = (List<PlateCategoryModel>) fragment.viewModel.plateCategoryLiveData.getValue();
                if (plateCategories != null) {
                    for (PlateCategoryModel model : plateCategories) {
                        temporaryString = model.getPlateCategory();
                        codesList.add(temporaryString != null ? kotlin.text.StringsKt.trim(temporaryString).toString() : "");
                    }
                }
                break;
            }
            case 5: {
                List<VehicleMakerModel> vehicleMakers = (List<VehicleMakerModel>) fragment.viewModel.vehicleMakerLiveData.getValue();
                if (vehicleMakers != null) {
                    for (VehicleMakerModel model : vehicleMakers) {
                        temporaryString = model.getVehicleName();
                        codesList.add(temporaryString != null ? kotlin.text.StringsKt.trim(temporaryString).toString() : "");
                    }
                }
                break;
            }
            case 6: {
                List<VehicleTypePermitLicenseModel> vehicleTypes = (List<VehicleTypePermitLicenseModel>) fragment.viewModel.vehicleTypeLiveData.getValue();
                if (vehicleTypes != null) {
                    for (VehicleTypePermitLicenseModel model : vehicleTypes) {
                        temporaryString = model.getVehicleType();
                        codesList.add(temporaryString != null ? kotlin.text.StringsKt.trim(temporaryString).toString() : "");
                    }
                }
                break;
            }
            case 7: {
                List<VehiclePermitLicenseModel> vehicleModels = (List<VehiclePermitLicenseModel>) fragment.viewModel.vehiclePermitLiveData.getValue();
                if (vehicleModels != null) {
                    for (VehiclePermitLicenseModel model : vehicleModels) {
                        temporaryString = model.getVehicleModel();
                        codesList.add(temporaryString != null ? kotlin.text.StringsKt.trim(temporaryString).toString() : "");
                    }
                }
                break;
            }
            case 8: {
                List<VehicleCategoryModel> vehicleCategories = (List<VehicleCategoryModel>) fragment.viewModel.vehicleCategoryLiveData.getValue();
                if (vehicleCategories != null) {
                    for (VehicleCategoryModel model : vehicleCategories) {
                        temporaryString = model.getVehicleCategory();
                        codesList.add(temporaryString != null ? kotlin.text.StringsKt.trim(temporaryString).toString() : "");
                    }
                }
                break;
            }
            default:
                break;
        }

        // An empty list can mean the data has not arrived, the fetched list was empty, or the type
        // was unknown (type 9, say). Each case shows the please_wait text as a general error, and
        // the dialog is never shown.
        if (codesList.isEmpty()) {
            Context applicationContext = fragment.activity.getApplicationContext();
            MessageDialogs.INSTANCE.showGeneralError(
                    fragment.activity,
                    LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.please_wait)
            );
        } else {
            // The listener receives everything needed to act on a pick: the type, both clearers,
            // the dialog to close, the target TextView and the same string list the adapter
            // displays.
            ModelSelectionListener callback = new ModelSelectionListener(fragment, type, fieldsClearer, vehicleTypeCallback, dialog, targetView, codesList);

            MobileCodeAdapter2 adapter = new MobileCodeAdapter2(fragment.activity, codesList, callback);
            // This is the same RecyclerView already given a layout manager above, looked up again
            // by id.
            RecyclerView codesView = (RecyclerView) dialog.findViewById(ResourceIds.rvMobileCodes);

            codesView.setAdapter(adapter);
            dialog.show();
        }
    }
}
