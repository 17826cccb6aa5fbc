/*
 * Binds attachment records into rows that either preview an image or show a document label, chosen
 * by the file extension of each record's remote path. getItemCount reports the size of arrayModel,
 * onCreateViewHolder inflates one media row per holder, and onBindViewHolder fills a row from the
 * model at its position. Each row's container gets a click listener built from this adapter and
 * that position, so arrayModel has to stay in step with what the RecyclerView was last told.
 */
package app.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.quasarex.R
import com.quasarex.model.AttachmentModel
import com.quasarex.view.customViews.MyTextViewRegular
import app.ResourceIds
import app.places.ScreenHelper
import app.ui.util.UiHelper

/**
 * arrayModel is held by reference and indexed on every bind, so changing the list without
 * notifying the adapter leaves rows out of step.
 */
class AttachmentAdapter2(val act: Activity, var arrayModel:ArrayList<AttachmentModel>, var onClickEnlargeImage:(Int)->Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return arrayModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AttachmentViewHolder(
            UiHelper.inflateView(act, R.layout.row_attachment_media, parent, false, "LayoutInflater.from(act)…ent_media, parent, false)")
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AttachmentViewHolder).itemView.apply {
            // The check trims docRemoteUrl and ignores case, so "photo.JPG " counts as an image
            // while "report.pdf" falls to the label branch.
            arrayModel[position].let { attachmentModel ->
                ScreenHelper.instance.apply {
                    // Image files get a preview, other documents show a label instead
                    if(attachmentModel.docRemoteUrl.trim().endsWith(".jpg",true) || attachmentModel.docRemoteUrl.trim().endsWith(".jpeg",true) || attachmentModel.docRemoteUrl.trim().endsWith(".png",true) || attachmentModel.docRemoteUrl.trim().endsWith(".bmp",true) || attachmentModel.docRemoteUrl.trim().endsWith(".webp",true) || attachmentModel.docRemoteUrl.trim().endsWith(
                            ".gif",true)){
                        // Both branches set both visibilities because a recycled row keeps what
                        // its previous item left; a reused preview row bound to a PDF would
                        // otherwise still show the image.
                        findViewById<MyTextViewRegular>(ResourceIds.txtPdfOrDoc).visibility=View.GONE
                        findViewById<RoundedImageView>(ResourceIds.imgRoadImage).visibility=View.VISIBLE
                        // The placeholder shows until Glide finishes, and loading into the same
                        // ImageView replaces any earlier request left by a recycled row.
                        Glide.with(holder.itemView).load(UiHelper.newBuilder("https://media-host.example/").append(attachmentModel.docRemoteUrl.trim()).toString()).placeholder(R.drawable.img_placeholder_image).into(findViewById<RoundedImageView>(ResourceIds.imgRoadImage))
                    }else{
                        findViewById<MyTextViewRegular>(ResourceIds.txtPdfOrDoc).visibility=View.VISIBLE
                        findViewById<RoundedImageView>(ResourceIds.imgRoadImage).visibility=View.GONE
                    }
                    // The listener is rebuilt on each bind so it carries the current position, and
                    // the whole container receives the tap.
                    findViewById<RelativeLayout>(ResourceIds.relMainImage).setOnClickListener(IndexClickListener2(this@AttachmentAdapter2,position))
                }

            }
        }
    }

    class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
