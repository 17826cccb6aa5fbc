/*
 * Shows a SearchModel's title in the search row. setSearch, or setVariable with id 1, stores the
 * model, sets dirty bit 0x1 and requests a rebind. The constructor and invalidateAll set bit 0x2
 * instead. executeBindings takes and clears the flags under the lock, and when either bit is set
 * it writes the title to txtItemTitle, using "" for a null model or null title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;

public class SearchServiceRowBindingImpl extends SearchServiceRowBinding  {

    /**
     * Slot 1 has no id entry. mapBindings fills it with txtItemTitle, whose tag the constructor
     * clears, so the four ids here start at slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relSearch, 2);
        sViewsWithIds.put(R.id.imgSearch, 3);
        sViewsWithIds.put(R.id.imgNavigate, 4);
        sViewsWithIds.put(R.id.viewLine, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public SearchServiceRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SearchServiceRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to locate the bound title view.
        this.txtItemTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 marks a full refresh, so the first pass sets the title even if setSearch is
                // never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSearch(com.quasarex.model.SearchModel Search) {
        this.mSearch = Search;
        synchronized(this) {
            // The OR keeps a pending 0x2 rather than replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding using id 1, the same id
        // setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setSearch arriving mid-pass sets fresh
            // bits and another rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringEmpty = null;
        boolean searchTitleIsNull = false;
        com.quasarex.model.SearchModel search = mSearch;
        java.lang.String searchTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips the read and leaves searchTitle null, so it ends up shown as
                // "" just like a model whose getTitle returns null.
                if (search != null) {
                    // read search.title
                    searchTitle = search.getTitle();
                }


                // read search.title == null
                searchTitleIsNull = (searchTitle) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(searchTitleIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read search.title == null ? "" : search.title
                javaLangStringEmpty = ((searchTitleIsNull) ? ("") : (searchTitle));
        }
        // Runs on the first pass (bit 0x2) and after each setSearch (bit 0x1). A pass with neither
        // bit leaves the view alone.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemTitle, javaLangStringEmpty);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable handled. Any other id returns false, and a value that is not a
        // SearchModel throws ClassCastException.
        if (1 == variableId) {
            setSearch((com.quasarex.model.SearchModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
