/*
 * Supplies view models with their shared base dependencies. A nested component is built from an
 * app-level component and an activity-level component, and it passes twenty-three services,
 * repositories and managers into each view model through BaseViewModelInjector setters. It also
 * builds a few configurators from the shared ConfigManager. Each inject method takes a view model
 * that already exists, fills it in a fixed order and hands the same object back, so callers build
 * the view model first and inject it afterwards. Static access methods let code outside the nested
 * class reach its factories and injectors by passing the component in explicitly.
 */
package injection;

import coroutines.CoroutineHelper;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.error.LC3UsageBlockerConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.manager.SessionManager;
import com.priveren.vc.common.manager.SharedStateManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.repository.userEvents.UserEventRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareConfigurator;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordConfigurator;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.registration.RegistrationAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerConfigurator;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionConfigurator;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM;
import com.priveren.vc.samd.ui.topical.TopicalVM;
import com.priveren.vc.ui.dashboard.progress.LogbookVM;
import commands.CommandHandler;
import controllers.NavigationController;
import datasource.DataSource;
import flare.DbProvider;
import dispatchers.IoDispatcherFactory;
import events.EventBus;
import handlers.UserEventsHandler;
import loading.LoadingController;
import navigation.Navigator;
import network.NetworkHelper;
import provider.Provider;
import state.StateHelper;

/**
 * Final class whose only member is the nested component below, so it cannot be subclassed and
 * carries no state of its own.
 */
public final class ViewModelActivity {
  // Keeps providers for the view models and injects the shared base dependencies into view models.
  private static final class ViewModelComponent extends BaseComponent {
    /**
     * One Provider per view-model type: thirty-nine such fields follow, and they differ only in
     * the view-model type they are declared for.
     */
    private Provider<AboutVM> aboutVMProvider;

    private Provider<AccidentVM> accidentVMProvider;

    private Provider<CommunicationAlertsVM> communicationAlertsVMProvider;

    private Provider<ComingSoonVM> comingSoonVMProvider;

    private Provider<AboutLorriDexVM> aboutLorriDexVMProvider;

    private Provider<LogInjectionVM> logInjectionVMProvider;

    private Provider<FlareVM> flareVMProvider;

    private Provider<LegalVM> legalVMProvider;

    private Provider<AutoLoggingSettingsVM> autoLoggingSettingsVMProvider;

    /**
     * PersonalVM also has injectPersonalVM2 below, which fills the base dependencies of an
     * instance it is given; this field is the separate Provider slot kept for the same type.
     */
    private Provider<PersonalVM> personalVMProvider;

    private Provider<EmailUpdateVM> emailUpdateVMProvider;

    private Provider<DeleteAccountVM> deleteAccountVMProvider;

    private Provider<AddPhotosVM> addPhotosVMProvider;

    private Provider<CarouselSymptomVM> carouselSymptomVMProvider;

    /**
     * AppGatewayVM likewise has both this Provider slot and its own inject method,
     * injectAppGatewayVM2, further down.
     */
    private Provider<AppGatewayVM> appGatewayVMProvider;

    private Provider<AddressVerificationVM> addressVerificationVMProvider;

    /**
     * BaseAddressVM has a field of its own next to ProfileAddressVM and RegistrationAddressVM, so
     * each of the three types is looked up through its own slot.
     */
    private Provider<BaseAddressVM> baseAddressVMProvider;

    private Provider<SettingsMenuItemVM> settingsMenuItemVMProvider;

    private Provider<PlayerVM> playerVMProvider;

    private Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;

    private Provider<ProfileAddressVM> profileAddressVMProvider;

    private Provider<BirthdayVM> birthdayVMProvider;

    private Provider<ConditionVM> conditionVMProvider;

    private Provider<AgeAttestationVM> ageAttestationVMProvider;

    private Provider<AepcVM> aepcVMProvider;

    /**
     * ConfirmEntryVM and BaseConfirmEntryVM are held in separate fields, each keyed to its exact
     * declared type.
     */
    private Provider<ConfirmEntryVM> confirmEntryVMProvider;

    private Provider<AdjustInfusionVM> adjustInfusionVMProvider;

    private Provider<ResearchConsentVM> researchConsentVMProvider;

    private Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;

    private Provider<CAISuccessVM> cAISuccessVMProvider;

    private Provider<RegistrationAddressVM> registrationAddressVMProvider;

    private Provider<GovtEnrollmentVM> govtEnrollmentVMProvider;

    private Provider<CAIOfflineVM> cAIOfflineVMProvider;

    private Provider<BaseConfirmEntryVM> baseConfirmEntryVMProvider;

    private Provider<PlanVM> planVMProvider;

    private Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;

    private Provider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoVMProvider;

    private Provider<LogInfusionVM> logInfusionVMProvider;

    private Provider<InstructionsOfUseVM> instructionsOfUseVMProvider;

