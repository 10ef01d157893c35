/*
 * Wires app screens to their dependencies through nested component classes that pass references to
 * each other explicitly. ActivityCImpl builds the immutable set of view model key strings an
 * activity may create, and routes four activity injection calls to per-activity member helpers.
 * FragmentCImpl fills fragment fields: each of its members helpers first hands the fragment a
 * BaseUtilityProvider taken from singletonCImpl, and three helpers then add more objects from
 * singletonCImpl or activityCImpl. A FragmentCImpl keeps the singleton, retained and activity
 * components given to its constructor, so those must exist before any fragment is injected.
 */
package app.injection;

import aboutautoinjector.AboutLorriDexVMKey;
import accountsetup.AccountSetupVMKey;
import ageattestation.AgeAttestationVMKey;
import android.app.Activity;
import caioffline.CAIOfflineVMKey;
import com.google.common.collect.ImmutableSet;
import com.priveren.vc.base.UtilityProviderInjector;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.base.NetworkConnectivityLiveData;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVMKey;
import com.priveren.vc.common.ui.dashboard.DashboardVMKey;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVMKey;
import com.priveren.vc.common.ui.logbookreport.LogbookReportVMKey;
import com.priveren.vc.common.ui.notifications.NotificationsVMKey;
import com.priveren.vc.common.ui.resource.player.PlayerVMKey;
import com.priveren.vc.nonsamd.ui.about.AboutVMKey;
import com.priveren.vc.nonsamd.ui.accident.AccidentVMKey;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVMKey;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVMKey;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVMKey;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVMKey;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVMKey;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVMKey;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVMKey;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVMKey;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVMKey;
import com.priveren.vc.nonsamd.ui.faq.FaqVMKey;
import com.priveren.vc.nonsamd.ui.flare.FlareVMKey;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVMKey;
import com.priveren.vc.nonsamd.ui.legal.LegalVMKey;
import com.priveren.vc.nonsamd.ui.legal.ReConsentVMKey;
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVMKey;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVMKey;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVMKey;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.address.registration.RegistrationAddressVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVMKey;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVMKey;
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVMKey;
import com.priveren.vc.nonsamd.ui.profile.ProfileVMKey;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVMKey;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVMKey;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVMKey;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVMKey;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVMKey;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVMKey;
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVMKey;
import com.priveren.vc.nonsamd.ui.signin.SignInVMKey;
import com.priveren.vc.nonsamd.ui.splash.SplashVMKey;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVMKey;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVMKey;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVMKey;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentVMKey;
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVMKeyProvider;
import com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVMKeyProvider;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVMKey;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVMKey;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVMKey;
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVMKey;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVMKey;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVMKey;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVMKey;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVMKey;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVMKey;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVMKey;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVMKey;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVMKey;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVMKeyFactory;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVMKeyFactory;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVMKeyFactory;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVMKeyFactory;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVMKeyFactory;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVMKeyFactory;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVMKeyFactory;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVMKeyFactory;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVMKeyFactory;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVMKeyFactory;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVMKeyFactory;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVMKeyProvider;
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVMKeyProvider;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVMKeyProvider;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVMKeyProvider;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVMKeyProvider;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVMKeyProvider;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVMKeyProvider;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVMKeyProvider;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVMKeyProvider;
import com.priveren.vc.samd.ui.timezone.TimezoneVMKeyProvider;
import com.priveren.vc.samd.ui.topical.TopicalVMKeyProvider;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVMKeyProvider;
import com.priveren.vc.samd.ui.upnext.UpNextViewModelKey;
import com.priveren.vc.ui.accident.AccidentActivity;
import com.priveren.vc.ui.dashboard.home.HomeFragment;
import com.priveren.vc.ui.dashboard.home.HomeVMQualifiedNameProvider;
import com.priveren.vc.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledFragment;
import com.priveren.vc.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledFragment;
import com.priveren.vc.ui.dashboard.progress.LogbookFragment;
import com.priveren.vc.ui.dashboard.progress.LogbookFragmentInjectors;
import com.priveren.vc.ui.dashboard.progress.LogbookVMMapKey;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryFragment;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVMMapKey;
import com.priveren.vc.ui.dashboard.support.SupportFragment;
import com.priveren.vc.ui.dashboard.support.savingsprogram.ConfirmGovtFundedPrescriptionFragment;
import com.priveren.vc.ui.logdose.cai.confirmEntry.AutomaticLoggingFaqFragment;
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryFragment;
import com.priveren.vc.ui.logdose.cai.offline.CAIOfflineFragment;
import com.priveren.vc.ui.logdose.cai.offline.CAIOfflineFragmentSetters;
import com.priveren.vc.ui.logdose.cai.waitingRoom.WaitingRoomFragment;
import com.priveren.vc.ui.logdose.cai.waitingRoomError.WaitingRoomErrorFragment;
import com.priveren.vc.ui.logdose.manual.LogDoseManualFragment;
import com.priveren.vc.ui.logdose.success.CAISuccessFragment;
import com.priveren.vc.ui.logdose.updateDose.UpdateLoggedDoseFragment;
import com.priveren.vc.ui.mysymptom.layout.verticalstack.SymptomVerticalStackFragment;
import com.priveren.vc.ui.mysymptom.layout.verticalstack.ViewPhotoFragment;
import com.priveren.vc.ui.mysymptom.layout.verticalstack.ViewPhotoFragmentBindings;
import com.priveren.vc.ui.mysymptom.layout.verticalstack.success.SymptomVerticalStackSuccessFragment;
import com.priveren.vc.ui.onboarding.aepc.AepcFragment;
import com.priveren.vc.ui.onboarding.ageAttestation.AgeAttestationFragment;
import com.priveren.vc.ui.onboarding.basicinformation.BasicInformationFragment;
import com.priveren.vc.ui.onboarding.begintreatment.BeginTreatmentFragment;
import com.priveren.vc.ui.onboarding.birthday.BirthdayFragment;
import com.priveren.vc.ui.onboarding.condition.ConditionFragment;
import com.priveren.vc.ui.onboarding.condition.ConditionListFragment;
import com.priveren.vc.ui.onboarding.emailverification.EmailVerificationFragment;
import com.priveren.vc.ui.onboarding.govenrollconfirmation.GovEnrollmentConfirmationFragment;
import com.priveren.vc.ui.onboarding.hipaa.HipaaAuthorizationFragment;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInViewModelKeyProvider;
import com.priveren.vc.ui.onboarding.password.CreateEmailPasswordFragment;
import com.priveren.vc.ui.onboarding.supportservices.SupportServicesFragment;
import com.priveren.vc.ui.onboarding.termsandprivacy.TouPrivacyConsentFragment;
import com.priveren.vc.ui.onboarding.userinformation.UserInformationFragment;
import com.priveren.vc.ui.profile.personal.UpdatePersonalInfoActivity;
import com.priveren.vc.ui.setupplan.firsttime.FirstDoseSelectionFragment;
import com.priveren.vc.ui.setupplan.firsttime.FirstTimeConfirmationFragment;
import com.priveren.vc.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanFragment;
import com.priveren.vc.ui.setupplan.permissions.EnablePermissionsFragment;
import com.priveren.vc.ui.setupplan.reminder.InjectionSetUpReminderFragment;
import com.priveren.vc.ui.signin.SignInActivity;
import com.priveren.vc.ui.treatment.TreatmentOptionsActivity;
import condition.ConditionVMKey;
import eventbus.LiveDataBus;
import firsttimesetup.FirstTimeSetUpVMKey;
import govtenrollment.GovtEnrollmentVMKey;
import injectionsupportenrolled.InjectionSupportEnrolledVMKey;
import ui.injectionsupport.notenrolled.InjectionSupportNotEnrolledKey;
import instructions.InstructionsVMKey;
import java.util.Set;
import logbook.LogbookDataSource;
import marketingconsent.MarketingConsentVMKey;
import offers.OffersVMKey;
import onboarding.OnboardingVMKey;
import startup.StartUpVMKey;
import unabletosetupplan.UnableToSetUpPlanVMKey;

