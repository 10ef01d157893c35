package app.injection;

import app.di.IoDispatcherProvider;
import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logbookreport.LogbookReportVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomsConfigurator;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentConfigurator;
import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactConfigurator;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.success.SuccessConfigurator;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.topical.TopicalVM;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM;
import com.priveren.vc.ui.dashboard.home.HomeVM;
import com.priveren.vc.ui.dashboard.progress.LogbookVM;
import app.di.AccountRepository;
import analytics.AnalyticsManager;
import app.auth.AuthRepository;
import badge.BadgeRepository;
import bus.LiveDataBus;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.NetworkManager;
import com.priveren.vc.common.manager.PermissionManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.repository.userEvents.UserEventsRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationFragmentConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentConfigurator;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderConfigurator;
import datasource.DataSource;
import app.medication.DosageRepository;
import javax.inject.Provider;
import accident.data.LabelRepository;
import app.data.ObservableStates;
import shared.SharedState;
import app.symptoms.SymptomRepository;

// The nested ViewModelC wires view models and their configurators.
public final class ViewModelActivity {

  /**
   * Holds one provider field per view model type it builds. Every provider is declared here but
   * not assigned in this class, so each stays null until something else sets it; calling get() on
   * one before then throws a NullPointerException.
   */
  private static final class ViewModelC extends BaseComponentBindings {
    /**
     * These provider fields are not final, so each one is assigned after construction. Reading one
     * before that assignment gives null, and calling get() on it then throws.
     */
    private Provider<DeleteAccountVM> deleteAccountVMProvider;

    private javax.inject.Provider<EmailUpdateVM> emailUpdateVMProvider;

    private javax.inject.Provider<SettingsMenuItemVM> settingsMenuItemVMProvider;

    private javax.inject.Provider<FlareVM> flareVMProvider;

    private javax.inject.Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;

    private javax.inject.Provider<GovtEnrollmentVM> govtEnrollmentVMProvider;

    private javax.inject.Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;

    private javax.inject.Provider<InstructionsOfUseVM> instructionsOfUseVMProvider;

    private javax.inject.Provider<LegalVM> legalVMProvider;

    private javax.inject.Provider<LogInfusionVM> logInfusionVMProvider;

    private javax.inject.Provider<LogInjectionVM> logInjectionVMProvider;

    private javax.inject.Provider<LogbookReportVM> logbookReportVMProvider;

    private javax.inject.Provider<TopicalLoggingReminderVM> topicalLoggingReminderVMProvider;

    private javax.inject.Provider<LogbookVM> logbookVMProvider;

    private javax.inject.Provider<TopicalVM> topicalVMProvider;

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

    private javax.inject.Provider<CAIOfflineVM> cAIOfflineVMProvider;

    private javax.inject.Provider<CAISuccessVM> cAISuccessVMProvider;

    private javax.inject.Provider<PlanVM> planVMProvider;

    private javax.inject.Provider<CarouselSymptomVM> carouselSymptomVMProvider;

    private javax.inject.Provider<PlayerVM> playerVMProvider;

    private javax.inject.Provider<ComingSoonVM> comingSoonVMProvider;

    private javax.inject.Provider<ProfileAddressVM> profileAddressVMProvider;

    private javax.inject.Provider<CommunicationAlertsVM> communicationAlertsVMProvider;

    private javax.inject.Provider<ConditionVM> conditionVMProvider;

    private javax.inject.Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;

    /**
     * A self-reference kept so that nested factories can reach this component by name. It is
     * always the same object as this.
     */
    private final ViewModelC viewModelCImpl = this;

    /**
     * Source of every application-wide dependency used below. Each value is read through its
     * provider at the moment a method runs, not captured when the component is built.
     */
    private final AppComponentImpl singletonCImpl;

    /**
     * Kept as the parent scope of this component. No method shown here reads it.
     */
    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Builds a new configurator on every call, so two callers never share one instance. Only the
     * config manager is shared, and it comes from the singleton component.
     */
    private SuccessConfigurator createSuccessConfigurator() {
      return new SuccessConfigurator(singletonCImpl.configManagerProvider.get());
    }

