/*
 * Declares storage for dosage schedule, switch phase, analytics, infusion schedule and study code
 * user events. Most reads and writes suspend, switch phase also has a LiveData stream, and the
 * pending-event reads are blocking, so they can run outside a coroutine.
 */
package app.dao

import androidx.lifecycle.LiveData
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.db.entity.UserEventsAnalytics
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.db.entity.UserEventsStudyCode
import com.priveren.vc.common.enums.UserEventType

interface UserEventsDao {

    /**
     * originalDate of the newest undeleted dosage schedule event whose date was not adjusted.
     */
    suspend fun getLatestUnadjustedEventDate(): Long

    suspend fun insertDosageScheduleEvent(userEventsDosageSchedule: UserEventsDosageSchedule): Long

    suspend fun updateDosageScheduleEvents(userEventsDosageScheduleList: List<UserEventsDosageSchedule>)

    suspend fun getAllDosageScheduleEvents(): List<UserEventsDosageSchedule>

    /**
     * Defaults to UserEventType.KEY_NEXT_DOSE_DATE_UPDATED, so a call with no argument selects
     * that event type.
     */
    suspend fun getLastKeepGoingPhaseAdjustScheduleEvent(eventType: UserEventType = UserEventType.KEY_NEXT_DOSE_DATE_UPDATED): UserEventsDosageSchedule?


    fun getSwitchPhaseEvent(currentPhase: UserEventType): SwitchPhaseUserEvents?


    suspend fun getDosageScheduleEvent(userEventDosageSchedule: UserEventType): UserEventsDosageSchedule?

    suspend fun getLatestDosageScheduleEvent(): UserEventsDosageSchedule

    // Analytics Events
    suspend fun getAnalyticsEvent(userEventType: UserEventType): UserEventsAnalytics?

    suspend fun insertAnalyticsEvents(userEventsAnalytics: List<UserEventsAnalytics>)

    /**
     * Suspend read of the current switch phase; observeSwitchPhaseEvents below gives the same
     * entity type as a stream that can emit null.
     */
    suspend fun getCurrentSwitchPhase(): SwitchPhaseUserEvents?

    fun observeSwitchPhaseEvents(): LiveData<SwitchPhaseUserEvents?>

    suspend fun updateSwitchPhaseEvents(switchPhaseUserEvents: SwitchPhaseUserEvents)

    /**
     * Blocking read, like the pending dosage schedule read below, so it returns synchronously on
     * the caller's thread.
     */
    fun getPendingInfusionScheduleEvents(): List<UserEventsInfusionSchedule>

    /**
     * Blocking; the pending (not yet synced) dosage schedule events only.
     */
    fun getPendingDosageScheduleEvents(): List<UserEventsDosageSchedule>

    fun getStudyCodeEvents(): List<UserEventsStudyCode>

    /**
     * Pending subset of study code events; getStudyCodeEvents above takes no filter argument.
     */
    fun getPendingStudyCodeEvents(): List<UserEventsStudyCode>

    suspend fun insertStudyCodeEvent(userEventsStudyCode: UserEventsStudyCode)

}
