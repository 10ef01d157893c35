/*
 * Wires the app's shared objects into one component, from the cloud client, SQLCipher support
 * factory and database to DAOs, repositories, sync services, helpers and UI configurators. The
 * private constructor fills the provider fields through two initializer methods. Each field gets a
 * SwitchingProvider tagged with a numeric id, and every one except id 0 is wrapped by
 * DoubleCheckCache or SingleCheckCache. The public inject methods forward the application and the
 * two receiver types to helper methods. serviceBuilder and viewModelFactory hand out new child
 * objects tied to the same component through self, and static accessors expose selected providers.
 */
package app.injection;
import analytics.AnalyticsTracker;
import android.content.Context;
import android.content.SharedPreferences;
import auth.AuthStore;
import lorridex.LorriDexHelper;
import builders.ServiceBuilder;
import builders.ViewModelFactory;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.ddcs.lillycloud.LillyCloud;
import com.priveren.vc.VCApplication;
import com.priveren.vc.common.base.BaseDependencies;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.DeviceConnectionManager;
import com.priveren.vc.common.manager.ExternalLinkHandler;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.notification.AppNotificationManager;
import com.priveren.vc.common.notification.NotificationContent;
import com.priveren.vc.common.notification.NotificationReceiver;
import com.priveren.vc.common.notification.RebootReceiver;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlerts;
import com.priveren.vc.db.AppDatabase;
import com.priveren.vc.networking.models.AppConfiguration;
import com.priveren.vc.networking.models.Observation;
import com.priveren.vc.networking.models.SupportingInformation;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.faq.FaqRepository;
import com.priveren.vc.nonsamd.repository.hipaa.HipaaRepository;
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.about.AboutConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalConfigurator;
import com.priveren.vc.nonsamd.ui.faq.FaqConfig;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator;
import com.priveren.vc.nonsamd.utils.AppUtils;
import com.priveren.vc.common.base.NetworkConnectivityLiveData;
import consent.store.ConsentStore;
import contentful.ContentfulRepository;
import app.dao.AppSettingsDao;
import dao.AuthDao;
import dao.ContentDao;
import dao.DoseDao;
import dao.DoseLogDao;
import app.dao.HcpReportDao;
import app.dao.InfusionDao;
import app.dao.MedicationRequestDao;
import dao.ObservationDao;
import dao.SavingsCardTermsDao;
import dao.SyncStatusDao;
import app.analytics.ErrorDoseRepository;
import events.LiveDataBus;
import flares.FlareRepository;
import helpers.PermissionHelper;
import inject.Provider;
import java.util.Set;
import local.LocalDataSource;
import app.medication.DosageRepository;
import app.medication.MedicationRequestRepository;
import modules.ApplicationContextModule;
import reports.AccidentReportManager;
import repositories.AccidentRepository;
import repositories.ContentSource;
import repositories.DownloadSource;
import repositories.FlareSource;
import accident.data.LegalConsentRepository;
import accident.data.LegalContentRepository;
import repositories.ModuleRepository;
import repositories.SessionRepository;
import repositories.StudyCodeRepository;
import scope.DoubleCheckCache;
import scope.SingleCheckCache;
import security.CryptoHelper;
import app.support.KeystoreCipher;
import security.TokenManager;
import session.SessionManager;
import app.data.ObservableStates;
import sync.SyncServiceRepository;
import app.lc3sync.Lc3SyncRepository;

import net.sqlcipher.database.SupportFactory;

/**
 * The outer class declares no members of its own; all state and behaviour live in the nested
 * implementation.
 */
public final class AppComponent {
    /**
     * Keeps one Provider field per binding and implements the component methods on top of
     * SingletonComponentBase; fields are filled once in the constructor and read afterwards
     * through the providers or the static accessors.
     */
    private static final class AppComponentImpl extends SingletonComponentBase {

