/*
 * Binds a RepresentativeInformationModel to the representative details row. The constructor finds
 * six views, tags the root with this binding and schedules a full rebind.
 * setRepresentativeInformation stores the model, sets bit 0x1 and schedules another pass.
 * executeBindings copies and clears the flags under the object lock, reads the name and
 * nationality once and writes them into the two value texts, showing null as an empty string.
 * Edits made inside the model after it is set are not observed, so showing them needs another set
 * call or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

public class RowPermitLicenseRepresentativeFullInfoBinding extends RepresentativeInformationBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 hold the title views. Slot 0 is the outer container, slot 1 the inner
        // layout, slot 2 the name text and slot 3 the nationality text.
        sViewsWithIds.put(R.id.txtRepresentativeNameTitle, 4);
        sViewsWithIds.put(R.id.txtRepresentativeNationalityTitle, 5);
    }

    // Bit 0x1: model changed; bit 0x2: full rebind requested.
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout containerLayout;

    public RowPermitLicenseRepresentativeFullInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots, indices 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private RowPermitLicenseRepresentativeFullInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // repNameTitle gets slot 4 and nationalityTitle gets slot 5, matching the id map. The
        // value texts come from slots 2 and 3.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (MyTextViewRegular) bindings[4]
            , (MyTextViewRegular) bindings[2]
            , (MyTextViewRegular) bindings[5]
            , (MyTextViewRegular) bindings[3]
            );
        // Clears the tags on the four views that the id map does not list; the two title views
        // keep theirs.
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.repNameText.setTag(null);
        this.nationalityText.setTag(null);
        // Stores this binding on the root so the library can get it back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Only the full-rebind bit is set, so the first pass writes both texts; with no model
            // set, both texts are empty.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags inside one lock means a set call made during a
            // pass schedules a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String repNameStr = null;
        com.quasarex.model.RepresentativeInformationModel representativeInfo = mRepresentativeInfo;
        java.lang.String representativeInfoNationality = null;
        java.lang.String representativeInfoRepName = null;
        boolean representativeInfoNationalityIsEmpty = false;
        boolean representativeInfoRepNameIsEmpty = false;

        // Either bit 0x1 or bit 0x2 starts a read-and-write pass. With neither set, nothing
        // happens.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both strings stay null, so both texts are cleared.
                if (representativeInfo != null) {
                    // read representativeInfo.repName
                    representativeInfoRepName = representativeInfo.getRepName();
                    // read representativeInfo.nationality
                    representativeInfoNationality = representativeInfo.getNationality();
                }

                // Only null counts as missing; an empty string passes through unchanged.
                representativeInfoNationalityIsEmpty = (representativeInfoNationality) == (null);
                representativeInfoRepNameIsEmpty = (representativeInfoRepName) == (null);
            // Records branch bits on the local copy only: a null nationality sets 0x20 and a
            // present one 0x10; a null name sets 0x8 and a present one 0x4. Only the 0x3 test
            // below decides whether the texts are written.
            if((dirtyFlags & 0x3L) != 0) {
                if(representativeInfoNationalityIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(representativeInfoRepNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // missing values are shown as empty text
                representativeInfoNationality = ((representativeInfoNationalityIsEmpty) ? ("") : (representativeInfoNationality));
                // Example: a model with a name and a null nationality shows the name and leaves
                // the nationality text empty.
                repNameStr = ((representativeInfoRepNameIsEmpty) ? ("") : (representativeInfoRepName));
        }
        // Both texts are written on every pass that runs, even when only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repNameText, repNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationalityText, representativeInfoNationality);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first pass, and again after each set call or
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRepresentativeInformation(com.quasarex.model.RepresentativeInformationModel representativeInfo) {
        // Null is accepted and clears both texts on the next pass.
        this.mRepresentativeInfo = representativeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable id 1, which is the id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x2 alone still passes the 0x3 test, so both texts are
            // rebound.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable. A non-null value of another type throws ClassCastException at
        // the cast, and other ids return false.
        if (1 == variableId) {
            setRepresentativeInformation((com.quasarex.model.RepresentativeInformationModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever needs handling.
        return false;
    }
}
