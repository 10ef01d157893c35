/*
 * Turns an integer id into a fully built view model. The nested ViewModelComponent keeps the
 * AppComponentImpl and ActivityComponent it was created with, and its SwitchingProvider switches
 * on a fixed id each time get() is called. Each case gathers constructor arguments from three
 * sources: provider accessors on AppComponentImpl, static helpers on ViewModelComponent that take
 * the component, and module methods such as DispatcherModule.provideIoDispatcher(). It passes them
 * to the matching factory's newInstance, hands the instance to the matching inject method and
 * returns that method's result. The id is the only link between a provider and the view model it
 * builds, so ids and cases must stay in step.
 */
package injection;

import androidx.lifecycle.SavedStateHandle;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.DocumentTreatmentMapManager;
import com.priveren.vc.common.manager.FeatureAvailabilityManager;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsConfigurator;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVMFactory;
import com.priveren.vc.common.ui.dashboard.DashboardVM;
import com.priveren.vc.common.ui.dashboard.DashboardVMFactory;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVMFactory;
import com.priveren.vc.common.ui.logbookreport.LogbookReportFileStore;
import com.priveren.vc.common.ui.logbookreport.LogbookReportVM;
import com.priveren.vc.common.ui.logbookreport.LogbookReportVMFactory;
import com.priveren.vc.common.ui.notifications.NotificationsConfigurator;
import com.priveren.vc.common.ui.notifications.NotificationsVM;
import com.priveren.vc.common.ui.notifications.NotificationsVMFactory;
import com.priveren.vc.common.ui.resource.player.PlayerVMFactory;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.faq.FaqRepository;
import com.priveren.vc.nonsamd.repository.hipaa.HipaaRepository;
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.about.AboutConfigurator;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.about.AboutVMFactory;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVMFactory;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVMFactory;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVMFactory;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderConfigurator;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.marketingconsent.MarketingConsentSupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVMFactory;
import com.priveren.vc.nonsamd.ui.faq.FaqConfigurator;
import com.priveren.vc.nonsamd.ui.faq.FaqVM;
import com.priveren.vc.nonsamd.ui.faq.FaqVMFactory;
import com.priveren.vc.nonsamd.ui.firsttimeuser.FirstTimeUserExperienceVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVMFactory;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVMFactory;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVMFactory;
import com.priveren.vc.nonsamd.ui.legal.ReConsentVMFactory;
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM;
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVMFactory;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVMFactory;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVMFactory;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.address.registration.RegistrationAddressVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM;
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVMFactory;
import com.priveren.vc.nonsamd.ui.profile.ProfileVMFactory;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVMFactory;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVMFactory;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVMFactory;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVMFactory;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVMFactory;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM;
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVMFactory;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;
import com.priveren.vc.nonsamd.ui.signin.SignInVMFactory;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.nonsamd.ui.splash.SplashVMFactory;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVMFactory;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVMFactory;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVMFactory;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentVM;
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM;
import com.priveren.vc.nonsamd.utils.AddressFormatter;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVMFactory;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVMFactory;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVMFactory;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVMFactory;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVMFactory;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVMFactory;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVMFactory;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVMFactory;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVMFactory;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVMFactory;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVMFactory;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVMFactory;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVMFactory;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVMFactory;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVMFactory;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVMFactory;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVMFactory;
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVMFactory;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVMFactory;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVMFactory;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVMFactory;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVMFactory;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVMFactory;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVMFactory;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVMFactory;
import com.priveren.vc.samd.ui.timezone.TimezoneConfigurator;
import com.priveren.vc.samd.ui.timezone.TimezoneVM;
import com.priveren.vc.samd.ui.timezone.TimezoneVMFactory;
import com.priveren.vc.samd.ui.topical.TopicalVM;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVMFactory;
import com.priveren.vc.samd.ui.upnext.UpNextViewModel;
import com.priveren.vc.ui.dashboard.home.HomeVM;
import com.priveren.vc.ui.dashboard.home.HomeVMFactory;
import com.priveren.vc.ui.dashboard.progress.LogbookVM;
import com.priveren.vc.ui.dashboard.progress.LogbookVMFactory;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVMFactory;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVMFactory;

import accident.repository.AccidentRepository;
import app.support.AcknowledgementsFileManager;
import ageattestation.AgeAttestationVMFactory;
import auth.AuthStore;
import lorridex.AboutLorriDexVMFactory;
import buildinfo.BuildVersionProvider;
import condition.ConditionVMFactory;
import consent.store.ConsentStore;
import content.ContentRepository;
import documents.DocumentRepository;
import app.medication.DosageRepository;
import dosage.ProgramInfoRepository;
import enrolledsupport.InjectionSupportEnrolledVMFactory;
import experience.FirstTimeUserExperienceVMFactory;
import flarenotifications.OngoingFlareNotificationHelper;
import govtenrollment.GovtEnrollmentVMFactory;
import hcp.HcpRepository;
import instructions.InstructionsOfUseVMFactory;
import lockout.OffLabelDoseLockoutInfoVMFactory;
import marketingsupport.MarketingConsentSupportVMFactory;
import evveza.CAIOfflineVMFactory;
import modules.DispatcherModule;
import modules.TimeModule;
import notenrolledsupport.InjectionSupportNotEnrolledVMFactory;
import personal.PersonalVMFactory;
import photos.AddPhotosVMFactory;
import reports.LogbookReportRepository;
import schedule.StayingOnScheduleVMFactory;
import session.SessionRepository;
import app.studycode.StudyCodeRepository;
import app.symptoms.SymptomRepository;

/**
 * Has no members of its own and only encloses ViewModelComponent, which is private, static and
 * final.
 */
public final class ViewModelActivity {

