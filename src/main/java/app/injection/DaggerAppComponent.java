/*
 * Fills in the dependencies of a set of screen activities from a shared application-level
 * component. An ActivityComponentImpl wraps an AppComponentImpl. Each of its inject methods takes
 * an activity instance, pushes values into it through BaseActivityInjector's static setters, and
 * returns that same instance. Six of the values come from provider accessors on the app component,
 * fetched with get() at the moment of the call. The two compose objects are built new for each
 * injection by createComposeBinding and createComposeComponents. Only the symptom-baseline screen
 * receives one extra value, a configurator, after the shared steps.
 */
package app.injection;

import com.priveren.vc.base.BaseActivityInjector;
import com.priveren.vc.common.ui.compose.ComposeBinding;
import com.priveren.vc.ui.communicationalerts.medicationreminder.setupreminder.SetupMedicationReminderActivity;
import com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderActivity;
import com.priveren.vc.ui.compose.ComposeComponents;
import com.priveren.vc.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoActivity;
import com.priveren.vc.ui.dashboard.plandetails.PlanDetailsActivity;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationActivity;
import com.priveren.vc.ui.dashboard.settings.SettingsActivity;
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramActivity;
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpDisposalRequestActivity;
import com.priveren.vc.ui.legal.ReConsentActivity;
import com.priveren.vc.ui.legal.SafetyAndPurposeActivity;
import com.priveren.vc.ui.logdose.stayingOnSchedule.StayingOnScheduleActivity;
import com.priveren.vc.ui.onboarding.OnboardingActivity;
import com.priveren.vc.ui.phototips.PhotoTipsActivity;
import com.priveren.vc.ui.profile.ProfileActivity;
import com.priveren.vc.ui.resource.player.PlayerActivity;
import com.priveren.vc.ui.setupplan.SetUpPlanActivity;
import com.priveren.vc.ui.setupplan.SetupPlanAndPhasesActivity;
import com.priveren.vc.ui.signin.SignInActivity;
import com.priveren.vc.ui.splash.SplashActivity;
import com.priveren.vc.ui.studyinfo.StudyInfoActivity;
import com.priveren.vc.ui.symptombaseline.SymptomBaselineActivity;
import com.priveren.vc.ui.symptombaseline.SymptomBaselineConfiguratorInjector;
import com.priveren.vc.ui.timezone.TimezoneChangeActivity;

/**
 * Final, so it cannot be subclassed. The member shown is a private static nested class, so it
 * holds no reference to an enclosing DaggerAppComponent and gets its app component only through
 * its constructor argument.
 */
public final class DaggerAppComponent {

/**
 * Activity-level layer that turns one AppComponentImpl into injection routines for individual
 * activities. Every inject method below makes the same eight BaseActivityInjector calls in the
 * same order. A new shared dependency therefore has to be added to each method separately to reach
 * every screen.
 */
private static final class ActivityComponentImpl extends BaseActivityBindings {
  private final ActivityComponentImpl self = this;

  /**
   * Supplies all six provider lookups and the values used to build the compose objects. It is
   * passed as an argument to static accessors on AppComponentImpl rather than called through
   * instance methods.
   */
  private final AppComponentImpl appComponent;

  private final ActivityComponent activityComponent;

