/*
 * Backs the age attestation screen: the title is read once from OnboardingConfigurator, the option
 * list and button-enabled flags are exposed as SingleLiveEvents, and the exit dialog data is read
 * from the configurator on each call.
 */
package com.priveren.vc.nonsamd.ui.onboarding.ageAttestation

import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import ui.ageattestation.AgeOption

/**
 * View model for the age attestation screen.
 */
class AgeAttestationVM(private val onboardingConfigurator: OnboardingConfigurator) : BaseViewModel() {
    private val statusLiveData = SingleLiveEvent<String>()

    private val titleText: String = onboardingConfigurator.residencyAndAgeAttestationTitle()
    private val agreeEnabledLiveData = SingleLiveEvent<Boolean>()
    private val disagreeEnabledLiveData = SingleLiveEvent<Boolean>()
    private val continueEnabledLiveData = SingleLiveEvent<Boolean>()

    /**
     * Fixed strings handed out by getAgreeValue and getDisagreeValue.
     */
    private val agreeValue = "agree"
    private val disagreeValue = "disagree"

    private val optionsLiveData = SingleLiveEvent<List<AgeOption>>()

    /**
     * Both answer buttons start enabled and continue starts disabled; the options are set
     * directly, while the flags go through postValue.
     */
    init {
        agreeEnabledLiveData.postValue(true)
        disagreeEnabledLiveData.postValue(true)
        continueEnabledLiveData.postValue(false)
        optionsLiveData.setValue(onboardingConfigurator.residencyAndAgeAttestationItems())
    }

    fun getOptionsLiveData() = optionsLiveData

    fun getAgreeValue(): String {
        return agreeValue
    }

    fun getDisagreeValue(): String {
        return disagreeValue
    }

    fun getExitDialogData() = onboardingConfigurator.residencyAndAgeAttestationAlert()

    fun getTitleText() = titleText

    fun getAgreeEnabledLiveData() = agreeEnabledLiveData

    fun getDisagreeEnabledLiveData() = disagreeEnabledLiveData
}
