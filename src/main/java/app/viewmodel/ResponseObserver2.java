package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;

import java.util.ArrayList;

/**
 * Subscriber for code fetches in OtherEmiratesRegistrationViewModel. listType selects which list
 * is reset on error.
 */
public final class ResponseObserver2 implements f4.a.c {
    public final OtherEmiratesRegistrationViewModel viewModel;
    public final String tag;
    public final f4.a.f.a disposables;
    public final int listType;

    public ResponseObserver2(OtherEmiratesRegistrationViewModel viewModel, String tag, f4.a.f.a disposables, int listType) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.disposables = disposables;
        this.listType = listType;
    }

    @Override
    public void b(f4.a.f.b d) {
        p3.y.c.j.g(d, "d");
        f4.a.f.a disposables1 = disposables;
        if (disposables1 != null) {
            disposables1.d(d );
        }
    }

    @Override
    public void c(Throwable e) {
        p3.y.c.j.g(e, "e");
        // listType 1 clears countryCodes. Any other value clears areaCodes.
        if (listType == 1) {
            viewModel.countryCodes.k(new ArrayList<String>());
        } else {
            viewModel.areaCodes.k(new ArrayList<String>());
        }

        ApiClient.INSTANCE.logError(tag, e);
    }

    @Override
    public void d(Object arg1) {
        p3.y.c.j.g((LiveData) arg1, "t");
    }

    @Override
    public void onComplete() {

        // Completion only logs. Neither list is changed here.
        Log.i("Rx-Complete", tag);
    }
}
