/*
 * Runs the setup-plan screen that asks whether the user is new or experienced. The plan items come
 * from the activity-scoped SetUpPlanVM and are shown through optionAdapter. The stored setting
 * loaded by FirstTimeConfirmationVM preselects either the first or the last item. Every selection
 * change recomputes firstTimeFlag. On continue, the choice goes to both view models and the flow
 * moves to the next setup stage.
 */
package com.priveren.vc.ui.setupplan.firsttime

import app.firsttime.FirstTimeOptionAdapter
import com.priveren.vc.base.BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.enums.FirstTimeConfirmationOptions
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM
import ui.binding.FirstTimeConfirmationBinding
import model.ConfirmationOption

class FirstTimeConfirmationFragment : HiltFirstTimeConfirmationFragment<FirstTimeConfirmationBinding>(),
    FirstTimeOptionAdapter.OptionSelectionListener {

    /**
     * This view model is scoped to the fragment, while setUpPlanVm is shared with the activity, so
     * plan items and flags stay available to the other setup screens.
     */
    private val firstTimeVm: FirstTimeConfirmationVM by viewModels()
    override val screenType = ScreenType.NEW_OR_EXPERIENCED
    private val setUpPlanVm by activityViewModels<SetUpPlanVM>()
    /**
     * The adapter is a fragment field that outlives the view, which is why onDestroyView detaches
     * it.
     */
    val optionAdapter: FirstTimeOptionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FirstTimeOptionAdapter(this)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_first_time_confirmation

    /**
     * Fires setupDosageEvent before every allowed back navigation.
     */
    override fun isNavigationBackAllowed(): Boolean {
        setUpPlanVm.setupDosageEvent.call()
        return true
    }

    override fun isBackConsumed(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            setViewModel(firstTimeVm)
            lifecycleOwner = this@FirstTimeConfirmationFragment
        }
        firstTimeVm.loadFirstTimeSetting()
        attachAdapter()
        prepareOptions()
        startObserving()
    }

    private fun attachAdapter() {
        binding?.recyclerView?.adapter = optionAdapter
    }

    /*
     * Page initialization runs in this order:
     * loadFirstTimeSetting -> attachAdapter -> prepareOptions -> startObserving
     * */

    fun prepareOptions() {
        updateContinueState()
        setUpPlanVm.firstTimeLiveData.postValue(true)
        setUpPlanVm.medicationAvailableLiveData.postValue(true)
        // A zero change duration lets selection updates rebind rows without a change animation.
        binding?.recyclerView?.itemAnimator?.changeDuration = 0L
        optionAdapter.setOptions(setUpPlanVm.planItemsLiveData.value)
    }

    private fun bindListeners() {
        binding?.confirmButton?.setOnClickListener { onContinueClick(it) }
    }

    fun startObserving() {
        bindListeners()

        firstTimeVm.firstTimeSetting.observe(viewLifecycleOwner, {
            // A null value means the setting has not loaded yet, so nothing is preselected.
            it ?: return@observe

            // A true setting selects the first plan item and a false setting selects the last one,
            // in both the shared list and the adapter.
            if (it) {
                setUpPlanVm.planItemsLiveData.value?.first()?.isSelected = true
                optionAdapter.selectOption(setUpPlanVm.planItemsLiveData.value?.first())
            } else {
                setUpPlanVm.planItemsLiveData.value?.last()?.isSelected = true
                optionAdapter.selectOption(setUpPlanVm.planItemsLiveData.value?.last())
            }
            updateContinueState()
        })
    }

    override fun onOptionSelected(confirmationOption: ConfirmationOption) {
        if (confirmationOption.id == FirstTimeConfirmationOptions.FIRST_TIME_USER.id) {
            logScreenEvent(ScreenType.NEW_OR_EXPERIENCED, EventType.TAP_YES)
        } else {
            logScreenEvent(ScreenType.NEW_OR_EXPERIENCED, EventType.TAP_NO)
        }
        optionAdapter.selectOption(confirmationOption)
        // Mirrors the tap into the shared plan list so that updateContinueState sees it.
        setUpPlanVm.planItemsLiveData.value?.find { it.id == confirmationOption.id }?.isSelected =
            true
        updateContinueState()
    }

    private fun updateContinueState() {
        // If the shared list is null or has no selected items, firstTimeFlag becomes false. One or
        // more selected items make it true.
        val isAnyMedicationInjectionSelected =
            setUpPlanVm.planItemsLiveData.value?.filter { it.isSelected }
        firstTimeVm.firstTimeFlag.value =
            !isAnyMedicationInjectionSelected.isNullOrEmpty()
    }

    private fun onContinueClick(view: View) {
        // Reads the selection from the adapter's items. If nothing is selected, the id is null and
        // the comparison yields false.
        val isFirstTimeSelected =
            optionAdapter.getItems()?.find { it.isSelected }?.id == FirstTimeConfirmationOptions.FIRST_TIME_USER.id

        firstTimeVm.onFirstTimeChanged(isFirstTimeSelected)
        logScreenEvent(ScreenType.NEW_OR_EXPERIENCED, EventType.TAP_CONTINUE)
        setUpPlanVm.gotoNextStepWithAction(
            SetupStage.FIRST_TIME_CONFIRMATION,
            isFirstTimeSelected, true, isFirstTime = isFirstTimeSelected
        )
    }

    override fun onDestroyView() {
        // Detaching the adapter stops it from keeping the destroyed RecyclerView referenced.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }
}
