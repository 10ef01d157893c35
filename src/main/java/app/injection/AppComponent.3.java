/*
 * Holds the application-wide dependency graph. AppComponentImpl keeps Provider fields for many
 * services, plus the ApplicationContextModule it was built with. Its nested SwitchingProvider
 * turns an integer id into the object for one binding. A call to get() runs the matching case in
 * get0, which builds the result then and there through a provide method, a constructor or an
 * anonymous WorkerCreator. Each case pulls its dependencies through the component's provider
 * fields and helper methods at that moment, so any field a case reads must be assigned before that
 * case first runs. Ids outside 0 to 99 fail with an AssertionError.
 */
package app.injection;

import accident.AccidentRepository;
import actioncards.PrimaryActionCardsRepository;
import app.di.AnalyticsTracker;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.work.WorkerParameters;
import appcontext.ApplicationContextModule;
import appcontext.ContextModuleHelper;
import appdata.AppDataManager;
import lorridex.LorriDexRepository;
import cloud.CloudClientFactory;
import com.google.gson.Gson;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.base.NetworkConnectivityLiveData;
import com.priveren.vc.common.manager.BluetoothPermissionHelper;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.DocumentTreatmentMapManager;
import com.priveren.vc.common.manager.ExternalLinkHandler;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.notification.AppNotificationManager;
import com.priveren.vc.common.notification.NotificationContent;
import com.priveren.vc.common.repository.userEvents.UserEventRepository;
import com.priveren.vc.common.service.lorridex.SyncDeviceDetailsWorker;
import com.priveren.vc.common.service.sync.LC3SyncService;
import com.priveren.vc.common.service.sync.SyncAppSettingsWorker;
import com.priveren.vc.common.service.sync.SyncCassieConsentWorker;
import com.priveren.vc.common.service.sync.SyncFaqWorker;
import com.priveren.vc.common.service.sync.SyncLabelInformationWorker;
import com.priveren.vc.common.service.sync.SyncMedicationDownstreamWorker;
import com.priveren.vc.common.service.sync.SyncMedicationRequestsUpstreamWorker;
import com.priveren.vc.common.service.sync.SyncMedicationUpstreamWorker;
import com.priveren.vc.common.service.sync.SyncObservationsDownstreamWorker;
import com.priveren.vc.common.service.sync.SyncObservationsUpstreamWorker;
import com.priveren.vc.common.service.sync.SyncResourcesWorker;
import com.priveren.vc.common.service.sync.SyncSavingsCardTermsWorker;
import com.priveren.vc.common.service.sync.SyncStudyCodeWorker;
import com.priveren.vc.common.service.sync.SyncUserEventsUpstreamWorker;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlerts;
import com.priveren.vc.common.ui.logbookreport.LogbookReportFileStore;
import com.priveren.vc.common.ui.notifications.NotificationConfigurator;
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
import com.priveren.vc.nonsamd.utils.AddressFormatter;
import com.priveren.vc.repository.progress.LogbookRepository;
import com.priveren.vc.samd.ui.timezone.TimezoneConfigurator;
import conditions.ConditionsRepository;
import consentstatus.ConsentStatusRepository;
import content.FaqContentRepository;
import accident.data.LabelRepository;
import accident.data.LegalContentRepository;
import content.OnboardingContentRepository;
import content.ReminderContentRepository;
import content.SymptomRepository;
import app.dao.AppSettingsDao;
import app.dao.DosageDao;
import app.dao.HcpReportDao;
import app.dao.InfusionScheduleDao;
import app.dao.ProgramDao;
import app.dao.ResourceDao;
import app.dao.UserEventsDao;
import datasource.DataSource;
import flare.FlareRepository;
import hcp.HcpRepository;
import inject.Provider;
import app.lc3sync.Lc3SyncRepository;
import app.medication.DosageRepository;
import modules.AccountRepository;
import modules.AdjustmentUseCase;
import app.di.AlertDao;
import modules.AnalyticsModule;
import modules.ApiModule;
import app.di.AppNotifier;
import app.di.ArchiveDao;
import app.di.ArticleDao;
import app.di.LorriDexReceiver;
import app.di.BaseEventProvider;
import app.di.BaseUtilities;
import modules.CaiManagerModule;
import app.di.ClockSource;
import app.di.ConfigDao;
import app.di.ConfigProvider;
import modules.ConsentDao;
import app.di.ConsentUseCase;
import app.di.ContentDao;
import app.di.ContentfulSync;
import modules.CryptoModule;
import modules.CspRepositoryModule;
import app.di.DashboardUseCase;
import modules.DatabaseFactoryModule;
import modules.DefaultsModule;
import modules.DeviceInfoUseCase;
import modules.DosageSchedulerUseCase;
import modules.DosageUseCase;
import app.di.ErrorConfigurator;
import app.di.EventDao;
import modules.FaqRepositoryModule;
import modules.FeedbackDao;
import modules.HipaaRepositoryModule;
import modules.IdGenerator;
import modules.ImageAssetModule;
import modules.InfusionDaoModule;
import modules.InfusionUseCase;
import modules.LoggingModule;
import app.di.MainUseCase;
import modules.MedicationDao;
import modules.MedicationRequestDaoModule;
import modules.MessageDao;
import modules.ModuleRegistry;
import modules.NavigationModule;
import modules.NetworkModule;
import app.di.NotificationDao;
import modules.OnboardingUseCase;
import modules.ProfileAddressProvider;
import modules.ProfileConfig;
import modules.ProfileModule;
import app.di.ProfileRepository;
import modules.ProgressContentModule;
import app.di.ProgressTracker;
import app.di.ProgressUseCase;
import modules.ReminderContentModule;
import app.di.ReminderDao;
import modules.ReportDao;
import app.di.ReportUseCase;
import modules.SavingsDao;
import modules.SavingsUseCase;
import app.di.ScheduleDao;
import modules.SchedulingUseCase;
import modules.SecureStoreModule;
import modules.SettingsDao;
import app.di.SettingsRepository;
import modules.SettingsUseCase;
import modules.StorageModule;
import modules.StudyCodeUseCase;
import modules.SupportCipherStore;
import modules.SupportDao;
import app.di.SurveyUseCase;
import app.di.SyncScheduler;
import app.di.SyncService;
import modules.ThemeConfig;
import app.di.ThemeProvider;
import modules.ThreadModule;
import app.di.TrainingRepository;
import app.di.WorkRequestFactory;
import app.di.WorkerFactory;
import net.sqlcipher.database.SupportFactory;
import app.data.ObservableStates;
import studycode.StudyCodeRepository;
import app.support.AcknowledgementsFileManager;
import app.support.ThemeColors;
import syncservice.SyncServiceRepository;
import workers.WorkerCreator;

