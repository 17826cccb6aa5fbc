/*
 * Fills a country picker dialog and applies the chosen country to PermitRepresentativeFragment. As
 * a two-argument Kotlin function, it receives the dialog and the country list and builds a list of
 * display names that runs parallel to the countries. It passes those names to MobileCodeAdapter2
 * together with a selection callback, then shows the dialog. Picking a row stores the chosen model
 * as the fragment's selectedNationality, closes the dialog and writes the country name into
 * codeView.
 */
package app.ui.screens;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.adapter.MobileCodeAdapter2;

import com.quasarex.model.CountryNationalityModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;
import java.util.Iterator;

import d4.v.w;
import p3.y.c.j;

public final class CountryPickerCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Dialog, ArrayList<CountryNationalityModel>, kotlin.Unit> {
    /**
     * Receives the selected model and supplies the activity for the adapter and the root view
     * holding txtError.
     */
    public final PermitRepresentativeFragment fragment;
    /**
     * Label that shows the name of the picked country.
     */
    public final TextView codeView;

    public final void showCountryPicker(final Dialog dialog, final ArrayList<CountryNationalityModel> countries) {
        j.g(dialog, "dialog");
        j.g(countries, "arrayCountries");
        final ArrayList countryNames = new ArrayList();
        Iterator<CountryNationalityModel> iterator = countries.iterator();

        // Every model adds exactly one entry, with a null name stored as "", so positions in
        // countryNames match positions in countries. For example, names A, null, B give "A", "",
        // "B", and row 1 selects the second model while showing an empty label.
        while (iterator.hasNext()) {
            String countryName = iterator.next().getCountryName();
            if (countryName == null) {
                countryName = "";
            }

            countryNames.add(countryName);
        }

        // Called with the position of the picked row; that one index reads both the model list and
        // the name list, which is safe only because they are parallel.
        final class CountryPickedAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
            @Override
            public kotlin.Unit invoke(Integer index) {
                int intValue = index.intValue();
                // The selection is stored before the dialog closes and the label changes, so the
                // fragment already holds the new model when the visible text updates.
                CountryPickerCallback.this.fragment.selectedNationality = countries.get(intValue);
                dialog.dismiss();
                CountryPickerCallback.this.codeView.setText((CharSequence) countryNames.get(intValue));
                MyTextViewRegular txtError = (MyTextViewRegular) PermitRepresentativeFragment.rootViewOf(CountryPickerCallback.this.fragment).findViewById(ResourceIds.txtError);
                j.c(txtError, "vi.txtError");
                w.l1(txtError);
                return kotlin.Unit.INSTANCE;
            }

            CountryPickedAction() {
                super(1);
            }
        }

        // The adapter is attached before show(), so the list is already filled when the dialog
        // appears.
        MobileCodeAdapter2 adapter = new MobileCodeAdapter2(PermitRepresentativeFragment.activityOf(fragment), countryNames, new CountryPickedAction());
        RecyclerView rvMobileCodes = (RecyclerView) dialog.findViewById(ResourceIds.rvMobileCodes);
        j.c(rvMobileCodes, "dialog.rvMobileCodes");
        rvMobileCodes.setAdapter(adapter);
        dialog.show();
    }

    /**
     * Entry point for callers holding this as a Function2; it delegates to showCountryPicker and
     * returns Unit.
     */
    @Override
    public kotlin.Unit invoke(Dialog dialog, ArrayList<CountryNationalityModel> countries) {
        this.showCountryPicker(dialog, countries);
        return kotlin.Unit.INSTANCE;
    }

    public CountryPickerCallback(PermitRepresentativeFragment fragment, TextView codeView) {
        // super(2) gives the lambda its arity, matching the two parameters of Function2.
        super(2);
        this.fragment = fragment;
        this.codeView = codeView;
    }
}
