/*
 * A coroutine block that starts three plate lookups as separate jobs in the view model's scope on
 * the IO dispatcher, each given the same params, context and disposables.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap

class PlateInfoFetch(
    private val viewModel: VehicleViewModel,
    private val disposables: CompositeDisposable?,
    private val context: Context,
    private val params: HashMap<String, Any?>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java callers hand it to launch as the coroutine block; completion is not used. */
    constructor(
        viewModel: VehicleViewModel,
        disposables: CompositeDisposable?,
        context: Context,
        params: HashMap<String, Any?>,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this(viewModel, disposables, context, params)

    /**
     * Ignores its scope; each lookup is launched in viewModelScope, so it outlives the caller and
     * is cancelled with the view model.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // Launches the three lookups 200 ms apart
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            (PlateIssuePlaceTask(viewModel, params, context, disposables, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
        // The pauses only space out the starts; a lookup may still be running when the next
        // begins.
        delay(200)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            (FastFetchPlateCodes(viewModel, params, context, disposables, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
        delay(200)
        // After this launch invokeSuspend returns, about 400 ms in, without waiting for any lookup
        // to finish.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            (PlateCategoryFetchJob(viewModel, params, context, disposables, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
    }
}
