/*
 * Supplies view models with their shared base dependencies through a private nested component that
 * links to a singleton-level component and an activity-level component. Member-injection methods
 * take a view model the caller has already built. Each one hands that view model twenty-three
 * dependencies through BaseViewModelInjector, in one fixed order, and returns the same instance.
 * Factory methods build new configurators from the ConfigManager, and in one case also the
 * ImageAssetManager, that the singleton component provides. Static methods that take the component
 * as an argument forward to instance methods, so a caller holding a ViewModelComponent reference
 * can reach the component's builders and injectors.
 */
package app.injection;

import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.DashboardConfigurator;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateConfigurator;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM;
import com.priveren.vc.samd.ui.topical.TopicalConfigurator;
import app.di.IoDispatcherProvider;

/**
 * Declared final, so it cannot be subclassed. The nested component is private, so only code inside
 * AppComponent can name or construct it.
 */
public final class AppComponent {

    /** View-model scoped component: holds the view-model providers and fills in the base view-model dependencies. */
    private static final class ViewModelComponent extends BaseComponent {
        /**
         * One provider field per view-model type. The fields are non-final and the constructor
         * does not set them, so each stays null until something assigns it, and calling get on it
         * before then throws NullPointerException. Each field is typed by the view model it
         * yields, so a provider of the wrong class is rejected at compile time wherever it is
         * assigned.
         */
        private inject.Provider<DeleteAccountVM> deleteAccountVMProvider;
        private inject.Provider<EmailUpdateVM> emailUpdateVMProvider;
        private inject.Provider<SettingsMenuItemVM> settingsMenuItemVMProvider;
        private inject.Provider<FlareVM> flareVMProvider;
        private inject.Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;
        private inject.Provider<GovtEnrollmentVM> govtEnrollmentVMProvider;
        private inject.Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;
        private inject.Provider<InstructionsOfUseVM> instructionsOfUseVMProvider;
        private inject.Provider<LegalVM> legalVMProvider;
        /**
         * The infusion and injection logging screens each have their own provider field, so a
         * screen asking for one type never receives the other.
         */
        private inject.Provider<LogInfusionVM> logInfusionVMProvider;
        private inject.Provider<LogInjectionVM> logInjectionVMProvider;
        private inject.Provider<AboutLorriDexVM> aboutLorriDexVMProvider;
        private inject.Provider<AboutVM> aboutVMProvider;
        private inject.Provider<AccidentVM> accidentVMProvider;
        private inject.Provider<AddPhotosVM> addPhotosVMProvider;
        private inject.Provider<AddressVerificationVM> addressVerificationVMProvider;
        private inject.Provider<AdjustInfusionVM> adjustInfusionVMProvider;
        private inject.Provider<AepcVM> aepcVMProvider;
        private inject.Provider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoVMProvider;
        private inject.Provider<AgeAttestationVM> ageAttestationVMProvider;
        private inject.Provider<AppGatewayVM> appGatewayVMProvider;
        private inject.Provider<PersonalVM> personalVMProvider;
        private inject.Provider<AutoLoggingSettingsVM> autoLoggingSettingsVMProvider;
        /**
         * BaseAddressVM and ProfileAddressVM each have a separate provider, so a request for
         * either type is answered from its own field rather than through the other.
         */
        private inject.Provider<BaseAddressVM> baseAddressVMProvider;
        private inject.Provider<BaseConfirmEntryVM> baseConfirmEntryVMProvider;
        private inject.Provider<PlanDetailsVM> planDetailsVMProvider;
        private inject.Provider<BirthdayVM> birthdayVMProvider;
        private inject.Provider<PlanSetUpFailureVM> planSetUpFailureVMProvider;
        private inject.Provider<WhatsNewVM> whatsNewVMProvider;
        /**
         * The field name starts with lower-case "cai" while the type keeps its capitals; code that
         * reaches these fields by name must use the field spelling exactly as written.
         */
        private inject.Provider<CAIOfflineVM> caiOfflineVMProvider;
        private inject.Provider<PlanSetUpSuccessVM> planSetUpSuccessVMProvider;
        private inject.Provider<CAISuccessVM> caiSuccessVMProvider;
        private inject.Provider<PlanVM> planVMProvider;
        private inject.Provider<CarouselSymptomVM> carouselSymptomVMProvider;
        private inject.Provider<PlayerVM> playerVMProvider;
        private inject.Provider<ComingSoonVM> comingSoonVMProvider;
        private inject.Provider<ProfileAddressVM> profileAddressVMProvider;
        private inject.Provider<CommunicationAlertsVM> communicationAlertsVMProvider;
        private inject.Provider<ConditionVM> conditionVMProvider;
        private inject.Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;
        /**
         * Holds this same instance under a named final field, so any code reading it gets the
         * component itself and never a different or later one.
         */
        private final ViewModelComponent viewModelComponent = this;
        /**
         * Singleton-level component from which every inject and factory method here fetches its
         * values. The fetch goes through static accessors on AppComponentImpl that take this
         * reference as their argument.
         */
        private final AppComponentImpl singletonComponent;
        /**
         * Activity-level component given at construction. It is final, so this component stays
         * tied to the same activity component for its whole life.
         */
        private final ActivityComponent activityComponent;

