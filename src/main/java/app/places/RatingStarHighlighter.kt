package app.places

import android.widget.ImageView

/**
 * Resetting before setting imgRes keeps exactly one star active, whatever was selected before.
 */
object RatingStarHighlighter {

    /**
     * Highlights a specific rating star and resets others
     * @param imgHighlighted The star to be highlighted
     * @param imgRes The drawable resource for the highlighted state
     * @param dialogPlus The dialog containing the rating stars
     */
    fun highlightRatingStar(
        imgHighlighted: ImageView,
        imgRes: Int,
        dialogPlus: com.orhanobut.dialogplus.DialogPlus
    ) {
        // Reset all stars
        RatingStarsResetter.resetRatingStars(dialogPlus)
        
        // Set the highlighted star
        imgHighlighted.setImageResource(imgRes)
    }
}
