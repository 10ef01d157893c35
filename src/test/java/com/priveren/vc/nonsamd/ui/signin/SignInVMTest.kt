/*
 * Drives SignInVM under Robolectric on an in-memory Room database, with real configurators and
 * settings repository but with the cloud client, auth repository and last constructor argument
 * replaced by reflective proxies that answer only the methods named. Each test builds its own
 * database and view model and enters credentials through the validators. It then fires one action,
 * runs the main looper, reads the resulting LiveData and fields, and closes the database.
 */
package com.priveren.vc.nonsamd.ui.signin

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.common.TextFieldConfigurator
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentConfigurator
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import jobs.idleUntil

/**
 * Sign-in: a good login on a device that is not the account's primary one asks to make it primary; where the
 * configuration gives no e-mail pattern, an e-mail address is taken on submit.
 */
@RunWith(RobolectricTestRunner::class)
class SignInVMTest {

    /**
     * The handler matches on method name alone and ignores arguments, so overloads share one
     * answer. Any method not named, including toString, equals and hashCode, throws
     * UnsupportedOperationException carrying that name, and with the default empty map every call
     * throws.
     */
    private inline fun <reified T> proxy(answers: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name in answers) answers[m.name] else throw UnsupportedOperationException(m.name)
        } as T

    /** The sign-in view model on the given database's configuration, with the real configurators. */
    private fun signInVM(context: Context, db: AppDatabase): SignInVM {
        // ConfigManager and the settings repository are built on the same appSettingsDao, so every
        // configurator reads the one in-memory database.
        val configManager = ConfigManager(Gson(), db.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        // The cloud client proxy has no answers, so any call the repository makes into it throws;
        // the cast only fixes its type arguments.
        val cloud = LillyCloudRepository(proxy<LillyCloud<*, *, *, *>>() as LillyCloud<Observation, SupportingInformation,
            AppConfiguration, Any>, context, ObservableStates())
        // Dispatchers.Unconfined starts the view model's coroutines on the calling thread; the
        // last argument is another proxy with no answers.
        return SignInVM(SignInConfigurator(configManager),
            LegalConfigurator(configManager, ResearchConsentConfigurator(configManager)), TextFieldConfigurator(configManager),
            Dispatchers.Unconfined, AppSettingsRepository(cloud, db.appSettingsDao(), Gson()), proxy())
    }

    @Test
    fun aLoginOnAnotherUsersPrimaryDeviceRaisesThePrimaryDeviceAlert() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val vm = signInVM(context, db)
        vm.globalNetworkState = ObservableStates()
        // The screen first reads the stored e-mail addresses (none here) on Room's thread.
        val deadline = System.currentTimeMillis() + 5_000
        // Idles the main looper until originalEmail is null, failing with an IllegalStateException
        // after 5 seconds; if it is null already, the loop does not run.
        while (vm.originalEmail.value != null) {
            check(System.currentTimeMillis() < deadline) { "the stored addresses were not read" }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The cloud accepts the password; the primary-device check answers that another device is the primary one.
        vm.authorizeRepository = proxy<AuthRepository>(mapOf("login" to Either.Right(false)))
        vm.emailValidator("pat@example.com")
        vm.passwordValidator("secret")

        // Only the auth proxy's login is answered, with Either.Right(false). Idling afterwards
        // runs what the view model posted to the main looper.
        vm.loginUser()
        shadowOf(Looper.getMainLooper()).idle()

        // A null blockingError counts as no error.
        assertEquals(true, vm.globalNetworkState.booleanEvent.value)
        assertNull(vm.loginSuccess.value)
        assertFalse(vm.blockingError.value ?: false)
        db.close()
    }

    @Test
    fun anEmailAddressIsTakenOnSubmitWhereNoPatternIsConfigured() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val vm = signInVM(context, db)
        var submitted = false
        // Any emission, whatever its value, marks the form as submitted; observeForever needs no
        // lifecycle owner.
        vm.getSubmitTrigger().observeForever { submitted = true }
        vm.emailValidator("pat@example.com")
        vm.passwordValidator("secret")

        vm.validateInputs()

        assertEquals(EditTextState.COMPLETED, vm.emailState.get())
        assertTrue(submitted)
        // Waits for the stored-address read to finish before the database is closed.
        idleUntil { vm.originalEmail.value == null }
        db.close()
    }
}
