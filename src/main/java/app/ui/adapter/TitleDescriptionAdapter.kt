/*
 * Renders title and value pairs in the grid detail row layout, one model per row, with no click
 * handling. onBindViewHolder looks up the model at the position and writes its title and desc into
 * the two text views.
 */
package app.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasarex.R
import com.quasarex.model.TitleDescriptionModel
import app.ResourceIds
import app.ui.util.UiHelper

class TitleDescriptionAdapter(val act: Activity, var arrayModel:ArrayList<TitleDescriptionModel>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return arrayModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false so that RecyclerView attaches it itself.
        return TitleDescriptionViewHolder(UiHelper.inflateView(act, R.layout.row_my_request_grid_detail, parent, false, "LayoutInflater.from(act)…id_detail, parent, false)"))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TitleDescriptionViewHolder).itemView.apply {
            arrayModel[position].apply {
               UiHelper.setTrimmedText(
                    title,
                    findViewById(ResourceIds.txtTitle)
                )
                UiHelper.setTrimmedText(
                    desc,
                    findViewById(ResourceIds.txtValue)
                )
            }
        }
    }


    /**
     * Declared inner, so each holder keeps a reference to this adapter, though nothing in the
     * holder uses it.
     */
    inner class TitleDescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
