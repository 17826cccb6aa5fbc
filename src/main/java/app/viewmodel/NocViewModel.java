package app.viewmodel;

import android.content.Context;

import com.quasarex.model.NocCategoryModel;
import com.quasarex.model.NocOptionModel;

import java.util.List;

// No Objection Certificate (NOC) view model
public final class NocViewModel extends d4.q.b0 {
    /**
     * options and modeOptions hold the same model type. NocOptionsResponseHandler fills
     * modeOptions only when mode is 4.
     */
    public final d4.q.t<List<NocCategoryModel>> categories = new d4.q.t<>();
    public final d4.q.t<List<NocOptionModel>> options = new d4.q.t<>();
    public final d4.q.t<List<NocOptionModel>> modeOptions = new d4.q.t<>();
    public final d4.q.t<String> errorMessage = new d4.q.t<>();

    /**
     * mode is sent as text in the Mode parameter and also picks which list receives the result.
     */
    public final void fetchNocOptions(f4.a.f.a disposables, Context context, int mode) {
        p3.y.c.j.g(context, "context");
        p3.a.a.a.g1.l.w0.i0(c4.a.a.a.a.R(this), w3.a.k0.b_4, null, new NocOptionsFetchJob(this, mode, context, disposables, null), 2, null);
    }
}