/**
 * Application-scoped dependency graph.
 */
public final class AppComponent {

  /**
   * Holds the state that every SwitchingProvider case reads: the provider fields below and the
   * context module. SwitchingProvider is nested inside this class, so it reaches these private
   * members directly through its component reference. The class extends SingletonComponentBase.
   */
  private static final class AppComponentImpl extends SingletonComponentBase {
    /**
     * Read when cases 74 (MainUseCase) and 76 (ProfileAddressProvider) run. Like the other
     * provider fields, it is dereferenced when a case executes, not when a SwitchingProvider is
     * created, so it must be set before the first get() that reaches those cases.
     */
    private Provider<CspRepository> cspRepositoryProvider;

    /**
     * Supplies the resource DAO to ContentfulSync (case 24), ScheduleDao (case 35) and each
     * SyncResourcesWorker (case 66). Each of them receives whatever this provider returns at the
     * moment it is built.
     */
    private Provider<ResourceDao> resourceDaoProvider;

    /**
     * Feeds MainUseCase (case 74), the HIPAA repository (case 97) and SavingsUseCase (case 98).
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Read by ContentfulSync (case 24) and by FaqRepositoryModule (case 96), which pairs it with
     * faqConfigProvider.
     */
    private Provider<FaqContentRepository> faqContentRepositoryProvider;

    private Provider<AppDataManager> appDataManagerProvider;

    /**
     * Passed to ContentfulSync in case 24, between the FAQ content repository and the conditions
     * repository in that call's argument order.
     */
    private Provider<LabelRepository> labelRepositoryProvider;

    private Provider<ConsentStatusRepository> consentStatusRepositoryProvider;

    /**
     * Read by ContentfulSync (case 24), SyncResourcesWorker (case 66) and MainUseCase (case 74).
     */
    private Provider<ConditionsRepository> conditionsRepositoryProvider;

    private Provider<NetworkConnectivityLiveData> networkConnectivityLiveDataProvider;

    /**
     * Used by ContentfulSync (case 24) and StudyCodeUseCase (case 73).
     */
    private Provider<SymptomRepository> symptomRepositoryProvider;

    /**
     * Read by DashboardUseCase in case 84.
     */
    private Provider<AddressFormatter> addressFormatterProvider;

    private Provider<ThemeColors> themeColorsProvider;

    /**
     * Declared as Provider<Object>, like the other worker-factory provider fields here. A reader
     * receives an untyped Object and must cast it before use.
     */
    private Provider<Object> syncFaqWorkerFactoryProvider;

    private Provider<Object> syncLabelInformationWorkerFactoryProvider;

    /**
     * Passed to the CAI manager built in case 85, together with the feature checker and the dosage
     * repository.
     */
    private Provider<BluetoothPermissionHelper> bluetoothPermissionHelperProvider;

    /**
     * Read by ScheduleDao (case 35), DosageUseCase (case 48) and InfusionUseCase (case 99).
     */
    private Provider<DosageDao> dosageDaoProvider;

    private Provider<CAIManager> caiManagerProvider;

    /**
     * Read by ScheduleDao (case 35) and AdjustmentUseCase (case 75).
     */
    private Provider<ProgramDao> programDaoProvider;

    private Provider<DataSource> dataSourceProvider;

    /**
     * Read by ScheduleDao (case 35), the dosage scheduler (case 72), StudyCodeUseCase (case 73)
     * and InfusionUseCase (case 99).
     */
    private Provider<UserEventsDao> userEventsDaoProvider;

    private Provider<LAIReceiver> laiReceiverProvider;

    /**
     * Its type argument is androidx.work.q_2. Case 39 passes its result to SyncService.
     */
    private Provider<androidx.work.q_2> workManagerProvider;

    /**
     * Read by SyncService (39), SchedulingUseCase (43), SettingsUseCase (52), ProgressUseCase
     * (55), the CAI manager (85) and InfusionUseCase (99).
     */
    private Provider<FeatureAvailabilityChecker> featureAvailabilityCheckerProvider;

    private Provider<AcknowledgementsFileManager> acknowledgementsFileManagerProvider;

