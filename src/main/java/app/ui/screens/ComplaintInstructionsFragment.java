/*
 * Runs the complaint instructions screen through the fragment lifecycle, which calls onAttach,
 * onCreateView, onStart and onDestroyView in that order. onAttach stores the host activity and
 * obtains a ComplaintListViewModel scoped to this fragment. onCreateView cannot work without both:
 * it registers observers on the model's LiveData, copies the arguments into fields, shows or hides
 * the lists, selector, header and start button by DashboardActivity.formMode, and then either
 * schedules loading or shows a connection error. onStart subscribes throttled click streams for
 * the road, transport and start buttons into the shared CompositeDisposable, then clicks a tab
 * chosen by the selectedMode that onCreateView has already set. onDestroyView clears that
 * CompositeDisposable, which onCreateView also hands to the fetch, and the static getters give
 * helper classes the activity, root view and view model without ever returning null.
 */
package app.ui.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.places.ConnectivityLiveData;
import app.places.LocaleUtils;
import app.dialog.MessageDialogs;
import app.viewmodel.ComplaintListViewModel;
import app.ui.util.UiHelper;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.R;
import com.quasarex.model.PermitLicenseNavigationDecidingModel;
import com.quasarex.model.TitleDescriptionModel;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;
import p3.y.c.j;
import unnamed.InstructionsConsumer;
import unnamed.ShimmerObserver;
import unnamed.TabSelectionObserver;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Complaint instructions screen with a transport list and a road list. Which controls are shown
 * depends on DashboardActivity.formMode, and the starting tab depends on selectedMode.
 */
public final class ComplaintInstructionsFragment extends Fragment {
    /**
     * Host activity, set by casting the context in onAttach. Every read below checks it against
     * null and ends in a throw when it is unset, so nothing here may run before onAttach.
     */
    public Activity activity;
    /**
     * Holds the button subscriptions made in onStart and is also passed to the fetch in
     * onCreateView. onDestroyView calls clear(), which disposes everything added so far but leaves
     * the container usable for the next view.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Obtained in onAttach through ViewModelProviders.of(this), so it belongs to this fragment and
     * outlives a destroyed and recreated view. That is why onCreateView can find filteredTitles
     * already filled and skip the fetch.
     */
    public ComplaintListViewModel viewModel;
    /**
     * Root view stored in onCreateView. onStart and the static getters read it, so both need
     * onCreateView to have run first.
     */
    public View view;
    /**
     * Read by onStart: 1 clicks the road button, 2 clicks the transport button, and any other
     * value clicks neither. onCreateView overwrites it from the arguments, and formMode 1 or 3
     * then forces 2 or 3.
     */
    public int selectedMode = 1;
    /**
     * Copied from the "SelectedServiceId" argument in onCreateView. It is 0 when there are no
     * arguments or when the key is absent.
     */
    public int selectedServiceId;
    public PermitLicenseNavigationDecidingModel navigationModel = new PermitLicenseNavigationDecidingModel();
    /**
     * Copied from "SelectedNocMode", with the same default of 0. selectedNocOption and
     * comingFromNocListing follow the same rule, with 0 and false as their defaults.
     */
    public int selectedNocMode;
    public int selectedNocOption;
    public boolean comingFromNocListing;

    /**
     * Static accessor for helper classes that receive this fragment. It returns the stored
     * activity, and if onAttach has not set it, the call ends in a throw rather than returning
     * null.
     */
    public static final Activity getActivityOf(ComplaintInstructionsFragment fragment) {
        Activity act = fragment.activity;
        if (act == null) {
            j.m("act");
            throw null;
        }
        return act;
    }

    /**
     * Same pattern for the root view, which is valid only after onCreateView has stored it.
     */
    public static final View getViewOf(ComplaintInstructionsFragment fragment) {
        View vi = fragment.view;
        if (vi == null) {
            j.m("vi");
            throw null;
        }
        return vi;
    }

    /** The fragment's root view, as NavigationDecisionObserver names it. */
    public static final View getVi(ComplaintInstructionsFragment fragment) {
        return getViewOf(fragment);
    }

