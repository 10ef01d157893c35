/*
 * Serves as a shared ViewModel base for screens: it holds injected repositories and managers and
 * exposes LiveData, SingleLiveEvent, ObservableBoolean and Compose state for the UI to observe.
 * Most work runs in viewModelScope on the injected dispatcher and posts its result instead of
 * returning it. loadDataAndNavigate maps the account's redirection result to navigation, consent,
 * timezone or blocker events, then schedules local notifications. Injector events enter through
 * onInjectorRecordCallback, which picks a CAI stage. handleFailure sorts failures into logout,
 * primary-device, offline or general error events, and preferences track offline time to raise
 * escalating alerts.
 */
package com.priveren.vc.common.base

import account.AccountRepository
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.auth.AuthRepository
import app.repository.LorriDexRepository
import bus.LiveDataBus
import datasource.DataSource
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CaiDeviceDetailsResponse
import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.db.entity.ErrorDosesReceived
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.enums.RedirectionAction
import com.priveren.vc.common.enums.ScannerServiceState
import com.priveren.vc.common.error.LC3ClientErrorType
import com.priveren.vc.common.error.LC3ErrorConfigurator
import com.priveren.vc.common.error.LC3ServiceError
import com.priveren.vc.common.error.toClientErrorType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.CAIManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.BluetoothPermissionHelper
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.common.notification.NotificationType
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.repository.userEvents.UserEventRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.common.ui.entity.ConditionFeature
import com.priveren.vc.networking.repository.LC3ErrorCode
import com.priveren.vc.networking.repository.LC3UsageBlockerType
import com.priveren.vc.networking.utils.Failure
import app.sync.SyncGate
import app.dao.AppSettingsDao
import flare.FlareRepository
import app.injector.events.CaiParcelable
import app.injector.events.DeviceDetailsResult
import app.injector.events.LorriDexEvent
import io.reactivex.rxjava3.disposables.Disposable
import java.time.LocalTime
import java.time.ZoneId
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.data.ObservableStates
import app.data.SingleLiveEvent
import app.events2.EventDialog
import logging.Logger
import app.medication.DosageRepository
import app.lc3.toErrorType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.symptoms.SymptomRepository

abstract class BaseViewModel : ViewModel() {

    companion object {
        /**
         * Lives in the companion, so one value is shared by every BaseViewModel instance; it
         * starts as null.
         */
        var appConfigRepository: AppConfigRepository? = null
    }

    @Inject
    lateinit var featureFlag: FeatureAvailabilityChecker

    @Inject
    lateinit var globalNetworkState: ObservableStates

    /**
     * Most coroutines here run on this injected dispatcher. initiateSync and checkIfPrimaryDevice
     * use Dispatchers.IO, and checkPermissionsIfCAIEnabled uses the scope's default dispatcher.
     */
    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var configurationRepo: SyncGate

    @Inject
    lateinit var lC3SyncService: LC3SyncService

    @Inject
    lateinit var userEventsRepository: UserEventRepository

    @Inject
    lateinit var appSettingsRepo: AppSettingsRepository

    @Inject
    open lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var caiManager: CAIManager

    @Inject
    lateinit var permissionManager: BluetoothPermissionHelper

    @Inject
    lateinit var saveCAIObjects: DataSource

    @Inject
    lateinit var baseUtilityProvider: BaseUtilityProvider

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var laiReceiver: LAIReceiver

    @Inject
    lateinit var commonDao: AppSettingsDao

    @Inject
    lateinit var flareRepository: FlareRepository

    @Inject
    lateinit var lC3ErrorConfigurator: LC3ErrorConfigurator

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var authorizeRepository: AuthRepository

    @Inject
    lateinit var symptomRepository: SymptomRepository

    @Inject
    lateinit var lorriDexRepository: LorriDexRepository

    @Inject
    lateinit var medicationRepository: DosageRepository

    @Inject
    lateinit var liveDataBus: LiveDataBus

    /**
     * These UI outputs are written with postValue from background coroutines, so observers receive
     * them on the main thread after the post is handled, not at the moment of the call.
     */
    val loadingStatus = SingleLiveEvent<Boolean?>()
    /**
     * Set to true by performLogout and setPrimaryDevice before their coroutines start. Nothing in
     * this class sets it back to false.
     */
    val loading = ObservableBoolean(false)
    val dialogVisible = MutableLiveData<Boolean>()
    val blockingError = SingleLiveEvent<Boolean>()
    val errorEvent = MutableLiveData<LC3ServiceError>()
    val offlineErrorEvent = MutableLiveData<LC3ServiceError>()

    val navigationEvent = SingleLiveEvent<Pair<ScreenType, Bundle?>>()
    val actionTrigger = SingleLiveEvent<Unit>()
    val syncTrigger = SingleLiveEvent<Void?>()
    val refreshTrigger = SingleLiveEvent<Void?>()
    val reminderTrigger = SingleLiveEvent<Void>()
    val dataReady = SingleLiveEvent<Boolean>()
    val dataAvailable = SingleLiveEvent<Boolean>()
    val messageText = SingleLiveEvent<String>()
    val errorMessage = SingleLiveEvent<String>()
    val onboardingStage = SingleLiveEvent<NextOnBoardingStage>()
    val eventNotification = SingleLiveEvent<Pair<EventLogged, NotificationPayload>>()
    val eventNotificationList =
        SingleLiveEvent<List<Pair<EventLogged, NotificationPayload>>>()

    // Offline Alert popups
    val showOfflineError = SingleLiveEvent<Boolean>()
    /**
     * Passed to account repository calls such as checkOrSaveConsents and loadAllUserData, and
     * filled through addDisposable. It is cleared in onCleared, so subscriptions made by those
     * calls end with this view model.
     */
    private val disposables = CompositeDisposable()

    val processingFlag = SingleLiveEvent<Boolean>()
    val caiStatus = MutableLiveData<CaiParcelable>()
    val caiEvent = SingleLiveEvent<LorriDexEvent>()
    val flareStatus = MutableLiveData<Boolean>()
    val reminderStatus = MutableLiveData<Boolean>()
    /**
     * Only this class can post to it, after a timezone change found by loadDataAndNavigate or
     * checkNextStep.
     */
    var timezoneChanged = SingleLiveEvent<Boolean>()
        private set
    /**
     * Backing event for getConfig. Every call returns this same instance, so an observer from an
     * earlier call also receives later results.
     */
    private val failureData = SingleLiveEvent<Failure>()
    val caiPermissionGranted = SingleLiveEvent<Boolean>()
    val unconfirmedDosesFlag = SingleLiveEvent<Boolean>()

    /**
     * Set to true when the high-priority offline level is reached. This class never sets it back
     * to false.
     */
    var isHighPriorityDialogShown = false
        private set
    /**
     * Written only through setShouldCheckPrimaryDevice; nothing in this class reads it.
     */
    private var shouldCheckPrimaryDevice = false
    var isNotificationOnboardingCompleted = false

