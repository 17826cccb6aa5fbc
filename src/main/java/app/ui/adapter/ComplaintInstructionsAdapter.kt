/*
 * Shows complaint instructions as expandable panels, each with a title and a description. The
 * description is rendered in a web view when it contains an image tag, and as HTML text otherwise.
 * The isExpanded flag on each model records which panel is open, and a listener attached once per
 * holder rewrites those flags whenever a panel opens or closes, so at most one stays marked open.
 * Each expansion calls the owner back with the position, the list and the recycler view.
 */
package app.ui.adapter

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.screens.AboutUsFragment
import com.github.florent37.expansionpanel.ExpansionLayout
import unnamed.ExpandPanelRunnable
import com.quasarex.R
import com.quasarex.model.TitleDescriptionModel
import kotlinx.android.synthetic.main.row_complaint_instructions_expandable.view.*

class ComplaintInstructionsAdapter(val activity: Activity, var instructions: ArrayList<TitleDescriptionModel>, var recyclerView: RecyclerView?, var onExpandCollapse: (Int, ArrayList<TitleDescriptionModel>, RecyclerView?) -> Unit) :
    RecyclerView.Adapter<ComplaintInstructionsAdapter.InstructionViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InstructionViewHolder {
        return InstructionViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.row_complaint_instructions_expandable, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: InstructionViewHolder,
        position: Int
    ) {
        holder.itemView.apply {
            val model = instructions[position]

            txtInstructionTitle.text = model.title.trim()
            // Descriptions holding an image tag go to the web view, because Html.fromHtml without
            // an image getter shows no real image. The text view is hidden in that case.
            if (model.desc.trim().contains("<img src=")) {
                txtInstructionDesc.visibility = View.GONE
                webViewInstructionDesc.visibility = View.VISIBLE
                relWebViewDesc.visibility = View.VISIBLE

                AboutUsFragment.loadHtmlContent(
                    webViewInstructionDesc,
                    model.desc.trim()
                )

            } else {
                txtInstructionDesc.visibility = View.VISIBLE
                webViewInstructionDesc.visibility = View.GONE
                relWebViewDesc.visibility = View.GONE
                txtInstructionDesc.text = Html.fromHtml(model.desc.trim())
                // Only text rows re-apply their stored expanded state. The runnable is posted so
                // it runs after the current layout pass, and 0 or 1 is chosen from
                // model.isExpanded.
                if (model.isExpanded) {
                    expansionLayout.post(ExpandPanelRunnable(0, this))
                } else {
                    expansionLayout.post(ExpandPanelRunnable(1, this))
                }
            }
        }
    }

    override fun getItemCount(): Int = instructions.count()

    inner class InstructionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Added in init, once per holder, so recycling a holder does not stack listeners.
            itemView.expansionLayout.addListener(object : ExpansionLayout.Listener {
                override fun onExpansionChanged(
                    expansionLayout: ExpansionLayout,
                    expanded: Boolean
                ) {
                    // adapterPosition is -1 (NO_POSITION) while the holder has no bound position,
                    // so the flags are only updated for a live row. With four rows, opening the
                    // row at index 2 makes the flags false, false, true, false, and closing it
                    // sets all four to false.
                    if (adapterPosition >= 0) {
                        for (i in 0 until instructions.size) {
                            instructions[i].isExpanded =
                                i == adapterPosition && expanded
                        }
                        itemView.viewSelected.visibility =
                            if (expanded) View.VISIBLE else View.GONE
                        itemView.expansionHeader.setBackgroundResource(
                            if (expanded) R.drawable.bg_edit_text_default
                            else R.drawable.bg_rounded_grey_boundary_ligh_solid
                        )

                        itemView.imgComplaintDetailArrow.rotation =
                            if (expanded) 180f else 0f
                        if (expanded) {
                            onExpandCollapse(
                                adapterPosition,
                                instructions,
                                recyclerView
                            )
                        }
                    }
                }
            })
        }
    }
}