/**
 * Outer holder for the component classes; it is final and the nested classes are static, so a
 * nested component never captures an AppComponent instance and gets every other component it needs
 * as a constructor argument.
 */
public final class AppComponent {

    /**
     * Activity-level component. The constructor is private, so only code inside AppComponent can
     * build it, and it must be given a singletonCImpl and an activityRetainedCImpl that already
     * exist.
     */
    private static final class ActivityCImpl extends AppActivityComponent {
        /**
         * Assigned once in the constructor and final, so this activity component stays tied to the
         * same singleton component for its whole life.
         */
        private final SingletonCImpl singletonCImpl;
        /**
         * Also fixed at construction; it links this activity component to the retained component
         * it was created from.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl;

        // Keys of the view models that can be created in this activity.
        public Set<String> getViewModelKeys() {
            // Guava's ImmutableSet.of overload takes six separate elements followed by a varargs
            // array, which is why the first six keys are plain arguments and the rest sit in the
            // String[]; a new key can go anywhere in the array. Iteration order follows first
            // appearance. If two providers return the same string, the set holds it once, so its
            // size is one less than the number of provide() calls. A null from any provide() makes
            // ImmutableSet.of throw NullPointerException, failing the whole call. The set is
            // rebuilt on each call, and callers cannot add to it.
            return ImmutableSet.of(AboutLorriDexVMKey.provide(), AboutVMKey.provide(),
                    AccidentVMKey.provide(), AccountSetupVMKey.provide(),
                    AddressVerificationVMKey.provide(),
                    AdjustInfusionVMKeyProvider.provide(),
                    new String[]{AepcVMKey.provide(), AgeAttestationVMKey.provide(),
                    AppGatewayVMKey.provide(), AutoLoggingSettingsVMKeyFactory.provide(),
                    BaseAddressVMKey.provide(),
                    BaseConfirmEntryVMKey.provide(),
                    BirthdayVMKey.provide(), CAIOfflineVMKey.provide(),
                    CAISuccessVMKey.provide(),
                    CarouselSymptomVMKey.provide(),
                    ComingSoonVMKey.provide(), CommunicationAlertsVMKey.provide(),
                    ConditionVMKey.provide(), ConfirmDuplicateEntryVMKey.provide(),
                    ConfirmEntryVMKey.provide(),
                    ContactVMKey.provide(),
                    CreateEmailPasswordVMKey.provide(), DashboardVMKey.provide(),
                    DeleteAccountVMKey.provide(),
                    EmailUpdateVMKey.provide(),
                    EmailVerificationVMKey.provide(),
                    EnablePermissionsVMKeyProvider.provide(), FaqVMKey.provide(),
                    FirstDoseSelectionVMKeyProvider.provide(), FirstTimeConfirmationVMKeyProvider.provide(),
                    FirstTimeSetUpVMKey.provide(), FlareVMKey.provide(), ForgotPasswordVMKey.provide(),
                    GovtEnrollmentVMKey.provide(), HipaaSigningVMKey.provide(),
                    HipaaVMKey.provide(), HomeVMQualifiedNameProvider.provide(),
                    InjectionSetUpReminderVMKeyProvider.provide(), InjectionSupportEnrolledVMKey.provide(),
                    InjectionSupportNotEnrolledKey.provide(),
                    InjectionSupportVMKey.provide(), InstructionsVMKey.provide(),
                    LegalVMKey.provide(), LogDoseManualVMKey.provide(),
                    LogInfusionVMKeyFactory.provide(), LogInjectionVMKey.provide(),
                    LogbookReportVMKey.provide(), LogbookVMMapKey.provide(),
                    LoggingDisabledVMKeyProvider.provide(), MarketingConsentVMKey.provide(),
                    MedicationAvailableVMKeyProvider.provide(),
                    MedicationReminderUpdateVMKeyFactory.provide(),
                    MedicationReminderVMKeyFactory.provide(),
                    MoreInformationVMKey.provide(),
                    MyProfileVMKey.provide(),
                    NotificationOptInViewModelKeyProvider.provide(), NotificationsVMKey.provide(),
                    OffersVMKey.provide(), OnboardingActivityVMKey.provide(), OnboardingVMKey.provide(),
                    PhoneNumberVMKey.provide(), PhotoTipsVMKey.provide(),
                    PlanDetailsVMKey.provide(), PlanSetUpFailureVMKeyProvider.provide(),
                    PlanSetUpSuccessVMKeyProvider.provide(), PlanVMKey.provide(),
                    PlayerVMKey.provide(),
                    ProfileAddressVMKey.provide(), ProfileVMKey.provide(),
                    ReConsentVMKey.provide(),
                    RegistrationAddressVMKey.provide(),
                    ResearchConsentVMKey.provide(),
                    ResetEmailSuccessVMKey.provide(),
                    ReviewEntryMedicationVMMapKey.provide(),
                    SafetyAndPurposeVMKey.provide(),
                    SavingsProgramVMKey.provide(),
                    ScheduleImportanceVMKey.provide(),
                    SecurityVMKey.provide(), SetUpPlanVMKeyFactory.provide(),
                    SettingsMenuItemVMKey.provide(),
                    SetupMedicationReminderVMKeyFactory.provide(),
                    SetupPlanAndPhasesVMKeyFactory.provide(), SharpsAddressVMKey.provide(),
                    SharpsDisposalRequestVMKey.provide(),
                    SharpsDisposalSummaryVMKey.provide(),
                    SharpsDisposalVMKey.provide(),
                    SignInVMKey.provide(), SplashVMKey.provide(), StartUpVMKey.provide(),
                    StudyInfoVMKey.provide(), SuccessVMKey.provide(),
                    SummaryBannerVMKey.provide(),
                    SupportServicesVMKey.provide(),
                    SupportVMKey.provide(), SymptomBaselineVMKey.provide(),
                    SymptomVerticalStackVMKey.provide(),
                    SymptomsLoggingReminderVMKey.provide(),
                    TimezoneVMKeyProvider.provide(), TopicalLoggingReminderVMKeyProvider.provide(),
                    TopicalVMKeyProvider.provide(), TreatmentVMKey.provide(), UnableToSetUpPlanVMKey.provide(),
                    UpNextViewModelKey.provide(), UpdateCarouselSymptomsVMKey.provide(),
                    UpdateDoseVMKeyFactory.provide(),
                    UpdateDosingScheduleVMKeyFactory.provide(),
                    UpdateInfusionVMKeyFactory.provide(),
                    UpdateLoggedDoseVMKeyFactory.provide(),
                    UpdateUserNameVMKey.provide(),
                    UsageBlockerVMKeyProvider.provide(),
                    UserInformationUpdateVMKey.provide(),
                    WaitingRoomErrorVMKey.provide(),
                    WaitingRoomVMKey.provide(),
                    WatchInstructionVideoVMKey.provide(),
                    WebEnrollmentVMKey.provide(), WhatsNewVMKeyProvider.provide()});
        }

        /**
         * Entry point required by AppActivityComponent; it delegates all of the work for
         * AccidentActivity to injectAccidentActivityMembers and adds no steps of its own, so any
         * change to what this activity receives belongs in that helper.
         */
        @Override
        public void injectAccidentActivity(AccidentActivity activity) {
            injectAccidentActivityMembers(activity);
        }

