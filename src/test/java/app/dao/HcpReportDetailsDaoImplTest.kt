/*
 * Checks the HCP report DAO on a fresh in-memory Room database. Each report is built from an id, a
 * numeric time and a status, with isViewed left false unless it is set.
 */
package app.dao

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.HcpReportDetails
import com.priveren.vc.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The requested doctor (HCP) reports whose unviewed ones the home screen's action cards announce. */
@RunWith(RobolectricTestRunner::class)
class HcpReportDetailsDaoImplTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun onlyUnviewedReportsOfTheAskedStatusesAreAnnounced() = runBlocking {
        val reports = db.hcpReportDao()
        reports.insertReport(HcpReportDetails("r1", 100, reportStatus = "completed"))
        reports.insertReport(HcpReportDetails("r2", 200, reportStatus = "failed"))
        reports.insertReport(HcpReportDetails("r3", 300, reportStatus = "pending"))
        reports.insertReport(HcpReportDetails("r4", 400, isViewed = true, reportStatus = "completed"))

        // r3 has another status and r4 is already viewed, so only r1 and r2 are announced.
        assertEquals(setOf("r1", "r2"), reports.getReportsByStatus("completed", "failed").map { it.reportId }.toSet())

        // Inserting a viewed copy of r1 overwrites the stored row, which is how a report gets
        // marked as viewed.
        reports.insertReport(reports.getReportById("r1")!!.copy(isViewed = true))
        assertEquals(listOf("r2"), reports.getReportsByStatus("completed", "failed").map { it.reportId })
        // Counts include both range ends and ignore status and viewed. The range 100 to 300 takes
        // r1 to r3, and 250 to 400 takes r3 and viewed r4.
        assertEquals(3, reports.countReportsInRange(100, 300))
        assertEquals(2, reports.countReportsInRange(250, 400))
    }
}