    val errorDosesList = MutableLiveData<List<ErrorDosesReceived>>()
    val unconfirmedDosesAlert = SingleLiveEvent<Pair<Boolean, Boolean>>()
    val unconfirmedDosesPresent = SingleLiveEvent<Boolean>()
    val deviceConnectionFlag = SingleLiveEvent<Boolean>()
    val permissionStates = SingleLiveEvent<Map<String, Boolean>>()
    val toggleState: MutableState<Boolean> = mutableStateOf(false)
    private val visibilityState: MutableState<Boolean> = mutableStateOf(true)
    val visibilityFlag = SingleLiveEvent<Boolean>()
    val dosageAlertFlag = SingleLiveEvent<Boolean>()

    /** Holds the external link waiting for the user's answer to the external website alert. */
    val dialogHandler = DialogHandler()

    // The action card (app.binding.ActionCardBinding): each button shows while its flag is true, the message card
    // while [messageText] holds a message, and the card takes the highlight colour while [highlighted] is true. A
    // tap on a part of the card posts that part on [actionCardClick].
    val firstButtonVisible = SingleLiveEvent<Boolean>()
    val secondButtonVisible = SingleLiveEvent<Boolean>()
    val highlighted = SingleLiveEvent<Boolean>()
    val actionCardClick = SingleLiveEvent<ActionCardPart>()

    fun onFirstButtonClick() = actionCardClick.postValue(ActionCardPart.FIRST_BUTTON)

    fun onSecondButtonClick() = actionCardClick.postValue(ActionCardPart.SECOND_BUTTON)

    fun onMessageClick() = actionCardClick.postValue(ActionCardPart.MESSAGE)

    /** The alert shown before the user leaves the app for an external website; null if unset. */
    val currentDialog: EventDialog?
        get() = baseUtilityProvider.getExternalWebsiteAlert()

    /**
     * These use setValue rather than postValue. LiveData only allows setValue on the main thread,
     * so the view model must be created there.
     */
    init {
        dataReady.value = false
        dataAvailable.value = true
        processingFlag.value = false
    }

    /**
     * Chooses an offline alert level from the number of days since savedValue, counting the
     * starting day as day one, and records it through updateOfflineAlert.
     */
    private fun showOfflinePriorityDialog(offlineAlertShowed: String?, savedValue: Long) {
        // Example: stored today gives 0 + 1 = 1 day; stored three calendar days ago gives 4.
        val differenceInDays =
            DateUtils.daysBetween(savedValue, DateUtils.nowMillis()) + 1

        val lowPriorityDays = baseUtilityProvider.getLowDayCount()
        val highPriorityDays = baseUtilityProvider.getLatestTimestamp()
        val mediumPriorityDays = baseUtilityProvider.getMediumDayCount()
        // With low = 3, medium = 7 and the high value = 14: days 3 to 5 give the low level, 7 to
        // 12 give medium, and 14 or more give high. Days 6 and 13, and anything below 3, reach the
        // else branch, which posts false on the bus offline dialog event.
        when {
            (differenceInDays >= lowPriorityDays) && (differenceInDays < mediumPriorityDays - 1) -> {
                updateOfflineAlert(
                    offlineAlertShowed,
                    false,
                    "lowPriorityDialog",
                )
            }

            (differenceInDays >= mediumPriorityDays) && (differenceInDays < highPriorityDays - 1) -> {
                updateOfflineAlert(
                    offlineAlertShowed,
                    false,
                    "mediumPriorityDialog",
                )
            }

            // This is the only level that posts true to showOfflineError. The low and medium
            // levels post false but still record their level.
            differenceInDays >= highPriorityDays -> {
                // Update the variable to TRUE if the high-priority dialog has been shown
                isHighPriorityDialogShown = true
                updateOfflineAlert(
                    offlineAlertShowed,
                    true,
                    "highPriorityDialog",
                )
            }

            else -> liveDataBus.offlineDialogEvent.postValue(false)
        }
    }

    /**
     * The preference key is used exactly as written here, and clearOfflinePreferences must use the
     * same string.
     */
    fun checkOfflineStatus() {
        var lastNotConnectedTime =
            preferenceManager.getLong("pref_key_network_not _connected")
        val offlineAlertShowed = preferenceManager.getString(
            "pref_key_alert_offline_error_showed",
        )
        // Set the last not-connected time to the current date & time
        if (lastNotConnectedTime == Long.MIN_VALUE) {
            // Long.MIN_VALUE is treated as "no time stored". The first call stores now and starts
            // the count, so that call measures one day and falls below any low threshold greater
            // than 1.
            lastNotConnectedTime = DateUtils.nowMillis()
            preferenceManager.putValue(
                "pref_key_network_not _connected",
                lastNotConnectedTime,
            )
        }
        showOfflinePriorityDialog(offlineAlertShowed, lastNotConnectedTime)
    }

    /**
     * Unconfirmed doses take precedence: they post unconfirmedDosesPresent and stop. Otherwise,
     * error doses post unconfirmedDosesAlert as (false, false). Only when both lists are null or
     * empty does action run, and it runs inside this coroutine on the dispatcher, not on the main
     * thread.
     */
    fun showUnconfirmedDosesPresentAlert(action: () -> Unit) {
        viewModelScope.launch(dispatcher) {
            val unconfirmedDoses = medicationRepository.getUnconfirmedDoses()
            if (!unconfirmedDoses.isNullOrEmpty()) {
                unconfirmedDosesPresent.postValue(true)
                return@launch
            }
            val errorDoses = medicationRepository.getErrorDosesReceived()
            if (!errorDoses.isNullOrEmpty()) {
                unconfirmedDosesAlert.postValue(Pair(false, false))
            } else {
                action()
            }
        }
    }

    /**
     * Runs the BaseViewModelScannerStatePost block, built with the requested state and this view
     * model, on the dispatcher.
     */
    fun startOrStopScannerService(scannerService: ScannerServiceState) {
        viewModelScope.launch(
            dispatcher,
            block = BaseViewModelScannerStatePost(scannerService, this),
        )
    }

    val lorriDexEvent: SingleLiveEvent<LorriDexEvent>
        get() = lorriDexRepository.events

    /**
     * Always posts a list that starts with SYMPTOMS_INACTIVITY. Its reminderTime is the latest
     * symptom's update time, or null when there is no symptom.
     */
    suspend fun updateNotificationEvents(
        isFirstNonBaseLineSymptom: Boolean? = false,
        isHCPReportFlagEnabled: Boolean? = false,
    ) {
        val notificationList = ArrayList<Pair<EventLogged, NotificationPayload>>()

        val latestSymptom = symptomRepository.getLatestSymptom()
        val latestSymptomDate = latestSymptom?.updatedAt?.toEpochMilli()

        notificationList.add(
            Pair(
                EventLogged.SYMPTOMS_INACTIVITY,
                NotificationPayload(reminderTime = latestSymptomDate),
            ),
        )
        Logger.debug("CreatedTimeWithOffset" + latestSymptomDate)

        // A null flag counts as false. Example: (true, null) posts only the inactivity entry;
        // (true, true) also adds HCP_LOGBOOK_REPORT, timed at the first symptom's creation.
        if (isHCPReportFlagEnabled != true || isFirstNonBaseLineSymptom != true) {
            eventNotificationList.postValue(notificationList)
            return
        }
        val firstSymptom = symptomRepository.getFirstSymptom()
        val firstSymptomDate = firstSymptom?.createdTimestamp?.toEpochMilli()

        notificationList.add(
            Pair(
                EventLogged.HCP_LOGBOOK_REPORT,
                NotificationPayload(reminderTime = firstSymptomDate),
            ),
        )
        eventNotificationList.postValue(notificationList)
    }

