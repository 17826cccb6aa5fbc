/*
 * Starts the vehicle makers, models and category fetches for params, each in its own
 * viewModelScope coroutine on the IO dispatcher and 300 ms apart. Because the class is itself a
 * suspend (CoroutineScope) -> Unit, an instance can be passed straight to launch, and invoke
 * simply calls run.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FetchVehicleInfoCoroutine (private val viewModel: VehicleViewModel, private val apiRequest: io.reactivex.disposables.CompositeDisposable?, private val context: Context, private val params: HashMap<String, String>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java callers hand it to launch as the coroutine block; completion is not used. */
    constructor(viewModel: VehicleViewModel, apiRequest: io.reactivex.disposables.CompositeDisposable?, context: Context, params: HashMap<String, String>, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, apiRequest, context, params)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // These launches belong to viewModelScope, not to the caller's scope. run therefore
        // returns after about 600 ms without waiting for the fetches, and cancelling the caller
        // does not stop them.
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { (VehicleMakersFetch(viewModel,params,context,apiRequest, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this) }
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { (VehicleModelsFetch(viewModel,params,context,apiRequest, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this) }
        delay(300)
        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { (VehicleCategoryFetch(viewModel,params,context,apiRequest, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this) }
    }
}
