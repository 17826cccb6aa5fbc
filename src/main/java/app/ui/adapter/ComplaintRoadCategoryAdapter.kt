/*
 * Lists road complaint categories as tappable tiles with a title and an image, and highlights
 * titles that match the current search. searchString is fixed for each adapter instance, and each
 * tap reports the bound position to onClickItem.
 */
package app.ui.adapter

import android.app.Activity
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quasarex.R
import com.quasarex.model.ComplaintRoadCategoryModel
import kotlinx.android.synthetic.main.row_dash_item.view.*

class ComplaintRoadCategoryAdapter(
    var activity: Activity,
    var categories: ArrayList<ComplaintRoadCategoryModel>,
    var onClickItem: (Int) -> Unit,
    var searchString: String) : RecyclerView.Adapter<ComplaintRoadCategoryAdapter.ComplaintRoadViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ComplaintRoadViewHolder {
        val v: View =
            LayoutInflater.from(this.activity).inflate(R.layout.row_dash_item, parent, false)
        return ComplaintRoadViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: ComplaintRoadViewHolder,
        position: Int
    ) {
        val v = holder.itemView
        val model: ComplaintRoadCategoryModel = categories[position]
        v.txtDashItem.text = model.title.trim()
        // When a non-blank search occurs anywhere in the title, ignoring case, the plain title is
        // replaced by the model's formattedText parsed as HTML, and a null formattedText gives an
        // empty title. For the search "pot" and the title "Pothole", the match is at index 0, so
        // the HTML version is shown.
        if (searchString.trim().length > 0 && model.title.trim()
                .toString()
                .indexOf(searchString.trim().toString(), 0, ignoreCase = true) >= 0
        ) {
            v.txtDashItem.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    model.formattedText?.trim()?.toString() ?: "",
                    Html.FROM_HTML_MODE_LEGACY
                ) else Html.fromHtml(
                    model.formattedText?.trim()?.toString() ?: ""
                )
        }
        v.linItem.setOnClickListener { onClickItem(position) }
        try {
            // A blank imageUrl falls back to the bundled road damage icon; otherwise the relative
            // path is appended to the fixed image host. Any exception thrown while starting the
            // load is caught and ignored.
            if (model.imageUrl.trim().length > 0) {
                Glide.with(activity).load("https://mobileapp.example/${model.imageUrl}")
                    .into(v.imgDashItem)
            } else {
                Glide.with(activity).load(R.drawable.ic_complaint_road_damage)
                    .into(v.imgDashItem)
            }
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    class ComplaintRoadViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
