/*
 * RxJava consumer that ignores the emitted value and, on each emission, starts NewsListingActivity
 * from the held DashboardActivity through Anko's internalStartActivity with an empty array of
 * extras.
 */
package app.ui;

import com.quasarex.view.DashboardActivity;
import com.quasarex.view.NewsListingActivity;

import io.reactivex.functions.Consumer;

public final class OpenNewsListener<T> implements Consumer<Object> {
    public final DashboardActivity activity;

    public OpenNewsListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void accept(Object obj) {
        DashboardActivity act = this.activity;
        p3.y.c.j.g(act, "act");
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(act, NewsListingActivity.class, new kotlin.Pair[0]);
    }
}
