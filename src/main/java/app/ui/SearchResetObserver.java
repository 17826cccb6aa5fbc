/*
 * Resets the payment enquiry search whenever the Rx source emits. The emitted item is ignored; the
 * toolbar's clear icon is hidden (8 is View.GONE) and the search field is emptied. Both views are
 * looked up inside the toolbar rather than the activity root.
 */
package app.ui;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.quasarex.R;
import com.quasarex.view.PaymentEnquiryActivity;
import com.quasarex.view.customViews.MyEditTextRegular;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResetObserver<T> implements Consumer<Object> {

    public final PaymentEnquiryActivity activity;

    public SearchResetObserver(PaymentEnquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        ImageView imgClearSearch = (ImageView) ((Toolbar) activity.findViewById(R.id.toolbar)).findViewById(R.id.imgClearSearch);
        Intrinsics.checkExpressionValueIsNotNull(imgClearSearch, "toolbar.imgClearSearch");
        imgClearSearch.setVisibility(8);

        MyEditTextRegular etSearch = (MyEditTextRegular) ((Toolbar) activity.findViewById(R.id.toolbar)).findViewById(R.id.etSearch);
        etSearch.setText("");
    }
}