    val deviceDetailsEvent: SingleLiveEvent<DeviceDetailsResult>
        get() = lorriDexRepository.results

    /**
     * Reads the stored program name and maps it to a Brand constant. Returns null when nothing is
     * stored.
     */
    open fun getSelectedBrand(): Brand? {
        val brandPref = preferenceManager.getString("selected_program")

        return if (brandPref != null) {
            // Locale.ROOT keeps upper-casing the same on every device locale. valueOf throws
            // IllegalArgumentException when no constant has the upper-cased name.
            Brand.valueOf(brandPref.uppercase(Locale.ROOT))
        } else {
            null
        }
    }

    fun hasPreferenceKey(key: String): Boolean {
        return preferenceManager.getBoolean(key)
    }

    fun getPreferenceValue(key: String): String? {
        return preferenceManager.getString(key)
    }

    /**
     * Pre-injection and injecting states put the waiting-room stage under one key, and the success
     * state puts the success stage under another. Any other state returns an empty Bundle.
     */
    fun buildStageBundle(event: LorriDexEvent): Bundle {
        val bundle = Bundle()
        when (event.lorriDexState) {
            LorriDexState.PRE_INJECTION_STATE, LorriDexState.INJECTING_STATE -> bundle.putString(
                "waiting_room_screen",
                CAIStage.WAITING_ROOM.value,
            )

            LorriDexState.SUCCESS_STATE -> bundle.putString(
                "log_dose_success_screen",
                CAIStage.STAGE_SUCCESS.value,
            )

            else -> {}
        }
        return bundle
    }

    /**
     * Turns a Failure into exactly one outgoing event: a logout, the primary-device flag, an
     * offline error, a usage-blocker type or a general error.
     */
    fun handleFailure(failure: Failure) {
        // The blocking error is cleared first for every failure, including the usage-blocker case
        // that returns early.
        clearBlockingError()

        val error: LC3ServiceError
        var clientErrorType: LC3ClientErrorType? = null
        // Only the two LC3 branches set clientErrorType. Generic and unknown failures leave it
        // null, so they always end in errorEvent with the generic error.
        if (failure is Failure.Lc3DerivedError) {
            clientErrorType = failure.error.toClientErrorType()
            error = lC3ErrorConfigurator.getErrorByType(
                failure.error.toClientErrorType(),
            )
        } else if (failure is Failure.Lc3ServerError) {
            val lc3ServerClientErrorType =
                LC3ErrorCode.fromCode(failure.errorCode).toErrorType().toClientErrorType()
            error = lC3ErrorConfigurator.getErrorByType(lc3ServerClientErrorType)
            clientErrorType = lc3ServerClientErrorType
        } else if (failure is Failure.GenericError) {
            error = lC3ErrorConfigurator.getErrorByType(
                LC3ClientErrorType.ERR_GENERIC,
            )
        } else if (failure is Failure.Lc3UsageBlockerError) {
            // Usage blockers skip the error configurator and the error events entirely; the
            // blocker type goes straight to the global network state.
            globalNetworkState.blockerTypeEvent.postValue(failure.error)
            return
        } else {
            error = lC3ErrorConfigurator.getErrorByType(
                LC3ClientErrorType.ERR_GENERIC,
            )
        }

        // Sign-in errors log the user out and primary-device errors raise the global boolean
        // event; in both cases the configured error is never posted. Offline-mode errors go to
        // offlineErrorEvent, and every other type goes to errorEvent.
        when (clientErrorType) {
            LC3ClientErrorType.ERR_SIGN_IN -> performLogout()
            LC3ClientErrorType.ERR_PRIMARY_DEVICE -> globalNetworkState.booleanEvent.postValue(true)
            LC3ClientErrorType.ERR_OFFLINE_MODE -> offlineErrorEvent.postValue(error)
            else -> errorEvent.postValue(error)
        }
    }

    /**
     * Records which offline alert level was shown last, so each level is shown only once until
     * clearOfflinePreferences removes the record.
     */
    fun updateOfflineAlert(
        offlineAlertShowed: String?,
        eventShowOfflineError: Boolean,
        sharedPrefPriority: String,
    ) {
        // Example: the stored value is the low level and the medium level now applies. The strings
        // differ, so the alert posts and the medium level is stored. A later call at the medium
        // level then takes the else branch.
        if (offlineAlertShowed != sharedPrefPriority) {
            showOfflineError.postValue(eventShowOfflineError)
            preferenceManager.putValue(
                "pref_key_alert_offline_error_showed",
                sharedPrefPriority,
            )
        } else {
            liveDataBus.offlineDialogEvent.postValue(false)
        }
    }

    fun clearBlockingError() {
        blockingError.postValue(false)
    }

    /**
     * Runs on Dispatchers.IO, not the injected dispatcher, and returns before the sync starts.
     */
    fun initiateSync() {
        viewModelScope.launch(Dispatchers.IO) {
            Logger.debug("Inside initiateSync")
            lC3SyncService.initiateSync()
        }
    }

    /**
     * Checks the serial numbers kept by the CAI data source. A null serial is passed to contains
     * as it is.
     */
    fun isSerialNumberStored(serialNumber: String?): Boolean {
        return saveCAIObjects.savedSerialNumbers.contains(serialNumber)
    }

    /**
     * Is true when any stored alarm setting has this notification type. loadDataAndNavigate uses
     * it to skip rescheduling infusion alarms that already exist.
     */
    fun hasAlarmOfType(notificationType: Int): Boolean {
        return appSettingsRepo.getAllAlarmSettings().any { it.notificationType == notificationType }
    }

    /**
     * Starts a configuration sync and returns the shared failure event at once. The event receives
     * null on success and the Left failure otherwise.
     */
    fun getConfig(): LiveData<Failure> {
        viewModelScope.launch(dispatcher) {
            val result = configurationRepo.sync()
            if (result.isRight) {
                failureData.postValue(null)
            } else {
                failureData.postValue(result.left())
            }
        }
        return failureData
    }

    suspend fun isNotifOnboardStageCompleted(): Boolean {
        val settings = appSettingsRepo.getAppSettings()

        return settings != null && settings.isNotificationsOnboardingComplete
    }

    /**
     * Returns true only when no re-consent is pending and the timezone has not changed.
     */
    suspend fun isReconsentOrTimezoneChanged(): Boolean {
        // A null count from the consent check is treated the same as zero.
        val reconsentCount = accountRepository.checkOrSaveConsents(disposables)
        if (reconsentCount != null && reconsentCount > 0) {
            return false
        }
        return !accountRepository.isTimezoneChanged()
    }

