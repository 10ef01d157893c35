/*
 * Shows the screen for a plan that could not be set up. On view creation it binds the layout to
 * its own view model, sets two flags on the activity-scoped setup view model, then wires the card
 * and two buttons. Each tap logs an event under this screen type before acting: opening a link,
 * advancing the setup flow, or finishing the activity.
 */
package com.priveren.vc.ui.setupplan.failure

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ui.binding.PlanSetUpFailureBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.openUrl
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlanSetUpFailureFragment : HiltPlanSetUpFailureFragment<PlanSetUpFailureBinding>() {
    private val viewModel: PlanSetUpFailureVM by viewModels()
    /**
     * Activity-scoped, so the flags and steps written here outlive this fragment.
     */
    private val setUpPlanViewModel: SetUpPlanVM by activityViewModels()
    override fun isBackConsumed() = true
    override fun getLayoutResId(): Int = R.layout.fragment_plan_set_up_failure
    override val screenType = ScreenType.PLAN_UNABLE_TO_SET_UP

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setFailureModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding?.lifecycleOwner = this
        initViews()
        bindButtons()
    }

    fun initViews() {
        with(setUpPlanViewModel) {
            // Set again on every view creation, including after recreation.
            firstTimeLiveData.value = true
            medicationAvailableLiveData.value = false
        }
        binding?.cardView?.setOnClickListener { onResourceClicked() }
    }

    fun bindButtons() {
        binding?.primaryButton?.setOnClickListener { onSetUpClicked() }
        binding?.secondaryButton?.setOnClickListener { onLaterClicked() }
    }

    private fun onResourceClicked() {
        logScreenEvent(ScreenType.PLAN_UNABLE_TO_SET_UP, EventType.TAP_RESOURCE)
        runWhenConnected {
            // Read once at tap time; if no URL is set yet, or the fragment has no context, nothing
            // opens.
            val link = viewModel.urlLiveData.value
            link?.let { context?.openUrl(it) }
        }
    }

    private fun onSetUpClicked() {
        logScreenEvent(ScreenType.PLAN_UNABLE_TO_SET_UP, EventType.TAP_ENTER)
        setUpPlanViewModel.gotoNextStepWithAction(SetupStage.UNABLE_TO_SET_PLAN, isPositive = true)
    }

    private fun onLaterClicked() {
        logScreenEvent(ScreenType.PLAN_UNABLE_TO_SET_UP, EventType.TAP_LATER)
        // Closes the whole host activity, not only this fragment.
        activity?.finish()
    }
}
