/*
 * Holds a refill duration and a last-refill value, each with its own RefillDurationType unit.
 */
package com.priveren.digh.ltshared.model.refill

import com.priveren.digh.ltshared.medical.RefillDataProvider.RefillDurationType

/**
 * Defaults give zero in DAY units.
 */
data class RefillDetails(var refillDuration: Long = 0,
                         var refillDurationUnit: RefillDurationType = RefillDurationType.DAY,
                         var lastRefill: Long = 0,
                         var lastRefillUnit: RefillDurationType = RefillDurationType.DAY)
