/*
 * Resets the five rating icons of a DialogPlus rating dialog to inactive images, exposed as a
 * function object that a caller can apply to a dialog.
 */
package app.ui

import android.widget.ImageView
import com.orhanobut.dialogplus.DialogPlus
import com.quasarex.R

internal object RatingDialogInitializer : (DialogPlus) -> Unit {
	override fun invoke(dialogPlus: DialogPlus) = dialogPlus.initRatingImages()

	/**
	 * Each lookup is cast to ImageView, so a missing view or one of another type makes the cast
	 * throw.
	 */
	private fun DialogPlus.initRatingImages() {
		(findViewById(R.id.imgRating1) as ImageView).setImageResource(R.drawable.ic_rating_1_inactive)
		(findViewById(R.id.imgRating2) as ImageView).setImageResource(R.drawable.ic_rating_2_inactive)
		(findViewById(R.id.imgRating3) as ImageView).setImageResource(R.drawable.ic_rating_3_inactive)
		(findViewById(R.id.imgRating4) as ImageView).setImageResource(R.drawable.ic_rating_4_inactive)
		(findViewById(R.id.imgRating5) as ImageView).setImageResource(R.drawable.ic_rating_4_inactive)
	}
}
