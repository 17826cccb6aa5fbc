/*
 * Handles clicks on the OTP entry screen and ignores the emitted value. The selector chosen at
 * construction decides what happens. Selector 0 checks the typed PIN and posts it for verification
 * on an IO thread, then hands the response to a handler and an observer. Selector 1 reopens
 * registration with the screen's own extras. Selectors 2 and 3 go back. Any other selector throws
 * NullPointerException. The activity must be an EnterOtpActivity, or the casts fail.
 */
package unnamed

import android.view.View
import com.quasarex.R
import app.api.ApiClient
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ConnectivityLiveData as NetworkUtils
import com.quasarex.view.EnterOtpActivity
import com.quasarex.view.RegisterActivity
import com.quasarex.view.customViews.MyTextViewRegular
import com.quasarex.viewmodel.RegistrationOtpObserver
import com.quasarex.viewmodel.RegistrationOtpResponseHandler
import com.quasarex.viewmodel.VerifyOtpObserver
import com.quasarex.viewmodel.VerifyOtpResponseHandler
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.startActivity
import java.util.HashMap

class EnterOtpClickListener<T>(
    val selector: Int,
    val activity: Any
) : Consumer<Any> {

    override fun accept(result: Any) {
        when (selector) {

            0 -> {
                // A missing timer or PIN becomes "", which then fails the length check below.
                val otp = (activity as EnterOtpActivity).otpTimer?.getPin() ?: ""

                // Only the trimmed length is checked. For example, " 12 3" has length 3 and is
                // rejected. When the check fails, the error label copies the text of the OTP-sent
                // message label instead of calling the API.
                if (otp.trim().length < 4) {
                    val txtError: MyTextViewRegular = (activity as EnterOtpActivity).findCachedView(R.id.txtError) as MyTextViewRegular
                    val errorMsg: String = ((activity as EnterOtpActivity).findCachedView(R.id.txtMsgOtpSent) as MyTextViewRegular).text.toString().trim()
                    txtError.visibility = View.VISIBLE
                    txtError.text = errorMsg.trim()
                } else {
                    if (NetworkUtils.isNetworkConnected()) {

                        ProgressDialogs.showProgress(activity as EnterOtpActivity)

                        // The Otp value is sent as typed, untrimmed. Mode is roadOrTransport
                        // turned into a string, such as 2 becoming "2".
                        val params0 = HashMap<String, String?>()
                        params0["ComplaintId"] = (activity as EnterOtpActivity).complaintNo
                        params0["Otp"] = otp
                        params0["Mode"] = "" + (activity as EnterOtpActivity).roadOrTransport
                        // Both branches post to the same endpoint with the same tag. A mode of 2
                        // uses the registration OTP handler and observer, and only that handler
                        // receives the stored userPassword. Every other mode uses the plain verify
                        // pair.
                        if ((activity as EnterOtpActivity).roadOrTransport == 2) {
                            val viewModel = (activity as EnterOtpActivity).viewModel
                            val disposables = (activity as EnterOtpActivity).disposables
                            val context = (activity as EnterOtpActivity).applicationContext
                            val userPassword = (activity as EnterOtpActivity).userPassword
                            // In this chain, doOnNext runs the handler on each response before the
                            // observer sees it. subscribeOn(Schedulers.io()) moves the request off
                            // the calling thread. The progress dialog shown above is never closed
                            // here.
                            ApiClient.INSTANCE.makeCallPost(
                                "https://mobileapp.example/Live/V1/RoadOTPVerfiy",
                                "VERIFY_OTP",
                                params0,
                                true,
                                context
                            )
                                .doOnNext(RegistrationOtpResponseHandler(viewModel, "VERIFY_OTP", context, userPassword))
                                .subscribeOn(Schedulers.io())
                                .subscribe(RegistrationOtpObserver(viewModel, "VERIFY_OTP", disposables, context))
                        } else {
                            val viewModel = (activity as EnterOtpActivity).viewModel
                            val disposables = (activity as EnterOtpActivity).disposables
                            val context = (activity as EnterOtpActivity).applicationContext
                            ApiClient.INSTANCE.makeCallPost(
                                "https://mobileapp.example/Live/V1/RoadOTPVerfiy",
                                "VERIFY_OTP",
                                params0,
                                true,
                                context
                            )
                                .doOnNext(VerifyOtpResponseHandler(viewModel, "VERIFY_OTP", context))
                                .subscribeOn(Schedulers.io())
                                .subscribe(VerifyOtpObserver(viewModel, "VERIFY_OTP", disposables, context))
                        }

                    } else {
                        // Without a connection, no progress dialog is shown and no request is
                        // made.
                        MessageDialogs.instance.showConnectionError(activity as EnterOtpActivity, null)
                    }

                }

            }

            1 -> {
                // If the intent has no extras or no "HashParams" entry, null is passed on as the
                // extra.
                var params = (activity as EnterOtpActivity).intent?.extras?.getSerializable("HashParams") as HashMap<String, String>?
                (activity as EnterOtpActivity).startActivity<RegisterActivity>(Pair("HashParams", params))
            }

            2 -> {
                (activity as EnterOtpActivity).onBackPressed()
            }

            3 -> {
                (activity as EnterOtpActivity).onBackPressed()
            }

            else -> {
                throw NullPointerException()
            }
        }
    }
}
