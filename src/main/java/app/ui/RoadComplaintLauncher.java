/*
 * One-argument callback that opens the enlarged image view for a road complaint. It takes the host
 * activity and starting index from its ComplaintImagePaths owner and the image list from the
 * constructor. It then creates an EnlargedImageFragment and replaces the current fragment through
 * FragmentSwitcher, using the host's support fragment manager. The activity passed to invoke is
 * only null-checked; the owner's host is used instead.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import app.places.FragmentSwitcher;
import app.ui.screens.EnlargedImageFragment;
import com.quasarex.view.RoadComplaintActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoadComplaintLauncher extends Lambda<Unit> implements Function1<RoadComplaintActivity, Unit> {
    public final ArrayList list;
    public final ComplaintImagePaths owner;

    public RoadComplaintLauncher(ComplaintImagePaths complaintImagePaths, ArrayList arrayList) {
        super(1);
        this.owner = complaintImagePaths;
        this.list = arrayList;
    }

    @Override
    public Unit invoke(RoadComplaintActivity it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(this.owner.getHost(), "replace");
        // The first argument is a new empty list, while the captured list supplies the images.
        EnlargedImageFragment fragment = EnlargedImageFragment.factory.newInstance(new ArrayList<>(), this.owner.getIndex(), this.list);
        FragmentManager supportFragmentManager = this.owner.getHost().getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // The not-null check above means a missing fragment manager throws before any switch is
        // attempted.
        fragmentSwitcher.showFragment(fragment, true, supportFragmentManager, null);
        return Unit.INSTANCE;
    }
}
