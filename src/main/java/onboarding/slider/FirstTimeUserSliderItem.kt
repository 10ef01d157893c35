/*
 * Onboarding slider item read from JSON under the Gson names and passed between Android components
 * as a Parcelable. writeToParcel and SliderItemCreator must agree on field order, and equals,
 * hashCode and toString cover all nine properties by hand, including the private image.
 */
package onboarding.slider

import android.os.Parcel
import android.os.Parcelable

import app.events2.Icon

import com.google.gson.annotations.SerializedName

class FirstTimeUserSliderItem(
    @SerializedName("showIcon")
    val isVisible: Boolean = true,
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("analyticsId")
    val analyticsId: String? = "",
    @SerializedName("image")
    private val image: String? = null,
    @SerializedName("lblTitle")
    val text: String? = null,
    @SerializedName("lblBody")
    val subText: String? = null,
    @SerializedName("icon")
    val icon: Icon? = null,
    @SerializedName("backgroundImage")
    val backgroundImage: Icon? = null,
    @SerializedName("accessibilityText")
    var accessibilityText: String = "",
) : Parcelable {
    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every property, private image included, so two items differ even if only their
     * images do.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstTimeUserSliderItem) return false
        if (isVisible != other.isVisible) return false
        if (id != other.id) return false
        if (analyticsId != other.analyticsId) return false
        if (image != other.image) return false
        if (text != other.text) return false
        if (subText != other.subText) return false
        if (icon != other.icon) return false
        if (backgroundImage != other.backgroundImage) return false
        return accessibilityText == other.accessibilityText
    }

    /**
     * Combines the same nine properties as equals with the usual 31 multiplier, so equal items
     * hash alike; accessibilityText is a var, so changing it changes both equality and the hash.
     */
    override fun hashCode(): Int {
        var result = if (isVisible) 1 else 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (analyticsId?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (subText?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + accessibilityText.hashCode()
        return result
    }

    override fun toString(): String {
        return "FirstTimeUserSliderItem(isVisible=$isVisible, id=$id, analyticsId=$analyticsId, image=$image, text=$text, subText=$subText, icon=$icon, backgroundImage=$backgroundImage, accessibilityText=$accessibilityText)"
    }

    /**
     * Field order is a contract: createFromParcel reads an int, five strings, two parcelables and
     * a final string in exactly this sequence, so adding or reordering a property means changing
     * both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (isVisible) 1 else 0)
        out.writeString(id)
        out.writeString(analyticsId)
        out.writeString(image)
        out.writeString(text)
        out.writeString(subText)
        out.writeParcelable(icon, flags)
        out.writeParcelable(backgroundImage, flags)
        out.writeString(accessibilityText)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstTimeUserSliderItem> = SliderItemCreator()
    }

    class SliderItemCreator : Parcelable.Creator<FirstTimeUserSliderItem> {
        override fun createFromParcel(parcel: Parcel): FirstTimeUserSliderItem {
            // The !! on the last read relies on writeToParcel always writing the non-null
            // accessibilityText; both icons load with this class's class loader.
            return FirstTimeUserSliderItem(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(FirstTimeUserSliderItem::class.java.classLoader),
                parcel.readParcelable(FirstTimeUserSliderItem::class.java.classLoader),
                parcel.readString()!!
            )
        }

        /**
         * Entries start as null.
         */
        override fun newArray(size: Int): Array<out FirstTimeUserSliderItem?> {
            return arrayOfNulls(size)
        }
    }
}
