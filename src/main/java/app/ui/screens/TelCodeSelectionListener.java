/*
 * Selection callback for the telephone and fax code pickers on the registration screen. Type 2
 * writes the picked code to the company telephone code view, and type 3 to the company fax code
 * view. The dialog is dismissed afterwards in every case.
 */
package app.ui.screens;

import android.app.Dialog;

import app.ResourceIds;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TelCodeSelectionListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public TelCodeSelectionListener(SharjahRegistrationFragment companyRegistrationFragment, int i, ArrayList arrayList, Dialog dialog) {
        super(1);
        this.owner = companyRegistrationFragment;
        this.type = i;
        this.items = arrayList;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Integer obj) {
        // The picked position indexes items directly, so items must hold CharSequence labels in
        // the dialog's order. A position past the end of items throws IndexOutOfBoundsException.
        int intValue = ((Number) obj).intValue();
        int i = this.type;
        if (i == 2) {
            MyTextViewRegular myTextViewRegular = (MyTextViewRegular) this.owner.findCachedView(ResourceIds.txtTelCodeCompany);
            // A null result from findCachedView fails this check before any text is set.
            Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "txtTelCodeCompany");
            myTextViewRegular.setText((CharSequence) this.items.get(intValue));
        } else if (i == 3) {
            MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) this.owner.findCachedView(ResourceIds.txtFaxCodeCompany);
            Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular2, "txtFaxCodeCompany");
            myTextViewRegular2.setText((CharSequence) this.items.get(intValue));
        }
        // Any type other than 2 or 3 changes no view but still closes the dialog.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public final ArrayList items;
    public final SharjahRegistrationFragment owner;
    public final Dialog dialog;
    public final int type;
}
