/*
 * Checks how the savings card terms DAO picks the terms for a product at a given instant. Among
 * the product's terms that have come into force, the newest applies. Nothing is returned before
 * the first terms or for a product that has none. Inserting terms again with the same product,
 * time and internalId replaces the stored text. Each test uses its own in-memory database.
 */
package app.dao

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.content.SavingsCardTerms
import com.priveren.vc.db.AppDatabase
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The savings card terms in force for a product at the time the user understood them. */
@RunWith(RobolectricTestRunner::class)
class SavingsCardTermsDaoImplTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun theNewestTermsInForceForTheProductApply() = runBlocking {
        val terms = db.savingsCardTermsDao()
        // The arguments are the product id, the time the terms come into force (as the lookups
        // below show), the terms language and the internalId. p1 gets two versions; p2 gets one,
        // which must never appear in p1's answers.
        terms.insertSavingsCardTerms(SavingsCardTerms("p1", "2025-01-01T00:00", "Terms 2025", "t1"))
        terms.insertSavingsCardTerms(SavingsCardTerms("p1", "2026-01-01T00:00", "Terms 2026", "t2"))
        terms.insertSavingsCardTerms(SavingsCardTerms("p2", "2025-06-01T00:00", "Other product", "t3"))

        // One minute before p1's second version takes effect, the first version still applies.
        assertEquals("t1", terms.getSavingsCardTerms("p1", Instant.parse("2025-12-31T23:59:00Z"))?.internalId)
        assertEquals("t2", terms.getSavingsCardTerms("p1", Instant.parse("2026-03-01T00:00:00Z"))?.internalId)
        // Before p1's first version, no terms are in force.
        assertNull(terms.getSavingsCardTerms("p1", Instant.parse("2024-12-31T00:00:00Z")))
        assertNull(terms.getSavingsCardTerms("p3", Instant.parse("2026-03-01T00:00:00Z")))

        // This has the same product, time and internalId as t2, so the row is replaced and the
        // lookup returns the revised language.
        terms.insertSavingsCardTerms(SavingsCardTerms("p1", "2026-01-01T00:00", "Terms 2026 revised", "t2"))
        assertEquals("Terms 2026 revised", terms.getSavingsCardTerms("p1", Instant.parse("2026-03-01T00:00:00Z"))?.termsLanguage)
    }
}
