/*
 * Function2 adapter that updates the update-details section of the request detail screen. invoke
 * unboxes both flags and hands them to updateDetailsState. That method shows or hides the section
 * and its separator together according to update, picks the prompt text from showDetails and sets
 * the button label.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ResourceIds;
import app.places.LocaleUtils;
import com.quasarex.R;
import com.quasarex.view.MyRequestDetailActivity;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UpdateDetailsAction extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit>
{
	public final MyRequestDetailActivity activity;

	public UpdateDetailsAction(MyRequestDetailActivity act) {
		super(2);
		activity = act;
	}

	/**
	 * A null argument fails here when it is unboxed into the boolean parameters.
	 */
	@Override public Unit invoke(Boolean update, Boolean showDetails) {
		updateDetailsState(update, showDetails);
		return Unit.INSTANCE;
	}

	public final void updateDetailsState(final boolean update, final boolean showDetails)
	{
		LinearLayout linUpdateDetails = (LinearLayout) activity.findViewById(ResourceIds.linUpdateDetails);
		linUpdateDetails.setVisibility(update ? View.VISIBLE : View.GONE);

		View viewSeparator2 = activity.findViewById(ResourceIds.viewSeparator2);
		viewSeparator2.setVisibility(update ? View.VISIBLE : View.GONE);

		MyTextViewRegular detailsText = (MyTextViewRegular) activity.findViewById(ResourceIds.txtDoYouWantToUpdateDetails);

		LocaleUtils LU = LocaleUtils.INSTANCE;
		Context applicationContext = activity.getApplicationContext();

		// showDetails true picks please_update_details and false picks
		// do_you_want_to_update_details, both resolved for the device locale.
		detailsText.setText(LU.getStringForDeviceLocale(applicationContext, showDetails ? R.string.please_update_details : R.string.do_you_want_to_update_details));

		Button updateButton = (MyButtonRegular) activity.findViewById(ResourceIds.btnUpdateDetails);

		LU = LocaleUtils.INSTANCE;
		applicationContext = activity.getApplicationContext();

		// The button label is the same resource whatever the two flags are.
		updateButton.setText(LU.getStringForDeviceLocale(applicationContext, R.string.change_pass_update));
	}
}
