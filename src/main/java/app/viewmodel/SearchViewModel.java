package app.viewmodel;

import com.quasarex.model.SearchModel;

import java.util.List;

public final class SearchViewModel extends d4.q.b0 {
    public final d4.q.t<List<SearchModel>> searchResults = new d4.q.t<>();
    public final d4.q.t<String> searchQuery = new d4.q.t<>();
}
