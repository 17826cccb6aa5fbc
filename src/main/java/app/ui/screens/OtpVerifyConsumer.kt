/*
 * Handles a submit event on the OTP screen. It reads the PIN from the given EnterOtpFragment,
 * shows an inline error when the PIN is too short, and otherwise sends it with the complaint ID
 * through that fragment's view model.
 */
package app.ui.screens

import android.view.View
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ConnectivityLiveData
import app.ui.util.UiHelper
import com.quasarex.R
import com.quasarex.view.customViews.MyTextViewRegular
import io.reactivex.functions.Consumer

// Checks the entered OTP and sends it for verification.
class OtpVerifyConsumer<T>(private val presenter: EnterOtpFragment) : Consumer<Any> {

    override fun accept(o: Any) {
        // A missing PIN view gives an empty string, which fails the length check below.
        val otp = presenter.pinInputView?.getPin() ?: ""
        // A length under 4, as UiHelper.trimmedStringLength measures it, counts as incomplete and
        // sends nothing.
        if (UiHelper.trimmedStringLength(otp) < 4) {
            val view = presenter.vi.findViewById<MyTextViewRegular>(R.id.txtError)
            val msg = presenter.vi.findViewById<MyTextViewRegular>(R.id.txtMsgOtpSent).text.toString()
            val s = msg.trim().toString()
            view.visibility = View.VISIBLE
            // The error label reuses the trimmed text of the OTP-sent message instead of a
            // separate string.
            view.text = s.trim().toString()
        } else if (ConnectivityLiveData.isNetworkConnected()) {
            ProgressDialogs.showProgress(presenter.activity)
            val viewModel = presenter.screenStateViewModel
            // Mode is always "company".
            val hashParams = hashMapOf("ComplaintID" to presenter.complaintId, "Mode" to "company", "Otp" to otp)
            viewModel.verifyOTPResponse(
                presenter.disposables,
                presenter.activity.applicationContext,
                hashParams,
            )
        } else {
            MessageDialogs.instance.showConnectionError(presenter.activity, null)
        }
    }
}
