/*
 * Supplies view models and their helper objects with application-wide dependencies.
 * ViewModelComponent keeps a reference to the singleton-level AppComponentImpl and reads every
 * dependency through AppComponentImpl's static accessor methods, calling get() on the returned
 * object at the moment it is needed; none of the create or inject methods store what they receive.
 * Its create methods build a new configurator or helper on each call. Its inject methods take a
 * view model that already exists, set the 23 base dependencies on it through BaseViewModelInjector
 * in a fixed order, and hand the same object back. Static access methods forward a given component
 * to one of its instance methods and return that result.
 */
package app.injection;

import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.DashboardVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.resource.player.PlayerConfigurator;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM;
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
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsConfigurator;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessConfigurator;
import com.priveren.vc.samd.ui.timezone.TimezoneVM;
import com.priveren.vc.ui.dashboard.progress.LogbookCommonUtils;
import com.priveren.vc.ui.dashboard.progress.LogbookConfigurator;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM;
import device.BuildDeviceInfo;
import app.di.IoDispatcherProvider;
import evveza.EvveZaStrings;

// Dependency component wiring: fills the shared base view-model dependencies of each
// view model and builds the configurators they use.
public final class AppComponent {

  /**
   * Every create and inject method works from singletonComponent alone, so two ViewModelComponent
   * objects built on the same singleton component draw their values from the same singleton
   * accessors. Whether each get() yields a shared object or a new one is decided by those
   * accessors, not by this class.
   */
  private static final class ViewModelComponent extends BaseComponent {
    /**
     * Each of these fields holds a vg.a_2 typed by one view-model class, one field per class. The
     * constructor assigns none of them, so each starts out null, and the create and inject methods
     * below read from singletonComponent rather than from these fields.
     */
    private vg.a_2<AboutLorriDexVM> aboutLorriDexProvider;

    private vg.a_2<AboutVM> aboutProvider;

    private vg.a_2<AccidentVM> accidentProvider;

    private vg.a_2<AddPhotosVM> addPhotosProvider;

    private vg.a_2<AddressVerificationVM> addressVerificationProvider;

    private vg.a_2<AdjustInfusionVM> adjustInfusionProvider;

    private vg.a_2<AepcVM> aepcProvider;

    private vg.a_2<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoProvider;

    private vg.a_2<AgeAttestationVM> ageAttestationProvider;

    private vg.a_2<AppGatewayVM> appGatewayProvider;

    private vg.a_2<PersonalVM> personalProvider;

    private vg.a_2<AutoLoggingSettingsVM> autoLoggingSettingsProvider;

    private vg.a_2<BaseAddressVM> baseAddressProvider;

    private vg.a_2<BaseConfirmEntryVM> baseConfirmEntryProvider;

    private vg.a_2<BirthdayVM> birthdayProvider;

    private vg.a_2<CAIOfflineVM> caiOfflineProvider;

    private vg.a_2<CAISuccessVM> caiSuccessProvider;

    private vg.a_2<PlanVM> planProvider;

    private vg.a_2<CarouselSymptomVM> carouselSymptomProvider;

    private vg.a_2<PlayerVM> playerProvider;

    private vg.a_2<ComingSoonVM> comingSoonProvider;

    private vg.a_2<ProfileAddressVM> profileAddressProvider;

    private vg.a_2<CommunicationAlertsVM> communicationAlertsProvider;

    private vg.a_2<ConditionVM> conditionProvider;

    private vg.a_2<ConfirmDuplicateEntryVM> confirmDuplicateEntryProvider;

    private vg.a_2<DeleteAccountVM> deleteAccountProvider;

    private vg.a_2<EmailUpdateVM> emailUpdateProvider;

    private vg.a_2<SettingsMenuItemVM> settingsMenuItemProvider;

    private vg.a_2<FlareVM> flareProvider;

    private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryProvider;

    private vg.a_2<GovtEnrollmentVM> govtEnrollmentProvider;

    private vg.a_2<InjectionSupportEnrolledVM> injectionSupportEnrolledProvider;

    private vg.a_2<InstructionsOfUseVM> instructionsOfUseProvider;

    private vg.a_2<LegalVM> legalProvider;

    private vg.a_2<LogDoseManualVM> logDoseManualProvider;

    private vg.a_2<SymptomVerticalStackVM> symptomVerticalStackVmProvider;

    private vg.a_2<LogInfusionVM> logInfusionProvider;

    private vg.a_2<SymptomsLoggingReminderVM> symptomsLoggingReminderVmProvider;

    private vg.a_2<LogInjectionVM> logInjectionProvider;

