/*
 * Waits 800 ms, then asks the parent's loader view model to fast-fetch the dashboard options.
 */
package app.viewmodel

class DashboardOptionsRefresh(
    private val parent: app.viewmodel.DashboardOptionsState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; invoking simply runs refresh.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()

    suspend fun refresh() {
        // Short pause before reloading the dashboard options.
        kotlinx.coroutines.delay(800)
        with(parent.loader) {
            viewModel.fastFetchDashboardOptions(disposable, context, serviceText)
        }
    }
}
