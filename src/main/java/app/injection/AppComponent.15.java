/*
 * Injects shared dependencies into the app's screen classes. The nested activity-level component
 * stores the app-wide and retained components it was built with, and never changes them. Each
 * public inject entry point takes an already-created screen and fills it in one of two ways. Seven
 * of them go to local helpers, which pull six objects from the app-level provider accessors and
 * then attach the compose components and the compose binding. The rest go to a matching
 * inject...Activity method. The same component chain also feeds the view-model and fragment
 * builders returned by a() and o0().
 */
package app.injection;

import activityservices.ActivityService;
import appservices.AppService;
import com.priveren.vc.base.BaseActivityInjector;
import com.priveren.vc.common.base.BaseHelper;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CommonManager;
import com.priveren.vc.ui.about.AboutActivity;
import com.priveren.vc.ui.accident.AccidentActivity;
import com.priveren.vc.ui.appgateway.AppGatewayActivity;
import com.priveren.vc.ui.comingSoon.ComingSoonActivity;
import com.priveren.vc.ui.common.BottomsheetActivity;
import com.priveren.vc.ui.common.InformationActivity;
import com.priveren.vc.ui.communicationalerts.CommunicationAlertsActivity;
import com.priveren.vc.ui.communicationalerts.medicationreminder.MedicationReminderActivity;
import com.priveren.vc.ui.communicationalerts.medicationreminder.setupreminder.SetupMedicationReminderActivity;
import com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderActivity;
import com.priveren.vc.ui.communicationalerts.topicalloggingreminder.TopicalLoggingReminderActivity;
import com.priveren.vc.ui.dashboard.DashboardActivity;
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivity;
import com.priveren.vc.ui.dashboard.instructionsOfUse.InstructionsOfUseActivity;
import com.priveren.vc.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoActivity;
import com.priveren.vc.ui.dashboard.plandetails.PlanDetailsActivity;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryActivity;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationActivity;
import com.priveren.vc.ui.dashboard.settings.SettingsActivity;
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramActivity;
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpDisposalRequestActivity;
import com.priveren.vc.ui.dashboard.watchinstructionvideo.WatchInstructionVideoActivity;
import com.priveren.vc.ui.faq.FaqActivity;
import com.priveren.vc.ui.firsttimeuser.FirstTimeUserExperienceActivity;
import com.priveren.vc.ui.flare.FlareActivity;
import com.priveren.vc.ui.forgotpassword.ForgotPasswordActivity;
import com.priveren.vc.ui.legal.LegalContentDetailsActivity;
import com.priveren.vc.ui.legal.ReConsentActivity;
import com.priveren.vc.ui.legal.SafetyAndPurposeActivity;
import com.priveren.vc.ui.logbookreport.LogbookReportActivity;
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity;
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryActivity;
import com.priveren.vc.ui.logdose.stayingOnSchedule.StayingOnScheduleActivity;
import com.priveren.vc.ui.logdose.updateDose.UpdateDoseActivity;
import com.priveren.vc.ui.loginfusion.LogInfusionActivity;
import com.priveren.vc.ui.loginfusion.updateInfusion.UpdateInfusionActivity;
import com.priveren.vc.ui.medication.AutoLoggingActivity;
import com.priveren.vc.ui.medication.updateschedule.UpdateDosingScheduleActivity;
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivity;
import com.priveren.vc.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsActivity;
import com.priveren.vc.ui.mysymptom.layout.verticalstack.VerticalStackSymptomActivity;
import com.priveren.vc.ui.notifications.NotificationsActivity;
import com.priveren.vc.ui.onboarding.OnboardingActivity;
import com.priveren.vc.ui.onboarding.hipaa.HipaaSigningActivity;
import com.priveren.vc.ui.onboarding.moreInformation.MoreInformationActivity;
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity;
import com.priveren.vc.ui.phototips.PhotoTipsActivity;
import com.priveren.vc.ui.profile.ProfileActivity;
import com.priveren.vc.ui.profile.contact.UpdateContactInfoActivity;
import com.priveren.vc.ui.profile.deleteaccount.DeleteAccountActivity;
import com.priveren.vc.ui.profile.email.EmailUpdateActivity;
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
import com.priveren.vc.ui.whatsnew.WhatsNewActivity;

/**
 * Outer holder class; the activity-level component is a private static nested class, so it reaches
 * app-wide objects only through the AppComponentImpl reference it stores, never through an
 * enclosing instance.
 */
