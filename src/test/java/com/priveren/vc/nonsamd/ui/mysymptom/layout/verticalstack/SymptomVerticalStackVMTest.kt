/*
 * Tests SymptomVerticalStackVM over an in-memory Room database and a real
 * SymptomRecordRepositoryImpl, whose cloud side is built on auth clients that throw on any call.
 * setUp stores two symptom records on two separate days. Each test then drives the view model
 * through its public setters and reads its LiveData, using await to idle the main looper until a
 * value appears. The photo tests write real files under the app's cache or files directory and
 * check which ones survive.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.builders.ObservationBuilder
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.symtomRecord.SymptomRecordRepositoryImpl
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import java.io.File
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The symptom list (vertical stack): an edited entry loads the symptoms of its day, a picked day
 * that has symptoms asks before they are overwritten, and deleting a photo removes only the photo.
 */
@RunWith(RobolectricTestRunner::class)
class SymptomVerticalStackVMTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own database, closed in
     * tearDown.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var vm: SymptomVerticalStackVM

    /**
     * Builds an implementation of interface T whose every method throws
     * UnsupportedOperationException naming the method.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        val preferences = PreferenceManager(context.getSharedPreferences("stack-test", Context.MODE_PRIVATE))
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        val symptoms = SymptomRecordRepositoryImpl(db.symptomRecordDao(), configManager,
            ObservationBuilder(context, configManager), cloud, AppSettingsRepository(cloud, db.appSettingsDao(), Gson()),
            features)
        vm = SymptomVerticalStackVM(MySymptomConfigurator(configManager), symptoms, ImageManager(context),
            ImageAssetManager(context), features, Dispatchers.Unconfined)
        // The two records sit on days two apart with nothing in between. The day-picking test
        // needs one day that has a record and a next day that has none.
        db.symptomRecordDao().insertSymptoms(listOf(
            SymptomRecord(symptomConfigId = "itch", dateString = "2024-03-05", symptomLevelValue = "mild"),
            SymptomRecord(symptomConfigId = "pain", dateString = "2024-03-07", symptomLevelValue = "severe")
        ))
    }

    @After
    fun tearDown() = db.close()

    /**
     * Polls read until it gives a non-null value, idling the main looper and sleeping 10 ms
     * between tries so work on other threads can finish. It fails after 5 s. A LiveData still
     * holding null counts as not yet answered.
     */
    private fun <T> await(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 5_000
        while (true) {
            read()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "the view model did not answer" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun anEditedEntryLoadsTheSymptomsOfItsDay() {
        // In logbook mode, setting the date loads the stored records of that day.
        vm.setLogbookMode(true)
        vm.setDateText("2024-03-05")

        val records = await { vm.symptomRecords().value }
        assertEquals(listOf("itch"), records.map { it.symptomConfigId })
        // The loaded record comes back already marked as selected.
        assertTrue(records.single().isItemSelected)
    }

    @Test
    fun aPickedDayWithLoggedSymptomsAsksBeforeTheyAreOverwritten() {
        fun pick(day: String): Boolean {
            // Cleared first, so that await waits for the answer to this pick and not the one
            // before.
            vm.deleteEvent().value = null
            // The day as the screen's date picker hands it: its local midnight.
            vm.onDateSelected(View(context), LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
            return await { vm.deleteEvent().value }
        }

        // The day with a stored record answers true, meaning ask before overwriting. The empty day
        // after it answers false.
        assertTrue(pick("2024-03-07"))
        assertFalse(pick("2024-03-08"))
        // A pick also sets timestampUpdated to true.
        assertEquals(true, vm.timestampUpdated.value)
    }

    @Test
    fun deletingAPhotoRemovesItsFileAndPathButKeepsTheSymptom() {
        val kept = File(context.cacheDir, "itch.jpg").apply { writeText("photo") }
        val deleted = File(context.cacheDir, "pain.jpg").apply { writeText("photo") }
        val records = listOf(
            SymptomRecord(symptomConfigId = "itch", symptomLevelValue = "mild", imgPath = kept.path),
            SymptomRecord(symptomConfigId = "pain", symptomLevelValue = "severe", imgPath = deleted.path)
        )
        // The records are set straight on the LiveData, and the delete then changes these same
        // objects in place.
        vm.symptomRecords().value = records
        // The screen keeps a copy of the records as loaded, which the change checks compare with.
        vm.symptomRecordsBackup().addAll(records.map { it.copy() })
        // Index 1 selects the second record's photo.
        vm.setSelectedPhotoIndex(1)

        // Only the selected photo goes: its file is removed and that record's imgPath is nulled,
        // while its level and the other record stay.
        vm.deleteSymptomRecord()

        assertFalse(deleted.exists())
        assertNull(records[1].imgPath)
        assertEquals("severe", records[1].symptomLevelValue)
        assertTrue(kept.exists())
        assertEquals(kept.path, records[0].imgPath)
        // The records now differ from the backup, so saving is enabled and visibilityFlag turns
        // false.
        assertEquals(true, vm.saveEnabled.value)
        assertEquals(false, vm.visibilityFlag.value)
    }

    @Test
    fun deletingAnEntryKeepsThePhotoOfAnotherEntryThatDay() {
        // Two entries fall on the same day at 09:00 and 18:00 local time, and only the later one
        // holds a photo.
        val entry = LocalDate.parse("2024-03-09").atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant()
        val other = LocalDate.parse("2024-03-09").atTime(18, 0).atZone(ZoneId.systemDefault()).toInstant()
        val photo = File(context.filesDir, "other.jpg").apply { writeText("photo") }
        db.symptomRecordDao().insertSymptoms(listOf(
            SymptomRecord(symptomConfigId = "itch", dateString = "2024-03-09", symptomLevelValue = "mild", createdTimestamp = entry),
            SymptomRecord(symptomConfigId = "itch", dateString = "2024-03-09", symptomLevelValue = "severe", createdTimestamp = other,
                imgPath = photo.path)
        ))

        // Passing the earlier entry's time leads to that entry being deleted from the database.
        vm.setDecisionTime(entry)

        // Waits until a single record remains for that day, then checks that the other entry's
        // photo file is still there.
        await { runBlocking { db.symptomRecordDao().getSymptomsByDate("2024-03-09") }.takeIf { it.size == 1 } }
        assertTrue(photo.exists())
    }
}
