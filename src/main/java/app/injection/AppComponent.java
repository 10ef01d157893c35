package app.injection;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.ddcs.lillycloud.LillyCloud;
import com.priveren.vc.VCApplication;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.DocumentTreatmentMapManager;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.notification.AppNotificationManager;
import com.priveren.vc.common.notification.NotificationReceiver;
import com.priveren.vc.common.notification.RebootReceiver;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
import com.priveren.vc.common.ui.common.ExternalLinkConfigurator;
import com.priveren.vc.db.AppDatabase;
import com.priveren.vc.networking.models.AppConfiguration;
import com.priveren.vc.networking.models.Observation;
import com.priveren.vc.networking.models.SupportingInformation;
import com.priveren.vc.nonsamd.repository.contentful.ContentfulManager;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalConfigurator;
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager;
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator;
import com.priveren.vc.ui.dashboard.home.HomeConfigurator;
import com.priveren.vc.ui.dashboard.progress.LogbookConfigurator;
import java.util.Map;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.sqlcipher.database.SupportFactory;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import com.google.common.collect.ImmutableSet;
import com.priveren.vc.common.manager.ExternalLinkHandler;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.notification.NotificationContent;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlerts;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.about.AboutConfigurator;
import com.priveren.vc.nonsamd.ui.faq.FaqConfig;
import com.priveren.vc.common.base.NetworkConnectivityLiveData;
import bus.LiveDataBus;
import java.util.Set;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import app.data.ObservableStates;
import app.lc3sync.Lc3SyncRepository;
import androidx.work.WorkerParameters;
import com.priveren.vc.common.service.lorridex.SyncDeviceDetailsWorker;
import com.priveren.vc.common.service.sync.SyncAppSettingsWorker;
import com.priveren.vc.common.service.sync.SyncCassieConsentWorker;
import com.priveren.vc.common.service.sync.SyncFaqWorker;
import com.priveren.vc.common.service.sync.SyncLabelInformationWorker;
import com.priveren.vc.common.service.sync.SyncMedicationDownstreamWorker;
import com.priveren.vc.common.service.sync.SyncMedicationRequestsUpstreamWorker;
import com.priveren.vc.common.service.sync.SyncMedicationUpstreamWorker;
import com.priveren.vc.common.service.sync.SyncObservationsDownstreamWorker;
import com.priveren.vc.common.service.sync.SyncObservationsUpstreamWorker;
import com.priveren.vc.common.service.sync.SyncResourcesWorker;
import com.priveren.vc.common.service.sync.SyncSavingsCardTermsWorker;
import com.priveren.vc.common.service.sync.SyncStudyCodeWorker;
import com.priveren.vc.common.service.sync.SyncUserEventsUpstreamWorker;
import com.priveren.vc.nonsamd.utils.AddressFormatter;
import com.priveren.vc.repository.progress.LogbookRepository;
import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM;
import com.priveren.vc.ui.dashboard.home.HomeVM;
import instructions.InstructionsContent;
import com.priveren.vc.common.ui.dashboard.DashboardVM;
import com.priveren.vc.common.ui.resource.player.PlayerConfigurator;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM;
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM;
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM;
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsConfigurator;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessConfigurator;
import com.priveren.vc.samd.ui.timezone.TimezoneVM;
import com.priveren.vc.ui.dashboard.progress.LogbookCommonUtils;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM;
import device.BuildDeviceInfo;
import evveza.EvveZaStrings;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM;
import com.priveren.vc.nonsamd.ui.faq.FaqVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationFragmentConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateConfigurator;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityConfig;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateConfigurator;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsConfigurator;
import com.priveren.vc.samd.ui.upnext.UpNextViewModel;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;
import com.priveren.vc.nonsamd.ui.firsttimeuser.FirstTimeUserExperienceVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionConfigurator;
import com.priveren.vc.common.ui.notifications.NotificationsVM;
import com.priveren.vc.nonsamd.ui.flare.FlareConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM;
import com.priveren.vc.nonsamd.ui.signin.SignInConfigurator;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesConfigurator;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM;
import com.priveren.vc.common.ui.logbookreport.LogbookReportVM;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentConfigurator;
import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM;
import com.priveren.vc.samd.ui.logdose.success.SuccessConfigurator;
import com.priveren.vc.samd.ui.topical.TopicalVM;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM;
import com.priveren.vc.ui.dashboard.progress.LogbookVM;
import com.priveren.vc.ui.dashboard.progress.LogbookVMFieldInjectors;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportConfigurator;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomsConfigurator;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM;
import com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVM;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM;
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM;
import com.priveren.vc.samd.ui.topical.TopicalConfigurator;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsConfigurator;
import com.priveren.vc.samd.ui.upnext.UpNextConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.marketingconsent.MarketingConsentSupportVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVMSetters;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineConfigurator;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM;
import com.priveren.vc.base.BaseActivityInjector;
import com.priveren.vc.ui.common.InformationActivity;
import com.priveren.vc.ui.common.InformationActivityFieldInjector;
import com.priveren.vc.ui.communicationalerts.medicationreminder.MedicationReminderActivity;
import com.priveren.vc.ui.dashboard.DashboardActivity;
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivity;
import com.priveren.vc.ui.dashboard.instructionsOfUse.InstructionsOfUseActivity;
import com.priveren.vc.ui.dashboard.watchinstructionvideo.WatchInstructionVideoActivity;
import com.priveren.vc.ui.faq.FaqActivity;
import com.priveren.vc.ui.firsttimeuser.FirstTimeUserExperienceActivity;
import com.priveren.vc.ui.flare.FlareActivity;
import com.priveren.vc.ui.forgotpassword.ForgotPasswordActivity;
import com.priveren.vc.ui.legal.LegalContentDetailsActivity;
import com.priveren.vc.ui.logbookreport.LogbookReportActivity;
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity;
import com.priveren.vc.ui.loginfusion.LogInfusionActivity;
import com.priveren.vc.ui.mysymptom.layout.verticalstack.VerticalStackSymptomActivity;
import com.priveren.vc.ui.notifications.NotificationsActivity;
import com.priveren.vc.ui.onboarding.hipaa.HipaaSigningActivity;
import com.priveren.vc.ui.onboarding.moreInformation.MoreInformationActivity;
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity;
import com.priveren.vc.ui.profile.deleteaccount.DeleteAccountActivity;
import com.priveren.vc.ui.profile.email.EmailUpdateActivity;
import com.priveren.vc.ui.whatsnew.WhatsNewActivity;
import com.priveren.vc.ui.about.AboutActivity;
import com.priveren.vc.ui.accident.AccidentActivity;
import com.priveren.vc.ui.appgateway.AppGatewayActivity;
import com.priveren.vc.ui.comingSoon.ComingSoonActivity;
import com.priveren.vc.ui.common.BottomsheetActivity;
import com.priveren.vc.ui.communicationalerts.CommunicationAlertsActivity;
import com.priveren.vc.ui.communicationalerts.medicationreminder.setupreminder.SetupMedicationReminderActivity;
import com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderActivity;
import com.priveren.vc.ui.communicationalerts.topicalloggingreminder.TopicalLoggingReminderActivity;
import com.priveren.vc.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoActivity;
import com.priveren.vc.ui.dashboard.plandetails.PlanDetailsActivity;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryActivity;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationActivity;
import com.priveren.vc.ui.dashboard.settings.SettingsActivity;
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramActivity;
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpDisposalRequestActivity;
import com.priveren.vc.ui.legal.ReConsentActivity;
import com.priveren.vc.ui.legal.SafetyAndPurposeActivity;
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryActivity;
import com.priveren.vc.ui.logdose.stayingOnSchedule.StayingOnScheduleActivity;
import com.priveren.vc.ui.logdose.updateDose.UpdateDoseActivity;
import com.priveren.vc.ui.loginfusion.updateInfusion.UpdateInfusionActivity;
import com.priveren.vc.ui.medication.AutoLoggingActivity;
import com.priveren.vc.ui.medication.updateschedule.UpdateDosingScheduleActivity;
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivity;
import com.priveren.vc.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsActivity;
import com.priveren.vc.ui.onboarding.OnboardingActivity;
import com.priveren.vc.ui.phototips.PhotoTipsActivity;
import com.priveren.vc.ui.profile.ProfileActivity;
import com.priveren.vc.ui.profile.contact.UpdateContactInfoActivity;
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity;
import com.priveren.vc.ui.resource.player.PlayerActivity;
import com.priveren.vc.ui.setupplan.SetUpPlanActivity;
import com.priveren.vc.ui.setupplan.SetupPlanAndPhasesActivity;
import com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivity;
import com.priveren.vc.ui.splash.SplashActivity;
import com.priveren.vc.ui.studyinfo.StudyInfoActivity;
import com.priveren.vc.ui.symptombaseline.SymptomBaselineActivity;
import com.priveren.vc.ui.timezone.TimezoneChangeActivity;
import com.priveren.vc.ui.topical.TopicalActivity;
import com.priveren.vc.ui.treatment.TreatmentOptionsActivity;
import com.priveren.vc.ui.upnext.UpNextActivity;
import com.priveren.vc.ui.usageblocker.UsageBlockerActivity;
import android.app.Activity;
import com.priveren.vc.base.UtilityProviderInjector;
import com.priveren.vc.ui.dashboard.home.HomeFragment;
import com.priveren.vc.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledFragment;
import com.priveren.vc.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledFragment;
import com.priveren.vc.ui.dashboard.progress.LogbookFragment;
import com.priveren.vc.ui.dashboard.progress.LogbookFragmentInjectors;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryFragment;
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
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpConfigurator;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentConfigurator;
import com.priveren.vc.nonsamd.ui.profile.ProfileVM;
import com.priveren.vc.samd.ui.logdose.cai.InjectionConfig;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM;
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM;
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.InstructionVideoConfigurator;
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM;
import com.priveren.vc.common.ui.logbookreport.LogbookReportConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM;
import com.priveren.vc.ui.dashboard.progress.helper.LogbookGraphHelper;
import com.priveren.vc.nonsamd.ui.legal.ReConsentVM;
import com.priveren.vc.common.ui.common.TextFieldConfigurator;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactConfigurator;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseConfigurator;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleConfigurator;
import com.priveren.vc.common.error.LC3UsageBlockerConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.address.registration.RegistrationAddressVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVM;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionConfigurator;
import com.priveren.vc.ui.profile.contact.ContactInfoFieldInjector;

