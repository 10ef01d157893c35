package com.priveren.vc.nonsamd.repository.contentful

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.contentful.java.cda.CDAEntry
import app.di.AppModule
import app.reporting.toLegalContent
import com.priveren.vc.db.AppDatabase
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.RunningStandIns

/** The app's content queries, through the content client as the app builds it, against the content stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContentQueriesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var db: AppDatabase
    private lateinit var manager: ContentfulManager

    @Before
    fun setUp() {
        // RunningStandIns.start runs before the client is built, so the client created afterwards
        // finds it already started.
        RunningStandIns.start(context)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val client = AppModule.provideContentfulClient(context, AppModule.provideContentfulInterceptor())
        manager = AppModule.provideContentfulManager(client, db.savingsCardDao())
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun faqCategoriesComeWithTheirLinkedQuestionsAndNoOtherType() {
        val categories = manager.observeFaqCategories().toList().blockingGet()
        // The categories are sorted by their priority field before they are compared, so the
        // assertion holds whatever order the query returns them in.
        assertEquals(listOf("Using the app", "Support"), categories.sortedBy { it.getField<Double>("priority") }.map { it.getField<String>("name") })
        // faqContent holds the linked question entries as CDAEntry objects, and their order is
        // kept in the comparison below.
        val questions = categories.first { it.getField<String>("name") == "Using the app" }.getField<List<CDAEntry>>("faqContent")
        assertEquals(listOf("How do I log a dose?", "How do I change my reminder?"), questions.map { it.getField<String>("question") })
    }

    @Test
    fun labelInformationIsFilteredByProduct() {
        // With the flag true, entries whose productId is common come back along with the product's
        // own. With false only taltz entries are returned, and an unknown product gives an empty
        // list.
        val withCommon = manager.observeLabelInformation("taltz", true).toList().blockingGet().map { it.toLegalContent().productId }
        assertEquals(setOf("taltz", "common"), withCommon.toSet())
        val own = manager.observeLabelInformation("taltz", false).toList().blockingGet().map { it.toLegalContent().productId }
        assertEquals(listOf("taltz"), own)
        assertTrue(manager.observeLabelInformation("other", false).toList().blockingGet().isEmpty())
    }
}