    // View-model scoped component: holds one provider per view model.
    private static final class ViewModelComponent extends BaseComponent {
        /**
         * One field per view model type, each typed by the view model it yields, for example
         * DashboardVM for dashboardVm. The names mix the suffixes Vm, VmProvider and Provider, so
         * look a field up by its generic type rather than by its name.
         */
        private vg.a_2<DashboardVM> dashboardVm;
        private vg.a_2<SafetyAndPurposeVM> safetyAndPurposeVm;
        private vg.a_2<DeleteAccountVM> deleteAccountProvider;
        private vg.a_2<SavingsProgramVM> savingsProgramVm;
        private vg.a_2<EmailUpdateVM> emailUpdateProvider;
        private vg.a_2<ScheduleImportanceVM> scheduleImportanceVmProvider;
        private vg.a_2<EmailVerificationVM> emailVerificationVmProvider;
        private vg.a_2<SecurityVM> securityProvider;
        private vg.a_2<EnablePermissionsVM> enablePermissionsVmProvider;
        private vg.a_2<SetUpPlanVM> setUpPlanProvider;
        private vg.a_2<FaqVM> faqProvider;
        private vg.a_2<SettingsMenuItemVM> settingsMenuItemProvider;
        private vg.a_2<FirstDoseSelectionVM> firstDoseSelectionProvider;
        private vg.a_2<SetupMedicationReminderVM> setupMedicationReminderProvider;
        private vg.a_2<FirstTimeConfirmationVM> firstTimeConfirmationProvider;
        private vg.a_2<SetupPlanAndPhasesVM> setupPlanAndPhasesProvider;
        private vg.a_2<FirstTimeUserExperienceVM> firstTimeUserExperienceProvider;
        private vg.a_2<SharpsAddressVM> sharpsAddressProvider;
        private vg.a_2<FlareVM> flareProvider;
        private vg.a_2<SharpsDisposalRequestVM> sharpsDisposalRequestProvider;
        private vg.a_2<ForgotPasswordVM> forgotPasswordProvider;
        private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryProvider;
        private vg.a_2<GovtEnrollmentVM> govtEnrollmentProvider;
        private vg.a_2<SharpsDisposalVM> sharpsDisposalProvider;
        private vg.a_2<HipaaSigningVM> hipaaSigningProvider;
        private vg.a_2<SignInVM> signInProvider;
        private vg.a_2<HipaaVM> hipaaProvider;
        private vg.a_2<SplashVM> splashProvider;
        private vg.a_2<HomeVM> homeProvider;
        private vg.a_2<StayingOnScheduleVM> stayingOnScheduleProvider;
        private vg.a_2<InjectionSetUpReminderVM> injectionSetUpReminderProvider;
        private vg.a_2<StudyInfoVM> studyInfoProvider;
        private vg.a_2<InjectionSupportEnrolledVM> injectionSupportEnrolledProvider;
        private vg.a_2<SuccessVM> successProvider;
        private vg.a_2<InjectionSupportNotEnrolledVM> injectionSupportNotEnrolledProvider;
        private vg.a_2<SummaryBannerVM> summaryBannerVm;
        private vg.a_2<InjectionSupportVM> injectionSupportVm;
        private vg.a_2<SupportServicesVM> supportServicesVm;
        private vg.a_2<InstructionsOfUseVM> instructionsOfUseProvider;
        private vg.a_2<SupportVM> supportProvider;
        private vg.a_2<LegalVM> legalProvider;
        private vg.a_2<SymptomBaselineVM> symptomBaselineProvider;
        private vg.a_2<LogDoseManualVM> logDoseManualProvider;
        private vg.a_2<SymptomVerticalStackVM> symptomVerticalStackVmProvider;
        private vg.a_2<LogInfusionVM> logInfusionProvider;
        private vg.a_2<SymptomsLoggingReminderVM> symptomsLoggingReminderVmProvider;
        private vg.a_2<LogInjectionVM> logInjectionProvider;
        private vg.a_2<TimezoneVM> timezoneVmProvider;
        private vg.a_2<LogbookReportVM> logbookReportProvider;
        private vg.a_2<TopicalLoggingReminderVM> topicalLoggingReminderProvider;
        private vg.a_2<LogbookVM> logbookProvider;
        private vg.a_2<TopicalVM> topicalProvider;
        private vg.a_2<LoggingDisabledVM> loggingDisabledProvider;
        private vg.a_2<TreatmentVM> treatmentProvider;
        private vg.a_2<MarketingConsentSupportVM> marketingConsentSupportProvider;
        private vg.a_2<UnableToSetUpPlanVM> unableToSetUpPlanProvider;
        private vg.a_2<MedicationAvailableVM> medicationAvailableProvider;
        private vg.a_2<UpNextViewModel> upNextProvider;
        private vg.a_2<AboutLorriDexVM> aboutLorriDexProvider;
        private vg.a_2<MedicationReminderUpdateVM> medicationReminderUpdateProvider;
        private vg.a_2<UpdateCarouselSymptomsVM> updateCarouselSymptomsProvider;
        private vg.a_2<AboutVM> aboutProvider;
        private vg.a_2<MedicationReminderVM> medicationReminderProvider;
        private vg.a_2<UpdateDoseVM> updateDoseProvider;
        private vg.a_2<AccidentVM> accidentProvider;
        private vg.a_2<MoreInformationVM> moreInformationProvider;
        private vg.a_2<UpdateDosingScheduleVM> updateDosingScheduleProvider;
        private vg.a_2<AddPhotosVM> addPhotosProvider;
        private vg.a_2<MyProfileVM> myProfileProvider;
        private vg.a_2<UpdateInfusionVM> updateInfusionProvider;
        private vg.a_2<AddressVerificationVM> addressVerificationProvider;
        private vg.a_2<NotificationOptInVM> notificationOptInVmProvider;
        private vg.a_2<UpdateLoggedDoseVM> updateLoggedDoseProvider;
        private vg.a_2<AdjustInfusionVM> adjustInfusionProvider;
        private vg.a_2<NotificationsVM> notificationsVmProvider;
        private vg.a_2<UpdateUserNameVM> updateUserNameProvider;
        private vg.a_2<AepcVM> aepcProvider;
        private vg.a_2<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoProvider;
        private vg.a_2<UsageBlockerVM> usageBlockerProvider;
        private vg.a_2<AgeAttestationVM> ageAttestationProvider;
        private vg.a_2<OnboardingActivityVM> onboardingActivityProvider;
        private vg.a_2<UserInformationUpdateVM> userInformationUpdateProvider;
        private vg.a_2<AppGatewayVM> appGatewayProvider;
        private vg.a_2<PersonalVM> personalProvider;
        private vg.a_2<WaitingRoomErrorVM> waitingRoomErrorProvider;
        private vg.a_2<PhoneNumberVM> phoneNumberVm;
        /**
         * Field initializers run before the constructor body, so component already refers to this
         * instance when initializeFirst and initViewModels are called.
         */
        private final ViewModelComponent component = this;
        /**
         * Source of the app-wide dependencies. Every AppComponentImpl accessor call in
         * SwitchingProvider receives this reference.
         */
        private final AppComponentImpl singletonComponent;
        private final ActivityComponent activityComponent;

        /**
         * The SavedStateHandle and the xf.c_2 value are not stored in any field here. They reach
         * the rest of the component only through the two init calls below.
         */
        private ViewModelComponent(AppComponentImpl singletonComponent, ActivityComponent activityComponent,
                SavedStateHandle savedStateHandle, xf.c_2 lifecycle) {
            this.singletonComponent = singletonComponent;
            this.activityComponent = activityComponent;
            // singletonComponent and activityComponent are assigned just above and component by
            // its initializer, so both init calls see all three set rather than null.
            // initViewModels receives the same two arguments and runs second.
            initializeFirst(savedStateHandle, lifecycle);
            initViewModels(savedStateHandle, lifecycle);
        }

        // Provider that builds the view model with the given id and runs its member injection.
        private static final class SwitchingProvider<T> implements vg.a_2<T> {
            /**
             * Most cases call an AppComponentImpl accessor with this reference and then get() on
             * the result. photoStorage, in cases 3 and 96, is read directly, with no get() and no
             * cast.
             */
            private final AppComponentImpl singletonComponent;
            private final ActivityComponent activityComponent;
            /**
             * First argument of every static ViewModelComponent call in the switch, both the
             * configurator helpers and each injectXxx(component, vm). A provider given another
             * component would draw its configurators from that one.
             */
            private final ViewModelComponent component;
            /**
             * Final, so a given provider selects the same case on every get(). Any value outside
             * the handled range reaches the default branch and throws.
             */
            private final int providerId;

