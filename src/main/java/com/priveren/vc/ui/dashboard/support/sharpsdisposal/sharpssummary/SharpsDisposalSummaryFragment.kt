/*
 * Shows a sharps-disposal summary screen and links it to two view models: a summary model owned by
 * this fragment and a disposal model shared across the activity. When the view is created, the
 * layout is bound to the summary model and button and toolbar state is pushed into the shared
 * model. Observers then react to its events: a dismiss event dials the contact, a completion event
 * opens the address screen, and each new address is passed back into the summary model.
 */
package com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpssummary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.SharpsToolbar
import com.priveren.vc.common.extensions.dialPhone
import com.priveren.vc.common.extensions.getPhoneLabel
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM
import app.databinding.SharpsDisposalSummaryBinding

class SharpsDisposalSummaryFragment :
    SharpsDisposalSummaryFragmentBase<SharpsDisposalSummaryBinding>() {
    private val summaryViewModelDelegate = viewModels<SharpsDisposalSummaryVM>()
    private val disposalViewModelDelegate = activityViewModels<SharpsDisposalVM>()
    /**
     * Each read goes through the delegate, which creates the activity-scoped instance on first
     * access and returns that same instance afterwards.
     */
    private val disposalViewModel get() = disposalViewModelDelegate.value
    val summaryViewModel get() = summaryViewModelDelegate.value

    private fun observeViewModels() {
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and are
        // not added twice after the view is recreated.
        disposalViewModel.dismissEvent.observe(viewLifecycleOwner) {
            logScreenEvent(ScreenType.SUPPORT_SHARPS_ENROLLED, EventType.TAP_SHARPS_ENROLLED_CALL)
            requireContext().dialPhone(summaryViewModel.contactInfo)
        }
        summaryViewModel.addressHolder.observe(viewLifecycleOwner) {
            summaryViewModel.applyAddress(it)
        }
        summaryViewModel.completionEvent.observe(viewLifecycleOwner) {
            logScreenEvent(ScreenType.SUPPORT_SHARPS_ENROLLED, EventType.TAP_SHARPS_ENROLLED_CHANGE_ADDRESS)
            findNavController().navigate(R.id.nav_sharps_address)
        }
    }

    private fun initViewModel() {
        summaryViewModel.fetchCspAddress()

        // Initialize ActionButton and toolbar.
        disposalViewModel.apply {
            // postValue hands each value to the main thread, so observers see these updates after
            // the current main-thread task finishes.
            updateButtonEnabled.postValue(true)
            moduleId.postValue("support")
            // If the fragment is detached, context is null and null is posted.
            imageId.postValue(context?.getPhoneLabel())
            buttonText.postValue(summaryViewModel.supportUrl)
            toolbar.postValue(SharpsToolbar.TOOLBAR_SHARPS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setSharpsDisposalSummaryVM(summaryViewModel)
        binding?.apply {
            lifecycleOwner = this@SharpsDisposalSummaryFragment
        }
        initViewModel()
        observeViewModels()
    }

    /**
     * Logs the back tap and always allows navigating back.
     */
    override fun isNavigationBackAllowed(): Boolean {
        logScreenEvent(ScreenType.SUPPORT_SHARPS_ENROLLED, EventType.TAP_BACK)
        return true
    }

    override fun getLayoutResId(): Int = R.layout.fragment_sharps_disposal_summary
}
