/*
 * Waits 800 ms, then asks the parent's loader view model to fast-fetch the navigation drawer
 * options.
 */
package app.viewmodel

class NavDrawerOptionsRefresh(
    private val parent: app.viewmodel.NavDrawerOptionsState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; invoking simply runs refresh.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()

    suspend fun refresh() {
        // Short pause before reloading the navigation drawer options.
        kotlinx.coroutines.delay(800)
        with(parent.loader) {
            viewModel.fastFetchNavDrawerOptions(disposable, context, serviceText)
        }
    }
}
