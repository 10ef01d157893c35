package com.priveren.vc.ui.profile.contact

import account.AccountRepository
import address.Address
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateResponse
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.ui.common.TextFieldConfigurator
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.nonsamd.enums.AddressFlowTypes
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalConfigurator
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.configurator.AddressVerificationConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper
import device.BuildDeviceInfo
import enrollment.CspEnrollmentRequest
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerConfigurator
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.nonsamd.utils.AddressFormatter
import com.priveren.vc.ui.setupplan.ScreenParts
import com.priveren.vc.ui.setupplan.ScreenTestApp
import com.priveren.vc.ui.setupplan.repositoryAnswering
import com.priveren.vc.ui.setupplan.semanticsNodes
import com.priveren.vc.ui.setupplan.settle
import com.priveren.vc.ui.setupplan.tap
import com.priveren.vc.ui.setupplan.texts
import java.io.File
import java.time.LocalDate
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Changing the contact details from my profile. The mailing address: the changed address is verified, the
 * suggestion the user picks on the verification step is saved to the support program's records and the screen
 * closes. The phone number: the new number is sent with the stored phone type and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdateContactInfoActivityTest {

    private val app = ApplicationProvider.getApplicationContext<ScreenTestApp>()
    private val parts = ScreenParts(app, File("src/main/assets/config.json").readText(), repositoryAnswering(emptyMap()))
    private val configManager = parts.configManager
    private val formatter = AddressFormatter(app)

    private val stored = Address("1 Main St", null, "Springfield", "IL", "62701", "United States")
    private val suggestion = Address("2 Oak Avenue", null, "Springfield", "IL", "62701", "United States")

    /** The addresses sent to the support program. */
    private val saved = mutableListOf<Address?>()

    private inline fun <reified T> answering(answers: Map<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answers[m.name]?.invoke(args ?: emptyArray()) ?: throw UnsupportedOperationException(m.name)
        } as T

    @After
    fun tearDown() = parts.db.close()

    /** The address form's view model (the screen reads its button text in every step). */
    private fun addressForm(csp: CspRepository, users: UserRepository) =
        ProfileAddressVM(Dispatchers.Unconfined, TextFieldConfigurator(configManager), formatter).apply {
            cspRepository = csp
            userRepository = users
            userInformationUpdateConfigurator = UserInformationUpdateConfigurator(configManager)
            appSettingsRepository = parts.settings
            onboardingConfigurator = OnboardingConfigurator(configManager, Gson(), parts.preferences)
            sharpsDisposalConfigurator = SharpsDisposalConfigurator(configManager)
        }

    @Test
    fun aChangedAddressIsVerifiedAndThePickedSuggestionIsSaved() {
        // The user asked for a sharps container, so a changed address is verified before it is saved.
        runBlocking { parts.db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(isSharpDisposalRequested = true))) }
        val account = answering<AccountRepository>(mapOf(
            "checkEnrollmentStatus" to { _ -> true },
            "updateAddressToCspAndDb" to { args -> saved += args[0] as Address?; Either.Right(CSPEnrollmentUpdateResponse("ok", null)) }))
        val csp = answering<CspRepository>(mapOf(
            "fetchEnrollmentAddress" to { _ -> Either.Right(stored) },
            "verifyAddress" to { _ -> Either.Right(Pair(false, listOf(suggestion))) }))
        val users = answering<UserRepository>(mapOf(
            "getUser" to { _ -> UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee", email = "pat@example.org", birthDate = LocalDate.of(1980, 2, 3)) },
            "updateUser" to { _ -> Unit }))
        val updateTexts = UserInformationUpdateConfigurator(configManager)
        val screen = UserInformationUpdateVM(updateTexts, InjectionSupportConfigurator(configManager),
            LegalConfigurator(configManager, ResearchConsentConfigurator(configManager)), Dispatchers.Unconfined)
        val form = addressForm(csp, users)
        val banner = SummaryBannerVM(SummaryBannerConfigurator(configManager, parts.preferences, FeatureAvailabilityChecker(configManager)))
        val verification = AddressVerificationVM(AddressVerificationConfigurator(configManager), formatter, users, csp,
            parts.settings, Dispatchers.Unconfined, updateTexts)
        app.injector = { target ->
            listOf(screen, form, banner, verification).forEach {
                parts.inject(target as BaseActivity<*>, it)
                it.accountRepository = account
                it.dispatcher = Dispatchers.Unconfined
            }
            ContactInfoFieldInjector.injectNonSamdUtility(target as UpdateContactInfoActivity, formatter)
        }
        val intent = UpdateContactInfoActivity.newIntent(app, "show_update_address_screen",
            AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE.type)
        val activity = Robolectric.buildActivity(UpdateContactInfoActivity::class.java, intent).setup().get()
        activity.settle()

        // The form shows the enrolled address; the street is changed.
        assertEquals("1 Main St", form.addressLine1.get())
        val street = activity.semanticsNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        street.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("9 Elm Road"))
        activity.settle()
        activity.tap("Update")

        // The verification step lists the suggestion; it is picked and confirmed.
        val suggestionText = formatter.getAddressLines(suggestion).joinToString()
        assertTrue(activity.texts().toString(), suggestionText in activity.texts())
        activity.tap(suggestionText)
        activity.tap("Continue")

        assertEquals(listOf(suggestion), saved)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aChangedPhoneNumberIsSentWithItsType() {
        runBlocking { parts.db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(phoneType = "mobile"))) }
        val sent = mutableListOf<Any?>()
        val account = answering<AccountRepository>(mapOf(
            "isCreateOrReplaceUser" to { _ -> false },
            "syncUserPreferencesWithCsp" to { args -> sent += args[0]; Either.Right(CSPEnrollmentUpdateResponse("ok", null)) }))
        val users = answering<UserRepository>(mapOf(
            "getUser" to { _ -> UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee", email = "pat@example.org",
                birthDate = LocalDate.of(1980, 2, 3), phoneNumber = "5555550100") }))
        val updateTexts = UserInformationUpdateConfigurator(configManager)
        val screen = UserInformationUpdateVM(updateTexts, InjectionSupportConfigurator(configManager),
            LegalConfigurator(configManager, ResearchConsentConfigurator(configManager)), Dispatchers.Unconfined)
        val phone = PhoneNumberVM(PhoneNumberConfigurator(configManager), formatter, users, InjectionSupportConfigurator(configManager),
            parts.settings, WebEnrollmentHelper(WebEnrollmentConfigurator(configManager), users, parts.preferences,
                BuildDeviceInfo(app, "device", "phone")), Dispatchers.Unconfined)
        val banner = SummaryBannerVM(SummaryBannerConfigurator(configManager, parts.preferences, FeatureAvailabilityChecker(configManager)))
        app.injector = { target ->
            listOf(screen, addressForm(answering(emptyMap()), users), phone, banner).forEach {
                parts.inject(target as BaseActivity<*>, it)
                it.accountRepository = account
                it.dispatcher = Dispatchers.Unconfined
            }
            ContactInfoFieldInjector.injectNonSamdUtility(target as UpdateContactInfoActivity, formatter)
        }
        val intent = UpdateContactInfoActivity.newIntent(app, "show_update_phone_number_screen")
        val activity = Robolectric.buildActivity(UpdateContactInfoActivity::class.java, intent).setup().get()
        activity.settle()

        val number = activity.semanticsNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        number.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("5555550199"))
        activity.settle()
        activity.tap("Update")
        repeat(50) { if (sent.isEmpty() || !activity.isFinishing) activity.settle() }

        assertEquals(1, sent.size)
        val request = sent[0] as CspEnrollmentRequest
        assertEquals(listOf("5555550199", "mobile"), listOf(request.phone_number, request.phone_type))
        assertTrue(activity.isFinishing)
    }
}
