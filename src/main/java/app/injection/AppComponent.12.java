/*
 * Supplies view models and configurators with their shared dependencies, all drawn from a
 * singleton-level parent component. The nested ViewModelComponent stores two parent references at
 * construction and resolves nothing until one of its methods is called. Each of the five private
 * inject...VM methods runs the same fixed sequence: fetch a dependency from a static
 * AppComponentImpl provider accessor, cast it, and pass it to a BaseViewModelInjector setter; it
 * then returns the view model it was given. The configurator factories build a new object on each
 * call, and the static methods forward to the instance methods of the component they are given.
 */
package app.injection;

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
import com.priveren.vc.common.ui.notifications.NotificationsVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsConfigurator;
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
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.signin.SignInConfigurator;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesConfigurator;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionConfigurator;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsConfigurator;
import com.priveren.vc.samd.ui.upnext.UpNextConfigurator;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM;
import datasource.DataSource;
import flare.FlareRepository;
import app.di.IoDispatcherProvider;
import app.medication.DosageRepository;
import app.sync.SyncGate;
import provider.InstanceProvider;
import app.dao.AppSettingsDao;
import app.data.ObservableStates;
import app.symptoms.SymptomRepository;

/**
 * Outer holder for the nested view-model component; declared final, so the wiring below cannot be
 * changed by subclassing this type.
 */
public final class AppComponent {

