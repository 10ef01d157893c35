/*
 * Fills in view models for an activity with the app's shared services. A private nested component
 * keeps a reference to the app-wide component and to an activity-level component. Its per-screen
 * injector methods pull each shared object (repositories, managers, the sync service, WorkManager
 * and others) from the app-wide component and hand it to a static BaseViewModelInjector setter.
 * Each injector then returns the view model it was given. Package-level static forwarders take a
 * component explicitly and call its private instance methods. Logbook helpers are built fresh on
 * each call from config, preference and feature-availability objects.
 */
package injection;
import account.AccountRepository;
import androidx.work.WorkManager;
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
import com.priveren.vc.common.repository.userEvents.UserEventsRepositoryImpl;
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
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM;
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
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM;
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.InstructionVideoConfigurator;
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.ui.dashboard.progress.LogbookCommonUtils;
import com.priveren.vc.ui.dashboard.progress.LogbookConfigurator;
import com.priveren.vc.ui.dashboard.progress.helper.ProgressSorters;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM;
import app.data.ObservableStates;
import datasource.DataSource;
import app.dao.AppSettingsDao;
import app.di.IoDispatcherProvider;
import flare.FlareRepository;
import javax.inject.Provider;
import app.medication.DosageRepository;
import app.symptoms.SymptomRepository;
import app.sync.SyncGate;

/**
 * Final outer holder for ViewModelComponent. Because that nested class and its constructor are
 * private, only code inside this outer class can create a component.
 */
public final class ViewModelActivity {
  /**
   * Component that provides view models and injects the shared view model dependencies.
   */
  private static final class ViewModelComponent extends BaseComponent {
    /**
     * Holds one javax.inject Provider per screen view model type, each typed to its concrete
     * class, so get() on a field returns that exact view model type without a cast. The field set
     * runs from here through confirmDuplicateEntryProvider and is in no particular order.
     */
    private Provider<DeleteAccountVM> deleteAccountProvider;
    private Provider<EmailUpdateVM> emailUpdateProvider;
    private Provider<SettingsMenuItemVM> settingsMenuItemProvider;
    private Provider<FlareVM> flareProvider;
    private Provider<SharpsDisposalRequestVM> sharpsDisposalRequestProvider;
    private Provider<ForgotPasswordVM> forgotPasswordProvider;
    private Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryProvider;
    private Provider<GovtEnrollmentVM> govtEnrollmentProvider;
    private Provider<SharpsDisposalVM> sharpsDisposalProvider;
    private Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledProvider;
    private Provider<InstructionsOfUseVM> instructionsOfUseProvider;
    private Provider<LegalVM> legalProvider;
    private Provider<LogInfusionVM> logInfusionProvider;
    private Provider<LogInjectionVM> logInjectionProvider;
    private Provider<AboutLorriDexVM> aboutLorriDexProvider;
    private Provider<AboutVM> aboutProvider;
    private Provider<AccidentVM> accidentProvider;
    private Provider<AddPhotosVM> addPhotosProvider;
    private Provider<AddressVerificationVM> addressVerificationProvider;
    private Provider<AdjustInfusionVM> adjustInfusionProvider;
    private Provider<AepcVM> aepcProvider;
    private Provider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoProvider;
    private Provider<AgeAttestationVM> ageAttestationProvider;
    private Provider<AppGatewayVM> appGatewayProvider;
    private Provider<PersonalVM> personalProvider;
    private Provider<AutoLoggingSettingsVM> autoLoggingSettingsProvider;
    /**
     * Provider for the shared address base type. Instances of this type can also be filled in
     * through the static injectBaseAddressVM forwarder further down.
     */
    private Provider<BaseAddressVM> baseAddressProvider;
    /**
     * Provider for the confirm-entry base type. It pairs with the static injectBaseConfirmEntryVM
     * forwarder further down.
     */
    private Provider<BaseConfirmEntryVM> baseConfirmEntryProvider;
    private Provider<BirthdayVM> birthdayProvider;
    private Provider<CAIOfflineVM> caiOfflineProvider;
    private Provider<CAISuccessVM> caiSuccessProvider;
    private Provider<PlanVM> planProvider;
    private Provider<CarouselSymptomVM> carouselSymptomProvider;
    private Provider<PlayerVM> playerProvider;
    private Provider<ComingSoonVM> comingSoonProvider;
    private Provider<ProfileAddressVM> profileAddressProvider;
    private Provider<CommunicationAlertsVM> communicationAlertsProvider;
    private Provider<ConditionVM> conditionProvider;
    private Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryProvider;
    /**
     * Always the same object as this, fixed once at construction and never reassigned.
     */
    private final ViewModelComponent self = this;
    /**
     * App-wide component. Every shared dependency and every logbook helper in this class is read
     * by passing this reference to an AppComponentImpl static provider accessor. Because the field
     * is final and set in the constructor, it is in place before any injector or helper can run.
     */
    private final AppComponentImpl singletonComponent;
    /**
     * Activity-level component supplied at construction. It is final, so it stays the same for the
     * component's whole lifetime.
     */
    private final ActivityComponent activityComponent;

