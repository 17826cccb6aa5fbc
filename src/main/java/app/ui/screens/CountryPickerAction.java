/*
 * Fills a country picker dialog for the add-driver screen and handles the user's choice.
 * showCountryPicker is reached through invoke with a dialog and the country list. It builds a
 * names list in the same order as the countries, binds it to the dialog's rvMobileCodes list
 * through MobileCodeAdapter2, and shows the dialog. The nested CountrySelectAction is the
 * adapter's row callback. It uses the clicked index in both lists, so they must keep the same
 * length and order. The chosen country model is stored on the owning fragment, and its name goes
 * into the TextView given at construction.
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

public final class CountryPickerAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Dialog, ArrayList<CountryNationalityModel>, kotlin.Unit> {
    /**
     * Fragment that receives the selected country model and whose root view holds the txtError
     * label.
     */
    public final AddDriverFragment owner;
    /**
     * Receives the chosen country's name when a row is selected.
     */
    public final TextView $errorText;

    public static final class CountrySelectAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
        final ArrayList $arrayCountries;
        final Dialog $dialog;
        final ArrayList $names;
        final CountryPickerAction this$0;

        public CountrySelectAction(CountryPickerAction countryPickerAction, ArrayList arrayList, ArrayList arrayList2, Dialog dialog) {
            super(1);
            this.this$0 = countryPickerAction;
            this.$arrayCountries = arrayList;
            this.$names = arrayList2;
            this.$dialog = dialog;
        }

        @Override
        public kotlin.Unit invoke(Integer num) {
            invoke(num.intValue());
            return kotlin.Unit.INSTANCE;
        }

        /**
         * Index i comes from the adapter row and must be valid for both lists captured at
         * construction. The dialog is dismissed before the label is updated.
         */
        public final void invoke(int i) {
            this.this$0.owner.selectedCountry = (CountryNationalityModel) this.$arrayCountries.get(i);
            this.$dialog.dismiss();
            TextView textView = this.this$0.$errorText;
            textView.setText((CharSequence) this.$names.get(i));
            MyTextViewRegular myTextViewRegular = (MyTextViewRegular) AddDriverFragment.getRootViewOrThrow(this.this$0.owner).findViewById(ResourceIds.txtError);
            p3.y.c.j.c(myTextViewRegular, "vi.txtError");
            d4.v.w.l1(myTextViewRegular);
        }
    }

    public CountryPickerAction(AddDriverFragment addDriverFragment, TextView textView) {
        super(2);
        this.owner = addDriverFragment;
        this.$errorText = textView;
    }

    public final void showCountryPicker(Dialog dialog, ArrayList<CountryNationalityModel> arrayList) {
        p3.y.c.j.g(dialog, "dialog");
        p3.y.c.j.g(arrayList, "arrayCountries");
        // A null country name becomes an empty string, so the names list has exactly one entry per
        // country and row i always maps to country i.
        ArrayList arrayList2 = new ArrayList();
        Iterator<CountryNationalityModel> it = arrayList.iterator();
        while (it.hasNext()) {
            String countryName = it.next().getCountryName();
            if (countryName == null) {
                countryName = "";
            }
            arrayList2.add(countryName);
        }
        // The callback captures both lists and this dialog, so selecting a row records the model
        // and also closes this same dialog.
        RecyclerView.Adapter adapter = new MobileCodeAdapter2(AddDriverFragment.getActivityOrThrow(this.owner), arrayList2, new CountrySelectAction(this, arrayList, arrayList2, dialog));
        // The dialog must already have a content view that contains rvMobileCodes. The adapter is
        // attached before show().
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(ResourceIds.rvMobileCodes);
        p3.y.c.j.c(recyclerView, "dialog.rvMobileCodes");
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    @Override
    public kotlin.Unit invoke(Dialog dialog, ArrayList<CountryNationalityModel> arrayList) {
        showCountryPicker((Dialog) dialog, (ArrayList) arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
