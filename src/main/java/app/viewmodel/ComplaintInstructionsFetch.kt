/*
 * A coroutine block that waits 800 ms and then calls the view model's complaint-instructions fetch
 * with the values given at construction.
 */
package app.viewmodel

import kotlinx.coroutines.delay

class ComplaintInstructionsFetch(
    private val viewModel: ComplaintListViewModel,
    private val disposables: io.reactivex.disposables.CompositeDisposable?,
    private val context: android.content.Context,
    private val strType: String,
    private val isSayerCard: Boolean,
    private val serviceId: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the delay and the call run in whichever coroutine invokes
     * this.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // Waits, then runs the instructions fetch again with the same arguments
        delay(800)
        viewModel.fetchComplaintInstructions(disposables, context, strType, isSayerCard, serviceId)
    }
}
