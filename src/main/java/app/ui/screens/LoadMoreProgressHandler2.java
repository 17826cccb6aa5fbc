/*
 * Callback for the load-more progress wheel on the fine enquiry screen. It keeps the wheel in the
 * fragment's loadMoreProgress while the view model reports more records, and hides it otherwise.
 */
package app.ui.screens;

import com.pnikosis.materialishprogress.ProgressWheel;

import app.viewmodel.FineEnquiryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadMoreProgressHandler2 extends Lambda<Unit> implements Function2<Integer, ProgressWheel, Unit> {
    public LoadMoreProgressHandler2(FineEnquiryObserver loadMoreHost) {
        super(2);
        this.owner = loadMoreHost;
    }

    @Override
    public Unit invoke(Integer i, ProgressWheel progressWheel) {
        ((Number) i).intValue();
        Intrinsics.checkParameterIsNotNull(progressWheel, "progressLoadMore");
        FineEnquiryViewModel fineEnquiryViewModel = this.owner.fragment.viewModel;
        if (fineEnquiryViewModel != null) {
            Boolean bool = (Boolean) fineEnquiryViewModel.moreRecordsAvailable.getValue();
            if (bool != null) {
                if (bool.booleanValue()) {
                    this.owner.fragment.loadMoreProgress = progressWheel;
                    return Unit.INSTANCE;
                }
            }
            // Both false and a not-yet-set null value reach this line; 8 is View.GONE.
            progressWheel.setVisibility(8);
            return Unit.INSTANCE;
        }
        // A null viewModel fails with an uninitialized-property exception instead of hiding the
        // wheel.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final FineEnquiryObserver owner;
}
