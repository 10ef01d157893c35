/*
 * Tests the legal consent DAO and the legal content DAO on an in-memory Room database created for
 * each test. Consents are inserted as a list, then rewritten or flagged through updates keyed by
 * consent type. They are read back one at a time or all together. The content test stores rows one
 * at a time and reads the content version after each.
 */
package accident.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.LegalContentInfo
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.nonsamd.db.entity.LegalConsent
import java.time.Instant
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The legal consents (one row per consent type) the consent screens write and the consent sync sends up. */
@RunWith(RobolectricTestRunner::class)
class LegalConsentDaoTest {

    private lateinit var db: AppDatabase
    private lateinit var dao: LegalConsentDao
    /**
     * A single acceptance time is shared by the inserts, so the later rewrite can be told apart
     * from them.
     */
    private val accepted = Instant.parse("2026-01-01T10:00:00Z")

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.legalConsentDao()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun aRenewedConsentIsRewrittenInItsRowAndQueuedForSync() = runBlocking {
        dao.insertConsents(listOf(LegalConsent("privacy", true, true, accepted, accepted, "m1", "p1"),
            LegalConsent("terms", true, true, accepted, accepted, "m1", "p1")))

        val later = Instant.parse("2026-02-01T10:00:00Z")
        // Renewing privacy writes new versions and times and marks the row unsynced, so the
        // consent sync picks it up again.
        dao.updateConsent("privacy", "p2", "m2", later, later, false)

        val privacy = dao.getConsent("privacy")!!
        assertEquals("p2", privacy.privacyVersion)
        assertEquals("m2", privacy.mmnVersion)
        assertEquals(later, privacy.acquisitionDate)
        assertFalse(privacy.isSynced)
        // The terms row keeps its old version, because the update touches only the named type.
        assertEquals("p1", dao.getConsent("terms")?.privacyVersion)
        assertEquals(2, dao.getAllConsents()?.size)
        // getConsentVersion returns p2 even though terms still holds p1.
        assertEquals("p2", dao.getConsentVersion())
    }

    @Test
    fun syncFlagsChangeOnlyTheNamedConsent() = runBlocking {
        dao.insertConsents(listOf(LegalConsent("privacy", false, true, null, accepted, "m1", "p1"),
            LegalConsent("terms", false, true, null, accepted, "m1", "p1")))

        val sentAt = Instant.parse("2026-03-01T08:00:00Z")
        // This call sets both the sync flag and the updated date.
        dao.updateSyncStatusWithDate("privacy", true, sentAt)
        assertTrue(dao.getConsent("privacy")!!.isSynced)
        assertEquals(sentAt, dao.getConsent("privacy")?.updatedDate)
        assertFalse(dao.getConsent("terms")!!.isSynced)

        // setSyncStatus changes only the flag, so the terms row's updated date stays null.
        dao.setSyncStatus("terms", true)
        assertTrue(dao.getConsent("terms")!!.isSynced)
        assertEquals(null, dao.getConsent("terms")?.updatedDate)
    }

    @Test
    fun theLegalContentVersionIsZeroUntilOneIsStored() = runBlocking {
        val contents = db.legalContentInfoDao()
        // With no row stored, the version reads 0.0 rather than failing.
        assertEquals(0.0, contents.getContentVersion(), 0.0)

        // This row has 1.0 as its second argument and null as its seventh, and the version stays
        // 0.0; the next row has 2.0 in both, and the version then reads 2.0.
        contents.insertContents(arrayOf(LegalContentInfo("legal", 1.0, LocalDateTime.now(), LocalDateTime.now(), "US",
            Locale.US, null, "MMN-0001")))
        assertEquals(0.0, contents.getContentVersion(), 0.0)

        contents.insertContents(arrayOf(LegalContentInfo("legal", 2.0, LocalDateTime.now(), LocalDateTime.now(), "US",
            Locale.US, 2.0, "MMN-0001")))
        assertEquals(2.0, contents.getContentVersion(), 0.0)
    }
}
