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
import javax.inject.Provider;
import dagger.hilt.android.ViewModelLifecycle;
import androidx.lifecycle.SavedStateHandle;

/**
 * Holds the per-activity wiring that creates view models and fills in the dependencies they share.
 */
public final class ViewModelActivity {

  /**
   * Keeps one provider field per view model type. A view model is built only when its provider's
   * get() is called, so a field costs nothing until that screen asks for it.
   */
  private static final class ViewModelComponent extends BaseComponent {
    /**
     * These fields start as null and are set in initializeFirst; calling get() on any of them
     * before that method runs throws a NullPointerException.
     */
    private Provider<DashboardVM> dashboardVMProvider;
    private Provider<SafetyAndPurposeVM> safetyAndPurposeVMProvider;
    private Provider<DeleteAccountVM> deleteAccountVMProvider;
    private Provider<SavingsProgramVM> savingsProgramVMProvider;
    private Provider<EmailUpdateVM> emailUpdateVMProvider;
    private Provider<ScheduleImportanceVM> scheduleImportanceVMProvider;
    private Provider<EmailVerificationVM> emailVerificationVMProvider;
    private Provider<SecurityVM> securityVMProvider;
    private Provider<EnablePermissionsVM> enablePermissionsVMProvider;
    private Provider<SetUpPlanVM> setUpPlanVMProvider;
    private Provider<FaqVM> faqVMProvider;
    private Provider<SettingsMenuItemVM> settingsMenuItemVMProvider;
    private Provider<FirstDoseSelectionVM> firstDoseSelectionVMProvider;
    private Provider<SetupMedicationReminderVM> setupMedicationReminderVMProvider;
    private Provider<FirstTimeConfirmationVM> firstTimeConfirmationVMProvider;
    private Provider<SetupPlanAndPhasesVM> setupPlanAndPhasesVMProvider;
    private Provider<FirstTimeUserExperienceVM> firstTimeUserExperienceVMProvider;
    private Provider<SharpsAddressVM> sharpsAddressVMProvider;
    private Provider<FlareVM> flareVMProvider;
    private Provider<SharpsDisposalRequestVM> sharpsDisposalRequestVMProvider;
    private Provider<ForgotPasswordVM> forgotPasswordVMProvider;
    private Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;
    private Provider<GovtEnrollmentVM> govtEnrollmentVMProvider;
    private Provider<SharpsDisposalVM> sharpsDisposalVMProvider;
    private Provider<HipaaSigningVM> hipaaSigningVMProvider;
    private Provider<SignInVM> signInVMProvider;
    private Provider<HipaaVM> hipaaVMProvider;
    private Provider<SplashVM> splashVMProvider;
    private Provider<HomeVM> homeVMProvider;
    private Provider<StayingOnScheduleVM> stayingOnScheduleVMProvider;
    private Provider<InjectionSetUpReminderVM> injectionSetUpReminderVMProvider;
    private Provider<StudyInfoVM> studyInfoVMProvider;
    private Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;
    private Provider<SuccessVM> successVMProvider;
    private Provider<InjectionSupportNotEnrolledVM> injectionSupportNotEnrolledVMProvider;
    private Provider<SummaryBannerVM> summaryBannerVMProvider;
    private Provider<InjectionSupportVM> injectionSupportVMProvider;
    private Provider<SupportServicesVM> supportServicesVMProvider;
    private Provider<InstructionsOfUseVM> instructionsOfUseVMProvider;
    private Provider<SupportVM> supportVMProvider;
    private Provider<LegalVM> legalVMProvider;
    private Provider<SymptomBaselineVM> symptomBaselineVMProvider;
    private Provider<LogDoseManualVM> logDoseManualVMProvider;
    private Provider<SymptomVerticalStackVM> symptomVerticalStackVMProvider;
    private Provider<LogInfusionVM> logInfusionVMProvider;
    private Provider<SymptomsLoggingReminderVM> symptomsLoggingReminderVMProvider;
    private Provider<LogInjectionVM> logInjectionVMProvider;
    private Provider<TimezoneVM> timezoneVMProvider;
    private Provider<LogbookReportVM> logbookReportVMProvider;
    private Provider<TopicalLoggingReminderVM> topicalLoggingReminderVMProvider;
    private Provider<LogbookVM> logbookVMProvider;
    private Provider<LoggingDisabledVM> loggingDisabledVMProvider;
    private Provider<MarketingConsentSupportVM> marketingConsentSupportVMProvider;
    private Provider<MedicationAvailableVM> medicationAvailableVMProvider;
    private Provider<AboutLorriDexVM> aboutLorriDexVMProvider;
    private Provider<MedicationReminderUpdateVM> medicationReminderUpdateVMProvider;
    private Provider<AboutVM> aboutVMProvider;
    private Provider<MedicationReminderVM> medicationReminderVMProvider;
    private Provider<AccidentVM> accidentVMProvider;
    private Provider<MoreInformationVM> moreInformationVMProvider;
    private Provider<AddPhotosVM> addPhotosVMProvider;
    private Provider<MyProfileVM> myProfileVMProvider;
    private Provider<AddressVerificationVM> addressVerificationVMProvider;
    private Provider<NotificationOptInVM> notificationOptInVMProvider;
    private Provider<AdjustInfusionVM> adjustInfusionVMProvider;
    private Provider<NotificationsVM> notificationsVMProvider;
    private Provider<AepcVM> aepcVMProvider;
    private Provider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoVMProvider;
    private Provider<AgeAttestationVM> ageAttestationVMProvider;
    private Provider<OnboardingActivityVM> onboardingActivityVMProvider;
    private Provider<AppGatewayVM> appGatewayVMProvider;
    private Provider<PersonalVM> personalVMProvider;
    private Provider<AutoLoggingSettingsVM> autoLoggingSettingsVMProvider;
    private Provider<PhoneNumberVM> phoneNumberVMProvider;
    private Provider<BaseAddressVM> baseAddressVMProvider;
    private Provider<PhotoTipsVM> photoTipsVMProvider;
    private Provider<BaseConfirmEntryVM> baseConfirmEntryVMProvider;
    private Provider<PlanDetailsVM> planDetailsVMProvider;
    private Provider<BirthdayVM> birthdayVMProvider;
    private Provider<PlanSetUpFailureVM> planSetUpFailureVMProvider;
    private Provider<CAIOfflineVM> caiOfflineVMProvider;
    private Provider<PlanSetUpSuccessVM> planSetUpSuccessVMProvider;
    private Provider<CAISuccessVM> caiSuccessVMProvider;
    private Provider<PlanVM> planVMProvider;
    private Provider<CarouselSymptomVM> carouselSymptomVMProvider;
    private Provider<PlayerVM> playerVMProvider;
    private Provider<ComingSoonVM> comingSoonVMProvider;

