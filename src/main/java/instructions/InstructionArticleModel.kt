package instructions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents an instruction article model.
 *
 * @property id The ID of the instruction article.
 * @property title The title of the instruction article.
 * @property link The link of the instruction article.
 * @property eventType The event type of the instruction article.
 */
data class InstructionArticleModel(@SerializedName("id") val id: String, @SerializedName("title") val title: String, @SerializedName("link") val link: String, @SerializedName("eventType") val eventType: String) : Parcelable {
    /**
     * No file descriptors or special contents are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            // The write order must match the read order in createFromParcel.
            writeString(id)
            writeString(title)
            writeString(link)
            writeString(eventType)
        }
    }

    override fun toString(): String {
        return "InstructionArticleModel(id=$id, title=$title, link=$link, eventType=$eventType)"
    }

    companion object CREATOR : Parcelable.Creator<InstructionArticleModel> {
        override fun createFromParcel(parcel: Parcel): InstructionArticleModel {
            // Fields are read in the order written; a null string throws here because every field
            // is non-null.
            return InstructionArticleModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstructionArticleModel?> {
            return arrayOfNulls(size)
        }
    }
}
