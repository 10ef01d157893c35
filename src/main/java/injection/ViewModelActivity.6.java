/*
 * Builds view models' shared base dependencies and small configuration objects from an
 * application-wide component. The nested component keeps the app-level component and an
 * activity-level component, both handed in at construction. Each inject method takes a view model
 * that already exists, fetches every base dependency through a static provider accessor on
 * AppComponentImpl (passing the stored app-level component), casts the result, hands it to a
 * BaseViewModelInjector setter, and returns the same view model. Each create method builds a new
 * configurator around the ConfigManager taken from the same app-level component. Static helpers
 * take the component as an explicit receiver and forward to its instance methods, so callers
 * outside the nested class can drive injection.
 */
package injection;
import account.AccountRepository;
import app.auth.AuthRepository;
import lorridex.LorriDexRepository;
import app.dao.AppSettingsDao;
import app.data.ObservableStates;
import datasource.DataSource;
import app.di.IoDispatcherProvider;
import flare.FlareRepository;
import livedata.LiveDataBus;
import app.medication.DosageRepository;
import app.symptoms.SymptomRepository;
import app.sync.SyncGate;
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
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayConfigurator;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.faq.FaqVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.legal.ReConsentVM;
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM;
import com.priveren.vc.nonsamd.ui.profile.ProfileVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.InjectionConfig;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateConfigurator;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM;

/**
 * Outer holder for the nested component class; it declares no fields or methods of its own and is
 * final, so it cannot be subclassed.
 */
public final class ViewModelActivity {
  // View-model scoped component: fills the base view model dependencies and builds configurators.
  private static final class ViewModelComponentImpl extends BaseComponent {
    /**
     * This is the first of forty provider fields, one per view model class, sorted by class name
     * through supportServicesVMProvider. None is final and none has an initializer, so by Java
     * rules each starts as null until something assigns it.
     */
    private vg.a_2<AboutLorriDexVM> aboutLorriDexVMProvider;

    private vg.a_2<AboutVM> aboutVMProvider;

    private vg.a_2<AccidentVM> accidentVMProvider;

    private vg.a_2<AddPhotosVM> addPhotosVMProvider;

    private vg.a_2<AddressVerificationVM> addressVerificationVMProvider;

    private vg.a_2<AdjustInfusionVM> adjustInfusionVMProvider;

    private vg.a_2<AepcVM> aepcVMProvider;

    private vg.a_2<AgeAttestationVM> ageAttestationVMProvider;

    private vg.a_2<AppGatewayVM> appGatewayVMProvider;

    private vg.a_2<AutoLoggingSettingsVM> autoLoggingSettingsVMProvider;

    private vg.a_2<BaseAddressVM> baseAddressVMProvider;

    private vg.a_2<BaseConfirmEntryVM> baseConfirmEntryVMProvider;

    private vg.a_2<BirthdayVM> birthdayVMProvider;

    private vg.a_2<CAIOfflineVM> caiOfflineVMProvider;

    private vg.a_2<CAISuccessVM> caiSuccessVMProvider;

    private vg.a_2<CarouselSymptomVM> carouselSymptomVMProvider;

    private vg.a_2<ComingSoonVM> comingSoonVMProvider;

    private vg.a_2<CommunicationAlertsVM> communicationAlertsVMProvider;

    private vg.a_2<ConditionVM> conditionVMProvider;

    private vg.a_2<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;

    private vg.a_2<DeleteAccountVM> deleteAccountVMProvider;

    private vg.a_2<EmailUpdateVM> emailUpdateVMProvider;

    private vg.a_2<FlareVM> flareVMProvider;

    private vg.a_2<GovtEnrollmentVM> govtEnrollmentVMProvider;

    private vg.a_2<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;

    private vg.a_2<InjectionSupportNotEnrolledVM> injectionSupportNotEnrolledVMProvider;

    private vg.a_2<InjectionSupportVM> injectionSupportVMProvider;

    private vg.a_2<InstructionsOfUseVM> instructionsOfUseVMProvider;

    private vg.a_2<LegalVM> legalVMProvider;

    private vg.a_2<LogInfusionVM> logInfusionVMProvider;

    private vg.a_2<LogInjectionVM> logInjectionVMProvider;

    private vg.a_2<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoVMProvider;

    private vg.a_2<PersonalVM> personalVMProvider;

    private vg.a_2<PlanVM> planVMProvider;

    private vg.a_2<PlayerVM> playerVMProvider;

    private vg.a_2<ProfileAddressVM> profileAddressVMProvider;

    private vg.a_2<SettingsMenuItemVM> settingsMenuItemVMProvider;

    private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;

    private vg.a_2<SummaryBannerVM> summaryBannerVMProvider;

    /**
     * Last of the provider fields; the self, singletonComponent and activityComponent fields below
     * are final and are fixed by the constructor.
     */
    private vg.a_2<SupportServicesVM> supportServicesVMProvider;

    /**
     * Points at this same component object and is fixed for its lifetime, so reading it always
     * gives the receiver itself.
     */
    private final ViewModelComponentImpl self = this;

    /**
     * App-level component passed as the argument to every AppComponentImpl provider accessor in
     * the inject and create methods. Every base dependency except the coroutine dispatcher is
     * drawn through it, so the view models filled here share whatever that component's providers
     * return.
     */
    private final AppComponentImpl singletonComponent;

    /**
     * Activity-level component this view-model component was created under; it is stored with the
     * app-level one and set only by the constructor.
     */
    private final ActivityComponent activityComponent;

