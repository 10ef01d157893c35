/*
 * Builds the app's repository layer by hand. Each function takes DAOs, request builders, managers
 * and other repositories that already exist. It passes them by position to one implementation
 * class and returns the result as an interface or base type. The module holds no state, so every
 * call constructs a new instance, and consumers share a repository only if the caller reuses the
 * returned object. Several factories consume the output of others, so callers must build in
 * dependency order. For example, AppSettingsRepository, the record repositories and the LorriDex
 * repository come before the dosage, observation, logbook and account repositories that take them.
 */
package app.di

import account.AccountRepository
import accident.repository.AccidentRepository
import actioncards.PrimaryActionCardsRepository
import analytics.AnalyticsTracker
import android.content.Context
import app.auth.AuthRepository
import app.repository.LorriDexRepository
import buildinfo.AndroidBuildInfo
import app.builders.ConditionRequestBuilder
import app.builders.EnrollmentRequestBuilder
import app.builders.HipaaRequestBuilder
import app.builders.MedicationStatementBuilder
import app.builders.ObservationBuilder
import com.google.gson.Gson
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.notification.AppNotificationManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.repository.userEvents.UserEventRepository
import com.priveren.vc.common.repository.userEvents.UserEventsRepositoryImpl
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.nonsamd.repository.accidentRecord.AccidentRecordRepositoryImpl
import com.priveren.vc.nonsamd.repository.authorize.AuthorizeRepositoryImpl
import com.priveren.vc.nonsamd.repository.condition.ConditionsRepositoryImpl
import com.priveren.vc.nonsamd.repository.configuration.ConfigurationRepoImpl
import com.priveren.vc.nonsamd.repository.consent.ConsentRepositoryImpl
import com.priveren.vc.nonsamd.repository.contentful.ContentfulManager
import com.priveren.vc.nonsamd.repository.contentful.ContentfulRepoImpl
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.csp.CspRepositoryImpl
import com.priveren.vc.nonsamd.repository.faq.FaqRepository
import com.priveren.vc.nonsamd.repository.faq.FaqRepositoryImpl
import com.priveren.vc.nonsamd.repository.flareRecord.FlareRecordRepositoryImpl
import com.priveren.vc.nonsamd.repository.hipaa.HipaaRepository
import com.priveren.vc.nonsamd.repository.hipaa.HipaaRepositoryImpl
import com.priveren.vc.nonsamd.repository.observation.ObservationRepositoryImpl
import com.priveren.vc.nonsamd.repository.program.ProgramRepositoryImpl
import com.priveren.vc.nonsamd.repository.studyInfo.StudyInfoRepositoryImpl
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepositoryImpl
import com.priveren.vc.nonsamd.repository.symtomRecord.SymptomRecordRepositoryImpl
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.repository.user.UserRepositoryImpl
import com.priveren.vc.nonsamd.ui.dashboard.support.SavingsCardRequestBuilder
import com.priveren.vc.nonsamd.ui.faq.FaqConfig
import com.priveren.vc.nonsamd.utils.AddressFormatter
import com.priveren.vc.repository.account.AccountRepositoryImpl
import com.priveren.vc.repository.inAppNotification.PrimaryActionCardsRepositoryImpl
import com.priveren.vc.repository.progress.LogbookRepository
import com.priveren.vc.repository.progress.LogbookRepositoryImpl
import com.priveren.vc.samd.repository.lorridex.LorriDexRepoImpl
import com.priveren.vc.samd.repository.medication.MedicationRepositoryImpl
import com.priveren.vc.samd.repository.medication.MedicationRequestRepoImpl
import com.priveren.vc.ui.dashboard.home.HomeConfigurator
import com.priveren.vc.ui.dashboard.progress.helper.LogbookResultPresenter
import repository.ConditionsRepository
import app.sync.SyncGate
import consent.store.ConsentStore
import contentful.ContentfulRepository
import app.dao.AppSettingsDao
import app.dao.LorriDexDao
import app.dao.ConditionsDao
import app.dao.DosageDao
import app.dao.HcpReportDao
import app.dao.InfusionDao
import app.dao.InfusionScheduleDao
import app.dao.MedicationRequestDao
import app.dao.ProgramDao
import app.dao.ResourceDao
import app.dao.SavingsCardTermsDao
import app.dao.UserEventsDao
import app.analytics.ErrorDosesReceivedDao
import flare.FlareRepository
import app.hcp.HcpRepository
import hcpreport.HcpRepositoryImpl
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository
import app.medication.MedicationRequestRepository
import app.medication2.DosageProfileBuilder
import app.medication2.MedicationAdministrationBuilder
import app.medication2.MedicationRequestBuilder
import app.lc3sync.Lc3SyncRepository
import program.ProgramRepository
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
import app.studycode.StudyCodeRepository as StudyInfoRepository
import app.symptoms.SymptomRepository
import syncservice.SyncServiceRepository
import syncservice.SyncServiceRepositoryImpl