    /**
     * Always refers to the enclosing instance; being final and initialized at its declaration, it
     * is already set before the constructor body runs.
     */
    private final ViewModelComponent viewModelComponent = this;

    /**
     * App-level component that every inject and provide method reads from, always through
     * AppComponentImpl's static provider accessors; it is set once in the constructor and never
     * reassigned.
     */
    private final AppComponentImpl singletonComponent;

    /**
     * Activity-level component handed in next to the app-level one; being final, it stays fixed
     * for the life of this component.
     */
    private final ActivityComponent activityComponent;

    /**
     * Only stores the two parent components and fetches no dependency, so every lookup happens
     * later, when an inject or provide method actually runs.
     */
    ViewModelComponent(AppComponentImpl singletonComponent, ActivityComponent activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Fills the base dependencies of an OnboardingActivityVM that already exists and returns that
     * same object, so a caller can build and inject in one expression. Each value is fetched at
     * call time through a static accessor plus get(), then cast to the type the setter takes. A
     * provider that yielded another type would fail here with ClassCastException.
     */
    private OnboardingActivityVM injectOnboardingActivityVM2(OnboardingActivityVM instance) {
      // The setters run in a fixed order starting with the error configurator, and the other four
      // inject methods repeat exactly this order.
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (Navigator) AppComponentImpl.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (EventBus) AppComponentImpl.eventBusProvider(singletonComponent).get());
      // get() is called anew for each setter. Whether two view models end up sharing one
      // NetworkHelper therefore depends on how the app-level provider is scoped, not on anything
      // this method does.
      BaseViewModelInjector.setNetworkHelper(instance, (NetworkHelper) AppComponentImpl.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (UserEventsHandler) AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (LoadingController) AppComponentImpl.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (StateHelper) AppComponentImpl.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (NavigationController) AppComponentImpl.navigationControllerProvider(singletonComponent).get());
      // The dispatcher is the one value not taken from the app-level component:
      // IoDispatcherFactory.provideIoDispatcher() is called directly on each injection. So one
      // injection makes twenty-two app-level lookups plus this one factory call, twenty-three
      // setter calls in all.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherFactory.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (CommandHandler) AppComponentImpl.commandHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (SharedStateManager) AppComponentImpl.sharedStateManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      // The work-manager value is cast to androidx.work.q_2, the type the setter is given; the
      // accessor's result must be of that type or this line throws.
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (CoroutineHelper) AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (DbProvider) AppComponentImpl.dbProviderProvider(singletonComponent).get());
      // The session manager is the last value set; once this line returns, all twenty-three base
      // dependencies are in place on the instance.
      BaseViewModelInjector.setSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      // Returns the argument itself, not a copy or a new view model.
      return instance;
    }

    /**
     * Runs the same twenty-three setter calls, in the same order as injectOnboardingActivityVM2,
     * on a UserInformationUpdateVM. Each inject method lists its setters on its own, so adding or
     * removing a base dependency means making the same edit in all five of them.
     */
    private UserInformationUpdateVM injectUserInformationUpdateVM2(
        UserInformationUpdateVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (Navigator) AppComponentImpl.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (EventBus) AppComponentImpl.eventBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (NetworkHelper) AppComponentImpl.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (UserEventsHandler) AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (LoadingController) AppComponentImpl.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (StateHelper) AppComponentImpl.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (NavigationController) AppComponentImpl.navigationControllerProvider(singletonComponent).get());
      // Calls IoDispatcherFactory again instead of reading a stored field, so this view model gets
      // whatever that factory returns at the moment of injection.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherFactory.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (CommandHandler) AppComponentImpl.commandHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (SharedStateManager) AppComponentImpl.sharedStateManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (CoroutineHelper) AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (DbProvider) AppComponentImpl.dbProviderProvider(singletonComponent).get());
      // As in every inject method here, the session manager closes the sequence before the
      // instance is returned.
      BaseViewModelInjector.setSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Builds a new UpdateInfusionConfigurator on every call, backed by the ConfigManager from the
     * app-level component. Nothing is cached, so two calls yield two distinct configurator objects
     * that share the ConfigManager they were given.
     */
    private UpdateInfusionConfigurator provideUpdateInfusionConfigurator() {
      return new UpdateInfusionConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
    }

    // Static bridges that let other classes reach this component's private factories and injectors.
    static FlareConfigurator accessFlareConfigurator(ViewModelComponent component) {
      // Static bridge with no instance of its own, so the component is passed in. It calls
      // createFlareConfigurator on that component and returns the result unchanged.
      return component.createFlareConfigurator();
    }

    /**
     * Runs injectLogbookVm of the given component on the supplied LogbookVM and returns what that
     * method returns.
     */
    static LogbookVM accessLogbookVM(ViewModelComponent component, LogbookVM instance) {
      return component.injectLogbookVm(instance);
    }

