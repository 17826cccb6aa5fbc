/*
 * Clickable text span on the registration screen that opens TermsActivity with the extra
 * "ComingFrom" set to 1.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.quasarex.view.RegisterActivity;
import com.quasarex.view.TermsActivity;

import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class TermsLinkSpan extends ClickableSpan
{
	public final RegisterActivity activity;

	public TermsLinkSpan(RegisterActivity act) {
		activity = act;
	}

	@Override public void onClick(View widget) {
		AnkoInternals.internalStartActivity(activity, TermsActivity.class, new Pair[] { new Pair<>("ComingFrom", 1) });
	}
}