/**
 * A Kotlin object with only factory functions and no fields, so nothing is kept or cached between
 * calls; calling a factory twice yields two separate instances.
 */
object RepositoryModule {

    /*************. REPOSITORY ********/
    fun createProductAndMedicationRepository(
        lc3Repository: LillyCloudRepository,
        productDao: DosageDao,
        medicationDao: ProgramDao,
        conditionsDao: ConditionsDao,
        userDosageEventsDao: UserEventsDao,
        videoAndArticleDao:
        ResourceDao,
        dosageProfileBuilder: DosageProfileBuilder,
        medicationAdministrationBuilder: MedicationAdministrationBuilder,
        appSettingsRepository: AppSettingsRepository,
        preferenceManager: PreferenceManager,
        configManager: ConfigManager,
        lC3SyncService: LC3SyncService,
        lorriDexRepo: LorriDexRepository,
        errorDosesDao: ErrorDosesReceivedDao,
        userEventsDao: InfusionScheduleDao,
        infusionDao: InfusionDao,
    ): DosageRepository =
        MedicationRepositoryImpl(
            lc3Repository,
            productDao,
            medicationDao,
            conditionsDao,
            userDosageEventsDao,
            videoAndArticleDao,
            dosageProfileBuilder,
            medicationAdministrationBuilder,
            appSettingsRepository,
            preferenceManager,
            configManager,
            lC3SyncService,
            lorriDexRepo,
            errorDosesDao,
            userEventsDao,
            infusionDao
        )

    /**
     * Needs a DosageRepository from the product and medication factory above and a
     * SyncServiceRepository from createSyncServiceRepository, so both must be created first.
     * Arguments go to the constructor in the same order as the parameters. MedicationRequestDao
     * and DosageDao are distinct types, so swapping them would fail to compile.
     */
    fun createMedicationRequestRepository(
        lC3Repository: LillyCloudRepository,
        medicationRequestDao: MedicationRequestDao,
        medicationRepository: DosageRepository,
        configManager: ConfigManager,
        medicationRequestBuilder: MedicationRequestBuilder,
        dosageProfileDao: DosageDao,
        syncServiceRepository: SyncServiceRepository,
        appSettingsRepository: AppSettingsRepository,
    ): MedicationRequestRepository =
        MedicationRequestRepoImpl(
            lC3Repository,
            medicationRequestDao,
            medicationRepository,
            configManager,
            medicationRequestBuilder,
            dosageProfileDao,
            syncServiceRepository,
            appSettingsRepository
        )

    /**
     * Depends on no other repository, so it can be created as soon as the cloud repository, the
     * DAOs, the statement builder and ConfigManager exist. createAccountRepository later takes the
     * result.
     */
    fun createProgramRepository(
        lC3Repository: LillyCloudRepository,
        programDao: ProgramDao,
        conditionsDao: ConditionsDao,
        savingsCardTermsDao: SavingsCardTermsDao,
        medicationStatementBuilder: MedicationStatementBuilder,
        configManager: ConfigManager
    ): ProgramRepository =
        ProgramRepositoryImpl(
            lC3Repository,
            programDao,
            conditionsDao,
            savingsCardTermsDao,
            medicationStatementBuilder,
            configManager
        )

