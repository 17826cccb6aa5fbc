/*
 * Observer for a request started by UserProfileViewModel, using str as its log tag. It reacts only
 * to how the stream ends: an error sets the view model's passwordEncryptionLoaded flag to true and
 * logs the throwable, and completion writes an info line. Emitted values are ignored, and the
 * subscription joins the given CompositeDisposable when one is passed.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;

public final class ErrorFlagObserver2 implements io.reactivex.Observer {
    public final UserProfileViewModel viewModel;
    public final String str;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public ErrorFlagObserver2(UserProfileViewModel userProfileViewModel, String str, io.reactivex.disposables.CompositeDisposable disposable) {
        this.viewModel = userProfileViewModel;
        this.str = str;
        this.disposable = disposable;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        p3.y.c.j.g(d, "d");
        io.reactivex.disposables.CompositeDisposable container = this.disposable;
        if (container != null) {
            container.add(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        // The flag turns TRUE on failure too, so anything waiting for it to become true stops
        // waiting either way.
        this.viewModel.passwordEncryptionLoaded.postValue(Boolean.TRUE);
        ApiClient.INSTANCE.logError(this.str, e);
    }

    @Override
    public void onNext(Object obj) {
        p3.y.c.j.g((LiveData) obj, "userModel");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.str);
    }
}
