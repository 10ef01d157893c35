/*
 * Fills Android activities and view models with their collaborators. ActivityComponentImpl takes
 * activities that already exist and sets their base members through BaseActivityInjector, fetching
 * each value from a provider reached through AppComponentImpl at the moment of injection.
 * ViewModelComponent holds the app and activity components it was built with; SwitchingProvider
 * objects keep a reference to it and to an integer id. When get() is called, the id picks one
 * factory call. Its arguments come from AppComponentImpl providers, from ViewModelComponent
 * dependency methods and from IoDispatcherProvider. The built object then passes through a
 * matching ViewModelComponent inject method before it is returned.
 */
package di;
import com.priveren.vc.base.BaseActivityInjector;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.base.NetworkConnectivityLiveData;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.faq.FaqVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVMFactory;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVMFactory;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVMFactory;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentVMFactory;
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVMFactory;
import com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVMFactory;
import com.priveren.vc.nonsamd.utils.AddressFormatter;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM;
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVMFactory;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVMFactory;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVMFactory;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVMFactory;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVMFactory;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVMFactory;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVMFactory;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.topical.TopicalVMFactory;
import com.priveren.vc.samd.ui.upnext.UpNextViewModel;
import com.priveren.vc.samd.ui.upnext.UpNextViewModelFactory;
import com.priveren.vc.ui.comingSoon.ComingSoonActivity;
import com.priveren.vc.ui.common.BottomsheetActivity;
import com.priveren.vc.ui.communicationalerts.CommunicationAlertsActivity;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryActivity;
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryActivity;
import com.priveren.vc.ui.logdose.updateDose.UpdateDoseActivity;
import com.priveren.vc.ui.loginfusion.updateInfusion.UpdateInfusionActivity;
import com.priveren.vc.ui.medication.AutoLoggingActivity;
import com.priveren.vc.ui.medication.updateschedule.UpdateDosingScheduleActivity;
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivity;
import com.priveren.vc.ui.profile.contact.ContactInfoFieldInjector;
import com.priveren.vc.ui.profile.contact.UpdateContactInfoActivity;
import com.priveren.vc.ui.profile.personal.UpdatePersonalInfoActivity;
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity;
import com.priveren.vc.ui.usageblocker.UsageBlockerActivity;
import app.di.IoDispatcherProvider;
import dosingdata.DosingData;
import eventbus.LiveDataBus;
import medicationdata.ScheduleData;
import medicationdata.TopicalData;
import plansetup.UnableToSetUpPlanVMFactory;
import app.data.ObservableStates;
import symptomdata.SymptomData;
import videodata.VideoData;

// Dependency graph: the activity component fills in base activity members, the view model
// component creates view models through its switching provider.
public final class ViewModelActivity {
  /**
   * Injects members into activities that the platform has already created. Each inject method
   * takes the activity, sets its fields through static setters and returns the same object. This
   * lets a caller inject and keep using the reference in one expression. No method here constructs
   * an activity.
   */
  private static final class ActivityComponentImpl extends BaseActivityBindings {
    private final ActivityComponentImpl self = this;

    /**
     * Every app-level value injected below is fetched by passing this field to a static
     * AppComponentImpl accessor and calling get() on the provider it returns. That happens each
     * time an inject method runs, not when this component is constructed.
     */
    private final AppComponentImpl appComponent;

    private final ActivityComponent activityComponent;

