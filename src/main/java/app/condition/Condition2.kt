/*
 * Holds one condition option that maps to JSON through Gson SerializedName keys and can be passed
 * between Android components as a Parcelable. Through ConditionState it exposes the id as
 * condition and the title as name. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, because Parcel values are positional: id, title, selection byte,
 * code, system, clinical code version, then injection amount.
 */
package app.condition

import android.os.Parcel
import android.os.Parcelable
import app.events2.ConditionFeatureFlag
import com.google.gson.annotations.SerializedName
import conditions.ConditionState

class Condition2() : Parcelable, ConditionState {
    @SerializedName("injectionAmount")
    var injectionAmount: String? = null
        private set

    /**
     * Reading any lateinit field before Gson or the parcel constructor fills it throws.
     */
    @SerializedName("id")
    lateinit var conditionId: String

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("isSelected")
    override var isSelected: Boolean = false

    @SerializedName("code")
    lateinit var conditionCode: String

    @SerializedName("system")
    lateinit var conditionSystem: String

    @SerializedName("clinicalCodeVersion")
    var clinicalCodeVersion: String? = null
        private set

    @SerializedName("feature")
    var feature: ConditionFeatureFlag? = null
        private set

    constructor(parcel: Parcel) : this() {
        // The template turns a null read into the text "null", which keeps the non-null lateinit
        // type satisfied.
        conditionId = "${parcel.readString()}"
        title = "${parcel.readString()}"
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        isSelected = parcel.readByte().toInt() != 0
        conditionCode = "${parcel.readString()}"
        conditionSystem = "${parcel.readString()}"
        clinicalCodeVersion = parcel.readString()
        injectionAmount = parcel.readString()
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<Condition2> {
        override fun createFromParcel(parcel: Parcel): Condition2 {
            return Condition2(parcel)
        }

        override fun newArray(size: Int): Array<Condition2?> {
            return arrayOfNulls(size)
        }
    }

    override val condition: String
        get() = conditionId

    override val name: String
        get() = title

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ConditionConfig(id=$conditionId, title=$title, isSelected=$isSelected, conditionCode=$conditionCode, conditionSystem=$conditionSystem, conditionCodeVersion=$clinicalCodeVersion, injectionAmount=$injectionAmount)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conditionId)
        parcel.writeString(title)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(conditionCode)
        parcel.writeString(conditionSystem)
        parcel.writeString(clinicalCodeVersion)
        parcel.writeString(injectionAmount)
    }

}
