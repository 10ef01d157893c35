/*
 * Builds the text of a photo tips screen from AppConfigRepository, reading each string by key,
 * plus fixed icon filenames. Callers write PhotoTips(config), and the companion invoke fills in
 * the title, the four tip items that share one icon, and the privacy title and description.
 * getItems then returns the four tips in a fixed display order.
 */
package com.priveren.digh.ltshared.ui.phone

import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.constant.ImageName
import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository

data class PhotoTips(
    val title: String,
    val useAdequateLightItem: Item,
    val stayFocussedItem: Item,
    val useAScaleItem: Item,
    val getAssistanceItem: Item,
    val photoPrivacyTitle: String,
    val photoPrivacyDescription: String
) {

    data class Item(
        val title: String,
        val desc: String,
        val iconFilename: String
    )

    /**
     * The on-screen order is fixed here: light, focus, scale, then assistance. A new tip field
     * appears only if it is also added to this list.
     */
    fun getItems(): List<Item> = listOf(
        useAdequateLightItem,
        stayFocussedItem,
        useAScaleItem,
        getAssistanceItem,
    )

    object Images {
        val closeIcon = ImageName.CLOSE.filename
        val photoTipsCameraIcon = ImageName.PHOTO_TIPS_CAMERA_ICON.filename
        val below_arrow_icon = ImageName.BELOW_ARROW_ICON.filename
        /**
         * Unlike the other images, this filename depends on the brand passed in, so it is a
         * function and not a stored value.
         */
        fun pebbles(brand: Brand) = ImageName.PEBBLES.filename(brand)
    }

    companion object {
        /**
         * Each string is read with its own literal key, so a renamed configuration key must be
         * renamed here too.
         */
        operator fun invoke(config: AppConfigRepository): PhotoTips {
            val title = config.getText("photoTipsTitle")
            val itemIcon = ImageName.PHOTO_TIPS_ITEM_ICON.filename

            // This reads the same filename as itemIcon, so all four items show one icon.
            val useAdequateLightItem = Item(
                title = config.getText("photoTipsUseAdequateLightTitle"),
                desc = config.getText("photoTipsUseAdequateLightDescription"),
                iconFilename = ImageName.PHOTO_TIPS_ITEM_ICON.filename
            )

            val stayFocussedItem = Item(
                title = config.getText("photoTipsStayFocusedTitle"),
                desc = config.getText("photoTipsStayFocusedDescription"),
                iconFilename = itemIcon
            )

            val useAScaleItem = Item(
                title = config.getText("photoTipsUseScaleTitle"),
                desc = config.getText("photoTipsUseScaleDescription"),
                iconFilename = itemIcon
            )

            val getAssistanceItem = Item(
                title = config.getText("photoTipsGetAssistanceTitle"),
                desc = config.getText("photoTipsGetAssistanceDescription"),
                iconFilename = itemIcon
            )

            val photoPrivacyTitle = config.getText("photoTipsPhotoPrivacyTitle")
            val photoPrivacyDescription = config.getText("photoTipsPhotoPrivacyDescription")
            return PhotoTips(
                title = title,
                useAdequateLightItem = useAdequateLightItem,
                stayFocussedItem = stayFocussedItem,
                useAScaleItem = useAScaleItem,
                getAssistanceItem = getAssistanceItem,
                photoPrivacyTitle = photoPrivacyTitle,
                photoPrivacyDescription = photoPrivacyDescription
            )
        }
    }

}
