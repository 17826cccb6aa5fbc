package app.viewmodel

class NavDrawerOptionsRefresh(
    private val parent: app.viewmodel.NavDrawerOptionsState
) {
    /**
     * Cancelling the calling coroutine during the 800 ms wait skips the fetch.
     */
    suspend fun refresh() {
        // Short pause before reloading the navigation drawer options.
        kotlinx.coroutines.delay(800)
        with(parent.loader) {
            viewModel.fetchNavDrawerOptions(disposable, context, serviceText)
        }
    }
}
