/*
 * Drives the onboarding success screen by binding this screen's SuccessVM and the activity-wide
 * OnboardingActivityVM, then reacting to their LiveData. The title becomes rich body text whose
 * tag links log a contact tap and open through the activity. Any stage emission saves completion
 * once connected. The completion result then schedules an inactivity notification and advances the
 * activity's stage, so the stage moves on only after the save.
 */
package com.priveren.vc.ui.onboarding.success

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.extensions.applySuperscript
import com.priveren.vc.common.extensions.capitalizeFirstChar
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM
import app.databinding.SuccessBaseBinding
import app.navigation.handleTagLink

class SuccessFragment : HiltBindingSuccessBase<SuccessBaseBinding>() {

    private val activityVmLazy: OnboardingActivityVM by activityViewModels()
    private val viewModelLazy: SuccessVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are set on the binding before the observers and header state are set
        // up, so layout expressions can read them from the start.
        binding?.setSuccessVM(viewModelLazy)
        binding?.setOnboardingActivityVM(activityVmLazy)
        initObservers()
        initView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_success_onboarding
    }

    override fun isNavigationBackAllowed(): Boolean {
        return true
    }

    override fun isBackConsumed(): Boolean {
        return true
    }

    private fun initObservers() {
        // LiveData hands its latest value to an observer when it is attached, so a title loaded
        // before observing still reaches the view.
        viewModelLazy.loadTitle()
        viewModelLazy.title.observe(viewLifecycleOwner) { text ->
            binding?.run {
                bodyView?.setRichText(
                    text,
                    baseUtilityProvider,
                    { tagKey, displayText ->
                        logScreenEvent(ScreenType.SUCCESS, EventType.TAP_CONTACT_US)
                        requireActivity().handleTagLink(
                            tagKey,
                            displayText,
                            baseUtilityProvider
                        )
                    }
                )
            }
            // Runs after setRichText on each title update, so the superscript is applied to the
            // text just set.
            binding?.run { bodyView?.applySuperscript("\u2122") }
        }
        activityVmLazy.stageLiveData.observe(viewLifecycleOwner) {
            // The stage value itself is ignored, and any emission leads to a save once a
            // connection is available.
            runWhenConnected {
                viewModelLazy.saveOnboardingCompletion()
            }
        }
        viewModelLazy.analyticsValue.observe(viewLifecycleOwner) {
            // An empty value logs nothing. For example, "abc" becomes "Abc", is formatted into the
            // event template, and is logged with the screen value and an underscore in front.
            if (it.isNotEmpty()) {
                val analyticValue =
                    String.format(EventType.TAP_FINISH_REGISTRATION_SUCCESS.value, it.capitalizeFirstChar())
                logConstructedEvent("${ScreenType.SUCCESS.value}_${analyticValue}")
            }
        }
        viewModelLazy.completionState.observe(viewLifecycleOwner) {
            scheduleNotificationForEvent(EventLogged.SYMPTOMS_INACTIVITY)
            activityVmLazy.proceedToNextStage()
        }
    }

    private fun initView() {
        activityVmLazy.toolbarHidden.value = false
        // Mirrors isNavigationBackAllowed, which is true here.
        activityVmLazy.screenBackButton.value = isNavigationBackAllowed()
        activityVmLazy.stageTitle.value = viewModelLazy.headline
        activityVmLazy.segmentedProgressVisible.value = false
    }
}
