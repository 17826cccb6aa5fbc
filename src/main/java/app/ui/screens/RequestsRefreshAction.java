/*
 * Reloads the My Requests list. It hides the empty layout, shows and starts the loading shimmer,
 * then calls fastFetchMyRequests on the fragment's view model. That call gets the disposables, the
 * application context, the user id and the current page number. Both invoke and
 * RequestsEmptyObserver go through refreshRequests.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quasarex.model.UserModel;

import app.ResourceIds;
import app.places.ScreenHelper;
import app.viewmodel.MyRequestViewModel;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestsRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final MyRequestsFragment owner;

    public final void refreshRequests() {
        ScreenHelper.instance.hideEmptyLayout(MyRequestsFragment.activityOf(this.owner), MyRequestsFragment.rootViewOf(this.owner));
        MyRequestsFragment fragment = this.owner;

        // Show the loading shimmer; a missing root view is ignored
        try {
            View rootView = fragment.vi;
            if (rootView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vi");
                throw null;
            }
            // A missing shimmer view makes setVisibility throw on null; that exception is also
            // caught, and the fetch below still runs.
            View shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(ResourceIds.shimmerLayoutMyRequests);
            shimmerLayout.setVisibility(0);
            View shimmerRootView = fragment.vi;
            if (shimmerRootView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vi");
                throw null;
            }
            ((ShimmerFrameLayout) shimmerRootView.findViewById(ResourceIds.shimmerLayoutMyRequests)).startShimmer();
        } catch (Exception ignored) {
        }

        MyRequestsFragment requestsFragment = this.owner;
        MyRequestViewModel viewModel = requestsFragment.viewModel;
        // Unlike the shimmer step, a missing view model or activity is not caught here: the fetch
        // is skipped and UninitializedPropertyAccessException reaches the caller.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        CompositeDisposable disposables = requestsFragment.disposables;
        Activity activity = requestsFragment.act;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("act");
            throw null;
        }

        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
        UserModel user = this.owner.user;
        String userId;
        // With no user, or a user without an id, the fetch is sent with an empty id.
        if (user == null || (userId = user.getUserId()) == null) {
            userId = "";
        }
        // pageNumber is read as it stands and not changed here, so a refresh asks for whatever
        // page the fragment currently holds.
        viewModel.fastFetchMyRequests(disposables, applicationContext, userId, this.owner.pageNumber);
    }

    @Override
    public Unit invoke() {
        this.refreshRequests();
        return Unit.INSTANCE;
    }

    public RequestsRefreshAction(MyRequestsFragment owner) {
        super(0);
        this.owner = owner;
    }
}
