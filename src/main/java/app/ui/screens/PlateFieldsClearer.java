/*
 * Function0 that resets the add-vehicle screen's plate choice. It nulls the fragment's plate issue
 * place, code and category, then blanks the three matching text views, so the stored selection and
 * what is shown agree.
 */
package app.ui.screens;

import app.ResourceIds;
import com.quasarex.view.customViews.MyTextViewRegular;

public final class PlateFieldsClearer extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AddVehicleFragment owner;

    public PlateFieldsClearer(AddVehicleFragment addVehicleFragment) {
        super(0);
        this.owner = addVehicleFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        clearPlateFields();
        return kotlin.Unit.INSTANCE;
    }

    public final void clearPlateFields() {
        this.owner.plateIssuePlace = null;
        this.owner.plateCode = null;
        this.owner.plateCategory = null;
        // The issue-place view is read from owner.vi directly, while the code and category views
        // go through AddVehicleFragment.getRootView. All three lookups expect the fragment's root
        // view to have been created.
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) this.owner.vi.findViewById(ResourceIds.txtPlateIssuePlace);
        p3.y.c.j.c(myTextViewRegular, "vi.txtPlateIssuePlace");
        myTextViewRegular.setText("");
        MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) AddVehicleFragment.getRootView(this.owner).findViewById(ResourceIds.txtPlateCode);
        p3.y.c.j.c(myTextViewRegular2, "vi.txtPlateCode");
        myTextViewRegular2.setText("");
        MyTextViewRegular myTextViewRegular3 = (MyTextViewRegular) AddVehicleFragment.getRootView(this.owner).findViewById(ResourceIds.txtPlateCategory);
        p3.y.c.j.c(myTextViewRegular3, "vi.txtPlateCategory");
        myTextViewRegular3.setText("");
    }
}
