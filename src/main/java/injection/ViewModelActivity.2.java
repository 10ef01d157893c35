/*
 * Fills view models with shared application objects and builds screen configurators from the
 * app-level component. The nested component holds references to the app-wide singleton component
 * and to an activity component. Each inject method takes a view model, reads every shared
 * dependency from the singleton component's providers, casts it, hands it to a
 * BaseViewModelInjector setter, and returns the same instance. Static access and provide methods
 * take a component as an argument and forward to its instance methods. Configurator factories
 * build a new object on each call from the ConfigManager held by the singleton component.
 */
package injection;

import account.AccountRepository;
import app.auth.AuthRepository;
import lorridex.LorriDexRepository;
import bus.LiveDataBus;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.BluetoothPermissionHelper;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.PreferenceManager;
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
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsConfigurator;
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
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentConfigurator;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM;
import com.priveren.vc.samd.ui.upnext.UpNextConfigurator;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM;
import app.dao.AppSettingsDao;
import datasource.DataSource;
import flare.FlareRepository;
import app.di.IoDispatcherProvider;
import inject.Provider;
import instructions.InstructionsContent;
import app.medication.DosageRepository;
import app.data.ObservableStates;
import app.symptoms.SymptomRepository;
import app.sync.SyncGate;

// Dependency-injection component; the nested ViewModelComponent wires dependencies
// into view models and builds configurators.
public final class ViewModelActivity {

  /**
   * Per-activity component that injects view models and builds configurators. The constructor is
   * private, so an instance only comes from code that can reach it, and both parent components
   * must be supplied then. Every instance method reads its dependencies through these parents, so
   * a component is tied to one singleton component for its whole life.
   */
  private static final class ViewModelComponent extends BaseComponent {
    /**
     * Parent app-wide component; every AppComponentImpl accessor below is passed this field, so
     * all view models injected by one component share its providers.
     */
    private final AppComponentImpl singletonComponent;

    /**
     * Activity-level parent, fixed at construction and kept with the singleton component so this
     * component sits beneath both.
     */
    private final ActivityComponent activityComponent;

    /**
     * Points at this same component, so it is non-null from construction onward and always equals
     * this.
     */
    private final ViewModelComponent self = this;