    /**
     * The constructor receives appSettingsRepository before lC3Repository, the reverse of this
     * function's parameter order. When editing either list, follow the constructor's order. The
     * two types differ, so a mismatch is a compile error rather than a silent misrouting. The
     * accident, symptom and flare repositories must exist before this call. The result is typed as
     * Lc3SyncRepository and is taken by the logbook and account factories.
     */
    fun createObservationRepository(
        preferenceManager: PreferenceManager,
        accidentRecordRepository: AccidentRepository,
        symptomRecordRepository: SymptomRepository,
        flareRecordRepository: FlareRepository,
        lC3Repository: LillyCloudRepository,
        appSettingsRepository: AppSettingsRepository,
        featureFlagManager: FeatureAvailabilityChecker
    ): Lc3SyncRepository =
        ObservationRepositoryImpl(
            preferenceManager,
            accidentRecordRepository,
            symptomRecordRepository,
            flareRecordRepository,
            appSettingsRepository,
            lC3Repository,
            featureFlagManager
        )

    /**
     * Depends only on the feature availability checker, so it can be built early. Both the
     * medication request and account factories consume its result.
     */
    fun createSyncServiceRepository(featureFlagManager: FeatureAvailabilityChecker): SyncServiceRepository =
        SyncServiceRepositoryImpl(featureFlagManager)

    /**
     * Requires the DosageRepository and the StudyInfoRepository from createStudyInfoRepository.
     * Those two must be built before this call.
     */
    fun createUserEventsRepository(
        lc3Repository: LillyCloudRepository,
        userEventsDao: UserEventsDao,
        conditionsDao: ConditionsDao,
        medicationRepository: DosageRepository,
        studyInfoRepository: StudyInfoRepository
    ): UserEventRepository {
        // Returns the implementation typed as UserEventRepository, the type that
        // createAccountRepository expects for its userEventsRepository argument.
        return UserEventsRepositoryImpl(
            lc3Repository,
            userEventsDao,
            conditionsDao,
            medicationRepository,
            studyInfoRepository
        )
    }

    /**
     * observationRepository is itself built from accident, symptom and flare repositories, so the
     * usable order is: record repositories, then observation, then this logbook repository. The
     * LogbookResultPresenter is the only dependency here that is not a repository.
     */
    fun createLogbookRepository(
        symptomRecordRepository: SymptomRepository,
        accidentRecordRepository: AccidentRepository,
        flareRecordRepository: FlareRepository,
        medicationRepository: DosageRepository,
        observationRepository: Lc3SyncRepository,
        logbookResponseHelper: LogbookResultPresenter
    ): LogbookRepository = LogbookRepositoryImpl(

        symptomRecordRepository,
        accidentRecordRepository,
        flareRecordRepository,
        medicationRepository,
        observationRepository,
        logbookResponseHelper
    )

    /**
     * Needs only its DAO, ConfigManager, an ObservationBuilder and AppSettingsRepository. It can
     * therefore be created right after createAppSettingsRepository, and it feeds the observation,
     * logbook and action-card factories.
     */
    fun createAccidentRecordRepository(
        accidentRecordDao: AccidentRecordDao,
        configManager: ConfigManager,
        observationBuilder: ObservationBuilder,
        appSettingsRepository: AppSettingsRepository
    ): AccidentRepository =
        AccidentRecordRepositoryImpl(
            accidentRecordDao,
            configManager,
            observationBuilder,
            appSettingsRepository
        )

