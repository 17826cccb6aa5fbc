/*
 * Shows notifications through data binding and groups them under a heading that appears only at
 * the start of each run of equal headings. onBindViewHolder sets the bound model, aligns the title
 * by language and decides heading visibility from the previous item. It then runs the pending
 * bindings at once. Clicks are wired once per holder in its init block and report the holder's
 * position at click time.
 */
package app.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationItemBinding
import app.places.LocaleUtils
import android.view.Gravity
import com.quasarex.model.NotificationModel

class NotificationListAdapter(
    val act: Activity,
    var arrayModel: ArrayList<NotificationModel>,
    var onClickItem: (position:Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = arrayModel.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NotificationViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(act), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NotificationViewHolder).apply {
            if(position>=0){
                val pos = arrayModel[position]
                binding.setNotification(pos)
                binding.headingText.text=pos.headingTitle.trim()
                // Only the exact code "Ar" switches the title to END gravity; every other code
                // gets START.
                if(LocaleUtils.getLanguageCode()=="Ar") binding.titleText.gravity = Gravity.END
                else binding.titleText.gravity = Gravity.START
                // The heading is shown only when it differs from the previous item's heading
                if(adapterPosition>0){
                    // Headings are compared trimmed and ignoring case, so "Today" following "
                    // today" is hidden.
                    binding.headingText.visibility = if(arrayModel[adapterPosition-1].headingTitle.trim().equals(pos.headingTitle.trim(),true)) View.GONE else View.VISIBLE
                }else binding.headingText.visibility=View.VISIBLE
                // Applies the binding now rather than on the next frame, so the row is laid out
                // with its new content.
                binding.executePendingBindings()
            }
        }
    }

    inner class NotificationViewHolder(val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        init {
            binding.rootLayout.setOnClickListener {
                // adapterPosition is read at click time and can be NO_POSITION (-1) while the row
                // is being removed; onClickItem receives it unchanged.
                onClickItem(adapterPosition)
            }

        }
    }

}
