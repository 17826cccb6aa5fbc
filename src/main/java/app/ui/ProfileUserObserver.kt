/*
 * Copies an observed user into the edit-profile screen. It binds the model, loads the avatar,
 * shows the name's first letter, splits phone numbers into code and local part, and records the
 * country selection. Nothing on screen changes when the user is null, when its id is blank, or
 * while activity.compressedImageFile is set.
 */
package app.ui

import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.ResourceIds
import app.places.ImagePicker
import com.quasarex.model.UserModel
import com.quasarex.view.EditProfileActivity
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import java.util.Locale

/**
 * This observer class is used to populate the user information with the Edit Text.
 */
class ProfileUserObserver(private val activity: EditProfileActivity) : Observer<UserModel?>
{
    override fun onChanged(o: UserModel?)
    {
        if(o == null)
            return

        // The model is stored on the activity before the blank-id check, so activity.userModel is
        // updated even when the screen is left as it is.
        activity.userModel = o
        Log.d("Rx_ObservedUser", activity.userModel.toString())
        val userId = activity.userModel.userId

        if(userId.trim().length <= 0)
            return

        // When a compressed image file is already held, this whole block is skipped, so the form
        // fields and the picture keep their current content.
        if(activity.compressedImageFile == null)
        {
            activity.binding.user = activity.userModel

            val imageUrl = activity.userModel.userImageUrl
            val imageLen = imageUrl?.trim()?.length ?: 0

            // A null URL, or one of 4 characters or fewer after trimming, loads no image.
            if(imageLen > 4)
            {
                Log.d("ImageUrl", StringBuilder("").append(activity.userModel.userImageUrl).toString())
                if(activity.compressedImageFile == null)
                {
                    val imageViewUser = activity.findViewById<ImageView>(ResourceIds.imgUser)
                    ImagePicker.INSTANCE.loadImageOptionalBase(
                        imageViewUser.context,
                        activity.userModel.userImageUrl?.trim() ?: "",
                        imageViewUser,
                        false
                    )
                }
            }

            val userName = activity.userModel.userName.trim()
            if(userName.trim().length > 0)
            {
                val txtUserFirstLetter = activity.findViewById<MyTextViewRegular>(ResourceIds.txtUserFirstLetter)
                // The first character is upper-cased with the device locale, so a name such as
                // "maria" shows "M".
                txtUserFirstLetter.text = userName.substring(0,1).uppercase(Locale.getDefault())
            }

            val mobileNumber = activity.userModel.userMobileNumber.trim()

            // The last 7 digits are the number, everything before them is the country code
            if(mobileNumber.length >= 7)
            {
                val etProfileMobileNumber = activity.findViewById<MyEditTextRegular>(ResourceIds.etProfileMobileNumber)
                etProfileMobileNumber.setText(mobileNumber.takeLast(7))

                val txtProfileMobileCountryCode = activity.findViewById<MyTextViewRegular>(ResourceIds.txtProfileMobileCountryCode)
                // For example, "441234567" has 9 characters, so the field gets "1234567" and the
                // code gets "44". A number shorter than 7 characters leaves both views unchanged.
                txtProfileMobileCountryCode.text = mobileNumber.substring(0,mobileNumber.length-7)
            }

            val telNumber = activity.userModel.userTelNumber?.trim()

            // The telephone number is split the same way, and a null number or one shorter than 7
            // characters leaves its views unchanged.
            if(telNumber != null && telNumber.length >= 7)
            {
                val etProfileTelNumber = activity.findViewById<MyEditTextRegular>(ResourceIds.etProfileTelNumber)
                etProfileTelNumber.setText(telNumber.takeLast(7))

                val txtProfileTelCountryCode = activity.findViewById<MyTextViewRegular>(ResourceIds.txtProfileTelCountryCode)
                txtProfileTelCountryCode.text = telNumber.substring(0,telNumber.length-7)
            }

            // The selected country is taken from the user model, so the country picker starts from
            // the stored value until the user picks another.
            activity.selectedCountryId = activity.userModel.userCountryId
            activity.selectedCountryName = activity.userModel.userNationality

            val edtList = listOf<EditText>(
                activity.findViewById(ResourceIds.etProfileUserName),
                activity.findViewById(ResourceIds.etProfileMobileNumber),
                activity.findViewById(ResourceIds.etProfileTelNumber),
                activity.findViewById(ResourceIds.etProfileAddress)
            )

            // Each non-empty field gets its cursor at the trimmed text length. This is the end of
            // the text only when the text has no surrounding spaces.
            for(edt in edtList)
            {
                val str = edt.text.toString().trim()
                if(str.isNotEmpty())
                    edt.setSelection(str.length)
            }
        }
    }
}
