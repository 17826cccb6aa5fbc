/*
 * Observes a country-list request for the user profile view model and posts true to
 * countriesLoaded once the stream ends, whether it completed or failed. The Disposable goes into
 * the optional CompositeDisposable for cancellation, and the mapped value passed to onNext is not
 * used.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;

public final class CompletionFlagObserver implements io.reactivex.Observer {
    public final UserProfileViewModel viewModel;
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public CompletionFlagObserver(UserProfileViewModel userProfileViewModel, String str, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        this.viewModel = userProfileViewModel;
        this.tag = str;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        p3.y.c.j.g(d, "d");
        io.reactivex.disposables.CompositeDisposable disposables = this.compositeDisposable;
        if (disposables != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        // Posting true on error as well as on completion means the flag marks the end of loading,
        // not success.
        this.viewModel.countriesLoaded.postValue(true);
        ApiClient.INSTANCE.logError(this.tag, e);
    }

    @Override
    public void onNext(Object o) {
        p3.y.c.j.g((LiveData) o, "t");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
        this.viewModel.countriesLoaded.postValue(true);
    }
}
