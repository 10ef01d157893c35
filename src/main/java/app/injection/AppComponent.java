package app.injection;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.ddcs.lillycloud.LillyCloud;
import com.priveren.vc.VCApplication;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.DocumentTreatmentMapManager;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.notification.AppNotificationManager;
import com.priveren.vc.common.notification.NotificationReceiver;
import com.priveren.vc.common.notification.RebootReceiver;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
import com.priveren.vc.common.ui.common.ExternalLinkConfigurator;
import com.priveren.vc.db.AppDatabase;
import com.priveren.vc.networking.models.AppConfiguration;
import com.priveren.vc.networking.models.Observation;
import com.priveren.vc.networking.models.SupportingInformation;
import com.priveren.vc.nonsamd.repository.contentful.ContentfulManager;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalConfigurator;
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager;
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator;
import com.priveren.vc.ui.dashboard.home.HomeConfigurator;
import com.priveren.vc.ui.dashboard.progress.LogbookConfigurator;

import java.util.Map;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import modules.ImageManagerFactory;
import net.sqlcipher.database.SupportFactory;

public final class AppComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        /**
         * A null module is rejected here with NullPointerException rather than at build().
         */
        public Builder applicationContextModule(ApplicationContextModule module) {
            applicationContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Throws IllegalStateException if applicationContextModule was never set, so the module is
         * the one required input of the builder.
         */
        public SingletonComponentBase build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppComponentImpl(applicationContextModule);
        }

        private Builder() {}
    }

    private static final class AppComponentImpl extends SingletonComponentBase {
        private Provider<accident.data.LegalStatementRepository> legalStatementRepositoryProvider;
        private Provider<com.priveren.vc.nonsamd.repository.csp.CspRepository> cspRepositoryProvider;
        private Provider<app.dao.ResourceDao> resourceDaoProvider;
        private Provider<com.priveren.vc.nonsamd.repository.user.UserRepository> userRepositoryProvider;
        private Provider<data.FaqRepository> localFaqRepositoryProvider;
        private Provider<account.AccountRepository> accountRepositoryProvider;
        private Provider<accident.data.LabelRepository> labelRepositoryProvider;
        private Provider<app.auth.AuthRepository> authRepositoryProvider;
        private Provider<app.dao.ConditionsDao> conditionsDaoProvider;
        private Provider<LC3ErrorConfigurator> errorConfiguratorProvider;
        private Provider<repository.ConditionsRepository> conditionsRepositoryProvider;
        private Provider<com.priveren.vc.common.base.NetworkConnectivityLiveData> networkConnectivityLiveDataProvider;
        private Provider<data.StudyCodeRepository> localStudyCodeRepositoryProvider;
        private Provider<com.priveren.vc.nonsamd.utils.AddressFormatter> addressFormatterProvider;
        private Provider<contentful.ContentfulRepository> contentfulRepositoryProvider;
        private Provider<app.support.AcknowledgementsFileManager> acknowledgementsFileManagerProvider;
        private Provider<Object> syncFaqWorkerProvider;
        private Provider<app.sync.SyncGate> syncGateProvider;
        private Provider<Object> syncLabelInformationWorkerProvider;
        private Provider<com.priveren.vc.common.manager.BluetoothPermissionHelper> bluetoothPermissionHelperProvider;
        private Provider<app.dao.DosageDao> dosageDaoProvider;
        private Provider<CAIManager> caiManagerProvider;
        private Provider<app.dao.ProgramDao> programDaoProvider;
        private Provider<datasource.DataSource> dataSourceProvider;
        private Provider<app.dao.UserEventsDao> userEventsDaoProvider;
        private Provider<LAIReceiver> laiReceiverProvider;
        private Provider<androidx.work.WorkManager> workManagerProvider;
        private Provider<com.priveren.vc.nonsamd.ui.about.AboutConfigurator> aboutConfiguratorProvider;
        private Provider<com.priveren.vc.common.manager.FeatureAvailabilityChecker> featureAvailabilityCheckerProvider;
        private Provider<app.support.ThemeColors> themeColorsProvider;
        private Provider<androidx.work.Constraints> workConfigurationProvider;
        private Provider<UserInformationUpdateConfigurator> userInformationUpdateConfiguratorProvider;
        private Provider<syncservice.SyncServiceRepository> syncServiceRepositoryProvider;
        private Provider<OnboardingConfigurator> onboardingConfiguratorProvider;
        private Provider<LC3SyncService> lc3SyncServiceProvider;
        private Provider<SharpsDisposalConfigurator> sharpsDisposalConfiguratorProvider;
        private Provider<app.analytics.ErrorDoseRepository> errorDoseRepositoryProvider;
        private Provider<com.priveren.vc.common.ui.communicationalerts.CommunicationAlerts> communicationAlertsProvider;
        private Provider<app.dao.InfusionScheduleDao> infusionScheduleDaoProvider;
        private Provider<com.priveren.vc.nonsamd.ui.faq.FaqConfig> faqConfigProvider;
        private Provider<app.dao.InfusionDao> infusionDaoProvider;
        private Provider<com.priveren.vc.nonsamd.repository.faq.FaqRepository> faqRepositoryProvider;
        private Provider<app.medication.DosageRepository> dosageRepositoryProvider;
        private Provider<com.priveren.vc.nonsamd.repository.hipaa.HipaaRepository> hipaaRepositoryProvider;
        private Provider<Object> syncMedicationDownstreamWorkerProvider;
        private Provider<com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository> supportServicesRepositoryProvider;
        private Provider<app.dao.MedicationRequestDao> medicationRequestDaoProvider;
        private Provider<app.dao.HcpReportDao> hcpReportDaoProvider;
        private Provider<app.medication.MedicationRequestRepository> medicationRequestRepositoryProvider;
        private Provider<cards.PrimaryActionCardsRepository> primaryActionCardsRepositoryProvider;
        private Provider<Object> syncMedicationRequestsUpstreamWorkerProvider;
        private Provider<hcp.HcpRepository> hcpRepositoryProvider;
        private Provider<Object> syncMedicationUpstreamWorkerProvider;
        private Provider<com.priveren.vc.common.ui.logbookreport.LogbookReportFileStore> logbookReportFileStoreProvider;
        private Provider<data.AccidentRepository> localAccidentRepositoryProvider;
        private Provider<com.priveren.vc.repository.progress.LogbookRepository> logbookRepositoryProvider;
        private Provider<Object> applicationObjectProvider;
        private Provider<accident.AccidentRepository> accidentRepositoryProvider;
        private Provider<com.priveren.vc.common.ui.notifications.NotificationConfigurator> notificationConfiguratorProvider;
        private Provider<String> primaryStringProvider;
        private Provider<data.SymptomRepository> localSymptomRepositoryProvider;
        private Provider<DocumentTreatmentMapManager> documentTreatmentMapManagerProvider;
        private Provider<String> secondaryStringProvider;
        private Provider<symptoms.SymptomRepository> symptomRepositoryProvider;
        private Provider<com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingConfigurator> symptomsLoggingConfiguratorProvider;
        private Provider<LillyCloud<Observation, SupportingInformation, AppConfiguration, Object>> cloudClientProvider;
        private Provider<data.FlareRepository> localFlareRepositoryProvider;
        private Provider<com.priveren.vc.samd.ui.timezone.TimezoneConfigurator> timezoneConfiguratorProvider;
        private Provider<app.data.ObservableStates> observableStatesProvider;
        private Provider<com.priveren.vc.common.notification.NotificationContent> notificationContentProvider;
        private Provider<Context> contextProvider;
        private Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;
        private Provider<app.support.KeystoreCipher> keystoreCipherProvider;
        private Provider<bus.LiveDataBus> liveDataBusProvider;
        private Provider<Gson> gsonProvider;
        private Provider<AppNotificationManager> appNotificationManagerProvider;
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<flare.FlareRepository> flareRepositoryProvider;
        private Provider<PreferenceManager> preferenceManagerProvider;
        private Provider<infusion.InfusionRepository> infusionRepositoryProvider;
        private Provider<SupportFactory> supportFactoryProvider;
        private Provider<com.priveren.vc.common.manager.ExternalLinkHandler> externalLinkHandlerProvider;
        private Provider<AppDatabase> appDatabaseProvider;
        private Provider<BaseUtilityProvider> baseUtilityProviderProvider;
        private Provider<app.dao.AppSettingsDao> appSettingsDaoProvider;
        private Provider<Object> syncObservationsDownstreamWorkerProvider;
        private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
        private Provider<Object> syncObservationsUpstreamWorkerProvider;
        private Provider<Object> syncAppSettingsWorkerProvider;
        private Provider<ImageAssetManager> imageAssetManagerProvider;
        private Provider<accident.data.LegalConsentRepository> legalConsentRepositoryProvider;
        private Provider<Object> syncResourcesWorkerProvider;
        private Provider<accident.data.LegalContentRepository> legalContentRepositoryProvider;
        private Provider<dao.SavingsCardTermsDao> savingsCardTermsDaoProvider;
        private Provider<ConfigManager> configManagerProvider;
        private Provider<Object> syncSavingsCardTermsWorkerProvider;
        private Provider<consent.store.ConsentStore> consentStoreProvider;
        private Provider<Object> syncStudyCodeWorkerProvider;
        private Provider<Object> syncCassieConsentWorkerProvider;
        private Provider<studycode.StudyCodeRepository> studyCodeRepositoryProvider;
        private Provider<app.dao.LorriDexDao> lorriDexDaoProvider;
        private Provider<com.priveren.vc.common.repository.userEvents.UserEventRepository> userEventRepositoryProvider;
        private Provider<lorridex.LorriDexRepository> lorriDexRepositoryProvider;
        private Provider<Object> syncUserEventsUpstreamWorkerProvider;
        private Provider<Object> syncDeviceDetailsWorkerProvider;
        private Provider<program.ProgramRepository> programRepositoryProvider;
        private Provider<accident.data.SavingsCardRepository> savingsCardRepositoryProvider;
        private Provider<data.UserRepository> localUserRepositoryProvider;
        /**
         * A self-reference kept for code that needs the component as a value.
         */
        private final AppComponentImpl componentImpl = this;
        private final ApplicationContextModule applicationContextModule;

        /**
         * The static access* methods below hand out fields of this component to code outside the
         * class. They return the raw Provider field, not a resolved value, so callers decide when
         * the object is created and receive whatever scoping that provider applies.
         */
        static Provider accessHipaaRepositoryProvider(AppComponentImpl component) {
            return component.hipaaRepositoryProvider;
        }

        static Provider accessProgramDaoProvider(AppComponentImpl component) {
            return component.programDaoProvider;
        }

        /**
         * Sets the notification manager on a receiver the platform already created; the same
         * receiver instance is returned.
         */
        private NotificationReceiver injectNotificationReceiver(NotificationReceiver receiver) {
            com.priveren.vc.common.notification.NotificationReceiverInjections.setNotificationManager(receiver, appNotificationManagerProvider.get());
            return receiver;
        }

        static Provider accessLiveDataBusProvider(AppComponentImpl component) {
            return component.liveDataBusProvider;
        }

        static Provider accessMedicationRequestDaoProvider(AppComponentImpl component) {
            return component.medicationRequestDaoProvider;
        }

        /**
         * The notification manager is set before the settings repository, and both are resolved at
         * the moment the receiver is injected.
         */
        private RebootReceiver injectRebootReceiver(RebootReceiver receiver) {
            com.priveren.vc.common.notification.RebootReceiverInjections.setNotificationManager(receiver, appNotificationManagerProvider.get());
            com.priveren.vc.common.notification.RebootReceiverInjections.setAppSettingsRepository(receiver, appSettingsRepositoryProvider.get());
            return receiver;
        }

        static Provider accessDosageRepositoryProvider(AppComponentImpl component) {
            return component.dosageRepositoryProvider;
        }

        static Provider accessSavingsCardRepositoryProvider(AppComponentImpl component) {
            return component.savingsCardRepositoryProvider;
        }

        /**
         * Setters run in this order, and each .get() resolves its provider at injection time, so
         * every dependency listed here is created while the application object is being injected.
         * applicationObjectProvider is passed as a raw Provider rather than resolved, which leaves
         * its object to be created on demand.
         */
        private VCApplication injectVCApplication(VCApplication application) {
            VCApplicationSetters.setApplicationObjectProvider(application, (Provider) applicationObjectProvider);
            VCApplicationSetters.setWorkerFactory(application, hiltWorkerFactory());
            VCApplicationSetters.setAppDynamicsInitializer(application, appDynamicsInitializer());
            VCApplicationSetters.setCloudRepository(application, cloudRepository());
            VCApplicationSetters.setAccountRepository(application, accountRepositoryProvider.get());
            VCApplicationSetters.setAuthRepository(application, authRepositoryProvider.get());
            VCApplicationSetters.setLiveDataBus(application, liveDataBusProvider.get());
            return application;
        }

        static Provider accessMedicationRequestRepositoryProvider(AppComponentImpl component) {
            return component.medicationRequestRepositoryProvider;
        }

        static Provider accessInfusionRepositoryProvider(AppComponentImpl component) {
            return component.infusionRepositoryProvider;
        }

        /**
         * Builds a fresh CloudRepository on every call; callers that need the same instance must
         * keep the one they receive. The context comes straight from the module, not from
         * contextProvider.
         */
        private cloud.CloudRepository cloudRepository() {
            return new cloud.CloudRepository(cloudClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), observableStatesProvider.get());
        }

        static Provider accessPrimaryActionCardsRepositoryProvider(AppComponentImpl component) {
            return component.primaryActionCardsRepositoryProvider;
        }

        static Provider accessOnboardingConfiguratorProvider(AppComponentImpl component) {
            return component.onboardingConfiguratorProvider;
        }

        private LogbookConfigurator logbookConfigurator() {
            return new LogbookConfigurator(configManagerProvider.get(), preferenceManagerProvider.get());
        }

        static Provider accessProgramRepositoryProvider(AppComponentImpl component) {
            return component.programRepositoryProvider;
        }

        static Provider accessBluetoothPermissionHelperProvider(AppComponentImpl component) {
            return component.bluetoothPermissionHelperProvider;
        }

        /**
         * The presenter gets its own new LogbookConfigurator and MySymptomConfigurator each time;
         * neither is shared with other callers.
         */
        private com.priveren.vc.ui.dashboard.progress.helper.LogbookResultPresenter logbookResultPresenter() {
            return new com.priveren.vc.ui.dashboard.progress.helper.LogbookResultPresenter(logbookConfigurator(), mySymptomConfigurator());
        }

        static Provider accessStudyCodeRepositoryProvider(AppComponentImpl component) {
            return component.studyCodeRepositoryProvider;
        }

        static Provider accessSupportFactoryProvider(AppComponentImpl component) {
            return component.supportFactoryProvider;
        }

        // Worker class names mapped to the factories that build them.
        private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap() {
            // The expected size of 14 matches the number of entries below; adding or removing a
            // worker should keep the two in step. Keys must be the worker's fully qualified class
            // name, because the factory looks workers up by that string, and a duplicate key makes
            // build() throw IllegalArgumentException. The raw (Provider) casts let the
            // Object-typed fields stand in for typed factory providers, so a wrong entry fails
            // only when the worker is created.
            return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(14)
                    .put("com.priveren.vc.common.service.sync.SyncAppSettingsWorker", (Provider) syncAppSettingsWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncCassieConsentWorker", (Provider) syncCassieConsentWorkerProvider)
                    .put("com.priveren.vc.common.service.lorridex.SyncDeviceDetailsWorker", (Provider) syncDeviceDetailsWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncFaqWorker", (Provider) syncFaqWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncLabelInformationWorker", (Provider) syncLabelInformationWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncMedicationDownstreamWorker", (Provider) syncMedicationDownstreamWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncMedicationRequestsUpstreamWorker", (Provider) syncMedicationRequestsUpstreamWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncMedicationUpstreamWorker", (Provider) syncMedicationUpstreamWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncObservationsDownstreamWorker", (Provider) syncObservationsDownstreamWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncObservationsUpstreamWorker", (Provider) syncObservationsUpstreamWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncResourcesWorker", (Provider) syncResourcesWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncSavingsCardTermsWorker", (Provider) syncSavingsCardTermsWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncStudyCodeWorker", (Provider) syncStudyCodeWorkerProvider)
                    .put("com.priveren.vc.common.service.sync.SyncUserEventsUpstreamWorker", (Provider) syncUserEventsUpstreamWorkerProvider).build();
        }

        static Provider accessSupportServicesRepositoryProvider(AppComponentImpl component) {
            return component.supportServicesRepositoryProvider;
        }

        static Provider accessSavingsCardTermsDaoProvider(AppComponentImpl component) {
            return component.savingsCardTermsDaoProvider;
        }

        /**
         * The request and statement builders that follow all take the same two inputs, context and
         * config manager, and are not cached: each call constructs a new builder.
         */
        private app.medication2.MedicationAdministrationBuilder medicationAdministrationBuilder() {
            return new app.medication2.MedicationAdministrationBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessSyncServiceRepositoryProvider(AppComponentImpl component) {
            return component.syncServiceRepositoryProvider;
        }

        static Provider accessSharpsDisposalConfiguratorProvider(AppComponentImpl component) {
            return component.sharpsDisposalConfiguratorProvider;
        }

        private app.medication2.MedicationRequestBuilder medicationRequestBuilder() {
            return new app.medication2.MedicationRequestBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessUserEventRepositoryProvider(AppComponentImpl component) {
            return component.userEventRepositoryProvider;
        }

        static Provider accessLocalSymptomRepositoryProvider(AppComponentImpl component) {
            return component.localSymptomRepositoryProvider;
        }

        private app.builders.MedicationStatementBuilder medicationStatementBuilder() {
            return new app.builders.MedicationStatementBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessWorkConfigurationProvider(AppComponentImpl component) {
            return component.workConfigurationProvider;
        }

        static Provider accessSymptomRepositoryProvider(AppComponentImpl component) {
            return component.symptomRepositoryProvider;
        }

        private MySymptomConfigurator mySymptomConfigurator() {
            return new MySymptomConfigurator(configManagerProvider.get());
        }

        static Provider accessWorkManagerProvider(AppComponentImpl component) {
            return component.workManagerProvider;
        }

        static Provider accessLocalUserRepositoryProvider(AppComponentImpl component) {
            return component.localUserRepositoryProvider;
        }

        private builders.ObservationBuilder observationBuilder() {
            return new builders.ObservationBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessLocalAccidentRepositoryProvider(AppComponentImpl component) {
            return component.localAccidentRepositoryProvider;
        }

        static Provider accessUserEventsDaoProvider(AppComponentImpl component) {
            return component.userEventsDaoProvider;
        }

        static Provider accessAccidentRepositoryProvider(AppComponentImpl component) {
            return component.accidentRepositoryProvider;
        }

        static Provider accessUserInformationUpdateConfiguratorProvider(AppComponentImpl component) {
            return component.userInformationUpdateConfiguratorProvider;
        }

        static Provider accessAnalyticsTrackerProvider(AppComponentImpl component) {
            return component.analyticsTrackerProvider;
        }

        static Provider accessUserRepositoryProvider(AppComponentImpl component) {
            return component.userRepositoryProvider;
        }

        static Provider accessAppNotificationManagerProvider(AppComponentImpl component) {
            return component.appNotificationManagerProvider;
        }

        static Provider accessAddressFormatterProvider(AppComponentImpl component) {
            return component.addressFormatterProvider;
        }

        static Provider accessAppSettingsDaoProvider(AppComponentImpl component) {
            return component.appSettingsDaoProvider;
        }

        static Provider accessLocalStudyCodeRepositoryProvider(AppComponentImpl component) {
            return component.localStudyCodeRepositoryProvider;
        }

        static Provider accessLorriDexDaoProvider(AppComponentImpl component) {
            return component.lorriDexDaoProvider;
        }

        static Provider accessResourceDaoProvider(AppComponentImpl component) {
            return component.resourceDaoProvider;
        }

        static Provider accessAcknowledgementsFileManagerProvider(AppComponentImpl component) {
            return component.acknowledgementsFileManagerProvider;
        }

        static Provider accessSymptomsLoggingConfiguratorProvider(AppComponentImpl component) {
            return component.symptomsLoggingConfiguratorProvider;
        }

        static Provider accessBaseUtilityProviderProvider(AppComponentImpl component) {
            return component.baseUtilityProviderProvider;
        }

        static Provider accessTimezoneConfiguratorProvider(AppComponentImpl component) {
            return component.timezoneConfiguratorProvider;
        }

        static Provider accessCaiManagerProvider(AppComponentImpl component) {
            return component.caiManagerProvider;
        }

        static Provider accessExternalLinkHandlerProvider(AppComponentImpl component) {
            return component.externalLinkHandlerProvider;
        }

        static Provider accessConditionsDaoProvider(AppComponentImpl component) {
            return component.conditionsDaoProvider;
        }

        /**
         * Unlike the provider accessors, this and the other builder accessors below call a factory
         * method, so every call returns a newly built object.
         */
        static app.builders.EnrollmentRequestBuilder accessEnrollmentRequestBuilder(AppComponentImpl component) {
            return component.enrollmentRequestBuilder();
        }

        static Provider accessConfigManagerProvider(AppComponentImpl component) {
            return component.configManagerProvider;
        }

        static com.priveren.vc.nonsamd.ui.dashboard.support.SavingsCardRequestBuilder accessSavingsCardRequestBuilder(AppComponentImpl component) {
            return component.savingsCardRequestBuilder();
        }

        static Provider accessSyncGateProvider(AppComponentImpl component) {
            return component.syncGateProvider;
        }

        static app.builders.ConditionRequestBuilder accessConditionRequestBuilder(AppComponentImpl component) {
            return component.conditionRequestBuilder();
        }

        static Provider accessNetworkConnectivityLiveDataProvider(AppComponentImpl component) {
            return component.networkConnectivityLiveDataProvider;
        }

        static ContentfulManager accessContentfulManager(AppComponentImpl component) {
            return component.contentfulManager();
        }

        static Provider accessConsentStoreProvider(AppComponentImpl component) {
            return component.consentStoreProvider;
        }

        static app.builders.HipaaRequestBuilder accessHipaaRequestBuilder(AppComponentImpl component) {
            return component.hipaaRequestBuilder();
        }

        static Provider accessContentfulRepositoryProvider(AppComponentImpl component) {
            return component.contentfulRepositoryProvider;
        }

        static app.medication2.DosageProfileBuilder accessDosageProfileBuilder(AppComponentImpl component) {
            return component.dosageProfileBuilder();
        }

        static Provider accessKeystoreCipherProvider(AppComponentImpl component) {
            return component.keystoreCipherProvider;
        }

        static ExternalLinkConfigurator accessExternalLinkConfigurator(AppComponentImpl component) {
            return component.externalLinkConfigurator();
        }

        static Provider accessAppDatabaseProvider(AppComponentImpl component) {
            return component.appDatabaseProvider;
        }

        static HomeConfigurator accessHomeConfigurator(AppComponentImpl component) {
            return component.homeConfigurator();
        }

        static Provider accessThemeColorsProvider(AppComponentImpl component) {
            return component.themeColorsProvider;
        }

        static com.priveren.vc.common.manager.ContentChangeChecker accessContentChangeChecker(AppComponentImpl component) {
            return component.contentChangeChecker();
        }

        static Provider accessDocumentTreatmentMapManagerProvider(AppComponentImpl component) {
            return component.documentTreatmentMapManagerProvider;
        }

        static ImageManager accessImageManager(AppComponentImpl component) {
            return component.imageManager();
        }

        static Provider accessDosageDaoProvider(AppComponentImpl component) {
            return component.dosageDaoProvider;
        }

        static cloud.CloudRepository accessCloudRepository(AppComponentImpl component) {
            return component.cloudRepository();
        }

        static Provider accessAboutConfiguratorProvider(AppComponentImpl component) {
            return component.aboutConfiguratorProvider;
        }

        static Provider accessErrorDoseRepositoryProvider(AppComponentImpl component) {
            return component.errorDoseRepositoryProvider;
        }

        static com.priveren.vc.ui.dashboard.progress.helper.LogbookResultPresenter accessLogbookResultPresenter(AppComponentImpl component) {
            return component.logbookResultPresenter();
        }

        /**
         * Returns the module itself, so the caller can derive the application context the same way
         * the factory methods here do.
         */
        static ApplicationContextModule accessApplicationContextModule(AppComponentImpl component) {
            return component.applicationContextModule;
        }

        static Provider accessLocalFaqRepositoryProvider(AppComponentImpl component) {
            return component.localFaqRepositoryProvider;
        }

        static app.medication2.MedicationAdministrationBuilder accessMedicationAdministrationBuilder(AppComponentImpl component) {
            return component.medicationAdministrationBuilder();
        }

        static Provider accessCommunicationAlertsProvider(AppComponentImpl component) {
            return component.communicationAlertsProvider;
        }

        static Provider accessFaqRepositoryProvider(AppComponentImpl component) {
            return component.faqRepositoryProvider;
        }

        static app.medication2.MedicationRequestBuilder accessMedicationRequestBuilder(AppComponentImpl component) {
            return component.medicationRequestBuilder();
        }

        static Provider accessSharedPreferencesProvider(AppComponentImpl component) {
            return component.sharedPreferencesProvider;
        }

        static Provider accessFeatureAvailabilityCheckerProvider(AppComponentImpl component) {
            return component.featureAvailabilityCheckerProvider;
        }

        static app.builders.MedicationStatementBuilder accessMedicationStatementBuilder(AppComponentImpl component) {
            return component.medicationStatementBuilder();
        }

        static Provider accessFaqConfigProvider(AppComponentImpl component) {
            return component.faqConfigProvider;
        }

        static Provider accessLocalFlareRepositoryProvider(AppComponentImpl component) {
            return component.localFlareRepositoryProvider;
        }

        static builders.ObservationBuilder accessObservationBuilder(AppComponentImpl component) {
            return component.observationBuilder();
        }

        static Provider accessPrimaryStringProvider(AppComponentImpl component) {
            return component.primaryStringProvider;
        }

        static Provider accessFlareRepositoryProvider(AppComponentImpl component) {
            return component.flareRepositoryProvider;
        }

        /**
         * Resolved once per application injection; the initializer receives the application
         * context taken from the module.
         */
        private com.priveren.vc.common.manager.AppDynamicsInitializer appDynamicsInitializer() {
            return modules.AppDynamicsInitializerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        static Provider accessSecondaryStringProvider(AppComponentImpl component) {
            return component.secondaryStringProvider;
        }

        static Provider accessGsonProvider(AppComponentImpl component) {
            return component.gsonProvider;
        }

        /**
         * Settings come from a static factory call and are read again on every invocation.
         */
        private com.contentful.java.cda.CDAClient contentfulClient() {
            return modules.ContentfulClientFactory.provide(contextProvider.get(), modules.ContentfulSettingsFactory.provide());
        }

        static Provider accessObservableStatesProvider(AppComponentImpl component) {
            return component.observableStatesProvider;
        }

        static Provider accessHcpReportDaoProvider(AppComponentImpl component) {
            return component.hcpReportDaoProvider;
        }

        private app.builders.EnrollmentRequestBuilder enrollmentRequestBuilder() {
            return new app.builders.EnrollmentRequestBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessNotificationContentProvider(AppComponentImpl component) {
            return component.notificationContentProvider;
        }

        static Provider accessImageAssetManagerProvider(AppComponentImpl component) {
            return component.imageAssetManagerProvider;
        }

        private com.priveren.vc.nonsamd.ui.dashboard.support.SavingsCardRequestBuilder savingsCardRequestBuilder() {
            return new com.priveren.vc.nonsamd.ui.dashboard.support.SavingsCardRequestBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessNotificationConfiguratorProvider(AppComponentImpl component) {
            return component.notificationConfiguratorProvider;
        }

        static Provider accessInfusionDaoProvider(AppComponentImpl component) {
            return component.infusionDaoProvider;
        }

        private app.builders.ConditionRequestBuilder conditionRequestBuilder() {
            return new app.builders.ConditionRequestBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessPreferenceManagerProvider(AppComponentImpl component) {
            return component.preferenceManagerProvider;
        }

        static Provider accessInfusionScheduleDaoProvider(AppComponentImpl component) {
            return component.infusionScheduleDaoProvider;
        }

        /**
         * Each call creates a new Contentful client through contentfulClient() and wraps it
         * together with the current savings card repository, so repeated calls do not share a
         * client.
         */
        private ContentfulManager contentfulManager() {
            return modules.ContentfulManagerFactory.provide(contentfulClient(), savingsCardRepositoryProvider.get());
        }

        static Provider accessAccountRepositoryProvider(AppComponentImpl component) {
            return component.accountRepositoryProvider;
        }

        static Provider accessLaiReceiverProvider(AppComponentImpl component) {
            return component.laiReceiverProvider;
        }

        private app.builders.HipaaRequestBuilder hipaaRequestBuilder() {
            return new app.builders.HipaaRequestBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessAppSettingsRepositoryProvider(AppComponentImpl component) {
            return component.appSettingsRepositoryProvider;
        }

        static Provider accessErrorConfiguratorProvider(AppComponentImpl component) {
            return component.errorConfiguratorProvider;
        }

        private app.medication2.DosageProfileBuilder dosageProfileBuilder() {
            return new app.medication2.DosageProfileBuilder(contextProvider.get(), configManagerProvider.get());
        }

        static Provider accessContextProvider(AppComponentImpl component) {
            return component.contextProvider;
        }

        static Provider accessLc3SyncServiceProvider(AppComponentImpl component) {
            return component.lc3SyncServiceProvider;
        }

        private ExternalLinkConfigurator externalLinkConfigurator() {
            return new ExternalLinkConfigurator(configManagerProvider.get());
        }

        static Provider accessAuthRepositoryProvider(AppComponentImpl component) {
            return component.authRepositoryProvider;
        }

        static Provider accessLabelRepositoryProvider(AppComponentImpl component) {
            return component.labelRepositoryProvider;
        }

        /**
         * A new HiltWorkerFactory and a new map are built on each call; this is only called from
         * injectVCApplication, so in practice one factory exists per application injection.
         */
        private HiltWorkerFactory hiltWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap());
        }

        static Provider accessLorriDexRepositoryProvider(AppComponentImpl component) {
            return component.lorriDexRepositoryProvider;
        }

        static Provider accessLegalConsentRepositoryProvider(AppComponentImpl component) {
            return component.legalConsentRepositoryProvider;
        }

        /**
         * Four dependencies are resolved on each call, so every HomeConfigurator is built from the
         * providers' current instances.
         */
        private HomeConfigurator homeConfigurator() {
            return new HomeConfigurator(gsonProvider.get(), configManagerProvider.get(), preferenceManagerProvider.get(), featureAvailabilityCheckerProvider.get());
        }

        static Provider accessDataSourceProvider(AppComponentImpl component) {
            return component.dataSourceProvider;
        }

        static Provider accessLegalContentRepositoryProvider(AppComponentImpl component) {
            return component.legalContentRepositoryProvider;
        }

        /**
         * Also builds its own ContentfulManager, and with it a new Contentful client, on each
         * call.
         */
        private com.priveren.vc.common.manager.ContentChangeChecker contentChangeChecker() {
            return modules.ContentChangeCheckerFactory.provide(contentfulManager());
        }

        static Provider accessConditionsRepositoryProvider(AppComponentImpl component) {
            return component.conditionsRepositoryProvider;
        }

        static Provider accessLegalStatementRepositoryProvider(AppComponentImpl component) {
            return component.legalStatementRepositoryProvider;
        }

        /**
         * A new ImageManager is created on each call from the module's context.
         */
        private ImageManager imageManager() {
            return ImageManagerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        static Provider accessCspRepositoryProvider(AppComponentImpl component) {
            return component.cspRepositoryProvider;
        }

        static Provider accessLogbookReportFileStoreProvider(AppComponentImpl component) {
            return component.logbookReportFileStoreProvider;
        }
    }
}
