/*
 * Gathers fragment-level injector interfaces into one abstract type that is also Hilt's
 * FragmentComponent. It adds the entry point Hilt's DefaultViewModelFactories uses to give
 * fragments their default view-model factories. The interfaces come from many ui areas beyond
 * dashboard: onboarding, setupplan, logdose, mysymptom, legal, profile, communicationalerts and
 * resetemailsuccess. ItemSelectionFragmentInjector and FragmentInjector come from the app
 * packages. In Hilt, a fragment component is built through the FragmentComponentBuilderEntryPoint
 * that BaseActivityBindings lists, and that link is what ties this type to the activity bindings.
 */
package app.injection;

import app.itemselection.ItemSelectionFragmentInjector;
import app.fragment.FragmentInjector;
import com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.UpdateReminderInjector;
import com.priveren.vc.ui.dashboard.home.HomeInjector;
import com.priveren.vc.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledFragmentInjector;
import com.priveren.vc.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledFragmentInjector;
import com.priveren.vc.ui.dashboard.plan.PlanFragmentInjector;
import com.priveren.vc.ui.dashboard.progress.LogbookFragmentInjector;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryFragmentInjector;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationFragmentInjector;
import com.priveren.vc.ui.dashboard.settings.SettingsBottomMenuInjector;
import com.priveren.vc.ui.dashboard.settings.SettingsTopMenuInjector;
import com.priveren.vc.ui.dashboard.support.SupportFragmentInjector;
import com.priveren.vc.ui.dashboard.support.savingsprogram.ConfirmGovtFundedPrescriptionInjector;
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramEnrolledInjector;
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramNotEnrolledInjector;
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramSuccessInjector;
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpsDisposalRequestFragmentInjector;
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpssummary.SharpsDisposalSummaryFragmentInjector;
import com.priveren.vc.ui.legal.ReConsentFragmentInjector;
import com.priveren.vc.ui.logdose.cai.confirmEntry.AutomaticLoggingFaqFragmentInjector;
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryFragmentInjector;
import com.priveren.vc.ui.logdose.cai.offline.CAIOfflineFragmentInjector;
import com.priveren.vc.ui.logdose.cai.waitingRoom.WaitingRoomFragmentInjector;
import com.priveren.vc.ui.logdose.cai.waitingRoomError.WaitingRoomErrorInjector;
import com.priveren.vc.ui.logdose.manual.LogDoseManualInjector;
import com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceInjector;
import com.priveren.vc.ui.logdose.success.CAISuccessInjector;
import com.priveren.vc.ui.logdose.updateDose.UpdateLoggedDoseFragmentInjector;
import com.priveren.vc.ui.mysymptom.layout.verticalstack.SymptomVerticalStackFragmentInjector;
import com.priveren.vc.ui.mysymptom.layout.verticalstack.ViewPhotoFragmentInjector;
import com.priveren.vc.ui.mysymptom.layout.verticalstack.success.SymptomVerticalStackSuccessFragmentInjector;
import com.priveren.vc.ui.onboarding.accountverified.AccountVerifiedInjector;
import com.priveren.vc.ui.onboarding.address.registration.RegistrationAddressInjector;
import com.priveren.vc.ui.onboarding.address.sharps.SharpsAddressInjector;
import com.priveren.vc.ui.onboarding.addressverification.AddressVerificationAccountInjector;
import com.priveren.vc.ui.onboarding.addressverification.AddressVerificationInjector;
import com.priveren.vc.ui.onboarding.addressverification.sharps.AddressVerificationSharpsInjector;
import com.priveren.vc.ui.onboarding.aepc.AepcFragmentInjector;
import com.priveren.vc.ui.onboarding.ageAttestation.AgeAttestationFragmentInjector;
import com.priveren.vc.ui.onboarding.basicinformation.BasicInformationFragmentInjector;
import com.priveren.vc.ui.onboarding.begintreatment.BeginTreatmentFragmentInjector;
import com.priveren.vc.ui.onboarding.birthday.BirthdayFragmentInjector;
import com.priveren.vc.ui.onboarding.condition.ConditionFragmentInjector;
import com.priveren.vc.ui.onboarding.condition.ConditionListFragmentInjector;
import com.priveren.vc.ui.onboarding.emailverification.EmailVerificationFragmentInjector;
import com.priveren.vc.ui.onboarding.govenrollconfirmation.GovEnrollmentConfirmationFragmentInjector;
import com.priveren.vc.ui.onboarding.hipaa.HipaaAuthorizationFragmentComponent;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInFragmentComponent;
import com.priveren.vc.ui.onboarding.password.CreateEmailPasswordFragmentComponent;
import com.priveren.vc.ui.onboarding.phone.PhoneNumberFragmentComponent;
import com.priveren.vc.ui.onboarding.phone.PhoneNumberUpdateFragmentComponent;
import com.priveren.vc.ui.onboarding.product.ProductFragmentComponent;
import com.priveren.vc.ui.onboarding.researchconsent.ResearchConsentFragmentComponent;
import com.priveren.vc.ui.onboarding.success.SuccessFragmentComponent;
import com.priveren.vc.ui.onboarding.supportservices.SupportServicesInjector;
import com.priveren.vc.ui.onboarding.termsandprivacy.TouPrivacyConsentInjector;
import com.priveren.vc.ui.onboarding.userinformation.UserInformationInjector;
import com.priveren.vc.ui.profile.security.PasswordResetInjector;
import com.priveren.vc.ui.resetemailsuccess.ResetEmailSuccessInjector;
import com.priveren.vc.ui.setupplan.about.AboutLorriDex1FragmentInjector;
import com.priveren.vc.ui.setupplan.about.AboutLorriDex2FragmentInjector;
import com.priveren.vc.ui.setupplan.failure.PlanSetUpFailureInjector;
import com.priveren.vc.ui.setupplan.firsttime.FirstDoseSelectionInjector;
import com.priveren.vc.ui.setupplan.firsttime.FirstTimeConfirmationInjector;
import com.priveren.vc.ui.setupplan.medicationAvailable.MedicationAvailableInjector;
import com.priveren.vc.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanInjector;
import com.priveren.vc.ui.setupplan.permissions.EnablePermissionsFragmentInjector;
import com.priveren.vc.ui.setupplan.permissions.LoggingDisabledFragmentInjector;
import com.priveren.vc.ui.setupplan.reminder.InjectionSetUpReminderFragmentInjector;
import com.priveren.vc.ui.setupplan.success.PlanSetUpSuccessFragmentInjector;

