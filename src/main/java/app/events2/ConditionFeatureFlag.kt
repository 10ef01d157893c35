/*
 * Holds three optional Boolean flags that Gson reads from JSON and that Android Parcels carry.
 * Each flag is a presence int, then a value int only if it is not null. The nested creator decodes
 * them in declaration order.
 */
package app.events2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConditionFeatureFlag(
    @SerializedName("accident")
    val accident: Boolean? = null,
    @SerializedName("symptomBaseline")
    val symptomBaseline: Boolean? = null,
    @SerializedName("flare")
    val flare: Boolean? = null
) : Parcelable {

    class ConditionFeatureFlagCreator : Parcelable.Creator<ConditionFeatureFlag> {
        /**
         * Evaluation order keeps each value read paired with its presence read. A flag written as
         * 1, 1 decodes to true.
         */
        override fun createFromParcel(source: Parcel) = ConditionFeatureFlag(
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ConditionFeatureFlag>(size)
    }

    override fun describeContents() = 0

    /**
     * Example: accident = null, symptomBaseline = false and flare = true writes 0, 1, 0, 1, 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (accident == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (accident) 1 else 0)
        }
        if (symptomBaseline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (symptomBaseline) 1 else 0)
        }
        if (flare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (flare) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionFeatureFlag> = ConditionFeatureFlagCreator()
    }
}