    /**
     * Builds the dosage reminder from the latest start date, the next dose date and the dosage
     * profile's "hour:minute" reminder time. It returns null if any of these is missing or the
     * time has fewer than two parts.
     */
    suspend fun getDosagePayload(
        reminderTime: Long?,
        notificationType: NotificationType,
    ): NotificationPayload? {
        val dosageReminderDate = medicationRepository.getLatestStartDate()
        val nextDoseModel = medicationRepository.getNextDose()
        val nextDoseDate = nextDoseModel?.nextDoseDate

        if (dosageReminderDate != null && nextDoseDate != null) {
            val reminder = medicationRepository.getDosageProfile()?.reminderTime
            val timeParts = reminder?.split(":")

            // Picks the date to remind on. An explicit reminderTime is used only when its date
            // comes before the next dose date. Otherwise a start date of today or later is used
            // when it comes before the next dose. In every other case the next dose date is used.
            // Example: start date three days ahead and next dose a week ahead gives the start
            // date.
            val initialTime: Long = when {
                reminderTime != null -> {
                    // Only calendar dates are compared, so a reminder on the same date as the next
                    // dose loses to nextDoseDate.
                    if (DateUtils.toLocalDate(reminderTime).isBefore(DateUtils.toLocalDate(nextDoseDate)))
                        reminderTime else nextDoseDate
                }

                DateUtils.toLocalDate(dosageReminderDate)
                    .isEqual(DateUtils.toLocalDate(DateUtils.todayMillis())) || DateUtils.toLocalDate(dosageReminderDate)
                    .isAfter(DateUtils.toLocalDate(DateUtils.todayMillis())) -> {
                    if (DateUtils.toLocalDate(dosageReminderDate).isBefore(DateUtils.toLocalDate(nextDoseDate))
                    ) dosageReminderDate else nextDoseDate
                }

                else -> nextDoseDate
            }

            if (timeParts != null) {
                // toInt throws NumberFormatException on parts that are not numbers, and
                // LocalTime.of throws when the hour or minute is out of range. Neither is caught
                // here.
                val hour = timeParts.getOrNull(0)?.toInt()
                val minute = if (hour != null) timeParts.getOrNull(1)?.toInt() else null
                if (hour != null && minute != null) {
                    val time = LocalTime.of(hour, minute, 0, 0)
                    val date = DateUtils.toInstant(initialTime)
                    // Combines the stored time with the chosen date in the device's zone. Example:
                    // "08:30" on the chosen date gives 08:30 local time on that day.
                    val scheduledTime = time.atDate(date.atZone(ZoneId.systemDefault()).toLocalDate())
                    val scheduledReminderTime = DateUtils.localDateTimeToInstant(scheduledTime).toEpochMilli()

                    // reminderDate is local midnight of the reminder's day, and reminderTime is
                    // the exact moment of the reminder.
                    return NotificationPayload(
                        brandName = getPreferenceValue("selected_program"),
                        reminderDate = DateUtils.toLocalDate(scheduledReminderTime).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                        notificationType = notificationType.value,
                        reminderTime = scheduledReminderTime,
                    )
                }
            }
        }

        return null
    }

    /**
     * Posts the schedule type for the date on the bus; the lookup itself is done by
     * fetchDosageScheduleType.
     */
    suspend fun getDosageScheduleInfoForDate(selectedDate: Long?) {
        val dosageScheduleType = fetchDosageScheduleType(selectedDate)
        liveDataBus.dosageScheduleType.postValue(dosageScheduleType)
    }

    suspend fun fetchDosageScheduleType(selectedDate: Long?): DosageScheduleTypes {
        return medicationRepository.getDoseScheduleType(selectedDate)
    }

    /**
     * Only DOSAGE builds a payload; every other type returns null.
     */
    suspend fun getNotificationPayload(reminderTime: Long?, notificationType: NotificationType): NotificationPayload? {
        return when (notificationType) {
            NotificationType.DOSAGE -> getDosagePayload(reminderTime, notificationType)
            else -> null
        }
    }

    /**
     * Loads all user data and acts on the resulting redirection status. onDataLoaded runs first
     * unless the user is blocked. suppressNavigation swaps the onboarding-stage post for
     * processNotification in the re-consent and onboarding cases.
     */
    fun loadDataAndNavigate(
        suppressNavigation: Boolean = false,
        processNotification: (() -> Unit)? = null,
        onDataLoaded: (suspend () -> Unit)? = null,
    ) {
        viewModelScope.launch(dispatcher) {
            // The status is compared to RedirectionAction values and is also tested further down
            // as NextOnBoardingStage and LC3UsageBlockerType, so one call can match at most one of
            // these branches.
            val userRedirectionStatus = accountRepository.loadAllUserData(
                disposables,
                BaseViewModelCorruptDataLogger(this@BaseViewModel),
            )

            // onDataLoaded runs before any status branch, so its work (for example the
            // primary-device sync from setPrimaryDevice) happens before notifications are set up.
            if (userRedirectionStatus != RedirectionAction.BLOCKED) {
                onDataLoaded?.invoke()
            }
            if (userRedirectionStatus == RedirectionAction.AUTH_EXPIRED) {
                navigationEvent.postValue(Pair(ScreenType.WELCOME, null))
            } else if (userRedirectionStatus == RedirectionAction.PRIMARY_DEVICE) {
                clearBlockingError()
            } else if (userRedirectionStatus == RedirectionAction.BLOCKED) {
                globalNetworkState.blockerTypeEvent.postValue(LC3UsageBlockerType.UsageBlocker)
            } else if (userRedirectionStatus == RedirectionAction.RE_CONSENT) {
                // The RE_CONSENT branch sets up notifications and then always posts actionTrigger,
                // whether or not it navigates.
                setupLocalNotifications()
                if (suppressNavigation) {
                    processNotification?.invoke()
                } else {
                    onboardingStage.postValue(accountRepository.calculateAppStage())
                }
                actionTrigger.postValue(Unit)
            } else if (userRedirectionStatus == RedirectionAction.TIMEZONE_CHANGED) {
                // A timezone change still checks consents first: pending consents only post
                // actionTrigger. Otherwise it syncs, schedules notifications and posts
                // timezoneChanged, and it posts the app stage only when navigation is allowed.
                val reconsentCount = accountRepository.checkOrSaveConsents(disposables)
                if (reconsentCount != null && reconsentCount > 0) {
                    actionTrigger.postValue(Unit)
                } else {
                    initiateSync()
                    setupLocalNotifications()
                    if (!suppressNavigation) {
                        onboardingStage.postValue(accountRepository.calculateAppStage())
                    }
                    timezoneChanged.postValue(true)
                }
            } else if (userRedirectionStatus == RedirectionAction.CONFIRM_ENTRY) {
                setupLocalNotifications()
                // The checks run in order: pending consents, then a timezone change, then
                // unconfirmed doses. The stage and the unconfirmed-doses flag are posted only
                // while the flag's current value is not already true.
                val reconsentCount = accountRepository.checkOrSaveConsents(disposables)
                if (reconsentCount != null && reconsentCount > 0) {
                    actionTrigger.postValue(Unit)
                } else if (accountRepository.isTimezoneChanged()) {
                    timezoneChanged.postValue(true)
                } else if (unconfirmedDosesFlag.value != true) {
                    onboardingStage.postValue(accountRepository.calculateAppStage())
                    unconfirmedDosesFlag.postValue(true)
                }
            }

            // For an onboarding stage, every local notification is set up, a sync starts, and then
            // the stage is either posted or handed to processNotification.
            if (userRedirectionStatus is NextOnBoardingStage) {
                val isFirstNonBaseLineSymptom = symptomRepository.getFirstSymptom() != null
                updateNotificationEvents(
                    isFirstNonBaseLineSymptom,
                    featureFlag.isFeatureEnabled(ProgramFeature.HCP_REPORT),
                )
                val firstSymptomLogDate = appSettingsRepo.getFirstSymptomLogDate()?.toInstant()?.toEpochMilli()
                scheduleLogFlareNotification(firstSymptomLogDate)
                initiateSync()
                val dosagePayload = getDosagePayload(null, NotificationType.DOSAGE)
                // Unlike setupLocalNotifications, this path also skips the dosage notification
                // when the utility provider reports dosage notifications as disabled.
                if (dosagePayload != null && !baseUtilityProvider.isDosageNotificationDisabled()) {
                    eventNotification.postValue(Pair(EventLogged.DOSAGE, dosagePayload))
                }
                eventNotification.postValue(Pair(EventLogged.INJECTION_SUPPORT, NotificationPayload()))
                // Infusion alarms are rebuilt from the database only when either the day-before or
                // the day-of alarm is missing.
                if (!hasAlarmOfType(EventLogged.DAY_BEFORE_INFUSION.value) ||
                    !hasAlarmOfType(EventLogged.DAY_OF_INFUSION.value)
                ) {
                    scheduleInfusionNotificationsFromDB()
                }
                val topicalReminderTime = appSettingsRepo.getTopicalReminderTime()
                if (topicalReminderTime != null) {
                    eventNotification.postValue(
                        Pair(EventLogged.TOPICAL_REMINDER, NotificationPayload(reminderDate = topicalReminderTime)),
                    )
                }
                // isNotificationOnboardingCompleted is refreshed only when navigating, right
                // before the stage is posted.
                if (suppressNavigation) {
                    processNotification?.invoke()
                } else {
                    isNotificationOnboardingCompleted = isNotifOnboardStageCompleted()
                    onboardingStage.postValue(userRedirectionStatus)
                }
            }
            if (userRedirectionStatus is LC3UsageBlockerType) {
                globalNetworkState.blockerTypeEvent.postValue(userRedirectionStatus)
            }
        }
    }

