/*
 * Gson fills the three fields by their serialized names, and the Parcelable pair carries the same
 * three across an intent. writeToParcel writes icon, title and subtitle in that order, and
 * BaselineInfoCreator reads them back in the same order, so the two must change together.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import app.events2.Icon
import com.google.gson.annotations.SerializedName

/**
 * One row of the baseline information sheet: an optional icon, a title and a subtitle. It travels to the
 * information screen as an intent extra, so it is parcelable.
 */
data class BaselineInfo(
    @SerializedName("icon") val icon: Icon? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null
) : Parcelable {
    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(icon, flags)
        out.writeString(title)
        out.writeString(subtitle)
    }

    class BaselineInfoCreator : Parcelable.Creator<BaselineInfo> {
        /** Reads the icon, title and subtitle in the order writeToParcel wrote them. */
        override fun createFromParcel(parcel: Parcel): BaselineInfo = BaselineInfo(
            parcel.readParcelable(Icon::class.java.classLoader),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<BaselineInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BaselineInfo> = BaselineInfoCreator()
    }
}
