/*
 * On a tap, passes the owning adapter's activity and the model's image path to p3.a.a.a.g1.l.w0.k
 * together with false and 2. A null path is replaced by an empty string first, and the activity is
 * read from the adapter at click time.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.quasarex.model.SocialMediaImageVideoModel;

public final class SocialMediaClickListener2 implements View.OnClickListener {
    public final SocialMediaImageVideoAdapter owner;
    public final SocialMediaImageVideoModel model;

    public SocialMediaClickListener2(SocialMediaImageVideoAdapter owner, SocialMediaImageVideoModel item) {
        this.owner = owner;
        this.model = item;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = owner.activity;
        String strImagePath = model.getStrImagePath();
        p3.a.a.a.g1.l.w0.k(activity, strImagePath == null ? "" : strImagePath, false, 2);
    }
}
