/*
 * Observer that reloads the user's requests through RequestsRefreshAction.refreshRequests when the
 * empty flag turns true and the requests list has no adapter yet.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mlsdev.animatedrv.AnimatedRecyclerView;

import app.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class RequestsEmptyObserver<T> implements Observer<Boolean> {
    public final MyRequestsFragment owner;
    public final RequestsRefreshAction requestsAction;

    @Override
    public void onChanged(Boolean empty) {
        // Null and false are ignored, and the adapter check keeps a list that is already built
        // from reloading on every empty signal.
        if (empty != null && empty) {
            RecyclerView recyclerView = (AnimatedRecyclerView) owner._$_findCachedViewById(ResourceIds.rvMyRequests);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvMyRequests");
            if (recyclerView.getAdapter() == null) {
                this.requestsAction.refreshRequests();
            }
        }
    }

    public RequestsEmptyObserver(MyRequestsFragment owner, RequestsRefreshAction requestsAction) {
        this.owner = owner;
        this.requestsAction = requestsAction;
    }
}
