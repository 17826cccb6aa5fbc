/*
 * Shared no-op Boolean observer that keeps a LiveData observed without reacting to its values.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class IgnoringBooleanObserver<T> implements Observer<Boolean>
{
	public static final IgnoringBooleanObserver INSTANCE = new IgnoringBooleanObserver();

	@Override public void onChanged(Boolean b) {}
}
