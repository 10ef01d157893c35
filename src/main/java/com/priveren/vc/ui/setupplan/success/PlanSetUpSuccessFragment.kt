/*
 * Shows the success screen after plan setup or medication reminder setup. Whether the
 * "setupMedicationReminder" argument is present decides both the texts shown and the analytics
 * event logged. onViewCreated binds the screen view model first, then initViews fills the texts,
 * then bindContinueButton sets where the continue button leads. The plan and reminder view models
 * are scoped to the activity, so the flags reset here are shared with other fragments in that
 * activity. The continue button either opens the dashboard or finishes the activity with
 * RESULT_OK.
 */
package com.priveren.vc.ui.setupplan.success

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import ui.binding.PlanSetUpSuccessBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM
import com.priveren.vc.ui.dashboard.DashboardActivity

class PlanSetUpSuccessFragment : BasePlanSetUpSuccessFragment<PlanSetUpSuccessBinding>() {
    private val planSuccessVm: PlanSetUpSuccessVM by viewModels()

    private val setUpPlanVm: SetUpPlanVM by activityViewModels()

    private val setupReminderVm: SetupMedicationReminderVM by activityViewModels()

    /**
     * Finishes the host activity every time this is queried, besides allowing back navigation.
     */
    override fun isNavigationBackAllowed(): Boolean =
        true.also {
            requireActivity().finish()
        }

    override fun isBackConsumed(): Boolean =
        true

    override fun getLayoutResId(): Int =
        R.layout.fragment_plan_set_up_success

    /**
     * Only the key's presence counts and its value is never read; a null arguments bundle counts
     * as absent.
     */
    private fun hasReminderArgument() = arguments?.containsKey("setupMedicationReminder") == true

    fun bindContinueButton() {
        binding?.primaryButton?.setOnClickListener {
            // A missing extra defaults to true, so an activity started without it takes the
            // finish-with-result branch.
            val invokedFromDashboard = requireActivity().intent.getBooleanExtra("isCalledFromPlan", true)
            if (hasReminderArgument()) {
                logScreenEvent(ScreenType.SETTINGS_MED_REMINDER_FINISH, EventType.TAP_OK)
            } else {
                logScreenEvent(ScreenType.PLAN_SET_UP_FINISHED, EventType.TAP_VIEW_PLAN)
            }
            if (!invokedFromDashboard) {
                // Opens the dashboard on its plan screen, reusing an existing dashboard instance
                val hostActivity = requireActivity()
                val args = bundleOf("screenId" to "plan")
                // CLEAR_TOP together with SINGLE_TOP brings an existing DashboardActivity to the
                // front and drops the activities above it, rather than stacking a new one.
                val extras = requireActivity().buildActivityNavigatorExtras(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                val navOptions = hostActivity.buildNavOptions()
                val navigator = ActivityNavigator(hostActivity)
                navigator.navigate(
                    navigator.createDestination().setIntent(Intent(hostActivity, DashboardActivity::class.java)),
                    args,
                    navOptions,
                    extras
                )
            } else {
                // If the fragment is no longer attached, activity is null and the tap does
                // nothing.
                activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    fun initViews() {
        planSuccessVm.getPlanSetupSuccessBodyText(setUpPlanVm.setupFinished)
        setUpPlanVm.apply {
            // postValue applies these resets later on the main thread, not at once.
            firstTimeLiveData.postValue(false)
            medicationAvailableLiveData.postValue(false)
        }

        if (hasReminderArgument()) {
            setupReminderVm.apply {
                loading5.postValue(false)
            }
            planSuccessVm.postTexts(
                setupReminderVm.title,
                setupReminderVm.body,
                setupReminderVm.buttonText
            )
        } else {
            // Tying the observer to viewLifecycleOwner ends it with the view, so recreating the
            // view leaves no duplicate observers. Each new body is posted together with the title
            // and the view-plan button text.
            planSuccessVm.bodyTextLiveData.observe(viewLifecycleOwner) { body: String ->
                planSuccessVm.apply { postTexts(title, body, viewPlanButtonText) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the lifecycle owner lets LiveData in the layout update the views. The
        // executePendingBindings call at the end applies the bindings at once instead of on the
        // next frame.
        binding?.setViewModel(planSuccessVm)
        binding?.lifecycleOwner = this
        initViews()
        bindContinueButton()
        binding?.executePendingBindings()
    }
}
