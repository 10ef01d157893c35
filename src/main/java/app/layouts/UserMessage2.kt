/*
 * Carries a nullable title and body across Android Parcels. writeToParcel writes title and then
 * body, and CREATOR's createFromParcel reads them back in that same order. Equality and hashing
 * use both fields.
 */
package app.layouts

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable user message consisting of a title and a body.
 */
public class UserMessage2(public val title: String?, public val body: String?) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or title and body come back
     * swapped.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(body)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMessage2) return false

        if (title != other.title) return false
        if (body != other.body) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserMessageFromSdk(title=$title, body=$body)"
    }


    public class UserMessageCreator : Parcelable.Creator<UserMessage2> {
        public override fun createFromParcel(parcel: Parcel): UserMessage2 {
            // Arguments are evaluated left to right, so the first string read becomes title.
            return UserMessage2(parcel.readString(), parcel.readString())
        }

        public override fun newArray(size: Int): Array<UserMessage2?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the form Android looks up when it
         * rebuilds the object from a Parcel.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<UserMessage2> =
            UserMessageCreator()

    }
}
