/*
 * Builds the screen view models of the app for a dependency-injection component that sits on top
 * of an app-wide singleton component and an activity component. ViewModelComponent keeps one
 * provider field per view model type, and initializeFirst fills each field with a
 * SwitchingProvider that carries the singleton component, the activity component, the component
 * itself and a numeric id. injectMarketingConsentSupportVm takes a MarketingConsentSupportVM that
 * already exists and hands it the base dependencies shared by view models, each fetched from the
 * singleton component and applied through BaseViewModelInjector setters. initializeFirst has to
 * run before any provider field is read, because each field stays null until it is assigned there.
 */
package injection;

import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.ui.dashboard.DashboardVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logbookreport.LogbookReportVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.notifications.NotificationsVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.marketingconsent.MarketingConsentSupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM;
import com.priveren.vc.nonsamd.ui.faq.FaqVM;
import com.priveren.vc.nonsamd.ui.firsttimeuser.FirstTimeUserExperienceVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM;
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM;
import com.priveren.vc.samd.ui.timezone.TimezoneVM;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM;
import com.priveren.vc.ui.dashboard.home.HomeVM;
import com.priveren.vc.ui.dashboard.progress.LogbookVM;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM;

import app.di.IoDispatcherProvider;

/**
 * Outer holder for the generated view model component. It has no state or behaviour of its own and
 * only scopes the private nested class.
 */
public final class ViewModelActivity {

