/*
 * Launches six lookup tasks, from FastFetchNationalityTask through FastFetchPermitDurationTask,
 * each in its own viewModelScope coroutine on Dispatchers.Default. fetch suspends 300 ms between
 * launches, so it returns about 1.5 s after the first task starts. It never awaits the tasks,
 * which run on independently. Each task gets the same view model, context and disposable, plus a
 * null completion.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DriverOtherInfoFetch(
    private val viewModel: DriverViewModel,
    private val disposable: CompositeDisposable?,
    private val context: Context
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope passed in is unused. The launches go to viewModel.viewModelScope, so they outlive
     * the caller's scope and stop only when the view model's scope is cancelled.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetch()

    suspend fun fetch() {
        // The lookups are started 300 ms apart.
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            (FastFetchNationalityTask(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
        // There are five 300 ms pauses in all: at 0, 300, 600, 900, 1200 and 1500 ms.
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            (IssuedStatesFetchRoutine(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            (FetchDriverProfessions(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            (FetchVehiclePermitsFetcher(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            (MobileCodesRoutine(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
        delay(300)
        // This is the last launch; fetch returns right after it without waiting for any task to
        // finish.
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            (FastFetchPermitDurationTask(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
    }
}
