/*
 * Tests the resource DAO, which stores videos and articles together with the list of pages each
 * one appears on. A page query returns the resources tagged with that page in ascending sort
 * order. Saving a resource whose id is already stored replaces it. Each test starts from an empty
 * in-memory database.
 */
package app.dao

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.content.VideoAndArticle
import com.priveren.vc.common.enums.Pages
import com.priveren.vc.db.AppDatabase
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The videos and articles the support and medication pages list, as the content sync stores them. */
@RunWith(RobolectricTestRunner::class)
class VideoAndArticleDaoImplTest {

    private lateinit var db: AppDatabase
    private lateinit var dao: ResourceDao
    /**
     * One fixed time fills both timestamps of every resource, so no result depends on the clock.
     */
    private val at = LocalDateTime.of(2026, 1, 1, 9, 0)

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.resourceDao()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Only the id, title, sort order and pages vary between resources; every other constructor
     * value is the same for all of them.
     */
    private fun resource(id: String, order: Int, vararg pages: String, title: String = id) = VideoAndArticle(id, title, false, true,
        null, "US", "en-US", null, "v-$id", true, order, at, at, pages.toList(), false, "video")

    @Test
    fun aPageListsItsResourcesInSortOrder() = runBlocking {
        dao.saveResource(resource("r1", 3, Pages.SUPPORT.value))
        dao.saveResource(resource("r2", 1, Pages.SUPPORT.value, Pages.MEDICATION.value))
        dao.saveResource(resource("r3", 2, Pages.MEDICATION.value))

        // Without an argument the support page is listed: r2 (order 1) comes before r1 (order 3),
        // and r3 is on the medication page only.
        assertEquals(listOf("r2", "r1"), dao.getResourcesForPage().map { it.id })
        // The medication page holds r2 (order 1) and r3 (order 2).
        assertEquals(listOf("r2", "r3"), dao.getResourcesForPage(Pages.MEDICATION.value).map { it.id })
        // The page list comes back in the order it was saved in.
        assertEquals(listOf(Pages.SUPPORT.value, Pages.MEDICATION.value), dao.getResourcesForPage().first().pages)
    }

    @Test
    fun aSavedResourceReplacesItsEarlierCopyAndDeletedOnesLeave() = runBlocking {
        dao.saveResource(resource("r1", 1, Pages.SUPPORT.value))
        dao.saveResource(resource("r2", 2, Pages.SUPPORT.value))
        // Saving r1 again replaces the earlier copy instead of adding a row. The page still shows
        // two resources, with r1 first because of its order 1.
        dao.saveResource(resource("r1", 1, Pages.SUPPORT.value, title = "Updated"))
        assertEquals(listOf("Updated", "r2"), dao.getResourcesForPage().map { it.title })

        // The id that was never stored is ignored; only r2 is removed.
        dao.deleteResourceRecords(listOf("r2", "gone"))
        assertEquals(listOf("r1"), dao.getResourcesForPage().map { it.id })
    }
}
