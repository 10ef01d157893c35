/*
 * Holds a card image's light and dark icon strings and parcels them by position: lightIcon is
 * written first and read back into the first constructor argument, darkIcon second, so both sides
 * must keep that order.
 */
package app.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageIcons(
    @SerializedName(value = "lightIcon")
    val lightIcon: String? = "",

    @SerializedName(value = "darkIcon")
    private val darkIcon: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(lightIcon)
            writeString(darkIcon)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ImageIcons> {
        override fun createFromParcel(parcel: Parcel) = ImageIcons(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ImageIcons>(size)
    }

    /**
     * Includes darkIcon even though the property is private.
     */
    override fun toString() = "Image(lightIcon=$lightIcon, darkIcon=$darkIcon)"
}
