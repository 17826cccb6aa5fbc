package app.viewmodel

import android.content.Context
import io.reactivex.disposables.CompositeDisposable

/**
 * What a delayed retry of a dashboard request needs to send it again: the view model, the
 * container for the request's disposable (may be null), the context and the user id that the
 * first request sent.
 */
open class OptionsRetryState(
    viewModel: DashboardActivityViewModel,
    disposable: CompositeDisposable?,
    context: Context,
    serviceText: String?
) {
    val loader = Loader(viewModel, disposable, context, serviceText)

    class Loader(
        val viewModel: DashboardActivityViewModel,
        val disposable: CompositeDisposable?,
        val context: Context,
        val serviceText: String?
    )
}
