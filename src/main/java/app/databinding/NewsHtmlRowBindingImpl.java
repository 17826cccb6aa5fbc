/*
 * Binds a card row that declares no variables. Each pass writes a blank title, a blank
 * HTML-rendered subtitle and a blank bold text into the three text views. The constructor maps six
 * views from the inflated root into the superclass fields, clears their lookup tags and schedules
 * a first pass. After that, invalidateAll() is the only way to request another pass, and
 * setVariable() accepts no id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;

public class NewsHtmlRowBindingImpl extends CardRowBinding {

    /**
     * Slot 4 holds the relItem container and slot 5 the image; slots 1 to 3 are the tagged text
     * views, and slot 0 is the root.
     */
    public static final SparseIntArray sparseViewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViewIds = sparseIntArray;
        sparseIntArray.put(R.id.relItem, 4);
        sparseViewIds.put(R.id.imgNews, 5);
    }

    public NewsHtmlRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sparseViewIds));
    }

    private NewsHtmlRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the superclass parameter order, which is not slot order: the image in
        // slot 5 comes first.
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[3]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[2]
                , (com.quasarex.view.customViews.MyTextViewBold) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.boldText.setTag(null);
        // Lets the runtime find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 makes the first rebind write all three texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the constructor and invalidateAll() write a non-zero value here, and both write 0x2;
     * the constructor body replaces this -1 since initializers run first.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock lets an invalidateAll() during this pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean titleText1StrBackOfficeUserisNull = false;
        boolean subtitleTextStrBackOfficeUserisNull = false;
        boolean boldTextStrBackOfficeUserisNull = false;
        java.lang.String titleText2UserName = null;
        java.lang.String boldTextStrBackOfficeUser = null;
        android.text.Spanned subtitleTextStrBackOfficeUserAsHTML = null;
        java.lang.String titleText1StrBackOfficeUser = null;
        java.lang.String subtitleTextStrBackOfficeUser = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // the bound values are never set, so every text falls back to an empty string
            titleText1StrBackOfficeUserisNull = true;
            subtitleTextStrBackOfficeUserisNull = true;
            boldTextStrBackOfficeUserisNull = true;
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x20L;
        }


        if ((dirtyFlags & 0x3L) != 0) {

            if (titleText1StrBackOfficeUserisNull) {
                titleText1StrBackOfficeUser = "";
            }
            if (subtitleTextStrBackOfficeUserisNull) {
                subtitleTextStrBackOfficeUser = "";
            }
            if (boldTextStrBackOfficeUserisNull) {
                boldTextStrBackOfficeUser = "";
            }
            // The bold view gets its text through this alias, so both hold the empty fallback.
            titleText2UserName = boldTextStrBackOfficeUser;
            // Html.fromHtml on the empty string yields an empty Spanned, so the subtitle is
            // cleared as styled text.
            subtitleTextStrBackOfficeUserAsHTML = android.text.Html.fromHtml(subtitleTextStrBackOfficeUser);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText1StrBackOfficeUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextStrBackOfficeUserAsHTML);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boldText, titleText2UserName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so no layout variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing outside invalidateAll() triggers a rebind.
        return false;
    }
}
