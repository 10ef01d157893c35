/*
 * Builds a lookup table from each view model's fully qualified class name to an injection provider
 * that supplies it. ViewModelComponent holds one private provider field per view-model type. Its
 * override of getViewModelMap copies those fields, and further providers it reaches by name, into
 * a new Guava ImmutableMap on every call. The builder rejects null values, so the providers must
 * already be assigned when the map is built. Keys are plain strings, so a lookup finds an entry
 * only when it passes the exact name written here, with package and case matching.
 */
package injection;

import com.google.common.collect.ImmutableMap;
import com.priveren.vc.common.ui.dashboard.DashboardVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logbookreport.LogbookReportVM;
import com.priveren.vc.common.ui.notifications.NotificationsVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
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
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM;
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentVM;
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM;
import com.priveren.vc.samd.ui.timezone.TimezoneVM;
import com.priveren.vc.samd.ui.topical.TopicalVM;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM;
import com.priveren.vc.samd.ui.upnext.UpNextViewModel;
import com.priveren.vc.ui.dashboard.home.HomeVM;
import com.priveren.vc.ui.dashboard.progress.LogbookVM;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM;

import java.util.Map;

/**
 * Final, and it declares no members besides the nested component, so all of its behaviour lives in
 * ViewModelComponent.
 */
public final class ViewModelActivity {

