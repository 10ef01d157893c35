/*
 * Backs the condition-selection onboarding step, taking its texts and each program's conditions
 * from OnboardingConfigurator. Data goes out as LiveData, one-shot events and ObservableFields for
 * data binding. As the adapter's listener, it debounces row taps and posts the chosen id through
 * selectedConditionId. Picker taps and navigate fire navigateEvent, and postMessage fires
 * messageEvents.
 */
package com.priveren.vc.nonsamd.ui.onboarding.condition

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import app.data.SingleLiveEvent
import app.condition.Condition2
import app.picker.BottomSheetItem

class ConditionVM constructor(
    private val onboardingConfigurator: OnboardingConfigurator
) : BaseViewModel(), ConditionAdapter.OnConditionSelectListener {
    companion object;

    val conditions = MutableLiveData<List<Condition2>?>()
    val selectedConditionId = SingleLiveEvent<String>()
    val messageEvents = SingleLiveEvent<String>()
    val navigateEvent = SingleLiveEvent<Void?>()
    val isContinueEnabled = ObservableField(true)
    /**
     * Read once at construction; titleObservable wraps it, and selectedItem is that same field
     * instance, so writing either changes both.
     */
    val title = onboardingConfigurator.conditionSelectionTitle()
    val moduleName: String
        get() = "registration"
    val titleObservable = ObservableField(title)

    private val conditionList = SingleLiveEvent<List<BottomSheetItem>>()
    private var lastClickTime: Long = 0L

    /**
     * Set synchronously, unlike showSpinner, whose postValue lands later on the main thread.
     */
    val isLoading = SingleLiveEvent<Boolean>().apply { value = false }
    val programName: String = onboardingConfigurator.programName()

    /**
     * Queries the configurator afresh rather than the conditions LiveData, so it works before
     * loadConditions; returns null when the program has no list or no id matches.
     */
    fun findConditionName(id: String, programId: String): String? {
        val conditionList = onboardingConfigurator.conditionsFor(programId)
        return conditionList?.firstOrNull { it.conditionId == id }?.title
    }

    fun loadConditions(programId: String) {
        // postValue allows calls off the main thread, so observers see the list only after a later
        // main-thread dispatch.
        conditions.postValue(onboardingConfigurator.conditionsFor(programId))
    }

    fun getBodyText(): String = onboardingConfigurator.conditionSelectionBody()

    fun postMessage(){
        messageEvents.value = onboardingConfigurator.conditionSelectionMessage()
    }

    fun navigate() {
        navigateEvent.call()
    }

    override fun onConditionSelected(selectedId: String) {
        // Ignores a selection made within 500 ms of the previous one
        val clickTime = System.currentTimeMillis()
        // Taps at 1000 and 1400 ms: the second is dropped (400 < 500), and because ignored taps
        // leave lastClickTime alone, a tap at 1600 ms passes (600). The first tap always passes
        // since lastClickTime starts at 0.
        if (clickTime - lastClickTime < 500L) {
            return
        }
        lastClickTime = clickTime
        selectedConditionId.postValue(selectedId)
    }

    // The condition step's binding (ConditionBindingImpl): the condition picker, its label, the chosen condition's
    // name (the title until one is chosen) and the continue state; a tap on the picker opens the program's conditions.
    val showSpinner = SingleLiveEvent<Boolean>().apply { postValue(true) }
    fun getLabel(): String = onboardingConfigurator.conditionSelectionButtonTitle()
    val selectedItem: ObservableField<String> = titleObservable
    fun getContinueEnabled(): ObservableField<Boolean> = isContinueEnabled
    /**
     * Routes through navigate, so a picker tap and navigate emit the same event.
     */
    fun onSpinnerClick() = navigate()
}
