/*
 * When a non-blank string is emitted for the search screen, stops the search progress wheel,
 * clears the results list and shows a "not found" message that names the query. The message comes
 * from the localized search_not_found string and the search field in the toolbar, not from the
 * emitted value.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.R;
import com.quasarex.view.SearchActivity;
import com.quasarex.view.customViews.MyEditTextRegular;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.places.ScreenHelper;
import app.ui.util.UiHelper;
import kotlin.text.StringsKt;

public final class SearchResultsObserver<T> implements androidx.lifecycle.Observer<T> {
    public final SearchActivity activity;

    public SearchResultsObserver(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onChanged(T t) {
        String str = (String) t;
        // Null or blank values leave the screen unchanged.
        if (str != null && UiHelper.trimmedStringLength(str) > 0) {
            ProgressWheel progressWheel = (ProgressWheel) this.activity.findViewById(ResourceIds.progressWheelSearch);
            progressWheel.setVisibility(8);
            RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(ResourceIds.rvSearchResults);
            // Setting a null adapter empties the results list.
            recyclerView.setAdapter(null);
            LocaleUtils instance = LocaleUtils.INSTANCE;
            Context applicationContext = this.activity.getApplicationContext();
            String stringForDeviceLocale = instance.getStringForDeviceLocale(applicationContext, R.string.search_not_found);
            ScreenHelper instance2 = ScreenHelper.INSTANCE;
            SearchActivity searchActivity2 = this.activity;
            StringBuilder joinStrings = UiHelper.joinStrings(stringForDeviceLocale, " \"");
            Toolbar toolbar = (Toolbar) this.activity.findViewById(ResourceIds.toolbar);
            MyEditTextRegular searchText = (MyEditTextRegular) toolbar.findViewById(ResourceIds.etSearch);
            // The message is the localized text, a space and an opening quote, the trimmed search
            // field text, then a closing quote; example: field text "  metro " ends the message
            // with the word metro in quotes.
            ScreenHelper.showEmptyMessage(searchActivity2, null,
                    joinStrings.append(StringsKt.trim(String.valueOf(searchText.getText())).toString()).append('\"').toString());
        }
    }
}
