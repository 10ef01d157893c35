/*
 * Describes an image asset by title, URL, update text and download status, and provides a
 * Parcelable creator for rebuilding instances.
 */
package com.priveren.vc.common.db.entity

import android.os.Parcel
import android.os.Parcelable

open class ImageAsset() : Parcelable {
    /**
     * Reading title before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var title: String

    var url: String? = null

    var updatedAt: String? = null

    var downloadStatus: Int = 0

    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where the Parcelable runtime looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImageAsset> =
            object : Parcelable.Creator<ImageAsset> {
                override fun createFromParcel(source: Parcel): ImageAsset =
                    ImageAsset(source)

                override fun newArray(size: Int): Array<ImageAsset?> = arrayOfNulls(size)
            }
    }
}
