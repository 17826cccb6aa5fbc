/*
 * Builds the screen where the user chooses between a taxi panel and a bus panel before moving on.
 * onAttach stores the host activity in act, and onCreateView inflates the layout into vi. It then
 * reads the static DashboardActivity.formMode to pick the toolbar title (only when hosted by
 * ComplaintListActivity) and the header and panel texts. Each expansion panel gets a
 * ComplaintExpansionListener built with its index and this fragment, and collapseOtherLayouts
 * closes whichever panel was not passed in. The Next button's throttled click subscription is held
 * in disposables, which onDestroyView clears; the lookups here read vi, so they rely on
 * onCreateView having run.
 */
package app.ui.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.quasarex.R;
import com.quasarex.view.ComplaintListActivity;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyRadioButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.concurrent.TimeUnit;

import app.ui.util.UiHelper;
import app.ResourceIds;
import app.places.LocaleUtils;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.ComplaintExpansionListener;

/**
 * Lets the user pick between the taxi and bus panels. Texts and the toolbar title depend on
 * DashboardActivity.formMode: 0 complaints, 1 lost items, 2 suggestions.
 */
public final class ComplaintTypeFragment extends Fragment {
    /**
     * Host activity, cast in onAttach; the cast throws ClassCastException if the attaching context
     * is not an AppCompatActivity.
     */
    public AppCompatActivity act;
    /**
     * Root view from onCreateView; every view lookup in this class and the static accessors read
     * it, so it is null until onCreateView runs.
     */
    public View vi;
    /**
     * Starts at 1; nothing in this class changes it.
     */
    public int type = 1;
    /**
     * Holds the Next button subscription so it can be released when the view is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.act = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaint_type, container, false);
        // Setting a listener makes the root clickable, so taps on its blank areas are consumed
        // here rather than reaching views beneath it.
        view.setOnClickListener(EmptyClickListener.INSTANCE);
        this.vi = view;
        View rbNoIdea = view.findViewById(ResourceIds.rbNoIdea);
        ((MyRadioButtonRegular) rbNoIdea).setVisibility(4);
        AppCompatActivity activity = this.act;
        String title = "";
        // The toolbar belongs to the activity, so the title is set only when the host is
        // ComplaintListActivity; for any other host the computed title is never used.
        if (activity instanceof ComplaintListActivity) {
            int mode = DashboardActivity.formMode;
            // A formMode outside 0 to 2 matches no case and leaves title empty, and that empty
            // text is still written to the header.
            switch (mode) {
                case 0: {
                    Context applicationContext = activity.getApplicationContext();
                    title = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.complaint_transport);
                    break;
                }
                case 1: {
                    Context applicationContext = activity.getApplicationContext();
                    title = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.dash_lost_items);
                    break;
                }
                case 2: {
                    Context applicationContext = activity.getApplicationContext();
                    title = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.dash_suggestions);
                    View rbNoIdeaSuggestion = this.vi.findViewById(ResourceIds.rbNoIdea);
                    ((MyRadioButtonRegular) rbNoIdeaSuggestion).setVisibility(0);
                    break;
                }
            }
            View toolbarView = this.act.findViewById(R.id.toolbar);
            Toolbar toolbar = (Toolbar) toolbarView;
            // The toolbar's own title is blanked so that only the custom header text view shows
            // the title.
            toolbar.setTitle("");
            TextView header = (AppCompatTextView) toolbar.findViewById(R.id.txtToolbarHeader);
            header.setText(title);
        }
        // This runs for any host; a formMode outside 0 to 2 leaves the layout's default texts in
        // place.
        int headerMode = DashboardActivity.formMode;
        switch (headerMode) {
            case 0: {
                View txtHeader = this.vi.findViewById(ResourceIds.txtHeader);
                UiHelper.setLocalizedTextCompat(this.act, "act.applicationContext", LocaleUtils.INSTANCE, R.string.complaint_type_title_msg, (MyTextViewRegular) txtHeader);
                View txtTaxiTitle = this.vi.findViewById(ResourceIds.txtTaxiTitle);
                UiHelper.setLocalizedTextCompat(this.act, "act.applicationContext", LocaleUtils.INSTANCE, R.string.complaint_taxi_title, (MyTextViewRegular) txtTaxiTitle);
                View txtBusTitle = this.vi.findViewById(ResourceIds.txtBusTitle);
                UiHelper.setLocalizedTextCompat(this.act, "act.applicationContext", LocaleUtils.INSTANCE, R.string.complaint_bus_title, (MyTextViewRegular) txtBusTitle);
                break;
            }
            case 1: {
                View txtHeader = this.vi.findViewById(ResourceIds.txtHeader);
                UiHelper.setLocalizedTextCompat(this.act, "act.applicationContext", LocaleUtils.INSTANCE, R.string.lost_items_title_msg, (MyTextViewRegular) txtHeader);
                View txtTaxiTitle = this.vi.findViewById(ResourceIds.txtTaxiTitle);
                UiHelper.setLocalizedTextCompat(this.act, "act.applicationContext", LocaleUtils.INSTANCE, R.string.lost_items_taxi, (MyTextViewRegular) txtTaxiTitle);
                View txtBusTitle = this.vi.findViewById(ResourceIds.txtBusTitle);
                UiHelper.setLocalizedTextCompat(this.act, "act.applicationContext", LocaleUtils.INSTANCE, R.string.lost_items_bus, (MyTextViewRegular) txtBusTitle);
                break;
            }
            case 2: {
                View txtHeader = this.vi.findViewById(ResourceIds.txtHeader);
                UiHelper.setLocalizedTextCompat(this.act, "act.applicationContext", LocaleUtils.INSTANCE, R.string.suggestion_type_title_msg, (MyTextViewRegular) txtHeader);
                View txtTaxiTitle = this.vi.findViewById(ResourceIds.txtTaxiTitle);
                UiHelper.setLocalizedTextCompat(this.act, "act.applicationContext", LocaleUtils.INSTANCE, R.string.suggestion_taxi, (MyTextViewRegular) txtTaxiTitle);
                View txtBusTitle = this.vi.findViewById(ResourceIds.txtBusTitle);
                UiHelper.setLocalizedTextCompat(this.act, "act.applicationContext", LocaleUtils.INSTANCE, R.string.suggestion_bus, (MyTextViewRegular) txtBusTitle);
                break;
            }
        }
        ExpansionLayout taxiLayout = (ExpansionLayout) this.vi.findViewById(ResourceIds.expansionLayoutTaxi);
        // Each listener gets the panel's index, 0 for taxi and 1 for bus, plus this fragment.
        ComplaintExpansionListener taxiListener = new ComplaintExpansionListener(0, this);
        taxiLayout.addListener(taxiListener);
        ExpansionLayout busLayout = (ExpansionLayout) this.vi.findViewById(ResourceIds.expansionLayoutBus);
        ComplaintExpansionListener busListener = new ComplaintExpansionListener(1, this);
        busLayout.addListener(busListener);
        CompositeDisposable disposables = this.disposables;
        // throttleFirst passes the first click and drops any others in the next 800 ms, so a quick
        // double tap reaches ComplaintTypeListener once.
        disposables.add(UiHelper.clicks((MyButtonRegular) this.vi.findViewById(ResourceIds.btnNext))
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(new ComplaintTypeListener(this)));
        return view;
    }

    // Collapses every panel other than the one passed in.
    public static final void collapseOtherLayouts(ComplaintTypeFragment fragment, ExpansionLayout selected) {
        // Panels are matched by view id, so selected should be one of the two panels inside vi;
        // for example, passing the bus panel collapses only the taxi panel, with animation since
        // collapse gets true.
        ExpansionLayout taxiLayout = (ExpansionLayout) fragment.vi.findViewById(ResourceIds.expansionLayoutTaxi);
        if (taxiLayout.getId() != selected.getId()) {
            ((ExpansionLayout) fragment.vi.findViewById(ResourceIds.expansionLayoutTaxi)).collapse(true);
        }
        ExpansionLayout busLayout = (ExpansionLayout) fragment.vi.findViewById(ResourceIds.expansionLayoutBus);
        if (busLayout.getId() != selected.getId()) {
            ((ExpansionLayout) fragment.vi.findViewById(ResourceIds.expansionLayoutBus)).collapse(true);
        }
    }

    @Override
    public void onDestroyView() {
        CompositeDisposable disposables = this.disposables;
        // clear, unlike dispose, leaves the container usable, so if this fragment instance creates
        // a new view its new subscription can be added again.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Static accessors returning the fields to callers outside the class; viewOf and activityOf
     * return the same values as this pair.
     */
    public static final AppCompatActivity access$getAct$p(ComplaintTypeFragment fragment) {
        return fragment.act;
    }

    public static final View access$getVi$p(ComplaintTypeFragment fragment) {
        return fragment.vi;
    }

    public static final View viewOf(ComplaintTypeFragment fragment) {
        return fragment.vi;
    }

    public static final AppCompatActivity activityOf(ComplaintTypeFragment fragment) {
        return fragment.act;
    }
}
