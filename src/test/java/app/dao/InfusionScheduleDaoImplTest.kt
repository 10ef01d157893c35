/*
 * Exercises the infusion schedule DAO against a fresh in-memory Room database that is built before
 * each test and closed after it. The plan helper inserts one schedule row whose eventTime and
 * eventValue.eventDate hold the same number, so every query result can be checked by that number.
 * The tests pin down which rows the date, range and count queries return, and rows marked
 * userDeleted never appear in them.
 */
package app.dao

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.events2.InfusionEventValue
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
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

/** The planned infusions (infusion schedule events with their reminders) the infusion calendar and reminders read. */
@RunWith(RobolectricTestRunner::class)
class InfusionScheduleDaoImplTest {

    private lateinit var db: AppDatabase
    private lateinit var dao: InfusionScheduleDao

    @Before
    fun setUp() {
        // The in-memory database starts empty for every test and is gone once closed. Allowing
        // main-thread queries lets the DAO calls run directly on the test thread inside
        // runBlocking.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.infusionScheduleDao()
    }

    @After
    fun tearDown() = db.close()

    /**
     * dayOf and dayBefore are the two reminder flags. They accept null so the count query can be
     * checked with unset flags as well as false ones.
     */
    private suspend fun plan(date: Long, deleted: Boolean = false, dayOf: Boolean? = false, dayBefore: Boolean? = false) =
        dao.insertInfusionSchedule(UserEventsInfusionSchedule(
            eventValue = InfusionEventValue("uc", "09:00", dayOf, dayBefore, date), userDeleted = deleted,
            category = UserEventsCategory.KEY_DOSAGE_SCHEDULE, eventType = UserEventType.KEY_INFUSION, eventTime = date))

    @Test
    fun schedulesFromADayOnAndTheOneBeforeIt() = runBlocking {
        // Rows go in out of date order, so the ascending result below comes from the query and not
        // from insertion order. The deleted row at 250 lies inside every window asked about.
        plan(300); plan(100); plan(200); plan(250, deleted = true)

        // From date 200 on, the result is 200 then 300, ascending; 100 lies before the date.
        assertEquals(listOf(200L, 300L), dao.getInfusionSchedulesForDate(200).map { it.eventValue?.eventDate })
        // getInfusionScheduleForDate returns the plan before the given day, which for 200 is the
        // one at 100.
        assertEquals(100L, dao.getInfusionScheduleForDate(200)?.eventValue?.eventDate)
        // Nothing lies before 100, so the lookup is null.
        assertNull(dao.getInfusionScheduleForDate(100))
        // The range 100 to 250 yields 100 and 200; the deleted row at 250 is not among them.
        assertEquals(setOf(100L, 200L), dao.getInfusionSchedulesInRange(100, 250).map { it.eventValue?.eventDate }.toSet())
        // Three upcoming schedules: every row except the deleted one.
        assertEquals(3, dao.getUpcomingInfusionSchedules().size)
        assertEquals(UserEventType.KEY_INFUSION, dao.getAllInfusionSchedules().first().eventType)
    }

    @Test
    fun onlyPlansWithoutAReminderAreCounted() = runBlocking {
        // The plans at 100 and 200 have no reminder (false flags and null flags), 300 and 400 each
        // have one, and 500 is deleted.
        plan(100); plan(200, dayOf = null, dayBefore = null); plan(300, dayOf = true); plan(400, dayBefore = true)
        plan(500, deleted = true)

        // Only plans without either reminder are counted from the date on. From 100 that is 100
        // and 200, from 150 only 200, and from 250 none, since 300 and 400 have reminders and 500
        // is deleted.
        assertEquals(2L, dao.getInfusionCountForDate(100))
        assertEquals(1L, dao.getInfusionCountForDate(150))
        assertEquals(0L, dao.getInfusionCountForDate(250))
    }
}
