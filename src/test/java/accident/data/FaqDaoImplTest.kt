/*
 * Checks the FAQ DAO on a fresh in-memory Room database per test. Categories and questions are
 * stored by id and listed in ascending order of their numeric priority, and a question's parent id
 * ties it to its category. Both lists come back nullable, hence the safe calls.
 */
package accident.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.nonsamd.db.entity.FaqCategoriesEntity
import com.priveren.vc.nonsamd.db.entity.FaqContentEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The FAQ categories and their questions as the content sync stores them and the FAQ screens list them. */
@RunWith(RobolectricTestRunner::class)
class FaqDaoImplTest {

    private lateinit var db: AppDatabase
    private lateinit var dao: FaqDao

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.faqDao()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun aCategoryListsItsActiveQuestionsByPriority() = runBlocking {
        dao.insertCategory(FaqCategoriesEntity("c2", "Second", 2.0))
        dao.insertCategory(FaqCategoriesEntity("c1", "First", 1.0))
        dao.insertContent(FaqContentEntity("q1", "c1", 2.0, "Later?", isActive = true))
        dao.insertContent(FaqContentEntity("q2", "c1", 1.0, "First?", isActive = true))
        dao.insertContent(FaqContentEntity("q3", "c1", 0.5, "Retired?", isActive = false))
        dao.insertContent(FaqContentEntity("q4", "c2", 1.0, "Other?", isActive = true))

        // c2 was inserted first but has the higher priority value, so c1 comes first; insert order
        // does not decide the listing.
        assertEquals(listOf("c1", "c2"), dao.getAllCategories()?.map { it.contentId })
        // q3 has the lowest priority but is inactive, and q4 belongs to c2, so c1 lists only q2
        // and then q1.
        assertEquals(listOf("q2", "q1"), dao.getContentsByParent("c1")?.map { it.contentId })
    }

    @Test
    fun staleCategoriesAndQuestionsAreRemovedBeforeTheFetchedOnesAreSaved() = runBlocking {
        dao.insertCategory(FaqCategoriesEntity("c1", "Kept", 1.0))
        dao.insertCategory(FaqCategoriesEntity("c2", "Stale", 2.0))
        dao.insertContent(FaqContentEntity("q1", "c1", 1.0, "Kept?", isActive = true))
        dao.insertContent(FaqContentEntity("q2", "c1", 2.0, "Stale?", isActive = true))

        dao.deleteCategories(listOf("c2"))
        dao.deleteContents(listOf("q2"))
        // Inserting q1 again overwrites the stored row instead of failing or adding a second one.
        // This is how fetched questions replace kept ones after the stale ids have been deleted.
        dao.insertContent(FaqContentEntity("q1", "c1", 1.0, "Kept, reworded?", isActive = true))

        assertEquals(listOf("c1"), dao.getAllCategories()?.map { it.contentId })
        assertEquals(listOf("Kept, reworded?"), dao.getContentsByParent("c1")?.map { it.questions })
    }
}