    /**
     * Stores both components exactly as given and does no checks, so the object is ready for
     * inject and create calls as soon as this returns.
     */
    ViewModelComponentImpl(AppComponentImpl singletonComponent, ActivityComponent activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Fills every base dependency into an existing FaqVM and returns that same object, so a caller
     * can use the result in place of its argument. The setters run one after another; if a
     * provider's get() returns something of the wrong type, the cast on that line throws
     * ClassCastException and the setters before it have already been applied, leaving the view
     * model partly filled.
     */
    private FaqVM injectFaqVm(FaqVM instance) {
      // Pattern for every line in this method: the static accessor returns a provider for the
      // given app-level component, get() yields the object, and the cast narrows it to the
      // parameter type the setter expects.
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
      // Only setter in this sequence whose value does not come from singletonComponent; the
      // dispatcher comes from the static IoDispatcherProvider call instead, so it does not depend
      // on which app-level component this object holds.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      // The value is cast to androidx.work.q_2 as named; the provider accessor is still the one
      // taken from the app-level component.
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
      // Returns the argument itself rather than a copy, after all twenty-three setters have run.
      return instance;
    }

    /**
     * Same twenty-three setter calls, in the same order and with the same sources, as the FaqVM
     * method, applied to a SettingsMenuItemVM. The four inject methods here repeat that sequence
     * word for word, so any change to the base dependency set has to be made in each of them to
     * keep the view models consistent.
     */
    private SettingsMenuItemVM injectSettingsMenuItemVm(SettingsMenuItemVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Builds a new MedicationReminderUpdateConfigurator on each call from the ConfigManager
     * supplied by the app-level component; nothing is cached here, so two calls give two distinct
     * configurators.
     */
    private MedicationReminderUpdateConfigurator createMedicationReminderUpdateConfigurator() {
      return new MedicationReminderUpdateConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
    }

    /**
     * Static entry point that takes the component as an explicit receiver and returns whatever the
     * receiver's injectCommunicationAlertsVM returns for the given view model, with no work of its
     * own.
     */
    static CommunicationAlertsVM injectCommunicationAlerts(ViewModelComponentImpl receiver,
        CommunicationAlertsVM viewModel) {
      return receiver.injectCommunicationAlertsVM(viewModel);
    }

    /**
     * Static forwarder for ProfileVM: the receiver's injectProfileVM does the injection, and its
     * result is passed back unchanged.
     */
    static ProfileVM injectProfileVm(ViewModelComponentImpl receiver, ProfileVM viewModel) {
      return receiver.injectProfileVM(viewModel);
    }

    /**
     * Static factory that returns the receiver's createCaiConfigurator result; despite the
     * different wording, its declared return type is InjectionConfig.
     */
    static InjectionConfig caiLogDoseFactory(ViewModelComponentImpl receiver) {
      return receiver.createCaiConfigurator();
    }

    /**
     * Builds a new AepcConfigurator per call around the ConfigManager from the app-level
     * component; like the other create methods, it takes no arguments and keeps nothing.
     */
    private AepcConfigurator createAepcConfigurator() {
      return new AepcConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
    }

    /**
     * Fills the shared base dependencies into a FirstDoseSelectionVM with the same twenty-three
     * setter calls, twenty-two through singletonComponent and one from IoDispatcherProvider, and
     * returns the same instance. A failing cast stops the sequence at that setter, as in the FaqVM
     * method.
     */
    private FirstDoseSelectionVM injectFirstDoseSelectionVm(FirstDoseSelectionVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Applies the shared base dependency sequence to a SetupMedicationReminderVM and returns it;
     * nothing specific to reminders is set here, only the common fields that BaseViewModelInjector
     * handles.
     */
    private SetupMedicationReminderVM injectSetupMedicationReminderVm(SetupMedicationReminderVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Creates a fresh MySymptomConfigurator from the app-level ConfigManager each time it is
     * called.
     */
    private MySymptomConfigurator createMySymptomConfigurator() {
      return new MySymptomConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
    }

    /**
     * Static forwarder that hands a ConditionVM to the receiver's injectConditionVM and returns
     * that method's result as is.
     */
    static ConditionVM injectConditionVm(ViewModelComponentImpl receiver, ConditionVM viewModel) {
      return receiver.injectConditionVM(viewModel);
    }

    /**
     * Static forwarder for ReConsentVM; it calls the receiver's method named injectReConsent,
     * which differs in name from this wrapper, and returns its result.
     */
    static ReConsentVM injectReConsentVm(ViewModelComponentImpl receiver, ReConsentVM viewModel) {
      return receiver.injectReConsent(viewModel);
    }

    /**
     * Static factory returning the receiver's createManualLogDose result, typed as
     * ManualLogDoseConfigurator.
     */
    static ManualLogDoseConfigurator manualLogDoseFactory(ViewModelComponentImpl receiver) {
      return receiver.createManualLogDose();
    }

    /**
     * Creates a new AppGatewayConfigurator per call, wrapping the ConfigManager obtained through
     * the app-level component.
     */
    private AppGatewayConfigurator createAppGatewayConfigurator() {
      return new AppGatewayConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
    }

    /**
     * Last of the four inject methods shown here: it applies the same ordered base dependency
     * sequence to a FirstTimeConfirmationVM. Because each setter fetches its value afresh with
     * get(), whether view models share one object or receive new ones depends only on the
     * providers in AppComponentImpl.
     */
    private FirstTimeConfirmationVM injectFirstTimeConfirmationVm(FirstTimeConfirmationVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
      BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
      BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
      BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
      // As in every inject method here, the argument itself is returned once the final setter has
      // run.
      return instance;
    }
  }
}
