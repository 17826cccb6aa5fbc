/*
 * Reacts to LiveData values for a CompletionAttachmentsFragment, with kind choosing the reaction.
 * Kind 0 shows a non-blank error as the fragment's empty-state message, kind 1 closes the shared
 * progress dialog and shows a non-blank message as a general error, and kind 2 closes the dialog,
 * settles the hosting activity and opens the OTP entry screen with the received message. Kinds 0
 * and 1 ignore null or blank values, while kind 2 skips only null.
 */
package unnamed

import android.os.Handler
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ActivityNavigator
import app.places.ScreenHelper
import app.ui.RequestRefreshRunnable
import app.ui.screens.CompletionAttachmentsFragment
import com.quasarex.view.MyRequestDetailActivity

// Observes the completion attachments results; kind selects which one.
class ResultObserver2<T>(val kind: Int, val target: Any) : androidx.lifecycle.Observer<Any?>
{
    override fun onChanged(value: Any?)
    {
        // The cast throws ClassCastException if target is not a CompletionAttachmentsFragment.
        val fragment = target as CompletionAttachmentsFragment
        when (kind)
        {
            0 ->
            {
                val errorMessage = value as String?
                if (errorMessage != null && errorMessage.trim().isNotEmpty())
                {
                    // The shimmer is hidden only when a message arrives, and before the
                    // empty-state message is shown.
                    CompletionAttachmentsFragment.hideShimmerFor(fragment)
                    ScreenHelper.showEmptyMessage(CompletionAttachmentsFragment.requireActivityOf(fragment), CompletionAttachmentsFragment.requireRootView(fragment), errorMessage)
                }
            }
            1 ->
            {
                val statusMessage = value as String?
                if (statusMessage != null && statusMessage.trim().isNotEmpty())
                {
                    try
                    {
                        // Any exception from dismissing is swallowed, and the static
                        // progressDialog is set to null.
                        ProgressDialogs.progressDialog?.dismiss()
                        ProgressDialogs.progressDialog = null
                    }
                    catch (_: Exception)
                    {
                    }
                    MessageDialogs.instance.showGeneralError(CompletionAttachmentsFragment.requireActivityOf(fragment), statusMessage)
                }
            }
            2 ->
            {
                val responseMessage = value as String?
                if (responseMessage != null)
                {
                    try
                    {
                        ProgressDialogs.progressDialog?.dismiss()
                        ProgressDialogs.progressDialog = null
                    }
                    catch (_: Exception)
                    {
                    }
                    // Without JSON inputs the hosting activity is finished. With them, a
                    // MyRequestDetailActivity has its back stack cleared and a refresh posted. In
                    // both cases control falls through to openEnterOtp.
                    if (!CompletionAttachmentsFragment.hasJsonInputsFor(fragment))
                    {
                        CompletionAttachmentsFragment.requireActivityOf(fragment).finish()
                    }
                    else if (CompletionAttachmentsFragment.requireActivityOf(fragment) is MyRequestDetailActivity)
                    {
                        val detailActivity = CompletionAttachmentsFragment.requireActivityOf(fragment) as MyRequestDetailActivity
                        // Pops every back stack entry before refreshing the request
                        for (index in 0 until detailActivity.supportFragmentManager.backStackEntryCount) detailActivity.supportFragmentManager.popBackStack()
                        // The back stack count is read once, so the loop above queues one pop for
                        // each entry present at the start. The refresh runs 600 ms later on the
                        // looper of the thread that creates the Handler.
                        Handler().postDelayed(RequestRefreshRunnable(detailActivity, true), 600)
                    }
                    // When the fragment holds null, nocMode falls back to 6 and serviceTypeId
                    // falls back to 0.
                    ActivityNavigator.openEnterOtp(CompletionAttachmentsFragment.requireActivityOf(fragment), "", true, responseMessage, null, 0, fragment.nocMode ?: 6, fragment.serviceTypeId ?: 0, fragment.hasJsonInputs(), "")
                }
            }
            else -> throw NullPointerException()
        }
    }
}