    /**
     * Runs the BaseViewModelErrorDosesLoad block on the dispatcher with the pop-up flag and this
     * view model.
     */
    fun getErrorDosesToDisplay(isPopUpRequiredForRemainingDoses: Boolean) {
        viewModelScope.launch(
            dispatcher,
            block = BaseViewModelErrorDosesLoad(isPopUpRequiredForRemainingDoses, this),
        )
    }

    /**
     * Runs [action], with the progress dialog (dialogVisible) shown first when [showProgress];
     * the action's own work hides it again.
     */
    fun showDialog(action: () -> Unit, showProgress: Boolean = true) {
        if (showProgress) {
            dialogVisible.postValue(true)
        }
        action()
    }

    fun emitReminderTrigger() {
        reminderTrigger.call()
    }

    fun emitSyncTrigger() {
        syncTrigger.call()
    }

    fun emitRefreshTrigger() {
        refreshTrigger.call()
    }

    /**
     * Chooses a CAI stage for an injector event. A stored dose for the serial means only a success
     * needs confirming. Without a dose, the device state decides when online, and OFFLINE is
     * posted when not. Every path ends by posting the event on caiEvent.
     */
    fun onInjectorRecordCallback(event: LorriDexEvent) {
        Logger.debug("CAI-LOG: onInjectorRecordCallback: " + event)
        viewModelScope.launch(dispatcher) {
            // Only the first dose stored for the serial is checked.
            val dosages = medicationRepository.getDosagesBySerialNumber(event.serialNumber)
            val dosage = dosages?.firstOrNull()
            Logger.debug("CAI-LOG: onInjectorRecordCallback: dosage: " + dosage)
            liveDataBus.injectionTime.postValue(event.injectionDataTimestamp?.toEpochMilli())
            val listUnconfirmedDosesPresent = medicationRepository.getUnconfirmedDoses()
            val areUnconfirmedDosePresent =
                listUnconfirmedDosesPresent != null && listUnconfirmedDosesPresent.size > 0
            Logger.debug("CAI-LOG: onInjectorRecordCallback: areUnconfirmedDosePresent: " + areUnconfirmedDosePresent)
            if (dosage != null) {
                // A dose is sent to confirm entry only once it has succeeded and is not yet
                // synced. areUnconfirmedDosesPresent is then limited to unconfirmed doses dated
                // today, counted after the sync call.
                if (event.lorriDexState == LorriDexState.SUCCESS_STATE && !dosage.isSynced) {
                    lC3SyncService.initiateSync()
                    // Only doses dated today count for the confirm-entry screen
                    val todayDoses = medicationRepository.getUnconfirmedDoses()?.filter {
                        val dosageDate = it.dosageDate
                        dosageDate != null && DateUtils.isSameDayMillis(dosageDate, DateUtils.nowMillis())
                    }
                    if (isReconsentOrTimezoneChanged()) {
                        caiStatus.postValue(
                            CaiParcelable(
                                logType = LogType.LOG_CAI_TYPE,
                                stage = CAIStage.CONFIRM_ENTRY,
                                bundle = buildStageBundle(event),
                                userMessage = event.userMessage,
                                areUnconfirmedDosesPresent = todayDoses != null && todayDoses.size > 0,
                            ),
                        )
                    }
                }
            } else if (event.networkConnectionAvailable == true) {
                // Compared by the type value of the state rather than the enum itself, so states
                // that share a type take the same branch.
                val deviceType = event.lorriDexState.type
                if (deviceType == LorriDexState.IS_CONNECTED_DATA_RECEIVED_STATE.type) {
                    Logger.info("CAI-LOG: onInjectorRecordCallback: branch IS_CONNECTED_DATA_RECEIVED_STATE")
                    startPushService()
                } else if (
                    (deviceType == LorriDexState.INJECTION_ERROR_STATE.type) ||
                    (deviceType == LorriDexState.DEVICE_ERROR_STATE.type) ||
                    (deviceType == LorriDexState.API_FAILURE_STATE.type) ||
                    (deviceType == LorriDexState.DECRYPTION_ERROR.type)
                ) {
                    // Error states act only when LorriDex data is stored for the serial. The data
                    // is deleted before the error stage is posted, and the stage needs both the
                    // consent and timezone check and a stored error dose.
                    if (lorriDexRepository.loadLorriDexData(event.serialNumber) != null) {
                        lorriDexRepository.deleteLorriDexData(event.serialNumber)
                        if (isReconsentOrTimezoneChanged()) {
                            val errorDose = medicationRepository.getErrorDoseBySerialNumber(event.serialNumber)
                            if (errorDose != null) {
                                val newState = CaiParcelable(
                                    LogType.LOG_CAI_TYPE,
                                    CAIStage.WAITING_ROOM_ERROR,
                                    buildStageBundle(event),
                                    errorDose.userMessage,
                                    areUnconfirmedDosePresent,
                                    errorDose.injectorSerialNumber,
                                )
                                caiStatus.postValue(newState)
                            }
                        }
                    }
                } else if (
                    (deviceType == LorriDexState.INJECTING_STATE.type) ||
                    (deviceType == LorriDexState.PRE_INJECTION_STATE.type)
                ) {
                    // The waiting room is shown once per serial. The serial is recorded even when
                    // the consent or timezone check stops the post, and removeSerialNumber lets it
                    // show again.
                    if (!saveCAIObjects.waitingRoomSerialNumbers.contains(event.serialNumber)) {
                        if (isReconsentOrTimezoneChanged()) {
                            caiStatus.postValue(
                                CaiParcelable(
                                    logType = LogType.LOG_CAI_TYPE,
                                    stage = CAIStage.WAITING_ROOM,
                                    bundle = buildStageBundle(event),
                                    areUnconfirmedDosesPresent = areUnconfirmedDosePresent,
                                ),
                            )
                        }
                        saveCAIObjects.addWaitingRoomSerialNumber(event.serialNumber)
                    }
                } else {
                    Logger.warn("CAI-LOG: onInjectorRecordCallback: in empty else block")
                }
            } else {
                // A null networkConnectionAvailable counts as offline here and in the caiEvent
                // choice below.
                caiStatus.postValue(CaiParcelable(stage = CAIStage.OFFLINE))
            }
            // When offline, observers get a new event with only the serial and the OFFLINE state
            // instead of the received event.
            if (event.networkConnectionAvailable == true) {
                caiEvent.postValue(event)
            } else {
                caiEvent.postValue(LorriDexEvent(event.serialNumber, LorriDexState.OFFLINE))
            }
        }
    }