  /**
   * Component that owns the view model providers. It reads singletonComponent, activityComponent
   * and self, which are not declared in this class body, so they come through BaseComponent or
   * enclosing scope. Those three references are passed unchanged to every provider it builds, and
   * the fields below are filled only by initializeFirst.
   */
  private static final class ViewModelComponent extends BaseComponent {
    /**
     * Each field is typed by the view model it hands out. The fields are declared in a different
     * order from the one in which initializeFirst numbers them. Only the id passed at construction
     * ties a field to a view model, so the declaration order here can change without effect.
     */
    private vg.a_2<DashboardVM> dashboardVMProvider;
    private vg.a_2<SafetyAndPurposeVM> safetyAndPurposeVMProvider;
    private vg.a_2<DeleteAccountVM> deleteAccountVMProvider;
    private vg.a_2<SavingsProgramVM> savingsProgramVMProvider;
    private vg.a_2<EmailUpdateVM> emailUpdateVMProvider;
    private vg.a_2<ScheduleImportanceVM> scheduleImportanceVMProvider;
    private vg.a_2<EmailVerificationVM> emailVerificationVMProvider;
    private vg.a_2<SecurityVM> securityVMProvider;
    private vg.a_2<EnablePermissionsVM> enablePermissionsVMProvider;
    private vg.a_2<SetUpPlanVM> setUpPlanVMProvider;
    private vg.a_2<FaqVM> faqVMProvider;
    private vg.a_2<SettingsMenuItemVM> settingsMenuItemVMProvider;
    private vg.a_2<FirstDoseSelectionVM> firstDoseSelectionVMProvider;
    private vg.a_2<SetupMedicationReminderVM> setupMedicationReminderVMProvider;
    private vg.a_2<FirstTimeConfirmationVM> firstTimeConfirmationVMProvider;
    private vg.a_2<SetupPlanAndPhasesVM> setupPlanAndPhasesVMProvider;
    private vg.a_2<FirstTimeUserExperienceVM> firstTimeUserExperienceVMProvider;
    private vg.a_2<SharpsAddressVM> sharpsAddressVMProvider;
    private vg.a_2<FlareVM> flareVMProvider;
    private vg.a_2<SharpsDisposalRequestVM> sharpsDisposalRequestVMProvider;
    private vg.a_2<ForgotPasswordVM> forgotPasswordVMProvider;
    private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;
    private vg.a_2<GovtEnrollmentVM> govtEnrollmentVMProvider;
    private vg.a_2<SharpsDisposalVM> sharpsDisposalVMProvider;
    private vg.a_2<HipaaSigningVM> hipaaSigningVMProvider;
    private vg.a_2<SignInVM> signInVMProvider;
    private vg.a_2<HipaaVM> hipaaVMProvider;
    private vg.a_2<SplashVM> splashVMProvider;
    private vg.a_2<HomeVM> homeVMProvider;
    private vg.a_2<StayingOnScheduleVM> stayingOnScheduleVMProvider;
    private vg.a_2<InjectionSetUpReminderVM> injectionSetUpReminderVMProvider;
    private vg.a_2<StudyInfoVM> studyInfoVMProvider;
    private vg.a_2<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;
    private vg.a_2<SuccessVM> successVMProvider;
    private vg.a_2<InjectionSupportNotEnrolledVM> injectionSupportNotEnrolledVMProvider;
    private vg.a_2<SummaryBannerVM> summaryBannerVMProvider;
    private vg.a_2<InjectionSupportVM> injectionSupportVMProvider;
    private vg.a_2<SupportServicesVM> supportServicesVMProvider;
    private vg.a_2<InstructionsOfUseVM> instructionsOfUseVMProvider;
    private vg.a_2<SupportVM> supportVMProvider;
    private vg.a_2<LegalVM> legalVMProvider;
    private vg.a_2<SymptomBaselineVM> symptomBaselineVMProvider;
    private vg.a_2<LogDoseManualVM> logDoseManualVMProvider;
    private vg.a_2<SymptomVerticalStackVM> symptomVerticalStackVMProvider;
    private vg.a_2<LogInfusionVM> logInfusionVMProvider;
    private vg.a_2<SymptomsLoggingReminderVM> symptomsLoggingReminderVMProvider;
    private vg.a_2<LogInjectionVM> logInjectionVMProvider;
    private vg.a_2<TimezoneVM> timezoneVMProvider;
    private vg.a_2<LogbookReportVM> logbookReportVMProvider;
    private vg.a_2<TopicalLoggingReminderVM> topicalLoggingReminderVMProvider;
    private vg.a_2<LogbookVM> logbookVMProvider;
    private vg.a_2<LoggingDisabledVM> loggingDisabledVMProvider;
    /**
     * Gets id 50 in initializeFirst. MarketingConsentSupportVM is also the type that
     * injectMarketingConsentSupportVm fills with base dependencies.
     */
    private vg.a_2<MarketingConsentSupportVM> marketingConsentSupportVMProvider;
    private vg.a_2<MedicationAvailableVM> medicationAvailableVMProvider;
    /**
     * Gets id 0, the lowest. AboutLorriDexVM comes before AboutVM when the names are sorted,
     * because 'L' sorts before 'V'.
     */
    private vg.a_2<AboutLorriDexVM> aboutLorriDexVMProvider;
    private vg.a_2<MedicationReminderUpdateVM> medicationReminderUpdateVMProvider;
    private vg.a_2<AboutVM> aboutVMProvider;
    private vg.a_2<MedicationReminderVM> medicationReminderVMProvider;
    private vg.a_2<AccidentVM> accidentVMProvider;
    private vg.a_2<MoreInformationVM> moreInformationVMProvider;
    private vg.a_2<AddPhotosVM> addPhotosVMProvider;
    private vg.a_2<MyProfileVM> myProfileVMProvider;
    private vg.a_2<AddressVerificationVM> addressVerificationVMProvider;
    private vg.a_2<NotificationOptInVM> notificationOptInVMProvider;
    private vg.a_2<AdjustInfusionVM> adjustInfusionVMProvider;
    private vg.a_2<NotificationsVM> notificationsVMProvider;
    private vg.a_2<AepcVM> aepcVMProvider;
    private vg.a_2<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoVMProvider;
    private vg.a_2<AgeAttestationVM> ageAttestationVMProvider;
    private vg.a_2<OnboardingActivityVM> onboardingActivityVMProvider;
    private vg.a_2<AppGatewayVM> appGatewayVMProvider;
    private vg.a_2<PersonalVM> personalVMProvider;
    private vg.a_2<AutoLoggingSettingsVM> autoLoggingSettingsVMProvider;
    private vg.a_2<PhoneNumberVM> phoneNumberVMProvider;
    /**
     * Gets id 10. BaseAddressVM and SharpsAddressVM each have their own provider field and their
     * own id (10 and 83), so they are built separately even though both sit in the address
     * package.
     */
    private vg.a_2<BaseAddressVM> baseAddressVMProvider;
    private vg.a_2<PhotoTipsVM> photoTipsVMProvider;
    private vg.a_2<BaseConfirmEntryVM> baseConfirmEntryVMProvider;
    private vg.a_2<PlanDetailsVM> planDetailsVMProvider;
    private vg.a_2<BirthdayVM> birthdayVMProvider;
    private vg.a_2<PlanSetUpFailureVM> planSetUpFailureVMProvider;
    /**
     * Gets id 13, ahead of CAISuccessVM (14) and CarouselSymptomVM (15). Ids follow character-code
     * order of the names, and uppercase 'A' sorts before lowercase 'a'.
     */
    private vg.a_2<CAIOfflineVM> caiOfflineVMProvider;
    private vg.a_2<PlanSetUpSuccessVM> planSetUpSuccessVMProvider;
    private vg.a_2<CAISuccessVM> caiSuccessVMProvider;
    private vg.a_2<PlanVM> planVMProvider;
    private vg.a_2<CarouselSymptomVM> carouselSymptomVMProvider;
    private vg.a_2<PlayerVM> playerVMProvider;
    /**
     * Last declared field, yet its id is 16. Declaration order and id order are not linked.
     */
    private vg.a_2<ComingSoonVM> comingSoonVMProvider;