        /**
         * Same pattern for UpdatePersonalInfoActivity: the public override only forwards the
         * activity to its members helper and uses nothing from the helper's result.
         */
        @Override
        public void injectUpdatePersonalInfoActivity(UpdatePersonalInfoActivity activity) {
            injectUpdatePersonalInfoActivityMembers(activity);
        }

        /**
         * Forwards SignInActivity to its members helper; the override name differs from the helper
         * name only by the Members suffix, and the two must stay paired.
         */
        @Override
        public void injectSignInActivity(SignInActivity activity) {
            injectSignInActivityMembers(activity);
        }

        /**
         * Forwards TreatmentOptionsActivity to its members helper; like the other three overrides,
         * it calls nothing else.
         */
        @Override
        public void injectTreatmentOptionsActivity(TreatmentOptionsActivity activity) {
            injectTreatmentOptionsActivityMembers(activity);
        }

        /**
         * Stores the two parent components in final fields; the Activity argument is taken as part
         * of the signature used to build this component.
         */
        private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Fragment-level component. Its private constructor means only AppComponent code creates it,
     * and it needs the singleton, retained and activity components it sits under.
     */
    private static final class FragmentCImpl extends AppFragmentComponent {
        /**
         * Holds a reference to this same instance; field initializers run before the constructor
         * body, so the reference is set before the other three fields are assigned.
         */
        private final FragmentCImpl fragmentCImpl = this;
        /**
         * Source of every object injected into fragments except the image loader and permission
         * helper; all members helpers dereference it, so a null here makes any injection throw
         * NullPointerException.
         */
        private final SingletonCImpl singletonCImpl;
        /**
         * Kept for the component's lifetime; assigned once in the constructor.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Needed by injectViewPhotoFragmentMembers, which asks it for an image loader and a
         * permission helper instead of going to singletonCImpl.
         */
        private final ActivityCImpl activityCImpl;

