package app.places

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.maps.model.LatLng
import com.orhanobut.dialogplus.DialogPlus
import com.quasarex.R
import com.quasarex.model.AttachmentModel
import com.quasarex.model.JobModel
import org.json.JSONArray

/**
 * The screens' helper for the shared empty-state layout (linParentEmpty with txtEmptyTitle,
 * txtEmptyMsg and imgEmpty), the JSON input fields of a request and the rating dialog. The work is
 * done by LayoutHelper; this is the entry point the screens and observers call.
 *
 * Java callers use the static members (ScreenHelper.hideEmptyLayout(act, view)) or the shared
 * instance (ScreenHelper.instance / ScreenHelper.INSTANCE); a view of null looks the layout up in
 * the activity. A decompiled call such as showEmptyMessage$default(instance, act, null, "", false,
 * 10) is showEmptyMessage(act, null, "") with the flagged arguments left to their defaults.
 */
object ScreenHelper {

    /**
     * The one shared helper, for callers that hold it in a field or local.
     */
    @JvmField
    val instance: ScreenHelper = this

    /**
     * Index equals digit value, as in LayoutHelper.
     */
    @JvmField
    val arabicDigits: Array<String> = LayoutHelper.arabicDigits

    /**
     * Hides the empty-state layout inside view, or in the activity when view is null.
     */
    @JvmStatic
    @JvmOverloads
    fun hideEmptyLayout(act: Activity, view: View? = null) {
        LayoutHelper.hideEmptyLayout(act, view)
    }

    /**
     * Shows the empty-state layout with message, and its title only when showTitle is set. The
     * default message is the localized general error.
     */
    @JvmStatic
    @JvmOverloads
    fun showEmptyMessage(
        act: Activity,
        view: View? = null,
        message: String = LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.err_general_msg),
        showTitle: Boolean = true
    ) {
        LayoutHelper.showEmptyMessage(act, view, message, showTitle)
    }

    /**
     * Default-argument bridge for Java callers: bits 2, 4 and 8 of mask give view, message and
     * showTitle their defaults.
     */
    @JvmStatic
    fun `showEmptyMessage$default`(helper: ScreenHelper, act: Activity, view: View?, message: String?, showTitle: Boolean, mask: Int) {
        helper.showEmptyMessage(
            act,
            if ((mask and 2) != 0) null else view,
            if ((mask and 4) != 0 || message == null) LocaleUtils.getStringForDeviceLocale(act.applicationContext, R.string.err_general_msg) else message,
            if ((mask and 8) != 0) true else showTitle
        )
    }

    /**
     * Hides the soft keyboard from whatever view of the activity holds the focus; nothing happens
     * when no view is focused.
     */
    @JvmStatic
    fun hideKeyboard(act: Activity) {
        val focused = act.currentFocus ?: return
        val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    @JvmStatic
    fun parseLatLng(jsonInputs: String): LatLng = LayoutHelper.parseLatLng(jsonInputs)

    @JvmStatic
    fun parseLocation(jsonInputs: String): String = LayoutHelper.parseLocation(jsonInputs)

    @JvmStatic
    fun timeBeforeDuration(currentDateTime: String?, duration: String?): String =
        LayoutHelper.timeBeforeDuration(currentDateTime, duration)

    @JvmStatic
    fun parseAttachments(jobs: JSONArray?): ArrayList<AttachmentModel> = LayoutHelper.parseAttachments(jobs)

    @JvmStatic
    fun showRatingDialog(
        act: Activity,
        item: JobModel?,
        onSubmitClick: (msg: String, rating: Int, dialog: DialogPlus) -> Unit
    ) {
        LayoutHelper.showRatingDialog(act, item, onSubmitClick)
    }
}
