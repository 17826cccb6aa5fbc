/*
 * Row callback for a mobile code picker on a registration screen. The clicked index selects a code
 * from the captured list and writes it into the etMobileCodeOwner field, and then the dialog
 * closes.
 */
package app.ui.screens;

import android.app.Dialog;

import app.ResourceIds;

import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

public final class MobileCodeSelectAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final Dialog $dialog;
    /**
     * Codes in display order. The index from the row must be within this list's size, or get
     * throws before the dialog is dismissed.
     */
    public final ArrayList $mobileCodes;
    public final SharjahRegistrationFragment this$0;

    @Override
    public kotlin.Unit invoke(Integer num) {
        int intValue = ((Number) num).intValue();
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) this.this$0.findCachedView(ResourceIds.etMobileCodeOwner);
        p3.y.c.j.c(myTextViewRegular, "etMobileCodeOwner");
        myTextViewRegular.setText((CharSequence) this.$mobileCodes.get(intValue));
        // The text is set before dismissing, so the field already shows the code when the dialog
        // closes.
        this.$dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }

    public MobileCodeSelectAction(SharjahRegistrationFragment ownerRegistrationFragment, ArrayList arrayList, Dialog dialog) {
        super(1);
        this.this$0 = ownerRegistrationFragment;
        this.$mobileCodes = arrayList;
        this.$dialog = dialog;
    }
}