  /**
   * Static nested, so it holds no hidden reference to a ViewModelActivity instance. Its provider
   * fields have no initializers, so each holds null until it is assigned. Guava's
   * ImmutableMap.Builder.put throws NullPointerException for a null value. Every provider that
   * getViewModelMap references must therefore be set before that method runs; otherwise the call
   * fails at the first unset one and returns no partial map.
   */
  private static final class ViewModelComponent extends ViewModelComponentBase {
    /**
     * Each field is typed to one concrete view model, while getViewModelMap hands them all out as
     * providers of ViewModel. Keeping them separately typed lets the compiler check each
     * assignment. Declaration order carries no meaning: the map's order comes only from its
     * sequence of put calls.
     */
    private inject.Provider<DashboardVM> dashboardVMProvider;
    /**
     * Shares its package with LegalVM and ReConsentVM, so those three keys differ only in the
     * simple class name; the full string, not the package, picks the provider.
     */
    private inject.Provider<SafetyAndPurposeVM> safetyAndPurposeVMProvider;
    private inject.Provider<DeleteAccountVM> deleteAccountVMProvider;
    private inject.Provider<SavingsProgramVM> savingsProgramVMProvider;
    private inject.Provider<EmailUpdateVM> emailUpdateVMProvider;
    /**
     * Its key nests a scheduleImportance package under stayingOnSchedule, but it is a separate
     * entry from StayingOnScheduleVM. Looking up the parent's name never returns this provider.
     */
    private inject.Provider<ScheduleImportanceVM> scheduleImportanceVMProvider;
    private inject.Provider<EmailVerificationVM> emailVerificationVMProvider;
    private inject.Provider<SecurityVM> securityVMProvider;
    private inject.Provider<EnablePermissionsVM> enablePermissionsVMProvider;
    private inject.Provider<SetUpPlanVM> setUpPlanVMProvider;
    private inject.Provider<FaqVM> faqVMProvider;
    /**
     * Its key sorts after SetUpPlanVM and before SetupMedicationReminderVM. In character order,
     * uppercase 'U' (85) comes before lowercase 't' (116), which comes before lowercase 'u' (117).
     */
    private inject.Provider<SettingsMenuItemVM> settingsMenuItemVMProvider;
    private inject.Provider<FirstDoseSelectionVM> firstDoseSelectionVMProvider;
    private inject.Provider<SetupMedicationReminderVM> setupMedicationReminderVMProvider;
    private inject.Provider<FirstTimeConfirmationVM> firstTimeConfirmationVMProvider;
    private inject.Provider<SetupPlanAndPhasesVM> setupPlanAndPhasesVMProvider;
    private inject.Provider<FirstTimeUserExperienceVM> firstTimeUserExperienceVMProvider;
    /**
     * Its key lives under onboarding.address.sharps, apart from the three sharps-disposal view
     * models under dashboard.support.sharpsdisposal. A name built from either package reaches only
     * the entries in that package.
     */
    private inject.Provider<SharpsAddressVM> sharpsAddressVMProvider;
    private inject.Provider<FlareVM> flareVMProvider;
    private inject.Provider<SharpsDisposalRequestVM> sharpsDisposalRequestVMProvider;
    private inject.Provider<ForgotPasswordVM> forgotPasswordVMProvider;
    private inject.Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;
    private inject.Provider<GovtEnrollmentVM> govtEnrollmentVMProvider;
    private inject.Provider<SharpsDisposalVM> sharpsDisposalVMProvider;
    /**
     * Its key is put just before HipaaVM's, because 'S' sorts before 'V' at the first character
     * where the two simple names differ.
     */
    private inject.Provider<HipaaSigningVM> hipaaSigningVMProvider;
    private inject.Provider<SignInVM> signInVMProvider;
    private inject.Provider<HipaaVM> hipaaVMProvider;
    private inject.Provider<SplashVM> splashVMProvider;
    /**
     * Its key has no samd, nonsamd or common segment after the shared prefix; it runs straight to
     * ui.dashboard.home. A name built by assuming one of those segments is absent, and
     * ImmutableMap.get returns null for an absent key.
     */
    private inject.Provider<HomeVM> homeVMProvider;
    private inject.Provider<StayingOnScheduleVM> stayingOnScheduleVMProvider;
    private inject.Provider<InjectionSetUpReminderVM> injectionSetUpReminderVMProvider;
    private inject.Provider<StudyInfoVM> studyInfoVMProvider;
    /**
     * This entry and the NotEnrolled one sit in child packages of InjectionSupportVM's package,
     * but all three are ordered by simple name: Enrolled, then NotEnrolled, then
     * InjectionSupportVM, since 'E' < 'N' < 'V'.
     */
    private inject.Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;
    private inject.Provider<SuccessVM> successVMProvider;
    private inject.Provider<InjectionSupportNotEnrolledVM> injectionSupportNotEnrolledVMProvider;
    private inject.Provider<SummaryBannerVM> summaryBannerVMProvider;
    private inject.Provider<InjectionSupportVM> injectionSupportVMProvider;
    private inject.Provider<SupportServicesVM> supportServicesVMProvider;
    private inject.Provider<InstructionsOfUseVM> instructionsOfUseVMProvider;
    private inject.Provider<SupportVM> supportVMProvider;
    private inject.Provider<LegalVM> legalVMProvider;
    private inject.Provider<SymptomBaselineVM> symptomBaselineVMProvider;
    /**
     * LogDoseManualVM, LogInfusionVM and LogInjectionVM are put in that order. 'D' sorts before
     * 'I', and "LogInf" comes before "LogInj" because 'f' precedes 'j'.
     */
    private inject.Provider<LogDoseManualVM> logDoseManualVMProvider;
    private inject.Provider<SymptomVerticalStackVM> symptomVerticalStackVMProvider;
    private inject.Provider<LogInfusionVM> logInfusionVMProvider;
    private inject.Provider<SymptomsLoggingReminderVM> symptomsLoggingReminderVMProvider;
    private inject.Provider<LogInjectionVM> logInjectionVMProvider;
    private inject.Provider<TimezoneVM> timezoneVMProvider;
    private inject.Provider<LogbookReportVM> logbookReportVMProvider;
    private inject.Provider<TopicalLoggingReminderVM> topicalLoggingReminderVMProvider;
    /**
     * LogbookVM is keyed under ui.dashboard.progress, while LogbookReportVM is keyed under
     * common.ui.logbookreport. In the map LogbookReportVM comes first, because 'R' sorts before
     * 'V' after the shared "Logbook".
     */
    private inject.Provider<LogbookVM> logbookVMProvider;
    private inject.Provider<TopicalVM> topicalVMProvider;
    private inject.Provider<LoggingDisabledVM> loggingDisabledVMProvider;
    private inject.Provider<TreatmentVM> treatmentVMProvider;
    private inject.Provider<MarketingConsentSupportVM> marketingConsentSupportVMProvider;
    private inject.Provider<UnableToSetUpPlanVM> unableToSetUpPlanVMProvider;
    private inject.Provider<MedicationAvailableVM> medicationAvailableVMProvider;
    /**
     * The only field whose type name ends in ViewModel rather than VM. Its key uses that full name
     * as written, so a lookup that assumes the VM suffix finds nothing. It sorts before
     * UpdateCarouselSymptomsVM because uppercase 'N' (78) precedes lowercase 'd' (100).
     */
    private inject.Provider<UpNextViewModel> upNextViewModelProvider;
    /**
     * Its provider is put first because entries run in character order of the simple class name.
     * After the shared "About", 'L' sorts before 'V', so this entry precedes AboutVM. An
     * ImmutableMap iterates in insertion order, so following this order for new entries keeps
     * iteration order consistent with the listing.
     */
    private inject.Provider<AboutLorriDexVM> aboutLorriDexVMProvider;
    private inject.Provider<MedicationReminderUpdateVM> medicationReminderUpdateVMProvider;
    private inject.Provider<UpdateCarouselSymptomsVM> updateCarouselSymptomsVMProvider;
    private inject.Provider<AboutVM> aboutVMProvider;
    private inject.Provider<MedicationReminderVM> medicationReminderVMProvider;
    /**
     * UpdateDoseVM and UpdateLoggedDoseVM share the logdose.updateDose package but are two
     * distinct keys with two distinct providers.
     */
    private inject.Provider<UpdateDoseVM> updateDoseVMProvider;
    private inject.Provider<AccidentVM> accidentVMProvider;
    private inject.Provider<MoreInformationVM> moreInformationVMProvider;
    private inject.Provider<UpdateDosingScheduleVM> updateDosingScheduleVMProvider;
    private inject.Provider<AddPhotosVM> addPhotosVMProvider;
    private inject.Provider<MyProfileVM> myProfileVMProvider;
    private inject.Provider<UpdateInfusionVM> updateInfusionVMProvider;
    private inject.Provider<AddressVerificationVM> addressVerificationVMProvider;
    /**
     * Keyed under ui.onboarding with no nonsamd segment, unlike the onboarding view models keyed
     * under nonsamd.ui.onboarding. A name formed by analogy with those entries would miss this
     * one.
     */
    private inject.Provider<NotificationOptInVM> notificationOptInVMProvider;
    private inject.Provider<UpdateLoggedDoseVM> updateLoggedDoseVMProvider;
    private inject.Provider<AdjustInfusionVM> adjustInfusionVMProvider;
    private inject.Provider<NotificationsVM> notificationsVMProvider;
    private inject.Provider<UpdateUserNameVM> updateUserNameVMProvider;
    private inject.Provider<AepcVM> aepcVMProvider;
    /**
     * Keyed under common.ui.dashboard.offlabeldoselockoutinfo, a child of DashboardVM's package.
     * In the map it still follows the simple-name order, between NotificationsVM and
     * OnboardingActivityVM.
     */
    private inject.Provider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoVMProvider;
    private inject.Provider<UsageBlockerVM> usageBlockerVMProvider;
    private inject.Provider<AgeAttestationVM> ageAttestationVMProvider;
    /**
     * Keyed directly under nonsamd.ui.onboarding, one package level above the onboarding steps
     * that have their own subpackages.
     */
    private inject.Provider<OnboardingActivityVM> onboardingActivityVMProvider;
    private inject.Provider<UserInformationUpdateVM> userInformationUpdateVMProvider;
    private inject.Provider<AppGatewayVM> appGatewayVMProvider;
    private inject.Provider<PersonalVM> personalVMProvider;
    /**
     * Its key ends in the waitingRoomError package, while WaitingRoomVM's key ends in waitingRoom.
     * The two strings differ before the simple name, so neither lookup can return the other's
     * provider.
     */
    private inject.Provider<WaitingRoomErrorVM> waitingRoomErrorVMProvider;
    /**
     * Last field declared, yet its entry sits between PersonalVM and PhotoTipsVM in the map. This
     * shows that field order and map order are independent.
     */
    private inject.Provider<PhoneNumberVM> phoneNumberVMProvider;

