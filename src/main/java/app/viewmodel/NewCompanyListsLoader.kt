/*
 * Starts three list fetches for PermitLicenseAddNewCompanyViewModel, each in its own IO coroutine
 * of viewModelScope and spaced 200 ms apart. NewCompanyListsTask wraps this as a coroutine block
 * so it can be launched too.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun initFetchLists(
    viewModel: PermitLicenseAddNewCompanyViewModel,
    disposable: CompositeDisposable?,
    context: Context
) {
    // Each task is cast to a receiver-style suspend block and invoked with the new coroutine's
    // scope. The launch is not awaited, so fetches may overlap.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        (FastFetchIssuedStatesCoroutine(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
    // The delays only stagger the starts; they never wait for an earlier fetch to finish.
    delay(200)
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        (FetchPermitDurationTask(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
    delay(200)
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        (FetchPassengerTypesTask(viewModel, context, disposable, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
    // With this last delay, the function returns about 600 ms after it starts. The launched
    // coroutines keep running until they finish or viewModelScope is cancelled.
    delay(200)
}

/**
 * The coroutine block that runs initFetchLists, so that a view model written in Java can launch
 * it in its scope.
 */
class NewCompanyListsTask(
    private val viewModel: PermitLicenseAddNewCompanyViewModel,
    private val disposable: CompositeDisposable?,
    private val context: Context
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = initFetchLists(viewModel, disposable, context)
}
