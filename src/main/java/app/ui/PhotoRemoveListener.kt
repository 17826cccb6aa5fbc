package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.places.IntentFactory
import app.dialog.MessageDialogs

internal class PhotoRemoveListener(
	private val adapter: PhotoAdapter,
	private val position: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		// Taken before the removal, so the check below compares against the old last index.
		val lastIndex = adapter.activity.images.size - 1
		try {
			val dialog = MessageDialogs.currentDialog
			if (dialog != null && dialog.isShowing)
				dialog.dismiss()
		} catch (e: Exception) {
		}
		// When the description is valid, the removed photo's prepared path is added to imagePaths
		// before removal. If this fails, the photo is still removed.
		if (adapter.activity.isDescriptionValid()) {
			try {
				val item = adapter.activity.images[position]
				val path = adapter.activity.imagePaths
				val imageData = item.imageUrl.trim()
				val imgFile = IntentFactory.prepareImagePath(imageData)
				path.add(imgFile)
			} catch (e: Exception) {
			}
		}
		adapter.activity.images.removeAt(position)
		// The previous photo becomes the last one and gets the "add" slot
		if (position > 0 && position == lastIndex)
			adapter.activity.images[position - 1].imageShowAdd = true
		val rvPhotos = adapter.activity.findViewById<RecyclerView>(ResourceIds.rvPhotos)
		rvPhotos.adapter?.notifyDataSetChanged()
		adapter.activity.updateImagePlaceholder()
	}
}
