/*
 * Works as a no-argument function that fills one request row's nested status list. It gives the
 * inner RecyclerView the outer adapter's shared view pool and attaches a new RequestStatusAdapter
 * built from the model's status entries.
 */
package app.ui.adapter

import com.quasarex.model.MyRequestActionStatusModel
import com.quasarex.model.MyRequestModel

class RequestStatusBinder(val holder: MyRequestAdapter.MyRequestViewHolder, val model: MyRequestModel): () -> Unit {

    private fun bindStatusList() {
        holder.apply {
            binding.rvMyRequestStatus.setRecycledViewPool(outerAdapter.viewPool)
            RequestStatusAdapter(outerAdapter.activity,model.arrayRequestActionStatusModel as ArrayList<MyRequestActionStatusModel>).let {
                binding.rvMyRequestStatus.adapter = it
            }
        }
    }
    override fun invoke() {
       bindStatusList()
    }
}
