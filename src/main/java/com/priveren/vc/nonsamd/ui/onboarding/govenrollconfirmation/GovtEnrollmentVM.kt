/*
 * Backs the government enrollment screen: it reads titles, texts, dialogs and the item list from
 * the onboarding and savings-program configurators and exposes them as properties and LiveData. It
 * also serves as the adapter's `SelectionListener`, so row taps arrive in `onEnrollmentSelected`
 * and leave as a one-shot event on `selectedIdLiveData`.
 */
package com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation

import androidx.lifecycle.MutableLiveData
import app.data.SingleLiveEvent
import app.events2.EventDialog
import app.govtenrollment.GovtEnrollmentDetail
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramSupportConfig
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator

class GovtEnrollmentVM(private val onboardingConfigurator: OnboardingConfigurator, private val savingsProgramConfigurator: SavingsProgramSupportConfig) :
    BaseViewModel(), GovtEnrollmentAdapter.SelectionListener {

    // state data
    var selectedId: String? = null

    /**
     * Stays empty until `loadGovtEnrollments` posts the configurator's items.
     */
    val govtEnrollments = MutableLiveData<List<GovtEnrollmentDetail>>()
    val selectedIdLiveData = SingleLiveEvent<String>()

    /**
     * Starts as false through `postValue`, so observers receive false once the post is delivered.
     */
    val canEnroll = SingleLiveEvent<Boolean>().apply { postValue(false) }

    /**
     * These values are read once, at construction. The getters below query the configurators on
     * every access instead.
     */
    val enrollmentTitle = onboardingConfigurator.governmentProgramTitle()
    val enrollmentDescription = onboardingConfigurator.governmentProgramBody()
    val unEnrolledProgram = "unEnrolledProgram"
    val enrolledProgram = "enrolledProgram"

    val savingsProgram = "savingsProgram"

    open val flowName = "registration"

    val headerText: String
        get() = onboardingConfigurator.getDefaultSubtitle()
    val primaryAction: EventDialog
        get() = onboardingConfigurator.registrationGovernmentPrescriptionAlert()
    val savingsProgramInfo: EventDialog?
        get() = savingsProgramConfigurator.getGovernmentPrescriptionAlert()

    fun loadGovtEnrollments() {
        govtEnrollments.postValue(onboardingConfigurator.governmentProgramItems())
    }

    /**
     * Only forwards the id as an event; the `selectedId` field is left unchanged here.
     */
    override fun onEnrollmentSelected(selectedId: String) {
        selectedIdLiveData.value = selectedId
    }
}