    fun toggleExpanded() {
        toggleState.value = !toggleState.value
    }

    /**
     * Unlike showUnconfirmedDosesPresentAlert, only error doses block the action here. The two
     * flags are passed through to the alert, and action runs on the dispatcher.
     */
    fun performActionOrDisplayBlockerPopup(
        action: () -> Unit,
        anyUnconfirmedDosesPresent: Boolean = false,
        shouldShowFaqAlert: Boolean = false,
    ) {
        viewModelScope.launch(dispatcher) {
            val errorDoses = medicationRepository.getErrorDosesReceived()
            if (!errorDoses.isNullOrEmpty()) {
                unconfirmedDosesAlert.postValue(Pair(anyUnconfirmedDosesPresent, shouldShowFaqAlert))
            } else {
                action()
            }
        }
    }

    /**
     * The selected program is cleared and loading is set at once. Navigation is posted only after
     * logout returns, and it defaults to the welcome screen with no bundle.
     */
    fun performLogout(navigateTo: ScreenType = ScreenType.WELCOME, bundle: Bundle? = null) {
        val pair = Pair(navigateTo, bundle)

        loading.set(true)
        preferenceManager.putValue("selected_program", null)
        viewModelScope.launch(dispatcher) {
            authorizeRepository.logout()
            navigationEvent.postValue(pair)
        }
    }

    fun startPushService() {
        Logger.debug("Event State:PushServiceStarted")
        // LC3SyncService runs its push sync (upstream workers) only inside initiateSync.
        viewModelScope.launch(dispatcher) {
            lC3SyncService.initiateSync()
        }
        // The injector's connected data waits for its key: the device details are fetched, as the
        // service does for data received in the background.
        lC3SyncService.enqueueDeviceDetailsWorker()
    }

    /**
     * Runs the BaseViewModelDeviceDetailsFailure block on the dispatcher with the failed result,
     * this view model and the flag.
     */
    fun redirectWhenApiIsFailed(logDoseScreenOpened: Boolean, deviceDetailResponse: DeviceDetailsResult) {
        viewModelScope.launch(
            dispatcher,
            block = BaseViewModelDeviceDetailsFailure(deviceDetailResponse, this, logDoseScreenOpened),
        )
    }

