/*
 * Handles a tap on one entry of a selection list shown in a dialog for
 * OtherEmiratesTradeLicenseFragment. It reads the string at the tapped position from arrayModel
 * and stores it in one of the fragment's four selection fields, chosen by itemType. It then closes
 * the dialog, writes the same string into textView, and passes the fragment's txtError view to
 * d4.v.w.l1.
 */
package app.ui.screens;

import android.app.Dialog;
import android.widget.TextView;

import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import app.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ArrayList arrayModel;
    public final Dialog dialog;
    /**
     * Picks the target field: 1 goes to selectedFirst, 2 to selectedSecond, 4 to selectedFourth,
     * and any other value, 3 included, to selectedThird.
     */
    public final int itemType;
    public final TextView textView;
    public final OtherEmiratesTradeLicenseFragment fragment;

    public ItemSelectListener(OtherEmiratesTradeLicenseFragment fragment, int itemType, ArrayList arrayModel, Dialog dialog, TextView textView) {
        super(1);
        this.fragment = fragment;
        this.itemType = itemType;
        this.arrayModel = arrayModel;
        this.dialog = dialog;
        this.textView = textView;
    }

    @Override
    public Unit invoke(Integer obj) {
        invoke(obj.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int posClicked) {
        switch (this.itemType) {
            case 1:
                OtherEmiratesTradeLicenseFragment otherEmiratesTradeLicenseFragment = this.fragment;
                // The list is raw, so each element is cast to String; a non-string item throws
                // ClassCastException, and a posClicked outside the list throws
                // IndexOutOfBoundsException.
                Object firstItem = this.arrayModel.get(posClicked);
                otherEmiratesTradeLicenseFragment.selectedFirst = (String) firstItem;
                break;
            case 2:
                OtherEmiratesTradeLicenseFragment otherEmiratesTradeLicenseFragment2 = this.fragment;
                Object secondItem = this.arrayModel.get(posClicked);
                otherEmiratesTradeLicenseFragment2.selectedSecond = (String) secondItem;
                break;
            case 4:
                OtherEmiratesTradeLicenseFragment otherEmiratesTradeLicenseFragment3 = this.fragment;
                Object fourthItem = this.arrayModel.get(posClicked);
                otherEmiratesTradeLicenseFragment3.selectedFourth = (String) fourthItem;
                break;
            default:
                OtherEmiratesTradeLicenseFragment otherEmiratesTradeLicenseFragment4 = this.fragment;
                Object thirdItem = this.arrayModel.get(posClicked);
                otherEmiratesTradeLicenseFragment4.selectedThird = (String) thirdItem;
                break;
        }
        // The dialog is dismissed only after the field is stored, so an exception above leaves it
        // open.
        this.dialog.dismiss();
        this.textView.setText((CharSequence) this.arrayModel.get(posClicked));
        MyTextViewRegular txtError = (MyTextViewRegular) OtherEmiratesTradeLicenseFragment.getRootView(this.fragment).findViewById(ResourceIds.txtError);
        d4.v.w.l1(txtError);
    }
}
