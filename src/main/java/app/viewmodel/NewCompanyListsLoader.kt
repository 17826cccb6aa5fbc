package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts three list fetches in the view model's scope, 200 ms apart. Because of the trailing
 * delay, this function returns about 600 ms after it is called.
 */
suspend fun initFetchLists(
    viewModel: PermitLicenseAddNewCompanyViewModel,
    disposable: CompositeDisposable?,
    context: Context
) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        FastFetchIssuedStatesCoroutine(viewModel, context, disposable)
    }
    delay(200)
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        FetchPermitDurationTask(viewModel, context, disposable)
    }
    delay(200)
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        FetchPassengerTypesTask(viewModel, context, disposable)
    }
    delay(200)
}
