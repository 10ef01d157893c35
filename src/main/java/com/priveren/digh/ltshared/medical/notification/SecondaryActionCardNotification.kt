/*
 * Contract pairing an integer limit with an ordered list of card keys.
 */
package com.priveren.digh.ltshared.medical.notification

interface SecondaryActionCardNotification {
    val limit: Int
    val secondaryCardNotifications: List<String>

}
