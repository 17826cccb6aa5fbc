/*
 * Provides stateless helpers for Android screens. It shows or hides an empty-state panel found in
 * an Activity or a given View, and reads coordinates, location text and attachment rows out of
 * JSON. It also moves a 12-hour clock time back by a duration, maps Arabic-Indic digits to ASCII
 * and builds a five-star rating dialog. The three JSON readers catch every exception and fall back
 * to a default.
 */
package app.places

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.api.ApiClient
import app.dialog.MessageDialogs
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.quasarex.R
import com.quasarex.model.AttachmentModel
import com.quasarex.model.JobModel
import org.json.JSONArray
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

object LayoutHelper {

    /**
     * Holds the ten Arabic-Indic digits in value order, so arabicDigits[7] is the glyph for 7.
     */
    val arabicDigits = arrayOf(
        "٠",
        "١",
        "٢",
        "٣",
        "٤",
        "٥",
        "٦",
        "٧",
        "٨",
        "٩"
    )

    /**
     * Searches the given view when one is passed, otherwise the activity; a missing or differently
     * typed linParentEmpty is ignored.
     */
    fun hideEmptyLayout(act: Activity, view: View? = null) {
        // The lazy delegate defers the lookup and cast to the first read, which happens inside the
        // try, so a failed lookup is caught there instead of escaping.
        val linParentEmpty: LinearLayout by lazy {
            if (view == null) act.findViewById(R.id.linParentEmpty) as LinearLayout
            else view.findViewById(R.id.linParentEmpty) as LinearLayout
        }
        try {
            linParentEmpty.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * strMsg defaults to the general error text resolved for the device locale rather than the app
     * locale.
     */
    fun showEmptyMessage(
        act: Activity,
        view: View? = null,
        strMsg: String = LocaleUtils
            .getStringForDeviceLocale(
                act.applicationContext,
                R.string.err_general_msg
            ),
        showTitle: Boolean = true
    ) {
        val txtEmptyMsg: AppCompatTextView by lazy {
            if (view == null) act.findViewById(R.id.txtEmptyMsg) as AppCompatTextView
            else view.findViewById(R.id.txtEmptyMsg) as AppCompatTextView
        }
        val linParentEmpty: LinearLayout by lazy {
            if (view == null) act.findViewById(R.id.linParentEmpty) as LinearLayout
            else view.findViewById(R.id.linParentEmpty) as LinearLayout
        }
        // If the message view cannot be found, the method returns before anything is made visible,
        // so the panel is never shown without its text.
        try {
            txtEmptyMsg.text = strMsg
        } catch (e: Exception) {
            return
        }
        // Failures after the text is set are swallowed, so a missing title or image view can leave
        // the panel visible but only partly filled.
        try {
            linParentEmpty.visibility = View.VISIBLE
            if (view == null) {
                act.findViewById<TextView>(R.id.txtEmptyTitle).visibility =
                    if (showTitle) View.VISIBLE else View.GONE
            } else {
                view.findViewById<TextView>(R.id.txtEmptyTitle).visibility =
                    if (showTitle) View.VISIBLE else View.GONE
            }
            Glide.with(act).load(R.drawable.img_empty_data)
                .into(
                    if (view == null) act.findViewById<ImageView>(R.id.imgEmpty)
                    else view.findViewById<ImageView>(R.id.imgEmpty)
                )
        } catch (e: Exception) {
        }
    }

    /**
     * Returns PlacesApi.defaultLatLng only when the input is not JSON or a value is not numeric.
     * Absent keys fall back to 0.0, so {"Latitude":"25.2"} yields LatLng(25.2, 0.0).
     */
    fun parseLatLng(jsonInputs: String): LatLng {
        var defaultLatlng: LatLng = PlacesApi.defaultLatLng
        try {
            val json = JSONObject(jsonInputs)
            val Latitude = json.optString("Latitude", "0.0")
            val Longitude = json.optString("Longitude", "0.0")
            defaultLatlng = LatLng(
                Latitude.toDouble(),
                Longitude.toDouble()
            )
        } catch (e: Exception) {
        }
        return defaultLatlng
    }

    /**
     * A missing GPSLocation becomes empty before normalizeString, and any failure, including
     * malformed JSON, yields an empty string.
     */
    fun parseLocation(jsonInputs: String): String {
        var location = ""
        try {
            val json = JSONObject(jsonInputs)
            location = json.optString("GPSLocation", "")
            location = ApiClient.INSTANCE.normalizeString(location)
        } catch (e: Exception) {
            location = ""
        }
        return location
    }

    /**
     * Subtracts an "H:MM" duration from an "hh:mm a" time. For example, "04:30 PM" minus "1:15"
     * moves the calendar back to 03:15 PM, which is split into 3, 15 and "PM" for MessageDialogs
     * to format. Only a ParseException is caught and turned into an empty string; other exceptions
     * reach the caller.
     */
    fun timeBeforeDuration(currentDateTime: String?, duration: String?): String {
        //04:30 PM
        val dateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        try {
            val cal = GregorianCalendar(Locale.ENGLISH)
            val dateObj = dateFormat.parse(currentDateTime)!!
            cal.time = dateObj

            Log.e("FindDuration", "getTimeBefore durationtoReachBusStand:$duration")
            Log.e("FindDuration", "getTimeBefore currentDate:$currentDateTime")

            //split the duration into hours and minutes
            val hours = duration?.replace(" ", "")?.split(":")
            Log.e("FindDuration", "getTimeBefore: duration=> $hours")
            val hour = hours?.get(0).toString().trim()
            val minutes = hours?.get(1).toString().trim()

            Log.e("FindDuration", "getTimeBefore hour min amPm: $hour $minutes")


            if (hour != "") {
                //substract amount from the hour of day
                val hrr = hour.filter { it.isDigit() }
                cal.add(Calendar.HOUR, -hrr.toInt())
            }
            if (minutes != "") {
                //substract amount from the minutes
                val min=minutes.filter{it.isDigit()}
                cal.add(Calendar.MINUTE, -min.toInt())
            }

            //the new time
            val date = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(cal.time)

            //split e.g. 04:35 PM into hour, minute and AM/PM
            val dateTmp = date.replace(" ", ":").split(":")
            Log.e("FindDuration", "getTimeBefore: dateTmp=> $dateTmp")

            if (dateTmp.isNotEmpty()) return MessageDialogs.instance.formatTimeWithAmPm(
                dateTmp[0].toInt(),
                dateTmp[1].toInt(),
                dateTmp[2]
            )
            else return ""
        } catch (e: ParseException) {
            Log.e("FindDuration", "getTimeBefore10minutes: ${e.localizedMessage}")
            return ""
        }
    }

    /**
     * Builds one AttachmentModel per array element, each marked required. A null array gives an
     * empty list, and an exception midway keeps the rows already added.
     */
    fun parseAttachments(jobs: JSONArray?): ArrayList<AttachmentModel> {
        val list: ArrayList<AttachmentModel> = ArrayList()
        try {
            val jobsList: Int = jobs?.length() ?: 0
            for (i in 0 until jobsList) {
                val job: JSONObject? = jobs?.getJSONObject(i)
                val id: String? = job?.optString("FileID", "")
                val driverId: String = job?.optString("FormID", "") ?: ""
                val image: String = job?.optString("FilePath", "") ?: ""
                val images = ApiClient.INSTANCE.normalizeString(image)
                // Status is 0 when the normalized FilePath is blank and 2 otherwise, while the
                // un-normalized path is the one stored as docRemoteUrl.
                val type = if (images.trim().isEmpty()) 0 else 2
                list.add(
                    AttachmentModel(
                        id,
                        isRequired = true,
                        docRemoteUrl = image,
                        docFormId = driverId,
                        docStatus = type
                    )
                )
            }
        } catch (e: Exception) {
        }
        return list
    }

    /**
     * Replaces each Arabic-Indic digit with its ASCII counterpart and leaves other characters
     * alone, so "١٢:٣٠" becomes "12:30". Null stays null, and other input comes back as a String.
     */
    fun convertArabicDigits(text: CharSequence?): CharSequence? {
        var modifiedText = text?.toString()
        if (modifiedText != null) {
            modifiedText = modifiedText
                .replace("٠", "0")
                .replace("١", "1")
                .replace("٢", "2")
                .replace("٣", "3")
                .replace("٤", "4")
                .replace("٥", "5")
                .replace("٦", "6")
                .replace("٧", "7")
                .replace("٨", "8")
                .replace("٩", "9")
        }
        return modifiedText
    }

    /**
     * Shows a DialogPlus titled with the job's driver name and job number, holding star images and
     * a message field.
     */
    fun showRatingDialog(
        act: Activity,
        item: JobModel?,
        onSubmitClick: (msg: String, rating: Int, dialog: com.orhanobut.dialogplus.DialogPlus) -> Unit
    ) {
        // Captured and overwritten by each star click, so tapping 4 then 2 submits 2. Starting at
        // 0 makes a submit before any tap be refused.
        var rating = 0
        val holder = com.orhanobut.dialogplus.ViewHolder(R.layout.content_layout_rate_service_pop_up)
        val builder = com.orhanobut.dialogplus.DialogPlus.newDialog(act)
        builder.setContentHolder(holder)
        builder.setContentBackgroundResource(android.R.color.transparent)
        builder.setOnClickListener(com.orhanobut.dialogplus.OnClickListener listener@{ dialog, view ->
                when (view.id) {
                    R.id.imgRating1 -> {
                        rating = 1
                        // The highlighter resets every star before lighting the tapped one, so
                        // only one star appears active at a time.
                        RatingStarHighlighter.highlightRatingStar(view as ImageView, R.drawable.ic_rating_1_active, dialog)
                    }

                    R.id.imgRating2 -> {
                        rating = 2
                        RatingStarHighlighter.highlightRatingStar(view as ImageView, R.drawable.ic_rating_2_active, dialog)
                    }

                    R.id.imgRating3 -> {
                        rating = 3
                        RatingStarHighlighter.highlightRatingStar(view as ImageView, R.drawable.ic_rating_3_active, dialog)
                    }

                    R.id.imgRating4 -> {
                        rating = 4
                        RatingStarHighlighter.highlightRatingStar(view as ImageView, R.drawable.ic_rating_4_active, dialog)
                    }

                    R.id.imgRating5 -> {
                        rating = 5
                        RatingStarHighlighter.highlightRatingStar(view as ImageView, R.drawable.ic_rating_4_active, dialog)
                    }

                    // The dialog stays open on both paths; on success it is handed to
                    // onSubmitClick, which is where any dismissal must happen.
                    R.id.btnSubmitRating -> {
                        if (rating < 1) {
                            Toast.makeText(
                                act,
                                LocaleUtils.getStringForDeviceLocale(
                                    view.context,
                                    R.string.err_rating_msg
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@listener
                        }
                        val msg =
                            (dialog.findViewById(R.id.etRateMsg) as EditText).text
                                .toString().trim()
                        onSubmitClick(msg, rating, dialog)
                    }
                }
            })
        // Header views are filled after create() and before show(), and the service date row is
        // hidden.
        val dialog = builder.create()
        (dialog.findViewById(R.id.txtRequestTypeTitleRate) as TextView).text = item?.driverName?.trim()
        (dialog.findViewById(R.id.txtServiceIdValueRate) as TextView).text = item?.jobNo?.trim()
        (dialog.findViewById(R.id.txtServiceDateRate) as TextView).visibility = View.GONE
        (dialog.findViewById(R.id.txtTitleRate) as TextView).text = LocaleUtils
            .getStringForDeviceLocale(
                act.applicationContext,
                R.string.rate_your_trip
            )
        dialog.show()
    }

}
