/*
 * Contract for a secondary card: its id, validForDays count and priority.
 */
package com.priveren.digh.ltshared.brand.indication.drug

interface ISecondaryCard {
    val id: String
    val validForDays: Int
    val priority: Int
}
