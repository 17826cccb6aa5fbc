/*
 * Rx observer for the code-list requests of OtherEmiratesRegistrationViewModel; on error it posts
 * an empty list so the list observers still receive a value, and otherwise it only registers the
 * subscription and logs.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;

import java.util.ArrayList;

public final class ResponseObserver2 implements io.reactivex.Observer {
    public final OtherEmiratesRegistrationViewModel viewModel;
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * 1 selects countryCodes in onError; every other value, including 0, selects areaCodes.
     */
    public final int listType;

    public ResponseObserver2(OtherEmiratesRegistrationViewModel viewModel, String tag, io.reactivex.disposables.CompositeDisposable disposables, int listType) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.disposables = disposables;
        this.listType = listType;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        p3.y.c.j.g(d, "d");
        io.reactivex.disposables.CompositeDisposable disposables1 = disposables;
        // Skipped when the container is null, leaving the subscription untracked.
        if (disposables1 != null) {
            disposables1.add(d );
        }
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        if (listType == 1) {
            viewModel.countryCodes.postValue(new ArrayList<String>());
        } else {
            viewModel.areaCodes.postValue(new ArrayList<String>());
        }

        ApiClient.INSTANCE.logError(tag, e);
    }

    @Override
    public void onNext(Object arg1) {
        // The emitted value is not stored or posted here.
        p3.y.c.j.g(arg1, "t");
    }

    @Override
    public void onComplete() {

        Log.i("Rx-Complete", tag);
    }
}
