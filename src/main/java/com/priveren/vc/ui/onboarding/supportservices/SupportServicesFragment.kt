/*
 * Runs the onboarding support-services screen: an activity-scoped onboarding view model holds the
 * shared state, while a fragment-scoped support view model supplies the service list, the tapped
 * id and the subtitle text. Taps flow from the support view model into the adapter, and the
 * adapter's selection set is copied into the onboarding state. A stage change moves onboarding
 * forward only when the loaded list contains the savings program. Tagged links in the subtitle and
 * toolbar title go through handleTagLink.
 */
package com.priveren.vc.ui.onboarding.supportservices

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.nonsamd.enums.SupportServices
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesAdapter
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM
import com.priveren.vc.ui.onboarding.moreInformation.MoreInformationActivity
import app.databinding.SupportServicesBinding2
import kotlin.LazyThreadSafetyMode
import app.navigation.handleTagLink

class SupportServicesFragment :
    SupportServicesFragmentBase<SupportServicesBinding2>() {

    /**
     * Scoped to the host activity, so the onboarding state it holds is shared beyond this
     * fragment, unlike supportViewModel.
     */
    private val onboardingViewModel: OnboardingActivityVM by activityViewModels()
    private val supportViewModel: SupportServicesVM by viewModels()
    override val screenType: ScreenType? = ScreenType.SUPPORT_SERVICES
    override fun isBackConsumed() = true
    override fun getLayoutResId() = R.layout.fragment_support_services

    /**
     * No locking is needed because the adapter is only touched from lifecycle callbacks and
     * LiveData observers.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        SupportServicesAdapter(supportViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setOnboardingViewModel(onboardingViewModel)
        binding?.setSupportServicesViewModel(supportViewModel)
        // The adapter is attached before the observers are registered, and loadServices runs last,
        // so list results always have an attached adapter to land in.
        setupRecyclerView()
        observeViewModels()
        toggleConsent()
        loadServices()
    }

    private fun loadServices() {
        supportViewModel.loadServices()
    }

    private fun observeViewModels() {
        // The destination is requested before observing; its text is rendered bold as a title,
        // with tag taps routed to showTermsAndConditions.
        supportViewModel.loadContinueDestination()
        supportViewModel.continueDestination.observe(viewLifecycleOwner) { text ->
            binding?.subtitleText?.setRichText(
                text,
                baseUtilityProvider,
                ::showTermsAndConditions,
                Weight.BOLD, Typography.TITLE1,
                ColorSheet.BLACK
            )
        }
        onboardingViewModel.stageLiveData.observe(viewLifecycleOwner) {
            // Looks up the savings program by id. If the list hasn't loaded or lacks that entry,
            // the stage change is ignored.
            val savingsService = supportViewModel.serviceList.value?.firstOrNull { it.id == SupportServices.SAVINGS_PROGRAM.value }
            if(savingsService != null) {
                // The enrolment id is cleared only when the savings program is unselected. The
                // selection flag is then passed on.
                if (!savingsService.isSelected) onboardingViewModel.onboardingState.value?.govtEnrolmentId = null
                onboardingViewModel.proceedToNextStage(savingsService.isSelected)
            }
        }
        supportViewModel.serviceList.observe(viewLifecycleOwner) { list ->
            adapter.services = list
            // A full refresh follows each new list, and the ids already stored in the onboarding
            // state are re-applied so a reloaded list keeps earlier picks.
            adapter.notifyDataSetChanged()
            onboardingViewModel.onboardingState.value?.supportServices?.let {
                adapter.updateSelection(null, it) }
        }
        supportViewModel.selectedServiceId.observe(viewLifecycleOwner) { selectedId ->
            logScreenEvent(screenType, eventTypeFor(selectedId))
            adapter.updateSelection(selectedId)
            // Store the selected services in the onboarding state
            val state = onboardingViewModel.onboardingState.value
            // Read after updateSelection, so the stored set includes this tap.
            state?.supportServices = adapter.selectedIds
            // trigger the LiveData observers
            onboardingViewModel.onboardingState.value = state
        }
    }

    /**
     * Any unmatched id, including null, logs TAP_SAVINGS_PROGRAM. For example, the SHARPS_DISPOSAL
     * value logs TAP_SHARPS_DISPOSAL_SERVICE.
     */
    private fun eventTypeFor(selectedId: String?): EventType = when (selectedId) {
        SupportServices.SAVINGS_PROGRAM.value -> EventType.TAP_SAVINGS_PROGRAM
        SupportServices.SHARPS_DISPOSAL.value -> EventType.TAP_SHARPS_DISPOSAL_SERVICE
        SupportServices.INJECTION_SUPPORT.value -> EventType.TAP_INJECTION_SUPPORT
        else -> EventType.TAP_SAVINGS_PROGRAM
    }

    private fun showTermsAndConditions(tagKey: String, displayText: String) {
        // The block passed to handleTagLink starts MoreInformationActivity only while connected,
        // using navigation options that include a pop-up.
        requireActivity().handleTagLink(tagKey, displayText, baseUtilityProvider) {
            runWhenConnected {
                val activity = requireActivity()
                val navOptions = buildNavOptionsWithPopUp()
                val navigator = ActivityNavigator(activity)
                navigator.navigate(
                    navigator.createDestination().setIntent(Intent(activity, MoreInformationActivity::class.java)),
                    null,
                    navOptions,
                    null
                )
            }
        }
    }

    private fun bindTermsText() {
        // Does nothing if there is no subtitle text or no toolbar title view. Each tag tap logs
        // the terms event and then calls handleTagLink without a follow-up block.
        val text = supportViewModel.getSubtitleWithAsterisk() ?: return
        val view = binding?.toolbar?.titleView ?: return
        view.setRichText(
            text,
            baseUtilityProvider,
            { key, value ->
                logScreenEvent(ScreenType.SUPPORT_SERVICES, EventType.TAP_SAVINGS_TERMS_AND_CONDITIONS)
                requireActivity().handleTagLink(
                    key,
                    value,
                    baseUtilityProvider
                )
            }
        )
    }

    private fun toggleConsent() {
        // Passes the inverse of isNavigationBackAllowed plus true. The toolbar text is bound only
        // after this state is applied.
        onboardingViewModel.applyState(!isNavigationBackAllowed(), true)
        bindTermsText()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.adapter = adapter
    }

    override fun onDestroyView() {
        // The lazy adapter lives as long as the fragment, so it is detached before the view is
        // torn down.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }
}
