/*
 * Removes one photo from the complaint screen's image list when its remove control is clicked,
 * closing any open message dialog first, then refreshes the photo list and placeholder.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.places.IntentFactory
import app.dialog.MessageDialogs
import com.quasarex.view.RoadComplaintActivity

internal class PhotoRemoveListener(
	private val activity: RoadComplaintActivity,
	private val position: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		// Taken before removal, so it shows whether the removed item was the final entry.
		val lastIndex = activity.images.size - 1
		try {
			val dialog = MessageDialogs.currentDialog
			if (dialog != null && dialog.isShowing)
				dialog.dismiss()
		} catch (e: Exception) {
		}
		// When the description check passes, the item's prepared image path is added to imagePaths
		// before the item is dropped. A failure there is ignored, and removal still happens.
		if (activity.isDescriptionValid()) {
			try {
				val item = activity.images[position]
				val path = activity.imagePaths
				val imageData = item.imageUrl.trim()
				val imgFile = IntentFactory.prepareImagePath(imageData)
				path.add(imgFile)
			} catch (e: Exception) {
			}
		}
		activity.images.removeAt(position)
		// The previous photo becomes the last one and gets the "add" slot
		if (position > 0 && position == lastIndex)
			activity.images[position - 1].imageShowAdd = true
		val rvPhotos = activity.findViewById<RecyclerView>(ResourceIds.rvPhotos)
		rvPhotos.adapter?.notifyDataSetChanged()
		activity.updateImagePlaceholder()
	}
}