    /**
     * Its type argument is androidx.work.b_2. Case 39 passes it to SyncService right after the
     * feature checker.
     */
    private Provider<androidx.work.b_2> workConfigProvider;

    private Provider<UserInformationUpdateConfigurator> userInformationUpdateConfiguratorProvider;

    /**
     * Read by SyncService (case 39), DosageUseCase (case 48) and MainUseCase (case 74).
     */
    private Provider<SyncServiceRepository> syncServiceRepositoryProvider;

    private Provider<OnboardingConfigurator> onboardingConfiguratorProvider;

    /**
     * Read in case 35, where ScheduleDao takes it as its twelfth argument.
     */
    private Provider<LC3SyncService> lc3SyncServiceProvider;

    private Provider<SharpsDisposalConfigurator> sharpsDisposalConfiguratorProvider;

    /**
     * Read in case 35, which passes it second to last, just before the infusion DAO.
     */
    private Provider<InfusionScheduleDao> infusionScheduleDaoProvider;

    private Provider<FaqRepository> faqRepositoryProvider;

    /**
     * The most widely read repository in the switch. It reaches the downstream and upstream
     * medication workers (cases 34 and 50), DosageUseCase (48), AppNotifier (59), BaseUtilities
     * (63), the dosage scheduler (72), MainUseCase (74), the CAI manager (85) and InfusionUseCase
     * (99).
     */
    private Provider<DosageRepository> dosageRepositoryProvider;

    private Provider<HipaaRepository> hipaaRepositoryProvider;

    private Provider<Object> syncMedicationDownstreamWorkerFactoryProvider;

    private Provider<SupportServicesRepository> supportServicesRepositoryProvider;

    /**
     * Read by InfusionUseCase in case 99, where it is the second to last argument.
     */
    private Provider<HcpReportDao> hcpReportDaoProvider;

    private Provider<PrimaryActionCardsRepository> primaryActionCardsRepositoryProvider;

    private Provider<Object> syncMedicationRequestsUpstreamWorkerFactoryProvider;

    private Provider<HcpRepository> hcpRepositoryProvider;

    private Provider<Object> syncMedicationUpstreamWorkerFactoryProvider;

    private Provider<LogbookReportFileStore> logbookReportFileStoreProvider;

    private Provider<OnboardingContentRepository> onboardingContentRepositoryProvider;

    private Provider<LogbookRepository> logbookRepositoryProvider;

    private Provider<AccidentRepository> accidentRepositoryProvider;

    private Provider<NotificationConfigurator> notificationConfiguratorProvider;

    private Provider<DocumentTreatmentMapManager> documentTreatmentMapManagerProvider;

    private Provider<ReminderContentRepository> reminderContentRepositoryProvider;

    private Provider<TimezoneConfigurator> timezoneConfiguratorProvider;

    private Provider<NotificationContent> notificationContentProvider;

    /**
     * Cases 8, 40, 74, 81, 86 and 88 take their Context from here. Other cases build one from
     * applicationContextModule through ContextModuleHelper.create. The two routes are written
     * separately, so changing one leaves the other as it was.
     */
    private Provider<Context> contextProvider;

    /**
     * Read by AppNotifier (59), BaseUtilities (63), ProfileAddressProvider (76) and ConsentUseCase
     * (79).
     */
    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Shared Gson source for SettingsRepository (2), the cipher store (10), ConfigProvider (19),
     * DashboardUseCase (84) and DeviceInfoUseCase (92).
     */
    private Provider<Gson> gsonProvider;

    /**
     * Read by ProgressTracker (case 57) and BaseUtilities (case 63).
     */
    private Provider<AppNotificationManager> appNotificationManagerProvider;

    /**
     * Wrapped by the PreferenceManager that case 13 constructs.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Read by SettingsUseCase (case 52) and InfusionUseCase (case 99).
     */
    private Provider<FlareRepository> flareRepositoryProvider;

    /**
     * Read by most builders in the switch, including several worker creators (cases 33 and 70)
     * that look it up inside each createWorker call.
     */
    private Provider<PreferenceManager> preferenceManagerProvider;

    /**
     * Read by both observation workers (cases 51 and 65) and by MainUseCase (case 74).
     */
    private Provider<Lc3SyncRepository> lc3SyncRepositoryProvider;

    /**
     * The SQLCipher SupportFactory that case 8 hands to the database factory along with the
     * Context.
     */
    private Provider<SupportFactory> supportFactoryProvider;

    /**
     * Passed last to BaseUtilities in case 63.
     */
    private Provider<ExternalLinkHandler> externalLinkHandlerProvider;

    /**
     * Read inside the SyncObservationsDownstreamWorker creator of case 51 each time a worker is
     * created.
     */
    private Provider<BaseUtilityProvider> baseUtilityProvider;

    /**
     * Read by SettingsRepository (2), ConfigProvider (19), SyncResourcesWorker (66) and
     * DashboardUseCase (84).
     */
    private Provider<AppSettingsDao> appSettingsDaoProvider;

    private Provider<Object> syncObservationsDownstreamWorkerFactoryProvider;

    private Provider<Object> syncObservationsUpstreamWorkerFactoryProvider;

    private Provider<Object> syncAppSettingsWorkerFactoryProvider;

    /**
     * Read by SyncResourcesWorker (case 66) and FaqConfig (case 95).
     */
    private Provider<ImageAssetManager> imageAssetManagerProvider;

