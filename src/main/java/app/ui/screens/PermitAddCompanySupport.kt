package app.ui.screens

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quasarex.model.CompanyInformationModel
import com.quasarex.model.VehicleInformationModel
import android.graphics.Typeface
import android.widget.TextView

/*
 * The small types PermitAddCompanyFragment's own helper classes are written against: a click
 * action, the outcome of the add-permission request, and the label/value list of the company and
 * vehicle information.
 */

/**
 * A click action in RxJava 1's shape. Clicks carry no value, so invoke gets null; as a Consumer it
 * takes the click streams of RxBinding.
 */
interface Action1<T> : io.reactivex.functions.Consumer<Any> {
    fun invoke(p1: T?)

    override fun accept(t: Any) = invoke(null)
}

/** The outcome of a request: its data, or the server's refusal, or a failure to reach it. */
sealed class NetworkEvent<T> {
    class Success<T>(val data: T) : NetworkEvent<T>()
    class ServerError<T>(val message: String?, val error: Throwable? = null) : NetworkEvent<T>()
    class NetworkError<T>(val error: Throwable?) : NetworkEvent<T>()

    companion object {
        /**
         * The view model's result text: "Success_<RequestPermitID>" is a success, any other text
         * the server's (or the general) message.
         */
        fun fromResult(result: String?): NetworkEvent<AddVehicleInfoResult?>? = when {
            result == null -> null
            result.startsWith("Success_") -> Success(AddVehicleInfoResult(RequestPermitID = result.split("_")[1]))
            else -> ServerError(result)
        }
    }
}

/** The result of AddVehiclePermission; the amounts are those the server reports, if any. */
data class AddVehicleInfoResult(
    val RequestPermitID: String = "",
    val FeeAmount: String = "",
    val VATAmount: String = "",
    val TRANAmount: String = "",
    val TotalAmount: String = ""
)

/** One row of an information list: a label above its value. */
class VehicleInfoView(context: Context) : LinearLayout(context) {
    private val labelView = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val valueView = TextView(context)

    var label: String
        get() = labelView.text.toString()
        set(value) { labelView.text = value }
    var value: String?
        get() = valueView.text.toString()
        set(value) { valueView.text = value ?: "" }

    init {
        orientation = VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(labelView)
        addView(valueView)
    }
}

/**
 * A list of (label, value) rows, each shown in a view made by create and filled by bind (row
 * index, label, value). The divider is added to the list it is attached to.
 */
class ISingleAdapter<V : View>(
    private val create: () -> V,
    private val bind: V.(Int, String, String?) -> Unit,
    private val divider: RecyclerView.ItemDecoration?,
    private val items: List<Pair<String, String?>>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowHolder(create().apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items!![position]
        (holder.itemView as V).bind(position, item.first, item.second)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (divider != null && recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(divider)
    }
}

/** The vehicle's details as label/value rows. */
fun VehicleInformationModel.toInfoList(): List<Pair<String, String?>> = listOf(
    "Plate number" to plateNumber,
    "Traffic number" to trafficNumber,
    "Plate issue place" to plateIssuePlace,
    "Plate code" to plateCode,
    "Plate category" to plateCategory,
    "Vehicle make" to vehicleMake,
    "Vehicle model" to vehicleModel,
    "Vehicle category" to vehicleCategory,
    "Seats" to noOfSeats
)

/** The company's details as label/value rows; the "CompanyId" row carries its number. */
fun CompanyInformationModel.toInfoList(): List<Pair<String, String?>> = listOf(
    "CompanyId" to companyId,
    "Company name" to companyName,
    "Trade license no." to tradeLicenseNo,
    "Trade issue place" to tradeIssuePlace,
    "Company activity" to companyActivity
)
