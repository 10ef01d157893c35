/*
 * Holds one selectable card's id, title, icon set and display flags, and passes them between
 * Android components as a Parcelable. The parcel constructor reads fields in the same order
 * writeToParcel writes them: id, title, image, isActive as a byte, then isError as a boolean.
 */
package app.card

import android.os.Parcel
import android.os.Parcelable
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.google.gson.annotations.SerializedName

class CardItem() : Parcelable {
    @SerializedName("id")
    lateinit var id: String

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("image")
    lateinit var image: ImageIcons

    var isDisabled = false

    var isChecked = false

    var subtitle =""

    var isActive = false

    //error style
    var isError = false

    /**
     * Disabled wins over error: with both isDisabled and isError true the result is BLACK_38, and
     * only an enabled error card gets DATA_SEVERE.
     */
    val color: ColorSheet
        get() {
            return when {
                isDisabled -> ColorSheet.BLACK_38
                isError -> ColorSheet.DATA_SEVERE
                else -> ColorSheet.PRIMARY_DEFAULT
            }
        }

    /**
     * isDisabled, isChecked and subtitle are not in the parcel, so a recreated item has their
     * defaults; image is assigned only when a non-null ImageIcons is read.
     */
    constructor(parcel: Parcel) : this() {
        this.id = parcel.readString().toString()
        this.title = parcel.readString().toString()
        parcel.readParcelable<ImageIcons>(ImageIcons::class.java.classLoader)?.let { this.image = it }
        this.isActive = parcel.readByte() != 0.toByte()
        this.isError = parcel.readBoolean()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.title)
        parcel.writeParcelable(this.image, flags)
        parcel.writeByte((if (isActive) 1 else 0).toByte())
        parcel.writeBoolean(this.isError)
    }

    companion object CREATOR : Parcelable.Creator<CardItem> {
        override fun createFromParcel(parcel: Parcel): CardItem {

            return CardItem(parcel)
        }

        override fun newArray(size: Int): Array<CardItem?> {
            return arrayOfNulls(size)
        }
    }


}