    /**
     * Posts nothing until onboarding is complete; a missing settings record counts as not
     * complete.
     */
    fun requestAllPermissions() {
        viewModelScope.launch(dispatcher) {
            val settings = appSettingsRepo.getAppSettings()

            if (settings?.onboardingStage != NextOnBoardingStage.ON_BOARDING_COMPLETE.value) {
                return@launch
            }
            // Below Android 13 the notification state is always reported as false; from Android 13
            // on, a null answer also counts as false.
            val isNotificationEnabled = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                false
            } else {
                appSettingsRepo.isAppNotificationEnabled() == true
            }

            val isCAIEnabled = caiManager.isLorriDexEnabled()
            permissionStates.postValue(
                mapOf(
                    "isCAIEnabled" to isCAIEnabled,
                    "isNotificationEnabled" to isNotificationEnabled,
                ),
            )
        }
    }

    fun removeSerialNumber(serialNumber: String) {
        saveCAIObjects.removeSerialNumber(serialNumber)
    }

    /**
     * Added disposables are cleared together with those passed to the account repository when the
     * view model is cleared.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * clear disposes every subscription but leaves the container usable; super.onCleared then runs
     * the ViewModel's own cleanup.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun putPreference(key: String, value: Any?) {
        preferenceManager.putValue(key, value)
    }

    fun scheduleFlareReminders() {
        val provider = baseUtilityProvider
        provider.scheduleNotificationIntent(notificationType = EventLogged.FIRST_LOG_FLARE_REMINDER)
        provider.scheduleNotificationIntent(notificationType = EventLogged.SECOND_LOG_FLARE_REMINDER)

        provider.cancelNotification(EventLogged.FIRST_LOG_FLARE_REMINDER.value)
        provider.cancelNotification(EventLogged.SECOND_LOG_FLARE_REMINDER.value)
    }

    /**
     * Builds day-before, day-of and day-after infusion payloads for every schedule that is not
     * past and posts them as one list.
     */
    suspend fun scheduleInfusionNotificationsFromDB() {
        val scheduleList = medicationRepository.getInfusionSchedules()

        // Filter out expired schedules.
        val futureSchedules = scheduleList?.filter { schedule ->
            val infusionDate = schedule.eventValue?.eventDate ?: DateUtils.currentDateMillis()
            // A schedule without a date is measured from the current date, so it is kept as long
            // as daysUntil gives zero or more for it.
            val elapsedTime = DateUtils.daysUntil(infusionDate)
            elapsedTime >= 0
        }

        val notificationList = ArrayList<Pair<EventLogged, NotificationPayload>>()

        futureSchedules?.forEach { schedule ->
            val reminderTime = schedule.eventValue?.reminderTime

            // Gives the reminder moment on the infusion date. An empty or missing time gives 0L,
            // which is in the past. Time text without two parts gives null. toEventLoggedPair
            // pairs both of these with DAY_AFTER_INFUSION.
            val scheduledTimeMillis: Long? = if (!reminderTime.isNullOrEmpty()) {
                val timeParts = reminderTime.split(":")
                val hour = timeParts.getOrNull(0)?.toInt()
                val minute = if (hour != null) timeParts.getOrNull(1)?.toInt() else null
                if (hour != null && minute != null) {
                    val time = LocalTime.of(hour, minute, 0, 0)
                    val date = DateUtils.toInstant(schedule.eventValue?.eventDate)
                    val scheduledTime = time.atDate(date.atZone(ZoneId.systemDefault()).toLocalDate())
                    DateUtils.localDateTimeToInstant(scheduledTime).toEpochMilli()
                } else {
                    null
                }
            } else {
                0L
            }

            // 1. Add reminder for the day before infusion if enabled
            if (schedule.eventValue?.remindMeDayBefore == true) {
                val infusionDate = schedule.eventValue?.eventDate
                // Example: a day-of reminder at 09:00 on the 10th gives a day-before reminder at
                // 09:00 on the 9th, if DateUtils.minusDays subtracts whole days. A null time stays
                // null.
                val dayBeforeReminderTime = scheduledTimeMillis?.let { DateUtils.minusDays(it, 1) }
                val dayBeforePayload = NotificationPayload(
                    notificationType = NotificationType.DAY_BEFORE_INFUSION.value,
                    reminderTime = dayBeforeReminderTime,
                    infusionDate = infusionDate,
                )
                notificationList.add(toEventLoggedPair(dayBeforePayload))
            }

            // 2. Add reminder for the day of infusion if enabled
            if (schedule.eventValue?.remindMeDayOf == true) {
                val infusionDate = schedule.eventValue?.eventDate
                val dayOfPayload = NotificationPayload(
                    notificationType = NotificationType.DAY_OF_INFUSION.value,
                    reminderTime = scheduledTimeMillis,
                    infusionDate = infusionDate,
                )
                notificationList.add(toEventLoggedPair(dayOfPayload))
            }

            // 3. Always add the default reminder for the day after
            val infusionDate = schedule.eventValue?.eventDate
            // The day-after payload has no reminderTime, so toEventLoggedPair always pairs it with
            // DAY_AFTER_INFUSION.
            val dayAfterPayload = NotificationPayload(
                notificationType = NotificationType.DAY_AFTER_INFUSION.value,
                infusionDate = infusionDate,
            )
            notificationList.add(toEventLoggedPair(dayAfterPayload))
        }

        // 4. Update the live data
        eventNotificationList.postValue(notificationList)
    }

    /**
     * Posts the Bluetooth permission state only when the LorriDex feature is enabled; otherwise
     * reminderStatus keeps its last value.
     */
    fun updateLorriDexStatus() {
        if (featureFlag.isFeatureEnabled(ProgramFeature.LorriDex)) {
            reminderStatus.postValue(permissionManager.isBluetoothPermissionGranted())
        }
    }

    /**
     * Schedules the two flare reminders from the first symptom date. It does so only when no flare
     * has been logged since that date, no flare reminder alarm exists and the FLARE feature is
     * enabled.
     */
    fun scheduleLogFlareNotification(firstSymptomLogDate: Long?) {
        viewModelScope.launch(dispatcher) {
            // The date is formatted with a literal Z suffix for the flare query. A null date skips
            // the query and counts as no flare logged.
            val formattedDate = firstSymptomLogDate
                ?.let { DateUtils.toInstant(it) }
                ?.let { DateUtils.formatInstant(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
            val isFlareLogged = formattedDate != null && flareRepository.hasFlaresStartingFrom(formattedDate)

            // Skip when a flare reminder alarm already exists
            val hasFlareReminder = appSettingsRepo.getAllAlarmSettings().any { settings ->
                listOf(
                    EventLogged.FIRST_LOG_FLARE_REMINDER.value,
                    EventLogged.SECOND_LOG_FLARE_REMINDER.value,
                ).contains(settings.notificationType)
            }
            // The flare query above has already run when this early return is taken.
            if (hasFlareReminder) {
                return@launch
            }

            // Both reminders keep firstSymptomLogDate as reminderDate; their reminderTime comes
            // from calculateNextDoseTime with the values written here.
            if (firstSymptomLogDate != null && !isFlareLogged && featureFlag.isFeatureEnabled(ConditionFeature.FLARE)) {
                eventNotificationList.postValue(
                    listOf(
                        Pair(
                            EventLogged.FIRST_LOG_FLARE_REMINDER,
                            NotificationPayload(
                                reminderDate = firstSymptomLogDate,
                                reminderTime = baseUtilityProvider.calculateNextDoseTime(firstSymptomLogDate, 11),
                            ),
                        ),
                        Pair(
                            EventLogged.SECOND_LOG_FLARE_REMINDER,
                            NotificationPayload(
                                reminderDate = firstSymptomLogDate,
                                reminderTime = baseUtilityProvider.calculateNextDoseTime(firstSymptomLogDate, 31),
                            ),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Does nothing unless the CSP flag is set. A true authentication result leads on to the
     * permission check and checkNextStep. A false result raises the same primary-device event as
     * handleFailure. Offline failures are ignored, and other failures go to the bus.
     */
    fun checkIfPrimaryDevice() {
        if (accountRepository.isCspFlagSet()) {
            viewModelScope.launch(Dispatchers.IO) {
                val result = authorizeRepository.checkAuthentication()
                if (result.isRight) {
                    if (result.right()) {
                        checkPermissionsIfCAIEnabled()
                        checkNextStep()
                    } else {
                        globalNetworkState.booleanEvent.postValue(true)
                    }
                } else if (result.left() !is Failure.OfflineError) {
                    liveDataBus.postFailure(result.left() as Failure)
                }
            }
        }
    }

    /**
     * Passes the device's private key to the receiver to decrypt data held for that serial.
     * Nothing happens when the result carries no device details.
     */
    fun setDecryptionKeyForConnectedData(caiDeviceDetailResponse: DeviceDetailsResult) {
        val deviceDetails: LC3CaiDeviceDetailsResponse? = caiDeviceDetailResponse.deviceDetails

        if (deviceDetails != null) {
            Logger.debug("CAI-LOG: setDecryptionKeyForConnectedData: Decrypting data for device: " + caiDeviceDetailResponse.serialNumber)
            laiReceiver.decryptConnectedData(
                caiDeviceDetailResponse.serialNumber,
                deviceDetails.privateKey,
            )
        }
    }

    /**
     * Runs the BaseViewModelConnectionStatusUpdate block on the dispatcher with the connection
     * state, this view model and the primary-device flag.
     */
    fun checkInternetConnection(isNetworkConnected: Boolean, shouldCallPrimaryDeviceCheck: Boolean) {
        viewModelScope.launch(
            dispatcher,
            block = BaseViewModelConnectionStatusUpdate(isNetworkConnected, this, shouldCallPrimaryDeviceCheck),
        )
    }

    fun updateFlareStatus() {
        flareStatus.postValue(permissionManager.isLocationPermissionGranted())
    }

    /**
     * Pairs a payload with its infusion event only while its reminderTime is still ahead of now. A
     * null or past time always gives DAY_AFTER_INFUSION. Example: a day-before payload whose time
     * passed an hour ago comes back as DAY_AFTER_INFUSION.
     */
    fun toEventLoggedPair(payload: NotificationPayload): Pair<EventLogged, NotificationPayload> {
        val reminderTime = payload.reminderTime
        if (reminderTime != null && reminderTime.toLong() >= DateUtils.currentTimeMillis()) {
            return when (NotificationType.fromValue(payload.notificationType)) {
                NotificationType.DAY_OF_INFUSION -> Pair(
                    EventLogged.DAY_OF_INFUSION,
                    payload,
                )
                NotificationType.DAY_BEFORE_INFUSION -> Pair(
                    EventLogged.DAY_BEFORE_INFUSION,
                    payload,
                )
                else -> Pair(
                    EventLogged.DAY_AFTER_INFUSION,
                    payload,
                )
            }
        }
        return Pair(EventLogged.DAY_AFTER_INFUSION, payload)
    }

    /**
     * Each step runs only after the one before it passes: pending consents stop with
     * actionTrigger, then a sync starts, then a timezone change stops with timezoneChanged, and
     * only then are unconfirmed doses checked.
     */
    fun checkNextStep() {
        viewModelScope.launch(dispatcher) {
            val reconsentCount = accountRepository.checkOrSaveConsents(disposables)
            if (reconsentCount != null && reconsentCount > 0) {
                actionTrigger.postValue(Unit)
                return@launch
            }
            initiateSync()
            if (accountRepository.isTimezoneChanged()) {
                timezoneChanged.postValue(true)
                return@launch
            }
            // The unconfirmed-doses flag is raised once. It stays down while the timezone screen
            // preference is set, and the check reads the flag's current value, not one still
            // waiting to be posted.
            val unconfirmedDoses = medicationRepository.getUnconfirmedDoses()
            if (
                unconfirmedDoses != null && unconfirmedDoses.size > 0 &&
                unconfirmedDosesFlag.value != true &&
                !preferenceManager.getBoolean("pref_key_is_timezone_screen_visible")
            ) {
                Logger.debug("CAI-LOG: checkNextStep: Found unconfirmed doses")
                unconfirmedDosesFlag.postValue(true)
            }
        }
    }

    /**
     * Does nothing below Android 13. From Android 13 on, it runs the
     * BaseViewModelNotificationPermissionCheck block on the dispatcher.
     */
    fun checkNotificationPermissions(isNotificationEnabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModelScope.launch(
                dispatcher,
                block = BaseViewModelNotificationPermissionCheck(isNotificationEnabled, this),
            )
        }
    }

    /**
     * Refreshes the session, marks this device as primary, clears the plan-tab-visited preference
     * and reloads user data. Navigation is suppressed unless the call comes from launch or login.
     */
    fun setPrimaryDevice(fromLaunchOrLogin: Boolean = false) {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            val result = authorizeRepository.refreshSession()
            // On failure handleFailure routes the error; onPrimaryDeviceSet and the reload are
            // skipped.
            if (!result.isRight) {
                handleFailure(result.left() as Failure)
                return@launch
            }
            accountRepository.onPrimaryDeviceSet()
            preferenceManager.remove("pref_key_plan_tab_visited")
            // loadDataAndNavigate starts its own coroutine and returns at once. The
            // BaseViewModelPrimaryDeviceSync block runs there as onDataLoaded.
            loadDataAndNavigate(
                suppressNavigation = !fromLaunchOrLogin,
                onDataLoaded = BaseViewModelPrimaryDeviceSync(this@BaseViewModel),
            )
        }
    }

    /**
     * Uses viewModelScope's default main dispatcher rather than the injected one.
     */
    fun checkPermissionsIfCAIEnabled() {
        viewModelScope.launch {
            caiPermissionGranted.postValue(caiManager.isLorriDexEnabled())
        }
    }

    /**
     * Runs on the dispatcher, unlike removeSerialNumber, which removes the serial from the CAI
     * data source on the calling thread.
     */
    fun deleteSerialNumber(serialNumber: String) {
        viewModelScope.launch(dispatcher) {
            lorriDexRepository.deleteLorriDexData(serialNumber)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setVisibilityFlag(visibility: Boolean) {
        visibilityFlag.value = visibility
    }

    /**
     * Removes both offline records, so the next checkOfflineStatus restarts the day count and
     * every alert level can show again.
     */
    fun clearOfflinePreferences() {
        val manager = preferenceManager
        manager.putValue("pref_key_network_not _connected", null)
        manager.putValue("pref_key_alert_offline_error_showed", null)
    }

    /**
     * Only stores the flag; nothing in this class reads it.
     */
    fun setShouldCheckPrimaryDevice(shouldCheck: Boolean) {
        shouldCheckPrimaryDevice = shouldCheck
    }

    /**
     * Schedules the dosage, infusion, symptom, injection support, flare and topical reminders.
     * Unlike the onboarding branch of loadDataAndNavigate, it posts the dosage payload without
     * checking whether dosage notifications are disabled, and it always rebuilds infusion alarms.
     */
    suspend fun setupLocalNotifications() {
        val dosagePayload = getDosagePayload(null, NotificationType.DOSAGE)
        if (dosagePayload != null) {
            eventNotification.postValue(Pair(EventLogged.DOSAGE, dosagePayload))
        }
        scheduleInfusionNotificationsFromDB()
        val isFirstNonBaseLineSymptom = symptomRepository.getFirstSymptom() != null
        updateNotificationEvents(
            isFirstNonBaseLineSymptom,
            featureFlag.isFeatureEnabled(ProgramFeature.HCP_REPORT),
        )
        eventNotification.postValue(Pair(EventLogged.INJECTION_SUPPORT, NotificationPayload()))
        val firstSymptomLogDate = appSettingsRepo.getFirstSymptomLogDate()?.toInstant()?.toEpochMilli()
        scheduleLogFlareNotification(firstSymptomLogDate)
        val topicalReminderTime = appSettingsRepo.getTopicalReminderTime()
        if (topicalReminderTime != null) {
            eventNotification.postValue(
                Pair(EventLogged.TOPICAL_REMINDER, NotificationPayload(reminderDate = topicalReminderTime)),
            )
        }
    }
}

/** The parts of the action card that take taps (see [BaseViewModel.actionCardClick]). */
enum class ActionCardPart { FIRST_BUTTON, MESSAGE, SECOND_BUTTON }
