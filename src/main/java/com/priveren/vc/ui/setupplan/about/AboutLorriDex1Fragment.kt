/*
 * Runs one setup plan step: onViewCreated binds a fragment-scoped AboutLorriDexVM to the layout,
 * posts true to two LiveData on the activity-scoped SetUpPlanVM, then wires the next button. A tap
 * logs TAP_NEXT and asks SetUpPlanVM to advance from ABOUT_AUTO_INJECTOR_FIRST.
 */
package com.priveren.vc.ui.setupplan.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.AboutLorriDexBaseBinding
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

@AndroidEntryPoint
class AboutLorriDex1Fragment : AboutLorriDex1HiltFragment<AboutLorriDexBaseBinding>() {

    private val aboutLorriDexVm: AboutLorriDexVM by viewModels()

    /**
     * Activity-scoped, so it is the same instance any fragment of the host activity gets.
     */
    private val setUpPlanVm: SetUpPlanVM by activityViewModels()

    override val screenType = ScreenType.ABOUT_AUTO_INJECTOR1

    override fun getLayoutResId(): Int = R.layout.fragment_about_auto_injector1

    override fun isBackConsumed(): Boolean = true

    fun bindNextButton() {
        // If the binding or its button is null, no listener is set.
        binding?.button?.let { nextButton ->
            // Click listener registered through the AppDynamics instrumentation
            InstrumentationCallbacks.setOnClickListenerCalled(nextButton) {
                logScreenEvent(ScreenType.ABOUT_AUTO_INJECTOR1, EventType.TAP_NEXT)
                setUpPlanVm.gotoNextStepWithAction(SetupStage.ABOUT_AUTO_INJECTOR_FIRST, isPositive = true)
            }
        }
    }

    fun markStepComplete() {
        val vm = setUpPlanVm
        // postValue delivers later on the main thread, so observers see only the latest value if
        // several posts land first.
        vm.firstTimeLiveData.postValue(true)
        vm.medicationAvailableLiveData.postValue(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setAboutLorriDexVM(aboutLorriDexVm)
        binding?.lifecycleOwner = this
        // Runs on every view creation, so the flags are posted again after the view is recreated.
        markStepComplete()
        bindNextButton()
    }
}
