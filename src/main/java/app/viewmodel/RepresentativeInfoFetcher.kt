/*
 * Starts four lookup fetches for RepresentativeViewModel, each in its own IO coroutine of
 * viewModelScope, with each one started 300 ms after the previous. RepresentativeOtherInfoTask
 * wraps this as a coroutine block.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun fastFetchRepresentativeOtherInfo(viewModel: RepresentativeViewModel, disposable: CompositeDisposable?, context: Context) {
    // Launches are never joined, so a fetch may still be running when the next one starts.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        (NationalityFetch(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
    delay(300)
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        (IssuedStatesFetch2(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
    delay(300)
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        (RepresentativeDurationRoutine(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
    delay(300)
    // No delay follows this launch, so the function returns about 900 ms after it starts, right
    // after starting the fourth fetch.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        (FastFetchRequestTypesTask(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
}

/**
 * The coroutine block that runs fastFetchRepresentativeOtherInfo, so that a view model written in
 * Java can launch it in its scope.
 */
class RepresentativeOtherInfoTask(
    private val viewModel: RepresentativeViewModel,
    private val disposable: CompositeDisposable?,
    private val context: Context
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * scope is unused; the call completes once fastFetchRepresentativeOtherInfo has finished its
     * launches and delays, not when the fetches end.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        fastFetchRepresentativeOtherInfo(viewModel, disposable, context)
}
