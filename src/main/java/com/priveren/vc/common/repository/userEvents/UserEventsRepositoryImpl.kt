/*
 * Keeps user events consistent between the local database and the LC3 service, working through the
 * DAO and the medication and study code repositories. getUserEventsFromLC3 is a one-time download:
 * it stops if any local dosage, infusion, phase switch or study code data exists, otherwise turns
 * each remote event into a typed entity by category using the builder methods, saves them, then
 * applies updateActiveEventsAfterPhaseSwitch. syncUserEventsLocalToLC3 goes the other way, handing
 * each DAO pending list to the matching repository call. setEventOnboardingFromApp sends a
 * registration analytics event and stores it locally only when the send succeeds.
 */
package com.priveren.vc.common.repository.userEvents

import com.priveren.ddcs.lillycloud.models.user.LC3UserEvent
import com.priveren.vc.common.db.entity.SwitchPhaseEventValue
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.db.entity.UserEventsAnalytics
import com.priveren.vc.common.db.entity.UserEventsBaseClass
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.db.entity.UserEventsStudyCode
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventType.KEY_EVENT_REGISTRATION
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.common.enums.UserEventsCategory.KEY_ADJUST_TREATMENT_PHASE
import com.priveren.vc.common.enums.UserEventsCategory.KEY_ANALYTICS
import com.priveren.vc.common.enums.UserEventsCategory.KEY_APPOINTMENT
import com.priveren.vc.common.enums.UserEventsCategory.KEY_DOSAGE_SCHEDULE
import com.priveren.vc.common.enums.UserEventsCategory.KEY_STUDY_CODE
import com.priveren.vc.common.extensions.parseBooleanString
import com.priveren.vc.common.extensions.parseInteger
import com.priveren.vc.common.extensions.parseLong
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import app.dao.ConditionsDao
import app.dao.UserEventsDao
import app.events2.AnalyticsEventValus
import app.events2.DosageScheduleEventValue
import app.events2.InfusionEventValue
import app.events2.StudyCodeEventValue
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository
import app.studycode.StudyCodeRepository
import java.time.Instant

/**
 * All five collaborators are constructor-injected read-only references, so the class keeps no
 * mutable state; what a call does depends only on what the database and repositories already hold.
 */
