/*
 * Shows either state names or plate names from a list typed as Any, in the same row layout
 * CountryAdapter uses. Each bind checks the item's runtime type to pick the name field and wires a
 * tap listener built from this adapter and the position. It also hides the bottom divider on the
 * last row.
 */
package app.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasarex.R
import com.quasarex.model.PlateModel
import com.quasarex.model.StateModel
import com.quasarex.view.customViews.MyTextViewRegular
import app.ResourceIds
import app.ui.util.UiHelper

class StateOrPlateAdapter(var act: Activity,var arrayModel:ArrayList<Any>, var onClickItem:(Int)->Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return arrayModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StateOrPlateViewHolder(UiHelper.inflateView(act, R.layout.row_mobile_code, parent, false, "LayoutInflater.from(act)…mobile_code,parent,false)"))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StateOrPlateViewHolder).itemView.apply {
            val item = arrayModel[position]
            // An item that is neither StateModel nor PlateModel sets no text, so a recycled row
            // keeps the name it showed before.
            if(item is StateModel) {
                UiHelper.setTrimmedText(
                    item.stateName,
                    findViewById(ResourceIds.txtMobileCode)
                )
            }
            else if(item is PlateModel) {
                 UiHelper.setTrimmedText(
                    item.plateName,
                    findViewById(ResourceIds.txtMobileCode)
                )
            }
            // The listener is recreated on each bind so it holds this row's current position.
            findViewById<MyTextViewRegular>(ResourceIds.txtMobileCode).setOnClickListener(PositionClickListener2(this@StateOrPlateAdapter,position))
            // For 3 items only position 2 hides its divider; the else branch restores it on reused
            // rows.
            findViewById<View>(ResourceIds.viewBottomLine).visibility=if(position==itemCount-1) View.GONE else View.VISIBLE
        }
    }


    class StateOrPlateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
