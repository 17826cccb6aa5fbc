/*
 * Shows the signed-in user's requests in a paged list. onAttach stores the host activity, the
 * fragment-scoped MyRequestViewModel and the current UserModel. onCreateView then observes the
 * view model's rateError, rateMessage, errorMessage and requests streams and gives the recycler a
 * linear layout. onStart starts the first load only while the recycler has no adapter, and when
 * offline it waits on ConnectivityLiveData instead. Static helpers take the fragment as their
 * first argument to hide the shimmer, load the next page, scroll to an expanded item or open a
 * request's detail screen. All of them depend on act, vi and viewModel having been set by onAttach
 * and onCreateView.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.R;
import com.quasarex.model.MyRequestModel;
import com.quasarex.model.UserModel;
import com.quasarex.view.MyRequestDetailActivity;

import app.ResourceIds;
import app.places.ConnectivityLiveData;
import app.viewmodel.MyRequestViewModel;
import unnamed.TextSubmitObserver;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyRequestsFragment extends Fragment {
    /**
     * Assigned in onAttach. onCreateView and loadNextPage both need it, so neither may run before
     * attachment.
     */
    public MyRequestViewModel viewModel;
    /**
     * Page 1 is the first page. loadNextPage increments before fetching, so its first call
     * requests page 2, its second page 3.
     */
    public int pageNumber = 1;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * openRequestDetail reads a request by position from this list, so positions must match the
     * order of the list being shown.
     */
    public ArrayList<MyRequestModel> requestList = new ArrayList<>();
    public Activity act;
    public View vi;
    /**
     * Snapshot of the user live data taken at attach time; null when no user was set, in which
     * case loadNextPage sends an empty user id.
     */
    public UserModel user;

    /**
     * View lookups cached by id for _$_findCachedViewById. Cleared in onDestroyView so a recreated
     * view never receives views from the destroyed one.
     */
    public HashMap _$_findViewCache;

    public MyRequestsFragment() {
    }

    /**
     * Returns act, or throws NullPointerException when onAttach has not run yet.
     */
    public static final Activity activityOf(MyRequestsFragment myRequestsFragment) {
        Activity activity = myRequestsFragment.act;
        if (activity != null) {
            return activity;
        }
        p3.y.c.j.m("act");
        throw null;
    }

    /**
     * Returns vi, or throws NullPointerException when onCreateView has not run yet.
     */
    public static final View rootViewOf(MyRequestsFragment myRequestsFragment) {
        View view = myRequestsFragment.vi;
        if (view != null) {
            return view;
        }
        p3.y.c.j.m("vi");
        throw null;
    }

    /**
     * Stops the shimmer and sets it to GONE. Any exception, including the NullPointerException
     * thrown when vi is unset, is caught and dropped, so a call with no view has no effect.
     */
    public static final void hideShimmer(MyRequestsFragment myRequestsFragment) {
        if (myRequestsFragment == null) {
            throw null;
        }
        try {
            View view = myRequestsFragment.vi;
            if (view != null) {
                ((ShimmerFrameLayout) view.findViewById(ResourceIds.shimmerLayoutMyRequests)).stopShimmer();
                View view2 = myRequestsFragment.vi;
                if (view2 != null) {
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view2.findViewById(ResourceIds.shimmerLayoutMyRequests);
                    p3.y.c.j.c(shimmerFrameLayout, "vi.shimmerLayoutMyRequests");
                    shimmerFrameLayout.setVisibility(8);
                    return;
                }
                p3.y.c.j.m("vi");
                throw null;
            }
            p3.y.c.j.m("vi");
            throw null;
        } catch (Exception e) {
        }
    }

    public static final void loadNextPage(MyRequestsFragment myRequestsFragment, int i, ProgressWheel progressWheel) {
        if (myRequestsFragment == null) {
            throw null;
        }
        // Does nothing while offline, leaving the progress wheel as it was.
        if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
            MyRequestViewModel myRequestViewModel = myRequestsFragment.viewModel;
            if (myRequestViewModel == null) {
                p3.y.c.j.m("viewModel");
                throw null;
            } else if (p3.y.c.j.b((Boolean) myRequestViewModel.hasMorePages.getValue(), Boolean.TRUE)) {
                // Shows the wheel (0 is VISIBLE), then advances pageNumber before the fetch, so
                // the request carries the new page. Example: pageNumber 3 becomes 4 and page 4 is
                // fetched.
                progressWheel.setVisibility(0);
                myRequestsFragment.pageNumber++;
                MyRequestViewModel myRequestViewModel2 = myRequestsFragment.viewModel;
                if (myRequestViewModel2 == null) {
                    p3.y.c.j.m("viewModel");
                    throw null;
                }
                io.reactivex.disposables.CompositeDisposable disposables = myRequestsFragment.disposables;
                Activity activity = myRequestsFragment.act;
                if (activity == null) {
                    p3.y.c.j.m("act");
                    throw null;
                }
                Context applicationContext = activity.getApplicationContext();
                p3.y.c.j.c(applicationContext, "act.applicationContext");
                UserModel userModel = myRequestsFragment.user;
                String userId;
                // A missing user or a null user id becomes an empty string, so the fetch still
                // runs.
                if (userModel == null || (userId = userModel.getUserId()) == null) {
                    userId = "";
                }
                // The fetch receives the fragment's disposables, so its subscription is disposed
                // when onDestroyView clears them.
                myRequestViewModel2.fastFetchMyRequests(disposables, applicationContext, userId, myRequestsFragment.pageNumber);
            } else {
                // No more pages are reported, so the wheel is set to GONE.
                progressWheel.setVisibility(8);
            }
        }
    }

    /**
     * Always posts a MyRequestsExpansionRefresher 80 ms later on the current thread's Looper, so
     * it must be called from a thread that has one, such as the main thread. Afterwards, only an
     * expanded item at a position above 2 is smooth-scrolled into view: position 5 scrolls,
     * position 2 does not. The post comes before the try, so an out-of-range position or a missing
     * view still leaves the refresher queued.
     */
    public static final void scrollToExpanded(MyRequestsFragment myRequestsFragment, int i, ArrayList arrayList) {
        if (myRequestsFragment == null) {
            throw null;
        }
        new Handler().postDelayed(new MyRequestsExpansionRefresher(myRequestsFragment, i, arrayList), 80L);
        try {
            if (((MyRequestModel) arrayList.get(i)).isExpanded() && i > 2) {
                View view = myRequestsFragment.vi;
                if (view != null) {
                    ((AnimatedRecyclerView) view.findViewById(ResourceIds.rvMyRequests)).smoothScrollToPosition(i);
                } else {
                    p3.y.c.j.m("vi");
                    throw null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Negative positions are ignored. A non-negative position must be below requestList.size(),
     * because get() is not guarded here. The chosen model is passed to MyRequestDetailActivity as
     * the "MyRequestModel" extra.
     */
    public static final void openRequestDetail(MyRequestsFragment myRequestsFragment, int i) {
        if (myRequestsFragment == null) {
            throw null;
        }
        if (i >= 0) {
            Object obj = myRequestsFragment.requestList.get(i);
            p3.y.c.j.c(obj, "arrayMyRequestListModel[pos]");
            MyRequestModel myRequestModel = (MyRequestModel) obj;
            Activity activity = myRequestsFragment.act;
            if (activity != null) {
                p3.y.c.j.g(activity, "act");
                p3.y.c.j.g(myRequestModel, "requestModel");
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, MyRequestDetailActivity.class, new kotlin.Pair[]{new kotlin.Pair<>("MyRequestModel", myRequestModel)});
                return;
            }
            p3.y.c.j.m("act");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        p3.y.c.j.g(context, "context");
        super.onAttach(context);
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        this.act = (Activity) context;
        androidx.lifecycle.ViewModel model = androidx.lifecycle.ViewModelProviders.of(this).get(MyRequestViewModel.class);
        p3.y.c.j.c(model, "ViewModelProviders.of(th\u2026estViewModel::class.java)");
        this.viewModel = (MyRequestViewModel) model;
        // Reads the user once; later changes to the user live data do not update this field.
        this.user = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
    }

    /**
     * Listener with an empty body, set on the root view so it becomes clickable and swallows taps
     * on blank areas.
     */
    public static final class NoOpClickListener implements View.OnClickListener {
        public static final NoOpClickListener instance = new NoOpClickListener();

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        p3.y.c.j.g(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_my_requests, container, false);
        view.setOnClickListener(NoOpClickListener.instance);
        p3.y.c.j.c(view, "view");
        this.vi = view;
        MyRequestViewModel myRequestViewModel = this.viewModel;
        if (myRequestViewModel != null) {
            // Every observer is bound to getViewLifecycleOwner(), so it is removed when the view
            // is destroyed and not registered twice when a new view is created.
            myRequestViewModel.rateError.observe(getViewLifecycleOwner(), new TextSubmitObserver<>(1, this));
            MyRequestViewModel myRequestViewModel2 = this.viewModel;
            if (myRequestViewModel2 != null) {
                myRequestViewModel2.rateMessage.observe(getViewLifecycleOwner(), new TextSubmitObserver<>(2, this));
                MyRequestViewModel myRequestViewModel3 = this.viewModel;
                if (myRequestViewModel3 != null) {
                    myRequestViewModel3.errorMessage.observe(getViewLifecycleOwner(), new TextSubmitObserver<>(0, this));
                    MyRequestViewModel myRequestViewModel4 = this.viewModel;
                    if (myRequestViewModel4 != null) {
                        myRequestViewModel4.requests.observe(getViewLifecycleOwner(), new RequestsListObserver<>(this));
                        View view2 = this.vi;
                        if (view2 != null) {
                            RecyclerView recyclerView = (AnimatedRecyclerView) view2.findViewById(ResourceIds.rvMyRequests);
                            p3.y.c.j.c(recyclerView, "vi.rvMyRequests");
                            Activity activity = this.act;
                            if (activity != null) {
                                // No adapter is set here. onStart treats a recycler without an
                                // adapter as a list not yet loaded.
                                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                return view;
                            }
                            p3.y.c.j.m("act");
                            throw null;
                        }
                        p3.y.c.j.m("vi");
                        throw null;
                    }
                    p3.y.c.j.m("viewModel");
                    throw null;
                }
                p3.y.c.j.m("viewModel");
                throw null;
            }
            p3.y.c.j.m("viewModel");
            throw null;
        }
        p3.y.c.j.m("viewModel");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // The connectivity observer from onStart is owned by the fragment, not by its view, so it
        // is removed here explicitly to stop it firing after the view is gone.
        ConnectivityLiveData.INSTANCE.removeObservers(this);
        // Disposes the subscriptions added so far but keeps the container usable for a later view.
        disposables.clear();
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so getView() is available for the cached lookup.
        RecyclerView recyclerView = (AnimatedRecyclerView) _$_findCachedViewById(ResourceIds.rvMyRequests);
        p3.y.c.j.c(recyclerView, "rvMyRequests");
        // Load the list only once; wait for connectivity when offline
        if (recyclerView.getAdapter() == null) {
            // The refresh action is built once and either run now or handed to
            // RequestsEmptyObserver to run when connectivity reports back.
            RequestsRefreshAction refreshAction = new RequestsRefreshAction(this);
            if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
                refreshAction.refreshRequests();
            } else {
                ConnectivityLiveData.INSTANCE.observe(this, new RequestsEmptyObserver<>(this, refreshAction));
            }
        }
    }

    /**
     * Returns the cached view for id i. On a miss it searches getView() and caches the result, and
     * it returns null when the fragment has no view. A null lookup result is also stored, but the
     * cache check treats it as a miss, so the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