  /**
   * Stores both references exactly as given, with no null check here.
   */
  ActivityComponentImpl(AppComponentImpl appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  /**
   * Runs the shared sequence for the medication-reminder setup screen. On each line the accessor
   * is called with appComponent and its get() is evaluated before the setter runs. Because the
   * steps run one after another, an exception from any get() or setter leaves the earlier values
   * already set on the activity and the later ones unset. The method returns the object it was
   * given, so a caller can inject and use the result in one expression.
   */
  private SetupMedicationReminderActivity injectSetupMedicationReminderActivity2(
      SetupMedicationReminderActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    // The compose parts come from factory methods rather than providers, so each injected activity
    // gets its own ComposeComponents. That object wraps a ComposeBinding of its own, separate from
    // the one set on the next line.
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    // This is a second, independent ComposeBinding, not the one held inside the ComposeComponents
    // above. Both are built from the same two provider lookups, so any shared state between them
    // depends only on what those providers return.
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * Same eight steps, in the same order, for the symptoms-logging reminder screen. Keeping the
   * sequence identical across methods means all these screens receive their shared dependencies
   * the same way.
   */
  private SymptomsLoggingReminderActivity injectSymptomsLoggingReminderActivity2(
      SymptomsLoggingReminderActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the sign-in screen. The method has no branching: each call performs all eight setter calls
   * unconditionally and reads every value from appComponent.
   */
  private SignInActivity injectSignInActivity2(SignInActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the plan-details screen. Each call fetches fresh get() results, so whether two screens
   * share a utility provider or state helper object depends on how each accessor on
   * AppComponentImpl is scoped.
   */
  private PlanDetailsActivity injectPlanDetailsActivity2(PlanDetailsActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the onboarding screen. Like the others, it touches only appComponent among this object's
   * fields and changes no state on this component itself.
   */
  private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the savings-program screen. The setter order matches every other method here; reordering
   * one method alone would make that screen's injection diverge from the rest if any setter relies
   * on an earlier one.
   */
  private SavingsProgramActivity injectSavingsProgramActivity2(SavingsProgramActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the settings screen. Its body matches the others line for line, so a change to the shared
   * sequence must be repeated here too.
   */
  private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the study-info screen. Each setter call receives exactly one value, evaluated right before
   * it.
   */
  private StudyInfoActivity injectStudyInfoActivity2(StudyInfoActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the splash screen. This screen goes through the full sequence as well, including building
   * both compose objects, so their construction cost is paid here too.
   */
  private SplashActivity injectSplashActivity2(SplashActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the profile screen. It creates two ComposeBinding objects and one ComposeComponents per
   * call, like every other method here.
   */
  private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the photo-tips screen. It uses the shared sequence with no screen-specific additions.
   */
  private PhotoTipsActivity injectPhotoTipsActivity2(PhotoTipsActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the re-consent screen. It gets the same eight values; no extra setter is called for it.
   */
  private ReConsentActivity injectReConsentActivity2(ReConsentActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the safety-and-purpose screen. The result is the same object passed in, now holding the
   * eight injected values.
   */
  private SafetyAndPurposeActivity injectSafetyAndPurposeActivity2(SafetyAndPurposeActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the plan setup screen. It is kept separate from the plan-and-phases method further down,
   * although the two bodies are currently identical.
   */
  private SetUpPlanActivity injectSetUpPlanActivity2(SetUpPlanActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the sharps disposal request screen. It uses the shared sequence unchanged.
   */
  private SharpDisposalRequestActivity injectSharpDisposalRequestActivity2(
      SharpDisposalRequestActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the timezone-change screen. Every dependency is read at injection time, so values are
   * whatever the providers return at that moment.
   */
  private TimezoneChangeActivity injectTimezoneChangeActivity2(TimezoneChangeActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the symptom-baseline screen. It is the only method here with a ninth step, and that step
   * runs after the eight shared setters.
   */
  private SymptomBaselineActivity injectSymptomBaselineActivity2(SymptomBaselineActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    // Uses a separate injector class rather than BaseActivityInjector, and takes its value from
    // provideMySymptomConfigurator on this component instead of from an appComponent provider.
    // Because it runs last, a failure in any earlier step means the configurator is never set.
    SymptomBaselineConfiguratorInjector.injectConfigurator(instance, provideMySymptomConfigurator());
    return instance;
  }

  /**
   * For the staying-on-schedule screen. It uses the shared sequence with no extra steps.
   */
  private StayingOnScheduleActivity injectStayingOnScheduleActivity2(
      StayingOnScheduleActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the plan-and-phases setup screen. Its body is identical to the one for SetUpPlanActivity
   * above.
   */
  private SetupPlanAndPhasesActivity injectSetupPlanAndPhasesActivity2(
      SetupPlanAndPhasesActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the medication review-entry screen. It uses the same eight steps.
   */
  private ReviewEntryMedicationActivity injectReviewEntryMedicationActivity2(
      ReviewEntryMedicationActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the off-label dose lockout info screen. It uses the shared sequence unchanged.
   */
  private OffLabelDoseLockoutInfoActivity injectOffLabelDoseLockoutInfoActivity2(
      OffLabelDoseLockoutInfoActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * For the resource player screen. It is the last of the 22 inject methods, all private and
   * therefore callable only from code inside DaggerAppComponent.
   */
  private PlayerActivity injectPlayerActivity2(PlayerActivity instance) {
    BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(appComponent).get());
    BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
    BaseActivityInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(appComponent).get());
    BaseActivityInjector.setNavigationController(instance, AppComponentImpl.appDatabaseProvider(appComponent).get());
    BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(appComponent).get());
    BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
    BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
    BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
    return instance;
  }

  /**
   * Builds a new ComposeBinding from the config manager provider and then the image asset manager
   * provider, in that argument order. It runs twice per injection: once for the setter call and
   * once inside createComposeComponents.
   */
  private ComposeBinding createComposeBinding() {
    return new ComposeBinding(AppComponentImpl.configManagerProvider(appComponent).get(),
        AppComponentImpl.imageAssetManagerProvider(appComponent).get());
  }

  /**
   * Builds the ComposeComponents set on each activity from a nested binding, the UI manager and
   * the config manager. Traced for one injection, the config manager provider's get() runs three
   * times (two bindings plus this constructor), the image asset provider's twice, and the UI
   * manager provider's once.
   */
  private ComposeComponents createComposeComponents() {
    // The nested binding is created before the two provider lookups that follow it, because Java
    // evaluates constructor arguments left to right.
    return new ComposeComponents(createComposeBinding(),
        AppComponentImpl.uiManagerProvider(appComponent).get(),
        AppComponentImpl.configManagerProvider(appComponent).get());
  }
}
}
