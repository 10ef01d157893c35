/*
 * Primary card validation settings; PrimaryCardValidation() yields a DAY interval, frequency 0, a
 * DAY frequency period and a null list.
 */
package com.priveren.digh.ltshared.brand.indication.drug

import com.priveren.digh.ltshared.enum_.Interval

data class PrimaryCardValidation(
    val intervalPeriod: Interval = Interval.DAY,
    val frequency: Int = 0,
    val frequencyPeriod: Interval = Interval.DAY,
    val intervalList: List<Int>? = null
)
