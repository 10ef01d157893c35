package com.priveren.ddcs.lillycloud.models.v2.savingscard

/**
 * Enum class representing the actions that can be performed on savings cards.
 */
enum class SavingsCardAction(val label: String) {
    /**
     * Each label equals its constant's name, so name() and label agree.
     */
    create("create"),
    search("search")
}
