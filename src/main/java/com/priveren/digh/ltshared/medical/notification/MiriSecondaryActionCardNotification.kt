/*
 * Implements the card contract with limit 180 and seven ordered keys, the longest list among these
 * implementations.
 */
package com.priveren.digh.ltshared.medical.notification

class MiriSecondaryActionCardNotification : SecondaryActionCardNotification{
    override val limit = 180
    override val secondaryCardNotifications = listOf(
        "baselineSymptomsFirstNotification",
        "baselineSymptomsSecondNotification",
        "dosingReminders",
        "infusionReminders",
        "viewSupportResources",
        "viewFAQs",
        "shareApp"
    )
}
