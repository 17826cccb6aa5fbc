/*
 * Renders navigation drawer entries in one of two row layouts, chosen once by isSubMenu when the
 * adapter is created. viewType is ignored, so every row of an instance uses the same layout, and
 * onBindViewHolder fills the matching set of views. Each row shows a trimmed title and an icon
 * resource, with a divider below every row except the last. Taps report the position to
 * onClickItem.
 */
package app.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.places.LocaleUtils
import com.quasarex.R
import com.quasarex.model.NavDrawerModel
import kotlinx.android.synthetic.main.row_nav_item.view.*
import kotlinx.android.synthetic.main.row_nav_sub_menu_item.view.*

class NavDrawerAdapter(
    private val activity: Activity,
    private var arrayModel: ArrayList<NavDrawerModel>,
    private var isSubMenu: Boolean = false,
    private var onClickItem: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class NavDrawerViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * The layout choice here and the branch in onBindViewHolder both read isSubMenu, so they
         * must stay in step.
         */
        val view: View = LayoutInflater.from(activity).inflate(if(isSubMenu) R.layout.row_nav_sub_menu_item else R.layout.row_nav_item, viewGroup, false)
        return NavDrawerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        viewHolder as NavDrawerViewHolder

        (viewHolder.itemView).apply {

            val model = arrayModel[position]

            // Each branch touches only the views of the layout inflated for this flag; the other
            // layout's views are not in the row.
            if (isSubMenu) {
                txtNavDrawerItemSubMenu.text = model.strTitle.trim()
                imgNavDrawerItemSubMenu.setImageResource(model.imgRes)
                // With 4 items, position 3 hides its divider and positions 0 to 2 show it.
                viewBottomLineSubMenu.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
                if (LocaleUtils.isArabicLocale()) {
                    LocaleUtils.mirrorImage(imgNavDrawerItemSubMenu)
                }
                // Compares the untrimmed strTitle with the string resource as resolved by
                // LocaleUtils for the device locale. A title with extra spaces is shown trimmed
                // but does not match, so no arrow appears.
                imgDropDown.visibility = if (model.strTitle == LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.dash_noc)) View.VISIBLE else View.GONE
                relItemSubMenu.setOnClickListener { onClickItem(position) }
            } else {
                txtNavDrawerItem.text = model.strTitle.trim()
                imgNavDrawerItem.setImageResource(model.imgRes)
                // Same last-row rule as the sub-menu branch, with the condition inverted.
                viewBottomLine.visibility = if (position != itemCount - 1) View.VISIBLE else View.GONE
                if (LocaleUtils.isArabicLocale()) {
                    LocaleUtils.mirrorImage(imgNavDrawerItem)
                }
                relItem.setOnClickListener { onClickItem(position) }
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayModel.size
    }


}