class UserEventsRepositoryImpl(
    private val lC3Repository: LillyCloudRepository,
    private val userEventsDao: UserEventsDao,
    private val conditionsDao: ConditionsDao,
    private val medicationRepository: DosageRepository,
    private val studyInfoRepository: StudyCodeRepository,
) : UserEventRepository {

    /**
     * Compared against the stored phase switch event's type string in
     * updateActiveEventsAfterPhaseSwitch to choose which kind of schedule to retire.
     */
    companion object {
        private const val SWITCH_INJECTION = "injection"
        private const val SWITCH_INFUSION = "infusion"
    }

    /**
     * Returns whatever the DAO yields for this type, null when no such event is stored.
     */
    override suspend fun getEventAnalytics(userEventType: UserEventType): UserEventsAnalytics? {
        return userEventsDao.getAnalyticsEvent(userEventType)
    }

    /**
     * The early returns mean a non-empty local store is never merged with remote data, so after
     * the first successful download this call writes nothing.
     */
    override suspend fun getUserEventsFromLC3() {

        // Get events from local DB first
        val dosageEvents = userEventsDao.getAllDosageScheduleEvents()
        val infusionEvents = medicationRepository.getAllInfusionSchedules()
        // Declared var because the loop replaces it with the downloaded switch event; by then the
        // guard has made sure it was null.
        var phaseSwitchEvent = medicationRepository.getSwitchPhaseEvent()
        val studyCode = studyInfoRepository.getUserEvents()
        // If any events already exist locally, exit
        if (dosageEvents.isNullOrEmpty().not()) return
        if (infusionEvents.isNullOrEmpty().not() || phaseSwitchEvent!=null) return
        if (studyCode?.isNotEmpty() == true) return

        // Get all events from LC3 API
        val result = lC3Repository.getUserEvents()
        // A Left result returns at once without writing anything and without passing the failure
        // to the caller.
        if (!result.isRight) return
        val userEvents = result.right().results

        val dosageSchedules = mutableListOf<UserEventsDosageSchedule>()
        val infusionSchedules = mutableListOf<UserEventsInfusionSchedule>()
        val analytics = mutableListOf<UserEventsAnalytics>()
        val studyCodes = mutableListOf<UserEventsStudyCode>()

        for (userEvent in userEvents) {
            // A null category or type is replaced with an empty string, so fromValue always gets a
            // non-null argument.
            val category = UserEventsCategory.fromValue(userEvent.category ?: "")
            val type = UserEventType.fromValue(userEvent.eventType ?: "")
            val baseClass = UserEventsBaseClass(
                category = category,
                eventType = type,
                eventTime = userEvent.eventTime?.toEpochMilli(),
                lC3Id = userEvent.id,
                isSync = true,
                userDeleted = userEvent.userDeleted
            )
            // The when has no else, so an event whose category matches none of the five branches
            // is dropped without notice.
            when {
                baseClass.category?.userEventsCategory == KEY_DOSAGE_SCHEDULE.userEventsCategory -> dosageSchedules.add(
                    buildDosageSchedule(
                        baseClass,
                        userEvent.eventValues,
                        userEvent.id
                    )
                )

                baseClass.category?.userEventsCategory == KEY_APPOINTMENT.userEventsCategory -> infusionSchedules.add(
                    getInfusionScheduleDataObject(
                        baseClass,
                        userEvent.eventValues,
                        userEvent.id
                    )
                )

                // Each switch event replaces the one before it, so if several arrive, only the
                // last in response order is saved.
                baseClass.category?.userEventsCategory == KEY_ADJUST_TREATMENT_PHASE.userEventsCategory -> phaseSwitchEvent = getSwitchPhaseDataObject(
                    baseClass,
                    userEvent.eventValues,
                    userEvent.id
                )

                baseClass.category?.userEventsCategory == KEY_ANALYTICS.userEventsCategory -> analytics.add(
                    buildAnalyticsEvent(baseClass, userEvent.eventValues)
                )

                baseClass.category?.userEventsCategory == KEY_STUDY_CODE.userEventsCategory -> studyCodes.add(
                    buildStudyCodeEvent(baseClass, userEvent.eventValues)
                )
            }
        }
        // Dosage schedules are saved as one batch, while infusion schedules below go through the
        // repository one at a time.
        medicationRepository.updateDosageSchedules(dosageSchedules)
        infusionSchedules.forEach {
            medicationRepository.updateInfusionSchedule(it)
        }
        // This runs only when at least one study code event came back, and it is handed only the
        // first downloaded study code event.
        studyCodes.firstOrNull()?.let {
            studyInfoRepository.insertStudyCodeEvent(it)
        }

        phaseSwitchEvent?.let {
            medicationRepository.saveSwitchPhaseEvent(it)
        }

        insertAnalytics(analytics)
        // Runs after the saves because it reads the switch event back from the repository and then
        // retires the schedules that event replaces.
        updateActiveEventsAfterPhaseSwitch()
    }

    /**
     * Returns the service result unchanged; nothing is stored locally here.
     */
    override suspend fun sendUserEvent(userEvent: LC3UserEvent): Either<Failure, String> {
        val result =  lC3Repository.createUserEvent(userEvent)
        return result
    }

    /**
     * Handles dosage, then infusion, then study code events, and always returns Right(true)
     * whatever the individual calls do.
     */
    override suspend fun syncUserEventsLocalToLC3(): Either<Failure, Boolean> {
        //sync dosage events
        val allDosageSchedules = userEventsDao.getPendingDosageScheduleEvents()
        allDosageSchedules.forEach { dosageSchedule ->
           medicationRepository.deleteDosageSchedule(dosageSchedule)
        }
        //sync infusion events
        val allAppointmentEvents = userEventsDao.getPendingInfusionScheduleEvents()
        allAppointmentEvents.forEach { infusionSchedule ->
            medicationRepository.deleteInfusionSchedule(
                userEvent = infusionSchedule,
                isDeleteEventCall = infusionSchedule.userDeleted == true
            )
        }
        // sync study code events
        val studyCodeEvents = userEventsDao.getPendingStudyCodeEvents()
        studyCodeEvents.forEach { studyCodeEvent ->
            studyInfoRepository.postStudyCodeUserEventCall(studyCodeEvent)
        }
        return Either.Right(true)
    }

    /**
     * The two trailing positional nulls fill the constructor's remaining parameters after the
     * named ones, and the event time is taken at the moment of the call.
     */
    override suspend fun setEventOnboardingFromApp() {
        val eventValues = HashMap<String, String>()
        eventValues["registrationSource"] = "ltapp"
        val userEvent = LC3UserEvent(
            category = KEY_ANALYTICS.userEventsCategory,
            eventValues = eventValues,
            eventTime = Instant.now(),
            eventType = KEY_EVENT_REGISTRATION.userEventType,
            null,
            null,
        )

        val response = sendUserEvent(userEvent)
        val events = mutableListOf<UserEventsAnalytics>()

        // A failed send leaves no local record; on success the local copy has no lC3Id or isSync
        // value set here.
        if (response.isRight) {
            //build for analytics event
            events.add(
                UserEventsAnalytics(
                    eventValue = AnalyticsEventValus(registrationSource = "ltapp"),
                    category = UserEventsCategory.fromValue(userEvent.category ?: ""),
                    eventTime = userEvent.eventTime?.toEpochMilli(),
                    eventType = UserEventType.fromValue(userEvent.eventType ?: "")
                )
            )
            insertAnalytics(events)
        }
    }

    /**
     * getOrDefault falls back only when a key is absent, so a key present with a null value yields
     * null; the conditions hash is looked up eagerly even when indication is present, and a null
     * map makes every field null.
     */
    suspend fun getInfusionScheduleDataObject(
        baseClass: UserEventsBaseClass,
        eventValues: Map<String, String?>?,
        lc3Id: String?,
    ): UserEventsInfusionSchedule {
        val infusionEventValue = InfusionEventValue(
            indication = eventValues?.getOrDefault("indication", conditionsDao.getLatestConditionsHash()),
            reminderTime = eventValues?.getOrDefault("reminderTime", null),
            remindMeDayOf = eventValues?.getOrDefault("remindMeDayOf", null)
                ?.parseBooleanString(),
            remindMeDayBefore = eventValues?.getOrDefault("remindMeDayBefore", null)
                ?.parseBooleanString(),
            eventDate = eventValues?.getOrDefault("eventDate", null)?.parseLong(),
        )

        return UserEventsInfusionSchedule(
            eventValue = infusionEventValue,
            lC3Id = lc3Id,
            isSync = true,
            category = baseClass.category,
            eventType = baseClass.eventType,
            eventTime = baseClass.eventTime
        )
    }

    /**
     * Unlike the dosage, infusion and switch builders, this one sets no lC3Id or isSync on the
     * entity.
     */
    fun buildStudyCodeEvent(
        baseClass: UserEventsBaseClass,
        eventValues: Map<String, String?>?
    ): UserEventsStudyCode {
        val studyCodeEventValue = StudyCodeEventValue(
            code = eventValues?.getOrDefault("code", null)
        )

        return UserEventsStudyCode(
            eventValue = studyCodeEventValue,
            category = baseClass.category,
            eventType = baseClass.eventType,
            eventTime = baseClass.eventTime
        )
    }

    /**
     * Same indication rule as the infusion builder: a missing key gets the latest conditions hash,
     * a key mapped to null stays null.
     */
    suspend fun getSwitchPhaseDataObject(
        baseClass: UserEventsBaseClass,
        eventValues: Map<String, String?>?,
        lc3Id: String?,
    ): SwitchPhaseUserEvents {
        val switchPhaseEventValue = SwitchPhaseEventValue(
            indication = eventValues?.getOrDefault("indication", conditionsDao.getLatestConditionsHash()),
            eventDate = eventValues?.getOrDefault("eventDate", null)?.parseLong()
        )

        return SwitchPhaseUserEvents(
            eventValue = switchPhaseEventValue,
            lC3Id = lc3Id,
            isSync = true,
            category = baseClass.category,
            eventType = baseClass.eventType,
            eventTime = baseClass.eventTime
        )
    }

    /**
     * parseLong and parseInteger are called on a possibly null string without a safe call, so
     * these extensions take nullable receivers.
     */
    fun buildDosageSchedule(
        baseClass: UserEventsBaseClass,
        eventValues: Map<String, String?>?,
        lc3Id: String?
    ): UserEventsDosageSchedule {
        val dosageScheduleEventValue = DosageScheduleEventValue(
            originalDate = eventValues?.getOrDefault("originalDate", null).parseLong(),
            adjustedDate = eventValues?.getOrDefault("adjustedDate", null).parseLong(),
            iterationLeftInKeepGoingPhase = eventValues?.getOrDefault(
                "iterationLeftInKeepGoingPhase",
                null
            )
                .parseInteger(),
        )

        return UserEventsDosageSchedule(
            eventValue = dosageScheduleEventValue,
            lC3Id = lc3Id,
            isSync = true,
            category = baseClass.category,
            eventType = baseClass.eventType,
            eventTime = baseClass.eventTime
        )
    }

    /**
     * Only registrationSource is read; any other values in the map are ignored.
     */
    fun buildAnalyticsEvent(
        baseClass: UserEventsBaseClass,
        eventValues: Map<String, String?>?
    ): UserEventsAnalytics {
        val analyticsValue =
            AnalyticsEventValus(registrationSource = eventValues?.getOrDefault("registrationSource", null))

        return UserEventsAnalytics(
            eventValue = analyticsValue,
            category = baseClass.category,
            eventType = baseClass.eventType,
            eventTime = baseClass.eventTime
        )
    }

    override suspend fun insertAnalytics(userEventsAnalytics: MutableList<UserEventsAnalytics>) {
        // Saves the whole list in one DAO call; it is used both for downloaded analytics and for
        // the onboarding event.
        userEventsDao.insertAnalyticsEvents(userEventsAnalytics)
    }


    /**
     * With no stored switch event neither branch runs, and with an unmatched type string nothing
     * changes.
     */
    suspend fun updateActiveEventsAfterPhaseSwitch() {
        val phaseSwitchEvent = medicationRepository.getSwitchPhaseEvent()
        // For a switch to injection, infusion schedules found for the switch event's time are
        // marked deleted and unsynced, so the next sync passes them to deleteInfusionSchedule with
        // the delete flag set.
        if (phaseSwitchEvent?.eventType?.userEventType == SWITCH_INJECTION) {
            val infusionEvents =
                phaseSwitchEvent?.eventTime?.let { medicationRepository.getInfusionSchedulesOnDate((it)) }
            infusionEvents?.forEach {
                it.userDeleted = true
                it.isSync = false
                medicationRepository.updateInfusionSchedule(it)
            }
        }
        // For a switch to infusion, dosage schedules dated at or after the switch are marked
        // deleted and unsynced.
        if (phaseSwitchEvent?.eventType?.userEventType == SWITCH_INFUSION) {
            val dosageScheduleEventList = medicationRepository.getDosageSchedules()
            dosageScheduleEventList?.forEach {
                // Example: switch time 1000 and adjustedDate 1200 marks the schedule; adjustedDate
                // 800 leaves it as it is; a null date or null switch time never marks.
                if (it.eventValue?.adjustedDate != null &&
                    phaseSwitchEvent?.eventTime != null &&
                    it.eventValue?.adjustedDate!!.toLong() >= phaseSwitchEvent?.eventTime!!
                ) {
                    it.userDeleted = true
                    it.isSync = false
                }
                // Called for every schedule in the list, whether it was marked or not.
                medicationRepository.updateDosageSchedule(it)
            }
        }
    }
}
