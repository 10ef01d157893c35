/*
 * Runs the step for ABOUT_AUTO_INJECTOR_SECOND with the same order as AboutLorriDex1Fragment. The
 * activity-scoped SetUpPlanVM is bound directly as the layout's view model, gets true posted to
 * its two LiveData, and is asked to advance when primaryButton is tapped.
 */
package com.priveren.vc.ui.setupplan.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.SetUpPlanBindingBase
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

@AndroidEntryPoint
class AboutLorriDex2Fragment : AboutLorriDex2HiltFragment<SetUpPlanBindingBase>() {

    /**
     * Shared with the host activity and the only view model this screen uses.
     */
    private val setUpPlanVm: SetUpPlanVM by activityViewModels()

    override val screenType = ScreenType.ABOUT_AUTO_INJECTOR2

    override fun getLayoutResId(): Int = R.layout.fragment_about_auto_injector2

    override fun isBackConsumed(): Boolean = true

    fun bindNextButton() {
        // Does nothing when the binding or primaryButton is null.
        binding?.primaryButton?.let { nextButton ->
            // Click listener registered through the AppDynamics instrumentation
            InstrumentationCallbacks.setOnClickListenerCalled(nextButton) {
                logScreenEvent(ScreenType.ABOUT_AUTO_INJECTOR2, EventType.TAP_NEXT)
                setUpPlanVm.gotoNextStepWithAction(SetupStage.ABOUT_AUTO_INJECTOR_SECOND, isPositive = true)
            }
        }
    }

    fun markStepComplete() {
        val vm = setUpPlanVm
        vm.firstTimeLiveData.postValue(true)
        vm.medicationAvailableLiveData.postValue(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound expressions read the same shared state that the click handler and other fragments
        // change.
        binding?.setViewModel(setUpPlanVm)
        binding?.lifecycleOwner = this
        markStepComplete()
        bindNextButton()
    }
}