/**
 * Abstract with an empty body, so each abstract method of the listed interfaces is left to a
 * concrete subclass. Adding an entry here obliges that subclass to implement it too, and removing
 * one breaks any cast of the component to that interface. UserInformationInjector here is the
 * onboarding.userinformation interface, a different type from the profile one that
 * BaseActivityBindings lists under the same simple name. Entries ending in FragmentComponent
 * instead of Injector are plain super-interfaces like the rest, and need the same treatment when
 * added or removed.
 */
public abstract class BaseDashboardBindings implements
    ItemSelectionFragmentInjector,
    FragmentInjector,
    UpdateReminderInjector,
    HomeInjector,
    InjectionSupportEnrolledFragmentInjector,
    InjectionSupportNotEnrolledFragmentInjector,
    PlanFragmentInjector,
    LogbookFragmentInjector,
    ConfirmDuplicateEntryFragmentInjector,
    ReviewEntryMedicationFragmentInjector,
    SettingsBottomMenuInjector,
    SettingsTopMenuInjector,
    SupportFragmentInjector,
    ConfirmGovtFundedPrescriptionInjector,
    SavingsProgramEnrolledInjector,
    SavingsProgramNotEnrolledInjector,
    SavingsProgramSuccessInjector,
    SharpsDisposalRequestFragmentInjector,
    SharpsDisposalSummaryFragmentInjector,
    ReConsentFragmentInjector,
    AutomaticLoggingFaqFragmentInjector,
    ConfirmEntryFragmentInjector,
    CAIOfflineFragmentInjector,
    WaitingRoomFragmentInjector,
    WaitingRoomErrorInjector,
    LogDoseManualInjector,
    ScheduleImportanceInjector,
    CAISuccessInjector,
    UpdateLoggedDoseFragmentInjector,
    SymptomVerticalStackFragmentInjector,
    ViewPhotoFragmentInjector,
    SymptomVerticalStackSuccessFragmentInjector,
    AccountVerifiedInjector,
    RegistrationAddressInjector,
    SharpsAddressInjector,
    AddressVerificationAccountInjector,
    AddressVerificationInjector,
    AddressVerificationSharpsInjector,
    AepcFragmentInjector,
    AgeAttestationFragmentInjector,
    BasicInformationFragmentInjector,
    BeginTreatmentFragmentInjector,
    BirthdayFragmentInjector,
    ConditionFragmentInjector,
    ConditionListFragmentInjector,
    EmailVerificationFragmentInjector,
    GovEnrollmentConfirmationFragmentInjector,
    HipaaAuthorizationFragmentComponent,
    NotificationOptInFragmentComponent,
    CreateEmailPasswordFragmentComponent,
    PhoneNumberFragmentComponent,
    PhoneNumberUpdateFragmentComponent,
    ProductFragmentComponent,
    ResearchConsentFragmentComponent,
    SuccessFragmentComponent,
    SupportServicesInjector,
    TouPrivacyConsentInjector,
    UserInformationInjector,
    PasswordResetInjector,
    ResetEmailSuccessInjector,
    AboutLorriDex1FragmentInjector,
    AboutLorriDex2FragmentInjector,
    PlanSetUpFailureInjector,
    FirstDoseSelectionInjector,
    FirstTimeConfirmationInjector,
    MedicationAvailableInjector,
    UnableToSetUpPlanInjector,
    EnablePermissionsFragmentInjector,
    LoggingDisabledFragmentInjector,
    InjectionSetUpReminderFragmentInjector,
    PlanSetUpSuccessFragmentInjector,
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}
