/*
 * Gathers the injector interfaces from the ui packages into one abstract type that is also Hilt's
 * ActivityComponent, so one component object can serve every activity-level injector listed.
 * Alongside the app interfaces, it adds the entry point that gives activities their default
 * view-model factories. It also adds the entry point that hands out fragment component builders,
 * which is how fragments hosted in an activity get their own component. Code that casts the
 * component object to one of these interfaces, as BaseApplication does with ApplicationInjector,
 * needs that interface to be implemented. Removing an entry here, with no subclass adding it back,
 * makes such a cast throw ClassCastException at run time.
 */
package app.injection;

import com.priveren.vc.ui.about.AboutActivityInjector;
import com.priveren.vc.ui.accident.AccidentActivityInjector;
import com.priveren.vc.ui.appgateway.AppGatewayActivityInjector;
import com.priveren.vc.ui.comingSoon.ComingSoonActivityInjector;
import com.priveren.vc.ui.common.BottomsheetActivityInjector;
import com.priveren.vc.ui.common.InformationActivityInjector;
import com.priveren.vc.ui.communicationalerts.CommunicationAlertsActivityInjector;
import com.priveren.vc.ui.communicationalerts.medicationreminder.MedicationReminderInjector;
import com.priveren.vc.ui.communicationalerts.medicationreminder.setupreminder.SetupReminderInjector;
import com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderInjector;
import com.priveren.vc.ui.communicationalerts.topicalloggingreminder.TopicalLoggingReminderInjector;
import com.priveren.vc.ui.dashboard.DashboardInjector;
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivityInjector;
import com.priveren.vc.ui.dashboard.instructionsOfUse.InstructionsOfUseActivityInjector;
import com.priveren.vc.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoActivityInjector;
import com.priveren.vc.ui.dashboard.plandetails.PlanDetailsActivityInjector;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryActivityInjector;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationActivityInjector;
import com.priveren.vc.ui.dashboard.settings.SettingsActivityInjector;
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramActivityInjector;
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpDisposalRequestActivityInjector;
import com.priveren.vc.ui.dashboard.watchinstructionvideo.WatchInstructionVideoActivityInjector;
import com.priveren.vc.ui.faq.FaqActivityInjector;
import com.priveren.vc.ui.firsttimeuser.FirstTimeUserExperienceActivityInjector;
import com.priveren.vc.ui.flare.FlareActivityInjector;
import com.priveren.vc.ui.forgotpassword.ForgotPasswordInjector;
import com.priveren.vc.ui.legal.LegalContentDetailsInjector;
import com.priveren.vc.ui.legal.ReConsentActivityInjector;
import com.priveren.vc.ui.legal.SafetyAndPurposeInjector;
import com.priveren.vc.ui.logbookreport.LogbookReportInjector;
import com.priveren.vc.ui.logdose.cai.LogInjectionActivityInjector;
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryActivityInjector;
import com.priveren.vc.ui.logdose.stayingOnSchedule.StayingOnScheduleInjector;
import com.priveren.vc.ui.logdose.updateDose.UpdateDoseActivityInjector;
import com.priveren.vc.ui.loginfusion.LogInfusionActivityInjector;
import com.priveren.vc.ui.loginfusion.updateInfusion.UpdateInfusionActivityInjector;
import com.priveren.vc.ui.medication.AutoLoggingActivityInjector;
import com.priveren.vc.ui.medication.updateschedule.UpdateDosingScheduleActivityInjector;
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivityInjector;
import com.priveren.vc.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsActivityInjector;
import com.priveren.vc.ui.mysymptom.layout.verticalstack.VerticalStackSymptomActivityInjector;
import com.priveren.vc.ui.notifications.NotificationsActivityInjector;
import com.priveren.vc.ui.onboarding.OnboardingActivityInjector;
import com.priveren.vc.ui.onboarding.hipaa.HipaaSigningActivityComponent;
import com.priveren.vc.ui.onboarding.moreInformation.MoreInformationActivityComponent;
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentInjector;
import com.priveren.vc.ui.phototips.PhotoTipsInjector;
import com.priveren.vc.ui.profile.ProfileInjector;
import com.priveren.vc.ui.profile.contact.UpdateContactInfoInjector;
import com.priveren.vc.ui.profile.deleteaccount.DeleteAccountInjector;
import com.priveren.vc.ui.profile.email.EmailUpdateInjector;
import com.priveren.vc.ui.profile.personal.PersonalInfoInjector;
import com.priveren.vc.ui.profile.userinformation.UserInformationInjector;
import com.priveren.vc.ui.resource.player.PlayerActivityInjector;
import com.priveren.vc.ui.setupplan.SetUpPlanInjector;
import com.priveren.vc.ui.setupplan.SetupPlanAndPhasesActivityInjector;
import com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivityInjector;
import com.priveren.vc.ui.signin.SignInActivityInjector;
import com.priveren.vc.ui.splash.SplashInjector;
import com.priveren.vc.ui.studyinfo.StudyInfoInjector;
import com.priveren.vc.ui.symptombaseline.SymptomBaselineInjector;
import com.priveren.vc.ui.timezone.TimezoneChangeInjector;
import com.priveren.vc.ui.topical.TopicalInjector;
import com.priveren.vc.ui.treatment.TreatmentOptionsInjector;
import com.priveren.vc.ui.upnext.UpNextInjector;
import com.priveren.vc.ui.whatsnew.WhatsNewActivityInjector;
import com.priveren.vc.ui.usageblocker.UsageBlockerInjector;