    /**
     * Unlike the accident and flare record factories, this one also takes the cloud repository and
     * the feature availability checker, in addition to the DAO, config, builder and settings they
     * all share.
     */
    fun createSymptomRecordRepository(
        symptomRecordDao: SymptomRecordDao,
        configManager: ConfigManager,
        observationBuilder: ObservationBuilder,
        lC3Repository: LillyCloudRepository,
        appSettingsRepository: AppSettingsRepository,
        featureFlagManager: FeatureAvailabilityChecker,
    ): SymptomRepository =
        SymptomRecordRepositoryImpl(
            symptomRecordDao,
            configManager,
            observationBuilder,
            lC3Repository,
            appSettingsRepository,
            featureFlagManager
        )

    /**
     * Takes an AppNotificationManager besides the DAO, config, builder and settings that the other
     * record factories also receive. It has no other repository dependency except
     * AppSettingsRepository.
     */
    fun createFlareRecordRepository(
        flareRecordDao: FlareRecordDao,
        configManager: ConfigManager,
        observationBuilder: ObservationBuilder,
        appSettingsRepository: AppSettingsRepository,
        appNotificationManager: AppNotificationManager
    ): FlareRepository =
        FlareRecordRepositoryImpl(
            flareRecordDao,
            configManager,
            observationBuilder,
            appSettingsRepository,
            appNotificationManager
        )

    /**
     * Requires a UserRepository, which itself requires a CspRepository. The build order is
     * therefore Csp, then User, then Hipaa.
     */
    fun createHipaaRepository(
        lC3Repository: LillyCloudRepository,
        userRepository: UserRepository
    ): HipaaRepository = HipaaRepositoryImpl(
        lC3Repository,
        userRepository
    )

    /**
     * Depends only on the cloud repository and two builders. The HipaaRequestBuilder is passed
     * under the name documentInfoBuilder, and the constructor receives both builders in parameter
     * order.
     */
    fun createCspRepository(
        lC3Repository: LillyCloudRepository,
        documentInfoBuilder: HipaaRequestBuilder,
        cspEnrollmentRequestBuilder: EnrollmentRequestBuilder
    ): CspRepository = CspRepositoryImpl(
        lC3Repository,
        documentInfoBuilder,
        cspEnrollmentRequestBuilder
    )

    /**
     * The result is typed as ConsentStore, which is the type createAccountRepository expects for
     * consentRepository. LegalContentInfoDao is also a parameter of createContentfulRepository.
     */
    fun createConsentRepository(
        lC3Repository: LillyCloudRepository,
        consentDao: LegalConsentDao,
        legalContentInfoDAO: LegalContentInfoDao,
        configManager: ConfigManager,
        preferenceManager: PreferenceManager,
        appSettingsRepository: AppSettingsRepository
    ): ConsentStore {
        // Arguments are passed in parameter order. The two DAOs, LegalConsentDao and
        // LegalContentInfoDao, have different types, so the compiler rejects a swap.
        return ConsentRepositoryImpl(
            lC3Repository,
            consentDao,
            legalContentInfoDAO,
            configManager,
            preferenceManager,
            appSettingsRepository
        )
    }

    /**
     * Takes twelve dependencies, among them the dosage, symptom, accident and flare repositories,
     * so all four must be built first. HcpReportDao is also the DAO that createHcpReportRepository
     * receives.
     */
    fun createPrimaryActionCardsRepository(
        medicationRepository: DosageRepository,
        dosageProductDao: DosageDao,
        userEventsDao: UserEventsDao,
        appSettingsRepository: AppSettingsRepository,
        symptomRepository: SymptomRepository,
        preferenceManager: PreferenceManager,
        homeConfigurator: HomeConfigurator,
        accidentRecordRepository: AccidentRepository,
        featureFlagManager: FeatureAvailabilityChecker,
        configManager: ConfigManager,
        hcpReportDetailsDao: HcpReportDao,
        flareRecordRepository: FlareRepository
    ): PrimaryActionCardsRepository {
        // All twelve arguments are forwarded one-to-one in the order of the parameter list above.
        return PrimaryActionCardsRepositoryImpl(
            medicationRepository,
            dosageProductDao,
            userEventsDao,
            appSettingsRepository,
            symptomRepository,
            preferenceManager,
            homeConfigurator,
            accidentRecordRepository,
            featureFlagManager,
            configManager,
            hcpReportDetailsDao,
            flareRecordRepository
        )
    }

