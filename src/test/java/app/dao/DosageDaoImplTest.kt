/*
 * Checks the dosage DAO on a fresh in-memory Room database per test. dose() builds an active,
 * synced injection by default; its date is a plain number, and its type and device serial sit
 * inside SupportingInformation, which the type and serial queries filter on.
 */
package app.dao

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.enums.DosageType
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.SupportingInformation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dose log the calendar, log book and dose sync read from the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class DosageDaoImplTest {

    private lateinit var db: AppDatabase
    private lateinit var dao: DosageDao

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.dosageDao()
    }

    @After
    fun tearDown() = db.close()

    private fun dose(id: Long, date: Long, type: DosageType = DosageType.INJECTION, active: Boolean = true,
                     serial: String? = null, status: String? = null, synced: Boolean = true) =
        Dosage(id = id, dosageDate = date, isActive = active, isSynced = synced, dosageStatus = status,
            supportingInformation = SupportingInformation(type = type.type, deviceSerialNumber = serial))

    @Test
    fun dayAndDateQueriesKeepActiveDosesOfTheTypeNewestFirst() = runBlocking {
        // Dose 3 is inactive and dose 4 is topical; the rest are active injections at 100, 200 and
        // 250.
        dao.replaceDosages(listOf(dose(1, 100), dose(2, 200), dose(3, 150, active = false),
            dose(4, 160, DosageType.TOPICAL), dose(5, 250)))

        // Both range ends count, dose 3 and topical 4 drop out when no type is given, and results
        // come newest first. getAllDosagesForDate(200) returns the same two doses and leaves out 5
        // at 250.
        assertEquals(listOf(2L, 1L), dao.getDosagesForDateRangeAsync(100, 200).map { it.id })
        assertEquals(listOf(4L), dao.getDosagesForDateRangeAsync(100, 200, DosageType.TOPICAL.type).map { it.id })
        assertEquals(listOf(2L, 1L), dao.getAllDosagesForDate(200).map { it.id })
        // The latest dose is 5 at 250 and the oldest active timestamp is 100. No infusion is
        // stored, so that type has no latest dose.
        assertEquals(5L, dao.getLatestDosage()?.id)
        assertEquals(100L, dao.getOldestActiveDosageTimestamp())
        assertNull(dao.getLatestDosage(DosageType.INFUSION.type))
    }

    @Test
    fun deleteIsASoftDeleteThatQueuesTheDoseForSync() = runBlocking {
        dao.replaceDosages(listOf(dose(1, 100), dose(2, 200)))
        // deleteDosage keeps the row but clears isActive and isSynced. The dose therefore leaves
        // the type and latest queries but is still queued as unsynced.
        dao.deleteDosage(2)

        assertEquals(listOf(1L), dao.getDosagesByTypeAsync(DosageType.INJECTION.type).map { it.id })
        val deleted = dao.getAllDosages().first { it.id == 2L }
        assertEquals(false, deleted.isActive)
        assertFalse(deleted.isSynced)
        assertEquals(listOf(2L), dao.getUnsyncedDosages().map { it.id })
        assertEquals(1L, dao.getLatestDosage()?.id)
    }

    @Test
    fun insertKeepsAStoredDoseWhileReplaceAndUpsertOverwriteIt() = runBlocking {
        val id = dao.insertDosage(dose(0, 100, status = "pending"))
        try {
            // Inserting again under a stored id aborts with a constraint error and leaves the
            // pending row as it was.
            dao.insertDosage(dose(id, 300, status = "other"))
            fail("a second insert with a stored id must abort")
        } catch (expected: SQLiteConstraintException) {
        }
        assertEquals("pending", dao.getDosageById(id.toString())?.dosageStatus)

        // updateDosages returns 1 because it rewrites only the stored dose; it skips id 99 and
        // never inserts it.
        assertEquals(1, dao.updateDosages(listOf(dose(id, 100, status = "done"), dose(99, 400))))
        assertEquals("done", dao.getDosageById(id.toString())?.dosageStatus)
        assertNull(dao.getDosageById("99"))

        // replaceDosages does overwrite the stored row, here moving its date to 120.
        dao.replaceDosages(listOf(dose(id, 120, status = "replaced")))
        assertEquals(120L, dao.getDosageById(id.toString())?.dosageDate)
    }

    @Test
    fun deviceLookupsOnlyMatchInjectionsOfThatSerial() {
        dao.replaceDosages(listOf(dose(1, 100, serial = "SN1", status = "started"),
            dose(2, 110, serial = "SN1", status = "done"), dose(3, 120, DosageType.TOPICAL, serial = "SN1", status = "started"),
            dose(4, 130, serial = "SN2", status = "started")))

        // Dose 3 has the same serial and status but is topical, so only injection 1 matches. SN2
        // has no done dose, and SN1's list leaves out topical dose 3.
        assertEquals(1L, dao.getDosageBySerialAndStatus("SN1", "started")?.id)
        assertNull(dao.getDosageBySerialAndStatus("SN2", "done"))
        assertEquals(setOf(1L, 2L), dao.getDosagesForSerial("SN1").map { it.id }.toSet())
    }
}
