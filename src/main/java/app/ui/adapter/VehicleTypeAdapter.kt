/*
 * Lists vehicle types, each with a name, an optional estimated fare and a remotely loaded image,
 * and styles rows as selected or unselected. The selected state is read from each model's
 * isSelected. The adapter never changes that flag, so the highlight moves only when the models
 * change and rows are rebound. Taps report the position to onClickItem. Both styling branches set
 * the same four properties, so a recycled row never keeps the previous row's colours.
 */
package app.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quasarex.R
import com.quasarex.model.VehicleTypeModel
import kotlinx.android.synthetic.main.row_vehicle_types_taxi_booking.view.*

class VehicleTypeAdapter(
    private val activity: Activity,
    private var arrayModel: ArrayList<VehicleTypeModel>,
    private var onClickItem: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class VehicleTypeViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder = VehicleTypeViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_vehicle_types_taxi_booking, viewGroup, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as VehicleTypeViewHolder

        (viewHolder.itemView).apply {

            val model = arrayModel[position]

            // A null name or fare is shown as an empty string instead of failing.
            txtVehicleTypeName.text = model.vehicleTypeName?.trim() ?: ""
            txtVehicleTypeEstFare.text = model.vehicleFare?.trim() ?: ""
            // Reads back the text just set: a null fare becomes "" and is hidden, and "12" stays
            // visible.
            txtVehicleTypeEstFare.visibility = if (txtVehicleTypeEstFare.text.toString().trim().length > 0) View.VISIBLE else View.GONE


            // vehicleNormalImage is appended to a fixed base address, so it is read as a relative
            // path.
            Glide.with(this)
                    .load("https://mobileapp.roads.example/${model.vehicleNormalImage}")
                    .into(imgVehicleType)

            linItem.setOnClickListener { onClickItem(position) }


            // Comparing with true treats both null and false as unselected.
            if (arrayModel[position].isSelected == true) {
                imgVehicleType.setColorFilter(Color.WHITE)
                imgVehicleType.setBackgroundResource(R.drawable.circle_main_blue)
                txtVehicleTypeName.setTextColor(ContextCompat.getColor(context, R.color.colorMainDarkGrey))
                txtVehicleTypeEstFare.setTextColor(ContextCompat.getColor(context, R.color.colorMainDarkGrey))
            } else {
                // Unselected rows tint the icon and both texts with the same foreground colour
                // over the neutral circle background.
                imgVehicleType.setColorFilter(ContextCompat.getColor(context, R.color.colorVehicleTypeForeground))
                imgVehicleType.setBackgroundResource(R.drawable.circle_vehicle_type_background)
                txtVehicleTypeName.setTextColor(ContextCompat.getColor(context, R.color.colorVehicleTypeForeground))
                txtVehicleTypeEstFare.setTextColor(ContextCompat.getColor(context, R.color.colorVehicleTypeForeground))
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayModel.size
    }
}
