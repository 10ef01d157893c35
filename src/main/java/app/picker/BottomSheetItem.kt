/*
 * Holds one selectable entry of a bottom sheet list and lets it cross Parcel boundaries. Its five
 * fields are written in a fixed order by writeToParcel and read back in that same order by the
 * Parcel constructor, which CREATOR calls. The selection flag is the only mutable field and takes
 * part in equality and hashing.
 */
package app.picker

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable item shown in a bottom sheet list.
 */
class BottomSheetItem(
    private val name: String = "",
    private val shortName: String = "",
    private val id: String? = null,
    val uniqueIdentifier: String? = null,
    private var isSelected: Boolean = false,
) : Parcelable {

    fun getId(): String? = id

    fun getName(): String = name

    fun getShortName(): String = shortName

    fun isSelected(): Boolean = isSelected

    /**
     * Reads in the same order writeToParcel writes: name, shortName, id, uniqueIdentifier,
     * isSelected. A null id or uniqueIdentifier comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * Field order here is the parcel format; reordering it without changing the Parcel constructor
     * misreads every later field.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(id)
        dest.writeString(uniqueIdentifier)
        // Stored as 1 or 0 because the reader turns any nonzero int into true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android can find the creator when unparcelling a BottomSheetItem.
     */
    companion object CREATOR : Parcelable.Creator<BottomSheetItem> {

        override fun createFromParcel(parcel: Parcel): BottomSheetItem {
            return BottomSheetItem(parcel)
        }

        override fun newArray(size: Int): Array<BottomSheetItem?> {
            return arrayOfNulls(size)
        }
    }

    fun setSelected(selected: Boolean) {
        this.isSelected = selected
    }

    /**
     * Compares all five fields, so setSelected changes whether an item equals an otherwise
     * identical one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetItem) return false

        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (id != other.id) return false
        if (uniqueIdentifier != other.uniqueIdentifier) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Uses the same fields as equals, with null strings counting as 0; flipping the selection
     * changes the hash, so an item held in a hashed collection must not be toggled there.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (uniqueIdentifier?.hashCode() ?: 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String =
        "BottomSheetItem(name=$name, shortName=$shortName, id=$id, uniqueIdentifier=$uniqueIdentifier, isSelected=$isSelected)"
}