    /**
     * Read by SyncScheduler (case 16) and ContentfulSync (case 24).
     */
    private Provider<LegalContentRepository> legalContentRepositoryProvider;

    /**
     * The most common dependency in the switch. Many configurators (cases 41, 80, 83, 89, 91, 93,
     * 94, 95) take it as their sole or first argument.
     */
    private Provider<ConfigManager> configManagerProvider;

    private Provider<Object> syncSavingsCardTermsWorkerFactoryProvider;

    private Provider<Object> syncStudyCodeWorkerFactoryProvider;

    private Provider<Object> syncCassieConsentWorkerFactoryProvider;

    /**
     * Passed last to the dosage scheduler in case 72.
     */
    private Provider<StudyCodeRepository> studyCodeRepositoryProvider;

    /**
     * Read by the user-events upstream worker creator (case 71) and MainUseCase (case 74).
     */
    private Provider<UserEventRepository> userEventRepositoryProvider;

    /**
     * Read by the device-details worker creator (case 20) and ScheduleDao (case 35).
     */
    private Provider<LorriDexRepository> lorriDexRepositoryProvider;

    private Provider<Object> syncUserEventsUpstreamWorkerFactoryProvider;

    private Provider<Object> syncDeviceDetailsWorkerFactoryProvider;

    /**
     * Refers to this same instance and carries no separate state.
     */
    private final AppComponentImpl self = this;

    /**
     * Final and set once by the constructor. Cases 3, 9, 14, 39, 59, 61, 67, 82 and 90 wrap it
     * with ContextModuleHelper.create each time they build.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Assigns the module and no provider field. A case that reads a provider field before that
     * field is assigned would throw NullPointerException.
     */
    AppComponentImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
    }

    /**
     * Builds the binding selected by {@code switchId} on request.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The graph whose fields and helper methods every case reads. Because the reference is kept
       * rather than a snapshot, a later get() sees whatever the component's fields hold at that
       * time.
       */
      private final AppComponentImpl component;

      /**
       * Picks the case in get0; meaningful values run from 0 to 99. The id must match the T this
       * provider is declared with, because the (T) casts are unchecked. A mismatch shows up as a
       * ClassCastException where the caller uses the result, not inside get0.
       */
      private final int switchId;

      /**
       * Binds one id to one component for the provider's lifetime, so every get() on the same
       * instance builds the same binding.
       */
      SwitchingProvider(AppComponentImpl component, int switchId) {
        this.component = component;
        this.switchId = switchId;
      }

      /**
       * Delegates straight to get0 with no caching or locking. Each call runs the selected case
       * again, and concurrent callers may each run it.
       */
      @Override
      public T get() {
        return get0();
      }

      /**
       * Every case returns directly, so no case falls through into the next. A value that cannot
       * be cast to the caller's T fails only once the caller uses it.
       */
      private T get0() {
        // For example, with switchId 13 this reads sharedPreferencesProvider, wraps the result in
        // a new PreferenceManager and returns it. With switchId 100 or -1 it reaches the default
        // branch.
        switch (switchId) {
          // Passes the whole component to SetUpPlanConfigurator, so that object can read any
          // binding itself instead of receiving them as parameters.
          case 0: {
          return (T) new SetUpPlanConfigurator(component);
        }

          // Returns a creator, not a worker. appSettingsRepositoryProvider is read inside
          // createWorker, so each worker gets the repository the provider returns at that worker's
          // creation. The creator itself can be obtained before that field is assigned.
          case 1: {
          return (T) new WorkerCreator() {
            @Override
            public SyncAppSettingsWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncAppSettingsWorker(context, parameters, component.appSettingsRepositoryProvider.get());
            }
          };
        }

          // apiService() is a component method rather than a provider field, and it is called anew
          // each time this case builds.
          case 2: {
          return (T) SettingsRepository.provideSettingsRepository(component.apiService(), component.appSettingsDaoProvider.get(), component.gsonProvider.get());
        }

          // Builds the cloud client from a Context derived from the module, plus the managed
          // configuration and bundle id providers.
          case 3: {
          return (T) CloudClientFactory.create(ContextModuleHelper.create(component.applicationContextModule), component.managedConfigProvider.get(), component.bundleIdProvider.get());
        }

          // Takes no dependencies; case 5 below follows the same pattern.
          case 4: {
          return (T) StorageModule.provideStorageModule();
        }

          case 5: {
          return (T) CryptoModule.provideCryptoModule();
        }

          // Constructs a fresh ObservableStates on every call. A holder that needs a single shared
          // instance must keep the first result.
          case 6: {
          return (T) new ObservableStates();
        }

          // Builds a config DAO from the database provider. Cases 17, 18, 22, 25 to 29, 31, 32, 36
          // to 38, 44 to 46, 49, 54, 56, 58, 69 and 77 follow this same pattern, each fetching the
          // database at build time.
          case 7: {
          return (T) ConfigDao.provideConfigDao(component.appDatabaseProvider.get());
        }

          // Combines the Context with the SQLCipher SupportFactory, so the database factory
          // receives that SupportFactory.
          case 8: {
          return (T) DatabaseFactoryModule.provideDatabaseFactory(component.contextProvider.get(), component.supportFactoryProvider.get());
        }

          // Builds the secure store from a Context created out of the constructor's module, not
          // from contextProvider.
          case 9: {
          return (T) SecureStoreModule.provideSecureStore(ContextModuleHelper.create(component.applicationContextModule));
        }

          // Needs the keystore cipher, Gson and the preference manager. Java evaluates these
          // arguments left to right, so the keystore cipher provider is queried first.
          case 10: {
          return (T) SupportCipherStore.provideSupportCipherStore(component.keystoreCipherProvider.get(), component.gsonProvider.get(), component.preferenceManagerProvider.get());
        }

          // Takes no arguments; case 12 below is the same shape.
          case 11: {
          return (T) ClockSource.provideClockSource();
        }

          case 12: {
          return (T) IdGenerator.provideIdGenerator();
        }

          // Constructs PreferenceManager directly, not through a provide method. Its one input is
          // the SharedPreferences from sharedPreferencesProvider.
          case 13: {
          return (T) new PreferenceManager(component.sharedPreferencesProvider.get());
        }

          case 14: {
          return (T) LoggingModule.provideLoggingModule(ContextModuleHelper.create(component.applicationContextModule));
        }

          // Defers the consentStoreProvider lookup to each createWorker call, matching the other
          // worker creators in the switch.
          case 15: {
          return (T) new WorkerCreator() {
            @Override
            public SyncCassieConsentWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncCassieConsentWorker(context, parameters, component.consentStoreProvider.get());
            }
          };
        }

