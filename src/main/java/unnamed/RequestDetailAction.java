/*
 * Kotlin callback run with a MyRequestDetailActivity for one attachment on a request detail
 * screen, reaching a second activity through the owning AttachmentOpenAction's parent.parent
 * chain. Mode 0 asks for storage permission with the attachment's full download address; mode 1
 * opens an EnlargedImageFragment over the source list at the owner's position.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.quasarex.model.AttachmentModel;
import com.quasarex.view.MyRequestDetailActivity;

import java.util.ArrayList;

import app.ui.AttachmentOpenAction;
import app.ui.screens.EnlargedImageFragment;
import app.places.FragmentSwitcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RequestDetailAction extends Lambda<Unit> implements Function1<MyRequestDetailActivity, Unit> {
    // Selects which of the merged actions this instance runs
    public final int mode;
    public final Object owner;
    /**
     * An AttachmentModel for mode 0 and an ArrayList for mode 1; any other type throws
     * ClassCastException.
     */
    public final Object source;

    public RequestDetailAction(int mode, Object owner, Object source) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Unit invoke(MyRequestDetailActivity activity) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                // The switcher is built on the activity passed in, but the fragment goes through
                // the fragment manager of the owner's activity.
                FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(activity, "replace");
                EnlargedImageFragment fragment = EnlargedImageFragment.factory.newInstance((ArrayList) this.source, ((AttachmentOpenAction) this.owner).position, null);
                FragmentManager supportFragmentManager = ((AttachmentOpenAction) this.owner).parent.parent.activity.getSupportFragmentManager();
                fragmentSwitcher.showFragment(fragment, true, supportFragmentManager, null);
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        }
        // Mode 0 ignores the activity argument, uses the owner's activity and appends the remote
        // URL to a fixed base address.
        MyRequestDetailActivity.requestStoragePermission(((AttachmentOpenAction) this.owner).parent.parent.activity,
                "https://api.transit.example/" + ((AttachmentModel) this.source).getDocRemoteUrl());
        return Unit.INSTANCE;
    }
}
