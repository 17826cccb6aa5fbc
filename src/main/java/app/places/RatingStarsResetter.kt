/*
 * Sets each of the five star images in a rating dialog back to an inactive drawable, looking each
 * one up by id. RatingStarHighlighter calls it before lighting one star.
 */
package app.places

import android.widget.ImageView
import com.quasarex.R

/**
 * Each lookup is cast to ImageView, so the dialog layout must contain all five star ids.
 */
object RatingStarsResetter {

    /**
     * Resets all rating stars to their inactive state
     * @param dialogPlus The dialog containing the rating stars
     */
    fun resetRatingStars(dialogPlus: com.orhanobut.dialogplus.DialogPlus) {
        (dialogPlus.findViewById(R.id.imgRating1) as ImageView)
            .setImageResource(R.drawable.ic_rating_1_inactive)
        (dialogPlus.findViewById(R.id.imgRating2) as ImageView)
            .setImageResource(R.drawable.ic_rating_2_inactive)
        (dialogPlus.findViewById(R.id.imgRating3) as ImageView)
            .setImageResource(R.drawable.ic_rating_3_inactive)
        (dialogPlus.findViewById(R.id.imgRating4) as ImageView)
            .setImageResource(R.drawable.ic_rating_4_inactive)
        (dialogPlus.findViewById(R.id.imgRating5) as ImageView)
            .setImageResource(R.drawable.ic_rating_4_inactive)
    }
}
