/*
 * Immutable pair of days left to refill and its percentage, both required.
 */
package com.priveren.digh.ltshared.model.refill

data class RefillSupplyUpdatedModel(val daysLeftToRefill:Int,val daysLeftToRefillPercentage:Float)
