/*
 * Runs an onboarding address form. Subclasses get a BaseAddressVM bound into the layout, and
 * onViewCreated wires the binding, the view-model observers and a zip-code text watcher, in that
 * order. When the view model publishes state or country suggestions, a selection bottom sheet
 * opens with the matching hint as its title. The sheet then reports its dismissal back to the same
 * view model, tagged by sheet type. Subclasses either copy an Address into the text fields and the
 * view model, or call getCSPAddressFromLC3 when no address is present.
 */
package com.priveren.vc.ui.onboarding.address.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.OnboardingAddressBinding
import app.itemselection.ItemSelectionBottomSheet
import app.picker.BottomSheetItem
import address.Address
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseBindingFragment
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM
import com.priveren.vc.nonsamd.ui.onboarding.address.bottomsheettype.BottomSheetType
import com.priveren.vc.nonsamd.utils.AddressFormatter
import textwatcher.AddressTextWatcher
import javax.inject.Inject

abstract class BaseAddressFragment : BaseBindingFragment<OnboardingAddressBinding>() {
    override fun isBackConsumed() = true

    @Inject
    lateinit var utility: AddressFormatter
    override fun getLayoutResId(): Int = R.layout.fragment_address

    /**
     * The viewModels() delegate scopes this view model to the fragment, so the bottom sheets
     * created below talk to the same instance through their dismiss listener.
     */
    protected val viewModel: BaseAddressVM by viewModels()
    protected open fun observeBaseViewModel() {
        viewModel.stateOptions.observe(viewLifecycleOwner) { stateSuggestions: List<BottomSheetItem> ->
            showBottomSheet(viewModel.stateHint, stateSuggestions, BottomSheetType.STATE.value)
            // Each emission of stateOptions opens a new sheet, and the view model is told
            // afterwards that the sheet is showing.
            viewModel.stateSheetVisible.value = true
        }
        viewModel.addressSuggestions.observe(viewLifecycleOwner, {
            showBottomSheet(viewModel.countryHint, it, BottomSheetType.COUNTRY.value)
            viewModel.countrySheetVisible.value = true
        })
    }

    private fun showBottomSheet(listTitle: String, listOfBottomSheetItem: List<BottomSheetItem>, bottomSheetType: String) {
        val bottomSheet: ItemSelectionBottomSheet = ItemSelectionBottomSheet.factory.create(listOfBottomSheetItem.toMutableList() as ArrayList<BottomSheetItem>, listTitle)
        bottomSheet.setDismissListener(viewModel, bottomSheetType)
        bottomSheet.show(childFragmentManager, "BottomActionDialogFragment")
    }

    protected fun setTitleText(title: String) {
        binding?.addressSubtitle?.setText(title)
    }

    protected fun setBodyText(body: String) {
        binding?.addressTitle?.setText(body)
    }

    protected fun updateNetworkStatus(address: Address?) {
        // This Elvis expression has no result: the call runs only when address is null. A missing
        // activity counts as offline, because == true turns null into false.
        address ?: viewModel.getCSPAddressFromLC3(activity?.hasInternetConnection() == true)
    }

    protected fun clearInputFocus() {
        binding?.countrySpinnerLayout?.clearFocus()
        binding?.stateSpinnerLayout?.clearFocus()
        binding?.zipLayout?.clearFocus()
    }

    /**
     * A null address does nothing. Null fields go straight to setText, while setAddressFields
     * below puts in empty strings and calls populateStateAndCountry instead of
     * populateAddressFields.
     */
    protected fun fillAddressFields(address: Address?) {
        address?.let {
            binding?.cityLayout?.etData?.setText(it.streetAddress)
            binding?.addressLine2Layout?.etData?.setText(it.apartmentAddress)
            binding?.addressLine1Layout?.etData?.setText(it.cityAddress)
            binding?.zipLayout?.etData?.setText(it.zipCode)
            viewModel.populateAddressFields(it)
        }
    }

    protected fun setAddressFields(address: Address?) {
        address?.let {
            binding?.cityLayout?.etData?.setText(it.streetAddress ?: "")
            binding?.addressLine2Layout?.etData?.setText(it.apartmentAddress ?: "")
            binding?.addressLine1Layout?.etData?.setText(it.cityAddress ?: "")
            binding?.zipLayout?.etData?.setText(it.zipCode ?: "")
            viewModel.populateStateAndCountry(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setAddressViewModel(viewModel)
        binding?.lifecycleOwner = viewLifecycleOwner
        observeBaseViewModel()
        addAddressTextWatcher()
    }

    private fun addAddressTextWatcher() {
        val zipEtData = binding?.zipLayout?.etData
        zipEtData?.apply {
            // The watcher gets the zip EditText and the injected formatter, so utility must be
            // injected before onViewCreated runs, or the lateinit access throws.
            addTextChangedListener(AddressTextWatcher(this, utility))
        }
    }
}
