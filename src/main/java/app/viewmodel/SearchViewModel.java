package app.viewmodel;

import com.quasarex.model.SearchModel;

import java.util.List;

public final class SearchViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<List<SearchModel>> searchResults = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> searchQuery = new androidx.lifecycle.MutableLiveData<>();
}
