/*
 * Carries a dose logging start point across an intent by writing its seven fields to a Parcel and
 * reading them back in the same order through CREATOR. Enums travel by name, the flag as an int of
 * 1 or 0, and the failure as a Serializable.
 */
package app.injector.events

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.layouts.UserMessage2
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.networking.utils.Failure

/**
 * Where the dose logging flow starts: manual or connected auto-injector (CAI) logging, the stage
 * of the flow and its arguments, and what the injector reported. Passed to the log dose screen in
 * its intent.
 */
class CaiParcelable(
    private val logType: LogType? = null,
    private val stage: CAIStage? = null,
    private val bundle: Bundle? = null,
    val userMessage: UserMessage2? = null,
    val areUnconfirmedDosesPresent: Boolean = false,
    val serialNumber: String? = null,
    val failure: Failure? = null,
) : Parcelable {

    fun getLogType(): LogType? = logType

    fun getStage(): CAIStage? = stage

    fun getBundle(): Bundle? = bundle

    override fun describeContents(): Int = 0

    /** The order written here is the order the Parcel constructor reads. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null enum is written as a null string, read back as null and skipped by let; a name
        // with no matching constant makes valueOf throw IllegalArgumentException on reading.
        parcel.writeString(logType?.name)
        parcel.writeString(stage?.name)
        parcel.writeBundle(bundle)
        parcel.writeParcelable(userMessage, flags)
        parcel.writeInt(if (areUnconfirmedDosesPresent) 1 else 0)
        parcel.writeString(serialNumber)
        parcel.writeSerializable(failure)
    }

    /**
     * Naming the companion CREATOR gives Java the static CREATOR field that Android's Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<CaiParcelable> {
        /**
         * The class-loader overload of readParcelable and readSerializable are deprecated in newer
         * Android versions, hence the suppression.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): CaiParcelable = CaiParcelable(
            parcel.readString()?.let { LogType.valueOf(it) },
            parcel.readString()?.let { CAIStage.valueOf(it) },
            parcel.readBundle(CaiParcelable::class.java.classLoader),
            parcel.readParcelable(UserMessage2::class.java.classLoader),
            parcel.readInt() == 1,
            parcel.readString(),
            parcel.readSerializable() as Failure?,
        )

        override fun newArray(size: Int): Array<CaiParcelable?> = arrayOfNulls(size)
    }
}
