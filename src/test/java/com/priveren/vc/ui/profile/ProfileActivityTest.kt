package com.priveren.vc.ui.profile

import account.AccountRepository
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberConfigurator
import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator
import com.priveren.vc.nonsamd.ui.profile.ProfileVM
import com.priveren.vc.nonsamd.ui.profile.contact.ContactConfigurator
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM
import com.priveren.vc.nonsamd.ui.profile.security.SecurityConfig
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM
import com.priveren.vc.nonsamd.utils.AddressFormatter
import com.priveren.vc.ui.profile.email.EmailUpdateActivity
import com.priveren.vc.ui.setupplan.ScreenParts
import com.priveren.vc.ui.setupplan.ScreenTestApp
import com.priveren.vc.ui.setupplan.repositoryAnswering
import com.priveren.vc.ui.setupplan.settle
import com.priveren.vc.ui.setupplan.tap
import com.priveren.vc.ui.setupplan.texts
import java.io.File
import java.time.LocalDate
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * My profile: the sections of the configuration are listed; the contact section shows the user's e-mail, and
 * tapping it opens the e-mail change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileActivityTest {

    private val app = ApplicationProvider.getApplicationContext<ScreenTestApp>()
    private val parts = ScreenParts(app, File("src/main/assets/config.json").readText(), repositoryAnswering(emptyMap()))

    private inline fun <reified T> answering(answers: Map<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answers[m.name]?.invoke(args ?: emptyArray()) ?: throw UnsupportedOperationException(m.name)
        } as T

    @After
    fun tearDown() = parts.db.close()

    @Test
    fun theContactSectionShowsTheEmailAndOpensItsChange() {
        val user = UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee", email = "pat@example.org", birthDate = LocalDate.of(1980, 2, 3))
        val users = answering<UserRepository>(mapOf(
            "observeUser" to { _ -> MutableLiveData(user) },
            "getUser" to { _ -> user }))
        val account = answering<AccountRepository>(mapOf("checkEnrollmentStatus" to { _ -> false }))
        val cm = parts.configManager
        val profile = ProfileVM(ProfileConfigurator(cm), ImageAssetManager(app), users)
        val myProfile = MyProfileVM(ProfileConfigurator(cm))
        val contact = ContactVM(ContactConfigurator(cm), PhoneNumberConfigurator(cm), users, parts.settings,
            AddressFormatter(app), answering<CspRepository>(emptyMap()), FeatureAvailabilityChecker(cm), Dispatchers.Unconfined)
        val security = SecurityVM(SecurityConfig(cm), Dispatchers.Unconfined)
        app.injector = { target ->
            listOf(profile, myProfile, contact, security).forEach {
                parts.inject(target as BaseActivity<*>, it)
                it.accountRepository = account
                it.dispatcher = Dispatchers.Unconfined
            }
        }
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        activity.settle()

        val sections = activity.texts()
        assertTrue(sections.toString(), sections.containsAll(listOf("Personal details", "Contact information", "Security")))

        activity.tap("Contact information")
        assertTrue(activity.texts().toString(), "pat@example.org" in activity.texts())

        activity.tap("pat@example.org")
        assertEquals(EmailUpdateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
