/*
 * Holds one action entry (id, label, icon) that Gson fills from JSON and that can be passed
 * through an Android Parcel. Gson also accepts "text" for label and "image" for icon, and the
 * Parcel form is three strings in declaration order.
 */
package app.events2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionItem(
    @SerializedName("id")
    var id: String,
    @SerializedName(value = "label", alternate = ["text"])
    var label: String,
    @SerializedName(value = "icon", alternate = ["image"])
    var icon: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ActionItem> {
        override fun createFromParcel(parcel: Parcel) = ActionItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ActionItem?>(size)
    }

    /**
     * A null string read from the Parcel becomes "" so the non-null properties always get a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun describeContents() = 0

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(icon)
    }
}
