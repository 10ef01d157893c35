/*
 * Shows the age and residency options in a list and lets the onboarding activity's shared continue
 * button act on the user's choice. The two sides talk through the activity-scoped view model: this
 * fragment writes continueEnabled from the options' selected flags, and treats each stageLiveData
 * emission as a continue tap. On continue, a disagree selection opens an exit dialog whose button
 * opens the gateway activity and finishes the current one; any other selection advances
 * onboarding. onViewCreated binds the layout, attaches the adapter, resets state and then starts
 * observing, in that order.
 */
package com.priveren.vc.ui.onboarding.ageAttestation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import ui.ageattestation.AgeAttestationAdapter
import ui.ageattestation.AgeOption
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AgeResidencyBinding

/**
 * Age and residency attestation.
 */
@AndroidEntryPoint
public class AgeAttestationFragment :
    HiltAgeAttestationFragment<AgeResidencyBinding>(),
    AgeAttestationAdapter.OnItemSelectedListener {

    private val ageAttestationViewModel: AgeAttestationVM by viewModels()

    // Shared with the onboarding activity, which owns the continue button.
    private val onboardingViewModel: OnboardingActivityVM by activityViewModels()

    /**
     * Built on first use without locking and kept for the fragment's lifetime, so the same adapter
     * is reattached each time the view is recreated.
     */
    private val adapter: AgeAttestationAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AgeAttestationAdapter(this)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_age_residency_attestation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // attach our data-models to their respective xml variables
        binding?.apply {
            setViewModel(ageAttestationViewModel)
            lifecycleOwner = this@AgeAttestationFragment
        }

        // Posts 0 as the onboarding progress value every time this view is created.
        onboardingViewModel.progressPercent.postValue(0)

        attachAdapter()
        // Runs before observeData, so continue is first set from whatever options value already
        // exists.
        resetState()
        observeData()
    }

    override fun onDestroyView() {
        // Release the adapter before the view goes away.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    private fun attachAdapter() {
        binding?.recyclerView?.adapter = adapter
    }

    private fun resetState() {
        // If no options list has loaded yet, the value is null and continue is set to false.
        updateContinueEnabled()

        // Enable both option buttons
        ageAttestationViewModel.apply {
            getAgreeEnabledLiveData().postValue(true)
            getDisagreeEnabledLiveData().postValue(true)
        }

        // On return trips to this page, we want the cells to show correctly without animation.
        binding?.recyclerView?.itemAnimator?.changeDuration = 0
    }

    private fun observeData() {
        // Each new list replaces the adapter's items and redraws every row, then continue is
        // recomputed from that list.
        ageAttestationViewModel.getOptionsLiveData().observe(viewLifecycleOwner, { list ->
            adapter.updateItems(list)
            adapter.notifyDataSetChanged()
            updateContinueEnabled()
        })

        // Handle the shared continue button for this page.
        onboardingViewModel.stageLiveData.observe(
            viewLifecycleOwner,
            {
                logScreenEvent(ScreenType.AGE_ATTESTATION_RESIDENCY, EventType.TAP_CONTINUE)
                // This is the first selected option's id, or null when the adapter has no items or
                // none is selected.
                val selectedId = adapter.items?.firstOrNull { it.isSelected }?.id

                // Disagreeing shows the exit dialog; otherwise onboarding moves on.
                if (selectedId == ageAttestationViewModel.getDisagreeValue()) {
                    showEventDialog(ageAttestationViewModel.getExitDialogData(), requestCode = EXIT_GATEWAY)
                } else {
                    onboardingViewModel.proceedToNextStage()
                }
            }
        )
    }

    // Enable continue when any option is selected.
    private fun updateContinueEnabled() {
        // setValue updates synchronously, so it must run on the main thread. For example, a list
        // with one selected option gives true, and a list with none selected gives false.
        onboardingViewModel.continueEnabled.setValue(
            ageAttestationViewModel.getOptionsLiveData().value
                ?.filter { it.isSelected }
                ?.isNotEmpty()
                ?: false
        )
    }

    /**
     * Back is always reported as consumed.
     */
    override fun isBackConsumed(): Boolean = true

    // Override alters the dialog callback from BaseFragment to send the user back to the Gateway Activity.
    override fun onButtonClicked(requestCode: Int?) {
        // Only the exit dialog's request code leads to the gateway; every other code goes to the
        // base handling.
        if (requestCode == EXIT_GATEWAY) {
            activity?.also { activity ->
                val navOptions = activity.buildNavOptions()

                val navigator = ActivityNavigator(activity)
                navigator.navigate(
                    navigator.createDestination().setIntent(Intent(activity, AppGatewayActivity::class.java)),
                    null,
                    navOptions,
                    null
                )
                // The current activity is finished right after the gateway activity is launched.
                activity.finish()
            }
        } else {
            super.onButtonClicked(requestCode)
        }
    }

    companion object {
        /**
         * Passed to showEventDialog and matched in onButtonClicked, which ties the exit dialog to
         * the gateway navigation.
         */
        private const val EXIT_GATEWAY = 1007
    }

    override fun onItemSelected(selectedId: AgeOption?) {
        // Any selection whose id isn't the agree value, including a null selection, is logged as
        // TAP_NO.
        if (selectedId?.id == ageAttestationViewModel.getAgreeValue()) {
            logScreenEvent(ScreenType.AGE_ATTESTATION_RESIDENCY, EventType.TAP_YES)
        } else {
            logScreenEvent(ScreenType.AGE_ATTESTATION_RESIDENCY, EventType.TAP_NO)
        }
        // The adapter update comes after logging, and continue is recomputed only after the
        // adapter has changed.
        adapter.selectItem(selectedId)
        updateContinueEnabled()
    }
}
