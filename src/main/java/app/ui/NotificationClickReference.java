/*
 * Bound Kotlin function reference to the notification screen's click handler. invoke forwards the
 * clicked position, with the bound activity, to the companion's onNotificationClicked. The name,
 * owner and signature methods describe the target for Kotlin reflection.
 */
package app.ui;

import com.quasarex.view.NotificationListingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class NotificationClickReference extends FunctionReference implements Function1
{
	public NotificationClickReference(NotificationListingActivity act) {
		super(1, act);
	}

	public Unit invoke(Integer position) {
		NotificationListingActivity.Companion.onNotificationClicked((NotificationListingActivity) receiver, position);
		return Unit.INSTANCE;
	}

	/**
	 * Generic Function1 entry point; an argument that is not an Integer fails the cast with
	 * ClassCastException.
	 */
	@Override public Object invoke(Object position) {
		return invoke((Integer) position);
	}

	// ---------- reference ----------

	@Override public final String getName() {
		return "onClickItem";
	}

	@Override public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(NotificationListingActivity.class);
	}

	@Override public final String getSignature() {
		return "onClickItem(I)V";
	}
}
