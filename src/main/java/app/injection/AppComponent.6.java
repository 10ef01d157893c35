/*
 * Hands screen view models and configuration helpers their shared dependencies inside a view-model
 * scoped component. Each inject method takes a view model that already exists, pushes 23 base
 * dependencies into it through BaseViewModelInjector, and returns that same object. 22 of those
 * dependencies come from static provider accessors on the singleton AppComponentImpl; the
 * dispatcher comes straight from DispatcherFactory. Each create method builds a new configurator
 * or config reader around the ConfigManager from that same singleton. Static access methods take a
 * component as an argument and forward to its matching instance method, so code holding a
 * component reference can reach those members.
 */
package app.injection;

import account.AccountRepository;
import androidx.work.WorkManager;
import app.auth.AuthRepository;
import lorridex.LorriDexRepository;
import clock.ClockProvider;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.PermissionManager;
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
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.faq.FaqVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.configurator.AddressVerificationConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationFragmentConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateConfigurator;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityConfig;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateConfigurator;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM;
import com.priveren.vc.samd.ui.setupplan.SetupPlanConfigReader;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionConfigurator;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsConfigurator;
import com.priveren.vc.samd.ui.upnext.UpNextViewModel;
import datasource.DataSource;
import dispatcher.DispatcherFactory;
import eventbus.LiveDataBus;
import image.ImageLoader;
import json.JsonParser;
import network.NetworkMonitor;
import tracking.ScreenTracker;
import connectivity.ConnectivityObserver;

/**
 * Final outer holder. The only member visible here is the nested view-model component, which is
 * private and static, so only code inside AppComponent can reach it, and it needs no outer
 * instance to exist.
 */
public final class AppComponent {

    // View-model scoped component: holds the view-model providers and fills the
    // base view-model dependencies from the singleton component.
    private static final class ViewModelComponent extends BaseComponent {
        /**
         * Provider fields, one per view-model type. They are neither final nor set in the
         * constructor, so each holds null until some other code assigns it, and reading one
         * earlier yields null.
         */
        private vg.a_2<DeleteAccountVM> deleteAccountProvider;
        private vg.a_2<EmailUpdateVM> emailUpdateProvider;
        private vg.a_2<SettingsMenuItemVM> settingsMenuItemProvider;
        private vg.a_2<FlareVM> flareProvider;
        private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryProvider;
        private vg.a_2<GovtEnrollmentVM> govtEnrollmentProvider;
        private vg.a_2<InjectionSupportEnrolledVM> injectionSupportEnrolledProvider;
        private vg.a_2<InstructionsOfUseVM> instructionsOfUseProvider;
        private vg.a_2<LegalVM> legalProvider;
        private vg.a_2<LogInfusionVM> logInfusionProvider;
        private vg.a_2<LogInjectionVM> logInjectionProvider;
        private vg.a_2<MedicationAvailableVM> medicationAvailableProvider;
        /**
         * The upNext field follows the same pattern as its neighbours even though its type ends in
         * ViewModel rather than VM; the field name drops the suffix either way.
         */
        private vg.a_2<UpNextViewModel> upNextProvider;
        private vg.a_2<AboutLorriDexVM> aboutLorriDexProvider;
        private vg.a_2<MedicationReminderUpdateVM> medicationReminderUpdateProvider;
        private vg.a_2<UpdateCarouselSymptomsVM> updateCarouselSymptomsProvider;
        private vg.a_2<AboutVM> aboutProvider;
        private vg.a_2<MedicationReminderVM> medicationReminderProvider;
        private vg.a_2<UpdateDoseVM> updateDoseProvider;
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
        /**
         * BaseAddressVM and ProfileAddressVM further down each get their own field, so the two
         * types are provided separately.
         */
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
        /**
         * Points back at this same instance. Because it is final, it can never refer to another
         * component.
         */
        private final ViewModelComponent self = this;
        /**
         * Source of every shared dependency used below. The inject and create methods all pass it
         * to AppComponentImpl's static provider accessors, then call get and cast the result to
         * the type the receiving method expects.
         */
        private final AppComponentImpl singletonComponent;
        /**
         * Stored at construction next to the singleton. It is final, so it stays fixed for the
         * life of this component.
         */
        private final ActivityComponent activityComponent;

