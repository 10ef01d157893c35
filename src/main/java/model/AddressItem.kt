/*
 * Wraps one suggestion for the list and its binding. id, text and displayText all return the same
 * addressText, so two suggestions with equal text count as the same item. isSelected is the only
 * mutable state and starts false.
 */
package model

import address.Address

/**
 * One suggested address on the address-verification screen: the suggestion, the address the user
 * entered, the suggestion as one line of text and the parts in which it differs from the entered
 * address (null while no entered address is known).
 */
class AddressItem(
    val address: Address,
    val currentAddress: Address?,
    val addressText: String,
    val diff: List<String>?
) {
    /** An item is told apart from the others by its address text. */
    val id: String
        get() = addressText

    /** True while this suggestion is the one the user picked. */
    var isSelected: Boolean = false

    /** The suggestion's line and the parts that differ, as the suggestion row's binding (ItemInfoBinding) reads them. */
    val text: String
        get() = addressText

    /**
     * The differing parts, passed straight through from diff; null rather than empty while no
     * entered address is known.
     */
    val highlights: List<String>?
        get() = diff

    /** The suggestion's line as the profile's verification screen shows it. */
    val displayText: String
        get() = addressText
}
