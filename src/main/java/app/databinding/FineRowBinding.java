/*
 * Binds one fine record to a row layout. The public constructor maps the inflated view tree into a
 * 23-slot array, and the private one passes those views to the parent binding and marks everything
 * dirty. setFine and invalidateAll record pending work as bits in mDirtyFlags under the object's
 * lock, then schedule a rebind. executeBindings takes and clears those bits in one locked step,
 * reads mFine once and turns its fields into display strings. Null model fields become empty text,
 * or "0" for the discount, so no bound view keeps an earlier row's value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;

import app.ui.util.UiHelper;
import androidx.databinding.DataBindingComponent;

public class FineRowBinding extends FineEnquiryRowBinding  {

    /**
     * Maps layout view ids to slots 8 to 22 of the bindings array. Slots 0 to 7 have no entry
     * here, so mapBindings finds those views by their binding tags, and the constructor later
     * clears those tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.paybleText, 9);
        sViewsWithIds.put(R.id.linItem, 10);
        sViewsWithIds.put(R.id.txtFineNumberTitle, 11);
        sViewsWithIds.put(R.id.txtFineAmountTitle, 12);
        sViewsWithIds.put(R.id.txtFineDiscountTitle, 13);
        sViewsWithIds.put(R.id.viewSeparator, 14);
        sViewsWithIds.put(R.id.txtFineEnquiryDateTitle, 15);
        sViewsWithIds.put(R.id.txtFineEnquiryTimeTitle, 16);
        sViewsWithIds.put(R.id.txtFineEnquiryPlaceTitle, 17);
        sViewsWithIds.put(R.id.paymentCheckBoxView, 18);
        sViewsWithIds.put(R.id.paymentCheckBoxLayout, 19);
        sViewsWithIds.put(R.id.txtPay, 20);
        sViewsWithIds.put(R.id.chkPay, 21);
        sViewsWithIds.put(R.id.progressLoadMore, 22);
    }
    public final android.widget.LinearLayout rootView;

    public FineRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array of 23 slots. The size must be greater than the
        // largest index the private constructor reads, which is 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the parent constructor expects, so a layout with a
     * different view type in a slot fails here with ClassCastException. The 0 passed as the field
     * count means no observable fields are tracked, which matches onFieldChange returning false.
     */
    private FineRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.pnikosis.materialishprogress.ProgressWheel) bindings[22]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[12]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[3]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[1]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[13]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[4]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[15]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[5]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[17]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[7]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[16]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[6]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[11]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[2]
            , (com.quasarex.view.customViews.MyTextViewRegular) bindings[20]
            , (android.view.View) bindings[14]
            );
        // Slot 0 is the layout root, a LinearLayout.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // The eight tag-mapped views, rootView plus the seven text views below, have their tags
        // cleared now that mapBindings has read them.
        this.rootView.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.dueText.setTag(null);
        this.locationText.setTag(null);
        this.numberText.setTag(null);
        this.typeText.setTag(null);
        this.pointsText.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, which is where
        // DataBindingUtil.getBinding looks for it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // 0x2 is the full-invalidation bit. Setting it before requestRebind makes the first pass
        // write every text view even if setFine is never called; each view then shows its null
        // fallback.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // After construction, mDirtyFlags only ever holds bits 0x1 and 0x2, or zero after a pass,
        // so any non-zero value means a set or invalidation has not been bound yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFine(com.quasarex.model.FineModel Fine) {
        // The model is stored before bit 0x1 is raised, so the next pass reads this value. If
        // setFine is called twice before a rebind, only the last model is bound.
        this.mFine = Fine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that variable id 1 has changed; this is the same id that setVariable
        // accepts.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it, so the views change on a later pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears mDirtyFlags in one locked step. A setFine that arrives while views are
        // being written sets fresh bits, and those bits are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fineModel
        com.quasarex.model.FineModel fineModel = mFine;
        // fineModel.getFineCategory()
        java.lang.String fineModelFineCategory = null;
        // fineModelFineCategory == null
        boolean fineModelFineCategoryJavaLangObjectNull = false;
        // fineModelFineCategory == null ? "" : fineModelFineCategory
        java.lang.String fineModelFineCategoryJavaLangObjectNullFineModelFineCategory = null;
        // fineModel.getFineNumber()
        java.lang.Object fineModelFineNumber = null;
        // fineModelFineNumber == null
        boolean fineModelFineNumberJavaLangObjectNull = false;
        // "" + (fineModelFineNumber == null ? "" : fineModelFineNumber)
        java.lang.String finePointsModelJavaLangStringFineNumberNullFineModelFineNumber = null;
        // (fineModelFineNumber == null ? "" : fineModelFineNumber)
        java.lang.Object fineModelFineNumberJavaLangObjectNullFineModelFineNumber = null;
        // fineModel.getDiscountAmount()
        java.lang.Double fineModelDiscountAmount = null;
        // fineModelDiscountAmount == null
        boolean fineModelDiscountAmountJavaLangObjectNull = false;
        // fineModel.getFineLocation()
        java.lang.String fineModelFineLocation = null;
        // fineModelFineLocation == null
        boolean fineModelFineLocationJavaLangObjectNull = false;
        // fineModelFineLocation == null ? "" : fineModelFineLocation
        java.lang.String fineModelFineLocationJavaLangObjectNullFineModelFineLocation = null;
        // fineModel.getFineTime()
        java.lang.String fineModelFineTime = null;
        // fineModelFineTime == null
        boolean fineModelFineTimeJavaLangObjectNull = false;
        // fineModelFineTime == null ? "" : fineModelFineTime
        java.lang.String fineModelFineTimeJavaLangObjectNullFineModelFineTime = null;
        // fineModel.getFineDate()
        java.lang.String fineModelFineDate = null;
        // fineModelFineDate == null
        boolean fineModelFineDateJavaLangObjectNull = false;
        // fineModelFineDate == null ? "" : fineModelFineDate
        java.lang.String fineModelFineDateJavaLangObjectNullFineModelFineDate = null;
        // fineModel.getFineAmount()
        java.lang.String fineModelFineAmount = null;
        // fineModelFineAmount == null
        boolean fineModelFineAmountJavaLangObjectNull = false;
        // fineModelFineAmount == null ? "" : "AED " + fineModelFineAmount
        java.lang.String finePointsModelJavaLangStringAEDJavaLangStringFineAmountNullFineModelFineAmount = null;
        // fineModelDiscountAmount == null ? "0" : "AED " + fineModelDiscountAmount
        java.lang.String finePointsModelJavaLangStringAEDJavaLangStringFineModelDiscountAmountJavaLangObjectNullFineModelDiscountAmountFineModelDiscountAmount = null;

        // Recomputes every display value when the model changed (0x1) or everything was
        // invalidated (0x2). With a null fineModel no getter runs, all values stay null, and each
        // view gets its fallback below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fineModel != null) {
                    // read fineModel.getFineCategory()
                    fineModelFineCategory = fineModel.getFineCategory();
                    // read fineModel.getFineNumber()
                    fineModelFineNumber = fineModel.getFineNumber();
                    // read fineModel.getFineDate()
                    fineModelFineDate = fineModel.getFineDate();
                    // read fineModel.getDiscountAmount()
                    fineModelDiscountAmount = fineModel.getDiscountAmount();
                    // read fineModel.getFineLocation()
                    fineModelFineLocation = fineModel.getFineLocation();
                    // read fineModel.getFineTime()
                    fineModelFineTime = fineModel.getFineTime();
                    // read fineModel.getFineAmount()
                    fineModelFineAmount = fineModel.getFineAmount();
                }


                // read fineModelFineCategory == null
                fineModelFineCategoryJavaLangObjectNull = (fineModelFineCategory) == (null);
                // read fineModelFineNumber == null
                fineModelFineNumberJavaLangObjectNull = (fineModelFineNumber) == (null);
                // read fineModelFineDate == null
                fineModelFineDateJavaLangObjectNull = (fineModelFineDate) == (null);
                // read fineModelDiscountAmount == null
                fineModelDiscountAmountJavaLangObjectNull = (fineModelDiscountAmount) == (null);
                // read fineModelFineLocation == null
                fineModelFineLocationJavaLangObjectNull = (fineModelFineLocation) == (null);
                // read fineModelFineTime == null
                fineModelFineTimeJavaLangObjectNull = (fineModelFineTime) == (null);
                // read fineModelFineAmount == null
                fineModelFineAmountJavaLangObjectNull = (fineModelFineAmount) == (null);
            // These branch bits exist only in the local dirtyFlags copy; the lower bit of each
            // pair means non-null. The pairs are 0x400/0x800 category, 0x100/0x200 number,
            // 0x4000/0x8000 date, 0x4/0x8 discount, 0x40/0x80 location, 0x10/0x20 time and
            // 0x1000/0x2000 amount. Bits 0x1000 and 0x4 decide below which "AED " strings to
            // build.
            if((dirtyFlags & 0x3L) != 0) {
                if(fineModelFineCategoryJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fineModelFineNumberJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fineModelFineDateJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fineModelDiscountAmountJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fineModelFineLocationJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fineModelFineTimeJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fineModelFineAmountJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read fineModelFineCategory == null ? "" : fineModelFineCategory
                fineModelFineCategoryJavaLangObjectNullFineModelFineCategory = ((fineModelFineCategoryJavaLangObjectNull) ? ("") : (fineModelFineCategory));
                // read (fineModelFineNumber == null ? "" : fineModelFineNumber)
                fineModelFineNumberJavaLangObjectNullFineModelFineNumber = ((fineModelFineNumberJavaLangObjectNull) ? ("") : (fineModelFineNumber));
                // read (fineModelFineDate == null ? "" : fineModelFineDate)
                fineModelFineDateJavaLangObjectNullFineModelFineDate = ((fineModelFineDateJavaLangObjectNull) ? ("") : (fineModelFineDate));
                // read fineModelFineLocation == null ? "" : fineModelFineLocation
                fineModelFineLocationJavaLangObjectNullFineModelFineLocation = ((fineModelFineLocationJavaLangObjectNull) ? ("") : (fineModelFineLocation));
                // read fineModelFineTime == null ? "" : fineModelFineTime
                fineModelFineTimeJavaLangObjectNullFineModelFineTime = ((fineModelFineTimeJavaLangObjectNull) ? ("") : (fineModelFineTime));


                // read ("" + (fineModelFineNumber == null ? "" : fineModelFineNumber))
                finePointsModelJavaLangStringFineNumberNullFineModelFineNumber = UiHelper.concatObject("", fineModelFineNumberJavaLangObjectNullFineModelFineNumber);
            // Bit 0x1000 is set only when getFineAmount() returned non-null, so concatPair gets a
            // real amount here.
            if((dirtyFlags & 0x1000L) != 0) {

                        // read ("AED " + fineModelFineAmount)
                        finePointsModelJavaLangStringAEDJavaLangStringFineAmountNullFineModelFineAmount = UiHelper.concatPair("AED ", fineModelFineAmount);
            }
            // Runs only for a non-null discount. String concatenation formats the Double with
            // Double.toString, so 12.5 becomes "AED 12.5" and 20.0 becomes "AED 20.0".
            if((dirtyFlags & 0x4L) != 0) {

                        // read ("AED " + fineModelDiscountAmount)
                        finePointsModelJavaLangStringAEDJavaLangStringFineModelDiscountAmountJavaLangObjectNullFineModelDiscountAmountFineModelDiscountAmount = "AED " + fineModelDiscountAmount;
            }
            // With a null discount the 0x4 branch was skipped, so this assigns "0", without the
            // currency prefix, in place of null.
            if(fineModelDiscountAmountJavaLangObjectNull) {
                finePointsModelJavaLangStringAEDJavaLangStringFineModelDiscountAmountJavaLangObjectNullFineModelDiscountAmountFineModelDiscountAmount = "0";
            }
            // A null fine amount is shown as empty text.
            if(fineModelFineAmountJavaLangObjectNull) {
                finePointsModelJavaLangStringAEDJavaLangStringFineAmountNullFineModelFineAmount = "";
            }
        }
        // Uses the same condition as the computation block, so the views are touched only when
        // their values were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets a fixed value: dateText the amount string, amountText the category,
            // dueText the discount, locationText the date, numberText the location, typeText the
            // time and pointsText the fine number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, finePointsModelJavaLangStringAEDJavaLangStringFineAmountNullFineModelFineAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, fineModelFineCategoryJavaLangObjectNullFineModelFineCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueText, finePointsModelJavaLangStringAEDJavaLangStringFineModelDiscountAmountJavaLangObjectNullFineModelDiscountAmountFineModelDiscountAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, fineModelFineDateJavaLangObjectNullFineModelFineDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, fineModelFineLocationJavaLangObjectNullFineModelFineLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, fineModelFineTimeJavaLangObjectNullFineModelFineTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, finePointsModelJavaLangStringFineNumberNullFineModelFineNumber);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x2 alone. Dropping 0x1 loses nothing, because either bit
        // triggers the same full recompute.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable this binding accepts. The cast throws ClassCastException if
        // the object is not a FineModel, and returning false for other ids tells the caller
        // nothing was applied.
        if (1 == variableId) {
            setFine((com.quasarex.model.FineModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }
}
