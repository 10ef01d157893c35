/*
 * Completes view models after they are constructed by writing a shared set of base dependencies
 * into them, and builds a few configurator objects. The nested component keeps the singleton-level
 * and activity-level components passed to its constructor. In the inject methods, every dependency
 * is fetched from the singleton one through static provider accessors, except the IO dispatcher,
 * which comes from a static factory. Each inject method takes an already built instance, runs the
 * same 23 BaseViewModelInjector calls on it and returns that object, so callers must construct
 * first and inject before use. Static access methods give code holding a component reference a way
 * into its private builders and injectors.
 */
package app.injection;

import account.AccountRepository;
import analytics.AnalyticsManager;
import app.di.IoDispatcherProvider;
import app.auth.AuthRepository;
import badge.BadgeRepository;
import bus.LiveDataBus;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.NetworkManager;
import com.priveren.vc.common.manager.PermissionManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.repository.userEvents.UserEventsRepository;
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
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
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
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationFragmentConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentConfigurator;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderConfigurator;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import datasource.DataSource;
import app.medication.DosageRepository;
import javax.inject.Provider;
import label.LabelRepository;
import app.data.ObservableStates;
import shared.SharedState;
import app.symptoms.SymptomRepository;

/**
 * Final outer holder. Its only member is the private nested component, and it keeps no state of
 * its own.
 */
public final class ViewModelActivity {

  /**
   * Being private and static, this component needs no ViewModelActivity instance and can be named
   * only inside ViewModelActivity. Its injection and builder methods are private, which is why the
   * static access methods further down exist.
   */
  private static final class ViewModelComponent extends BaseComponent {
    /**
     * Each field holds a javax.inject Provider whose get() yields one view model type, letting a
     * caller obtain instances on demand instead of keeping one. How many objects are created, and
     * when, is up to the provider, not this class.
     */
    private Provider<DeleteAccountVM> deleteAccountVMProvider;
    private Provider<EmailUpdateVM> emailUpdateVMProvider;
    private Provider<SettingsMenuItemVM> settingsMenuItemVMProvider;
    private Provider<FlareVM> flareVMProvider;
    private Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;
    private Provider<GovtEnrollmentVM> govtEnrollmentVMProvider;
    private Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;
    private Provider<InstructionsOfUseVM> instructionsOfUseVMProvider;
    private Provider<LegalVM> legalVMProvider;
    private Provider<LogInfusionVM> logInfusionVMProvider;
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
    private Provider<CAIOfflineVM> caiOfflineVMProvider;
    private Provider<CAISuccessVM> caiSuccessVMProvider;
    private Provider<PlanVM> planVMProvider;
    private Provider<CarouselSymptomVM> carouselSymptomVMProvider;
    private Provider<PlayerVM> playerVMProvider;
    private Provider<ComingSoonVM> comingSoonVMProvider;
    private Provider<ProfileAddressVM> profileAddressVMProvider;
    private Provider<CommunicationAlertsVM> communicationAlertsVMProvider;
    private Provider<ConditionVM> conditionVMProvider;
    private Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;
    /**
     * Always the same object as this, because field initializers run when the object is created,
     * before the constructor body. Both parent references below are final too, so a component
     * stays bound to the pair it was built with.
     */
    private final ViewModelComponent viewModelComponent = this;
    /**
     * Source of every dependency written by the inject methods except the IO dispatcher. It is
     * passed as an argument to static accessors such as
     * SingletonComponent.errorConfiguratorProvider(singletonComponent) rather than having methods
     * called on it.
     */
    private final SingletonComponent singletonComponent;
    /**
     * Activity-level parent, supplied together with the singleton one and kept for the component's
     * whole life.
     */
    private final ActivityComponent activityComponent;

