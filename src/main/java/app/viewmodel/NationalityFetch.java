/*
 * Coroutine body for RepresentativeViewModel that starts a nationality fetch through the view
 * model's apiClient, with results going into its countries LiveData. invokeSuspend only starts the
 * request and returns Unit, so the data lands after the coroutine has finished. invoke and create
 * each make a new instance carrying the same view model, context and disposable. invoke then runs
 * the new instance's body at once, with no suspension.
 */
package app.viewmodel;

import android.content.Context;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddRepresentativeViewModel$fastFetchNationality$1", f = "PermitLicenseAddRepresentativeViewModel.kt", l = {}, m = "invokeSuspend")
public final class NationalityFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Filled in on each new instance with the scope it runs in; the body does not use it.
    public kotlinx.coroutines.CoroutineScope scope;
    public final RepresentativeViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public NationalityFetch(RepresentativeViewModel representativeViewModel, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = representativeViewModel;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        p3.y.c.j.g(completion, "completion");
        // Builds a separate instance for this run rather than reusing this one.
        NationalityFetch nationalityFetch = new NationalityFetch(this.viewModel, this.context, this.disposable, completion);
        nationalityFetch.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return nationalityFetch.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        NationalityFetch nationalityFetch = new NationalityFetch(this.viewModel, this.context, this.disposable, completion);
        nationalityFetch.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) nationalityFetch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        RepresentativeViewModel representativeViewModel = this.viewModel;
        // Nationalities are delivered into countries, not into a field of their own, and the
        // disposable is handed through unchanged.
        representativeViewModel.apiClient.fetchNationalities(this.context, this.disposable, representativeViewModel.countries);
        return kotlin.Unit.INSTANCE;
    }
}