    // Creates one switching provider per view model; the last argument is the provider id.
    private void initializeFirst(androidx.lifecycle.a0_2 savedStateHandleParam, xf.c_2 viewModelLifecycleParam) {
      // Ids run from 0 through 99 in steps of one, with each id used exactly once, so 100
      // providers are created. For the named fields the ids follow the sorted order of the view
      // model class names. When adding a view model, give it an id no other provider uses, because
      // the id is the only argument that tells the providers apart.
      aboutLorriDexVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 0);
      aboutVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 1);
      accidentVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 2);
      addPhotosVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 3);
      addressVerificationVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 4);
      adjustInfusionVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 5);
      aepcVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 6);
      ageAttestationVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 7);
      appGatewayVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 8);
      autoLoggingSettingsVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 9);
      baseAddressVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 10);
      baseConfirmEntryVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 11);
      birthdayVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 12);
      caiOfflineVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 13);
      caiSuccessVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 14);
      carouselSymptomVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 15);
      comingSoonVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 16);
      // These three assignments (ids 17 to 19) write to provider fields that are not among the
      // declarations in this class body. They rely on those names being reachable from this scope.
      communicationAlertsVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 17);
      conditionVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 18);
      confirmDuplicateEntryVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 19);
      // Ids 20 to 22 go to fields with numbered names rather than view model names. They keep the
      // sequence unbroken between confirmDuplicateEntryVMProvider (19) and dashboardVMProvider
      // (23).
      viewModelProvider20 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 20);
      viewModelProvider21 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 21);
      viewModelProvider22 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 22);
      // Gets id 23. Only the id changes from line to line; the three component references are the
      // same objects every time.
      dashboardVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 23);
      deleteAccountVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 24);
      emailUpdateVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 25);
      emailVerificationVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 26);
      enablePermissionsVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 27);
      faqVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 28);
      firstDoseSelectionVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 29);
      firstTimeConfirmationVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 30);
      firstTimeUserExperienceVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 31);
      flareVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 32);
      forgotPasswordVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 33);
      govtEnrollmentVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 34);
      hipaaSigningVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 35);
      hipaaVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 36);
      homeVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 37);
      injectionSetUpReminderVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 38);
      injectionSupportEnrolledVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 39);
      injectionSupportNotEnrolledVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 40);
      injectionSupportVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 41);
      instructionsOfUseVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 42);
      legalVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 43);
      logDoseManualVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 44);
      logInfusionVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 45);
      logInjectionVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 46);
      logbookReportVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 47);
      logbookVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 48);
      loggingDisabledVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 49);
      marketingConsentSupportVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 50);
      medicationAvailableVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 51);
      medicationReminderUpdateVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 52);
      medicationReminderVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 53);
      moreInformationVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 54);
      myProfileVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 55);
      // NotificationOptInVM lives in a different package from most of the others, but it still
      // takes its id (56) from name order alone.
      notificationOptInVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 56);
      notificationsVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 57);
      offLabelDoseLockoutInfoVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 58);
      onboardingActivityVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 59);
      personalVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 60);
      phoneNumberVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 61);
      photoTipsVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 62);
      planDetailsVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 63);
      planSetUpFailureVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 64);
      planSetUpSuccessVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 65);
      planVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 66);
      playerVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 67);
      // Ids 68 to 74 again go to numbered fields. They fill the gap between playerVMProvider (67)
      // and safetyAndPurposeVMProvider (75), so the whole range stays contiguous.
      viewModelProvider68 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 68);
      viewModelProvider69 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 69);
      viewModelProvider70 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 70);
      viewModelProvider71 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 71);
      viewModelProvider72 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 72);
      viewModelProvider73 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 73);
      viewModelProvider74 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 74);
      safetyAndPurposeVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 75);
      savingsProgramVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 76);
      scheduleImportanceVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 77);
      securityVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 78);
      setUpPlanVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 79);
      settingsMenuItemVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 80);
      setupMedicationReminderVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 81);
      setupPlanAndPhasesVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 82);
      sharpsAddressVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 83);
      sharpsDisposalRequestVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 84);
      sharpsDisposalSummaryVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 85);
      sharpsDisposalVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 86);
      signInVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 87);
      splashVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 88);
      stayingOnScheduleVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 89);
      studyInfoVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 90);
      successVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 91);
      summaryBannerVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 92);
      supportServicesVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 93);
      supportVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 94);
      symptomBaselineVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 95);
      symptomVerticalStackVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 96);
      symptomsLoggingReminderVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 97);
      timezoneVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 98);
      // Final assignment with id 99. Any read of a provider field before this method has finished
      // can still return null.
      topicalLoggingReminderVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 99);
    }

    // Injects the dependencies shared by all base view models.
    private MarketingConsentSupportVM injectMarketingConsentSupportVm(MarketingConsentSupportVM instance) {
      // Each line fetches one dependency by calling get() on a provider obtained from
      // AppSingletonComponent with singletonComponent, then stores it on the instance through the
      // matching static BaseViewModelInjector setter. In all there are 23 setter calls: 22 take
      // their value from the singleton component, and one takes it from IoDispatcherProvider. If
      // any get() throws, the setters that already ran stay applied and nothing is returned, so
      // the instance is left partly filled. The error configurator comes from a provider named
      // lc3ErrorConfiguratorProvider, used as it stands.
      BaseViewModelInjector.setErrorConfigurator(instance, AppSingletonComponent.lc3ErrorConfiguratorProvider(singletonComponent).get());
      // Navigator and, further down, navigation controller are two separate dependencies. Each has
      // its own provider and its own setter.
      BaseViewModelInjector.setNavigator(instance, AppSingletonComponent.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, AppSingletonComponent.eventBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, AppSingletonComponent.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, AppSingletonComponent.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, AppSingletonComponent.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, AppSingletonComponent.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, AppSingletonComponent.navigationControllerProvider(singletonComponent).get());
      // The one dependency here that is not fetched through AppSingletonComponent. The dispatcher
      // comes straight from IoDispatcherProvider.provide(), so a change to the singleton
      // component's bindings does not affect it.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provide());
      BaseViewModelInjector.setCommandHandler(instance, AppSingletonComponent.commandHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, AppSingletonComponent.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, AppSingletonComponent.userEventsRepositoryProvider(singletonComponent).get());
      // Setter and provider names differ here: setSettingsRepository receives what
      // appSettingsRepositoryProvider yields. Likewise setDbProvider receives the databaseProvider
      // value below.
      BaseViewModelInjector.setSettingsRepository(instance, AppSingletonComponent.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, AppSingletonComponent.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, AppSingletonComponent.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, AppSingletonComponent.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, AppSingletonComponent.dataSourceProvider(singletonComponent).get());
      // The utility provider is read from baseUtilityProviderProvider. The doubled "Provider" is
      // part of that member's name.
      BaseViewModelInjector.setUtilityProvider(instance, AppSingletonComponent.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, AppSingletonComponent.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, AppSingletonComponent.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, AppSingletonComponent.coroutineHelperProvider(singletonComponent).get());
      // Database and session manager are set last, but these setters only store references, so the
      // order shown puts no constraint on the values.
      BaseViewModelInjector.setDbProvider(instance, AppSingletonComponent.databaseProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, AppSingletonComponent.sessionManagerProvider(singletonComponent).get());
      // Returns the same object that was passed in, now carrying all 23 dependencies, so the
      // caller can use the result directly or keep its own reference. No new view model is created
      // here.
      return instance;
    }
  }
}
