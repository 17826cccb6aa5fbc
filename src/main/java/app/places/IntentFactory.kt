package app.places

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * The pick intents the attachment screens start (their results come back to onActivityResult and
 * go through ImagePicker.handlePickedFile), and the look-ups DocumentPickTask and the download
 * and photo helpers make on a picked or remote file.
 */
object IntentFactory {

    /**
     * The document types an attachment may have; DocumentPickTask checks the picked file against
     * the same list.
     */
    private val documentMimeTypes = arrayOf(
        "application/msword",
        "application/pdf",
        "image/jpeg",
        "image/jpg",
        "image/gif"
    )

    /**
     * Opens the system picker for one document of the allowed types.
     */
    @JvmStatic
    fun createDocumentIntent(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, documentMimeTypes)
        return intent
    }

    /** The attachment picker of the permit forms (same picker as createDocumentIntent). */
    @JvmStatic
    fun createIntent(): Intent = createDocumentIntent()

    /** The attachment picker of the company forms (same picker as createDocumentIntent). */
    @JvmStatic
    fun createPickerIntent(): Intent = createDocumentIntent()

    /** The attachment picker of the completion certificate (same picker as createDocumentIntent). */
    @JvmStatic
    fun buildIntent(): Intent = createDocumentIntent()

    /**
     * Opens the system picker for one image.
     */
    @JvmStatic
    fun createImageIntent(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        return intent
    }

    /**
     * The content resolver's type for content:// URIs, otherwise the type of the file extension;
     * "" when neither is known.
     */
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val type = context.contentResolver.getType(uri)
            if (type != null) return type
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        if (extension.isNullOrEmpty()) return ""
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ENGLISH)) ?: ""
    }

    /**
     * The file system path behind the URI: the path of a file:// URI, or the data column of a
     * content:// URI when the provider has one. Otherwise the URI text itself is returned, which
     * DocumentPickTask cuts down to its /storage/emulated part.
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path ?: uri.toString()
        }
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(column)
                    if (!path.isNullOrEmpty()) return path
                }
            }
        } catch (e: Exception) {
        }
        return uri.toString()
    }

    /**
     * The display name the provider gives the file, or else the last segment of the URI.
     */
    @JvmStatic
    fun getFileName(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            try {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (column >= 0 && cursor.moveToFirst()) {
                        val name = cursor.getString(column)
                        if (!name.isNullOrEmpty()) return name
                    }
                }
            } catch (e: Exception) {
            }
        }
        return uri.lastPathSegment ?: ""
    }

    /**
     * The file name at the end of a download URL, without any query part.
     */
    @JvmStatic
    fun getFileNameFromUrl(url: String): String =
        url.substringBefore('?').substringAfterLast('/')

    /**
     * The server path of a stored image as the server names it in a request: a full URL is cut
     * down to the path after its host, and a relative path is kept as it is.
     */
    @JvmStatic
    fun prepareImagePath(imageUrl: String): String {
        val path = imageUrl.trim()
        val schemeEnd = path.indexOf("://")
        if (schemeEnd < 0) return path
        val hostEnd = path.indexOf('/', schemeEnd + 3)
        return if (hostEnd < 0) "" else path.substring(hostEnd + 1)
    }
}