    /**
     * The return type StudyInfoRepository is the import alias for
     * app.studycode.StudyCodeRepository, so StudyInfoRepositoryImpl is returned as that type.
     * createUserEventsRepository consumes the result.
     */
    fun createStudyInfoRepository(
        studyCodeDao: StudyCodeDao,
        userEventsDao: UserEventsDao,
        lC3Repository: LillyCloudRepository
    ): StudyInfoRepository {
        return StudyInfoRepositoryImpl(studyCodeDao, userEventsDao, lC3Repository)
    }

    /**
     * AppSettingsRepository is a concrete class constructed directly rather than through an
     * implementation type. It depends on no other repository, and most factories here take it, so
     * it is one of the first objects to create.
     */
    fun createAppSettingsRepository(
        lc3Repository: LillyCloudRepository,
        commonDao: AppSettingsDao,
        gson: Gson
    ): AppSettingsRepository {
        return AppSettingsRepository(lc3Repository, commonDao, gson)
    }

    /**
     * Needs a ConditionsRepository from createConditionsRepository. Several of its DAO types also
     * appear in other factories: ResourceDao in the product and medication factory,
     * LegalContentInfoDao in the consent factory, FaqDao in the FAQ factory and StudyCodeDao in
     * the study info factory.
     */
    fun createContentfulRepository(
        contentfulManager: ContentfulManager,
        legalContentInfoDao: LegalContentInfoDao,
        legalStatementDao: LegalStatementDao,
        videoAndArticleDao: ResourceDao,
        faqCategoriesDao: FaqDao,
        labelInformationDao: LabelInformationDao,
        conditionsRepository: ConditionsRepository,
        studyCodeDao: StudyCodeDao
    ): ContentfulRepository {
        // Arguments are forwarded in parameter order. The DAO types are all distinct, so a
        // reordering that mismatches them does not compile.
        return ContentfulRepoImpl(
            contentfulManager,
            legalContentInfoDao,
            legalStatementDao,
            videoAndArticleDao,
            faqCategoriesDao,
            labelInformationDao,
            conditionsRepository,
            studyCodeDao
        )
    }

    /**
     * Requires the CspRepository from createCspRepository. The returned UserRepository is then
     * needed by the HIPAA, support services and account factories.
     */
    fun createUserRepository(
        lC3Repository: LillyCloudRepository,
        userDao: UserDao,
        cspRepository: CspRepository,
        lillyAnalyticsProvider: AnalyticsTracker
    ): UserRepository =
        UserRepositoryImpl(
            lC3Repository,
            userDao,
            cspRepository,
            lillyAnalyticsProvider
        )

    /**
     * Its result is an argument of the product and medication factory, so this repository must be
     * created before the DosageRepository.
     */
    fun createLorriDexRepository(
        lorriDexDao: LorriDexDao,
        lC3Repository: LillyCloudRepository,
    ): LorriDexRepository =
        LorriDexRepoImpl(lorriDexDao, lC3Repository)

    /**
     * Depends only on the cloud repository and HcpReportDao, so it can be created at any point
     * after those exist.
     */
    fun createHcpReportRepository(
        lC3Repository: LillyCloudRepository,
        hcpReportDetailsDao: HcpReportDao
    ): HcpRepository =
        HcpRepositoryImpl(lC3Repository, hcpReportDetailsDao)

