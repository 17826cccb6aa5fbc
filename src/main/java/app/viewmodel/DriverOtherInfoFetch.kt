package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DriverOtherInfoFetch(
    private val viewModel: PermitLicenseAddDriverViewModel,
    private val disposable: CompositeDisposable?,
    private val context: Context
) {
    /**
     * Each lookup runs in its own coroutine, so a slow lookup doesn't hold up the next. The delays
     * only stagger their start times.
     */
    suspend fun fetch() {
        // The lookups are started 300 ms apart.
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.getDefault()) {
            FastFetchNationalityTask(viewModel, context, disposable).fetch()
        }
        // Five 300 ms gaps make this return after about 1.5 s, while lookups may still be running.
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.getDefault()) {
            IssuedStatesFetchRoutine(viewModel, context, disposable).fetch()
        }
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.getDefault()) {
            FetchDriverProfessions(viewModel, context, disposable).fetch()
        }
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.getDefault()) {
            FetchVehiclePermitsFetcher(viewModel, context, disposable).fetch()
        }
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.getDefault()) {
            MobileCodesRoutine(viewModel, context, disposable).fetch()
        }
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.getDefault()) {
            FastFetchPermitDurationTask(viewModel, context, disposable).fetch()
        }
    }
}
