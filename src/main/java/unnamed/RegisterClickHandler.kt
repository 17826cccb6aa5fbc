/*
 * Handles the Rx events of the user-details screen and picks the work by the actionId fixed at
 * construction. Actions 0 and 1 open the country-code picker for the mobile or the telephone
 * field, and action 2 validates the form and submits it. The target is cast to
 * EnterUserDetailsFragment on every use, so the handler only works with that fragment. Every field
 * value, error label, parameter map and view model is read from the fragment at the moment accept
 * runs. Validation stops at the first failing rule and writes that message into the shared
 * txtError label; only when all rules pass are the values copied into hashParams and sent,
 * provided the device is online.
 */
package unnamed

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import app.ResourceIds
import app.places.LocaleUtils
import app.places.ConnectivityLiveData as NetworkUtils
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.ui.screens.EnterUserDetailsFragment
import com.quasarex.R
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import io.reactivex.functions.Consumer
import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern

// Referenced classes of package app.main.ui.screens:
//            EnterUserDetailsFragment

class RegisterClickHandler<T> constructor(
    val actionId: Int,
    val target: Any
) : Consumer<Any> {

    // 0: pick mobile country code, 1: pick telephone country code, 2: validate and submit the form
    @Override
    override fun accept(t: Any) {
        // The event value t is ignored; only actionId decides what runs, and an id other than 0, 1
        // or 2 does nothing.
        when (actionId) {
            // Passes the mobile country-code text view and a header string resolved for the device
            // locale to the fragment's picker dialog.
            0 -> (target as EnterUserDetailsFragment).showMobileCodeDialog(
                (target as EnterUserDetailsFragment).vi.findViewById(ResourceIds.txtMobileCountryCode) as MyTextViewRegular,
                LocaleUtils.getStringForDeviceLocale(
                    (target as EnterUserDetailsFragment).act.applicationContext,
                    R.string.select_mobile_code_header
                )
            )
            // Same as action 0, but for the telephone country-code view and with its own header
            // string.
            1 -> (target as EnterUserDetailsFragment).showMobileCodeDialog(
                (target as EnterUserDetailsFragment).vi.findViewById(ResourceIds.txtTelCountryCode) as MyTextViewRegular,
                LocaleUtils.getStringForDeviceLocale(
                    (target as EnterUserDetailsFragment).act.applicationContext,
                    R.string.select_tel_code_header
                )
            )
            2 -> {
                // All four inputs are trimmed, so a field holding only spaces counts as empty in
                // the checks below.
                val name = (target as EnterUserDetailsFragment).vi.findViewById<MyEditTextRegular>(ResourceIds.etName).text.toString().trim()
                val email = (target as EnterUserDetailsFragment).vi.findViewById<MyEditTextRegular>(ResourceIds.etEmail).text.toString().trim()
                val mobile_number = (target as EnterUserDetailsFragment).vi.findViewById<MyEditTextRegular>(ResourceIds.etMobileNumber).text.toString().trim()
                // The telephone number is optional: the two telephone checks below only apply when
                // it is non-empty.
                val telephone_number = (target as EnterUserDetailsFragment).vi.findViewById<MyEditTextRegular>(ResourceIds.etTelNumber).text.toString().trim()
                // Allows letters A to Z in either case and spaces only; an empty string would also
                // match, which is why the emptiness check runs first.
                val NAME_PATTERN = Pattern.compile("^[a-zA-Z ]*\$")
                val PASSWORD_PATTERN = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@\$%^&*-]).{8,}\$")
                // Requires exactly seven digits for both the mobile and the telephone number:
                // "1234567" passes, while "123456" and "12345678" fail, and the country code must
                // not be typed here because it lives in its own view.
                val PHONE_PATTERN = Pattern.compile("^[0-9]{7}$")
                val ZIP_PATTERN = Pattern.compile("^[1-9][0-9]{5}$")


                // The checks form one if-else chain, so only the first failing rule's message is
                // shown, in this order: name empty, name characters, mobile code chosen, mobile
                // empty, mobile format, telephone code, telephone format, email format.
                if (name.isEmpty()) {
                    (target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(ResourceIds.txtError).also {
                        // Every branch reuses the one txtError label, so its text replaces
                        // whatever message an earlier submit left there.
                        it.visibility = View.VISIBLE
                        // Messages come from LocaleUtils with the application context so they
                        // follow the device locale, and they are trimmed before display.
                        it.text = LocaleUtils.getStringForDeviceLocale(
                            (target as EnterUserDetailsFragment).act.applicationContext,
                            R.string.err_register_name_empty
                        ).trim()
                    }
                } else if (!NAME_PATTERN.matcher(name).matches()) {
                    (target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                        .also {
                            it.visibility = View.VISIBLE
                            it.text = LocaleUtils.getStringForDeviceLocale(
                                (target as EnterUserDetailsFragment).act.applicationContext,
                                R.string.err_register_name
                            ).trim()
                        }
                }
                else if ((target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(
                        ResourceIds.txtMobileCountryCode).text.toString().trim().isEmpty()) {
                    (target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                        .also {
                            // Reached when no mobile country code has been picked yet, which is
                            // judged by the picker's text view being blank after trimming.
                            it.visibility = View.VISIBLE
                            it.text = LocaleUtils.getStringForDeviceLocale(
                                (target as EnterUserDetailsFragment).act.applicationContext,
                                R.string.err_register_select_mobile_code
                            ).trim()
                        }
                } else if (mobile_number.isEmpty()) {
                    (target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                        .also {
                            it.visibility = View.VISIBLE
                            it.text = LocaleUtils.getStringForDeviceLocale(
                                (target as EnterUserDetailsFragment).act.applicationContext,
                                R.string.err_register_mobile_number_empty
                            ).trim()
                        }
                } else if (!PHONE_PATTERN.matcher(mobile_number).matches()) {
                    (target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                        .also {
                            // Reached for a non-empty mobile number that is not exactly seven
                            // digits; for example, "12 3456" fails because trimming keeps the
                            // inner space, which is not a digit.
                            it.visibility = View.VISIBLE
                            it.text = LocaleUtils.getStringForDeviceLocale(
                                (target as EnterUserDetailsFragment).act.applicationContext,
                                R.string.err_register_mobile_number
                            ).trim()
                        }
                }

                else if (!telephone_number.isEmpty() && (target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(
                        ResourceIds.txtTelCountryCode).text.toString().trim().isEmpty()) {
                    (target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                        .also {
                            // A telephone number was typed but its country code is still blank;
                            // with no telephone number, a missing code is allowed.
                            it.visibility = View.VISIBLE
                            it.text = LocaleUtils.getStringForDeviceLocale(
                                (target as EnterUserDetailsFragment).act.applicationContext,
                                R.string.err_register_select_tel_code
                            ).trim()
                        }
                } else if (!telephone_number.isEmpty() && !PHONE_PATTERN.matcher(telephone_number).matches()) {
                    (target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                        .also {
                            it.visibility = View.VISIBLE
                            it.text = LocaleUtils.getStringForDeviceLocale(
                                (target as EnterUserDetailsFragment).act.applicationContext,
                                R.string.err_register_telephone_number
                            ).trim()
                        }
                }
                else if (!email.isEmpty() && !(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                    (target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                        .also {
                            // Email is optional as well: this branch fires only for a non-empty
                            // email that the platform's EMAIL_ADDRESS pattern rejects.
                            it.visibility = View.VISIBLE
                            it.text = LocaleUtils.getStringForDeviceLocale(
                                (target as EnterUserDetailsFragment).act.applicationContext,
                                R.string.err_login_email
                            ).trim()
                        }
                } else {
                    (target as EnterUserDetailsFragment).hashParams!!["Name"] = name
                    (target as EnterUserDetailsFragment).hashParams!!["MobileNo"] =
                        (target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(
                            ResourceIds.txtMobileCountryCode).text.toString().trim() + mobile_number
                    (target as EnterUserDetailsFragment).hashParams!!["PhoneNo"] =
                        (target as EnterUserDetailsFragment).vi.findViewById<MyTextViewRegular>(
                            ResourceIds.txtTelCountryCode).text.toString().trim() + telephone_number
                    (target as EnterUserDetailsFragment).hashParams!!["EmailID"] = email


                    (target as EnterUserDetailsFragment).logHashParams()
                    // By this point hashParams already holds Name and EmailID. MobileNo is the
                    // code plus the number, so "+44" and "1234567" give "+441234567". PhoneNo is
                    // built the same way and holds only the telephone code text when no number was
                    // typed. The map is updated even when the network check below fails.
                    if (NetworkUtils.isNetworkConnected()) {
                        // The progress dialog is shown before the request starts, and this handler
                        // never closes it.
                        ProgressDialogs.showProgress((target as EnterUserDetailsFragment).act)
                        // roadOrTransport picks the request: 0 sends only the form map, while 1
                        // also sends image files.
                        when ((target as EnterUserDetailsFragment).roadOrTransport) {
                            0 -> (target as EnterUserDetailsFragment).viewModel.registerComplaint(
                                (target as EnterUserDetailsFragment).disposables, (target as EnterUserDetailsFragment).act, (target as EnterUserDetailsFragment).hashParams!!
                            )
                            1 -> {
                                // Builds File objects from the fragment's stored paths; if
                                // imageFilePaths is null the list stays empty and the road
                                // complaint is sent without images.
                                val imageFiles = ArrayList<File>()
                                (target as EnterUserDetailsFragment).imageFilePaths?.forEach {
                                    imageFiles.add(File(it))
                                }
                                (target as EnterUserDetailsFragment).viewModel.registerRoadComplaint(
                                    (target as EnterUserDetailsFragment).disposables,
                                    (target as EnterUserDetailsFragment).act,
                                    (target as EnterUserDetailsFragment).hashParams!!,
                                    imageFiles
                                )
                            }
                        }
                    } else {
                        // When offline, only a connection-error dialog is shown and nothing is
                        // sent.
                        MessageDialogs.instance.showConnectionError(
                            (target as EnterUserDetailsFragment).act,
                            null
                        )
                    }
                }
            }
        }
    }
}