public final class AppComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        /**
         * A null module is rejected here with NullPointerException rather than at build().
         */
        public Builder applicationContextModule(ApplicationContextModule module) {
            applicationContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Throws IllegalStateException if applicationContextModule was never set, so the module is
         * the one required input of the builder.
         */
        public BaseNotificationBindings build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppComponentImpl(applicationContextModule);
        }

        private Builder() {}
    }

    private static final class AppComponentImpl extends BaseNotificationBindings {
        private Provider<accident.data.LegalStatementDao> legalStatementDaoProvider;
        private Provider<com.priveren.vc.nonsamd.repository.csp.CspRepository> cspRepositoryProvider;
        private Provider<app.dao.ResourceDao> resourceDaoProvider;
        private Provider<com.priveren.vc.nonsamd.repository.user.UserRepository> userRepositoryProvider;
        private Provider<accident.data.FaqDao> faqDaoProvider;
        private Provider<account.AccountRepository> accountRepositoryProvider;
        private Provider<accident.data.LabelInformationDao> labelInformationDaoProvider;
        private Provider<app.auth.AuthRepository> authRepositoryProvider;
        private Provider<app.dao.ConditionsDao> conditionsDaoProvider;
        private Provider<LC3ErrorConfigurator> errorConfiguratorProvider;
        private Provider<repository.ConditionsRepository> conditionsRepositoryProvider;
        private Provider<com.priveren.vc.common.base.NetworkConnectivityLiveData> networkConnectivityLiveDataProvider;
        private Provider<accident.data.StudyCodeDao> studyCodeDaoProvider;
        private Provider<com.priveren.vc.nonsamd.utils.AddressFormatter> addressFormatterProvider;
        private Provider<contentful.ContentfulRepository> contentfulRepositoryProvider;
        private Provider<app.support.AcknowledgementsFileManager> acknowledgementsFileManagerProvider;
        private Provider<Object> syncFaqWorkerProvider;
        private Provider<app.sync.SyncGate> syncGateProvider;
        private Provider<Object> syncLabelInformationWorkerProvider;
        private Provider<com.priveren.vc.common.manager.BluetoothPermissionHelper> bluetoothPermissionHelperProvider;
        private Provider<app.dao.DosageDao> dosageDaoProvider;
        private Provider<CAIManager> caiManagerProvider;
        private Provider<app.dao.ProgramDao> programDaoProvider;
        private Provider<datasource.DataSource> dataSourceProvider;
        private Provider<app.dao.UserEventsDao> userEventsDaoProvider;
        private Provider<LAIReceiver> laiReceiverProvider;
        private Provider<androidx.work.WorkManager> workManagerProvider;
        private Provider<com.priveren.vc.nonsamd.ui.about.AboutConfigurator> aboutConfiguratorProvider;
        private Provider<com.priveren.vc.common.manager.FeatureAvailabilityChecker> featureAvailabilityCheckerProvider;
        private Provider<app.support.ThemeColors> themeColorsProvider;
        private Provider<androidx.work.Constraints> workConfigurationProvider;
        private Provider<UserInformationUpdateConfigurator> userInformationUpdateConfiguratorProvider;
        private Provider<syncservice.SyncServiceRepository> syncServiceRepositoryProvider;
        private Provider<OnboardingConfigurator> onboardingConfiguratorProvider;
        private Provider<LC3SyncService> lc3SyncServiceProvider;
        private Provider<SharpsDisposalConfigurator> sharpsDisposalConfiguratorProvider;
        private Provider<app.analytics.ErrorDosesReceivedDao> errorDosesReceivedDaoProvider;
        private Provider<com.priveren.vc.common.ui.communicationalerts.CommunicationAlerts> communicationAlertsProvider;
        private Provider<app.dao.InfusionScheduleDao> infusionScheduleDaoProvider;
        private Provider<com.priveren.vc.nonsamd.ui.faq.FaqConfig> faqConfigProvider;
        private Provider<app.dao.InfusionDao> infusionDaoProvider;
        private Provider<com.priveren.vc.nonsamd.repository.faq.FaqRepository> faqRepositoryProvider;
        private Provider<app.medication.DosageRepository> dosageRepositoryProvider;
        private Provider<com.priveren.vc.nonsamd.repository.hipaa.HipaaRepository> hipaaRepositoryProvider;
        private Provider<Object> syncMedicationDownstreamWorkerProvider;
        private Provider<com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository> supportServicesRepositoryProvider;
        private Provider<app.dao.MedicationRequestDao> medicationRequestDaoProvider;
        private Provider<app.dao.HcpReportDao> hcpReportDaoProvider;
        private Provider<app.medication.MedicationRequestRepository> medicationRequestRepositoryProvider;
        private Provider<actioncards.PrimaryActionCardsRepository> primaryActionCardsRepositoryProvider;
        private Provider<Object> syncMedicationRequestsUpstreamWorkerProvider;
        private Provider<app.hcp.HcpRepository> hcpRepositoryProvider;
        private Provider<Object> syncMedicationUpstreamWorkerProvider;
        private Provider<com.priveren.vc.common.ui.logbookreport.LogbookReportFileStore> logbookReportFileStoreProvider;
        private Provider<accident.data.AccidentRecordDao> accidentRecordDaoProvider;
        private Provider<com.priveren.vc.repository.progress.LogbookRepository> logbookRepositoryProvider;
        private Provider<Object> applicationObjectProvider;
        private Provider<accident.repository.AccidentRepository> accidentRepositoryProvider;
        private Provider<com.priveren.vc.common.ui.notifications.NotificationConfigurator> notificationConfiguratorProvider;
        private Provider<String> primaryStringProvider;
        private Provider<accident.data.SymptomRecordDao> symptomRecordDaoProvider;
        private Provider<DocumentTreatmentMapManager> documentTreatmentMapManagerProvider;
        private Provider<String> secondaryStringProvider;
        private Provider<app.symptoms.SymptomRepository> symptomRepositoryProvider;
        private Provider<com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingConfigurator> symptomsLoggingConfiguratorProvider;
        private Provider<LillyCloud<Observation, SupportingInformation, AppConfiguration, Object>> cloudClientProvider;
        private Provider<accident.data.FlareRecordDao> flareRecordDaoProvider;
        private Provider<com.priveren.vc.samd.ui.timezone.TimezoneConfigurator> timezoneConfiguratorProvider;
        private Provider<app.data.ObservableStates> observableStatesProvider;
        private Provider<com.priveren.vc.common.notification.NotificationContent> notificationContentProvider;
        private Provider<Context> contextProvider;
        private Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;
        private Provider<app.support.KeystoreCipher> keystoreCipherProvider;
        private Provider<bus.LiveDataBus> liveDataBusProvider;
        private Provider<Gson> gsonProvider;
        private Provider<AppNotificationManager> appNotificationManagerProvider;
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<flare.FlareRepository> flareRepositoryProvider;
        private Provider<PreferenceManager> preferenceManagerProvider;
        private Provider<SupportFactory> supportFactoryProvider;
        private Provider<com.priveren.vc.common.manager.ExternalLinkHandler> externalLinkHandlerProvider;
        private Provider<AppDatabase> appDatabaseProvider;
        private Provider<BaseUtilityProvider> baseUtilityProviderProvider;
        private Provider<app.dao.AppSettingsDao> appSettingsDaoProvider;
        private Provider<Object> syncObservationsDownstreamWorkerProvider;
        private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
        private Provider<Object> syncObservationsUpstreamWorkerProvider;
        private Provider<Object> syncAppSettingsWorkerProvider;
        private Provider<ImageAssetManager> imageAssetManagerProvider;
        private Provider<accident.data.LegalConsentDao> legalConsentDaoProvider;
        private Provider<Object> syncResourcesWorkerProvider;
        private Provider<accident.data.LegalContentInfoDao> legalContentInfoDaoProvider;
        private Provider<app.dao.SavingsCardTermsDao> savingsCardTermsDaoProvider;
        private Provider<ConfigManager> configManagerProvider;
        private Provider<Object> syncSavingsCardTermsWorkerProvider;
        private Provider<consent.store.ConsentStore> consentStoreProvider;
        private Provider<Object> syncStudyCodeWorkerProvider;
        private Provider<Object> syncCassieConsentWorkerProvider;
        private Provider<app.studycode.StudyCodeRepository> studyCodeRepositoryProvider;
        private Provider<app.dao.LorriDexDao> lorriDexDaoProvider;
        private Provider<com.priveren.vc.common.repository.userEvents.UserEventRepository> userEventRepositoryProvider;
        private Provider<app.repository.LorriDexRepository> lorriDexRepositoryProvider;
        private Provider<Object> syncUserEventsUpstreamWorkerProvider;
        private Provider<Object> syncDeviceDetailsWorkerProvider;
        private Provider<program.ProgramRepository> programRepositoryProvider;
        private Provider<accident.data.SavingsCardDao> savingsCardDaoProvider;
        private Provider<accident.data.UserDao> userDaoProvider;
        /**
         * A self-reference kept for code that needs the component as a value.
         */
        private final AppComponentImpl componentImpl = this;
        private final ApplicationContextModule applicationContextModule;

        /**
         * The static access* methods below hand out fields of this component to code outside the
         * class. They return the raw Provider field, not a resolved value, so callers decide when
         * the object is created and receive whatever scoping that provider applies.
         */
        static Provider accessHipaaRepositoryProvider(AppComponentImpl component) {
            return component.hipaaRepositoryProvider;
        }

        static Provider accessProgramDaoProvider(AppComponentImpl component) {
            return component.programDaoProvider;
        }

        /**
         * Sets the notification manager on a receiver the platform already created; the same
         * receiver instance is returned.
         */
        private NotificationReceiver injectNotificationReceiver2(NotificationReceiver receiver) {
            com.priveren.vc.common.notification.NotificationReceiverInjections.setNotificationManager(receiver, appNotificationManagerProvider.get());
            return receiver;
        }

        static Provider accessLiveDataBusProvider(AppComponentImpl component) {
            return component.liveDataBusProvider;
        }

        static Provider accessMedicationRequestDaoProvider(AppComponentImpl component) {
            return component.medicationRequestDaoProvider;
        }

        /**
         * The notification manager is set before the settings repository, and both are resolved at
         * the moment the receiver is injected.
         */
        private RebootReceiver injectRebootReceiver2(RebootReceiver receiver) {
            com.priveren.vc.common.notification.RebootReceiverInjections.setNotificationManager(receiver, appNotificationManagerProvider.get());
            com.priveren.vc.common.notification.RebootReceiverInjections.setAppSettingsRepository(receiver, appSettingsRepositoryProvider.get());
            return receiver;
        }

        static Provider accessDosageRepositoryProvider(AppComponentImpl component) {
            return component.dosageRepositoryProvider;
        }

        static Provider accessSavingsCardDaoProvider(AppComponentImpl component) {
            return component.savingsCardDaoProvider;
        }

        /**
         * Setters run in this order, and each .get() resolves its provider at injection time, so
         * every dependency listed here is created while the application object is being injected.
         * applicationObjectProvider is passed as a raw Provider rather than resolved, which leaves
         * its object to be created on demand.
         */
        private VCApplication injectVCApplication2(VCApplication application) {
            VCApplicationSetters.setDispatcher(application, (Provider) applicationObjectProvider);
            VCApplicationSetters.setEnvironment(application, hiltWorkerFactory());
            VCApplicationSetters.setManager(application, appDynamicsInitializer());
            VCApplicationSetters.setKeys(application, cloudRepository());
            VCApplicationSetters.setNavigator(application, accountRepositoryProvider.get());
            VCApplicationSetters.setStore(application, authRepositoryProvider.get());
            VCApplicationSetters.setViewModels(application, liveDataBusProvider.get());
            return application;
        }

        static Provider accessMedicationRequestRepositoryProvider(AppComponentImpl component) {
            return component.medicationRequestRepositoryProvider;
        }


        /**
         * Builds a fresh CloudRepository on every call; callers that need the same instance must
         * keep the one they receive. The context comes straight from the module, not from
         * contextProvider.
         */
        private app.lc3.LillyCloudRepository cloudRepository() {
            return new app.lc3.LillyCloudRepository(cloudClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), observableStatesProvider.get());
        }

        static Provider accessPrimaryActionCardsRepositoryProvider(AppComponentImpl component) {
            return component.primaryActionCardsRepositoryProvider;
        }

        static Provider accessOnboardingConfiguratorProvider(AppComponentImpl component) {
            return component.onboardingConfiguratorProvider;
        }

        private LogbookConfigurator logbookConfigurator() {
            return new LogbookConfigurator(configManagerProvider.get(), preferenceManagerProvider.get());
        }

        static Provider accessProgramRepositoryProvider(AppComponentImpl component) {
            return component.programRepositoryProvider;
        }

        static Provider accessBluetoothPermissionHelperProvider(AppComponentImpl component) {
            return component.bluetoothPermissionHelperProvider;
        }

        /**
         * The presenter gets its own new LogbookConfigurator and MySymptomConfigurator each time;
         * neither is shared with other callers.
         */
        private com.priveren.vc.ui.dashboard.progress.helper.LogbookResultPresenter logbookResultPresenter() {
            return new com.priveren.vc.ui.dashboard.progress.helper.LogbookResultPresenter(logbookConfigurator(), mySymptomConfigurator());
        }

        static Provider accessStudyCodeRepositoryProvider(AppComponentImpl component) {
            return component.studyCodeRepositoryProvider;
        }

        static Provider accessSupportFactoryProvider(AppComponentImpl component) {
            return component.supportFactoryProvider;
        }

        // Worker class names mapped to the factories that build them.
        private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap() {
            // The expected size of 14 matches the number of entries below; adding or removing a
            // worker should keep the two in step. Keys must be the worker's fully qualified class
            // name, because the factory looks workers up by that string, and a duplicate key makes
            // build() throw IllegalArgumentException. The raw (Provider) casts let the
            // Object-typed fields stand in for typed factory providers, so a wrong entry fails
            // only when the worker is created.
            return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(14)
                    .put("com.priveren.vc.common.service.sync.SyncAppSettingsWorker", (Provider) syncAppSettingsWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncCassieConsentWorker", (Provider) syncCassieConsentWorkerProvider)
                    .put("com.priveren.vc.common.service.lorridex.SyncDeviceDetailsWorker", (Provider) syncDeviceDetailsWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncFaqWorker", (Provider) syncFaqWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncLabelInformationWorker", (Provider) syncLabelInformationWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncMedicationDownstreamWorker", (Provider) syncMedicationDownstreamWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncMedicationRequestsUpstreamWorker", (Provider) syncMedicationRequestsUpstreamWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncMedicationUpstreamWorker", (Provider) syncMedicationUpstreamWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncObservationsDownstreamWorker", (Provider) syncObservationsDownstreamWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncObservationsUpstreamWorker", (Provider) syncObservationsUpstreamWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncResourcesWorker", (Provider) syncResourcesWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncSavingsCardTermsWorker", (Provider) syncSavingsCardTermsWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncStudyCodeWorker", (Provider) syncStudyCodeWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncUserEventsUpstreamWorker", (Provider) syncUserEventsUpstreamWorkerProvider).build();
        }

        static Provider accessSupportServicesRepositoryProvider(AppComponentImpl component) {
            return component.supportServicesRepositoryProvider;
        }

        static Provider accessSavingsCardTermsDaoProvider(AppComponentImpl component) {
            return component.savingsCardTermsDaoProvider;
        }

        /**
         * The request and statement builders that follow all take the same two inputs, context and
         * config manager, and are not cached: each call constructs a new builder.
         */
        private app.medication2.MedicationAdministrationBuilder medicationAdministrationBuilder() {
            return new app.medication2.MedicationAdministrationBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessSyncServiceRepositoryProvider(AppComponentImpl component) {
            return component.syncServiceRepositoryProvider;
        }

        static Provider accessSharpsDisposalConfiguratorProvider(AppComponentImpl component) {
            return component.sharpsDisposalConfiguratorProvider;
        }

        private app.medication2.MedicationRequestBuilder medicationRequestBuilder() {
            return new app.medication2.MedicationRequestBuilder(contextProvider.get(), configManagerProvider.get());
        }

        /**
         * The device id that BuildDeviceInfo sends with the device details: the ANDROID_ID from
         * secure settings, read on each get().
         */
        static Provider<String> deviceIdProvider(AppComponentImpl component) {
            return () -> com.priveren.vc.common.extensions.ContextExtensionsKt.getAndroidId(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        }

        /** The device type sent with the device details: the OS name the cloud client sends too. */
        static Provider<String> deviceTypeProvider(AppComponentImpl component) {
            return () -> com.priveren.ddcs.lillycloud.LillyCloudImpl.OS;
        }

        static Provider accessUserEventRepositoryProvider(AppComponentImpl component) {
            return component.userEventRepositoryProvider;
        }

        static Provider accessSymptomRecordDaoProvider(AppComponentImpl component) {
            return component.symptomRecordDaoProvider;
        }

        private app.builders.MedicationStatementBuilder medicationStatementBuilder() {
            return new app.builders.MedicationStatementBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessWorkConfigurationProvider(AppComponentImpl component) {
            return component.workConfigurationProvider;
        }

        static Provider accessSymptomRepositoryProvider(AppComponentImpl component) {
            return component.symptomRepositoryProvider;
        }

        private MySymptomConfigurator mySymptomConfigurator() {
            return new MySymptomConfigurator(configManagerProvider.get());
        }

        static Provider accessWorkManagerProvider(AppComponentImpl component) {
            return component.workManagerProvider;
        }

        static Provider accessUserDaoProvider(AppComponentImpl component) {
            return component.userDaoProvider;
        }

        private app.builders.ObservationBuilder observationBuilder() {
            return new app.builders.ObservationBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessAccidentRecordDaoProvider(AppComponentImpl component) {
            return component.accidentRecordDaoProvider;
        }

        static Provider accessUserEventsDaoProvider(AppComponentImpl component) {
            return component.userEventsDaoProvider;
        }

        static Provider accessAccidentRepositoryProvider(AppComponentImpl component) {
            return component.accidentRepositoryProvider;
        }

        static Provider accessUserInformationUpdateConfiguratorProvider(AppComponentImpl component) {
            return component.userInformationUpdateConfiguratorProvider;
        }

        static Provider accessAnalyticsTrackerProvider(AppComponentImpl component) {
            return component.analyticsTrackerProvider;
        }

        static Provider accessUserRepositoryProvider(AppComponentImpl component) {
            return component.userRepositoryProvider;
        }

        static Provider accessAppNotificationManagerProvider(AppComponentImpl component) {
            return component.appNotificationManagerProvider;
        }

        static Provider accessAddressFormatterProvider(AppComponentImpl component) {
            return component.addressFormatterProvider;
        }

        static Provider accessAppSettingsDaoProvider(AppComponentImpl component) {
            return component.appSettingsDaoProvider;
        }

        static Provider accessStudyCodeDaoProvider(AppComponentImpl component) {
            return component.studyCodeDaoProvider;
        }

        static Provider accessLorriDexDaoProvider(AppComponentImpl component) {
            return component.lorriDexDaoProvider;
        }

        static Provider accessResourceDaoProvider(AppComponentImpl component) {
            return component.resourceDaoProvider;
        }

        static Provider accessAcknowledgementsFileManagerProvider(AppComponentImpl component) {
            return component.acknowledgementsFileManagerProvider;
        }

        static Provider accessSymptomsLoggingConfiguratorProvider(AppComponentImpl component) {
            return component.symptomsLoggingConfiguratorProvider;
        }

        static Provider accessBaseUtilityProviderProvider(AppComponentImpl component) {
            return component.baseUtilityProviderProvider;
        }

        static Provider accessTimezoneConfiguratorProvider(AppComponentImpl component) {
            return component.timezoneConfiguratorProvider;
        }

        static Provider accessCaiManagerProvider(AppComponentImpl component) {
            return component.caiManagerProvider;
        }

        static Provider accessExternalLinkHandlerProvider(AppComponentImpl component) {
            return component.externalLinkHandlerProvider;
        }

        static Provider accessConditionsDaoProvider(AppComponentImpl component) {
            return component.conditionsDaoProvider;
        }

        /**
         * Unlike the provider accessors, this and the other builder accessors below call a factory
         * method, so every call returns a newly built object.
         */
        static app.builders.EnrollmentRequestBuilder accessEnrollmentRequestBuilder(AppComponentImpl component) {
            return component.enrollmentRequestBuilder();
        }

        static Provider accessConfigManagerProvider(AppComponentImpl component) {
            return component.configManagerProvider;
        }

        static com.priveren.vc.nonsamd.ui.dashboard.support.SavingsCardRequestBuilder accessSavingsCardRequestBuilder(AppComponentImpl component) {
            return component.savingsCardRequestBuilder();
        }

        static Provider accessSyncGateProvider(AppComponentImpl component) {
            return component.syncGateProvider;
        }

        static app.builders.ConditionRequestBuilder accessConditionRequestBuilder(AppComponentImpl component) {
            return component.conditionRequestBuilder();
        }

        static Provider accessNetworkConnectivityLiveDataProvider(AppComponentImpl component) {
            return component.networkConnectivityLiveDataProvider;
        }

        static ContentfulManager accessContentfulManager(AppComponentImpl component) {
            return component.contentfulManager();
        }

        static Provider accessConsentStoreProvider(AppComponentImpl component) {
            return component.consentStoreProvider;
        }

        static app.builders.HipaaRequestBuilder accessHipaaRequestBuilder(AppComponentImpl component) {
            return component.hipaaRequestBuilder();
        }

        static Provider accessContentfulRepositoryProvider(AppComponentImpl component) {
            return component.contentfulRepositoryProvider;
        }

        static app.medication2.DosageProfileBuilder accessDosageProfileBuilder(AppComponentImpl component) {
            return component.dosageProfileBuilder();
        }

        static Provider accessKeystoreCipherProvider(AppComponentImpl component) {
            return component.keystoreCipherProvider;
        }

        static ExternalLinkConfigurator accessExternalLinkConfigurator(AppComponentImpl component) {
            return component.externalLinkConfigurator();
        }

        static Provider accessAppDatabaseProvider(AppComponentImpl component) {
            return component.appDatabaseProvider;
        }

        static HomeConfigurator accessHomeConfigurator(AppComponentImpl component) {
            return component.homeConfigurator();
        }

        static Provider accessThemeColorsProvider(AppComponentImpl component) {
            return component.themeColorsProvider;
        }

        static com.priveren.vc.common.manager.ContentChangeChecker accessContentChangeChecker(AppComponentImpl component) {
            return component.contentChangeChecker();
        }

        static Provider accessDocumentTreatmentMapManagerProvider(AppComponentImpl component) {
            return component.documentTreatmentMapManagerProvider;
        }

        static ImageManager accessImageManager(AppComponentImpl component) {
            return component.imageManager();
        }

        static Provider accessDosageDaoProvider(AppComponentImpl component) {
            return component.dosageDaoProvider;
        }

        static app.lc3.LillyCloudRepository accessCloudRepository(AppComponentImpl component) {
            return component.cloudRepository();
        }

        static Provider accessAboutConfiguratorProvider(AppComponentImpl component) {
            return component.aboutConfiguratorProvider;
        }

        static Provider accessErrorDosesReceivedDaoProvider(AppComponentImpl component) {
            return component.errorDosesReceivedDaoProvider;
        }

        static com.priveren.vc.ui.dashboard.progress.helper.LogbookResultPresenter accessLogbookResultPresenter(AppComponentImpl component) {
            return component.logbookResultPresenter();
        }

        /**
         * Returns the module itself, so the caller can derive the application context the same way
         * the factory methods here do.
         */
        static ApplicationContextModule accessApplicationContextModule(AppComponentImpl component) {
            return component.applicationContextModule;
        }

        static Provider accessFaqDaoProvider(AppComponentImpl component) {
            return component.faqDaoProvider;
        }

        static app.medication2.MedicationAdministrationBuilder accessMedicationAdministrationBuilder(AppComponentImpl component) {
            return component.medicationAdministrationBuilder();
        }

        static Provider accessCommunicationAlertsProvider(AppComponentImpl component) {
            return component.communicationAlertsProvider;
        }

        static Provider accessFaqRepositoryProvider(AppComponentImpl component) {
            return component.faqRepositoryProvider;
        }

        static app.medication2.MedicationRequestBuilder accessMedicationRequestBuilder(AppComponentImpl component) {
            return component.medicationRequestBuilder();
        }

        static Provider accessSharedPreferencesProvider(AppComponentImpl component) {
            return component.sharedPreferencesProvider;
        }

        static Provider accessFeatureAvailabilityCheckerProvider(AppComponentImpl component) {
            return component.featureAvailabilityCheckerProvider;
        }

        static app.builders.MedicationStatementBuilder accessMedicationStatementBuilder(AppComponentImpl component) {
            return component.medicationStatementBuilder();
        }

        static Provider accessFaqConfigProvider(AppComponentImpl component) {
            return component.faqConfigProvider;
        }

        static Provider accessFlareRecordDaoProvider(AppComponentImpl component) {
            return component.flareRecordDaoProvider;
        }

        static app.builders.ObservationBuilder accessObservationBuilder(AppComponentImpl component) {
            return component.observationBuilder();
        }

        static Provider accessPrimaryStringProvider(AppComponentImpl component) {
            return component.primaryStringProvider;
        }

        static Provider accessFlareRepositoryProvider(AppComponentImpl component) {
            return component.flareRepositoryProvider;
        }

        /**
         * Resolved once per application injection; the initializer receives the application
         * context taken from the module.
         */
        private com.priveren.vc.common.manager.AppDynamicsInitializer appDynamicsInitializer() {
            return app.di.ProvideAppDynamicsInitializer.provide(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        static Provider accessSecondaryStringProvider(AppComponentImpl component) {
            return component.secondaryStringProvider;
        }

        static Provider accessGsonProvider(AppComponentImpl component) {
            return component.gsonProvider;
        }

        /**
         * Settings come from a static factory call and are read again on every invocation.
         */
        private com.contentful.java.cda.CDAClient contentfulClient() {
            return app.di.ProvideContentfulClient.provide(contextProvider.get(), app.di.ProvideContentfulInterceptor.provide());
        }

        static Provider accessObservableStatesProvider(AppComponentImpl component) {
            return component.observableStatesProvider;
        }

        static Provider accessHcpReportDaoProvider(AppComponentImpl component) {
            return component.hcpReportDaoProvider;
        }

        private app.builders.EnrollmentRequestBuilder enrollmentRequestBuilder() {
            return new app.builders.EnrollmentRequestBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessNotificationContentProvider(AppComponentImpl component) {
            return component.notificationContentProvider;
        }

        static Provider accessImageAssetManagerProvider(AppComponentImpl component) {
            return component.imageAssetManagerProvider;
        }

        private com.priveren.vc.nonsamd.ui.dashboard.support.SavingsCardRequestBuilder savingsCardRequestBuilder() {
            return new com.priveren.vc.nonsamd.ui.dashboard.support.SavingsCardRequestBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessNotificationConfiguratorProvider(AppComponentImpl component) {
            return component.notificationConfiguratorProvider;
        }

        static Provider accessInfusionDaoProvider(AppComponentImpl component) {
            return component.infusionDaoProvider;
        }

        private app.builders.ConditionRequestBuilder conditionRequestBuilder() {
            return new app.builders.ConditionRequestBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessPreferenceManagerProvider(AppComponentImpl component) {
            return component.preferenceManagerProvider;
        }

        static Provider accessInfusionScheduleDaoProvider(AppComponentImpl component) {
            return component.infusionScheduleDaoProvider;
        }

        /**
         * Each call creates a new Contentful client through contentfulClient() and wraps it
         * together with the current savings card repository, so repeated calls do not share a
         * client.
         */
        private ContentfulManager contentfulManager() {
            return app.di.ProvideContentfulManager.provide(contentfulClient(), savingsCardDaoProvider.get());
        }

        static Provider accessAccountRepositoryProvider(AppComponentImpl component) {
            return component.accountRepositoryProvider;
        }

        static Provider accessLaiReceiverProvider(AppComponentImpl component) {
            return component.laiReceiverProvider;
        }

        private app.builders.HipaaRequestBuilder hipaaRequestBuilder() {
            return new app.builders.HipaaRequestBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessAppSettingsRepositoryProvider(AppComponentImpl component) {
            return component.appSettingsRepositoryProvider;
        }

        static Provider accessErrorConfiguratorProvider(AppComponentImpl component) {
            return component.errorConfiguratorProvider;
        }

        private app.medication2.DosageProfileBuilder dosageProfileBuilder() {
            return new app.medication2.DosageProfileBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessContextProvider(AppComponentImpl component) {
            return component.contextProvider;
        }

        static Provider accessLc3SyncServiceProvider(AppComponentImpl component) {
            return component.lc3SyncServiceProvider;
        }

        private ExternalLinkConfigurator externalLinkConfigurator() {
            return new ExternalLinkConfigurator(configManagerProvider.get());
        }

        static Provider accessAuthRepositoryProvider(AppComponentImpl component) {
            return component.authRepositoryProvider;
        }

        static Provider accessLabelInformationDaoProvider(AppComponentImpl component) {
            return component.labelInformationDaoProvider;
        }

        /**
         * A new HiltWorkerFactory and a new map are built on each call; this is only called from
         * injectVCApplication, so in practice one factory exists per application injection.
         */
        private HiltWorkerFactory hiltWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap());
        }

        static Provider accessLorriDexRepositoryProvider(AppComponentImpl component) {
            return component.lorriDexRepositoryProvider;
        }

        static Provider accessLegalConsentDaoProvider(AppComponentImpl component) {
            return component.legalConsentDaoProvider;
        }

        /**
         * Four dependencies are resolved on each call, so every HomeConfigurator is built from the
         * providers' current instances.
         */
        private HomeConfigurator homeConfigurator() {
            return new HomeConfigurator(gsonProvider.get(), configManagerProvider.get(), preferenceManagerProvider.get(), featureAvailabilityCheckerProvider.get());
        }

        static Provider accessDataSourceProvider(AppComponentImpl component) {
            return component.dataSourceProvider;
        }

        static Provider accessLegalContentInfoDaoProvider(AppComponentImpl component) {
            return component.legalContentInfoDaoProvider;
        }

        /**
         * Also builds its own ContentfulManager, and with it a new Contentful client, on each
         * call.
         */
        private com.priveren.vc.common.manager.ContentChangeChecker contentChangeChecker() {
            return app.di.ProvideContentChangeChecker.provide(contentfulManager());
        }

        static Provider accessConditionsRepositoryProvider(AppComponentImpl component) {
            return component.conditionsRepositoryProvider;
        }

        static Provider accessLegalStatementDaoProvider(AppComponentImpl component) {
            return component.legalStatementDaoProvider;
        }

        /**
         * A new ImageManager is created on each call from the module's context.
         */
        private ImageManager imageManager() {
            return app.di.ProvideImageManager.provide(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        static Provider accessCspRepositoryProvider(AppComponentImpl component) {
            return component.cspRepositoryProvider;
        }

        static Provider accessLogbookReportFileStoreProvider(AppComponentImpl component) {
            return component.logbookReportFileStoreProvider;
        }


        private Provider<Lc3SyncRepository> lc3SyncRepositoryProvider;

        /**
         * The module must be assigned before either initializer runs. Providers are only wired
         * here and produce nothing yet, so each binding is built lazily on its first get().
         */
        private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            // Core providers are wired before feature providers. Running the two initializers in
            // the opposite order would leave no dangling references, because each
            // SwitchingProvider holds only the component and an id. The order still keeps the
            // field assignment sequence predictable.
            initializeCoreProviders(applicationContextModuleParam);
            initializeFeatureProviders(applicationContextModuleParam);
        }

        @Override
        public void injectApplication(VCApplication vCApplication) {
            injectVCApplication2(vCApplication);
        }

        @Override
        public void injectNotificationReceiver(NotificationReceiver notificationReceiver) {
            injectNotificationReceiver2(notificationReceiver);
        }

        @Override
        public void injectRebootReceiver(RebootReceiver rebootReceiver) {
            injectRebootReceiver2(rebootReceiver);
        }

        /**
         * Returns a new builder on every call. Only the component reference is shared, so each
         * builder creates its own child scope over this graph.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(this.self);
        }

        /**
         * Always returns an empty immutable set, so no boolean flag is contributed at this level.
         * Callers must treat an empty set as having no flags, not as a missing binding.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Returns a new builder on each call. The singleton dependencies of the retained, activity
         * and view-model components it leads to still come from this component's cached providers.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this.self);
        }

        /**
         * Each field wraps a SwitchingProvider whose id picks the binding to construct. The ids do
         * not follow field order; for example, the cloud provider uses id 3 while the strings it
         * consumes use ids 4 and 5. An id must stay unique and must match the branch that builds
         * that type, because reusing or swapping an id silently returns the wrong object.
         */
        private void initializeCoreProviders(ApplicationContextModule applicationContextModuleParam) {
            // Id 0 is the only binding left without a cache wrapper, so every get() runs the
            // construction again instead of reusing a stored instance.
            this.applicationObjectProvider = new SwitchingProvider(this.self, 0);
            // DoubleCheck keeps one instance per component and stays correct when several
            // threads call get() at once. This gives singleton scope to every field wrapped this
            // way.
            this.primaryStringProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 4));
            this.secondaryStringProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 5));
            this.cloudClientProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 3));
            this.observableStatesProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 6));
            this.contextProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 9));
            this.keystoreCipherProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 11));
            this.gsonProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 12));
            // Preferences use id 14 and the preference manager uses id 13. Construction follows
            // dependencies rather than id order, so an id does not show when a binding is created.
            this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 14));
            this.preferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 13));
            // The support factory (id 10) feeds the database (id 8), which feeds the settings DAO
            // (id 7) and then the settings repository (id 2). Every one of them is double-check
            // cached, so the encrypted database is opened at most once per component.
            this.supportFactoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 10));
            this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 8));
            this.appSettingsDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 7));
            this.appSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 2));
            // SingleCheck also caches, but it does not lock. Under a race two instances may
            // be built, and one of them wins. It is used only for the Object-typed entries, which
            // means those entries must tolerate a rare duplicate construction.
            this.syncAppSettingsWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 1));
            this.legalConsentDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 17));
            this.legalContentInfoDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 18));
            this.configManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 19));

            // The consent store (id 16) feeds the consent entry at id 15, which is single-check
            // cached, following the same pattern as ids 2 to 1.
            this.consentStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 16));

            this.syncCassieConsentWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 15));
            this.lorriDexDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 22));
            this.lorriDexRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 21));
            this.syncDeviceDetailsWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 20));
            this.savingsCardDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 25));
            this.legalStatementDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 26));
            this.resourceDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 27));
            this.faqDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 28));
            this.labelInformationDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 29));
            this.conditionsDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 31));
            this.conditionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 30));
            this.studyCodeDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 32));
            // The Contentful repository at id 24 comes before its consumer at id 23. The Object
            // entries that pair with a typed repository always use a smaller id here. That is a
            // numbering convention, not a requirement.
            this.contentfulRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 24));
            this.syncFaqWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 23));
            this.syncLabelInformationWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 33));
            this.dosageDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 36));
            this.programDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 37));
            this.userEventsDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 38));
            this.workManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 40));
            this.featureAvailabilityCheckerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 41));
            this.workConfigurationProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 42));
            this.syncServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 43));
            // The sync service (id 39) depends on the work-manager, feature-checker,
            // work-configuration and sync-repository bindings (ids 40 to 43). These are wired just
            // above it, but any of them would resolve lazily regardless of the order.
            this.lc3SyncServiceProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 39));
            this.errorDosesReceivedDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 44));
            this.infusionScheduleDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 45));
            this.infusionDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 46));
            this.dosageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 35));
            this.syncMedicationDownstreamWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 34));
            this.medicationRequestDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 49));
            this.medicationRequestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 48));
            this.syncMedicationRequestsUpstreamWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 47));
            this.syncMedicationUpstreamWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 50));
            this.accidentRecordDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 54));
            this.accidentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 53));
            this.symptomRecordDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 56));
            this.symptomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 55));
            this.flareRecordDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 58));
            this.notificationContentProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 60));
            this.analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 61));
            this.liveDataBusProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 62));
            this.appNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 59));
            this.flareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 57));
            this.lc3SyncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 52));
            this.externalLinkHandlerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 64));
            this.baseUtilityProviderProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 63));
            // Id 51 is the sync Object entry. It sits above the LC3 sync repository (id 52) and
            // the utility provider (id 63), which in turn depend on the flare, session, accident
            // and notification chains wired just before it.
            this.syncObservationsDownstreamWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 51));
            this.syncObservationsUpstreamWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 65));
            this.imageAssetManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 67));
            this.syncResourcesWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 66));
            this.savingsCardTermsDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 69));
            this.syncSavingsCardTermsWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 68));
            this.syncStudyCodeWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 70));
            this.studyCodeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 73));
            this.userEventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 72));
            this.syncUserEventsUpstreamWorkerProvider = SingleCheck.provider(new SwitchingProvider<Object>(this.self, 71));
            this.programRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 75));
            this.userDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 77));
            this.cspRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 78));
            this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 76));
            this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 74));
            this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 79));
            this.errorConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 80));
            this.networkConnectivityLiveDataProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 81));
            this.addressFormatterProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 82));
            this.themeColorsProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 83));
            this.syncGateProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 84));
            this.bluetoothPermissionHelperProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 86));
            this.caiManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 85));
            this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 87));
            this.laiReceiverProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 88));
            this.aboutConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 89));
            this.acknowledgementsFileManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 90));
            this.userInformationUpdateConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 91));
            this.onboardingConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 92));
            this.sharpsDisposalConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 93));
            this.communicationAlertsProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 94));
            this.faqConfigProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 95));
            this.faqRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 96));
            this.hipaaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 97));
            this.supportServicesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 98));
            // Id 100 is wired here while id 99 is wired in the feature initializer. Ids are split
            // between the two methods by feature, not by range, so check both methods before
            // taking a new id.
            this.hcpReportDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 100));
        }

        // Provider that builds the binding selected by its numeric id.
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final AppComponentImpl component;

            /**
             * A selector into the component's construction switch, with values 0 to 107 in use. An
             * id with no matching branch cannot produce an instance.
             */
            private final int switchId;

            SwitchingProvider(AppComponentImpl component, int switchId) {
                this.component = component;
                this.switchId = switchId;
            }

            /**
             * Static accessor that lets code outside this class reach the owning component without
             * exposing the field.
             */
            static AppComponentImpl componentOf(SwitchingProvider provider) {
                return provider.component;
            }

            @Override
            public T get() {
                return get0();
            }

      /**
       * Maps switchId to one binding and builds a new instance on every call. Any caching has to
       * happen in whatever wraps this provider. Each cast to T is unchecked, so the id must match
       * the type the holder expects. A mismatch surfaces as a ClassCastException where the result
       * is used, not here.
       */
      private T get0() {
        switch (switchId) {
          case 0: {
          // Passes the whole component so the data-binding component it builds can pull its own
          // dependencies as it needs them.
          return (T) new BindingComponentBuilder(component);
        }

          case 1: {
          // Returns a factory rather than a worker. The repository is fetched only when
          // WorkManager asks for a worker, so building this creator does not build its
          // dependencies. Context and WorkerParameters come from the WorkManager call and are
          // passed through unchanged.
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncAppSettingsWorker create(Context context, WorkerParameters parameters) {
              return new SyncAppSettingsWorker(context, parameters, component.appSettingsRepositoryProvider.get());
            }
          };
        }

          case 2: {
          // Reads the DAO and Gson through their providers at build time, so both must already be
          // set on the component when this id is first requested.
          return (T) app.di.ProvideAppSettingsRepository.provide(component.cloudRepository(), component.appSettingsDaoProvider.get(), component.gsonProvider.get());
        }

          case 3: {
          // The app name and version come from component providers, so their bindings must be
          // ready before this case runs.
          return (T) cloud.CloudFactory.INSTANCE.createCloud(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.primaryStringProvider.get(), component.secondaryStringProvider.get());
        }

          case 4: {
          return (T) app.di.ProvideAppId.provide();
        }

          case 5: {
          return (T) app.di.ProvideVersionName.provide();
        }

          case 6: {
          return (T) new ObservableStates();
        }

          case 7: {
          return (T) app.di.ProvideAppSettingsDao.provide(component.appDatabaseProvider.get());
        }

          case 8: {
          // The database factory takes the SupportFactory from supportFactoryProvider. That
          // factory has to be available before any DAO case that reads appDatabaseProvider.
          return (T) app.di.ProvideAppDatabase.provide(component.contextProvider.get(), component.supportFactoryProvider.get());
        }

          case 9: {
          return (T) app.di.ProvideAppContext.provide(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        }

          case 10: {
          // Needs the keystore cipher, Gson and PreferenceManager all resolved at once. A failure
          // in any of them stops this binding from being built.
          return (T) app.di.ProvideSupportFactory.provide(component.keystoreCipherProvider.get(), component.gsonProvider.get(), component.preferenceManagerProvider.get());
        }

          case 11: {
          return (T) app.di.ProvideKeystoreCipher.provide();
        }

          case 12: {
          return (T) app.di.ProvideGson.provide();
        }

          case 13: {
          // The PreferenceManager wraps the SharedPreferences from sharedPreferencesProvider, and
          // many cases below depend on it.
          return (T) new PreferenceManager(component.sharedPreferencesProvider.get());
        }

          case 14: {
          return (T) app.di.ProvideSharedPreferences.provide(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        }

          case 15: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncCassieConsentWorker create(Context context, WorkerParameters parameters) {
              // Resolves the consent store each time a worker is created, not when the creator is
              // made.
              return new SyncCassieConsentWorker(context, parameters, component.consentStoreProvider.get());
            }
          };
        }

          case 16: {
          // apiService() is a component method, not a provider field. Whether it returns a shared
          // instance depends on that method, not on this case.
          return (T) app.di.ProvideConsentStore.provide(component.cloudRepository(), component.legalConsentDaoProvider.get(), component.legalContentInfoDaoProvider.get(), component.configManagerProvider.get(), component.preferenceManagerProvider.get(), component.appSettingsRepositoryProvider.get());
        }

          case 17: {
          return (T) app.di.ProvideLegalConsentDao.provide(component.appDatabaseProvider.get());
        }

          case 18: {
          return (T) app.di.ProvideLegalContentInfoDao.provide(component.appDatabaseProvider.get());
        }

          case 19: {
          return (T) app.di.ProvideConfigManager.provide(component.gsonProvider.get(), component.appSettingsDaoProvider.get(), component.preferenceManagerProvider.get());
        }

          case 20: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncDeviceDetailsWorker create(Context context, WorkerParameters parameters) {
              return new SyncDeviceDetailsWorker(context, parameters, component.lorriDexRepositoryProvider.get());
            }
          };
        }

          case 21: {
          return (T) app.di.ProvideLorriDexRepository.provide(component.lorriDexDaoProvider.get(), component.cloudRepository());
        }

          case 22: {
          return (T) app.di.ProvideLorriDexDao.provide(component.appDatabaseProvider.get());
        }

          case 23: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncFaqWorker create(Context context, WorkerParameters parameters) {
              return new SyncFaqWorker(context, parameters, component.contentfulRepositoryProvider.get());
            }
          };
        }

          case 24: {
          // Uses more dependencies than any other content case. Every listed provider must be
          // assigned before this id is requested, or the call fails with a null dereference.
          return (T) app.di.ProvideContentfulRepository.provide(component.contentfulManager(), component.legalContentInfoDaoProvider.get(), component.legalStatementDaoProvider.get(), component.resourceDaoProvider.get(), component.faqDaoProvider.get(), component.labelInformationDaoProvider.get(), component.conditionsRepositoryProvider.get(), component.studyCodeDaoProvider.get());
        }

          case 25: {
          return (T) app.di.ProvideSavingsCardDao.provide(component.appDatabaseProvider.get());
        }

          case 26: {
          return (T) app.di.ProvideLegalStatementDao.provide(component.appDatabaseProvider.get());
        }

          case 27: {
          return (T) app.di.ProvideResourceDao.provide(component.appDatabaseProvider.get());
        }

          case 28: {
          return (T) app.di.ProvideFaqDao.provide(component.appDatabaseProvider.get());
        }

          case 29: {
          return (T) app.di.ProvideLabelInformationDao.provide(component.appDatabaseProvider.get());
        }

          case 30: {
          return (T) app.di.ProvideConditionsRepository.provide(component.cloudRepository(), component.conditionsDaoProvider.get(), component.conditionRequestBuilder(), component.configManagerProvider.get());
        }

          case 31: {
          return (T) app.di.ProvideConditionsDao.provide(component.appDatabaseProvider.get());
        }

          case 32: {
          return (T) app.di.ProvideStudyCodeDao.provide(component.appDatabaseProvider.get());
        }

          case 33: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncLabelInformationWorker create(Context context, WorkerParameters parameters) {
              // Takes PreferenceManager as well as the content repository, unlike the FAQ worker
              // in case 23.
              return new SyncLabelInformationWorker(context, parameters, component.contentfulRepositoryProvider.get(), component.preferenceManagerProvider.get());
            }
          };
        }

          case 34: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncMedicationDownstreamWorker create(Context context, WorkerParameters parameters) {
              return new SyncMedicationDownstreamWorker(context, parameters, component.dosageRepositoryProvider.get());
            }
          };
        }

          case 35: {
          // Resolves sixteen dependencies in one call. Adding a parameter here means making sure
          // its provider is assigned before this id can be requested.
          return (T) app.di.ProvideDosageRepository.provide(component.cloudRepository(), component.dosageDaoProvider.get(), component.programDaoProvider.get(), component.conditionsDaoProvider.get(), component.userEventsDaoProvider.get(), component.resourceDaoProvider.get(), component.dosageProfileBuilder(), component.medicationAdministrationBuilder(), component.appSettingsRepositoryProvider.get(), component.preferenceManagerProvider.get(), component.configManagerProvider.get(), component.lc3SyncServiceProvider.get(), component.lorriDexRepositoryProvider.get(), component.errorDosesReceivedDaoProvider.get(), component.infusionScheduleDaoProvider.get(), component.infusionDaoProvider.get());
        }

          case 36: {
          return (T) app.di.ProvideDosageDao.provide(component.appDatabaseProvider.get());
        }

          case 37: {
          return (T) app.di.ProvideProgramDao.provide(component.appDatabaseProvider.get());
        }

          case 38: {
          return (T) app.di.ProvideUserEventsDao.provide(component.appDatabaseProvider.get());
        }

          case 39: {
          // Uses both workManagerProvider and workConfigurationProvider. The sync service is built
          // against whatever those providers return at this moment.
          return (T) app.di.ProvideSyncService.provide(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.appSettingsRepositoryProvider.get(), component.preferenceManagerProvider.get(), component.workManagerProvider.get(), component.featureAvailabilityCheckerProvider.get(), component.workConfigurationProvider.get(), component.syncServiceRepositoryProvider.get());
        }

          case 40: {
          return (T) app.di.ProvideWorkManager.provide(component.contextProvider.get());
        }

          case 41: {
          return (T) app.di.ProvideFeatureAvailabilityChecker.provide(component.configManagerProvider.get());
        }

          case 42: {
          // Takes no arguments, so its result does not depend on any other binding.
          return (T) app.di.ProvideWorkConstraints.provide();
        }

          case 43: {
          return (T) app.di.ProvideSyncServiceRepository.provide(component.featureAvailabilityCheckerProvider.get());
        }

          case 44: {
          return (T) app.di.ProvideErrorDosesReceivedDao.provide(component.appDatabaseProvider.get());
        }

          case 45: {
          return (T) app.di.ProvideInfusionScheduleDao.provide(component.appDatabaseProvider.get());
        }

          case 46: {
          return (T) app.di.ProvideInfusionDao.provide(component.appDatabaseProvider.get());
        }

          case 47: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncMedicationRequestsUpstreamWorker create(Context context, WorkerParameters parameters) {
              return new SyncMedicationRequestsUpstreamWorker(context, parameters, component.medicationRequestRepositoryProvider.get());
            }
          };
        }

          case 48: {
          return (T) app.di.ProvideMedicationRequestRepository.provide(component.cloudRepository(), component.medicationRequestDaoProvider.get(), component.dosageRepositoryProvider.get(), component.configManagerProvider.get(), component.medicationRequestBuilder(), component.dosageDaoProvider.get(), component.syncServiceRepositoryProvider.get(), component.appSettingsRepositoryProvider.get());
        }

          case 49: {
          return (T) app.di.ProvideMedicationRequestDao.provide(component.appDatabaseProvider.get());
        }

          case 50: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncMedicationUpstreamWorker create(Context context, WorkerParameters parameters) {
              return new SyncMedicationUpstreamWorker(context, parameters, component.dosageRepositoryProvider.get());
            }
          };
        }

          case 51: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncObservationsDownstreamWorker create(Context context, WorkerParameters parameters) {
              // The only observation worker that also needs the base utility provider. The
              // upstream worker in case 65 takes just the sync repository.
              return new SyncObservationsDownstreamWorker(context, parameters, component.lc3SyncRepositoryProvider.get(), component.baseUtilityProviderProvider.get());
            }
          };
        }

          case 52: {
          return (T) app.di.ProvideLc3SyncRepository.provide(component.preferenceManagerProvider.get(), component.accidentRepositoryProvider.get(), component.symptomRepositoryProvider.get(), component.flareRepositoryProvider.get(), component.cloudRepository(), component.appSettingsRepositoryProvider.get(), component.featureAvailabilityCheckerProvider.get());
        }

          case 53: {
          return (T) app.di.ProvideAccidentRepository.provide(component.accidentRecordDaoProvider.get(), component.configManagerProvider.get(), component.observationBuilder(), component.appSettingsRepositoryProvider.get());
        }

          case 54: {
          return (T) app.di.ProvideAccidentRecordDao.provide(component.appDatabaseProvider.get());
        }

          case 55: {
          return (T) app.di.ProvideSymptomRepository.provide(component.symptomRecordDaoProvider.get(), component.configManagerProvider.get(), component.observationBuilder(), component.cloudRepository(), component.appSettingsRepositoryProvider.get(), component.featureAvailabilityCheckerProvider.get());
        }

          case 56: {
          return (T) app.di.ProvideSymptomRecordDao.provide(component.appDatabaseProvider.get());
        }

          case 57: {
          return (T) app.di.ProvideFlareRepository.provide(component.flareRecordDaoProvider.get(), component.configManagerProvider.get(), component.observationBuilder(), component.appSettingsRepositoryProvider.get(), component.appNotificationManagerProvider.get());
        }

          case 58: {
          return (T) app.di.ProvideFlareRecordDao.provide(component.appDatabaseProvider.get());
        }

          case 59: {
          return (T) app.di.ProvideAppNotificationManager.provide(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.notificationContentProvider.get(), component.analyticsTrackerProvider.get(), component.appSettingsRepositoryProvider.get(), component.preferenceManagerProvider.get(), component.dosageRepositoryProvider.get(), component.symptomRepositoryProvider.get(), component.liveDataBusProvider.get());
        }

          case 60: {
          return (T) new NotificationContent(component.configManagerProvider.get(), component.preferenceManagerProvider.get());
        }

          case 61: {
          return (T) app.di.ProvideAnalyticsTracker.provide(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        }

          case 62: {
          return (T) app.di.ProvideLiveDataBus.provide();
        }

          case 63: {
          return (T) app.di.ProvideBaseUtilityProvider.provide(component.configManagerProvider.get(), component.appNotificationManagerProvider.get(), component.analyticsTrackerProvider.get(), component.dosageRepositoryProvider.get(), component.externalLinkHandlerProvider.get());
        }

          case 64: {
          return (T) new ExternalLinkHandler(component.externalLinkConfigurator());
        }

          case 65: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncObservationsUpstreamWorker create(Context context, WorkerParameters parameters) {
              return new SyncObservationsUpstreamWorker(context, parameters, component.lc3SyncRepositoryProvider.get());
            }
          };
        }

          case 66: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncResourcesWorker create(Context context, WorkerParameters parameters) {
              // The repositories and DAOs are resolved when a worker is created, so a binding that
              // cannot be built fails the worker creation, not app start-up.
              return new SyncResourcesWorker(context, parameters, component.contentfulRepositoryProvider.get(), component.appSettingsDaoProvider.get(), component.contentChangeChecker(), component.imageAssetManagerProvider.get(), component.conditionsRepositoryProvider.get(), component.resourceDaoProvider.get());
            }
          };
        }

          case 67: {
          return (T) app.di.ProvideImageAssetManager.provide(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        }

          case 68: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncSavingsCardTermsWorker create(Context context, WorkerParameters parameters) {
              return new SyncSavingsCardTermsWorker(context, parameters, component.contentfulRepositoryProvider.get(), component.savingsCardTermsDaoProvider.get());
            }
          };
        }

          case 69: {
          return (T) app.di.ProvideSavingsCardTermsDao.provide(component.appDatabaseProvider.get());
        }

          case 70: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncStudyCodeWorker create(Context context, WorkerParameters parameters) {
              return new SyncStudyCodeWorker(context, parameters, component.contentfulRepositoryProvider.get(), component.preferenceManagerProvider.get());
            }
          };
        }

          case 71: {
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncUserEventsUpstreamWorker create(Context context, WorkerParameters parameters) {
              return new SyncUserEventsUpstreamWorker(context, parameters, component.userEventRepositoryProvider.get());
            }
          };
        }

          case 72: {
          return (T) app.di.ProvideUserEventsRepository.provide(component.cloudRepository(), component.userEventsDaoProvider.get(), component.conditionsDaoProvider.get(), component.dosageRepositoryProvider.get(), component.studyCodeRepositoryProvider.get());
        }

          case 73: {
          return (T) app.di.ProvideStudyCodeRepository.provide(component.studyCodeDaoProvider.get(), component.userEventsDaoProvider.get(), component.cloudRepository());
        }

          case 74: {
          // Resolves many repositories in a single expression, evaluated left to right. A provider
          // that throws stops the later arguments from being resolved.
          return (T) app.di.ProvideAccountRepository.provide(component.appSettingsRepositoryProvider.get(), component.programRepositoryProvider.get(), component.conditionsRepositoryProvider.get(), component.userRepositoryProvider.get(), component.contentfulRepositoryProvider.get(), component.consentStoreProvider.get(), component.userEventRepositoryProvider.get(), component.cspRepositoryProvider.get(), component.appDatabaseProvider.get(), component.conditionsRepositoryProvider.get(), component.lc3SyncRepositoryProvider.get(), component.dosageRepositoryProvider.get(), component.syncServiceRepositoryProvider.get(), component.configManagerProvider.get(), component.contextProvider.get(), component.preferenceManagerProvider.get(), component.medicationRequestRepositoryProvider.get());
        }

          case 75: {
          return (T) app.di.ProvideProgramRepository.provide(component.cloudRepository(), component.programDaoProvider.get(), component.conditionsDaoProvider.get(), component.savingsCardTermsDaoProvider.get(), component.medicationStatementBuilder(), component.configManagerProvider.get());
        }

          case 76: {
          return (T) app.di.ProvideUserRepository.provide(component.cloudRepository(), component.userDaoProvider.get(), component.cspRepositoryProvider.get(), component.analyticsTrackerProvider.get());
        }

          case 77: {
          return (T) app.di.ProvideUserDao.provide(component.appDatabaseProvider.get());
        }

          case 78: {
          return (T) app.di.ProvideCspRepository.provide(component.cloudRepository(), component.hipaaRequestBuilder(), component.enrollmentRequestBuilder());
        }

          case 79: {
          return (T) app.di.ProvideAuthRepository.provide(component.cloudRepository(), component.analyticsTrackerProvider.get());
        }

          case 80: {
          return (T) app.di.ProvideErrorConfigurator.provide(component.configManagerProvider.get());
        }

          case 81: {
          return (T) app.di.ProvideNetworkConnectivityLiveData.provide(component.contextProvider.get());
        }

          case 82: {
          return (T) app.di.ProvideAddressFormatter.provide(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        }

          case 83: {
          return (T) app.di.ProvideThemeColors.provide(component.configManagerProvider.get());
        }

          case 84: {
          // DefaultsModule.provideDefaults() is called directly. It gets a fresh call each time
          // this case runs and is not shared through a provider field.
          return (T) app.di.ProvideSyncGate.provide(component.configManagerProvider.get(), component.gsonProvider.get(), component.cloudRepository(), component.appSettingsDaoProvider.get(), component.addressFormatterProvider.get(), app.di.ProvideAndroidBuildInfo.provide());
        }

          case 85: {
          return (T) app.di.ProvideCaiManager.provide(component.featureAvailabilityCheckerProvider.get(), component.bluetoothPermissionHelperProvider.get(), component.dosageRepositoryProvider.get());
        }

          case 86: {
          return (T) app.di.ProvideBluetoothPermissionHelper.provide(component.contextProvider.get());
        }

          case 87: {
          return (T) app.di.ProvideDataSource.provide();
        }

          case 88: {
          return (T) app.di.ProvideLAIReceiver.provide(component.contextProvider.get());
        }

          case 89: {
          return (T) new AboutConfigurator(component.configManagerProvider.get(), component.preferenceManagerProvider.get());
        }

          case 90: {
          return (T) app.di.ProvideAcknowledgementsFileManager.provide(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.preferenceManagerProvider.get());
        }

          case 91: {
          return (T) app.di.ProvideUserInformationConfigurator.provide(component.configManagerProvider.get());
        }

          case 92: {
          return (T) app.di.ProvideOnboardingConfigurator.provide(component.configManagerProvider.get(), component.gsonProvider.get(), component.preferenceManagerProvider.get());
        }

          case 93: {
          return (T) app.di.ProvideSharpsDisposalConfigurator.provide(component.configManagerProvider.get());
        }

          case 94: {
          return (T) new CommunicationAlerts(component.configManagerProvider.get());
        }

          case 95: {
          return (T) new FaqConfig(component.configManagerProvider.get(), component.preferenceManagerProvider.get(), component.imageAssetManagerProvider.get());
        }

          case 96: {
          return (T) app.di.ProvideFaqRepository.provide(component.faqConfigProvider.get(), component.faqDaoProvider.get());
        }

          case 97: {
          return (T) app.di.ProvideHipaaRepository.provide(component.cloudRepository(), component.userRepositoryProvider.get());
        }

          case 98: {
          // appCoroutineScope() comes from a component method. Its lifetime is decided there, not
          // by this case.
          return (T) app.di.ProvideSupportServicesRepository.provide(component.appSettingsRepositoryProvider.get(), component.cloudRepository(), component.savingsCardDaoProvider.get(), component.savingsCardRequestBuilder(), component.userRepositoryProvider.get());
        }

          case 99: {
          return (T) app.di.ProvidePrimaryActionCardsRepository.provide(component.dosageRepositoryProvider.get(), component.dosageDaoProvider.get(), component.userEventsDaoProvider.get(), component.appSettingsRepositoryProvider.get(), component.symptomRepositoryProvider.get(), component.preferenceManagerProvider.get(), component.homeConfigurator(), component.accidentRepositoryProvider.get(), component.featureAvailabilityCheckerProvider.get(), component.configManagerProvider.get(), component.hcpReportDaoProvider.get(), component.flareRepositoryProvider.get());
        }

          case 100: {
          return (T) app.di.ProvideHcpReportDao.provide(component.appDatabaseProvider.get());
        }

          case 101: {
          return (T) app.di.ProvideHcpRepository.provide(component.cloudRepository(), component.hcpReportDaoProvider.get());
        }

          case 102: {
          return (T) app.di.ProvideLogbookReportFileStore.provide(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        }

          case 103: {
          return (T) app.di.ProvideLogbookRepository.provide(component.symptomRepositoryProvider.get(), component.accidentRepositoryProvider.get(), component.flareRepositoryProvider.get(), component.dosageRepositoryProvider.get(), component.lc3SyncRepositoryProvider.get(), component.logbookResultPresenter());
        }

          case 104: {
          return (T) new com.priveren.vc.common.ui.notifications.NotificationConfigurator(component.configManagerProvider.get());
        }

          case 105: {
          return (T) app.di.ProvideDocumentTreatmentMapManager.provide(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.preferenceManagerProvider.get());
        }

          case 106: {
          return (T) new com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingConfigurator(component.configManagerProvider.get());
        }

          case 107: {
          return (T) new com.priveren.vc.samd.ui.timezone.TimezoneConfigurator(component.configManagerProvider.get());
        }

          // Reached only for an id outside 0 to 107. The AssertionError carries the bad id so the
          // wrong registration can be found. A new binding needs its own case here along with its
          // id.
          default: throw new AssertionError(switchId);
        }
      }
    }


        /**
         * Holds the bindings with ids 99 to 107, all double-check cached and therefore singletons
         * of this component like the core ones.
         */
        private void initializeFeatureProviders(ApplicationContextModule applicationContextModuleParam) {
            this.primaryActionCardsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 99));
            this.hcpRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 101));
            this.logbookReportFileStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 102));
            this.logbookRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 103));
            this.notificationConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 104));
            this.documentTreatmentMapManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 105));
            this.symptomsLoggingConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 106));
            this.timezoneConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 107));
        }

        /**
         * Static accessor for the cached HCP repository provider (id 101). Every caller receives
         * the same cached provider, so all of them share one repository instance.
         */
        static Provider hcpRepositoryProviderOf(AppComponentImpl component) {
            return component.hcpRepositoryProvider;
        }

        /**
         * Static accessor for the cached progress repository provider (id 103). It returns the
         * provider rather than the instance, so construction is still deferred until the caller
         * invokes get().
         */
        static Provider progressRepositoryProviderOf(AppComponentImpl component) {
            return component.logbookRepositoryProvider;
        }




    /**
     * Worker factory bindings are typed as Object because each one is a differently typed
     * WorkerAssistedFactory. Callers must cast back to the creator they expect.
     */
















    /**
     * Refers to this same instance, so code that receives the component can reach its providers
     * through one reference.
     */
    private final AppComponentImpl self = this;
    }

	/**
	 * Each view model gets its base dependencies from the singleton graph at injection time, so
	 * every injected instance of a type shares the same singleton-scoped collaborators. The
	 * per-screen state lives in the view model, and this component only wires it up.
	 */
	private static final class ViewModelComponent extends BaseComponentBindings {
        private final AppComponentImpl singletonCImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private ViewModelComponent(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, androidx.lifecycle.SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            initViewModelProviders();
        }
        /**
         * Per-view-model providers are non-final, so each one is null until assigned and has to be
         * set before the view model it serves is requested.
         */
        private javax.inject.Provider<DeleteAccountVM> deleteAccountVMProvider;
        private javax.inject.Provider<EmailUpdateVM> emailUpdateVMProvider;
        private javax.inject.Provider<SettingsMenuItemVM> settingsMenuItemVMProvider;
        private javax.inject.Provider<FlareVM> flareVMProvider;
        private javax.inject.Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;
        private javax.inject.Provider<GovtEnrollmentVM> govtEnrollmentVMProvider;
		private Provider<HomeVM> homeVMProvider;
        private javax.inject.Provider<StayingOnScheduleVM> stayingOnScheduleVMProvider;
		private Provider<InjectionSetUpReminderVM> injectionSetUpReminderVMProvider;
		private Provider<StudyInfoVM> studyInfoVMProvider;
        private javax.inject.Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;
		private Provider<SuccessVM> successVMProvider;
        private javax.inject.Provider<InstructionsOfUseVM> instructionsOfUseVMProvider;
        private javax.inject.Provider<LegalVM> legalVMProvider;
        private javax.inject.Provider<LogInfusionVM> logInfusionVMProvider;
        private javax.inject.Provider<LogInjectionVM> logInjectionVMProvider;
        private javax.inject.Provider<AboutLorriDexVM> aboutLorriDexVMProvider;
        private javax.inject.Provider<AboutVM> aboutVMProvider;
        private javax.inject.Provider<AccidentVM> accidentVMProvider;
        private javax.inject.Provider<AddPhotosVM> addPhotosVMProvider;
        private javax.inject.Provider<AddressVerificationVM> addressVerificationVMProvider;
        private javax.inject.Provider<AdjustInfusionVM> adjustInfusionVMProvider;
        private javax.inject.Provider<AepcVM> aepcVMProvider;
        private javax.inject.Provider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoVMProvider;
        private javax.inject.Provider<AgeAttestationVM> ageAttestationVMProvider;
        private javax.inject.Provider<AppGatewayVM> appGatewayVMProvider;
        private javax.inject.Provider<PersonalVM> personalVMProvider;
        private javax.inject.Provider<AutoLoggingSettingsVM> autoLoggingSettingsVMProvider;
        private javax.inject.Provider<BaseAddressVM> baseAddressVMProvider;
        private javax.inject.Provider<BaseConfirmEntryVM> baseConfirmEntryVMProvider;
        private javax.inject.Provider<BirthdayVM> birthdayVMProvider;
        private javax.inject.Provider<CAIOfflineVM> caiOfflineVMProvider;
        private javax.inject.Provider<CAISuccessVM> caiSuccessVMProvider;
        private javax.inject.Provider<PlanVM> planVMProvider;
        private javax.inject.Provider<CarouselSymptomVM> carouselSymptomVMProvider;
        private javax.inject.Provider<PlayerVM> playerVMProvider;
        private javax.inject.Provider<ComingSoonVM> comingSoonVMProvider;
        private javax.inject.Provider<ProfileAddressVM> profileAddressVMProvider;
        private javax.inject.Provider<CommunicationAlertsVM> communicationAlertsVMProvider;
        private javax.inject.Provider<ConditionVM> conditionVMProvider;
        private javax.inject.Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;

		/**
		 * This holds a reference to this component, so that providers created inside it can call
		 * back into its private inject methods.
		 */
		private final ViewModelComponent self = this;

		/**
		 * The twenty-three setters run in a fixed sequence before the instance is returned. The
		 * caller therefore gets a view model whose base fields are all assigned, and a caller must
		 * not use the instance before this method returns.
		 */
		private ScheduleImportanceVM injectScheduleImportanceVm(final ScheduleImportanceVM instance) {
			return injectViewModelMembers(instance);
		}



		private EmailVerificationVM injectEmailVerificationVm(final EmailVerificationVM instance) {
			return injectViewModelMembers(instance);
		}

		/**
		 * This method uses the same base wiring as the other inject methods. The security view
		 * model receives no extra dependencies beyond the shared base set.
		 */
		private SecurityVM injectSecurityVm(final SecurityVM instance) {
			return injectViewModelMembers(instance);
		}




		/**
		 * This method uses the same base wiring as the other inject methods. It has no
		 * permission-specific collaborator, although the Bluetooth permission helper still arrives
		 * through the shared-state slot.
		 */
		private EnablePermissionsVM injectEnablePermissionsVm(final EnablePermissionsVM instance) {
			return injectViewModelMembers(instance);
		}

		/**
		 * This method uses the same base wiring as the other inject methods. Each call to get() on
		 * the singleton providers returns the scoped instance rather than a fresh copy, assuming
		 * those providers are singleton-scoped.
		 */
		private SetUpPlanVM injectSetUpPlanVm(final SetUpPlanVM instance) {
			return injectViewModelMembers(instance);
		}















    private javax.inject.Provider<BaseAddressVM> baseAddressProvider;







    private javax.inject.Provider<PlayerVM> playerProvider;





        /**
         * Providers for each view model type. Each one is read through get() when a view model of
         * that type is needed. A field that is never assigned stays null, and calling get() on it
         * throws.
         */
        private Provider<DeleteAccountVM> deleteAccountProvider;















    /**
     * Builds a new configurator on every call; nothing is cached here. Config and preference
     * values are read from the singleton providers at the moment of the call.
     */
    private PlanDetailsConfigurator createPlanDetailsConfigurator() {
      return new PlanDetailsConfigurator(singletonCImpl.configManagerProvider.get(), singletonCImpl.preferenceManagerProvider.get());
    }

    /**
     * Combines the application context with the device id and device type providers. Each call
     * yields a new device-info object holding whatever those providers return at that time.
     */
    private BuildDeviceInfo createBuildDeviceInfo() {
      return new BuildDeviceInfo(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), AppComponentImpl.deviceIdProvider(singletonCImpl).get(), AppComponentImpl.deviceTypeProvider(singletonCImpl).get());
    }

    /**
     * Each call creates new strings holder backed by the current config manager; callers that need
     * to share one instance must keep their own reference.
     */
    private EvveZaStrings createConfigDataProvider() {
      return new EvveZaStrings(singletonCImpl.configManagerProvider.get());
    }

    /**
     * Built fresh on each call from the config manager alone, with no preference state involved.
     */
    private PlanSetUpSuccessConfigurator createPlanSetUpSuccessConfigurator() {
      return new PlanSetUpSuccessConfigurator(singletonCImpl.configManagerProvider.get());
    }

    /**
     * Built fresh on each call from the config manager alone, just like the plan set-up success
     * configurator.
     */
    private PlayerConfigurator createPlayerConfigurator() {
      return new PlayerConfigurator(singletonCImpl.configManagerProvider.get());
    }

    /**
     * Member injection for a view model that was already constructed. All base dependencies are set
     * on the given instance, and that same object is returned, so callers can chain the call.
     */
    private ForgotPasswordVM injectForgotPasswordVm(ForgotPasswordVM instance) {
      injectViewModelMembers(instance);
      // Returns the instance it was given, not a copy, so the caller's reference is the injected
      // object.
      return instance;
    }

    /**
     * Fills the same base dependencies as the other inject methods; no dependencies specific to
     * this view model are set here.
     */
    private GovtEnrollmentVM injectGovtEnrollmentVM(GovtEnrollmentVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Uses the same base setter sequence as the sibling inject methods. Each setter takes a fresh
     * get() from its provider, so whether values are shared across view models depends on how
     * those providers are scoped.
     */
    private SharpsDisposalRequestVM injectSharpsDisposalRequestVM(SharpsDisposalRequestVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Same base injection as the request and disposal view models; the three sharps disposal
     * screens receive identical base wiring.
     */
    private SharpsDisposalSummaryVM injectSharpsDisposalSummaryVM(SharpsDisposalSummaryVM instance) {
      return injectViewModelMembers(instance);
    }

    private SharpsDisposalVM injectSharpsDisposalVM(SharpsDisposalVM instance) {
      return injectViewModelMembers(instance);
    }








        private javax.inject.Provider<UpNextViewModel> upNextProvider;




        /**
         * A new EmailUpdateConfigurator is built on every call. It is backed by the ConfigManager
         * taken from the singleton component at that moment.
         */
        private EmailUpdateConfigurator createEmailUpdateConfigurator() {
            return new EmailUpdateConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
        }


        /**
         * Same base-dependency sequence as injectInjectionSupportNotEnrolledVm.
         */
        private SummaryBannerVM injectSummaryBannerVm(SummaryBannerVM vm) {
            injectViewModelMembers(vm);
            // Returns the same SummaryBannerVM that was passed in.
            return vm;
        }

        /**
         * Builds a new SecurityConfig per call over the singleton ConfigManager. Nothing here
         * caches it.
         */
        private SecurityConfig createSecurityConfig() {
            return new SecurityConfig((ConfigManager) singletonCImpl.configManagerProvider.get());
        }





        /**
         * A new configurator is created per call, wrapping the singleton ConfigManager.
         */
        private EmailVerificationFragmentConfigurator createEmailVerificationFragmentConfigurator() {
            return new EmailVerificationFragmentConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
        }

        /**
         * Base-dependency sequence shared with the other inject methods.
         */
        private InjectionSupportVM injectInjectionSupportVm(InjectionSupportVM vm) {
            return injectViewModelMembers(vm);
        }

        /**
         * Same injection sequence as the other base view models. It returns the passed-in
         * SupportServicesVM.
         */
        private SupportServicesVM injectSupportServicesVm(SupportServicesVM vm) {
            return injectViewModelMembers(vm);
        }






        /**
         * A new configurator is built on each call, backed by the singleton ConfigManager.
         */
        private EnablePermissionsConfigurator createEnablePermissionsConfigurator() {
            return new EnablePermissionsConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
        }
        private javax.inject.Provider<MoreInformationVM> moreInformationVMProvider;
        private javax.inject.Provider<UpdateDosingScheduleVM> updateDosingScheduleVMProvider;
        private javax.inject.Provider<MyProfileVM> myProfileVMProvider;
        private javax.inject.Provider<UpdateInfusionVM> updateInfusionVMProvider;
        /**
         * Self reference kept as a field so nested providers can reach this component without
         * capturing the enclosing instance separately.
         */
        private final ViewModelComponent viewModelComponent = this;

        /**
         * Fills the shared base view-model members of an already constructed instance and returns
         * that same instance, so callers can chain construction and injection. Each dependency is
         * fetched from the singleton graph on every call, so all view models injected here share
         * whatever instance each singleton provider hands out.
         */
        private InstructionsOfUseVM injectInstructionsOfUseVM(InstructionsOfUseVM vm) {
            return injectViewModelMembers(vm);
        }

        /**
         * Same base-member injection as for InstructionsOfUseVM; SupportVM gets no further members
         * here, so it relies only on what the shared base provides.
         */
        private SupportVM injectSupportVM(SupportVM vm) {
            return injectViewModelMembers(vm);
        }

        /**
         * Builds a new configurator on every call rather than caching one, so each caller gets its
         * own instance over the shared config and preference managers.
         */
        private com.priveren.vc.common.ui.dashboard.settings.SettingsConfigurator settingsConfigurator() {
            return new com.priveren.vc.common.ui.dashboard.settings.SettingsConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get(),
                    (PreferenceManager) singletonCImpl.preferenceManagerProvider.get());
        }





        /**
         * Creates a fresh configurator per call; only the config manager is passed in, so any
         * state it holds beyond that is its own.
         */
        private FirstDoseSelectionConfigurator firstDoseSelectionConfigurator() {
            return new FirstDoseSelectionConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
        }

        private LegalVM injectLegalVM(LegalVM vm) {
            return injectViewModelMembers(vm);
        }

        private SymptomBaselineVM injectSymptomBaselineVM(SymptomBaselineVM vm) {
            return injectViewModelMembers(vm);
        }



        /**
         * Same base-member injection as the other view models; the caller has to use the returned
         * instance, which is the argument itself, once all members are set.
         */
        private LogDoseManualVM injectLogDoseManualVM(LogDoseManualVM vm) {
            return injectViewModelMembers(vm);
        }






        /**
         * Fills the base view model fields of a SymptomVerticalStackVM in place and returns the
         * same instance, so callers can chain it after construction. The injectors in this class
         * all make the same calls in the same order.
         */
        private SymptomVerticalStackVM injectSymptomVerticalStack(SymptomVerticalStackVM instance) {
          injectViewModelMembers(instance);
          // The argument itself is returned, not a copy, so setters run later by the caller act on
          // the same object.
          return instance;
        }

        /**
         * Builds a new configurator on every call from the current config manager value. Callers
         * that need one shared instance must keep the result themselves.
         */
        private SetupPlanAndPhasesConfigurator createSetupPlanAndPhasesConfigurator() {
          return new SetupPlanAndPhasesConfigurator(singletonCImpl.configManagerProvider.get());
        }


        /**
         * Same base-field injection as the other injectors, applied to a LogInfusionVM.
         */
        private LogInfusionVM injectLogInfusion(LogInfusionVM instance) {
          return injectViewModelMembers(instance);
        }

        /**
         * Same base-field injection, applied to a SymptomsLoggingReminderVM. The instance is
         * changed in place and returned.
         */
        private SymptomsLoggingReminderVM injectSymptomsLoggingReminder(
                SymptomsLoggingReminderVM instance) {
          return injectViewModelMembers(instance);
        }

        /**
         * The name speaks of a helper, but this returns a new SignInConfigurator built from the
         * config manager on each call.
         */
        private SignInConfigurator createSignInHelper() {
          return new SignInConfigurator(singletonCImpl.configManagerProvider.get());
        }

        /**
         * Returns a new FlareConfigurator on each call, built from the config manager.
         */
        private FlareConfigurator createFlareConfigurator() {
          return new FlareConfigurator(singletonCImpl.configManagerProvider.get());
        }

        /**
         * Same base-field injection, applied to a LogInjectionVM. Every setter reads its provider
         * again, so the values reflect whatever those providers return at this moment.
         */
        private LogInjectionVM injectLogInjection(LogInjectionVM instance) {
          return injectViewModelMembers(instance);
        }

        /**
         * Same base-field injection, applied to a TimezoneVM.
         */
        private TimezoneVM injectTimezone(TimezoneVM instance) {
          return injectViewModelMembers(instance);
        }



		/**
		 * Member injection for LogbookReportVM. The instance is filled in place through static setters on
		 * BaseViewModelInjector and then returned, so callers may ignore the result.
		 */
		private LogbookReportVM injectLogbookReportVM(LogbookReportVM vm) {
			return injectViewModelMembers(vm);
		}

		/**
		 * Same base injection as for LogbookReportVM, with no extra fields. The instance is
		 * mutated and returned.
		 */
		private TopicalLoggingReminderVM injectTopicalLoggingReminderVM(
			TopicalLoggingReminderVM vm) {
			return injectViewModelMembers(vm);
		}



		/**
		 * Runs the full base sequence first and then sets the three Logbook-specific repositories through
		 * LogbookVMFieldInjectors. Put new Logbook-only fields after it.
		 */
		private LogbookVM injectLogbookVM(LogbookVM vm) {
			injectViewModelMembers(vm);
			// Logbook-only dependencies, applied after every base field is set. If one of these
			// providers throws, the instance is left with its base fields set and the remaining
			// Logbook fields unset.
			LogbookVMFieldInjectors.injectFirstRepository(vm, singletonCImpl.accidentRepositoryProvider.get());
			LogbookVMFieldInjectors.injectSecondRepository(vm, singletonCImpl.lc3SyncRepositoryProvider.get());
			LogbookVMFieldInjectors.injectProgressRepository(vm, (LogbookRepository)singletonCImpl.logbookRepositoryProvider.get());
			return vm;
		}

		/**
		 * Base injection only, identical in content and order to the LogbookReportVM injector.
		 */
		private TopicalVM injectTopicalVM(TopicalVM vm) {
			return injectViewModelMembers(vm);
		}






		/**
		 * The only configurator here that also takes the shared Gson instance. Its argument order
		 * is Gson, config, preferences, checker, and it must match the HomeConfigurator
		 * constructor.
		 */
		private HomeConfigurator homeConfigurator() {
			return new HomeConfigurator((Gson)singletonCImpl.gsonProvider.get(), (ConfigManager)singletonCImpl.configManagerProvider.get(),
				(PreferenceManager)singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.featureAvailabilityCheckerProvider.get());
		}
        private javax.inject.Provider<PhoneNumberVM> phoneNumberVMProvider;
        private javax.inject.Provider<WaitingRoomVM> waitingRoomVMProvider;
        /**
         * This is a reference to the component itself, so code that expects a
         * ViewModelComponent field can reach this instance.
         */
        private final ViewModelComponent viewModelComponentImpl = this;
        /**
         * This is the parent component, and it must be set before any inject or configurator
         * method runs. Every one of those methods dereferences it, so a null value fails on the
         * first dependency lookup.
         */

        // Fills in the dependencies shared by every view model.
        private LoggingDisabledVM injectLoggingDisabledVM(LoggingDisabledVM vm) {
            injectViewModelMembers(vm);
            // This is the same instance that was passed in, now with its base fields set, so
            // callers can inject and use the object in one expression.
            return vm;
        }

        // Fills in the dependencies shared by every view model.
        private TreatmentVM injectTreatmentVM(TreatmentVM vm) {
            injectViewModelMembers(vm);
            // Returns the argument itself and not a copy.
            return vm;
        }

        /**
         * This builds a new SupportConfigurator on every call and does not cache it. Two callers
         * therefore receive distinct objects, even though the three managers inside them are the
         * shared singletons.
         */
        private SupportConfigurator supportConfigurator() {
            return new SupportConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get(), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get(),
                    singletonCImpl.featureAvailabilityCheckerProvider.get());
        }




        private javax.inject.Provider<PlanDetailsVM> planDetailsVMProvider;
        private javax.inject.Provider<PlanSetUpFailureVM> planSetUpFailureVMProvider;
        private javax.inject.Provider<WhatsNewVM> whatsNewVMProvider;
        private javax.inject.Provider<PlanSetUpSuccessVM> planSetUpSuccessVMProvider;

        /**
         * Fills the base view-model fields after construction and returns the same instance so
         * callers can chain.
         */
        private MedicationReminderUpdateVM injectMedicationReminderUpdateVM(MedicationReminderUpdateVM vm) {
            injectViewModelMembers(vm);
            // Returns the argument itself, not a copy, so the caller keeps using the object it
            // passed in.
            return vm;
        }

        /**
         * Same base wiring as the other inject methods. Nothing beyond the shared base fields is
         * set for this view model.
         */
        private UpdateCarouselSymptomsVM injectUpdateCarouselSymptomsVM(UpdateCarouselSymptomsVM vm) {
            injectViewModelMembers(vm);
            // Returns the argument itself, not a copy.
            return vm;
        }

        /**
         * Builds a new configurator on every call. Only the ConfigManager is shared, since it is
         * taken from the singleton component.
         */
        private TopicalConfigurator newTopicalConfigurator() {
            return new TopicalConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
        }





        /**
         * Same base wiring as the other inject methods.
         */
        private AboutVM injectAboutVM(AboutVM vm) {
            injectViewModelMembers(vm);
            // Returns the argument itself, not a copy.
            return vm;
        }

        /**
         * Same base wiring as the other inject methods. No reminder-specific fields are set here.
         */
        private MedicationReminderVM injectMedicationReminderVM(MedicationReminderVM vm) {
            injectViewModelMembers(vm);
            // Returns the argument itself, not a copy.
            return vm;
        }

        /**
         * Same base wiring as the other inject methods. Dose-specific state is not touched.
         */
        private UpdateDoseVM injectUpdateDoseVM(UpdateDoseVM vm) {
            injectViewModelMembers(vm);
            // Returns the argument itself, not a copy.
            return vm;
        }

        /**
         * Builds a new configurator on each call from two singleton-provided managers: config
         * first, then image assets. The argument order must match the constructor.
         */
        private com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderConfigurator createTopicalLoggingReminderConfigurator() {
            return new com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get(),
                    (ImageAssetManager) singletonCImpl.imageAssetManagerProvider.get());
        }




        /**
         * Builds a new UpNextConfigurator on every call. ConfigManager and PreferenceManager come
         * from singleton providers at construction time. The configurator takes them as
         * constructor arguments, so it sees the objects those providers returned when it was made,
         * not objects resolved later.
         */
        private UpNextConfigurator createUpNextConfigurator() {
            return new UpNextConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get(), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get());
        }






        /**
         * Sets the shared base dependencies on an AdjustInfusionVM that already exists, then
         * returns that same object so the caller can chain the call. Every setter takes its value
         * from a singleton-component provider at the moment of the call. This method keeps no copy,
         * so two calls may or may not receive the same dependency objects, depending on how each
         * provider is scoped.
         */
        private AdjustInfusionVM injectAdjustInfusionVM(AdjustInfusionVM instance) {
            injectViewModelMembers(instance);
            // The same instance that came in goes back out. No wrapper or copy is made, so callers
            // may ignore the return value and keep using their own reference.
            return instance;
        }

        /**
         * Same sequence of twenty-three setters as the AdjustInfusionVM injector, applied to an
         * AddressVerificationVM.
         */
        private AddressVerificationVM injectAddressVerificationVM(AddressVerificationVM instance) {
            return injectViewModelMembers(instance);
        }

        /**
         * Same base-dependency setters as the other inject methods, in the same order, applied to
         * a NotificationOptInVM. The order only matters if a setter in BaseViewModelInjector reads
         * a value an earlier setter put in place. Keeping the order identical across all the
         * injectors avoids differences between view model types.
         */
        private NotificationOptInVM injectNotificationOptInVM(NotificationOptInVM instance) {
            return injectViewModelMembers(instance);
        }

        /**
         * Same base-dependency setters, applied to a NotificationsVM. Each provider's get() is
         * called once per injection, so the cost of injecting grows with the number of setters and
         * whatever each provider does on get().
         */
        private NotificationsVM injectNotificationsVM(NotificationsVM instance) {
            return injectViewModelMembers(instance);
        }

        /**
         * Same base-dependency setters, applied to an UpdateLoggedDoseVM. This method returns the
         * object it was given, after all setters have run.
         */
        private UpdateLoggedDoseVM injectUpdateLoggedDoseVM(UpdateLoggedDoseVM instance) {
            return injectViewModelMembers(instance);
        }

        /**
         * Builds a new configurator each time it is called, from the singleton ConfigManager
         * alone. Nothing is cached here, so callers that need one shared configurator must hold on
         * to the result themselves.
         */
        private UpdateCarouselSymptomsConfigurator createUpdateCarouselSymptomsConfigurator() {
            return new UpdateCarouselSymptomsConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
        }
        private javax.inject.Provider<SetUpPlanVM> setUpPlanVMProvider;
        private javax.inject.Provider<FirstDoseSelectionVM> firstDoseSelectionVMProvider;
        private javax.inject.Provider<SharpsAddressVM> sharpsAddressVMProvider;
        private javax.inject.Provider<SignInVM> signInVMProvider;
        private javax.inject.Provider<SplashVM> splashVMProvider;
        private javax.inject.Provider<LogDoseManualVM> logDoseManualVMProvider;
        private javax.inject.Provider<ContactVM> contactVMProvider;
        private javax.inject.Provider<ResetEmailSuccessVM> resetEmailSuccessVMProvider;

        /**
         * Fills the base view model dependencies into an already constructed instance and returns
         * that same instance. Each setter runs after construction, so nothing reached from the
         * constructor can rely on these fields yet.
         */
        private AutoLoggingSettingsVM injectAutoLoggingSettingsVM(AutoLoggingSettingsVM vm) {
            injectViewModelMembers(vm);
            // Returning the argument lets callers chain construction and injection in one
            // expression.
            return vm;
        }

        private PhoneNumberVM injectPhoneNumberVM(PhoneNumberVM vm) {
            return injectViewModelMembers(vm);
        }

        /**
         * Identical base injection for this view model; there are no extra setters beyond the
         * shared base set.
         */
        private WaitingRoomVM injectWaitingRoomVM(WaitingRoomVM vm) {
            return injectViewModelMembers(vm);
        }






        /**
         * Runs the full base injection first and then the address-specific setters, so an address
         * view model ends with both sets of fields filled. Reordering so the address setters run
         * first would still fill every field, because the two setter sets write to different
         * members.
         */
        private BaseAddressVM injectBaseAddressVM(BaseAddressVM vm) {
            injectViewModelMembers(vm);
            // Address-specific dependencies start here; these go through a separate setter helper
            // rather than the base injector because they belong only to address view models.
            BaseAddressVMSetters.setOnboardingConfigurator(vm, (OnboardingConfigurator) singletonCImpl.onboardingConfiguratorProvider.get());
            BaseAddressVMSetters.setCspRepository(vm,
                    (CspRepository) singletonCImpl.cspRepositoryProvider.get());
            BaseAddressVMSetters.setUserRepository(vm,
                    (UserRepository) singletonCImpl.userRepositoryProvider.get());
            BaseAddressVMSetters.setUserInformationUpdateConfigurator(vm, (UserInformationUpdateConfigurator) singletonCImpl.userInformationUpdateConfiguratorProvider.get());
            // The settings repository is set a second time through the address setters, in
            // addition to the base setter above; both receive the same instance from the same
            // singleton provider.
            BaseAddressVMSetters.setAppSettingsRepository(vm, (AppSettingsRepository) singletonCImpl.appSettingsRepositoryProvider.get());
            BaseAddressVMSetters.setSharpsDisposalConfigurator(vm, (SharpsDisposalConfigurator) singletonCImpl.sharpsDisposalConfiguratorProvider.get());
            return vm;
        }





        // Fills the base view model's injected dependencies from the singleton component.
        private BirthdayVM injectBirthday(final BirthdayVM birthdayVM) {
            injectViewModelMembers(birthdayVM);
            // The method returns the same object it received, now populated. This lets callers
            // chain the injection with construction.
            return birthdayVM;
        }

        /**
         * This method injects the plan set-up failure view model with the same base dependencies,
         * in the same order, as the birthday view model.
         */
        private PlanSetUpFailureVM injectPlanSetUpFailure(final PlanSetUpFailureVM planSetUpFailureVM) {
            injectViewModelMembers(planSetUpFailureVM);
            // The returned object is the argument itself, not a copy.
            return planSetUpFailureVM;
        }

        /**
         * This method injects the what's-new view model with the shared base dependency set. Its
         * order matches the other injectors so a diff between them stays minimal.
         */
        private WhatsNewVM injectWhatsNew(final WhatsNewVM whatsNewVM) {
            injectViewModelMembers(whatsNewVM);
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
            return new WebEnrollmentHelper(webEnrollmentConfigurator(), singletonCImpl.userRepositoryProvider.get(),
                    singletonCImpl.preferenceManagerProvider.get(), createBuildDeviceInfo());
        }




        /**
         * This method injects the offline CAI view model with the shared base dependency set. The
         * CAI manager is set from the same singleton provider as for every other view model here.
         */
        private CAIOfflineVM injectCaiOffline(final CAIOfflineVM caiOfflineVM) {
            injectViewModelMembers(caiOfflineVM);
            // The method returns the populated offline view model.
            return caiOfflineVM;
        }

        /**
         * This method injects the plan set-up success view model with the same base dependencies
         * and order as the failure view model above.
         */
        private PlanSetUpSuccessVM injectPlanSetUpSuccess(final PlanSetUpSuccessVM planSetUpSuccessVM) {
            injectViewModelMembers(planSetUpSuccessVM);
            // The returned object is the argument itself, now populated.
            return planSetUpSuccessVM;
        }

        /**
         * This method builds a new InjectionSetUpConfigurator on each call. It passes the config
         * manager and the Gson instance from the singleton component, in that constructor order.
         */
        private InjectionSetUpConfigurator createInjectionSetUpConfigurator() {
            return new InjectionSetUpConfigurator(singletonCImpl.configManagerProvider.get(), singletonCImpl.gsonProvider.get());
        }


    private Provider<ScheduleImportanceVM> scheduleImportanceVMProvider;

    private Provider<EmailVerificationVM> emailVerificationVMProvider;

    private Provider<SecurityVM> securityVMProvider;

    private Provider<EnablePermissionsVM> enablePermissionsVMProvider;




    /**
     * Fills the base view model fields of a CAISuccessVM that was already constructed; injection
     * happens after construction, so the constructor must not rely on any of these fields.
     */
    private CAISuccessVM injectCAISuccessVM(CAISuccessVM instance) {
      injectViewModelMembers(instance);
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
      return injectViewModelMembers(instance);
    }

    /**
     * Builds a new InjectionSupportConfigurator on every call; it is not cached, so two callers
     * never share an instance from this method.
     */
    private InjectionSupportConfigurator createInjectionSupportConfigurator() {
      // The only dependency is the parent's ConfigManager, fetched from its provider at the moment
      // the configurator is built.
      return new InjectionSupportConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
    }





    /**
     * Base-field injection for CarouselSymptomVM, the same twenty-three setters in the same order
     * as the other inject methods.
     */
    private CarouselSymptomVM injectCarouselSymptomVM(CarouselSymptomVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Base-field injection for PlayerVM, identical in order and types to the other inject methods.
     */
    private PlayerVM injectPlayerVM(PlayerVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Returns an InstructionsContent built from the parent's ConfigManager; a new object is made on
     * every call.
     */
    private InstructionsContent createInstructionsContent() {
      return new InstructionsContent((ConfigManager) singletonCImpl.configManagerProvider.get());
    }





    /**
     * Base-field injection for ComingSoonVM, identical in order and types to the other inject
     * methods; it must run before the view model touches any base field.
     */
    private ComingSoonVM injectComingSoonVM(ComingSoonVM instance) {
      return injectViewModelMembers(instance);
    }

    private Provider<FaqVM> faqVMProvider;

    private Provider<SetupMedicationReminderVM> setupMedicationReminderVMProvider;


    // Base view model members first, then the address view model's own.
    private ProfileAddressVM injectProfileAddressVM(ProfileAddressVM instance) {
      injectViewModelMembers(instance);
      // Members declared on BaseAddressVM, set only after the base view model members. Other
      // address view models need the same six calls if they share this base.
      BaseAddressVMSetters.setOnboardingConfigurator(instance, singletonCImpl.onboardingConfiguratorProvider.get());
      BaseAddressVMSetters.setCspRepository(instance, singletonCImpl.cspRepositoryProvider.get());
      BaseAddressVMSetters.setUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      BaseAddressVMSetters.setUserInformationUpdateConfigurator(instance, singletonCImpl.userInformationUpdateConfiguratorProvider.get());
      BaseAddressVMSetters.setAppSettingsRepository(instance, singletonCImpl.appSettingsRepositoryProvider.get());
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
      return injectViewModelMembers(instance);
    }

    /**
     * Same 23 base members in the same order as the other inject methods. ProfileVM gets no
     * members of its own here.
     */
    private ProfileVM injectProfileVM(ProfileVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Creates a new InjectionConfig from the config manager on each call, with no caching at this
     * level.
     */
    private InjectionConfig createCaiConfigurator() {
      return new InjectionConfig(singletonCImpl.configManagerProvider.get());
    }

    /**
     * Base members only, identical to injectProfileVM.
     */
    private ConditionVM injectConditionVM(ConditionVM instance) {
      return injectViewModelMembers(instance);
    }

    // Fills in the dependencies shared by every view model.
    private ResearchConsentVM injectResearchConsentVM2(ResearchConsentVM vm) {
      return injectViewModelMembers(vm);
    }





    /**
     * Same base injection as for the other view models, applied to ContactVM. The given instance
     * is filled in place and returned.
     */
    private ContactVM injectContactVM2(ContactVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Same base injection applied to ResetEmailSuccessVM. Every dependency is fetched through a
     * fresh get() call on its provider.
     */
    private ResetEmailSuccessVM injectResetEmailSuccessVM2(ResetEmailSuccessVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Creates a new LogbookCommonUtils on every call from app settings, preferences and the
     * feature checker. Callers that need one shared instance must keep the result themselves.
     */
    private LogbookCommonUtils logbookCommonUtils() {
      return new LogbookCommonUtils((AppSettingsRepository) singletonCImpl.appSettingsRepositoryProvider.get(), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get(),
          (FeatureAvailabilityChecker) singletonCImpl.featureAvailabilityCheckerProvider.get());
    }





    /**
     * Same base injection applied to CreateEmailPasswordVM.
     */
    private CreateEmailPasswordVM injectCreateEmailPasswordVM2(CreateEmailPasswordVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Same base injection applied to ReviewEntryMedicationVM, which is returned after being filled
     * in place.
     */
    private ReviewEntryMedicationVM injectReviewEntryMedicationVM2(ReviewEntryMedicationVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Builds a new LogbookConfigurator per call from config and preferences. createLogbookHelper
     * calls this, so each helper gets its own configurator.
     */
    private LogbookConfigurator logbookConfigurator() {
      return new LogbookConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get(), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get());
    }



    private Provider<HipaaSigningVM> hipaaSigningVMProvider;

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
     * Injects the shared base dependencies into a dashboard view model that has already been
     * constructed, and returns the same instance so callers can chain it.
     */
    private DashboardVM injectDashboard(DashboardVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Runs the same twenty-three injections, in the same order, as injectDashboard. Adding a
     * dependency to the base view model means adding it here as well.
     */
    private SafetyAndPurposeVM injectSafetyAndPurpose(SafetyAndPurposeVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Builds a new helper on every call. The logbook configurator comes from
     * createLogbookConfigurator and is therefore also new each time, while the config manager and
     * the feature availability checker come from the providers on singletonCImpl.
     */
    private LogbookGraphHelper createLogbookGraphHelper() {
      return new LogbookGraphHelper(logbookConfigurator(), singletonCImpl.configManagerProvider.get(),
          singletonCImpl.featureAvailabilityCheckerProvider.get());
    }





    /**
     * Runs the same base injections as the other inject methods. The account repository and the
     * auth repository come from the same singletonCImpl as every other screen, so this screen does
     * not get its own copies.
     */
    private DeleteAccountVM injectDeleteAccount(DeleteAccountVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Runs the same base injections as the other inject methods. Only the parameter type changes,
     * and the method returns the same instance it was given.
     */
    private SavingsProgramVM injectSavingsProgram(SavingsProgramVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Builds a new report configurator on every call from the config manager and the preference
     * manager providers on singletonCImpl.
     */
    private LogbookReportConfigurator createLogbookReportConfigurator() {
      return new LogbookReportConfigurator(singletonCImpl.configManagerProvider.get(), singletonCImpl.preferenceManagerProvider.get());
    }


    /**
     * Runs the same base injections as the other inject methods. The order of the calls matches
     * the field list used in injectDashboard.
     */
    private EmailUpdateVM injectEmailUpdate(EmailUpdateVM vm) {
      return injectViewModelMembers(vm);
    }

    private Provider<InjectionSupportNotEnrolledVM> injectionSupportNotEnrolledVMProvider;

    private Provider<InjectionSupportVM> injectionSupportVMProvider;

    private Provider<SummaryBannerVM> summaryBannerVMProvider;

    private Provider<SupportServicesVM> supportServicesVMProvider;

    /**
     * Sets the base view model fields on a FaqVM and returns the same instance.
     */
    private FaqVM injectFaqVm(FaqVM instance) {
      injectViewModelMembers(instance);
      // Returning the argument lets callers write "vm = inject(vm)" while keeping the caller's
      // reference valid.
      return instance;
    }

    /**
     * Same base field injection as injectFaqVm, applied to SettingsMenuItemVM. The lookups and the
     * setter order are identical.
     */
    private SettingsMenuItemVM injectSettingsMenuItemVm(SettingsMenuItemVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Builds a new configurator on every call and passes it the ConfigManager from the singleton
     * component. Callers that need one shared instance must keep the result themselves.
     */
    private MedicationReminderUpdateConfigurator createMedicationReminderUpdateConfigurator() {
      return new MedicationReminderUpdateConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
    }




    /**
     * Creates an AepcConfigurator from the shared ConfigManager. It is not memoized, so each call
     * yields a fresh configurator.
     */
    private AepcConfigurator createAepcConfigurator() {
      return new AepcConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
    }

    /**
     * Base field injection for FirstDoseSelectionVM. It follows the same sequence as the other
     * inject methods, and every field is set before the instance is returned.
     */
    private FirstDoseSelectionVM injectFirstDoseSelectionVm(FirstDoseSelectionVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Base field injection for SetupMedicationReminderVM. Every base setter runs, in the same
     * order as for the other screens.
     */
    private SetupMedicationReminderVM injectSetupMedicationReminderVm(SetupMedicationReminderVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Creates a MySymptomConfigurator backed by the shared ConfigManager, with a new instance per
     * call.
     */
    private MySymptomConfigurator createMySymptomConfigurator() {
      return new MySymptomConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
    }




    /**
     * Creates an AppGatewayConfigurator around the shared ConfigManager. Each call returns a new
     * object.
     */
    private AppGatewayConfigurator createAppGatewayConfigurator() {
      return new AppGatewayConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
    }

    /**
     * Base field injection for FirstTimeConfirmationVM. Any change to the base setter list must
     * also be made here and in the other inject methods.
     */
    private FirstTimeConfirmationVM injectFirstTimeConfirmationVm(FirstTimeConfirmationVM instance) {
      return injectViewModelMembers(instance);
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
    private Provider<SupportVM> supportVMProvider;
    private Provider<SymptomBaselineVM> symptomBaselineVMProvider;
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
    private Provider<NotificationOptInVM> notificationOptInVMProvider;
    private Provider<NotificationsVM> notificationsVMProvider;
    private Provider<OnboardingActivityVM> onboardingActivityVMProvider;
    private Provider<PhotoTipsVM> photoTipsVMProvider;













    /**
     * Writes the shared base fields into an already constructed UnableToSetUpPlanVM and returns the
     * same object so the caller can chain it.
     */
    private UnableToSetUpPlanVM injectUnableToSetUpPlanVM2(UnableToSetUpPlanVM instance) {
      injectViewModelMembers(instance);
      // The instance that comes back is the argument itself, not a copy.
      return instance;
    }

    /**
     * Builds a new configurator on every call. It pairs the app-wide ConfigManager with a fresh
     * MySymptom configurator, so nothing is cached between calls.
     */
    private SymptomBaselineConfigurator createSymptomBaselineConfigurator() {
      return new SymptomBaselineConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get(), createMySymptomConfigurator());
    }






    /**
     * No provider field for MedicationAvailableVM is assigned here.
     */
    private MedicationAvailableVM injectMedicationAvailableVM2(MedicationAvailableVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Serves upNextProvider, which is given id 103 in initRemainingProviders.
     */
    private UpNextViewModel injectUpNext(UpNextViewModel instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Returns a new TextFieldConfigurator on every call, each wrapping the shared ConfigManager.
     */
    private TextFieldConfigurator createTextFieldConfigurator() {
      return new TextFieldConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
    }





    private AboutLorriDexVM injectAboutLorriDexVM2(AboutLorriDexVM instance) {
      return injectViewModelMembers(instance);
    }
        private  Provider<ProfileVM> profileVM;
        private  Provider<ReConsentVM> reConsentVM;









        /**
         * A new configurator is built on every call. Only its constructor argument comes from the
         * config manager provider, which is resolved through get() each time.
         */
        private UpdateDoseConfigurator createUpdateDoseConfigurator() {
          return new UpdateDoseConfigurator(singletonCImpl.configManagerProvider.get());
        }

        // Member injection of the shared base view-model dependencies.
        private AepcVM injectAepcVm(AepcVM instance) {
          injectViewModelMembers(instance);
          // The method returns the instance it was given, with all base fields set. It creates no
          // new view model.
          return instance;
        }

        /**
         * Sets the same base fields, in the same order, as the Aepc injection.
         */
        private UpdateUserNameVM injectUpdateUserNameVm(UpdateUserNameVM instance) {
          return injectViewModelMembers(instance);
        }

        /**
         * Identical base wiring for the age-attestation view model. Only the parameter type
         * differs from the other inject methods.
         */
        private AgeAttestationVM injectAgeAttestationVm(AgeAttestationVM instance) {
          return injectViewModelMembers(instance);
        }

        /**
         * Identical base wiring for the off-label lockout view model. It fills the instance in
         * place and returns it.
         */
        private OffLabelDoseLockoutInfoVM injectOffLabelDoseLockoutInfoVm(OffLabelDoseLockoutInfoVM instance) {
          return injectViewModelMembers(instance);
        }

        /**
         * Identical base wiring for the usage-blocker view model. If the provider for any base
         * dependency fails in get(), the exception escapes here and the instance is left with only
         * the fields set before that call.
         */
        private UsageBlockerVM injectUsageBlockerVm(UsageBlockerVM instance) {
          return injectViewModelMembers(instance);
        }

        /**
         * Built the same way as the update-dose configurator. It returns a fresh object each call,
         * with the config manager taken from the singleton component at that moment.
         */
        private UpdateDosingScheduleConfigurator createUpdateDosingScheduleConfigurator() {
          return new UpdateDosingScheduleConfigurator(singletonCImpl.configManagerProvider.get());
        }

    private Provider<ConfirmEntryVM> confirmEntryVMProvider;

    private Provider<ResearchConsentVM> researchConsentVMProvider;

    private Provider<RegistrationAddressVM> registrationAddressVMProvider;

    /**
     * Fills the shared base dependencies of an OnboardingActivityVM through BaseViewModelInjector
     * and returns the same instance.
     */
    private OnboardingActivityVM injectOnboardingActivityVM2(OnboardingActivityVM instance) {
      injectViewModelMembers(instance);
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
      return injectViewModelMembers(instance);
    }

    /**
     * Builds a new UpdateInfusionConfigurator on every call from the parent's ConfigManager.
     * Nothing here caches the configurator, so two calls give two instances.
     */
    private UpdateInfusionConfigurator provideUpdateInfusionConfigurator() {
      return new UpdateInfusionConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
    }





    /**
     * Base-dependency injection for AppGatewayVM. It follows the same setter order as the other
     * inject methods in this component.
     */
    private AppGatewayVM injectAppGatewayVM2(AppGatewayVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Base-dependency injection for PersonalVM. It uses the same list and order of setters as the
     * other inject methods.
     */
    private PersonalVM injectPersonalVM2(PersonalVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Base-dependency injection for WaitingRoomErrorVM. It uses the same list and order of setters
     * as the other inject methods.
     */
    private WaitingRoomErrorVM injectWaitingRoomErrorVM2(WaitingRoomErrorVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Returns an LC3UsageBlockerConfigurator. It builds a new one on every call, backed by the
     * parent's ConfigManager.
     */
    private LC3UsageBlockerConfigurator createUsageBlockerConfigurator() {
      return new LC3UsageBlockerConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get());
    }





    /**
     * The field name differs from its type. The field holds a PlanVM provider, whatever the name
     * says.
     */

    /**
     * The field holds a PlanVM-type provider for PlayerVM. The name refers to instruction videos,
     * but the type is PlayerVM.
     */

    private Provider<CreateEmailPasswordVM> createEmailPasswordVMProvider;

    /**
     * The field holds a ReviewEntryMedicationVM provider.
     */

    /**
     * The field holds a SettingsMenuItemVM provider, despite the name.
     */

    /**
     * Fills the members that PhotoTipsVM inherits from its base view-model class and returns the
     * same instance so callers can chain it. It writes fields on an already built object, so
     * construction must happen before this call.
     */
    private PhotoTipsVM injectPhotoTipsVM(PhotoTipsVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Performs the same base-member injection as the other inject methods, for
     * WatchInstructionVideoVM. Keep the argument for each setter the same across all of these
     * methods, or view-models of different screens will get different collaborators.
     */
    private WatchInstructionVideoVM injectWatchInstructionVideoVM(WatchInstructionVideoVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Builds a new InstructionVideoConfigurator on every call, so a configurator is never shared
     * between callers. It does share the config manager taken from the singleton graph.
     */
    private InstructionVideoConfigurator watchInstructionVideoConfigurator() {
      return new InstructionVideoConfigurator(singletonCImpl.configManagerProvider.get());
    }





    /**
     * Base-member injection for BaseConfirmEntryVM. The order of the setter calls has no effect
     * between them, because each call reads its own provider and writes one member.
     */
    private BaseConfirmEntryVM injectBaseConfirmEntryVM(BaseConfirmEntryVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Base-member injection for PlanDetailsVM.
     */
    private PlanDetailsVM injectPlanDetailsVM(PlanDetailsVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Base-member injection for WebEnrollmentVM. It returns the argument itself, not a copy.
     */
    private WebEnrollmentVM injectWebEnrollmentVM(WebEnrollmentVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Builds a new WebEnrollmentConfigurator on every call, backed by the config manager from the
     * singleton graph.
     */
    private WebEnrollmentConfigurator webEnrollmentConfigurator() {
      return new WebEnrollmentConfigurator(singletonCImpl.configManagerProvider.get());
    }
    private Provider<TopicalVM> topicalVMProvider;
    private Provider<TreatmentVM> treatmentVMProvider;
    private Provider<UnableToSetUpPlanVM> unableToSetUpPlanVMProvider;
    private Provider<UpNextViewModel> upNextViewModelProvider;
    private Provider<UpdateCarouselSymptomsVM> updateCarouselSymptomsVMProvider;
    private Provider<UpdateDoseVM> updateDoseVMProvider;
    private Provider<UpdateLoggedDoseVM> updateLoggedDoseVMProvider;
    private Provider<UpdateUserNameVM> updateUserNameVMProvider;
    private Provider<UsageBlockerVM> usageBlockerVMProvider;
    private Provider<UserInformationUpdateVM> userInformationUpdateVMProvider;
    private Provider<WaitingRoomErrorVM> waitingRoomErrorVMProvider;

    /**
     * Maps each view-model class name to the provider that creates it.
     */
    public Map<String, Provider<androidx.lifecycle.ViewModel>> getViewModelMap() {
      // Guava's ImmutableMap rejects null keys and values, so every provider field read here must
      // already be assigned when this runs, or the put throws NullPointerException.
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


        /**
         * Hilt's view-model factory looks view models up by class: the names of getViewModelMap stay
         * names until a class is asked for.
         */
        @Override
        public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
            return dagger.internal.LazyClassKeyMap.of(getViewModelMap());
        }

        /**
         * No view model here is built by an assisted factory.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return java.util.Collections.emptyMap();
        }



        // Members from app/injection/ViewModelActivity.

    /**
     * Builds a new configurator on every call, so two callers never share one instance. Only the
     * config manager is shared, and it comes from the singleton component.
     */
    private SuccessConfigurator createSuccessConfigurator() {
      return new SuccessConfigurator(singletonCImpl.configManagerProvider.get());
    }

    // Sets the shared dependencies that every base view model receives.
    private HipaaSigningVM injectHipaaSigningVM(HipaaSigningVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Gives the sign-in view model the same twenty-three base dependencies, in the same order, as
     * the HIPAA signing injector.
     */
    private SignInVM injectSignInVM(SignInVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Builds a new profile configurator on every call. Like the other configurators, it depends
     * only on the shared config manager.
     */
    private ProfileConfigurator createProfileConfigurator() {
      return new ProfileConfigurator(singletonCImpl.configManagerProvider.get());
    }

    /**
     * Builds a new configurator for the carousel symptom screens on every call, using the shared
     * config manager.
     */
    private CarouselSymptomsConfigurator createCarouselSymptomsConfigurator() {
      return new CarouselSymptomsConfigurator(singletonCImpl.configManagerProvider.get());
    }

    /**
     * Fills in the base view model fields on a HIPAA view model that already exists. It changes the
     * instance passed in and returns that same object, so the call can be chained with
     * construction.
     */
    private HipaaVM injectHipaaVM(HipaaVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Sets the base dependencies on the splash view model. The list is the same as for the other
     * inject methods, including the IO dispatcher, which comes from a static call.
     */
    private SplashVM injectSplashVM(SplashVM vm) {
      return injectViewModelMembers(vm);
    }

    /**
     * Builds a new research consent configurator on every call from the shared config manager.
     */
    private ResearchConsentConfigurator createResearchConsentConfigurator() {
      return new ResearchConsentConfigurator(singletonCImpl.configManagerProvider.get());
    }

    /**
     * Builds a new contact configurator on every call from the shared config manager.
     */
    private ContactConfigurator createContactConfigurator() {
      return new ContactConfigurator(singletonCImpl.configManagerProvider.get());
    }

    /**
     * Sets the base dependencies on the home view model. It receives the same repositories, sync
     * gate and sync service as every other view model here, so state read through those singletons
     * is shared across screens rather than kept separate for each one.
     */
    private HomeVM injectHomeVM(HomeVM vm) {
      injectViewModelMembers(vm);
      // Returns the argument itself, not a copy, so the caller keeps using the instance it passed
      // in.
      return vm;
    }

    // Fills in the base view model dependencies from the singleton component.
    private AccidentVM injectAccidentVM(AccidentVM instance) {
      injectViewModelMembers(instance);
      // Returns the same instance it was given, already filled in, so callers can create and
      // inject in a single expression.
      return instance;
    }

    /**
     * Same fill-in as for AccidentVM: the same twenty-three setters, taken from the same providers
     * in the same order.
     */
    private MoreInformationVM injectMoreInformationVM(MoreInformationVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Same base fill-in for the dosing-schedule screen. No dependency specific to this view model
     * is set here, so anything it needs beyond the base set must come through its constructor.
     */
    private UpdateDosingScheduleVM injectUpdateDosingScheduleVM(UpdateDosingScheduleVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Creates a new TreatmentConfigurator on every call, so callers never share one. The config
     * manager comes from the singleton component and the symptom configurator is built fresh by
     * this component.
     */
    private TreatmentConfigurator treatmentConfigurator() {
      // Arguments are evaluated left to right, so the config manager is fetched before the symptom
      // configurator is created. If either step throws, no configurator is returned.
      return new TreatmentConfigurator((ConfigManager) singletonCImpl.configManagerProvider.get(), createMySymptomConfigurator());
    }





    /**
     * Base fill-in for the photo screen, identical to the other injectors here.
     */
    private AddPhotosVM injectAddPhotosVM(AddPhotosVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Base fill-in for the profile screen. It follows the same rules: a fresh get() on each
     * provider, and the instance passed in is returned.
     */
    private MyProfileVM injectMyProfileVM(MyProfileVM instance) {
      return injectViewModelMembers(instance);
    }

    /**
     * Base fill-in for the infusion-update screen.
     */
    private UpdateInfusionVM injectUpdateInfusionVM(UpdateInfusionVM instance) {
      return injectViewModelMembers(instance);
    }
        private Provider<com.priveren.vc.nonsamd.ui.profile.ProfileVM> profileVMProvider;
        private Provider<com.priveren.vc.nonsamd.ui.legal.ReConsentVM> reConsentVMProvider;
        private Provider<com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM> reviewEntryMedicationVMProvider;
        private Provider<com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM> watchInstructionVideoVMProvider;
        private Provider<com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM> webEnrollmentVMProvider;






            /** The class names of the view models this component builds, for the activity key set. */
        static final String[] VIEW_MODEL_NAMES = {
                "com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM",
                "com.priveren.vc.nonsamd.ui.about.AboutVM",
                "com.priveren.vc.nonsamd.ui.accident.AccidentVM",
                "com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM",
                "com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM",
                "com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM",
                "com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM",
                "com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM",
                "com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM",
                "com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM",
                "com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM",
                "com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM",
                "com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM",
                "com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM",
                "com.priveren.vc.samd.ui.logdose.success.CAISuccessVM",
                "com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM",
                "com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM",
                "com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM",
                "com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM",
                "com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM",
                "com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVM",
                "com.priveren.vc.nonsamd.ui.profile.contact.ContactVM",
                "com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM",
                "com.priveren.vc.common.ui.dashboard.DashboardVM",
                "com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM",
                "com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM",
                "com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM",
                "com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM",
                "com.priveren.vc.nonsamd.ui.faq.FaqVM",
                "com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM",
                "com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM",
                "com.priveren.vc.nonsamd.ui.firsttimeuser.FirstTimeUserExperienceVM",
                "com.priveren.vc.nonsamd.ui.flare.FlareVM",
                "com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM",
                "com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM",
                "com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM",
                "com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM",
                "com.priveren.vc.ui.dashboard.home.HomeVM",
                "com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM",
                "com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM",
                "com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM",
                "com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM",
                "com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM",
                "com.priveren.vc.nonsamd.ui.legal.LegalVM",
                "com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM",
                "com.priveren.vc.samd.ui.loginfusion.LogInfusionVM",
                "com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM",
                "com.priveren.vc.common.ui.logbookreport.LogbookReportVM",
                "com.priveren.vc.ui.dashboard.progress.LogbookVM",
                "com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM",
                "com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.marketingconsent.MarketingConsentSupportVM",
                "com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM",
                "com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM",
                "com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM",
                "com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM",
                "com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM",
                "com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM",
                "com.priveren.vc.common.ui.notifications.NotificationsVM",
                "com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM",
                "com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM",
                "com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM",
                "com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM",
                "com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM",
                "com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM",
                "com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM",
                "com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM",
                "com.priveren.vc.samd.ui.dashboard.plan.PlanVM",
                "com.priveren.vc.common.ui.resource.player.PlayerVM",
                "com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM",
                "com.priveren.vc.nonsamd.ui.profile.ProfileVM",
                "com.priveren.vc.nonsamd.ui.legal.ReConsentVM",
                "com.priveren.vc.nonsamd.ui.onboarding.address.registration.RegistrationAddressVM",
                "com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM",
                "com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM",
                "com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM",
                "com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM",
                "com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM",
                "com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM",
                "com.priveren.vc.nonsamd.ui.profile.security.SecurityVM",
                "com.priveren.vc.samd.ui.setupplan.SetUpPlanVM",
                "com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM",
                "com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM",
                "com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM",
                "com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM",
                "com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM",
                "com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM",
                "com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM",
                "com.priveren.vc.nonsamd.ui.signin.SignInVM",
                "com.priveren.vc.nonsamd.ui.splash.SplashVM",
                "com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM",
                "com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM",
                "com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM",
                "com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM",
                "com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM",
                "com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM",
                "com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM",
                "com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM",
                "com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM",
                "com.priveren.vc.samd.ui.timezone.TimezoneVM",
                "com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM",
                "com.priveren.vc.samd.ui.topical.TopicalVM",
                "com.priveren.vc.nonsamd.ui.treatment.TreatmentVM",
                "com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM",
                "com.priveren.vc.samd.ui.upnext.UpNextViewModel",
                "com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM",
                "com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM",
                "com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM",
                "com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM",
                "com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM",
                "com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM",
                "com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM",
                "com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM",
                "com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM",
                "com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM",
                "com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM",
                "com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM",
                "com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVM",
        };

        /**
         * Sets the base view-model members from the singleton component's bindings; every view-model
         * inject routine of this component calls it. The setter names do not match the getters they
         * receive (the navigator slot is filled from the account repository, the network helper slot
         * from the symptom repository): keep each pairing as written. Each get() runs at injection
         * time, so whether two view models share an object depends on that provider's scoping.
         */
        private <V extends com.priveren.vc.common.base.BaseViewModel> V injectViewModelMembers(V vm) {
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
         * Gives every view model of getViewModelMap its provider, each with its own id.
         */
        private void initViewModelProviders() {
            aboutLorriDexVMProvider = new SwitchingProvider<>(this, 0);
            aboutVMProvider = new SwitchingProvider<>(this, 1);
            accidentVMProvider = new SwitchingProvider<>(this, 2);
            addPhotosVMProvider = new SwitchingProvider<>(this, 3);
            addressVerificationVMProvider = new SwitchingProvider<>(this, 4);
            adjustInfusionVMProvider = new SwitchingProvider<>(this, 5);
            aepcVMProvider = new SwitchingProvider<>(this, 6);
            ageAttestationVMProvider = new SwitchingProvider<>(this, 7);
            appGatewayVMProvider = new SwitchingProvider<>(this, 8);
            autoLoggingSettingsVMProvider = new SwitchingProvider<>(this, 9);
            baseAddressVMProvider = new SwitchingProvider<>(this, 10);
            baseConfirmEntryVMProvider = new SwitchingProvider<>(this, 11);
            birthdayVMProvider = new SwitchingProvider<>(this, 12);
            caiOfflineVMProvider = new SwitchingProvider<>(this, 13);
            caiSuccessVMProvider = new SwitchingProvider<>(this, 14);
            carouselSymptomVMProvider = new SwitchingProvider<>(this, 15);
            comingSoonVMProvider = new SwitchingProvider<>(this, 16);
            communicationAlertsVMProvider = new SwitchingProvider<>(this, 17);
            conditionVMProvider = new SwitchingProvider<>(this, 18);
            confirmDuplicateEntryVMProvider = new SwitchingProvider<>(this, 19);
            confirmEntryVMProvider = new SwitchingProvider<>(this, 20);
            contactVMProvider = new SwitchingProvider<>(this, 21);
            createEmailPasswordVMProvider = new SwitchingProvider<>(this, 22);
            dashboardVMProvider = new SwitchingProvider<>(this, 23);
            deleteAccountVMProvider = new SwitchingProvider<>(this, 24);
            emailUpdateVMProvider = new SwitchingProvider<>(this, 25);
            emailVerificationVMProvider = new SwitchingProvider<>(this, 26);
            enablePermissionsVMProvider = new SwitchingProvider<>(this, 27);
            faqVMProvider = new SwitchingProvider<>(this, 28);
            firstDoseSelectionVMProvider = new SwitchingProvider<>(this, 29);
            firstTimeConfirmationVMProvider = new SwitchingProvider<>(this, 30);
            firstTimeUserExperienceVMProvider = new SwitchingProvider<>(this, 31);
            flareVMProvider = new SwitchingProvider<>(this, 32);
            forgotPasswordVMProvider = new SwitchingProvider<>(this, 33);
            govtEnrollmentVMProvider = new SwitchingProvider<>(this, 34);
            hipaaSigningVMProvider = new SwitchingProvider<>(this, 35);
            hipaaVMProvider = new SwitchingProvider<>(this, 36);
            homeVMProvider = new SwitchingProvider<>(this, 37);
            injectionSetUpReminderVMProvider = new SwitchingProvider<>(this, 38);
            injectionSupportEnrolledVMProvider = new SwitchingProvider<>(this, 39);
            injectionSupportVMProvider = new SwitchingProvider<>(this, 40);
            instructionsOfUseVMProvider = new SwitchingProvider<>(this, 41);
            legalVMProvider = new SwitchingProvider<>(this, 42);
            logDoseManualVMProvider = new SwitchingProvider<>(this, 43);
            logInfusionVMProvider = new SwitchingProvider<>(this, 44);
            logInjectionVMProvider = new SwitchingProvider<>(this, 45);
            logbookReportVMProvider = new SwitchingProvider<>(this, 46);
            logbookVMProvider = new SwitchingProvider<>(this, 47);
            loggingDisabledVMProvider = new SwitchingProvider<>(this, 48);
            medicationAvailableVMProvider = new SwitchingProvider<>(this, 49);
            medicationReminderUpdateVMProvider = new SwitchingProvider<>(this, 50);
            medicationReminderVMProvider = new SwitchingProvider<>(this, 51);
            moreInformationVMProvider = new SwitchingProvider<>(this, 52);
            myProfileVMProvider = new SwitchingProvider<>(this, 53);
            notificationOptInVMProvider = new SwitchingProvider<>(this, 54);
            notificationsVMProvider = new SwitchingProvider<>(this, 55);
            offLabelDoseLockoutInfoVMProvider = new SwitchingProvider<>(this, 56);
            onboardingActivityVMProvider = new SwitchingProvider<>(this, 57);
            personalVMProvider = new SwitchingProvider<>(this, 58);
            phoneNumberVMProvider = new SwitchingProvider<>(this, 59);
            photoTipsVMProvider = new SwitchingProvider<>(this, 60);
            planDetailsVMProvider = new SwitchingProvider<>(this, 61);
            planSetUpFailureVMProvider = new SwitchingProvider<>(this, 62);
            planSetUpSuccessVMProvider = new SwitchingProvider<>(this, 63);
            planVMProvider = new SwitchingProvider<>(this, 64);
            playerVMProvider = new SwitchingProvider<>(this, 65);
            profileAddressVMProvider = new SwitchingProvider<>(this, 66);
            profileVMProvider = new SwitchingProvider<>(this, 67);
            reConsentVMProvider = new SwitchingProvider<>(this, 68);
            registrationAddressVMProvider = new SwitchingProvider<>(this, 69);
            researchConsentVMProvider = new SwitchingProvider<>(this, 70);
            resetEmailSuccessVMProvider = new SwitchingProvider<>(this, 71);
            reviewEntryMedicationVMProvider = new SwitchingProvider<>(this, 72);
            safetyAndPurposeVMProvider = new SwitchingProvider<>(this, 73);
            savingsProgramVMProvider = new SwitchingProvider<>(this, 74);
            scheduleImportanceVMProvider = new SwitchingProvider<>(this, 75);
            securityVMProvider = new SwitchingProvider<>(this, 76);
            setUpPlanVMProvider = new SwitchingProvider<>(this, 77);
            settingsMenuItemVMProvider = new SwitchingProvider<>(this, 78);
            setupMedicationReminderVMProvider = new SwitchingProvider<>(this, 79);
            setupPlanAndPhasesVMProvider = new SwitchingProvider<>(this, 80);
            sharpsAddressVMProvider = new SwitchingProvider<>(this, 81);
            sharpsDisposalRequestVMProvider = new SwitchingProvider<>(this, 82);
            sharpsDisposalSummaryVMProvider = new SwitchingProvider<>(this, 83);
            sharpsDisposalVMProvider = new SwitchingProvider<>(this, 84);
            signInVMProvider = new SwitchingProvider<>(this, 85);
            splashVMProvider = new SwitchingProvider<>(this, 86);
            stayingOnScheduleVMProvider = new SwitchingProvider<>(this, 87);
            studyInfoVMProvider = new SwitchingProvider<>(this, 88);
            successVMProvider = new SwitchingProvider<>(this, 89);
            summaryBannerVMProvider = new SwitchingProvider<>(this, 90);
            supportServicesVMProvider = new SwitchingProvider<>(this, 91);
            supportVMProvider = new SwitchingProvider<>(this, 92);
            symptomBaselineVMProvider = new SwitchingProvider<>(this, 93);
            symptomVerticalStackVMProvider = new SwitchingProvider<>(this, 94);
            timezoneVMProvider = new SwitchingProvider<>(this, 95);
            topicalLoggingReminderVMProvider = new SwitchingProvider<>(this, 96);
            topicalVMProvider = new SwitchingProvider<>(this, 97);
            treatmentVMProvider = new SwitchingProvider<>(this, 98);
            unableToSetUpPlanVMProvider = new SwitchingProvider<>(this, 99);
            upNextViewModelProvider = new SwitchingProvider<>(this, 100);
            updateCarouselSymptomsVMProvider = new SwitchingProvider<>(this, 101);
            updateDoseVMProvider = new SwitchingProvider<>(this, 102);
            updateDosingScheduleVMProvider = new SwitchingProvider<>(this, 103);
            updateInfusionVMProvider = new SwitchingProvider<>(this, 104);
            updateLoggedDoseVMProvider = new SwitchingProvider<>(this, 105);
            updateUserNameVMProvider = new SwitchingProvider<>(this, 106);
            usageBlockerVMProvider = new SwitchingProvider<>(this, 107);
            userInformationUpdateVMProvider = new SwitchingProvider<>(this, 108);
            waitingRoomErrorVMProvider = new SwitchingProvider<>(this, 109);
            waitingRoomVMProvider = new SwitchingProvider<>(this, 110);
            watchInstructionVideoVMProvider = new SwitchingProvider<>(this, 111);
            webEnrollmentVMProvider = new SwitchingProvider<>(this, 112);
            whatsNewVMProvider = new SwitchingProvider<>(this, 113);
            injectionSupportNotEnrolledVMProvider = new SwitchingProvider<>(this, 114);
            marketingConsentSupportVMProvider = new SwitchingProvider<>(this, 115);
            symptomsLoggingReminderVMProvider = new SwitchingProvider<>(this, 116);
        }

        /**
         * Builds the view model of its id with the bindings its constructor names, then sets the
         * base view-model members through the view model's inject routine.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl singletonCImpl;
            private final ViewModelComponent component;
            private final int id;

            SwitchingProvider(ViewModelComponent component, int id) {
                this.singletonCImpl = component.singletonCImpl;
                this.component = component;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                case 0: // AboutLorriDexVM (source)
                    return (T) component.injectAboutLorriDexVM2(new com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM(new app.medicationplan.MedicationPlanSetup(singletonCImpl.configManagerProvider.get())));
                case 1: // AboutVM (javap)
                    return (T) component.injectAboutVM(new com.priveren.vc.nonsamd.ui.about.AboutVM(singletonCImpl.aboutConfiguratorProvider.get(),
                            component.settingsConfigurator(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            singletonCImpl.acknowledgementsFileManagerProvider.get(),
                            singletonCImpl.contentfulRepositoryProvider.get(),
                            new buildinfo.AndroidBuildInfo(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 2: // AccidentVM (javap)
                    return (T) component.injectAccidentVM(new com.priveren.vc.nonsamd.ui.accident.AccidentVM(new com.priveren.vc.nonsamd.ui.accident.AccidentConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.accidentRepositoryProvider.get(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 3: // AddPhotosVM (javap)
                    return (T) component.injectAddPhotosVM(new com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM(singletonCImpl.imageManager(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 4: // AddressVerificationVM (javap)
                    return (T) component.injectAddressVerificationVM(new com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM(new com.priveren.vc.nonsamd.ui.onboarding.addressverification.configurator.AddressVerificationConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.addressFormatterProvider.get(),
                            singletonCImpl.userRepositoryProvider.get(),
                            singletonCImpl.cspRepositoryProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.userInformationUpdateConfiguratorProvider.get()));
                case 5: // AdjustInfusionVM (javap)
                    return (T) component.injectAdjustInfusionVM(new com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM(new com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionConfigurator(singletonCImpl.configManagerProvider.get()),
                            component.createSetupPlanAndPhasesConfigurator(),
                            singletonCImpl.dosageRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 6: // AepcVM (javap)
                    return (T) component.injectAepcVm(new com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM(component.createAepcConfigurator(),
                            singletonCImpl.contentfulRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 7: // AgeAttestationVM (javap)
                    return (T) component.injectAgeAttestationVm(new com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM(singletonCImpl.onboardingConfiguratorProvider.get()));
                case 8: // AppGatewayVM (javap)
                    return (T) component.injectAppGatewayVM2(new com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM(component.createAppGatewayConfigurator(),
                            component.createLegalConfigurator(),
                            singletonCImpl.contentfulRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 9: // AutoLoggingSettingsVM (source)
                    return (T) component.injectAutoLoggingSettingsVM(new com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM(new com.priveren.vc.samd.ui.medication.AutoLoggingSettingsConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 10: // BaseAddressVM (javap)
                    return (T) component.injectBaseAddressVM(new com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM(app.di.IoDispatcherProvider.provideIoDispatcher(),
                            component.createTextFieldConfigurator(),
                            singletonCImpl.addressFormatterProvider.get()));
                case 11: // BaseConfirmEntryVM (javap)
                    return (T) component.injectBaseConfirmEntryVM(new com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM(new com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator(singletonCImpl.configManagerProvider.get())));
                case 12: // BirthdayVM (javap)
                    return (T) component.injectBirthday(new com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM(singletonCImpl.onboardingConfiguratorProvider.get(),
                            singletonCImpl.userRepositoryProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.cspRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 13: // CAIOfflineVM (javap)
                    return (T) component.injectCaiOffline(new com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM(component.createConfigDataProvider()));
                case 14: // CAISuccessVM (javap)
                    return (T) component.injectCAISuccessVM(new com.priveren.vc.samd.ui.logdose.success.CAISuccessVM(component.createSuccessConfigurator(),
                            component.createUpdateDoseConfigurator()));
                case 15: // CarouselSymptomVM (javap)
                    return (T) component.injectCarouselSymptomVM(new com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM(component.createCarouselSymptomsConfigurator(),
                            singletonCImpl.mySymptomConfigurator(),
                            singletonCImpl.symptomRepositoryProvider.get(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 16: // ComingSoonVM (javap)
                    return (T) component.injectComingSoonVM(new com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM());
                case 17: // CommunicationAlertsVM (source)
                    return (T) component.injectCommunicationAlertsVM(new com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM(singletonCImpl.communicationAlertsProvider.get(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get()));
                case 18: // ConditionVM (javap)
                    return (T) component.injectConditionVM(new com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM(singletonCImpl.onboardingConfiguratorProvider.get()));
                case 19: // ConfirmDuplicateEntryVM (source)
                    return (T) component.injectViewModelMembers(new com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM(new com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator(singletonCImpl.configManagerProvider.get())));
                case 20: // ConfirmEntryVM (javap)
                    return (T) component.injectViewModelMembers(new com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVM(new com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator(singletonCImpl.configManagerProvider.get())));
                case 21: // ContactVM (javap)
                    return (T) component.injectContactVM2(new com.priveren.vc.nonsamd.ui.profile.contact.ContactVM(component.createContactConfigurator(),
                            new com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.userRepositoryProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.addressFormatterProvider.get(),
                            singletonCImpl.cspRepositoryProvider.get(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 22: // CreateEmailPasswordVM (javap)
                    return (T) component.injectCreateEmailPasswordVM2(new com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM(new com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordConfigurator(singletonCImpl.configManagerProvider.get()),
                            component.createTextFieldConfigurator(),
                            singletonCImpl.conditionsRepositoryProvider.get(),
                            singletonCImpl.programRepositoryProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.userRepositoryProvider.get(),
                            singletonCImpl.contentfulRepositoryProvider.get(),
                            singletonCImpl.consentStoreProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 23: // DashboardVM (javap)
                    return (T) component.injectDashboard(new com.priveren.vc.common.ui.dashboard.DashboardVM(singletonCImpl.configManagerProvider.get(),
                            new com.priveren.vc.common.ui.dashboard.DashboardConfigurator(singletonCImpl.configManagerProvider.get(), singletonCImpl.preferenceManagerProvider.get()),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            new flare.OngoingFlareNotificationHelper(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get()));
                case 24: // DeleteAccountVM (source)
                    return (T) component.injectDeleteAccount(new com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM(component.createProfileConfigurator(),
                            singletonCImpl.userRepositoryProvider.get(),
                            singletonCImpl.contentfulRepositoryProvider.get()));
                case 25: // EmailUpdateVM (javap)
                    return (T) component.injectEmailUpdate(new com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM(component.createEmailUpdateConfigurator(),
                            singletonCImpl.userRepositoryProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get()));
                case 26: // EmailVerificationVM (javap)
                    return (T) component.injectEmailVerificationVm(new com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM(component.createEmailVerificationFragmentConfigurator(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.userRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 27: // EnablePermissionsVM (source)
                    return (T) component.injectEnablePermissionsVm(new com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM(component.createEnablePermissionsConfigurator(),
                            new version.BuildVersionProvider()));
                case 28: // FaqVM (javap)
                    return (T) component.injectFaqVm(new com.priveren.vc.nonsamd.ui.faq.FaqVM(singletonCImpl.faqConfigProvider.get(),
                            component.settingsConfigurator(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            singletonCImpl.faqRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get()));
                case 29: // FirstDoseSelectionVM (source)
                    return (T) component.injectFirstDoseSelectionVm(new com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM(component.firstDoseSelectionConfigurator(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.programRepositoryProvider.get(),
                            new com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationConfigurator(singletonCImpl.configManagerProvider.get())));
                case 30: // FirstTimeConfirmationVM (source)
                    return (T) component.injectFirstTimeConfirmationVm(new com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM(new com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.appSettingsRepositoryProvider.get()));
                case 31: // FirstTimeUserExperienceVM (javap)
                    return (T) component.injectViewModelMembers(new com.priveren.vc.nonsamd.ui.firsttimeuser.FirstTimeUserExperienceVM(new ftue.FirstTimeUserConfigurator(singletonCImpl.configManagerProvider.get())));
                case 32: // FlareVM (javap)
                    return (T) component.injectViewModelMembers(new com.priveren.vc.nonsamd.ui.flare.FlareVM(component.createFlareConfigurator(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 33: // ForgotPasswordVM (javap)
                    return (T) component.injectForgotPasswordVm(new com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM(component.createTextFieldConfigurator(),
                            new com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordConfigurator(singletonCImpl.configManagerProvider.get())));
                case 34: // GovtEnrollmentVM (source)
                    return (T) component.injectGovtEnrollmentVM(new com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM(singletonCImpl.onboardingConfiguratorProvider.get(),
                            new com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramSupportConfig(singletonCImpl.configManagerProvider.get(), singletonCImpl.featureAvailabilityCheckerProvider.get())));
                case 35: // HipaaSigningVM (javap)
                    return (T) component.injectHipaaSigningVM(new com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM(new com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaOnboarding(singletonCImpl.configManagerProvider.get(), singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.featureAvailabilityCheckerProvider.get())));
                case 36: // HipaaVM (javap)
                    return (T) component.injectHipaaVM(new com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM(singletonCImpl.cspRepositoryProvider.get(),
                            singletonCImpl.onboardingConfiguratorProvider.get(),
                            new com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaOnboarding(singletonCImpl.configManagerProvider.get(), singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.featureAvailabilityCheckerProvider.get()),
                            singletonCImpl.hipaaRepositoryProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.supportServicesRepositoryProvider.get(),
                            singletonCImpl.userRepositoryProvider.get(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 37: // HomeVM (javap)
                    return (T) component.injectHomeVM(new com.priveren.vc.ui.dashboard.home.HomeVM(singletonCImpl.homeConfigurator(),
                            singletonCImpl.userRepositoryProvider.get(),
                            singletonCImpl.symptomRepositoryProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.primaryActionCardsRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.conditionsRepositoryProvider.get(),
                            singletonCImpl.contentfulRepositoryProvider.get()));
                case 38: // InjectionSetUpReminderVM (javap)
                    return (T) component.injectViewModelMembers(new com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM(component.createInjectionSetUpConfigurator()));
                case 39: // InjectionSupportEnrolledVM (javap)
                    return (T) component.injectViewModelMembers(new com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM(singletonCImpl.imageAssetManagerProvider.get(),
                            component.createInjectionSupportConfigurator()));
                case 40: // InjectionSupportVM (javap)
                    return (T) component.injectInjectionSupportVm(new com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM(singletonCImpl.imageAssetManagerProvider.get(),
                            component.createInjectionSupportConfigurator()));
                case 41: // InstructionsOfUseVM (javap)
                    return (T) component.injectInstructionsOfUseVM(new com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM(component.createInstructionsContent()));
                case 42: // LegalVM (javap)
                    return (T) component.injectLegalVM(new com.priveren.vc.nonsamd.ui.legal.LegalVM(component.createLegalConfigurator(),
                            singletonCImpl.legalStatementDaoProvider.get(),
                            singletonCImpl.contentfulRepositoryProvider.get(),
                            singletonCImpl.consentStoreProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 43: // LogDoseManualVM (javap)
                    return (T) component.injectLogDoseManualVM(new com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM(new com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator(singletonCImpl.configManagerProvider.get())));
                case 44: // LogInfusionVM (source)
                    return (T) component.injectLogInfusion(new com.priveren.vc.samd.ui.loginfusion.LogInfusionVM(new com.priveren.vc.samd.ui.loginfusion.LogInfusionConfigurator(singletonCImpl.configManagerProvider.get()),
                            new com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator(singletonCImpl.configManagerProvider.get())));
                case 45: // LogInjectionVM (javap)
                    return (T) component.injectLogInjection(new com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM(new com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator(singletonCImpl.configManagerProvider.get())));
                case 46: // LogbookReportVM (source)
                    return (T) component.injectLogbookReportVM(new com.priveren.vc.common.ui.logbookreport.LogbookReportVM(component.createLogbookReportConfigurator(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            singletonCImpl.hcpRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.logbookReportFileStoreProvider.get()));
                case 47: // LogbookVM (source)
                    return (T) component.injectLogbookVM(new com.priveren.vc.ui.dashboard.progress.LogbookVM(singletonCImpl.logbookConfigurator(),
                            singletonCImpl.mySymptomConfigurator(),
                            component.createSymptomBaselineConfigurator(),
                            new com.priveren.vc.nonsamd.ui.accident.AccidentConfigurator(singletonCImpl.configManagerProvider.get()),
                            component.createFlareConfigurator(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            new com.priveren.vc.ui.dashboard.progress.helper.ProgressSorters(singletonCImpl.configManagerProvider.get(),
                                    singletonCImpl.logbookConfigurator(),
                                    new com.priveren.vc.nonsamd.ui.accident.AccidentConfigurator(singletonCImpl.configManagerProvider.get()),
                                    singletonCImpl.mySymptomConfigurator(),
                                    singletonCImpl.preferenceManagerProvider.get(),
                                    singletonCImpl.featureAvailabilityCheckerProvider.get()),
                            component.logbookCommonUtils(),
                            component.createLogbookGraphHelper()));
                case 48: // LoggingDisabledVM (javap)
                    return (T) component.injectLoggingDisabledVM(new com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM(new com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.appSettingsRepositoryProvider.get()));
                case 49: // MedicationAvailableVM (source)
                    return (T) component.injectMedicationAvailableVM2(new com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM(new com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.programRepositoryProvider.get()));
                case 50: // MedicationReminderUpdateVM (source)
                    return (T) component.injectMedicationReminderUpdateVM(new com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM(component.createMedicationReminderUpdateConfigurator(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 51: // MedicationReminderVM (source)
                    return (T) component.injectMedicationReminderVM(new com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM(new com.priveren.vc.samd.ui.medicationreminder.MedicationReminderConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 52: // MoreInformationVM (javap)
                    return (T) component.injectMoreInformationVM(new com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM(singletonCImpl.contentfulRepositoryProvider.get(),
                            singletonCImpl.configManagerProvider.get()));
                case 53: // MyProfileVM (javap)
                    return (T) component.injectMyProfileVM(new com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM(component.createProfileConfigurator()));
                case 54: // NotificationOptInVM (javap)
                    return (T) component.injectNotificationOptInVM(new com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM(singletonCImpl.appSettingsRepositoryProvider.get()));
                case 55: // NotificationsVM (javap)
                    return (T) component.injectNotificationsVM(new com.priveren.vc.common.ui.notifications.NotificationsVM(singletonCImpl.notificationConfiguratorProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 56: // OffLabelDoseLockoutInfoVM (javap)
                    return (T) component.injectOffLabelDoseLockoutInfoVm(new com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM());
                case 57: // OnboardingActivityVM (javap)
                    return (T) component.injectOnboardingActivityVM2(new com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM(singletonCImpl.onboardingConfiguratorProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            singletonCImpl.contentfulRepositoryProvider.get(),
                            component.createBuildDeviceInfo(),
                            component.webEnrollmentConfigurator(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 58: // PersonalVM (javap)
                    return (T) component.injectPersonalVM2(new com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM(component.createProfileConfigurator(),
                            singletonCImpl.userRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 59: // PhoneNumberVM (source)
                    return (T) component.injectPhoneNumberVM(new com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM(new com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.addressFormatterProvider.get(),
                            singletonCImpl.userRepositoryProvider.get(),
                            component.createInjectionSupportConfigurator(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            component.createWebEnrollmentHelper(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 60: // PhotoTipsVM (javap)
                    return (T) component.injectPhotoTipsVM(new com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM(singletonCImpl.configManagerProvider.get()));
                case 61: // PlanDetailsVM (javap)
                    return (T) component.injectPlanDetailsVM(new com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM(component.createPlanDetailsConfigurator(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.conditionsRepositoryProvider.get(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            singletonCImpl.contentfulRepositoryProvider.get(),
                            singletonCImpl.documentTreatmentMapManagerProvider.get()));
                case 62: // PlanSetUpFailureVM (source)
                    return (T) component.injectPlanSetUpFailure(new com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM(app.di.IoDispatcherProvider.provideIoDispatcher(),
                            new com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationConfigurator(singletonCImpl.configManagerProvider.get())));
                case 63: // PlanSetUpSuccessVM (javap)
                    return (T) component.injectPlanSetUpSuccess(new com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM(component.createPlanSetUpSuccessConfigurator(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 64: // PlanVM (javap)
                    return (T) component.injectPlanVM(new com.priveren.vc.samd.ui.dashboard.plan.PlanVM(new com.priveren.vc.samd.ui.dashboard.plan.PlanConfigurator(singletonCImpl.configManagerProvider.get(), singletonCImpl.preferenceManagerProvider.get()),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            new com.priveren.vc.common.ui.dashboard.DashboardConfigurator(singletonCImpl.configManagerProvider.get(), singletonCImpl.preferenceManagerProvider.get()),
                            singletonCImpl.contentfulRepositoryProvider.get(),
                            singletonCImpl.documentTreatmentMapManagerProvider.get()));
                case 65: // PlayerVM (javap)
                    return (T) component.injectPlayerVM(new com.priveren.vc.common.ui.resource.player.PlayerVM(component.createPlayerConfigurator(),
                            singletonCImpl.imageAssetManagerProvider.get()));
                case 66: // ProfileAddressVM (source)
                    return (T) component.injectProfileAddressVM(new com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM(app.di.IoDispatcherProvider.provideIoDispatcher(),
                            component.createTextFieldConfigurator(),
                            singletonCImpl.addressFormatterProvider.get()));
                case 67: // ProfileVM (javap)
                    return (T) component.injectProfileVM(new com.priveren.vc.nonsamd.ui.profile.ProfileVM(component.createProfileConfigurator(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            singletonCImpl.userRepositoryProvider.get()));
                case 68: // ReConsentVM (javap)
                    return (T) component.injectViewModelMembers(new com.priveren.vc.nonsamd.ui.legal.ReConsentVM(component.createLegalConfigurator()));
                case 69: // RegistrationAddressVM (javap)
                    return (T) component.injectBaseAddressVM(new com.priveren.vc.nonsamd.ui.onboarding.address.registration.RegistrationAddressVM(app.di.IoDispatcherProvider.provideIoDispatcher(),
                            component.createTextFieldConfigurator(),
                            singletonCImpl.addressFormatterProvider.get()));
                case 70: // ResearchConsentVM (javap)
                    return (T) component.injectResearchConsentVM2(new com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM(component.createResearchConsentConfigurator(),
                            singletonCImpl.legalStatementDaoProvider.get()));
                case 71: // ResetEmailSuccessVM (javap)
                    return (T) component.injectResetEmailSuccessVM2(new com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM(new com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessConfigurator(singletonCImpl.configManagerProvider.get()),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 72: // ReviewEntryMedicationVM (javap)
                    return (T) component.injectReviewEntryMedicationVM2(new com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM(singletonCImpl.logbookConfigurator(),
                            new com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 73: // SafetyAndPurposeVM (javap)
                    return (T) component.injectSafetyAndPurpose(new com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM(component.createLegalConfigurator(),
                            singletonCImpl.legalStatementDaoProvider.get(),
                            singletonCImpl.contentfulRepositoryProvider.get()));
                case 74: // SavingsProgramVM (source)
                    return (T) component.injectSavingsProgram(new com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM(singletonCImpl.programRepositoryProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.supportServicesRepositoryProvider.get(),
                            new com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramSupportConfig(singletonCImpl.configManagerProvider.get(), singletonCImpl.featureAvailabilityCheckerProvider.get()),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            component.createWebEnrollmentHelper(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 75: // ScheduleImportanceVM (javap)
                    return (T) component.injectScheduleImportanceVm(new com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM(new configurator.ScheduleConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.conditionsRepositoryProvider.get()));
                case 76: // SecurityVM (javap)
                    return (T) component.injectSecurityVm(new com.priveren.vc.nonsamd.ui.profile.security.SecurityVM(component.createSecurityConfig(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 77: // SetUpPlanVM (source)
                    return (T) component.injectSetUpPlanVm(new com.priveren.vc.samd.ui.setupplan.SetUpPlanVM(singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            new com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationConfigurator(singletonCImpl.configManagerProvider.get()),
                            new com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableConfigurator(singletonCImpl.configManagerProvider.get()),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.programRepositoryProvider.get(),
                            singletonCImpl.conditionsRepositoryProvider.get(),
                            new com.priveren.vc.samd.ui.setupplan.SetUpPlanConfigurator(singletonCImpl.configManagerProvider.get()),
                            component.firstDoseSelectionConfigurator(),
                            component.createSetupPlanAndPhasesConfigurator(),
                            singletonCImpl.medicationRequestRepositoryProvider.get()));
                case 78: // SettingsMenuItemVM (javap)
                    return (T) component.injectSettingsMenuItemVm(new com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM(component.settingsConfigurator(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get()));
                case 79: // SetupMedicationReminderVM (source)
                    return (T) component.injectSetupMedicationReminderVm(new com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM(new com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 80: // SetupPlanAndPhasesVM (javap)
                    return (T) component.injectViewModelMembers(new com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM(component.createSetupPlanAndPhasesConfigurator(),
                            new com.priveren.vc.samd.ui.setupplan.SetUpPlanConfigurator(singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 81: // SharpsAddressVM (source)
                    return (T) component.injectBaseAddressVM(new com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM(app.di.IoDispatcherProvider.provideIoDispatcher(),
                            component.createTextFieldConfigurator(),
                            singletonCImpl.addressFormatterProvider.get()));
                case 82: // SharpsDisposalRequestVM (javap)
                    return (T) component.injectSharpsDisposalRequestVM(new com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM(singletonCImpl.sharpsDisposalConfiguratorProvider.get(),
                            component.createWebEnrollmentHelper()));
                case 83: // SharpsDisposalSummaryVM (source)
                    return (T) component.injectSharpsDisposalSummaryVM(new com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM(component.createContactConfigurator(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.sharpsDisposalConfiguratorProvider.get(),
                            singletonCImpl.cspRepositoryProvider.get(),
                            singletonCImpl.userRepositoryProvider.get()));
                case 84: // SharpsDisposalVM (javap)
                    return (T) component.injectSharpsDisposalVM(new com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM(singletonCImpl.sharpsDisposalConfiguratorProvider.get(),
                            singletonCImpl.imageAssetManagerProvider.get()));
                case 85: // SignInVM (javap)
                    return (T) component.injectSignInVM(new com.priveren.vc.nonsamd.ui.signin.SignInVM(component.createSignInHelper(),
                            component.createLegalConfigurator(),
                            component.createTextFieldConfigurator(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.contentfulRepositoryProvider.get()));
                case 86: // SplashVM (javap)
                    return (T) component.injectSplashVM(new com.priveren.vc.nonsamd.ui.splash.SplashVM(new app.support.DeviceSecurityChecker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.configManagerProvider.get()),
                            singletonCImpl.logbookReportFileStoreProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 87: // StayingOnScheduleVM (javap)
                    return (T) component.injectViewModelMembers(new com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM());
                case 88: // StudyInfoVM (javap)
                    return (T) component.injectViewModelMembers(new com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM(new com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoConfigurator(singletonCImpl.configManagerProvider.get(), singletonCImpl.preferenceManagerProvider.get()),
                            singletonCImpl.studyCodeRepositoryProvider.get(),
                            new com.priveren.vc.common.repository.userEvents.UserEventsRepositoryImpl(singletonCImpl.cloudRepository(), singletonCImpl.userEventsDaoProvider.get(), singletonCImpl.conditionsDaoProvider.get(), singletonCImpl.dosageRepositoryProvider.get(), singletonCImpl.studyCodeRepositoryProvider.get()),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            singletonCImpl.configManagerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 89: // SuccessVM (javap)
                    return (T) component.injectViewModelMembers(new com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM(singletonCImpl.onboardingConfiguratorProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get()));
                case 90: // SummaryBannerVM (javap)
                    return (T) component.injectSummaryBannerVm(new com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM(new com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerConfigurator(singletonCImpl.configManagerProvider.get(), singletonCImpl.preferenceManagerProvider.get(), singletonCImpl.featureAvailabilityCheckerProvider.get())));
                case 91: // SupportServicesVM (source)
                    return (T) component.injectSupportServicesVm(new com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM(singletonCImpl.onboardingConfiguratorProvider.get(),
                            new com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramSupportConfig(singletonCImpl.configManagerProvider.get(), singletonCImpl.featureAvailabilityCheckerProvider.get())));
                case 92: // SupportVM (javap)
                    return (T) component.injectSupportVM(new com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM(singletonCImpl.programRepositoryProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.supportServicesRepositoryProvider.get(),
                            component.supportConfigurator(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            singletonCImpl.contentfulRepositoryProvider.get(),
                            component.createBuildDeviceInfo(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.documentTreatmentMapManagerProvider.get(),
                            singletonCImpl.userRepositoryProvider.get()));
                case 93: // SymptomBaselineVM (javap)
                    return (T) component.injectSymptomBaselineVM(new com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM(component.createSymptomBaselineConfigurator(),
                            singletonCImpl.imageAssetManagerProvider.get()));
                case 94: // SymptomVerticalStackVM (javap)
                    return (T) component.injectSymptomVerticalStack(new com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM(singletonCImpl.mySymptomConfigurator(),
                            singletonCImpl.symptomRepositoryProvider.get(),
                            singletonCImpl.imageManager(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 95: // TimezoneVM (javap)
                    return (T) component.injectTimezone(new com.priveren.vc.samd.ui.timezone.TimezoneVM(singletonCImpl.timezoneConfiguratorProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get()));
                case 96: // TopicalLoggingReminderVM (javap)
                    return (T) component.injectTopicalLoggingReminderVM(new com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM(component.createTopicalLoggingReminderConfigurator(),
                            singletonCImpl.appSettingsRepositoryProvider.get()));
                case 97: // TopicalVM (javap)
                    return (T) component.injectTopicalVM(new com.priveren.vc.samd.ui.topical.TopicalVM(component.newTopicalConfigurator(),
                            singletonCImpl.dosageRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 98: // TreatmentVM (javap)
                    return (T) component.injectTreatmentVM(new com.priveren.vc.nonsamd.ui.treatment.TreatmentVM(component.treatmentConfigurator(),
                            singletonCImpl.featureAvailabilityCheckerProvider.get(),
                            singletonCImpl.imageAssetManagerProvider.get()));
                case 99: // UnableToSetUpPlanVM (javap)
                    return (T) component.injectUnableToSetUpPlanVM2(new com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM(app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 100: // UpNextViewModel (javap)
                    return (T) component.injectUpNext(new com.priveren.vc.samd.ui.upnext.UpNextViewModel(component.createUpNextConfigurator(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 101: // UpdateCarouselSymptomsVM (javap)
                    return (T) component.injectUpdateCarouselSymptomsVM(new com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM(singletonCImpl.symptomRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.mySymptomConfigurator(),
                            component.createCarouselSymptomsConfigurator(),
                            singletonCImpl.imageManager(),
                            component.createUpdateCarouselSymptomsConfigurator()));
                case 102: // UpdateDoseVM (javap)
                    return (T) component.injectUpdateDoseVM(new com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM(app.di.IoDispatcherProvider.provideIoDispatcher(),
                            component.createUpdateDoseConfigurator()));
                case 103: // UpdateDosingScheduleVM (source)
                    return (T) component.injectUpdateDosingScheduleVM(new com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM(component.createUpdateDosingScheduleConfigurator(),
                            app.di.IoDispatcherProvider.provideIoDispatcher(),
                            singletonCImpl.programRepositoryProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.medicationRequestRepositoryProvider.get()));
                case 104: // UpdateInfusionVM (source)
                    return (T) component.injectUpdateInfusionVM(new com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM(app.di.IoDispatcherProvider.provideIoDispatcher(),
                            component.provideUpdateInfusionConfigurator()));
                case 105: // UpdateLoggedDoseVM (source)
                    return (T) component.injectUpdateLoggedDoseVM(new com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM(app.di.IoDispatcherProvider.provideIoDispatcher(),
                            component.createUpdateDoseConfigurator(),
                            component.createUpdateDosingScheduleConfigurator()));
                case 106: // UpdateUserNameVM (javap)
                    return (T) component.injectUpdateUserNameVm(new com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM(singletonCImpl.onboardingConfiguratorProvider.get(),
                            singletonCImpl.userInformationUpdateConfiguratorProvider.get(),
                            singletonCImpl.userRepositoryProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.cspRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 107: // UsageBlockerVM (javap)
                    return (T) component.injectUsageBlockerVm(new com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM(component.createUsageBlockerConfigurator(),
                            singletonCImpl.userRepositoryProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 108: // UserInformationUpdateVM (javap)
                    return (T) component.injectUserInformationUpdateVM2(new com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM(singletonCImpl.userInformationUpdateConfiguratorProvider.get(),
                            component.createInjectionSupportConfigurator(),
                            component.createLegalConfigurator(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                case 109: // WaitingRoomErrorVM (javap)
                    return (T) component.injectWaitingRoomErrorVM2(new com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM(component.createCaiConfigurator()));
                case 110: // WaitingRoomVM (javap)
                    return (T) component.injectWaitingRoomVM(new com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM(component.createCaiConfigurator()));
                case 111: // WatchInstructionVideoVM (javap)
                    return (T) component.injectWatchInstructionVideoVM(new com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM(singletonCImpl.resourceDaoProvider.get(),
                            component.watchInstructionVideoConfigurator()));
                case 112: // WebEnrollmentVM (javap)
                    return (T) component.injectWebEnrollmentVM(new com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM(component.webEnrollmentConfigurator()));
                case 113: // WhatsNewVM (javap)
                    return (T) component.injectWhatsNew(new com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVM());
                case 114: // InjectionSupportNotEnrolledVM
                    return (T) component.injectViewModelMembers(new com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM(singletonCImpl.imageAssetManagerProvider.get(),
                            component.createInjectionSupportConfigurator()));
                case 115: // MarketingConsentSupportVM
                    return (T) component.injectViewModelMembers(new com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.marketingconsent.MarketingConsentSupportVM());
                case 116: // SymptomsLoggingReminderVM
                    return (T) component.injectViewModelMembers(new com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM(singletonCImpl.symptomsLoggingConfiguratorProvider.get(),
                            singletonCImpl.appSettingsRepositoryProvider.get(),
                            singletonCImpl.imageAssetManagerProvider.get(),
                            app.di.IoDispatcherProvider.provideIoDispatcher()));
                default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    // Injects the shared base activity dependencies and the compose pieces into each activity.
    private static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponentImpl singletonCImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private androidx.lifecycle.SavedStateHandle savedStateHandle;

        private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
            return new ViewModelComponent(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    private static final class ActivityComponentImpl extends BaseActivityBindings {
        /**
         * Holds a reference to this component. It is set when the object is constructed and never
         * changes.
         */
        private final ActivityComponentImpl self = this;

        /**
         * Every inject method in this class follows one pattern. It assigns the same eight base
         * fields in the same order and returns the object it was given. Each provider is asked for
         * a value on every injection, so whether activities share an instance depends on that
         * provider's scoping. The compose components and the compose binding come from fresh calls
         * to the create methods on each injection.
         */
        private DashboardActivity injectDashboardActivity(DashboardActivity activity) {
            return injectActivityMembers(activity);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private VerticalStackSymptomActivity injectVerticalStackSymptomActivity(VerticalStackSymptomActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence. The state helper is taken from the provider
         * accessor named deleteAccountProvider, as in every other injector.
         */
        private DeleteAccountActivity injectDeleteAccountActivityMembers(DeleteAccountActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence. The error configurator comes from the accessor
         * named playerProvider, the same as in every other injector.
         */
        private WatchInstructionVideoActivity injectWatchInstructionVideoActivity(WatchInstructionVideoActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private EmailUpdateActivity injectEmailUpdateActivityMembers(EmailUpdateActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence. The navigation controller comes from the accessor
         * named baseAddressProvider.
         */
        private WebEnrollmentActivity injectWebEnrollmentActivityMembers(WebEnrollmentActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private FaqActivity injectFaqActivity(FaqActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private WhatsNewActivity injectWhatsNewActivity(WhatsNewActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private FirstTimeUserExperienceActivity injectFirstTimeUserExperienceActivity(FirstTimeUserExperienceActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Builds a new MySymptomConfigurator on every call, because of the explicit constructor.
         * Callers that need one shared configurator must keep the returned object themselves. Its
         * only dependency is the config manager taken from the app component.
         */
        private MySymptomConfigurator provideMySymptomConfigurator() {
            // The config manager comes from the same app-level provider that InformationActivity
            // uses.
            return new MySymptomConfigurator(singletonCImpl.configManagerProvider.get());
        }

        /**
         * Uses the shared eight-field sequence. The configurator built above is not used here.
         */
        private FlareActivity injectFlareActivityMembers(FlareActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private HipaaSigningActivity injectHipaaSigningActivityMembers(HipaaSigningActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Sets the same eight base fields as the other injectors, then the two fields specific to
         * InformationActivity. If InformationActivity gains another injected field, add it here;
         * the shared sequence will not cover it.
         */
        private InformationActivity injectInformationActivity(InformationActivity instance) {
            injectActivityMembers(instance);
            InformationActivityFieldInjector.injectConfigManager(instance, singletonCImpl.configManagerProvider.get());
            InformationActivityFieldInjector.injectImageAssetManager(instance, singletonCImpl.imageAssetManagerProvider.get());
            return instance;
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private InjectionSupportActivity injectInjectionSupportActivity(InjectionSupportActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private InstructionsOfUseActivity injectInstructionsOfUseActivity(InstructionsOfUseActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private LegalContentDetailsActivity injectLegalContentDetailsActivityMembers(LegalContentDetailsActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private LogInfusionActivity injectLogInfusionActivityMembers(LogInfusionActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private LogInjectionActivity injectLogInjectionActivityMembers(LogInjectionActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private LogbookReportActivity injectLogbookReportActivityMembers(LogbookReportActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private MedicationReminderActivity injectMedicationReminderActivity(MedicationReminderActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence and adds nothing specific to this activity.
         */
        private MoreInformationActivity injectMoreInformationActivityMembers(MoreInformationActivity instance) {
            return injectActivityMembers(instance);
        }

        /**
         * Uses the shared eight-field sequence. The session manager comes from the accessor named
         * appNotificationManagerProvider, as in every other injector.
         */
        private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
            return injectActivityMembers(instance);
        }
    /**
     * Self-reference handed to the fragment builder in o0, so fragment components can reach
     * activity-level bindings through this instance.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * App-level component whose static provider accessors supply every base service injected
     * below. It must be the same instance the retained component was built from.
     */

    /**
     * Retained-scope component passed to the view-model and fragment builders. Only those builders
     * use it; the activity injections never touch it.
     */

    /**
     * Fills the base members of a TopicalActivity and returns the same instance.
     */
    private TopicalActivity injectTopicalMembers(TopicalActivity activity) {
      return injectActivityMembers(activity);
    }

    /**
     * Same base member sequence as the other injection methods, applied to AboutActivity. It
     * returns the instance it was given.
     */
    private AboutActivity injectAboutMembers(AboutActivity activity) {
      return injectActivityMembers(activity);
    }

    /**
     * Same base member sequence, applied to TopicalLoggingReminderActivity.
     * injectTopicalLoggingReminder delegates here.
     */
    private TopicalLoggingReminderActivity injectTopicalLoggingReminderMembers(TopicalLoggingReminderActivity activity) {
      return injectActivityMembers(activity);
    }

    /**
     * Same base member sequence, applied to AccidentActivity. No public inject method in this
     * class calls it.
     */
    private AccidentActivity injectAccidentMembers(AccidentActivity activity) {
      return injectActivityMembers(activity);
    }

    /**
     * Same base member sequence, applied to TreatmentOptionsActivity. No public inject method in
     * this class calls it.
     */
    private TreatmentOptionsActivity injectTreatmentOptionsMembers(TreatmentOptionsActivity activity) {
      return injectActivityMembers(activity);
    }

    /**
     * Same base member sequence, applied to AdjustInfusionsActivity. injectAdjustInfusions
     * delegates here.
     */
    private AdjustInfusionsActivity injectAdjustInfusionsMembers(AdjustInfusionsActivity activity) {
      return injectActivityMembers(activity);
    }

    /**
     * Same base member sequence, applied to UpNextActivity. injectUpNext delegates here.
     */
    private UpNextActivity injectUpNextMembers(UpNextActivity activity) {
      return injectActivityMembers(activity);
    }

    /**
     * Same base member sequence, applied to AppGatewayActivity. injectAppGateway delegates here.
     */
    private AppGatewayActivity injectAppGatewayMembers(AppGatewayActivity activity) {
      return injectActivityMembers(activity);
    }

    /**
     * Same base member sequence, applied to UpdateCarouselSymptomsActivity.
     * injectUpdateCarouselSymptoms delegates here.
     */
    private UpdateCarouselSymptomsActivity injectUpdateCarouselSymptomsMembers(UpdateCarouselSymptomsActivity activity) {
      return injectActivityMembers(activity);
    }

    @Override
    public void injectLogInfusionActivity(LogInfusionActivity activity) {
      injectLogInfusionActivityMembers(activity);
    }

    @Override
    public void inject(PlanDetailsActivity activity) {
      injectPlanDetailsActivity(activity);
    }

    @Override
    public void injectDashboard(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    @Override
    public void injectUserInformationUpdateActivity(UserInformationUpdateActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void inject(InstructionsOfUseActivity activity) {
      injectInstructionsOfUseActivity(activity);
    }

    @Override
    public void inject(TimezoneChangeActivity activity) {
      injectTimezoneChangeActivity(activity);
    }

    @Override
    public void injectPlayer(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    @Override
    public void injectTopicalLoggingReminder(TopicalLoggingReminderActivity activity) {
      // Forwards to the helper defined in this class, not to an inherited "Activity" helper.
      injectTopicalLoggingReminderMembers(activity);
    }

    @Override
    public void inject(SetupPlanAndPhasesActivity activity) {
      injectSetupPlanAndPhasesActivity(activity);
    }

    @Override
    public void inject(SymptomBaselineActivity activity) {
      injectSymptomBaselineActivity(activity);
    }

    @Override
    public void injectActivity(SharpDisposalRequestActivity activity) {
      injectSharpDisposalRequestActivity(activity);
    }

    @Override
    public void injectHipaaSigningActivity(HipaaSigningActivity activity) {
      injectHipaaSigningActivityMembers(activity);
    }

    @Override
    public void injectLegalContentDetailsActivity(LegalContentDetailsActivity activity) {
      injectLegalContentDetailsActivityMembers(activity);
    }

    @Override
    public void injectCarouselSymptomActivity(CarouselSymptomActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void injectWhatsNew(WhatsNewActivity activity) {
      injectWhatsNewActivity(activity);
    }

    @Override
    public void inject(UsageBlockerActivity activity) {
      injectUsageBlockerActivity(activity);
    }

    @Override
    public void injectActivity(WatchInstructionVideoActivity activity) {
      injectWatchInstructionVideoActivity(activity);
    }

    @Override
    public void inject(VerticalStackSymptomActivity activity) {
      injectVerticalStackSymptomActivity(activity);
    }

    @Override
    public void injectConfirmEntryActivity(ConfirmEntryActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void injectEmailUpdateActivity(EmailUpdateActivity activity) {
      injectEmailUpdateActivityMembers(activity);
    }

    @Override
    public void injectSavingsProgramActivity(SavingsProgramActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void inject(BottomsheetActivity activity) {
      injectBottomsheetActivity(activity);
    }

    @Override
    public void inject(AppGatewayActivity activity) {
      // Forwards to the helper defined in this class, not to an inherited "Activity" helper.
      injectAppGatewayMembers(activity);
    }

    @Override
    public void inject(ComingSoonActivity activity) {
      injectComingSoonActivity(activity);
    }

    @Override
    public void injectPhotoTipsActivity(PhotoTipsActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void inject(CommunicationAlertsActivity activity) {
      injectCommunicationAlertsActivity(activity);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds the view-model factory from this component's view-model keys, with a builder tied
      // to the same app and retained components. View models created through it therefore share
      // app-scoped services with the activities injected here.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void injectUpdateCarouselSymptomsActivity(UpdateCarouselSymptomsActivity activity) {
      // Forwards to the helper defined in this class.
      injectUpdateCarouselSymptomsMembers(activity);
    }

    @Override
    public void injectSymptomsLoggingReminder(SymptomsLoggingReminderActivity activity) {
      injectSymptomsLoggingReminderActivity(activity);
    }

    @Override
    public void injectSetUpPlan(SetUpPlanActivity activity) {
      injectSetUpPlanActivity(activity);
    }

    @Override
    public void inject(UpNextActivity activity) {
      // Forwards to the helper defined in this class.
      injectUpNextMembers(activity);
    }

    @Override
    public void inject(InjectionSupportActivity activity) {
      injectInjectionSupportActivity(activity);
    }

    @Override
    public void inject(InformationActivity activity) {
      injectInformationActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void injectActivity(FaqActivity activity) {
      injectFaqActivity(activity);
    }

    @Override
    public void injectLogInjectionActivity(LogInjectionActivity activity) {
      injectLogInjectionActivityMembers(activity);
    }

    @Override
    public void inject(NotificationsActivity activity) {
      injectNotificationsActivity(activity);
    }

    @Override
    public void injectDeleteAccountActivity(DeleteAccountActivity activity) {
      injectDeleteAccountActivityMembers(activity);
    }

    @Override
    public void inject(OffLabelDoseLockoutInfoActivity activity) {
      injectOffLabelDoseLockoutInfoActivity(activity);
    }

    @Override
    public void inject(ConfirmDuplicateEntryActivity activity) {
      injectConfirmDuplicateEntryActivity(activity);
    }

    @Override
    public void injectReConsentActivity(ReConsentActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void injectUpdateDosingScheduleActivity(UpdateDosingScheduleActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void injectUpdateDoseActivity(UpdateDoseActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void injectAutoLoggingActivity(AutoLoggingActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void inject(TopicalActivity activity) {
      // Forwards to the helper defined in this class.
      injectTopicalMembers(activity);
    }

    @Override
    public void inject(AboutActivity activity) {
      // Forwards to the helper defined in this class.
      injectAboutMembers(activity);
    }

    @Override
    public void inject(AdjustInfusionsActivity activity) {
      // Forwards to the helper defined in this class.
      injectAdjustInfusionsMembers(activity);
    }

    @Override
    public void injectSafetyAndPurposeActivity(SafetyAndPurposeActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void injectLogbookReportActivity(LogbookReportActivity activity) {
      injectLogbookReportActivityMembers(activity);
    }

    @Override
    public void injectSetupReminder(SetupMedicationReminderActivity activity) {
      injectSetupMedicationReminderActivity(activity);
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public void injectFlareActivity(FlareActivity activity) {
      injectFlareActivityMembers(activity);
    }

    @Override
    public void inject(ReviewEntryMedicationActivity activity) {
      injectReviewEntryMedicationActivity(activity);
    }

    @Override
    public void injectContactInfoActivity(UpdateContactInfoActivity activity) {
      injectUpdateContactInfoActivity(activity);
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new fragment builder. It captures all three component levels, so
      // fragments resolve bindings from the app, retained and activity scopes of this one
      // activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityComponentImpl);
    }

    @Override
    public void injectMoreInformationActivity(MoreInformationActivity activity) {
      injectMoreInformationActivityMembers(activity);
    }

    @Override
    public void injectUpdateInfusionActivity(UpdateInfusionActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void injectActivity(FirstTimeUserExperienceActivity activity) {
      injectFirstTimeUserExperienceActivity(activity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void inject(StayingOnScheduleActivity activity) {
      injectStayingOnScheduleActivity(activity);
    }

    @Override
    public void inject(StudyInfoActivity activity) {
      injectStudyInfoActivity(activity);
    }

    @Override
    public void injectWebEnrollmentActivity(WebEnrollmentActivity activity) {
      injectWebEnrollmentActivityMembers(activity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity activity) {
      injectActivityMembers(activity);
    }

    @Override
    public void injectMedicationReminder(MedicationReminderActivity activity) {
      injectMedicationReminderActivity(activity);
    }
        private final AppComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        // Keys of the view models that can be created in this activity.
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Hilt's factory looks view models up by class; the names stay names until a class is asked for.
            ImmutableMap.Builder<String, Boolean> keyMap = ImmutableMap.builderWithExpectedSize(ViewModelComponent.VIEW_MODEL_NAMES.length);
            for (String key : ViewModelComponent.VIEW_MODEL_NAMES) {
                keyMap.put(key, Boolean.TRUE);
            }
            return dagger.internal.LazyClassKeyMap.of(keyMap.build());
        }

        /**
         * Public entry point for an activity. It only delegates to the member-injection routine,
         * so all field setting for this activity lives in one place.
         */
        @Override
        public void inject(AccidentActivity activity) {
            injectAccidentMembers(activity);
        }

        /**
         * Delegates in the same way as the other activity entry points. Adding a field to this
         * activity means changing the members routine, not this method.
         */
        @Override
        public void injectUpdatePersonalInfoActivity(UpdatePersonalInfoActivity activity) {
            injectUpdatePersonalInfoActivityMembers(activity);
        }

        /**
         * Same single-step delegation. The sign-in activity gets no fields from this method
         * directly.
         */
        @Override
        public void inject(SignInActivity activity) {
            injectSignInActivityMembers(activity);
        }

        /**
         * Same delegation as the other activity entry points.
         */
        @Override
        public void inject(TreatmentOptionsActivity activity) {
            injectTreatmentOptionsActivityMembers(activity);
        }

        /**
         * The activity argument is accepted but not stored. Nothing in this class can later reach
         * the activity through a field, so holding this component keeps no activity instance
         * alive.
         */
        private ActivityComponentImpl(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            // Both parent references must be set before any inject method runs. The inject methods
            // reach bindings through them.
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        private com.priveren.vc.common.ui.compose.ComposeBinding createComposeBinding() {
            return new com.priveren.vc.common.ui.compose.ComposeBinding(singletonCImpl.configManagerProvider.get(), singletonCImpl.imageAssetManagerProvider.get());
        }

        private com.priveren.vc.ui.compose.ComposeComponents createComposeComponents() {
            return new com.priveren.vc.ui.compose.ComposeComponents(createComposeBinding(), singletonCImpl.imageAssetManagerProvider.get(), singletonCImpl.configManagerProvider.get());
        }
    

        // Members from di/ViewModelActivity.

    /**
     * Fills the base activity members of a communication alerts screen and returns the same
     * instance, so the call can be chained. The compose components and compose binding are created
     * per call and set last, after the app-level members.
     */
    private CommunicationAlertsActivity injectCommunicationAlertsActivity(
        CommunicationAlertsActivity instance) {
      return injectActivityMembers(instance);
    }

    /**
     * Same base member sequence as the other inject methods; the bottom sheet screen adds nothing
     * of its own.
     */
    private BottomsheetActivity injectBottomsheetActivity(BottomsheetActivity instance) {
      return injectActivityMembers(instance);
    }

    /**
     * Coming soon screen: only the shared base members are set.
     */
    private ComingSoonActivity injectComingSoonActivity(ComingSoonActivity instance) {
      return injectActivityMembers(instance);
    }

    /**
     * Duplicate-entry confirmation screen: only the shared base members are set.
     */
    private ConfirmDuplicateEntryActivity injectConfirmDuplicateEntryActivity(
        ConfirmDuplicateEntryActivity instance) {
      return injectActivityMembers(instance);
    }

    /**
     * Usage blocker screen: base members only. Its view model is built separately through the
     * switching provider under id 110.
     */
    private UsageBlockerActivity injectUsageBlockerActivity(UsageBlockerActivity instance) {
      return injectActivityMembers(instance);
    }

    /**
     * Contact info update screen: the one inject method here with an extra member. The address
     * formatter is set after all base members, including the compose pair.
     */
    private UpdateContactInfoActivity injectUpdateContactInfoActivity(
        UpdateContactInfoActivity instance) {
      injectActivityMembers(instance);
      // The AddressFormatter goes through ContactInfoFieldInjector, not BaseActivityInjector,
      // because it is a member of this screen rather than of the base activity.
      ContactInfoFieldInjector.injectNonSamdUtility(instance,
          (AddressFormatter) singletonCImpl.addressFormatterProvider.get());
      return instance;
    }

        /**
         * The shared eight-field sequence; every activity inject routine of this component calls it.
         * The value passed to each setter is the one its provider yields: follow the provider named
         * on each line rather than the setter's name. The compose components and binding are built
         * fresh on each injection.
         */
        private <V extends com.priveren.vc.common.base.BaseViewModel, A extends com.priveren.vc.base.BaseActivity<V>> A injectActivityMembers(A instance) {
            BaseActivityInjector.setUtilityProvider(instance, singletonCImpl.baseUtilityProviderProvider.get());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setUiEventHandler(instance, singletonCImpl.networkConnectivityLiveDataProvider.get());
            BaseActivityInjector.setSessionManager(instance, singletonCImpl.featureAvailabilityCheckerProvider.get());
            BaseActivityInjector.setNavigationController(instance, singletonCImpl.observableStatesProvider.get());
            BaseActivityInjector.setErrorConfigurator(instance, singletonCImpl.errorConfiguratorProvider.get());
            BaseActivityInjector.setStateHelper(instance, singletonCImpl.liveDataBusProvider.get());
            return instance;
        }

        private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
            return injectActivityMembers(instance);
        }

        private OffLabelDoseLockoutInfoActivity injectOffLabelDoseLockoutInfoActivity(OffLabelDoseLockoutInfoActivity instance) {
            return injectActivityMembers(instance);
        }

        private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
            return injectActivityMembers(instance);
        }
    
        private PlanDetailsActivity injectPlanDetailsActivity(PlanDetailsActivity instance) {
            return injectActivityMembers(instance);
        }

        private TimezoneChangeActivity injectTimezoneChangeActivity(TimezoneChangeActivity instance) {
            return injectActivityMembers(instance);
        }

        private SetupPlanAndPhasesActivity injectSetupPlanAndPhasesActivity(SetupPlanAndPhasesActivity instance) {
            return injectActivityMembers(instance);
        }

        private SymptomBaselineActivity injectSymptomBaselineActivity(SymptomBaselineActivity instance) {
            injectActivityMembers(instance);
            // The baseline screen also gets its symptom configurator, after the base members.
            com.priveren.vc.ui.symptombaseline.SymptomBaselineConfiguratorInjector.injectConfigurator(instance, provideMySymptomConfigurator());
            return instance;
        }

        private SharpDisposalRequestActivity injectSharpDisposalRequestActivity(SharpDisposalRequestActivity instance) {
            return injectActivityMembers(instance);
        }

        private SymptomsLoggingReminderActivity injectSymptomsLoggingReminderActivity(SymptomsLoggingReminderActivity instance) {
            return injectActivityMembers(instance);
        }

        private SetUpPlanActivity injectSetUpPlanActivity(SetUpPlanActivity instance) {
            return injectActivityMembers(instance);
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            return injectActivityMembers(instance);
        }

        private SetupMedicationReminderActivity injectSetupMedicationReminderActivity(SetupMedicationReminderActivity instance) {
            return injectActivityMembers(instance);
        }

        private ReviewEntryMedicationActivity injectReviewEntryMedicationActivity(ReviewEntryMedicationActivity instance) {
            return injectActivityMembers(instance);
        }

        private StayingOnScheduleActivity injectStayingOnScheduleActivity(StayingOnScheduleActivity instance) {
            return injectActivityMembers(instance);
        }

        private StudyInfoActivity injectStudyInfoActivity(StudyInfoActivity instance) {
            return injectActivityMembers(instance);
        }

        private UpdatePersonalInfoActivity injectUpdatePersonalInfoActivityMembers(UpdatePersonalInfoActivity instance) {
            return injectActivityMembers(instance);
        }

        private SignInActivity injectSignInActivityMembers(SignInActivity instance) {
            return injectActivityMembers(instance);
        }

        private TreatmentOptionsActivity injectTreatmentOptionsActivityMembers(TreatmentOptionsActivity instance) {
            return injectActivityMembers(instance);
        }
    }

    private static final class FragmentCImpl extends BaseDashboardBindings {
        /**
         * A reference to this same object, kept so code written against the field works the same
         * way as code using the other component references.
         */
        private final FragmentCImpl fragmentCImpl = this;
        private final AppComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        /**
         * Needed for bindings scoped to the host activity, such as the image loader and permission
         * helper used by the photo fragment.
         */
        private final ActivityComponentImpl activityCImpl;

        /**
         * Sets the common base field on an onboarding fragment and returns the same instance. The
         * same pattern repeats for each fragment below. Only the offline, photo-view and logbook
         * fragments get extra fields.
         */
        private AepcFragment injectAepcFragmentMembers(AepcFragment fragment) {
            // Each member-injection method does the same core step. It fetches the base utility
            // provider from the singleton component at call time and hands it to the fragment.
            // get() is called once per injection, so whether fragments share one instance depends
            // on how that provider is scoped, not on this method. The same fragment object is
            // returned so callers can chain the result.
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private SupportFragment injectSupportFragmentMembers(SupportFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private AgeAttestationFragment injectAgeAttestationFragmentMembers(AgeAttestationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private SupportServicesFragment injectSupportServicesFragmentMembers(SupportServicesFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private AutomaticLoggingFaqFragment injectAutomaticLoggingFaqFragmentMembers(AutomaticLoggingFaqFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private SymptomVerticalStackFragment injectSymptomVerticalStackFragmentMembers(SymptomVerticalStackFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private BasicInformationFragment injectBasicInformationFragmentMembers(BasicInformationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private SymptomVerticalStackSuccessFragment injectSymptomVerticalStackSuccessFragmentMembers(SymptomVerticalStackSuccessFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private BeginTreatmentFragment injectBeginTreatmentFragmentMembers(BeginTreatmentFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private TouPrivacyConsentFragment injectTouPrivacyConsentFragmentMembers(TouPrivacyConsentFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private BirthdayFragment injectBirthdayFragmentMembers(BirthdayFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private UnableToSetUpPlanFragment injectUnableToSetUpPlanFragmentMembers(UnableToSetUpPlanFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private CAIOfflineFragment injectCAIOfflineFragmentMembers(CAIOfflineFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            // The offline fragment needs connectivity updates and the event bus on top of the
            // common base provider. Both come from singleton-level providers, so every fragment
            // instance reads the same application-wide sources.
            CAIOfflineFragmentSetters.injectConnectionStatusManager(fragment, (NetworkConnectivityLiveData) singletonCImpl.networkConnectivityLiveDataProvider.get());
            // The base provider is injected first and the fragment-specific fields after it. This
            // matches every other method here, so no method leaves a fragment with only some
            // fields set.
            CAIOfflineFragmentSetters.injectLiveDataBus(fragment, (LiveDataBus) singletonCImpl.liveDataBusProvider.get());
            return fragment;
        }

        private UpdateLoggedDoseFragment injectUpdateLoggedDoseFragmentMembers(UpdateLoggedDoseFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private CAISuccessFragment injectCAISuccessFragmentMembers(CAISuccessFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private UserInformationFragment injectUserInformationFragmentMembers(UserInformationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private ConditionFragment injectConditionFragmentMembers(ConditionFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private ViewPhotoFragment injectViewPhotoFragmentMembers(ViewPhotoFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            // The compose helpers come from the activity component, as the activities' do.
            ViewPhotoFragmentBindings.setComponents(fragment, activityCImpl.createComposeComponents());
            ViewPhotoFragmentBindings.setBinding(fragment, activityCImpl.createComposeBinding());
            return fragment;
        }

        private ConditionListFragment injectConditionListFragmentMembers(ConditionListFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private WaitingRoomErrorFragment injectWaitingRoomErrorFragmentMembers(WaitingRoomErrorFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private ConfirmDuplicateEntryFragment injectConfirmDuplicateEntryFragmentMembers(ConfirmDuplicateEntryFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private WaitingRoomFragment injectWaitingRoomFragmentMembers(WaitingRoomFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private ConfirmEntryFragment injectConfirmEntryFragmentMembers(ConfirmEntryFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private ConfirmGovtFundedPrescriptionFragment injectConfirmGovtFundedPrescriptionFragmentMembers(ConfirmGovtFundedPrescriptionFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private CreateEmailPasswordFragment injectCreateEmailPasswordFragmentMembers(CreateEmailPasswordFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private EmailVerificationFragment injectEmailVerificationFragmentMembers(EmailVerificationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private EnablePermissionsFragment injectEnablePermissionsFragmentMembers(EnablePermissionsFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private FirstDoseSelectionFragment injectFirstDoseSelectionFragmentMembers(FirstDoseSelectionFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private FirstTimeConfirmationFragment injectFirstTimeConfirmationFragmentMembers(FirstTimeConfirmationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private GovEnrollmentConfirmationFragment injectGovEnrollmentConfirmationFragmentMembers(GovEnrollmentConfirmationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private HipaaAuthorizationFragment injectHipaaAuthorizationFragmentMembers(HipaaAuthorizationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private HomeFragment injectHomeFragmentMembers(HomeFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private InjectionSetUpReminderFragment injectInjectionSetUpReminderFragmentMembers(InjectionSetUpReminderFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private InjectionSupportEnrolledFragment injectInjectionSupportEnrolledFragmentMembers(InjectionSupportEnrolledFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private InjectionSupportNotEnrolledFragment injectInjectionSupportNotEnrolledFragmentMembers(InjectionSupportNotEnrolledFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private LogDoseManualFragment injectLogDoseManualFragmentMembers(LogDoseManualFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            return fragment;
        }

        private LogbookFragment injectLogbookFragmentMembers(LogbookFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, (BaseUtilityProvider) singletonCImpl.baseUtilityProviderProvider.get());
            // The logbook fragment gets its chart colours and feature checker from singleton-level
            // providers, after the common base provider. Dropping either call leaves that field
            // unset, and nothing in this method checks for that.
            LogbookFragmentInjectors.injectChartDependency(fragment, singletonCImpl.themeColorsProvider.get());
            // The cast narrows the provider's result to the declared field type. If the provider
            // were rebound to another type, this fails at run time with ClassCastException, not at
            // build time.
            LogbookFragmentInjectors.injectManagerDependency(fragment, singletonCImpl.featureAvailabilityCheckerProvider.get());
            return fragment;
        }

        private FragmentCImpl(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl, androidx.fragment.app.Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectUpdateReminder(com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.MedicationReminderUpdateFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
            injectHomeFragmentMembers(fragment);
        }

        @Override
        public void inject(InjectionSupportEnrolledFragment fragment) {
            injectInjectionSupportEnrolledFragmentMembers(fragment);
        }

        @Override
        public void inject(InjectionSupportNotEnrolledFragment fragment) {
            injectInjectionSupportNotEnrolledFragmentMembers(fragment);
        }

        @Override
        public void inject(com.priveren.vc.ui.dashboard.plan.PlanFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void inject(LogbookFragment fragment) {
            injectLogbookFragmentMembers(fragment);
        }

        @Override
        public void inject(ConfirmDuplicateEntryFragment fragment) {
            injectConfirmDuplicateEntryFragmentMembers(fragment);
        }

        @Override
        public void inject(com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectSettingsBottomMenu(com.priveren.vc.ui.dashboard.settings.SettingsBottomMenuFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectSettingsTopMenu(com.priveren.vc.ui.dashboard.settings.SettingsTopMenuFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectSupportFragment(SupportFragment fragment) {
            injectSupportFragmentMembers(fragment);
        }

        @Override
        public void injectConfirmGovtFundedPrescription(ConfirmGovtFundedPrescriptionFragment fragment) {
            injectConfirmGovtFundedPrescriptionFragmentMembers(fragment);
        }

        @Override
        public void injectSavingsProgramEnrolled(com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramEnrolledFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectSavingsProgramNotEnrolled(com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramNotEnrolledFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectSavingsProgramSuccess(com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramSuccessFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectFragment(com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpsDisposalRequestFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectFragment(com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpssummary.SharpsDisposalSummaryFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectReConsentFragment(com.priveren.vc.ui.legal.ReConsentFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectAutomaticLoggingFaqFragment(AutomaticLoggingFaqFragment fragment) {
            injectAutomaticLoggingFaqFragmentMembers(fragment);
        }

        @Override
        public void injectConfirmEntryFragment(ConfirmEntryFragment fragment) {
            injectConfirmEntryFragmentMembers(fragment);
        }

        @Override
        public void injectCAIOfflineFragment(CAIOfflineFragment fragment) {
            injectCAIOfflineFragmentMembers(fragment);
        }

        @Override
        public void injectWaitingRoomFragment(WaitingRoomFragment fragment) {
            injectWaitingRoomFragmentMembers(fragment);
        }

        @Override
        public void inject(WaitingRoomErrorFragment fragment) {
            injectWaitingRoomErrorFragmentMembers(fragment);
        }

        @Override
        public void inject(LogDoseManualFragment fragment) {
            injectLogDoseManualFragmentMembers(fragment);
        }

        @Override
        public void inject(com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
            com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceInjectors.injectComponents(fragment, activityCImpl.createComposeComponents());
            com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceInjectors.injectBinding(fragment, activityCImpl.createComposeBinding());
        }

        @Override
        public void inject(CAISuccessFragment fragment) {
            injectCAISuccessFragmentMembers(fragment);
        }

        @Override
        public void injectUpdateLoggedDoseFragment(UpdateLoggedDoseFragment fragment) {
            injectUpdateLoggedDoseFragmentMembers(fragment);
        }

        @Override
        public void inject(SymptomVerticalStackFragment fragment) {
            injectSymptomVerticalStackFragmentMembers(fragment);
        }

        @Override
        public void inject(ViewPhotoFragment fragment) {
            injectViewPhotoFragmentMembers(fragment);
        }

        @Override
        public void inject(SymptomVerticalStackSuccessFragment fragment) {
            injectSymptomVerticalStackSuccessFragmentMembers(fragment);
        }

        @Override
        public void injectAccountVerifiedFragment(com.priveren.vc.ui.onboarding.accountverified.AccountVerifiedFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectRegistrationAddressFragment(com.priveren.vc.ui.onboarding.address.registration.RegistrationAddressFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
            com.priveren.vc.ui.onboarding.address.base.BaseAddressFragmentInjector.injectHelper(fragment, singletonCImpl.addressFormatterProvider.get());
        }

        @Override
        public void injectSharpsAddressFragment(com.priveren.vc.ui.onboarding.address.sharps.SharpsAddressFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
            com.priveren.vc.ui.onboarding.address.base.BaseAddressFragmentInjector.injectHelper(fragment, singletonCImpl.addressFormatterProvider.get());
        }

        @Override
        public void injectAddressVerificationAccountFragment(com.priveren.vc.ui.onboarding.addressverification.AddressVerificationAccountFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectAddressVerificationFragment(com.priveren.vc.ui.onboarding.addressverification.AddressVerificationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void inject(com.priveren.vc.ui.onboarding.addressverification.sharps.AddressVerificationSharpsFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void inject(com.priveren.vc.ui.setupplan.about.AboutLorriDex1Fragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void inject(com.priveren.vc.ui.setupplan.about.AboutLorriDex2Fragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void inject(com.priveren.vc.ui.setupplan.failure.PlanSetUpFailureFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void inject(FirstDoseSelectionFragment fragment) {
            injectFirstDoseSelectionFragmentMembers(fragment);
        }

        @Override
        public void inject(FirstTimeConfirmationFragment fragment) {
            injectFirstTimeConfirmationFragmentMembers(fragment);
        }

        @Override
        public void inject(com.priveren.vc.ui.setupplan.medicationAvailable.MedicationAvailableFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void inject(UnableToSetUpPlanFragment fragment) {
            injectUnableToSetUpPlanFragmentMembers(fragment);
        }

        @Override
        public void injectBirthdayFragment(BirthdayFragment fragment) {
            injectBirthdayFragmentMembers(fragment);
        }

        @Override
        public void injectConditionFragment(ConditionFragment fragment) {
            injectConditionFragmentMembers(fragment);
        }

        @Override
        public void injectConditionListFragment(ConditionListFragment fragment) {
            injectConditionListFragmentMembers(fragment);
        }

        @Override
        public void injectEmailVerificationFragment(EmailVerificationFragment fragment) {
            injectEmailVerificationFragmentMembers(fragment);
        }

        @Override
        public void injectGovEnrollmentConfirmationFragment(GovEnrollmentConfirmationFragment fragment) {
            injectGovEnrollmentConfirmationFragmentMembers(fragment);
        }

        @Override
        public void injectHipaaAuthorizationFragment(HipaaAuthorizationFragment fragment) {
            injectHipaaAuthorizationFragmentMembers(fragment);
        }

        @Override
        public void injectNotificationOptInFragment(com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectCreateEmailPasswordFragment(CreateEmailPasswordFragment fragment) {
            injectCreateEmailPasswordFragmentMembers(fragment);
        }

        @Override
        public void injectPhoneNumberFragment(com.priveren.vc.ui.onboarding.phone.PhoneNumberFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
            com.priveren.vc.ui.onboarding.phone.PhoneFragmentInjector.injectFragmentUtils(fragment, singletonCImpl.addressFormatterProvider.get());
        }

        @Override
        public void injectPhoneNumberUpdateFragment(com.priveren.vc.ui.onboarding.phone.PhoneNumberUpdateFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
            com.priveren.vc.ui.onboarding.phone.PhoneNumberUpdateFragmentInjector.injectUtils(fragment, singletonCImpl.addressFormatterProvider.get());
            com.priveren.vc.ui.onboarding.phone.PhoneNumberUpdateFragmentInjector.injectComponents(fragment, activityCImpl.createComposeComponents());
            com.priveren.vc.ui.onboarding.phone.PhoneNumberUpdateFragmentInjector.injectBinding(fragment, activityCImpl.createComposeBinding());
        }

        @Override
        public void injectProductFragment(com.priveren.vc.ui.onboarding.product.ProductFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
            fragment.setComposeComponents(activityCImpl.createComposeComponents());
            fragment.setComposeBinding(activityCImpl.createComposeBinding());
        }

        @Override
        public void injectResearchConsentFragment(com.priveren.vc.ui.onboarding.researchconsent.ResearchConsentFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectSuccessFragment(com.priveren.vc.ui.onboarding.success.SuccessFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectSupportServicesFragment(SupportServicesFragment fragment) {
            injectSupportServicesFragmentMembers(fragment);
        }

        @Override
        public void injectTouPrivacyConsentFragment(TouPrivacyConsentFragment fragment) {
            injectTouPrivacyConsentFragmentMembers(fragment);
        }

        @Override
        public void injectUserInformationFragment(UserInformationFragment fragment) {
            injectUserInformationFragmentMembers(fragment);
        }

        @Override
        public void injectPasswordResetSuccessFragment(com.priveren.vc.ui.profile.security.PasswordResetSuccessFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectResetEmailSuccessFragment(com.priveren.vc.ui.resetemailsuccess.ResetEmailSuccessFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void inject(EnablePermissionsFragment fragment) {
            injectEnablePermissionsFragmentMembers(fragment);
        }

        @Override
        public void inject(com.priveren.vc.ui.setupplan.permissions.LoggingDisabledFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
            com.priveren.vc.ui.setupplan.permissions.LoggingDisabledFragmentMembersInjector.injectConnectionStatusManager(fragment, singletonCImpl.networkConnectivityLiveDataProvider.get());
            com.priveren.vc.ui.setupplan.permissions.LoggingDisabledFragmentMembersInjector.injectLiveDataBus(fragment, singletonCImpl.liveDataBusProvider.get());
        }

        @Override
        public void inject(InjectionSetUpReminderFragment fragment) {
            injectInjectionSetUpReminderFragmentMembers(fragment);
        }

        @Override
        public void inject(com.priveren.vc.ui.setupplan.success.PlanSetUpSuccessFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }
    
        @Override
        public void injectAepcFragment(com.priveren.vc.ui.onboarding.aepc.AepcFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectAgeAttestationFragment(com.priveren.vc.ui.onboarding.ageAttestation.AgeAttestationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectBasicInformationFragment(com.priveren.vc.ui.onboarding.basicinformation.BasicInformationFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }

        @Override
        public void injectBeginTreatmentFragment(com.priveren.vc.ui.onboarding.begintreatment.BeginTreatmentFragment fragment) {
            UtilityProviderInjector.injectBaseUtilityProvider(fragment, singletonCImpl.baseUtilityProviderProvider.get());
        }
    }

    private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final AppComponentImpl singletonCImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final ActivityComponentImpl activityCImpl;

        private androidx.fragment.app.Fragment fragment;

        private FragmentCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(androidx.fragment.app.Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Builds the data-binding component over the application component; each build() gives a new
     * component.
     */
    private static final class BindingComponentBuilder implements app.di.ComponentBuilder {
        private final AppComponentImpl singletonCImpl;

        private BindingComponentBuilder(AppComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public app.di.BindingComponent build() {
            return new BindingComponentImpl(singletonCImpl);
        }
    }

    /**
     * The data-binding component: the stylers the binding adapters use, built from the application
     * component's singletons on each call (they hold no state of their own).
     */
    private static final class BindingComponentImpl implements app.di.BindingComponent, entrypoint.BindingEntryPoint, dagger.hilt.internal.GeneratedComponent {
        private final AppComponentImpl singletonCImpl;

        private BindingComponentImpl(AppComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public app.design.ViewStyler getViewStyler() {
            return new app.design.ViewStyler(singletonCImpl.configManagerProvider.get(), singletonCImpl.imageAssetManagerProvider.get(), singletonCImpl.externalLinkHandlerProvider.get());
        }

        @Override
        public od.EnrollmentAndSymptomStyler getEnrollmentAndSymptomStyler() {
            return new od.EnrollmentAndSymptomStyler(singletonCImpl.configManagerProvider.get());
        }
    }

    /**
     * Builds the component that lives as long as an activity across configuration changes.
     */
    private static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponentImpl singletonCImpl;

        private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(AppComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * The retained component: one per activity across configuration changes; it builds the
     * activity components and keeps the retained lifecycle.
     */
    private static final class ActivityRetainedComponentImpl extends BaseBindingsT {
        private final AppComponentImpl singletonCImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

        private final Provider<dagger.hilt.android.ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl singletonCImpl, dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonCImpl = singletonCImpl;
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }
    }

    private static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponentImpl singletonCImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private android.app.Activity activity;

        private ActivityCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(android.app.Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
            return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    private static final class ServiceCBuilder implements ServiceComponentBuilder {
        private final AppComponentImpl singletonCImpl;

        private android.app.Service service;

        private ServiceCBuilder(AppComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(android.app.Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, android.app.Service.class);
            return new ServiceCImpl(singletonCImpl);
        }
    }

    /**
     * The service component: fills the auto-injector foreground service's members.
     */
    private static final class ServiceCImpl extends BaseLorriDexBindings {
        private final AppComponentImpl singletonCImpl;

        private ServiceCImpl(AppComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public void injectService(com.priveren.vc.common.service.lorridex.LorriDexForegroundService service) {
            com.priveren.vc.common.service.lorridex.LorriDexServiceInjections.setLorriDexRepository(service, singletonCImpl.lorriDexRepositoryProvider.get());
            com.priveren.vc.common.service.lorridex.LorriDexServiceInjections.setMedicationRepository(service, singletonCImpl.dosageRepositoryProvider.get());
            com.priveren.vc.common.service.lorridex.LorriDexServiceInjections.setSyncService(service, singletonCImpl.lc3SyncServiceProvider.get());
            com.priveren.vc.common.service.lorridex.LorriDexServiceInjections.setConnectionStatusManager(service, singletonCImpl.networkConnectivityLiveDataProvider.get());
            com.priveren.vc.common.service.lorridex.LorriDexServiceInjections.setNotificationManager(service, singletonCImpl.appNotificationManagerProvider.get());
            com.priveren.vc.common.service.lorridex.LorriDexServiceInjections.setLorriDexReceiver(service, singletonCImpl.laiReceiverProvider.get());
            com.priveren.vc.common.service.lorridex.LorriDexServiceInjections.setLiveDataBus(service, singletonCImpl.liveDataBusProvider.get());
            com.priveren.vc.common.service.lorridex.LorriDexServiceInjections.setFeatureFlagManager(service, singletonCImpl.featureAvailabilityCheckerProvider.get());
        }
    }
}
