/*
 * Shows the details of one trip, identified by the JobNo argument, with a map, a rating area and
 * three expandable panels for a complaint, a lost item and a suggestion. onAttach must run first:
 * it keeps the host activity and creates both view models, which onCreateView then observes under
 * the view lifecycle. onCreateView ends in throw null if either view model is absent.
 * onPanelToggled tracks the open panel in selectedPanel and shows the submit button only while one
 * is selected. updateRatingVisibility shows either the stored rating or the rate-trip row. The
 * static getters give observers and runnables outside the class access to the activity, view model
 * and root view.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.places.ConnectivityLiveData;
import app.places.LocaleUtils;
import app.places.PlacesApi;
import app.ui.adapter.MapInfoWindowAdapter;
import app.ui.util.UiHelper;
import app.viewmodel.ComplaintSubmitViewModel;
import app.viewmodel.TaxiBookingViewModel;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.quasarex.R;
import com.quasarex.model.JobModel;
import com.quasarex.model.UserModel;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyEditTextRegular;
import com.quasarex.view.customViews.MyTextViewRegular;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import d4.v.w;
import p3.y.c.j;
import unnamed.ApiResponseObserver;
import unnamed.PanelExpansionListener;

public final class TripDetailFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Created in onAttach; its jobModelLiveData, driverImageLiveData and feedbackLiveData are
     * observed in onCreateView.
     */
    public TaxiBookingViewModel tripViewModel;
    /**
     * Created in onAttach; its messageLiveData is observed in onCreateView.
     */
    public ComplaintSubmitViewModel complaintViewModel;
    /**
     * Null until the first onMapReady call; later calls leave this first map in place.
     */
    public GoogleMap map;
    /**
     * Read by updateRatingVisibility for its rating string; a null job counts as no rating.
     */
    public JobModel job;
    /**
     * Snapshot of the current user taken once in onCreateView; later changes to that live data are
     * not picked up here.
     */
    public UserModel user;
    /**
     * Host activity stored in onAttach; the getters and onCreateView end in throw null if it is
     * read before then.
     */
    public Activity activity;
    /**
     * Holds the button subscriptions. It is cleared rather than disposed in onDestroyView, so the
     * same container accepts new subscriptions when the view is recreated.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Job number from the JobNo argument, or "" when the bundle or the key is missing.
     */
    public String jobNo = "";
    public boolean hasPendingRequest;
    /**
     * Set once the route between the trip's addresses has been requested (JobDetailsObserver).
     */
    public boolean routeRequested;
    /**
     * Index of the open panel as recorded by onPanelToggled; 0 means no panel is selected, and
     * then the submit button is hidden.
     */
    public int selectedPanel;
    /**
     * Inflated layout; every view lookup in this class goes through it.
     */
    public View rootView;
    public int counter;
    /**
     * The score last sent from the rating dialog; stored on the job once the rating succeeds.
     */
    public int rating;
    /**
     * May be null, hence the check before it is emptied in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void onAttach(Context context) {
        j.g(context, "context");
        super.onAttach(context);
        PlacesApi.INSTANCE.initPlaces(context, true);
        activity = (Activity) context;
        androidx.lifecycle.ViewModel tripProvider = androidx.lifecycle.ViewModelProviders.of(this).get(TaxiBookingViewModel.class);
        j.c(tripProvider, "ViewModelProviders.of(th\u2026ingViewModel::class.java)");
        this.tripViewModel = (TaxiBookingViewModel) tripProvider;
        androidx.lifecycle.ViewModel complaintProvider = androidx.lifecycle.ViewModelProviders.of(this).get(ComplaintSubmitViewModel.class);
        j.c(complaintProvider, "ViewModelProviders.of(th\u2026ityViewModel::class.java)");
        this.complaintViewModel = (ComplaintSubmitViewModel) complaintProvider;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String str;
        j.g(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_my_booking_trip_detail, container, false);
        // A do-nothing click listener makes the root clickable, so taps on empty space are
        // consumed here rather than passing to views behind the fragment.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        j.c(view, "view");
        this.rootView = view;
        TaxiBookingViewModel taxiBookingViewModel = this.tripViewModel;
        if (taxiBookingViewModel != null) {
            // Every observer uses getViewLifecycleOwner, so it is removed when the view is
            // destroyed and added again with the next view, with no duplicate delivery.
            taxiBookingViewModel.jobModelLiveData.observe(this.getViewLifecycleOwner(), new JobDetailsObserver<>(this));
            TaxiBookingViewModel taxiBookingViewModel2 = this.tripViewModel;
            if (taxiBookingViewModel2 != null) {
                taxiBookingViewModel2.driverImageLiveData.observe(this.getViewLifecycleOwner(), new DriverImageObserver<>(this));
                TaxiBookingViewModel taxiBookingViewModel3 = this.tripViewModel;
                if (taxiBookingViewModel3 != null) {
                    // One observer class serves both the feedback and the complaint streams; only
                    // its first constructor argument differs, 0 here and 1 below.
                    taxiBookingViewModel3.feedbackLiveData.observe(this.getViewLifecycleOwner(), new ApiResponseObserver<>(0, this));
                    ComplaintSubmitViewModel complaintSubmitViewModel = this.complaintViewModel;
                    if (complaintSubmitViewModel != null) {
                        complaintSubmitViewModel.messageLiveData.observe(this.getViewLifecycleOwner(), new ApiResponseObserver<>(1, this));
                        View view2 = this.rootView;
                        if (view2 == null) {
                            j.m("vi");
                            throw null;
                        }
                        MyEditTextRegular etComplaintDetails = (MyEditTextRegular) view2.findViewById(ResourceIds.etComplaintDetails);
                        j.c(etComplaintDetails, "vi.etComplaintDetails");
                        // All three detail inputs get the same Done action and input type through
                        // configureInput.
                        this.configureInput(etComplaintDetails);

                        view2 = this.rootView;
                        if (view2 != null) {
                            MyEditTextRegular etLostItemDetails = (MyEditTextRegular) view2.findViewById(ResourceIds.etLostItemDetails);
                            j.c(etLostItemDetails, "vi.etLostItemDetails");
                            this.configureInput(etLostItemDetails);

                            view2 = this.rootView;
                            if (view2 != null) {
                                MyEditTextRegular etSuggestionDetails = (MyEditTextRegular) view2.findViewById(ResourceIds.etSuggestionDetails);
                                j.c(etSuggestionDetails, "vi.etSuggestionDetails");
                                this.configureInput(etSuggestionDetails);
                                // Reads the user once; a null current value leaves user null.
                                this.user = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
                                // new Handler() binds to the current thread's looper, so
                                // MapReadyRunnable runs 250 ms later on this same thread, after
                                // this method has returned the view.
                                new Handler().postDelayed(new MapReadyRunnable(this), 250L);
                                Bundle arguments = this.getArguments();
                                if (arguments != null) {
                                    str = arguments.getString("JobNo");
                                    if (str == null) {
                                        str = "";
                                    }
                                } else {
                                    str = "";
                                }

                                // jobNo is set before the connected path calls refreshWithDelay,
                                // so that path already sees it.
                                jobNo = str;
                                DelayedStartAction delayedStartAction = new DelayedStartAction(this);
                                // When connected, refreshWithDelay is called at once. Otherwise
                                // the same action is handed to a RefreshObserver on
                                // ConnectivityLiveData under the view lifecycle.
                                if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
                                    delayedStartAction.refreshWithDelay();
                                } else {
                                    ConnectivityLiveData.INSTANCE.observe(getViewLifecycleOwner(), new RefreshObserver<>(delayedStartAction));
                                }

                                CheckBoxStateUpdater checkBoxStateUpdater = CheckBoxStateUpdater.INSTANCE;
                                view2 = this.rootView;
                                if (view2 == null) {
                                    j.m("vi");
                                    throw null;
                                }
                                ExpansionLayout expansionLayout1 = (ExpansionLayout) view2.findViewById(ResourceIds.expansionLayout1);
                                // Each panel gets its own listener, built with a different first
                                // argument (0, 1 or 2) and this fragment.
                                PanelExpansionListener expansionListener1 = new PanelExpansionListener(0, this);
                                if (expansionListener1 != null) {
                                    expansionLayout1.addListener(expansionListener1);
                                }

                                view2 = this.rootView;
                                if (view2 == null) {
                                    j.m("vi");
                                    throw null;
                                }
                                ExpansionLayout expansionLayout2 = (ExpansionLayout) view2.findViewById(ResourceIds.expansionLayout2);
                                PanelExpansionListener expansionListener2 = new PanelExpansionListener(1, this);
                                if (expansionListener2 != null) {
                                    expansionLayout2.addListener(expansionListener2);
                                }

                                view2 = this.rootView;
                                if (view2 == null) {
                                    j.m("vi");
                                    throw null;
                                }
                                ExpansionLayout expansionLayout3 = (ExpansionLayout) view2.findViewById(ResourceIds.expansionLayout3);
                                PanelExpansionListener expansionListener3 = new PanelExpansionListener(2, this);
                                if (expansionListener3 != null) {
                                    expansionLayout3.addListener(expansionListener3);
                                }

                                io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
                                view2 = this.rootView;
                                if (view2 == null) {
                                    j.m("vi");
                                    throw null;
                                }
                                // throttleFirst passes only the first event in each 800 ms window,
                                // so rapid repeats from Submit reach ReportSubmitObserver once.
                                // The subscription stays in disposables until onDestroyView.
                                disposables.add(w.y((MyButtonRegular) view2.findViewById(ResourceIds.btnSubmit)).throttleFirst(800L, TimeUnit.MILLISECONDS)
                                          .subscribe(new ReportSubmitObserver<>(this)));

                                io.reactivex.disposables.CompositeDisposable disposables2 = this.disposables;
                                view2 = this.rootView;
                                if (view2 == null) {
                                    j.m("vi");
                                    throw null;
                                }
                                // The rate-trip row uses the same 800 ms throttle, feeding
                                // RatingSubmitClickListener.
                                disposables2.add(w.y((LinearLayout) view2.findViewById(ResourceIds.linRateTrip)).throttleFirst(800L, TimeUnit.MILLISECONDS)
                                          .subscribe(new RatingSubmitClickListener<>(this)));

                                View view3 = this.rootView;
                                if (view3 == null) {
                                    j.m("vi");
                                    throw null;
                                }
                                MyTextViewRegular txtTitle1 = (MyTextViewRegular) view3.findViewById(ResourceIds.txtTitle1);
                                j.c(txtTitle1, "vi.txtTitle1");
                                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                                Activity activity = this.activity;
                                if (activity == null) {
                                    j.m("act");
                                    throw null;
                                }
                                // The three titles are set in panel order: complaint, lost items,
                                // suggestions.
                                UiHelper.setLocalizedText(activity, "act.applicationContext", localeUtils, R.string.dash_complaint, txtTitle1);

                                view3 = this.rootView;
                                if (view3 == null) {
                                    j.m("vi");
                                    throw null;
                                }
                                MyTextViewRegular txtTitle2 = (MyTextViewRegular) view3.findViewById(ResourceIds.txtTitle2);
                                j.c(txtTitle2, "vi.txtTitle2");
                                localeUtils = LocaleUtils.INSTANCE;
                                activity = this.activity;
                                if (activity == null) {
                                    j.m("act");
                                    throw null;
                                }
                                UiHelper.setLocalizedText(activity, "act.applicationContext", localeUtils, R.string.lost_items_ques_mark, txtTitle2);

                                view3 = this.rootView;
                                if (view3 == null) {
                                    j.m("vi");
                                    throw null;
                                }
                                MyTextViewRegular txtTitle3 = (MyTextViewRegular) view3.findViewById(ResourceIds.txtTitle3);
                                j.c(txtTitle3, "vi.txtTitle3");
                                localeUtils = LocaleUtils.INSTANCE;
                                activity = this.activity;
                                if (activity == null) {
                                    j.m("act");
                                    throw null;
                                }
                                UiHelper.setLocalizedText(activity, "act.applicationContext", localeUtils, R.string.dash_suggestions, txtTitle3);
                                return view;
                            }
                            j.m("vi");
                            throw null;
                        }
                        j.m("vi");
                        throw null;
                    }
                    j.m("complaintViewModel");
                    throw null;
                }
                j.m("viewModel");
                throw null;
            }
            j.m("viewModel");
            throw null;
        }
        j.m("viewModel");
        throw null;
    }

    /**
     * IME_ACTION_DONE makes the keyboard's action key Done. Raw type 1 is
     * InputType.TYPE_CLASS_TEXT with no multi-line flag, and setRawInputType changes only what the
     * keyboard is told, leaving the view's own key handling as it was.
     */
    public final void configureInput(EditText et) {
        et.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et.setRawInputType(1);
    }

    @Override
    public void onDestroyView() {
        this.disposables.clear();
        super.onDestroyView();

        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (this.map == null) {
            this.map = googleMap;
            Activity activity = this.activity;
            if (activity != null) {
                MapInfoWindowAdapter infoWindowAdapter = new MapInfoWindowAdapter(activity);

                GoogleMap currentMap = this.map;
                if (currentMap != null) {
                    currentMap.setInfoWindowAdapter(infoWindowAdapter);
                }
            } else {
                j.m("act");
                throw null;
            }
        }
    }

    /**
     * Receives a panel's new expanded state and its index. Expanding records the index and asks
     * ExpansionLayoutCollapser to collapse the other layouts. Collapsing clears the selection only
     * when the collapsed panel is the recorded one. Example: with panel 2 selected, a collapse
     * reported for panel 1 keeps selectedPanel at 2 and Submit visible; a collapse for panel 2
     * sets it to 0 and hides Submit.
     */
    public static final void onPanelToggled(TripDetailFragment fragment, boolean isExpanded, ExpansionLayout expansionLayout, int panelIndex) {
        if (fragment == null) {
            // A null fragment stops here with an exception, before any of its fields are read.
            throw null;
        }
        ExpansionLayoutCollapser collapser = new ExpansionLayoutCollapser(fragment);
        if (isExpanded) {
            fragment.selectedPanel = panelIndex;
            collapser.collapseOthers(expansionLayout);
        } else if (fragment.selectedPanel == panelIndex && !isExpanded) {
            fragment.selectedPanel = 0;
        }

        View btnSubmit;
        View rootView;
        // A non-zero selection shows Submit and scrolls; zero hides Submit.
        if (fragment.selectedPanel != 0) {
            rootView = fragment.rootView;
            if (rootView != null) {
                btnSubmit = (MyButtonRegular) rootView.findViewById(ResourceIds.btnSubmit);
                j.c(btnSubmit, "vi.btnSubmit");
                btnSubmit.setVisibility(View.VISIBLE);
                // The scroll is posted to the scroll view rather than run directly, so
                // ScrollDownRunnable runs after the current callback returns and after the
                // visibility change above.
                rootView = fragment.rootView;
                if (rootView != null) {
                    ((NestedScrollView) rootView.findViewById(ResourceIds.nestedScrollView)).post(new ScrollDownRunnable(fragment));
                    return;
                }

                j.m("vi");
                throw null;
            }

            j.m("vi");
            throw null;
        } else {
            rootView = fragment.rootView;
            if (rootView != null) {
                btnSubmit = (MyButtonRegular) rootView.findViewById(ResourceIds.btnSubmit);
                j.c(btnSubmit, "vi.btnSubmit");
                btnSubmit.setVisibility(View.GONE);
            } else {
                j.m("vi");
                throw null;
            }
        }
    }

    /**
     * Gives code outside the class the host activity; reading it before onAttach ends in throw
     * null.
     */
    public static final Activity getActivityOf(TripDetailFragment fragment) {
        Activity activity = fragment.activity;
        if (activity != null) {
            return activity;
        } else {
            j.m("act");
            throw null;
        }
    }

    /**
     * Gives code outside the class the trip view model; reading it before onAttach ends in throw
     * null.
     */
    public static final TaxiBookingViewModel getTripViewModelOf(TripDetailFragment fragment) {
        TaxiBookingViewModel viewModel = fragment.tripViewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            j.m("viewModel");
            throw null;
        }
    }

    /**
     * Gives code outside the class the root view; reading it before onCreateView ends in throw
     * null.
     */
    public static final View getRootViewOf(TripDetailFragment fragment) {
        View rootView = fragment.rootView;
        if (rootView != null) {
            return rootView;
        } else {
            j.m("vi");
            throw null;
        }
    }

    /**
     * Shows the job's stored rating and chooses which of the rating bar and the rate-trip row is
     * visible. The rating string is parsed as a float, and a null job or rating gives 0. Example:
     * "4" sets the bar to 4.0, so the bar and the you-rated label are VISIBLE and the row is GONE.
     * A null rating sets the bar to 0, so the bar and label are GONE and the row is VISIBLE.
     */
    public static final void updateRatingVisibility(TripDetailFragment fragment) {
        if (fragment == null) {
            throw null;
        }
        // An unparseable rating such as "x" throws NumberFormatException, and the catch hides the
        // bar, giving the same visible result as a zero rating.
        try {
            View rootView = fragment.rootView;
            if (rootView == null) {
                j.m("vi");
                throw null;
            }
            ScaleRatingBar ratingBar = (ScaleRatingBar) rootView.findViewById(ResourceIds.ratingBar);
            j.c(ratingBar, "vi.ratingBar");
            JobModel job = fragment.job;
            String jobRating;
            float rating;
            if (job != null && (jobRating = job.getJobRating()) != null) {
                rating = Float.parseFloat(jobRating);
            } else {
                rating = 0.0F;
            }
            ratingBar.setRating(rating);

            rootView = fragment.rootView;
            if (rootView == null) {
                j.m("vi");
                throw null;
            }
            View ratingBarView = (ScaleRatingBar) rootView.findViewById(ResourceIds.ratingBar);
            j.c(ratingBarView, "vi.ratingBar");
            rootView = fragment.rootView;
            if (rootView == null) {
                j.m("vi");
                throw null;
            }
            ScaleRatingBar currentRatingBar = (ScaleRatingBar) rootView.findViewById(ResourceIds.ratingBar);
            j.c(currentRatingBar, "vi.ratingBar");
            // 0 and 8 are View.VISIBLE and View.GONE; only a rating above zero shows the bar.
            ratingBarView.setVisibility(currentRatingBar.getRating() > 0 ? 0 : 8);
        } catch (Exception e) {
            View rootView = fragment.rootView;
            if (rootView == null) {
                j.m("vi");
                throw null;
            }
            View ratingBarView = (ScaleRatingBar) rootView.findViewById(ResourceIds.ratingBar);
            j.c(ratingBarView, "vi.ratingBar");
            ratingBarView.setVisibility(8);
        }

        // This runs after the try or the catch, so both paths derive the label and the row from
        // the bar's final visibility.
        View rootView = fragment.rootView;
        if (rootView == null) {
            j.m("vi");
            throw null;
        }
        View txtYouRated = (MyTextViewRegular) rootView.findViewById(ResourceIds.txtYouRated);
        j.c(txtYouRated, "vi.txtYouRated");
        rootView = fragment.rootView;
        if (rootView == null) {
            j.m("vi");
            throw null;
        }
        View ratingBar = (ScaleRatingBar) rootView.findViewById(ResourceIds.ratingBar);
        j.c(ratingBar, "vi.ratingBar");
        // The you-rated label follows the bar, VISIBLE only when the bar is.
        txtYouRated.setVisibility(ratingBar.getVisibility() == 0 ? 0 : 8);

        rootView = fragment.rootView;
        if (rootView == null) {
            j.m("vi");
            throw null;
        }
        View linRateTrip = (LinearLayout) rootView.findViewById(ResourceIds.linRateTrip);
        j.c(linRateTrip, "vi.linRateTrip");
        rootView = fragment.rootView;
        if (rootView == null) {
            j.m("vi");
            throw null;
        }
        View ratingBarAgain = (ScaleRatingBar) rootView.findViewById(ResourceIds.ratingBar);
        j.c(ratingBarAgain, "vi.ratingBar");
        // the rate-trip row is shown only while no rating is displayed
        linRateTrip.setVisibility(ratingBarAgain.getVisibility() != 0 ? 0 : 8);
    }

    /**
     * Stateless, so one shared instance serves every root view.
     */
    public static final class NoOpClickListener implements View.OnClickListener {
        public static final TripDetailFragment.NoOpClickListener INSTANCE = new TripDetailFragment.NoOpClickListener();

        @Override
        public final void onClick(View it) {
        }
    }
}