/**
 * The class is abstract and its body is empty, so it declares nothing of its own. Every abstract
 * method inherited from the listed interfaces must be implemented by a concrete subclass, and each
 * interface added here adds that obligation. Interfaces are resolved through the imports. The
 * simple name UserInformationInjector here means the profile.userinformation type, while
 * BaseDashboardBindings imports the onboarding.userinformation one under the same simple name.
 * Check the import, not just the name, when adding or removing an entry.
 * HipaaSigningActivityComponent and MoreInformationActivityComponent are listed as plain
 * super-interfaces, like the injectors around them.
 */
public abstract class BaseActivityBindings implements
    AboutActivityInjector,
    AccidentActivityInjector,
    AppGatewayActivityInjector,
    ComingSoonActivityInjector,
    BottomsheetActivityInjector,
    InformationActivityInjector,
    CommunicationAlertsActivityInjector,
    MedicationReminderInjector,
    SetupReminderInjector,
    SymptomsLoggingReminderInjector,
    TopicalLoggingReminderInjector,
    DashboardInjector,
    InjectionSupportActivityInjector,
    InstructionsOfUseActivityInjector,
    OffLabelDoseLockoutInfoActivityInjector,
    PlanDetailsActivityInjector,
    ConfirmDuplicateEntryActivityInjector,
    ReviewEntryMedicationActivityInjector,
    SettingsActivityInjector,
    SavingsProgramActivityInjector,
    SharpDisposalRequestActivityInjector,
    WatchInstructionVideoActivityInjector,
    FaqActivityInjector,
    FirstTimeUserExperienceActivityInjector,
    FlareActivityInjector,
    ForgotPasswordInjector,
    LegalContentDetailsInjector,
    ReConsentActivityInjector,
    SafetyAndPurposeInjector,
    LogbookReportInjector,
    LogInjectionActivityInjector,
    ConfirmEntryActivityInjector,
    StayingOnScheduleInjector,
    UpdateDoseActivityInjector,
    LogInfusionActivityInjector,
    UpdateInfusionActivityInjector,
    AutoLoggingActivityInjector,
    UpdateDosingScheduleActivityInjector,
    CarouselSymptomActivityInjector,
    UpdateCarouselSymptomsActivityInjector,
    VerticalStackSymptomActivityInjector,
    NotificationsActivityInjector,
    OnboardingActivityInjector,
    HipaaSigningActivityComponent,
    MoreInformationActivityComponent,
    WebEnrollmentInjector,
    PhotoTipsInjector,
    ProfileInjector,
    UpdateContactInfoInjector,
    DeleteAccountInjector,
    EmailUpdateInjector,
    PersonalInfoInjector,
    UserInformationInjector,
    PlayerActivityInjector,
    SetUpPlanInjector,
    SetupPlanAndPhasesActivityInjector,
    AdjustInfusionsActivityInjector,
    SignInActivityInjector,
    SplashInjector,
    StudyInfoInjector,
    SymptomBaselineInjector,
    TimezoneChangeInjector,
    TopicalInjector,
    TreatmentOptionsInjector,
    UpNextInjector,
    UsageBlockerInjector,
    WhatsNewActivityInjector,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}
