/*
 * Drives the HIPAA authorization step of onboarding. When no envelope id exists it enrolls the
 * user, it turns an envelope id into a signing URL, and after signing it submits the authorization
 * and decides whether a savings card step follows. Results reach the screen only through the event
 * fields and the shared loading flag. The private envelope id links the calls: the enrollment call
 * only posts an id, generateSigningURL stores it on success, and updateHIPPAAuthorization stops at
 * once if none is stored. The document texts and the card state are set synchronously from the
 * HIPAA configurator.
 */
package com.priveren.vc.nonsamd.ui.onboarding.hipaa

import androidx.lifecycle.viewModelScope
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentResponse
import com.priveren.ddcs.lillycloud.models.v2.savingscard.SavingsCardAction
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.db.entity.SavingsCardDetail
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.hipaa.HipaaRepository
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import enrollment.CspEnrollmentRequest
import app.events2.EventDialog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import app.data.SingleLiveEvent

class HipaaVM(
    private val cspRepository: CspRepository,
    private val configurator: OnboardingConfigurator,
    private val hipaaConfigurator: HipaaOnboarding,
    private val hipaaRepository: HipaaRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val supportServicesRepository: SupportServicesRepository,
    private val userRepository: UserRepository,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    init {
        // Coroutines launched with dispatcher, such as the one in updateHIPPAAuthorization, run on
        // the injected dispatcher.
        dispatcher = ioDispatcher
    }

    /**
     * Set only through setEnvelopeId, which generateSigningURL calls once a URL comes back; while
     * it is null, updateHIPPAAuthorization has nothing to submit.
     */
    private var envelopeId: String? = null

    val savingsCardRequired = SingleLiveEvent<Boolean>()
    val titleText = SingleLiveEvent<String>()
    val detailText = SingleLiveEvent<String>()
    val hipaaAccepted = SingleLiveEvent<Boolean>()
    val documentVisible = SingleLiveEvent<Boolean>()
    val signingFailed = SingleLiveEvent<Boolean>()
    val signingUrl = SingleLiveEvent<String>()
    val envelopeIdEvent = SingleLiveEvent<String>()
    val retryPrompt = SingleLiveEvent<Boolean>()
    val registrationAlertEvent = SingleLiveEvent<EventDialog>()

    init {
        dispatcher = ioDispatcher
    }

    val screenName: String
        get() = "registration"

    /**
     * A null envelope id skips the request, so newSigningUrl stays null and signingFailed is
     * posted. A missing return URL is sent as an empty string. Nothing is launched when the
     * configurator has no DocuSign config.
     */
    fun generateSigningURL(envelopeId: String?) {
        var isURLGeneratedSuccess = false
        loading.set(true)
        hipaaConfigurator.getDocuSignConfig()?.let { docuSignDetails ->
            viewModelScope.launch(ioDispatcher) {
                val programName = configurator.cspBrandProgram()
                val newSigningUrl = envelopeId?.let { envId ->
                    hipaaRepository.generateSigningURL(
                        envelopeId = envId,
                        returnURL = docuSignDetails.returnUrl ?: "",
                        brandProgram = programName
                    )
                }
                if (newSigningUrl != null) {
                    isURLGeneratedSuccess = true
                    // The id is stored only here, on success, so a later updateHIPPAAuthorization
                    // submits the envelope whose URL was shown.
                    setEnvelopeId(envelopeId)
                    loading.set(false)
                    signingUrl.postValue(newSigningUrl)
                }

                if (!isURLGeneratedSuccess) {
                    loading.set(false)
                    signingFailed.postValue(true)
                }
            }
        }
    }

    private fun isCspEnrollmentFeatureEnabled() =
        featureFlagManager.isFeatureEnabled(ProgramFeature.CSP_ENROLLMENT)

    /**
     * Shows the enrolled texts with the document visible; if the configurator has no text block,
     * both fields become empty strings.
     */
    fun showPrimaryDocument() {
        val enrolledText = hipaaConfigurator.getEnrolledText()
        titleText.setValue(enrolledText?.header ?: "")
        detailText.setValue(enrolledText?.cardFooter ?: "")

        documentVisible.setValue(true)
    }

    /**
     * Enrolls only when a user exists and envelopeId is null or empty; any non-empty id returns at
     * once with loading cleared.
     */
    fun makeCSPEnrollmentCallIfEnvelopeIdIsNull(envelopeId: String?) {
        viewModelScope.launch(ioDispatcher) {
            loading.set(true)
            val user = userRepository.getUser()

            if (user == null) {
                loading.set(false)
                return@launch
            }

            if (envelopeId.isNullOrEmpty().not()) {
                loading.set(false)
                return@launch
            }

            val cspEnrollmentRequest = CspEnrollmentRequest(
                user.phoneNumber,
                appSettingsRepository.getPhoneType(),
                user.address,
                false,
                false
            )

            // A null result posts nothing. A Left goes to the failure bus, and a Right posts its
            // envelope id, which is not stored here, so the observer has to pass it to
            // generateSigningURL for it to be kept.
            val either = accountRepository.cspEnrollment(
                cspEnrollmentRequest,
                isCspEnrollmentFeatureEnabled()
            )
            if (either != null) {
                if (either.isLeft) {
                    liveDataBus.postFailure(either.left() as Failure)
                } else {
                    envelopeIdEvent.postValue((either.right() as CSPEnrollmentResponse).envelopeId)
                }
            }
            loading.set(false)
        }
    }

    /**
     * Does the same as showPrimaryDocument but with the not-enrolled texts, and hides the
     * document.
     */
    fun showSecondaryDocument() {
        val notEnrolledText = hipaaConfigurator.getNotEnrolledText()
        titleText.setValue(notEnrolledText?.header ?: "")
        detailText.setValue(notEnrolledText?.cardFooter ?: "")

        documentVisible.setValue(false)
    }

    fun promptIfNotAccepted() {
        // Comparing with false keeps a never-set (null) value from prompting; only an explicit
        // false asks again.
        if (false == hipaaAccepted.value) {
            retryPrompt.setValue(true)
        }
    }

    fun getEnvelopeId(): String? {
        return envelopeId
    }

    fun setEnvelopeId(envelopeId: String?) {
        this.envelopeId = envelopeId
    }

    /* Sets the Programs Hipaa fields and updates HipaaAuthorization.
     */
    fun updateHIPPAAuthorization() {
        // Loading is switched on before the launch, so it is already on when the coroutine starts.
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            val user = userRepository.getUser()
            // Without a stored envelope id there is nothing to authorize, so the step ends without
            // posting any event.
            val envelopeId = getEnvelopeId() ?: run {
                loading.set(false)
                return@launch
            }

            // A missing user yields an empty uid, email and phone rather than stopping, and an
            // unknown savings-card preference counts as false.
            val hipaaDocumentInfo = cspRepository.buildHipaaDocumentInfo(
                uid = user?.lc3Id.orEmpty(),
                email = user?.email.orEmpty(),
                phoneNumber = user?.phoneNumber.orEmpty(),
                envelopeId = envelopeId,
                isSavingCardRequest = appSettingsRepository.getSavingsCardRequested() ?: false
            )

            val authorizationResult = cspRepository.submitHipaaAuthorization(hipaaDocumentInfo)
            if (!authorizationResult.isRight) {
                loading.set(false)
                liveDataBus.postFailure(authorizationResult.left() as Failure)
                return@launch
            }

            // With smart savings on, the savings card step is requested straight away and no card
            // search runs.
            val isSmartSavingsEnabled = hipaaConfigurator.smartSavingsEnabled
            if (isSmartSavingsEnabled) {
                if (isSmartSavingsEnabled) {
                    savingsCardRequired.postValue(true)
                }
                return@launch
            }

            // Otherwise the card is looked up. A found card with a number moves on to the savings
            // card step, a found card with a null or empty number shows the registration alert
            // instead, and a failed lookup still moves on to the savings card step.
            val savingsCardResult = supportServicesRepository.createAndSaveSavingsCardV2(
                cspBrandProgram = configurator.cspBrandProgram(),
                savingsCardAction = SavingsCardAction.search
            )
            if (savingsCardResult.isRight) {
                val copayCardNumber = (savingsCardResult.right() as SavingsCardDetail).copayCardNumber
                if (copayCardNumber.isNullOrEmpty()) {
                    loading.set(false)
                    registrationAlertEvent.postValue(hipaaConfigurator.getRegistrationAlert())
                } else {
                    savingsCardRequired.postValue(true)
                }
            } else {
                savingsCardRequired.postValue(true)
            }
        }
    }

    /**
     * The alert offered while the authorization is still unsigned; its button starts the signing
     * again.
     */
    fun getPendingDialog(): EventDialog? = hipaaConfigurator.getDeclineSigningAlert()

    // The authorization card (HipaaCardLayoutBinding): its text (the document's card footer; the step's title shows
    // the header), whether it is open, its arrow icon; a tap opens or closes it.
    val cardExpanded = MutableLiveData(false)
    /**
     * The card label is the same event as the detail text, so showPrimaryDocument and
     * showSecondaryDocument change it.
     */
    fun getCardLabelText(): SingleLiveEvent<String> = detailText
    /**
     * An expanded card shows the up arrow; false or unset shows the down arrow.
     */
    fun getCardIconPath(): String = if (cardExpanded.value == true) "chevron-up" else "chevron-down"
    fun onCardClicked() {
        // Toggles the state, treating an unset value as collapsed, so the first tap opens the
        // card.
        cardExpanded.value = cardExpanded.value != true
    }
}
