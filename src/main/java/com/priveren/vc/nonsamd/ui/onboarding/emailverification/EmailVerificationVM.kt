/*
 * Drives an email verification step of onboarding: it serves screen texts from the configurator,
 * resends the verification email and polls the user repository until the email is verified. Call
 * setEmail first, because resending and formattedMessage fall back to an empty string while the
 * email is null. Once verified, syncAppSettings posts either a stage stored further ahead or null
 * after saving CONTACT_INFO_INTRO. Failures go to liveDataBus rather than to this class's own
 * events.
 */
package com.priveren.vc.nonsamd.ui.onboarding.emailverification

import androidx.lifecycle.viewModelScope
import androidx.databinding.ObservableBoolean
import app.data.SingleLiveEvent
import app.events2.EventDialog
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.extensions.replaceUserEmail
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmailVerificationVM constructor(
    private val configurator: EmailVerificationFragmentConfigurator,
    private val appSettingsRepository: AppSettingsRepository,
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    init {
        // Sets the inherited dispatcher so that every coroutine launched here runs on the injected
        // ioDispatcher.
        dispatcher = ioDispatcher
    }

    private var email: String? = null

    val emailLiveData = SingleLiveEvent<String>()
    val resendStateLiveData = SingleLiveEvent<EventDialog>()
    val stageLiveData = SingleLiveEvent<NextOnBoardingStage?>()
    val actionEvent = SingleLiveEvent<Void?>()

    fun resendVerificationEmail() {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            // A null email is sent as an empty string.
            val response = userRepository.sendEmailVerification(email ?: "")
            // Loading is cleared before the result is folded, so it resets on both success and
            // failure.
            loading.set(false)

            response.fold(
                { liveDataBus.postFailure(it) },
                { resendStateLiveData.postValue(configurator.resendSuccessDialog) })
        }
    }

    val titleText: String
        get() = configurator.resendSuccessMessage

    val descriptionText: String
        get() = configurator.emailBody

    fun refreshEmail(): String {
        // Emits the configurator's contact text, not the stored email.
        emailLiveData.setValue(configurator.contactText)
        return configurator.contactText
    }

    val formattedMessage: String
        get() = configurator.subtitle.replaceUserEmail(email ?: "")

    val buttonText: String
        get() = configurator.resendButtonText

    fun triggerAction() {
        actionEvent.call()
    }

    fun setEmail(email: String) {
        this.email = email
    }

    suspend fun syncAppSettings() {
        // Example: a stored stage whose step is greater than EMAIL_VERIFICATION's is posted as-is
        // and no settings are written; a null, equal or lower stage falls through to the update
        // below.
        appSettingsRepository.getNextOnBoardingStage()?.let { nextStage ->
            if (nextStage.step > NextOnBoardingStage.EMAIL_VERIFICATION.step) {
                stageLiveData.postValue(nextStage)
                return
            }
        }

        // Success posts null, which observers can tell apart from a concrete stage posted above.
        hashMapOf<AppSettingsKey, Any>(
            AppSettingsKey.ON_BOARDING_STAGE to NextOnBoardingStage.CONTACT_INFO_INTRO
        ).let { params ->
            appSettingsRepository.updateAppSettingsFromMap(params).fold(
                { liveDataBus.postFailure(it) },
                { stageLiveData.postValue(null) }
            )
        }
    }

    fun verifyEmail(onServiceError: Boolean = false) {
        verifyEmailInBackground(onServiceError)
    }

    // Polls the verification state, retrying after a delay until the email is verified
    fun verifyEmailInBackground(onServiceError: Boolean = false) {
        viewModelScope.launch(dispatcher) {
            if (onServiceError) {
                // After a service error the first check is also held back by resendDelayMillis.
                delay(configurator.resendDelayMillis)
            }
            userRepository.isEmailVerified().let { isEmailVerified ->
                if (isEmailVerified) {
                    syncAppSettings()
                } else {
                    delay(configurator.resendDelayMillis)
                    // Each retry launches a new coroutine with onServiceError false, so polling
                    // stops only when the email is verified or viewModelScope is cancelled.
                    verifyEmailInBackground()
                }
            }
        }
    }

    // The verification step's binding (EmailVerificationBinding2): its texts, the running request and its button.
    fun getActionButtonText(): String = buttonText
    fun getBodyText(): String = formattedMessage
    fun getFooterText(): String = descriptionText
    /**
     * Returns the inherited flag itself, so the binding sees the set calls from
     * resendVerificationEmail.
     */
    fun isLoading(): ObservableBoolean = loading
    fun onActionButtonClicked() = triggerAction()
}
