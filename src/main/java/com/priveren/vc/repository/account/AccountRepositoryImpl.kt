/*
 * Coordinates account work across the user, app-settings, program, condition, consent, dosage and
 * CSP repositories. At login, loadAllUserData fetches and saves the user, program and conditions,
 * then works out the onboarding stage and CSP enrollment. Once onboarding is complete it also
 * syncs observations and dosages, and it then picks a redirection by checking consent, time zone
 * and unconfirmed doses in that order. CSP enrollment is cached in preferences as an enrolled flag
 * plus the time of the last positive answer. checkEnrollmentStatus trusts that flag unless told to
 * refresh, and isCspStatusStale makes that decision from the stored time. Every CSP request body
 * is built by buildCspEnrollmentRequest.
 */
package com.priveren.vc.repository.account

import account.AccountRepository
import address.Address
import android.content.Context
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateResponse
import com.priveren.digh.ltshared.constant.ENROLLMENT_STATUS_RESPONSE_VALIDITY
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.enums.RedirectionAction
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.common.repository.userEvents.UserEventRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.enums.CSPPhoneType
import com.priveren.vc.nonsamd.enums.Phone
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import repository.ConditionsRepository
import consent.store.ConsentStore
import contentful.ContentfulRepository
import java.time.ZoneId
import java.time.ZonedDateTime
import app.lc3sync.Lc3SyncRepository
import logging.Logger
import app.medication.DosageRepository
import app.medication.MedicationRequestRepository
import app.lc3.UserDataBundle
import enrollment.CspEnrollmentRequest
import program.ProgramRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import syncservice.SyncServiceRepository

/**
 * Keeps no mutable state of its own; all persisted state lives in the injected repositories, the
 * preference manager and the database.
 */
class AccountRepositoryImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val programRepository: ProgramRepository,
    private val conditionRepository: ConditionsRepository,
    private val userRepository: UserRepository,
    private val contentfulRepository: ContentfulRepository,
    private val consentRepository: ConsentStore,
    private val userEventsRepository: UserEventRepository,
    private val cspRepository: CspRepository,
    private val appDatabase: AppDatabase,
    private val conditionsRepository: ConditionsRepository,
    private val observationRepository: Lc3SyncRepository,
    private val medicationRepository: DosageRepository,
    private val syncServiceRepository: SyncServiceRepository,
    private val configManager: ConfigManager,
    private val context: Context,
    private val preferenceManager: PreferenceManager,
    private val medicationRequestRepo: MedicationRequestRepository
) : AccountRepository {

    /**
     * Asks CSP whether the stored user is enrolled and caches the answer. It returns false without
     * any request when no user is stored. On success the flag takes the response's enrolled value,
     * and only a true answer refreshes the date that isCspStatusStale reads. On failure the flag
     * is set to false, so the next checkEnrollmentStatus call asks CSP again. A null enrolled
     * value counts as false in the result.
     */
    private suspend fun callCspEnrollmentStatus(): Boolean {
        Logger.d("CSP Test - Calling CSP status API")
        var isEnrolled: Boolean? = false
        val user = userRepository.getUser()
        user?.let {
            val cspStatusRequest = CSPEnrollmentStatusRequest(
                user.lc3Id,
                user.email,
                configManager.getCspBrandProgram())
            val cspStatusResponse = cspRepository.getEnrollmentStatus(cspStatusRequest)
            if (cspStatusResponse.isRight) {
                val res = cspStatusResponse.right() as CSPEnrollmentStatusResponse
                isEnrolled = res.enrolled
                preferenceManager.putValue("pref_key_is_user_enrolled_to_csp", isEnrolled)
                if( isEnrolled == true ) preferenceManager.putValue("pref_key_recieved_true_csp_status_date", DateUtils.nowMillis())
                Logger.d("CSP Test- isEnrolled Response$isEnrolled")
            } else {
                Logger.d("CSP Test - Api Failed")
                preferenceManager.putValue("pref_key_is_user_enrolled_to_csp", false)
            }
        } ?: run {
            return false
        }
        return isEnrolled == true
    }

    /**
     * Applies the phone number, then the phone type, then the CSP update, each only while the
     * latest result is null or Right. Example: the phone changed and updatePhoneNumber returns
     * Left, so the type is not saved, CSP is not called and that Left is returned. It returns null
     * when no user is stored, or when no call was made at all. A given address is saved locally
     * whatever the result.
     */
    override suspend fun syncUserDataWithCsp(
        cspUpdateData: CspEnrollmentRequest,
        isCspFlagEnabled: Boolean,
        isPhoneTypeUpdated: Boolean
    ): Either<Failure, Any>? {
        val user = userRepository.getUser() ?: return null
        var res: Either<Failure, Any>? = null

        cspUpdateData.phoneNumber?.let { newPhoneNumber ->
            // Check if phone changed
            if (user.phoneNumber != newPhoneNumber) {
                res = userRepository.updatePhoneNumber(newPhoneNumber)
            }
            // check if phoneType changed
            if (isPhoneTypeUpdated) {
                // Null here means no phone update was needed, so it counts as success.
                if ((res as? Either<*, *>)?.isRight == true || res == null) {
                    val map = hashMapOf(AppSettingsKey.PHONE_TYPE to cspUpdateData.phoneType)
                    res = appSettingsRepository.updateAppSettingsFromMap(map)
                }
            }

            // Handle update csp api call if cspcheckbox enabled
            if ((
                    ((res as? Either<*, *>)?.isRight == true || res == null) &&
                        isCspFlagEnabled && cspUpdateData.isCspCheckboxEnabled &&
                        !cspUpdateData.isCspUpdateSkipped
                    )
            ) {
                // The update is sent only when the caller's flag and the request's checkbox are
                // both on and the request is not marked skipped; syncUserPreferencesWithCsp sets
                // that mark for new enrollments.
                val cspRequest = buildCspEnrollmentRequest(
                    user,
                    cspUpdateData.phoneNumber,
                    cspUpdateData.phoneType,
                    cspUpdateData.address,
                    isPhoneTypeUpdated
                )
                res = cspRepository.submitEnrollmentUpdate(cspRequest)
                Logger.d("updateCSPEnrollmentRepsonse: --- $res")
            }
        }

        // Runs even when phoneNumber is null or an earlier step returned Left.
        cspUpdateData.address?.let {
            // On the user as stored now, which holds the phone number saved above.
            val user = (userRepository.getUser() ?: user).apply { address = it }
            userRepository.updateUser(user)
        }
        return res
    }

    /**
     * Returns null when no user is stored or enrollment is disabled. Otherwise it submits a full
     * enrollment. The condition key falls back to an empty string when no conditions are stored.
     * Sharp disposal and the savings card come only from app settings, while injection support is
     * requested if either the request or app settings ask for it. The phone-type-changed flag is
     * always sent as true.
     */
    override suspend fun cspEnrollment(
        cspEnrollmentRequest: CspEnrollmentRequest,
        isCspEnrollmentEnabled: Boolean
    ): Either<Failure, Any>? {
        val user = userRepository.getUser() ?: return null
        if (!isCspEnrollmentEnabled) return null
        val appSettings = appSettingsRepository.getAppSettings()
        val userDetails = buildCspEnrollmentRequest(
            user,
            cspEnrollmentRequest.phoneNumber,
            cspEnrollmentRequest.phoneType,
            cspEnrollmentRequest.address,
            true
        )
        return cspRepository.submitEnrollment(
            userDetails,
            conditionRepository.getConditions()?.conditionConfigKey ?: "",
            appSettings?.isSharpDisposalRequested == true,
            cspEnrollmentRequest.isInjectionSupport || appSettings?.isInjectionTrainingRequested == true,
            appSettings?.isSavingCardRequested == true
        )
    }

    /**
     * A new enrollment stores the phone number, type and address first, as an update does, and is
     * made only when none of those steps failed.
     */
    override suspend fun syncUserPreferencesWithCsp(
        cspEnrollmentRequest: CspEnrollmentRequest,
        isCreateOrReplaceUser: Boolean,
        isPhoneUpdate: Boolean
    ): Either<Failure, Any>? {
        if (!isCreateOrReplaceUser) {
            // Existing enrollment: a plain sync in which the CSP update call is allowed.
            return syncUserDataWithCsp(cspEnrollmentRequest, true, isPhoneUpdate)
        }
        // copy leaves the caller's request unchanged, and the skip mark stops the update call so
        // that cspEnrollment below does the enrollment instead.
        val res = syncUserDataWithCsp(cspEnrollmentRequest.copy(isCspUpdateSkipped = true), true, isPhoneUpdate)
        // A null result, where nothing needed changing, still goes on to enroll.
        if (res != null && res.isLeft) {
            return res
        }
        return cspEnrollment(cspEnrollmentRequest, true)
    }

    /**
     * True whenever checkEnrollmentStatus reports not enrolled, which also covers a failed status
     * call or no stored user.
     */
    override suspend fun isCreateOrReplaceUser(): Boolean = !checkEnrollmentStatus()

    /** The local data of another primary device's time is dropped, so the reload takes the cloud's. */
    override suspend fun onPrimaryDeviceSet() {
        clearDatabase()
    }

    /**
     * Sends the given address with the stored phone number and type. The address is saved locally
     * only when CSP answered Right and the address is non-null. A null address still sends a
     * request, whose address fields fall back to the stored user's address or to empty values.
     * Returns null when no user is stored.
     */
    override suspend fun updateAddressToCspAndDb(address: Address?):
        Either<Failure, CSPEnrollmentUpdateResponse>? {
            val user = userRepository.getUser() ?: return null
            val phoneType = appSettingsRepository.getPhoneType()
            val phoneNumber = user.phoneNumber
            val cspRequest = buildCspEnrollmentRequest(user, phoneNumber, phoneType, address)

            val response = cspRepository.submitEnrollmentUpdate(cspRequest)
            if (response != null && response.isRight && address != null) {
                user.address = address
                userRepository.updateUser(user)
            }

            return response
        }

    /**
     * Calculates next onBoarding stage to be initiated
     */
    override suspend fun calculateAppStage(): NextOnBoardingStage {
        var stage: NextOnBoardingStage? = null
        val user = userRepository.getUser()

        // A missing user, or an emailVerified with no value, sends onboarding back to email
        // verification.
        if (user?.emailVerified == null) {
            return NextOnBoardingStage.EMAIL_VERIFICATION
        } else {
            val nextOnBoardingStage = appSettingsRepository.getNextOnBoardingStage()
            // emailVerified holds a value here, so a stored EMAIL_VERIFICATION stage moves on to
            // the contact-info intro; any other stored stage is used as it is.
            stage = when (nextOnBoardingStage) {
                null -> NextOnBoardingStage.EMAIL_VERIFICATION
                NextOnBoardingStage.EMAIL_VERIFICATION -> NextOnBoardingStage.CONTACT_INFO_INTRO
                else -> nextOnBoardingStage
            }
        }
        return stage
    }

    /**
     * Answers from the login state in preferences; no CSP data is read.
     */
    override fun isCspFlagSet() = preferenceManager.isLoggedIn()

    /**
     * Returns true straight from the cached flag unless shouldRefreshEnrolmentStatus is true; null
     * and false both count as no refresh. A false flag always leads to a network call, which
     * rewrites the flag. The stored date is only logged here.
     */
    override suspend fun checkEnrollmentStatus(shouldRefreshEnrolmentStatus: Boolean?): Boolean {
        val localFlag = preferenceManager.getBoolean("pref_key_is_user_enrolled_to_csp")
        val localDate = preferenceManager.getLong("pref_key_recieved_true_csp_status_date")
        Logger.d("CSP Test - Local flag$localFlag")
        Logger.d("CSP Test - Local date$localDate")

        if (localFlag && shouldRefreshEnrolmentStatus != true) {
            return true
        }

        return callCspEnrollmentStatus()
    }

  /**
   * Each address field takes the given address's value when present, else the stored user's, else
   * the empty address's, so a partial address can mix with the stored one. Example: both addresses
   * are null, so street1 is "" and street2 is "". The phone number falls back to the stored
   * number, then to "". Gender is always null, and a null isPhoneTypeUpdated is sent as false.
   */
  override suspend fun buildCspEnrollmentRequest(
      user: UserEntity,
      phoneNumber: String?,
      phoneType: String?,
      address: Address?,
      isPhoneTypeUpdated: Boolean?
  ): CSPEnrollmentUpdateRequest {
      val appSetting: AppSettings? = appSettingsRepository.getAppSettings()
      return cspRepository.buildEnrollmentUpdateRequest(
          firstName = user.firstName,
          lastName = user.lastName,
          dateOfBirth = DateUtils.formatLocalDate(user.birthDate, "yyyy-MM-dd"),
          gender = null,
          email = user.email,
          street1 = (address?.streetAddress ?: user.address?.streetAddress ?: createEmptyAddress().streetAddress).toString(),
          street2 = address?.apartmentAddress ?: user.address?.apartmentAddress ?: createEmptyAddress().apartmentAddress ?: "",
          city = (address?.cityAddress ?: user.address?.cityAddress ?: createEmptyAddress().cityAddress).toString(),
          state = (address?.stateName ?: user.address?.stateName ?: createEmptyAddress().stateName).toString(),
          zip = (address?.zipCode ?: user.address?.zipCode ?: createEmptyAddress().zipCode).toString(),
          country = (address?.countryName ?: user.address?.countryName ?: createEmptyAddress().countryName).toString(),
          phoneNumber = phoneNumber ?: user.phoneNumber ?: "",
          phoneType = mapPhoneTypeToCsp(phoneType),
          isPhoneTypeChanged = isPhoneTypeUpdated == true,
          uid = user.lc3Id,
          medicalResearchConsentStatus = appSetting?.isMedicalMarketResearchConsentAccepted == true
      )
  }

    /**
     * Supplies the last-resort value for each address field in buildCspEnrollmentRequest.
     */
    fun createEmptyAddress(): Address = Address("", null, "", "", "", "")

    /**
     * Only the mobile value maps to CSP cell. Any other non-null string, including an unknown one,
     * maps to home, and null maps to "".
     */
    override fun mapPhoneTypeToCsp(phoneType: String?): String {
        return phoneType?.let {
            when {
                it == Phone.MOBILE.value -> CSPPhoneType.CELL.value
                else -> CSPPhoneType.HOME.value
            }
        } ?: ""
    }

    /**
     * Compares the stored zone's current UTC offset with the device zone's. If no zone is stored
     * (null or empty), the device zone id is saved and false is returned, so the first run never
     * reports a change. Example: the stored zone is at +01:00 and the device is at -05:00, so the
     * result is true. ZoneId.of throws on an id it cannot parse.
     */
    override suspend fun isTimezoneChanged(): Boolean {
        var isChanged = false
        var isUserZoneIdInvalid = true
        val userTimeZone = appSettingsRepository.getUserTimeZone()
        if (userTimeZone?.isNotEmpty() == true) {
            isUserZoneIdInvalid = false
            val zoneId = ZoneId.of(userTimeZone)
            // Offsets are taken at this instant, so two named zones sharing an offset now count as
            // unchanged, and a daylight-saving shift between them can flip the result.
            if (ZonedDateTime.now(zoneId).offset.totalSeconds != ZonedDateTime.now().offset.totalSeconds) {
                isChanged = true
            }
        }
        if (isUserZoneIdInvalid) {
            val map = hashMapOf(AppSettingsKey.USER_TIME_ZONE to ZoneId.systemDefault().id)
            appSettingsRepository.updateAppSettingsFromMap(map)
        }
        return isChanged
    }

    override suspend fun clearDatabase() {
        // Empties every table of appDatabase; onPrimaryDeviceSet relies on this.
        appDatabase.clearAllTables()
    }

    /**
     * Returns "" until loadAllUserData saves the user's email after consents load.
     */
    override fun getLoggedInUser(): String {
        val user = preferenceManager.getString("logged_in_user")
        return user ?: ""
    }

    /**
     * Returns null when online and the legal content fails to load. It returns 0 when offline, or
     * when the stored version is not above the accepted one, and otherwise returns the stored
     * version. Example: stored 3 against accepted 2.0 gives 3 > 2, so 3 is returned. The accepted
     * version is truncated to a whole number, so 2.9 compares as 2. loadAllUserData treats null as
     * blocked and any non-zero value as re-consent.
     */
    override suspend fun checkOrSaveConsents(disposable: CompositeDisposable): Int? {
        if (isNetworkAvailable()) {
            // Subscriptions made by the content fetch are added to the caller's disposable so the
            // caller can dispose of them.
            val res = contentfulRepository.getLegalContentInfo { disposable.add(it) }
            if (res.status != Resource.Status.SUCCESS) {
                return null
            }
            val currentVersion = consentRepository.getStoredVersion()
            val currentReVersion = consentRepository.getCurrentlyAcceptedLegalContentVersion()
            val version = if ((currentVersion?.toInt() ?: 0) > currentReVersion.toDouble().toInt()) {
                currentVersion
            } else { 0 }
            return version?.toInt()
        }
        return 0
    }

    /**
     * Runs only for users reported as enrolled, where the cached flag may answer without a network
     * call. The new email is set on the loaded user so the request carries it, together with the
     * stored phone, phone type and address. Returns null when not enrolled or no user is stored.
     */
    override suspend fun updateEmailToCsp(email: String): Either<Failure, CSPEnrollmentUpdateResponse>? {
        val isEnrolled = checkEnrollmentStatus()
        return if (isEnrolled) {
            userRepository.getUser()?.let { user ->
                if (user.email != email) {
                    user.email = email
                }
                val phoneType = appSettingsRepository.getPhoneType()
                val cspRequest = buildCspEnrollmentRequest(
                    user,
                    user.phoneNumber,
                    phoneType,
                    user.address
                )
                return cspRepository.submitEnrollmentUpdate(cspRequest)
            }
        } else {
            null
        }
    }

    /**
     * A failed user fetch is mapped straight to a redirection. After a successful fetch, a missing
     * program, program list, condition or app settings falls through to BLOCKED at the end.
     */
    override suspend fun loadAllUserData(
        disposable: CompositeDisposable,
        trackCorruptedData: (String, String) -> Unit
    ): UserDataBundle {
        val userResponse = userRepository.getAndSaveUserData()
        if (userResponse.isRight) {
            val user = userResponse.right()

            programRepository.getProgram()?.let {
                // A null program list stops loading before any conditions are saved.
                val programList = it.first ?: return RedirectionAction.BLOCKED
                val program = it.second
                conditionRepository.saveConditions(programList, program.id)
                // Settings are synced before getAppSettings and calculateAppStage read them.
                appSettingsRepository.syncAppSettings()
                val condition = conditionRepository.getConditions()
                val appSettings = appSettingsRepository.getAppSettings()
                if (condition != null && appSettings != null) {
                    Logger.d(
                        "GET APP SETTINGS CALL : EMAIL VERIFIED ${user.emailVerified} \n ONBOARDING STAGE : ${appSettings.onboardingStage}"
                    )
                    preferenceManager.putValue("selected_program", program.productId)

                    val stage = calculateAppStage()
                    val nextAction: UserDataBundle = stage

                    // A refresh is forced once the last positive CSP answer is older than the
                    // validity window; otherwise the cached flag may answer.
                    val isEnrolled = checkEnrollmentStatus(isCspStatusStale())
                    isEnrolled.let {
                        if (isEnrolled) {
                            // The CSP address is fetched only for enrolled users.
                            userRepository.getAddress(configManager.getCspBrandProgram())
                        }
                    }

                    preferenceManager.putValue("selected_condition", condition.conditionConfigKey)

                    // Observation sync, dosage refresh and the preference resets happen only once
                    // onboarding is complete.
                    if (stage == NextOnBoardingStage.ON_BOARDING_COMPLETE) {
                        observationRepository.syncLC3ToLocal(trackCorruptedData = trackCorruptedData)

                        if (syncServiceRepository.isSyncRequired()) {
                            medicationRepository.refreshDosages()
                        }

                        // The auto-injector flag is true only when the last logged dose type is
                        // AUTO_INJECTOR.
                        val type = medicationRepository.getLastDoseLogType()
                        preferenceManager.putValue(
                            "auto_injector_status",
                            type == LC3DosageLogType.AUTO_INJECTOR
                        )

                        preferenceManager.putValue("pref_key_cai_success_saved", false)
                        preferenceManager.putValue("pref_key_show_warning_card", false)
                    }
                    userEventsRepository.getUserEventsFromLC3()
                    medicationRequestRepo.clearMedicationRequests()
                    // Checking and updating consent version
                    val version = checkOrSaveConsents(disposable)
                    // Redirections are checked in this order: consent load failure gives BLOCKED,
                    // a newer consent version gives RE_CONSENT, a zone change gives
                    // TIMEZONE_CHANGED, pending doses give CONFIRM_ENTRY, and otherwise the stage
                    // is returned. The logged-in email is saved only after consents load, and
                    // isTimezoneChanged may store the device zone as a side effect.
                    if (version != null) {
                        preferenceManager.saveLoggedInUser(user.email)
                    } else {
                        return RedirectionAction.BLOCKED
                    }
                    if (version != 0) {
                        return RedirectionAction.RE_CONSENT
                    }
                    if (isTimezoneChanged()) {
                        return RedirectionAction.TIMEZONE_CHANGED
                    }
                    if (areUnconfirmedDosesPresent()) {
                        return RedirectionAction.CONFIRM_ENTRY
                    }
                    return nextAction
                }
            }
        } else {
            // A usage-blocker failure carries its own redirection; any failure type not listed
            // gives BLOCKED.
            return when (val failure = userResponse.left()) {
                is Failure.PrimaryDeviceError -> RedirectionAction.PRIMARY_DEVICE
                is Failure.UnauthorizedError -> RedirectionAction.AUTH_EXPIRED
                is Failure.Lc3UsageBlockerError -> failure.error
                else -> RedirectionAction.BLOCKED
            }
        }
        return RedirectionAction.BLOCKED
    }

    /**
     * Any dosage returned counts as unconfirmed; null or an empty list gives false.
     */
    override suspend fun areUnconfirmedDosesPresent(): Boolean {
        val draftDoses = medicationRepository.getAllDosages()
        return !(draftDoses.isNullOrEmpty())
    }

    override fun isNetworkAvailable() = context.hasInternetConnection()

    /**
     * Stale once the whole days since the last positive answer reach the validity constant.
     * Example: with a constant of 7 and a last true answer 7 days ago, the status is stale and
     * checkEnrollmentStatus calls CSP. Only true answers write this date.
     */
    fun isCspStatusStale(): Boolean {
        val lastDateOfCheck = preferenceManager.getLong("pref_key_recieved_true_csp_status_date")
        Logger.d("CSP Test-lastchecindate$lastDateOfCheck")
        return DateUtils.daysSince(lastDateOfCheck) >= ENROLLMENT_STATUS_RESPONSE_VALIDITY
    }
}
