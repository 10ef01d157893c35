/*
 * Holds four optional Boolean flags that Gson reads from JSON and that Android Parcels carry. Each
 * flag is written as a presence int (0 for null, 1 for set) and, only when set, a second int with
 * its value. The creator reads them back in the same order.
 */
package app.events2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AffiliateFeatureFlag(
    @SerializedName("udi")
    val udi: Boolean? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: Boolean? = null,
    @SerializedName("researchConsent")
    val researchConsent: Boolean? = null,
    @SerializedName("safetyAndPurpose")
    val safetyAndPurpose: Boolean? = null
) : Parcelable {

    class AffiliateFeatureFlagCreator : Parcelable.Creator<AffiliateFeatureFlag> {
        /**
         * Arguments run left to right, so each presence check reads the value int right after it.
         * Example: a stored false arrives as 1 then 0, giving false; a null arrives as a single 0
         * and no value int is read.
         */
        override fun createFromParcel(source: Parcel) = AffiliateFeatureFlag(
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0

        )

        override fun newArray(size: Int) = arrayOfNulls<AffiliateFeatureFlag>(size)
    }

    override fun describeContents() = 0

    /**
     * Example: udi = true with the other three null writes the ints 1, 1, 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (udi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (udi) 1 else 0)
        }
        if (phoneNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (phoneNumber) 1 else 0)
        }
        if (researchConsent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (researchConsent) 1 else 0)
        }
        if (safetyAndPurpose == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (safetyAndPurpose) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AffiliateFeatureFlag> = AffiliateFeatureFlagCreator()
    }
}
