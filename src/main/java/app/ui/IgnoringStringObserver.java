/*
 * Shared no-op String observer that keeps a LiveData observed without reacting to its values.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class IgnoringStringObserver<T> implements Observer<String>
{
	public static final IgnoringStringObserver INSTANCE = new IgnoringStringObserver();

	@Override public void onChanged(String s) {}
}
