/*
 * Sets the five rating icons in a DialogPlus back to their inactive drawables. The object is
 * itself a function of DialogPlus, so it can be passed wherever such a callback is expected, and
 * invoke simply delegates.
 */
package app.ui

import android.widget.ImageView
import com.orhanobut.dialogplus.DialogPlus
import com.quasarex.R

object RatingStarsReset : (DialogPlus) -> Unit {
    /**
     * Each lookup is cast non-null, so the dialog's layout must contain all five rating views.
     */
    fun resetRatingImages(dialog: DialogPlus) {
        (dialog.findViewById(R.id.imgRating1) as ImageView)
            .setImageResource(R.drawable.ic_rating_1_inactive)
        (dialog.findViewById(R.id.imgRating2) as ImageView)
            .setImageResource(R.drawable.ic_rating_2_inactive)
        (dialog.findViewById(R.id.imgRating3) as ImageView)
            .setImageResource(R.drawable.ic_rating_3_inactive)
        (dialog.findViewById(R.id.imgRating4) as ImageView)
            .setImageResource(R.drawable.ic_rating_4_inactive)
        (dialog.findViewById(R.id.imgRating5) as ImageView)
            .setImageResource(R.drawable.ic_rating_4_inactive)
    }

    override fun invoke(dialog: DialogPlus) {
        resetRatingImages(dialog)
    }
}