    /**
     * Both parents are stored exactly as given, with no checks. Nothing is fetched or built until
     * one of the component's methods is called.
     */
    ViewModelComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    // Fills in the base view model dependencies from the singleton component.
    private AccidentVM injectAccidentVM(AccidentVM instance) {
      // Every step follows one pattern: look up a provider through the singleton component, call
      // get(), cast the result to the type the injector takes, and pass it with the instance to
      // the matching BaseViewModelInjector setter. If a provider yields an object of another type,
      // this line throws ClassCastException and the instance is left partly filled.
      BaseViewModelInjector.injectErrorConfigurator(instance, (LC3ErrorConfigurator) SingletonComponent.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.injectAnalyticsManager(instance, (AnalyticsManager) SingletonComponent.analyticsManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectAuthRepository(instance, (AuthRepository) SingletonComponent.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSymptomRepository(instance, (SymptomRepository) SingletonComponent.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectBadgeRepository(instance, (BadgeRepository) SingletonComponent.badgeRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectObservableStates(instance, (ObservableStates) SingletonComponent.observableStatesProvider(singletonComponent).get());
      BaseViewModelInjector.injectAccountRepository(instance, (AccountRepository) SingletonComponent.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLiveDataBus(instance, (LiveDataBus) SingletonComponent.liveDataBusProvider(singletonComponent).get());
      // The only value not taken from the singleton component. The dispatcher comes from the
      // static IoDispatcherProvider.ioDispatcher(), so it is the same lookup whichever singleton
      // component this component was built with.
      BaseViewModelInjector.injectIoDispatcher(instance, IoDispatcherProvider.ioDispatcher());
      BaseViewModelInjector.injectDosageRepository(instance, (DosageRepository) SingletonComponent.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSyncService(instance, (LC3SyncService) SingletonComponent.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.injectUserEventsRepository(instance, (UserEventsRepository) SingletonComponent.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsRepository(instance, (AppSettingsRepository) SingletonComponent.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectPreferenceManager(instance, (PreferenceManager) SingletonComponent.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectCaiManager(instance, (CAIManager) SingletonComponent.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectPermissionManager(instance, (PermissionManager) SingletonComponent.permissionManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectSharedState(instance, (SharedState) SingletonComponent.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.injectUtilityProvider(instance, (BaseUtilityProvider) SingletonComponent.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.injectWorkManager(instance, (androidx.work.q_2) SingletonComponent.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectLaiReceiver(instance, (LAIReceiver) SingletonComponent.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.injectDataSource(instance, (DataSource) SingletonComponent.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.injectLabelRepository(instance, (LabelRepository) SingletonComponent.labelRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectNetworkManager(instance, (NetworkManager) SingletonComponent.networkManagerProvider(singletonComponent).get());
      // Hands back the argument itself, so the caller's reference and the returned one are the
      // same object. That lets the call be used inline where the view model is created.
      return instance;
    }

    /**
     * Runs the same 23 calls in the same order as injectAccidentVM. A dependency added to the base
     * view model must be added here as well, or MoreInformationVM objects passed through this
     * method will not receive it.
     */
    private MoreInformationVM injectMoreInformationVM(MoreInformationVM instance) {
      BaseViewModelInjector.injectErrorConfigurator(instance, (LC3ErrorConfigurator) SingletonComponent.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.injectAnalyticsManager(instance, (AnalyticsManager) SingletonComponent.analyticsManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectAuthRepository(instance, (AuthRepository) SingletonComponent.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSymptomRepository(instance, (SymptomRepository) SingletonComponent.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectBadgeRepository(instance, (BadgeRepository) SingletonComponent.badgeRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectObservableStates(instance, (ObservableStates) SingletonComponent.observableStatesProvider(singletonComponent).get());
      BaseViewModelInjector.injectAccountRepository(instance, (AccountRepository) SingletonComponent.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLiveDataBus(instance, (LiveDataBus) SingletonComponent.liveDataBusProvider(singletonComponent).get());
      // As in every inject method, the dispatcher sits between LiveDataBus and DosageRepository in
      // the sequence. Keeping one order across all six methods makes them easy to compare line by
      // line.
      BaseViewModelInjector.injectIoDispatcher(instance, IoDispatcherProvider.ioDispatcher());
      BaseViewModelInjector.injectDosageRepository(instance, (DosageRepository) SingletonComponent.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSyncService(instance, (LC3SyncService) SingletonComponent.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.injectUserEventsRepository(instance, (UserEventsRepository) SingletonComponent.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsRepository(instance, (AppSettingsRepository) SingletonComponent.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectPreferenceManager(instance, (PreferenceManager) SingletonComponent.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectCaiManager(instance, (CAIManager) SingletonComponent.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectPermissionManager(instance, (PermissionManager) SingletonComponent.permissionManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectSharedState(instance, (SharedState) SingletonComponent.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.injectUtilityProvider(instance, (BaseUtilityProvider) SingletonComponent.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.injectWorkManager(instance, (androidx.work.q_2) SingletonComponent.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectLaiReceiver(instance, (LAIReceiver) SingletonComponent.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.injectDataSource(instance, (DataSource) SingletonComponent.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.injectLabelRepository(instance, (LabelRepository) SingletonComponent.labelRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectNetworkManager(instance, (NetworkManager) SingletonComponent.networkManagerProvider(singletonComponent).get());
      // Returns the same MoreInformationVM it received, now holding all 23 base values.
      return instance;
    }

    /**
     * Only the parameter and return type differ from the other inject methods. Nothing here is
     * specific to updating a dosing schedule, even though DosageRepository is among the shared
     * values it writes.
     */
    private UpdateDosingScheduleVM injectUpdateDosingScheduleVM(UpdateDosingScheduleVM instance) {
      BaseViewModelInjector.injectErrorConfigurator(instance, (LC3ErrorConfigurator) SingletonComponent.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.injectAnalyticsManager(instance, (AnalyticsManager) SingletonComponent.analyticsManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectAuthRepository(instance, (AuthRepository) SingletonComponent.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSymptomRepository(instance, (SymptomRepository) SingletonComponent.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectBadgeRepository(instance, (BadgeRepository) SingletonComponent.badgeRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectObservableStates(instance, (ObservableStates) SingletonComponent.observableStatesProvider(singletonComponent).get());
      BaseViewModelInjector.injectAccountRepository(instance, (AccountRepository) SingletonComponent.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLiveDataBus(instance, (LiveDataBus) SingletonComponent.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.injectIoDispatcher(instance, IoDispatcherProvider.ioDispatcher());
      // Each get() happens at injection time, so a view model receives whatever the provider
      // returns at that moment. Whether two view models end up sharing one DosageRepository is
      // decided by the provider, not by this method.
      BaseViewModelInjector.injectDosageRepository(instance, (DosageRepository) SingletonComponent.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSyncService(instance, (LC3SyncService) SingletonComponent.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.injectUserEventsRepository(instance, (UserEventsRepository) SingletonComponent.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsRepository(instance, (AppSettingsRepository) SingletonComponent.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectPreferenceManager(instance, (PreferenceManager) SingletonComponent.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectCaiManager(instance, (CAIManager) SingletonComponent.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectPermissionManager(instance, (PermissionManager) SingletonComponent.permissionManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectSharedState(instance, (SharedState) SingletonComponent.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.injectUtilityProvider(instance, (BaseUtilityProvider) SingletonComponent.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.injectWorkManager(instance, (androidx.work.q_2) SingletonComponent.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectLaiReceiver(instance, (LAIReceiver) SingletonComponent.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.injectDataSource(instance, (DataSource) SingletonComponent.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.injectLabelRepository(instance, (LabelRepository) SingletonComponent.labelRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectNetworkManager(instance, (NetworkManager) SingletonComponent.networkManagerProvider(singletonComponent).get());
      // Hands back the received instance once all 23 setters have run.
      return instance;
    }

    /**
     * Builds a new TreatmentConfigurator on every call; the component does not cache the result.
     * Its inputs are the ConfigManager from the singleton component and a configurator produced by
     * createMySymptomConfigurator().
     */
    private TreatmentConfigurator treatmentConfigurator() {
      // Java evaluates arguments left to right. The ConfigManager is therefore fetched first and
      // createMySymptomConfigurator() runs second. Any side effect of building the symptom
      // configurator happens after the config manager lookup.
      return new TreatmentConfigurator((ConfigManager) SingletonComponent.configManagerProvider(singletonComponent).get(), createMySymptomConfigurator());
    }

    /**
     * Static bridge. It takes the component explicitly and returns what
     * createEmailVerificationConfigurator() yields, so code holding only a component reference can
     * reach that private builder.
     */
    static EmailVerificationFragmentConfigurator accessEmailVerificationConfigurator(ViewModelComponent component) {
      return component.createEmailVerificationConfigurator();
    }

    /**
     * Passes the caller's LegalVM to the component's injectLegalVM and returns that method's
     * result unchanged. The caller must supply a constructed instance, as with the inject methods
     * in this class.
     */
    static LegalVM accessInjectLegalVM(ViewModelComponent component, LegalVM instance) {
      return component.injectLegalVM(instance);
    }

    /**
     * Same bridge shape as accessInjectLegalVM, for SymptomBaselineVM. The component argument
     * selects which component's injector, and therefore which singleton component's providers, are
     * used.
     */
    static SymptomBaselineVM accessInjectSymptomBaselineVM(ViewModelComponent component, SymptomBaselineVM instance) {
      return component.injectSymptomBaselineVM(instance);
    }

    /**
     * Returns a SetupMedicationReminderConfigurator obtained from newSetupReminderFactory() on the
     * given component. Callers receive whatever that method produces; nothing is cached here.
     */
    static SetupMedicationReminderConfigurator accessSetupReminderFactory(ViewModelComponent component) {
      return component.newSetupReminderFactory();
    }

    /**
     * Writes the same 23 base values into an AddPhotosVM. As in the other inject methods, the
     * instance is changed in place, and a failing lookup part way through leaves the earlier
     * setters applied and the later ones not.
     */
    private AddPhotosVM injectAddPhotosVM(AddPhotosVM instance) {
      BaseViewModelInjector.injectErrorConfigurator(instance, (LC3ErrorConfigurator) SingletonComponent.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.injectAnalyticsManager(instance, (AnalyticsManager) SingletonComponent.analyticsManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectAuthRepository(instance, (AuthRepository) SingletonComponent.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSymptomRepository(instance, (SymptomRepository) SingletonComponent.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectBadgeRepository(instance, (BadgeRepository) SingletonComponent.badgeRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectObservableStates(instance, (ObservableStates) SingletonComponent.observableStatesProvider(singletonComponent).get());
      BaseViewModelInjector.injectAccountRepository(instance, (AccountRepository) SingletonComponent.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLiveDataBus(instance, (LiveDataBus) SingletonComponent.liveDataBusProvider(singletonComponent).get());
      // Dispatcher again comes from the static factory, not the singleton component. Of the 23
      // steps, 22 go through singletonComponent.
      BaseViewModelInjector.injectIoDispatcher(instance, IoDispatcherProvider.ioDispatcher());
      BaseViewModelInjector.injectDosageRepository(instance, (DosageRepository) SingletonComponent.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSyncService(instance, (LC3SyncService) SingletonComponent.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.injectUserEventsRepository(instance, (UserEventsRepository) SingletonComponent.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsRepository(instance, (AppSettingsRepository) SingletonComponent.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectPreferenceManager(instance, (PreferenceManager) SingletonComponent.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectCaiManager(instance, (CAIManager) SingletonComponent.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectPermissionManager(instance, (PermissionManager) SingletonComponent.permissionManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectSharedState(instance, (SharedState) SingletonComponent.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.injectUtilityProvider(instance, (BaseUtilityProvider) SingletonComponent.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.injectWorkManager(instance, (androidx.work.q_2) SingletonComponent.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectLaiReceiver(instance, (LAIReceiver) SingletonComponent.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.injectDataSource(instance, (DataSource) SingletonComponent.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.injectLabelRepository(instance, (LabelRepository) SingletonComponent.labelRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectNetworkManager(instance, (NetworkManager) SingletonComponent.networkManagerProvider(singletonComponent).get());
      // Returns the received AddPhotosVM itself.
      return instance;
    }

    /**
     * Identical sequence for MyProfileVM. Injecting one instance of each of the six types in this
     * class performs 6 × 22 = 132 singleton provider lookups and 6 dispatcher lookups.
     */
    private MyProfileVM injectMyProfileVM(MyProfileVM instance) {
      BaseViewModelInjector.injectErrorConfigurator(instance, (LC3ErrorConfigurator) SingletonComponent.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.injectAnalyticsManager(instance, (AnalyticsManager) SingletonComponent.analyticsManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectAuthRepository(instance, (AuthRepository) SingletonComponent.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSymptomRepository(instance, (SymptomRepository) SingletonComponent.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectBadgeRepository(instance, (BadgeRepository) SingletonComponent.badgeRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectObservableStates(instance, (ObservableStates) SingletonComponent.observableStatesProvider(singletonComponent).get());
      // AccountRepository is written in the seventh step here, as in every other inject method,
      // not in a profile-specific position.
      BaseViewModelInjector.injectAccountRepository(instance, (AccountRepository) SingletonComponent.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLiveDataBus(instance, (LiveDataBus) SingletonComponent.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.injectIoDispatcher(instance, IoDispatcherProvider.ioDispatcher());
      BaseViewModelInjector.injectDosageRepository(instance, (DosageRepository) SingletonComponent.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSyncService(instance, (LC3SyncService) SingletonComponent.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.injectUserEventsRepository(instance, (UserEventsRepository) SingletonComponent.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsRepository(instance, (AppSettingsRepository) SingletonComponent.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectPreferenceManager(instance, (PreferenceManager) SingletonComponent.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectCaiManager(instance, (CAIManager) SingletonComponent.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectPermissionManager(instance, (PermissionManager) SingletonComponent.permissionManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectSharedState(instance, (SharedState) SingletonComponent.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.injectUtilityProvider(instance, (BaseUtilityProvider) SingletonComponent.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.injectWorkManager(instance, (androidx.work.q_2) SingletonComponent.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectLaiReceiver(instance, (LAIReceiver) SingletonComponent.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.injectDataSource(instance, (DataSource) SingletonComponent.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.injectLabelRepository(instance, (LabelRepository) SingletonComponent.labelRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectNetworkManager(instance, (NetworkManager) SingletonComponent.networkManagerProvider(singletonComponent).get());
      // Returns the same MyProfileVM object that was passed in.
      return instance;
    }

    /**
     * Last of the six inject methods with this body. Changing the shared sequence means editing
     * injectAccidentVM, injectMoreInformationVM, injectUpdateDosingScheduleVM, injectAddPhotosVM,
     * injectMyProfileVM and this one alike.
     */
    private UpdateInfusionVM injectUpdateInfusionVM(UpdateInfusionVM instance) {
      BaseViewModelInjector.injectErrorConfigurator(instance, (LC3ErrorConfigurator) SingletonComponent.errorConfiguratorProvider(singletonComponent).get());
      BaseViewModelInjector.injectAnalyticsManager(instance, (AnalyticsManager) SingletonComponent.analyticsManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectAuthRepository(instance, (AuthRepository) SingletonComponent.authRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSymptomRepository(instance, (SymptomRepository) SingletonComponent.symptomRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectBadgeRepository(instance, (BadgeRepository) SingletonComponent.badgeRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectObservableStates(instance, (ObservableStates) SingletonComponent.observableStatesProvider(singletonComponent).get());
      BaseViewModelInjector.injectAccountRepository(instance, (AccountRepository) SingletonComponent.accountRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectLiveDataBus(instance, (LiveDataBus) SingletonComponent.liveDataBusProvider(singletonComponent).get());
      BaseViewModelInjector.injectIoDispatcher(instance, IoDispatcherProvider.ioDispatcher());
      // DosageRepository is written in the tenth step, right after the dispatcher, as in all six
      // inject methods.
      BaseViewModelInjector.injectDosageRepository(instance, (DosageRepository) SingletonComponent.dosageRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectSyncService(instance, (LC3SyncService) SingletonComponent.syncServiceProvider(singletonComponent).get());
      BaseViewModelInjector.injectUserEventsRepository(instance, (UserEventsRepository) SingletonComponent.userEventsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectAppSettingsRepository(instance, (AppSettingsRepository) SingletonComponent.appSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModelInjector.injectPreferenceManager(instance, (PreferenceManager) SingletonComponent.preferenceManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectCaiManager(instance, (CAIManager) SingletonComponent.caiManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectPermissionManager(instance, (PermissionManager) SingletonComponent.permissionManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectSharedState(instance, (SharedState) SingletonComponent.sharedStateProvider(singletonComponent).get());
      BaseViewModelInjector.injectUtilityProvider(instance, (BaseUtilityProvider) SingletonComponent.baseUtilityProviderProvider(singletonComponent).get());
      BaseViewModelInjector.injectWorkManager(instance, (androidx.work.q_2) SingletonComponent.workManagerProvider(singletonComponent).get());
      BaseViewModelInjector.injectLaiReceiver(instance, (LAIReceiver) SingletonComponent.laiReceiverProvider(singletonComponent).get());
      BaseViewModelInjector.injectDataSource(instance, (DataSource) SingletonComponent.dataSourceProvider(singletonComponent).get());
      BaseViewModelInjector.injectLabelRepository(instance, (LabelRepository) SingletonComponent.labelRepositoryProvider(singletonComponent).get());
      // NetworkManager is the final value in every inject method. A new base dependency appended
      // after it in all six keeps their orders aligned.
      BaseViewModelInjector.injectNetworkManager(instance, (NetworkManager) SingletonComponent.networkManagerProvider(singletonComponent).get());
      // Returns the received UpdateInfusionVM once all 23 setters have run.
      return instance;
    }
  }
}
