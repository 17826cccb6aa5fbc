/*
 * One-argument callback for a tapped search result. It reads the SearchModel at the tapped
 * position and branches on its id: id 15 switches the search screen in place to the About Us
 * fragment, hiding the keyboard and search bar and setting the toolbar header, while any other id
 * opens the matching service through ActivityNavigator and finishes the search activity. On the
 * service branch, missing id, title or service mode become empty strings before being passed on.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.places.ActivityNavigator;
import app.places.FragmentSwitcher;
import app.places.LocaleUtils;
import app.ui.screens.AboutUsFragment;

import com.quasarex.model.SearchModel;
import com.quasarex.view.SearchActivity;
import com.quasarex.view.customViews.MyEditTextRegular;

import java.util.List;

public final class SearchResultClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final SearchResultsObserver2 resultsObserver;
    public final List results;

    public SearchResultClickHandler(final SearchResultsObserver2 searchResultsObserver2, List list) {
        super(1);
        this.resultsObserver = searchResultsObserver2;
        this.results = list;
    }

    @Override
    public kotlin.Unit invoke(final Integer o) {
        invoke(((Number) o).intValue());
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(int position) {
        // The position must be a valid index into results, the same list object the adapter was
        // built with.
        SearchModel model = (SearchModel) this.results.get(position);
        Integer id = model.getId();
        String serviceMode = null;
        String text;
        // The id is turned into text and trimmed only for the comparison below; a null id leaves
        // text null, so it takes the service branch.
        if (id != null) {
            text = String.valueOf(id);
            if (text != null) {
                text = kotlin.text.StringsKt.trim(text).toString();
            } else {
                text = null;
            }
        } else {
            text = null;
        }

        // result 15 opens the About Us screen here instead of a service
        if (p3.y.c.j.b(text, "15")) {
            SearchActivity activity = this.resultsObserver.activity;
            Toolbar toolbar = (Toolbar) activity.findCachedViewById(ResourceIds.toolbar);
            p3.y.c.j.c(toolbar, "toolbar");
            MyEditTextRegular etSearch = (MyEditTextRegular) toolbar.findViewById(ResourceIds.etSearch);
            p3.y.c.j.c(etSearch, "toolbar.etSearch");

            // Hiding the keyboard is best effort: a missing input service or any exception is
            // ignored so the screen switch still happens.
            try {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                }
            } catch (Exception ex) {

            }

            toolbar = (Toolbar) this.resultsObserver.activity.findCachedViewById(ResourceIds.toolbar);
            p3.y.c.j.c(toolbar, "toolbar");
            LinearLayout linSearch = (LinearLayout) toolbar.findViewById(ResourceIds.linSearch);
            p3.y.c.j.c(linSearch, "toolbar.linSearch");
            // The search bar is hidden with View.GONE because the toolbar now shows a plain header
            // instead of the search field.
            linSearch.setVisibility(8);
            toolbar = (Toolbar) this.resultsObserver.activity.findCachedViewById(ResourceIds.toolbar);
            p3.y.c.j.c(toolbar, "toolbar");
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            Context context = this.resultsObserver.activity.getApplicationContext();
            p3.y.c.j.c(context, "applicationContext");
            String title = localeUtils.getStringForDeviceLocale(context, com.quasarex.R.string.nav_option_about_us);
            p3.y.c.j.g(toolbar, "toolbar");
            p3.y.c.j.g(title, "title");
            // The built-in title is cleared so only the custom header text view shows the About Us
            // title, which was read for the device locale.
            toolbar.setTitle("");
            TextView header = (AppCompatTextView) toolbar.findViewById(com.quasarex.R.id.txtToolbarHeader);
            p3.y.c.j.c(header, "txtToolbarHeader");
            header.setText(title);
            FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(this.resultsObserver.activity, "replace");
            AboutUsFragment.getTagAboutUs();
            Fragment fragment = AboutUsFragment.newInstance("AboutUs");
            androidx.fragment.app.FragmentManager fragmentManager = this.resultsObserver.activity.getSupportFragmentManager();
            p3.y.c.j.c(fragmentManager, "supportFragmentManager");
            // The search activity is not finished on this branch, unlike the service branch, so
            // the About Us fragment is shown inside it.
            FragmentSwitcher.showFragment$default(fragmentSwitcher, fragment, false, fragmentManager, null, 8);
        } else {
            // Each argument falls back to an empty string, so openService is never given null
            // here.
            ActivityNavigator navigator = ActivityNavigator.instance;
            SearchActivity activity = this.resultsObserver.activity;
            id = model.getId();
            String serviceId;
            if (id != null) {
                // The id is only converted to text on this branch, while title and service mode
                // are also trimmed.
                serviceId = String.valueOf(id);
            } else {
                serviceId = null;
            }

            if (serviceId == null) {
                serviceId = "";
            }

            text = model.getTitle();
            String serviceTitle;
            if (text != null) {
                serviceTitle = kotlin.text.StringsKt.trim(text).toString();
            } else {
                serviceTitle = null;
            }

            if (serviceTitle == null) {
                serviceTitle = "";
            }

            text = model.getServiceMode();
            if (text != null) {
                serviceMode = kotlin.text.StringsKt.trim(text).toString();
            }

            if (serviceMode == null) {
                serviceMode = "";
            }

            navigator.openService(activity, serviceId, serviceTitle, serviceMode);
            // The search screen finishes after openService, so it is removed from the back stack.
            this.resultsObserver.activity.finish();
        }

    }
}