        /**
         * Only stores the two parent components and creates no providers or dependencies. Building
         * a ViewModelComponent is therefore cheap, and every lookup happens later, when an inject
         * or factory method runs.
         */
        ViewModelComponent(AppComponentImpl singletonComponent, ActivityComponent activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Member injection for MedicationReminderUpdateVM. The caller builds the view model, and
         * this method fills its base-class dependencies with one BaseViewModelInjector call per
         * dependency, then returns the same object. There are twenty-three calls: twenty-two take
         * their value from a singletonComponent provider, and one takes the I/O dispatcher from
         * IoDispatcherProvider.
         */
        private MedicationReminderUpdateVM injectMedicationReminderUpdateVM(MedicationReminderUpdateVM vm) {
            // Each line runs the same three steps: get the provider through a static accessor on
            // AppComponentImpl, call get on it, and cast the result. The cast narrows the value to
            // the parameter type the injector method declares. A provider bound to an incompatible
            // class fails right here with ClassCastException, not later inside the view model.
            com.priveren.vc.common.base.BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAccountRepository(vm, (account.AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAuthRepository(vm, (app.auth.AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSymptomRepository(vm, (app.symptoms.SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexRepository(vm, (lorridex.LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDosageRepository(vm, (app.medication.DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLiveDataBus(vm, (bus.LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectObservableStates(vm, (app.data.ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
            // The one dependency not taken from singletonComponent.
            // IoDispatcherProvider.provideIoDispatcher is called again on every injection, so
            // whether view models share one dispatcher depends on what that method returns.
            com.priveren.vc.common.base.BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncGate(vm, (app.sync.SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUserEventsRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventsRepository) AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            // The view model receives both the app-settings repository and, further down, the
            // app-settings DAO, each from its own provider. Changing one binding leaves the other
            // unchanged.
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectStateManager(vm, (com.priveren.vc.common.manager.StateManager) AppComponentImpl.stateManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDataSource(vm, (data.DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(singletonComponent).get());
            // Same get-and-cast pattern as the other lines. The cast target must be a type that
            // injectWorkScheduler accepts, or the line does not compile.
            com.priveren.vc.common.base.BaseViewModelInjector.injectWorkScheduler(vm, (androidx.work.q_2) AppComponentImpl.workSchedulerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsDao(vm, (app.dao.AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFlareRepository(vm, (flare.FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
            // Device manager is always the last dependency set. Across all five inject methods the
            // order is identical, from error configurator first to device manager last.
            com.priveren.vc.common.base.BaseViewModelInjector.injectDeviceManager(vm, (com.priveren.vc.common.manager.DeviceManager) AppComponentImpl.deviceManagerProvider(singletonComponent).get());
            // Returns the argument itself, not a copy or a new instance. A caller may use either
            // the return value or its own reference, since both point to the injected view model.
            return vm;
        }

        /**
         * Same twenty-three-step injection as for MedicationReminderUpdateVM, applied to
         * UpdateCarouselSymptomsVM. The five inject methods here share content and order, so a new
         * base dependency has to be added as a matching line in each of them.
         */
        private UpdateCarouselSymptomsVM injectUpdateCarouselSymptomsVM(UpdateCarouselSymptomsVM vm) {
            // The error configurator is set before anything else, matching every other inject
            // method here. Any base-class setter that reads an earlier-set value therefore sees
            // the same state in every view model.
            com.priveren.vc.common.base.BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAccountRepository(vm, (account.AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAuthRepository(vm, (app.auth.AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSymptomRepository(vm, (app.symptoms.SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexRepository(vm, (lorridex.LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDosageRepository(vm, (app.medication.DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLiveDataBus(vm, (bus.LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectObservableStates(vm, (app.data.ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
            // Again a fresh call to IoDispatcherProvider rather than a provider taken from
            // singletonComponent.
            com.priveren.vc.common.base.BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncGate(vm, (app.sync.SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUserEventsRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventsRepository) AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectStateManager(vm, (com.priveren.vc.common.manager.StateManager) AppComponentImpl.stateManagerProvider(singletonComponent).get());
            // The data source comes from its own singleton provider. Like every value here, it is
            // fetched with a new get call on each injection rather than cached in this component.
            com.priveren.vc.common.base.BaseViewModelInjector.injectDataSource(vm, (data.DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectWorkScheduler(vm, (androidx.work.q_2) AppComponentImpl.workSchedulerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsDao(vm, (app.dao.AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFlareRepository(vm, (flare.FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDeviceManager(vm, (com.priveren.vc.common.manager.DeviceManager) AppComponentImpl.deviceManagerProvider(singletonComponent).get());
            // Hands back the same UpdateCarouselSymptomsVM that was passed in, now carrying all
            // twenty-three dependencies.
            return vm;
        }

        /**
         * Creates a new TopicalConfigurator on every call and caches nothing. Two calls give two
         * separate configurator objects, each built around whatever ConfigManager the singleton
         * provider returns at that moment.
         */
        private TopicalConfigurator newTopicalConfigurator() {
            // ConfigManager is the only constructor argument. The cast narrows the provider's
            // value to the type the TopicalConfigurator constructor takes.
            return new TopicalConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
        }

        /**
         * Static bridge to the component's newDashboardConfigurator. It adds no logic of its own,
         * so the result, and whether it is new or reused, is exactly what that instance method
         * produces for the given component.
         */
        static DashboardConfigurator getDashboardConfigurator(ViewModelComponent component) {
            return component.newDashboardConfigurator();
        }

        /**
         * Forwards to the instance method injectInjectionSupport, whose name differs from this
         * wrapper's. The value returned is whatever that method returns for the given view model
         * and component.
         */
        static InjectionSupportVM injectInjectionSupportVM(ViewModelComponent component, InjectionSupportVM vm) {
            return component.injectInjectionSupport(vm);
        }

        /**
         * Forwards to injectSupportServices on the given component. The wrapper only redirects the
         * call, so injection order and the return value come from that instance method.
         */
        static SupportServicesVM injectSupportServicesVM(ViewModelComponent component, SupportServicesVM vm) {
            return component.injectSupportServices(vm);
        }

        /**
         * Forwards to newPlanSetUpConfigurator. The declared return type is SetupPlanConfigReader,
         * so callers of this bridge see only what that type exposes.
         */
        static com.priveren.vc.samd.ui.setupplan.SetupPlanConfigReader getPlanSetUpConfigurator(ViewModelComponent component) {
            return component.newPlanSetUpConfigurator();
        }

        /**
         * Member injection for AboutVM, using the same twenty-three dependencies in the same order
         * as the other inject methods here. The view model must already be constructed; this
         * method only sets its base-class fields and returns it.
         */
        private AboutVM injectAboutVM(AboutVM vm) {
            com.priveren.vc.common.base.BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAccountRepository(vm, (account.AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAuthRepository(vm, (app.auth.AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSymptomRepository(vm, (app.symptoms.SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexRepository(vm, (lorridex.LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDosageRepository(vm, (app.medication.DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLiveDataBus(vm, (bus.LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectObservableStates(vm, (app.data.ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
            // The I/O dispatcher comes from the static provider, not from singletonComponent.
            com.priveren.vc.common.base.BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncGate(vm, (app.sync.SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUserEventsRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventsRepository) AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectStateManager(vm, (com.priveren.vc.common.manager.StateManager) AppComponentImpl.stateManagerProvider(singletonComponent).get());
            // Data source for AboutVM, fetched through the singleton provider just as in the other
            // inject methods.
            com.priveren.vc.common.base.BaseViewModelInjector.injectDataSource(vm, (data.DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectWorkScheduler(vm, (androidx.work.q_2) AppComponentImpl.workSchedulerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsDao(vm, (app.dao.AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFlareRepository(vm, (flare.FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDeviceManager(vm, (com.priveren.vc.common.manager.DeviceManager) AppComponentImpl.deviceManagerProvider(singletonComponent).get());
            // Returns the same AboutVM instance, now fully injected.
            return vm;
        }

        /**
         * Member injection for MedicationReminderVM, with the same sequence as
         * MedicationReminderUpdateVM. Each screen gets its own view-model object, but both are
         * filled from the same singleton providers.
         */
        private MedicationReminderVM injectMedicationReminderVM(MedicationReminderVM vm) {
            com.priveren.vc.common.base.BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAccountRepository(vm, (account.AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAuthRepository(vm, (app.auth.AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSymptomRepository(vm, (app.symptoms.SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexRepository(vm, (lorridex.LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDosageRepository(vm, (app.medication.DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLiveDataBus(vm, (bus.LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectObservableStates(vm, (app.data.ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
            // I/O dispatcher again taken from IoDispatcherProvider rather than the singleton
            // component.
            com.priveren.vc.common.base.BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncGate(vm, (app.sync.SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUserEventsRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventsRepository) AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectStateManager(vm, (com.priveren.vc.common.manager.StateManager) AppComponentImpl.stateManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDataSource(vm, (data.DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(singletonComponent).get());
            // Work scheduler fetched and cast like the other dependencies. Its target type is
            // whatever injectWorkScheduler takes.
            com.priveren.vc.common.base.BaseViewModelInjector.injectWorkScheduler(vm, (androidx.work.q_2) AppComponentImpl.workSchedulerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsDao(vm, (app.dao.AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFlareRepository(vm, (flare.FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDeviceManager(vm, (com.priveren.vc.common.manager.DeviceManager) AppComponentImpl.deviceManagerProvider(singletonComponent).get());
            // Returns the argument, so the call can be used inline where the view model is needed.
            return vm;
        }

        /**
         * Member injection for UpdateDoseVM. Its content and order are identical to the other four
         * inject methods, so all five view-model types start from the same base state.
         */
        private UpdateDoseVM injectUpdateDoseVM(UpdateDoseVM vm) {
            com.priveren.vc.common.base.BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAccountRepository(vm, (account.AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAuthRepository(vm, (app.auth.AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSymptomRepository(vm, (app.symptoms.SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexRepository(vm, (lorridex.LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDosageRepository(vm, (app.medication.DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLiveDataBus(vm, (bus.LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectObservableStates(vm, (app.data.ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
            // Same static dispatcher source as in every other inject method here.
            com.priveren.vc.common.base.BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncGate(vm, (app.sync.SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUserEventsRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventsRepository) AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectStateManager(vm, (com.priveren.vc.common.manager.StateManager) AppComponentImpl.stateManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDataSource(vm, (data.DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProvider(singletonComponent).get());
            // Work scheduler for UpdateDoseVM, obtained by the same provider-get-cast sequence as
            // in the other methods.
            com.priveren.vc.common.base.BaseViewModelInjector.injectWorkScheduler(vm, (androidx.work.q_2) AppComponentImpl.workSchedulerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsDao(vm, (app.dao.AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFlareRepository(vm, (flare.FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDeviceManager(vm, (com.priveren.vc.common.manager.DeviceManager) AppComponentImpl.deviceManagerProvider(singletonComponent).get());
            // Returns the injected UpdateDoseVM itself rather than a new object.
            return vm;
        }

        /**
         * Builds a new TopicalLoggingReminderConfigurator on every call. Unlike
         * newTopicalConfigurator, it needs two singleton dependencies, the ConfigManager and the
         * ImageAssetManager.
         */
        private com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderConfigurator createTopicalLoggingReminderConfigurator() {
            // Arguments are passed in constructor order, ConfigManager first and then
            // ImageAssetManager. Both are fetched through their providers each time this method
            // runs.
            return new com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get(),
                    (ImageAssetManager) AppComponentImpl.imageAssetManagerProvider(singletonComponent).get());
        }

        /**
         * Static bridge to newEmailUpdateConfigurator on the given component. The result is
         * whatever that instance method builds.
         */
        static EmailUpdateConfigurator getEmailUpdateConfigurator(ViewModelComponent component) {
            return component.newEmailUpdateConfigurator();
        }

        /**
         * The static wrapper takes two arguments, so the call
         * component.injectInstructionsOfUseVM(vm) with one argument resolves to the one-argument
         * instance overload and does not call itself again.
         */
        static InstructionsOfUseVM injectInstructionsOfUseVM(ViewModelComponent component, InstructionsOfUseVM vm) {
            return component.injectInstructionsOfUseVM(vm);
        }

        /**
         * Same overload pattern as for InstructionsOfUseVM. The one-argument call resolves to the
         * instance method, so this wrapper only redirects to the given component and does not
         * recurse.
         */
        static SupportVM injectSupportVM(ViewModelComponent component, SupportVM vm) {
            return component.injectSupportVM(vm);
        }

        /**
         * Static bridge to newSettingsConfigurator. The given component decides how the
         * SettingsConfigurator is built, and this method returns it unchanged.
         */
        static com.priveren.vc.common.ui.dashboard.settings.SettingsConfigurator getSettingsConfigurator(ViewModelComponent component) {
            return component.newSettingsConfigurator();
        }
    }
}
