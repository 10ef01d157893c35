/*
 * Gathers stored settings, preferences and medication, symptom, accident, flare and report data,
 * and turns them into the inputs of PrimaryInAppNotificationsProvider and
 * SecondaryInAppNotificationsProvider, which choose the primary and secondary action cards.
 * getPrimaryActionCard reads AppSettings once and hands that snapshot to the private builders for
 * the symptom, accident and medication models; the medication builder in turn builds the infusion
 * and injection models. getSecondaryActionCard skips the models and reads flags and dates
 * directly. Timestamps go through DateUtils helpers before reaching a provider, and a missing date
 * becomes 0L or null depending on the parameter. Reads run one after another in the calling
 * coroutine, and nothing is cached between calls.
 */
package com.priveren.vc.repository.inAppNotification

import com.priveren.digh.ltshared.brand.indication.drug.IPrimaryCard
import com.priveren.digh.ltshared.brand.indication.drug.ISecondaryCard
import com.priveren.digh.ltshared.medical.today.PrimaryInAppNotificationsProvider
import com.priveren.digh.ltshared.medical.today.SecondaryInAppNotificationsProvider
import com.priveren.digh.ltshared.model.AccidentModel
import com.priveren.digh.ltshared.model.FeatureFlag
import com.priveren.digh.ltshared.model.MedicationInfusionModel
import com.priveren.digh.ltshared.model.MedicationInjectionModel
import com.priveren.digh.ltshared.model.MedicationModel
import com.priveren.digh.ltshared.model.SymptomModel
import com.priveren.digh.ltshared.model.dosage.AdjustScheduleModel
import com.priveren.vc.common.db.entity.HcpReportDetails
import com.priveren.vc.common.enums.DosageType
import com.priveren.vc.common.enums.HcpReportStatus
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.entity.ConditionFeature
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.vc.ui.dashboard.home.HomeConfigurator
import actioncards.PrimaryActionCardsRepository
import app.dao.DosageDao
import app.dao.HcpReportDao
import app.dao.UserEventsDao
import app.medication.DosageRepository
import app.symptoms.SymptomRepository
import accident.repository.AccidentRepository
import flare.FlareRepository

/**
 * Implements PrimaryActionCardsRepository over twelve injected collaborators. It keeps no mutable
 * state of its own, so each card request reflects the sources as they are at the moment of the
 * call.
 */