        /**
         * Only stores the two parent components. No provider field is built and no argument is
         * checked here.
         */
        ViewModelComponent(AppComponentImpl singletonComponent, ActivityComponent activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Static bridge that takes the component explicitly, forwards the FAQ view model to its
         * injection method, and returns whatever that method returns.
         */
        static FaqVM accessInjectFaqVm(ViewModelComponent component, FaqVM vm) {
            return component.injectFaqVm(vm);
        }

        /**
         * Same bridge shape as the FAQ accessor, used here for the settings menu item view model.
         */
        static SettingsMenuItemVM accessInjectSettingsMenuItemVm(ViewModelComponent component, SettingsMenuItemVM vm) {
            return component.injectSettingsMenuItemVm(vm);
        }

        /**
         * Takes no view model. It asks the component to create a medication reminder update
         * configurator and passes the result back unchanged.
         */
        static MedicationReminderUpdateConfigurator accessMedicationReminderUpdateConfigurator(ViewModelComponent component) {
            return component.createMedicationReminderUpdateConfigurator();
        }

        /**
         * Builds a new configurator on every call, so each caller gets a distinct object. Only the
         * ConfigManager argument comes from the singleton.
         */
        private EmailUpdateConfigurator createEmailUpdateConfigurator() {
            // The cast assumes the config manager provider yields a ConfigManager. If it yields
            // any other type, this line throws ClassCastException when it runs, not when the
            // component is built.
            return new EmailUpdateConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
        }

        /**
         * Fills in the base dependencies of an already built not-enrolled injection-support view
         * model, in place, through 23 calls in a fixed order. Each dependency is requested with
         * its own get call on every injection, so whether view models share an instance depends on
         * the singleton's providers, not on this method.
         */
        private InjectionSupportNotEnrolledVM injectInjectionSupportNotEnrolledVm(InjectionSupportNotEnrolledVM vm) {
            // Every following line repeats this pattern: call the static accessor on
            // AppComponentImpl with the singleton, call get, cast to the declared type, then pass
            // the result to the matching BaseViewModelInjector method.
            BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.injectAccountRepository(vm, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectAuthRepository(vm, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectScreenTracker(vm, (ScreenTracker) AppComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseViewModelInjector.injectLorriDexRepository(vm, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectNetworkMonitor(vm, (NetworkMonitor) AppComponentImpl.networkMonitorProvider(singletonComponent).get());
            BaseViewModelInjector.injectLiveDataBus(vm, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            BaseViewModelInjector.injectJsonParser(vm, (JsonParser) AppComponentImpl.jsonParserProvider(singletonComponent).get());
            // The dispatcher is the one dependency not taken from the singleton component.
            // DispatcherFactory is called directly each time a view model is injected.
            BaseViewModelInjector.injectDispatcher(vm, DispatcherFactory.provideDispatcher());
            BaseViewModelInjector.injectConnectivityObserver(vm, (ConnectivityObserver) AppComponentImpl.connectivityObserverProvider(singletonComponent).get());
            BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
            BaseViewModelInjector.injectUserEventRepository(vm, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectPermissionManager(vm, (PermissionManager) AppComponentImpl.permissionManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.injectWorkManager(vm, (WorkManager) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.injectClockProvider(vm, (ClockProvider) AppComponentImpl.clockProviderProvider(singletonComponent).get());
            BaseViewModelInjector.injectImageLoader(vm, (ImageLoader) AppComponentImpl.imageLoaderProvider(singletonComponent).get());
            // Last dependency in the sequence. A new base dependency has to be added to every
            // inject method separately, because each sequence is written out in full rather than
            // shared.
            BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            // Returns the argument itself rather than a new object, so the object the caller
            // passed in now holds the dependencies, and the call can be used inline.
            return vm;
        }

        /**
         * Same 23-step sequence as the not-enrolled injection support method, applied to the
         * summary banner view model. The order matches call for call, so a change to one sequence
         * should be mirrored in the others to keep every view model wired alike.
         */
        private SummaryBannerVM injectSummaryBannerVm(SummaryBannerVM vm) {
            BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.injectAccountRepository(vm, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectAuthRepository(vm, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectScreenTracker(vm, (ScreenTracker) AppComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseViewModelInjector.injectLorriDexRepository(vm, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectNetworkMonitor(vm, (NetworkMonitor) AppComponentImpl.networkMonitorProvider(singletonComponent).get());
            BaseViewModelInjector.injectLiveDataBus(vm, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            BaseViewModelInjector.injectJsonParser(vm, (JsonParser) AppComponentImpl.jsonParserProvider(singletonComponent).get());
            // Another direct factory call, so this view model's dispatcher does not come from the
            // singleton either.
            BaseViewModelInjector.injectDispatcher(vm, DispatcherFactory.provideDispatcher());
            BaseViewModelInjector.injectConnectivityObserver(vm, (ConnectivityObserver) AppComponentImpl.connectivityObserverProvider(singletonComponent).get());
            BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
            BaseViewModelInjector.injectUserEventRepository(vm, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectPermissionManager(vm, (PermissionManager) AppComponentImpl.permissionManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.injectWorkManager(vm, (WorkManager) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.injectClockProvider(vm, (ClockProvider) AppComponentImpl.clockProviderProvider(singletonComponent).get());
            BaseViewModelInjector.injectImageLoader(vm, (ImageLoader) AppComponentImpl.imageLoaderProvider(singletonComponent).get());
            BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            // Hands back the same summary banner instance it was given.
            return vm;
        }

        /**
         * Creates a new SecurityConfig on every call around the ConfigManager. Nothing is cached
         * in a field, so two calls produce two separate objects.
         */
        private SecurityConfig createSecurityConfig() {
            return new SecurityConfig((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
        }

        /**
         * Forwards to the component's address verification configurator creation and returns the
         * result unchanged.
         */
        static AddressVerificationConfigurator accessAddressVerificationConfigurator(ViewModelComponent component) {
            return component.createAddressVerificationConfigurator();
        }

        /**
         * Bridge for the first-dose selection view model. Its result is whatever the component's
         * injection method hands back.
         */
        static FirstDoseSelectionVM accessInjectFirstDoseSelectionVm(ViewModelComponent component, FirstDoseSelectionVM vm) {
            return component.injectFirstDoseSelectionVm(vm);
        }

        /**
         * Same forwarding, here for the setup medication reminder view model.
         */
        static SetupMedicationReminderVM accessInjectSetupMedicationReminderVm(ViewModelComponent component, SetupMedicationReminderVM vm) {
            return component.injectSetupMedicationReminderVm(vm);
        }

        /**
         * Creation bridge for the symptom configurator. Like the other access methods it is
         * static, so it needs the component passed in as an argument.
         */
        static MySymptomConfigurator accessMySymptomConfigurator(ViewModelComponent component) {
            return component.createMySymptomConfigurator();
        }

        /**
         * Creates a new email verification configurator on each call, wrapping the ConfigManager
         * returned by the singleton's provider.
         */
        private EmailVerificationFragmentConfigurator createEmailVerificationFragmentConfigurator() {
            return new EmailVerificationFragmentConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
        }

        /**
         * Dependency sequence identical to the not-enrolled variant. It differs only in the view
         * model type it accepts and returns, so both must be kept in step when the base set
         * changes.
         */
        private InjectionSupportVM injectInjectionSupportVm(InjectionSupportVM vm) {
            BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.injectAccountRepository(vm, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectAuthRepository(vm, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectScreenTracker(vm, (ScreenTracker) AppComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseViewModelInjector.injectLorriDexRepository(vm, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectNetworkMonitor(vm, (NetworkMonitor) AppComponentImpl.networkMonitorProvider(singletonComponent).get());
            BaseViewModelInjector.injectLiveDataBus(vm, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            BaseViewModelInjector.injectJsonParser(vm, (JsonParser) AppComponentImpl.jsonParserProvider(singletonComponent).get());
            // A dispatcher is obtained on every injection, so each view model gets whatever
            // provideDispatcher returns at that moment.
            BaseViewModelInjector.injectDispatcher(vm, DispatcherFactory.provideDispatcher());
            BaseViewModelInjector.injectConnectivityObserver(vm, (ConnectivityObserver) AppComponentImpl.connectivityObserverProvider(singletonComponent).get());
            BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
            BaseViewModelInjector.injectUserEventRepository(vm, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectPermissionManager(vm, (PermissionManager) AppComponentImpl.permissionManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.injectWorkManager(vm, (WorkManager) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.injectClockProvider(vm, (ClockProvider) AppComponentImpl.clockProviderProvider(singletonComponent).get());
            BaseViewModelInjector.injectImageLoader(vm, (ImageLoader) AppComponentImpl.imageLoaderProvider(singletonComponent).get());
            BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            // Returns the injected injection-support view model itself.
            return vm;
        }

        /**
         * The support services view model gets the same 23 dependencies in the same order. Nothing
         * specific to this screen is injected here, only the shared base set.
         */
        private SupportServicesVM injectSupportServicesVm(SupportServicesVM vm) {
            BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.injectAccountRepository(vm, (AccountRepository) AppComponentImpl.accountRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectAuthRepository(vm, (AuthRepository) AppComponentImpl.authRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectScreenTracker(vm, (ScreenTracker) AppComponentImpl.screenTrackerProvider(singletonComponent).get());
            BaseViewModelInjector.injectLorriDexRepository(vm, (LorriDexRepository) AppComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectNetworkMonitor(vm, (NetworkMonitor) AppComponentImpl.networkMonitorProvider(singletonComponent).get());
            BaseViewModelInjector.injectLiveDataBus(vm, (LiveDataBus) AppComponentImpl.liveDataBusProvider(singletonComponent).get());
            BaseViewModelInjector.injectJsonParser(vm, (JsonParser) AppComponentImpl.jsonParserProvider(singletonComponent).get());
            // The same direct DispatcherFactory call as in the other sequences, keeping the
            // dispatcher outside the singleton lookup.
            BaseViewModelInjector.injectDispatcher(vm, DispatcherFactory.provideDispatcher());
            BaseViewModelInjector.injectConnectivityObserver(vm, (ConnectivityObserver) AppComponentImpl.connectivityObserverProvider(singletonComponent).get());
            BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) AppComponentImpl.syncServiceProvider(singletonComponent).get());
            BaseViewModelInjector.injectUserEventRepository(vm, (UserEventRepository) AppComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectPermissionManager(vm, (PermissionManager) AppComponentImpl.permissionManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.injectWorkManager(vm, (WorkManager) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.injectLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.injectClockProvider(vm, (ClockProvider) AppComponentImpl.clockProviderProvider(singletonComponent).get());
            BaseViewModelInjector.injectImageLoader(vm, (ImageLoader) AppComponentImpl.imageLoaderProvider(singletonComponent).get());
            // The feature availability checker comes last in each sequence in this component.
            BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (FeatureAvailabilityChecker) AppComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            // Returns the same support services instance, now carrying every base dependency.
            return vm;
        }

        /**
         * Builds a config reader for plan setup from the shared ConfigManager. Like the
         * configurators, the reader is not stored, so each caller gets its own.
         */
        private SetupPlanConfigReader createSetupPlanConfigReader() {
            return new SetupPlanConfigReader((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
        }

        /**
         * Forwards to the component's adjust infusion configurator creation and returns what it
         * produces.
         */
        static AdjustInfusionConfigurator accessAdjustInfusionConfigurator(ViewModelComponent component) {
            return component.createAdjustInfusionConfigurator();
        }

        /**
         * Bridge for the first-time confirmation view model, returning what the component's
         * injection hands back.
         */
        static FirstTimeConfirmationVM accessInjectFirstTimeConfirmationVm(ViewModelComponent component, FirstTimeConfirmationVM vm) {
            return component.injectFirstTimeConfirmationVm(vm);
        }

        /**
         * Bridge for the plan and phases setup view model, following the same pass-through pattern
         * as the other access methods.
         */
        static SetupPlanAndPhasesVM accessInjectSetupPlanAndPhasesVm(ViewModelComponent component, SetupPlanAndPhasesVM vm) {
            return component.injectSetupPlanAndPhasesVm(vm);
        }

        /**
         * Creation bridge for the phone number configurator. It takes no argument other than the
         * component.
         */
        static PhoneNumberConfigurator accessPhoneNumberConfigurator(ViewModelComponent component) {
            return component.createPhoneNumberConfigurator();
        }

        /**
         * Creates a new permissions configurator on every call from the same ConfigManager source
         * as every other configurator here. All of them therefore read one configuration object
         * only if the singleton's provider returns a shared instance.
         */
        private EnablePermissionsConfigurator createEnablePermissionsConfigurator() {
            return new EnablePermissionsConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
        }
    }
}