    // View-model scoped component: holds the view model providers, builds configurators
    // and injects the shared base dependencies into view models.
    private static final class ViewModelComponent extends ViewModelComponentBase {
        /**
         * Holds one provider per view-model type, each parameterised with exactly one view-model
         * class; the field name follows the class name with the "VM" suffix replaced by
         * "Provider".
         */
        private InstanceProvider<DeleteAccountVM> deleteAccountProvider;
        private InstanceProvider<EmailUpdateVM> emailUpdateProvider;
        private InstanceProvider<SettingsMenuItemVM> settingsMenuItemProvider;
        private InstanceProvider<FlareVM> flareProvider;
        private InstanceProvider<SharpsDisposalSummaryVM> sharpsDisposalSummaryProvider;
        private InstanceProvider<GovtEnrollmentVM> govtEnrollmentProvider;
        private InstanceProvider<InjectionSupportEnrolledVM> injectionSupportEnrolledProvider;
        private InstanceProvider<InstructionsOfUseVM> instructionsOfUseProvider;
        private InstanceProvider<LegalVM> legalProvider;
        private InstanceProvider<LogInfusionVM> logInfusionProvider;
        private InstanceProvider<LogInjectionVM> logInjectionProvider;
        private InstanceProvider<AboutLorriDexVM> aboutLorriDexProvider;
        private InstanceProvider<AboutVM> aboutProvider;
        private InstanceProvider<AccidentVM> accidentProvider;
        private InstanceProvider<AddPhotosVM> addPhotosProvider;
        private InstanceProvider<AddressVerificationVM> addressVerificationProvider;
        private InstanceProvider<AdjustInfusionVM> adjustInfusionProvider;
        private InstanceProvider<AepcVM> aepcProvider;
        private InstanceProvider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoProvider;
        private InstanceProvider<AgeAttestationVM> ageAttestationProvider;
        private InstanceProvider<AppGatewayVM> appGatewayProvider;
        private InstanceProvider<PersonalVM> personalProvider;
        private InstanceProvider<AutoLoggingSettingsVM> autoLoggingSettingsProvider;
        /**
         * BaseAddressVM and ProfileAddressVM at the later field have separate providers, so a
         * lookup for one type does not return the other.
         */
        private InstanceProvider<BaseAddressVM> baseAddressProvider;
        private InstanceProvider<BaseConfirmEntryVM> baseConfirmEntryProvider;
        private InstanceProvider<BirthdayVM> birthdayProvider;
        private InstanceProvider<CAIOfflineVM> caiOfflineProvider;
        private InstanceProvider<CAISuccessVM> caiSuccessProvider;
        private InstanceProvider<PlanVM> planProvider;
        private InstanceProvider<CarouselSymptomVM> carouselSymptomProvider;
        private InstanceProvider<PlayerVM> playerProvider;
        private InstanceProvider<ComingSoonVM> comingSoonProvider;
        private InstanceProvider<ProfileAddressVM> profileAddressProvider;
        private InstanceProvider<CommunicationAlertsVM> communicationAlertsProvider;
        private InstanceProvider<ConditionVM> conditionProvider;
        private InstanceProvider<ConfirmDuplicateEntryVM> confirmDuplicateEntryProvider;
        /**
         * Final self-reference: this field is always the same object as this, so code that reads
         * the field and code that uses this reach the same component and the same parent
         * references.
         */
        private final ViewModelComponent viewModelComponent = this;
        /**
         * Parent that every dependency here comes from: the inject methods and configurator
         * builders all hand this reference to AppComponentImpl's static provider accessors and
         * then call get() on the provider they return.
         */
        private final AppComponentImpl singletonComponent;
        /**
         * Second parent reference, set once by the constructor and final afterwards, so a
         * component stays bound to the activity-retained component it was created with.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Only stores the two parents, with no null check and no lookups, so building the
         * component is cheap; every provider get() is deferred until an inject or create method
         * runs.
         */
        ViewModelComponent(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Static entry point: calls the instance factory on the component passed in, so the result
         * depends on that component's parent references; a null component throws
         * NullPointerException here.
         */
        static EnablePermissionsConfigurator enablePermissionsConfigurator(ViewModelComponent component) {
            return component.createEnablePermissionsConfigurator();
        }

        /**
         * Forwards to the given component's factory in the same way as the permissions entry
         * point; callers need a component reference but no access to the private members.
         */
        static SetupPlanAndPhasesConfigurator setupPlanAndPhasesConfigurator(ViewModelComponent component) {
            return component.createSetupPlanAndPhasesConfigurator();
        }

        /**
         * Calls newFirstDoseSelectionConfigurator rather than a create... method, unlike the two
         * entry points above; callers get whatever object that method returns.
         */
        static FirstDoseSelectionConfigurator firstDoseSelectionConfigurator(ViewModelComponent component) {
            return component.newFirstDoseSelectionConfigurator();
        }

        /**
         * Each call constructs a new UpNextConfigurator, so two calls never return the same object
         * even when the providers hand back the same ConfigManager and PreferenceManager.
         */
        private UpNextConfigurator createUpNextConfigurator() {
            // Arguments are evaluated left to right, so the ConfigManager provider is asked before
            // the PreferenceManager provider; each cast throws ClassCastException if a provider
            // returns another type, and a null from a provider passes the cast unchanged.
            return new UpNextConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get(), (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
        }

        /**
         * Static injection entry point: passes the caller's LogDoseManualVM to the component's
         * instance method and returns that method's result, so callers should use the returned
         * reference.
         */
        static LogDoseManualVM injectLogDoseManualVM(ViewModelComponent component, LogDoseManualVM instance) {
            return component.injectLogDoseManual(instance);
        }

        /**
         * Same forwarding pattern for SymptomVerticalStackVM; a null component throws
         * NullPointerException before anything is injected.
         */
        static SymptomVerticalStackVM injectSymptomVerticalStackVM(ViewModelComponent component, SymptomVerticalStackVM instance) {
            return component.injectSymptomVerticalStack(instance);
        }

        /**
         * Forwards to injectLogInfusion on the given component, which takes the instance and
         * returns the result to use.
         */
        static LogInfusionVM injectLogInfusionVM(ViewModelComponent component, LogInfusionVM instance) {
            return component.injectLogInfusion(instance);
        }

        /**
         * Forwards the reminder view model to the component's injectSymptomsLoggingReminder and
         * returns its result unchanged.
         */
        static SymptomsLoggingReminderVM injectSymptomsLoggingReminderVM(ViewModelComponent component, SymptomsLoggingReminderVM instance) {
            return component.injectSymptomsLoggingReminder(instance);
        }

        /**
         * The public-facing name says configurator but the call goes to createSignInHelper; the
         * return type fixes the result as a SignInConfigurator.
         */
        static SignInConfigurator createSignInConfigurator(ViewModelComponent component) {
            return component.createSignInHelper();
        }

        /**
         * Fills the base dependencies of an AdjustInfusionVM in place and returns the same object.
         * Twenty-three setter calls run in a fixed order: twenty-two take a value from a singleton
         * provider and one takes the IO dispatcher. Setter names do not match the types passed,
         * for example setNavigator receives an AccountRepository, so identify each dependency by
         * its cast type, not by the setter name. The same sequence is repeated in the four
         * inject...VM methods below, so a change to the base dependency set must be made in all
         * five.
         */
        private AdjustInfusionVM injectAdjustInfusionVM(AdjustInfusionVM instance) {
            // The order of these calls sets the order in which providers are asked for values; if
            // a provider builds its object on first get(), that creation happens at this point in
            // the sequence.
            BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
            // The only dependency not taken from the singleton parent: the dispatcher comes from a
            // static call made anew on every injection.
            BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.provideSyncServProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.provideCAIManagerProvider(singletonComponent).get());
            // BluetoothPermissionHelper is handed to setSharedState; as with the other setters,
            // the cast type is what identifies the dependency.
            BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.utilityProvider(singletonComponent).get());
            // The cast target androidx.work.q_2 is used as it stands; the value comes from the
            // singleton's workManagerProvider like the others.
            BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            // Returns the argument itself, not a copy, so the caller's reference and the return
            // value are the same object with every setter applied.
            return instance;
        }

