/*
 * Lists title and description pairs from arrayModel, one row layout per item; each bind writes the
 * trimmed title to the txtTitle view and the trimmed, normalized description to the txtValue view.
 */
package app.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.api.ApiClient
import app.ui.util.UiHelper
import com.quasarex.R
import com.quasarex.model.TitleDescriptionModel
import com.quasarex.view.customViews.MyTextViewRegular

class PermitInfoAdapter(val act: Activity, private val arrayModel: ArrayList<TitleDescriptionModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return arrayModel.size
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        /**
         * The cast holds because onCreateViewHolder only ever creates ItemViewHolder and there is
         * a single view type.
         */
        val myHolder = holder as ItemViewHolder
        val view = myHolder.itemView
        /**
         * arrayModel is the caller's list itself, so changes made to it show up here after a
         * notify call.
         */
        val _mod = arrayModel[pos]

        val txtDes = view.findViewById<MyTextViewRegular>(ResourceIds.txtTitle)
        UiHelper.setTrimmedText(_mod.title, txtDes)


        val txtTitle = view.findViewById<MyTextViewRegular>(ResourceIds.txtValue)
        txtTitle.text = ApiClient.INSTANCE.normalizeString(_mod.desc.trim())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            UiHelper.inflateView(act,R.layout.row_permit_license_permission_info,parent,false,"LayoutInflater.from(act)\u2026sion_info, parent, false)")
        )
    }

}
