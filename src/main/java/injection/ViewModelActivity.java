package injection;

import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.DashboardVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpConfigurator;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM;
import com.priveren.vc.samd.ui.topical.TopicalConfigurator;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM;
import app.di.IoDispatcherProvider;
import javax.inject.Provider;
import app.di.AccountRepository;
import app.auth.AuthRepository;
import app.repository.LorriDexRepository;
import bus.LiveDataBus;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.BluetoothPermissionHelper;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.repository.userEvents.UserEventRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentConfigurator;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM;
import com.priveren.vc.samd.ui.upnext.UpNextConfigurator;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM;
import app.dao.AppSettingsDao;
import datasource.DataSource;
import flare.FlareRepository;
import instructions.InstructionsContent;
import app.medication.DosageRepository;
import app.data.ObservableStates;
import app.symptoms.SymptomRepository;
import app.sync.SyncGate;
import androidx.work.WorkManager;
import com.priveren.vc.nonsamd.ui.faq.FaqVM;
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVMSetters;
import com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM;
import com.priveren.vc.nonsamd.ui.profile.ProfileVM;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.samd.ui.logdose.cai.InjectionConfig;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM;
import com.priveren.vc.common.repository.userEvents.UserEventsRepositoryImpl;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM;
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM;
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM;
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.InstructionVideoConfigurator;
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM;
import com.priveren.vc.ui.dashboard.progress.LogbookCommonUtils;
import com.priveren.vc.ui.dashboard.progress.LogbookConfigurator;
import com.priveren.vc.ui.dashboard.progress.helper.ProgressSorters;
import com.priveren.vc.nonsamd.ui.about.AboutConfigurator;
import com.priveren.vc.common.ui.logbookreport.LogbookReportConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;
import com.priveren.vc.ui.dashboard.progress.helper.LogbookGraphHelper;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM;
import com.priveren.vc.nonsamd.ui.legal.ReConsentVM;
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM;
import com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateConfigurator;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM;
import com.priveren.vc.common.ui.logbookreport.LogbookReportVM;
import com.priveren.vc.common.ui.notifications.NotificationsVM;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.marketingconsent.MarketingConsentSupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;
import com.priveren.vc.nonsamd.ui.firsttimeuser.FirstTimeUserExperienceVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM;
import com.priveren.vc.samd.ui.timezone.TimezoneVM;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM;
import com.priveren.vc.ui.dashboard.home.HomeVM;
import com.priveren.vc.ui.dashboard.progress.LogbookVM;
import dagger.hilt.android.ViewModelLifecycle;
import androidx.lifecycle.SavedStateHandle;
import com.priveren.vc.common.base.BaseViewModel_MembersInjector;
import com.priveren.vc.common.manager.LC3SessionManager;
import com.priveren.vc.common.manager.SharedStateManager;
import com.priveren.vc.common.repository.userEvents.UserEventsRepository;
import com.priveren.vc.common.ui.common.TextFieldConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramSupportConfig;
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactConfigurator;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityConfig;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineConfigurator;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentVM;
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM;
import com.priveren.vc.samd.ui.topical.TopicalVM;
import com.priveren.vc.samd.ui.upnext.UpNextViewModel;
import command.BaseCommandHandler;
import coroutines.CoroutineHelper;
import data.DataRepository;
import flare.FlareDao;
import app.events.EventBus;
import loading.LoadingController;
import nav.Navigator;
import navigation.NavigationController;
import network.NetworkHelper;
import state.StateHelper;
import userevents.UserEventsHandler;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoConfigurator;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseConfigurator;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleConfigurator;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfigurator;
import config.ScreenConfigurator;
import loader.ConfigLoader;
import com.priveren.vc.common.error.LC3UsageBlockerConfigurator;
import com.priveren.vc.common.manager.SessionManager;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportConfigurator;
import com.priveren.vc.nonsamd.ui.flare.FlareConfigurator;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.address.registration.RegistrationAddressVM;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerConfigurator;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVM;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionConfigurator;
import commands.CommandHandler;
import flare.DbProvider;
import dispatchers.IoDispatcherFactory;
import com.priveren.vc.common.base.BaseFragmentVM_MembersInjector;
import com.priveren.vc.ui.dashboard.home.HomeConfigurator;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import com.priveren.vc.common.manager.DocumentTreatmentMapManager;
import com.priveren.vc.common.manager.FeatureAvailabilityManager;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsConfigurator;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVMFactory;
import com.priveren.vc.common.ui.dashboard.DashboardVMFactory;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVMFactory;
import com.priveren.vc.common.ui.logbookreport.LogbookReportFileStore;
import com.priveren.vc.common.ui.logbookreport.LogbookReportVMFactory;
import com.priveren.vc.common.ui.notifications.NotificationConfigurator;
import com.priveren.vc.common.ui.notifications.NotificationsVMFactory;
import com.priveren.vc.common.ui.resource.player.PlayerVMFactory;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.faq.FaqRepository;
import com.priveren.vc.nonsamd.repository.hipaa.HipaaRepository;
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.about.AboutVMFactory;
import com.priveren.vc.nonsamd.ui.accident.AccidentVMFactory;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVMFactory;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVMFactory;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderConfigurator;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVMFactory;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVMFactory;
import com.priveren.vc.nonsamd.ui.faq.FaqConfigurator;
import com.priveren.vc.nonsamd.ui.faq.FaqVMFactory;
import com.priveren.vc.nonsamd.ui.flare.FlareVMFactory;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVMFactory;
import com.priveren.vc.nonsamd.ui.legal.LegalVMFactory;
import com.priveren.vc.nonsamd.ui.legal.ReConsentVMFactory;
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVMFactory;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVMFactory;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.address.registration.RegistrationAddressVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVMFactory;
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVMFactory;
import com.priveren.vc.nonsamd.ui.profile.ProfileVMFactory;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVMFactory;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVMFactory;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVMFactory;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVMFactory;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVMFactory;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator;
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVMFactory;
import com.priveren.vc.nonsamd.ui.signin.SignInVMFactory;
import com.priveren.vc.nonsamd.ui.splash.SplashVMFactory;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVMFactory;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVMFactory;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVMFactory;
import com.priveren.vc.nonsamd.utils.AddressFormatter;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVMFactory;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVMFactory;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVMFactory;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVMFactory;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVMFactory;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVMFactory;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVMFactory;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVMFactory;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVMFactory;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVMFactory;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVMFactory;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVMFactory;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVMFactory;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVMFactory;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVMFactory;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVMFactory;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVMFactory;
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVMFactory;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVMFactory;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVMFactory;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVMFactory;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVMFactory;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVMFactory;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVMFactory;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVMFactory;
import com.priveren.vc.samd.ui.timezone.TimezoneConfigurator;
import com.priveren.vc.samd.ui.timezone.TimezoneVMFactory;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVMFactory;
import com.priveren.vc.ui.dashboard.home.HomeVMFactory;
import com.priveren.vc.ui.dashboard.progress.LogbookVMFactory;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVMFactory;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVMFactory;
import accident.repository.AccidentRepository;
import app.support.AcknowledgementsFileManager;
import ageattestation.AgeAttestationVMFactory;
import com.priveren.ddcs.lillycloud.AuthStore;
import lorridex.AboutLorriDexVMFactory;
import buildinfo.BuildVersionProvider;
import condition.ConditionVMFactory;
import consent.store.ConsentStore;
import app.di.ContentRepository;
import documents.DocumentRepository;
import dosage.ProgramInfoRepository;
import enrolledsupport.InjectionSupportEnrolledVMFactory;
import experience.FirstTimeUserExperienceVMFactory;
import flarenotifications.OngoingFlareNotificationHelper;
import govtenrollment.GovtEnrollmentVMFactory;
import app.hcp.HcpRepository;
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

/**
 * Holds the view-model component used to build and inject the view models of one activity. It
 * draws shared dependencies from the app-wide singleton component.
 */
public final class ViewModelActivity {

    /**
     * Each Provider field is typed to one view model. None of them is assigned or read in the code
     * here.
     */
    private static final class ViewModelComponent extends app.injection.BaseComponentBindings {
        private Provider<DashboardVM> dashboardVm;
        private Provider<SafetyAndPurposeVM> safetyAndPurposeVm;
        private Provider<DeleteAccountVM> deleteAccountProvider;
        private Provider<SavingsProgramVM> savingsProgramVm;
        private Provider<EmailUpdateVM> emailUpdateProvider;
        private Provider<SettingsMenuItemVM> settingsMenuItemProvider;
        private Provider<FlareVM> flareProvider;
        private Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryProvider;
        private Provider<GovtEnrollmentVM> govtEnrollmentProvider;
        private Provider<StayingOnScheduleVM> stayingOnScheduleProvider;
        private Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledProvider;
        private Provider<InstructionsOfUseVM> instructionsOfUseProvider;
        private Provider<LegalVM> legalProvider;
        private Provider<LogInfusionVM> logInfusionProvider;
        private Provider<LogInjectionVM> logInjectionProvider;
        private Provider<AboutLorriDexVM> aboutLorriDexProvider;
        private Provider<AboutVM> aboutProvider;
        private Provider<AccidentVM> accidentProvider;
        private Provider<AddPhotosVM> addPhotosProvider;
        private Provider<AddressVerificationVM> addressVerificationProvider;
        private Provider<AdjustInfusionVM> adjustInfusionProvider;
        private Provider<AepcVM> aepcProvider;
        private Provider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoProvider;
        private Provider<AgeAttestationVM> ageAttestationProvider;
        private Provider<AppGatewayVM> appGatewayProvider;
        private Provider<PersonalVM> personalProvider;
        private Provider<AutoLoggingSettingsVM> autoLoggingSettingsProvider;
        private Provider<PhoneNumberVM> phoneNumberVm;
        private Provider<BaseAddressVM> baseAddressProvider;
        private Provider<BaseConfirmEntryVM> baseConfirmEntryProvider;
        private Provider<BirthdayVM> birthdayProvider;
        private Provider<CAIOfflineVM> caiOfflineProvider;
        private Provider<CAISuccessVM> caiSuccessProvider;
        private Provider<PlanVM> planProvider;
        private Provider<CarouselSymptomVM> carouselSymptomProvider;
        private Provider<PlayerVM> playerProvider;
        private Provider<ComingSoonVM> comingSoonProvider;
        private Provider<ProfileAddressVM> profileAddressProvider;
        private Provider<CommunicationAlertsVM> communicationAlertsProvider;
        private Provider<ConditionVM> conditionProvider;
        private Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryProvider;
        private Provider<CreateEmailPasswordVM> createEmailPasswordProvider;
        private Provider<ReviewEntryMedicationVM> reviewEntryMedicationProvider;
        /**
         * The component keeps a reference to itself in a final field. Static helpers receive an
         * instance as an explicit argument instead.
         */
        private final ViewModelComponent self = this;
        /**
         * Every base view-model setter below draws its value from this singleton component. A view
         * model injected here therefore receives the same instances that any other consumer of
         * that provider receives.
         */
        private final AppComponentImpl singletonCImpl;
        /**
         * This is the activity-level component that this view-model component belongs to.
         */
        private final ActivityComponent activityComponent;

        /**
         * This static entry point forwards to the instance method on the given component. Callers
         * must pass a non-null component, or the call throws a NullPointerException before any
         * injection happens. The other static inject and provide helpers follow the same pattern.
         */
        static AboutLorriDexVM injectAboutLorriDex(final ViewModelComponent component, final AboutLorriDexVM aboutLorriDexVM) {
            return component.injectAboutLorriDexVM(aboutLorriDexVM);
        }

        /**
         * This method forwards the reminder-update view model to the component's instance
         * injector. It returns whatever that injector returns.
         */
        static MedicationReminderUpdateVM injectMedicationReminderUpdate(final ViewModelComponent component, final MedicationReminderUpdateVM medicationReminderUpdateVM) {
            return component.injectMedicationReminderUpdateVM(medicationReminderUpdateVM);
        }

        /**
         * This method forwards the carousel-symptoms update view model to the component's instance
         * injector on the given component.
         */
        static UpdateCarouselSymptomsVM injectUpdateCarouselSymptoms(final ViewModelComponent component, final UpdateCarouselSymptomsVM updateCarouselSymptomsVM) {
            return component.injectUpdateCarouselSymptomsVM(updateCarouselSymptomsVM);
        }

        /**
         * This method exposes the component's topical configurator through a static call. Each
         * call reaches the instance method. Whether that yields a new or a shared configurator is
         * decided there.
         */
        static TopicalConfigurator provideTopicalConfigurator(final ViewModelComponent component) {
            return component.topicalConfigurator();
        }

