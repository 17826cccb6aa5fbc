/*
 * Supplies the paging step for TollgateFinesFragment to the base EndlessScrollListener, which is
 * built on the fragment's LinearLayoutManager.
 */
package app.ui.screens;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.viewmodel.FineEnquiryViewModel;

import p3.y.c.j;

public final class EndlessScrollListener extends app.places.EndlessScrollListener {
    public final TollgateFinesFragment fragment;

    @Override
    public boolean isLastPage() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Checks moreRecordsAvailable's current value against Boolean.TRUE, then either requests the
     * next page or hides the page progress wheel; a missing view model ends in throw null.
     */
    @Override
    public void loadMore() {
        FineEnquiryViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            j.m("viewModel");
            throw null;
        }
        if (j.b((Boolean) viewModel.moreRecordsAvailable.getValue(), Boolean.TRUE)) {
            View pageProgressWheel = this.fragment.pageProgressWheel;
            if (pageProgressWheel != null) {
                pageProgressWheel.setVisibility(View.VISIBLE);
            }

            // pageNumber is raised before the request, so either loader runs with the next page,
            // for example 1 becomes 2; apiCall chooses loadFinesPage over requestFinePage.
            TollgateFinesFragment fragment = this.fragment;
            fragment.pageNumber++;
            if (fragment.apiCall) {
                fragment.loadFinesPage();
            } else {
                fragment.requestFinePage();
            }
        } else {
            View pageProgressWheel = this.fragment.pageProgressWheel;
            if (pageProgressWheel != null) {
                pageProgressWheel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the manager goes to the base class; the fragment is kept for loadMore.
     */
    public EndlessScrollListener(TollgateFinesFragment fragment, Object ref, LinearLayoutManager manager) {
        super(manager);
        this.fragment = fragment;
    }
}