    /**
     * Maps each view-model class name to the provider that creates it.
     */
    @Override
    public Map<String, inject.Provider<androidx.lifecycle.ViewModel>> getViewModelMap() {
      // builderWithExpectedSize(117) heads a call chain, so Java infers its key and value types as
      // Object and the built map is ImmutableMap<Object, Object>. The raw (Map) cast turns that
      // into the declared return type through an unchecked conversion. Nothing at runtime confirms
      // that the keys are strings or that the values provide ViewModels; a mismatched entry
      // surfaces only as a ClassCastException where it is used. The 117 only presizes the builder
      // and caps nothing. build() throws IllegalArgumentException if any key was put twice.
      return (Map) ImmutableMap.builderWithExpectedSize(117).put("com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM", aboutLorriDexVMProvider)
          .put("com.priveren.vc.nonsamd.ui.about.AboutVM", aboutVMProvider).put("com.priveren.vc.nonsamd.ui.accident.AccidentVM", accidentVMProvider)
          .put("com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM", addPhotosVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM", addressVerificationVMProvider)
          .put("com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM", adjustInfusionVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM", aepcVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM", ageAttestationVMProvider)
          .put("com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM", appGatewayVMProvider)
          .put("com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM", autoLoggingSettingsVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM", baseAddressVMProvider)
          .put("com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM", baseConfirmEntryVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM", birthdayVMProvider)
          .put("com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM", caiOfflineVMProvider)
          .put("com.priveren.vc.samd.ui.logdose.success.CAISuccessVM", caiSuccessVMProvider)
          .put("com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM", carouselSymptomVMProvider)
          .put("com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM", comingSoonVMProvider)
          .put("com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM", communicationAlertsVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM", conditionVMProvider)
          .put("com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM", confirmDuplicateEntryVMProvider)
          .put("com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVM", confirmEntryVMProvider)
          .put("com.priveren.vc.nonsamd.ui.profile.contact.ContactVM", contactVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM", createEmailPasswordVMProvider)
          .put("com.priveren.vc.common.ui.dashboard.DashboardVM", dashboardVMProvider)
          .put("com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM", deleteAccountVMProvider)
          .put("com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM", emailUpdateVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM", emailVerificationVMProvider)
          .put("com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM", enablePermissionsVMProvider)
          .put("com.priveren.vc.nonsamd.ui.faq.FaqVM", faqVMProvider)
          .put("com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM", firstDoseSelectionVMProvider)
          .put("com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM", firstTimeConfirmationVMProvider)
          .put("com.priveren.vc.nonsamd.ui.firsttimeuser.FirstTimeUserExperienceVM", firstTimeUserExperienceVMProvider)
          .put("com.priveren.vc.nonsamd.ui.flare.FlareVM", flareVMProvider)
          .put("com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM", forgotPasswordVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM", govtEnrollmentVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM", hipaaSigningVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM", hipaaVMProvider)
          .put("com.priveren.vc.ui.dashboard.home.HomeVM", homeVMProvider)
          .put("com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM", injectionSetUpReminderVMProvider)
          .put("com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM", injectionSupportEnrolledVMProvider)
          .put("com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM",
          injectionSupportNotEnrolledVMProvider).put("com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM", injectionSupportVMProvider)
          .put("com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM", instructionsOfUseVMProvider)
          .put("com.priveren.vc.nonsamd.ui.legal.LegalVM", legalVMProvider)
          .put("com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM", logDoseManualVMProvider)
          .put("com.priveren.vc.samd.ui.loginfusion.LogInfusionVM", logInfusionVMProvider)
          .put("com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM", logInjectionVMProvider)
          .put("com.priveren.vc.common.ui.logbookreport.LogbookReportVM", logbookReportVMProvider)
          .put("com.priveren.vc.ui.dashboard.progress.LogbookVM", logbookVMProvider)
          .put("com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM", loggingDisabledVMProvider)
          .put("com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.marketingconsent.MarketingConsentSupportVM",
          marketingConsentSupportVMProvider).put("com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM", medicationAvailableVMProvider)
          .put("com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM", medicationReminderUpdateVMProvider)
          .put("com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM", medicationReminderVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM", moreInformationVMProvider)
          .put("com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM", myProfileVMProvider)
          .put("com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM", notificationOptInVMProvider)
          .put("com.priveren.vc.common.ui.notifications.NotificationsVM", notificationsVMProvider)
          .put("com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM", offLabelDoseLockoutInfoVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM", onboardingActivityVMProvider)
          .put("com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM", personalVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM", phoneNumberVMProvider)
          .put("com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM", photoTipsVMProvider)
          .put("com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM", planDetailsVMProvider)
          .put("com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM", planSetUpFailureVMProvider)
          .put("com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM", planSetUpSuccessVMProvider)
          .put("com.priveren.vc.samd.ui.dashboard.plan.PlanVM", planVMProvider)
          .put("com.priveren.vc.common.ui.resource.player.PlayerVM", playerVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM", profileAddressVMProvider)
          .put("com.priveren.vc.nonsamd.ui.profile.ProfileVM", profileVMProvider)
          .put("com.priveren.vc.nonsamd.ui.legal.ReConsentVM", reConsentVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.address.registration.RegistrationAddressVM", registrationAddressVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM", researchConsentVMProvider)
          .put("com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM", resetEmailSuccessVMProvider)
          .put("com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM", reviewEntryMedicationVMProvider)
          .put("com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM", safetyAndPurposeVMProvider)
          .put("com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM", savingsProgramVMProvider)
          .put("com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM", scheduleImportanceVMProvider)
          .put("com.priveren.vc.nonsamd.ui.profile.security.SecurityVM", securityVMProvider)
          .put("com.priveren.vc.samd.ui.setupplan.SetUpPlanVM", setUpPlanVMProvider)
          .put("com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM", settingsMenuItemVMProvider)
          .put("com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM", setupMedicationReminderVMProvider)
          .put("com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM", setupPlanAndPhasesVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM", sharpsAddressVMProvider)
          .put("com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM", sharpsDisposalRequestVMProvider)
          .put("com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM", sharpsDisposalSummaryVMProvider)
          .put("com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM", sharpsDisposalVMProvider)
          .put("com.priveren.vc.nonsamd.ui.signin.SignInVM", signInVMProvider).put("com.priveren.vc.nonsamd.ui.splash.SplashVM", splashVMProvider)
          .put("com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM", stayingOnScheduleVMProvider)
          .put("com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM", studyInfoVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM", successVMProvider)
          .put("com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM", summaryBannerVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM", supportServicesVMProvider)
          .put("com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM", supportVMProvider)
          .put("com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM", symptomBaselineVMProvider)
          .put("com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM", symptomVerticalStackVMProvider)
          .put("com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM",
          symptomsLoggingReminderVMProvider).put("com.priveren.vc.samd.ui.timezone.TimezoneVM", timezoneVMProvider)
          .put("com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM", topicalLoggingReminderVMProvider)
          .put("com.priveren.vc.samd.ui.topical.TopicalVM", topicalVMProvider)
          .put("com.priveren.vc.nonsamd.ui.treatment.TreatmentVM", treatmentVMProvider)
          .put("com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM", unableToSetUpPlanVMProvider)
          .put("com.priveren.vc.samd.ui.upnext.UpNextViewModel", upNextViewModelProvider)
          .put("com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM", updateCarouselSymptomsVMProvider)
          .put("com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM", updateDoseVMProvider)
          .put("com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM", updateDosingScheduleVMProvider)
          .put("com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM", updateInfusionVMProvider)
          .put("com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM", updateLoggedDoseVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM", updateUserNameVMProvider)
          .put("com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM", usageBlockerVMProvider)
          .put("com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM", userInformationUpdateVMProvider)
          .put("com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM", waitingRoomErrorVMProvider)
          .put("com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM", waitingRoomVMProvider)
          .put("com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM", watchInstructionVideoVMProvider)
          .put("com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM", webEnrollmentVMProvider)
          .put("com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVM", whatsNewVMProvider).build();
    }
  }
}
