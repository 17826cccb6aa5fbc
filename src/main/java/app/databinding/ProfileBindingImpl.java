/*
 * Binds a UserModel to the profile form. setUser stores the model and sets a dirty bit, and
 * requestRebind schedules executeBindings. executeBindings copies the user's name, email, address
 * and nationality into the three edit texts and the nationality text view. Unlike the row
 * bindings, it applies no placeholder or trimming, and the form's other views are located by id
 * only. Dirty bits sit in one long guarded by synchronizing on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.R;
import com.quasarex.model.UserModel;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyEditTextRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

public class ProfileBindingImpl extends ProfileBinding {

    /**
     * Every view without a binding expression goes to slots 5 to 31 by id. Slots 1 to 4 are the
     * bound views and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relUserPhoto, 5);
        sViewsWithIds.put(R.id.txtUserFirstLetter, 6);
        sViewsWithIds.put(R.id.imgUser, 7);
        sViewsWithIds.put(R.id.txtHintUserNameProfile, 8);
        sViewsWithIds.put(R.id.imgProfileUserName, 9);
        sViewsWithIds.put(R.id.txtHintMobileNumberProfile, 10);
        sViewsWithIds.put(R.id.imgProfileMobileNumber, 11);
        sViewsWithIds.put(R.id.txtProfileMobileCountryCode, 12);
        sViewsWithIds.put(R.id.imgProfileDropDownMobileCode, 13);
        sViewsWithIds.put(R.id.etProfileMobileNumber, 14);
        sViewsWithIds.put(R.id.txtHintTelNumberProfile, 15);
        sViewsWithIds.put(R.id.imgProfileTelNumber, 16);
        sViewsWithIds.put(R.id.txtProfileTelCountryCode, 17);
        sViewsWithIds.put(R.id.imgProfileDropDownTelCode, 18);
        sViewsWithIds.put(R.id.etProfileTelNumber, 19);
        sViewsWithIds.put(R.id.txtHintEmailProfile, 20);
        sViewsWithIds.put(R.id.imgEmailUserName, 21);
        sViewsWithIds.put(R.id.linNationality, 22);
        sViewsWithIds.put(R.id.txtHintNationalityProfile, 23);
        sViewsWithIds.put(R.id.imgProfileNationality, 24);
        sViewsWithIds.put(R.id.relCountryCodes, 25);
        sViewsWithIds.put(R.id.imgProfileDropDownNationality, 26);
        sViewsWithIds.put(R.id.txtHintAddressProfile, 27);
        sViewsWithIds.put(R.id.imgProfileAddress, 28);
        sViewsWithIds.put(R.id.txtError, 29);
        sViewsWithIds.put(R.id.btnUpdateProfile, 30);
        sViewsWithIds.put(R.id.frameContainer, 31);
    }
    public final RelativeLayout profileRoot;

    public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 32-slot array from root for the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order: slot 1 is nameEdit, slot 2
        // emailEdit, slot 3 nationalityText and slot 4 addressEdit.
        super(bindingComponent, root, 0
            , (MyButtonRegular) bindings[30]
            , (MyEditTextRegular) bindings[4]
            , (MyEditTextRegular) bindings[2]
            , (MyEditTextRegular) bindings[14]
            , (MyEditTextRegular) bindings[19]
            , (MyEditTextRegular) bindings[1]
            , (FrameLayout) bindings[31]
            , (ImageView) bindings[21]
            , (ImageView) bindings[28]
            , (ImageView) bindings[13]
            , (ImageView) bindings[26]
            , (ImageView) bindings[18]
            , (ImageView) bindings[11]
            , (ImageView) bindings[24]
            , (ImageView) bindings[16]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[22]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[5]
            , (MyTextViewRegular) bindings[29]
            , (MyTextViewRegular) bindings[27]
            , (MyTextViewRegular) bindings[20]
            , (MyTextViewRegular) bindings[10]
            , (MyTextViewRegular) bindings[23]
            , (MyTextViewRegular) bindings[15]
            , (MyTextViewRegular) bindings[8]
            , (MyTextViewRegular) bindings[12]
            , (MyTextViewRegular) bindings[3]
            , (MyTextViewRegular) bindings[17]
            , (MyTextViewRegular) bindings[6]
            );
        // Clears the tags of the four bound views and the root; views found by id keep theirs.
        this.addressEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.profileRoot = (RelativeLayout) bindings[0];
        this.profileRoot.setTag(null);
        this.nationalityText.setTag(null);
        // Stores this binding on root under the library's dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Flag 1 (0x2) forces a first pass; with no user yet, all four views get null
                // text.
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
    public void setUser(UserModel User) {
        this.mUser = User;
        synchronized(this) {
            // Sets 0x1 for the new user. This layout uses variable id 2, not 1, and setVariable
            // checks for the same id.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setUser call during this pass
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAddress = null;
        java.lang.String userEmail = null;
        java.lang.String userNationality = null;
        UserModel user = mUser;
        java.lang.String userName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Reads getUserNationality, getUserAddress, getUserName and getUserEmail. A null
                // user leaves all four strings null.
                if (user != null) {
                    // read user.nationality
                    userNationality = user.getUserNationality();
                    // read user.address
                    userAddress = user.getUserAddress();
                    // read user.name
                    userName = user.getUserName();
                    // read user.email
                    userEmail = user.getUserEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Strings reach the adapter unchanged, so a user whose email is null leaves the email
            // field with no text. Any text typed there before is replaced on each pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, userAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationalityText, userNationality);
        }
    }
    /**
     * All bits stay set until the constructor assigns 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it, folding any pending user bit into a full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is handled. An object that is not a UserModel throws ClassCastException, and
        // any other id returns false.
        if (2 == variableId) {
            setUser((UserModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
