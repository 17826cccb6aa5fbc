/*
 * On tap, passes a social media item's high-resolution image path to
 * SocialMediaActivity.CollectImages, together with the row's image view, all adapter items and the
 * tapped position.
 */
package app.ui.adapter

import android.view.View
import com.quasarex.R
import com.quasarex.model.SocialMediaImageVideoModel
import com.quasarex.view.SocialMediaActivity

class SocialMediaImageClickListener(
    val adapter: SocialMediaImageVideoAdapter,
    val model: SocialMediaImageVideoModel,
    val view: View,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Items with a null or blank high-resolution path do nothing when tapped.
        if (!model.strImagePathHighResolution.isNullOrEmpty() && model.strImagePathHighResolution!!.trim().isNotEmpty()) {
            (adapter.activity as SocialMediaActivity).CollectImages(
                model.strImagePathHighResolution ?: "",
                view.findViewById(R.id.imgSocialMedia),
                adapter.items,
                position
            )
        }
    }

}