    private vg.a_2<TimezoneVM> timezoneVmProvider;

    /**
     * Source of every dependency handed out here except the coroutine dispatcher. It is passed as
     * the argument to AppComponentImpl's static accessor methods rather than having methods called
     * on it directly. Being final, it ties all values to the one singleton graph this component
     * was built with.
     */
    private final AppComponentImpl singletonComponent;

    /**
     * The activity component given at construction; being final, it cannot be swapped after the
     * component exists.
     */
    private final ActivityComponent activityComponent;

    /**
     * A final field pointing at this very instance. It is assigned by its initializer, which runs
     * before the constructor body.
     */
    private final ViewModelComponent self = this;

    /**
     * Private, so only code inside AppComponent can create one. It stores the two references and
     * does no other work, so no dependency is fetched until a create or inject method is called.
     */
    private ViewModelComponent(AppComponentImpl singletonComponent, ActivityComponent activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Builds a new PlanDetailsConfigurator on every call. Constructor arguments are evaluated left
     * to right, so the config manager is fetched first and the preference manager second. If
     * either accessor throws, the configurator is never built. Callers that need the same
     * configurator twice must keep the returned object themselves.
     */
    private PlanDetailsConfigurator createPlanDetailsConfigurator() {
      return new PlanDetailsConfigurator(AppComponentImpl.configManagerProvider(singletonComponent).get(), AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
    }

    /**
     * Gathers three inputs for BuildDeviceInfo, in this order: the value dg.b_2.a returns for the
     * singleton's application context module, then the device id, then the device type. Because
     * Java evaluates arguments left to right, an exception from the first lookup means the device
     * id and device type accessors are never called. A new BuildDeviceInfo comes back on each
     * call.
     */
    private BuildDeviceInfo createBuildDeviceInfo() {
      return new BuildDeviceInfo(dg.b_2.a(AppComponentImpl.applicationContextModule(singletonComponent)), AppComponentImpl.deviceIdProvider(singletonComponent).get(), AppComponentImpl.deviceTypeProvider(singletonComponent).get());
    }

    /**
     * Returns an EvveZaStrings built around the config manager alone, a new object on every call.
     */
    private EvveZaStrings createConfigDataProvider() {
      return new EvveZaStrings(AppComponentImpl.configManagerProvider(singletonComponent).get());
    }

    /**
     * Needs only the config manager; a new PlanSetUpSuccessConfigurator is built each time this
     * runs.
     */
    private PlanSetUpSuccessConfigurator createPlanSetUpSuccessConfigurator() {
      return new PlanSetUpSuccessConfigurator(AppComponentImpl.configManagerProvider(singletonComponent).get());
    }

    /**
     * Follows the same single-argument pattern as the two factories above: one config manager
     * value goes in, and one new PlayerConfigurator comes out per call.
     */
    private PlayerConfigurator createPlayerConfigurator() {
      return new PlayerConfigurator(AppComponentImpl.configManagerProvider(singletonComponent).get());
    }

    /**
     * Fills the shared base dependencies of an existing ForgotPasswordVM and returns the same
     * object, so the call can be used inline. The 23 setters run in a fixed order, and each calls
     * get() afresh on its singleton accessor. Injecting two view models therefore makes 23 get()
     * calls per view model, 46 in total. Calling this twice on one instance calls every setter
     * again with values from a second round of get() calls.
     */
    private ForgotPasswordVM injectForgotPasswordVm(ForgotPasswordVM instance) {
      // Every setter takes the view model first and the dependency second. All values except the
      // one on the coroutine dispatcher line come from singletonComponent.
      BaseViewModelInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, AppComponentImpl.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, AppComponentImpl.eventBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, AppComponentImpl.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, AppComponentImpl.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, AppComponentImpl.navigationControllerProvider(singletonComponent).get());
      // The coroutine dispatcher is the one value not taken from singletonComponent. It comes from
      // the static IoDispatcherProvider.provideIoDispatcher(), so it does not depend on which
      // singleton component this instance holds.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, AppComponentImpl.commandHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, AppComponentImpl.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, AppComponentImpl.databaseProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      // The same reference that came in is returned, now with its base dependencies set.
      return instance;
    }

    /**
     * GovtEnrollmentVM gets exactly the same 23 base dependencies, in the same order, as the
     * ForgotPasswordVM injector; only the parameter and return type differ. A change to the base
     * set has to be repeated in each inject method for them to stay alike.
     */
    private GovtEnrollmentVM injectGovtEnrollmentVM(GovtEnrollmentVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, AppComponentImpl.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, AppComponentImpl.eventBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, AppComponentImpl.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, AppComponentImpl.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, AppComponentImpl.navigationControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, AppComponentImpl.commandHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, AppComponentImpl.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, AppComponentImpl.databaseProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Applies the same 23 setters, in the same order, to a SharpsDisposalRequestVM; the instance
     * is modified in place and returned.
     */
    private SharpsDisposalRequestVM injectSharpsDisposalRequestVM(SharpsDisposalRequestVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, AppComponentImpl.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, AppComponentImpl.eventBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, AppComponentImpl.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, AppComponentImpl.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, AppComponentImpl.navigationControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, AppComponentImpl.commandHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, AppComponentImpl.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, AppComponentImpl.databaseProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The summary view model receives the identical base set. As with the other injectors, each
     * accessor's get() is called once per injection. If an accessor returns a shared object, this
     * view model receives the same object as the others.
     */
    private SharpsDisposalSummaryVM injectSharpsDisposalSummaryVM(SharpsDisposalSummaryVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, AppComponentImpl.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, AppComponentImpl.eventBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, AppComponentImpl.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, AppComponentImpl.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, AppComponentImpl.navigationControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, AppComponentImpl.commandHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, AppComponentImpl.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, AppComponentImpl.databaseProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * This SharpsDisposalVM injector matches the injectors above and, like them, returns its
     * argument. A caller can therefore construct and inject in one expression, for example by
     * returning injectSharpsDisposalVM applied to a newly created SharpsDisposalVM.
     */
    private SharpsDisposalVM injectSharpsDisposalVM(SharpsDisposalVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, AppComponentImpl.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, AppComponentImpl.eventBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, AppComponentImpl.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, AppComponentImpl.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, AppComponentImpl.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, AppComponentImpl.navigationControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, AppComponentImpl.commandHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, AppComponentImpl.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, AppComponentImpl.utilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, AppComponentImpl.databaseProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    // Static bridges that let the other component classes reach the private injectors and factories.
    static ContactVM accessInjectContactVM(ViewModelComponent component, ContactVM instance) {
      // Calls the given component's ContactVM injector with the instance and returns whatever that
      // injector returns. A null component argument throws a NullPointerException here, because
      // the call is made on it.
      return component.injectContactVM(instance);
    }

    /**
     * Forwards to the given component's ResetEmailSuccessVM injector with the supplied instance.
     * The component argument decides which singleton graph supplies the values.
     */
    static ResetEmailSuccessVM accessInjectResetEmailSuccessVM(ViewModelComponent component, ResetEmailSuccessVM instance) {
      return component.injectResetEmailSuccessVM(instance);
    }

    /**
     * Takes no view model; it only asks the given component to build a LogbookCommonUtils and
     * returns that object.
     */
    static LogbookCommonUtils accessCreateLogbookCommonUtils(ViewModelComponent component) {
      return component.createLogbookCommonUtils();
    }

    /**
     * Forwarding bridge for CreateEmailPasswordVM, shaped like the other inject bridges. The
     * component argument must be non-null, since the injector is invoked on it.
     */
    static CreateEmailPasswordVM accessInjectCreateEmailPasswordVM(ViewModelComponent component, CreateEmailPasswordVM instance) {
      return component.injectCreateEmailPasswordVM(instance);
    }

    /**
     * Hands the ReviewEntryMedicationVM to the given component's injector and returns its result
     * unchanged.
     */
    static ReviewEntryMedicationVM accessInjectReviewEntryMedicationVM(ViewModelComponent component, ReviewEntryMedicationVM instance) {
      return component.injectReviewEntryMedicationVM(instance);
    }

    /**
     * Factory bridge like the LogbookCommonUtils one: it takes no instance argument, and the given
     * component builds one object per call.
     */
    static LogbookConfigurator accessCreateLogbookConfigurator(ViewModelComponent component) {
      return component.createLogbookConfigurator();
    }

    /**
     * Bridge for DashboardVM. Because it is static and receives the component explicitly, a caller
     * holding any ViewModelComponent reference can inject through it.
     */
    static DashboardVM accessInjectDashboardVM(ViewModelComponent component, DashboardVM instance) {
      return component.injectDashboardVM(instance);
    }

    /**
     * Forwards the SafetyAndPurposeVM instance to the given component's injector and returns that
     * injector's result.
     */
    static SafetyAndPurposeVM accessInjectSafetyAndPurposeVM(ViewModelComponent component, SafetyAndPurposeVM instance) {
      return component.injectSafetyAndPurposeVM(instance);
    }
  }
}
