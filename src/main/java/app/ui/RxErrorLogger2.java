/*
 * A single shared Rx error consumer that logs each throwable under the tag "RxErr_".
 */
package app.ui;

public final class RxErrorLogger2<T> implements io.reactivex.functions.Consumer {
		public static final RxErrorLogger2 instance = new RxErrorLogger2<>();
		
		@Override
		public void accept(Object obj) {
				app.ui.util.UiHelper.logDebugThrowable("", (Throwable) obj, "RxErr_");
		}
}
