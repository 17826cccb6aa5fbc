/*
 * Opens a social media row's page when its view is tapped. Rows whose adapter type passes
 * j.b(type, "Twitter") try the Twitter app by user id, and other rows try the Instagram app with
 * the page link. Either path calls w0.k with the page link when the attempt throws. Null or blank
 * page links do nothing.
 */
package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.quasarex.model.SocialMediaModel;
import com.quasarex.view.SocialMediaActivity;

import p3.y.c.j;
import kotlin.text.StringsKt;

public final class SocialMediaClickListener implements View.OnClickListener {
    public final SocialMediaAdapter.SocialMediaViewHolder holder;
    public final SocialMediaModel model;

    @Override
    public final void onClick(View view) {
        String pageLink = this.model.getPageLink();
        if (pageLink == null) {
            return;
        }
        // Whitespace-only links count as empty, so "  " does nothing.
        if (StringsKt.trim(pageLink).toString() != null && StringsKt.trim(pageLink).toString().length() > 0) {
            SocialMediaAdapter adapter = this.holder.adapter;
            String str = adapter.socialMediaType;
            SocialMediaActivity.getTwitterTitle();
            if (j.b(str, "Twitter")) {
                String userId = this.model.getUserId();
                if (userId == null) {
                    userId = "";
                }
                String url = this.model.getPageLink();
                if (url == null) {
                    url = "";
                }
                try {
                    // Throws when the Twitter app is not installed.
                    adapter.activity.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?user_id=" + userId));
                    intent.addFlags(268435456);
                    // Any exception in this block, from the package check or from startActivity,
                    // lands in the catch below.
                    adapter.activity.startActivity(intent);
                } catch (Exception unused) {
                    p3.a.a.a.g1.l.w0.k(adapter.activity, url, false, 2);
                }
                return;
            }
            this.model.getUserName();
            String url = this.model.getPageLink();
            if (url == null) {
                url = "";
            }
            try {
                adapter.activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                Log.d("Scheme", url);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // Restricting the intent to the Instagram package makes startActivity throw
                // ActivityNotFoundException when no activity there can handle it, which sends the
                // link to the fallback.
                intent.setPackage("com.instagram.android");
                adapter.activity.startActivity(intent);
            } catch (Exception unused) {
                p3.a.a.a.g1.l.w0.k(adapter.activity, url, false, 2);
            }
        }
    }

    public SocialMediaClickListener(SocialMediaAdapter.SocialMediaViewHolder socialMediaViewHolder, SocialMediaModel socialMediaModel) {
        this.holder = socialMediaViewHolder;
        this.model = socialMediaModel;
    }
}
