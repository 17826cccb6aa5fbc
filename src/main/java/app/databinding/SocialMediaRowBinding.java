/*
 * Serves as the base binding for the row_social_media_list_twitter layout. It keeps fourteen views
 * of a post row as final fields and holds the current SocialMediaModel in mSocialMedia. Subclasses
 * store that model through setSocialMedia and read it when binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.SocialMediaModel;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

import androidx.databinding.DataBindingUtil;

public abstract class SocialMediaRowBinding extends ViewDataBinding {
    public final ImageView imgComments; 
    public final ImageView imgLikes; 
    public final ImageView imgRetweets; 
    public final ImageView imgSocialMediaLogo; 
    public final ImageView imgUser; 
    public final RecyclerView rvImages; 
    public final MyTextViewRegular txtFollow; 
    public final MyTextViewRegular txtDate; 
    public final MyTextViewRegular txtRetweetCount; 
    public final MyTextViewRegular txtLikeCount; 
    public final MyTextViewRegular txtCommentCount; 
    public final MyTextViewRegular txtDescription; 
    public final MyTextViewBold txtUserHandle; 
    public final MyTextViewBold txtUserName; 

    /**
     * Written by SocialMediaRowImpl.setSocialMedia. executeBindings copies it once per pass, so a
     * model replaced during a pass appears on the next one.
     */
    public SocialMediaModel mSocialMedia;

    /**
     * Each field is assigned from the argument of the same name, so the caller's argument order
     * decides which view each field holds. Only fourteen of the eighteen view arguments are
     * stored.
     */
    public SocialMediaRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgComments
        , ImageView imgLikes
        , ImageView imgRetweets
        , ImageView imgSocialMediaLogo
        , ImageView imgUser
        , LinearLayout list
        , RecyclerView rvImages
        , MyTextViewRegular txtFollow
        , MyTextViewRegular txtDate
        , MyTextViewRegular txtRetweetCount
        , MyTextViewRegular txtLikeCount
        , MyTextViewRegular txtCommentCount
        , MyTextViewRegular txtDescription
        , MyTextViewBold txtUserHandle
        , MyTextViewBold txtUserName
        , LinearLayout useNameLayout
        , RelativeLayout userData
        , View viewSeparator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgComments = imgComments;
        this.imgLikes = imgLikes;
        this.imgRetweets = imgRetweets;
        this.imgSocialMediaLogo = imgSocialMediaLogo;
        this.imgUser = imgUser;
        this.rvImages = rvImages;
        this.txtFollow = txtFollow;
        this.txtDate = txtDate;
        this.txtRetweetCount = txtRetweetCount;
        this.txtLikeCount = txtLikeCount;
        this.txtCommentCount = txtCommentCount;
        this.txtDescription = txtDescription;
        this.txtUserHandle = txtUserHandle;
        this.txtUserName = txtUserName;
    }

    /**
     * Inflates the row layout with the default component, adding it to root only when attachToRoot
     * is true. The cast throws ClassCastException if the layout is bound to another type.
     */
    public static SocialMediaRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SocialMediaRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_social_media_list_twitter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation in SocialMediaRowImpl stores the model, sets dirty bit 0x1, notifies
     * property id 1 and schedules a rebind.
     */
    public abstract void setSocialMedia(SocialMediaModel socialMedia);

}
