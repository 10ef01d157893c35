/*
 * Covers the user events DAO for three kinds of rows: dose schedule events, treatment phase switch
 * events and study code events, each on a fresh in-memory database. A pending list holds the rows
 * whose sync flag is still false. Marking rows synced and writing them back removes them from that
 * list without deleting them. The lookup tests pin down which row each query picks when several
 * match: the newest of a type, the one that carries keep-going iterations, or the switch phase
 * left after deleted rows and a given type are excluded.
 */
package app.dao

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.events2.DosageScheduleEventValue
import app.events2.StudyCodeEventValue
import com.priveren.vc.common.db.entity.SwitchPhaseEventValue
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.db.entity.UserEventsStudyCode
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user events (dose schedule changes, treatment phase switches, study codes) the event sync sends up. */
@RunWith(RobolectricTestRunner::class)
class UserEventsDaoImplTest {

    private lateinit var db: AppDatabase
    private lateinit var dao: UserEventsDao

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.userEventsDao()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Every schedule row starts unsynced. eventTime equals originalDate and adjustedDate is one
     * past it, so rows can be told apart by their time alone.
     */
    private fun schedule(type: UserEventType, time: Long, iterations: Int? = null) = UserEventsDosageSchedule(
        eventValue = DosageScheduleEventValue(originalDate = time, adjustedDate = time + 1, iterationLeftInKeepGoingPhase = iterations),
        isSync = false, category = UserEventsCategory.KEY_DOSAGE_SCHEDULE, eventType = type, eventTime = time)

    @Test
    fun scheduleEventsLeaveThePendingListOnceMarkedSynced() = runBlocking {
        dao.insertDosageScheduleEvent(schedule(UserEventType.KEY_START_DATE_UPDATED, 10))
        dao.insertDosageScheduleEvent(schedule(UserEventType.KEY_NEXT_DOSE_DATE_UPDATED, 20))
        // Both new rows are pending.
        assertEquals(2, dao.getPendingDosageScheduleEvents().size)

        // The rows are taken from the full list so they carry their stored ids, then flagged
        // synced before the bulk update.
        val sent = dao.getAllDosageScheduleEvents().filter { it.eventTime == 10L }.onEach { it.isSync = true }
        dao.updateDosageScheduleEvents(sent)

        // Only the row at 20 is still pending, yet both rows remain in the table.
        assertEquals(listOf(20L), dao.getPendingDosageScheduleEvents().map { it.eventTime })
        assertEquals(2, dao.getAllDosageScheduleEvents().size)
    }

    @Test
    fun scheduleLookupsTakeTheNewestEventOfTheType() = runBlocking {
        // Only this older next-dose event carries keep-going iterations; the newer one leaves them
        // null.
        dao.insertDosageScheduleEvent(schedule(UserEventType.KEY_NEXT_DOSE_DATE_UPDATED, 10, iterations = 3))
        dao.insertDosageScheduleEvent(schedule(UserEventType.KEY_NEXT_DOSE_DATE_UPDATED, 30))
        dao.insertDosageScheduleEvent(schedule(UserEventType.KEY_START_DATE_UPDATED, 40))

        // Of the two next-dose events, the one at 30 is the newest of that type.
        assertEquals(30L, dao.getDosageScheduleEvent(UserEventType.KEY_NEXT_DOSE_DATE_UPDATED)?.eventTime)
        // The keep-going lookup skips the newer event at 30, which has no iterations, and returns
        // the one at 10 with 3 left.
        val keepGoing = dao.getLastKeepGoingPhaseAdjustScheduleEvent()
        assertEquals(10L, keepGoing?.eventTime)
        assertEquals(3, keepGoing?.eventValue?.iterationLeftInKeepGoingPhase)
        // The latest event of any type is the start date change at 40.
        assertEquals(40L, dao.getLatestDosageScheduleEvent().eventTime)
        // No schedule event has the infusion type, so the lookup is null.
        assertNull(dao.getDosageScheduleEvent(UserEventType.KEY_INFUSION))
    }

    @Test
    fun switchPhaseLookupsSkipTheCurrentPhaseAndDeletedEvents() = runBlocking {
        // With an empty table there is no current phase.
        assertNull(dao.getCurrentSwitchPhase())
        // updateSwitchPhaseEvents stores new rows here: a loading phase at time 1, then a
        // maintenance phase at time 2 that is marked userDeleted.
        dao.updateSwitchPhaseEvents(SwitchPhaseUserEvents(eventValue = SwitchPhaseEventValue("loading", 1),
            category = UserEventsCategory.KEY_ADJUST_TREATMENT_PHASE, eventType = UserEventType.KEY_EVENT_CREATED, eventTime = 1))
        dao.updateSwitchPhaseEvents(SwitchPhaseUserEvents(eventValue = SwitchPhaseEventValue("maintenance", 2), userDeleted = true,
            category = UserEventsCategory.KEY_ADJUST_TREATMENT_PHASE, eventType = UserEventType.KEY_START_DATE_UPDATED, eventTime = 2))

        // The current phase is the maintenance row at 2, even though it is marked userDeleted.
        assertEquals("maintenance", dao.getCurrentSwitchPhase()?.eventValue?.indication)
        // Asked with a type that no row has, the lookup passes over the deleted maintenance row
        // and returns loading.
        assertEquals("loading", dao.getSwitchPhaseEvent(UserEventType.KEY_INJECTION)?.eventValue?.indication)
        // With KEY_EVENT_CREATED, the loading row's own type, nothing is returned.
        assertNull(dao.getSwitchPhaseEvent(UserEventType.KEY_EVENT_CREATED))
    }

    @Test
    fun onlyUnsentStudyCodesArePending() = runBlocking {
        dao.insertStudyCodeEvent(UserEventsStudyCode(eventValue = StudyCodeEventValue("A1"),
            category = UserEventsCategory.KEY_STUDY_CODE, eventType = UserEventType.KEY_STUDY_CODE, eventTime = 1))
        // The second code is stored already marked synced, so only the first counts as pending.
        dao.insertStudyCodeEvent(UserEventsStudyCode(eventValue = StudyCodeEventValue("B2"),
            category = UserEventsCategory.KEY_STUDY_CODE, eventType = UserEventType.KEY_STUDY_CODE, eventTime = 2).apply { isSync = true })

        assertEquals(listOf("A1"), dao.getPendingStudyCodeEvents().map { it.eventValue?.code })
        // The full list holds both codes whatever their sync state.
        assertEquals(setOf("A1", "B2"), dao.getStudyCodeEvents().map { it.eventValue?.code }.toSet())
    }
}