        /**
         * Typed as Object and, unlike every other field here, left unwrapped, so each get call
         * goes straight to its SwitchingProvider (id 0).
         */
        private Provider<Object> applicationInjector;
        /**
         * The two String providers (ids 4 and 5) are assigned before cloudProvider (id 3); the
         * ids, not the assignment order, are what distinguish these providers.
         */
        private Provider<String> firstCloudStringProvider;
        private Provider<String> secondCloudStringProvider;
        /**
         * Generic over four type arguments: Observation, SupportingInformation, AppConfiguration
         * and Object; callers must use this exact parameterization to read it without an unchecked
         * cast.
         */
        private Provider<LillyCloud<Observation, SupportingInformation, AppConfiguration, Object>> cloudProvider;
        private Provider<ObservableStates> observableStatesProvider;
        private Provider<Context> contextProvider;
        private Provider<KeystoreCipher> keystoreCipherProvider;
        private Provider<Gson> gson;
        private Provider<SharedPreferences> sharedPreferences;
        private Provider<PreferenceManager> preferenceManager;
        /**
         * SQLCipher's SupportFactory for the database; its provider gets id 10, while
         * appDatabaseProvider gets id 8 and is assigned on the next line after it.
         */
        private Provider<SupportFactory> supportFactory;
        private Provider<AppDatabase> appDatabaseProvider;
        private Provider<AppSettingsDao> appSettingsDaoProvider;
        private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
        /**
         * Object-typed fields such as this one are the ones wrapped with SingleCheckCache instead
         * of DoubleCheckCache in the initializers.
         */
        private Provider<Object> auxiliaryObjectProvider;
        private Provider<LegalConsentRepository> legalConsentRepositoryProvider;
        private Provider<LegalContentRepository> legalContentRepositoryProvider;
        private Provider<ConfigManager> configManager;

        private Provider<ConsentStore> consentStoreProvider;

        private Provider<Object> consentObjectProvider;
        private Provider<ModuleRepository> moduleRepositoryProvider;
        private Provider<ContentDao> contentDaoProvider;
        private Provider<ContentSource> contentSource;
        private Provider<DownloadSource> downloadSource;
        private Provider<AuthDao> authDaoProvider;
        private Provider<AuthStore> authStore;
        private Provider<StudyCodeRepository> studyCodeRepositoryProvider;

        private Provider<ContentfulRepository> contentfulRepositoryProvider;
        private Provider<Object> contentfulObjectProvider;
        private Provider<Object> contentObjectProvider;
        private Provider<DoseDao> doseDaoProvider;
        private Provider<ObservationDao> observationDaoProvider;
        private Provider<SyncStatusDao> syncStatusDaoProvider;
        /**
         * Typed by androidx.work classes under the names q_2 and b_2 as they stand; keep these
         * field types matched to what SwitchingProvider ids 40 and 42 produce.
         */
        private Provider<androidx.work.q_2> workManagerProvider;
        private Provider<FeatureAvailabilityChecker> featureAvailabilityCheckerProvider;
        private Provider<androidx.work.b_2> workConfigurationProvider;
        private Provider<SyncServiceRepository> syncServiceRepositoryProvider;
        private Provider<LC3SyncService> lc3SyncServiceProvider;
        private Provider<ErrorDoseRepository> errorDoseRepositoryProvider;
        private Provider<DoseLogDao> doseLogDaoProvider;
        private Provider<InfusionDao> infusionDaoProvider;
        private Provider<DosageRepository> dosageRepositoryProvider;
        private Provider<Object> dosageObjectProvider;
        private Provider<MedicationRequestDao> medicationRequestDaoProvider;
        private Provider<MedicationRequestRepository> medicationRequestRepositoryProvider;
        private Provider<Object> medicationRequestObjectProvider;
        private Provider<Object> medicationObjectProvider;
        private Provider<AccidentRepository> accidentRepositoryProvider;
        private Provider<AccidentReportManager> accidentReportManagerProvider;
        private Provider<SessionRepository> sessionRepositoryProvider;
        private Provider<SessionManager> sessionManagerProvider;
        private Provider<FlareSource> flareSourceProvider;
        private Provider<NotificationContent> notificationContentProvider;
        private Provider<AnalyticsTracker> analyticsTrackerProvider;
        private Provider<LiveDataBus> liveDataBusProvider;
        private Provider<AppNotificationManager> appNotificationManagerProvider;
        private Provider<FlareRepository> flareRepositoryProvider;
        private Provider<Lc3SyncRepository> lc3SyncRepositoryProvider;
        /**
         * Declared with type ExternalLinkHandler under the name mainManager; it is filled from id
         * 64, just before baseUtilityProvider (id 63).
         */
        private Provider<ExternalLinkHandler> mainManager;
        private Provider<BaseUtilityProvider> baseUtilityProvider;
        private Provider<Object> syncObjectProvider;
        private Provider<Object> utilityObjectProvider;
        private Provider<ImageAssetManager> imageAssetManagerProvider;
        private Provider<Object> imageAssetObjectProvider;
        private Provider<SavingsCardTermsDao> savingsCardTermsDaoProvider;
        private Provider<Object> savingsCardTermsObjectProvider;
        private Provider<Object> savingsCardObjectProvider;
        private Provider<CspRepository> cspRepositoryProvider;
        private Provider<UserRepository> userRepositoryProvider;
        private Provider<LocalDataSource> localDataSourceProvider;
        private Provider<NetworkConnectivityLiveData> networkConnectivityProvider;
        private Provider<LC3ErrorConfigurator> errorConfiguratorProvider;
        private Provider<BaseDependencies> baseDependenciesProvider;
        private Provider<AppUtils> appUtilsProvider;
        private Provider<CryptoHelper> cryptoHelperProvider;
        private Provider<PermissionHelper> permissionHelperProvider;
        private Provider<DeviceConnectionManager> deviceConnectionManagerProvider;
        private Provider<CAIManager> caiManagerProvider;
        private Provider<LorriDexHelper> lorriDexHelperProvider;
        private Provider<LAIReceiver> lAIReceiverProvider;
        private Provider<AboutConfigurator> aboutConfiguratorProvider;
        private Provider<TokenManager> tokenManagerProvider;
        private Provider<UserInformationUpdateConfigurator> userInformationUpdateConfiguratorProvider;
        private Provider<OnboardingConfigurator> onboardingConfiguratorProvider;
        private Provider<SharpsDisposalConfigurator> sharpsDisposalConfiguratorProvider;
        private Provider<CommunicationAlerts> communicationAlertsManagerProvider;
        private Provider<FaqConfig> faqProvider;
        private Provider<FaqRepository> faqRepositoryProvider;
        private Provider<HipaaRepository> hipaaRepositoryProvider;
        private Provider<SupportServicesRepository> supportServicesRepositoryProvider;
        private Provider<HcpReportDao> hcpReportDaoProvider;

