/*
 * Pages the fine list of FineEnquiryFragment2. When loadMore is called and the view model says
 * more records exist, it shows the owner's load-more progress view and advances the owner's
 * pageNumber. It then starts a search-page load or a user-fines load, chosen by isApiCall.
 */
package app.ui.screens;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.places.EndlessScrollListener;
import app.viewmodel.FineEnquiryViewModel;

public final class EndlessScrollListener2 extends EndlessScrollListener {
   public final FineEnquiryFragment2 owner;


   public EndlessScrollListener2(FineEnquiryFragment2 owner, Object ref, LinearLayoutManager manager) {
      super(manager);
      this.owner = owner;
   }

   @Override
   public boolean isLastPage() {
      return false;
   }

   @Override
   public void loadMore() {
      FineEnquiryViewModel viewModel = owner.viewModel;
      // Boolean.TRUE.equals treats a null flag like false, so an unset value hides the progress
      // view instead of loading another page.
      if (Boolean.TRUE.equals(viewModel.moreRecordsAvailable.getValue())) {
         View progress = owner.loadMoreProgress;
         if (progress != null) {
            progress.setVisibility(0);
         }

         FineEnquiryFragment2 fragment = owner;
         ++fragment.pageNumber;
         if (fragment.isApiCall) {
            fragment.loadSearchPage();
         } else {
            fragment.fetchUserFines();
         }
      } else {
         View progress = owner.loadMoreProgress;
         if (progress != null) {
            progress.setVisibility(8);
         }
      }

   }

   @Override
   public boolean isLoading() {
      return false;
   }
}