        /**
         * Calls get() on the singleton's BaseUtilityProvider provider at injection time, so each
         * fragment instance gets whatever the provider returns at that moment. The cast narrows
         * the value to the type UtilityProviderInjector expects, and a value of another type would
         * fail here with ClassCastException. It returns the same fragment it was given, so a
         * caller can chain on it.
         */
        private AepcFragment injectAepcFragmentMembers(AepcFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * Same single step for SupportFragment: one BaseUtilityProvider from singletonCImpl, then
         * the unchanged fragment reference is returned.
         */
        private SupportFragment injectSupportFragmentMembers(SupportFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * AgeAttestationFragment receives only the BaseUtilityProvider; the dependency list has no
         * age-specific setter.
         */
        private AgeAttestationFragment injectAgeAttestationFragmentMembers(AgeAttestationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * Only the shared BaseUtilityProvider is set for SupportServicesFragment; adding a
         * dependency means adding a setter call after this line, the way
         * injectCAIOfflineFragmentMembers does.
         */
        private SupportServicesFragment injectSupportServicesFragmentMembers(SupportServicesFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * AutomaticLoggingFaqFragment is filled the same way as the other confirm-entry screens:
         * one provider lookup, then the same instance is returned.
         */
        private AutomaticLoggingFaqFragment injectAutomaticLoggingFaqFragmentMembers(AutomaticLoggingFaqFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * SymptomVerticalStackFragment gets the BaseUtilityProvider only. Its sibling
         * ViewPhotoFragment additionally pulls objects from activityCImpl.
         */
        private SymptomVerticalStackFragment injectSymptomVerticalStackFragmentMembers(SymptomVerticalStackFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * Single-field injection for BasicInformationFragment; a second injection of the same
         * fragment would call get() again and overwrite the field with the provider's new result.
         */
        private BasicInformationFragment injectBasicInformationFragmentMembers(BasicInformationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * Success screen of the vertical symptom stack; same one-step injection and returns its
         * argument.
         */
        private SymptomVerticalStackSuccessFragment injectSymptomVerticalStackSuccessFragmentMembers(SymptomVerticalStackSuccessFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * BeginTreatmentFragment is given the BaseUtilityProvider and nothing else.
         */
        private BeginTreatmentFragment injectBeginTreatmentFragmentMembers(BeginTreatmentFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * TouPrivacyConsentFragment receives only the BaseUtilityProvider from singletonCImpl.
         */
        private TouPrivacyConsentFragment injectTouPrivacyConsentFragmentMembers(TouPrivacyConsentFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * BirthdayFragment follows the same one-line pattern; the method returns the very object
         * passed in rather than a copy.
         */
        private BirthdayFragment injectBirthdayFragmentMembers(BirthdayFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * UnableToSetUpPlanFragment receives the BaseUtilityProvider; a ClassCastException from
         * the cast would surface here before the fragment is returned.
         */
        private UnableToSetUpPlanFragment injectUnableToSetUpPlanFragmentMembers(UnableToSetUpPlanFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * Sets three fields in order: the BaseUtilityProvider first, then the network connectivity
         * live data, then the live data bus. All three come from singletonCImpl providers, each
         * read with its own get() call during this injection.
         */
        private CAIOfflineFragment injectCAIOfflineFragmentMembers(CAIOfflineFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            // The connectivity object comes from singletonCImpl rather than activityCImpl, so this
            // fragment receives what the singleton component's provider returns, not an
            // activity-level value.
            CAIOfflineFragmentSetters.injectNetworkConnectivityLiveData(fragment, (NetworkConnectivityLiveData) singletonCImpl.networkConnectivityLiveDataProvider.get());
            // The LiveDataBus also comes from singletonCImpl, so the fragment receives the
            // singleton component's bus rather than one built for this fragment component; the
            // cast fails with ClassCastException if the provider returns another type.
            CAIOfflineFragmentSetters.injectLiveDataBus(fragment, (LiveDataBus) singletonCImpl.liveDataBusProvider.get());
            return fragment;
        }

        /**
         * UpdateLoggedDoseFragment needs only the BaseUtilityProvider.
         */
        private UpdateLoggedDoseFragment injectUpdateLoggedDoseFragmentMembers(UpdateLoggedDoseFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * CAISuccessFragment, unlike CAIOfflineFragment, gets no connectivity or bus objects, only
         * the BaseUtilityProvider.
         */
        private CAISuccessFragment injectCAISuccessFragmentMembers(CAISuccessFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * UserInformationFragment receives the BaseUtilityProvider and is returned unchanged
         * otherwise.
         */
        private UserInformationFragment injectUserInformationFragmentMembers(UserInformationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * ConditionFragment is filled exactly like ConditionListFragment below: one provider, same
         * instance back.
         */
        private ConditionFragment injectConditionFragmentMembers(ConditionFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * Mixes two sources. The BaseUtilityProvider comes from singletonCImpl, while the image
         * loader and permission helper are produced by method calls on activityCImpl. A
         * FragmentCImpl built without a valid activityCImpl therefore fails only for this fragment
         * type.
         */
        private ViewPhotoFragment injectViewPhotoFragmentMembers(ViewPhotoFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            // imageLoader() is called afresh on every injection of a ViewPhotoFragment; whether
            // the result is shared is decided by activityCImpl, not here.
            ViewPhotoFragmentBindings.injectImageLoader(fragment, activityCImpl.imageLoader());
            // The permission helper is set last, after the image loader; the helper also comes
            // from activityCImpl, so it is tied to the activity component this fragment component
            // was built under.
            ViewPhotoFragmentBindings.injectPermissionHelper(fragment, activityCImpl.permissionHelper());
            return fragment;
        }

        /**
         * ConditionListFragment receives only the BaseUtilityProvider.
         */
        private ConditionListFragment injectConditionListFragmentMembers(ConditionListFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * WaitingRoomErrorFragment gets the same single dependency as WaitingRoomFragment.
         */
        private WaitingRoomErrorFragment injectWaitingRoomErrorFragmentMembers(WaitingRoomErrorFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * ConfirmDuplicateEntryFragment is given only the BaseUtilityProvider.
         */
        private ConfirmDuplicateEntryFragment injectConfirmDuplicateEntryFragmentMembers(ConfirmDuplicateEntryFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * WaitingRoomFragment receives the BaseUtilityProvider and is returned for chaining.
         */
        private WaitingRoomFragment injectWaitingRoomFragmentMembers(WaitingRoomFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * ConfirmEntryFragment gets one provider lookup from singletonCImpl.
         */
        private ConfirmEntryFragment injectConfirmEntryFragmentMembers(ConfirmEntryFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * ConfirmGovtFundedPrescriptionFragment receives only the BaseUtilityProvider.
         */
        private ConfirmGovtFundedPrescriptionFragment injectConfirmGovtFundedPrescriptionFragmentMembers(ConfirmGovtFundedPrescriptionFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * CreateEmailPasswordFragment follows the single-setter pattern.
         */
        private CreateEmailPasswordFragment injectCreateEmailPasswordFragmentMembers(CreateEmailPasswordFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * EmailVerificationFragment receives the BaseUtilityProvider only.
         */
        private EmailVerificationFragment injectEmailVerificationFragmentMembers(EmailVerificationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * EnablePermissionsFragment gets the BaseUtilityProvider but no permission helper; only
         * ViewPhotoFragment receives one from activityCImpl.
         */
        private EnablePermissionsFragment injectEnablePermissionsFragmentMembers(EnablePermissionsFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * FirstDoseSelectionFragment receives the BaseUtilityProvider.
         */
        private FirstDoseSelectionFragment injectFirstDoseSelectionFragmentMembers(FirstDoseSelectionFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * FirstTimeConfirmationFragment receives the BaseUtilityProvider.
         */
        private FirstTimeConfirmationFragment injectFirstTimeConfirmationFragmentMembers(FirstTimeConfirmationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * GovEnrollmentConfirmationFragment gets the single shared dependency.
         */
        private GovEnrollmentConfirmationFragment injectGovEnrollmentConfirmationFragmentMembers(GovEnrollmentConfirmationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * HipaaAuthorizationFragment gets the single shared dependency.
         */
        private HipaaAuthorizationFragment injectHipaaAuthorizationFragmentMembers(HipaaAuthorizationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * HomeFragment receives only the BaseUtilityProvider; its view model key is listed
         * separately in ActivityCImpl.getViewModelKeys through HomeVMQualifiedNameProvider.
         */
        private HomeFragment injectHomeFragmentMembers(HomeFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * InjectionSetUpReminderFragment receives the BaseUtilityProvider.
         */
        private InjectionSetUpReminderFragment injectInjectionSetUpReminderFragmentMembers(InjectionSetUpReminderFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * The enrolled and not-enrolled injection support fragments are filled identically, each
         * with one BaseUtilityProvider.
         */
        private InjectionSupportEnrolledFragment injectInjectionSupportEnrolledFragmentMembers(InjectionSupportEnrolledFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * Mirror of the enrolled variant above; only the fragment type differs.
         */
        private InjectionSupportNotEnrolledFragment injectInjectionSupportNotEnrolledFragmentMembers(InjectionSupportNotEnrolledFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * LogDoseManualFragment receives the BaseUtilityProvider only.
         */
        private LogDoseManualFragment injectLogDoseManualFragmentMembers(LogDoseManualFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        /**
         * Sets three fields from singletonCImpl in order: the BaseUtilityProvider, the logbook
         * data source, then the feature availability checker. Each comes from its own get() call,
         * and the casts throw ClassCastException if a provider yields an unexpected type.
         */
        private LogbookFragment injectLogbookFragmentMembers(LogbookFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            // The logbook data source is resolved at the singleton level, so it does not depend on
            // which activity hosts the fragment.
            LogbookFragmentInjectors.injectLogbookDataSource(fragment, (LogbookDataSource) singletonCImpl.logbookDataSourceProvider.get());
            // The feature availability checker is the last field set; with ViewPhotoFragment and
            // CAIOfflineFragment, this is one of the three fragments given more than the
            // BaseUtilityProvider.
            LogbookFragmentInjectors.injectFeatureAvailabilityChecker(fragment, (FeatureAvailabilityChecker) singletonCImpl.featureAvailabilityCheckerProvider.get());
            return fragment;
        }

        /**
         * Nothing is checked for null here. A null singletonCImpl surfaces later as a
         * NullPointerException in any members helper, and a null activityCImpl surfaces only in
         * injectViewPhotoFragmentMembers.
         */
        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            // Assigned before any members helper can run, because those helpers are instance
            // methods reached only after construction.
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // Last assignment; after this, all three parent references are fixed for the life of
            // the fragment component.
            this.activityCImpl = activityCImpl;
        }
    }
}
