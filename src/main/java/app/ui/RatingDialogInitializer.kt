package app.ui

import android.widget.ImageView
import com.quasarex.R

/**
 * Sets all five rating images to their inactive drawables so the dialog opens with nothing
 * selected.
 */
internal object RatingDialogInitializer : (n.o.a.a) -> Unit {
	override fun invoke(dialogPlus: n.o.a.a) = dialogPlus.initRatingImages()

	private fun n.o.a.a.initRatingImages() {
		(c(R.id.imgRating1) as ImageView).setImageResource(R.drawable.ic_rating_1_inactive)
		(c(R.id.imgRating2) as ImageView).setImageResource(R.drawable.ic_rating_2_inactive)
		(c(R.id.imgRating3) as ImageView).setImageResource(R.drawable.ic_rating_3_inactive)
		(c(R.id.imgRating4) as ImageView).setImageResource(R.drawable.ic_rating_4_inactive)
		(c(R.id.imgRating5) as ImageView).setImageResource(R.drawable.ic_rating_4_inactive)
	}
}
