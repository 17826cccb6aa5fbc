/*
 * Turns the user's choice on the complaint type screen into a numeric type and opens
 * ComplaintInputsActivity with it. Each accept call ignores its argument and reads the fragment's
 * view. The taxi panel is checked first and then the bus panel, so if both are expanded only the
 * taxi path runs. Within a panel at least one radio button must be checked, or an error dialog is
 * shown and nothing starts. The chosen code is written to the fragment's type field, then sent as
 * the SelectedType extra with an empty JSON object as JsonInputs.
 */
package app.ui.screens;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.quasarex.view.ComplaintInputsActivity;
import com.quasarex.view.customViews.MyRadioButtonRegular;

public final class ComplaintTypeListener<T> implements io.reactivex.functions.Consumer<Object> {
    /**
     * The fragment whose view is searched for the panels and buttons, and whose type field
     * receives the chosen code.
     */
    public final ComplaintTypeFragment fragment;

    public ComplaintTypeListener(ComplaintTypeFragment complaintTypeFragment) {
        this.fragment = complaintTypeFragment;
    }

    @Override
    public final void accept(Object obj) {
        ExpansionLayout taxiLayout = (ExpansionLayout) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.expansionLayoutTaxi);
        p3.y.c.j.c(taxiLayout, "vi.expansionLayoutTaxi");
        // Taxi path, codes 1 to 3. The three nested checks let execution continue only when at
        // least one of the number, code or no-idea buttons is checked.
        if (taxiLayout.isExpanded()) {
            MyRadioButtonRegular taxiNumberButton = (MyRadioButtonRegular) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.rbTaxiNumber);
            p3.y.c.j.c(taxiNumberButton, "vi.rbTaxiNumber");
            if (!taxiNumberButton.isChecked()) {
                MyRadioButtonRegular taxiCodeButton = (MyRadioButtonRegular) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.rbTaxiCode);
                p3.y.c.j.c(taxiCodeButton, "vi.rbTaxiCode");
                if (!taxiCodeButton.isChecked()) {
                    MyRadioButtonRegular noIdeaButton = (MyRadioButtonRegular) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.rbNoIdea);
                    p3.y.c.j.c(noIdeaButton, "vi.rbNoIdea");
                    if (!noIdeaButton.isChecked()) {
                        MessageDialogs.instance.showGeneralError(ComplaintTypeFragment.activityOf(this.fragment), "Please select one option");
                        return;
                    }
                }
            }
            // Buttons are tested in the order number, code, no idea, so the first checked one
            // decides: number gives 1, code gives 2 and no idea gives 3. The check above
            // guarantees that one of them matches, so type is set here.
            MyRadioButtonRegular taxiNumberOption = (MyRadioButtonRegular) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.rbTaxiNumber);
            p3.y.c.j.c(taxiNumberOption, "vi.rbTaxiNumber");
            if (taxiNumberOption.isChecked()) {
                this.fragment.type = 1;
            } else {
                MyRadioButtonRegular taxiCodeOption = (MyRadioButtonRegular) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.rbTaxiCode);
                p3.y.c.j.c(taxiCodeOption, "vi.rbTaxiCode");
                if (taxiCodeOption.isChecked()) {
                    this.fragment.type = 2;
                } else {
                    MyRadioButtonRegular noIdeaOption = (MyRadioButtonRegular) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.rbNoIdea);
                    p3.y.c.j.c(noIdeaOption, "vi.rbNoIdea");
                    if (noIdeaOption.isChecked()) {
                        this.fragment.type = 3;
                    }
                }
            }
            // The type is read back from the fragment after being set. For example, choosing the
            // code button sends SelectedType 2, and JsonInputs is always the fixed text "{}".
            androidx.appcompat.app.AppCompatActivity activity = ComplaintTypeFragment.activityOf(this.fragment);
            int selectedType = this.fragment.type;
            p3.y.c.j.g(activity, "act");
            p3.y.c.j.g("{}", "jsonInputs");
            Class<ComplaintInputsActivity> activityClass = ComplaintInputsActivity.class;
            kotlin.Pair[] extras = new kotlin.Pair[2];
            extras[0] = new kotlin.Pair("SelectedType", Integer.valueOf(selectedType));
            extras[1] = new kotlin.Pair("JsonInputs", "{}");
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, activityClass, extras);
            // Returning here stops the bus panel from being examined once the taxi panel has
            // handled the tap.
            return;
        }
        // Bus path, reached only when the taxi panel is collapsed; if this panel is also
        // collapsed, accept does nothing at all.
        ExpansionLayout busLayout = (ExpansionLayout) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.expansionLayoutBus);
        p3.y.c.j.c(busLayout, "vi.expansionLayoutBus");
        if (busLayout.isExpanded()) {
            MyRadioButtonRegular busNumberButton = (MyRadioButtonRegular) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.rbBusNumber);
            p3.y.c.j.c(busNumberButton, "vi.rbBusNumber");
            // This panel has only two buttons; if neither is checked, the same error is shown and
            // no activity starts.
            if (!busNumberButton.isChecked()) {
                MyRadioButtonRegular busCodeButton = (MyRadioButtonRegular) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.rbBusCode);
                p3.y.c.j.c(busCodeButton, "vi.rbBusCode");
                if (!busCodeButton.isChecked()) {
                    MessageDialogs.instance.showGeneralError(ComplaintTypeFragment.activityOf(this.fragment), "Please select one option");
                    return;
                }
            }
            // Number gives 4 and code gives 5, and number wins if both report checked.
            MyRadioButtonRegular busNumberOption = (MyRadioButtonRegular) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.rbBusNumber);
            p3.y.c.j.c(busNumberOption, "vi.rbBusNumber");
            if (busNumberOption.isChecked()) {
                this.fragment.type = 4;
            } else {
                MyRadioButtonRegular busCodeOption = (MyRadioButtonRegular) ComplaintTypeFragment.viewOf(this.fragment).findViewById(ResourceIds.rbBusCode);
                p3.y.c.j.c(busCodeOption, "vi.rbBusCode");
                if (busCodeOption.isChecked()) {
                    this.fragment.type = 5;
                }
            }
            // This is the same launch as the taxi path, but SelectedType carries 4 or 5.
            androidx.appcompat.app.AppCompatActivity activity = ComplaintTypeFragment.activityOf(this.fragment);
            int selectedType = this.fragment.type;
            p3.y.c.j.g(activity, "act");
            p3.y.c.j.g("{}", "jsonInputs");
            Class<ComplaintInputsActivity> activityClass = ComplaintInputsActivity.class;
            kotlin.Pair[] extras = new kotlin.Pair[2];
            extras[0] = new kotlin.Pair("SelectedType", Integer.valueOf(selectedType));
            extras[1] = new kotlin.Pair("JsonInputs", "{}");
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, activityClass, extras);
        }
    }
}
