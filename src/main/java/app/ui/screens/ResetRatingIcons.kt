/*
 * Resets the rating images imgRating1 to imgRating5, obtained from c on the given a, to their
 * inactive drawables; as a singleton Function1 it can be passed directly as a callback.
 */
package app.ui.screens

import android.widget.ImageView
import com.quasarex.R
import n.o.a.a

object ResetRatingIcons : Function1<a, Unit> {
    override fun invoke(dialogPlus: a) {
        (dialogPlus.c(R.id.imgRating1) as ImageView).setImageResource(R.drawable.ic_rating_1_inactive)
        (dialogPlus.c(R.id.imgRating2) as ImageView).setImageResource(R.drawable.ic_rating_2_inactive)
        (dialogPlus.c(R.id.imgRating3) as ImageView).setImageResource(R.drawable.ic_rating_3_inactive)
        (dialogPlus.c(R.id.imgRating4) as ImageView).setImageResource(R.drawable.ic_rating_4_inactive)
        (dialogPlus.c(R.id.imgRating5) as ImageView).setImageResource(R.drawable.ic_rating_4_inactive)
    }
}
