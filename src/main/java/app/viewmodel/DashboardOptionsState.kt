package app.viewmodel

import android.content.Context
import io.reactivex.disposables.CompositeDisposable

/** What a delayed retry of the dashboard options request needs to send it again. */
class DashboardOptionsState(
    viewModel: DashboardActivityViewModel,
    disposable: CompositeDisposable?,
    context: Context,
    serviceText: String?
) : OptionsRetryState(viewModel, disposable, context, serviceText)
