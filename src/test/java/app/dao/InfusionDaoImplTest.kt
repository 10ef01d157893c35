/*
 * Checks the infusion DAO on a fresh in-memory Room database per test. infusion() gives the date
 * and the event timestamp one shared value and builds an active, synced row by default.
 */
package app.dao

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The infusion log the calendar and the infusion sync read from the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class InfusionDaoImplTest {

    private lateinit var db: AppDatabase
    private lateinit var dao: InfusionDao

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.infusionDao()
    }

    @After
    fun tearDown() = db.close()

    private fun infusion(id: Long, date: Long, active: Boolean = true, synced: Boolean = true) =
        Infusion(id = id, infusionDate = date, infusionEventTimestamp = date, isActive = active, isSynced = synced)

    @Test
    fun rangeAndTimestampQueriesKeepActiveInfusionsNewestFirst() = runBlocking {
        // On an empty table the latest date is -1, not null.
        assertEquals(-1L, dao.getLatestInfusionDate())
        dao.insertInfusions(listOf(infusion(1, 100), infusion(2, 200), infusion(3, 150, active = false), infusion(4, 300)))

        // Both range ends count and inactive infusion 3 is skipped, newest first. For timestamp
        // 200 the list holds the infusions at or after it, again newest first.
        assertEquals(listOf(2L, 1L), dao.getInfusionsInRange(100, 200).map { it.id })
        assertEquals(listOf(4L, 2L), dao.getInfusionsForTimestamp(200)?.map { it?.id })
        assertEquals(300L, dao.getLatestInfusionDate())
        assertEquals(100L, dao.getOldestInfusionTimestamp())
    }

    @Test
    fun insertAbortsOnAStoredIdWhileUpdateRewritesItForSync() = runBlocking {
        val id = dao.insertInfusion(infusion(0, 100))
        try {
            // A second insert under the stored id aborts with a constraint error, and the date
            // stays 100. The row is synced, so it is not listed as unsynced.
            dao.insertInfusion(infusion(id, 500))
            fail("a second insert with a stored id must abort")
        } catch (expected: SQLiteConstraintException) {
        }
        assertEquals(100L, dao.getInfusionById(id)?.infusionDate)
        assertEquals(emptyList<Long>(), dao.getUnsyncedInfusions().map { it.id })

        // updateInfusion rewrites the whole row, date and sync flag included, so the infusion now
        // shows in the unsynced list.
        dao.updateInfusion(infusion(id, 120, synced = false))
        assertEquals(120L, dao.getInfusionById(id)?.infusionDate)
        assertEquals(listOf(id), dao.getUnsyncedInfusions().map { it.id })
    }
}
