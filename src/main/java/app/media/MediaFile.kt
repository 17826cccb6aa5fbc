/*
 * Makes a Uri and File pair Parcelable: writeToParcel writes the Uri and then the File as a
 * Serializable, and createFromParcel must read them back in that same order.
 */
package app.media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class MediaFile(
    val uri: Uri,
    val file: File
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeSerializable(file)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaFile> {
        override fun createFromParcel(parcel: Parcel): MediaFile {
            // Throws if the parcel holds a null Uri.
            val uri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!
            val file = parcel.readSerializable() as File
            return MediaFile(uri, file)
        }

        override fun newArray(size: Int): Array<MediaFile?> = arrayOfNulls(size)
    }
}