            /**
             * Only stores its four arguments. Nothing is built here, so the cost and any failure
             * of building a view model are deferred to get().
             */
            SwitchingProvider(AppComponentImpl singletonComponent, ActivityComponent activityComponent,
                    ViewModelComponent component, int providerId) {
                this.singletonComponent = singletonComponent;
                this.activityComponent = activityComponent;
                this.component = component;
                this.providerId = providerId;
            }

            /**
             * The id is examined on each call, not when the provider is made, so an id with no
             * case is only noticed here, when the default branch throws.
             */
            @Override
            public T get() {
                return createFirstRange();
            }

            // Handles the provider ids 0 to 99.
            private T createFirstRange() {
                // The ids follow the alphabetical order of the view model names (AboutLorriDex
                // is 0, TopicalLoggingReminder is 99). Adding a view model in the middle shifts
                // every later id. Any code that builds a SwitchingProvider with a fixed number
                // must then be renumbered with it, or it will silently build a different view
                // model.
                switch (providerId) {
                    // Uses one argument, the component's aboutLorriDexConfigurator. The (T) cast
                    // is unchecked because of type erasure, so if a caller expected another type,
                    // the ClassCastException appears at the caller and not in this method.
                    case 0:
                        // Every case follows the same two steps. The factory's newInstance
                        // receives the constructor arguments, then the matching inject method
                        // receives the component and that instance, and its return value is what
                        // get() hands back.
                        return (T) ViewModelComponent.injectAboutLorriDexVM(component,
                                AboutLorriDexVMFactory.newInstance(
                                ViewModelComponent.aboutLorriDexConfigurator(component)));
                    // Takes eight positional arguments and is the only case that uses
                    // TimeModule.provideTimeProvider() or AcknowledgementsFileManager.
                    // AboutConfigurator comes from AppComponentImpl, while
                    // settingsMenuConfigurator comes from this component, even though the two are
                    // passed side by side.
                    case 1:
                        return (T) ViewModelComponent.injectAboutVM(component,
                                AboutVMFactory.newInstance(
                                (AboutConfigurator) AppComponentImpl.aboutConfiguratorProvider(singletonComponent).get(),
                                ViewModelComponent.settingsMenuConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                (AcknowledgementsFileManager) AppComponentImpl.acknowledgementsFileManagerProvider(singletonComponent).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get(),
                                TimeModule.provideTimeProvider(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Four arguments. accidentConfigurator(component) is also passed to LogbookVM
                    // in case 48, so both view models draw it from the same helper on this
                    // component.
                    case 2:
                        return (T) ViewModelComponent.injectAccidentVM(component,
                                AccidentVMFactory.newInstance(ViewModelComponent.accidentConfigurator(component),
                                (AccidentRepository) AppComponentImpl.accidentRepositoryProvider(singletonComponent).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // AppComponentImpl.photoStorage is called with singletonComponent directly,
                    // with no provider get() and no cast; case 96 reads the same accessor. The
                    // dispatcher is the second and last argument.
                    case 3:
                        return (T) ViewModelComponent.injectAddPhotosVM(component,
                                AddPhotosVMFactory.newInstance(AppComponentImpl.photoStorage(singletonComponent),
                                DispatcherModule.provideIoDispatcher()));
                    // Seven arguments, with the I/O dispatcher sixth rather than last, followed by
                    // the app-level UserInformationUpdateConfigurator. CspRepository precedes
                    // AppSettingsRepository here, while case 12 passes them the other way round,
                    // so copy argument lists from each factory signature, not from a neighbouring
                    // case.
                    case 4:
                        return (T) ViewModelComponent.injectAddressVerificationVM(component,
                                AddressVerificationVMFactory.newInstance(
                                ViewModelComponent.addressVerificationConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonComponent).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                                (CspRepository) AppComponentImpl.cspRepositoryProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (UserInformationUpdateConfigurator) AppComponentImpl.userInformationUpdateConfiguratorProvider(singletonComponent).get()));
                    // The only case that asks for DosageRepository.
                    // setupPlanAndPhasesConfigurator, passed second, is also used by cases 79 and
                    // 82.
                    case 5:
                        return (T) ViewModelComponent.injectAdjustInfusionVM(component,
                                AdjustInfusionVMFactory.newInstance(ViewModelComponent.adjustInfusionConfigurator(component),
                                ViewModelComponent.setupPlanAndPhasesConfigurator(component),
                                (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // The dispatcher comes last here, as in many cases. Cases 10, 64, 68, 71 and
                    // 83 put it first, and several others put it in the middle.
                    case 6:
                        return (T) ViewModelComponent.injectAepcVM(component,
                                AepcVMFactory.newInstance(ViewModelComponent.aepcConfigurator(component),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Passes only the app-level OnboardingConfigurator. Eight cases in all (7, 12,
                    // 18, 34, 36, 59, 91 and 93) read that accessor.
                    case 7:
                        return (T) ViewModelComponent.injectAgeAttestationVM(component,
                                AgeAttestationVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonComponent).get()));
                    // Receives two component configurators, appGatewayConfigurator and
                    // legalConfigurator. legalConfigurator is also passed in cases 43, 70, 75 and
                    // 87, so a change to that helper reaches all five view models.
                    case 8:
                        return (T) ViewModelComponent.injectAppGatewayVM(component,
                                AppGatewayVMFactory.newInstance(ViewModelComponent.appGatewayConfigurator(component),
                                ViewModelComponent.legalConfigurator(component),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // FeatureAvailabilityManager comes from an AppComponentImpl provider followed
                    // by a cast that is checked at runtime. If the accessor ever yielded another
                    // type, the ClassCastException would be thrown here, while the view model is
                    // being built.
                    case 9:
                        return (T) ViewModelComponent.injectAutoLoggingSettingsVM(component,
                                AutoLoggingSettingsVMFactory.newInstance(
                                ViewModelComponent.autoLoggingSettingsConfigurator(component),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Dispatcher first, then textFieldConfigurator and AddressFormatter. Cases 68,
                    // 71 and 83 pass exactly the same three values in the same order, so the four
                    // address view models differ only in the factory and inject method chosen.
                    case 10:
                        return (T) ViewModelComponent.injectBaseAddressVM(component,
                                BaseAddressVMFactory.newInstance(DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.textFieldConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonComponent).get()));
                    // Single argument, reviewEntryMedicationConfigurator(component). Cases 19 and
                    // 20 pass the same single argument and case 74 passes it second, so four view
                    // models rely on that helper.
                    case 11:
                        return (T) ViewModelComponent.injectBaseConfirmEntryVM(component,
                                BaseConfirmEntryVMFactory.newInstance(
                                ViewModelComponent.reviewEntryMedicationConfigurator(component)));
                    // Five arguments with the dispatcher last. AppSettingsRepository comes before
                    // CspRepository here, the reverse of case 4; the compiler catches a swap only
                    // because the two parameters have different types.
                    case 12:
                        return (T) ViewModelComponent.injectBirthdayVM(component,
                                BirthdayVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonComponent).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (CspRepository) AppComponentImpl.cspRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Only caiOfflineConfigurator(component) is passed; this factory call takes no
                    // app-level dependency.
                    case 13:
                        return (T) ViewModelComponent.injectCAIOfflineVM(component,
                                CAIOfflineVMFactory.newInstance(ViewModelComponent.caiOfflineConfigurator(component)));
                    // Passes caiSuccessConfigurator and updateDoseConfigurator, both from this
                    // component. This is the only case that calls updateDoseConfigurator.
                    case 14:
                        return (T) ViewModelComponent.injectCAISuccessVM(component,
                                CAISuccessVMFactory.newInstance(ViewModelComponent.caiSuccessConfigurator(component),
                                ViewModelComponent.updateDoseConfigurator(component)));
                    // Takes carouselSymptomsConfigurator and mySymptomConfigurator, then
                    // SymptomRepository, FeatureAvailabilityManager and the dispatcher.
                    // mySymptomConfigurator also feeds cases 48 and 96.
                    case 15:
                        return (T) ViewModelComponent.injectCarouselSymptomVM(component,
                                CarouselSymptomVMFactory.newInstance(ViewModelComponent.carouselSymptomsConfigurator(component),
                                ViewModelComponent.mySymptomConfigurator(component),
                                (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // The factory gets no arguments at all, so anything beyond its no-argument
                    // construction can only come from injectComingSoonVM. Cases 50, 58 and 89 have
                    // the same shape.
                    case 16:
                        return (T) ViewModelComponent.injectComingSoonVM(component, ComingSoonVMFactory.newInstance());
                    // CommunicationAlertsConfigurator is fetched from AppComponentImpl rather than
                    // from a helper on this component. The dispatcher is fourth of five arguments,
                    // before FeatureAvailabilityManager.
                    case 17:
                        return (T) ViewModelComponent.injectCommunicationAlertsVM(component,
                                CommunicationAlertsVMFactory.newInstance(
                                (CommunicationAlertsConfigurator) AppComponentImpl.communicationAlertsConfiguratorProvider(singletonComponent).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get()));
                    // Takes the same single argument as case 7, so the two bodies differ only in
                    // the factory and inject method they name.
                    case 18:
                        return (T) ViewModelComponent.injectConditionVM(component,
                                ConditionVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonComponent).get()));
                    // Shares its single argument with cases 11 and 20, so the duplicate-entry,
                    // confirm-entry and base confirm-entry view models all depend on the same
                    // configurator helper.
                    case 19:
                        return (T) ViewModelComponent.injectConfirmDuplicateEntryVM(component,
                                ConfirmDuplicateEntryVMFactory.newInstance(
                                ViewModelComponent.reviewEntryMedicationConfigurator(component)));
                    // ConfirmEntry sorts after ConfirmDuplicateEntry (19) because 'E' follows 'D'.
                    // ConditionVM (18) sorts before both because 'd' precedes 'f' at the fourth
                    // letter.
                    case 20:
                        return (T) ViewModelComponent.injectConfirmEntryVM(component,
                                ConfirmEntryVMFactory.newInstance(
                                ViewModelComponent.reviewEntryMedicationConfigurator(component)));
                    // Eight arguments: two component helpers (profileContactConfigurator, also in
                    // case 85, and phoneNumberConfigurator, also in case 61), five app-level
                    // providers, and the dispatcher last.
                    case 21:
                        return (T) ViewModelComponent.injectContactVM(component,
                                ContactVMFactory.newInstance(ViewModelComponent.profileContactConfigurator(component),
                                ViewModelComponent.phoneNumberConfigurator(component),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonComponent).get(),
                                (CspRepository) AppComponentImpl.cspRepositoryProvider(singletonComponent).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Nine arguments: two component helpers, six app-level providers and the
                    // dispatcher. textFieldConfigurator is second here but first in case 33, so
                    // its position depends on each factory.
                    case 22:
                        return (T) ViewModelComponent.injectCreateEmailPasswordVM(component,
                                CreateEmailPasswordVMFactory.newInstance(
                                ViewModelComponent.createEmailPasswordConfigurator(component),
                                ViewModelComponent.textFieldConfigurator(component),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonComponent).get(),
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get(),
                                (ConsentStore) AppComponentImpl.consentStoreProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // A new OngoingFlareNotificationHelper is constructed inline each time this
                    // case runs, so separate DashboardVM builds receive separate helpers.
                    // ConfigManager comes first and dashboardConfigurator, also used by case 66,
                    // second.
                    case 23:
                        return (T) ViewModelComponent.injectDashboardVM(component,
                                DashboardVMFactory.newInstance(
                                (ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get(),
                                ViewModelComponent.dashboardConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                new OngoingFlareNotificationHelper(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get()));
                    // Three arguments and no dispatcher. profileConfigurator is shared with cases
                    // 55, 60 and 69.
                    case 24:
                        return (T) ViewModelComponent.injectDeleteAccountVM(component,
                                DeleteAccountVMFactory.newInstance(ViewModelComponent.profileConfigurator(component),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get()));
                    // No dispatcher is passed. UserRepository precedes AppSettingsRepository,
                    // whereas case 26 passes these two the other way round.
                    case 25:
                        return (T) ViewModelComponent.injectEmailUpdateVM(component,
                                EmailUpdateVMFactory.newInstance(ViewModelComponent.emailUpdateConfigurator(component),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get()));
                    // Four arguments ending with the dispatcher. The configurator comes from this
                    // component and the two repositories from AppComponentImpl.
                    case 26:
                        return (T) ViewModelComponent.injectEmailVerificationVM(component,
                                EmailVerificationVMFactory.newInstance(
                                ViewModelComponent.emailVerificationConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // BuildVersionProvider is created with new on every run of this case rather
                    // than fetched from AppComponentImpl, so each EnablePermissionsVM build
                    // receives its own instance.
                    case 27:
                        return (T) ViewModelComponent.injectEnablePermissionsVM(component,
                                EnablePermissionsVMFactory.newInstance(
                                ViewModelComponent.enablePermissionsConfigurator(component), new BuildVersionProvider()));
                    // Six arguments: the app-level FaqConfigurator; the component's
                    // settingsMenuConfigurator, shared with cases 1 and 80; ImageAssetManager;
                    // FaqRepository; the dispatcher; and FeatureAvailabilityManager last.
                    case 28:
                        return (T) ViewModelComponent.injectFaqVM(component,
                                FaqVMFactory.newInstance(
                                (FaqConfigurator) AppComponentImpl.faqConfiguratorProvider(singletonComponent).get(),
                                ViewModelComponent.settingsMenuConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                (FaqRepository) AppComponentImpl.faqRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get()));
                    // firstTimeSetup(component) is the fifth and last argument. The same helper
                    // feeds cases 30, 64 and 79, and firstDoseSelectionConfigurator is also shared
                    // with case 79.
                    case 29:
                        return (T) ViewModelComponent.injectFirstDoseSelectionVM(component,
                                FirstDoseSelectionVMFactory.newInstance(
                                ViewModelComponent.firstDoseSelectionConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonComponent).get(),
                                ViewModelComponent.firstTimeSetup(component)));
                    // Two arguments. firstTimeSetup comes first here, unlike its last position in
                    // case 29, with AppSettingsRepository second.
                    case 30:
                        return (T) ViewModelComponent.injectFirstTimeConfirmationVM(component,
                                FirstTimeConfirmationVMFactory.newInstance(ViewModelComponent.firstTimeSetup(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get()));
                    // Uses firstTimeUserExperienceConfigurator, which no other case calls, and
                    // nothing else.
                    case 31:
                        return (T) ViewModelComponent.injectFirstTimeUserExperienceVM(component,
                                FirstTimeUserExperienceVMFactory.newInstance(
                                ViewModelComponent.firstTimeUserExperienceConfigurator(component)));
                    // flareConfigurator is also passed to LogbookVM in case 48. The remaining two
                    // arguments are ImageAssetManager and the dispatcher.
                    case 32:
                        return (T) ViewModelComponent.injectFlareVM(component,
                                FlareVMFactory.newInstance(ViewModelComponent.flareConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Two component helpers only, with textFieldConfigurator first. No repository
                    // or dispatcher reaches this factory.
                    case 33:
                        return (T) ViewModelComponent.injectForgotPasswordVM(component,
                                ForgotPasswordVMFactory.newInstance(ViewModelComponent.textFieldConfigurator(component),
                                ViewModelComponent.forgotPasswordConfigurator(component)));
                    // Same two arguments, in the same order, as case 93: OnboardingConfigurator
                    // from AppComponentImpl, then enrollmentConfigurator from this component,
                    // which case 76 also uses.
                    case 34:
                        return (T) ViewModelComponent.injectGovtEnrollmentVM(component,
                                GovtEnrollmentVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonComponent).get(),
                                ViewModelComponent.enrollmentConfigurator(component)));
                    // Only hipaaConfigurator(component). Case 36 passes the same helper third
                    // among nine arguments.
                    case 35:
                        return (T) ViewModelComponent.injectHipaaSigningVM(component,
                                HipaaSigningVMFactory.newInstance(ViewModelComponent.hipaaConfigurator(component)));
                    // Nine arguments: seven app-level dependencies, hipaaConfigurator third and
                    // the dispatcher last. HipaaRepository is requested in no other case.
                    case 36:
                        return (T) ViewModelComponent.injectHipaaVM(component,
                                HipaaVMFactory.newInstance(
                                (CspRepository) AppComponentImpl.cspRepositoryProvider(singletonComponent).get(),
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonComponent).get(),
                                ViewModelComponent.hipaaConfigurator(component),
                                (HipaaRepository) AppComponentImpl.hipaaRepositoryProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (SupportServicesRepository) AppComponentImpl.supportServicesRepositoryProvider(singletonComponent).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Eight arguments. HcpRepository is requested only here, and the dispatcher
                    // sits sixth, between HcpRepository and SessionRepository.
                    case 37:
                        return (T) ViewModelComponent.injectHomeVM(component,
                                HomeVMFactory.newInstance(ViewModelComponent.homeConfigurator(component),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                                (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (HcpRepository) AppComponentImpl.hcpRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonComponent).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get()));
                    // Single argument, injectionSetUpConfigurator(component), which no other case
                    // calls.
                    case 38:
                        return (T) ViewModelComponent.injectInjectionSetUpReminderVM(component,
                                InjectionSetUpReminderVMFactory.newInstance(
                                ViewModelComponent.injectionSetUpConfigurator(component)));
                    // Cases 39, 40 and 41 pass identical arguments, ImageAssetManager then
                    // injectionSupportConfigurator, so only the factory and inject method tell
                    // them apart.
                    case 39:
                        return (T) ViewModelComponent.injectInjectionSupportEnrolledVM(component,
                                InjectionSupportEnrolledVMFactory.newInstance(
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                ViewModelComponent.injectionSupportConfigurator(component)));
                    // InjectionSupportEnrolled (39) precedes InjectionSupportNotEnrolled (40)
                    // because 'E' sorts before 'N'. Both precede InjectionSupportVM (41) because
                    // 'V' follows 'N'.
                    case 40:
                        return (T) ViewModelComponent.injectInjectionSupportNotEnrolledVM(component,
                                InjectionSupportNotEnrolledVMFactory.newInstance(
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                ViewModelComponent.injectionSupportConfigurator(component)));
                    // injectionSupportConfigurator is also the fourth argument of PhoneNumberVM in
                    // case 61.
                    case 41:
                        return (T) ViewModelComponent.injectInjectionSupportVM(component,
                                InjectionSupportVMFactory.newInstance(
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                ViewModelComponent.injectionSupportConfigurator(component)));
                    // InstructionsOfUseVMFactory receives only the component's
                    // instructionsOfUseConfigurator.
                    case 42:
                        return (T) ViewModelComponent.injectInstructionsOfUseVM(component,
                                InstructionsOfUseVMFactory.newInstance(
                                ViewModelComponent.instructionsOfUseConfigurator(component)));
                    // Five arguments. Case 75 passes DocumentRepository and ContentRepository in
                    // this same order after legalConfigurator, but without ConsentStore and the
                    // dispatcher.
                    case 43:
                        return (T) ViewModelComponent.injectLegalVM(component,
                                LegalVMFactory.newInstance(ViewModelComponent.legalConfigurator(component),
                                (DocumentRepository) AppComponentImpl.documentRepositoryProvider(singletonComponent).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get(),
                                (ConsentStore) AppComponentImpl.consentStoreProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Shares logDoseConfigurator(component) with cases 45 and 46. Cases 44 and 46
                    // pass it as their only argument, so their bodies differ only in the factory
                    // and inject method named.
                    case 44:
                        return (T) ViewModelComponent.injectLogDoseManualVM(component,
                                LogDoseManualVMFactory.newInstance(ViewModelComponent.logDoseConfigurator(component)));
                    // logInfusionConfigurator first and logDoseConfigurator second; only this case
                    // calls logInfusionConfigurator.
                    case 45:
                        return (T) ViewModelComponent.injectLogInfusionVM(component,
                                LogInfusionVMFactory.newInstance(ViewModelComponent.logInfusionConfigurator(component),
                                ViewModelComponent.logDoseConfigurator(component)));
                    // LogInjection sorts before LogbookReport (47) because the ordering compares
                    // character codes, and uppercase 'I' precedes lowercase 'b'.
                    case 46:
                        return (T) ViewModelComponent.injectLogInjectionVM(component,
                                LogInjectionVMFactory.newInstance(ViewModelComponent.logDoseConfigurator(component)));
                    // Five arguments with LogbookReportFileStore last. SplashVM in case 88 reads
                    // the same accessor.
                    case 47:
                        return (T) ViewModelComponent.injectLogbookReportVM(component,
                                LogbookReportVMFactory.newInstance(ViewModelComponent.logbookReportConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                (LogbookReportRepository) AppComponentImpl.logbookReportRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (LogbookReportFileStore) AppComponentImpl.logbookReportFileStoreProvider(singletonComponent).get()));
                    // The widest factory call in the switch, with twelve arguments: five component
                    // configurators, three app-level providers and the dispatcher, then three
                    // component helpers (progressHelper, logbookCommonUtils and
                    // logbookGraphHelper) that no other case calls.
                    case 48:
                        // LogbookReportVM (47) sorts before LogbookVM (48) because 'R' precedes
                        // 'V' after the shared prefix.
                        return (T) ViewModelComponent.injectLogbookVM(component,
                                LogbookVMFactory.newInstance(ViewModelComponent.logbookConfigurator(component),
                                ViewModelComponent.mySymptomConfigurator(component),
                                ViewModelComponent.symptomBaselineConfigurator(component),
                                ViewModelComponent.accidentConfigurator(component),
                                ViewModelComponent.flareConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                ViewModelComponent.progressHelper(component),
                                ViewModelComponent.logbookCommonUtils(component),
                                ViewModelComponent.logbookGraphHelper(component)));
                    // Two arguments, the component's loggingDisabledConfigurator and the app-level
                    // AppSettingsRepository; no dispatcher.
                    case 49:
                        return (T) ViewModelComponent.injectLoggingDisabledVM(component,
                                LoggingDisabledVMFactory.newInstance(ViewModelComponent.loggingDisabledConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get()));
                    // MarketingConsentSupportVMFactory.newInstance takes no arguments, like the
                    // factories in cases 16, 58 and 89.
                    case 50:
                        return (T) ViewModelComponent.injectMarketingConsentSupportVM(component,
                                MarketingConsentSupportVMFactory.newInstance());
                    // Three arguments. medicationAvailableConfigurator is also passed to
                    // SetUpPlanVM in case 79.
                    case 51:
                        return (T) ViewModelComponent.injectMedicationAvailableVM(component,
                                MedicationAvailableVMFactory.newInstance(
                                ViewModelComponent.medicationAvailableConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonComponent).get()));
                    // Two arguments. MedicationReminderUpdate sorts before MedicationReminderVM
                    // (53) because 'U' precedes 'V'.
                    case 52:
                        return (T) ViewModelComponent.injectMedicationReminderUpdateVM(component,
                                MedicationReminderUpdateVMFactory.newInstance(
                                ViewModelComponent.medicationReminderUpdateConfigurator(component),
                                DispatcherModule.provideIoDispatcher()));
                    // Four arguments ending with the dispatcher; ImageAssetManager precedes
                    // AppSettingsRepository.
                    case 53:
                        return (T) ViewModelComponent.injectMedicationReminderVM(component,
                                MedicationReminderVMFactory.newInstance(
                                ViewModelComponent.medicationReminderConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Both arguments come from AppComponentImpl and none from this component:
                    // ContentRepository, then ConfigManager.
                    case 54:
                        return (T) ViewModelComponent.injectMoreInformationVM(component,
                                MoreInformationVMFactory.newInstance(
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get(),
                                (ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get()));
                    // Only profileConfigurator(component), one of four cases (24, 55, 60 and 69)
                    // that read it.
                    case 55:
                        return (T) ViewModelComponent.injectMyProfileVM(component,
                                MyProfileVMFactory.newInstance(ViewModelComponent.profileConfigurator(component)));
                    // A single app-level argument, AppSettingsRepository, with a runtime-checked
                    // cast after the provider get().
                    case 56:
                        return (T) ViewModelComponent.injectNotificationOptInVM(component,
                                NotificationOptInVMFactory.newInstance(
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get()));
                    // NotificationsConfigurator is taken from AppComponentImpl.
                    // AppSettingsRepository, ImageAssetManager and the dispatcher follow it.
                    case 57:
                        return (T) ViewModelComponent.injectNotificationsVM(component,
                                NotificationsVMFactory.newInstance(
                                (NotificationsConfigurator) AppComponentImpl.notificationsConfiguratorProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // OffLabelDoseLockoutInfoVMFactory is called with no arguments.
                    case 58:
                        return (T) ViewModelComponent.injectOffLabelDoseLockoutInfoVM(component,
                                OffLabelDoseLockoutInfoVMFactory.newInstance());
                    // Seven arguments: four app-level providers first, then
                    // supportProgramConfigurator (shared with case 94) and
                    // webEnrollmentConfigurator (used by no other case), then the dispatcher.
                    case 59:
                        return (T) ViewModelComponent.injectOnboardingActivityVM(component,
                                OnboardingActivityVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get(),
                                ViewModelComponent.supportProgramConfigurator(component),
                                ViewModelComponent.webEnrollmentConfigurator(component),
                                DispatcherModule.provideIoDispatcher()));
                    // profileConfigurator, UserRepository and the dispatcher, in that order.
                    case 60:
                        return (T) ViewModelComponent.injectPersonalVM(component,
                                PersonalVMFactory.newInstance(ViewModelComponent.profileConfigurator(component),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Seven arguments drawing on three component helpers: phoneNumberConfigurator,
                    // injectionSupportConfigurator and webEnrollmentHelper, which cases 76 and 84
                    // also use.
                    case 61:
                        return (T) ViewModelComponent.injectPhoneNumberVM(component,
                                PhoneNumberVMFactory.newInstance(ViewModelComponent.phoneNumberConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonComponent).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                                ViewModelComponent.injectionSupportConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                ViewModelComponent.webEnrollmentHelper(component),
                                DispatcherModule.provideIoDispatcher()));
                    // ConfigManager alone. It is also read by cases 23, 54 and 90.
                    case 62:
                        return (T) ViewModelComponent.injectPhotoTipsVM(component,
                                PhotoTipsVMFactory.newInstance(
                                (ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get()));
                    // Six arguments with the dispatcher second. DocumentTreatmentMapManager, last
                    // here, is also passed in cases 66 and 94.
                    case 63:
                        return (T) ViewModelComponent.injectPlanDetailsVM(component,
                                PlanDetailsVMFactory.newInstance(ViewModelComponent.planDetailsConfigurator(component),
                                DispatcherModule.provideIoDispatcher(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonComponent).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get(),
                                (DocumentTreatmentMapManager) AppComponentImpl.documentTreatmentMapManagerProvider(singletonComponent).get()));
                    // The dispatcher comes first and firstTimeSetup second, the reverse of how
                    // case 30 places firstTimeSetup first.
                    case 64:
                        return (T) ViewModelComponent.injectPlanSetUpFailureVM(component,
                                PlanSetUpFailureVMFactory.newInstance(DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.firstTimeSetup(component)));
                    // Three arguments: planSetUpSuccessConfigurator, FeatureAvailabilityManager
                    // and the dispatcher.
                    case 65:
                        return (T) ViewModelComponent.injectPlanSetUpSuccessVM(component,
                                PlanSetUpSuccessVMFactory.newInstance(
                                ViewModelComponent.planSetUpSuccessConfigurator(component),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Seven arguments mixing two component configurators, planConfigurator first
                    // and dashboardConfigurator fifth, with app-level repositories and the
                    // dispatcher fourth.
                    case 66:
                        // PlanVM sorts after PlanSetUpSuccess (65) because 'V' follows 'S' after
                        // the shared prefix Plan.
                        return (T) ViewModelComponent.injectPlanVM(component,
                                PlanVMFactory.newInstance(ViewModelComponent.planConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.dashboardConfigurator(component),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get(),
                                (DocumentTreatmentMapManager) AppComponentImpl.documentTreatmentMapManagerProvider(singletonComponent).get()));
                    // Receives playerConfigurator(component) and ImageAssetManager.
                    case 67:
                        return (T) ViewModelComponent.injectPlayerVM(component,
                                PlayerVMFactory.newInstance(ViewModelComponent.playerConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get()));
                    // Same argument list as cases 10, 71 and 83; only ProfileAddressVMFactory and
                    // injectProfileAddressVM set this case apart.
                    case 68:
                        return (T) ViewModelComponent.injectProfileAddressVM(component,
                                ProfileAddressVMFactory.newInstance(DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.textFieldConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonComponent).get()));
                    // Three arguments, profileConfigurator, ImageAssetManager and UserRepository,
                    // with no dispatcher.
                    case 69:
                        return (T) ViewModelComponent.injectProfileVM(component,
                                ProfileVMFactory.newInstance(ViewModelComponent.profileConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get()));
                    // Only legalConfigurator(component), the single argument of
                    // ReConsentVMFactory.
                    case 70:
                        return (T) ViewModelComponent.injectReConsentVM(component,
                                ReConsentVMFactory.newInstance(ViewModelComponent.legalConfigurator(component)));
                    // Same three values as case 10, so changing textFieldConfigurator or
                    // AddressFormatter affects all four address view models at once.
                    case 71:
                        return (T) ViewModelComponent.injectRegistrationAddressVM(component,
                                RegistrationAddressVMFactory.newInstance(DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.textFieldConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonComponent).get()));
                    // researchConsentConfigurator, then DocumentRepository, which cases 43 and 75
                    // also read.
                    case 72:
                        return (T) ViewModelComponent.injectResearchConsentVM(component,
                                ResearchConsentVMFactory.newInstance(ViewModelComponent.researchConsentConfigurator(component),
                                (DocumentRepository) AppComponentImpl.documentRepositoryProvider(singletonComponent).get()));
                    // Two arguments: resetEmailSuccessConfigurator and the dispatcher.
                    case 73:
                        return (T) ViewModelComponent.injectResetEmailSuccessVM(component,
                                ResetEmailSuccessVMFactory.newInstance(
                                ViewModelComponent.resetEmailSuccessConfigurator(component),
                                DispatcherModule.provideIoDispatcher()));
                    // Four arguments. logbookConfigurator, also first in case 48, comes before
                    // reviewEntryMedicationConfigurator.
                    case 74:
                        return (T) ViewModelComponent.injectReviewEntryMedicationVM(component,
                                ReviewEntryMedicationVMFactory.newInstance(ViewModelComponent.logbookConfigurator(component),
                                ViewModelComponent.reviewEntryMedicationConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // Three arguments and no dispatcher. SafetyAndPurpose sorts before
                    // SavingsProgram (76) because 'f' precedes 'v'.
                    case 75:
                        return (T) ViewModelComponent.injectSafetyAndPurposeVM(component,
                                SafetyAndPurposeVMFactory.newInstance(ViewModelComponent.legalConfigurator(component),
                                (DocumentRepository) AppComponentImpl.documentRepositoryProvider(singletonComponent).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get()));
                    // Seven arguments beginning with AuthStore. enrollmentConfigurator and
                    // webEnrollmentHelper come from this component and the rest from
                    // AppComponentImpl, ending with the dispatcher.
                    case 76:
                        return (T) ViewModelComponent.injectSavingsProgramVM(component,
                                SavingsProgramVMFactory.newInstance(
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (SupportServicesRepository) AppComponentImpl.supportServicesRepositoryProvider(singletonComponent).get(),
                                ViewModelComponent.enrollmentConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                ViewModelComponent.webEnrollmentHelper(component),
                                DispatcherModule.provideIoDispatcher()));
                    // scheduleImportanceConfigurator and SessionRepository, with no dispatcher.
                    case 77:
                        return (T) ViewModelComponent.injectScheduleImportanceVM(component,
                                ScheduleImportanceVMFactory.newInstance(
                                ViewModelComponent.scheduleImportanceConfigurator(component),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonComponent).get()));
                    // securityConfigurator and the dispatcher.
                    case 78:
                        return (T) ViewModelComponent.injectSecurityVM(component,
                                SecurityVMFactory.newInstance(ViewModelComponent.securityConfigurator(component),
                                DispatcherModule.provideIoDispatcher()));
                    // Eleven arguments, the most after case 48: five component helpers, five
                    // app-level providers and the dispatcher in fifth place. ProgramInfoRepository
                    // is requested in no other case.
                    case 79:
                        return (T) ViewModelComponent.injectSetUpPlanVM(component,
                                SetUpPlanVMFactory.newInstance(
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                ViewModelComponent.firstTimeSetup(component),
                                ViewModelComponent.medicationAvailableConfigurator(component),
                                DispatcherModule.provideIoDispatcher(),
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonComponent).get(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonComponent).get(),
                                ViewModelComponent.planSetUpConfigurator(component),
                                ViewModelComponent.firstDoseSelectionConfigurator(component),
                                ViewModelComponent.setupPlanAndPhasesConfigurator(component),
                                (ProgramInfoRepository) AppComponentImpl.programInfoRepositoryProvider(singletonComponent).get()));
                    // SetUpPlan (79) sorts before SettingsMenuItem (80) because uppercase 'U'
                    // precedes lowercase 't'. SettingsMenuItem sorts before
                    // SetupMedicationReminder (81) because 't' precedes 'u'.
                    case 80:
                        return (T) ViewModelComponent.injectSettingsMenuItemVM(component,
                                SettingsMenuItemVMFactory.newInstance(ViewModelComponent.settingsMenuConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get()));
                    // medicationReminderSetupConfigurator is used only here; AppSettingsRepository
                    // and the dispatcher follow it.
                    case 81:
                        return (T) ViewModelComponent.injectSetupMedicationReminderVM(component,
                                SetupMedicationReminderVMFactory.newInstance(
                                ViewModelComponent.medicationReminderSetupConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // setupPlanAndPhasesConfigurator comes before planSetUpConfigurator here, the
                    // reverse of their relative order in case 79, then AppSettingsRepository and
                    // the dispatcher.
                    case 82:
                        return (T) ViewModelComponent.injectSetupPlanAndPhasesVM(component,
                                SetupPlanAndPhasesVMFactory.newInstance(
                                ViewModelComponent.setupPlanAndPhasesConfigurator(component),
                                ViewModelComponent.planSetUpConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // The fourth view model built from the dispatcher, textFieldConfigurator and
                    // AddressFormatter in that order.
                    case 83:
                        return (T) ViewModelComponent.injectSharpsAddressVM(component,
                                SharpsAddressVMFactory.newInstance(DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.textFieldConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonComponent).get()));
                    // SharpsDisposalConfigurator comes from AppComponentImpl in cases 84, 85 and
                    // 86. Here it is paired with webEnrollmentHelper.
                    case 84:
                        return (T) ViewModelComponent.injectSharpsDisposalRequestVM(component,
                                SharpsDisposalRequestVMFactory.newInstance(
                                (SharpsDisposalConfigurator) AppComponentImpl.sharpsDisposalConfiguratorProvider(singletonComponent).get(),
                                ViewModelComponent.webEnrollmentHelper(component)));
                    // Five arguments with the dispatcher second. profileContactConfigurator is
                    // shared with case 21.
                    case 85:
                        return (T) ViewModelComponent.injectSharpsDisposalSummaryVM(component,
                                SharpsDisposalSummaryVMFactory.newInstance(
                                ViewModelComponent.profileContactConfigurator(component),
                                DispatcherModule.provideIoDispatcher(),
                                (SharpsDisposalConfigurator) AppComponentImpl.sharpsDisposalConfiguratorProvider(singletonComponent).get(),
                                (CspRepository) AppComponentImpl.cspRepositoryProvider(singletonComponent).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get()));
                    // Two arguments, both app-level: SharpsDisposalConfigurator and
                    // ImageAssetManager.
                    case 86:
                        return (T) ViewModelComponent.injectSharpsDisposalVM(component,
                                SharpsDisposalVMFactory.newInstance(
                                (SharpsDisposalConfigurator) AppComponentImpl.sharpsDisposalConfiguratorProvider(singletonComponent).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get()));
                    // Three component helpers (signInConfigurator, legalConfigurator and
                    // textFieldConfigurator) come first, then the dispatcher and two app-level
                    // repositories.
                    case 87:
                        return (T) ViewModelComponent.injectSignInVM(component,
                                SignInVMFactory.newInstance(ViewModelComponent.signInConfigurator(component),
                                ViewModelComponent.legalConfigurator(component),
                                ViewModelComponent.textFieldConfigurator(component),
                                DispatcherModule.provideIoDispatcher(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get()));
                    // splashConfigurator, LogbookReportFileStore (shared with case 47) and the
                    // dispatcher.
                    case 88:
                        return (T) ViewModelComponent.injectSplashVM(component,
                                SplashVMFactory.newInstance(ViewModelComponent.splashConfigurator(component),
                                (LogbookReportFileStore) AppComponentImpl.logbookReportFileStoreProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // A factory with no arguments. StayingOnSchedule sorts before StudyInfo (90)
                    // because 'a' precedes 'u'.
                    case 89:
                        return (T) ViewModelComponent.injectStayingOnScheduleVM(component,
                                StayingOnScheduleVMFactory.newInstance());
                    // Six arguments. userEventsRepository is obtained from a helper on this
                    // component, unlike StudyCodeRepository and ConfigManager, which come from
                    // AppComponentImpl.
                    case 90:
                        return (T) ViewModelComponent.injectStudyInfoVM(component,
                                StudyInfoVMFactory.newInstance(ViewModelComponent.studyInfoConfigurator(component),
                                (StudyCodeRepository) AppComponentImpl.studyCodeRepositoryProvider(singletonComponent).get(),
                                ViewModelComponent.userEventsRepository(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                (ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // OnboardingConfigurator, then AppSettingsRepository, both from
                    // AppComponentImpl.
                    case 91:
                        return (T) ViewModelComponent.injectSuccessVM(component,
                                SuccessVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get()));
                    // Only summaryBannerConfigurator(component).
                    case 92:
                        return (T) ViewModelComponent.injectSummaryBannerVM(component,
                                SummaryBannerVMFactory.newInstance(ViewModelComponent.summaryBannerConfigurator(component)));
                    // Same two-argument shape and order as case 34.
                    case 93:
                        return (T) ViewModelComponent.injectSupportServicesVM(component,
                                SupportServicesVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonComponent).get(),
                                ViewModelComponent.enrollmentConfigurator(component)));
                    // Ten arguments: two component helpers (supportConfigurator and
                    // supportProgramConfigurator), seven app-level providers, and the dispatcher
                    // eighth.
                    case 94:
                        return (T) ViewModelComponent.injectSupportVM(component,
                                SupportVMFactory.newInstance(
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (SupportServicesRepository) AppComponentImpl.supportServicesRepositoryProvider(singletonComponent).get(),
                                ViewModelComponent.supportConfigurator(component),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonComponent).get(),
                                ViewModelComponent.supportProgramConfigurator(component),
                                DispatcherModule.provideIoDispatcher(),
                                (DocumentTreatmentMapManager) AppComponentImpl.documentTreatmentMapManagerProvider(singletonComponent).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get()));
                    // symptomBaselineConfigurator, shared with case 48, then ImageAssetManager.
                    case 95:
                        return (T) ViewModelComponent.injectSymptomBaselineVM(component,
                                SymptomBaselineVMFactory.newInstance(ViewModelComponent.symptomBaselineConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get()));
                    // Six arguments. photoStorage is called directly, as in case 3, and placed
                    // third, between SymptomRepository and ImageAssetManager.
                    case 96:
                        return (T) ViewModelComponent.injectSymptomVerticalStackVM(component,
                                SymptomVerticalStackVMFactory.newInstance(ViewModelComponent.mySymptomConfigurator(component),
                                (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get(),
                                AppComponentImpl.photoStorage(singletonComponent),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // SymptomVerticalStack (96) precedes SymptomsLoggingReminder (97) because
                    // uppercase 'V' has a lower code than lowercase 's'.
                    case 97:
                        // SymptomsLoggingReminderConfigurator is fetched from AppComponentImpl;
                        // AppSettingsRepository, ImageAssetManager and the dispatcher follow it.
                        return (T) ViewModelComponent.injectSymptomsLoggingReminderVM(component,
                                SymptomsLoggingReminderVMFactory.newInstance(
                                (SymptomsLoggingReminderConfigurator) AppComponentImpl.symptomsLoggingReminderConfiguratorProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get(),
                                DispatcherModule.provideIoDispatcher()));
                    // TimezoneConfigurator comes from AppComponentImpl, then
                    // AppSettingsRepository; no dispatcher is passed.
                    case 98:
                        return (T) ViewModelComponent.injectTimezoneVM(component,
                                TimezoneVMFactory.newInstance(
                                (TimezoneConfigurator) AppComponentImpl.timezoneConfiguratorProvider(singletonComponent).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get()));
                    // The last id this method handles. topicalLoggingReminderConfigurator comes
                    // from this component, unlike the app-level TimezoneConfigurator in case 98.
                    case 99:
                        return (T) ViewModelComponent.injectTopicalLoggingReminderVM(component,
                                TopicalLoggingReminderVMFactory.newInstance(
                                ViewModelComponent.topicalLoggingReminderConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get()));
                    // Reached for any id outside 0 to 99. For example, a provider built with id
                    // 100 throws AssertionError(100) from get(), and a negative id does the same.
                    default:
                        throw new AssertionError(providerId);
                }
            }
        }
    }
}
