/*
 * A callback from FineListObserver that decides what happens to a load-more progress wheel. If the
 * fine-enquiry view model reports more records, the wheel is kept on the fragment as
 * pageProgressWheel; otherwise it is hidden.
 */
package app.ui.screens;

import com.pnikosis.materialishprogress.ProgressWheel;

import app.viewmodel.FineEnquiryViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadMoreProgressHandler extends Lambda<Unit> implements Function2<Integer, ProgressWheel, Unit> {
    @Override
    public Unit invoke(Integer progress, ProgressWheel progressLoadMore) {
        progress.intValue();
        Intrinsics.checkParameterIsNotNull(progressLoadMore, "progressLoadMore");
        // The fragment's viewModel must be initialised, or UninitializedPropertyAccessException is
        // thrown.
        FineEnquiryViewModel viewModel = this.owner.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Comparing with TRUE treats a null flag like false, so an unset flag hides the wheel (8
        // is GONE).
        if (Intrinsics.areEqual((Boolean) viewModel.moreRecordsAvailable.getValue(), Boolean.TRUE)) {
            this.owner.fragment.pageProgressWheel = progressLoadMore;
        } else {
            progressLoadMore.setVisibility(8);
        }

        return Unit.INSTANCE;
    }

    public LoadMoreProgressHandler(FineListObserver owner) {
        super(2);
        this.owner = owner;
    }

    public final FineListObserver owner;
}
