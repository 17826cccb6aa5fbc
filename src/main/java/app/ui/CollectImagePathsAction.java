/*
 * Runs as an Anko background block that turns the image models into high-resolution paths, then
 * hands them to ReplaceFragmentAction on the main thread to open the enlarged image view. The
 * activity, models, position and image view are captured at construction and read later by
 * ReplaceFragmentAction through its owner reference.
 */
package app.ui;

import android.widget.ImageView;

import com.quasarex.model.SocialMediaImageVideoModel;
import com.quasarex.view.SocialMediaActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class CollectImagePathsAction extends Lambda<Unit> implements Function1<AnkoAsyncContext<SocialMediaActivity>, Unit>
{
	public final SocialMediaActivity activity;
	public final ArrayList models;
	public final int position;
	public final ImageView imageView;

	public CollectImagePathsAction(SocialMediaActivity act, ArrayList models, int position, ImageView imageView) {
		super(1);
		activity = act;
		this.models = models;
		this.position = position;
		this.imageView = imageView;
	}

	@Override public Unit invoke(AnkoAsyncContext<SocialMediaActivity> socialMediaActivityA) {
		ArrayList<String> paths = new ArrayList<>();

		// A null path becomes "" instead of being skipped, so index i in paths still matches model
		// i and position keeps pointing at the tapped image.
		for (Object socialMediaModel : models)
			paths.add(((SocialMediaImageVideoModel) socialMediaModel).getStrImagePathHighResolution() == null
					? ""
					: ((SocialMediaImageVideoModel) socialMediaModel).getStrImagePathHighResolution());

		AsyncKt.uiThread(socialMediaActivityA, new ReplaceFragmentAction(this, paths));

		return Unit.INSTANCE;
	}
}