public final class AppComponent {

  // Activity-scoped component: each activity receives the same set of base dependencies.
  private static final class ActivityComponentImpl extends BaseActivityBindings {
    /**
     * Self-reference assigned from this at construction, so it is never null and always equals the
     * enclosing object; o0 passes it on so the fragment builder is chained beneath this exact
     * component.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * App-wide component given to every static provider accessor in the helpers
     * (baseUtilityProvider, commonManagerProvider and the rest), so it decides where all six base
     * dependencies come from; it is also forwarded to the view-model and fragment builders.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Retained component; the injection helpers never read it, and it is only forwarded to
     * ViewModelCBuilder in a() and FragmentCBuilder in o0(), so both builders share this
     * activity's retained scope.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Private constructor, so only code that can see this nested class can create it; both
     * arguments are stored as final fields without any check, and neither can be replaced
     * afterwards.
     */
    private ActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Fills the base fields of a TopicalActivity through BaseActivityInjector in a fixed order:
     * six app-level objects, each fetched with get() on every call and then cast to the parameter
     * type, followed by the compose components and the compose binding. It returns the same
     * activity it received; the injectTopical override ignores that return value.
     */
    private TopicalActivity injectTopicalMembers(TopicalActivity activity) {
      // The cast is checked at run time. If the provider yields an object of another type, a
      // ClassCastException is thrown here and the seven later steps never run, leaving those
      // fields unset on the activity.
      BaseActivityInjector.injectBaseUtilityProvider(activity, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(appComponentImpl).get());
      BaseActivityInjector.injectCommonManager(activity, (CommonManager) AppComponentImpl.commonManagerProvider(appComponentImpl).get());
      BaseActivityInjector.injectActivityService(activity, (ActivityService) AppComponentImpl.activityServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectAppService(activity, (AppService) AppComponentImpl.appServiceProvider(appComponentImpl).get());
      // The error configurator comes from an app-level accessor like the other five, so whether
      // screens share one instance is decided by that provider's get(), not by this helper.
      BaseActivityInjector.injectErrorConfigurator(activity, (LC3ErrorConfigurator) AppComponentImpl.lC3ErrorConfiguratorProvider(appComponentImpl).get());
      BaseActivityInjector.injectBaseHelper(activity, (BaseHelper) AppComponentImpl.baseHelperProvider(appComponentImpl).get());
      // composeComponents() and composeBinding() are called again for each injection rather than
      // read from a field; they run only after the six base objects are already in place on the
      // activity.
      BaseActivityInjector.injectComposeComponents(activity, composeComponents());
      BaseActivityInjector.injectComposeBinding(activity, composeBinding());
      return activity;
    }

    /**
     * AboutActivity version of the same eight steps in the same order. Changing the injected set
     * means editing each of the nine ...Members helpers in this class the same way, or screens
     * will drift apart.
     */
    private AboutActivity injectAboutMembers(AboutActivity activity) {
      BaseActivityInjector.injectBaseUtilityProvider(activity, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(appComponentImpl).get());
      BaseActivityInjector.injectCommonManager(activity, (CommonManager) AppComponentImpl.commonManagerProvider(appComponentImpl).get());
      BaseActivityInjector.injectActivityService(activity, (ActivityService) AppComponentImpl.activityServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectAppService(activity, (AppService) AppComponentImpl.appServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectErrorConfigurator(activity, (LC3ErrorConfigurator) AppComponentImpl.lC3ErrorConfiguratorProvider(appComponentImpl).get());
      BaseActivityInjector.injectBaseHelper(activity, (BaseHelper) AppComponentImpl.baseHelperProvider(appComponentImpl).get());
      BaseActivityInjector.injectComposeComponents(activity, composeComponents());
      BaseActivityInjector.injectComposeBinding(activity, composeBinding());
      return activity;
    }

    /**
     * TopicalLoggingReminderActivity version with the identical sequence; it is reached from the
     * injectTopicalLoggingReminder override.
     */
    private TopicalLoggingReminderActivity injectTopicalLoggingReminderMembers(TopicalLoggingReminderActivity activity) {
      BaseActivityInjector.injectBaseUtilityProvider(activity, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(appComponentImpl).get());
      BaseActivityInjector.injectCommonManager(activity, (CommonManager) AppComponentImpl.commonManagerProvider(appComponentImpl).get());
      BaseActivityInjector.injectActivityService(activity, (ActivityService) AppComponentImpl.activityServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectAppService(activity, (AppService) AppComponentImpl.appServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectErrorConfigurator(activity, (LC3ErrorConfigurator) AppComponentImpl.lC3ErrorConfiguratorProvider(appComponentImpl).get());
      BaseActivityInjector.injectBaseHelper(activity, (BaseHelper) AppComponentImpl.baseHelperProvider(appComponentImpl).get());
      BaseActivityInjector.injectComposeComponents(activity, composeComponents());
      BaseActivityInjector.injectComposeBinding(activity, composeBinding());
      return activity;
    }

    /**
     * AccidentActivity version: the same six provider lookups and the same two compose injections,
     * in the same order as the other helpers.
     */
    private AccidentActivity injectAccidentMembers(AccidentActivity activity) {
      BaseActivityInjector.injectBaseUtilityProvider(activity, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(appComponentImpl).get());
      BaseActivityInjector.injectCommonManager(activity, (CommonManager) AppComponentImpl.commonManagerProvider(appComponentImpl).get());
      BaseActivityInjector.injectActivityService(activity, (ActivityService) AppComponentImpl.activityServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectAppService(activity, (AppService) AppComponentImpl.appServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectErrorConfigurator(activity, (LC3ErrorConfigurator) AppComponentImpl.lC3ErrorConfiguratorProvider(appComponentImpl).get());
      BaseActivityInjector.injectBaseHelper(activity, (BaseHelper) AppComponentImpl.baseHelperProvider(appComponentImpl).get());
      BaseActivityInjector.injectComposeComponents(activity, composeComponents());
      BaseActivityInjector.injectComposeBinding(activity, composeBinding());
      // Returns the argument itself rather than a copy, matching every other helper in this class.
      return activity;
    }

    /**
     * TreatmentOptionsActivity version with the identical eight-step sequence.
     */
    private TreatmentOptionsActivity injectTreatmentOptionsMembers(TreatmentOptionsActivity activity) {
      BaseActivityInjector.injectBaseUtilityProvider(activity, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(appComponentImpl).get());
      BaseActivityInjector.injectCommonManager(activity, (CommonManager) AppComponentImpl.commonManagerProvider(appComponentImpl).get());
      BaseActivityInjector.injectActivityService(activity, (ActivityService) AppComponentImpl.activityServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectAppService(activity, (AppService) AppComponentImpl.appServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectErrorConfigurator(activity, (LC3ErrorConfigurator) AppComponentImpl.lC3ErrorConfiguratorProvider(appComponentImpl).get());
      BaseActivityInjector.injectBaseHelper(activity, (BaseHelper) AppComponentImpl.baseHelperProvider(appComponentImpl).get());
      BaseActivityInjector.injectComposeComponents(activity, composeComponents());
      BaseActivityInjector.injectComposeBinding(activity, composeBinding());
      return activity;
    }

    /**
     * AdjustInfusionsActivity version; it is reached from the injectAdjustInfusions override.
     */
    private AdjustInfusionsActivity injectAdjustInfusionsMembers(AdjustInfusionsActivity activity) {
      BaseActivityInjector.injectBaseUtilityProvider(activity, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(appComponentImpl).get());
      BaseActivityInjector.injectCommonManager(activity, (CommonManager) AppComponentImpl.commonManagerProvider(appComponentImpl).get());
      BaseActivityInjector.injectActivityService(activity, (ActivityService) AppComponentImpl.activityServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectAppService(activity, (AppService) AppComponentImpl.appServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectErrorConfigurator(activity, (LC3ErrorConfigurator) AppComponentImpl.lC3ErrorConfiguratorProvider(appComponentImpl).get());
      BaseActivityInjector.injectBaseHelper(activity, (BaseHelper) AppComponentImpl.baseHelperProvider(appComponentImpl).get());
      BaseActivityInjector.injectComposeComponents(activity, composeComponents());
      BaseActivityInjector.injectComposeBinding(activity, composeBinding());
      return activity;
    }

    /**
     * UpNextActivity version; it is reached from the injectUpNext override.
     */
    private UpNextActivity injectUpNextMembers(UpNextActivity activity) {
      BaseActivityInjector.injectBaseUtilityProvider(activity, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(appComponentImpl).get());
      BaseActivityInjector.injectCommonManager(activity, (CommonManager) AppComponentImpl.commonManagerProvider(appComponentImpl).get());
      BaseActivityInjector.injectActivityService(activity, (ActivityService) AppComponentImpl.activityServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectAppService(activity, (AppService) AppComponentImpl.appServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectErrorConfigurator(activity, (LC3ErrorConfigurator) AppComponentImpl.lC3ErrorConfiguratorProvider(appComponentImpl).get());
      // BaseHelper is the last of the six provider-backed fields, injected just before the compose
      // steps, as in each sibling helper.
      BaseActivityInjector.injectBaseHelper(activity, (BaseHelper) AppComponentImpl.baseHelperProvider(appComponentImpl).get());
      BaseActivityInjector.injectComposeComponents(activity, composeComponents());
      BaseActivityInjector.injectComposeBinding(activity, composeBinding());
      return activity;
    }

    /**
     * AppGatewayActivity version; it is reached from the injectAppGateway override.
     */
    private AppGatewayActivity injectAppGatewayMembers(AppGatewayActivity activity) {
      BaseActivityInjector.injectBaseUtilityProvider(activity, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(appComponentImpl).get());
      BaseActivityInjector.injectCommonManager(activity, (CommonManager) AppComponentImpl.commonManagerProvider(appComponentImpl).get());
      BaseActivityInjector.injectActivityService(activity, (ActivityService) AppComponentImpl.activityServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectAppService(activity, (AppService) AppComponentImpl.appServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectErrorConfigurator(activity, (LC3ErrorConfigurator) AppComponentImpl.lC3ErrorConfiguratorProvider(appComponentImpl).get());
      BaseActivityInjector.injectBaseHelper(activity, (BaseHelper) AppComponentImpl.baseHelperProvider(appComponentImpl).get());
      BaseActivityInjector.injectComposeComponents(activity, composeComponents());
      BaseActivityInjector.injectComposeBinding(activity, composeBinding());
      return activity;
    }

    /**
     * UpdateCarouselSymptomsActivity version; it is reached from injectUpdateCarouselSymptoms.
     * This is the final helper that pulls from the app-level accessors.
     */
    private UpdateCarouselSymptomsActivity injectUpdateCarouselSymptomsMembers(UpdateCarouselSymptomsActivity activity) {
      BaseActivityInjector.injectBaseUtilityProvider(activity, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(appComponentImpl).get());
      BaseActivityInjector.injectCommonManager(activity, (CommonManager) AppComponentImpl.commonManagerProvider(appComponentImpl).get());
      BaseActivityInjector.injectActivityService(activity, (ActivityService) AppComponentImpl.activityServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectAppService(activity, (AppService) AppComponentImpl.appServiceProvider(appComponentImpl).get());
      BaseActivityInjector.injectErrorConfigurator(activity, (LC3ErrorConfigurator) AppComponentImpl.lC3ErrorConfiguratorProvider(appComponentImpl).get());
      BaseActivityInjector.injectBaseHelper(activity, (BaseHelper) AppComponentImpl.baseHelperProvider(appComponentImpl).get());
      BaseActivityInjector.injectComposeComponents(activity, composeComponents());
      BaseActivityInjector.injectComposeBinding(activity, composeBinding());
      return activity;
    }

    /**
     * Each public override receives an existing screen, fills it in place and returns nothing.
     * This one, like every override except seven, routes to an inject...Activity method; the seven
     * exceptions route to the local ...Members helpers above.
     */
    @Override
    public void injectLogInfusion(LogInfusionActivity activity) {
      injectLogInfusionActivity(activity);
    }

    @Override
    public void injectPlanDetails(PlanDetailsActivity activity) {
      injectPlanDetailsActivity(activity);
    }

    /**
     * To add a screen, write both an override here and the method it calls. An override whose
     * target method does not exist fails to compile, so a missing target is caught before run
     * time.
     */
    @Override
    public void injectDashboard(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    @Override
    public void injectUserInformationUpdate(UserInformationUpdateActivity activity) {
      injectUserInformationUpdateActivity(activity);
    }

    @Override
    public void injectInstructionsOfUse(InstructionsOfUseActivity activity) {
      injectInstructionsOfUseActivity(activity);
    }

    @Override
    public void injectTimezoneChange(TimezoneChangeActivity activity) {
      injectTimezoneChangeActivity(activity);
    }

    @Override
    public void injectPlayer(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    /**
     * Routed to a local helper, so this screen receives exactly the eight injections of
     * injectTopicalLoggingReminderMembers and nothing more from this class.
     */
    @Override
    public void injectTopicalLoggingReminder(TopicalLoggingReminderActivity activity) {
      injectTopicalLoggingReminderMembers(activity);
    }

    @Override
    public void injectSetupPlanAndPhases(SetupPlanAndPhasesActivity activity) {
      injectSetupPlanAndPhasesActivity(activity);
    }

    @Override
    public void injectSymptomBaseline(SymptomBaselineActivity activity) {
      injectSymptomBaselineActivity(activity);
    }

    @Override
    public void injectSharpDisposalRequest(SharpDisposalRequestActivity activity) {
      injectSharpDisposalRequestActivity(activity);
    }

    @Override
    public void injectHipaaSigning(HipaaSigningActivity activity) {
      injectHipaaSigningActivity(activity);
    }

    @Override
    public void injectLegalContentDetails(LegalContentDetailsActivity activity) {
      injectLegalContentDetailsActivity(activity);
    }

    /**
     * The carousel screen goes to injectCarouselSymptomActivity, while the update-carousel screen
     * goes to a local helper. The two related screens are therefore filled by different code
     * paths.
     */
    @Override
    public void injectCarouselSymptom(CarouselSymptomActivity activity) {
      injectCarouselSymptomActivity(activity);
    }

    @Override
    public void injectWhatsNew(WhatsNewActivity activity) {
      injectWhatsNewActivity(activity);
    }

    @Override
    public void injectUsageBlocker(UsageBlockerActivity activity) {
      injectUsageBlockerActivity(activity);
    }

    @Override
    public void injectWatchInstructionVideo(WatchInstructionVideoActivity activity) {
      injectWatchInstructionVideoActivity(activity);
    }

    @Override
    public void injectVerticalStackSymptom(VerticalStackSymptomActivity activity) {
      injectVerticalStackSymptomActivity(activity);
    }

    @Override
    public void injectConfirmEntry(ConfirmEntryActivity activity) {
      injectConfirmEntryActivity(activity);
    }

    @Override
    public void injectEmailUpdate(EmailUpdateActivity activity) {
      injectEmailUpdateActivity(activity);
    }

    @Override
    public void injectSavingsProgram(SavingsProgramActivity activity) {
      injectSavingsProgramActivity(activity);
    }

    @Override
    public void injectBottomsheet(BottomsheetActivity activity) {
      injectBottomsheetActivity(activity);
    }

    /**
     * One of the seven overrides wired to a local helper; the activity the helper returns is
     * dropped.
     */
    @Override
    public void injectAppGateway(AppGatewayActivity activity) {
      injectAppGatewayMembers(activity);
    }

    @Override
    public void injectComingSoon(ComingSoonActivity activity) {
      injectComingSoonActivity(activity);
    }

    @Override
    public void injectPhotoTips(PhotoTipsActivity activity) {
      injectPhotoTipsActivity(activity);
    }

    @Override
    public void injectCommunicationAlerts(CommunicationAlertsActivity activity) {
      injectCommunicationAlertsActivity(activity);
    }

    /**
     * Builds its result by passing getViewModelKeys() together with a new ViewModelCBuilder to
     * cg.b_2.a. Every call creates a fresh builder, which gets the app and retained components but
     * not this activity component.
     */
    @Override
    public cg.a_2.c_2 a() {
      return cg.b_2.a(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    /**
     * Routed to a local helper, unlike injectCarouselSymptom above.
     */
    @Override
    public void injectUpdateCarouselSymptoms(UpdateCarouselSymptomsActivity activity) {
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

    /**
     * Routed to a local helper; UpNextActivity gets only the eight base injections.
     */
    @Override
    public void injectUpNext(UpNextActivity activity) {
      injectUpNextMembers(activity);
    }

    @Override
    public void injectInjectionSupport(InjectionSupportActivity activity) {
      injectInjectionSupportActivity(activity);
    }

    @Override
    public void injectInformation(InformationActivity activity) {
      injectInformationActivity(activity);
    }

    /**
     * Routed to an inject...Activity method, so which fields the splash screen receives is set by
     * injectSplashActivity, not by the eight-step helpers in this class.
     */
    @Override
    public void injectSplash(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void injectFaq(FaqActivity activity) {
      injectFaqActivity(activity);
    }

    @Override
    public void injectLogInjection(LogInjectionActivity activity) {
      injectLogInjectionActivity(activity);
    }

    @Override
    public void injectNotifications(NotificationsActivity activity) {
      injectNotificationsActivity(activity);
    }

    @Override
    public void injectDeleteAccount(DeleteAccountActivity activity) {
      injectDeleteAccountActivity(activity);
    }

    @Override
    public void injectOffLabelDoseLockoutInfo(OffLabelDoseLockoutInfoActivity activity) {
      injectOffLabelDoseLockoutInfoActivity(activity);
    }

    @Override
    public void injectConfirmDuplicateEntry(ConfirmDuplicateEntryActivity activity) {
      injectConfirmDuplicateEntryActivity(activity);
    }

    @Override
    public void injectReConsent(ReConsentActivity activity) {
      injectReConsentActivity(activity);
    }

    @Override
    public void injectUpdateDosingSchedule(UpdateDosingScheduleActivity activity) {
      injectUpdateDosingScheduleActivity(activity);
    }

    @Override
    public void injectUpdateDose(UpdateDoseActivity activity) {
      injectUpdateDoseActivity(activity);
    }

    @Override
    public void injectAutoLogging(AutoLoggingActivity activity) {
      injectAutoLoggingActivity(activity);
    }

    /**
     * The overrides here and at the next two entry points (Topical, About, AdjustInfusions) form
     * the largest consecutive run of helper-routed screens. All three get identical base wiring.
     */
    @Override
    public void injectTopical(TopicalActivity activity) {
      injectTopicalMembers(activity);
    }

    @Override
    public void injectAbout(AboutActivity activity) {
      injectAboutMembers(activity);
    }

    @Override
    public void injectAdjustInfusions(AdjustInfusionsActivity activity) {
      injectAdjustInfusionsMembers(activity);
    }

    @Override
    public void injectSafetyAndPurpose(SafetyAndPurposeActivity activity) {
      injectSafetyAndPurposeActivity(activity);
    }

    @Override
    public void injectLogbookReport(LogbookReportActivity activity) {
      injectLogbookReportActivity(activity);
    }

    @Override
    public void injectSetupMedicationReminder(SetupMedicationReminderActivity activity) {
      injectSetupMedicationReminderActivity(activity);
    }

    @Override
    public void injectOnboarding(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public void injectFlare(FlareActivity activity) {
      injectFlareActivity(activity);
    }

    @Override
    public void injectReviewEntryMedication(ReviewEntryMedicationActivity activity) {
      injectReviewEntryMedicationActivity(activity);
    }

    @Override
    public void injectUpdateContactInfo(UpdateContactInfoActivity activity) {
      injectUpdateContactInfoActivity(activity);
    }

    @Override
    public void injectForgotPassword(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    /**
     * Returns a new FragmentCBuilder on every call, built from all three components including this
     * one through the self-reference field. A caller that needs a single builder must keep the
     * returned object, because a second call yields a separate one.
     */
    @Override
    public bg.c_2 o0() {
      return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public void injectMoreInformation(MoreInformationActivity activity) {
      injectMoreInformationActivity(activity);
    }

    @Override
    public void injectUpdateInfusion(UpdateInfusionActivity activity) {
      injectUpdateInfusionActivity(activity);
    }

    /**
     * Routed to an inject...Activity method like most of the overrides below, none of which use
     * the local helpers.
     */
    @Override
    public void injectFirstTimeUserExperience(FirstTimeUserExperienceActivity activity) {
      injectFirstTimeUserExperienceActivity(activity);
    }

    @Override
    public void injectProfile(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    @Override
    public void injectStayingOnSchedule(StayingOnScheduleActivity activity) {
      injectStayingOnScheduleActivity(activity);
    }

    @Override
    public void injectStudyInfo(StudyInfoActivity activity) {
      injectStudyInfoActivity(activity);
    }

    @Override
    public void injectWebEnrollment(WebEnrollmentActivity activity) {
      injectWebEnrollmentActivity(activity);
    }

    @Override
    public void injectSettings(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    /**
     * Last entry point. MedicationReminderActivity's fields are set by
     * injectMedicationReminderActivity, not by the eight-step helpers, so read that method before
     * assuming the base fields are filled for this screen.
     */
    @Override
    public void injectMedicationReminder(MedicationReminderActivity activity) {
      injectMedicationReminderActivity(activity);
    }
  }

}
