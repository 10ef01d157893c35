/*
 * Shows a screen bound to its own view model and, once the view exists, marks the activity-wide
 * setup state as first-time with no medication available. Its action button logs a tap, then
 * closes the hosting activity with RESULT_OK.
 */
package com.priveren.vc.ui.setupplan.medicationAvailable.unableToSetUp

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ui.binding.UnableToSetUpPlanBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnableToSetUpPlanFragment : HiltUnableToSetUpPlanFragment<UnableToSetUpPlanBinding>() {
    override val screenType: ScreenType = ScreenType.UNABLE_TO_SETUP_SCREEN
    private val unableToSetUpPlanVm: UnableToSetUpPlanVM by viewModels()
    /**
     * Activity-scoped, so the flags written in updateFlags reach other screens sharing this
     * activity.
     */
    private val setUpPlanVm: SetUpPlanVM by activityViewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(unableToSetUpPlanVm)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding?.lifecycleOwner = this
        updateFlags()
        bindLaterButton()
    }

    override fun isBackConsumed(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_unable_to_set_up_plan
    }

    fun bindLaterButton() {
        binding?.actionButton?.setOnClickListener(::onLaterClicked)
    }

    fun updateFlags() {
        setUpPlanVm.firstTimeLiveData.value = true
        setUpPlanVm.medicationAvailableLiveData.value = false
    }

    private fun onLaterClicked(view: View) {
        logScreenEvent(ScreenType.UNABLE_TO_SETUP_SCREEN, EventType.TAP_LATER)
        // The result is set before finish, so the caller receives RESULT_OK instead of the default
        // cancelled result.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }
}