        // Fills the base view model's injected dependencies from the singleton component.
        private BirthdayVM injectBirthday(final BirthdayVM birthdayVM) {
            // Every setter calls get() on the provider at injection time, so a provider that
            // builds fresh objects hands this view model its own instance. A provider that caches
            // gives back the shared instance.
            BaseViewModelInjector.setNavigator(birthdayVM, singletonCImpl.accountRepositoryProvider.get());
            BaseViewModelInjector.setSettingsRepository(birthdayVM, singletonCImpl.appSettingsRepositoryProvider.get());
            BaseViewModelInjector.setEventBus(birthdayVM, singletonCImpl.authRepositoryProvider.get());
            BaseViewModelInjector.setUserEventsHandler(birthdayVM, singletonCImpl.lorriDexRepositoryProvider.get());
            BaseViewModelInjector.setUtilityProvider(birthdayVM, singletonCImpl.baseUtilityProviderProvider.get());
            BaseViewModelInjector.setCaiManager(birthdayVM, singletonCImpl.caiManagerProvider.get());
            BaseViewModelInjector.setCoroutineHelper(birthdayVM, singletonCImpl.appSettingsDaoProvider.get());
            BaseViewModelInjector.setCommandHandler(birthdayVM, singletonCImpl.syncGateProvider.get());
            BaseViewModelInjector.setCoroutineDispatcher(birthdayVM, app.di.IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setSessionManager(birthdayVM, singletonCImpl.featureAvailabilityCheckerProvider.get());
            BaseViewModelInjector.setDbProvider(birthdayVM, singletonCImpl.flareRepositoryProvider.get());
            BaseViewModelInjector.setNavigationController(birthdayVM, singletonCImpl.observableStatesProvider.get());
            BaseViewModelInjector.setErrorConfigurator(birthdayVM, singletonCImpl.errorConfiguratorProvider.get());
            BaseViewModelInjector.setSyncService(birthdayVM, singletonCImpl.lc3SyncServiceProvider.get());
            BaseViewModelInjector.setLaiReceiver(birthdayVM, singletonCImpl.laiReceiverProvider.get());
            BaseViewModelInjector.setStateHelper(birthdayVM, singletonCImpl.liveDataBusProvider.get());
            BaseViewModelInjector.setLoadingController(birthdayVM, singletonCImpl.dosageRepositoryProvider.get());
            BaseViewModelInjector.setSharedState(birthdayVM, singletonCImpl.bluetoothPermissionHelperProvider.get());
            BaseViewModelInjector.setPreferenceManager(birthdayVM, singletonCImpl.preferenceManagerProvider.get());
            BaseViewModelInjector.setDataSource(birthdayVM, singletonCImpl.dataSourceProvider.get());
            BaseViewModelInjector.setNetworkHelper(birthdayVM, singletonCImpl.symptomRepositoryProvider.get());
            BaseViewModelInjector.setUserEventsRepository(birthdayVM, singletonCImpl.userEventRepositoryProvider.get());
            BaseViewModelInjector.setWorkManager(birthdayVM, singletonCImpl.workManagerProvider.get());
            // The method returns the same object it received, now populated. This lets callers
            // chain the injection with construction.
            return birthdayVM;
        }

        /**
         * This method injects the plan set-up failure view model with the same base dependencies,
         * in the same order, as the birthday view model.
         */
        private PlanSetUpFailureVM injectPlanSetUpFailure(final PlanSetUpFailureVM planSetUpFailureVM) {
            BaseViewModelInjector.setNavigator(planSetUpFailureVM, singletonCImpl.accountRepositoryProvider.get());
            BaseViewModelInjector.setSettingsRepository(planSetUpFailureVM, singletonCImpl.appSettingsRepositoryProvider.get());
            BaseViewModelInjector.setEventBus(planSetUpFailureVM, singletonCImpl.authRepositoryProvider.get());
            BaseViewModelInjector.setUserEventsHandler(planSetUpFailureVM, singletonCImpl.lorriDexRepositoryProvider.get());
            BaseViewModelInjector.setUtilityProvider(planSetUpFailureVM, singletonCImpl.baseUtilityProviderProvider.get());
            BaseViewModelInjector.setCaiManager(planSetUpFailureVM, singletonCImpl.caiManagerProvider.get());
            BaseViewModelInjector.setCoroutineHelper(planSetUpFailureVM, singletonCImpl.appSettingsDaoProvider.get());
            BaseViewModelInjector.setCommandHandler(planSetUpFailureVM, singletonCImpl.syncGateProvider.get());
            BaseViewModelInjector.setCoroutineDispatcher(planSetUpFailureVM, app.di.IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setSessionManager(planSetUpFailureVM, singletonCImpl.featureAvailabilityCheckerProvider.get());
            BaseViewModelInjector.setDbProvider(planSetUpFailureVM, singletonCImpl.flareRepositoryProvider.get());
            BaseViewModelInjector.setNavigationController(planSetUpFailureVM, singletonCImpl.observableStatesProvider.get());
            BaseViewModelInjector.setErrorConfigurator(planSetUpFailureVM, singletonCImpl.errorConfiguratorProvider.get());
            BaseViewModelInjector.setSyncService(planSetUpFailureVM, singletonCImpl.lc3SyncServiceProvider.get());
            BaseViewModelInjector.setLaiReceiver(planSetUpFailureVM, singletonCImpl.laiReceiverProvider.get());
            BaseViewModelInjector.setStateHelper(planSetUpFailureVM, singletonCImpl.liveDataBusProvider.get());
            BaseViewModelInjector.setLoadingController(planSetUpFailureVM, singletonCImpl.dosageRepositoryProvider.get());
            BaseViewModelInjector.setSharedState(planSetUpFailureVM, singletonCImpl.bluetoothPermissionHelperProvider.get());
            BaseViewModelInjector.setPreferenceManager(planSetUpFailureVM, singletonCImpl.preferenceManagerProvider.get());
            BaseViewModelInjector.setDataSource(planSetUpFailureVM, singletonCImpl.dataSourceProvider.get());
            BaseViewModelInjector.setNetworkHelper(planSetUpFailureVM, singletonCImpl.symptomRepositoryProvider.get());
            BaseViewModelInjector.setUserEventsRepository(planSetUpFailureVM, singletonCImpl.userEventRepositoryProvider.get());
            BaseViewModelInjector.setWorkManager(planSetUpFailureVM, singletonCImpl.workManagerProvider.get());
            // The returned object is the argument itself, not a copy.
            return planSetUpFailureVM;
        }

        /**
         * This method injects the what's-new view model with the shared base dependency set. Its
         * order matches the other injectors so a diff between them stays minimal.
         */
        private WhatsNewVM injectWhatsNew(final WhatsNewVM whatsNewVM) {
            BaseViewModelInjector.setNavigator(whatsNewVM, singletonCImpl.accountRepositoryProvider.get());
            BaseViewModelInjector.setSettingsRepository(whatsNewVM, singletonCImpl.appSettingsRepositoryProvider.get());
            BaseViewModelInjector.setEventBus(whatsNewVM, singletonCImpl.authRepositoryProvider.get());
            BaseViewModelInjector.setUserEventsHandler(whatsNewVM, singletonCImpl.lorriDexRepositoryProvider.get());
            BaseViewModelInjector.setUtilityProvider(whatsNewVM, singletonCImpl.baseUtilityProviderProvider.get());
            BaseViewModelInjector.setCaiManager(whatsNewVM, singletonCImpl.caiManagerProvider.get());
            BaseViewModelInjector.setCoroutineHelper(whatsNewVM, singletonCImpl.appSettingsDaoProvider.get());
            BaseViewModelInjector.setCommandHandler(whatsNewVM, singletonCImpl.syncGateProvider.get());
            BaseViewModelInjector.setCoroutineDispatcher(whatsNewVM, app.di.IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setSessionManager(whatsNewVM, singletonCImpl.featureAvailabilityCheckerProvider.get());
            BaseViewModelInjector.setDbProvider(whatsNewVM, singletonCImpl.flareRepositoryProvider.get());
            BaseViewModelInjector.setNavigationController(whatsNewVM, singletonCImpl.observableStatesProvider.get());
            BaseViewModelInjector.setErrorConfigurator(whatsNewVM, singletonCImpl.errorConfiguratorProvider.get());
            BaseViewModelInjector.setSyncService(whatsNewVM, singletonCImpl.lc3SyncServiceProvider.get());
            BaseViewModelInjector.setLaiReceiver(whatsNewVM, singletonCImpl.laiReceiverProvider.get());
            BaseViewModelInjector.setStateHelper(whatsNewVM, singletonCImpl.liveDataBusProvider.get());
            BaseViewModelInjector.setLoadingController(whatsNewVM, singletonCImpl.dosageRepositoryProvider.get());
            BaseViewModelInjector.setSharedState(whatsNewVM, singletonCImpl.bluetoothPermissionHelperProvider.get());
            BaseViewModelInjector.setPreferenceManager(whatsNewVM, singletonCImpl.preferenceManagerProvider.get());
            BaseViewModelInjector.setDataSource(whatsNewVM, singletonCImpl.dataSourceProvider.get());
            BaseViewModelInjector.setNetworkHelper(whatsNewVM, singletonCImpl.symptomRepositoryProvider.get());
            BaseViewModelInjector.setUserEventsRepository(whatsNewVM, singletonCImpl.userEventRepositoryProvider.get());
            BaseViewModelInjector.setWorkManager(whatsNewVM, singletonCImpl.workManagerProvider.get());
            // The method returns the populated what's-new view model it received.
            return whatsNewVM;
        }

        /**
         * This method builds a new WebEnrollmentHelper on every call; nothing here caches it. The
         * constructor arguments are passed in a fixed order: the web enrollment configurator, then
         * the user repository and the preference manager from the singleton component, then the
         * enrollment settings. Swapping two of them would only compile if their types matched, so
         * keep the order when editing.
         */
        private WebEnrollmentHelper createWebEnrollmentHelper() {
            return new WebEnrollmentHelper(webEnrollmentConfigurator(), AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                    AppComponentImpl.preferenceManagerProvider(singletonCImpl).get(), enrollmentSettingsProvider());
        }

        /**
         * This method forwards the about view model to the component's instance injector on the
         * given component.
         */
        static AboutVM injectAbout(final ViewModelComponent component, final AboutVM aboutVM) {
            return component.injectAboutVM(aboutVM);
        }

        /**
         * This method forwards the medication reminder view model to the component's instance
         * injector.
         */
        static MedicationReminderVM injectMedicationReminder(final ViewModelComponent component, final MedicationReminderVM medicationReminderVM) {
            return component.injectMedicationReminderVM(medicationReminderVM);
        }

        /**
         * This method forwards the update-dose view model to the component's instance injector.
         */
        static UpdateDoseVM injectUpdateDose(final ViewModelComponent component, final UpdateDoseVM updateDoseVM) {
            return component.injectUpdateDoseVM(updateDoseVM);
        }

        /**
         * This method exposes the topical logging reminder configurator through a static call on
         * the given component. The return type is written with its full package name because no
         * import for it is present.
         */
        static com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderConfigurator provideTopicalLoggingReminderConfigurator(final ViewModelComponent component) {
            return component.topicalLoggingReminderConfigurator();
        }

        /**
         * This method injects the offline CAI view model with the shared base dependency set. The
         * CAI manager is set from the same singleton provider as for every other view model here.
         */
        private CAIOfflineVM injectCaiOffline(final CAIOfflineVM caiOfflineVM) {
            BaseViewModelInjector.setNavigator(caiOfflineVM, singletonCImpl.accountRepositoryProvider.get());
            BaseViewModelInjector.setSettingsRepository(caiOfflineVM, singletonCImpl.appSettingsRepositoryProvider.get());
            BaseViewModelInjector.setEventBus(caiOfflineVM, singletonCImpl.authRepositoryProvider.get());
            BaseViewModelInjector.setUserEventsHandler(caiOfflineVM, singletonCImpl.lorriDexRepositoryProvider.get());
            BaseViewModelInjector.setUtilityProvider(caiOfflineVM, singletonCImpl.baseUtilityProviderProvider.get());
            BaseViewModelInjector.setCaiManager(caiOfflineVM, singletonCImpl.caiManagerProvider.get());
            BaseViewModelInjector.setCoroutineHelper(caiOfflineVM, singletonCImpl.appSettingsDaoProvider.get());
            BaseViewModelInjector.setCommandHandler(caiOfflineVM, singletonCImpl.syncGateProvider.get());
            BaseViewModelInjector.setCoroutineDispatcher(caiOfflineVM, app.di.IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setSessionManager(caiOfflineVM, singletonCImpl.featureAvailabilityCheckerProvider.get());
            BaseViewModelInjector.setDbProvider(caiOfflineVM, singletonCImpl.flareRepositoryProvider.get());
            BaseViewModelInjector.setNavigationController(caiOfflineVM, singletonCImpl.observableStatesProvider.get());
            BaseViewModelInjector.setErrorConfigurator(caiOfflineVM, singletonCImpl.errorConfiguratorProvider.get());
            BaseViewModelInjector.setSyncService(caiOfflineVM, singletonCImpl.lc3SyncServiceProvider.get());
            BaseViewModelInjector.setLaiReceiver(caiOfflineVM, singletonCImpl.laiReceiverProvider.get());
            BaseViewModelInjector.setStateHelper(caiOfflineVM, singletonCImpl.liveDataBusProvider.get());
            BaseViewModelInjector.setLoadingController(caiOfflineVM, singletonCImpl.dosageRepositoryProvider.get());
            BaseViewModelInjector.setSharedState(caiOfflineVM, singletonCImpl.bluetoothPermissionHelperProvider.get());
            BaseViewModelInjector.setPreferenceManager(caiOfflineVM, singletonCImpl.preferenceManagerProvider.get());
            BaseViewModelInjector.setDataSource(caiOfflineVM, singletonCImpl.dataSourceProvider.get());
            BaseViewModelInjector.setNetworkHelper(caiOfflineVM, singletonCImpl.symptomRepositoryProvider.get());
            BaseViewModelInjector.setUserEventsRepository(caiOfflineVM, singletonCImpl.userEventRepositoryProvider.get());
            BaseViewModelInjector.setWorkManager(caiOfflineVM, singletonCImpl.workManagerProvider.get());
            // The method returns the populated offline view model.
            return caiOfflineVM;
        }

        /**
         * This method injects the plan set-up success view model with the same base dependencies
         * and order as the failure view model above.
         */
        private PlanSetUpSuccessVM injectPlanSetUpSuccess(final PlanSetUpSuccessVM planSetUpSuccessVM) {
            BaseViewModelInjector.setNavigator(planSetUpSuccessVM, singletonCImpl.accountRepositoryProvider.get());
            BaseViewModelInjector.setSettingsRepository(planSetUpSuccessVM, singletonCImpl.appSettingsRepositoryProvider.get());
            BaseViewModelInjector.setEventBus(planSetUpSuccessVM, singletonCImpl.authRepositoryProvider.get());
            BaseViewModelInjector.setUserEventsHandler(planSetUpSuccessVM, singletonCImpl.lorriDexRepositoryProvider.get());
            BaseViewModelInjector.setUtilityProvider(planSetUpSuccessVM, singletonCImpl.baseUtilityProviderProvider.get());
            BaseViewModelInjector.setCaiManager(planSetUpSuccessVM, singletonCImpl.caiManagerProvider.get());
            BaseViewModelInjector.setCoroutineHelper(planSetUpSuccessVM, singletonCImpl.appSettingsDaoProvider.get());
            BaseViewModelInjector.setCommandHandler(planSetUpSuccessVM, singletonCImpl.syncGateProvider.get());
            BaseViewModelInjector.setCoroutineDispatcher(planSetUpSuccessVM, app.di.IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setSessionManager(planSetUpSuccessVM, singletonCImpl.featureAvailabilityCheckerProvider.get());
            BaseViewModelInjector.setDbProvider(planSetUpSuccessVM, singletonCImpl.flareRepositoryProvider.get());
            BaseViewModelInjector.setNavigationController(planSetUpSuccessVM, singletonCImpl.observableStatesProvider.get());
            BaseViewModelInjector.setErrorConfigurator(planSetUpSuccessVM, singletonCImpl.errorConfiguratorProvider.get());
            BaseViewModelInjector.setSyncService(planSetUpSuccessVM, singletonCImpl.lc3SyncServiceProvider.get());
            BaseViewModelInjector.setLaiReceiver(planSetUpSuccessVM, singletonCImpl.laiReceiverProvider.get());
            BaseViewModelInjector.setStateHelper(planSetUpSuccessVM, singletonCImpl.liveDataBusProvider.get());
            BaseViewModelInjector.setLoadingController(planSetUpSuccessVM, singletonCImpl.dosageRepositoryProvider.get());
            BaseViewModelInjector.setSharedState(planSetUpSuccessVM, singletonCImpl.bluetoothPermissionHelperProvider.get());
            BaseViewModelInjector.setPreferenceManager(planSetUpSuccessVM, singletonCImpl.preferenceManagerProvider.get());
            BaseViewModelInjector.setDataSource(planSetUpSuccessVM, singletonCImpl.dataSourceProvider.get());
            BaseViewModelInjector.setNetworkHelper(planSetUpSuccessVM, singletonCImpl.symptomRepositoryProvider.get());
            BaseViewModelInjector.setUserEventsRepository(planSetUpSuccessVM, singletonCImpl.userEventRepositoryProvider.get());
            BaseViewModelInjector.setWorkManager(planSetUpSuccessVM, singletonCImpl.workManagerProvider.get());
            // The returned object is the argument itself, now populated.
            return planSetUpSuccessVM;
        }

        /**
         * This method builds a new InjectionSetUpConfigurator on each call. It passes the config
         * manager and the Gson instance from the singleton component, in that constructor order.
         */
        private InjectionSetUpConfigurator createInjectionSetUpConfigurator() {
            return new InjectionSetUpConfigurator(AppComponentImpl.configManagerProvider(singletonCImpl).get(), AppComponentImpl.gsonProvider(singletonCImpl).get());
        }

        /**
         * This method forwards the accident view model to the component's instance injector on the
         * given component.
         */
        static AccidentVM injectAccident(final ViewModelComponent component, final AccidentVM accidentVM) {
            return component.injectAccidentVM(accidentVM);
        }

    /**
     * One provider field per view model type follows; none is assigned in the methods shown, so
     * each must be set before use or a call on it fails with a null pointer.
     */
    private Provider<DeleteAccountVM> deleteAccountVMProvider;

    private Provider<EmailUpdateVM> emailUpdateVMProvider;

    private Provider<ScheduleImportanceVM> scheduleImportanceVMProvider;

    private Provider<EmailVerificationVM> emailVerificationVMProvider;

    private Provider<SecurityVM> securityVMProvider;

    private Provider<EnablePermissionsVM> enablePermissionsVMProvider;

    private Provider<SetUpPlanVM> setUpPlanVMProvider;

    private Provider<SettingsMenuItemVM> settingsMenuItemVMProvider;

    private Provider<FlareVM> flareVMProvider;

    private Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;

    private Provider<GovtEnrollmentVM> govtEnrollmentVMProvider;

    private Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;

    private Provider<InstructionsOfUseVM> instructionsOfUseVMProvider;

    private Provider<LegalVM> legalVMProvider;

    private Provider<LogInfusionVM> logInfusionVMProvider;

    private Provider<LogInjectionVM> logInjectionVMProvider;

    private Provider<AboutLorriDexVM> aboutLorriDexVMProvider;

    private Provider<AboutVM> aboutVMProvider;

    private Provider<AccidentVM> accidentVMProvider;

    private Provider<AddPhotosVM> addPhotosVMProvider;

    private Provider<AddressVerificationVM> addressVerificationVMProvider;

    private Provider<AdjustInfusionVM> adjustInfusionVMProvider;

    private Provider<AepcVM> aepcVMProvider;

    private Provider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoVMProvider;

    private Provider<AgeAttestationVM> ageAttestationVMProvider;

    private Provider<AppGatewayVM> appGatewayVMProvider;

    private Provider<PersonalVM> personalVMProvider;

    private Provider<AutoLoggingSettingsVM> autoLoggingSettingsVMProvider;

    private Provider<BaseAddressVM> baseAddressVMProvider;

    private Provider<BaseConfirmEntryVM> baseConfirmEntryVMProvider;

    private Provider<BirthdayVM> birthdayVMProvider;

    private Provider<CAIOfflineVM> cAIOfflineVMProvider;

    private Provider<CAISuccessVM> cAISuccessVMProvider;

    private Provider<PlanVM> planVMProvider;

    private Provider<CarouselSymptomVM> carouselSymptomVMProvider;

    private Provider<PlayerVM> playerVMProvider;

    private Provider<ComingSoonVM> comingSoonVMProvider;

    private Provider<ProfileAddressVM> profileAddressVMProvider;

    private Provider<CommunicationAlertsVM> communicationAlertsVMProvider;

    private Provider<ConditionVM> conditionVMProvider;

    private Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;

    /**
     * Static bridge so code outside this nested class can reach the private member injection for
     * MoreInformationVM; the instance passed in is returned after injection, not a new one.
     */
    static MoreInformationVM accessInjectMoreInformation(ViewModelComponent viewModelComponent,
        MoreInformationVM moreInformationVM) {
      return viewModelComponent.injectMoreInformation(moreInformationVM);
    }

    /**
     * Same bridge pattern as above for UpdateDosingScheduleVM; callers get back the same object
     * they passed in.
     */
    static UpdateDosingScheduleVM accessInjectUpdateDosingSchedule(
        ViewModelComponent viewModelComponent, UpdateDosingScheduleVM updateDosingScheduleVM) {
      return viewModelComponent.injectUpdateDosingSchedule(updateDosingScheduleVM);
    }

    /**
     * Static entry point for building a TreatmentConfigurator through this component, so a caller
     * needs only the component reference, not access to its private factory.
     */
    static TreatmentConfigurator provideTreatmentConfigurator(
        ViewModelComponent viewModelComponent) {
      return viewModelComponent.treatmentConfigurator();
    }

    /**
     * Fills the base view model fields of a CAISuccessVM that was already constructed; injection
     * happens after construction, so the constructor must not rely on any of these fields.
     */
    private CAISuccessVM injectCAISuccessVM(CAISuccessVM instance) {
      // Each setter below reads a fresh value from the parent's provider with get(); whether two
      // view models share one instance depends only on how that provider is scoped.
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      // Returns the same instance it was given so callers can inject and use the object in one
      // expression.
      return instance;
    }

    /**
     * Same injection sequence as for CAISuccessVM; all of these inject methods set the same base
     * fields with the same types in the same order, so a change to one base binding must be made
     * in every one of them.
     */
    private PlanVM injectPlanVM(PlanVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Builds a new InjectionSupportConfigurator on every call; it is not cached, so two callers
     * never share an instance from this method.
     */
    private InjectionSupportConfigurator createInjectionSupportConfigurator() {
      // The only dependency is the parent's ConfigManager, fetched from its provider at the moment
      // the configurator is built.
      return new InjectionSupportConfigurator((ConfigManager) AppComponentImpl.configManager(singletonCImpl).get());
    }

    /**
     * Static bridge for AddPhotosVM injection; it hands back the instance it received.
     */
    static AddPhotosVM accessInjectAddPhotos(ViewModelComponent viewModelComponent,
        AddPhotosVM addPhotosVM) {
      return viewModelComponent.injectAddPhotos(addPhotosVM);
    }

    /**
     * Static bridge for MyProfileVM injection, returning the instance it received.
     */
    static MyProfileVM accessInjectMyProfile(ViewModelComponent viewModelComponent,
        MyProfileVM myProfileVM) {
      return viewModelComponent.injectMyProfile(myProfileVM);
    }

    /**
     * Static bridge for UpdateInfusionVM injection, returning the instance it received.
     */
    static UpdateInfusionVM accessInjectUpdateInfusion(ViewModelComponent viewModelComponent,
        UpdateInfusionVM updateInfusionVM) {
      return viewModelComponent.injectUpdateInfusion(updateInfusionVM);
    }

    /**
     * Static entry point that builds an UpNextConfigurator through this component's factory
     * method.
     */
    static UpNextConfigurator provideUpNextConfigurator(ViewModelComponent viewModelComponent) {
      return viewModelComponent.createUpNextConfigurator();
    }

    /**
     * Base-field injection for CarouselSymptomVM, the same twenty-three setters in the same order
     * as the other inject methods.
     */
    private CarouselSymptomVM injectCarouselSymptomVM(CarouselSymptomVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Base-field injection for PlayerVM, identical in order and types to the other inject methods.
     */
    private PlayerVM injectPlayerVM(PlayerVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Despite its name, this method returns an InstructionsContent built from the parent's
     * ConfigManager; a new object is made on every call.
     */
    private InstructionsContent createCoreConfigurator() {
      return new InstructionsContent((ConfigManager) AppComponentImpl.configManager(singletonCImpl).get());
    }

    /**
     * Static bridge for AddressVerificationVM injection, returning the same instance.
     */
    static AddressVerificationVM accessInjectAddressVerificationVM(ViewModelComponent viewModelComponent,
        AddressVerificationVM addressVerificationVM) {
      return viewModelComponent.injectAddressVerificationVM(addressVerificationVM);
    }

    /**
     * Static bridge for NotificationOptInVM injection, returning the same instance.
     */
    static NotificationOptInVM accessInjectNotificationOptInVM(ViewModelComponent viewModelComponent,
        NotificationOptInVM notificationOptInVM) {
      return viewModelComponent.injectNotificationOptInVM(notificationOptInVM);
    }

    /**
     * Static bridge for UpdateLoggedDoseVM injection, returning the same instance.
     */
    static UpdateLoggedDoseVM accessInjectUpdateLoggedDoseVM(ViewModelComponent viewModelComponent,
        UpdateLoggedDoseVM updateLoggedDoseVM) {
      return viewModelComponent.injectUpdateLoggedDoseVM(updateLoggedDoseVM);
    }

    /**
     * Static entry point that builds an UpdateCarouselSymptomsConfigurator through this component.
     */
    static UpdateCarouselSymptomsConfigurator provideUpdateCarouselSymptomsConfigurator(
        ViewModelComponent viewModelComponent) {
      return viewModelComponent.createUpdateCarouselSymptomsConfigurator();
    }

    /**
     * Base-field injection for ComingSoonVM, identical in order and types to the other inject
     * methods; it must run before the view model touches any base field.
     */
    private ComingSoonVM injectComingSoonVM(ComingSoonVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    private Provider<FaqVM> faqVMProvider;

    private Provider<FirstDoseSelectionVM> firstDoseSelectionVMProvider;

    private Provider<SetupMedicationReminderVM> setupMedicationReminderVMProvider;

    private Provider<SharpsAddressVM> sharpsAddressVMProvider;

    private Provider<SplashVM> splashVMProvider;

    private Provider<StayingOnScheduleVM> stayingOnScheduleVMProvider;

    private Provider<ContactVM> contactVMProvider;

    /**
     * The enclosing component this one was created under. It is final, so it stays fixed for the
     * life of this component.
     */
    private final ParentComponentImpl parentComponent;

    // Base view model members first, then the address view model's own.
    private ProfileAddressVM injectProfileAddressVM(ProfileAddressVM instance) {
      // Each setter calls get() on its provider at injection time. So whether two view models
      // share an object depends only on that provider's scoping, not on this method.
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      // Members declared on BaseAddressVM, set only after the base view model members. Other
      // address view models need the same six calls if they share this base.
      BaseAddressVMSetters.setOnboardingConfigurator(instance, singletonCImpl.onboardingConfiguratorProvider.get());
      BaseAddressVMSetters.setCspRepository(instance, singletonCImpl.provideResourceRepositoryProvider.get());
      BaseAddressVMSetters.setUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      BaseAddressVMSetters.setUserInformationUpdateConfigurator(instance, singletonCImpl.userInformationUpdateConfiguratorProvider.get());
      BaseAddressVMSetters.setAppSettingsRepository(instance, singletonCImpl.appSettingsRepositoryImplProvider.get());
      BaseAddressVMSetters.setSharpsDisposalConfigurator(instance, singletonCImpl.sharpsDisposalConfiguratorProvider.get());
      // The instance is fully populated only at this point. Anything that reads these members
      // before return would see them unset.
      return instance;
    }

    /**
     * Builds a new LegalConfigurator on every call. It also calls
     * createResearchConsentConfigurator each time, so no configurator instance is shared between
     * callers.
     */
    private LegalConfigurator createLegalConfigurator() {
      // Argument order is the constructor's order: the config manager first, then the research
      // consent configurator.
      return new LegalConfigurator(singletonCImpl.configManagerProvider.get(), createResearchConsentConfigurator());
    }

    /**
     * Sets only the 23 base view model members. Any member declared on CommunicationAlertsVM
     * itself is not set here.
     */
    private CommunicationAlertsVM injectCommunicationAlertsVM(CommunicationAlertsVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Same 23 base members in the same order as the other inject methods. ProfileVM gets no
     * members of its own here.
     */
    private ProfileVM injectProfileVM(ProfileVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Creates a new InjectionConfig from the config manager on each call, with no caching at this
     * level.
     */
    private InjectionConfig createCaiConfigurator() {
      return new InjectionConfig(singletonCImpl.configManagerProvider.get());
    }

    /**
     * Base members only, identical to injectProfileVM. If a setter is added or removed on
     * BaseViewModelInjector, every inject method here needs the same edit.
     */
    private ConditionVM injectConditionVM(ConditionVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }
    private Provider<SharpsDisposalRequestVM> sharpsDisposalRequestProvider;
    private Provider<ForgotPasswordVM> forgotPasswordProvider;
    private Provider<SharpsDisposalVM> sharpsDisposalProvider;

    // Fills in the dependencies shared by every view model.
    private ResearchConsentVM injectResearchConsentVM2(ResearchConsentVM vm) {
      BaseViewModelInjector.setNavigator(vm, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(vm, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(vm, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(vm, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(vm, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(vm, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(vm, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(vm, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(vm, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(vm, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(vm, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(vm, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(vm, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(vm, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(vm, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(vm, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(vm, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(vm, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(vm, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(vm, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(vm, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(vm, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(vm, singletonCImpl.workManagerProvider.get());
      return vm;
    }

    /**
     * Builds a new ProgressSorters on every call. It also builds a new logbook configurator
     * through logbookConfigurator(), while the entry and date helpers come from their own methods.
     * Config, preferences and the feature checker are read from the app component.
     */
    private ProgressSorters createLogbookHelper() {
      return new ProgressSorters((ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get(), logbookConfigurator(), logbookEntryHelper(), logbookDateHelper(),
          (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonCImpl).get(), (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonCImpl).get());
    }

    /**
     * Static bridge so code outside this component can inject an AutoLoggingSettingsVM given a
     * component reference. A null component throws NullPointerException before any injection
     * happens.
     */
    static AutoLoggingSettingsVM injectAutoLoggingSettingsVM(ViewModelComponent component, AutoLoggingSettingsVM vm) {
      return component.injectAutoLoggingSettingsVM2(vm);
    }

    /**
     * Static bridge to the instance inject method for PhoneNumberVM. It returns the same view
     * model object that was passed in.
     */
    static PhoneNumberVM injectPhoneNumberVM(ViewModelComponent component, PhoneNumberVM vm) {
      return component.injectPhoneNumberVM2(vm);
    }

    /**
     * Static bridge to the instance inject method for WaitingRoomVM. The component must be
     * non-null.
     */
    static WaitingRoomVM injectWaitingRoomVM(ViewModelComponent component, WaitingRoomVM vm) {
      return component.injectWaitingRoomVM2(vm);
    }

    /**
     * Static accessor for the user events repository built by this component. Whether a new
     * instance is built on each call depends on userEventsRepositoryImpl().
     */
    static UserEventsRepositoryImpl getUserEventsRepositoryImpl(ViewModelComponent component) {
      return component.userEventsRepositoryImpl();
    }

    /**
     * Same base injection as for the other view models, applied to ContactVM. The given instance
     * is filled in place and returned.
     */
    private ContactVM injectContactVM2(ContactVM vm) {
      BaseViewModelInjector.setNavigator(vm, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(vm, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(vm, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(vm, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(vm, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(vm, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(vm, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(vm, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(vm, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(vm, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(vm, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(vm, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(vm, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(vm, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(vm, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(vm, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(vm, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(vm, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(vm, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(vm, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(vm, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(vm, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(vm, singletonCImpl.workManagerProvider.get());
      return vm;
    }

    /**
     * Same base injection applied to ResetEmailSuccessVM. Every dependency is fetched through a
     * fresh get() call on its provider.
     */
    private ResetEmailSuccessVM injectResetEmailSuccessVM2(ResetEmailSuccessVM vm) {
      BaseViewModelInjector.setNavigator(vm, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(vm, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(vm, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(vm, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(vm, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(vm, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(vm, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(vm, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(vm, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(vm, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(vm, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(vm, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(vm, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(vm, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(vm, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(vm, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(vm, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(vm, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(vm, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(vm, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(vm, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(vm, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(vm, singletonCImpl.workManagerProvider.get());
      return vm;
    }

    /**
     * Creates a new LogbookCommonUtils on every call from app settings, preferences and the
     * feature checker. Callers that need one shared instance must keep the result themselves.
     */
    private LogbookCommonUtils logbookCommonUtils() {
      return new LogbookCommonUtils((AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(), (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonCImpl).get(),
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonCImpl).get());
    }

    /**
     * Static bridge to the instance inject method for BaseAddressVM. It returns the view model it
     * was given.
     */
    static BaseAddressVM injectBaseAddressVM(ViewModelComponent component, BaseAddressVM vm) {
      return component.injectBaseAddressVM2(vm);
    }

    /**
     * Static bridge to the instance inject method for PhotoTipsVM.
     */
    static PhotoTipsVM injectPhotoTipsVM(ViewModelComponent component, PhotoTipsVM vm) {
      return component.injectPhotoTipsVM2(vm);
    }

    /**
     * Static bridge to the instance inject method for WatchInstructionVideoVM.
     */
    static WatchInstructionVideoVM injectWatchInstructionVideoVM(ViewModelComponent component, WatchInstructionVideoVM vm) {
      return component.injectWatchInstructionVideoVM2(vm);
    }

    /**
     * Static accessor for the instruction video configurator built by this component. The
     * component must be non-null.
     */
    static InstructionVideoConfigurator getInstructionVideoConfigurator(ViewModelComponent component) {
      return component.instructionVideoConfigurator();
    }

    /**
     * Same base injection applied to CreateEmailPasswordVM. If a base dependency is added here, it
     * must be added to the other inject methods too so all view models stay consistent.
     */
    private CreateEmailPasswordVM injectCreateEmailPasswordVM2(CreateEmailPasswordVM vm) {
      BaseViewModelInjector.setNavigator(vm, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(vm, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(vm, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(vm, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(vm, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(vm, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(vm, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(vm, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(vm, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(vm, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(vm, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(vm, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(vm, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(vm, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(vm, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(vm, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(vm, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(vm, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(vm, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(vm, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(vm, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(vm, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(vm, singletonCImpl.workManagerProvider.get());
      return vm;
    }

    /**
     * Same base injection applied to ReviewEntryMedicationVM, which is returned after being filled
     * in place.
     */
    private ReviewEntryMedicationVM injectReviewEntryMedicationVM2(ReviewEntryMedicationVM vm) {
      BaseViewModelInjector.setNavigator(vm, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(vm, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(vm, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(vm, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(vm, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(vm, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(vm, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(vm, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(vm, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(vm, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(vm, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(vm, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(vm, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(vm, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(vm, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(vm, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(vm, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(vm, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(vm, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(vm, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(vm, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(vm, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(vm, singletonCImpl.workManagerProvider.get());
      return vm;
    }

    /**
     * Builds a new LogbookConfigurator per call from config and preferences. createLogbookHelper
     * calls this, so each helper gets its own configurator.
     */
    private LogbookConfigurator logbookConfigurator() {
      return new LogbookConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get(), (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonCImpl).get());
    }

    /**
     * Static bridge to the instance inject method for BaseConfirmEntryVM. It returns the view
     * model it was given.
     */
    static BaseConfirmEntryVM injectBaseConfirmEntryVM(ViewModelComponent component, BaseConfirmEntryVM vm) {
      return component.injectBaseConfirmEntryVM2(vm);
    }

    /**
     * Static bridge to the instance inject method for PlanDetailsVM. A null component throws
     * NullPointerException.
     */
    static PlanDetailsVM injectPlanDetailsVM(ViewModelComponent component, PlanDetailsVM vm) {
      return component.injectPlanDetailsVM2(vm);
    }

    private Provider<HipaaSigningVM> hipaaSigningVMProvider;

    private Provider<SignInVM> signInVMProvider;

    private Provider<HipaaVM> hipaaVMProvider;

    /**
     * Holds a reference to this component so that nested providers can reach the instance through
     * a named field.
     */
    private final ViewModelComponent viewModelCImpl = this;

    /**
     * The application-wide component. Every base dependency and every configurator input in this
     * class is read from its providers.
     */

    /**
     * The enclosing activity component this view model component was created under.
     */
    private final ActivityCImpl activityCImpl;

    // Static bridges to the private members below, used by the nested providers.
    static WebEnrollmentVM accessInjectWebEnrollmentVM(ViewModelComponent impl, WebEnrollmentVM vm) {
      return impl.injectWebEnrollmentVM(vm);
    }

    /**
     * A new configurator is built each time webEnrollmentConfigurator() is called; this bridge
     * does not cache the result.
     */
    static WebEnrollmentConfigurator accessWebEnrollmentConfigurator(ViewModelComponent impl) {
      return impl.webEnrollmentConfigurator();
    }

    /**
     * Injects the shared base dependencies into a dashboard view model that has already been
     * constructed, and returns the same instance so callers can chain it. The steps must stay in
     * step with the other inject methods in this class: a view model that skips one of these calls
     * keeps that dependency unset.
     */
    private DashboardVM injectDashboard(DashboardVM vm) {
      // Each line calls get() on a provider obtained from singletonCImpl. Whether every view model
      // receives the same object or a fresh one depends on how that provider is scoped, not on
      // this method.
      BaseViewModelInjector.setNavigator(vm, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(vm, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(vm, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(vm, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(vm, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(vm, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(vm, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(vm, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(vm, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(vm, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(vm, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(vm, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(vm, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(vm, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(vm, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(vm, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(vm, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(vm, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(vm, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(vm, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(vm, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(vm, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(vm, singletonCImpl.workManagerProvider.get());
      return vm;
    }

    /**
     * Runs the same twenty-three injections, in the same order, as injectDashboard. Adding a
     * dependency to the base view model means adding it here as well.
     */
    private SafetyAndPurposeVM injectSafetyAndPurpose(SafetyAndPurposeVM vm) {
      BaseViewModelInjector.setNavigator(vm, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(vm, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(vm, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(vm, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(vm, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(vm, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(vm, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(vm, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(vm, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(vm, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(vm, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(vm, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(vm, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(vm, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(vm, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(vm, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(vm, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(vm, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(vm, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(vm, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(vm, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(vm, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(vm, singletonCImpl.workManagerProvider.get());
      return vm;
    }

    /**
     * Builds a new helper on every call. The logbook configurator comes from
     * createLogbookConfigurator and is therefore also new each time, while the config manager and
     * the feature availability checker come from the providers on singletonCImpl.
     */
    private LogbookGraphHelper createLogbookGraphHelper() {
      return new LogbookGraphHelper(createLogbookConfigurator(), AppComponentImpl.configManagerProvider(singletonCImpl).get(),
          AppComponentImpl.featureAvailabilityCheckerProvider(singletonCImpl).get());
    }

    /**
     * Forwards to injectBirthday and returns the instance that method returns.
     */
    static BirthdayVM accessInjectBirthday(ViewModelComponent impl, BirthdayVM vm) {
      return impl.injectBirthday(vm);
    }

    /**
     * Forwards to injectPlanSetUpFailure and returns the instance that method returns.
     */
    static PlanSetUpFailureVM accessInjectPlanSetUpFailure(ViewModelComponent impl, PlanSetUpFailureVM vm) {
      return impl.injectPlanSetUpFailure(vm);
    }

    /**
     * Forwards to injectWhatsNew and returns the instance that method returns.
     */
    static WhatsNewVM accessInjectWhatsNew(ViewModelComponent impl, WhatsNewVM vm) {
      return impl.injectWhatsNew(vm);
    }

    /**
     * Returns whatever createWebEnrollmentHelper builds. A separate call is made for every
     * request, so callers do not share a helper through this bridge.
     */
    static WebEnrollmentHelper accessWebEnrollmentHelper(ViewModelComponent impl) {
      return impl.createWebEnrollmentHelper();
    }

    /**
     * Runs the same base injections as the other inject methods. The account repository and the
     * auth repository come from the same singletonCImpl as every other screen, so this screen does
     * not get its own copies.
     */
    private DeleteAccountVM injectDeleteAccount(DeleteAccountVM vm) {
      BaseViewModelInjector.setNavigator(vm, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(vm, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(vm, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(vm, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(vm, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(vm, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(vm, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(vm, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(vm, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(vm, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(vm, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(vm, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(vm, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(vm, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(vm, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(vm, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(vm, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(vm, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(vm, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(vm, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(vm, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(vm, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(vm, singletonCImpl.workManagerProvider.get());
      return vm;
    }

    /**
     * Runs the same base injections as the other inject methods. Only the parameter type changes,
     * and the method returns the same instance it was given.
     */
    private SavingsProgramVM injectSavingsProgram(SavingsProgramVM vm) {
      BaseViewModelInjector.setNavigator(vm, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(vm, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(vm, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(vm, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(vm, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(vm, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(vm, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(vm, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(vm, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(vm, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(vm, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(vm, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(vm, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(vm, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(vm, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(vm, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(vm, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(vm, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(vm, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(vm, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(vm, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(vm, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(vm, singletonCImpl.workManagerProvider.get());
      return vm;
    }

    /**
     * Builds a new report configurator on every call from the config manager and the preference
     * manager providers on singletonCImpl.
     */
    private LogbookReportConfigurator createLogbookReportConfigurator() {
      return new LogbookReportConfigurator(AppComponentImpl.configManagerProvider(singletonCImpl).get(), AppComponentImpl.preferenceManagerProvider(singletonCImpl).get());
    }

    /**
     * Forwards to injectCaiOffline and returns the instance that method returns.
     */
    static CAIOfflineVM accessInjectCaiOffline(ViewModelComponent impl, CAIOfflineVM vm) {
      return impl.injectCaiOffline(vm);
    }

    /**
     * Forwards to injectPlanSetUpSuccess and returns the instance that method returns.
     */
    static PlanSetUpSuccessVM accessInjectPlanSetUpSuccess(ViewModelComponent impl, PlanSetUpSuccessVM vm) {
      return impl.injectPlanSetUpSuccess(vm);
    }

    /**
     * Each call builds a new InjectionSetUpConfigurator through createInjectionSetUpConfigurator.
     */
    static InjectionSetUpConfigurator accessInjectionSetUpConfigurator(ViewModelComponent impl) {
      return impl.createInjectionSetUpConfigurator();
    }

    /**
     * Builds a new about configurator on every call. Its only input is the config manager from
     * singletonCImpl.
     */
    private AboutConfigurator createAboutConfigurator() {
      return new AboutConfigurator(AppComponentImpl.configManagerProvider(singletonCImpl).get());
    }

    /**
     * Runs the same base injections as the other inject methods. The order of the calls matches
     * the field list used in injectDashboard.
     */
    private EmailUpdateVM injectEmailUpdate(EmailUpdateVM vm) {
      BaseViewModelInjector.setNavigator(vm, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(vm, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(vm, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(vm, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(vm, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(vm, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(vm, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(vm, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(vm, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(vm, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(vm, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(vm, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(vm, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(vm, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(vm, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(vm, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(vm, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(vm, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(vm, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(vm, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(vm, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(vm, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(vm, singletonCImpl.workManagerProvider.get());
      return vm;
    }

    private Provider<CAIOfflineVM> caiOfflineVMProvider;

    private Provider<CAISuccessVM> caiSuccessVMProvider;

    private Provider<InjectionSupportNotEnrolledVM> injectionSupportNotEnrolledVMProvider;

    private Provider<InjectionSupportVM> injectionSupportVMProvider;

    private Provider<SummaryBannerVM> summaryBannerVMProvider;

    private Provider<SupportServicesVM> supportServicesVMProvider;

    /**
     * Sets the base view model fields on a FaqVM and returns the same instance. The order matches
     * the other inject methods in this class, so a new base field must be added to every one of
     * them in the same place. Otherwise some view models would be left with that field unset.
     */
    private FaqVM injectFaqVm(FaqVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      // Returning the argument lets callers write "vm = inject(vm)" while keeping the caller's
      // reference valid.
      return instance;
    }

    /**
     * Same base field injection as injectFaqVm, applied to SettingsMenuItemVM. The lookups and the
     * setter order are identical.
     */
    private SettingsMenuItemVM injectSettingsMenuItemVm(SettingsMenuItemVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Builds a new configurator on every call and passes it the ConfigManager from the singleton
     * component. Callers that need one shared instance must keep the result themselves.
     */
    private MedicationReminderUpdateConfigurator createMedicationReminderUpdateConfigurator() {
      return new MedicationReminderUpdateConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get());
    }

    /**
     * Static bridge so code outside this class can invoke the private injection method. The
     * receiver must be the component whose singleton graph should supply the dependencies.
     */
    static CommunicationAlertsVM injectCommunicationAlerts(ViewModelComponent receiver,
        CommunicationAlertsVM viewModel) {
      return receiver.injectCommunicationAlertsVM(viewModel);
    }

    /**
     * Static bridge for ProfileVM injection. The work is delegated to the receiver, so the
     * receiver argument must not be null.
     */
    static ProfileVM injectProfileVm(ViewModelComponent receiver, ProfileVM viewModel) {
      return receiver.injectProfileVM(viewModel);
    }

    /**
     * Static bridge that returns the CAI log-dose configuration built by the receiver. Each call
     * delegates again, so repeated calls may produce separate objects.
     */
    static InjectionConfig caiLogDoseFactory(ViewModelComponent receiver) {
      return receiver.createCaiConfigurator();
    }

    /**
     * Creates an AepcConfigurator from the shared ConfigManager. It is not memoized, so each call
     * yields a fresh configurator.
     */
    private AepcConfigurator createAepcConfigurator() {
      return new AepcConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get());
    }

    /**
     * Base field injection for FirstDoseSelectionVM. It follows the same sequence as the other
     * inject methods, and every field is set before the instance is returned.
     */
    private FirstDoseSelectionVM injectFirstDoseSelectionVm(FirstDoseSelectionVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Base field injection for SetupMedicationReminderVM. Every base setter runs, in the same
     * order as for the other screens.
     */
    private SetupMedicationReminderVM injectSetupMedicationReminderVm(SetupMedicationReminderVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Creates a MySymptomConfigurator backed by the shared ConfigManager, with a new instance per
     * call.
     */
    private MySymptomConfigurator createMySymptomConfigurator() {
      return new MySymptomConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get());
    }

    /**
     * Static bridge for ConditionVM injection. It forwards the call to the receiver's private
     * method.
     */
    static ConditionVM injectConditionVm(ViewModelComponent receiver, ConditionVM viewModel) {
      return receiver.injectConditionVM(viewModel);
    }

    /**
     * Static bridge for ReConsentVM injection. The receiver performs the work and returns the
     * instance it was given.
     */
    static ReConsentVM injectReConsentVm(ViewModelComponent receiver, ReConsentVM viewModel) {
      return receiver.injectReConsent(viewModel);
    }

    /**
     * Static bridge returning the manual log-dose configurator from the receiver.
     */
    static ManualLogDoseConfigurator manualLogDoseFactory(ViewModelComponent receiver) {
      return receiver.createManualLogDose();
    }

    /**
     * Creates an AppGatewayConfigurator around the shared ConfigManager. Each call returns a new
     * object.
     */
    private AppGatewayConfigurator createAppGatewayConfigurator() {
      return new AppGatewayConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get());
    }

    /**
     * Base field injection for FirstTimeConfirmationVM. Any change to the base setter list must
     * also be made here and in the other inject methods.
     */
    private FirstTimeConfirmationVM injectFirstTimeConfirmationVm(FirstTimeConfirmationVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }
    /**
     * These fields start as null and are set in initializeFirst; calling get() on any of them
     * before that method runs throws a NullPointerException.
     */
    private Provider<DashboardVM> dashboardVMProvider;
    private Provider<SafetyAndPurposeVM> safetyAndPurposeVMProvider;
    private Provider<SavingsProgramVM> savingsProgramVMProvider;
    private Provider<FirstTimeConfirmationVM> firstTimeConfirmationVMProvider;
    private Provider<SetupPlanAndPhasesVM> setupPlanAndPhasesVMProvider;
    private Provider<FirstTimeUserExperienceVM> firstTimeUserExperienceVMProvider;
    private Provider<SharpsDisposalRequestVM> sharpsDisposalRequestVMProvider;
    private Provider<ForgotPasswordVM> forgotPasswordVMProvider;
    private Provider<SharpsDisposalVM> sharpsDisposalVMProvider;
    private Provider<HomeVM> homeVMProvider;
    private Provider<InjectionSetUpReminderVM> injectionSetUpReminderVMProvider;
    private Provider<StudyInfoVM> studyInfoVMProvider;
    private Provider<SuccessVM> successVMProvider;
    private Provider<SupportVM> supportVMProvider;
    private Provider<SymptomBaselineVM> symptomBaselineVMProvider;
    private Provider<LogDoseManualVM> logDoseManualVMProvider;
    private Provider<SymptomVerticalStackVM> symptomVerticalStackVMProvider;
    private Provider<SymptomsLoggingReminderVM> symptomsLoggingReminderVMProvider;
    private Provider<TimezoneVM> timezoneVMProvider;
    private Provider<LogbookReportVM> logbookReportVMProvider;
    private Provider<TopicalLoggingReminderVM> topicalLoggingReminderVMProvider;
    private Provider<LogbookVM> logbookVMProvider;
    private Provider<LoggingDisabledVM> loggingDisabledVMProvider;
    private Provider<MarketingConsentSupportVM> marketingConsentSupportVMProvider;
    private Provider<MedicationAvailableVM> medicationAvailableVMProvider;
    private Provider<MedicationReminderUpdateVM> medicationReminderUpdateVMProvider;
    private Provider<MedicationReminderVM> medicationReminderVMProvider;
    private Provider<MoreInformationVM> moreInformationVMProvider;
    private Provider<MyProfileVM> myProfileVMProvider;
    private Provider<NotificationOptInVM> notificationOptInVMProvider;
    private Provider<NotificationsVM> notificationsVMProvider;
    private Provider<OnboardingActivityVM> onboardingActivityVMProvider;
    private Provider<PhoneNumberVM> phoneNumberVMProvider;
    private Provider<PhotoTipsVM> photoTipsVMProvider;
    private Provider<PlanDetailsVM> planDetailsVMProvider;
    private Provider<PlanSetUpFailureVM> planSetUpFailureVMProvider;
    private Provider<PlanSetUpSuccessVM> planSetUpSuccessVMProvider;

    // Creates one switching provider per view model; the last argument is the provider id.
    private void initializeFirst(SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      // Every provider gets the same three component references, so the trailing integer is the
      // only thing that tells them apart. Each id from 0 to 99 appears exactly once. Reusing an id
      // would make two fields build the same view model, and an id with no matching case would
      // have nothing to build.
      aboutLorriDexVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 0);
      aboutVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 1);
      accidentVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 2);
      addPhotosVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 3);
      addressVerificationVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 4);
      adjustInfusionVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 5);
      aepcVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 6);
      ageAttestationVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 7);
      appGatewayVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 8);
      autoLoggingSettingsVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 9);
      baseAddressVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 10);
      baseConfirmEntryVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 11);
      birthdayVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 12);
      caiOfflineVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 13);
      caiSuccessVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 14);
      carouselSymptomVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 15);
      comingSoonVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 16);
      // The ids follow the alphabetical order of the field names, not the order of the field
      // declarations above. A new view model that sorts in the middle shifts every later id, so
      // any code that maps ids to view models has to move with it.
      communicationAlertsVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 17);
      conditionVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 18);
      confirmDuplicateEntryVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 19);
      // These numbered fields hold ids 20 to 22. They take part in the same id sequence as the
      // named fields, and the ids after them count on them.
      viewModelProvider20 = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 20);
      viewModelProvider21 = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 21);
      viewModelProvider22 = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 22);
      dashboardVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 23);
      deleteAccountVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 24);
      emailUpdateVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 25);
      emailVerificationVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 26);
      enablePermissionsVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 27);
      faqVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 28);
      firstDoseSelectionVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 29);
      firstTimeConfirmationVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 30);
      firstTimeUserExperienceVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 31);
      flareVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 32);
      forgotPasswordVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 33);
      govtEnrollmentVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 34);
      hipaaSigningVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 35);
      hipaaVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 36);
      homeVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 37);
      injectionSetUpReminderVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 38);
      injectionSupportEnrolledVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 39);
      injectionSupportNotEnrolledVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 40);
      injectionSupportVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 41);
      instructionsOfUseVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 42);
      legalVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 43);
      logDoseManualVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 44);
      logInfusionVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 45);
      logInjectionVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 46);
      logbookReportVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 47);
      logbookVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 48);
      loggingDisabledVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 49);
      marketingConsentSupportVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 50);
      medicationAvailableVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 51);
      medicationReminderUpdateVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 52);
      medicationReminderVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 53);
      moreInformationVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 54);
      myProfileVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 55);
      notificationOptInVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 56);
      notificationsVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 57);
      offLabelDoseLockoutInfoVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 58);
      onboardingActivityVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 59);
      personalVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 60);
      phoneNumberVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 61);
      photoTipsVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 62);
      planDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 63);
      planSetUpFailureVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 64);
      planSetUpSuccessVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 65);
      planVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 66);
      playerVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 67);
      // Ids 68 to 74 belong to the numbered fields, which is why the named fields continue at 75.
      viewModelProvider68 = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 68);
      viewModelProvider69 = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 69);
      viewModelProvider70 = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 70);
      viewModelProvider71 = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 71);
      viewModelProvider72 = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 72);
      viewModelProvider73 = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 73);
      viewModelProvider74 = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 74);
      safetyAndPurposeVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 75);
      savingsProgramVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 76);
      scheduleImportanceVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 77);
      securityVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 78);
      setUpPlanVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 79);
      settingsMenuItemVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 80);
      setupMedicationReminderVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 81);
      setupPlanAndPhasesVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 82);
      sharpsAddressVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 83);
      sharpsDisposalRequestVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 84);
      sharpsDisposalSummaryVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 85);
      sharpsDisposalVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 86);
      signInVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 87);
      splashVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 88);
      stayingOnScheduleVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 89);
      studyInfoVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 90);
      successVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 91);
      summaryBannerVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 92);
      supportServicesVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 93);
      supportVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 94);
      symptomBaselineVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 95);
      symptomVerticalStackVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 96);
      symptomsLoggingReminderVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 97);
      timezoneVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 98);
      // This is the highest id set here, 99. New providers added after it continue from 100.
      topicalLoggingReminderVMProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 99);
    }

    // Injects the dependencies shared by all base view models.
    private MarketingConsentSupportVM injectMarketingConsentSupportVm(MarketingConsentSupportVM instance) {
      // Error handling, navigation and the event bus all come from the application-wide
      // singletonCImpl. Nothing here comes from the activity, so these values stay the same
      // whichever activity injects the view model.
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      // Returning the argument lets callers write inject(new X(...)) in one expression. A null
      // instance is passed straight into the first setter.
      return instance;
    }

    private Provider<TopicalVM> topicalProvider;

    private Provider<TreatmentVM> treatmentProvider;

    private Provider<UnableToSetUpPlanVM> unableToSetUpPlanProvider;

    private Provider<UpNextViewModel> upNextProvider;

    private Provider<UpdateCarouselSymptomsVM> updateCarouselSymptomsProvider;

    private Provider<UpdateDoseVM> updateDoseProvider;

    private Provider<UpdateDosingScheduleVM> updateDosingScheduleProvider;

    private Provider<UpdateInfusionVM> updateInfusionProvider;

    private Provider<UpdateLoggedDoseVM> updateLoggedDoseProvider;

    private Provider<UpdateUserNameVM> updateUserNameProvider;

    private Provider<UsageBlockerVM> usageBlockerProvider;

    private Provider<UserInformationUpdateVM> userInformationUpdateProvider;

    private Provider<WaitingRoomErrorVM> waitingRoomErrorProvider;

    private Provider<WaitingRoomVM> waitingRoomProvider;

    private Provider<PhotoTipsVM> photoTipsProvider;

    private Provider<WatchInstructionVideoVM> watchInstructionVideoProvider;

    private Provider<PlanDetailsVM> planDetailsVmProvider;

    private Provider<WebEnrollmentVM> webEnrollmentProvider;

    private Provider<WhatsNewVM> whatsNewProvider;

    /**
     * Writes the shared base fields into an already constructed UnableToSetUpPlanVM and returns
     * the same object so the caller can chain it. The same field list, in the same order, is
     * repeated in injectMedicationAvailableVM2, injectUpNext and injectAboutLorriDexVM2. When
     * a field is added to or removed from the base view model, every copy has to change together,
     * or one screen ends up with a field that is never set.
     */
    private UnableToSetUpPlanVM injectUnableToSetUpPlanVM2(UnableToSetUpPlanVM instance) {
      // Each get() is a separate lookup per call, so whether two view models share an instance
      // depends on how AppComponentImpl scopes that provider.
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      // The instance that comes back is the argument itself, not a copy.
      return instance;
    }

    /**
     * Builds a new configurator on every call. It pairs the app-wide ConfigManager with a fresh
     * MySymptom configurator, so nothing is cached between calls.
     */
    private SymptomBaselineConfigurator createSymptomBaselineConfigurator() {
      return new SymptomBaselineConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get(), createMySymptomConfigurator());
    }

    /**
     * This static bridge and the others like it let code outside this class, such as
     * SwitchingProvider, reach private factory and inject methods. Each one only forwards to the
     * matching private method on the given component.
     */
    static ContactConfigurator accessContactConfigurator(ViewModelComponent component) {
      return component.createContactConfigurator();
    }

    /**
     * Injects fields into a caller-supplied instance and returns that same instance.
     */
    static InjectionSupportEnrolledVM injectInjectionSupportEnrolled(ViewModelComponent component,
        InjectionSupportEnrolledVM instance) {
      return component.injectInjectionSupportEnrolledVM2(instance);
    }

    static SuccessVM injectSuccess(ViewModelComponent component, SuccessVM instance) {
      return component.injectSuccessVM2(instance);
    }

    static SavingsProgramSupportConfig accessSavingsProgramSupportConfig(
        ViewModelComponent component) {
      return component.createSavingsProgramSupportConfig();
    }

    // Creates the providers with switching ids 100 to 116.
    private void initRemainingProviders(SavedStateHandle stateHandle, ViewModelLifecycle lifecycle) {
      // Building a provider creates no view model. Construction happens only when get() is called
      // on the provider.
      topicalProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 100);
      treatmentProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 101);
      unableToSetUpPlanProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 102);
      upNextProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 103);
      updateCarouselSymptomsProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 104);
      updateDoseProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 105);
      updateDosingScheduleProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 106);
      updateInfusionProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 107);
      updateLoggedDoseProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 108);
      updateUserNameProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 109);
      usageBlockerProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 110);
      userInformationUpdateProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 111);
      waitingRoomErrorProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 112);
      waitingRoomProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 113);
      watchInstructionVideoProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 114);
      webEnrollmentProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 115);
      whatsNewProvider = new SwitchingProvider<>(singletonCImpl, activityComponent, self, 116);
    }

    /**
     * Has the same field list and order as injectUnableToSetUpPlanVM2 and must be kept in step
     * with it. No provider field for MedicationAvailableVM is assigned here.
     */
    private MedicationAvailableVM injectMedicationAvailableVM2(MedicationAvailableVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Serves upNextProvider, which is given id 103 in initRemainingProviders.
     */
    private UpNextViewModel injectUpNext(UpNextViewModel instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Returns a new TextFieldConfigurator on every call, each wrapping the shared ConfigManager.
     */
    private TextFieldConfigurator createTextFieldConfigurator() {
      return new TextFieldConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get());
    }

    static CreateEmailPasswordConfigurator accessCreateEmailPasswordConfigurator(
        ViewModelComponent component) {
      return component.createCreateEmailPasswordConfigurator();
    }

    static InjectionSupportNotEnrolledVM injectInjectionSupportNotEnrolled(
        ViewModelComponent component, InjectionSupportNotEnrolledVM instance) {
      return component.injectInjectionSupportNotEnrolledVM2(instance);
    }

    static SummaryBannerVM injectSummaryBanner(ViewModelComponent component,
        SummaryBannerVM instance) {
      return component.injectSummaryBannerVM2(instance);
    }

    static SecurityConfig accessSecurityConfig(ViewModelComponent component) {
      return component.createSecurityConfig();
    }

    /**
     * Has the same field list and order as the other base injectors, and any change to the base
     * fields must reach this copy as well.
     */
    private AboutLorriDexVM injectAboutLorriDexVM2(AboutLorriDexVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }
        private  Provider<ProfileVM> profileVM;
        private  Provider<ReConsentVM> reConsentVM;

        // Static accessors that forward to the private factory and injection methods.
        static FirstTimeConfigurator accessFirstTimeConfigurator(ViewModelComponent component) {
          return component.createFirstTimeConfigurator();
        }

        /**
         * Fills the given view model and returns that same instance rather than a new one. Callers
         * may ignore the return value or chain on it.
         */
        static LogInjectionVM accessLogInjection(ViewModelComponent component, LogInjectionVM vm) {
          return component.injectLogInjection(vm);
        }

        /**
         * Same contract as the other inject accessors: the argument is changed in place and handed
         * back.
         */
        static TimezoneVM accessTimezone(ViewModelComponent component, TimezoneVM vm) {
          return component.injectTimezone(vm);
        }

        /**
         * Each call goes through the factory again. The component does not cache the configurator
         * here.
         */
        static ScreenConfigurator accessScreenConfigurator(ViewModelComponent component) {
          return component.createScreenConfigurator();
        }

        /**
         * Same as the configurator accessor: every call runs the factory, and this class keeps no
         * copy of the result.
         */
        static ConfigLoader accessConfigLoader(ViewModelComponent component) {
          return component.createConfigLoader();
        }

        /**
         * Injects into an instance the caller already built. A null argument is passed straight
         * through to the inject method.
         */
        static LogbookReportVM accessLogbookReport(ViewModelComponent component, LogbookReportVM vm) {
          return component.injectLogbookReportVm(vm);
        }

        /**
         * Delegates member injection for the reminder view model. The argument is filled and
         * returned.
         */
        static TopicalLoggingReminderVM accessTopicalLoggingReminder(ViewModelComponent component,
                TopicalLoggingReminderVM vm) {
          return component.injectTopicalLoggingReminderVm(vm);
        }

        /**
         * Forwards to the study-info provider method. This accessor adds no caching.
         */
        static StudyInfoConfigurator accessStudyInfoConfigurator(ViewModelComponent component) {
          return component.provideStudyInfoConfigurator();
        }

        /**
         * A new configurator is built on every call. Only its constructor argument comes from the
         * config manager provider, which is resolved through get() each time.
         */
        private UpdateDoseConfigurator createUpdateDoseConfigurator() {
          return new UpdateDoseConfigurator(AppComponentImpl.configManagerProvider(singletonCImpl).get());
        }

        // Member injection of the shared base view-model dependencies.
        private AepcVM injectAepcVm(AepcVM instance) {
          // The order of these setters matters only if one setter reads a field an earlier one
          // filled. Keep this order the same across every inject method so the base view models
          // are wired the same way. Each get() is called once per injection, so a provider that is
          // not scoped hands each view model its own object.
          BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
          BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
          BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
          BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
          BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
          BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
          BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
          BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
          BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
          BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
          BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
          BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
          BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
          BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
          BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
          BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
          BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
          BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
          BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
          BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
          // The method returns the instance it was given, with all base fields set. It creates no
          // new view model.
          return instance;
        }

        /**
         * Sets the same base fields, in the same order, as the Aepc injection. When a base
         * dependency is added or removed, every inject method in this class needs the same change,
         * or view models will come out wired differently.
         */
        private UpdateUserNameVM injectUpdateUserNameVm(UpdateUserNameVM instance) {
          BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
          BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
          BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
          BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
          BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
          BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
          BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
          BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
          BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
          BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
          BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
          BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
          BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
          BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
          BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
          BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
          BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
          BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
          BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
          BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
          return instance;
        }

        /**
         * Identical base wiring for the age-attestation view model. Only the parameter type
         * differs from the other inject methods.
         */
        private AgeAttestationVM injectAgeAttestationVm(AgeAttestationVM instance) {
          BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
          BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
          BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
          BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
          BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
          BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
          BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
          BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
          BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
          BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
          BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
          BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
          BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
          BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
          BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
          BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
          BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
          BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
          BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
          BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
          return instance;
        }

        /**
         * Identical base wiring for the off-label lockout view model. It fills the instance in
         * place and returns it.
         */
        private OffLabelDoseLockoutInfoVM injectOffLabelDoseLockoutInfoVm(OffLabelDoseLockoutInfoVM instance) {
          BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
          BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
          BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
          BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
          BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
          BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
          BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
          BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
          BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
          BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
          BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
          BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
          BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
          BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
          BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
          BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
          BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
          BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
          BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
          BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
          return instance;
        }

        /**
         * Identical base wiring for the usage-blocker view model. If the provider for any base
         * dependency fails in get(), the exception escapes here and the instance is left with only
         * the fields set before that call.
         */
        private UsageBlockerVM injectUsageBlockerVm(UsageBlockerVM instance) {
          BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
          BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
          BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
          BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
          BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
          BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
          BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
          BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
          BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
          BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
          BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
          BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
          BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
          BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
          BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
          BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
          BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
          BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
          BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
          BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
          return instance;
        }

        /**
         * Built the same way as the update-dose configurator. It returns a fresh object each call,
         * with the config manager taken from the singleton component at that moment.
         */
        private UpdateDosingScheduleConfigurator createUpdateDosingScheduleConfigurator() {
          return new UpdateDosingScheduleConfigurator(AppComponentImpl.configManagerProvider(singletonCImpl).get());
        }

    private Provider<ConfirmEntryVM> confirmEntryVMProvider;

    private Provider<ResearchConsentVM> researchConsentVMProvider;

    private Provider<RegistrationAddressVM> registrationAddressVMProvider;

    /**
     * Self-reference to this component. Code that needs the component as a value can use this
     * field instead of "this".
     */
    private final ViewModelComponent viewModelComponent = this;

    /**
     * Fills the shared base dependencies of an OnboardingActivityVM through BaseViewModelInjector
     * and returns the same instance. The four inject methods that follow repeat this exact list of
     * setters in this exact order. When a dependency is added to or removed from the base view
     * model, every copy must change together. Otherwise some view models are left with an unset
     * field.
     */
    private OnboardingActivityVM injectOnboardingActivityVM2(OnboardingActivityVM instance) {
      // Each dependency is taken fresh from its provider on every injection. Whether two view
      // models share one object depends on how AppComponentImpl scopes that provider.
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      // Returns the same object it was given. Callers can chain construction and injection in one
      // expression.
      return instance;
    }

    /**
     * Same base-dependency injection as for OnboardingActivityVM, applied to a
     * UserInformationUpdateVM. The setter list and its order must stay identical to the other
     * inject methods.
     */
    private UserInformationUpdateVM injectUserInformationUpdateVM2(
        UserInformationUpdateVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Builds a new UpdateInfusionConfigurator on every call from the parent's ConfigManager.
     * Nothing here caches the configurator, so two calls give two instances.
     */
    private UpdateInfusionConfigurator provideUpdateInfusionConfigurator() {
      return new UpdateInfusionConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get());
    }

    // Static bridges that let other classes reach this component's private factories and injectors.
    static FlareConfigurator accessFlareConfigurator(ViewModelComponent component) {
      // Delegates to this component's own FlareConfigurator factory. Callers outside the component
      // go through this bridge because the factory is not part of the public API.
      return component.createFlareConfigurator();
    }

    /**
     * Runs this component's LogbookVM injection on a view model the caller already created. It
     * returns the same instance the inject method returns.
     */
    static LogbookVM accessLogbookVM(ViewModelComponent component, LogbookVM instance) {
      return component.injectLogbookVm(instance);
    }

    /**
     * Runs this component's TopicalVM injection on an existing instance and returns the result.
     */
    static TopicalVM accessTopicalVM(ViewModelComponent component, TopicalVM instance) {
      return component.injectTopicalVm(instance);
    }

    /**
     * Bridge to the SummaryBannerConfigurator factory. Whether each call yields a new object
     * depends on that factory.
     */
    static SummaryBannerConfigurator accessSummaryBannerConfigurator(ViewModelComponent component) {
      return component.provideSummaryBannerConfigurator();
    }

    /**
     * Base-dependency injection for AppGatewayVM. It follows the same setter order as the other
     * inject methods in this component.
     */
    private AppGatewayVM injectAppGatewayVM2(AppGatewayVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Base-dependency injection for PersonalVM. It uses the same list and order of setters as the
     * other inject methods.
     */
    private PersonalVM injectPersonalVM2(PersonalVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Base-dependency injection for WaitingRoomErrorVM. It uses the same list and order of setters
     * as the other inject methods.
     */
    private WaitingRoomErrorVM injectWaitingRoomErrorVM2(WaitingRoomErrorVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Despite its name, this method returns an LC3UsageBlockerConfigurator. It builds a new one on
     * every call, backed by the parent's ConfigManager.
     */
    private LC3UsageBlockerConfigurator provideErrorHandler() {
      return new LC3UsageBlockerConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get());
    }

    /**
     * Bridge to the ForgotPasswordConfigurator factory, for callers outside this component.
     */
    static ForgotPasswordConfigurator accessForgotPasswordConfigurator(ViewModelComponent component) {
      return component.provideForgotPasswordConfigurator();
    }

    /**
     * Runs the LoggingDisabledVM injection on an existing instance and returns the result.
     */
    static LoggingDisabledVM accessLoggingDisabledVM(ViewModelComponent component, LoggingDisabledVM instance) {
      return component.injectLoggingDisabled(instance);
    }

    /**
     * Runs the TreatmentVM injection on an existing instance and returns the result.
     */
    static TreatmentVM accessTreatmentVM(ViewModelComponent component, TreatmentVM instance) {
      return component.injectTreatment(instance);
    }

    /**
     * Bridge to the SupportConfigurator factory, for callers outside this component.
     */
    static SupportConfigurator accessSupportConfigurator(ViewModelComponent component) {
      return component.createSupportConfigurator();
    }

    /**
     * The field name differs from its type. The field holds a PlanVM provider, whatever the name
     * says.
     */
    private Provider<PlanVM> dashboardActivityVMProvider;

    /**
     * The field holds a PlanVM-type provider for PlayerVM. The name refers to instruction videos,
     * but the type is PlayerVM.
     */
    private Provider<PlayerVM> instructionVideoVMProvider;

    private Provider<CreateEmailPasswordVM> createEmailPasswordVMProvider;

    /**
     * The field holds a ReviewEntryMedicationVM provider.
     */
    private Provider<ReviewEntryMedicationVM> reviewEntryMedicationActivityVMProvider;

    /**
     * The field holds a SettingsMenuItemVM provider, despite the name.
     */
    private Provider<SettingsMenuItemVM> moreMenuItemVMProvider;

    /**
     * Fills the members that PhotoTipsVM inherits from its base view-model class and returns the
     * same instance so callers can chain it. It writes fields on an already built object, so
     * construction must happen before this call.
     */
    private PhotoTipsVM injectPhotoTipsVM(PhotoTipsVM instance) {
      // Each base member is set from the singleton graph by calling get() on its provider at
      // injection time. The value injected is whatever that provider returns at that moment, so
      // the scope of each binding decides whether instances share it.
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Performs the same base-member injection as the other inject methods, for
     * WatchInstructionVideoVM. Keep the argument for each setter the same across all of these
     * methods, or view-models of different screens will get different collaborators.
     */
    private WatchInstructionVideoVM injectWatchInstructionVideoVM(WatchInstructionVideoVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Builds a new InstructionVideoConfigurator on every call, so a configurator is never shared
     * between callers. It does share the config manager taken from the singleton graph.
     */
    private InstructionVideoConfigurator watchInstructionVideoConfigurator() {
      return new InstructionVideoConfigurator(AppComponentImpl.getConfigManager(singletonCImpl).get());
    }

    /**
     * Static bridge that lets code outside this nested class reach the private configurator
     * factory. It needs a component instance to call into.
     */
    static HomeConfigurator accessHomeConfigurator(ViewModelComponent viewModelComponent) {
      return viewModelComponent.homeConfigurator();
    }

    /**
     * Static bridge to the private injector for MedicationAvailableVM. It returns the instance it
     * was given after injection.
     */
    static MedicationAvailableVM accessInjectMedicationAvailableVM(
        ViewModelComponent viewModelComponent, MedicationAvailableVM instance) {
      return viewModelComponent.injectMedicationAvailableVM(instance);
    }

    /**
     * Static bridge to the private injector for UpNextViewModel. The argument must be a
     * constructed instance, since only its members are filled here.
     */
    static UpNextViewModel accessInjectUpNextViewModel(ViewModelComponent viewModelComponent,
        UpNextViewModel instance) {
      return viewModelComponent.injectUpNextViewModel(instance);
    }

    /**
     * Static bridge to the private text-field configurator factory on the given component.
     */
    static TextFieldConfigurator accessTextFieldConfigurator(ViewModelComponent viewModelComponent) {
      return viewModelComponent.textFieldConfigurator();
    }

    /**
     * Base-member injection for BaseConfirmEntryVM. The order of the setter calls has no effect
     * between them, because each call reads its own provider and writes one member.
     */
    private BaseConfirmEntryVM injectBaseConfirmEntryVM(BaseConfirmEntryVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Base-member injection for PlanDetailsVM. It follows the same sequence as the other inject
     * methods in this class, so a new base member must be added to every one of them.
     */
    private PlanDetailsVM injectPlanDetailsVM(PlanDetailsVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Base-member injection for WebEnrollmentVM. It returns the argument itself, not a copy.
     */
    private WebEnrollmentVM injectWebEnrollmentVM(WebEnrollmentVM instance) {
      BaseViewModelInjector.setNavigator(instance, singletonCImpl.accountRepositoryProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonCImpl.authRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonCImpl.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonCImpl.caiManagerProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonCImpl.appSettingsDaoProvider.get());
      BaseViewModelInjector.setCommandHandler(instance, singletonCImpl.syncGateProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, app.di.IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonCImpl.flareRepositoryProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
      BaseViewModelInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonCImpl.lc3SyncServiceProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonCImpl.laiReceiverProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonCImpl.dosageRepositoryProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonCImpl.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonCImpl.preferenceManagerProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonCImpl.dataSourceProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonCImpl.symptomRepositoryProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonCImpl.userEventRepositoryProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonCImpl.workManagerProvider.get());
      return instance;
    }

    /**
     * Builds a new WebEnrollmentConfigurator on every call, backed by the config manager from the
     * singleton graph.
     */
    private WebEnrollmentConfigurator webEnrollmentConfigurator() {
      return new WebEnrollmentConfigurator(AppComponentImpl.getConfigManager(singletonCImpl).get());
    }
    private Provider<TopicalVM> topicalVMProvider;
    private Provider<TreatmentVM> treatmentVMProvider;
    private Provider<UnableToSetUpPlanVM> unableToSetUpPlanVMProvider;
    private Provider<UpNextViewModel> upNextViewModelProvider;
    private Provider<UpdateCarouselSymptomsVM> updateCarouselSymptomsVMProvider;
    private Provider<UpdateDoseVM> updateDoseVMProvider;
    private Provider<UpdateDosingScheduleVM> updateDosingScheduleVMProvider;
    private Provider<UpdateInfusionVM> updateInfusionVMProvider;
    private Provider<UpdateLoggedDoseVM> updateLoggedDoseVMProvider;
    private Provider<UpdateUserNameVM> updateUserNameVMProvider;
    private Provider<UsageBlockerVM> usageBlockerVMProvider;
    private Provider<UserInformationUpdateVM> userInformationUpdateVMProvider;
    private Provider<WaitingRoomErrorVM> waitingRoomErrorVMProvider;

    /**
     * Maps each view-model class name to the provider that creates it.
     */
    @Override
    public Map<String, Provider<androidx.lifecycle.ViewModel>> getViewModelMap() {
      // Guava's ImmutableMap rejects null keys and values, so every provider field read here must
      // already be assigned when this runs, or the put throws NullPointerException.
      return ImmutableMap.builderWithExpectedSize(117).put("com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM", aboutLorriDexVMProvider)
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
        private Provider<ScheduleImportanceVM> scheduleImportanceVmProvider;
        private Provider<EmailVerificationVM> emailVerificationVmProvider;
        private Provider<SecurityVM> securityProvider;
        private Provider<EnablePermissionsVM> enablePermissionsVmProvider;
        private Provider<SetUpPlanVM> setUpPlanProvider;
        private Provider<FaqVM> faqProvider;
        private Provider<FirstDoseSelectionVM> firstDoseSelectionProvider;
        private Provider<SetupMedicationReminderVM> setupMedicationReminderProvider;
        private Provider<FirstTimeConfirmationVM> firstTimeConfirmationProvider;
        private Provider<SetupPlanAndPhasesVM> setupPlanAndPhasesProvider;
        private Provider<FirstTimeUserExperienceVM> firstTimeUserExperienceProvider;
        private Provider<SharpsAddressVM> sharpsAddressProvider;
        private Provider<HipaaSigningVM> hipaaSigningProvider;
        private Provider<SignInVM> signInProvider;
        private Provider<HipaaVM> hipaaProvider;
        private Provider<SplashVM> splashProvider;
        private Provider<HomeVM> homeProvider;
        private Provider<InjectionSetUpReminderVM> injectionSetUpReminderProvider;
        private Provider<StudyInfoVM> studyInfoProvider;
        private Provider<SuccessVM> successProvider;
        private Provider<InjectionSupportNotEnrolledVM> injectionSupportNotEnrolledProvider;
        private Provider<SummaryBannerVM> summaryBannerVm;
        private Provider<InjectionSupportVM> injectionSupportVm;
        private Provider<SupportServicesVM> supportServicesVm;
        private Provider<SupportVM> supportProvider;
        private Provider<SymptomBaselineVM> symptomBaselineProvider;
        private Provider<LogDoseManualVM> logDoseManualProvider;
        private Provider<SymptomVerticalStackVM> symptomVerticalStackVmProvider;
        private Provider<SymptomsLoggingReminderVM> symptomsLoggingReminderVmProvider;
        private Provider<TimezoneVM> timezoneVmProvider;
        private Provider<LogbookReportVM> logbookReportProvider;
        private Provider<TopicalLoggingReminderVM> topicalLoggingReminderProvider;
        private Provider<LogbookVM> logbookProvider;
        private Provider<LoggingDisabledVM> loggingDisabledProvider;
        private Provider<MarketingConsentSupportVM> marketingConsentSupportProvider;
        private Provider<MedicationAvailableVM> medicationAvailableProvider;
        private Provider<MedicationReminderUpdateVM> medicationReminderUpdateProvider;
        private Provider<MedicationReminderVM> medicationReminderProvider;
        private Provider<MoreInformationVM> moreInformationProvider;
        private Provider<MyProfileVM> myProfileProvider;
        private Provider<NotificationOptInVM> notificationOptInVmProvider;
        private Provider<NotificationsVM> notificationsVmProvider;
        private Provider<OnboardingActivityVM> onboardingActivityProvider;
        /**
         * This holds a self-reference, so code that passes the component around can use this
         * field. It is final and always equals this.
         */
        private final ViewModelComponent component = this;

        /**
         * The two parent components are assigned before the init calls. Any code in
         * initializeFirst or initViewModels that reads these fields therefore sees them set.
         * Moving the assignments below the calls would leave them null during setup.
         */
        private ViewModelComponent(AppComponentImpl singletonCImpl, ActivityComponent activityComponent,
                SavedStateHandle savedStateHandle, ViewModelLifecycle lifecycle) {
            this.singletonCImpl = singletonCImpl;
            this.activityComponent = activityComponent;
            // This runs before initViewModels. Keep that order if either step reads what the other
            // sets up.
            initializeFirst(savedStateHandle, lifecycle);
            initViewModels(savedStateHandle, lifecycle);
        }

        // Provider that builds the view model with the given id and runs its member injection.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl singletonCImpl;
            private final ActivityComponent activityComponent;
            private final ViewModelComponent component;
            private final int providerId;

            /**
             * The fields are stored as given and only read later, when get() runs. The component
             * passed in must be fully set up before the first build, because each case reads
             * configurators from it.
             */
            SwitchingProvider(AppComponentImpl singletonCImpl, ActivityComponent activityComponent,
                    ViewModelComponent component, int providerId) {
                this.singletonCImpl = singletonCImpl;
                this.activityComponent = activityComponent;
                this.component = component;
                this.providerId = providerId;
            }

            // Handles the provider ids 0 to 99.
            private T createFirstRange() {
                // The ids follow the alphabetical order of the view model names (AboutLorriDex
                // is 0, TopicalLoggingReminder is 99). Adding a view model in the middle shifts
                // every later id. Any code that builds a SwitchingProvider with a fixed number
                // must then be renumbered with it, or it will silently build a different view
                // model.
                switch (providerId) {
                    case 0:
                        // Every case follows the same two steps. The factory's newInstance builds
                        // the object from its constructor arguments, then the matching inject
                        // method completes member injection on that same object and returns it.
                        // Skipping the inject step would leave the injected members unset.
                        return (T) ViewModelComponent.injectAboutLorriDexVM(component,
                                AboutLorriDexVMFactory.newInstance(
                                ViewModelComponent.aboutLorriDexConfigurator(component)));
                    case 1:
                        return (T) ViewModelComponent.injectAboutVM(component,
                                AboutVMFactory.newInstance(
                                (AboutConfigurator) AppComponentImpl.aboutConfiguratorProvider(singletonCImpl).get(),
                                ViewModelComponent.settingsMenuConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                (AcknowledgementsFileManager) AppComponentImpl.acknowledgementsFileManagerProvider(singletonCImpl).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get(),
                                TimeModule.provideTimeProvider(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 2:
                        return (T) ViewModelComponent.injectAccidentVM(component,
                                AccidentVMFactory.newInstance(ViewModelComponent.accidentConfigurator(component),
                                (AccidentRepository) AppComponentImpl.accidentRepositoryProvider(singletonCImpl).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 3:
                        return (T) ViewModelComponent.injectAddPhotosVM(component,
                                AddPhotosVMFactory.newInstance(AppComponentImpl.photoStorage(singletonCImpl),
                                DispatcherModule.provideIoDispatcher()));
                    case 4:
                        return (T) ViewModelComponent.injectAddressVerificationVM(component,
                                AddressVerificationVMFactory.newInstance(
                                ViewModelComponent.addressVerificationConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonCImpl).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                                (CspRepository) AppComponentImpl.cspRepositoryProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (UserInformationUpdateConfigurator) AppComponentImpl.userInformationUpdateConfiguratorProvider(singletonCImpl).get()));
                    case 5:
                        return (T) ViewModelComponent.injectAdjustInfusionVM(component,
                                AdjustInfusionVMFactory.newInstance(ViewModelComponent.adjustInfusionConfigurator(component),
                                ViewModelComponent.setupPlanAndPhasesConfigurator(component),
                                (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 6:
                        return (T) ViewModelComponent.injectAepcVM(component,
                                AepcVMFactory.newInstance(ViewModelComponent.aepcConfigurator(component),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 7:
                        return (T) ViewModelComponent.injectAgeAttestationVM(component,
                                AgeAttestationVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonCImpl).get()));
                    case 8:
                        return (T) ViewModelComponent.injectAppGatewayVM(component,
                                AppGatewayVMFactory.newInstance(ViewModelComponent.appGatewayConfigurator(component),
                                ViewModelComponent.legalConfigurator(component),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 9:
                        return (T) ViewModelComponent.injectAutoLoggingSettingsVM(component,
                                AutoLoggingSettingsVMFactory.newInstance(
                                ViewModelComponent.autoLoggingSettingsConfigurator(component),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 10:
                        return (T) ViewModelComponent.injectBaseAddressVM(component,
                                BaseAddressVMFactory.newInstance(DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.textFieldConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonCImpl).get()));
                    case 11:
                        return (T) ViewModelComponent.injectBaseConfirmEntryVM(component,
                                BaseConfirmEntryVMFactory.newInstance(
                                ViewModelComponent.reviewEntryMedicationConfigurator(component)));
                    case 12:
                        return (T) ViewModelComponent.injectBirthdayVM(component,
                                BirthdayVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonCImpl).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (CspRepository) AppComponentImpl.cspRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 13:
                        return (T) ViewModelComponent.injectCAIOfflineVM(component,
                                CAIOfflineVMFactory.newInstance(ViewModelComponent.caiOfflineConfigurator(component)));
                    case 14:
                        return (T) ViewModelComponent.injectCAISuccessVM(component,
                                CAISuccessVMFactory.newInstance(ViewModelComponent.caiSuccessConfigurator(component),
                                ViewModelComponent.updateDoseConfigurator(component)));
                    case 15:
                        return (T) ViewModelComponent.injectCarouselSymptomVM(component,
                                CarouselSymptomVMFactory.newInstance(ViewModelComponent.carouselSymptomsConfigurator(component),
                                ViewModelComponent.mySymptomConfigurator(component),
                                (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonCImpl).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 16:
                        // Cases 16, 50, 58 and 89 build with no constructor arguments. Only the
                        // member injection step supplies their dependencies.
                        return (T) ViewModelComponent.injectComingSoonVM(component, ComingSoonVMFactory.newInstance());
                    case 17:
                        return (T) ViewModelComponent.injectCommunicationAlertsVM(component,
                                CommunicationAlertsVMFactory.newInstance(
                                (CommunicationAlertsConfigurator) AppComponentImpl.communicationAlertsConfiguratorProvider(singletonCImpl).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get()));
                    case 18:
                        return (T) ViewModelComponent.injectConditionVM(component,
                                ConditionVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonCImpl).get()));
                    case 19:
                        return (T) ViewModelComponent.injectConfirmDuplicateEntryVM(component,
                                ConfirmDuplicateEntryVMFactory.newInstance(
                                ViewModelComponent.reviewEntryMedicationConfigurator(component)));
                    case 20:
                        return (T) ViewModelComponent.injectConfirmEntryVM(component,
                                ConfirmEntryVMFactory.newInstance(
                                ViewModelComponent.reviewEntryMedicationConfigurator(component)));
                    case 21:
                        return (T) ViewModelComponent.injectContactVM(component,
                                ContactVMFactory.newInstance(ViewModelComponent.profileContactConfigurator(component),
                                ViewModelComponent.phoneNumberConfigurator(component),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonCImpl).get(),
                                (CspRepository) AppComponentImpl.cspRepositoryProvider(singletonCImpl).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 22:
                        return (T) ViewModelComponent.injectCreateEmailPasswordVM(component,
                                CreateEmailPasswordVMFactory.newInstance(
                                ViewModelComponent.createEmailPasswordConfigurator(component),
                                ViewModelComponent.textFieldConfigurator(component),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonCImpl).get(),
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get(),
                                (ConsentStore) AppComponentImpl.consentStoreProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 23:
                        return (T) ViewModelComponent.injectDashboardVM(component,
                                DashboardVMFactory.newInstance(
                                (ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get(),
                                ViewModelComponent.dashboardConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                new OngoingFlareNotificationHelper(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get()));
                    case 24:
                        return (T) ViewModelComponent.injectDeleteAccountVM(component,
                                DeleteAccountVMFactory.newInstance(ViewModelComponent.profileConfigurator(component),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get()));
                    case 25:
                        return (T) ViewModelComponent.injectEmailUpdateVM(component,
                                EmailUpdateVMFactory.newInstance(ViewModelComponent.emailUpdateConfigurator(component),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get()));
                    case 26:
                        return (T) ViewModelComponent.injectEmailVerificationVM(component,
                                EmailVerificationVMFactory.newInstance(
                                ViewModelComponent.emailVerificationConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 27:
                        return (T) ViewModelComponent.injectEnablePermissionsVM(component,
                                EnablePermissionsVMFactory.newInstance(
                                ViewModelComponent.enablePermissionsConfigurator(component), new BuildVersionProvider()));
                    case 28:
                        return (T) ViewModelComponent.injectFaqVM(component,
                                FaqVMFactory.newInstance(
                                (FaqConfigurator) AppComponentImpl.faqConfiguratorProvider(singletonCImpl).get(),
                                ViewModelComponent.settingsMenuConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                (FaqRepository) AppComponentImpl.faqRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get()));
                    case 29:
                        return (T) ViewModelComponent.injectFirstDoseSelectionVM(component,
                                FirstDoseSelectionVMFactory.newInstance(
                                ViewModelComponent.firstDoseSelectionConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonCImpl).get(),
                                ViewModelComponent.firstTimeSetup(component)));
                    case 30:
                        return (T) ViewModelComponent.injectFirstTimeConfirmationVM(component,
                                FirstTimeConfirmationVMFactory.newInstance(ViewModelComponent.firstTimeSetup(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get()));
                    case 31:
                        return (T) ViewModelComponent.injectFirstTimeUserExperienceVM(component,
                                FirstTimeUserExperienceVMFactory.newInstance(
                                ViewModelComponent.firstTimeUserExperienceConfigurator(component)));
                    case 32:
                        return (T) ViewModelComponent.injectFlareVM(component,
                                FlareVMFactory.newInstance(ViewModelComponent.flareConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 33:
                        return (T) ViewModelComponent.injectForgotPasswordVM(component,
                                ForgotPasswordVMFactory.newInstance(ViewModelComponent.textFieldConfigurator(component),
                                ViewModelComponent.forgotPasswordConfigurator(component)));
                    case 34:
                        return (T) ViewModelComponent.injectGovtEnrollmentVM(component,
                                GovtEnrollmentVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonCImpl).get(),
                                ViewModelComponent.enrollmentConfigurator(component)));
                    case 35:
                        return (T) ViewModelComponent.injectHipaaSigningVM(component,
                                HipaaSigningVMFactory.newInstance(ViewModelComponent.hipaaConfigurator(component)));
                    case 36:
                        return (T) ViewModelComponent.injectHipaaVM(component,
                                HipaaVMFactory.newInstance(
                                (CspRepository) AppComponentImpl.cspRepositoryProvider(singletonCImpl).get(),
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonCImpl).get(),
                                ViewModelComponent.hipaaConfigurator(component),
                                (HipaaRepository) AppComponentImpl.hipaaRepositoryProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (SupportServicesRepository) AppComponentImpl.supportServicesRepositoryProvider(singletonCImpl).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 37:
                        return (T) ViewModelComponent.injectHomeVM(component,
                                HomeVMFactory.newInstance(ViewModelComponent.homeConfigurator(component),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                                (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (HcpRepository) AppComponentImpl.hcpRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonCImpl).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get()));
                    case 38:
                        return (T) ViewModelComponent.injectInjectionSetUpReminderVM(component,
                                InjectionSetUpReminderVMFactory.newInstance(
                                ViewModelComponent.injectionSetUpConfigurator(component)));
                    case 39:
                        return (T) ViewModelComponent.injectInjectionSupportEnrolledVM(component,
                                InjectionSupportEnrolledVMFactory.newInstance(
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                ViewModelComponent.injectionSupportConfigurator(component)));
                    case 40:
                        return (T) ViewModelComponent.injectInjectionSupportNotEnrolledVM(component,
                                InjectionSupportNotEnrolledVMFactory.newInstance(
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                ViewModelComponent.injectionSupportConfigurator(component)));
                    case 41:
                        return (T) ViewModelComponent.injectInjectionSupportVM(component,
                                InjectionSupportVMFactory.newInstance(
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                ViewModelComponent.injectionSupportConfigurator(component)));
                    case 42:
                        return (T) ViewModelComponent.injectInstructionsOfUseVM(component,
                                InstructionsOfUseVMFactory.newInstance(
                                ViewModelComponent.instructionsOfUseConfigurator(component)));
                    case 43:
                        return (T) ViewModelComponent.injectLegalVM(component,
                                LegalVMFactory.newInstance(ViewModelComponent.legalConfigurator(component),
                                (DocumentRepository) AppComponentImpl.documentRepositoryProvider(singletonCImpl).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get(),
                                (ConsentStore) AppComponentImpl.consentStoreProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 44:
                        return (T) ViewModelComponent.injectLogDoseManualVM(component,
                                LogDoseManualVMFactory.newInstance(ViewModelComponent.logDoseConfigurator(component)));
                    case 45:
                        return (T) ViewModelComponent.injectLogInfusionVM(component,
                                LogInfusionVMFactory.newInstance(ViewModelComponent.logInfusionConfigurator(component),
                                ViewModelComponent.logDoseConfigurator(component)));
                    case 46:
                        return (T) ViewModelComponent.injectLogInjectionVM(component,
                                LogInjectionVMFactory.newInstance(ViewModelComponent.logDoseConfigurator(component)));
                    case 47:
                        return (T) ViewModelComponent.injectLogbookReportVM(component,
                                LogbookReportVMFactory.newInstance(ViewModelComponent.logbookReportConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                (LogbookReportRepository) AppComponentImpl.logbookReportRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (LogbookReportFileStore) AppComponentImpl.logbookReportFileStoreProvider(singletonCImpl).get()));
                    case 48:
                        return (T) ViewModelComponent.injectLogbookVM(component,
                                LogbookVMFactory.newInstance(ViewModelComponent.logbookConfigurator(component),
                                ViewModelComponent.mySymptomConfigurator(component),
                                ViewModelComponent.symptomBaselineConfigurator(component),
                                ViewModelComponent.accidentConfigurator(component),
                                ViewModelComponent.flareConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                ViewModelComponent.progressHelper(component),
                                ViewModelComponent.logbookCommonUtils(component),
                                ViewModelComponent.logbookGraphHelper(component)));
                    case 49:
                        return (T) ViewModelComponent.injectLoggingDisabledVM(component,
                                LoggingDisabledVMFactory.newInstance(ViewModelComponent.loggingDisabledConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get()));
                    case 50:
                        return (T) ViewModelComponent.injectMarketingConsentSupportVM(component,
                                MarketingConsentSupportVMFactory.newInstance());
                    case 51:
                        return (T) ViewModelComponent.injectMedicationAvailableVM(component,
                                MedicationAvailableVMFactory.newInstance(
                                ViewModelComponent.medicationAvailableConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonCImpl).get()));
                    case 52:
                        return (T) ViewModelComponent.injectMedicationReminderUpdateVM(component,
                                MedicationReminderUpdateVMFactory.newInstance(
                                ViewModelComponent.medicationReminderUpdateConfigurator(component),
                                DispatcherModule.provideIoDispatcher()));
                    case 53:
                        return (T) ViewModelComponent.injectMedicationReminderVM(component,
                                MedicationReminderVMFactory.newInstance(
                                ViewModelComponent.medicationReminderConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 54:
                        return (T) ViewModelComponent.injectMoreInformationVM(component,
                                MoreInformationVMFactory.newInstance(
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get(),
                                (ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get()));
                    case 55:
                        return (T) ViewModelComponent.injectMyProfileVM(component,
                                MyProfileVMFactory.newInstance(ViewModelComponent.profileConfigurator(component)));
                    case 56:
                        return (T) ViewModelComponent.injectNotificationOptInVM(component,
                                NotificationOptInVMFactory.newInstance(
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get()));
                    case 57:
                        return (T) ViewModelComponent.injectNotificationsVM(component,
                                NotificationsVMFactory.newInstance(
                                (NotificationConfigurator) AppComponentImpl.notificationsConfiguratorProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 58:
                        return (T) ViewModelComponent.injectOffLabelDoseLockoutInfoVM(component,
                                OffLabelDoseLockoutInfoVMFactory.newInstance());
                    case 59:
                        return (T) ViewModelComponent.injectOnboardingActivityVM(component,
                                OnboardingActivityVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get(),
                                ViewModelComponent.supportProgramConfigurator(component),
                                ViewModelComponent.webEnrollmentConfigurator(component),
                                DispatcherModule.provideIoDispatcher()));
                    case 60:
                        return (T) ViewModelComponent.injectPersonalVM(component,
                                PersonalVMFactory.newInstance(ViewModelComponent.profileConfigurator(component),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 61:
                        return (T) ViewModelComponent.injectPhoneNumberVM(component,
                                PhoneNumberVMFactory.newInstance(ViewModelComponent.phoneNumberConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonCImpl).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get(),
                                ViewModelComponent.injectionSupportConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                ViewModelComponent.webEnrollmentHelper(component),
                                DispatcherModule.provideIoDispatcher()));
                    case 62:
                        return (T) ViewModelComponent.injectPhotoTipsVM(component,
                                PhotoTipsVMFactory.newInstance(
                                (ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get()));
                    case 63:
                        return (T) ViewModelComponent.injectPlanDetailsVM(component,
                                PlanDetailsVMFactory.newInstance(ViewModelComponent.planDetailsConfigurator(component),
                                DispatcherModule.provideIoDispatcher(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonCImpl).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get(),
                                (DocumentTreatmentMapManager) AppComponentImpl.documentTreatmentMapManagerProvider(singletonCImpl).get()));
                    case 64:
                        return (T) ViewModelComponent.injectPlanSetUpFailureVM(component,
                                PlanSetUpFailureVMFactory.newInstance(DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.firstTimeSetup(component)));
                    case 65:
                        return (T) ViewModelComponent.injectPlanSetUpSuccessVM(component,
                                PlanSetUpSuccessVMFactory.newInstance(
                                ViewModelComponent.planSetUpSuccessConfigurator(component),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 66:
                        return (T) ViewModelComponent.injectPlanVM(component,
                                PlanVMFactory.newInstance(ViewModelComponent.planConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.dashboardConfigurator(component),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get(),
                                (DocumentTreatmentMapManager) AppComponentImpl.documentTreatmentMapManagerProvider(singletonCImpl).get()));
                    case 67:
                        return (T) ViewModelComponent.injectPlayerVM(component,
                                PlayerVMFactory.newInstance(ViewModelComponent.playerConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get()));
                    case 68:
                        return (T) ViewModelComponent.injectProfileAddressVM(component,
                                ProfileAddressVMFactory.newInstance(DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.textFieldConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonCImpl).get()));
                    case 69:
                        return (T) ViewModelComponent.injectProfileVM(component,
                                ProfileVMFactory.newInstance(ViewModelComponent.profileConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get()));
                    case 70:
                        return (T) ViewModelComponent.injectReConsentVM(component,
                                ReConsentVMFactory.newInstance(ViewModelComponent.legalConfigurator(component)));
                    case 71:
                        return (T) ViewModelComponent.injectRegistrationAddressVM(component,
                                RegistrationAddressVMFactory.newInstance(DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.textFieldConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonCImpl).get()));
                    case 72:
                        return (T) ViewModelComponent.injectResearchConsentVM(component,
                                ResearchConsentVMFactory.newInstance(ViewModelComponent.researchConsentConfigurator(component),
                                (DocumentRepository) AppComponentImpl.documentRepositoryProvider(singletonCImpl).get()));
                    case 73:
                        return (T) ViewModelComponent.injectResetEmailSuccessVM(component,
                                ResetEmailSuccessVMFactory.newInstance(
                                ViewModelComponent.resetEmailSuccessConfigurator(component),
                                DispatcherModule.provideIoDispatcher()));
                    case 74:
                        return (T) ViewModelComponent.injectReviewEntryMedicationVM(component,
                                ReviewEntryMedicationVMFactory.newInstance(ViewModelComponent.logbookConfigurator(component),
                                ViewModelComponent.reviewEntryMedicationConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 75:
                        return (T) ViewModelComponent.injectSafetyAndPurposeVM(component,
                                SafetyAndPurposeVMFactory.newInstance(ViewModelComponent.legalConfigurator(component),
                                (DocumentRepository) AppComponentImpl.documentRepositoryProvider(singletonCImpl).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get()));
                    case 76:
                        return (T) ViewModelComponent.injectSavingsProgramVM(component,
                                SavingsProgramVMFactory.newInstance(
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (SupportServicesRepository) AppComponentImpl.supportServicesRepositoryProvider(singletonCImpl).get(),
                                ViewModelComponent.enrollmentConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                ViewModelComponent.webEnrollmentHelper(component),
                                DispatcherModule.provideIoDispatcher()));
                    case 77:
                        return (T) ViewModelComponent.injectScheduleImportanceVM(component,
                                ScheduleImportanceVMFactory.newInstance(
                                ViewModelComponent.scheduleImportanceConfigurator(component),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonCImpl).get()));
                    case 78:
                        return (T) ViewModelComponent.injectSecurityVM(component,
                                SecurityVMFactory.newInstance(ViewModelComponent.securityConfigurator(component),
                                DispatcherModule.provideIoDispatcher()));
                    case 79:
                        return (T) ViewModelComponent.injectSetUpPlanVM(component,
                                SetUpPlanVMFactory.newInstance(
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                ViewModelComponent.firstTimeSetup(component),
                                ViewModelComponent.medicationAvailableConfigurator(component),
                                DispatcherModule.provideIoDispatcher(),
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonCImpl).get(),
                                (SessionRepository) AppComponentImpl.sessionRepositoryProvider(singletonCImpl).get(),
                                ViewModelComponent.planSetUpConfigurator(component),
                                ViewModelComponent.firstDoseSelectionConfigurator(component),
                                ViewModelComponent.setupPlanAndPhasesConfigurator(component),
                                (ProgramInfoRepository) AppComponentImpl.programInfoRepositoryProvider(singletonCImpl).get()));
                    case 80:
                        return (T) ViewModelComponent.injectSettingsMenuItemVM(component,
                                SettingsMenuItemVMFactory.newInstance(ViewModelComponent.settingsMenuConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get()));
                    case 81:
                        return (T) ViewModelComponent.injectSetupMedicationReminderVM(component,
                                SetupMedicationReminderVMFactory.newInstance(
                                ViewModelComponent.medicationReminderSetupConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 82:
                        return (T) ViewModelComponent.injectSetupPlanAndPhasesVM(component,
                                SetupPlanAndPhasesVMFactory.newInstance(
                                ViewModelComponent.setupPlanAndPhasesConfigurator(component),
                                ViewModelComponent.planSetUpConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 83:
                        return (T) ViewModelComponent.injectSharpsAddressVM(component,
                                SharpsAddressVMFactory.newInstance(DispatcherModule.provideIoDispatcher(),
                                ViewModelComponent.textFieldConfigurator(component),
                                (AddressFormatter) AppComponentImpl.addressFormatterProvider(singletonCImpl).get()));
                    case 84:
                        return (T) ViewModelComponent.injectSharpsDisposalRequestVM(component,
                                SharpsDisposalRequestVMFactory.newInstance(
                                (SharpsDisposalConfigurator) AppComponentImpl.sharpsDisposalConfiguratorProvider(singletonCImpl).get(),
                                ViewModelComponent.webEnrollmentHelper(component)));
                    case 85:
                        return (T) ViewModelComponent.injectSharpsDisposalSummaryVM(component,
                                SharpsDisposalSummaryVMFactory.newInstance(
                                ViewModelComponent.profileContactConfigurator(component),
                                DispatcherModule.provideIoDispatcher(),
                                (SharpsDisposalConfigurator) AppComponentImpl.sharpsDisposalConfiguratorProvider(singletonCImpl).get(),
                                (CspRepository) AppComponentImpl.cspRepositoryProvider(singletonCImpl).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get()));
                    case 86:
                        return (T) ViewModelComponent.injectSharpsDisposalVM(component,
                                SharpsDisposalVMFactory.newInstance(
                                (SharpsDisposalConfigurator) AppComponentImpl.sharpsDisposalConfiguratorProvider(singletonCImpl).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get()));
                    case 87:
                        return (T) ViewModelComponent.injectSignInVM(component,
                                SignInVMFactory.newInstance(ViewModelComponent.signInConfigurator(component),
                                ViewModelComponent.legalConfigurator(component),
                                ViewModelComponent.textFieldConfigurator(component),
                                DispatcherModule.provideIoDispatcher(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get()));
                    case 88:
                        return (T) ViewModelComponent.injectSplashVM(component,
                                SplashVMFactory.newInstance(ViewModelComponent.splashConfigurator(component),
                                (LogbookReportFileStore) AppComponentImpl.logbookReportFileStoreProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 89:
                        return (T) ViewModelComponent.injectStayingOnScheduleVM(component,
                                StayingOnScheduleVMFactory.newInstance());
                    case 90:
                        return (T) ViewModelComponent.injectStudyInfoVM(component,
                                StudyInfoVMFactory.newInstance(ViewModelComponent.studyInfoConfigurator(component),
                                (StudyCodeRepository) AppComponentImpl.studyCodeRepositoryProvider(singletonCImpl).get(),
                                ViewModelComponent.userEventsRepository(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                (ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 91:
                        return (T) ViewModelComponent.injectSuccessVM(component,
                                SuccessVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get()));
                    case 92:
                        return (T) ViewModelComponent.injectSummaryBannerVM(component,
                                SummaryBannerVMFactory.newInstance(ViewModelComponent.summaryBannerConfigurator(component)));
                    case 93:
                        return (T) ViewModelComponent.injectSupportServicesVM(component,
                                SupportServicesVMFactory.newInstance(
                                (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonCImpl).get(),
                                ViewModelComponent.enrollmentConfigurator(component)));
                    case 94:
                        return (T) ViewModelComponent.injectSupportVM(component,
                                SupportVMFactory.newInstance(
                                (AuthStore) AppComponentImpl.authStoreProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (SupportServicesRepository) AppComponentImpl.supportServicesRepositoryProvider(singletonCImpl).get(),
                                ViewModelComponent.supportConfigurator(component),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                (ContentRepository) AppComponentImpl.contentRepositoryProvider(singletonCImpl).get(),
                                ViewModelComponent.supportProgramConfigurator(component),
                                DispatcherModule.provideIoDispatcher(),
                                (DocumentTreatmentMapManager) AppComponentImpl.documentTreatmentMapManagerProvider(singletonCImpl).get(),
                                (UserRepository) AppComponentImpl.userRepositoryProvider(singletonCImpl).get()));
                    case 95:
                        return (T) ViewModelComponent.injectSymptomBaselineVM(component,
                                SymptomBaselineVMFactory.newInstance(ViewModelComponent.symptomBaselineConfigurator(component),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get()));
                    case 96:
                        return (T) ViewModelComponent.injectSymptomVerticalStackVM(component,
                                SymptomVerticalStackVMFactory.newInstance(ViewModelComponent.mySymptomConfigurator(component),
                                (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonCImpl).get(),
                                AppComponentImpl.photoStorage(singletonCImpl),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                (FeatureAvailabilityManager) AppComponentImpl.featureAvailabilityManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 97:
                        return (T) ViewModelComponent.injectSymptomsLoggingReminderVM(component,
                                SymptomsLoggingReminderVMFactory.newInstance(
                                (SymptomsLoggingReminderConfigurator) AppComponentImpl.symptomsLoggingReminderConfiguratorProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get(),
                                (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonCImpl).get(),
                                DispatcherModule.provideIoDispatcher()));
                    case 98:
                        return (T) ViewModelComponent.injectTimezoneVM(component,
                                TimezoneVMFactory.newInstance(
                                (TimezoneConfigurator) AppComponentImpl.timezoneConfiguratorProvider(singletonCImpl).get(),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get()));
                    case 99:
                        return (T) ViewModelComponent.injectTopicalLoggingReminderVM(component,
                                TopicalLoggingReminderVMFactory.newInstance(
                                ViewModelComponent.topicalLoggingReminderConfigurator(component),
                                (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get()));
                    default:
                        // Any id outside 0 to 99 ends up here. The AssertionError carries the id,
                        // so a provider wired with a bad or shifted id fails on its first get()
                        // call rather than returning the wrong view model.
                        throw new AssertionError(providerId);
                }
            }
    }
    }
}
