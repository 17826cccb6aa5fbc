/*
 * Loads the complaint instructions for the fragment's current mode when none are loaded yet. It
 * shows and starts the instructions shimmer and picks a category string from the fragment's flags.
 * It then asks ComplaintListViewModel to fetch instructions, passing that category, the
 * disposables, the application context and the service id. Any exception during the run is caught
 * and ignored.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ResourceIds;
import app.viewmodel.ComplaintListViewModel;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class InstructionsLoadTask implements Runnable {
    public final ComplaintInstructionsFragment owner;

    @Override
    public final void run() {
        try {
            // A non-null titles value means instructions are already present, so a repeated run
            // does nothing.
            if (ComplaintInstructionsFragment.getViewModelOf(owner).titles.getValue() == null) {
                View shimmerLayout = (ShimmerFrameLayout) ComplaintInstructionsFragment.getViewOf(owner).findViewById(ResourceIds.shimmerLayoutInstructions);
                Intrinsics.checkExpressionValueIsNotNull(shimmerLayout, "vi.shimmerLayoutInstructions");
                shimmerLayout.setVisibility(0);
                ((ShimmerFrameLayout) ComplaintInstructionsFragment.getViewOf(owner).findViewById(ResourceIds.shimmerLayoutInstructions)).startShimmer();
                String category;
                // comingFromNocListing takes precedence over selectedMode. Otherwise mode 3 gives
                // "SayerCard" and mode 5 gives "licensesystem_sub", while mode 2 and any unlisted
                // mode fall back to "Complaint_Transport".
                if(owner.comingFromNocListing){
                    category="NOCCategory_Sub";
                }else if( owner.selectedMode!= 2){
                    if(owner.selectedMode == 3){
                        category = "SayerCard";
                    }else if(owner.selectedMode == 4){
                        // In mode 4 the NOC mode picks the category: 1 gives "Evaluation", 5 gives
                        // "Insurance_Refund", 6 gives "Completion_Certificate", and any other
                        // value gives an empty category.
                        int nocMode = owner.selectedNocMode;
                        category = nocMode != 1
                                ? nocMode != 5 ? nocMode != 6 ? "" : "Completion_Certificate" : "Insurance_Refund"
                                : "Evaluation";
                    }else if( owner.selectedMode == 5 ){

                        category = "licensesystem_sub";


                    } else {

                        category = "Complaint_Transport";
                    }
                }else {
                    category = "Complaint_Transport";
                }


                ComplaintListViewModel viewModel = ComplaintInstructionsFragment.getViewModelOf(owner);
                CompositeDisposable disposables = owner.disposables;
                Activity activity = ComplaintInstructionsFragment.getActivityOf(owner);
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                // The boolean argument is true whenever selectedMode is 3, even when
                // comingFromNocListing chose the NOC category.
                viewModel.fetchComplaintInstructions(disposables, applicationContext, category, owner.selectedMode == 3, owner.selectedServiceId);
            }
        } catch (Exception ignored) {
        }

    }

    public InstructionsLoadTask(ComplaintInstructionsFragment owner) {
        this.owner = owner;
    }
}