    /**
     * Stores both parent components exactly as given, without copying or checking them. Being
     * private, it can only be called from inside ViewModelActivity.
     */
    private ViewModelComponent(AppComponentImpl singletonComponent, ActivityComponent activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    // Fills in the dependencies shared by every view model.
    private ResearchConsentVM injectResearchConsentVM2(ResearchConsentVM vm) {
      // Each setter resolves its provider afresh from the app-wide component and calls get() once
      // for this view model. Whether two view models end up sharing one object therefore depends
      // on how that provider is scoped, not on anything in this method.
      BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      // The explicit cast narrows the provider's result to the setter's parameter type. If a
      // provider ever yielded a different type, a ClassCastException would be thrown here, before
      // the setter runs.
      BaseViewModelInjector.injectAccountRepository(vm, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAuthRepository(vm, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSymptomRepository(vm, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLorriDexRepository(vm, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectDosageRepository(vm, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
      // The LiveDataBus and ObservableStates passed on the next two lines come from the same
      // app-wide component as the repositories. View models filled in here therefore read those
      // objects through that component rather than through anything owned by this component.
      BaseViewModelInjector.injectLiveDataBus(vm, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.injectObservableStates(vm, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
      // The IO dispatcher is the one dependency not taken from the app-wide component. It comes
      // straight from a static call on IoDispatcherProvider, so singletonComponent plays no part
      // in choosing it.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
      // The sync gate and the sync service are set as two separate dependencies, each from its own
      // provider. They are set one after the other, in that order.
      BaseViewModelInjector.injectSyncGate(vm, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
      BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.injectUserEventRepository(vm, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
      // From here to the end the setters run in a fixed order. If any provider's get() throws, the
      // setters after it never run and the caller receives no view model.
      BaseViewModelInjector.injectDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.injectWorkManager(vm, (WorkManager) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.injectFlareRepository(vm, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsDao(vm, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
      // Returns the very object that was passed in, now populated, so a caller can construct and
      // inject in one expression, for example vm = injectResearchConsentVM2(new
      // ResearchConsentVM(...)).
      return vm;
    }

    /**
     * Creates a new ProgressSorters on every call, and nothing here caches it. Java evaluates the
     * arguments left to right: the config manager first, then a new LogbookConfigurator, then the
     * entry and date helpers, and finally the preference manager and feature-availability checker.
     */
    private ProgressSorters createLogbookHelper() {
      return new ProgressSorters((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get(), logbookConfigurator(), logbookEntryHelper(), logbookDateHelper(),
          (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get(), (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
    }

    /**
     * Package-level static entry point: it takes the component as an explicit argument and returns
     * whatever the component's own injectAutoLoggingSettingsVM2 returns. A null component makes
     * the call throw NullPointerException before any injection happens.
     */
    static AutoLoggingSettingsVM injectAutoLoggingSettingsVM(ViewModelComponent component, AutoLoggingSettingsVM vm) {
      return component.injectAutoLoggingSettingsVM2(vm);
    }

    /**
     * Same forwarding pattern for PhoneNumberVM. The component parameter decides which app-wide
     * and activity-level components supply the dependencies.
     */
    static PhoneNumberVM injectPhoneNumberVM(ViewModelComponent component, PhoneNumberVM vm) {
      return component.injectPhoneNumberVM2(vm);
    }

    /**
     * Forwards WaitingRoomVM injection to the given component's instance method and passes its
     * result straight back to the caller.
     */
    static WaitingRoomVM injectWaitingRoomVM(ViewModelComponent component, WaitingRoomVM vm) {
      return component.injectWaitingRoomVM2(vm);
    }

    /**
     * Lets other classes in the injection package obtain a UserEventsRepositoryImpl from a
     * specific component. It calls that component's userEventsRepositoryImpl(), so the component
     * must be non-null or the call throws NullPointerException.
     */
    static UserEventsRepositoryImpl getUserEventsRepositoryImpl(ViewModelComponent component) {
      return component.userEventsRepositoryImpl();
    }

    /**
     * Runs the same 23 setters, in the same order, as the ResearchConsentVM injector. A shared
     * dependency added to one of these injectors has to be added to each of them, or the view
     * models built through the others will lack it.
     */
    private ContactVM injectContactVM2(ContactVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.injectAccountRepository(vm, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAuthRepository(vm, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSymptomRepository(vm, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLorriDexRepository(vm, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectDosageRepository(vm, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLiveDataBus(vm, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.injectObservableStates(vm, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
      // As in every injector here, the dispatcher bypasses the app-wide component and comes from
      // IoDispatcherProvider's static method.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.injectSyncGate(vm, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
      BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.injectUserEventRepository(vm, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
      BaseViewModelInjector.injectDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.injectWorkManager(vm, (WorkManager) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.injectFlareRepository(vm, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsDao(vm, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
      // Hands back the same ContactVM reference, so the caller keeps its concrete type without a
      // cast.
      return vm;
    }

    /**
     * The body matches the ContactVM injector line for line. Only the parameter and return types
     * differ, which keeps each caller typed to its own screen's view model.
     */
    private ResetEmailSuccessVM injectResetEmailSuccessVM2(ResetEmailSuccessVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.injectAccountRepository(vm, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAuthRepository(vm, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSymptomRepository(vm, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLorriDexRepository(vm, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectDosageRepository(vm, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLiveDataBus(vm, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.injectObservableStates(vm, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
      // The dispatcher is resolved statically here too, so changing the app-wide component has no
      // effect on which dispatcher this view model receives.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.injectSyncGate(vm, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
      BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.injectUserEventRepository(vm, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
      BaseViewModelInjector.injectDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.injectWorkManager(vm, (WorkManager) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.injectFlareRepository(vm, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsDao(vm, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
      // Last setter in the sequence. Only after it completes does the method return the populated
      // view model.
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
      return vm;
    }

    /**
     * Builds a new LogbookCommonUtils on each call from the app settings repository, the
     * preference manager and the feature-availability checker. Each is read through a fresh get()
     * on the app-wide component, so nothing is held between calls.
     */
    private LogbookCommonUtils logbookCommonUtils() {
      return new LogbookCommonUtils((AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get(), (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get(),
          (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
    }

    /**
     * Static forwarder for the address base type. It returns the component's injectBaseAddressVM2
     * result, and the object passed in is the one being filled in.
     */
    static BaseAddressVM injectBaseAddressVM(ViewModelComponent component, BaseAddressVM vm) {
      return component.injectBaseAddressVM2(vm);
    }

    /**
     * Forwards PhotoTipsVM injection to the given component and returns the populated instance
     * that method hands back.
     */
    static PhotoTipsVM injectPhotoTipsVM(ViewModelComponent component, PhotoTipsVM vm) {
      return component.injectPhotoTipsVM2(vm);
    }

    /**
     * Forwards WatchInstructionVideoVM injection to the component's instance method. The component
     * argument selects which parent components supply the values.
     */
    static WatchInstructionVideoVM injectWatchInstructionVideoVM(ViewModelComponent component, WatchInstructionVideoVM vm) {
      return component.injectWatchInstructionVideoVM2(vm);
    }

    /**
     * Static accessor for an InstructionVideoConfigurator. It returns whatever the given
     * component's instructionVideoConfigurator() produces, and a null component throws
     * NullPointerException.
     */
    static InstructionVideoConfigurator getInstructionVideoConfigurator(ViewModelComponent component) {
      return component.instructionVideoConfigurator();
    }

    /**
     * Another copy of the shared 23-setter sequence, this time for CreateEmailPasswordVM. Keep its
     * order and contents in line with the other injectors when editing.
     */
    private CreateEmailPasswordVM injectCreateEmailPasswordVM2(CreateEmailPasswordVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.injectAccountRepository(vm, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAuthRepository(vm, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSymptomRepository(vm, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLorriDexRepository(vm, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectDosageRepository(vm, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLiveDataBus(vm, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.injectObservableStates(vm, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
      // The static dispatcher call again, with no lookup through singletonComponent.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.injectSyncGate(vm, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
      BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.injectUserEventRepository(vm, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
      BaseViewModelInjector.injectDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.injectWorkManager(vm, (WorkManager) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.injectFlareRepository(vm, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsDao(vm, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
      // Returns the same CreateEmailPasswordVM reference after all setters have run.
      return vm;
    }

    /**
     * Same setter sequence for ReviewEntryMedicationVM. The logbook helpers in this class are
     * built separately, by their own methods, not by this injector.
     */
    private ReviewEntryMedicationVM injectReviewEntryMedicationVM2(ReviewEntryMedicationVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.injectAccountRepository(vm, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAuthRepository(vm, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSymptomRepository(vm, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLorriDexRepository(vm, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectDosageRepository(vm, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLiveDataBus(vm, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.injectObservableStates(vm, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
      // The dispatcher is again taken from IoDispatcherProvider rather than from the app-wide
      // component.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.injectSyncGate(vm, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
      BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.injectUserEventRepository(vm, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
      BaseViewModelInjector.injectDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.injectWorkManager(vm, (WorkManager) AppComponentImpl.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.injectFlareRepository(vm, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsDao(vm, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
      // The caller receives the populated ReviewEntryMedicationVM it passed in.
      return vm;
    }

    /**
     * Creates a new LogbookConfigurator per call from the config manager and the preference
     * manager. Because nothing is cached, each ProgressSorters built by createLogbookHelper gets
     * its own configurator instance.
     */
    private LogbookConfigurator logbookConfigurator() {
      return new LogbookConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get(), (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
    }

    /**
     * Static forwarder for the confirm-entry base type. It returns the result of the component's
     * injectBaseConfirmEntryVM2.
     */
    static BaseConfirmEntryVM injectBaseConfirmEntryVM(ViewModelComponent component, BaseConfirmEntryVM vm) {
      return component.injectBaseConfirmEntryVM2(vm);
    }

    /**
     * Forwards PlanDetailsVM injection to the given component and returns its result. Like the
     * other forwarders, it throws NullPointerException if component is null.
     */
    static PlanDetailsVM injectPlanDetailsVM(ViewModelComponent component, PlanDetailsVM vm) {
      return component.injectPlanDetailsVM2(vm);
    }
  }
}
