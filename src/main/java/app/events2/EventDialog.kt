/*
 * Carries dialog text from Gson, where the JSON key "message" fills description. It travels
 * between Android components as a Parcelable.
 */
package app.events2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventDialog(
    @SerializedName("title") var title: String?,
    @SerializedName("message") var description: String,
    @SerializedName("btnPrimary") var btnPrimary: String,
    @SerializedName("btnSecondary") val btnSecondary: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. Only title can come back null; the
     * other fields fall back to an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(btnPrimary)
        parcel.writeString(btnSecondary)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android finds the creator it needs to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<EventDialog> {
        override fun createFromParcel(parcel: Parcel): EventDialog = EventDialog(parcel)
        override fun newArray(size: Int): Array<EventDialog?> = arrayOfNulls(size)
    }
}
