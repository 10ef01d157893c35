package jobs

import analytics.AnalyticsTracker
import analytics.EventTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.WorkManager
import app.builders.ObservationBuilder
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository
import app.medication2.DosageProfileBuilder
import app.medication2.MedicationAdministrationBuilder
import app.symptoms.SymptomRepository
import bus.LiveDataBus
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.base.NetworkConnectivityLiveData
import com.priveren.vc.common.error.LC3ErrorConfigurator
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ExternalLinkHandler
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.notification.AppNotificationManager
import com.priveren.vc.common.notification.NotificationContent
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.common.ui.common.ExternalLinkConfigurator
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.flareRecord.FlareRecordRepositoryImpl
import com.priveren.vc.nonsamd.repository.symtomRecord.SymptomRecordRepositoryImpl
import com.priveren.vc.samd.repository.lorridex.LorriDexRepoImpl
import com.priveren.vc.samd.repository.medication.MedicationRepositoryImpl
import com.priveren.vc.ui.compose.ComposeComponents
import config.AppConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import syncservice.SyncServiceRepositoryImpl

/**
 * What the app's component gives the job screens until the start is in the build: the app's own classes on an
 * in-memory database that holds the app configuration (src/main/assets/config.json), program taltz and
 * condition plaquePsoriasis selected.
 */
class JobParts(val context: Context) {

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
    val configManager: ConfigManager
    val features: FeatureAvailabilityChecker
    val settings: AppSettingsRepository
    val utilityProvider: BaseUtilityProvider
    val notifications: AppNotificationManager
    val imageAssetManager = ImageAssetManager(context)
    val composeBinding: ComposeBinding
    val workManager: WorkManager
    val cloud: LillyCloudRepository

    init {
        db.appSettingsDao().insertConfigs(AppConfig(json = context.assets.open("config.json").bufferedReader().readText()))
        preferences.putString("selected_program", "taltz")
        preferences.putString("selected_condition", "plaquePsoriasis")
        configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        features = FeatureAvailabilityChecker(configManager)
        val okta = proxy<SyncAuthClient>()
        cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        notifications = AppNotificationManager(context, NotificationContent(configManager, preferences),
            AnalyticsTracker(context), settings, preferences, proxy<DosageRepository>(), proxy<SymptomRepository>(), LiveDataBus())
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTracker::class.java)) { _, _, _ -> null } as EventTracker
        utilityProvider = BaseUtilityProvider(configManager, notifications, tracker, proxy<DosageRepository>(),
            ExternalLinkHandler(ExternalLinkConfigurator(configManager)))
        composeBinding = ComposeBinding(configManager, imageAssetManager)
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // set up once per test process
        }
        workManager = WorkManager.getInstance(context)
    }

    val flares by lazy {
        FlareRecordRepositoryImpl(db.flareRepository(), configManager, ObservationBuilder(context, configManager), settings, notifications)
    }

    val syncService by lazy {
        LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features))
    }

    val medications by lazy {
        MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(), db.userEventsDao(),
            db.resourceDao(), DosageProfileBuilder(context, configManager), MedicationAdministrationBuilder(context, configManager),
            settings, preferences, configManager, syncService, LorriDexRepoImpl(db.lorriDexDao(), cloud),
            db.errorDoseRepository(), db.infusionScheduleDao(), db.infusionDao())
    }

    val symptoms by lazy {
        SymptomRecordRepositoryImpl(db.symptomRepository(), configManager, ObservationBuilder(context, configManager), cloud,
            settings, features)
    }

    /** Sets [activity]'s injected members and puts the view models, with their own injected members, in its store. */
    fun inject(activity: BaseActivity<*>, vararg viewModels: BaseViewModel) {
        activity.baseUtilityProvider = utilityProvider
        activity.composeBinding = composeBinding
        activity.composeComponents = ComposeComponents(composeBinding, imageAssetManager, configManager)
        activity.uiEventHandler = NetworkConnectivityLiveData(context)
        activity.sessionManager = features
        activity.navigationController = ObservableStates()
        activity.errorConfigurator = LC3ErrorConfigurator(configManager)
        activity.stateHelper = LiveDataBus()
        viewModels.forEach { viewModel -> injectInto(activity, viewModel) }
    }

    private fun injectInto(activity: BaseActivity<*>, viewModel: BaseViewModel) {
        viewModel.preferenceManager = preferences
        viewModel.appSettingsRepo = settings
        viewModel.baseUtilityProvider = utilityProvider
        viewModel.lC3ErrorConfigurator = LC3ErrorConfigurator(configManager)
        viewModel.liveDataBus = LiveDataBus()
        viewModel.featureFlag = features
        viewModel.dispatcher = Dispatchers.Unconfined
        viewModel.workManager = workManager
        viewModel.flareRepository = flares
        viewModel.lC3SyncService = syncService
        viewModel.medicationRepository = medications
        viewModel.symptomRepository = symptoms
        ViewModelProvider(activity.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        })[viewModel.javaClass]
    }
}
