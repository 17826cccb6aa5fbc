/*
 * Starts loading one page of the signed-in user's complaints in MyComlaintsActivity. It hides the
 * empty-state layout and shows and starts the shimmer placeholder. It then gives a helper the view
 * model's scope, the IO dispatcher and a FetchComplaintsFetcher built from the current page, user
 * id, activity and its disposables. MyRequestsObserver calls loadComplaints directly, and invoke
 * runs the same path.
 */
package app.ui;

import android.view.View;

import app.ResourceIds;
import app.places.ScreenHelper;
import app.viewmodel.FetchComplaintsFetcher;
import app.viewmodel.MyRequestViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quasarex.model.UserModel;
import com.quasarex.view.MyComlaintsActivity;

public final class MyComplaintsLoadAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MyComlaintsActivity activity;
    
    public MyComplaintsLoadAction(MyComlaintsActivity activity) {
        super(0);
        this.activity = activity;
    }
    
    public final void loadComplaints() {
        // The last argument is the default-argument mask
        ScreenHelper.hideEmptyLayout(this.activity, null);
        MyComlaintsActivity context = this.activity;
        if (context == null) throw new NullPointerException();
        // Shimmer failures are ignored, so the fetch still starts.
        try {
            View shimmerFrameLayout = (ShimmerFrameLayout) context.findViewById(ResourceIds.shimmerLayoutMyRequests);
            p3.y.c.j.c(shimmerFrameLayout, "shimmerLayoutMyRequests");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            ((ShimmerFrameLayout) context.findViewById(ResourceIds.shimmerLayoutMyRequests)).startShimmer();
        } catch (Exception e) {}
        context = this.activity;
        MyRequestViewModel myRequestViewModel = context.viewModel;
        // A missing view model stops the load with an exception, after the shimmer is already
        // visible.
        if (myRequestViewModel == null) {
            p3.y.c.j.m("viewModel");
            throw null;
        }
        io.reactivex.disposables.CompositeDisposable disposables = context.disposables;
        UserModel userModel = context.userModel;
        String userID;
        // Without a user model or user id, the fetch runs with an empty user id.
        if (userModel == null || (userID = userModel.getUserId()) == null) {
            userID = "";
        }
        int currentPage = this.activity.currentPage;
        p3.y.c.j.g(context, "context");
        p3.y.c.j.g(userID, "userId");
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(myRequestViewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new FetchComplaintsFetcher(myRequestViewModel, currentPage, userID, context, disposables, null), 2, null);
    }
    
    @Override
    public kotlin.Unit invoke() {
        loadComplaints();
        return kotlin.Unit.INSTANCE;
    }
}
