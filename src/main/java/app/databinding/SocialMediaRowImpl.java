/*
 * Binds one SocialMediaModel to a post row. The constructor maps the view tree into 19 slots,
 * passes them to SocialMediaRowBinding and requests a first pass with the full-invalidation bit
 * 0x2; setSocialMedia adds bit 0x1 and requests another pass. executeBindings snapshots and clears
 * mDirtyFlags under the lock, reads the model once and trims its text. It then writes six text
 * views, where missing strings become empty text and missing counts become "0".
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;

import app.ui.util.UiHelper;
import androidx.databinding.DataBindingComponent;

public class SocialMediaRowImpl extends SocialMediaRowBinding {

    /**
     * Slots 7 to 18 come from these ids. Slots 0 to 6, the root and six text views, are found by
     * their binding tags, and the constructor clears those tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userData, 7);
        sViewsWithIds.put(R.id.imgUser, 8);
        sViewsWithIds.put(R.id.useNameLayout, 9);
        sViewsWithIds.put(R.id.txtUserHandle, 10);
        sViewsWithIds.put(R.id.txtFollow, 11);
        sViewsWithIds.put(R.id.imgSocialMediaLogo, 12);
        sViewsWithIds.put(R.id.list, 13);
        sViewsWithIds.put(R.id.rvImages, 14);
        sViewsWithIds.put(R.id.imgComments, 15);
        sViewsWithIds.put(R.id.imgRetweets, 16);
        sViewsWithIds.put(R.id.imgLikes, 17);
        sViewsWithIds.put(R.id.viewSeparator, 18);
    }
    /**
     * Holds the root ConstraintLayout from slot 0, which the parent binding has no field for.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SocialMediaRowImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 19 slots, one past the highest index, 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private SocialMediaRowImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the parent's parameter order. For example, txtFollow receives slot
        // 4, and txtDescription receives slot 11, the view whose id is R.id.txtFollow, so any
        // change must keep both sides in step.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[4]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[6]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[5]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[2]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[3]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[11]
            , (com.quasarex.view.customViews.MyTextViewBold) bindings[10]
            , (com.quasarex.view.customViews.MyTextViewBold) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These seven views fill exactly slots 0 to 6, the tag-mapped ones, so their tags are
        // cleared after mapping.
        this.mboundView0.setTag(null);
        this.txtFollow.setTag(null);
        this.txtDate.setTag(null);
        this.txtRetweetCount.setTag(null);
        this.txtLikeCount.setTag(null);
        this.txtCommentCount.setTag(null);
        this.txtUserName.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Sets the full-invalidation bit, so the first pass writes every text view even
                // before a model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Outside a pass, mDirtyFlags holds only 0x1, 0x2 or zero, so any non-zero value means
        // binding work is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSocialMedia(com.quasarex.model.SocialMediaModel SocialMedia) {
        // The model is stored before bit 0x1 is raised. If this is called twice before a rebind,
        // only the last model is bound.
        this.mSocialMedia = SocialMedia;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 1, the id accepted by setVariable, then schedules a
        // pass instead of running one.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setSocialMedia during the view
            // writes leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // socialMedia
        com.quasarex.model.SocialMediaModel socialMedia = mSocialMedia;
        // socialMedia.date != null ? socialMedia.date.trim() : null
        java.lang.String socialMediaDateTrim = null;
        // socialMedia.userName != null ? socialMedia.userName.trim() : null
        java.lang.String socialMediaUserNameTrim = null;
        // socialMedia.description != null ? socialMedia.description.trim() : null
        java.lang.String socialMediaDescriptionTrim = null;
        // socialMedia.countComments as trimmed text, or null
        java.lang.String socialMediaCountCommentsTrim = null;
        // socialMedia.countLikes as trimmed text, or null
        java.lang.String socialMediaCountLikesTrim = null;
        // socialMedia.countRetweets as trimmed text, or null
        java.lang.String socialMediaCountRetweetsTrim = null;
        // socialMediaDateTrim == null
        boolean socialMediaDateJavaLangObjectNull = false;
        // socialMediaUserNameTrim == null
        boolean socialMediaUserNameJavaLangObjectNull = false;
        // socialMediaDescriptionTrim == null
        boolean socialMediaDescriptionJavaLangObjectNull = false;
        // socialMediaCountCommentsTrim == null
        boolean socialMediaCountCommentsJavaLangObjectNull = false;
        // socialMediaCountLikesTrim == null
        boolean socialMediaCountLikesJavaLangObjectNull = false;
        // socialMediaCountRetweetsTrim == null
        boolean socialMediaCountRetweetsJavaLangObjectNull = false;
        // socialMediaDateTrim == null ? "" : socialMediaDateTrim
        java.lang.String socialMediaDateJavaLangObjectNullSocialMediaDateTrim1 = null;
        // socialMediaCountCommentsTrim == null ? "0" : socialMediaCountCommentsTrim
        java.lang.String socialMediaCountCommentsJavaLangObjectNullSocialMediaCountComments = null;
        // socialMediaCountLikesTrim == null ? "0" : socialMediaCountLikesTrim
        java.lang.String socialMediaCountLikesJavaLangObjectNullSocialMediaCountLikes = null;
        // socialMediaCountRetweetsTrim == null ? "0" : socialMediaCountRetweetsTrim
        java.lang.String socialMediaCountRetweetsJavaLangObjectNullSocialMediaCountRetweets = null;
        // socialMediaUserNameTrim == null ? "" : socialMediaUserNameTrim
        java.lang.String socialMediaUserNameJavaLangObjectNullSocialMediaUserNameTrim1 = null;
        // socialMediaDescriptionTrim == null ? "" : socialMediaDescriptionTrim
        java.lang.String socialMediaDescriptionJavaLangObjectNullSocialMediaDescriptionTrim = null;

        // Recomputes everything when the model changed (0x1) or all was invalidated (0x2). With a
        // null socialMedia no getter runs, so each view gets its fallback: "" for date, user name
        // and description, and "0" for each count.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.Integer socialMediaCountComments = null;
            java.lang.String socialMediaDate = null;
            java.lang.Integer socialMediaCountLikes = null;
            java.lang.String socialMediaUserName = null;
            java.lang.String socialMediaDescription = null;
            java.lang.Integer socialMediaCountRetweets = null;

                if (socialMedia != null) {
                    // read socialMedia.countComments
                    socialMediaCountComments = socialMedia.getCountComments();
                    // read socialMedia.date
                    socialMediaDate = socialMedia.getDate();
                    // read socialMedia.countLikes
                    socialMediaCountLikes = socialMedia.getCountLikes();
                    // read socialMedia.userName
                    socialMediaUserName = socialMedia.getUserName();
                    // read socialMedia.description
                    socialMediaDescription = socialMedia.getDescription();
                    // read socialMedia.countRetweets
                    socialMediaCountRetweets = socialMedia.getCountRetweets();
                }


                // Each count Integer is turned into text with toString and then trimmed, and a
                // null count stays null at every step. For example, countComments 7 becomes "7".
                java.lang.String socialMediaCountCommentsString = (socialMediaCountComments) != (null) ? socialMediaCountComments.toString() : null;
                // Trim strips leading and trailing whitespace, so a date of " 2h " becomes "2h".
                socialMediaDateTrim = (socialMediaDate) != (null) ? socialMediaDate.trim() : null;
                java.lang.String socialMediaCountLikesString = (socialMediaCountLikes) != (null) ? socialMediaCountLikes.toString() : null;
                socialMediaUserNameTrim = (socialMediaUserName) != (null) ? socialMediaUserName.trim() : null;
                socialMediaDescriptionTrim = (socialMediaDescription) != (null) ? socialMediaDescription.trim() : null;
                java.lang.String socialMediaCountRetweetsString = (socialMediaCountRetweets) != (null) ? socialMediaCountRetweets.toString() : null;
                socialMediaCountCommentsTrim = (socialMediaCountCommentsString) != (null) ? socialMediaCountCommentsString.trim() : null;

                // read socialMediaDateTrim == null
                socialMediaDateJavaLangObjectNull = (socialMediaDateTrim) == (null);
                // read socialMediaUserNameTrim == null
                socialMediaUserNameJavaLangObjectNull = (socialMediaUserNameTrim) == (null);
                // read socialMediaDescriptionTrim == null
                socialMediaDescriptionJavaLangObjectNull = (socialMediaDescriptionTrim) == (null);
            // These branch bits are set only on the local copy, never on mDirtyFlags, so they do
            // not affect hasPendingBindings. The pairs are 0x4/0x8 date, 0x400/0x800 user name and
            // 0x1000/0x2000 description, with the lower bit meaning non-null.
            if((dirtyFlags & 0x3L) != 0) {
                if(socialMediaDateJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(socialMediaUserNameJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(socialMediaDescriptionJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // The likes and retweets text must be trimmed before their null checks just below.
                // The comments count was already trimmed with the strings above.
                socialMediaCountLikesTrim = (socialMediaCountLikesString) != (null) ? socialMediaCountLikesString.trim() : null;
                socialMediaCountRetweetsTrim = (socialMediaCountRetweetsString) != (null) ? socialMediaCountRetweetsString.trim() : null;
                // read socialMediaCountCommentsTrim == null
                socialMediaCountCommentsJavaLangObjectNull = (socialMediaCountCommentsTrim) == (null);
                // read socialMediaCountLikesTrim == null
                socialMediaCountLikesJavaLangObjectNull = (socialMediaCountLikesTrim) == (null);
                // read socialMediaCountRetweetsTrim == null
                socialMediaCountRetweetsJavaLangObjectNull = (socialMediaCountRetweetsTrim) == (null);
            // The count branch bits are 0x10/0x20 comments, 0x40/0x80 likes and 0x100/0x200
            // retweets, again set only on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(socialMediaCountCommentsJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(socialMediaCountLikesJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(socialMediaCountRetweetsJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read socialMediaDateTrim == null ? "" : socialMediaDateTrim
                socialMediaDateJavaLangObjectNullSocialMediaDateTrim1 = ((socialMediaDateJavaLangObjectNull) ? ("") : (socialMediaDateTrim));
                // read socialMediaCountCommentsTrim == null ? "0" : socialMediaCountCommentsTrim
                socialMediaCountCommentsJavaLangObjectNullSocialMediaCountComments = ((socialMediaCountCommentsJavaLangObjectNull) ? ("0") : (socialMediaCountCommentsTrim));
                // read socialMediaCountLikesTrim == null ? "0" : socialMediaCountLikesTrim
                socialMediaCountLikesJavaLangObjectNullSocialMediaCountLikes = ((socialMediaCountLikesJavaLangObjectNull) ? ("0") : (socialMediaCountLikesTrim));
                // read socialMediaCountRetweetsTrim == null ? "0" : socialMediaCountRetweetsTrim
                socialMediaCountRetweetsJavaLangObjectNullSocialMediaCountRetweets = ((socialMediaCountRetweetsJavaLangObjectNull) ? ("0") : (socialMediaCountRetweetsTrim));
                // read socialMediaUserNameTrim == null ? "" : socialMediaUserNameTrim
                socialMediaUserNameJavaLangObjectNullSocialMediaUserNameTrim1 = ((socialMediaUserNameJavaLangObjectNull) ? ("") : (socialMediaUserNameTrim));
                // read socialMediaDescriptionTrim == null ? "" : socialMediaDescriptionTrim
                socialMediaDescriptionJavaLangObjectNullSocialMediaDescriptionTrim = ((socialMediaDescriptionJavaLangObjectNull) ? ("") : (socialMediaDescriptionTrim));
        }
        // Uses the same condition as the computation block, so the views are written only after
        // their values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets a fixed value: txtFollow the comments count, txtDate the likes count,
            // txtRetweetCount the retweets count, txtLikeCount the date, txtCommentCount the
            // description and txtUserName the user name. With countLikes 42, the txtDate view
            // shows "42".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFollow, socialMediaCountCommentsJavaLangObjectNullSocialMediaCountComments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, socialMediaCountLikesJavaLangObjectNullSocialMediaCountLikes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRetweetCount, socialMediaCountRetweetsJavaLangObjectNullSocialMediaCountRetweets);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLikeCount, socialMediaDateJavaLangObjectNullSocialMediaDateTrim1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCommentCount, socialMediaDescriptionJavaLangObjectNullSocialMediaDescriptionTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, socialMediaUserNameJavaLangObjectNullSocialMediaUserNameTrim1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x2. Dropping 0x1 loses nothing, because either bit
            // triggers the same full recompute.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted. The cast throws ClassCastException for an object that is not a
        // SocialMediaModel, and false for other ids tells the caller nothing was applied.
        if (1 == variableId) {
            setSocialMedia((com.quasarex.model.SocialMediaModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the field count passed to the parent is 0,
        // so there is no field change to handle.
        return false;
    }
}
