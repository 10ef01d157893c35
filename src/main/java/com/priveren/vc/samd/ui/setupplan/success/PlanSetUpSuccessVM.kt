/*
 * Chooses which success-screen body text to show and exposes the screen's texts as LiveData.
 * getPlanSetupSuccessBodyText runs on the injected dispatcher and builds a
 * PlanSetupSuccessBodyType from three inputs: the program feature flag, caiManager's state and the
 * stored reminder time. It then posts the configurator text found under that type's value.
 * postTexts separately pushes the title, body and button texts as single events.
 */
package com.priveren.vc.samd.ui.setupplan.success

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.samd.enums.PlanSetupSuccessBodyType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PlanSetUpSuccessVM(
    private val configurator: PlanSetUpSuccessConfigurator,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    val title: String? = configurator.title

    val viewPlanButtonText: String? = configurator.viewPlanButtonText

    val titleLiveData = SingleLiveEvent<String>()
    val bodyLiveData = SingleLiveEvent<String>()
    val buttonTextLiveData = SingleLiveEvent<String>()

    /**
     * This is read once, when the view model is built, so a flag change after that is not seen
     * here.
     */
    val isLorriDexEnabled =
        featureFlagManager.isFeatureEnabled(ProgramFeature.LorriDex)

    val bodyTextLiveData = MutableLiveData<String>()

    init {
        // Sets the base class dispatcher, so the launch in getPlanSetupSuccessBodyText runs on
        // ioDispatcher.
        dispatcher = ioDispatcher
    }

    fun getBodyText(id: String): String {
        return configurator.getBodyText(id)
    }

    fun getPlanSetupSuccessBodyText(isPhaseSwitched: Boolean) {
        var type: PlanSetupSuccessBodyType? = null
        viewModelScope.launch(dispatcher) {
            // Each branch re-checks its conditions; the first matching one picks the body type
            when {
                // For example, flag on, caiManager on and a stored reminder time of "08:00" gives
                // automatic logging with reminder. The next three branches cover the other flag-on
                // combinations.
                isLorriDexEnabled && caiManager.isLorriDexEnabled() && isReminderEnabled() ->
                    type = PlanSetupSuccessBodyType.CAI_AUTOMATIC_LOGGING_WITH_REMINDER

                isLorriDexEnabled && !caiManager.isLorriDexEnabled() && isReminderEnabled() ->
                    type = PlanSetupSuccessBodyType.CAI_MANUAL_LOGGING_WITH_REMINDER

                isLorriDexEnabled && caiManager.isLorriDexEnabled() && !isReminderEnabled() ->
                    type = PlanSetupSuccessBodyType.CAI_AUTOMATIC_LOGGING_WITHOUT_REMINDER

                isLorriDexEnabled && !caiManager.isLorriDexEnabled() && !isReminderEnabled() ->
                    type = PlanSetupSuccessBodyType.CAI_MANUAL_LOGGING_WITHOUT_REMINDER

                // A phase switch is only considered when the flag is off. It then takes priority
                // over both reminder-based commercial types.
                !isLorriDexEnabled && isPhaseSwitched ->
                    type = PlanSetupSuccessBodyType.PLAN_SETUP_SWITCH_PHASE

                !isLorriDexEnabled && isReminderEnabled() ->
                    type = PlanSetupSuccessBodyType.COMMERCIAL_MANUAL_LOGGING_WITH_REMINDER

                !isLorriDexEnabled && !isReminderEnabled() ->
                    type = PlanSetupSuccessBodyType.COMMERCIAL_MANUAL_LOGGING_WITHOUT_REMINDER
            }
            // Uses postValue because this coroutine may run off the main thread. If no branch
            // matched and type stayed null, nothing is posted.
            type?.let { bodyTextLiveData.postValue(getBodyText(it.value)) }
        }
    }

    fun postTexts(titleText: String?, bodyText: String?, buttonText: String?) {
        // The three values are set in this order, and a null argument is passed through as-is.
        titleLiveData.value = titleText
        bodyLiveData.value = bodyText
        buttonTextLiveData.value = buttonText
    }

    /**
     * A reminder counts as set when a non-empty reminder time exists; null or empty means no
     * reminder.
     */
    suspend fun isReminderEnabled(): Boolean {
        // An empty string, such as "", counts as no reminder, the same as null.
        return medicationRepository.getReminderTime().isNullOrEmpty().not()
    }
}
