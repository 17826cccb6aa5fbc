package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap

class PlateInfoFetch(
    private val viewModel: PermitLicenseAddNewVehicleViewModel,
    private val disposables: CompositeDisposable?,
    private val context: Context,
    private val params: HashMap<String, Any?>
) {
    suspend fun invokeSuspend() {
        // Launches the three lookups 200 ms apart
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // All three lookups share the same params map and disposables.
            PlateIssuePlaceTask(viewModel, params, context, disposables).run()
        }
        // Each launch returns at once, so only start times are spaced; the lookups may still
        // overlap.
        delay(200)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            RoadCategoryFetchJob(viewModel, params, context, disposables).run()
        }
        delay(200)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            PlateCategoryFetchJob(viewModel, params, context, disposables).run()
        }
    }
}
