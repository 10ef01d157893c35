/*
 * Carries computed refill results: remaining days, end date and reminder timing.
 */
package com.priveren.digh.ltshared.model.refill

/**
 * Three fields have no default; the percentage may stay null.
 */
data class RefillOutputModel(var refillDuration: Long = 0,
                             var daysLeftToRefill: Long = 0,
                             var refillEndDate: Long,
                             var daysLeftToRefillPercentage: Float?=null,
                             val isReminderAdded: Boolean,
                             var reminderDateTime: Long)
