/*
 * Holds search results and a text holder as LiveData, and hands a SearchResultsFetch for the query
 * to a call that also receives the view model's coroutine scope and the IO dispatcher.
 */
package app.viewmodel;

import com.quasarex.model.SearchModel;

import java.util.List;

public final class SearchViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Stays empty until the fetch posts a list; a new search replaces the previous value instead
     * of appending to it.
     */
    public final androidx.lifecycle.MutableLiveData<List<SearchModel>> searchResults = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> searchQuery = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Searches the services for str (SearchResultsFetch): the results go to searchResults, an error
     * text to searchQuery.
     */
    public final void fastFetchSearchResults(io.reactivex.disposables.CompositeDisposable disposables, android.content.Context context, String str) {
        // The fetch routine is given the view model, the query, the context and the disposables,
        // with a null continuation.
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new SearchResultsFetch(this, str, context, disposables, null), 2, null);
    }
}
