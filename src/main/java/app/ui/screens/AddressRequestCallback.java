/*
 * Receives the result of an RxJava request for addresses and drives the screen while it runs.
 * onSubscribe registers the subscription with the owning fragment. onNext and onError both hide
 * the progress wheel, and only onNext passes a list on, to the onAddresses function. The tag
 * labels both the error log and the completion log.
 */
package app.ui.screens;

import android.util.Log;
import android.view.View;

import app.api.ApiClient;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;

public final class AddressRequestCallback implements io.reactivex.Observer {
    public final AddressLoadCallback owner;
    public final String tag;
    public final ProgressWheel progressWheel;
    public final kotlin.jvm.functions.Function1 onAddresses;

    public AddressRequestCallback(AddressLoadCallback addressLoadCallback, String tag, ProgressWheel progressWheel, kotlin.jvm.functions.Function1 onAddresses) {
        this.owner = addressLoadCallback;
        this.tag = tag;
        this.progressWheel = progressWheel;
        this.onAddresses = onAddresses;
    }

    /**
     * The subscription is handed to owner.fragment.disposables.
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        p3.y.c.j.g(disposable, "d");
        this.owner.fragment.disposables.add(disposable);
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        this.progressWheel.setVisibility(View.GONE);
        ApiClient.INSTANCE.logError(this.tag, e);
    }

    @Override
    public void onNext(Object v) {
        // The emitted value must be an ArrayList. Any other type fails this cast with
        // ClassCastException before the wheel is hidden.
        ArrayList addresses = (ArrayList)v;
        p3.y.c.j.g(addresses, "arrayAddressModel");
        this.progressWheel.setVisibility(View.GONE);
        this.onAddresses.invoke(addresses);
    }

    @Override
    public void onComplete() {
        // Completion only logs, so the wheel stays as onNext or onError left it.
        Log.i("Rx-Complete", this.tag);
    }
}
