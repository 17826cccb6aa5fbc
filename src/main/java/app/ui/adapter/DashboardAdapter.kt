/*
 * Shows dashboard options as rows of title and icon, with taps reported to onClickItem by
 * position. Each bind loads the icon through Glide, either from a bundled drawable or from a
 * remote path built from the model. When LocaleUtils reports an Arabic locale, the icon is also
 * passed to LocaleUtils.mirrorImage.
 */
package app.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.places.LocaleUtils
import com.bumptech.glide.Glide
import com.quasarex.R
import com.quasarex.model.DashboardOptionModel
import kotlinx.android.synthetic.main.row_dash_item.view.*

class DashboardAdapter(
    private var activity: Activity,
    private var arrayModel: ArrayList<DashboardOptionModel>,
    private var onClickItem: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class DashboardViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.row_dash_item, viewGroup, false)
        return DashboardViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as DashboardViewHolder

        (viewHolder.itemView).apply {

            val model = arrayModel[position]

            // Leading and trailing spaces in the title are dropped for display only.
            txtDashItem.text = model.strTitle.trim()

            // isMoreIcon picks the bundled "more" drawable; otherwise imageUrl is appended to a
            // fixed base address, so it is read as a relative path.
            Glide.with(activity)
                .asDrawable()
                .load(if(model.isMoreIcon) R.drawable.ic_dashboard_more else "https://mobileapp.roads.example/" + model.imageUrl)
                .into(imgDashItem)

            linItem.setOnClickListener { onClickItem(position) }

            // Runs on every bind, after the Glide request has been started.
            if (LocaleUtils.isArabicLocale()) {
                LocaleUtils.mirrorImage(imgDashItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayModel.size
    }
}
