/*
 * Checks the study code DAO on a fresh in-memory Room database per test. A code is found only when
 * both the code and the brand match, and a refetch replaces the whole stored set.
 */
package accident.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.StudyCode
import com.priveren.vc.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The study codes the content sync stores and the study code screen checks a typed code against, per brand. */
@RunWith(RobolectricTestRunner::class)
class StudyCodeDaoImplTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun aCodeMatchesOnlyForItsBrandAndOnlyUntilTheCodesAreRefetched() = runBlocking {
        val codes = db.studyCodeDao()
        codes.insertStudyCodes(listOf(StudyCode(name = "Study A", brand = "brand-a", code = "A1"),
            StudyCode(name = "Study B", brand = "brand-b", code = "B1")))

        assertEquals("Study A", codes.getStudyCode("A1", "brand-a")?.name)
        // The same code under another brand, or a null code, finds nothing.
        assertNull(codes.getStudyCode("A1", "brand-b"))
        assertNull(codes.getStudyCode(null, "brand-a"))

        // Calling deleteAll before inserting the fetched list is what drops codes the fetch no
        // longer contains, so A1 is gone afterwards.
        codes.deleteAll()
        codes.insertStudyCodes(listOf(StudyCode(name = "Study B", brand = "brand-b", code = "B1")))
        assertNull(codes.getStudyCode("A1", "brand-a"))
        assertEquals("Study B", codes.getStudyCode("B1", "brand-b")?.name)
    }
}
