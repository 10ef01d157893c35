/*
 * Groups a logged refill and its date, the previous refill and its date, and the reminder
 * settings.
 */
package com.priveren.digh.ltshared.model.refill

data class RefillInputModel(
    var loggedRefillDetails: RefillDetails, var loggedRefillDate: Long,
    var isReminderAdded: Boolean = true,
    var remindMeBeforeDays: Int,
    var reminderTime: Long? = null, var lastRefillDetails: RefillDetails,
    var lastLoggedRefillDate: Long
)
