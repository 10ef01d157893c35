/*
 * Runs the first-time setup screen where the first dose date is chosen. On view creation it binds
 * the screen-scoped FirstDoseSelectionVM, has it set a start date, then wires the views and
 * observers. The activity-scoped SetUpPlanVM is shared with the other setup steps and receives
 * flags, alerts and navigation. A date picked in the picker is stored in the dose VM, shown in the
 * field and checked against existing logs. Continue saves the date inside runWhenConnected and
 * moves the plan past DOSE_DATE_SELECTION.
 */
package com.priveren.vc.ui.setupplan.firsttime

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.transformIntoDatePicker
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM
import com.priveren.vc.ui.setupplan.firsttime.HiltFirstDoseSelectionFragment
import app.layouts.AppLocales
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.FirstDoseSelectionBinding
import java.time.LocalDate
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

@AndroidEntryPoint
class FirstDoseSelectionFragment : HiltFirstDoseSelectionFragment<FirstDoseSelectionBinding>() {

    override val screenType = ScreenType.FIRST_DOSE

    private val firstDoseVm: FirstDoseSelectionVM by viewModels()
    /**
     * Scoped to the activity, so every setup fragment sees the same flags and navigation state.
     */
    private val setUpPlanVm: SetUpPlanVM by activityViewModels()

    private fun initViews() {
        firstDoseVm.initialize()
        // postValue delivers the values to observers on the main thread later, not at once.
        setUpPlanVm.firstTimeLiveData.postValue(true)
        setUpPlanVm.medicationAvailableLiveData.postValue(true)

        // Null or empty text is ignored, so a blank value never clears a date already in the
        // field.
        firstDoseVm.startDoseDateText
            .observe(viewLifecycleOwner) { it?.takeIf(String::isNotEmpty)?.let { s -> binding?.inputLayout?.etData?.setText(s) } }
        // Click listeners are registered through the AppDynamics agent
        binding?.primaryButton?.let { InstrumentationCallbacks.setOnClickListenerCalled(it) { view -> onContinueClick(view) } }
        binding?.secondaryButton?.let { InstrumentationCallbacks.setOnClickListenerCalled(it) { view -> onDoseDateClick(view) } }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_first_dose_selection
    /**
     * Returning true reports the back press as handled by this screen.
     */
    override fun isBackConsumed(): Boolean = true

    fun initObservers() {
        firstDoseVm.isFirstTime.observe(viewLifecycleOwner) { show ->
            binding?.inputLayout?.etData?.apply {
                // The picker is attached again on each isFirstTime emission, and the emitted value
                // chooses the calendar constraints.
                transformIntoDatePicker(
                    parentFragmentManager,
                    LocalDate.now(),
                    firstDoseVm.getCalendarConstraints(show),
                    firstDoseVm.initialDate
                ) { timeInMillis ->
                    firstDoseVm.setSelectedDate(timeInMillis)
                    setText(DateUtils.millisToString(timeInMillis, firstDoseVm.dateFormat, AppLocales.LOCALE))
                    firstDoseVm.checkIfMedicationAlreadyLogged(timeInMillis)
                }
            }
        }
        firstDoseVm.selectedDate.observe(viewLifecycleOwner) { selectedDate ->
            if (selectedDate > 0L) {
                binding?.inputLayout?.etData?.setText(DateUtils.millisToString(selectedDate, firstDoseVm.dateFormat, AppLocales.LOCALE))
            }
        }

        firstDoseVm.alertEvent.observe(viewLifecycleOwner) {
            setUpPlanVm.infusionAlertLiveData.postValue(it)
            // After the alert is forwarded, dateSelected is reset to false.
            firstDoseVm.dateSelected.postValue(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setViewModel(firstDoseVm)
        binding?.lifecycleOwner = this
        // Runs before initViews and initObservers, so the start date is set before the observers
        // attach.
        firstDoseVm.setStartDoseDate()
        initViews()
        initObservers()
    }

    private fun onContinueClick(view: View) {
        logScreenEvent(screenType, EventType.TAP_CONTINUE)
        runWhenConnected {
            firstDoseVm.saveInitialDoseDate()
            // When lorriDexEnabled is set, both flags are passed as true; otherwise the call uses
            // its defaults.
            if (setUpPlanVm.lorriDexEnabled) {
                setUpPlanVm.gotoNextStepWithAction(SetupStage.DOSE_DATE_SELECTION, true, true)
            } else {
                setUpPlanVm.gotoNextStepWithAction(SetupStage.DOSE_DATE_SELECTION)
            }
        }
    }

    private fun onDoseDateClick(view: View) {
        // Targets the same stage as Continue, but with flags true and false, and it neither saves
        // the date nor waits for a connection.
        setUpPlanVm.gotoNextStepWithAction(SetupStage.DOSE_DATE_SELECTION, true, false)
    }
}