class PrimaryActionCardsRepositoryImpl(
    private val medicationRepository: DosageRepository,
    private val dosageProductDao: DosageDao,
    private val userEventsDao: UserEventsDao,
    private val appSettingsRepository: AppSettingsRepository,
    private val symptomRepository: SymptomRepository,
    private val preferenceManager: PreferenceManager,
    private val homeConfigurator: HomeConfigurator,
    private val accidentRecordRepository: AccidentRepository,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val configManager: ConfigManager,
    private val hcpReportDetailsDao: HcpReportDao,
    private val flareRecordRepository: FlareRepository
) : PrimaryActionCardsRepository {

    /**
     * Builds the AccidentModel from three values: whether the accident feature is enabled, whether
     * any accident is stored, and when the accident card was last viewed. The view date is parsed
     * with its stored offset minutes, or with the device's current offset if none was saved. A
     * missing view date becomes 0L.
     */
    private suspend fun getAccidentModel(appSettings: AppSettings?): AccidentModel {
        val list = accidentRecordRepository.getAllAccidents()
        // Loads the whole accident list only to test whether it is empty.
        val hasAccident = list.isNotEmpty()
        val pacDate = if (appSettings?.lastViewedAccidentPAC != null) {
            appSettings.lastViewedAccidentPAC?.let {
                DateUtils.parseNoonMillis(
                    it,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    offsetMin = appSettings.lastViewedAccidentPACOffsetMinutes
                        ?: DateUtils.currentOffsetMinutes()
                )
            }
        } else {
            null
        }
        return AccidentModel(
            isAccidentApplicable = featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT),
            isAccidentLoggedSinceEnrollment = hasAccident,
            lastAccidentPACShown = pacDate ?: 0L
        )
    }

    /**
     * Asks for reports in the PENDING or READY status. A null DAO result becomes an empty list, so
     * callers can iterate without null checks.
     */
    private suspend fun getAllPendingAndNewReports(): List<HcpReportDetails> {
        return hcpReportDetailsDao.getReportsByStatus(
            HcpReportStatus.PENDING.value,
            HcpReportStatus.READY.value
        ) ?: emptyList()
    }

    /**
     * Passes the getDosageStatus string through unchanged. It becomes the second argument of the
     * primary provider call.
     */
    private suspend fun getMedicationName(): String = medicationRepository.getDosageStatus()

    /**
     * isInfusionLogged and lastLoggedInfusionDate come from getAllInfusions, and
     * isAppointmentsScheduled comes from getInfusionSchedules. Today's appointment and the
     * future-appointment flag come from two schedule queries, and isAnyActiveInfusionRecord comes
     * from getInfusions.
     */
    private suspend fun getInfusionModel(appSettings: AppSettings?): MedicationInfusionModel {
        val infusions = medicationRepository.getAllInfusions()
        val hasInfusion = !infusions.isNullOrEmpty()
        val hasSchedule = !medicationRepository.getInfusionSchedules().isNullOrEmpty()
        // Uses the first element, so the repository's list order decides which infusion's date is
        // reported. A null infusionDate gives null.
        val nextDoseDate =
            if (!infusions.isNullOrEmpty()) infusions.first().infusionDate?.let { DateUtils.toNoonMillis(it) } else null

        // The single-schedule lookup uses the end of today, while the list query below uses the
        // start of today, so the two queries use different bounds.
        val todayEnd = DateUtils.endOfDayMillis(DateUtils.nowMillis())
        val todayInfusionNextDoseDate =
            medicationRepository.getInfusionScheduleForDate(todayEnd)?.eventValue?.eventDate?.let {
                DateUtils.toNoonMillis(it)
            }
        val currentDayInfusionSchedules = medicationRepository.getInfusionSchedulesOnDate(
            DateUtils.startOfDayMillis(
                DateUtils.nowMillis()
            )
        )
        // True when no schedules come back for today's start, including when the repository
        // returns null. It is passed as isAppointmentNotScheduledInFuture.
        val isAntibodyFreeInfusionNeeded = currentDayInfusionSchedules.isNullOrEmpty()
        // getInfusions is used without a null check, unlike getAllInfusions above. Any element
        // makes isAnyActiveInfusionRecord true.
        val hasMissedInfusion = medicationRepository.getInfusions().isNotEmpty()

        return MedicationInfusionModel(
            isInfusionLogged = hasInfusion,
            isAppointmentsScheduled = hasSchedule,
            lastLoggedInfusionDate = nextDoseDate,
            confirmOngoingInfusionPACDismissed = appSettings?.confirmOngoingInfusionPAC ?: false,
            currentInfusionAppointmentDate = todayInfusionNextDoseDate,
            isAppointmentNotScheduledInFuture = isAntibodyFreeInfusionNeeded,
            isAnyActiveInfusionRecord = hasMissedInfusion,
        )
    }

    /**
     * Combines the latest logged dosage date, an optional adjusted schedule taken from the
     * KEY_NEXT_DOSE_DATE_UPDATED event, and the count of dosages returned for today.
     */
    private suspend fun getInjectionModel(): MedicationInjectionModel {
        val dosage = dosageProductDao.getLatestDosage()
        val adjustScheduleEvent =
            userEventsDao.getDosageScheduleEvent(UserEventType.KEY_NEXT_DOSE_DATE_UPDATED)
        // adjustedSchedule is null when there is no event or the event has no value. If only one
        // of the two dates is missing, that date falls back to today at noon. For example, an
        // event with an adjustedDate but no originalDate yields original = today.
        val adjustScheduleModel = adjustScheduleEvent?.eventValue?.let { scheduleEvent ->
            val originalDateMillis = scheduleEvent.originalDate?.let {
                DateUtils.toNoonMillis(it)
            } ?: DateUtils.todayNoonMillis()
            val pickedDateMillis = scheduleEvent.adjustedDate?.let {
                DateUtils.toNoonMillis(it)
            } ?: DateUtils.todayNoonMillis()

            AdjustScheduleModel(
                originalDateMillis,
                pickedDateMillis,
                scheduleEvent.iterationLeftInKeepGoingPhase
            )
        }

        val todaySchedules =
            medicationRepository.getDosagesForDay(DateUtils.todayNoonMillis())
        // A null list from the repository gives a null count, not 0.
        val todayScheduleCount = todaySchedules?.size

        return MedicationInjectionModel(
            latestDoseLogged = dosage?.dosageDate?.let { DateUtils.toNoonMillis(it) },
            adjustedSchedule = adjustScheduleModel,
            numberOfInjectionsLoggedForCurrentDate = todayScheduleCount
        )
    }

    /**
     * Builds the MedicationModel from the plan stage, the switch-phase event, the first topical
     * log date and the nested infusion and injection models.
     */
    private suspend fun getMedicationModel(
        appSettings: AppSettings?,
        isMedCardDismissed: Boolean
    ): MedicationModel {
        val isMedicationEnabled = homeConfigurator.isMedicationEnabled
        val switchPhaseEvent = medicationRepository.getSwitchPhaseEvent()
        val type = switchPhaseEvent?.eventType
        // planSetupDate has three sources. It uses the last sync time when the raw plan stage
        // equals SET_UP_SUCCESS or the event is an injection, the event time when the event is an
        // infusion, and null otherwise. The stage is checked first, so an infusion event with
        // stage SET_UP_SUCCESS still uses the sync time.
        val lastDosageTimestamp =
            if (appSettingsRepository.getMedPlanStageRaw() == MedPlanStage.SET_UP_SUCCESS.value || (type == UserEventType.KEY_INJECTION))
                medicationRepository.getLastSyncTime()
            else if (type == UserEventType.KEY_INFUSION) {
                switchPhaseEvent?.eventTime
            } else {
                null
            }

        // This value comes from a fresh getAppSettings call. The appSettings parameter is used
        // only for the infusion model.
        val firstDosageLogDate = appSettingsRepository.getAppSettings()?.firstDosageLogDate
        // Parsed as UTC with no stored offset. Other stored dates in this class are parsed with
        // their saved offset minutes.
        val dateTime = firstDosageLogDate?.let {
            DateUtils.parseUtcDateTime(
                it,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        }
        // Falls back to the oldest topical dosage when no first log date is stored
        val startTimestamp =
            dateTime?.toInstant()?.let {
                DateUtils.toNoonMillis(it.toEpochMilli())
            }
                ?: dosageProductDao.getOldestActiveDosageTimestamp(DosageType.TOPICAL.type)
                    ?.let { DateUtils.toNoonMillis(it) }

        // planSetupStarted is true for any non-null, non-empty stage string. The infusion and
        // injection models are built here, after this method's own reads.
        return MedicationModel(
            planSetupDate = lastDosageTimestamp?.let {
                DateUtils.toNoonMillis(
                    it
                )
            },
            isMedicationEnabled = isMedicationEnabled,
            isMedCardDismissed = isMedCardDismissed,
            planSetupStarted = !appSettingsRepository.getMedPlanStageRaw()
                .isNullOrEmpty(),
            currentPhase = switchPhaseEvent?.eventType?.userEventType,
            infusionModel = getInfusionModel(appSettings),
            injectionModel = getInjectionModel(),
            firstTopicalLogDate = startTimestamp
        )
    }

    /**
     * Converts the requestedDate of each pending or ready report to noon millis. Reports without a
     * requestedDate are skipped; for example, three reports with one missing date give a
     * two-element list.
     */
    private suspend fun getPendingAndNewReportsDates(): List<Long> {
        val list = mutableListOf<Long>()
        val reports = getAllPendingAndNewReports()
        return if (reports.isNotEmpty()) {
            reports.forEach { report ->
                report.requestedDate?.toLong()?.let {
                    list.add(
                        DateUtils.toNoonMillis(it)
                    )
                }
            }
            list
        } else {
            emptyList()
        }
    }

    /**
     * Builds the SymptomModel from non-baseline symptom presence, two last-shown card dates and
     * the first symptom date.
     */
    private suspend fun getSymptomModel(appSettings: AppSettings?): SymptomModel {
        // The filter keeps records whose isBaseLine is false or null, and drops only those
        // explicitly true.
        val nonBaselineSymptoms =
            symptomRepository.getSymptomRecords()?.filter { it.isBaseLine != true }
        // True when the repository returns null, no records, or only baseline records.
        val isSymptomListEmpty = nonBaselineSymptoms.isNullOrEmpty()
        // Each stored card date is parsed with its own offset field, defaulting to the current
        // offset. These dates become 0L when missing, but firstSymptomDate below stays nullable.
        val lastAddPhotosDate = appSettings?.lastAddPhotosSymptomsPACDate?.let {
            DateUtils.parseNoonMillis(
                it,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                offsetMin = appSettings.lastAddPhotosSymptomsPACDateOffsetMinutes
                    ?: DateUtils.currentOffsetMinutes()
            )
        }
        val lastHcpSymptomsDate = appSettings?.lastHCPSymptomsPACDate?.let {
            DateUtils.parseNoonMillis(
                it,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                offsetMin = appSettings.lastHCPSymptomsPACDateOffsetMinutes
                    ?: DateUtils.currentOffsetMinutes()
            )
        }
        // Falls back to the latest stored symptom when no first log date is stored
        val firstSymptomDate = appSettings?.firstSymptomLogDate?.let {
            DateUtils.parseNoonMillis(
                it,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                offsetMin = appSettings.firstSymptomLogDateOffsetMinutes
                    ?: DateUtils.currentOffsetMinutes()
            )
        } ?: symptomRepository.getLatestSymptom()?.createdTimestamp?.let {
            DateUtils.toNoonMillis(it.toEpochMilli())
        }
        // The arguments are positional, so their order must match the SymptomModel constructor.
        return SymptomModel(
            featureFlagManager.isFeatureEnabled(ConditionFeature.SYMPTOM_BASELINE),
            isSymptomListEmpty,
            lastAddPhotosDate ?: 0L,
            lastHcpSymptomsDate ?: 0L,
            firstSymptomDate
        )
    }

    /**
     * Reads AppSettings once, works out the registration and flare start dates, then passes them
     * together with every model builder's result to the primary provider.
     */
    override suspend fun getPrimaryActionCard(isMedCardDismissed: Boolean): IPrimaryCard {
        val appSettings = appSettingsRepository.getAppSettings()
        // A null registration date gives 0L. Otherwise the stored string is parsed with its
        // offset, falling back to the current offset.
        val registrationDate =
            if (appSettings?.registrationCompletionDate == null) {
                0L
            } else {
                appSettings.registrationCompletionDate?.let {
                    DateUtils.parseNoonMillis(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        offsetMin = appSettings.registrationCompletionDateOffsetMinutes
                            ?: DateUtils.currentOffsetMinutes()
                    )
                }
            }

        // Prefers the stored first flare start with its saved offset. Otherwise it converts the
        // latest flare's startTimestamp to a string and parses it with the flare's own offset. The
        // result is null when neither exists.
        val flareStartDate = appSettings?.firstFlareStartDate?.let {
            DateUtils.parseNoonMillis(
                it,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                offsetMin = appSettings.firstFlareStartDateOffsetMinutes
                    ?: DateUtils.currentOffsetMinutes()
            )
        } ?: flareRecordRepository.getLatestFlare()?.let {
            DateUtils.parseNoonMillis(
                it.startTimestamp.toString(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                offsetMin = it.startTimeZoneOffsetMinutes
            )
        }
        // The arguments are evaluated left to right, so the symptom, accident and medication
        // models, the sharps dismiss time and the report dates load in that order. A missing
        // selected condition becomes an empty string. The four FeatureFlag values are, in order,
        // accident, HCP report, flare and medication.
        return PrimaryInAppNotificationsProvider.getPrimaryActionCard(
            preferenceManager.getString("selected_condition") ?: "",
            getMedicationName(),
            DateUtils.todayNoonMillis(),
            registrationDate,
            getSymptomModel(appSettings),
            getAccidentModel(appSettings),
            getMedicationModel(appSettings, isMedCardDismissed),
            getReplaceSharpsDismissTime(),
            flareStartDate,
            getPendingAndNewReportsDates(),
            FeatureFlag(
                featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT),
                featureFlagManager.isFeatureEnabled(ProgramFeature.HCP_REPORT),
                featureFlagManager.isFeatureEnabled(ConditionFeature.FLARE),
                featureFlagManager.isFeatureEnabled(ProgramFeature.Medication)
            )
        )
    }

    /**
     * A preference value of Long.MIN_VALUE is treated as "no dismiss time" and returns null. Any
     * other value is normalized with toNoonMillis.
     */
    fun getReplaceSharpsDismissTime(): Long? {
        val timeInMillis =
            preferenceManager.getLong("pref_key_replace_sharps_dismiss_time")
        return if (timeInMillis != Long.MIN_VALUE) DateUtils.toNoonMillis(timeInMillis) else null
    }

    /**
     * Reads preferences, plan state, symptoms, dosages and infusion data, and passes the derived
     * flags and dates to the secondary provider.
     */
    override suspend fun getSecondaryActionCard(): ISecondaryCard? {
        appSettingsRepository.observeUpdatedEmailId()
        val switchPhaseEvent = medicationRepository.getSwitchPhaseEvent()
        // hasMedication is taken from configManager.hasMultiplePhases and steers the injection,
        // infusion and molecule logic below.
        val hasMedication = configManager.hasMultiplePhases()
        // Both phase checks compare the event's userEventType with a MedicationPhase value. A
        // missing event gives false in each case.
        val isDrugInjection =
            (switchPhaseEvent?.eventType?.userEventType == MedicationPhase.INJECTION_PHASE.currentPhase)
        val isDrugInfusion = switchPhaseEvent?.eventType?.userEventType?.let { phase ->
            phase == MedicationPhase.INFUSION_PHASE.currentPhase
        } ?: false
        val diseaseType = preferenceManager.getString("selected_condition")
        val isMedicationEnabled = homeConfigurator.isMedicationEnabled
        val todayDate = DateUtils.todayNoonMillis()
        val appSettings = appSettingsRepository.getAppSettings()
        // Unlike the primary path, this parses the registration date with parseMillis and no
        // stored offset. A missing date gives 0L.
        val registrationDate =
            appSettings?.registrationCompletionDate?.let {
                DateUtils.toNoonMillis(
                    DateUtils.parseMillis(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                )
            } ?: 0L
        val showGraphViewToggleNotification =
            preferenceManager.getBoolean("pref_key_graph_view_toggled")
        val isFAQVisited = preferenceManager.getBoolean("pref_key_faq_screen_visited")
        val isFirstBaselineSymptomsVisitedNotification =
            preferenceManager.getBoolean("pref_key_baseline_first_notification_visited")
        val isSecondBaselineSymptomsVisitedNotification =
            preferenceManager.getBoolean("pref_key_baseline_second_notification_visited")
        val isAppSupportVisitedNotification =
            preferenceManager.getBoolean("pref_key_support_screen_visited")
        val isAppShared = preferenceManager.getBoolean("pref_key_app_shared")
        // isPlanningSetupStarted is true when no switch-phase event exists, and
        // isPlanningSetupCompleted is true when the raw stage is null.
        val isPlanningSetupStarted = medicationRepository.getSwitchPhaseEvent() == null
        val isPlanningSetupCompleted = appSettingsRepository.getMedPlanStageRaw() == null
        val isPlanTabVisited = preferenceManager.getBoolean("pref_key_plan_tab_visited")
        // For example, no phase event and no stage gives true, and a visited plan tab gives true
        // regardless of the other two values.
        val isPlanningSetupFinished =
            (isPlanningSetupStarted && isPlanningSetupCompleted) || isPlanTabVisited

        // Phase event date while in a medication phase, registration date without multiple phases
        val upcomingInjectionDate: Long? = if ((hasMedication && isDrugInjection) || isDrugInfusion)
            switchPhaseEvent?.eventValue?.eventDate
        else if (hasMedication.not()) registrationDate else null

        // A null date becomes 0L. With multiple phases but neither an injection nor an infusion
        // phase, the date is null here, so 0L is passed.
        val upcomingDate = upcomingInjectionDate?.let { DateUtils.toNoonMillis(it) } ?: 0L

        val symptomList = symptomRepository.getAllSymptoms()
        // False only when the symptom list is empty and the add-photos tap preference is false.
        val isAnySymptomAdded =
            !(symptomList.isEmpty() && !preferenceManager.getBoolean("pref_key_tap_add_photos_to_symptom"))

        // With multiple phases, the molecule counts as selected when the phase is injection.
        // Otherwise it counts as selected when the stage equals SET_UP_SUCCESS.
        val isMoleculeSelected =
            if (hasMedication) isDrugInjection else appSettingsRepository.getMedPlanStageRaw() == MedPlanStage.SET_UP_SUCCESS.value

        // True only when the reminder time is non-null and non-empty.
        val latestBarCodeIdentifier =
            dosageProductDao.getReminderTime()?.isNotEmpty() ?: false

        // Takes the first record waiting for upload, formats its updatedTimestamp as a UTC string,
        // then parses it back with the record's own offset. The result is 0L when there is no
        // record or no timestamp.
        val latestSymptomDate =
            symptomRepository.getSymptomsToUpload()?.firstOrNull()?.let { record ->
                val formatUtc = record.updatedTimestamp?.let {
                    DateUtils.formatUtc(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                }
                formatUtc?.let {
                    DateUtils.parseNoonMillis(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        offsetMin = record.updatedTimeZoneOffsetMinutes
                    )
                }
            } ?: 0L

        // Computed only for an infusion phase with multiple phases; every other case passes true.
        val isInfusionPhaseMissed = if (hasMedication && isDrugInfusion) {
            val now = DateUtils.nowMillis()
            // Checks from tomorrow when there is already an infusion today
            val nextDoseBase =
                if (!medicationRepository.getInfusionsForDate(DateUtils.nowMillis()).isNullOrEmpty()) {
                    DateUtils.plusDaysMillis(DateUtils.nowMillis(), 1)
                } else {
                    now
                }

            // True when no last-dose timestamp exists for the base day, or when it is 0 or
            // negative. For example, with an infusion logged today, the base becomes tomorrow.
            val lastDoseForDate =
                medicationRepository.getLastDoseTimestamp(DateUtils.toNoonMillis(nextDoseBase))
            (lastDoseForDate ?: 0L) <= 0
        } else
            true


        // The arguments are positional apart from isMedicationEnabled, so their order must match
        // the provider's signature. An unset condition is sent as an empty string.
        val secondaryNotification = SecondaryInAppNotificationsProvider.getSecondaryNotification(
            todayDate,
            registrationDate,
            isMedicationEnabled = isMedicationEnabled,
            isMoleculeSelected,
            latestBarCodeIdentifier,
            isAppSupportVisitedNotification,
            isFAQVisited,
            isAppShared,
            latestSymptomDate,
            upcomingDate,
            isInfusionPhaseMissed,
            isFirstBaselineSymptomsVisitedNotification,
            isSecondBaselineSymptomsVisitedNotification,
            isPlanningSetupFinished,
            showGraphViewToggleNotification,
            isAnySymptomAdded,
            diseaseType ?: ""
        )
        return secondaryNotification
    }
}
