package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FetchVehicleInfoCoroutine (private val viewModel: PermitLicenseAddNewVehicleViewModel, private val apiRequest: io.reactivex.disposables.CompositeDisposable?, private val context: Context, private val params: HashMap<String, String>) {

    /**
     * Starts the makers, models and category fetches in that order, 300 ms apart. It returns after
     * the third launch without waiting for any fetch to finish.
     */
    suspend fun run() {
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.getIO()) { VehicleMakersFetch(viewModel,params,context,apiRequest).run() }
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.getIO()) { VehicleModelsFetch(viewModel,params,context,apiRequest).run() }
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.getIO()) { VehicleCategoryFetch(viewModel,params,context,apiRequest).run() }
    }
}
