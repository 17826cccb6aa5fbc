/*
 * Fills the news row's date, title and description views from a NewsModel, using a word of dirty
 * flags to decide when to redo the work. setNewsModel() and invalidateAll() set a flag bit and
 * request a rebind. executeBindings() later takes and clears the flags, reads the three strings
 * and swaps null for empty text. It then renders the description as HTML and writes all three
 * texts into the views. The constructor schedules a first pass, so a row shows blank text until a
 * model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.NewsModel;

public class LatestNewsRowBindingImpl extends LatestNewsRowBinding {

    /**
     * Maps view ids to slots for views found by id rather than by binding tag. Here only the image
     * goes there, to slot 4, after the root in slot 0 and the three bound text views in slots 1 to
     * 3.
     */
    public static final SparseIntArray sparseViewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViewIds = sparseIntArray;
        sparseIntArray.put(R.id.imgNews, 4);
    }

    public LatestNewsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns five slots, which the private constructor casts into
        // the superclass fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sparseViewIds));
    }

    private LatestNewsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[3]
                , (com.quasarex.view.customViews.MyTextViewRegular) bindings[2]
                , (com.quasarex.view.customViews.MyTextViewBold) bindings[1]
        );
        // The bound views carry lookup tags from the layout; clearing them once mapping is done
        // frees setTag() on these views.
        this.constraintRoot.setTag(null);
        this.txtNewsDate.setTag(null);
        this.txtNewsDesc.setTag(null);
        this.txtNewsTitle.setTag(null);
        // Storing this binding on the root under the library's id lets the runtime find it again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 is the full-refresh bit, so the first rebind writes every text even before any
            // model is set.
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
     * Bit 0x1 marks a new model and 0x2 a full refresh; either one makes executeBindings() redo
     * the texts. The initializer runs before the constructor body, which replaces -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a setter call during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsModelStrNewsTitle = null;
        java.lang.String newsModelStrNewsDate = null;
        boolean newsModelStrNewsDateisNull = false;
        boolean newsModelStrNewsTitleisNull = false;
        android.text.Spanned newsModelStrNewsDescAsHTML = null;
        NewsModel newsModel = mNewsModel;
        java.lang.String newsModelStrNewsDesc = null;
        boolean newsModelStrNewsDescisNull = false;

        // Example: after setNewsModel() the flags are 0x1, and 0x1 & 0x3 is 1, so the model is
        // read; with flags of 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            if (newsModel != null) {
                // read newsModel.strNewsDate
                newsModelStrNewsDate = newsModel.getStrNewsDate();
                // read newsModel.strNewsTitle
                newsModelStrNewsTitle = newsModel.getStrNewsTitle();
                // read newsModel.strNewsDesc
                newsModelStrNewsDesc = newsModel.getStrNewsDesc();
            }


            newsModelStrNewsDateisNull = (newsModelStrNewsDate) == (null);
            newsModelStrNewsTitleisNull = (newsModelStrNewsTitle) == (null);
            newsModelStrNewsDescisNull = (newsModelStrNewsDesc) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (newsModelStrNewsDateisNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (newsModelStrNewsTitleisNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (newsModelStrNewsDescisNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // Null strings become empty, so each view is set to blank text rather than left
            // showing what it had before.
            if (newsModelStrNewsDateisNull) {
                newsModelStrNewsDate = "";
            }
            if (newsModelStrNewsTitleisNull) {
                newsModelStrNewsTitle = "";
            }
            if (newsModelStrNewsDescisNull) {
                newsModelStrNewsDesc = "";
            }
            // Only the description is parsed as HTML, so markup in it shows as styled text while
            // title and date show their characters as they are.
            newsModelStrNewsDescAsHTML = android.text.Html.fromHtml(newsModelStrNewsDesc);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNewsDate, newsModelStrNewsDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNewsDesc, newsModelStrNewsDescAsHTML);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNewsTitle, newsModelStrNewsTitle);
        }
    }

    @Override
    public void setNewsModel(NewsModel newsModel) {
        this.mNewsModel = newsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same variable id that setVariable() matches for this model.
        notifyPropertyChanged(1);
        super.requestRebind();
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
        if (1 == variableId) {
            setNewsModel((NewsModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model fields are observed, so edits made inside the model after binding show only
        // once setNewsModel() or invalidateAll() runs again.
        return false;
    }
}
