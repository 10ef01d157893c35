/*
 * Drives the medication request DAO on a fresh in-memory database for each test. The first test
 * follows a re-plan: requests from a day on are deactivated, then the inactive ones are deleted,
 * and each call returns the number of rows it changed. The second test follows an upload: stored
 * requests get a server id and the synced flag, and a bulk update writes them back.
 */
package app.dao

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.MedicationRequest
import com.priveren.vc.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The planned doses (medication requests) the medication plan generates, re-plans from a day on and uploads,
 * through the DAO calls the medication request repository makes.
 */
@RunWith(RobolectricTestRunner::class)
class MedicationRequestDaoImplTest {

    private lateinit var db: AppDatabase
    private lateinit var dao: MedicationRequestDao

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.medicationRequestDao()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Each request's log book entry id is built from its time, so every stored row can be traced
     * back to its time.
     */
    private fun request(time: Long) = MedicationRequest(eventTime = time, logBookEntryId = "entry-$time", dosageQuantityValue = 1)

    @Test
    fun replanningDeactivatesFromTheDayOnAndThenDropsTheInactiveRequests() = runBlocking {
        dao.insertMedicationRequests(listOf(request(100), request(200), request(300)))

        // The result order isn't asserted, so it is sorted before the comparison; 100 lies before
        // the date and is left out.
        assertEquals(listOf(200L, 300L), dao.getMedicationRequestsForDate(200).map { it.eventTime }.sortedBy { it })
        // Deactivating from 200 changes the rows at 200 and 300 and reports 2. Those rows then
        // drop out of the date query, and the latest request is the still-active one at 100.
        assertEquals(2, dao.deactivateMedicationRequestsFrom(200))
        assertEquals(emptyList<MedicationRequest>(), dao.getMedicationRequestsForDate(200))
        assertEquals(100L, dao.getLatestMedicationRequest()?.eventTime)

        // Only the two deactivated rows are deleted.
        assertEquals(2, dao.deleteInactiveMedicationRequests())
        assertEquals(listOf(100L), dao.getAllMedicationRequests().map { it.eventTime })
    }

    @Test
    fun uploadResultsAreWrittenBackIntoTheStoredRequests() = runBlocking {
        // On an empty table the latest request is null.
        assertNull(dao.getLatestMedicationRequest())
        dao.insertMedicationRequests(listOf(request(100), request(200)))

        // Date 0 lies before every row, so both requests come back with their generated ids, which
        // the update needs to match them.
        val stored = dao.getMedicationRequestsForDate(0)
        stored.forEach { it.lC3Id = "server-${it.eventTime}"; it.isSynced = true }
        // The extra request with id 999 matches no stored row, so the update reports 2 changed
        // rows, not 3.
        assertEquals(2, dao.updateMedicationRequests(stored + MedicationRequest(id = 999, eventTime = 500)))

        val all = dao.getAllMedicationRequests()
        assertEquals(setOf("server-100", "server-200"), all.map { it.lC3Id }.toSet())
        assertEquals(listOf(true, true), all.map { it.isSynced })
        // With both rows active, the latest request is the one at 200.
        assertEquals(200L, dao.getLatestMedicationRequest()?.eventTime)
    }
}