        /**
         * Private, so the component is only built from inside AppComponent; it stores the module
         * and then assigns every provider field before the instance is returned.
         */
        private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
            // The module is stored before either initializer runs, so anything those methods set
            // up can already find applicationContextModule on the instance.
            this.applicationContextModule = applicationContextModuleParam;
            // Core bindings use ids 0 to 98 and 100; the feature method then adds 99 and 101 to
            // 107, so across both methods each id from 0 to 107 appears exactly once.
            initializeCoreProviders(applicationContextModuleParam);
            // Runs second and only assigns the remaining feature providers; the static accessors
            // at the end read two of the fields it sets.
            initializeFeatureProviders(applicationContextModuleParam);
        }

        @Override
        public void injectVCApplication(VCApplication vCApplication) {
            // Delegates to the private helper of the same name with a 2 suffix, which is where the
            // application's members receive their values.
            injectVCApplication2(vCApplication);
        }

        @Override
        public void injectNotificationReceiver(NotificationReceiver notificationReceiver) {
            // Same forwarding pattern as injectVCApplication, applied to a NotificationReceiver
            // instance.
            injectNotificationReceiver2(notificationReceiver);
        }

        @Override
        public void injectRebootReceiver(RebootReceiver rebootReceiver) {
            // Same forwarding pattern again, for a RebootReceiver instance.
            injectRebootReceiver2(rebootReceiver);
        }

        @Override
        public ServiceBuilder serviceBuilder() {
            // Creates a new builder on every call; all of them share this component through self
            // rather than copying its providers.
            return new ServiceComponentBuilder(this.self);
        }

        @Override
        public Set<Boolean> booleanFlags() {
            // ImmutableSet.of() with no arguments yields an empty, unmodifiable set, so callers
            // see no flags and cannot add any.
            return ImmutableSet.of();
        }

        @Override
        public ViewModelFactory viewModelFactory() {
            // Like serviceBuilder, returns a fresh factory per call bound to the same component
            // instance.
            return new ViewModelFactoryImpl(this.self);
        }

