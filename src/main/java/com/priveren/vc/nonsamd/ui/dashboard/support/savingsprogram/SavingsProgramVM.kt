/*
 * Backs the savings program support screen: it reads texts and icons from
 * SavingsProgramSupportConfig and reports work results through SingleLiveEvent fields that the
 * screen observes through getter methods. Enrolment, card lookup and expiry terms run as
 * coroutines on the injected IO dispatcher and post their results with postValue. The enrolled
 * flag is read from the configurator once, at construction, and decides both which content section
 * the text getters read and whether a card lookup runs at all. The loading flag is set while
 * enrolment or card lookup work is in progress.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import com.priveren.ddcs.lillycloud.models.v2.savingscard.SavingsCardAction
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.extensions.replaceIgnoreCase
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.db.entity.SavingsCardDetail
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper
import enrollment.CopayDetail
import enrollment.SavingsProgram
import app.events2.EventDialog
import java.time.Instant
import java.time.Month
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import program.ProgramRepository

/**
 * ViewModel for the savings program
 * Has access to the configurator for reading configuration settings
 * property strings available via the copayDetail
 *
 * */
class SavingsProgramVM(
    private val programRepository: ProgramRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val supportServicesRepository: SupportServicesRepository,
    private val configurator: SavingsProgramSupportConfig,
    imageAssetManager: ImageAssetManager,
    private val webEnrolmentHelper: WebEnrollmentHelper,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    // Function to load status message from BaseUtilityProvider
    fun loadStatusMessage() {
        // Posts from the coroutine-safe postValue, so it can be called from any thread; the
        // fragment observes getStatusMessage().
        statusMessage.postValue(baseUtilityProvider.getConfigValue())
    }

    // Function to create savings card
    fun enrollSavingsProgram() {
        viewModelScope.launch(dispatcher) {
            // A null setting means the request state is unknown, so the coroutine ends before
            // loading is switched on.
            val isSaved = appSettingsRepository.getSavingsCardRequested() ?: return@launch
            loading.set(true)

            when {
                // A card already requested counts as success without a network call.
                isSaved -> {
                    enrollSuccess.postValue(null)
                    loading.set(false)
                }

                isSaved -> {
                    loading.set(false)
                }

                else -> {
                    // Only reached when the setting is false; sends the brand program and the
                    // enrolled flag with the create action.
                    val savingsCardResponse = supportServicesRepository.createAndSaveSavingsCardV2(
                        configurator.getBrandProgram(),
                        isEnrolled,
                        SavingsCardAction.create
                    )

                    if (savingsCardResponse.isRight) {
                        enrollSuccess.postValue(null)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        handleFailure(savingsCardResponse.left() as Failure)
                    }

                    // Cleared on both success and failure so the progress indicator never stays on
                    // after the call returns.
                    loading.set(false)
                }
            }
        }
    }

    // Function to fetch cached and remote savings card details
    fun fetchSavingsCardDetails() {
        // The lookup runs only when the configurator reports not enrolled; otherwise nothing is
        // loaded or posted.
        if (!isEnrolled) {
            loading.set(true)

            viewModelScope.launch(dispatcher) {
                val cachedSavingsCard = supportServicesRepository.getSavingsCardDetail()
                // The cached card, possibly null, is shown first so the screen has data while the
                // remote search runs.
                cardDetail.postValue(cachedSavingsCard)

                val savingsCardResponse = supportServicesRepository.createAndSaveSavingsCardV2(
                    configurator.getBrandProgram(),
                    savingsCardAction = SavingsCardAction.search
                )

                val cardNumberGenerated =
                    if (savingsCardResponse.isRight) {
                        val savingsCard = savingsCardResponse.right()
                        savingsCard?.copayCardNumber
                    } else {
                        null
                    }

                // The remote card replaces the cached one only when the search succeeded with a
                // non-empty card number; otherwise the left side goes to handleFailure only when
                // no cached card exists.
                if (savingsCardResponse.isRight && cardNumberGenerated?.isNotEmpty() == true) {
                    cardDetail.postValue(savingsCardResponse.right())
                } else if (cachedSavingsCard == null) {
                    // No cached savings card, handle failure
                    @Suppress("UNCHECKED_CAST")
                    handleFailure(savingsCardResponse.left() as Failure)
                }

                loading.set(false)
            }
        }
    }

    init {
        // Sets the base class dispatcher used by the launches in this class, except
        // getWebEnrollmentURL, which uses ioDispatcher directly.
        dispatcher = ioDispatcher
    }

    private val enrollSuccess = SingleLiveEvent<Void?>()
    private val cardDetail = SingleLiveEvent<SavingsCardDetail>()
    val logo: Drawable = imageAssetManager.getDrawable(configurator.getNavBackIcon())
    private val webUrl = SingleLiveEvent<String>()
    private val statusMessage = SingleLiveEvent<String>()
    /**
     * Lazy, so the configurator is asked once, on first access.
     */
    val savingsProgramContent: SavingsProgram? by lazy { configurator.getSavingsProgramConfig() }
    val programName get() = configurator.getCallButtonText()
    val copayDetail: CopayDetail? by lazy { configurator.getOralSavingsCardText() }
    /**
     * Evaluated at construction, which forces the lazy copayDetail at that point.
     */
    val headline: String? = copayDetail?.savingCardExpires
    val subheadline: String? = copayDetail?.savingCardNumber
    private val description: String? = copayDetail?.savingsCardExpiresDay
    private val footer: String? = copayDetail?.savingsCardExpiresMonth
    private val layoutType: Int = configurator.getAddOnYearValue()
    private val expireDate = SingleLiveEvent<String>()
    private val navigationEvent3 = SingleLiveEvent<EventDialog>()
    private val enrollmentUrl = SingleLiveEvent<String>()
    /**
     * Filled at construction so getFooterWithAsterisk can read value synchronously.
     */
    private val optionalAsteriskText = SingleLiveEvent<String>().apply {
        value = configurator.getAsterisk()
    }

    val brandLogo: Drawable = imageAssetManager.getDrawable(configurator.getPhoneIcon())

    // Enrollment status from the configurator
    private val isEnrolled = configurator.isSmartSavingsEnabled()

    /**
     * Always reads the notEnrolled section whatever the enrolled flag is; empty string when any
     * link in the chain is null.
     */
    fun getHeadlineFromContent(): String {
        return savingsProgramContent?.other?.notEnrolled?.text?.btnEnrollNow ?: ""
    }

    // Function to get dynamic subheadline
    fun getSubheadlineDetail(): String {
        // Like getDescription, picks the notEnrolled or staticEnrollment section by the enrolled
        // flag and falls back to an empty string.
        return if (!isEnrolled) {
            savingsProgramContent?.other?.notEnrolled?.text?.lblDescription ?: ""
        } else {
            savingsProgramContent?.other?.staticEnrollment?.text?.lblDescription ?: ""
        }
    }

    // Function to get dynamic description
    fun getDescription(): String {
        return if (!isEnrolled) {
            savingsProgramContent?.other?.notEnrolled?.text?.lblHeader ?: ""
        } else {
            savingsProgramContent?.other?.staticEnrollment?.text?.lblHeader ?: ""
        }
    }

    //Function to replace optional asterisk marked content with empty string
    fun getFooter(): String? {
        // Null when there is no description; otherwise the {optionalAsterisk} placeholder is
        // removed.
        val footerWithoutAsterisk = savingsProgramContent?.text?.description
        val optionalAsteriskTextWithoutValue = ""
        return footerWithoutAsterisk?.let {
            it.replaceIgnoreCase("{optionalAsterisk}", optionalAsteriskTextWithoutValue)
        }
    }

    //Function to replace optional asterisk marked content with the configured asterisk text
    fun getFooterWithAsterisk(): String? {
        val footerWithoutAsterisk = savingsProgramContent?.text?.description
        return footerWithoutAsterisk?.let {
            // Same as getFooter but inserts the configured asterisk text, or nothing when it is
            // unset.
            it.replaceIgnoreCase("{optionalAsterisk}", optionalAsteriskText.value ?: "")
        }
    }

    fun getExpireDate() {
        viewModelScope.launch(dispatcher) {
            // The fallback terms are posted whenever settings, enrolled year, program code or
            // program terms are missing.
            var terms: String? = configurator.getFallbackExpiryTerms()
            val appSettings = appSettingsRepository.getAppSettings()
            if (appSettings == null) {
                getExpireDateLiveData().postValue(terms)
                return@launch
            }
            // read the enrolled year
            val savingsCardEnrolledYear = appSettings.savingsCardEnrolledYear
            if (savingsCardEnrolledYear == null) {
                getExpireDateLiveData().postValue(terms)
                return@launch
            }

            // convert the enrolled year to an Instant
            val savingsCardEnrolledDate =
                if (savingsCardEnrolledYear.length == 4) {
                    ZonedDateTime.of(
                        savingsCardEnrolledYear.toInt(),
                        Month.JANUARY.value,
                        1,
                        0,
                        0,
                        0,
                        0,
                        ZoneId.of("UTC")
                    )
                        .toInstant()
                } else if (savingsCardEnrolledYear.isNotEmpty()) {
                    // Any other non-empty value must be ISO-8601 instant text, or Instant.parse
                    // throws.
                    Instant.parse(savingsCardEnrolledYear)
                } else {
                    // An empty enrolled year falls back to the current instant.
                    Instant.parse(Instant.now().toString())
                }

            // fetch program terms
            val programCode = configurator.getProgramCode()
            if (programCode == null) {
                getExpireDateLiveData().postValue(terms)
                return@launch
            }

            // Terms are looked up for the program code at the enrolment instant, so the enrolment
            // year decides which terms apply.
            val programTerms = programRepository.getSavingsCardTerms(
                programCode,
                savingsCardEnrolledDate
            )
            if (programTerms != null) {
                terms = programTerms.termsLanguage
            }
            getExpireDateLiveData().postValue(terms)
        }
    }

    /**
     * The getters from here on expose the private events so only this class posts to them.
     */
    fun getExpireDateLiveData(): SingleLiveEvent<String> {
        return expireDate
    }

    fun getEnrollmentUrl(): SingleLiveEvent<String> {
        return enrollmentUrl
    }

    fun getEnrollSuccess(): SingleLiveEvent<Void?> {
        return enrollSuccess
    }

    fun getCardDetail(): SingleLiveEvent<SavingsCardDetail> {
        return cardDetail
    }

    fun getStatusMessage(): SingleLiveEvent<String> {
        return statusMessage
    }

    fun getNavigationEvent3(): SingleLiveEvent<EventDialog> {
        return navigationEvent3
    }

    fun isEnrolled(): Boolean {
        return isEnrolled
    }

    fun getWebUrl(): SingleLiveEvent<String> {
        return webUrl
    }

    fun getWebEnrollmentURL() {
        // Runs on ioDispatcher directly, not the base class dispatcher field.
        viewModelScope.launch(ioDispatcher) {
            val url = webEnrolmentHelper.getWebEnrollmentUrl()
            getEnrollmentUrl().postValue(url)
        }
    }

    // The savings programme's screens name these so; the enrolled screen's button (SavingsProgramBindingImpl) calls
    // the programme's line (the fragment dials the number [loadStatusMessage] posts).
    fun getSavingsProgram(): SavingsProgram? = savingsProgramContent

    /**
     * Delegates to loadStatusMessage, so the click result arrives on getStatusMessage().
     */
    fun onProgramButtonClick() = loadStatusMessage()

    /** Loads the card's expiry date ([getExpireDateLiveData]). */
    fun loadExpireDate() = getExpireDate()

    /**
     * Returns the same lazy content as getSavingsProgram.
     */
    fun getProgramContent(): SavingsProgram? = savingsProgramContent

    /** Fetches the web enrolment address; it arrives on [getEnrollmentUrl]. */
    fun loadWebEnrollmentUrl() = getWebEnrollmentURL()

    /**
     * Returns support screen
     * */
    fun getTrackingScreen() =
        TRACKING_SCREEN_SUPPORT

    companion object {
        /**
         * Returned by getTrackingScreen as the screen name.
         */
        private const val TRACKING_SCREEN_SUPPORT = "support"
    }
}