    /**
     * Only stores its two arguments. Nothing is resolved here, so a provider that fails only shows
     * up when an inject method runs.
     */
    ActivityComponentImpl(AppComponentImpl appComponent, ActivityComponent activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Runs the eight base setters in a fixed order: utility provider, session manager, state
     * helper, navigation controller, error configurator, UI event handler, then the two Compose
     * values. The other inject methods below repeat this same order.
     */
    private CommunicationAlertsActivity injectCommunicationAlertsActivity(
        CommunicationAlertsActivity instance) {
      // Each get() result is cast to the type the setter expects. If a provider yields some other
      // type, a ClassCastException is thrown on that line. The setters after it do not run, so the
      // activity is left with only the earlier members set.
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      // Unlike the six values above, these two do not come through appComponent. They are produced
      // by this component's own createComposeComponents() and createComposeBinding(), which are
      // called once for every injection.
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      // Returns the argument itself, so the caller's reference already carries every member set
      // above.
      return instance;
    }

    /**
     * Same eight setters in the same order as injectCommunicationAlertsActivity. A
     * BottomsheetActivity receives nothing beyond the base members.
     */
    private BottomsheetActivity injectBottomsheetActivity(BottomsheetActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }

    /**
     * Base members only, set in the shared order. Each provider's get() is called again for this
     * activity rather than reusing values read for another one.
     */
    private ComingSoonActivity injectComingSoonActivity(ComingSoonActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }

    /**
     * Sets the same eight base members as the other inject methods, with nothing specific to
     * duplicate-entry confirmation added here.
     */
    private ConfirmDuplicateEntryActivity injectConfirmDuplicateEntryActivity(
        ConfirmDuplicateEntryActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }

    /**
     * Base members only. The two Compose values are again produced by fresh calls to the create
     * methods at the time this activity is injected.
     */
    private ConfirmEntryActivity injectConfirmEntryActivity(ConfirmEntryActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }

    /**
     * Sets the eight base members. Any further wiring of a UsageBlockerActivity is not done in
     * this method.
     */
    private UsageBlockerActivity injectUsageBlockerActivity(UsageBlockerActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }

    /**
     * Base members only, in the shared order. The matching view model is built separately by id
     * 111 of the switching provider, not by this method.
     */
    private UserInformationUpdateActivity injectUserInformationUpdateActivity(
        UserInformationUpdateActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }

    /**
     * Sets the eight base members for a CarouselSymptomActivity. No symptom data is injected into
     * the activity here.
     */
    private CarouselSymptomActivity injectCarouselSymptomActivity(
        CarouselSymptomActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }

    /**
     * The only inject method in this class that goes beyond the base members. After the eight
     * shared setters, it also gives the activity an AddressFormatter.
     */
    private UpdateContactInfoActivity injectUpdateContactInfoActivity(
        UpdateContactInfoActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      // Runs after all base setters, so every BaseActivityInjector member is already set when this
      // executes. The AddressFormatter is set through ContactInfoFieldInjector, not
      // BaseActivityInjector, and is fetched from its own AppComponentImpl provider.
      ContactInfoFieldInjector.injectNonSamdUtility(instance,
          (AddressFormatter) AppComponentImpl.addressFormatterProvider(appComponent).get());
      // Returns the same instance, now carrying nine injected members instead of eight.
      return instance;
    }

    /**
     * Base members only. Schedule-related values such as DosingData and ScheduleData go to the
     * view model built by id 106, not to this activity.
     */
    private UpdateDosingScheduleActivity injectUpdateDosingScheduleActivity(
        UpdateDosingScheduleActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }

    /**
     * Sets the eight base members in the shared order, with no dose-specific additions.
     */
    private UpdateDoseActivity injectUpdateDoseActivity(UpdateDoseActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }

    /**
     * Base members only. The infusion view model with its dependency is produced by id 107 of the
     * switching provider.
     */
    private UpdateInfusionActivity injectUpdateInfusionActivity(UpdateInfusionActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }

    /**
     * Sets the shared eight members. Unlike the contact-info screen, this personal-info screen
     * gets no AddressFormatter.
     */
    private UpdatePersonalInfoActivity injectUpdatePersonalInfoActivity(
        UpdatePersonalInfoActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }

    /**
     * Base members only, in the same order as every other inject method in this class.
     */
    private AutoLoggingActivity injectAutoLoggingActivity(AutoLoggingActivity instance) {
      BaseActivityInjector.setUtilityProvider(instance,
          (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
      BaseActivityInjector.setSessionManager(instance,
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponent).get());
      BaseActivityInjector.setStateHelper(instance,
          (LiveDataBus) AppComponentImpl.liveDataBusProvider(appComponent).get());
      BaseActivityInjector.setNavigationController(instance,
          (ObservableStates) AppComponentImpl.observableStatesProvider(appComponent).get());
      BaseActivityInjector.setErrorConfigurator(instance,
          (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(appComponent).get());
      BaseActivityInjector.setUiEventHandler(instance,
          (NetworkConnectivityLiveData) AppComponentImpl.networkConnectivityLiveDataProvider(appComponent).get());
      BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
      BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
      return instance;
    }
  }

  /**
   * Builds view models on request. It keeps the app and activity components it was created with.
   * The SwitchingProvider objects hold a reference to this component and call back into its static
   * inject and dependency methods.
   */
  private static final class ViewModelComponent extends BaseComponentBindings {
    private final ViewModelComponent viewModelComponent = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityComponent activityComponent;

    /**
     * Stores both components and nothing else. No view model is built at construction.
     */
    ViewModelComponent(AppComponentImpl appComponentImpl, ActivityComponent activityComponent) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponent = activityComponent;
    }

    /**
     * Typed by the view model each field yields, for example a get() on this one returns an
     * EmailUpdateVM. There is one field per view model type.
     */
    private vg.a_2<EmailUpdateVM> emailUpdateVMProvider;

    private vg.a_2<EmailVerificationVM> emailVerificationVMProvider;

    private vg.a_2<SetUpPlanVM> setUpPlanVMProvider;

    private vg.a_2<FaqVM> faqVMProvider;

    private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;

    private vg.a_2<SplashVM> splashVMProvider;

    private vg.a_2<StayingOnScheduleVM> stayingOnScheduleVMProvider;

    private vg.a_2<SummaryBannerVM> summaryBannerVMProvider;

    private vg.a_2<InstructionsOfUseVM> instructionsOfUseVMProvider;

    private vg.a_2<UpNextViewModel> upNextViewModelProvider;

    private vg.a_2<AboutLorriDexVM> aboutLorriDexVMProvider;

    private vg.a_2<UpdateDoseVM> updateDoseVMProvider;

    private vg.a_2<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoVMProvider;

    private vg.a_2<AutoLoggingSettingsVM> autoLoggingSettingsVMProvider;

    private vg.a_2<PlanDetailsVM> planDetailsVMProvider;

    private vg.a_2<CarouselSymptomVM> carouselSymptomVMProvider;

    private vg.a_2<ContactVM> contactVMProvider;

    /**
     * One generic class serves many view model types. The id, fixed at construction, decides which
     * factory get() calls, so no separate provider class is needed for each view model.
     */
    private static final class SwitchingProvider<T> implements vg.a_2<T> {
      /**
       * Read by branches that need app-level values such as TopicalData, UserRepository or
       * AppSettingsRepository.
       */
      private final AppComponentImpl appComponentImpl;

      private final ActivityComponent activityComponent;

      /**
       * Every branch passes this object to the static ViewModelComponent methods, either directly
       * or through a local named component.
       */
      private final ViewModelComponent viewModelComponentImpl;

      /**
       * Must agree with the T the provider was declared with, because the casts in the switch are
       * unchecked. Generic types are erased at runtime, so a mismatch is not caught in this class.
       * For example, id 116 on a provider typed for UpdateDoseVM fails with a ClassCastException
       * where the caller uses the result.
       */
      private final int id;

      /**
       * Captures all three components. Each branch can then reach app-level providers through
       * appComponentImpl, and view-model-level dependencies and inject methods through
       * viewModelComponentImpl.
       */
      SwitchingProvider(AppComponentImpl appComponentImpl, ActivityComponent activityComponent,
          ViewModelComponent viewModelComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityComponent = activityComponent;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      /**
       * Handles ids 100 to 116. Every branch works in two steps: a factory's newInstance builds
       * the object from its arguments, then the matching inject method receives that instance and
       * its result is returned. The factory must run first, because the inject method needs the
       * built instance. Nothing here stores the result, so each call runs the factory again.
       */
      @SuppressWarnings("unchecked")
      private T createSecondRange() {
        // Only reached from get() when id / 100 equals 1, so id is between 100 and 199.
        switch (id) {
          // The braces give the local variable component its own scope. Later cases can then
          // declare the same name again; without braces the switch body is a single scope and a
          // second declaration would not compile.
          case 100: {
            ViewModelComponent component = viewModelComponentImpl;
            // TopicalVMFactory receives, in order, a dependency from this component, TopicalData
            // cast from the app-level provider, and the IO dispatcher.
            return (T) ViewModelComponent.injectTopicalVM(component,
                TopicalVMFactory.newInstance(ViewModelComponent.topicalDependency(component),
                    (TopicalData) AppComponentImpl.topicalDataProvider(appComponentImpl).get(),
                    IoDispatcherProvider.provide()));
          }
          case 101: {
            ViewModelComponent component = viewModelComponentImpl;
            // Reads two app-level values at this call, FeatureAvailabilityChecker and
            // ImageAssetManager, each cast to the factory's parameter type.
            return (T) ViewModelComponent.injectTreatmentVM(component,
                TreatmentVMFactory.newInstance(ViewModelComponent.treatmentDependency(component),
                    (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(appComponentImpl).get(),
                    (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(appComponentImpl).get()));
          }
          case 102:
            // The factory needs only the IO dispatcher. No component dependency is passed to it,
            // so only the inject step touches this component.
            return (T) ViewModelComponent.injectUnableToSetUpPlanVM(viewModelComponentImpl,
                UnableToSetUpPlanVMFactory.newInstance(IoDispatcherProvider.provide()));
          case 103: {
            ViewModelComponent component = viewModelComponentImpl;
            // Passes the up-next dependency from this component plus the dispatcher. The inject
            // method gets the same component used to build that dependency.
            return (T) ViewModelComponent.injectUpNextViewModel(component,
                UpNextViewModelFactory.newInstance(ViewModelComponent.upNextDependency(component),
                    IoDispatcherProvider.provide()));
          }
          case 104:
            // Six positional arguments, so their order must match the factory's parameters.
            // SymptomData and the symptom logging dependency come from the app component, while
            // the source, settings and handler come from this component.
            return (T) ViewModelComponent.injectUpdateCarouselSymptoms(viewModelComponentImpl,
                UpdateCarouselSymptomsVMFactory.newInstance(
                    (SymptomData) AppComponentImpl.symptomDataProvider(appComponentImpl).get(),
                    IoDispatcherProvider.provide(),
                    ViewModelComponent.carouselSymptomsSource(viewModelComponentImpl),
                    ViewModelComponent.carouselSymptomsSettings(viewModelComponentImpl),
                    AppComponentImpl.symptomLoggingDependency(appComponentImpl),
                    ViewModelComponent.carouselSymptomsHandler(viewModelComponentImpl)));
          case 105:
            // Shares doseDependency with id 108, so any change to that method affects what both
            // branches receive.
            return (T) ViewModelComponent.injectUpdateDose(viewModelComponentImpl,
                UpdateDoseVMFactory.newInstance(IoDispatcherProvider.provide(),
                    ViewModelComponent.doseDependency(viewModelComponentImpl)));
          case 106: {
            ViewModelComponent component = viewModelComponentImpl;
            // Five arguments: the dosing schedule dependency from this component, the dispatcher,
            // then DosingData, AppSettingsRepository and ScheduleData from the app component.
            // AppSettingsRepository is also read by id 109.
            return (T) ViewModelComponent.injectUpdateDosingSchedule(component,
                UpdateDosingScheduleVMFactory.newInstance(
                    ViewModelComponent.dosingScheduleDependency(component),
                    IoDispatcherProvider.provide(),
                    (DosingData) AppComponentImpl.dosingDataProvider(appComponentImpl).get(),
                    (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(appComponentImpl).get(),
                    (ScheduleData) AppComponentImpl.scheduleDataProvider(appComponentImpl).get()));
          }
          case 107:
            // Dispatcher first, then the infusion dependency. The order is the reverse of the
            // topical and up-next branches, which pass their dependency before the dispatcher.
            return (T) ViewModelComponent.injectUpdateInfusion(viewModelComponentImpl,
                UpdateInfusionVMFactory.newInstance(IoDispatcherProvider.provide(),
                    ViewModelComponent.infusionDependency(viewModelComponentImpl)));
          case 108:
            // Combines the two dependencies that ids 105 and 106 use separately: doseDependency
            // and dosingScheduleDependency.
            return (T) ViewModelComponent.injectUpdateLoggedDose(viewModelComponentImpl,
                UpdateLoggedDoseVMFactory.newInstance(IoDispatcherProvider.provide(),
                    ViewModelComponent.doseDependency(viewModelComponentImpl),
                    ViewModelComponent.dosingScheduleDependency(viewModelComponentImpl)));
          case 109:
            // Reads five app-level values in one call, all fetched at the moment get() runs.
            // UserInformationUpdateConfigurator also feeds id 111, and UserRepository also feeds
            // id 110.
            return (T) ViewModelComponent.injectUpdateUserNameVM(viewModelComponentImpl,
                UpdateUserNameVMFactory.newInstance(
                    (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(appComponentImpl).get(),
                    (UserInformationUpdateConfigurator) AppComponentImpl.userInformationUpdateConfiguratorProvider(appComponentImpl).get(),
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponentImpl).get(),
                    (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(appComponentImpl).get(),
                    (CspRepository) AppComponentImpl.cspRepositoryProvider(appComponentImpl).get(),
                    IoDispatcherProvider.provide()));
          case 110: {
            ViewModelComponent component = viewModelComponentImpl;
            // Mixes a dependency from this component with a UserRepository read from the app
            // component. The dispatcher is passed last.
            return (T) ViewModelComponent.injectUsageBlockerVM(component,
                UsageBlockerVMFactory.newInstance(ViewModelComponent.usageBlockerDependency(component),
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponentImpl).get(),
                    IoDispatcherProvider.provide()));
          }
          case 111:
            // Takes the configurator from the app component plus two dependencies from this
            // component, userInformationDependency and profileDependency.
            return (T) ViewModelComponent.injectUserInformationUpdateVM(viewModelComponentImpl,
                UserInformationUpdateVMFactory.newInstance(
                    (UserInformationUpdateConfigurator) AppComponentImpl.userInformationUpdateConfiguratorProvider(appComponentImpl).get(),
                    ViewModelComponent.userInformationDependency(viewModelComponentImpl),
                    ViewModelComponent.profileDependency(viewModelComponentImpl),
                    IoDispatcherProvider.provide()));
          case 112: {
            ViewModelComponent component = viewModelComponentImpl;
            // Ids 112 and 113 call the same waitingRoomDependency method. They differ only in the
            // factory and the inject method used.
            return (T) ViewModelComponent.injectWaitingRoomErrorVM(component,
                WaitingRoomErrorVMFactory.newInstance(ViewModelComponent.waitingRoomDependency(component)));
          }
          case 113: {
            ViewModelComponent component = viewModelComponentImpl;
            return (T) ViewModelComponent.injectWaitingRoomVM(component,
                WaitingRoomVMFactory.newInstance(ViewModelComponent.waitingRoomDependency(component)));
          }
          case 114:
            // VideoData comes from the app component and the instruction video dependency from
            // this component. No dispatcher is passed here.
            return (T) ViewModelComponent.injectWatchInstructionVideoVM(viewModelComponentImpl,
                WatchInstructionVideoVMFactory.newInstance(
                    (VideoData) AppComponentImpl.videoDataProvider(appComponentImpl).get(),
                    ViewModelComponent.instructionVideoDependency(viewModelComponentImpl)));
          case 115: {
            ViewModelComponent component = viewModelComponentImpl;
            // The factory takes only the web enrollment dependency from this component.
            return (T) ViewModelComponent.injectWebEnrollmentVM(component,
                WebEnrollmentVMFactory.newInstance(ViewModelComponent.webEnrollmentDependency(component)));
          }
          case 116:
            // newInstance takes no arguments, so everything this view model receives comes through
            // injectWhatsNewVM.
            return (T) ViewModelComponent.injectWhatsNewVM(viewModelComponentImpl,
                WhatsNewVMFactory.newInstance());
          // Reached for ids 117 to 199. The id carried by the AssertionError shows which value had
          // no branch. A new view model numbered in this range needs its own case here, or get()
          // will throw.
          default: throw new AssertionError(id);
        }
      }

      // Ids are grouped by hundreds; each group is built by its own method.
      @Override
      public T get() {
        // Integer division truncates toward zero. For example, id 7 gives 0, id 105 gives 1 and id
        // 250 gives 2. A negative id such as -5 also gives 0 and goes to create(), while -150
        // gives -1 and is rejected below.
        int block = id / 100;
        if (block != 0) {
          // Any block other than 0 or 1, such as 2 for id 250 or -1 for id -150, is rejected
          // before either switch runs. The original id is placed in the error.
          if (block != 1) {
            throw new AssertionError(id);
          }
          // For example, id 113 gives block 1 and reaches the waiting room branch of
          // createSecondRange.
          return createSecondRange();
        }
        // Block 0 covers ids 0 to 99, and also negative ids down to -99 because of truncation; all
        // of these go to create().
        return create();
      }
    }
  }
}
