package com.priveren.vc.ui.profile.personal

import account.AccountRepository
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerConfigurator
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.setupplan.ScreenParts
import com.priveren.vc.ui.setupplan.ScreenTestApp
import com.priveren.vc.ui.setupplan.repositoryAnswering
import com.priveren.vc.ui.setupplan.semanticsNodes
import com.priveren.vc.ui.setupplan.settle
import com.priveren.vc.ui.setupplan.tap
import java.io.File
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Changing the first name from my profile: the new name is sent and the screen closes once it went through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdatePersonalInfoActivityTest {

    private val app = ApplicationProvider.getApplicationContext<ScreenTestApp>()
    private val parts = ScreenParts(app, File("src/main/assets/config.json").readText(), repositoryAnswering(emptyMap()))

    private inline fun <reified T> answering(answers: Map<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answers[m.name]?.invoke(args ?: emptyArray()) ?: throw UnsupportedOperationException(m.name)
        } as T

    @After
    fun tearDown() = parts.db.close()

    @Test
    fun aNewFirstNameIsSentAndTheScreenCloses() {
        val sent = mutableListOf<List<Any?>>()
        val user = UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee", email = "pat@example.org",
            birthDate = LocalDate.of(1980, 2, 3))
        val users = answering<UserRepository>(mapOf(
            "getUser" to { _ -> user },
            "updateName" to { args -> sent += listOf(args[0], args[1]); Either.Right(true) }))
        val account = answering<AccountRepository>(mapOf("checkEnrollmentStatus" to { _ -> false }))
        val csp = answering<CspRepository>(emptyMap())
        val cm = parts.configManager
        val onboarding = OnboardingConfigurator(cm, Gson(), parts.preferences)
        val updateTexts = UserInformationUpdateConfigurator(cm)
        val name = UpdateUserNameVM(onboarding, updateTexts, users, parts.settings, csp, Dispatchers.Unconfined)
        val screen = UserInformationUpdateVM(updateTexts, InjectionSupportConfigurator(cm),
            LegalConfigurator(cm, ResearchConsentConfigurator(cm)), Dispatchers.Unconfined)
        val birthday = BirthdayVM(onboarding, users, parts.settings, csp, Dispatchers.Unconfined)
        val banner = SummaryBannerVM(SummaryBannerConfigurator(cm, parts.preferences, FeatureAvailabilityChecker(cm)))
        app.injector = { target ->
            listOf(name, screen, birthday, banner).forEach {
                parts.inject(target as BaseActivity<*>, it)
                it.accountRepository = account
                it.dispatcher = Dispatchers.Unconfined
            }
        }
        val intent = UpdatePersonalInfoActivity.createIntent(app, "show_update_firstname_screen")
        val activity = Robolectric.buildActivity(UpdatePersonalInfoActivity::class.java, intent).setup().get()
        activity.settle()

        assertEquals("Pat", name.firstNameField.get())
        val firstName = activity.semanticsNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        firstName.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Patricia"))
        activity.settle()
        activity.tap("Update")

        assertEquals(listOf(listOf<Any?>("Patricia", "Lee")), sent)
        assertTrue(activity.isFinishing)
    }
}