    /**
     * Both parents are stored as given; nothing here checks for null, so a null singleton
     * component only surfaces later, when an inject or create method passes it to an
     * AppComponentImpl accessor.
     */
    private ViewModelComponent(AppComponentImpl singletonComponent,
        ActivityComponent activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Provider fields, one per view-model type, start out null by Java default because neither the
     * declarations nor the constructor assign them; any code that calls get() on one must run
     * after it has been set.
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

    /**
     * Same rule as the other provider fields: null until assigned, and typed so that get() yields
     * a LogInjectionVM without a cast.
     */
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

    /**
     * Last provider field; like the others it is typed per view model, so a mix-up between screens
     * shows up as a compile error rather than at runtime.
     */
    private Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;

    /**
     * Static entry point that takes the component explicitly and returns whatever
     * injectMoreInformation returns for the given view model. Callers get the view model back, so
     * they can inject and use it in one expression.
     */
    static MoreInformationVM accessInjectMoreInformation(ViewModelComponent viewModelComponent,
        MoreInformationVM moreInformationVM) {
      return viewModelComponent.injectMoreInformation(moreInformationVM);
    }

    /**
     * Same forwarding pattern as the MoreInformationVM access method: the component argument
     * decides which parent providers feed the injection, and the result of
     * injectUpdateDosingSchedule is returned unchanged.
     */
    static UpdateDosingScheduleVM accessInjectUpdateDosingSchedule(
        ViewModelComponent viewModelComponent, UpdateDosingScheduleVM updateDosingScheduleVM) {
      return viewModelComponent.injectUpdateDosingSchedule(updateDosingScheduleVM);
    }

    /**
     * Returns whatever treatmentConfigurator() on the given component produces. Taking the
     * component as a parameter lets a caller with no instance context choose which component
     * builds the configurator.
     */
    static TreatmentConfigurator provideTreatmentConfigurator(
        ViewModelComponent viewModelComponent) {
      return viewModelComponent.treatmentConfigurator();
    }

    /**
     * Fills a CAISuccessVM with the shared dependencies and returns the same object. Each line
     * fetches a provider from the singleton component, calls get() on it, casts the result to the
     * type the matching BaseViewModelInjector setter takes, and passes it in. get() is called
     * again on every injection, so whether two view models receive the same object depends on how
     * each provider is scoped.
     */
    private CAISuccessVM injectCAISuccessVM(CAISuccessVM instance) {
      // The cast is checked at runtime: if a provider ever yields an object that is not an
      // LC3ErrorConfigurator, a ClassCastException is thrown here and the view model is left
      // partly injected.
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfigurator(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepository(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepository(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepository(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepository(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepository(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBus(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStates(singletonComponent).get());
      // The coroutine dispatcher is the one dependency taken straight from IoDispatcherProvider
      // rather than from the singleton component, so it does not depend on which parent component
      // this instance was built with.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGate(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncService(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepository(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepository(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManager(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManager(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelper(singletonComponent).get());
      // DataSource, like the other values here, is looked up at injection time, not cached in a
      // field of this component, so later changes to the singleton provider are seen by view
      // models injected afterwards.
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSource(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManager(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiver(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDao(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepository(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityChecker(singletonComponent).get());
      // Returning the argument lets the access methods hand the caller the very object it passed
      // in, now populated.
      return instance;
    }

    /**
     * Same sequence of setters and casts as for CAISuccessVM, applied to a PlanVM: 22 values come
     * from the singleton component's providers, and the dispatcher comes from
     * IoDispatcherProvider. The passed-in instance is changed in place and returned.
     */
    private PlanVM injectPlanVM(PlanVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfigurator(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepository(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepository(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepository(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepository(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepository(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBus(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStates(singletonComponent).get());
      // The dispatcher is fetched afresh for each PlanVM through the static provider call, in the
      // same position in the sequence as in the other inject methods.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGate(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncService(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepository(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepository(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManager(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManager(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelper(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSource(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManager(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiver(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDao(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepository(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityChecker(singletonComponent).get());
      // The caller receives the same PlanVM reference, so any reference taken before injection
      // also sees the injected values.
      return instance;
    }

    /**
     * Builds a new InjectionSupportConfigurator on every call, passing the ConfigManager taken
     * from the singleton component. Two calls give two distinct configurators that both read from
     * whatever object that provider returns.
     */
    private InjectionSupportConfigurator createInjectionSupportConfigurator() {
      return new InjectionSupportConfigurator((ConfigManager) AppComponentImpl.configManager(singletonComponent).get());
    }

    /**
     * Forwards to the given component's injectAddPhotos and returns its result; the argument
     * decides which parent providers supply the dependencies.
     */
    static AddPhotosVM accessInjectAddPhotos(ViewModelComponent viewModelComponent,
        AddPhotosVM addPhotosVM) {
      return viewModelComponent.injectAddPhotos(addPhotosVM);
    }

    /**
     * Same forwarding shape for MyProfileVM: the component is an explicit argument and the
     * populated view model comes back to the caller.
     */
    static MyProfileVM accessInjectMyProfile(ViewModelComponent viewModelComponent,
        MyProfileVM myProfileVM) {
      return viewModelComponent.injectMyProfile(myProfileVM);
    }

    /**
     * Forwards an UpdateInfusionVM to the given component's injectUpdateInfusion and returns the
     * result unchanged.
     */
    static UpdateInfusionVM accessInjectUpdateInfusion(ViewModelComponent viewModelComponent,
        UpdateInfusionVM updateInfusionVM) {
      return viewModelComponent.injectUpdateInfusion(updateInfusionVM);
    }

    /**
     * Returns whatever createUpNextConfigurator() on the given component builds, so the
     * configurator depends on that component's parents.
     */
    static UpNextConfigurator provideUpNextConfigurator(ViewModelComponent viewModelComponent) {
      return viewModelComponent.createUpNextConfigurator();
    }

    /**
     * Populates a CarouselSymptomVM with the same set of dependencies as the other inject methods:
     * 22 provider lookups with casts, plus the IO dispatcher. A failing cast or a failing provider
     * stops the sequence at that line, and the setters after it are not called.
     */
    private CarouselSymptomVM injectCarouselSymptomVM(CarouselSymptomVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfigurator(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepository(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepository(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepository(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepository(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepository(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBus(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStates(singletonComponent).get());
      // Dispatcher from the static provider again, so it comes in even when the surrounding
      // lookups go through a different singleton component.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGate(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncService(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepository(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepository(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManager(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManager(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelper(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSource(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManager(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiver(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDao(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepository(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityChecker(singletonComponent).get());
      // Returns the argument itself, now holding every dependency set above.
      return instance;
    }

    /**
     * Injects a PlayerVM in the same order and with the same types as the other view models. Only
     * the parameter and return type differ, so a dependency added to one inject method is not
     * applied to the others unless each one is changed.
     */
    private PlayerVM injectPlayerVM(PlayerVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfigurator(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepository(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepository(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepository(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepository(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepository(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBus(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStates(singletonComponent).get());
      // Same dispatcher source as in every other inject method in this component.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGate(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncService(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepository(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepository(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManager(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManager(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelper(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSource(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManager(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiver(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDao(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepository(singletonComponent).get());
      // The last setter takes a FeatureAvailabilityChecker. Once it returns, all 23 setters have
      // run for this PlayerVM.
      BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityChecker(singletonComponent).get());
      return instance;
    }

    /**
     * Builds a new InstructionsContent from the singleton component's ConfigManager on each call;
     * nothing is cached, so each caller gets its own object.
     */
    private InstructionsContent createCoreConfigurator() {
      return new InstructionsContent((ConfigManager) AppComponentImpl.configManager(singletonComponent).get());
    }

    /**
     * Forwards an AddressVerificationVM to the given component's matching inject method and
     * returns the populated instance.
     */
    static AddressVerificationVM accessInjectAddressVerificationVM(ViewModelComponent viewModelComponent,
        AddressVerificationVM addressVerificationVM) {
      return viewModelComponent.injectAddressVerificationVM(addressVerificationVM);
    }

    /**
     * Same forwarding shape for NotificationOptInVM: the caller supplies both the component and
     * the view model.
     */
    static NotificationOptInVM accessInjectNotificationOptInVM(ViewModelComponent viewModelComponent,
        NotificationOptInVM notificationOptInVM) {
      return viewModelComponent.injectNotificationOptInVM(notificationOptInVM);
    }

    /**
     * Forwards an UpdateLoggedDoseVM to injectUpdateLoggedDoseVM on the given component and
     * returns its result.
     */
    static UpdateLoggedDoseVM accessInjectUpdateLoggedDoseVM(ViewModelComponent viewModelComponent,
        UpdateLoggedDoseVM updateLoggedDoseVM) {
      return viewModelComponent.injectUpdateLoggedDoseVM(updateLoggedDoseVM);
    }

    /**
     * Returns whatever createUpdateCarouselSymptomsConfigurator() on the given component builds.
     */
    static UpdateCarouselSymptomsConfigurator provideUpdateCarouselSymptomsConfigurator(
        ViewModelComponent viewModelComponent) {
      return viewModelComponent.createUpdateCarouselSymptomsConfigurator();
    }

    /**
     * Fills a ComingSoonVM with the full shared dependency set, fetched from the singleton
     * component's providers and the IO dispatcher provider. The instance is changed in place and
     * returned.
     */
    private ComingSoonVM injectComingSoonVM(ComingSoonVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfigurator(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepository(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepository(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepository(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepository(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepository(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBus(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStates(singletonComponent).get());
      // As in the other inject methods, the dispatcher bypasses the singleton component.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGate(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncService(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepository(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepository(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManager(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManager(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelper(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSource(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManager(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiver(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDao(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepository(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityChecker(singletonComponent).get());
      // Hands the same ComingSoonVM back so callers can inject it and use it in one step.
      return instance;
    }
  }
}
