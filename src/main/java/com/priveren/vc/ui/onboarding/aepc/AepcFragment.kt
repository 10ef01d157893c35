/*
 * Shows an onboarding acknowledgement screen. On view creation it binds its own view model, marks
 * the onboarding stage complete with continue enabled, then loads content and observes it. Title
 * text is placed in bodyText, while body text is styled into titleText with a clickable link that
 * logs a tap and dials a support number. Any stage emission from the activity-scoped view model
 * advances onboarding.
 */
package com.priveren.vc.ui.onboarding.aepc

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.dialPhone
import com.priveren.vc.common.extensions.extractStrongText
import com.priveren.vc.common.extensions.setClickableLinkText
import com.priveren.vc.common.extensions.applyTypeface
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AepcBinding

@AndroidEntryPoint
class AepcFragment : HiltAepcFragment<AepcBinding>() {

    private val aepcVm by viewModels<AepcVM>()
    override fun getLayoutResId() = R.layout.fragment_aepc
    override fun isBackConsumed() = true

    private val onboardingVm by activityViewModels<OnboardingActivityVM>()

    private fun setInitialState() {
        onboardingVm.stageCompleted.value = true
        onboardingVm.backAllowed.value = !isNavigationBackAllowed()
        onboardingVm.buttonText.value = aepcVm.getUnderstandButtonText()
        onboardingVm.continueEnabled.value = true
    }

    fun initObservers() {
        // Loading starts before observers attach; LiveData hands a newly attached observer its
        // latest value, so content loaded first is still delivered.
        aepcVm.loadAepcInfo()
        aepcVm.getTitleLiveData().observe(viewLifecycleOwner) {
            binding?.bodyText?.text = it
        }
        aepcVm.getBodyLiveData().observe(viewLifecycleOwner) {
            // An empty body leaves titleText untouched.
            if (!it.contentEquals("")) {
                // If loadTypeface returns null, this bold styling step is skipped silently.
                baseUtilityProvider.loadTypeface(requireContext(), Weight.BOLD, Typography.BODY)?.let { boldTypeface ->
                    binding?.titleText?.applyTypeface(boldTypeface, it)
                }
                // The strong-marked portion becomes the link text passed to setClickableLinkText.
                val boldTitleText = it.extractStrongText().toString()

                baseUtilityProvider.loadTypeface(requireContext(), Weight.BOLD, Typography.HEADLINE)?.let { headerTypeface ->
                    binding?.titleText?.setClickableLinkText(
                        it,
                        boldTitleText,
                        ::onContactSupportClick,
                        aepcVm.getPrimaryColor(),
                        aepcVm.getBlackColor(),
                        headerTypeface,
                    )
                }
            }
        }
        // Observed with viewLifecycleOwner so the observer is removed when the fragment's view
        // is destroyed.
        onboardingVm.stageLiveData.observe(viewLifecycleOwner) {
            // The emitted value is ignored; each emission, including a current value delivered on
            // attach, advances onboarding.
            onboardingVm.proceedToNextStage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setVm(aepcVm)
        setInitialState()
        initObservers()
    }

    private fun onContactSupportClick(view: View) {
        // The event is logged even when activity is null and no dial happens.
        logScreenEvent(ScreenType.AEPC_ACKNOWLEDGEMENT, EventType.TAP_CONTACT_SUPPORT)
        activity?.dialPhone(aepcVm.getPhoneNumber())
    }
}
