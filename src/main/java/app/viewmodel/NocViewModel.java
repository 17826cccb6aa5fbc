package app.viewmodel;

import android.content.Context;

import com.quasarex.model.NocCategoryModel;
import com.quasarex.model.NocOptionModel;

import java.util.List;

// No Objection Certificate (NOC) view model
public final class NocViewModel extends androidx.lifecycle.ViewModel {
    /**
     * options and modeOptions hold the same model type. NocOptionsResponseHandler fills
     * modeOptions only when mode is 4.
     */
    public final androidx.lifecycle.MutableLiveData<List<NocCategoryModel>> categories = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<NocOptionModel>> options = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<NocOptionModel>> modeOptions = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> errorMessage = new androidx.lifecycle.MutableLiveData<>();

    /** The option list of the form's own option set (services in mode 4). */
    public final androidx.lifecycle.MutableLiveData<List<NocOptionModel>> getNocOptionsList() {
        return options;
    }

    /** The scope-of-work list (option set 4), asked for by the mode 4 form only. */
    public final androidx.lifecycle.MutableLiveData<List<NocOptionModel>> getNocOptionsScopeList() {
        return modeOptions;
    }

    /**
     * mode is sent as text in the Mode parameter and also picks which list receives the result.
     */
    public final void fetchNocOptions(io.reactivex.disposables.CompositeDisposable disposables, Context context, int mode) {
        p3.y.c.j.g(context, "context");
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new NocOptionsFetchJob(this, mode, context, disposables, null), 2, null);
    }
}
