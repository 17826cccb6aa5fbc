/*
 * Main-thread step started by CollectImagePathsAction. It builds an enlarged image fragment from
 * the collected paths and the tapped position, then shows it through a FragmentSwitcher in
 * "replace" mode on the activity's support fragment manager, passing the tapped ImageView along.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import app.places.FragmentSwitcher;
import app.ui.screens.EnlargedImageFragment;
import com.quasarex.view.SocialMediaActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReplaceFragmentAction extends Lambda<Unit> implements Function1<SocialMediaActivity, Unit>
{
	public final CollectImagePathsAction owner;
	public final ArrayList paths;

	public ReplaceFragmentAction(CollectImagePathsAction owner, ArrayList paths) {
		super(1);
		this.owner = owner;
		this.paths = paths;
	}

	@Override public Unit invoke(SocialMediaActivity socialMediaActivity) {
		// Activity, position and image view all come from the owner, which captured them before
		// the background work ran.
		FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(owner.activity, "replace");

		EnlargedImageFragment enlargedImageFragment = EnlargedImageFragment.factory.newInstance(paths, owner.position, null);

		FragmentManager supportFragmentManager = owner.activity.getSupportFragmentManager();

		fragmentSwitcher.showFragment(enlargedImageFragment, true, supportFragmentManager, owner.imageView);

		return Unit.INSTANCE;
	}
}
