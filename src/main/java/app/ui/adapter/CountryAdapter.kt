/*
 * Lists country names in the single-line row layout that StateOrPlateAdapter also uses, one name
 * per row. A tap on the name text goes to a listener built from this adapter and the row position,
 * and the divider under the last row is hidden.
 */
package app.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasarex.R
import com.quasarex.model.CountryModel
import com.quasarex.view.customViews.MyTextViewRegular
import app.ResourceIds
import app.ui.util.UiHelper

class CountryAdapter(var act: Activity, var arrayModel:ArrayList<CountryModel>, var onClickItem:(Int)->Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return arrayModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CountryViewHolder(UiHelper.inflateView(act, R.layout.row_mobile_code, parent, false, "LayoutInflater.from(act)…mobile_code,parent,false)"))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CountryViewHolder).itemView.apply {
            arrayModel[position].apply {
               UiHelper.setTrimmedText(
                    strCountryName,
                    findViewById(ResourceIds.txtMobileCode)
                )
                findViewById<MyTextViewRegular>(ResourceIds.txtMobileCode).setOnClickListener(IndexClickListener3(this@CountryAdapter,position))
                // With 5 countries, position 4 equals itemCount-1 and loses its divider; other
                // rows set VISIBLE explicitly because a recycled row may still be GONE.
                findViewById<View>(ResourceIds.viewBottomLine).visibility = if(position==itemCount-1) View.GONE else View.VISIBLE
            }
        }
    }


    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