    // Sets the shared dependencies that every base view model receives.
    private HipaaSigningVM injectHipaaSigningVM(HipaaSigningVM vm) {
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
     * Gives the sign-in view model the same twenty-three base dependencies, in the same order, as
     * the HIPAA signing injector. When a dependency is added to or removed from the base view
     * model, every inject method in this class must be changed together, or some view models will
     * be left without it.
     */
    private SignInVM injectSignInVM(SignInVM vm) {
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
     * Fills in the base view model fields on a HIPAA view model that already exists. It changes
     * the instance passed in and returns that same object, so the call can be chained with
     * construction. The order of the calls is the same as in every other inject method; keep them
     * in step so the base fields stay identical for all view models.
     */
    private HipaaVM injectHipaaVM(HipaaVM vm) {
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
     * Sets the base dependencies on the splash view model. The list is the same as for the other
     * inject methods, including the IO dispatcher, which comes from a static call.
     */
    private SplashVM injectSplashVM(SplashVM vm) {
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
      // Returns the argument itself, not a copy, so the caller keeps using the instance it passed
      // in.
      return vm;
    }
    private Provider<CAIOfflineVM> caiOfflineVMProvider;
    private Provider<CAISuccessVM> caiSuccessVMProvider;
    /**
     * Self reference kept in a field, so code that needs this component as a value can read it
     * without passing "this" around.
     */
    private final ViewModelC viewModelComponent = this;
    /**
     * Source of every shared dependency the inject methods below read. Being final, it must be set
     * in the constructor and cannot be swapped later.
     */
    /**
     * Link back to the enclosing activity's component. It is final and is fixed for the life of
     * this object.
     */
    private final ActivityComponent activityComponent;

    // Fills in the base view model dependencies from the singleton component.
    private AccidentVM injectAccidentVM(AccidentVM instance) {
      // Each line calls get() on a provider at the moment of injection. Whether two view models
      // receive the same object is therefore decided by that provider's scope, not by this method.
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
      // Returns the same instance it was given, already filled in, so callers can create and
      // inject in a single expression.
      return instance;
    }

    /**
     * Same fill-in as for AccidentVM: the same twenty-three setters, taken from the same providers
     * in the same order. If a setter is added to the base view model, add it to every inject
     * method here, or that view model keeps the field unset.
     */
    private MoreInformationVM injectMoreInformationVM(MoreInformationVM instance) {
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
     * Same base fill-in for the dosing-schedule screen. No dependency specific to this view model
     * is set here, so anything it needs beyond the base set must come through its constructor.
     */
    private UpdateDosingScheduleVM injectUpdateDosingScheduleVM(UpdateDosingScheduleVM instance) {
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
     * Creates a new TreatmentConfigurator on every call, so callers never share one. The config
     * manager comes from the singleton component and the symptom configurator is built fresh by
     * this component.
     */
    private TreatmentConfigurator treatmentConfigurator() {
      // Arguments are evaluated left to right, so the config manager is fetched before the symptom
      // configurator is created. If either step throws, no configurator is returned.
      return new TreatmentConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonCImpl).get(), createMySymptomConfigurator());
    }

    /**
     * Static bridge that lets code outside this nested class reach the private factory. It takes
     * the component as an explicit argument and simply delegates to it.
     */
    static EmailVerificationFragmentConfigurator accessEmailVerificationConfigurator(ViewModelC component) {
      return component.createEmailVerificationConfigurator();
    }

    /**
     * Static bridge to the private LegalVM injector. It returns the instance passed in, filled in
     * by that injector.
     */
    static LegalVM accessInjectLegalVM(ViewModelC component, LegalVM instance) {
      return component.injectLegalVM(instance);
    }

    /**
     * Static bridge to the private SymptomBaselineVM injector. Like the others, it keeps the
     * injector itself private while still allowing access from outside.
     */
    static SymptomBaselineVM accessInjectSymptomBaselineVM(ViewModelC component, SymptomBaselineVM instance) {
      return component.injectSymptomBaselineVM(instance);
    }

    /**
     * Static bridge that produces a new setup-reminder factory through this component on each
     * call.
     */
    static SetupMedicationReminderConfigurator accessSetupReminderFactory(ViewModelC component) {
      return component.newSetupReminderFactory();
    }

    /**
     * Base fill-in for the photo screen, identical to the other injectors here. Keep the list and
     * the casts aligned with BaseViewModelInjector.
     */
    private AddPhotosVM injectAddPhotosVM(AddPhotosVM instance) {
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
     * Base fill-in for the profile screen. It follows the same rules: a fresh get() on each
     * provider, and the instance passed in is returned.
     */
    private MyProfileVM injectMyProfileVM(MyProfileVM instance) {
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
     * Base fill-in for the infusion-update screen. It is the last of the identical injectors; any
     * change to one of them should be mirrored in all of them.
     */
    private UpdateInfusionVM injectUpdateInfusionVM(UpdateInfusionVM instance) {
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
    }
}
