/*
 * Declares the profile form binding. It keeps the name, email and address edit texts and the
 * nationality text view as final fields and holds the UserModel they display. A subclass
 * implements setUser to store the model and fill those four views. The other views passed to the
 * constructor, such as the update button, country code texts and icons, are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.quasarex.model.UserModel;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyEditTextRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class ProfileBinding extends ViewDataBinding {
  public final MyEditTextRegular addressEdit;

  public UserModel mUser;

  public final MyEditTextRegular emailEdit;

  public final MyEditTextRegular nameEdit;

  public final MyTextViewRegular nationalityText;

  /**
   * The mobile and telephone number edit texts also arrive here but are not stored, so callers
   * cannot reach them through this type.
   */
  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyButtonRegular btnUpdateProfile, MyEditTextRegular addressEdit, MyEditTextRegular emailEdit,
      MyEditTextRegular etProfileMobileNumber, MyEditTextRegular etProfileTelNumber,
      MyEditTextRegular nameEdit, FrameLayout frameContainer, ImageView imgEmailUserName,
      ImageView imgProfileAddress, ImageView imgProfileDropDownMobileCode,
      ImageView imgProfileDropDownNationality, ImageView imgProfileDropDownTelCode,
      ImageView imgProfileMobileNumber, ImageView imgProfileNationality,
      ImageView imgProfileTelNumber, ImageView imgProfileUserName, ImageView imgUser,
      LinearLayout linNationality, RelativeLayout relCountryCodes, RelativeLayout relUserPhoto,
      MyTextViewRegular txtError, MyTextViewRegular txtHintAddressProfile,
      MyTextViewRegular txtHintEmailProfile, MyTextViewRegular txtHintMobileNumberProfile,
      MyTextViewRegular txtHintNationalityProfile, MyTextViewRegular txtHintTelNumberProfile,
      MyTextViewRegular txtHintUserNameProfile, MyTextViewRegular txtProfileMobileCountryCode,
      MyTextViewRegular nationalityText, MyTextViewRegular txtProfileTelCountryCode,
      MyTextViewRegular txtUserFirstLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only these four views are stored; they are the ones the subclass writes user data into.
    this.addressEdit = addressEdit;
    this.emailEdit = emailEdit;
    this.nameEdit = nameEdit;
    this.nationalityText = nationalityText;
  }

  /**
   * Implementations store the model and schedule a rebind of the four stored views.
   */
  public abstract void setUser(UserModel user);

  /** The model last passed to setUser (null before the first). */
  public UserModel getUser() {
    return mUser;
  }
}
