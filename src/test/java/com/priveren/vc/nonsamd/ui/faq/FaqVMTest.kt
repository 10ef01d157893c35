/*
 * Drives FaqVM against an in-memory Room database and a real FaqRepositoryImpl. It runs on
 * Dispatchers.Unconfined and idles the Robolectric main looper by hand so that results reach the
 * LiveData. Stored content is tagged with condition ids, and the "selected_condition" preference
 * decides which content is listed. The tests cover listing and case-insensitive search, a search
 * made before anything is loaded, and two repository reads taken around a database change.
 */
package com.priveren.vc.nonsamd.ui.faq

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.ui.dashboard.settings.SettingsConfigurator
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.nonsamd.db.entity.FaqCategoriesEntity
import com.priveren.vc.nonsamd.db.entity.FaqContentEntity
import com.priveren.vc.nonsamd.repository.faq.FaqRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Help / FAQ: the stored FAQ of the user's condition, searched by question or answer text. */
@RunWith(RobolectricTestRunner::class)
class FaqVMTest {

    @Test
    fun theConditionsFaqIsListedAndSearchedByQuestionOrAnswer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // allowMainThreadQueries lets the DAO calls, including the non-suspending deleteCategories
        // later on, run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        runBlocking {
            db.faqDao().insertCategory(FaqCategoriesEntity("logging", "Logging", 1.0))
            db.faqDao().insertCategory(FaqCategoriesEntity("account", "Account", 2.0))
            // q1 and q3 carry condition c1 and q2 only c2, so with c1 selected q2 never shows.
            // q3's answer holds "DOSE" in capitals, to test matching in answers and ignoring case.
            db.faqDao().insertContent(FaqContentEntity("q1", "logging", 1.0, "How do I log a dose?", "Tap Log.",
                isActive = true, conditions = listOf("c1")))
            db.faqDao().insertContent(FaqContentEntity("q2", "logging", 2.0, "Other condition dose?", "No.",
                isActive = true, conditions = listOf("c2")))
            db.faqDao().insertContent(FaqContentEntity("q3", "account", 1.0, "Change my e-mail?",
                "Open Profile, then the DOSE of patience.", isActive = true, conditions = listOf("c1")))
        }
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // Selects c1, which is what drops q2 from every list below.
        preferences.putString("selected_condition", "c1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val config = FaqConfig(configManager, preferences, ImageAssetManager(context))
        val vm = FaqVM(config, SettingsConfigurator(configManager, preferences), ImageAssetManager(context),
            FaqRepositoryImpl(config, db.faqDao()), Dispatchers.Unconfined, FeatureAvailabilityChecker(configManager))
        // Flattens the LiveData into (category id, question ids) pairs in display order. The !!
        // makes it throw if the list or a category's questions are null.
        fun shown() = vm.faqCategories.value!!.map { c -> c.contentId to c.questions!!.map { it.contentId } }

        vm.loadAllFaq()
        // Loading finishes over several main-looper turns. The loop idles the looper until both
        // the LiveData and faqListComplete are filled, and fails after 5 s instead of hanging.
        val deadline = System.currentTimeMillis() + 5_000
        while (vm.faqCategories.value == null || vm.faqListComplete.isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "the FAQ was not loaded" }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Categories follow their sort values, 1.0 then 2.0, and q2 is missing because of its
        // condition.
        assertEquals(listOf("logging" to listOf("q1"), "account" to listOf("q3")), shown())

        // This matches q1's question and q3's answer despite the different case, so both
        // categories stay.
        vm.filterFaq("Dose")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("logging" to listOf("q1"), "account" to listOf("q3")), shown())
        // Only q3 matches, and the logging category disappears entirely instead of showing up
        // empty.
        vm.filterFaq("e-mail")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("account" to listOf("q3")), shown())
        assertEquals(true, vm.hasResults.value)
        // No match empties the list and sets hasResults to false.
        vm.filterFaq("refund")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), shown())
        assertEquals(false, vm.hasResults.value)
        // An empty query brings back both categories.
        vm.filterFaq("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, shown().size)
        db.close()
    }

    /** A search typed, then cleared, while the FAQ is still loading finds nothing yet, and the app goes on. */
    @Test
    fun aSearchBeforeTheFaqHasLoadedFindsNothingYet() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val config = FaqConfig(configManager, preferences, ImageAssetManager(context))
        val vm = FaqVM(config, SettingsConfigurator(configManager, preferences), ImageAssetManager(context),
            FaqRepositoryImpl(config, db.faqDao()), Dispatchers.Unconfined, FeatureAvailabilityChecker(configManager))

        // Nothing has been inserted or loaded, so the filter runs over no content and reports no
        // results.
        vm.filterFaq("Dose")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.hasResults.value)
        // Clearing the query sets hasResults back to true even though nothing is loaded.
        vm.filterFaq("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.hasResults.value)
        db.close()
    }

    /** A FAQ list already loaded stays as it was when the FAQ is loaded again after the stored FAQ changed. */
    @Test
    fun aLoadedFaqStaysAsItWasWhenTheFaqIsLoadedAgain() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        runBlocking {
            db.faqDao().insertCategory(FaqCategoriesEntity("logging", "Logging", 1.0))
            db.faqDao().insertCategory(FaqCategoriesEntity("account", "Account", 2.0))
            db.faqDao().insertContent(FaqContentEntity("q1", "logging", 1.0, "How do I log a dose?", "Tap Log.",
                isActive = true, conditions = listOf("c1")))
            db.faqDao().insertContent(FaqContentEntity("q3", "account", 1.0, "Change my e-mail?", "Open Profile.",
                isActive = true, conditions = listOf("c1")))
        }
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_condition", "c1")
        // Only the repository is exercised here; it reads the selected condition through
        // FaqConfig.
        val repository = FaqRepositoryImpl(FaqConfig(ConfigManager(Gson(), db.appSettingsDao(), preferences), preferences,
            ImageAssetManager(context)), db.faqDao())

        val first = runBlocking { repository.getAllFaq() }
        // Removes the account category between the two reads.
        db.faqDao().deleteCategories(listOf("account"))
        val second = runBlocking { repository.getAllFaq() }
        // first was read before the deletion and still lists account, so the deletion did not
        // alter a result already handed out. The second read reflects the change.
        assertEquals(listOf("logging", "account"), first.map { it.contentId })
        assertEquals(listOf("logging"), second.map { it.contentId })
        db.close()
    }
}
