package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;

/**
 * Observer that marks countriesLoaded once the country call ends.
 */
public final class CompletionFlagObserver implements f4.a.c {
    public final UserProfileViewModel viewModel;
    public final String tag;
    public final f4.a.f.a compositeDisposable;

    public CompletionFlagObserver(UserProfileViewModel userProfileViewModel, String str, f4.a.f.a compositeDisposable) {
        this.viewModel = userProfileViewModel;
        this.tag = str;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void b(f4.a.f.b d) {
        p3.y.c.j.g(d, "d");
        f4.a.f.a disposables = this.compositeDisposable;
        if (disposables != null) {
            disposables.d(d);
        }
    }

    @Override
    public void c(Throwable e) {
        p3.y.c.j.g(e, "e");
        // Set on failure as well as on completion, so countriesLoaded goes true however the call
        // ends.
        this.viewModel.countriesLoaded.k(true);
        ApiClient.INSTANCE.logError(this.tag, e);
    }

    @Override
    public void d(Object o) {
        // The value itself is not used; only errors and completion change state.
        p3.y.c.j.g((LiveData) o, "t");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
        this.viewModel.countriesLoaded.k(true);
    }
}
