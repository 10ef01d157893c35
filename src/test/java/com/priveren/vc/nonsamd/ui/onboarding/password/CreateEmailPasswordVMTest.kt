/*
 * Checks that CreateEmailPasswordVM accepts an e-mail address when the stored configuration has an
 * e-mail text field with no regex in it. Configuration comes from an in-memory Room database
 * through ConfigManager and a real AppSettingsRepository. Every other collaborator is an interface
 * whose methods all throw, so the test only passes if validateEmail calls none of them.
 */
package com.priveren.vc.nonsamd.ui.onboarding.password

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
import com.priveren.vc.common.ui.common.TextFieldConfigurator
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import config.AppConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The create-account step: where the configuration gives no e-mail pattern, an e-mail address is taken. */
@RunWith(RobolectricTestRunner::class)
class CreateEmailPasswordVMTest {

    /**
     * Builds an implementation of interface T whose every method throws
     * UnsupportedOperationException naming the method.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun anEmailAddressIsTakenWhereNoPatternIsConfigured() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The e-mail field has a maximum length and a title but no regex, which is the case under
        // test.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"textField":{"email":{
            "other":{"maxLength":50},"text":{"title":"Email"}}}}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        // Each bare proxy() call takes its interface type from the constructor parameter it fills.
        val vm = CreateEmailPasswordVM(CreateEmailPasswordConfigurator(configManager), TextFieldConfigurator(configManager),
            proxy(), proxy(), AppSettingsRepository(cloud, db.appSettingsDao(), Gson()), proxy(), proxy(), proxy(),
            Dispatchers.Unconfined)

        // Returns true because there is no pattern to match against.
        assertTrue(vm.validateEmail("alex.doe@example.com"))
        db.close()
    }
}
