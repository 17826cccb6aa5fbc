/*
 * Acts as a one-argument callback that collapses every expansion panel of the fine enquiry screen
 * except the one passed in, so afterwards at most one of these four panels can be open. invoke
 * forwards to collapseOthers, which looks up four fixed layout ids on the activity in turn and
 * compares each panel's view id with the kept panel's id.
 */
package app.ui;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.quasarex.view.FineEnquiryActivity;

import app.ResourceIds;

public final class ExpansionPanelToggler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ExpansionLayout, kotlin.Unit> {
    public final FineEnquiryActivity activity;

    public ExpansionPanelToggler(final FineEnquiryActivity fineEnquiryActivity) {
        super(1);
        this.activity = fineEnquiryActivity;
    }

    @Override
    public kotlin.Unit invoke(final ExpansionLayout o) {
        collapseOthers((ExpansionLayout) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void collapseOthers(final ExpansionLayout expansionLayoutToStay) {
        p3.y.c.j.g(expansionLayoutToStay, "expansionLayoutToStay");
        ExpansionLayout layout = (ExpansionLayout) this.activity.findViewById(ResourceIds.expansionLayout1);
        p3.y.c.j.c(layout, "expansionLayout1");
        // Panels are matched by view id, not by reference, and collapse is called on a fresh
        // lookup of the same id; if the passed layout is none of the four, every panel is
        // collapsed.
        if (layout.getId() != expansionLayoutToStay.getId()) {
            ((ExpansionLayout) this.activity.findViewById(ResourceIds.expansionLayout1)).collapse(true);
        }

        // The same check repeats for panels two to four, so a new panel needs its own block like
        // these.
        layout = (ExpansionLayout) this.activity.findViewById(ResourceIds.expansionLayout2);
        p3.y.c.j.c(layout, "expansionLayout2");
        if (layout.getId() != expansionLayoutToStay.getId()) {
            ((ExpansionLayout) this.activity.findViewById(ResourceIds.expansionLayout2)).collapse(true);
        }

        layout = (ExpansionLayout) this.activity.findViewById(ResourceIds.expansionLayout3);
        p3.y.c.j.c(layout, "expansionLayout3");
        if (layout.getId() != expansionLayoutToStay.getId()) {
            ((ExpansionLayout) this.activity.findViewById(ResourceIds.expansionLayout3)).collapse(true);
        }

        layout = (ExpansionLayout) this.activity.findViewById(ResourceIds.expansionLayout4);
        p3.y.c.j.c(layout, "expansionLayout4");
        if (layout.getId() != expansionLayoutToStay.getId()) {
            ((ExpansionLayout) this.activity.findViewById(ResourceIds.expansionLayout4)).collapse(true);
        }

    }
}
