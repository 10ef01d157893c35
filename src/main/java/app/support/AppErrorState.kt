/*
 * Carries an ErrorState with an optional title, message and EventDialog as a Parcelable. Only the
 * error state, title and message are written, in that order, and the Parcel constructor reads them
 * back in the same order. An instance rebuilt through CREATOR therefore has a null dialog, while
 * equals, hashCode and toString still include the dialog.
 */
package app.support

import android.os.Parcel
import android.os.Parcelable
import app.events2.EventDialog
import com.priveren.vc.nonsamd.manager.ErrorState

class AppErrorState(
    val errorState: ErrorState,
    private val title: String? = null,
    private val message: String? = null,
    val eventDialog: EventDialog? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    // The event dialog is not parcelled and comes back as null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The ordinal is read back by indexing ErrorState.values(), so the enum's order must
            // match on both sides.
            writeInt(errorState.ordinal)
            writeString(title)
            writeString(message)
        }
    }

    /**
     * Reads must follow the write order: an int, then title, then message.
     */
    constructor(source: Parcel) : this(
        ErrorState.values()[source.readInt()],
        source.readString(),
        source.readString(),
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppErrorState) return false

        if (errorState != other.errorState) return false
        if (title != other.title) return false
        if (message != other.message) return false
        // Because the dialog is not parcelled, an instance with a dialog does not equal its own
        // parcelled copy.
        if (eventDialog != other.eventDialog) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorState.hashCode()
        // A null field adds 0, and each step multiplies the result so far by 31.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (eventDialog?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AppErrorState(errorState=$errorState, title=$title, message=$message, eventDialog=$eventDialog)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppErrorState> = object : Parcelable.Creator<AppErrorState> {
            override fun createFromParcel(source: Parcel): AppErrorState {
                return AppErrorState(source)
            }

            override fun newArray(size: Int): Array<AppErrorState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
