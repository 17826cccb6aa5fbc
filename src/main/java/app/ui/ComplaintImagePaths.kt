/*
 * Collects the usable image paths from the complaint activity's images and passes them, with this
 * instance, to RoadComplaintLauncher on the UI thread through Anko's uiThread.
 */
package app.ui

import app.ui.util.UiHelper
import com.quasarex.view.RoadComplaintActivity
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ComplaintImagePaths(val host: RoadComplaintActivity, val index: Int) : (AnkoAsyncContext<RoadComplaintActivity>) -> Unit {
    override fun invoke(`$this$null`: AnkoAsyncContext<RoadComplaintActivity>) {
        val imgPaths = host.images
        val list: List<String> = imgPaths.mapNotNull {
            // An image counts only if it has a file or a non-blank URL. The file's absolute path
            // wins over the trimmed URL.
            if (it.imageFile != null || (it.imageUrl != null && UiHelper.trimmedStringLength(it.imageUrl!!) > 0)) {
                it.imageFile?.absolutePath ?: it.imageUrl!!.trim()
            } else {
                null
            }
        }
        `$this$null`.uiThread(RoadComplaintLauncher(this, ArrayList(list)))
    }
}
