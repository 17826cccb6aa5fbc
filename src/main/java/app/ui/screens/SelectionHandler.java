/*
 * Callback for a selection dialog on PermitAddCompanyFragment, invoked with the chosen position.
 * It dismisses the dialog and copies the label at that position from $receiver into textView.
 * Then, by $type, it stores the item at the same position from the fragment's view model into a
 * fragment field: 1 permit duration, 2 trade issue place, 3 permission-from state, 4 permission-to
 * state, 5 passenger type. Any other type only updates the text. For type 1 it also shows or hides
 * the permit date fields, and in every case it ends by passing the txtError view to a helper.
 */
package app.ui.screens;

import android.app.Dialog;
import android.widget.TextView;

import com.quasarex.model.PassengerTypeModel;
import com.quasarex.model.PermitDurationModel;
import com.quasarex.model.StateModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public final class SelectionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    /**
     * Selects which fragment field receives the choice; values outside 1 to 5 change only the
     * text.
     */
    public final int $type;
    public final Dialog $dialog;
    public final PermitAddCompanyFragment this$0;
    public final TextView textView;
    /**
     * Labels shown in the dialog. The label at a position and the view-model list entry at that
     * position must describe the same item, because both are read with the same index.
     */
    public final ArrayList $receiver;

    public SelectionHandler(PermitAddCompanyFragment permitAddCompanyFragment, Dialog dialog, TextView textView, ArrayList $receiver, int $i) {
        super(1);
        this.this$0 = permitAddCompanyFragment;
        this.$dialog = dialog;
        this.textView = textView;
        this.$receiver = $receiver;
        this.$type = $i;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The dialog is dismissed before the label lookup, so a position outside $receiver throws
        // only after the dialog has closed.
        int pos = ((Number) obj).intValue();
        this.$dialog.dismiss();
        this.textView.setText((CharSequence) this.$receiver.get(pos));
        int i = this.$type;
        // Shared by types 2 to 4; stays null when the view model's state list is null, which then
        // clears the earlier selection for that field.
        StateModel state = null;
        if (i != 1) {
            PassengerTypeModel passengerType = null;
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            PermitAddCompanyFragment permitAddCompanyFragment = this.this$0;
                            // A null passenger type list leaves passengerType null, replacing any
                            // earlier choice.
                            List<PassengerTypeModel> passengerTypeList = PermitAddCompanyFragment.access$getViewModel$p(permitAddCompanyFragment).passengerTypeList.d();
                            if (passengerTypeList != null) {
                                passengerType = passengerTypeList.get(pos);
                            }
                            permitAddCompanyFragment.passengerType = passengerType;
                        }
                    } else {
                        PermitAddCompanyFragment permitAddCompanyFragment2 = this.this$0;
                        List<StateModel> stateList = PermitAddCompanyFragment.access$getViewModel$p(permitAddCompanyFragment2).stateList.d();
                        if (stateList != null) {
                            state = stateList.get(pos);
                        }
                        permitAddCompanyFragment2.permissionToState = state;
                    }
                } else {
                    PermitAddCompanyFragment permitAddCompanyFragment3 = this.this$0;
                    List<StateModel> stateList2 = PermitAddCompanyFragment.access$getViewModel$p(permitAddCompanyFragment3).stateList.d();
                    if (stateList2 != null) {
                        state = stateList2.get(pos);
                    }
                    permitAddCompanyFragment3.permissionFromState = state;
                }
            } else {
                PermitAddCompanyFragment permitAddCompanyFragment4 = this.this$0;
                List<StateModel> stateList3 = PermitAddCompanyFragment.access$getViewModel$p(permitAddCompanyFragment4).stateList.d();
                if (stateList3 != null) {
                    state = stateList3.get(pos);
                }
                permitAddCompanyFragment4.tradeIssuePlace = state;
            }
        } else {
            PermitAddCompanyFragment permitAddCompanyFragment5 = this.this$0;
            List<PermitDurationModel> permitDuration = PermitAddCompanyFragment.access$getViewModel$p(permitAddCompanyFragment5).permitDuration.d();
            // Stored on the fragment first, then read back so the date-field decision below uses
            // the same stored value.
            permitAddCompanyFragment5.permitDuration = permitDuration != null ? permitDuration.get(pos) : null;
            PermitDurationModel selectedDuration = this.this$0.permitDuration;
            String durationId = selectedDuration != null ? selectedDuration.getDurationId() : null;
            // Duration "4" shows the permit date fields
            if (p3.y.c.j.b(durationId, "4")) {
                MyTextViewRegular myTextViewRegular = (MyTextViewRegular) PermitAddCompanyFragment.access$getVi$p(this.this$0).findViewById(ResourceIds.txtPermitDate);
                p3.y.c.j.c(myTextViewRegular, "vi.txtPermitDate");
                myTextViewRegular.setVisibility(0);
                MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) PermitAddCompanyFragment.access$getVi$p(this.this$0).findViewById(ResourceIds.txtPlaceholderPermitDate);
                p3.y.c.j.c(myTextViewRegular2, "vi.txtPlaceholderPermitDate");
                myTextViewRegular2.setVisibility(0);
            } else {
                MyTextViewRegular myTextViewRegular3 = (MyTextViewRegular) PermitAddCompanyFragment.access$getVi$p(this.this$0).findViewById(ResourceIds.txtPermitDate);
                p3.y.c.j.c(myTextViewRegular3, "vi.txtPermitDate");
                myTextViewRegular3.setVisibility(8);
                MyTextViewRegular myTextViewRegular4 = (MyTextViewRegular) PermitAddCompanyFragment.access$getVi$p(this.this$0).findViewById(ResourceIds.txtPlaceholderPermitDate);
                p3.y.c.j.c(myTextViewRegular4, "vi.txtPlaceholderPermitDate");
                myTextViewRegular4.setVisibility(8);
            }
        }
        // Runs after every branch, including unknown types, so txtError is always passed to the
        // helper once a choice is made.
        MyTextViewRegular myTextViewRegular5 = (MyTextViewRegular) PermitAddCompanyFragment.access$getVi$p(this.this$0).findViewById(ResourceIds.txtError);
        p3.y.c.j.c(myTextViewRegular5, "vi.txtError");
        d4.v.w.l1(myTextViewRegular5);
        return kotlin.Unit.INSTANCE;
    }
}
