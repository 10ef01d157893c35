/*
 * Builds the app's shared objects from a context and from each other. The passphrase provider
 * feeds the SQLCipher factory, which feeds the Room database, whose DAOs feed the config manager
 * and the services built on it. The content client must be made before its manager, because the
 * client leaves its interceptor's tag map in contentfulETags and the manager takes it out. Most
 * providers construct a new object on each call.
 */
package app.di

import accident.data.AccidentRecordDao
import accident.data.FaqDao
import accident.data.FlareRecordDao
import accident.data.LabelInformationDao
import accident.data.LegalConsentDao
import accident.data.LegalContentInfoDao
import accident.data.LegalStatementDao
import accident.data.SavingsCardDao
import accident.data.StudyCodeDao
import accident.data.SymptomRecordDao
import accident.data.UserDao
import analytics.AnalyticsTracker
import android.content.Context
import com.priveren.lillytogether.R
import interceptor.ContentfulInterceptor
import android.content.SharedPreferences
import android.os.Build
import android.util.Base64
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager
import app.analytics.ErrorDosesReceivedDao
import app.dao.AppSettingsDao
import app.dao.ConditionsDao
import app.dao.DosageDao
import app.dao.HcpReportDao
import app.dao.InfusionDao
import app.dao.InfusionScheduleDao
import app.dao.LorriDexDao
import app.dao.MedicationRequestDao
import app.dao.ProgramDao
import app.dao.ResourceDao
import app.dao.SavingsCardTermsDao
import app.dao.UserEventsDao
import app.medication.DosageRepository
import app.support.AcknowledgementsFileManager
import app.support.KeystoreCipher
import app.support.ThemeColors
import buildinfo.AndroidBuildInfo
import bus.LiveDataBus
import com.google.gson.Gson
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.base.NetworkConnectivityLiveData
import com.priveren.vc.common.error.LC3ErrorConfigurator
import com.priveren.vc.common.manager.AppDynamicsInitializer
import com.priveren.vc.common.manager.BluetoothPermissionHelper
import com.priveren.vc.common.manager.CAIManager
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ContentChangeChecker
import com.priveren.vc.common.manager.DocumentTreatmentMapManager
import com.priveren.vc.common.manager.ExternalLinkHandler
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.notification.AppNotificationManager
import com.priveren.vc.common.notification.NotificationContent
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.common.ui.logbookreport.LogbookReportFileStore
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.nonsamd.manager.CiphertextWrapper
import com.priveren.vc.nonsamd.repository.contentful.ContentfulManager
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalConfigurator
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator
import com.priveren.vc.nonsamd.utils.AddressFormatter
import datasource.DataSource
import net.sqlcipher.database.SupportFactory
import syncservice.SyncServiceRepository
import java.security.SecureRandom
import java.util.Collections
import java.util.WeakHashMap
import com.contentful.java.cda.CDAClient

/**
 * Application-wide providers; the factories beside this file call them, and the component keeps
 * one instance of each binding it scopes as a singleton.
 */
@Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
object AppModule {

    /**
     * Room's file name; a different name opens a new, empty database instead of the existing one.
     */
    private const val DATABASE_NAME = "vc_database"
    /**
     * One file name serves both the encrypted preferences on devices and the plain ones under
     * Robolectric.
     */
    private const val ENCRYPTED_PREFERENCES_NAME = "vc_secure_preferences"
    /**
     * Key-store alias named by both the encrypt path and the decrypt path; the two must agree for
     * a stored passphrase to be read back.
     */
    private const val DATABASE_KEY_NAME = "vc_database_key"
    /**
     * Preference key of the JSON passphrase wrapper. Whether it holds a value decides whether
     * provideSupportFactory decrypts an old passphrase or creates a new one.
     */
    private const val DATABASE_KEY_PREFERENCE = "pref_key_database_passphrase"
    /**
     * Base64 with NO_WRAP turns 32 random bytes into a 44-character passphrase. Ten full 3-byte
     * groups plus 2 leftover bytes make 11 groups of 4 characters, the last ending in one '='.
     */
    private const val DATABASE_KEY_BYTES = 32

    /** The application id: the package the manifest declares (this build has no BuildConfig). */
    val appId: String = "com.priveren.lillytogether"

    /** The version the about screen shows (AboutActivity fills it in as "13.0.0"). */
    val versionName: String = "13.0.0"

    /**
     * Returns the given context unchanged, so every consumer shares the one the caller passes in.
     */
    fun provideContext(context: Context): Context = context

    /**
     * Default Gson; the passphrase JSON is both written and read with it, so both sides use the
     * same settings.
     */
    fun provideGson(): Gson = Gson()

    /** One bus for the whole app: every holder of it sees the same events. */
    fun provideLiveDataBus(): LiveDataBus = LiveDataBus()

