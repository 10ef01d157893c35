/*
 * Base screen for choosing an address from suggestions: it binds the shared view model to the
 * layout, feeds each emitted suggestion list into the list adapter and handles a tapped row. A tap
 * runs from the adapter into onItemClick, which marks the row, hides the list, hands the address
 * to the view model and then calls the overridable onSuggestionSelected hook.
 */
package com.priveren.vc.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.AddressVerificationBinding
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM
import app.address.AddressSuggestionAdapter
import model.AddressItem
import kotlin.LazyThreadSafetyMode

abstract class BaseAddressVerificationFragment : BaseBindingFragment<AddressVerificationBinding>(),
        AddressSuggestionAdapter.AddressListener {

    val addressViewModel: AddressVerificationVM by viewModels()

    protected open fun observeSuggestions() {
        // The observer is tied to viewLifecycleOwner, so it goes away with the view and is added
        // again on the next onViewCreated.
        addressViewModel.addressesEvent.observe(viewLifecycleOwner, { addressSuggestionAdapter.setSuggestions(it) })
    }

    protected open fun navigateToSummary() {
        findNavController().navigate(R.id.nav_sharps_disposal_summary)
    }

    private fun attachAdapter() {
        binding?.addressList?.adapter = addressSuggestionAdapter
    }

    /**
     * Built on first use without locking and kept for the fragment's whole life, so the same
     * adapter is reattached after the view is recreated.
     */
    val addressSuggestionAdapter: AddressSuggestionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AddressSuggestionAdapter(this)
    }

    override fun getLayoutResId() = R.layout.fragment_address_verification

    override fun onDestroyView() {
        // This must run before super, which clears binding and would leave the list unreachable.
        binding?.addressList?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = addressViewModel
        observeSuggestions()
        attachAdapter()
    }

    override fun onItemClick(addressSuggestionItem: AddressItem, index: Int) {
        addressSuggestionAdapter.selectSuggestion(addressSuggestionItem)
        addressViewModel.suggestionsVisible.set(false)
        addressViewModel.onAddressSelected(addressSuggestionItem.address)
        onSuggestionSelected(addressSuggestionItem, index)
    }

    /** A suggestion was picked: it becomes the chosen address. Screens add what follows the choice. */
    open fun onSuggestionSelected(addressSuggestionItem: AddressItem, index: Int) {
        addressViewModel.selected.set(false)
        addressViewModel.onSuggestionSelected(addressSuggestionItem.address)
    }

    /** After the sharps shipping address: the request's summary. */
    protected fun navigateNext() = navigateToSummary()
}
