/*
 * Holds light and dark icon strings, both defaulting to empty, and makes them Parcelable.
 */
package app.events2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Icon(
    @SerializedName("lightIcon") val lightIcon: String? = "",
    @SerializedName("darkIcon") val darkIcon: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lightIcon)
        out.writeString(darkIcon)
    }

    /**
     * Reads lightIcon and then darkIcon, matching the order writeToParcel uses; either may be
     * null.
     */
    class IconCreator : Parcelable.Creator<Icon> {
        override fun createFromParcel(parcel: Parcel): Icon = Icon(parcel.readString(), parcel.readString())
        override fun newArray(i: Int): Array<Icon?> = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Icon> = IconCreator()
    }
}