          // Gathers six dependencies. The two calls to appSettingsRepositoryProvider and
          // preferenceManagerProvider happen each time this case runs.
          case 16: {
          return (T) SyncScheduler.provideSyncScheduler(component.apiService(), component.userProfileRepositoryProvider.get(), component.legalContentRepositoryProvider.get(), component.configManagerProvider.get(), component.preferenceManagerProvider.get(), component.appSettingsRepositoryProvider.get());
        }

          case 17: {
          return (T) ContentDao.provideContentDao(component.appDatabaseProvider.get());
        }

          case 18: {
          return (T) TrainingRepository.provideTrainingRepository(component.appDatabaseProvider.get());
        }

          case 19: {
          return (T) ConfigProvider.provideConfigProvider(component.gsonProvider.get(), component.appSettingsDaoProvider.get(), component.preferenceManagerProvider.get());
        }

          // Each SyncDeviceDetailsWorker receives the lorriDex repository current when it is
          // created.
          case 20: {
          return (T) new WorkerCreator() {
            @Override
            public SyncDeviceDetailsWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncDeviceDetailsWorker(context, parameters, component.lorriDexRepositoryProvider.get());
            }
          };
        }

          // Reads lorriDexDaoProvider and then calls apiService(), in that order.
          case 21: {
          return (T) SurveyUseCase.provideSurveyUseCase(component.lorriDexDaoProvider.get(), component.apiService());
        }

          case 22: {
          return (T) ArticleDao.provideArticleDao(component.appDatabaseProvider.get());
        }

          // Cases 23, 33, 66, 68 and 70 all read contentfulRepositoryProvider inside createWorker.
          // A change to that provider therefore affects every one of these workers.
          case 23: {
          return (T) new WorkerCreator() {
            @Override
            public SyncFaqWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncFaqWorker(context, parameters, component.contentfulRepositoryProvider.get());
            }
          };
        }

          // Takes eight arguments, several of them repositories. They must stay in the parameter
          // order of provideContentfulSync, with contentfulClient() computed first.
          case 24: {
          return (T) ContentfulSync.provideContentfulSync(component.contentfulClient(), component.legalContentRepositoryProvider.get(), component.legalStatementRepositoryProvider.get(), component.resourceDaoProvider.get(), component.faqContentRepositoryProvider.get(), component.labelRepositoryProvider.get(), component.conditionsRepositoryProvider.get(), component.symptomRepositoryProvider.get());
        }

          case 25: {
          return (T) AlertDao.provideAlertDao(component.appDatabaseProvider.get());
        }

          case 26: {
          return (T) ArchiveDao.provideArchiveDao(component.appDatabaseProvider.get());
        }

          case 27: {
          return (T) NotificationDao.provideNotificationDao(component.appDatabaseProvider.get());
        }

          case 28: {
          return (T) MessageDao.provideMessageDao(component.appDatabaseProvider.get());
        }

          case 29: {
          return (T) ProfileRepository.provideProfileRepository(component.appDatabaseProvider.get());
        }

          // Mixes one provider field with two helper calls, conditionsCache() and apiService(),
          // which run each time this case builds.
          case 30: {
          return (T) ReportUseCase.provideReportUseCase(component.apiService(), component.conditionsDaoProvider.get(), component.conditionsCache(), component.configManagerProvider.get());
        }

          case 31: {
          return (T) EventDao.provideEventDao(component.appDatabaseProvider.get());
        }

          case 32: {
          return (T) ReminderDao.provideReminderDao(component.appDatabaseProvider.get());
        }

          case 33: {
          // Unlike the FAQ worker, this creator also reads preferenceManagerProvider for every
          // worker it creates.
          return (T) new WorkerCreator() {
            @Override
            public SyncLabelInformationWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncLabelInformationWorker(context, parameters, component.contentfulRepositoryProvider.get(), component.preferenceManagerProvider.get());
            }
          };
        }

          // The downstream worker here and the upstream worker in case 50 both read
          // dosageRepositoryProvider at worker creation.
          case 34: {
          return (T) new WorkerCreator() {
            @Override
            public SyncMedicationDownstreamWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncMedicationDownstreamWorker(context, parameters, component.dosageRepositoryProvider.get());
            }
          };
        }

          // The largest argument list in the switch, with sixteen arguments. Java evaluates them
          // left to right, so the first provider whose get() throws stops the build before the
          // later ones are queried.
          case 35: {
          return (T) ScheduleDao.provideScheduleDao(component.apiService(), component.dosageDaoProvider.get(), component.programDaoProvider.get(), component.conditionsDaoProvider.get(), component.userEventsDaoProvider.get(), component.resourceDaoProvider.get(), component.complianceService(), component.doseCalculator(), component.appSettingsRepositoryProvider.get(), component.preferenceManagerProvider.get(), component.configManagerProvider.get(), component.lc3SyncServiceProvider.get(), component.lorriDexRepositoryProvider.get(), component.errorDoseRepositoryProvider.get(), component.infusionScheduleDaoProvider.get(), component.infusionDaoProvider.get());
        }

          case 36: {
          return (T) SavingsDao.provideSavingsDao(component.appDatabaseProvider.get());
        }

          case 37: {
          return (T) SettingsDao.provideSettingsDao(component.appDatabaseProvider.get());
        }

          case 38: {
          return (T) ConsentDao.provideConsentDao(component.appDatabaseProvider.get());
        }

          // Wires seven dependencies into SyncService, including both androidx.work provider
          // fields and the sync service repository.
          case 39: {
          return (T) SyncService.provideSyncService(ContextModuleHelper.create(component.applicationContextModule), component.appSettingsRepositoryProvider.get(), component.preferenceManagerProvider.get(), component.workManagerProvider.get(), component.featureAvailabilityCheckerProvider.get(), component.workConfigProvider.get(), component.syncServiceRepositoryProvider.get());
        }

          // Uses contextProvider rather than the module-derived Context that several other cases
          // build.
          case 40: {
          return (T) WorkRequestFactory.provideWorkRequestFactory(component.contextProvider.get());
        }

          case 41: {
          return (T) NavigationModule.provideNavigationModule(component.configManagerProvider.get());
        }

          // Takes no arguments, like cases 4, 5, 11, 12, 62 and 87.
          case 42: {
          return (T) WorkerFactory.provideWorkerFactory();
        }

          case 43: {
          return (T) SchedulingUseCase.provideSchedulingUseCase(component.featureAvailabilityCheckerProvider.get());
        }

          case 44: {
          return (T) MedicationDao.provideMedicationDao(component.appDatabaseProvider.get());
        }

          case 45: {
          return (T) FeedbackDao.provideFeedbackDao(component.appDatabaseProvider.get());
        }

          case 46: {
          return (T) InfusionDaoModule.provideInfusionDao(component.appDatabaseProvider.get());
        }

          // Reads medicationRequestRepositoryProvider for each worker. MainUseCase in case 74
          // reads the same provider.
          case 47: {
          return (T) new WorkerCreator() {
            @Override
            public SyncMedicationRequestsUpstreamWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncMedicationRequestsUpstreamWorker(context, parameters, component.medicationRequestRepositoryProvider.get());
            }
          };
        }

          // Uses requestIdGenerator() as a helper call in the fifth position, among seven provider
          // reads and apiService().
          case 48: {
          return (T) DosageUseCase.provideDosageUseCase(component.apiService(), component.medicationRequestDaoProvider.get(), component.dosageRepositoryProvider.get(), component.configManagerProvider.get(), component.requestIdGenerator(), component.dosageDaoProvider.get(), component.syncServiceRepositoryProvider.get(), component.appSettingsRepositoryProvider.get());
        }

          case 49: {
          return (T) MedicationRequestDaoModule.provideMedicationRequestDao(component.appDatabaseProvider.get());
        }

          case 50: {
          return (T) new WorkerCreator() {
            @Override
            public SyncMedicationUpstreamWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncMedicationUpstreamWorker(context, parameters, component.dosageRepositoryProvider.get());
            }
          };
        }

          // The downstream observation worker takes the lc3 repository and the base utility
          // provider. Its upstream counterpart in case 65 takes the repository alone.
          case 51: {
          return (T) new WorkerCreator() {
            @Override
            public SyncObservationsDownstreamWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncObservationsDownstreamWorker(context, parameters, component.lc3SyncRepositoryProvider.get(), component.baseUtilityProvider.get());
            }
          };
        }

          // Pulls seven dependencies, including the accident and flare repositories that
          // InfusionUseCase (case 99) also reads.
          case 52: {
          return (T) SettingsUseCase.provideSettingsUseCase(component.preferenceManagerProvider.get(), component.accidentRepositoryProvider.get(), component.progressRepositoryProvider.get(), component.flareRepositoryProvider.get(), component.apiService(), component.appSettingsRepositoryProvider.get(), component.featureAvailabilityCheckerProvider.get());
        }

          // Calls the timeProvider() helper, as cases 55 and 57 also do, each time it builds.
          case 53: {
          return (T) OnboardingUseCase.provideOnboardingUseCase(component.onboardingContentRepositoryProvider.get(), component.configManagerProvider.get(), component.timeProvider(), component.appSettingsRepositoryProvider.get());
        }

          case 54: {
          return (T) AccountRepository.provideAccountRepository(component.appDatabaseProvider.get());
        }

          case 55: {
          return (T) ProgressUseCase.provideProgressUseCase(component.progressContentRepositoryProvider.get(), component.configManagerProvider.get(), component.timeProvider(), component.apiService(), component.appSettingsRepositoryProvider.get(), component.featureAvailabilityCheckerProvider.get());
        }

          case 56: {
          return (T) ProgressContentModule.provideProgressContentRepository(component.appDatabaseProvider.get());
        }

          case 57: {
          return (T) ProgressTracker.provideProgressTracker(component.reminderContentRepositoryProvider.get(), component.configManagerProvider.get(), component.timeProvider(), component.appSettingsRepositoryProvider.get(), component.appNotificationManagerProvider.get());
        }

          case 58: {
          return (T) ReminderContentModule.provideReminderContentRepository(component.appDatabaseProvider.get());
        }

          // Builds AppNotifier from a module-derived Context plus seven providers, ending with
          // liveDataBusProvider.
          case 59: {
          return (T) AppNotifier.provideAppNotifier(ContextModuleHelper.create(component.applicationContextModule), component.notificationContentProvider.get(), component.analyticsTrackerProvider.get(), component.appSettingsRepositoryProvider.get(), component.preferenceManagerProvider.get(), component.dosageRepositoryProvider.get(), component.progressRepositoryProvider.get(), component.liveDataBusProvider.get());
        }

          // Constructs NotificationContent directly from the config and preference managers.
          case 60: {
          return (T) new NotificationContent(component.configManagerProvider.get(), component.preferenceManagerProvider.get());
        }

          case 61: {
          return (T) AnalyticsModule.provideAnalyticsTracker(ContextModuleHelper.create(component.applicationContextModule));
        }

          case 62: {
          return (T) ThreadModule.provideThreadModule();
        }

          // Reads externalLinkHandlerProvider last, after the dosage repository.
          case 63: {
          return (T) BaseUtilities.provideBaseUtilities(component.configManagerProvider.get(), component.appNotificationManagerProvider.get(), component.analyticsTrackerProvider.get(), component.dosageRepositoryProvider.get(), component.externalLinkHandlerProvider.get());
        }

          // Wraps the result of the linkOpener() helper in a new ExternalLinkHandler on each call.
          case 64: {
          return (T) new ExternalLinkHandler(component.linkOpener());
        }

          case 65: {
          return (T) new WorkerCreator() {
            @Override
            public SyncObservationsUpstreamWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncObservationsUpstreamWorker(context, parameters, component.lc3SyncRepositoryProvider.get());
            }
          };
        }

          // Calls resourceFileStore() once per created worker, alongside five provider reads.
          case 66: {
          return (T) new WorkerCreator() {
            @Override
            public SyncResourcesWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncResourcesWorker(context, parameters, component.contentfulRepositoryProvider.get(), component.appSettingsDaoProvider.get(), component.resourceFileStore(), component.imageAssetManagerProvider.get(), component.conditionsRepositoryProvider.get(), component.resourceDaoProvider.get());
            }
          };
        }

          case 67: {
          return (T) ImageAssetModule.provideImageAssetManager(ContextModuleHelper.create(component.applicationContextModule));
        }

          // Each worker receives the contentful repository and the savings card terms repository
          // current at its creation.
          case 68: {
          return (T) new WorkerCreator() {
            @Override
            public SyncSavingsCardTermsWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncSavingsCardTermsWorker(context, parameters, component.contentfulRepositoryProvider.get(), component.savingsCardTermsRepositoryProvider.get());
            }
          };
        }

          case 69: {
          return (T) SupportDao.provideSupportDao(component.appDatabaseProvider.get());
        }

          // Reads the contentful repository and the preference manager for each created worker.
          case 70: {
          return (T) new WorkerCreator() {
            @Override
            public SyncStudyCodeWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncStudyCodeWorker(context, parameters, component.contentfulRepositoryProvider.get(), component.preferenceManagerProvider.get());
            }
          };
        }

          // Reads userEventRepositoryProvider for each created worker.
          case 71: {
          return (T) new WorkerCreator() {
            @Override
            public SyncUserEventsUpstreamWorker createWorker(Context context, WorkerParameters parameters) {
              return new SyncUserEventsUpstreamWorker(context, parameters, component.userEventRepositoryProvider.get());
            }
          };
        }

          // Gathers five dependencies, ending with the study code repository.
          case 72: {
          return (T) DosageSchedulerUseCase.provideDosageScheduler(component.apiService(), component.userEventsDaoProvider.get(), component.conditionsDaoProvider.get(), component.dosageRepositoryProvider.get(), component.studyCodeRepositoryProvider.get());
        }

          case 73: {
          return (T) StudyCodeUseCase.provideStudyCodeUseCase(component.symptomRepositoryProvider.get(), component.userEventsDaoProvider.get(), component.apiService());
        }

          // Has the widest fan-in of any case, with seventeen arguments. Building it calls get()
          // on every listed provider in argument order, so all of them must be assigned first.
          case 74: {
          return (T) MainUseCase.provideMainUseCase(component.appSettingsRepositoryProvider.get(), component.programRepositoryProvider.get(), component.conditionsRepositoryProvider.get(), component.userRepositoryProvider.get(), component.contentfulRepositoryProvider.get(), component.consentStoreProvider.get(), component.userEventRepositoryProvider.get(), component.cspRepositoryProvider.get(), component.appDatabaseProvider.get(), component.conditionsRepositoryProvider.get(), component.lc3SyncRepositoryProvider.get(), component.dosageRepositoryProvider.get(), component.syncServiceRepositoryProvider.get(), component.configManagerProvider.get(), component.contextProvider.get(), component.preferenceManagerProvider.get(), component.medicationRequestRepositoryProvider.get());
        }

          // Calls the programLocalSource() helper between the savings card terms repository and
          // the config manager.
          case 75: {
          return (T) AdjustmentUseCase.provideAdjustmentUseCase(component.apiService(), component.programDaoProvider.get(), component.conditionsDaoProvider.get(), component.savingsCardTermsRepositoryProvider.get(), component.programLocalSource(), component.configManagerProvider.get());
        }

          // Combines addressRepositoryProvider with the CSP repository and analytics tracker.
          case 76: {
          return (T) ProfileAddressProvider.provideProfile(component.apiService(), component.addressRepositoryProvider.get(), component.cspRepositoryProvider.get(), component.analyticsTrackerProvider.get());
        }

          case 77: {
          return (T) ReportDao.provideReportDao(component.appDatabaseProvider.get());
        }

          // Builds the CSP repository from apiService() plus the cspStore() and cspSource()
          // helpers, with no provider fields involved.
          case 78: {
          return (T) CspRepositoryModule.provideCspRepository(component.apiService(), component.cspStore(), component.cspSource());
        }

          case 79: {
          return (T) ConsentUseCase.provideConsentUseCase(component.apiService(), component.analyticsTrackerProvider.get());
        }

          case 80: {
          return (T) ErrorConfigurator.provideErrorConfigurator(component.configManagerProvider.get());
        }

          case 81: {
          return (T) BaseEventProvider.provideBaseEventProvider(component.contextProvider.get());
        }

          case 82: {
          return (T) ApiModule.provideApiModule(ContextModuleHelper.create(component.applicationContextModule));
        }

          case 83: {
          return (T) ThemeProvider.provideThemeProvider(component.configManagerProvider.get());
        }

          // Calls DefaultsModule.provideDefaults() inline rather than through a field, so each
          // build gets that call's result.
          case 84: {
          return (T) DashboardUseCase.provideDashboardUseCase(component.configManagerProvider.get(), component.gsonProvider.get(), component.apiService(), component.appSettingsDaoProvider.get(), component.addressFormatterProvider.get(), DefaultsModule.provideDefaults());
        }

          // Reads the feature checker, Bluetooth permission helper and dosage repository, in that
          // order.
          case 85: {
          return (T) CaiManagerModule.provideCaiManager(component.featureAvailabilityCheckerProvider.get(), component.bluetoothPermissionHelperProvider.get(), component.dosageRepositoryProvider.get());
        }

          case 86: {
          return (T) NetworkModule.provideNetworkModule(component.contextProvider.get());
        }

          case 87: {
          return (T) ModuleRegistry.provideModuleRegistry();
        }

          case 88: {
          return (T) LorriDexReceiver.provideLorriDexReceiver(component.contextProvider.get());
        }

          // Constructs AboutConfigurator directly; cases 94 and 95 below also use constructors.
          case 89: {
          return (T) new AboutConfigurator(component.configManagerProvider.get(), component.preferenceManagerProvider.get());
        }

          case 90: {
          return (T) ProfileModule.provideProfileModule(ContextModuleHelper.create(component.applicationContextModule), component.preferenceManagerProvider.get());
        }

          case 91: {
          return (T) ThemeConfig.provideThemeConfig(component.configManagerProvider.get());
        }

          case 92: {
          return (T) DeviceInfoUseCase.provideDeviceInfoUseCase(component.configManagerProvider.get(), component.gsonProvider.get(), component.preferenceManagerProvider.get());
        }

          case 93: {
          return (T) ProfileConfig.provideProfileConfig(component.configManagerProvider.get());
        }

          case 94: {
          return (T) new CommunicationAlerts(component.configManagerProvider.get());
        }

          case 95: {
          return (T) new FaqConfig(component.configManagerProvider.get(), component.preferenceManagerProvider.get(), component.imageAssetManagerProvider.get());
        }

          // Combines faqConfigProvider with the FAQ content repository.
          case 96: {
          return (T) FaqRepositoryModule.provideFaqRepository(component.faqConfigProvider.get(), component.faqContentRepositoryProvider.get());
        }

          case 97: {
          return (T) HipaaRepositoryModule.provideHipaaRepository(component.apiService(), component.userRepositoryProvider.get());
        }

          // Calls the appCoroutineScope() helper, which SavingsUseCase takes as its fourth
          // argument.
          case 98: {
          return (T) SavingsUseCase.provideSavingsUseCase(component.appSettingsRepositoryProvider.get(), component.apiService(), component.savingsCardRepositoryProvider.get(), component.appCoroutineScope(), component.userRepositoryProvider.get());
        }

          // The highest valid id. It reads twelve dependencies, including the infusionHistory()
          // helper.
          case 99: {
          return (T) InfusionUseCase.provideInfusionUseCase(component.dosageRepositoryProvider.get(), component.dosageDaoProvider.get(), component.userEventsDaoProvider.get(), component.appSettingsRepositoryProvider.get(), component.progressRepositoryProvider.get(), component.preferenceManagerProvider.get(), component.infusionHistory(), component.accidentRepositoryProvider.get(), component.featureAvailabilityCheckerProvider.get(), component.configManagerProvider.get(), component.hcpReportDaoProvider.get(), component.flareRepositoryProvider.get());
        }

          // Any id outside 0 to 99 lands here. The AssertionError carries the id, so the unmatched
          // value appears in the error.
          default: throw new AssertionError(switchId);
        }
      }
    }
  }
}
