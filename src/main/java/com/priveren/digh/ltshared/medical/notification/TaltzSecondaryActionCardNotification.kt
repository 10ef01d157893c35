/*
 * Implements the card contract with limit 180, adding a dosing key before the three generic keys.
 */
package com.priveren.digh.ltshared.medical.notification

class TaltzSecondaryActionCardNotification : SecondaryActionCardNotification{
    override val limit = 180
    override val secondaryCardNotifications = listOf(
        "dosingReminders",
        "viewSupportResources",
        "viewFAQs",
        "shareApp"
    )
}