        /**
         * Assignments do not follow id order (for example 8, 7, 2, 1 for the database, DAO,
         * settings repository and auxiliary object), so a new binding needs an unused id, and
         * changing an id changes which SwitchingProvider a field holds.
         */
        private void initializeCoreProviders(ApplicationContextModule applicationContextModuleParam) {
            // The only provider left without a cache wrapper; a caller gets whatever
            // SwitchingProvider id 0 returns on each call.
            this.applicationInjector = new SwitchingProvider(this.self, 0);
            // DoubleCheckCache.provider wraps the raw SwitchingProvider; the same wrapper is used
            // for every typed field in this method.
            this.firstCloudStringProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 4));
            this.secondCloudStringProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 5));
            this.cloudProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 3));
            this.observableStatesProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 6));
            this.contextProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 9));
            this.keystoreCipherProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 11));
            this.gson = DoubleCheckCache.provider(new SwitchingProvider(this.self, 12));
            this.sharedPreferences = DoubleCheckCache.provider(new SwitchingProvider(this.self, 14));
            this.preferenceManager = DoubleCheckCache.provider(new SwitchingProvider(this.self, 13));
            this.supportFactory = DoubleCheckCache.provider(new SwitchingProvider(this.self, 10));
            this.appDatabaseProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 8));
            this.appSettingsDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 7));
            this.appSettingsRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 2));
            // Object-typed bindings such as this one use SingleCheckCache and a
            // SwitchingProvider<Object>; the same pairing recurs at ids 15, 20, 23, 33, 34, 47,
            // 50, 51, 65, 66, 68, 70 and 71.
            this.auxiliaryObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 1));
            this.legalConsentRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 17));
            this.legalContentRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 18));
            this.configManager = DoubleCheckCache.provider(new SwitchingProvider(this.self, 19));

            // consentStoreProvider takes id 16 and is assigned after the legal consent, legal
            // content and config providers (17 to 19), just before the Object provider with id 15.
            this.consentStoreProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 16));

            this.consentObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 15));
            // These three LorriDex providers take ids 22, 21 and 20 in that order, with the Object
            // one again wrapped by SingleCheckCache.
            this.lorriDexDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 22));
            this.lorriDexRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 21));
            this.lorriDexObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 20));
            this.savingsCardRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 25));
            this.moduleRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 26));
            this.contentDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 27));
            this.contentSource = DoubleCheckCache.provider(new SwitchingProvider(this.self, 28));
            this.downloadSource = DoubleCheckCache.provider(new SwitchingProvider(this.self, 29));
            this.authDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 31));
            this.authStore = DoubleCheckCache.provider(new SwitchingProvider(this.self, 30));
            this.studyCodeRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 32));
            this.contentfulRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 24));
            this.contentfulObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 23));
            this.contentObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 33));
            this.doseDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 36));
            this.observationDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 37));
            this.syncStatusDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 38));
            // Work manager (40), feature checker (41), work configuration (42) and sync service
            // repository (43) are all set before lc3SyncServiceProvider takes id 39.
            this.workManagerProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 40));
            this.featureAvailabilityCheckerProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 41));
            this.workConfigurationProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 42));
            this.syncServiceRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 43));
            this.lc3SyncServiceProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 39));
            this.errorDoseRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 44));
            this.doseLogDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 45));
            this.infusionDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 46));
            this.dosageRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 35));
            this.dosageObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 34));
            this.medicationRequestDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 49));
            this.medicationRequestRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 48));
            this.medicationRequestObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 47));
            this.medicationObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 50));
            // Accident, session, flare and notification providers run from 52 to 62 here, with the
            // Lc3 sync repository (52) assigned last among them.
            this.accidentRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 54));
            this.accidentReportManagerProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 53));
            this.sessionRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 56));
            this.sessionManagerProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 55));
            this.flareSourceProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 58));
            this.notificationContentProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 60));
            this.analyticsTrackerProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 61));
            this.liveDataBusProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 62));
            this.appNotificationManagerProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 59));
            this.flareRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 57));
            this.lc3SyncRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 52));
            this.mainManager = DoubleCheckCache.provider(new SwitchingProvider(this.self, 64));
            this.baseUtilityProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 63));
            this.syncObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 51));
            this.utilityObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 65));
            this.imageAssetManagerProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 67));
            this.imageAssetObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 66));
            this.savingsCardTermsDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 69));
            this.savingsCardTermsObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 68));
            this.savingsCardObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 70));
            // The user-events and user-data group spans ids 71 to 78; localDataSourceProvider (74)
            // is set after cspRepositoryProvider (78) and userRepositoryProvider (76).
            this.userEventsSourceProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 73));
            this.userEventsProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 72));
            this.userEventsObjectProvider = SingleCheckCache.provider(new SwitchingProvider<Object>(this.self, 71));
            this.programRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 75));
            this.userSourceProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 77));
            this.cspRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 78));
            this.userRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 76));
            this.localDataSourceProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 74));
            // From here to the support services repository the ids run consecutively from 79 to
            // 98, except that caiManagerProvider (85) follows deviceConnectionManagerProvider
            // (86).
            this.networkConnectivityProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 79));
            this.errorConfiguratorProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 80));
            this.baseDependenciesProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 81));
            this.appUtilsProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 82));
            this.cryptoHelperProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 83));
            this.permissionHelperProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 84));
            this.deviceConnectionManagerProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 86));
            this.caiManagerProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 85));
            this.lorriDexHelperProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 87));
            this.lAIReceiverProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 88));
            this.aboutConfiguratorProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 89));
            this.tokenManagerProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 90));
            this.userInformationUpdateConfiguratorProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 91));
            this.onboardingConfiguratorProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 92));
            this.sharpsDisposalConfiguratorProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 93));
            this.communicationAlertsManagerProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 94));
            this.faqProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 95));
            this.faqRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 96));
            this.hipaaRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 97));
            this.supportServicesRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 98));
            // Id 100 is used here while 99 is assigned in initializeFeatureProviders, which is why
            // the core range stops short of a contiguous 0 to 100.
            this.hcpReportDaoProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 100));
        }

        // Provider that builds the binding selected by its numeric id.
        private static final class SwitchingProvider<T> implements Provider<T> {

            /**
             * The owning component, kept so that SwitchingProvider can reach the component's other
             * providers and module without any other shared state.
             */
            private final AppComponentImpl appComponentImpl;

            /**
             * The only other value a SwitchingProvider holds, so two instances built for the same
             * component differ only by this number.
             */
            private final int id;

            /**
             * Stores both values as given; each initializer call passes self and a distinct
             * literal id.
             */
            SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            /**
             * Static accessor returning the component a provider was built with, so other code can
             * reach the component from a SwitchingProvider without touching its private field.
             */
            static AppComponentImpl componentOf(SwitchingProvider provider) {
                return provider.appComponentImpl;
            }
        }


        /**
         * Assigns ids 99 and 101 to 107, all wrapped with DoubleCheckCache; it has to run inside
         * the constructor so these fields are set before the static accessors below read them.
         */
        private void initializeFeatureProviders(ApplicationContextModule applicationContextModuleParam) {
            // Id 99 falls between the core method's 98 and 100, so the two initializers interleave
            // their numbering.
            this.primaryActionCardsRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 99));
            this.hcpRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 101));
            this.logbookReportProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 102));
            this.progressRepositoryProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 103));
            this.notificationsManager = DoubleCheckCache.provider(new SwitchingProvider(this.self, 104));
            this.documentTreatmentMapManager = DoubleCheckCache.provider(new SwitchingProvider(this.self, 105));
            this.symptomsLoggingReminderProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 106));
            // Id 107 is the highest assigned anywhere in this component.
            this.timezoneProvider = DoubleCheckCache.provider(new SwitchingProvider(this.self, 107));
        }

        /**
         * Static accessor for the hcp repository provider set under id 101; it returns the raw
         * Provider, so the caller must cast the value it gets.
         */
        static Provider hcpRepositoryProviderOf(AppComponentImpl component) {
            return component.hcpRepositoryProvider;
        }

        /**
         * Like hcpRepositoryProviderOf, but for the progress repository provider assigned under id
         * 103.
         */
        static Provider progressRepositoryProviderOf(AppComponentImpl component) {
            return component.progressRepositoryProvider;
        }
    }
}