    // Creates one switching provider per view model; the last argument is the provider id.
    private void initializeFirst(SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      // Every provider gets the same three component references, so the trailing integer is the
      // only thing that tells them apart. Each id from 0 to 99 appears exactly once. Reusing an id
      // would make two fields build the same view model, and an id with no matching case would
      // have nothing to build.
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
      // The ids follow the alphabetical order of the field names, not the order of the field
      // declarations above. A new view model that sorts in the middle shifts every later id, so
      // any code that maps ids to view models has to move with it.
      communicationAlertsVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 17);
      conditionVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 18);
      confirmDuplicateEntryVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 19);
      // These numbered fields hold ids 20 to 22. They take part in the same id sequence as the
      // named fields, and the ids after them count on them.
      viewModelProvider20 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 20);
      viewModelProvider21 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 21);
      viewModelProvider22 = new SwitchingProvider<>(singletonComponent, activityComponent, self, 22);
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
      // Ids 68 to 74 belong to the numbered fields, which is why the named fields continue at 75.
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
      // This is the highest id set here, 99. New providers added after it continue from 100.
      topicalLoggingReminderVMProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 99);
    }

    // Injects the dependencies shared by all base view models.
    private MarketingConsentSupportVM injectMarketingConsentSupportVm(MarketingConsentSupportVM instance) {
      // Error handling, navigation and the event bus all come from the application-wide
      // singletonComponent. Nothing here comes from the activity, so these values stay the same
      // whichever activity injects the view model.
      BaseViewModelInjector.setErrorConfigurator(instance, AppSingletonComponent.lc3ErrorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, AppSingletonComponent.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, AppSingletonComponent.eventBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, AppSingletonComponent.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, AppSingletonComponent.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, AppSingletonComponent.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, AppSingletonComponent.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, AppSingletonComponent.navigationControllerProvider(singletonComponent).get());
      // This is the only dependency that does not go through singletonComponent. It is read
      // directly from IoDispatcherProvider, so the view model's coroutine work runs on the
      // dispatcher that provide() returns.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provide());
      BaseViewModelInjector.setCommandHandler(instance, AppSingletonComponent.commandHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, AppSingletonComponent.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, AppSingletonComponent.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, AppSingletonComponent.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, AppSingletonComponent.preferenceManagerProvider(singletonComponent).get());
      // The cai manager and lai receiver are set on every base view model, including ones
      // unrelated to dose logging, because this setter list is the same for all of them.
      BaseViewModelInjector.setCaiManager(instance, AppSingletonComponent.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, AppSingletonComponent.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, AppSingletonComponent.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, AppSingletonComponent.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, AppSingletonComponent.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, AppSingletonComponent.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, AppSingletonComponent.coroutineHelperProvider(singletonComponent).get());
      // The database provider and session manager are set last. Each setter only assigns one
      // value, and none of these lines reads a value that an earlier line set.
      BaseViewModelInjector.setDbProvider(instance, AppSingletonComponent.databaseProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, AppSingletonComponent.sessionManagerProvider(singletonComponent).get());
      // Returning the argument lets callers write inject(new X(...)) in one expression. A null
      // instance is passed straight into the first setter.
      return instance;
    }
  }
}