    /**
     * Same bridging pattern for TopicalVM: the supplied instance goes to injectTopicalVm on the
     * given component, and its result comes straight back.
     */
    static TopicalVM accessTopicalVM(ViewModelComponent component, TopicalVM instance) {
      return component.injectTopicalVm(instance);
    }

    /**
     * Hands back whatever provideSummaryBannerConfigurator yields for the given component, without
     * keeping a copy here.
     */
    static SummaryBannerConfigurator accessSummaryBannerConfigurator(ViewModelComponent component) {
      return component.provideSummaryBannerConfigurator();
    }

    /**
     * Populates an AppGatewayVM with the same base set. It reads no state of this component except
     * singletonComponent, so injecting the same instance twice simply sets every value again.
     */
    private AppGatewayVM injectAppGatewayVM2(AppGatewayVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (Navigator) AppComponentImpl.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (EventBus) AppComponentImpl.eventBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (NetworkHelper) AppComponentImpl.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (UserEventsHandler) AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (LoadingController) AppComponentImpl.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (StateHelper) AppComponentImpl.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (NavigationController) AppComponentImpl.navigationControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherFactory.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (CommandHandler) AppComponentImpl.commandHandlerProvider(singletonComponent).get());
      // The sync service comes from the same app-level component as every other value, so all view
      // models injected here draw from one shared source of providers.
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (SharedStateManager) AppComponentImpl.sharedStateManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (CoroutineHelper) AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (DbProvider) AppComponentImpl.dbProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Fills a PersonalVM in the same fixed order. Calling it twice on one instance runs all
     * twenty-three setters again with fresh get() results rather than skipping values that are
     * already set.
     */
    private PersonalVM injectPersonalVM2(PersonalVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (Navigator) AppComponentImpl.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (EventBus) AppComponentImpl.eventBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (NetworkHelper) AppComponentImpl.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (UserEventsHandler) AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (LoadingController) AppComponentImpl.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (StateHelper) AppComponentImpl.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (NavigationController) AppComponentImpl.navigationControllerProvider(singletonComponent).get());
      // The dispatcher step again bypasses singletonComponent and asks IoDispatcherFactory
      // directly.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherFactory.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (CommandHandler) AppComponentImpl.commandHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (SharedStateManager) AppComponentImpl.sharedStateManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (CoroutineHelper) AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (DbProvider) AppComponentImpl.dbProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Gives a WaitingRoomErrorVM the same twenty-three base dependencies and returns it. It
     * differs from the other four inject methods only in the view-model type it accepts.
     */
    private WaitingRoomErrorVM injectWaitingRoomErrorVM2(WaitingRoomErrorVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (Navigator) AppComponentImpl.navigatorProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (EventBus) AppComponentImpl.eventBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (NetworkHelper) AppComponentImpl.networkHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (UserEventsHandler) AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (LoadingController) AppComponentImpl.loadingControllerProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (StateHelper) AppComponentImpl.stateHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (NavigationController) AppComponentImpl.navigationControllerProvider(singletonComponent).get());
      // Here too the dispatcher comes from IoDispatcherFactory rather than from the app-level
      // component.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherFactory.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (CommandHandler) AppComponentImpl.commandHandlerProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (SharedStateManager) AppComponentImpl.sharedStateManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (CoroutineHelper) AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (DbProvider) AppComponentImpl.dbProviderProvider(singletonComponent).get());
      // Last setter of the sequence, after which the WaitingRoomErrorVM is returned to the caller.
      BaseViewModelInjector.setSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Returns a new LC3UsageBlockerConfigurator on each call. It is built from the app-level
     * ConfigManager, the same source provideUpdateInfusionConfigurator uses.
     */
    private LC3UsageBlockerConfigurator provideErrorHandler() {
      return new LC3UsageBlockerConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
    }

    /**
     * Static bridge to provideForgotPasswordConfigurator on the given component; the result is
     * returned as that method produces it.
     */
    static ForgotPasswordConfigurator accessForgotPasswordConfigurator(ViewModelComponent component) {
      return component.provideForgotPasswordConfigurator();
    }

    /**
     * Passes the supplied LoggingDisabledVM to injectLoggingDisabled on the given component and
     * returns the outcome.
     */
    static LoggingDisabledVM accessLoggingDisabledVM(ViewModelComponent component, LoggingDisabledVM instance) {
      return component.injectLoggingDisabled(instance);
    }

    /**
     * Passes the supplied TreatmentVM to injectTreatment on the given component and returns
     * whatever that call yields.
     */
    static TreatmentVM accessTreatmentVM(ViewModelComponent component, TreatmentVM instance) {
      return component.injectTreatment(instance);
    }

    /**
     * Returns the result of createSupportConfigurator on the given component, making that factory
     * reachable through a static call.
     */
    static SupportConfigurator accessSupportConfigurator(ViewModelComponent component) {
      return component.createSupportConfigurator();
    }
  }
}
