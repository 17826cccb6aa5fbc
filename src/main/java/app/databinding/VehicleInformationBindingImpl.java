/*
 * Copies nine string properties of a VehicleInformationModel into nine text views of the vehicle
 * information layout. setVehicleInfo, or setVariable with id 1, stores the model, sets dirty bit
 * 0x1 and schedules a rebind. The constructor and invalidateAll set bit 0x2 to force a full
 * refresh. executeBindings snapshots and clears the flags, reads every property once when either
 * bit is set, swaps each null for "" and then writes all nine views together. The view fields and
 * mVehicleInfo are inherited from VehicleInformationBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;

public class VehicleInformationBindingImpl extends VehicleInformationBinding  {

    /**
     * Only the nine title labels are found by id, in slots 11 to 19. Slot 0 is the root
     * LinearLayout. Slots 1 to 10 have no id entry and are filled from the views' tags, which is
     * why the constructor later clears ten tags besides the root's.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtPlateCodeTitle, 11);
        sViewsWithIds.put(R.id.txtPlateNoTitle, 12);
        sViewsWithIds.put(R.id.txtPlateIssueTitle, 13);
        sViewsWithIds.put(R.id.txtVehicleMakeTitle, 14);
        sViewsWithIds.put(R.id.txtVehicleModelTitle, 15);
        sViewsWithIds.put(R.id.txtSeatsTitle, 16);
        sViewsWithIds.put(R.id.txtPlateCategoryTitle, 17);
        sViewsWithIds.put(R.id.txtCreatedOnTitle, 18);
        sViewsWithIds.put(R.id.txtVehicleExpiryTitle, 19);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public VehicleInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root, ten tagged views and nine title labels.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private VehicleInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not numeric order. Every argument
        // after the first is the same text view type, so a swapped slot still compiles and runs
        // but puts text or a field on the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[18]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[9]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[17]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[8]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[11]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[2]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[13]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[4]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[12]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[3]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[16]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[7]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[19]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[10]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[14]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[5]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[15]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[6]
            );
        // Clears the tags mapBindings read, on the root layout, the outer view and each of the
        // nine views that executeBindings writes text into.
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView8.setTag(null);
        this.textView10.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        this.textView16.setTag(null);
        this.textView18.setTag(null);
        // Registers the binding on the root so DataBindingUtil.getBinding can return it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones field initializer, which Java runs once super() returns.
                // 0x2 makes the first pass fill every view, even if setVehicleInfo is never
                // called.
                mDirtyFlags = 0x2L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, for example after setVehicleInfo sets 0x1 and before the
        // scheduled pass clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVehicleInfo(com.quasarex.model.VehicleInformationModel Model) {
        this.mVehicleInfo = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2 full refresh, so both reasons survive until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks on this binding that variable id 1 changed; setVariable
        // uses the same id.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing under the lock means a setVehicleInfo arriving during this pass
        // leaves new bits and a new rebind, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelExpiryDate = null;
        java.lang.String modelCreatedDate = null;
        java.lang.String modelVehicleMake = null;
        java.lang.String modelPlateCategory = null;
        boolean modelExpiryDateIsNull = false;
        boolean modelCreatedDateIsNull = false;
        boolean modelVehicleMakeIsNull = false;
        java.lang.String modelPlateCategoryAttrsStringInNoSeats = null;
        java.lang.String modelPlateCategoryAttrsStringInPlateNumber = null;
        java.lang.String modelPlateIssuePlace = null;
        java.lang.String modelPlateCode = null;
        // Reads mVehicleInfo once, so one pass never mixes fields from two models set in between.
        com.quasarex.model.VehicleInformationModel model = mVehicleInfo;
        java.lang.String modelVehicleModel = null;
        boolean modelPlateCategoryIsNull = false;
        boolean modelPlateIssuePlaceIsNull = false;
        boolean modelNoOfSeatsIsNull = false;
        boolean modelPlateNumberIsNull = false;
        java.lang.String modelPlateCategoryAttrsStringInExpiryDate = null;
        java.lang.String modelPlateCategoryAttrsStringInCreatedDate = null;
        java.lang.String modelPlateCategoryAttrsStringInVehicleMake = null;
        java.lang.String modelNoOfSeats = null;
        java.lang.String modelPlateNumber = null;
        java.lang.String modelPlateCategoryAttrsStringInPlateCategory = null;
        java.lang.String modelPlateCategoryAttrsStringInPlateIssuePlace = null;
        boolean modelPlateCodeIsNull = false;
        boolean modelVehicleModelIsNull = false;

        // Either bit means the model or the whole layout changed. With neither bit set, no
        // property is read and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips all nine reads, so every property stays null and every view
                // below is set to "".
                if (model != null) {
                    // read model.expiryDate
                    modelExpiryDate = model.getExpiryDate();
                    // read model.createdDate
                    modelCreatedDate = model.getCreatedDate();
                    // read model.vehicleMake
                    modelVehicleMake = model.getVehicleMake();
                    // read model.plateCategory
                    modelPlateCategory = model.getPlateCategory();
                    // read model.plateIssuePlace
                    modelPlateIssuePlace = model.getPlateIssuePlace();
                    // read model.noOfSeats
                    modelNoOfSeats = model.getNoOfSeats();
                    // read model.plateNumber
                    modelPlateNumber = model.getPlateNumber();
                    // read model.plateCode
                    modelPlateCode = model.getPlateCode();
                    // read model.vehicleModel
                    modelVehicleModel = model.getVehicleModel();
                }


                // read model.expiryDate == null
                modelExpiryDateIsNull = (modelExpiryDate) == (null);
                // read model.createdDate == null
                modelCreatedDateIsNull = (modelCreatedDate) == (null);
                // read model.vehicleMake == null
                modelVehicleMakeIsNull = (modelVehicleMake) == (null);
                // read model.plateCategory == null
                modelPlateCategoryIsNull = (modelPlateCategory) == (null);
                // read model.plateIssuePlace == null
                modelPlateIssuePlaceIsNull = (modelPlateIssuePlace) == (null);
                // read model.noOfSeats == null
                modelNoOfSeatsIsNull = (modelNoOfSeats) == (null);
                // read model.plateNumber == null
                modelPlateNumberIsNull = (modelPlateNumber) == (null);
                // read model.plateCode == null
                modelPlateCodeIsNull = (modelPlateCode) == (null);
                // read model.vehicleModel == null
                modelVehicleModelIsNull = (modelVehicleModel) == (null);
            // Each property gets a pair of bits in the local dirtyFlags copy only, never in
            // mDirtyFlags, with the higher bit for null. For example, a null expiryDate sets 0x80
            // and a non-null one 0x40. plateCode takes 0x4/0x8, just above the two variable bits,
            // and plateIssuePlace the highest pair, 0x40000/0x80000.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelExpiryDateIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCreatedDateIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelVehicleMakeIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPlateCategoryIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPlateIssuePlaceIsNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelNoOfSeatsIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPlateNumberIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPlateCodeIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelVehicleModelIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read model.expiryDate == null ? "" : model.expiryDate
                modelPlateCategoryAttrsStringInExpiryDate = ((modelExpiryDateIsNull) ? ("") : (modelExpiryDate));
                // read model.createdDate == null ? "" : model.createdDate
                modelPlateCategoryAttrsStringInCreatedDate = ((modelCreatedDateIsNull) ? ("") : (modelCreatedDate));
                // read model.vehicleMake == null ? "" : model.vehicleMake
                modelPlateCategoryAttrsStringInVehicleMake = ((modelVehicleMakeIsNull) ? ("") : (modelVehicleMake));
                // read model.plateCategory == null ? "" : model.plateCategory
                modelPlateCategoryAttrsStringInPlateCategory = ((modelPlateCategoryIsNull) ? ("") : (modelPlateCategory));
                // read model.plateIssuePlace == null ? "" : model.plateIssuePlace
                modelPlateCategoryAttrsStringInPlateIssuePlace = ((modelPlateIssuePlaceIsNull) ? ("") : (modelPlateIssuePlace));
                // read model.noOfSeats == null ? "" : model.noOfSeats
                modelPlateCategoryAttrsStringInNoSeats = ((modelNoOfSeatsIsNull) ? ("") : (modelNoOfSeats));
                // read model.plateNumber == null ? "" : model.plateNumber
                modelPlateCategoryAttrsStringInPlateNumber = ((modelPlateNumberIsNull) ? ("") : (modelPlateNumber));
                // read model.plateCode == null ? "" : model.plateCode
                modelPlateCode = ((modelPlateCodeIsNull) ? ("") : (modelPlateCode));
                // read model.vehicleModel == null ? "" : model.vehicleModel
                modelVehicleModel = ((modelVehicleModelIsNull) ? ("") : (modelVehicleModel));
        }
        // All nine writes share one condition, so any change rewrites every view, not only the
        // property that changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairing: textView2 created date, textView4 plate category, textView6 plate code,
            // textView8 issue place, textView10 plate number, textView12 seats, textView14 expiry,
            // textView16 make, textView18 model. textView6 and textView18 take modelPlateCode and
            // modelVehicleModel, which were overwritten in place with their null-to-"" values.
            // Moving a property means changing both the string chosen and the view here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, modelPlateCategoryAttrsStringInCreatedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, modelPlateCategoryAttrsStringInPlateCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, modelPlateCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, modelPlateCategoryAttrsStringInPlateIssuePlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, modelPlateCategoryAttrsStringInPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, modelPlateCategoryAttrsStringInNoSeats);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, modelPlateCategoryAttrsStringInExpiryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, modelPlateCategoryAttrsStringInVehicleMake);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, modelVehicleModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        // Sets only 0x2 and drops any pending 0x1; 0x2 alone makes the next pass rewrite every
        // view.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only id handled. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (1 == variableId) {
            setVehicleInfo((com.quasarex.model.VehicleInformationModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