    fun provideDataSource(): DataSource = DataSource()

    fun provideAndroidBuildInfo(): AndroidBuildInfo = AndroidBuildInfo()

    /**
     * provideSupportFactory uses the one cipher it is given for both directions, encrypting and
     * decrypting.
     */
    fun provideKeystoreCipher(): KeystoreCipher = KeystoreCipher()

    fun provideAnalyticsTracker(context: Context): AnalyticsTracker = AnalyticsTracker(context)

    /**
     * Robolectric's device has neither the Android key store nor SQLCipher's native library; as
     * AuthStore does there, the preferences and the database stay unencrypted on it.
     */
    private val isRobolectric: Boolean
        get() = Build.FINGERPRINT.contains("robolectric")

    fun provideEncryptedPreferences(context: Context): SharedPreferences {
        // Plain private preferences under the same name, so code that reads them works unchanged
        // under Robolectric.
        if (isRobolectric) {
            return context.getSharedPreferences(ENCRYPTED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        }
        // MasterKey.Builder makes the key-store key if it does not exist yet and reuses it
        // otherwise; AES256_GCM is the library's key scheme for it.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // Key names use AES256_SIV, which is deterministic, so the same name always maps to the
        // same stored entry and lookups work; values use AES256_GCM.
        return EncryptedSharedPreferences.create(
            context,
            ENCRYPTED_PREFERENCES_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * The database passphrase is made once at random and kept in the preferences encrypted with
     * a key of the Android key store; later starts decrypt the stored one. Under Robolectric, with
     * no key store and no SQLCipher, the database stays unencrypted (provideDatabase leaves this
     * factory out), so no passphrase is made or stored.
     */
    fun provideSupportFactory(
        keystoreCipher: KeystoreCipher,
        gson: Gson,
        preferenceManager: PreferenceManager
    ): SupportFactory {
        if (isRobolectric) return SupportFactory(ByteArray(0))
        // With no stored value the JSON parse is skipped and stored stays null, which sends the
        // code to the create branch. Malformed JSON makes Gson throw instead.
        val stored = preferenceManager.getString(DATABASE_KEY_PREFERENCE)
            ?.let { gson.fromJson(it, CiphertextWrapper::class.java) }
        val passphrase = if (stored != null) {
            // The decrypt cipher is built from the IV saved with this ciphertext. Nothing here
            // catches an exception, so a failed decryption ends the provider call and no new
            // passphrase replaces the stored one.
            val cipher = keystoreCipher.createDecryptCipher(DATABASE_KEY_NAME, stored.initializationVector)
            String(keystoreCipher.decrypt(stored.ciphertext, cipher), Charsets.UTF_8)
        } else {
            // On a first start the passphrase is saved before the factory is returned, so the
            // database receives it only after the save call.
            val created = newPassphrase()
            val cipher = keystoreCipher.createEncryptCipher(DATABASE_KEY_NAME)
            // The encrypt result is stored as JSON and parsed back as a CiphertextWrapper on later
            // starts, so the two must have the same shape.
            preferenceManager.putString(DATABASE_KEY_PREFERENCE, gson.toJson(keystoreCipher.encrypt(created, cipher)))
            created
        }
        // Base64 text is ASCII, so the 44 characters become 44 UTF-8 bytes. A stored passphrase
        // gives the same bytes on every start, which an existing encrypted file needs.
        return SupportFactory(passphrase.toByteArray(Charsets.UTF_8))
    }

    /** The schema steps come from the database itself (AppDatabase_Impl.getAutoMigrations). */
    fun provideDatabase(context: Context, supportFactory: SupportFactory): AppDatabase {
        // The SQLCipher helper has to be set on the builder before build, because build fixes how
        // the file is opened.
        val builder = Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
        // Installed only off Robolectric; otherwise Room keeps its default helper and the file is
        // plain SQLite.
        if (!isRobolectric) {
            builder.openHelperFactory(supportFactory)
        }
        return builder.build()
    }

    private fun newPassphrase(): String {
        // A fresh SecureRandom fills the bytes; this runs only when no stored passphrase was
        // found.
        val bytes = ByteArray(DATABASE_KEY_BYTES).also { SecureRandom().nextBytes(it) }
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * Each DAO provider returns whatever the database's own accessor hands back; the database
     * decides whether repeated calls share an instance.
     */
    fun provideAppSettingsDao(database: AppDatabase): AppSettingsDao = database.appSettingsDao()

    fun provideUserEventsDao(database: AppDatabase): UserEventsDao = database.userEventsDao()

    fun provideMedicationRequestDao(database: AppDatabase): MedicationRequestDao = database.medicationRequestDao()

    fun provideProgramDao(database: AppDatabase): ProgramDao = database.programDao()

    fun provideSymptomRecordDao(database: AppDatabase): SymptomRecordDao = database.symptomRecordDao()

    fun provideAccidentRecordDao(database: AppDatabase): AccidentRecordDao = database.accidentRecordDao()

    fun provideFlareRecordDao(database: AppDatabase): FlareRecordDao = database.flareRecordDao()

    fun provideHcpReportDao(database: AppDatabase): HcpReportDao = database.hcpReportDao()

    fun provideLabelInformationDao(database: AppDatabase): LabelInformationDao = database.labelInformationDao()

    fun provideLegalStatementDao(database: AppDatabase): LegalStatementDao = database.legalStatementDao()

    fun provideSavingsCardDao(database: AppDatabase): SavingsCardDao = database.savingsCardDao()

    fun provideLegalConsentDao(database: AppDatabase): LegalConsentDao = database.legalConsentDao()

    fun provideSavingsCardTermsDao(database: AppDatabase): SavingsCardTermsDao = database.savingsCardTermsDao()

    fun provideUserDao(database: AppDatabase): UserDao = database.userDao()

    fun provideResourceDao(database: AppDatabase): ResourceDao = database.resourceDao()

    fun provideConditionsDao(database: AppDatabase): ConditionsDao = database.conditionsDao()

    fun provideLorriDexDao(database: AppDatabase): LorriDexDao = database.lorriDexDao()

    fun provideLegalContentInfoDao(database: AppDatabase): LegalContentInfoDao = database.legalContentInfoDao()

    fun provideDosageDao(database: AppDatabase): DosageDao = database.dosageDao()

    fun provideErrorDosesReceivedDao(database: AppDatabase): ErrorDosesReceivedDao = database.errorDosesReceivedDao()

    fun provideFaqDao(database: AppDatabase): FaqDao = database.faqDao()

    fun provideInfusionDao(database: AppDatabase): InfusionDao = database.infusionDao()

    fun provideInfusionScheduleDao(database: AppDatabase): InfusionScheduleDao = database.infusionScheduleDao()

    fun provideStudyCodeDao(database: AppDatabase): StudyCodeDao = database.studyCodeDao()

    /**
     * The feature checker, error configurator, theme colors and the configurators below are each
     * built over the ConfigManager they receive.
     */
    fun provideConfigManager(gson: Gson, appSettingsDao: AppSettingsDao, preferenceManager: PreferenceManager): ConfigManager =
        ConfigManager(gson, appSettingsDao, preferenceManager)

    fun provideFeatureAvailabilityChecker(configManager: ConfigManager): FeatureAvailabilityChecker =
        FeatureAvailabilityChecker(configManager)

    fun provideLC3ErrorConfigurator(configManager: ConfigManager): LC3ErrorConfigurator = LC3ErrorConfigurator(configManager)

    fun provideThemeColors(configManager: ConfigManager): ThemeColors = ThemeColors(configManager)

    fun provideSharpsDisposalConfigurator(configManager: ConfigManager): SharpsDisposalConfigurator =
        SharpsDisposalConfigurator(configManager)

    fun provideUserInformationUpdateConfigurator(configManager: ConfigManager): UserInformationUpdateConfigurator =
        UserInformationUpdateConfigurator(configManager)

    fun provideImageAssetManager(context: Context): ImageAssetManager = ImageAssetManager(context)

    fun provideImageManager(context: Context): ImageManager = ImageManager(context)

    fun provideOnboardingConfigurator(configManager: ConfigManager, gson: Gson, preferenceManager: PreferenceManager): OnboardingConfigurator =
        OnboardingConfigurator(configManager, gson, preferenceManager)

    fun provideBluetoothPermissionHelper(context: Context): BluetoothPermissionHelper = BluetoothPermissionHelper(context)

    fun provideNetworkConnectivityLiveData(context: Context): NetworkConnectivityLiveData = NetworkConnectivityLiveData(context)

    fun provideAddressFormatter(context: Context): AddressFormatter = AddressFormatter(context)

    fun provideLogbookReportFileStore(context: Context): LogbookReportFileStore = LogbookReportFileStore(context)

    fun provideLAIReceiver(context: Context): LAIReceiver = LAIReceiver(context)

    fun provideDocumentTreatmentMapManager(context: Context, preferenceManager: PreferenceManager): DocumentTreatmentMapManager =
        DocumentTreatmentMapManager(context, preferenceManager)

    fun provideAcknowledgementsFileManager(context: Context, preferenceManager: PreferenceManager): AcknowledgementsFileManager =
        AcknowledgementsFileManager(context, preferenceManager)

    fun provideAppDynamicsInitializer(context: Context): AppDynamicsInitializer = AppDynamicsInitializer(context)

    /**
     * WorkManager.getInstance returns the process-wide instance, so every call yields the same
     * object.
     */
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

    /** Sync work runs only while the device is online. */
    fun provideWorkConstraints(): Constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /**
     * The constructor takes featureAvailabilityChecker before workManager, the reverse of this
     * parameter list. Their types differ, so a swap here would not compile.
     */
    fun provideSyncService(
        context: Context,
        appSettingsRepository: AppSettingsRepository,
        preferenceManager: PreferenceManager,
        workManager: WorkManager,
        featureAvailabilityChecker: FeatureAvailabilityChecker,
        constraints: Constraints,
        syncServiceRepository: SyncServiceRepository
    ): LC3SyncService = LC3SyncService(
        context,
        appSettingsRepository,
        preferenceManager,
        featureAvailabilityChecker,
        workManager,
        constraints,
        syncServiceRepository
    )

    /**
     * Built from the feature checker, the Bluetooth helper and the dosage repository, in the
     * constructor's order.
     */
    fun provideCaiManager(
        featureAvailabilityChecker: FeatureAvailabilityChecker,
        bluetoothPermissionHelper: BluetoothPermissionHelper,
        dosageRepository: DosageRepository
    ): CAIManager = CAIManager(featureAvailabilityChecker, bluetoothPermissionHelper, dosageRepository)

    /**
     * The eight arguments pass through in declared order; the symptom repository is named by its
     * full package because it is not imported.
     */
    fun provideAppNotificationManager(
        context: Context,
        notificationContent: NotificationContent,
        analyticsTracker: AnalyticsTracker,
        appSettingsRepository: AppSettingsRepository,
        preferenceManager: PreferenceManager,
        dosageRepository: DosageRepository,
        symptomRepository: app.symptoms.SymptomRepository,
        liveDataBus: LiveDataBus
    ): AppNotificationManager = AppNotificationManager(
        context,
        notificationContent,
        analyticsTracker,
        appSettingsRepository,
        preferenceManager,
        dosageRepository,
        symptomRepository,
        liveDataBus
    )

    /**
     * Arguments pass straight through, in the order the constructor declares them.
     */
    fun provideBaseUtilities(
        configManager: ConfigManager,
        appNotificationManager: AppNotificationManager,
        analyticsTracker: AnalyticsTracker,
        dosageRepository: DosageRepository,
        externalLinkHandler: ExternalLinkHandler
    ): BaseUtilityProvider =
        BaseUtilityProvider(configManager, appNotificationManager, analyticsTracker, dosageRepository, externalLinkHandler)

    /**
     * Each content client's tags (per content type, as its interceptor notes them), kept with the
     * client until its manager takes them: a client and its manager share their own map, and a
     * client that is gone drops out.
     */
    private val contentfulETags = Collections.synchronizedMap(WeakHashMap<CDAClient, HashMap<String, String?>>())

    /**
     * Each call makes a new interceptor over its own new map, so no two interceptors from this
     * provider share that map.
     */
    fun provideContentfulInterceptor(): ContentfulInterceptor = ContentfulInterceptor(HashMap())

    /**
     * The content delivery client for the space, token and address of the settings
     * (res/values/strings_repos.xml), with the interceptor on its HTTP client.
     */
    fun provideContentfulClient(
        context: Context,
        contentfulInterceptor: ContentfulInterceptor
    ): com.contentful.java.cda.CDAClient {
        // Space, token and endpoint are read from string resources when the client is built, so a
        // changed value needs a new client.
        val builder = com.contentful.java.cda.CDAClient.builder()
            .setSpace(context.getString(R.string.contentful_space_id))
            .setToken(context.getString(R.string.contentful_access_token))
            .setEndpoint(context.getString(R.string.contentful_base_url))
        // The default OkHttp call factory gets the interceptor, and the built client is then
        // stored with the interceptor's eTags. Worked through: client A is stored with map M, and
        // provideContentfulManager(A) removes M and uses it. A second manager for A finds no entry
        // and starts from an empty map. A collected client's entry drops out of the weak map on
        // its own.
        return builder
            .setCallFactory(builder.defaultCallFactoryBuilder().addInterceptor(contentfulInterceptor).build())
            .build()
            .also { contentfulETags[it] = contentfulInterceptor.eTags }
    }

    /** The content client's manager reads the stored content tags as it checks them against the seen ones. */
    fun provideContentfulManager(
        contentfulClient: com.contentful.java.cda.CDAClient,
        savingsCardDao: SavingsCardDao
    ): ContentfulManager = ContentfulManager(app.common.AppConstants.LOCALE, contentfulClient, contentfulETags.remove(contentfulClient) ?: HashMap(), savingsCardDao)

    /**
     * Returns the manager itself, so change checks and content loads share one object;
     * ContentfulManager must stay a ContentChangeChecker for this to compile.
     */
    fun provideContentChangeChecker(contentfulManager: ContentfulManager): ContentChangeChecker = contentfulManager
}