        /**
         * Same twenty-three-step sequence and order as the AdjustInfusionVM injector, applied to
         * an AddressVerificationVM; it reads only singletonComponent and the dispatcher provider,
         * never the activity-retained parent.
         */
        private AddressVerificationVM injectAddressVerificationVM(AddressVerificationVM instance) {
            BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
            // Each injected view model triggers its own call to provideIoDispatcher, placed
            // between the ObservableStates and SyncGate steps as in every inject...VM method here.
            BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.provideSyncServProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.provideCAIManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.utilityProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            // Returns the mutated argument so the call can be chained or its result assigned
            // directly.
            return instance;
        }

        /**
         * Injects a NotificationOptInVM with the identical dependency list; because the casts run
         * at injection time, a provider of the wrong type fails here rather than when the view
         * model is constructed.
         */
        private NotificationOptInVM injectNotificationOptInVM(NotificationOptInVM instance) {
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
            BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.provideSyncServProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.provideCAIManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.utilityProvider(singletonComponent).get());
            // Same androidx.work.q_2 cast as the other injectors, taken from workManagerProvider.
            BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            // Hands back the same NotificationOptInVM that was passed in.
            return instance;
        }

        /**
         * Injects a NotificationsVM using the same providers in the same order; if a provider
         * returns null, the cast lets it through and the null reaches the matching setter.
         */
        private NotificationsVM injectNotificationsVM(NotificationsVM instance) {
            BaseViewModelInjector.setErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(instance, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(instance, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(instance, (SymptomRepository) AppComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsHandler(instance, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(instance, (DosageRepository) AppComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(instance, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(instance, (ObservableStates) AppComponentImpl.observableStatesProvider(singletonComponent).get());
            // The dispatcher step again sits between setNavigationController and
            // setCommandHandler, so the SyncGate provider is always asked after the dispatcher is
            // obtained.
            BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(instance, (SyncGate) AppComponentImpl.syncGateProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.provideSyncServProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.provideCAIManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.utilityProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            // Returns the NotificationsVM it received once all twenty-three setters have run.
            return instance;
        }

        /**
         * Last of the five injectors, for UpdateLoggedDoseVM; the list and order match the others
         * exactly, so the view models share whatever the singleton providers return, whether a
         * single instance or a fresh one per get().
         */
        private UpdateLoggedDoseVM injectUpdateLoggedDoseVM(UpdateLoggedDoseVM instance) {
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
            BaseViewModelInjector.setSyncService(instance, (LC3SyncService) AppComponentImpl.provideSyncServProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(instance, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(instance, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            // CAIManager comes from provideCAIManagerProvider, one of the accessors whose name
            // starts with provide, like provideSyncServProvider two steps earlier.
            BaseViewModelInjector.setCaiManager(instance, (CAIManager) AppComponentImpl.provideCAIManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(instance, (BluetoothPermissionHelper) AppComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(instance, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.utilityProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(instance, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(instance, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineHelper(instance, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(instance, (FlareRepository) AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
            // The final step passes the FeatureAvailabilityChecker to setSessionManager; nothing
            // follows it except the return.
            BaseViewModelInjector.setSessionManager(instance, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            // The result is the argument itself, now carrying every base dependency.
            return instance;
        }

        /**
         * Builds a new UpdateCarouselSymptomsConfigurator on each call; unlike the
         * UpNextConfigurator factory it asks only the ConfigManager provider, so the
         * PreferenceManager provider is not touched here.
         */
        private UpdateCarouselSymptomsConfigurator createUpdateCarouselSymptomsConfigurator() {
            // A provider returning something other than a ConfigManager throws ClassCastException
            // at this cast, before the constructor runs.
            return new UpdateCarouselSymptomsConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
        }
    }
}
