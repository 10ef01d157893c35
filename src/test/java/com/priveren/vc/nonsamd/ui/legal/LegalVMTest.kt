/*
 * Tests LegalVM against an in-memory Room database. The first test seeds config and two legal
 * statements for different countries and languages. It checks that fetchDetailFromDb picks the
 * statement matching the device locale and puts its formatted date above the text. The second
 * makes the consent store refuse to save and checks that the failure goes to the LiveDataBus while
 * reConsentDone never fires. Contentful and any unplanned consent call are proxies that throw, so
 * an unexpected call fails the test.
 */
package com.priveren.vc.nonsamd.ui.legal

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.content.LegalStatement
import bus.LiveDataBus
import com.google.gson.Gson
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.repository.LC3ErrorType
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentConfigurator
import config.AppConfig
import consent.store.ConsentStore
import contentful.ContentfulRepository
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reading a legal document: the stored statement of the device's country and language, with its last-updated date. */
@RunWith(RobolectricTestRunner::class)
class LegalVMTest {

    /**
     * Builds an interface proxy whose every method throws UnsupportedOperationException named
     * after the method.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun theTermsOfTheDevicesLocaleAreShownWithTheirDate() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Config supplies the last-updated label, the id "tou" that both statements' ids begin
        // with, and the MMMM d, yyyy format that turns the stored date into "March 1, 2026".
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "legal":{"text":{"lblLastUpdated":"Last updated"},"component":{"termsOfService":{"id":"tou"}}},
            "configurations":{"component":{"dateFormat":{"fullMonthDayYearFormat":"MMMM d, yyyy"}}}}}}"""))
        val updated = LocalDateTime.of(2026, 3, 1, 10, 0)
        runBlocking {
            // Two statements under the same id prefix; only the US/en_US one matches Robolectric's
            // default en-US locale, and that is the one the asserts expect.
            db.legalStatementDao().insertStatement(LegalStatement("tou-CA-fr_CA", null, "CA", "fr_CA", "Soyez poli.",
                "Conditions", updated, updated))
            db.legalStatementDao().insertStatement(LegalStatement("tou-US-en_US", null, "US", "en_US", "Be kind.",
                "Terms of Use", updated, updated))
        }
        val configManager = ConfigManager(Gson(), db.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        val vm = LegalVM(LegalConfigurator(configManager, ResearchConsentConfigurator(configManager)),
            db.legalStatementDao(), proxy<ContentfulRepository>(), proxy<ConsentStore>(), Dispatchers.Unconfined)

        // The unconfined dispatcher runs the read at once; idling the main looper delivers the
        // LiveData posts before the asserts.
        vm.fetchDetailFromDb("termsOfUse")
        shadowOf(Looper.getMainLooper()).idle()

        // The title lands in detailBody, while detailHeader carries the italic date line, three
        // breaks and then the statement text.
        assertEquals("Terms of Use", vm.detailBody.value)
        assertEquals("<i>Last updated March 1, 2026</i><br><br><br>Be kind.", vm.detailHeader.value)
        db.close()
    }

    @Test
    fun aRefusedConsentSaveIsReportedAndTheReConsentStaysOpen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val configManager = ConfigManager(Gson(), db.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        // The cloud does not take the consents.
        val consents = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConsentStore::class.java)) { _, m, _ ->
            if (m.name == "saveConsents") false else throw UnsupportedOperationException(m.name)
        } as ConsentStore
        val vm = LegalVM(LegalConfigurator(configManager, ResearchConsentConfigurator(configManager)),
            db.legalStatementDao(), proxy<ContentfulRepository>(), consents, Dispatchers.Unconfined)
        // liveDataBus is a field set after construction, and it must be set before
        // onAgreeReConsent because the failure is read from it.
        vm.liveDataBus = LiveDataBus()
        var done = false
        // observeForever needs no lifecycle owner; any emission at all would set done.
        vm.reConsentDone.observeForever { done = true }

        vm.onAgreeReConsent()
        shadowOf(Looper.getMainLooper()).idle()

        // The cast throws ClassCastException, failing the test, if a different kind of Failure was
        // posted.
        val failure = vm.liveDataBus.failure.value as Failure.Lc3DerivedError
        assertEquals(LC3ErrorType.CONSENT_NOT_FOUND, failure.error)
        assertFalse(done)
        db.close()
    }
}
