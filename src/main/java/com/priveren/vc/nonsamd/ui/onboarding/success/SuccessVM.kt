/*
 * Finishes the registration flow on its success screen. Its texts come from the onboarding
 * configurator: the headline is read once at construction, and the body title is loaded on demand.
 * saveOnboardingCompletion writes the completion time, offset, stage and time zone as app settings
 * in one coroutine. Only after that write succeeds does it look up the registration analytics
 * event and then post the completion state, so the analytics value, if there is one, is posted
 * before completion.
 */
package com.priveren.vc.nonsamd.ui.onboarding.success

import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.currentOffsetMinutes
import com.priveren.vc.common.extensions.formatUtc
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch

class SuccessVM(
    private val onboardingConfigurator: OnboardingConfigurator,
    private val appSettingsRepository: AppSettingsRepository
): BaseViewModel() {

    val countryCode: String = onboardingConfigurator.countryCode()
    val languageCode: String = onboardingConfigurator.languageCode()

    val title = SingleLiveEvent<String>()
    val analyticsValue = SingleLiveEvent<String>()

    val headline: String = onboardingConfigurator.registrationCompleteTitle().orEmpty()

    val completionState = SingleLiveEvent<Boolean>()

    /**
     * Posts nothing when there is no registration event or the event carries no registration
     * source.
     */
    private suspend fun checkOnboardingAnalyticsEvent() {
        val value = userEventsRepository.getEventAnalytics(UserEventType.KEY_EVENT_REGISTRATION)
        value?.eventValue?.registrationSource?.let {
            analyticsValue.postValue(getAnalyticsDisplayValue(it))
        }
    }

    fun getAnalyticsDisplayValue(id: String): String {
        return onboardingConfigurator.userEventEvent(id)
    }

    fun loadTitle() {
        title.value = onboardingConfigurator.registrationCompleteBody()
    }

    fun getFlowName(): String {
        return "registration"
    }

    fun saveOnboardingCompletion() {
        // Truncation zeroes the fraction, so the .SSS part is always 000: an instant of
        // 10:15:30.742 is saved as 10:15:30.000.
        val currentTime = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        val date = currentTime.formatUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val onboardingStage = NextOnBoardingStage.ON_BOARDING_COMPLETE

        // A failed write goes to handleFailure and leaves both completionState and analyticsValue
        // unposted.
        viewModelScope.launch(dispatcher) {
            with(
                appSettingsRepository.updateAppSettingsFromMap(
                    hashMapOf(
                        AppSettingsKey.REGISTRATION_COMPLETED_DATE to date,
                        AppSettingsKey.REGISTRATION_COMPLETED_DATE_OFFSET_MINS to currentOffsetMinutes(),
                        AppSettingsKey.ON_BOARDING_STAGE to onboardingStage,
                        AppSettingsKey.USER_TIME_ZONE to ZoneId.systemDefault().id
                    )
                )
            ) {
                if (!isRight) {
                    handleFailure(left())
                } else {
                    checkOnboardingAnalyticsEvent()
                    // Posts true unless the write result is a Boolean, so only a false result
                    // posts false.
                    completionState.postValue(right() as? Boolean ?: true)
                }
            }
        }
    }

}
