/*
 * Backs the communication alerts settings screen: it exposes fixed texts taken from a
 * CommunicationAlerts configurator and drives the alert category list and the app-wide
 * notification switch through observable events. The global flag must first be loaded by
 * isGlobalNotificationEnabled, which copies it into cnaNotification, because processCategoryData
 * reads that object to pick each item's on or off text. fetchCategoryData filters the configured
 * categories by feature flag and brand. processCategoryData then rewrites each remaining item's
 * text from stored settings and medication state, and the result is posted to categoryItems.
 * updatePushNotification flips and persists the global flag, then reruns fetchCategoryData so the
 * texts follow it.
 */
package com.priveren.vc.common.ui.communicationalerts

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.common.enums.MedicationReminderType
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.replaceSmsSupportPhoneNumber
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.dashboard.AppConfigRepositoryFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import notification.AlertItem
import notification.CnaNotification

/**
 * Settings reads and writes run on ioDispatcher, while fetchCategoryData launches on dispatcher
 * instead.
 */
class CommunicationAlertsVM @Inject constructor(
    private val configurator: CommunicationAlerts,
    imageAssetManager: ImageAssetManager,
    private val appSettingsRepository: AppSettingsRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val featureFlagManager: FeatureAvailabilityChecker
) : BaseViewModel() {

    private val reminderSetupLiveData = SingleLiveEvent<Boolean>()
    private val notificationsEnabledLiveData = SingleLiveEvent<Boolean>()

    val reminderType = SingleLiveEvent<MedicationReminderType>()

    val globalNotificationEnabled = SingleLiveEvent<Boolean>()
    val categoryItems = SingleLiveEvent<List<AlertItem>?>()
    val selectedId = SingleLiveEvent<String?>()
    val notificationEnabledState = SingleLiveEvent<Boolean?>()
    /**
     * Holds the global notification flag read by processCategoryData and reminderSetupComplete; in
     * this class only isGlobalNotificationEnabled writes it directly.
     */
    val cnaNotification = CnaNotification()

    /**
     * Resolved once at construction from the configurator's back-icon reference.
     */
    private val icon: Drawable = imageAssetManager.getDrawable(configurator.getNavBackIcon())
    val title = configurator.getBody()
    val headline = configurator.getSubtitleBody()
    val description = configurator.getSubtitle()

    val primaryText = configurator.getSubtextBody()
    val secondaryText = configurator.getSubtext()
    val sectionTitle = configurator.getSettingsLabel()
    val subheading = configurator.getSettingsButtonText()
    val infoText = configurator.getNotificationLabel()
    /**
     * A getter, so the configurator is asked again on every read, and the value is its string
     * form.
     */
    val configuredCount: String
        get() = configurator.getTitle().toString()

    /**
     * Computed once at construction. It is null when the configurator has no body message;
     * otherwise it is that message with the SMS support number filled in for the configurator's
     * language.
     */
    val formattedCategory: String? = configurator.getBodyMessage()?.replaceSmsSupportPhoneNumber(configurator.getLanguage())

    val configuratorName: String
        get() = configurator.getLanguage()

    val globalSwitchState = SingleLiveEvent<Boolean>()

    val dosingReminderItem = SingleLiveEvent<AlertItem?>()

    val comingSoonText = SingleLiveEvent<String?>()

    fun isMedicationFeatureEnabled(): Boolean {
        return featureFlagManager.isFeatureEnabled(ProgramFeature.Medication)
    }

    fun isPushNotificationEnabled() = configurator.isFeatureEnabled()

    fun setSelectedId(selectedId: String) {
        this.selectedId.value = selectedId
    }

    /**
     * Two filters run in order: dosingReminders is dropped when the Medication program feature is
     * off, then topicalLoggingReminder is dropped unless the configurator's brand check passes.
     * Only the brand path publishes the dosing item and the coming-soon text. loading is cleared
     * only after categoryItems has been posted.
     */
    fun fetchCategoryData() {
        viewModelScope.launch(dispatcher) {
            val items = configurator.getAlertCategories().items.let {
                if (!isMedicationFeatureEnabled()) it?.filterNot { item -> item.id == "dosingReminders" }
                else it
            }.let {
                if (!configurator.isEbglyssBrand())
                    it?.filterNot { item -> item.id == "topicalLoggingReminder" }
                else {
                    // The posted item is the same object that stays in the list. Its text is set
                    // to onText here, but processCategoryData may overwrite it afterwards. The
                    // value is null when the item was filtered out or absent.
                    dosingReminderItem.postValue(it?.firstOrNull { item -> item.id == "dosingReminders" }?.run {
                        text = this.onText
                        this
                    })
                    comingSoonText.postValue(AppConfigRepositoryFactory.createRepository(commonDao).comingSoon.comingSoonText)
                    it
                }
            }
            categoryItems.postValue(processCategoryData(items))
            loading.set(false)
        }
    }

    /**
     * If the repository returns null, nothing is posted and cnaNotification is left unchanged, so
     * observers keep their previous state.
     */
    fun isGlobalNotificationEnabled() {
        viewModelScope.launch(ioDispatcher) {
            val isNotificationEnables = appSettingsRepository.isAppNotificationEnabled()
            isNotificationEnables?.let {
                globalNotificationEnabled.postValue(it)
                cnaNotification.isAppNotificationEnabled = it
                notificationEnabledState.postValue(it)
            }
        }
    }

    /**
     * Chooses the reminder screen to open. Any stored plan stage gives the dosing type. With no
     * stage, an infusion switch event gives the infusion type, an injection event gives the dosing
     * type, and anything else posts nothing.
     */
    fun onMedicationItemClick() {
        viewModelScope.launch(ioDispatcher) {
            val eventType = medicationRepository.getSwitchPhaseEvent()?.eventType
            val stage = appSettingsRepository.getMedPlanStage()
            when {
                stage == null -> { // no stage
                    when (eventType) {
                        UserEventType.KEY_INFUSION -> {
                            reminderType.postValue(MedicationReminderType.UPDATE_INFUSION_REMINDER_TYPE)
                        }
                        UserEventType.KEY_INJECTION -> {
                            reminderType.postValue(MedicationReminderType.UPDATE_DOSING_REMINDER_TYPE)
                        }
                        else -> {}
                    }
                }
                else -> { // stage
                    reminderType.postValue(MedicationReminderType.UPDATE_DOSING_REMINDER_TYPE)
                }
            }
        }
    }

    /**
     * Builds a new list that keeps only the three known ids; any other id is left out, as is a
     * dosingReminders item that matches no branch. Texts are written onto the incoming objects,
     * not copies. Example: with the global flag on, topicalLoggingReminder stored as false gets
     * offText, symptomLogging with a null setting keeps its current text, and an unknown id is
     * dropped.
     */
    suspend fun processCategoryData(categoryItems: List<AlertItem>?): List<AlertItem> {
        val updatedCategoryItem = mutableListOf<AlertItem>()
        categoryItems?.forEach {
            when (it.id) {
                "topicalLoggingReminder" -> {
                    // A null setting skips the assignment, so the item keeps whatever text it
                    // already had.
                    appSettingsRepository.isTopicalNotificationEnabled()?.let { isEnabled ->
                        it.text = if (cnaNotification.isAppNotificationEnabled && isEnabled) it.onText else it.offText
                    }
                    updatedCategoryItem.add(it)
                }
                "symptomLogging" -> {
                    appSettingsRepository.isSymptomNotificationEnabled()?.let { isEnabled ->
                        it.text = if (cnaNotification.isAppNotificationEnabled && isEnabled) it.onText else it.offText
                    }
                    updatedCategoryItem.add(it)
                }
                "dosingReminders" -> {
                    val stage = appSettingsRepository.getMedPlanStage()

                    // Only whether a reminder time exists matters here, not its value.
                    val hasReminderTime = medicationRepository.getReminderTime() != null
                    val eventType = medicationRepository.getSwitchPhaseEvent()?.eventType
                    when {
                        // Stage is compared by value, not identity; a completed setup still shows
                        // disabled text until a reminder time exists.
                        stage?.value == MedPlanStage.SET_UP_SUCCESS.value -> {
                            if (hasReminderTime) updatedCategoryItem.add(reminderSetupComplete(it))
                            else {
                                it.text = it.disabledText
                                updatedCategoryItem.add(it)
                            }
                        }

                        // With no stage, the item is kept only when isPushNotificationEnabled() is
                        // true and the switch event is infusion or injection; otherwise it is
                        // dropped.
                        stage == null -> {
                            if (isPushNotificationEnabled()) {
                                when (eventType) {
                                    UserEventType.KEY_INFUSION -> {
                                        // An infusion item counts as set up when at least one
                                        // schedule exists, and it then shows onText only while the
                                        // global flag is on. Null or empty schedules give
                                        // disabledText.
                                        val schedules = medicationRepository.getInfusionSchedules()
                                        if (!schedules.isNullOrEmpty()) {
                                            it.text = if (cnaNotification.isAppNotificationEnabled) it.onText else it.offText
                                            updatedCategoryItem.add(it)
                                        } else {
                                            it.text = it.disabledText
                                            updatedCategoryItem.add(it)
                                        }
                                    }

                                    UserEventType.KEY_INJECTION -> {
                                        if (hasReminderTime) updatedCategoryItem.add(reminderSetupComplete(it))
                                        else {
                                            it.text = it.disabledText
                                            updatedCategoryItem.add(it)
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
        return updatedCategoryItem
    }

    /**
     * A global flag that is off wins: offText is returned without reading the medication setting.
     * With the flag on, a stored true gives onText, false gives offText, and null leaves the text
     * unchanged. The same object is always returned.
     */
    private suspend fun reminderSetupComplete(alertItem: AlertItem): AlertItem {
        return run {
            if (!cnaNotification.isAppNotificationEnabled) return run {
                alertItem.text = alertItem.offText
                alertItem
            }
            val reminderEnabled = appSettingsRepository.isMedicationNotificationEnabled()
            reminderEnabled?.let { isEnabled ->
                alertItem.text = if (isEnabled) alertItem.onText else alertItem.offText
            }
            alertItem
        }
    }

    /**
     * The parameter shadows the field of the same name, so only the passed instance is changed.
     * processCategoryData sees the new flag only when that instance is this view model's
     * cnaNotification. Nothing happens while globalNotificationEnabled has no value.
     */
    fun updatePushNotification(cnaNotification: CnaNotification) {
        viewModelScope.launch(ioDispatcher) {
            globalNotificationEnabled.value?.let {
                loading.set(true)
                cnaNotification.let { pushNotification ->
                    pushNotification.isAppNotificationEnabled = !it
                    notificationEnabledState.postValue(pushNotification.isAppNotificationEnabled)
                    val appSettingHashMap = hashMapOf(
                        AppSettingsKey.IS_APP_NOTIFICATION_ENABLED to pushNotification.isAppNotificationEnabled
                    )
                    // Stored under IS_APP_NOTIFICATION_ENABLED, which is the setting that
                    // isGlobalNotificationEnabled reads back through isAppNotificationEnabled.
                    appSettingsRepository.updateAppSettingsFromMap(appSettingHashMap)
                    // fetchCategoryData starts its own coroutine and is not awaited. The loading
                    // flag set above is cleared only when that reload finishes, possibly after the
                    // post below.
                    fetchCategoryData()
                    globalNotificationEnabled.postValue(pushNotification.isAppNotificationEnabled)
                }
            }
        }
    }
}
