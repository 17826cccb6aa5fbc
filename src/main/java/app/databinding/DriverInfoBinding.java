/*
 * Binds a DriverInformationModel to the driver details row. The constructor finds the row's views,
 * tags the root with this binding, marks a full rebind and schedules it. setDriverInfo stores the
 * model, sets the model-changed bit and schedules another pass. executeBindings then copies and
 * clears mDirtyFlags under the object lock, reads the five model strings once and writes them into
 * the value texts, turning any null into an empty string. Changes made inside the model after it
 * is set are not observed, so showing them needs another setDriverInfo or invalidateAll call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

public class DriverInfoBinding extends DriverInfoBaseBinding  {

    /**
     * Maps the five title view ids to slots 7 through 11 of the array that mapBindings fills.
     * Slots 0 to 6 are not listed here: the container, the inner layout and the five value texts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtDriverNameTitle, 7);
        sViewsWithIds.put(R.id.txtDriverLicenseNoTitle, 8);
        sViewsWithIds.put(R.id.txtLicenseIssuedTitle, 9);
        sViewsWithIds.put(R.id.txtDriverNationalityTitle, 10);
        sViewsWithIds.put(R.id.txtDriverMobileTitle, 11);
    }

    // Bit 0x1: model changed; bit 0x2: full rebind requested.
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout containerLayout;

    /**
     * 12 is the slot count, one for each index from 0 to 11 that the private constructor uses.
     * Adding a view needs a larger count and a matching slot.
     */
    public DriverInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DriverInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes one slot for one parent field. The title slots 8, 11, 7, 10 and 9 match
        // the ids put in sViewsWithIds, so reordering either side changes which TextView a field
        // refers to.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (MyTextViewRegular) bindings[8]
            , (MyTextViewRegular) bindings[3]
            , (MyTextViewRegular) bindings[11]
            , (MyTextViewRegular) bindings[6]
            , (MyTextViewRegular) bindings[7]
            , (MyTextViewRegular) bindings[2]
            , (MyTextViewRegular) bindings[10]
            , (MyTextViewRegular) bindings[5]
            , (MyTextViewRegular) bindings[9]
            , (MyTextViewRegular) bindings[4]
            );
        // Clears the tag on every view that the id map does not list; the five title views keep
        // theirs.
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.licenseNoText.setTag(null);
        this.mobileText.setTag(null);
        this.driverNameText.setTag(null);
        this.nationalityText.setTag(null);
        this.licenseIssuedText.setTag(null);
        // Stores this binding on the root under the library's dataBinding id, so the library can
        // get the binding back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the initial -1 with only the full-rebind bit. The first pass therefore
            // writes all five texts even though no model has been set, and with a null model each
            // text shows an empty string.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and then zeroing the flags inside one lock means a setDriverInfo that arrives
        // during a pass sets a fresh bit and schedules another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String licenseNoStr = null;
        java.lang.String mobileStr = null;
        java.lang.String driverNameStr = null;
        // Reads the model field once, so every value in this pass comes from the same object.
        com.quasarex.model.DriverInformationModel driverInfo = mDriverInfo;
        java.lang.String driverInfoMobileNumber = null;
        boolean driverInfoMobileNumberIsEmpty = false;
        java.lang.String driverInfoNationality = null;
        boolean driverInfoDriverNameIsEmpty = false;
        java.lang.String driverInfoDriverLicenseNo = null;
        java.lang.String driverInfoLicenseIssuedPlace = null;
        boolean driverInfoNationalityIsEmpty = false;
        boolean driverInfoDriverLicenseNoIsEmpty = false;
        java.lang.String driverInfoDriverName = null;
        boolean driverInfoLicenseIssuedPlaceIsEmpty = false;

        // Either bit 0x1 or bit 0x2 is enough to read and write. With neither set, the pass does
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all five strings null, and the steps below turn each of them
                // into empty text.
                if (driverInfo != null) {
                    // read driverInfo.mobileNumber
                    driverInfoMobileNumber = driverInfo.getMobileNumber();
                    // read driverInfo.driverName
                    driverInfoDriverName = driverInfo.getDriverName();
                    // read driverInfo.nationality
                    driverInfoNationality = driverInfo.getNationality();
                    // read driverInfo.driverLicenseNo
                    driverInfoDriverLicenseNo = driverInfo.getDriverLicenseNo();
                    // read driverInfo.licenseIssuedPlace
                    driverInfoLicenseIssuedPlace = driverInfo.getLicenseIssuedPlace();
                }

                // Only null counts as empty. An empty or blank string from the model is shown as
                // it is.
                driverInfoMobileNumberIsEmpty = (driverInfoMobileNumber) == (null);
                driverInfoDriverNameIsEmpty = (driverInfoDriverName) == (null);
                driverInfoNationalityIsEmpty = (driverInfoNationality) == (null);
                driverInfoDriverLicenseNoIsEmpty = (driverInfoDriverLicenseNo) == (null);
                driverInfoLicenseIssuedPlaceIsEmpty = (driverInfoLicenseIssuedPlace) == (null);
            // These bits are set only on the local copy and record which branch each field took;
            // for example, a null mobile number sets 0x20 and a present one sets 0x10. The write
            // step below tests only 0x3, so these bits do not change which texts are written.
            if((dirtyFlags & 0x3L) != 0) {
                if(driverInfoMobileNumberIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(driverInfoDriverNameIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(driverInfoNationalityIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(driverInfoDriverLicenseNoIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(driverInfoLicenseIssuedPlaceIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // missing values are shown as empty text
                mobileStr = ((driverInfoMobileNumberIsEmpty) ? ("") : (driverInfoMobileNumber));
                // Example: if the model has a null driver name and a non-null mobile number,
                // mobileStr keeps the number and driverNameStr becomes an empty string. The name
                // text is cleared rather than left showing the previous driver.
                driverNameStr = ((driverInfoDriverNameIsEmpty) ? ("") : (driverInfoDriverName));
                driverInfoNationality = ((driverInfoNationalityIsEmpty) ? ("") : (driverInfoNationality));
                licenseNoStr = ((driverInfoDriverLicenseNoIsEmpty) ? ("") : (driverInfoDriverLicenseNo));
                driverInfoLicenseIssuedPlace = ((driverInfoLicenseIssuedPlaceIsEmpty) ? ("") : (driverInfoLicenseIssuedPlace));
        }
        // All five value texts are written together on every pass that runs, even if only one
        // model field has changed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseNoText, licenseNoStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, mobileStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverNameText, driverNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationalityText, driverInfoNationality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseIssuedText, driverInfoLicenseIssuedPlace);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // setDriverInfo or invalidateAll until the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDriverInfo(com.quasarex.model.DriverInformationModel driverInfo) {
        // Null is accepted; the next pass then clears all five value texts.
        this.mDriverInfo = driverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable id 1 to the registered property callbacks. This is the same id that
        // setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Bit 0x2 alone still passes the
            // 0x3 test, so the next pass rebinds all five texts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable. A non-null value that is not a DriverInformationModel throws
        // ClassCastException at the cast, and any other id returns false without changes.
        if (1 == variableId) {
            setDriverInfo((com.quasarex.model.DriverInformationModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed up is 0, so no
        // field change ever needs handling.
        return false;
    }
}
