/*
 * Kotlin one-argument callback that takes a row index into a list of ContactUsModel entries and
 * acts on that contact: mode 0 opens directions to its location through
 * ContactUsActivity.openDirections, and mode 1 passes a tel: URI built from its phone number to
 * p3.a.a.a.g1.l.w0.k.
 */
package unnamed;

import com.quasarex.model.ContactUsModel;
import com.quasarex.view.ContactUsActivity;

import java.util.List;

import app.ui.ContactUsListObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContactItemClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    // Selects which of the merged actions this instance runs
    public final int mode;
    public final Object owner;
    /**
     * Read as a List of ContactUsModel; the index given to invoke must be in range, or List.get
     * throws IndexOutOfBoundsException.
     */
    public final Object items;

    public ContactItemClickHandler(int mode, Object owner, Object items) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Unit invoke(Integer obj) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                int intValue = ((Number) obj).intValue();
                p3.a.a.a.g1.l.w0.k(((ContactUsListObserver) this.owner).activity,
                        "tel:" + ((ContactUsModel) ((List) this.items).get(intValue)).getContactPhone(), false, 2);
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        }
        int intValue = ((Number) obj).intValue();
        ContactUsActivity activity = ((ContactUsListObserver) this.owner).activity;
        ContactUsActivity.openDirections(activity, activity, ((ContactUsModel) ((List) this.items).get(intValue)).getContactLatLng());
        return Unit.INSTANCE;
    }
}
