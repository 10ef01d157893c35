/*
 * Implements the card contract with a limit of 180 and three generic card keys.
 */
package com.priveren.digh.ltshared.medical.notification

class EbglyssSecondaryActionCardNotification : SecondaryActionCardNotification{
    override val limit = 180
    override val secondaryCardNotifications = listOf(
        "viewSupportResources",
        "viewFAQs",
        "shareApp"
    )
}
