/*
 * Run as a plain function, it queues a download of the given URL with the system DownloadManager.
 * The file goes to the public Downloads folder under a name taken from the URL. A notification
 * stays after completion, and a short toast confirms the start.
 */
package app.ui

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast
import app.places.ImagePicker
import app.places.IntentFactory
import com.quasarex.view.MyRequestDetailActivity
import java.io.File

class FileDownloadTask (
    private val activity: MyRequestDetailActivity,
    private val url: String
): () -> Unit {
    override fun invoke() {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Also overwrites the shared ImagePicker.cachePath and creates that folder if it is
        // missing; the request below writes to Downloads, not to this folder.
        ImagePicker.cachePath = path.absolutePath+"/Example_App"
        val direct = File(ImagePicker.cachePath)
        if (!direct.isDirectory) direct.mkdirs()
        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request: DownloadManager.Request
        Log.d("FullUrl","$url".trim())
        // The URL is trimmed before parsing and naming, so surrounding spaces do not reach the
        // request or the file name.
        val uri = Uri.parse(url.trim())
        request = DownloadManager.Request(uri)

        val fileName = IntentFactory.getFileNameFromUrl(url.trim())
        Log.d("FileName","$fileName")
        request.setTitle(fileName)
        request.setDescription("Downloading...")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,fileName)
        downloadManager.enqueue(request)
        val toast = Toast.makeText(activity, "Downloading...", Toast.LENGTH_SHORT)
        toast.show()
    }
}
