/*
 * Shows one row per ComplaintImageModel, with an add-image button and an image preview, and
 * reports taps back to the caller as adapter positions. onCreateViewHolder inflates a bare row,
 * and onBindViewHolder decides per row which image source Glide loads and which parts are visible.
 * The three callbacks receive the position bound at that time, so the caller indexes the same list
 * it passed in, whose size getItemCount returns.
 */
package app.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quasarex.R
import com.quasarex.model.ComplaintImageModel
import kotlinx.android.synthetic.main.row_road_complaint_image.view.*

class ComplaintImageAdapter(
    private val activity: Activity,
    private var arrayModel: ArrayList<ComplaintImageModel>,
    private var onClickAddImage: (Int) -> Unit,
    private var onClickDeleteImage: (Int) -> Unit,
    private var onClickEnlargeImage: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ComplaintImageViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ComplaintImageViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_road_complaint_image, viewGroup, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ComplaintImageViewHolder
        viewHolder.itemView.apply {
            val model = arrayModel[position]

            // The add button depends only on imageShowAdd and not on whether an image is set, so a
            // row can show the button, the preview, both or neither.
            imgPickImage.visibility = if (model.imageShowAdd) View.VISIBLE else View.GONE

            // a picked local file takes precedence over a remote URL
            val anyImageSet = when {
                model.imageFile != null -> {
                    Glide.with(this)
                        .asDrawable()
                        .load(model.imageFile)
                        .into(imgRoadImage)
                    true
                }
                (model.imageUrl.trim().length > 0) -> {
                    // Reached only when imageFile is null; a whitespace-only URL such as "  "
                    // trims to length 0 and falls through to else, so nothing is loaded.
                    Glide.with(this).load(model.imageUrl).into(imgRoadImage)
                    true
                }
                else -> false
            }

            // Hides the whole preview container, delete control included, when neither source
            // applied.
            relMainImage.visibility = if (anyImageSet) View.VISIBLE else View.GONE

            // Each listener captures the position passed to this bind.
            imgPickImage.setOnClickListener { onClickAddImage(position) }
            imgRoadImageDelete.setOnClickListener { onClickDeleteImage(position) }
            imgRoadImage.setOnClickListener { onClickEnlargeImage(position) }
        }
    }

    override fun getItemCount(): Int {
        return arrayModel.size
    }
}
