/*
 * Binds SocialMediaModel posts through SocialMediaRowBinding, styling each row by the
 * socialMediaType string given at construction. Each holder sets up its own horizontal rvImages
 * list once. Each bind picks the logo, shows or hides the handle and counter views, and hands the
 * model to the binding. It then loads the user image, wires a SocialMediaClickListener on
 * txtCommentCount, and finally lets a SocialMediaImagesBinder fill the nested images. The holder's
 * adapter field is how that click listener reaches socialMediaType and the activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SocialMediaRowBinding;
import app.places.ImagePicker;
import app.places.RtlEdgeSpacingDecoration;

import com.quasarex.R;
import com.quasarex.model.SocialMediaModel;
import com.quasarex.view.SocialMediaActivity;

import java.util.ArrayList;

import p3.y.c.j;
import kotlin.text.StringsKt;

public final class SocialMediaAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public ArrayList<SocialMediaModel> items;
    /**
     * Tested with j.b against "Twitter" on every bind and again by the click listener; when that
     * test fails, the row takes the non-Twitter branch.
     */
    public final String socialMediaType;
    public RecyclerView.RecycledViewPool viewPool;

    public final class SocialMediaViewHolder extends RecyclerView.ViewHolder {
        public final SocialMediaRowBinding binding;
        // Owning adapter, read by the row's click listener.
        final SocialMediaAdapter adapter = SocialMediaAdapter.this;

        public SocialMediaViewHolder(SocialMediaRowBinding socialMediaRowBinding) {
            super(socialMediaRowBinding.getRoot());
            j.g(socialMediaRowBinding, "binding");
            this.binding = socialMediaRowBinding;
            RecyclerView recyclerView = this.binding.rvImages;
            j.c(recyclerView, "binding.rvImages");
            // Horizontal (orientation 0) and not reversed, built on the application context rather
            // than the activity.
            recyclerView.setLayoutManager(new LinearLayoutManager(SocialMediaAdapter.this.activity.getApplicationContext(), 0, false));
            // Added once per holder here; addItemDecoration appends, so doing this in
            // onBindViewHolder would stack one more decoration on every rebind.
            this.binding.rvImages.addItemDecoration(new RtlEdgeSpacingDecoration(SocialMediaAdapter.this.activity.getResources().getDimensionPixelSize(R.dimen.dim_50), 0, 2));
        }
    }

    public SocialMediaAdapter(Activity activity, ArrayList<SocialMediaModel> arrayList, String str) {
        j.g(activity, "act");
        j.g(arrayList, "arrayModel");
        j.g(str, "socialMediaParam");
        this.activity = activity;
        this.items = arrayList;
        this.socialMediaType = str;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SocialMediaViewHolder socialMediaViewHolder = (SocialMediaViewHolder) viewHolder;
        j.g(socialMediaViewHolder, "holder");
        if (this.viewPool == null) {
            this.viewPool = new RecyclerView.RecycledViewPool();
        }
        // A negative position leaves the holder untouched.
        if (i >= 0) {
            Object obj = this.items.get(i);
            j.c(obj, "arrayModel[position]");
            SocialMediaModel socialMediaModel = (SocialMediaModel) obj;
            j.g(socialMediaModel, "model");
            // Created before the row's views are set, but its bindImages only runs near the end of
            // the bind, after the click listener is attached.
            SocialMediaImagesBinder socialMediaImagesBinder = new SocialMediaImagesBinder(socialMediaViewHolder, socialMediaModel);
            ImageView logo = socialMediaViewHolder.binding.imgSocialMediaLogo;
            j.c(logo, "binding.imgSocialMediaLogo");
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(logo.getContext());
            String type = this.socialMediaType;
            SocialMediaActivity.Companion.getTwitter();
            // The Twitter logo drawable is used when j.b(type, "Twitter") holds and the Instagram
            // one otherwise; Glide's into on the same view cancels any earlier load into it.
            requestManager.load(j.b(type, "Twitter") ? R.drawable.ic_social_media_twitter_logo_blue : R.drawable.ic_social_media_instagram_logo_blue).into(socialMediaViewHolder.binding.imgSocialMediaLogo);
            String type2 = this.socialMediaType;
            SocialMediaActivity.Companion.getTwitter();
            // Both branches set the handle and all six counter views explicitly, because a
            // recycled holder keeps whatever the last bound row left.
            // The binding's view fields are named one place off (see SocialMediaRowImpl's setText calls):
            // txtFollow is the comments count, txtDate the likes count, txtCommentCount the description.
            if (j.b(type2, "Twitter")) {
                TextView textView = socialMediaViewHolder.binding.txtUserHandle;
                j.c(textView, "binding.txtUserHandle");
                // A handle of "city" shows "@city"; a null handle is concatenated as "@null".
                textView.setText("@" + socialMediaModel.getUserHandle());
                View view = socialMediaViewHolder.binding.imgRetweets;
                j.c(view, "binding.imgRetweets");
                // In this branch each of the six counter icons and texts is set to VISIBLE (0).
                view.setVisibility(0);
                view = socialMediaViewHolder.binding.txtRetweetCount;
                j.c(view, "binding.txtCountRetweets");
                view.setVisibility(0);
                view = socialMediaViewHolder.binding.imgComments;
                j.c(view, "binding.imgComments");
                view.setVisibility(0);
                view = socialMediaViewHolder.binding.txtFollow;
                j.c(view, "binding.txtCountComments");
                view.setVisibility(0);
                view = socialMediaViewHolder.binding.imgLikes;
                j.c(view, "binding.imgLikes");
                view.setVisibility(0);
                view = socialMediaViewHolder.binding.txtDate;
                j.c(view, "binding.txtCountLikes");
                view.setVisibility(0);
            } else {
                TextView textView2 = socialMediaViewHolder.binding.txtUserHandle;
                j.c(textView2, "binding.txtUserHandle");
                // Rows of other types clear the handle and set all six counter views to GONE (8).
                textView2.setText("");
                View view2 = socialMediaViewHolder.binding.imgRetweets;
                j.c(view2, "binding.imgRetweets");
                view2.setVisibility(8);
                view2 = socialMediaViewHolder.binding.txtRetweetCount;
                j.c(view2, "binding.txtCountRetweets");
                view2.setVisibility(8);
                view2 = socialMediaViewHolder.binding.imgComments;
                j.c(view2, "binding.imgComments");
                view2.setVisibility(8);
                view2 = socialMediaViewHolder.binding.txtFollow;
                j.c(view2, "binding.txtCountComments");
                view2.setVisibility(8);
                view2 = socialMediaViewHolder.binding.imgLikes;
                j.c(view2, "binding.imgLikes");
                view2.setVisibility(8);
                view2 = socialMediaViewHolder.binding.txtDate;
                j.c(view2, "binding.txtCountLikes");
                view2.setVisibility(8);
            }
            // Given to the binding after the manual view changes; executePendingBindings at the
            // end applies it before the row is drawn.
            socialMediaViewHolder.binding.setSocialMedia(socialMediaModel);
            ImagePicker imagePicker = ImagePicker.INSTANCE;
            Context applicationContext = this.activity.getApplicationContext();
            j.c(applicationContext, "act.applicationContext");
            String userImage = socialMediaModel.getUserImage();
            // A null user image falls back to an empty string; otherwise " img/u1.png " becomes
            // "img/u1.png".
            String str = "";
            if (userImage != null) {
                String trimmed = StringsKt.trim(userImage).toString();
                if (trimmed != null) {
                    str = trimmed;
                }
            }
            ImageView imgUser = socialMediaViewHolder.binding.imgUser;
            j.c(imgUser, "binding.imgUser");
            imagePicker.loadImageOptionalBase(applicationContext, str, imgUser, false);
            // Rebuilt on every bind with this row's model, so a recycled holder never reacts with
            // the previous row's link.
            socialMediaViewHolder.binding.txtCommentCount.setOnClickListener(new SocialMediaClickListener(socialMediaViewHolder, socialMediaModel));
            // Runs after the row's own views are set, so the nested rvImages list is filled last.
            socialMediaImagesBinder.bindImages();
            // Forces the pending binding now instead of on the next frame, so the row never shows
            // the previous model's values.
            socialMediaViewHolder.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j.g(viewGroup, "parent");
        SocialMediaRowBinding inflate = SocialMediaRowBinding.inflate(LayoutInflater.from(this.activity), viewGroup, false);
        j.c(inflate, "RowSocialMediaListTwitte\u2026from(act), parent, false)");
        return new SocialMediaViewHolder(inflate);
    }
}
