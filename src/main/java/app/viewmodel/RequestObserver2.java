/*
 * Observer for ComplaintSubmitViewModel requests. It registers its subscription with the given
 * composite and ignores emitted values. When the stream fails, it marks answerArrivedLiveData
 * true, then logs the error under its tag.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;

public final class RequestObserver2 implements io.reactivex.Observer {
    public final io.reactivex.disposables.CompositeDisposable disposable;
    public final String tag;
    public final ComplaintSubmitViewModel viewModel;

    public RequestObserver2(ComplaintSubmitViewModel complaintSubmitViewModel, String str, io.reactivex.disposables.CompositeDisposable disposable) {
        this.viewModel = complaintSubmitViewModel;
        this.tag = str;
        this.disposable = disposable;
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }

    @Override
    public void onError(Throwable th) {
        p3.y.c.j.g(th, "e");
        // Because true is posted on failure, this flag signals that the request ended, not that it
        // succeeded.
        this.viewModel.answerArrivedLiveData.postValue(Boolean.valueOf(true));
        ApiClient.INSTANCE.logError(this.tag, th);
    }

    @Override
    public void onNext(Object obj) {
        // Emitted items are cast to LiveData and otherwise unused.
        p3.y.c.j.g((LiveData) obj, "userModel");
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        p3.y.c.j.g(d, "d");
        io.reactivex.disposables.CompositeDisposable disposable = this.disposable;
        // A null composite leaves the subscription untracked.
        if (disposable != null) {
            disposable.add(d);
        }
    }
}