    /**
     * Same pattern for the view model, which onAttach sets.
     */
    public static final ComplaintListViewModel getViewModelOf(ComplaintInstructionsFragment fragment) {
        ComplaintListViewModel model = fragment.viewModel;
        if (model == null) {
            j.m("viewModel");
            throw null;
        }
        return model;
    }

    /**
     * This must run before onCreateView, because onCreateView reads both fields set here and has
     * no fallback for either.
     */
    @Override
    public void onAttach(Context context) {
        j.g(context, "context");
        super.onAttach(context);
        // A host context that is not an Activity makes this cast fail with ClassCastException.
        this.activity = (Activity) context;
        Log.d("OnAttach", "Activity");
        // The provider is keyed to this fragment, not to the activity, so other fragments of the
        // same activity do not share this model.
        androidx.lifecycle.ViewModel model = androidx.lifecycle.ViewModelProviders.of(this).get(ComplaintListViewModel.class);
        j.c(model, "ViewModelProviders.of(th…ityViewModel::class.java)");
        this.viewModel = (ComplaintListViewModel) model;
    }

    /**
     * Static helper for code that expands an item in one of the lists. It posts a
     * ComplaintExpansionRefresher to run 80 ms later on a Handler bound to the calling thread's
     * looper. It then scrolls to item i at once, but only if that item is expanded and i is above
     * 2. For example, an expanded item at 5 scrolls to 5, while an expanded item at 2 or a
     * collapsed item at 5 does not scroll.
     */
    public static final void scrollToExpandedItem(ComplaintInstructionsFragment complaintInstructionsFragment, int i, ArrayList<TitleDescriptionModel> arrayList, RecyclerView recyclerView) {
        new Handler().postDelayed(new ComplaintExpansionRefresher(i, arrayList, recyclerView), 80L);
        // Any exception here is swallowed, such as an index outside arrayList or a null list. The
        // scroll is then skipped, but the refresher posted above still runs.
        try {
            if (arrayList.get(i).isExpanded() && i > 2 && recyclerView != null) {
                recyclerView.smoothScrollToPosition(i);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Builds the screen in a fixed order: store the root, register observers, read arguments, set
     * layout managers, apply the formMode layout, set labels, then load or warn. The root has to
     * be stored first because every later step reads this.view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.g(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_complaint_instructions, container, false);
        // Setting a listener makes the root clickable. Taps on empty parts of this screen are
        // therefore consumed here instead of reaching views laid out behind it.
        view.setOnClickListener(EmptyClickListener.INSTANCE);
        j.c(view, "view");
        this.view = view;
        // These four observers use the view lifecycle owner, so they stop with the view. The index
        // passed to ShimmerObserver and InstructionsConsumer is the only thing that tells their
        // two instances apart.
        viewModel.responded.observe(getViewLifecycleOwner(), new ShimmerObserver<>(0, this));
        viewModel.titles.observe(getViewLifecycleOwner(), new InstructionsConsumer<>(0, this));
        viewModel.filteredTitles.observe(getViewLifecycleOwner(), new InstructionsConsumer<>(1, this));
        viewModel.serviceTitle.observe(getViewLifecycleOwner(), new ComplaintTitleObserver<>(this));
        // These two observe with the fragment itself as owner, so they stay registered across view
        // recreation until the fragment is destroyed.
        viewModel.navigationModel.observe(this, new NavigationDecisionObserver<PermitLicenseNavigationDecidingModel>(this));
        viewModel.enableButton.observe(this, new ShimmerObserver<>(1, this));
        // Drops every ConnectivityLiveData observer owned by this fragment before the connectivity
        // check further down.
        ConnectivityLiveData.INSTANCE.removeObservers(this);
        Bundle arguments = getArguments();
        // A null bundle gives 1, but a bundle without the key gives 0 from getInt, and onStart
        // then clicks no tab. For example, arguments that hold only "SelectedServiceId" = 7 leave
        // selectedMode at 0 and selectedServiceId at 7.
        this.selectedMode = arguments != null ? arguments.getInt("SelectedMode") : 1;
        Bundle arguments2 = getArguments();
        // Each argument is read through its own getArguments call. All of these calls see the same
        // bundle, and a missing key falls back to 0 or false.
        this.selectedNocMode = arguments2 != null ? arguments2.getInt("SelectedNocMode") : 0;
        Bundle arguments3 = getArguments();
        this.selectedNocOption = arguments3 != null ? arguments3.getInt("SelectedNocOption") : 0;
        Bundle arguments4 = getArguments();
        this.selectedServiceId = arguments4 != null ? arguments4.getInt("SelectedServiceId") : 0;
        Bundle arguments5 = getArguments();
        this.comingFromNocListing = arguments5 != null ? arguments5.getBoolean("ComingFromNocListingCategories") : false;
        View view2 = this.view;
        if (view2 == null) {
            j.m("vi");
            throw null;
        }
        // Both lists get a vertical LinearLayoutManager built from the activity. This happens
        // before the formMode branch, so the managers are in place for every formMode.
        AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) view2.findViewById(ResourceIds.rvInstructionsTransport);
        j.c(animatedRecyclerView, "vi.rvInstructionsTransport");
        Activity act = this.activity;
        if (act == null) {
            j.m("act");
            throw null;
        }
        animatedRecyclerView.setLayoutManager(new LinearLayoutManager(act));
        View view3 = this.view;
        if (view3 == null) {
            j.m("vi");
            throw null;
        }
        AnimatedRecyclerView animatedRecyclerView2 = (AnimatedRecyclerView) view3.findViewById(ResourceIds.rvInstructionsRoad);
        j.c(animatedRecyclerView2, "vi.rvInstructionsRoad");
        Activity act2 = this.activity;
        if (act2 == null) {
            j.m("act");
            throw null;
        }
        animatedRecyclerView2.setLayoutManager(new LinearLayoutManager(act2));
        // The values 0 and 8 passed to setVisibility are View.VISIBLE and View.GONE. Every branch
        // hides the road list. formMode 0 or 2 shows the road/transport selector. 1 hides the
        // selector and header and forces mode 2. 3 also hides the start button and forces mode 3.
        // 8 shows the service_detail header and hides the start button. Any other value shows the
        // header and the start button.
        int i = DashboardActivity.formMode;
        if (!(i == 0 || i == 2)) {
            if (i == 1) {
                View view4 = this.view;
                if (view4 == null) {
                    j.m("vi");
                    throw null;
                }
                RelativeLayout relativeLayout = (RelativeLayout) view4.findViewById(ResourceIds.relRoadTransportSelection);
                j.c(relativeLayout, "vi.relRoadTransportSelection");
                relativeLayout.setVisibility(8);
                // This overrides any "SelectedMode" argument, so onStart always opens the
                // transport tab for formMode 1.
                this.selectedMode = 2;
                View view5 = this.view;
                if (view5 == null) {
                    j.m("vi");
                    throw null;
                }
                AnimatedRecyclerView animatedRecyclerView3 = (AnimatedRecyclerView) view5.findViewById(ResourceIds.rvInstructionsTransport);
                j.c(animatedRecyclerView3, "vi.rvInstructionsTransport");
                animatedRecyclerView3.setVisibility(0);
                View view6 = this.view;
                if (view6 == null) {
                    j.m("vi");
                    throw null;
                }
                AnimatedRecyclerView animatedRecyclerView4 = (AnimatedRecyclerView) view6.findViewById(ResourceIds.rvInstructionsRoad);
                j.c(animatedRecyclerView4, "vi.rvInstructionsRoad");
                animatedRecyclerView4.setVisibility(8);
                View view7 = this.view;
                if (view7 == null) {
                    j.m("vi");
                    throw null;
                }
                MyTextViewRegular myTextViewRegular = (MyTextViewRegular) view7.findViewById(ResourceIds.txtInstructionsHeaderTitle);
                j.c(myTextViewRegular, "vi.txtInstructionsHeaderTitle");
                myTextViewRegular.setVisibility(8);
            } else if (i == 3) {
                View view8 = this.view;
                if (view8 == null) {
                    j.m("vi");
                    throw null;
                }
                RelativeLayout relativeLayout2 = (RelativeLayout) view8.findViewById(ResourceIds.relRoadTransportSelection);
                j.c(relativeLayout2, "vi.relRoadTransportSelection");
                relativeLayout2.setVisibility(8);
                // Mode 3 matches neither case in onStart, so no tab button is clicked for
                // formMode 3.
                this.selectedMode = 3;
                View view9 = this.view;
                if (view9 == null) {
                    j.m("vi");
                    throw null;
                }
                AnimatedRecyclerView animatedRecyclerView5 = (AnimatedRecyclerView) view9.findViewById(ResourceIds.rvInstructionsTransport);
                j.c(animatedRecyclerView5, "vi.rvInstructionsTransport");
                animatedRecyclerView5.setVisibility(0);
                View view10 = this.view;
                if (view10 == null) {
                    j.m("vi");
                    throw null;
                }
                AnimatedRecyclerView animatedRecyclerView6 = (AnimatedRecyclerView) view10.findViewById(ResourceIds.rvInstructionsRoad);
                j.c(animatedRecyclerView6, "vi.rvInstructionsRoad");
                animatedRecyclerView6.setVisibility(8);
                View view11 = this.view;
                if (view11 == null) {
                    j.m("vi");
                    throw null;
                }
                MyButtonRegular myButtonRegular = (MyButtonRegular) view11.findViewById(ResourceIds.btnStartService);
                j.c(myButtonRegular, "vi.btnStartService");
                myButtonRegular.setVisibility(8);
                View view12 = this.view;
                if (view12 == null) {
                    j.m("vi");
                    throw null;
                }
                MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) view12.findViewById(ResourceIds.txtInstructionsHeaderTitle);
                j.c(myTextViewRegular2, "vi.txtInstructionsHeaderTitle");
                myTextViewRegular2.setVisibility(8);
            } else if (i == 8) {
                View view13 = this.view;
                if (view13 == null) {
                    j.m("vi");
                    throw null;
                }
                // The header is made visible before the activity check below. An unset activity
                // therefore ends this branch in a throw with the header shown and the other views
                // untouched.
                MyTextViewRegular myTextViewRegular3 = (MyTextViewRegular) view13.findViewById(ResourceIds.txtInstructionsHeaderTitle);
                j.c(myTextViewRegular3, "vi.txtInstructionsHeaderTitle");
                myTextViewRegular3.setVisibility(0);
                View view14 = this.view;
                if (view14 == null) {
                    j.m("vi");
                    throw null;
                }
                MyTextViewRegular myTextViewRegular4 = (MyTextViewRegular) view14.findViewById(ResourceIds.txtInstructionsHeaderTitle);
                j.c(myTextViewRegular4, "vi.txtInstructionsHeaderTitle");
                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                Activity activity = this.activity;
                if (activity != null) {
                    // The header text is R.string.service_detail taken through LocaleUtils, the
                    // same call the default branch makes.
                    UiHelper.setLocalizedText(activity, "act.applicationContext", localeUtils, (int) R.string.service_detail, myTextViewRegular4);
                    View view15 = this.view;
                    if (view15 == null) {
                        j.m("vi");
                        throw null;
                    }
                    RelativeLayout relativeLayout3 = (RelativeLayout) view15.findViewById(ResourceIds.relRoadTransportSelection);
                    j.c(relativeLayout3, "vi.relRoadTransportSelection");
                    relativeLayout3.setVisibility(8);
                    View view16 = this.view;
                    if (view16 == null) {
                        j.m("vi");
                        throw null;
                    }
                    AnimatedRecyclerView animatedRecyclerView7 = (AnimatedRecyclerView) view16.findViewById(ResourceIds.rvInstructionsTransport);
                    j.c(animatedRecyclerView7, "vi.rvInstructionsTransport");
                    animatedRecyclerView7.setVisibility(0);
                    View view17 = this.view;
                    if (view17 == null) {
                        j.m("vi");
                        throw null;
                    }
                    AnimatedRecyclerView animatedRecyclerView8 = (AnimatedRecyclerView) view17.findViewById(ResourceIds.rvInstructionsRoad);
                    j.c(animatedRecyclerView8, "vi.rvInstructionsRoad");
                    animatedRecyclerView8.setVisibility(8);
                    View view18 = this.view;
                    if (view18 == null) {
                        j.m("vi");
                        throw null;
                    }
                    MyButtonRegular myButtonRegular2 = (MyButtonRegular) view18.findViewById(ResourceIds.btnStartService);
                    j.c(myButtonRegular2, "vi.btnStartService");
                    myButtonRegular2.setVisibility(8);
                } else {
                    j.m("act");
                    throw null;
                }
            } else {
                // Logs the mode taken from the arguments, since only formMode 1 and 3 overwrite
                // it.
                Log.d("SelectedOptionMode", UiHelper.newStringBuilder("").append(this.selectedMode).toString());
                View view19 = this.view;
                if (view19 == null) {
                    j.m("vi");
                    throw null;
                }
                MyTextViewRegular myTextViewRegular5 = (MyTextViewRegular) view19.findViewById(ResourceIds.txtInstructionsHeaderTitle);
                j.c(myTextViewRegular5, "vi.txtInstructionsHeaderTitle");
                myTextViewRegular5.setVisibility(0);
                View view20 = this.view;
                if (view20 == null) {
                    j.m("vi");
                    throw null;
                }
                MyTextViewRegular myTextViewRegular6 = (MyTextViewRegular) view20.findViewById(ResourceIds.txtInstructionsHeaderTitle);
                j.c(myTextViewRegular6, "vi.txtInstructionsHeaderTitle");
                LocaleUtils localeUtils2 = LocaleUtils.INSTANCE;
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    UiHelper.setLocalizedText(activity2, "act.applicationContext", localeUtils2, (int) R.string.service_detail, myTextViewRegular6);
                    View view21 = this.view;
                    if (view21 == null) {
                        j.m("vi");
                        throw null;
                    }
                    RelativeLayout relativeLayout4 = (RelativeLayout) view21.findViewById(ResourceIds.relRoadTransportSelection);
                    j.c(relativeLayout4, "vi.relRoadTransportSelection");
                    relativeLayout4.setVisibility(8);
                    View view22 = this.view;
                    if (view22 == null) {
                        j.m("vi");
                        throw null;
                    }
                    AnimatedRecyclerView animatedRecyclerView9 = (AnimatedRecyclerView) view22.findViewById(ResourceIds.rvInstructionsTransport);
                    j.c(animatedRecyclerView9, "vi.rvInstructionsTransport");
                    animatedRecyclerView9.setVisibility(0);
                    View view23 = this.view;
                    if (view23 == null) {
                        j.m("vi");
                        throw null;
                    }
                    AnimatedRecyclerView animatedRecyclerView10 = (AnimatedRecyclerView) view23.findViewById(ResourceIds.rvInstructionsRoad);
                    j.c(animatedRecyclerView10, "vi.rvInstructionsRoad");
                    animatedRecyclerView10.setVisibility(8);
                    View view24 = this.view;
                    if (view24 == null) {
                        j.m("vi");
                        throw null;
                    }
                    MyButtonRegular myButtonRegular3 = (MyButtonRegular) view24.findViewById(ResourceIds.btnStartService);
                    j.c(myButtonRegular3, "vi.btnStartService");
                    myButtonRegular3.setVisibility(0);
                } else {
                    j.m("act");
                    throw null;
                }
            }
        } else {
            // formMode 0 and 2 are the only cases that show the road/transport selector. They
            // are also the only ones that start the "Complaint_Road" fetch below.
            View view28 = this.view;
            if (view28 == null) {
                j.m("vi");
                throw null;
            }
            RelativeLayout relativeLayout5 = (RelativeLayout) view28.findViewById(ResourceIds.relRoadTransportSelection);
            j.c(relativeLayout5, "vi.relRoadTransportSelection");
            relativeLayout5.setVisibility(0);
            View view29 = this.view;
            if (view29 == null) {
                j.m("vi");
                throw null;
            }
            AnimatedRecyclerView animatedRecyclerView11 = (AnimatedRecyclerView) view29.findViewById(ResourceIds.rvInstructionsTransport);
            j.c(animatedRecyclerView11, "vi.rvInstructionsTransport");
            animatedRecyclerView11.setVisibility(0);
            View view30 = this.view;
            if (view30 == null) {
                j.m("vi");
                throw null;
            }
            AnimatedRecyclerView animatedRecyclerView12 = (AnimatedRecyclerView) view30.findViewById(ResourceIds.rvInstructionsRoad);
            j.c(animatedRecyclerView12, "vi.rvInstructionsRoad");
            animatedRecyclerView12.setVisibility(8);
            View view31 = this.view;
            if (view31 == null) {
                j.m("vi");
                throw null;
            }
            MyTextViewRegular myTextViewRegular7 = (MyTextViewRegular) view31.findViewById(ResourceIds.txtInstructionsHeaderTitle);
            j.c(myTextViewRegular7, "vi.txtInstructionsHeaderTitle");
            myTextViewRegular7.setVisibility(8);
        }
        // Labels are set after the formMode branch and for every formMode, including those that
        // hide the selector or the start button. Each label comes from LocaleUtils using the
        // application context rather than the activity.
        View view25 = this.view;
        if (view25 == null) {
            j.m("vi");
            throw null;
        }
        MyButtonRegular myButtonRegular4 = (MyButtonRegular) view25.findViewById(ResourceIds.btnRoad);
        j.c(myButtonRegular4, "vi.btnRoad");
        LocaleUtils localeUtils3 = LocaleUtils.INSTANCE;
        Activity activity3 = this.activity;
        // Each nested activity check ends in a throw at the bottom of the method when the activity
        // is unset. The view is returned only on the path where all three checks pass.
        if (activity3 != null) {
            Context applicationContext = activity3.getApplicationContext();
            j.c(applicationContext, "act.applicationContext");
            myButtonRegular4.setText(localeUtils3.getStringForDeviceLocale(applicationContext, R.string.nav_option_road));
            View view26 = this.view;
            if (view26 == null) {
                j.m("vi");
                throw null;
            }
            MyButtonRegular myButtonRegular5 = (MyButtonRegular) view26.findViewById(ResourceIds.btnTransport);
            j.c(myButtonRegular5, "vi.btnTransport");
            LocaleUtils localeUtils4 = LocaleUtils.INSTANCE;
            Activity activity4 = this.activity;
            if (activity4 != null) {
                Context applicationContext2 = activity4.getApplicationContext();
                j.c(applicationContext2, "act.applicationContext");
                myButtonRegular5.setText(localeUtils4.getStringForDeviceLocale(applicationContext2, R.string.nav_option_transport));
                View view27 = this.view;
                if (view27 == null) {
                    j.m("vi");
                    throw null;
                }
                MyButtonRegular myButtonRegular6 = (MyButtonRegular) view27.findViewById(ResourceIds.btnStartService);
                j.c(myButtonRegular6, "vi.btnStartService");
                LocaleUtils localeUtils5 = LocaleUtils.INSTANCE;
                Activity activity5 = this.activity;
                if (activity5 != null) {
                    Context applicationContext3 = activity5.getApplicationContext();
                    j.c(applicationContext3, "act.applicationContext");
                    myButtonRegular6.setText(localeUtils5.getStringForDeviceLocale(applicationContext3, R.string.btn_start_service));
                    // When the network is connected, InstructionsLoadTask is always posted after
                    // 500 ms. The fetch runs only if filteredTitles.getValue() is still null and
                    // formMode is 0 or 2, so a recreated view reuses what the shared view model
                    // already holds instead of fetching again.
                    if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
                        new Handler().postDelayed(new InstructionsLoadTask(this), 500);
                        if (viewModel.filteredTitles.getValue() == null) {
                            int i3 = DashboardActivity.formMode;
                            if (i3 == 0 || i3 == 2) {
                                ComplaintListViewModel complaintListViewModel = viewModel;
                                io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
                                Activity activity6 = this.activity;
                                if (activity6 != null) {
                                    Context applicationContext4 = activity6.getApplicationContext();
                                    j.c(applicationContext4, "act.applicationContext");
                                    // mask 24 leaves the last two arguments at their defaults
                                    ComplaintListViewModel.fetchComplaintInstructionsDefaults(complaintListViewModel, compositeDisposable, applicationContext4, "Complaint_Road", false, 0, 24);
                                } else {
                                    j.m("act");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        // With no connection, nothing is fetched and InstructionsLoadTask is not
                        // posted, but the view is still returned.
                        MessageDialogs messageDialogs = MessageDialogs.instance;
                        Activity activity7 = this.activity;
                        if (activity7 != null) {
                            messageDialogs.showConnectionError(activity7, null);
                            // currentDialog is a static field and may be null, so the dismiss
                            // listener is attached only when a dialog is present.
                            // ActivityDismissListener receives this fragment.
                            Dialog currentDialog = MessageDialogs.currentDialog;
                            if (currentDialog != null) {
                                currentDialog.setOnDismissListener(new ActivityDismissListener(this));
                            }
                        } else {
                            j.m("act");
                            throw null;
                        }
                    }
                    Log.d("OnCreateView", "View");
                    return view;
                }
                j.m("act");
                throw null;
            }
            j.m("act");
            throw null;
        }
        j.m("act");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // disposables.clear() runs before super.onDestroyView(), while the fragment still holds its
        // view.
        this.disposables.clear();
        // This is the same removal as in onCreateView, so no connectivity observer owned by this
        // fragment outlives its view.
        ConnectivityLiveData.INSTANCE.removeObservers(this);
        viewModel.titles.removeObservers(this);
        viewModel.filteredTitles.removeObservers(this);
        super.onDestroyView();
    }

    /**
     * Subscribes the three buttons, then opens a tab. Each onStart adds fresh subscriptions to
     * disposables, and those subscriptions are ended only by the clear() in onDestroyView.
     */
    @Override
    public void onStart() {
        super.onStart();
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        View view = this.view;
        if (view == null) {
            j.m("vi");
            throw null;
        }
        MyButtonRegular myButtonRegular = (MyButtonRegular) view.findViewById(ResourceIds.btnRoad);
        // throttleFirst lets the first click through and drops any others within the next 800 ms.
        // For clicks at 0, 300 and 900 ms, only those at 0 and 900 pass. TabSelectionObserver gets
        // 0 for road, 1 for transport and 2 for the start button.
        compositeDisposable.add(d4.v.w.y(myButtonRegular).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new TabSelectionObserver<>(0, this)));
        io.reactivex.disposables.CompositeDisposable compositeDisposable2 = this.disposables;
        View view2 = this.view;
        if (view2 == null) {
            j.m("vi");
            throw null;
        }
        MyButtonRegular myButtonRegular2 = (MyButtonRegular) view2.findViewById(ResourceIds.btnTransport);
        compositeDisposable2.add(d4.v.w.y(myButtonRegular2).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new TabSelectionObserver<>(1, this)));
        io.reactivex.disposables.CompositeDisposable compositeDisposable3 = this.disposables;
        View view3 = this.view;
        if (view3 == null) {
            j.m("vi");
            throw null;
        }
        MyButtonRegular myButtonRegular3 = (MyButtonRegular) view3.findViewById(ResourceIds.btnStartService);
        compositeDisposable3.add(d4.v.w.y(myButtonRegular3).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new TabSelectionObserver<>(2, this)));
        // This click is issued only after all three subscriptions above are in place. selectedMode
        // 1 has no branch of its own; it skips the inner block and falls through to the road click
        // at the end of the method.
        int i = this.selectedMode;
        if (i != 1) {
            if (i == 2) {
                View view4 = this.view;
                // A missing root view ends in a throw rather than skipping the click.
                if (view4 != null) {
                    ((MyButtonRegular) view4.findViewById(ResourceIds.btnTransport)).performClick();
                    return;
                } else {
                    j.m("vi");
                    throw null;
                }
            } else {
                return;
            }
        }
        View view5 = this.view;
        if (view5 != null) {
            ((MyButtonRegular) view5.findViewById(ResourceIds.btnRoad)).performClick();
        } else {
            j.m("vi");
            throw null;
        }
    }

}
