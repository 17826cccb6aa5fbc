package app.viewmodel

import kotlinx.coroutines.delay

class ComplaintInstructionsFetch(
    private val parent: ComplaintListActivityViewModel.ComplaintInstructionsCallback
) {
    suspend fun invokeSuspend() {
        // Waits, then runs the instructions fetch again with the same arguments
        delay(800)
        val outer = parent.outer
        // attempts is passed through unchanged; this class never alters the count.
        outer.viewModel.fastFetchComplaintInstructions(outer.serviceTitle, outer.context, outer.params, outer.attempts)
    }
}
