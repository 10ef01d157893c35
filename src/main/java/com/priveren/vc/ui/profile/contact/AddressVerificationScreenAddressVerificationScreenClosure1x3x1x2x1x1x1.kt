/*
 * Click handler for one suggested address row: it marks the captured item selected, writes it back
 * into the view model's suggestedAddressList at its index, then reports the item and index to the
 * listener.
 */
package com.priveren.vc.ui.profile.contact

import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM
import app.address.AddressSuggestionAdapter
import model.AddressItem

internal class AddressVerificationScreenAddressVerificationScreenClosure1x3x1x2x1x1x1(
    private val item: AddressItem,
    private val addressVerificationVM: AddressVerificationVM,
    private val index: Int,
    private val listener: AddressSuggestionAdapter.AddressListener
) : () -> Unit {
    override fun invoke() {
        item.isSelected = true
        addressVerificationVM.suggestedAddressList.set(index, item)
        listener.onAddressSelected(item, index)
    }
}