    /**
     * Requires AppSettingsRepository and UserRepository to exist first. The SavingsCardDao is
     * passed under the name commonDao, and the SavingsCardRequestBuilder comes from the dashboard
     * support package.
     */
    fun createSupportServicesRepository(
        appSettingsRepository: AppSettingsRepository,
        lC3Repository: LillyCloudRepository,
        commonDao: SavingsCardDao,
        cspSavingsCardRequestBuilder: SavingsCardRequestBuilder,
        userRepository: UserRepository
    ): SupportServicesRepository =
        SupportServicesRepositoryImpl(
            appSettingsRepository,
            lC3Repository,
            commonDao,
            cspSavingsCardRequestBuilder,
            userRepository
        )

    /**
     * The result is typed as SyncGate. This factory takes the same Gson and AppSettingsDao types
     * that createAppSettingsRepository receives, plus an AddressFormatter and AndroidBuildInfo.
     */
    fun createConfigurationRepository(
        configManager: ConfigManager,
        gson: Gson,
        lc3Repository: LillyCloudRepository,
        commonDao: AppSettingsDao,
        utility: AddressFormatter,
        androidBuildInfo: AndroidBuildInfo
    ): SyncGate =
        ConfigurationRepoImpl(
            configManager,
            gson,
            lc3Repository,
            commonDao,
            utility,
            androidBuildInfo
        )

    /**
     * Depends only on FaqConfig and FaqDao, with no repository inputs, so it can be built
     * independently of the rest.
     */
    fun createFaqRepository(
        configurator: FaqConfig,
        faqCategoriesDao: FaqDao
    ): FaqRepository =
        FaqRepositoryImpl(configurator, faqCategoriesDao)

    /**
     * Has no repository dependencies. Its result is needed by createContentfulRepository and twice
     * by createAccountRepository, so it should be built before both.
     */
    fun createConditionsRepository(
        lc3Repository: LillyCloudRepository,
        conditionsDao: ConditionsDao,
        conditionBuilder: ConditionRequestBuilder,
        configManager: ConfigManager,
    ): ConditionsRepository =
        ConditionsRepositoryImpl(lc3Repository, conditionsDao, conditionBuilder, configManager)

    /**
     * Depends only on the cloud repository and the analytics tracker, so it has no ordering
     * constraint relative to the other repositories.
     */
    fun createAuthorizeRepository(
        lC3Repository: LillyCloudRepository,
        lillyAnalyticsProvider: AnalyticsTracker
    ): AuthRepository =
        AuthorizeRepositoryImpl(lC3Repository, lillyAnalyticsProvider)

    /**
     * This factory must be called last: it consumes the program, conditions, user, contentful,
     * consent, user events, csp, observation, dosage, sync service and medication request
     * repositories, plus AppDatabase and an Android Context. ConditionsRepository is taken twice,
     * as the third argument conditionRepository and the tenth argument conditionsRepository. Both
     * are forwarded to those same constructor positions, and because their types match, the
     * compiler cannot catch a swap between them.
     */
    fun createAccountRepository(
        appSettingsRepository: AppSettingsRepository,
        programRepository: ProgramRepository,
        conditionRepository: ConditionsRepository,
        userRepository: UserRepository,
        contentfulRepository: ContentfulRepository,
        consentRepository: ConsentStore,
        userEventsRepository: UserEventRepository,
        cspRepository: CspRepository,
        appDatabase: AppDatabase,
        conditionsRepository: ConditionsRepository,
        observationRepository: Lc3SyncRepository,
        medicationRepository: DosageRepository,
        syncServiceRepository: SyncServiceRepository,
        configManager: ConfigManager,
        context: Context,
        preferenceManager: PreferenceManager,
        medicationRequestRepo: MedicationRequestRepository
    ): AccountRepository =
        AccountRepositoryImpl(
            appSettingsRepository,
            programRepository,
            conditionRepository,
            userRepository,
            contentfulRepository,
            consentRepository,
            userEventsRepository,
            cspRepository,
            appDatabase,
            conditionsRepository,
            observationRepository,
            medicationRepository,
            syncServiceRepository,
            configManager,
            context,
            preferenceManager,
            medicationRequestRepo
        )
}
