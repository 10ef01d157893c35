/*
 * Declares the Hilt-generated bases for three savings programme fragments. It also adds
 * Kotlin-style accessors over getters on SavingsProgramVM and GovtEnrollmentVM, plus a setter for
 * the enrolment adapter's list. Each property extension calls its getter on every access, so a
 * read returns what the view model holds at that moment rather than a cached value.
 */
package com.priveren.vc.ui.dashboard.support.savingsprogram

import android.graphics.drawable.Drawable
import androidx.databinding.ViewDataBinding
import app.data.SingleLiveEvent
import app.events2.EventDialog
import com.priveren.vc.nonsamd.db.entity.SavingsCardDetail
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentAdapter
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM
import app.govtenrollment.GovtEnrollmentDetail

/** Entry point of the government-funded prescription question: its generated parent injects the fragment. */
abstract class ConfirmGovtFundedPrescriptionBaseFragment<VB : ViewDataBinding> :
    Hilt_ConfirmGovtFundedPrescriptionBaseFragment<VB>()

/** Entry point of the enrolled savings card screen: its generated parent injects the fragment. */
abstract class SavingsProgramEnrolledBaseFragment<VB : ViewDataBinding> : Hilt_SavingsProgramEnrolledBaseFragment<VB>()

/** Entry point of the savings programme's enrolment screen: its generated parent injects the fragment. */
abstract class SavingsProgramNotEnrolledBaseFragment<VB : ViewDataBinding> :
    Hilt_SavingsProgramNotEnrolledBaseFragment<VB>()

// The savings programme's screens read the view model's events as properties; the view model hands them out
// through its getters.
internal val SavingsProgramVM.enrollSuccess: SingleLiveEvent<Void?> get() = getEnrollSuccess()
internal val SavingsProgramVM.isEnrolled: Boolean get() = isEnrolled()
internal val SavingsProgramVM.navigationEvent3: SingleLiveEvent<EventDialog> get() = getNavigationEvent3()
internal val SavingsProgramVM.webUrl: SingleLiveEvent<String> get() = getWebUrl()
internal val SavingsProgramVM.enrollmentUrl: SingleLiveEvent<String> get() = getEnrollmentUrl()
internal val SavingsProgramVM.cardDetail: SingleLiveEvent<SavingsCardDetail> get() = getCardDetail()
internal val SavingsProgramVM.statusMessage: SingleLiveEvent<String> get() = getStatusMessage()
/**
 * The footer can be null, so screens that read it have to handle a missing footer.
 */
internal val SavingsProgramVM.footer: String? get() = getFooter()
/**
 * Unlike the properties above, the logo is exposed as a function and is typed as a non-null
 * Drawable.
 */
internal fun SavingsProgramVM.getBrandLogo(): Drawable = brandLogo

/** The savings card alert shown to someone whose prescription is government funded. */
internal fun GovtEnrollmentVM.getSavingsProgramInfo(): EventDialog? = savingsProgramInfo

internal fun GovtEnrollmentAdapter.setGovtEnrollments(enrollments: List<GovtEnrollmentDetail>) {
    // toMutableList always builds a new list, so the adapter holds its own copy, and later changes
    // to enrollments do not reach it.
    govtEnrollments = enrollments.toMutableList()
}
