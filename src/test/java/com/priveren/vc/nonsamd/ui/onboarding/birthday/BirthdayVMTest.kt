/*
 * Builds a real BirthdayVM over an in-memory Room database whose stored configuration gives the
 * date-of-birth minimum and its parsing format, then checks its date constraints at both ends of
 * the allowed range. Every collaborator the check should not touch is a proxy that throws, so the
 * test also shows that validating a date needs no user, CSP or sign-in calls.
 */
package com.priveren.vc.nonsamd.ui.onboarding.birthday

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The birthday step: only a birth date from the configured minimum up to 18 years ago can be picked. */
@RunWith(RobolectricTestRunner::class)
class BirthdayVMTest {

    /**
     * Any call on the returned interface throws UnsupportedOperationException carrying the method
     * name, so an unexpected use of a dependency fails the test loudly instead of quietly
     * returning null.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    /**
     * The constraint check takes epoch milliseconds, and midnight in UTC keeps the value from
     * depending on the host's time zone.
     */
    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    @Test
    fun anUnderAgeOrTooEarlyBirthDateIsRefused() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Main-thread queries are allowed because the test calls the DAOs directly on its own
        // thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // ConfigManager reads this JSON from the settings table, under
        // phone.module.textField.dateOfBirth.other.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"textField":{"dateOfBirth":{
            "other":{"minimumDate":"1900-01-01","parsingDateFormat":"yyyy-MM-dd"}}}}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        // The same throwing auth client goes to both LillyCloudImpl and LCBaseImpl, so any sign-in
        // call during validation would throw.
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        // Dispatchers.Unconfined runs launched coroutines at once on the calling thread.
        val vm = BirthdayVM(OnboardingConfigurator(configManager, Gson(), preferences), proxy<UserRepository>(),
            AppSettingsRepository(cloud, db.appSettingsDao(), Gson()), proxy<CspRepository>(), Dispatchers.Unconfined)

        // Today is taken in UTC to match millis().
        val today = LocalDate.now(ZoneOffset.UTC)
        assertFalse(vm.dateConstraints.isValid(millis(today.minusYears(17))))
        // One day before the configured minimum date, so it lies below the lower bound.
        assertFalse(vm.dateConstraints.isValid(millis(LocalDate.of(1899, 12, 31))))
        // One day past 18 years is accepted; the exact 18th birthday itself is not checked here.
        assertTrue(vm.dateConstraints.isValid(millis(today.minusYears(18).minusDays(1))))
        db.close()
    }
}
