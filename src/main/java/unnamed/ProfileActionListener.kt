/*
 * Handles events from the edit-profile screen. The action code given to the constructor decides
 * what accept does, and the emitted item itself is ignored. Codes 0 to 3 open a code-picker dialog
 * that fills a text view. Code 4 validates the form, checks it against the activity's userModel
 * for changes, and uploads the profile. Every branch casts activity to EditProfileActivity, and
 * the first failing check writes its message into the shared txtError view. A submit resets the
 * view model's LiveData, then sends an upload whose result flows through UserProfileMapper into
 * PaymentRequestObserver.
 */
package unnamed

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import com.quasarex.R
import com.quasarex.view.EditProfileActivity
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import app.ResourceIds
import app.api.ApiClient
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.viewmodel.PaymentRequestObserver
import app.viewmodel.UserProfileMapper
import org.json.JSONObject
import java.io.File
import java.util.regex.Pattern

/**
 * action is fixed at construction, so one instance always runs the same branch; any code outside 0
 * to 4 makes accept throw NullPointerException.
 */
class ProfileActionListener<T>(val action: Int, val activity: Any) : io.reactivex.functions.Consumer<Any> {

    /**
     * profile is never read. The branch works on views, so it must run where Android allows view
     * access.
     */
    override fun accept(profile: Any?) {
        when(action){
            // Codes 0 and 1 run identical code: the nationality picker with a final argument of
            // true, while the mobile and telephone code pickers pass false.
            0 -> {  //nationality tv
                val txt = (activity as EditProfileActivity).findCachedViewById(ResourceIds.txtProfileNationality) as MyTextViewRegular;
                EditProfileActivity.showMobileCodeDialog(activity as EditProfileActivity,txt,LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.profile_nationality),true);
            }
            1 ->{
                val txt = (activity as EditProfileActivity).findCachedViewById(ResourceIds.txtProfileNationality) as MyTextViewRegular;
                EditProfileActivity.showMobileCodeDialog(activity as EditProfileActivity,txt,LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.profile_nationality),true);
            }
            2 -> {  //mobile code tv
                // The dialog is handed the text view it fills, and the chosen code is later read
                // back from this same view when the mobile number is validated and sent.
                val txt = (activity as EditProfileActivity).findCachedViewById(ResourceIds.txtProfileMobileCountryCode) as MyTextViewRegular;
                EditProfileActivity.showMobileCodeDialog(activity as EditProfileActivity,txt,LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.select_mobile_code_header),false);
            }
            3 -> {  //tel code tv
                val txt = (activity as EditProfileActivity).findCachedViewById(ResourceIds.txtProfileTelCountryCode) as MyTextViewRegular;
                EditProfileActivity.showMobileCodeDialog(activity as EditProfileActivity,txt,LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.select_tel_code_header),false);
            }
            4 -> {
                // All inputs are trimmed, so leading or trailing spaces never affect the checks or
                // the change comparison. Nationality is read from the text view the code 0 or 1
                // dialog fills.
                val name : String = ((activity as EditProfileActivity).findCachedViewById(ResourceIds.etProfileUserName) as MyEditTextRegular).text.toString().trim();
                val emailId : String = ((activity as EditProfileActivity).findCachedViewById(ResourceIds.etProfileEmail) as MyEditTextRegular).text.toString().trim();
                val mobileNumber : String = ((activity as EditProfileActivity).findCachedViewById(ResourceIds.etProfileMobileNumber) as MyEditTextRegular).text.toString().trim();
                val telNumber : String = ((activity as EditProfileActivity).findCachedViewById(ResourceIds.etProfileTelNumber) as MyEditTextRegular).text.toString().trim();
                val address : String = ((activity as EditProfileActivity).findCachedViewById(ResourceIds.etProfileAddress) as MyEditTextRegular).text.toString().trim();
                val nationality : String = ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtProfileNationality) as MyTextViewRegular).text.toString().trim();

                // nameCheck accepts only ASCII letters and spaces, so "Ann Lee" passes but
                // "Anne-Marie" or "José" fails.
                var nameCheck: Pattern = Pattern.compile("^[a-zA-Z ]*$");
                var pass: Pattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$");
                // mobNumber needs exactly seven digits: "5551234" passes, while "555123" and
                // "55512345" fail.
                var mobNumber: Pattern = Pattern.compile("^[0-9]{7}$");
               var telnumber: Pattern = Pattern.compile("^[1-9][0-9]{5}$");


                // Checks run in a fixed order and only the first failure is shown. Emptiness is
                // tested before the pattern so that an empty name gets its own message. This
                // method only ever makes txtError visible, so an old message stays until a later
                // one overwrites it.
                if (name.length == 0) {
                    ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setVisibility(View.VISIBLE);
                    val er_name = LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.err_register_name_empty);
                    ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setText(er_name.trim());
                }else if (!nameCheck.matcher(name).matches()) {
                    ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setVisibility(View.VISIBLE);
                    var er_name = LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.err_register_name);
                    ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setText(er_name.trim());
                }else if(((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtProfileMobileCountryCode) as MyTextViewRegular).text.toString().trim().length == 0){
                    ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setVisibility(View.VISIBLE);
                    var er_name = LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.err_register_select_mobile_code);
                    ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setText(er_name.trim());
                }
                else if (mobileNumber.length == 0) {
                    ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setVisibility(View.VISIBLE);
                    var er_name = LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.err_register_mobile_number_empty);
                    ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setText(er_name.trim());
                }else if (!mobNumber.matcher(mobileNumber).matches()) {
                    ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setVisibility(View.VISIBLE);
                    var er_name = LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.err_register_mobile_number);
                    ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setText(er_name.trim());
                }else {
                    // The telephone number is optional; when blank, both its checks are skipped.
                    // When given, it needs a selected telephone code and must pass mobNumber, so
                    // it too must be exactly seven digits.
                    if(telNumber.length>0){
                        if(((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtProfileTelCountryCode) as MyTextViewRegular).text.toString().trim().length == 0){
                            ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setVisibility(View.VISIBLE);
                            var er_name = LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.err_register_select_tel_code);
                            ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setText(er_name.trim());
                            // The return is needed because this block is not part of the else-if
                            // chain; without it, validation would continue to the email checks and
                            // could submit.
                            return
                        } else if(!mobNumber.matcher(telNumber).matches()) {
                            ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setVisibility(View.VISIBLE);
                            var er_name = LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.err_register_telephone_number);
                            ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setText(er_name.trim());
                            return
                        }
                    }
                    // Email is required and must match Patterns.EMAIL_ADDRESS. The second
                    // condition rejects exactly the non-empty addresses that do not match.
                    if (TextUtils.isEmpty(emailId)) {
                        ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setVisibility(View.VISIBLE);
                        var er_name = LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.err_login_email_empty);
                        ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setText(er_name.trim());
                    } else if (!(!TextUtils.isEmpty(emailId) && Patterns.EMAIL_ADDRESS.matcher(emailId).matches())) {
                        ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setVisibility(View.VISIBLE);
                        var er_name = LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.err_login_email);
                        ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setText(er_name.trim());
                    }  else if (nationality.length == 0) {
                        ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setVisibility(View.VISIBLE);
                        var er_name = LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext,R.string.err_profile_nationality);
                        ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtError) as MyTextViewRegular).setText(er_name.trim());
                    } else {
                        // isUpdated records whether any tracked field differs from the stored
                        // userModel. Only picture, name, address, telephone and nationality are
                        // compared, so editing just email or mobile number leads to the
                        // already-updated message.
                        var isUpdated: Boolean = false;
                        //checking image
                        if ((activity as EditProfileActivity).compressedImageFile != null)
                            // Any newly compressed picture counts as a change, without comparing
                            // it to the current one.
                            isUpdated = true

                        //checking name
                        var un_ = (activity as EditProfileActivity).userModel.userName
                        // The stored name is trimmed because the typed name was trimmed too;
                        // otherwise stray spaces in stored data would register as a change.
                        var prev_name = un_.trim()
                        if (!prev_name.equals(name))
                            isUpdated = true

                        //checking address

                        var curr_address = (activity as EditProfileActivity).userModel.userAddress
                        // A null stored address is treated as empty, so leaving the field blank
                        // when no address was ever stored is not a change.
                        var prev_address = if(curr_address == null) "" else curr_address!!.trim()
                        if (!prev_address.equals(address))
                            isUpdated = true

                        //checking tel number
                        var curr_telphone = (activity as EditProfileActivity).userModel.userTelNumber
                        var prev_telphone = if(curr_telphone == null) "" else curr_telphone.trim()
                        // The new telephone is built the same way it is sent, code text plus
                        // number, so it compares directly with the stored value. For example, code
                        // "44" with number "1234567" gives "441234567". A blank number gives "",
                        // which matches a null stored telephone.
                        var new_telphone = ""
                        if(telNumber.length>0){
                            new_telphone = ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtProfileTelCountryCode) as MyTextViewRegular).text.toString().trim()
                            new_telphone += telNumber
                        }
                        if (!prev_telphone.equals(new_telphone))
                            isUpdated = true

                        var curr_nationality = (activity as EditProfileActivity).userModel.userNationality
                        var prev_nationality = if(curr_nationality == null) "" else curr_nationality.trim()
                        // Nationality is compared last and joined into the same decision. If
                        // nothing differs, no request is made and a success dialog reports the
                        // profile as already updated.
                        if(!prev_nationality.equals(nationality) || isUpdated){
                            //start updating
                            val params = HashMap<String, Any?>();
                            // params holds the fields under the server's key names. It is
                            // serialised for the upload and also passed to UserProfileMapper.
                            params.put("UserID", (activity as EditProfileActivity).userModel.userId);
                            params.put("Name", name);
                            params.put("EmailID", emailId);
                            var mobileCode = ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtProfileMobileCountryCode) as MyTextViewRegular).text.toString().trim();
                            mobileCode += mobileNumber;
                            // MobileNo is the selected code text immediately followed by the seven
                            // digits, with no separator.
                            params.put("MobileNo", mobileCode);

                            var telCode = ""
                            if(telNumber.length>0){
                                telCode = ((activity as EditProfileActivity).findCachedViewById(ResourceIds.txtProfileTelCountryCode) as MyTextViewRegular).text.toString().trim();
                                telCode += telNumber;
                            }
                            // PhoneNo is always included, as an empty string when no telephone
                            // number was entered.
                            params.put("PhoneNo", telCode);
                            params.put("Address", address);
                            params.put("Lang", LocaleUtils.getLanguageCode());
                            // CountryID and CountryName are added only when the activity holds a
                            // selection, so otherwise the JSON omits these keys rather than
                            // carrying nulls.
                            if((activity as EditProfileActivity).selectedCountryId != null)
                                params.put("CountryID", (activity as EditProfileActivity).selectedCountryId);
                            if((activity as EditProfileActivity).selectedCountryName != null)
                                params.put("CountryName", (activity as EditProfileActivity).selectedCountryName);

                            // Without a connection nothing is sent and a connection-error dialog
                            // appears; the progress dialog is shown only on the sending path.
                            if (ConnectivityLiveData.isNetworkConnected()) {
                                ProgressDialogs.showProgress(activity as EditProfileActivity)
                                val viewModel = (activity as EditProfileActivity).userProfileViewModel
                                val disposables = (activity as EditProfileActivity).disposables
                                val imageFile: File? = (activity as EditProfileActivity).compressedImageFile
                                // The view model's flag and messages are reset before the call,
                                // which clears values left from an earlier attempt so observers
                                // react to this request's results.
                                viewModel.profileUpdated.setValue(false)
                                viewModel.errorMessage.setValue("")
                                viewModel.successMessage.setValue("")
                                // the profile fields are sent as one JSON part next to the picture
                                val requestParams = HashMap<String, String>()
                                // The whole profile travels as one JSON string under the key
                                // profilemodel, alongside the file part.
                                requestParams.put("profilemodel", JSONObject(params.toMap()).toString())
                                // imageFile is null when no new picture was chosen, and the call
                                // is made either way with the part name ProfilePic. Each response
                                // is mapped by UserProfileMapper, built with the same view model,
                                // tag and params. It is then observed on the io scheduler by
                                // PaymentRequestObserver, which also receives the activity's
                                // disposables.
                                ApiClient.INSTANCE.makeCallUpload("https://api.transit.example/Live/V1/UpdateUserProfile",
                                        "Edit_Profile", requestParams, true, activity as EditProfileActivity, imageFile, "ProfilePic")
                                        .map(UserProfileMapper<JSONObject, Any>(viewModel, "Edit_Profile", params, activity as EditProfileActivity))
                                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe(PaymentRequestObserver(viewModel, "Edit_Profile", disposables, activity as EditProfileActivity))
                            } else {
                                MessageDialogs.instance.showConnectionError((activity as EditProfileActivity), null)
                            }

                        }else{
                            // Reached only when validation passed but no tracked field changed.
                            MessageDialogs.instance.showSuccess((activity as EditProfileActivity), LocaleUtils.getStringForDeviceLocale((activity as EditProfileActivity).applicationContext, R.string.profile_already_updated), null);
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
