/*
 * Uses the same three keys as other implementations but a lower limit of 30.
 */
package com.priveren.digh.ltshared.medical.notification

class OlumiantSecondaryActionCardNotification : SecondaryActionCardNotification{
    override val limit = 30
    override val secondaryCardNotifications = listOf(
        "viewSupportResources",
        "viewFAQs",
        "shareApp"
    )
}
