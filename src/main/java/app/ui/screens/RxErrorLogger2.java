package app.ui.screens;

import app.ui.util.UiHelper;

/**
 * Stateless error consumer that logs the throwable with "RxErr_". Reuse INSTANCE.
 */
public final class RxErrorLogger2<T> implements f4.a.h.b {
    public static final RxErrorLogger2 INSTANCE = new RxErrorLogger2<>();

    public RxErrorLogger2() {
    }

    @Override
    public void a(Object th) {
        UiHelper.logDebugThrowable("", (Throwable) th, "RxErr_");
    }
}
