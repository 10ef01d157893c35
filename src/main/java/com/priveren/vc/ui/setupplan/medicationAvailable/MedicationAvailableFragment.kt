/*
 * Drives the medication-availability step of plan setup. It shows the options in a list and copies
 * each choice into the shared list on the activity-scoped SetUpPlanVM. The continue button is
 * enabled whenever any shared item is selected. On continue, it tells SetUpPlanVM whether the
 * with-medication option was chosen. onViewCreated binds the screen ViewModel, requests
 * availability, attaches the adapter, seeds the selection and then registers the observers, in
 * that order.
 */
package com.priveren.vc.ui.setupplan.medicationAvailable

import app.medication.options.MedicationOptionAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ui.binding.MedicationAvailableBaseBinding
import com.priveren.digh.ltshared.constant.PlanSetupActions
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.enums.MedicationOptions
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM
import model.ConfirmationOption

class MedicationAvailableFragment : HiltMedicationAvailableFragment<MedicationAvailableBaseBinding>(), MedicationOptionAdapter.ConfirmationListener {
    private val medicationAvailableVm: MedicationAvailableVM by viewModels()
    private val setUpPlanVm: SetUpPlanVM by activityViewModels()
    /**
     * The fragment is passed as the adapter's listener, so taps on options arrive in
     * onOptionConfirmed.
     */
    val medicationAdapter by lazy(LazyThreadSafetyMode.NONE) { MedicationOptionAdapter(this) }

    override fun isBackConsumed() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.setMedicationAvailableVM(medicationAvailableVm)
            it.lifecycleOwner = this
        }

        // The load is requested before the observer is registered. LiveData delivers its latest
        // value on observe, so a result that is already set still reaches the observer.
        medicationAvailableVm.loadMedicationAvailability()
        setupRecyclerView()
        initializeSelection()
        initObservers()
    }

    private fun updateContinueEnabled() {
        // A null shared list or one with no selected item makes the comparison false, which keeps
        // continue disabled.
        medicationAvailableVm.medicationAvailable.value = setUpPlanVm.medicationAvailableItemsLiveData.value?.any { it.isSelected } == true
    }

    fun initializeSelection() {
        updateContinueEnabled()
        setUpPlanVm.run {
            firstTimeLiveData.value = isSetupBlocked()
            medicationAvailableLiveData.value = true
        }
        // The adapter starts from the shared list, so choices made earlier in setup show on
        // return.
        medicationAdapter.setOptions(setUpPlanVm.medicationAvailableItemsLiveData.value)
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.adapter = medicationAdapter
    }

    fun initObservers() {
        binding?.button?.setOnClickListener {
            // isReceived is true only when the first selected adapter option has the
            // WITH_MEDICATION id.
            val isReceived = medicationAdapter.options?.firstOrNull { opt -> opt.isSelected }?.id == MedicationOptions.WITH_MEDICATION.id
            logScreenEvent(ScreenType.PLAN_MED_RECEIVED, EventType.TAP_CONTINUE)
            setUpPlanVm.gotoNextStepWithAction(
                SetupStage.MEDICATION_AVAILABLE,
                isReceived,
                isMedReceived = isReceived,
                apiAction = PlanSetupActions.ON_MEDICATION_CONFIRMATION
            )
        }

        // true selects the first shared item and false or null selects the last, so the list's
        // order decides which option gets picked.
        medicationAvailableVm.medicationReceivedState.observe(viewLifecycleOwner) { isReceived ->
            if (isReceived == true) {
                setUpPlanVm.medicationAvailableItemsLiveData.value?.first()?.isSelected = true
                medicationAdapter.selectOption(setUpPlanVm.medicationAvailableItemsLiveData.value?.first())
            } else {
                setUpPlanVm.medicationAvailableItemsLiveData.value?.last()?.isSelected = true
                medicationAdapter.selectOption(setUpPlanVm.medicationAvailableItemsLiveData.value?.last())
            }
            updateContinueEnabled()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_medication_available

    override fun onDestroyView() {
        // The adapter belongs to the fragment and outlives the view, so it is detached here to
        // drop the old RecyclerView's hold on it.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onOptionConfirmed(confirmationAvailableOption: ConfirmationOption) {
        if (confirmationAvailableOption.id == MedicationOptions.WITH_MEDICATION.id) {
            logScreenEvent(
                ScreenType.PLAN_MED_RECEIVED,
                EventType.TAP_YES
            )
        } else {
            logScreenEvent(
                ScreenType.PLAN_MED_RECEIVED,
                EventType.TAP_NO
            )
        }

        medicationAdapter.selectOption(confirmationAvailableOption)
        // The matching shared item is marked as well, so the continue check sees the same
        // selection as the adapter.
        setUpPlanVm.medicationAvailableItemsLiveData.value?.firstOrNull { it.id == confirmationAvailableOption.id }?.isSelected = true

        updateContinueEnabled()
    }
}
