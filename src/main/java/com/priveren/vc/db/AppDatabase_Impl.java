/*
 * Defines the version-6 SQLite schema behind the app's Room database and the hooks Room calls
 * while opening it. createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite
 * helper factory. When that helper first opens the file, Room calls createAllTables for a new
 * database, or runs the migrations and then onValidateSchema for an older one. It then calls
 * onOpen, which stores the handle and starts the invalidation tracker built by
 * createInvalidationTracker. clearAllTables empties every entity table in one transaction and then
 * checkpoints and vacuums the file, while each DAO accessor builds its implementation once, hands
 * it this database, and returns that same object on every later call.
 */
package com.priveren.vc.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import accident.data.AccidentRecordDaoImpl;
import accident.data.AccidentRecordDao;
import accident.data.FaqDaoImpl;
import accident.data.FaqDao;
import accident.data.FlareRecordDaoImpl;
import accident.data.FlareRecordDao;
import accident.data.LabelInformationDaoImpl;
import accident.data.LabelInformationDao;
import accident.data.LegalConsentDaoImpl;
import accident.data.LegalConsentDao;
import accident.data.LegalContentInfoDaoImpl;
import accident.data.LegalContentInfoDao;
import accident.data.LegalStatementDaoImpl;
import accident.data.LegalStatementDao;
import accident.data.SavingsCardDaoImpl;
import accident.data.SavingsCardDao;
import accident.data.StudyCodeDaoImpl;
import accident.data.StudyCodeDao;
import accident.data.SymptomRecordRoomDao;
import accident.data.SymptomRecordDao;
import accident.data.UserDaoImpl;
import accident.data.UserDao;

import app.analytics.ErrorDosesReceivedDao;
import app.analytics.ErrorDosesReceivedDao_Impl;

import app.dao.AppSettingsDao;
import app.dao.AppSettingsDaoImpl;
import app.dao.LorriDexDao;
import app.dao.LorriDexDataDaoImpl;
import app.dao.ConditionsDao;
import app.dao.ConditionsEntityDaoImpl;
import app.dao.DosageDao;
import app.dao.DosageDaoImpl;
import app.dao.HcpReportDao;
import app.dao.HcpReportDetailsDaoImpl;
import app.dao.InfusionDao;
import app.dao.InfusionDaoImpl;
import app.dao.InfusionScheduleDao;
import app.dao.InfusionScheduleDaoImpl;
import app.dao.MedicationRequestDao;
import app.dao.MedicationRequestDaoImpl;
import app.dao.ProgramDao;
import app.dao.ProgramDaoImpl;
import app.dao.ResourceDao;
import app.dao.SavingsCardTermsDaoImpl;
import app.dao.SavingsCardTermsDao;
import app.dao.UserEventsDao;
import app.dao.UserEventsDaoImpl;
import app.dao.VideoAndArticleDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for schema version 6. It builds every table, checks the stored
 * schema against the entities on open, and hands out one lazily created DAO per
 * accessor. The CREATE statements, the TableInfo checks in onValidateSchema, the drop and delete
 * lists, and the invalidation tracker's table list all describe the same 34 tables. Adding,
 * renaming or removing a table means changing all of them together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Every DAO field is volatile so the unsynchronized first read in its accessor
    // sees a fully constructed instance published by another thread. Without volatile, the
    // double-checked locking in the accessors could hand out a partly built object.
    private volatile FaqDao _faqDao;

    // Filled by resourceDao() with a VideoAndArticleDaoImpl and null until that first call.
    // clearAllTables leaves this and every other cached DAO in place, so callers keep the same DAO
    // objects after the tables are emptied.
    private volatile ResourceDao _resourceDao;

    // Set once by legalStatementDao() to a LegalStatementDaoImpl built around this database.
    private volatile LegalStatementDao _legalStatementDao;

    // Set once by dosageDao() to a DosageDaoImpl; stays null until that accessor is first called.
    private volatile DosageDao _dosageDao;

    // Set once by lorriDexDao() to a LorriDexDataDaoImpl, which is typed here through the
    // LorriDexDao interface.
    private volatile LorriDexDao _lorriDexDao;

    // Set once by userEventsDao() to a UserEventsDaoImpl built around this database.
    private volatile UserEventsDao _userEventsDao;

    // Set once by savingsCardTermsDao() to a SavingsCardTermsDaoImpl; stays null until that
    // accessor is first called.
    private volatile SavingsCardTermsDao _savingsCardTermsDao;

    // Set once by errorDosesReceivedDao() to an ErrorDosesReceivedDao_Impl, the only DAO here
    // taken from the analytics package.
    private volatile ErrorDosesReceivedDao _errorDosesReceivedDao;

    // Set once by infusionScheduleDao() to an InfusionScheduleDaoImpl built around this database.
    private volatile InfusionScheduleDao _infusionScheduleDao;

    // Set once by infusionDao() to an InfusionDaoImpl; stays null until that accessor is first
    // called.
    private volatile InfusionDao _infusionDao;

    // Set once by labelInformationDao() to a LabelInformationDaoImpl built around this database.
    private volatile LabelInformationDao _labelInformationDao;

    // Set once by studyCodeDao() to a StudyCodeDaoImpl; stays null until that accessor is first
    // called.
    private volatile StudyCodeDao _studyCodeDao;

    // Set once by hcpReportDao() to a HcpReportDetailsDaoImpl, which is typed here through the
    // HcpReportDao interface.
    private volatile HcpReportDao _hcpReportDao;

    // Set once by medicationRequestDao() to a MedicationRequestDaoImpl built around this database.
    private volatile MedicationRequestDao _medicationRequestDao;

    // Set once by appSettingsDao() to an AppSettingsDaoImpl; stays null until that accessor is
    // first called.
    private volatile AppSettingsDao _appSettingsDao;

    // Set once by savingsCardDao() to a SavingsCardDaoImpl built around this database.
    private volatile SavingsCardDao _savingsCardDao;

    // Set once by conditionsDao() to a ConditionsEntityDaoImpl, which is typed here through the
    // ConditionsDao interface.
    private volatile ConditionsDao _conditionsDao;

    // Set once by programDao() to a ProgramDaoImpl; stays null until that accessor is first
    // called.
    private volatile ProgramDao _programDao;

    // Set once by legalConsentDao() to a LegalConsentDaoImpl built around this database.
    private volatile LegalConsentDao _legalConsentDao;

    // Set once by legalContentInfoDao() to a LegalContentInfoDaoImpl; stays null until that
    // accessor is first called.
    private volatile LegalContentInfoDao _legalContentInfoDao;

    // Set once by userDao() to a UserDaoImpl built around this database.
    private volatile UserDao _userDao;

    // Set once by symptomRecordDao() to a SymptomRecordRoomDao, which is typed here through the
    // SymptomRecordDao interface.
    private volatile SymptomRecordDao _symptomRecordDao;

    // Set once by accidentRecordDao() to an AccidentRecordDaoImpl built around this database.
    private volatile AccidentRecordDao _accidentRecordDao;

    // Set once by flareRecordDao() to a FlareRecordDaoImpl; stays null until that accessor is
    // first called.
    private volatile FlareRecordDao _flareRecordDao;

    // Builds the helper Room opens the file through. Nothing is opened here: the delegate's
    // callbacks run later, when the helper's database is first requested, for example by
    // getWritableDatabase in clearAllTables or by a DAO query.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is declared as schema version 6, which Room compares with the file's stored
        // version to choose between create, migrate or plain open. The first of the two strings
        // passed after the delegate must equal the value createAllTables writes into
        // room_master_table, because Room checks the stored identity on open and refuses a
        // database whose value matches neither string.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            // Runs for a brand-new file, and again after dropAllTables on a destructive migration.
            // Every statement uses IF NOT EXISTS, so re-running it over tables that already exist
            // leaves them and their rows untouched. Column names, types, NOT NULL flags and
            // DEFAULT texts here are exactly what onValidateSchema expects to read back.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // A single 36-column table keyed by id, without AUTOINCREMENT. Six flag columns
                // carry DEFAULTs, five of 0 and isSymptomNotificationEnabled of 1, which apply to
                // inserts that name no value for them. Six of the TEXT date columns have a paired
                // OffsetMinutes INTEGER, while firstAccidentLogDate, firstFlareEndDate and
                // firstDosageLogDate have none.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppSettings` (`id` INTEGER NOT NULL, `onboardingStage` TEXT NOT NULL, `isAppNotificationEnabled` INTEGER NOT NULL, `isSharpDisposalRequested` INTEGER NOT NULL, `isInjectionTrainingRequested` INTEGER NOT NULL, `isSavingCardRequested` INTEGER NOT NULL, `phoneType` TEXT, `firstSymptomLogDate` TEXT, `firstAccidentLogDate` TEXT, `firstFlareStartDate` TEXT, `firstFlareEndDate` TEXT, `firstDosageLogDate` TEXT, `isSynced` INTEGER NOT NULL, `savingsCardEnrolledYear` TEXT, `registrationCompletionDate` TEXT, `isNotificationsOnboardingComplete` INTEGER NOT NULL DEFAULT 0, `originalEmailId` TEXT, `updatedEmailId` TEXT, `medPlanStage` TEXT, `firstTime` INTEGER, `medReceived` INTEGER, `isSymptomNotificationEnabled` INTEGER NOT NULL DEFAULT 1, `isMedicationNotificationEnabled` INTEGER NOT NULL DEFAULT 0, `isTopicalsNotificationEnabled` INTEGER NOT NULL DEFAULT 0, `userTimeZone` TEXT, `lastAddPhotosSymptomsPACDate` TEXT, `lastHCPSymptomsPACDate` TEXT, `lastViewedAccidentPAC` TEXT, `confirmOngoingInfusionPAC` INTEGER NOT NULL DEFAULT 0, `isMedicalMarketResearchConsentAccepted` INTEGER NOT NULL DEFAULT 0, `registrationCompletionDateOffsetMinutes` INTEGER, `lastAddPhotosSymptomsPACDateOffsetMinutes` INTEGER, `lastHCPSymptomsPACDateOffsetMinutes` INTEGER, `lastViewedAccidentPACOffsetMinutes` INTEGER, `firstSymptomLogDateOffsetMinutes` INTEGER, `firstFlareStartDateOffsetMinutes` INTEGER, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes SQLite record the largest id ever used in sqlite_sequence,
                // so ids of deleted rows are not handed out again. medicationStatementId is NOT
                // NULL but has no REFERENCES clause, so SQLite does not check that it points at
                // any row. Dates are mixed: recordedDate is TEXT, while updatedDate is a NOT NULL
                // INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ConditionsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lc3Identifier` TEXT NOT NULL, `conditionConfigKey` TEXT NOT NULL, `conditionName` TEXT, `recordedDate` TEXT, `offset` INTEGER, `updatedDate` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `medicationStatementId` INTEGER NOT NULL)");
                // Besides the id, productId and lc3Identifier are mandatory, and so are the
                // updatedDate, isSynced and isActive integers. isMmaOnboarded,
                // mmaAcceptanceVersion and the effectiveDate pair may be NULL. Like
                // ConditionsEntity, it pairs a TEXT recordedDate with an INTEGER offset column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `lc3Identifier` TEXT NOT NULL, `title` TEXT, `recordedDate` TEXT, `offset` INTEGER, `updatedDate` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isMmaOnboarded` INTEGER, `mmaAcceptanceVersion` INTEGER, `effectiveDate` TEXT, `effectiveDateTimeOffsetMinutes` INTEGER)");
                // Two columns keyed by id; lastUpdateTimestampConfig is a nullable INTEGER, so a
                // row can exist before any timestamp is stored.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppPreferences` (`id` INTEGER NOT NULL, `lastUpdateTimestampConfig` INTEGER, PRIMARY KEY(`id`))");
                // Keyed by id with a single nullable rawConfig TEXT, so any structure inside the
                // stored value is opaque to SQLite and to schema validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER NOT NULL, `rawConfig` TEXT, PRIMARY KEY(`id`))");
                // Keyed by the TEXT title rather than a number, so two assets with the same title
                // cannot both be stored. downloadStatus must always be set, while updatedAt and
                // url may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageAsset` (`title` TEXT NOT NULL, `downloadStatus` INTEGER NOT NULL, `updatedAt` TEXT, `url` TEXT, PRIMARY KEY(`title`))");
                // Keyed by id without AUTOINCREMENT. lc3Id, firstName, lastName, email and
                // birthDate are NOT NULL, so an insert lacking any of them fails. The phone and
                // all address columns are optional, and emailVerified and onboarded are stored as
                // TEXT, not as integer flags.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER NOT NULL, `lc3Id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `emailVerified` TEXT, `onboarded` TEXT, `birthDate` TEXT NOT NULL, `phoneNumber` TEXT, `streetAddress` TEXT, `apartmentAddress` TEXT, `cityAddress` TEXT, `stateName` TEXT, `zipCode` TEXT, `countryName` TEXT, PRIMARY KEY(`id`))");
                // Keyed by contentId; priority is REAL and nullable, so ordering by it has to cope
                // with NULL values.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FaqCategoriesEntity` (`contentId` TEXT NOT NULL, `name` TEXT, `priority` REAL, PRIMARY KEY(`contentId`))");
                // Composite key on contentId and parentContentId, so one contentId may sit under
                // several parents. Example: rows ("q1","catA") and ("q1","catB") can coexist, but
                // a second ("q1","catA") breaks the key. isActive and isDeepLinkingEnabled are
                // nullable integers here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FaqContentEntity` (`contentId` TEXT NOT NULL, `parentContentId` TEXT NOT NULL, `priority` REAL, `questions` TEXT, `answer` TEXT, `isActive` INTEGER, `conditions` TEXT, `isDeepLinkingEnabled` INTEGER, `screenId` TEXT, PRIMARY KEY(`contentId`, `parentContentId`))");
                // Keyed by the TEXT type, so the table holds at most one consent row per type.
                // acquisitionDate and mmnVersion are mandatory, while isActive, updatedDate and
                // privacyVersion may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LegalConsent` (`type` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `isActive` INTEGER, `updatedDate` TEXT, `acquisitionDate` TEXT NOT NULL, `mmnVersion` TEXT NOT NULL, `privacyVersion` TEXT, PRIMARY KEY(`type`))");
                // Keyed by a TEXT id. Every column except legalStatementId is NOT NULL, so
                // country, locale, text, title and both timestamps must be present for an insert
                // to succeed.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LegalStatement` (`id` TEXT NOT NULL, `legalStatementId` TEXT, `country` TEXT NOT NULL, `locale` TEXT NOT NULL, `text` TEXT NOT NULL, `title` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by contentfulId. contentfulRevision is a NOT NULL REAL, while
                // acceptanceVersion is a nullable REAL here, unlike the TEXT column of the same
                // name in LabelInformation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LegalContentInfo` (`contentfulId` TEXT NOT NULL, `contentfulRevision` REAL NOT NULL, `contentfulCreatedAt` TEXT NOT NULL, `contentfulUpdatedAt` TEXT NOT NULL, `country` TEXT NOT NULL, `locale` TEXT NOT NULL, `acceptanceVersion` REAL, `mmnVersion` TEXT NOT NULL, PRIMARY KEY(`contentfulId`))");
                // Keyed by a TEXT id, with sortOrder a mandatory INTEGER. pages, isHighPriority
                // and category are NOT NULL but carry DEFAULTs, so inserts that omit them still
                // succeed. The DEFAULT texts, quotes included, are repeated verbatim in
                // onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoAndArticle` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `isExternal` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `externalURL` TEXT, `country` TEXT NOT NULL, `locale` TEXT NOT NULL, `imageName` TEXT, `videoId` TEXT, `isActive` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `pages` TEXT NOT NULL DEFAULT '', `isHighPriority` INTEGER NOT NULL DEFAULT false, `category` TEXT NOT NULL DEFAULT 'default', PRIMARY KEY(`id`))");
                // The key column is tid, not id, and it auto-increments. isBaseLine defaults to
                // false but stays nullable, while isCorrupt defaults to false and is NOT NULL. The
                // numeric reading sits in symptomValueQuantity (REAL) beside a separate TEXT
                // symptomValueUnit. Both timestamps are TEXT with NOT NULL integer offsets.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SymptomRecord` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `symptomConfigId` TEXT, `isActive` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `createdTimestamp` TEXT NOT NULL, `updatedTimestamp` TEXT NOT NULL, `createdTimeZoneOffsetMinutes` INTEGER NOT NULL, `updatedTimeZoneOffsetMinutes` INTEGER NOT NULL, `symptomLevelValue` TEXT, `symptomValueQuantity` REAL, `isBaseLine` INTEGER DEFAULT false, `responseId` TEXT, `dateString` TEXT, `logBookEntry` TEXT, `imgPath` TEXT, `symptomLoggedCardTitle` TEXT, `dosageLoggedCardTitle` TEXT, `updatedAt` TEXT, `isCorrupt` INTEGER NOT NULL DEFAULT false, `symptomValueUnit` TEXT)");
                // Unique over symptomConfigId, createdTimestamp and responseId. SQLite treats
                // NULLs as distinct in a unique index, so two rows with the same config and
                // timestamp but NULL responseIds both insert, whereas two rows that both carry
                // responseId "r1" collide.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SymptomRecord_symptomConfigId_createdTimestamp_responseId` ON `SymptomRecord` (`symptomConfigId`, `createdTimestamp`, `responseId`)");
                // Same layout idea as SymptomRecord with an ordinary id key. accidentValue holds
                // the value as TEXT, and isCorrupt is NOT NULL with a false DEFAULT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AccidentRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accidentConfigId` TEXT, `isActive` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `createdTimestamp` TEXT NOT NULL, `updatedTimestamp` TEXT NOT NULL, `createdTimeZoneOffsetMinutes` INTEGER NOT NULL, `updatedTimeZoneOffsetMinutes` INTEGER NOT NULL, `accidentValue` TEXT, `responseId` TEXT, `dateString` TEXT, `logBookEntryId` TEXT, `isCorrupt` INTEGER NOT NULL DEFAULT false)");
                // Unique over accidentConfigId, createdTimestamp and responseId; the first and
                // last may be NULL, and NULLs never count as duplicates in this index.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AccidentRecord_accidentConfigId_createdTimestamp_responseId` ON `AccidentRecord` (`accidentConfigId`, `createdTimestamp`, `responseId`)");
                // startTimestamp and endTimestamp may be NULL, but all three timezone offset
                // columns are NOT NULL, so a flare with no end yet still needs an
                // endTimeZoneOffsetMinutes value. flareConfigId is mandatory here, unlike the
                // config ids of the symptom and accident tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FlareRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flareConfigId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `startTimestamp` TEXT, `endTimestamp` TEXT, `updatedTimestamp` TEXT NOT NULL, `startTimeZoneOffsetMinutes` INTEGER NOT NULL, `endTimeZoneOffsetMinutes` INTEGER NOT NULL, `updatedTimeZoneOffsetMinutes` INTEGER NOT NULL, `value` TEXT, `responseId` TEXT, `startDateString` TEXT, `endDateString` TEXT, `logBookEntryId` TEXT, `isCorrupt` INTEGER NOT NULL DEFAULT false)");
                // Uniqueness covers only startTimestamp and responseId, not flareConfigId. Two
                // flares of different configs with the same non-null start and responseId
                // therefore collide, while rows with a NULL start or responseId do not.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FlareRecord_startTimestamp_responseId` ON `FlareRecord` (`startTimestamp`, `responseId`)");
                // Keyed by id, with the card number and the three rx fields all nullable, so a row
                // may hold only part of the card data.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SavingsCardDetail` (`id` INTEGER NOT NULL, `copayCardNumber` TEXT, `rxBIN` TEXT, `rxPCN` TEXT, `rxGroup` TEXT, PRIMARY KEY(`id`))");
                // Keyed by requestCode, so at most one alarm row exists per code. triggerTime,
                // notificationType and isActive are mandatory integers, and payload is optional
                // TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmSettings` (`requestCode` INTEGER NOT NULL, `triggerTime` INTEGER NOT NULL, `notificationType` INTEGER NOT NULL, `payload` TEXT, `isActive` INTEGER NOT NULL, PRIMARY KEY(`requestCode`))");
                // Keyed by contentType with a mandatory etag, so storing a new etag for a content
                // type needs an update or replace of the existing row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentfulETag` (`contentType` TEXT NOT NULL, `etag` TEXT NOT NULL, PRIMARY KEY(`contentType`))");
                // Only id and isSynced are NOT NULL; every other column, including the dates,
                // offsets and flags, may be NULL. dosageDate and doseEventTimestamp are INTEGER,
                // unlike the TEXT timestamps of the record tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Dosage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dosageStatus` TEXT, `dosageDate` INTEGER, `dosageDateOffsetMinutes` INTEGER, `isSynced` INTEGER NOT NULL, `lc3IdentifierId` TEXT, `doseEventTimestamp` INTEGER, `doseEventOffsetMinutes` INTEGER, `isMultipleDosage` INTEGER, `isActive` INTEGER, `logBookEntryId` TEXT, `type` TEXT, `doseLogType` TEXT, `doseProfileId` TEXT, `deviceSerialNumber` TEXT, `userConfirmed` INTEGER, `topicalType` TEXT, `title` TEXT, `body` TEXT)");
                // The key column is dpId. dosageProfileId is mandatory but has no unique index, so
                // several rows may share one. dosageSetupDate is a NOT NULL INTEGER, while
                // isSynced is nullable here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DosageProfile` (`dpId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT, `dosageProfileId` TEXT NOT NULL, `reminderTime` TEXT, `reminderType` TEXT, `dosageLogType` TEXT, `isActive` INTEGER, `dosageSetupDate` INTEGER NOT NULL, `dosageSetupDateOffsetMinutes` INTEGER, `isSynced` INTEGER)");
                // Keyed by the TEXT serialNumber, so each serial number has at most one row;
                // injectorState and offlineAdded are optional.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LorriDexData` (`serialNumber` TEXT NOT NULL, `injectorState` TEXT, `offlineAdded` INTEGER, PRIMARY KEY(`serialNumber`))");
                // Shares the category, eventType, eventTime, lC3Id, isSync and userDeleted columns
                // with the other user-event tables, all nullable, and adds originalDate,
                // adjustedDate and iterationLeftInKeepGoingPhase as nullable INTEGERs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEventsDosageSchedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `eventType` TEXT, `eventTime` INTEGER, `lC3Id` TEXT, `isSync` INTEGER, `userDeleted` INTEGER, `originalDate` INTEGER, `adjustedDate` INTEGER, `iterationLeftInKeepGoingPhase` INTEGER)");
                // The primary key is internalId, the fourth column, and not productId. Five of the
                // six columns are NOT NULL; only approvalReference may be missing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SavingsCardTerms` (`productId` TEXT NOT NULL, `effectiveDateTime` TEXT NOT NULL, `termsLanguage` TEXT NOT NULL, `internalId` TEXT NOT NULL, `approvalReference` TEXT, `parsedEffectiveDateTime` TEXT NOT NULL, PRIMARY KEY(`internalId`))");
                // Keyed by injectorSerialNumber, so at most one row per injector serial, with
                // optional title and body text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorDosesReceived` (`injectorSerialNumber` TEXT NOT NULL, `title` TEXT, `body` TEXT, PRIMARY KEY(`injectorSerialNumber`))");
                // The common user-event columns plus indication, reminderTime (TEXT) and the
                // nullable integers remindMeDayOf, remindMeDayBefore and eventDate.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEventsInfusionSchedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `eventType` TEXT, `eventTime` INTEGER, `lC3Id` TEXT, `isSync` INTEGER, `userDeleted` INTEGER, `indication` TEXT, `reminderTime` TEXT, `remindMeDayOf` INTEGER, `remindMeDayBefore` INTEGER, `eventDate` INTEGER)");
                // Shares most column names with Dosage but has infusion-named date columns and no
                // dosageStatus, isMultipleDosage, title or body. As in Dosage, only id and
                // isSynced are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Infusion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `infusionDate` INTEGER, `infusionDateOffsetMinutes` INTEGER, `isSynced` INTEGER NOT NULL, `lc3IdentifierId` TEXT, `infusionEventTimestamp` INTEGER, `infusionEventOffsetMinutes` INTEGER, `isActive` INTEGER, `logBookEntryId` TEXT, `type` TEXT, `doseLogType` TEXT, `doseProfileId` TEXT, `deviceSerialNumber` TEXT, `userConfirmed` INTEGER, `topicalType` TEXT)");
                // The common user-event columns plus indication and eventDate, both nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SwitchPhaseUserEvents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `eventType` TEXT, `eventTime` INTEGER, `lC3Id` TEXT, `isSync` INTEGER, `userDeleted` INTEGER, `indication` TEXT, `eventDate` INTEGER)");
                // The common user-event columns plus a nullable registrationSource TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEventsAnalytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `eventType` TEXT, `eventTime` INTEGER, `lC3Id` TEXT, `isSync` INTEGER, `userDeleted` INTEGER, `registrationSource` TEXT)");
                // Keyed by a TEXT id, with every other column nullable. acceptanceVersion is TEXT
                // here, while LegalContentInfo stores a column of the same name as REAL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LabelInformation` (`id` TEXT NOT NULL, `text` TEXT, `title` TEXT, `productId` TEXT, `acceptanceVersion` TEXT, PRIMARY KEY(`id`))");
                // name, brand and code are all NOT NULL, and the next statement makes code unique.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StudyCode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `code` TEXT NOT NULL)");
                // code is NOT NULL, so unlike the record-table indexes this one admits no NULL
                // escape: a second row with an existing code fails to insert.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StudyCode_code` ON `StudyCode` (`code`)");
                // Keyed by reportId. isViewed and reportStatus are mandatory, while requestedDate
                // is a nullable INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HcpReportDetails` (`reportId` TEXT NOT NULL, `requestedDate` INTEGER, `isViewed` INTEGER NOT NULL, `reportStatus` TEXT NOT NULL, PRIMARY KEY(`reportId`))");
                // The common user-event columns plus a nullable code; nothing here makes that code
                // unique, unlike StudyCode.code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEventsStudyCode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `eventType` TEXT, `eventTime` INTEGER, `lC3Id` TEXT, `isSync` INTEGER, `userDeleted` INTEGER, `code` TEXT)");
                // Only id is NOT NULL, so even isSynced may be NULL here, unlike in Dosage and
                // Infusion. dosageQuantityValue is an INTEGER and doseUnit a separate TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MedicationRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `authoredOnDate` INTEGER, `authoredOnDateOffsetMinutes` INTEGER, `logBookEntryId` TEXT, `dosageQuantityValue` INTEGER, `doseUnit` TEXT, `doseProfileId` TEXT, `isActive` INTEGER, `lC3Id` TEXT, `eventTime` INTEGER, `isSynced` INTEGER)");
                // room_master_table is created here but is absent from dropAllTables,
                // clearAllTables, the tracker's table list and onValidateSchema, so its row
                // survives a full clear.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE rewrites the row with the same fixed key each time
                // createAllTables runs, so repeated creation still leaves a single row. The quoted
                // hash must stay identical to the first string passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73d0a3ee039878b8f3c38f2c782604df')");
            }

            // Room calls this for a destructive migration and then rebuilds the tables through
            // createAllTables, so every row is lost. Only the 34 entity tables are dropped;
            // room_master_table stays.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `AppSettings`");
                _db.execSQL("DROP TABLE IF EXISTS `ConditionsEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ProgramEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `AppPreferences`");
                _db.execSQL("DROP TABLE IF EXISTS `Config`");
                _db.execSQL("DROP TABLE IF EXISTS `ImageAsset`");
                _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `FaqCategoriesEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `FaqContentEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `LegalConsent`");
                _db.execSQL("DROP TABLE IF EXISTS `LegalStatement`");
                _db.execSQL("DROP TABLE IF EXISTS `LegalContentInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `VideoAndArticle`");
                // Dropping SymptomRecord, AccidentRecord, FlareRecord and later StudyCode also
                // removes their unique indexes, because SQLite drops a table's indexes with it, so
                // no separate DROP INDEX statements are needed.
                _db.execSQL("DROP TABLE IF EXISTS `SymptomRecord`");
                _db.execSQL("DROP TABLE IF EXISTS `AccidentRecord`");
                _db.execSQL("DROP TABLE IF EXISTS `FlareRecord`");
                _db.execSQL("DROP TABLE IF EXISTS `SavingsCardDetail`");
                _db.execSQL("DROP TABLE IF EXISTS `AlarmSettings`");
                _db.execSQL("DROP TABLE IF EXISTS `ContentfulETag`");
                _db.execSQL("DROP TABLE IF EXISTS `Dosage`");
                _db.execSQL("DROP TABLE IF EXISTS `DosageProfile`");
                _db.execSQL("DROP TABLE IF EXISTS `LorriDexData`");
                _db.execSQL("DROP TABLE IF EXISTS `UserEventsDosageSchedule`");
                _db.execSQL("DROP TABLE IF EXISTS `SavingsCardTerms`");
                _db.execSQL("DROP TABLE IF EXISTS `ErrorDosesReceived`");
                _db.execSQL("DROP TABLE IF EXISTS `UserEventsInfusionSchedule`");
                _db.execSQL("DROP TABLE IF EXISTS `Infusion`");
                _db.execSQL("DROP TABLE IF EXISTS `SwitchPhaseUserEvents`");
                _db.execSQL("DROP TABLE IF EXISTS `UserEventsAnalytics`");
                _db.execSQL("DROP TABLE IF EXISTS `LabelInformation`");
                _db.execSQL("DROP TABLE IF EXISTS `StudyCode`");
                _db.execSQL("DROP TABLE IF EXISTS `HcpReportDetails`");
                _db.execSQL("DROP TABLE IF EXISTS `UserEventsStudyCode`");
                _db.execSQL("DROP TABLE IF EXISTS `MedicationRequest`");
                // Callbacks hear about the destructive migration only after every table is gone.
                // mCallbacks is null when none were registered on the builder, hence the guard,
                // and an index loop visits them in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Room calls this after createAllTables has built a new database, so registered
            // callbacks see the complete but empty schema. Nothing is created here.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the tracker starts and before the callbacks run, so a callback
                // that reaches back into the database through mDatabase gets this handle rather
                // than a stale or null one.
                mDatabase = _db;
                // Starts tracking changes to the tables named in createInvalidationTracker on this
                // handle; observers of those tables depend on this step running on every open.
                internalInitInvalidationTracker(_db);
                // User callbacks run last, once the handle and the tracker are ready.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before any migration step so that FTS sync triggers cannot fire while migration
            // SQL rewrites tables. The tracker's empty shadow-table map shows this schema declares
            // no FTS tables of its own.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty: after a migration passes validation, nothing extra is rebuilt or
            // recorded here.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Rebuilds the expected shape of each entity table and compares it with what SQLite
            // reports for the real table. Room calls this after migrations, and the checks run in
            // the same table order as createAllTables.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map is sized 36 to match the column count, though that is only a sizing hint
                // and HashMap grows if a column is added without updating it. id alone has
                // primary-key position 1, each notNull flag mirrors a NOT NULL in the CREATE, and
                // the default strings "0" and "1" are spelled exactly as in the CREATE text.
                final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(36);
                _columnsAppSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("onboardingStage", new TableInfo.Column("onboardingStage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("isAppNotificationEnabled", new TableInfo.Column("isAppNotificationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("isSharpDisposalRequested", new TableInfo.Column("isSharpDisposalRequested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("isInjectionTrainingRequested", new TableInfo.Column("isInjectionTrainingRequested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("isSavingCardRequested", new TableInfo.Column("isSavingCardRequested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("phoneType", new TableInfo.Column("phoneType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("firstSymptomLogDate", new TableInfo.Column("firstSymptomLogDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("firstAccidentLogDate", new TableInfo.Column("firstAccidentLogDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("firstFlareStartDate", new TableInfo.Column("firstFlareStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("firstFlareEndDate", new TableInfo.Column("firstFlareEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("firstDosageLogDate", new TableInfo.Column("firstDosageLogDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("savingsCardEnrolledYear", new TableInfo.Column("savingsCardEnrolledYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("registrationCompletionDate", new TableInfo.Column("registrationCompletionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("isNotificationsOnboardingComplete", new TableInfo.Column("isNotificationsOnboardingComplete", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("originalEmailId", new TableInfo.Column("originalEmailId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("updatedEmailId", new TableInfo.Column("updatedEmailId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("medPlanStage", new TableInfo.Column("medPlanStage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("firstTime", new TableInfo.Column("firstTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("medReceived", new TableInfo.Column("medReceived", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("isSymptomNotificationEnabled", new TableInfo.Column("isSymptomNotificationEnabled", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("isMedicationNotificationEnabled", new TableInfo.Column("isMedicationNotificationEnabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("isTopicalsNotificationEnabled", new TableInfo.Column("isTopicalsNotificationEnabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("userTimeZone", new TableInfo.Column("userTimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("lastAddPhotosSymptomsPACDate", new TableInfo.Column("lastAddPhotosSymptomsPACDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("lastHCPSymptomsPACDate", new TableInfo.Column("lastHCPSymptomsPACDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("lastViewedAccidentPAC", new TableInfo.Column("lastViewedAccidentPAC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("confirmOngoingInfusionPAC", new TableInfo.Column("confirmOngoingInfusionPAC", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("isMedicalMarketResearchConsentAccepted", new TableInfo.Column("isMedicalMarketResearchConsentAccepted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("registrationCompletionDateOffsetMinutes", new TableInfo.Column("registrationCompletionDateOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("lastAddPhotosSymptomsPACDateOffsetMinutes", new TableInfo.Column("lastAddPhotosSymptomsPACDateOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("lastHCPSymptomsPACDateOffsetMinutes", new TableInfo.Column("lastHCPSymptomsPACDateOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("lastViewedAccidentPACOffsetMinutes", new TableInfo.Column("lastViewedAccidentPACOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("firstSymptomLogDateOffsetMinutes", new TableInfo.Column("firstSymptomLogDateOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("firstFlareStartDateOffsetMinutes", new TableInfo.Column("firstFlareStartDateOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty: this table declares no foreign keys and no indexes.
                // TableInfo.equals compares these sets too, so a foreign key or index present on
                // disk but not listed here makes the check fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppSettings = new TableInfo("AppSettings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
                final TableInfo _existingAppSettings = TableInfo.read(_db, "AppSettings");
                // The method returns at the first mismatch, so later tables go unchecked and only
                // this table appears in the failure. Room's open helper turns the false result
                // into an exception carrying this text. Example: had a migration skipped
                // confirmOngoingInfusionPAC, Found would list 35 columns against the 36 Expected.
                if (!_infoAppSettings.equals(_existingAppSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppSettings(com.priveren.vc.common.db.entity.AppSettings).\n"
                            + " Expected:\n" + _infoAppSettings + "\n"
                            + " Found:\n" + _existingAppSettings);
                }
                // Nine columns. The three NOT NULL integers updatedDate, isSynced and
                // medicationStatementId are flagged true, as are the id key and the two mandatory
                // TEXT columns; the rest are false.
                final HashMap<String, TableInfo.Column> _columnsConditionsEntity = new HashMap<String, TableInfo.Column>(9);
                _columnsConditionsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConditionsEntity.put("lc3Identifier", new TableInfo.Column("lc3Identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConditionsEntity.put("conditionConfigKey", new TableInfo.Column("conditionConfigKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConditionsEntity.put("conditionName", new TableInfo.Column("conditionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConditionsEntity.put("recordedDate", new TableInfo.Column("recordedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConditionsEntity.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConditionsEntity.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConditionsEntity.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConditionsEntity.put("medicationStatementId", new TableInfo.Column("medicationStatementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConditionsEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConditionsEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConditionsEntity = new TableInfo("ConditionsEntity", _columnsConditionsEntity, _foreignKeysConditionsEntity, _indicesConditionsEntity);
                final TableInfo _existingConditionsEntity = TableInfo.read(_db, "ConditionsEntity");
                if (!_infoConditionsEntity.equals(_existingConditionsEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ConditionsEntity(com.priveren.vc.common.db.entity.ConditionsEntity).\n"
                            + " Expected:\n" + _infoConditionsEntity + "\n"
                            + " Found:\n" + _existingConditionsEntity);
                }
                // Thirteen columns. isActive is flagged notNull while isMmaOnboarded and
                // mmaAcceptanceVersion are not, matching the CREATE, so a migration that tightens
                // or loosens either flag must change both places.
                final HashMap<String, TableInfo.Column> _columnsProgramEntity = new HashMap<String, TableInfo.Column>(13);
                _columnsProgramEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("lc3Identifier", new TableInfo.Column("lc3Identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("recordedDate", new TableInfo.Column("recordedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("isMmaOnboarded", new TableInfo.Column("isMmaOnboarded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("mmaAcceptanceVersion", new TableInfo.Column("mmaAcceptanceVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("effectiveDate", new TableInfo.Column("effectiveDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProgramEntity.put("effectiveDateTimeOffsetMinutes", new TableInfo.Column("effectiveDateTimeOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProgramEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProgramEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProgramEntity = new TableInfo("ProgramEntity", _columnsProgramEntity, _foreignKeysProgramEntity, _indicesProgramEntity);
                final TableInfo _existingProgramEntity = TableInfo.read(_db, "ProgramEntity");
                if (!_infoProgramEntity.equals(_existingProgramEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProgramEntity(com.priveren.vc.common.db.entity.ProgramEntity).\n"
                            + " Expected:\n" + _infoProgramEntity + "\n"
                            + " Found:\n" + _existingProgramEntity);
                }
                // Two columns. A key position of 1 on id is what marks it as the primary key; the
                // nullable timestamp carries position 0.
                final HashMap<String, TableInfo.Column> _columnsAppPreferences = new HashMap<String, TableInfo.Column>(2);
                _columnsAppPreferences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppPreferences.put("lastUpdateTimestampConfig", new TableInfo.Column("lastUpdateTimestampConfig", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppPreferences = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppPreferences = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppPreferences = new TableInfo("AppPreferences", _columnsAppPreferences, _foreignKeysAppPreferences, _indicesAppPreferences);
                final TableInfo _existingAppPreferences = TableInfo.read(_db, "AppPreferences");
                if (!_infoAppPreferences.equals(_existingAppPreferences)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppPreferences(com.priveren.vc.common.repository.entity.AppPreferences).\n"
                            + " Expected:\n" + _infoAppPreferences + "\n"
                            + " Found:\n" + _existingAppPreferences);
                }
                // Two columns, id as key and rawConfig nullable; no default text is expected for
                // either.
                final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(2);
                _columnsConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfig.put("rawConfig", new TableInfo.Column("rawConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConfig = new TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
                final TableInfo _existingConfig = TableInfo.read(_db, "Config");
                if (!_infoConfig.equals(_existingConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "Config(com.priveren.vc.common.repository.configuration.entity.Config).\n"
                            + " Expected:\n" + _infoConfig + "\n"
                            + " Found:\n" + _existingConfig);
                }
                // A TEXT column, title, holds key position 1 here, showing that the key position
                // is independent of the column's type.
                final HashMap<String, TableInfo.Column> _columnsImageAsset = new HashMap<String, TableInfo.Column>(4);
                _columnsImageAsset.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageAsset.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageAsset.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageAsset.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageAsset = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImageAsset = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageAsset = new TableInfo("ImageAsset", _columnsImageAsset, _foreignKeysImageAsset, _indicesImageAsset);
                final TableInfo _existingImageAsset = TableInfo.read(_db, "ImageAsset");
                if (!_infoImageAsset.equals(_existingImageAsset)) {
                    return new RoomOpenHelper.ValidationResult(false, "ImageAsset(com.priveren.vc.common.db.entity.ImageAsset).\n"
                            + " Expected:\n" + _infoImageAsset + "\n"
                            + " Found:\n" + _existingImageAsset);
                }
                // Fifteen columns. Exactly six entries are notNull, the id key plus lc3Id,
                // firstName, lastName, email and birthDate, matching the NOT NULL marks in the
                // CREATE.
                final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(15);
                _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("lc3Id", new TableInfo.Column("lc3Id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("emailVerified", new TableInfo.Column("emailVerified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("onboarded", new TableInfo.Column("onboarded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("birthDate", new TableInfo.Column("birthDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("streetAddress", new TableInfo.Column("streetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("apartmentAddress", new TableInfo.Column("apartmentAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("cityAddress", new TableInfo.Column("cityAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("stateName", new TableInfo.Column("stateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
                final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
                if (!_infoUserEntity.equals(_existingUserEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserEntity(com.priveren.vc.common.db.entity.UserEntity).\n"
                            + " Expected:\n" + _infoUserEntity + "\n"
                            + " Found:\n" + _existingUserEntity);
                }
                // Three columns, with priority expected as REAL. Column checks compare the type's
                // affinity, so storing it as INTEGER in a migration would fail here.
                final HashMap<String, TableInfo.Column> _columnsFaqCategoriesEntity = new HashMap<String, TableInfo.Column>(3);
                _columnsFaqCategoriesEntity.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqCategoriesEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqCategoriesEntity.put("priority", new TableInfo.Column("priority", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFaqCategoriesEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFaqCategoriesEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFaqCategoriesEntity = new TableInfo("FaqCategoriesEntity", _columnsFaqCategoriesEntity, _foreignKeysFaqCategoriesEntity, _indicesFaqCategoriesEntity);
                final TableInfo _existingFaqCategoriesEntity = TableInfo.read(_db, "FaqCategoriesEntity");
                if (!_infoFaqCategoriesEntity.equals(_existingFaqCategoriesEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "FaqCategoriesEntity(com.priveren.vc.nonsamd.db.entity.FaqCategoriesEntity).\n"
                            + " Expected:\n" + _infoFaqCategoriesEntity + "\n"
                            + " Found:\n" + _existingFaqCategoriesEntity);
                }
                // The composite key appears as positions 1 and 2, in the order of the PRIMARY KEY
                // clause. Swapping the numbers would describe a different key and fail the
                // comparison against the real table.
                final HashMap<String, TableInfo.Column> _columnsFaqContentEntity = new HashMap<String, TableInfo.Column>(9);
                _columnsFaqContentEntity.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqContentEntity.put("parentContentId", new TableInfo.Column("parentContentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqContentEntity.put("priority", new TableInfo.Column("priority", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqContentEntity.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqContentEntity.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqContentEntity.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqContentEntity.put("conditions", new TableInfo.Column("conditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqContentEntity.put("isDeepLinkingEnabled", new TableInfo.Column("isDeepLinkingEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaqContentEntity.put("screenId", new TableInfo.Column("screenId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFaqContentEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFaqContentEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFaqContentEntity = new TableInfo("FaqContentEntity", _columnsFaqContentEntity, _foreignKeysFaqContentEntity, _indicesFaqContentEntity);
                final TableInfo _existingFaqContentEntity = TableInfo.read(_db, "FaqContentEntity");
                if (!_infoFaqContentEntity.equals(_existingFaqContentEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "FaqContentEntity(com.priveren.vc.nonsamd.db.entity.FaqContentEntity).\n"
                            + " Expected:\n" + _infoFaqContentEntity + "\n"
                            + " Found:\n" + _existingFaqContentEntity);
                }
                // Seven columns keyed by type. acquisitionDate and mmnVersion are the only notNull
                // columns besides the key and isSynced.
                final HashMap<String, TableInfo.Column> _columnsLegalConsent = new HashMap<String, TableInfo.Column>(7);
                _columnsLegalConsent.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalConsent.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalConsent.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalConsent.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalConsent.put("acquisitionDate", new TableInfo.Column("acquisitionDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalConsent.put("mmnVersion", new TableInfo.Column("mmnVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalConsent.put("privacyVersion", new TableInfo.Column("privacyVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLegalConsent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLegalConsent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLegalConsent = new TableInfo("LegalConsent", _columnsLegalConsent, _foreignKeysLegalConsent, _indicesLegalConsent);
                final TableInfo _existingLegalConsent = TableInfo.read(_db, "LegalConsent");
                if (!_infoLegalConsent.equals(_existingLegalConsent)) {
                    return new RoomOpenHelper.ValidationResult(false, "LegalConsent(com.priveren.vc.nonsamd.db.entity.LegalConsent).\n"
                            + " Expected:\n" + _infoLegalConsent + "\n"
                            + " Found:\n" + _existingLegalConsent);
                }
                // Eight columns. All except legalStatementId are notNull, mirroring the CREATE.
                final HashMap<String, TableInfo.Column> _columnsLegalStatement = new HashMap<String, TableInfo.Column>(8);
                _columnsLegalStatement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalStatement.put("legalStatementId", new TableInfo.Column("legalStatementId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalStatement.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalStatement.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalStatement.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalStatement.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalStatement.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalStatement.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLegalStatement = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLegalStatement = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLegalStatement = new TableInfo("LegalStatement", _columnsLegalStatement, _foreignKeysLegalStatement, _indicesLegalStatement);
                final TableInfo _existingLegalStatement = TableInfo.read(_db, "LegalStatement");
                if (!_infoLegalStatement.equals(_existingLegalStatement)) {
                    return new RoomOpenHelper.ValidationResult(false, "LegalStatement(com.priveren.vc.common.repository.contentful.model.LegalStatement).\n"
                            + " Expected:\n" + _infoLegalStatement + "\n"
                            + " Found:\n" + _existingLegalStatement);
                }
                // Eight columns. contentfulRevision is a notNull REAL and acceptanceVersion a
                // nullable REAL, so their affinities must stay REAL in any migration.
                final HashMap<String, TableInfo.Column> _columnsLegalContentInfo = new HashMap<String, TableInfo.Column>(8);
                _columnsLegalContentInfo.put("contentfulId", new TableInfo.Column("contentfulId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalContentInfo.put("contentfulRevision", new TableInfo.Column("contentfulRevision", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalContentInfo.put("contentfulCreatedAt", new TableInfo.Column("contentfulCreatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalContentInfo.put("contentfulUpdatedAt", new TableInfo.Column("contentfulUpdatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalContentInfo.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalContentInfo.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalContentInfo.put("acceptanceVersion", new TableInfo.Column("acceptanceVersion", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegalContentInfo.put("mmnVersion", new TableInfo.Column("mmnVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLegalContentInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLegalContentInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLegalContentInfo = new TableInfo("LegalContentInfo", _columnsLegalContentInfo, _foreignKeysLegalContentInfo, _indicesLegalContentInfo);
                final TableInfo _existingLegalContentInfo = TableInfo.read(_db, "LegalContentInfo");
                if (!_infoLegalContentInfo.equals(_existingLegalContentInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "LegalContentInfo(com.priveren.vc.common.db.entity.LegalContentInfo).\n"
                            + " Expected:\n" + _infoLegalContentInfo + "\n"
                            + " Found:\n" + _existingLegalContentInfo);
                }
                // Sixteen columns. The three defaulted columns expect the default texts exactly as
                // written in the CREATE, including the quotes around the text values and the bare
                // word false.
                final HashMap<String, TableInfo.Column> _columnsVideoAndArticle = new HashMap<String, TableInfo.Column>(16);
                _columnsVideoAndArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("isExternal", new TableInfo.Column("isExternal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("externalURL", new TableInfo.Column("externalURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("pages", new TableInfo.Column("pages", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("isHighPriority", new TableInfo.Column("isHighPriority", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoAndArticle.put("category", new TableInfo.Column("category", "TEXT", true, 0, "'default'", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoAndArticle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoAndArticle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoAndArticle = new TableInfo("VideoAndArticle", _columnsVideoAndArticle, _foreignKeysVideoAndArticle, _indicesVideoAndArticle);
                final TableInfo _existingVideoAndArticle = TableInfo.read(_db, "VideoAndArticle");
                if (!_infoVideoAndArticle.equals(_existingVideoAndArticle)) {
                    return new RoomOpenHelper.ValidationResult(false, "VideoAndArticle(com.priveren.vc.common.repository.contentful.model.VideoAndArticle).\n"
                            + " Expected:\n" + _infoVideoAndArticle + "\n"
                            + " Found:\n" + _existingVideoAndArticle);
                }
                // Twenty columns keyed by tid. isBaseLine expects the default false with notNull
                // false, whereas isCorrupt expects the same default with notNull true.
                final HashMap<String, TableInfo.Column> _columnsSymptomRecord = new HashMap<String, TableInfo.Column>(20);
                _columnsSymptomRecord.put("tid", new TableInfo.Column("tid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("symptomConfigId", new TableInfo.Column("symptomConfigId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("updatedTimestamp", new TableInfo.Column("updatedTimestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("createdTimeZoneOffsetMinutes", new TableInfo.Column("createdTimeZoneOffsetMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("updatedTimeZoneOffsetMinutes", new TableInfo.Column("updatedTimeZoneOffsetMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("symptomLevelValue", new TableInfo.Column("symptomLevelValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("symptomValueQuantity", new TableInfo.Column("symptomValueQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("isBaseLine", new TableInfo.Column("isBaseLine", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("responseId", new TableInfo.Column("responseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("dateString", new TableInfo.Column("dateString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("logBookEntry", new TableInfo.Column("logBookEntry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("symptomLoggedCardTitle", new TableInfo.Column("symptomLoggedCardTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("dosageLoggedCardTitle", new TableInfo.Column("dosageLoggedCardTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("isCorrupt", new TableInfo.Column("isCorrupt", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptomRecord.put("symptomValueUnit", new TableInfo.Column("symptomValueUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSymptomRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSymptomRecord = new HashSet<TableInfo.Index>(1);
                // Must match the CREATE INDEX statement in name, uniqueness and column order. Each
                // listed column is paired with an ASC entry, so this three-column index needs
                // three order values.
                _indicesSymptomRecord.add(new TableInfo.Index("index_SymptomRecord_symptomConfigId_createdTimestamp_responseId", true, Arrays.asList("symptomConfigId", "createdTimestamp", "responseId"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoSymptomRecord = new TableInfo("SymptomRecord", _columnsSymptomRecord, _foreignKeysSymptomRecord, _indicesSymptomRecord);
                final TableInfo _existingSymptomRecord = TableInfo.read(_db, "SymptomRecord");
                if (!_infoSymptomRecord.equals(_existingSymptomRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "SymptomRecord(com.priveren.vc.common.db.entity.SymptomRecord).\n"
                            + " Expected:\n" + _infoSymptomRecord + "\n"
                            + " Found:\n" + _existingSymptomRecord);
                }
                // Thirteen columns. isCorrupt is the only column with an expected default.
                final HashMap<String, TableInfo.Column> _columnsAccidentRecord = new HashMap<String, TableInfo.Column>(13);
                _columnsAccidentRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("accidentConfigId", new TableInfo.Column("accidentConfigId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("updatedTimestamp", new TableInfo.Column("updatedTimestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("createdTimeZoneOffsetMinutes", new TableInfo.Column("createdTimeZoneOffsetMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("updatedTimeZoneOffsetMinutes", new TableInfo.Column("updatedTimeZoneOffsetMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("accidentValue", new TableInfo.Column("accidentValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("responseId", new TableInfo.Column("responseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("dateString", new TableInfo.Column("dateString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("logBookEntryId", new TableInfo.Column("logBookEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccidentRecord.put("isCorrupt", new TableInfo.Column("isCorrupt", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccidentRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccidentRecord = new HashSet<TableInfo.Index>(1);
                // The expected unique index mirrors the one created for AccidentRecord; renaming
                // it in one place without the other fails validation even if the columns match.
                _indicesAccidentRecord.add(new TableInfo.Index("index_AccidentRecord_accidentConfigId_createdTimestamp_responseId", true, Arrays.asList("accidentConfigId", "createdTimestamp", "responseId"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoAccidentRecord = new TableInfo("AccidentRecord", _columnsAccidentRecord, _foreignKeysAccidentRecord, _indicesAccidentRecord);
                final TableInfo _existingAccidentRecord = TableInfo.read(_db, "AccidentRecord");
                if (!_infoAccidentRecord.equals(_existingAccidentRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "AccidentRecord(com.priveren.vc.common.db.entity.AccidentRecord).\n"
                            + " Expected:\n" + _infoAccidentRecord + "\n"
                            + " Found:\n" + _existingAccidentRecord);
                }
                // Sixteen columns. The three timezone offsets are flagged notNull while
                // startTimestamp and endTimestamp are not, reproducing the rule that offsets are
                // required even without a timestamp.
                final HashMap<String, TableInfo.Column> _columnsFlareRecord = new HashMap<String, TableInfo.Column>(16);
                _columnsFlareRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("flareConfigId", new TableInfo.Column("flareConfigId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("startTimestamp", new TableInfo.Column("startTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("endTimestamp", new TableInfo.Column("endTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("updatedTimestamp", new TableInfo.Column("updatedTimestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("startTimeZoneOffsetMinutes", new TableInfo.Column("startTimeZoneOffsetMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("endTimeZoneOffsetMinutes", new TableInfo.Column("endTimeZoneOffsetMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("updatedTimeZoneOffsetMinutes", new TableInfo.Column("updatedTimeZoneOffsetMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("responseId", new TableInfo.Column("responseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("startDateString", new TableInfo.Column("startDateString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("endDateString", new TableInfo.Column("endDateString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("logBookEntryId", new TableInfo.Column("logBookEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlareRecord.put("isCorrupt", new TableInfo.Column("isCorrupt", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFlareRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFlareRecord = new HashSet<TableInfo.Index>(1);
                // A two-column index, so exactly two ASC entries; flareConfigId is deliberately
                // absent, as in the CREATE.
                _indicesFlareRecord.add(new TableInfo.Index("index_FlareRecord_startTimestamp_responseId", true, Arrays.asList("startTimestamp", "responseId"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoFlareRecord = new TableInfo("FlareRecord", _columnsFlareRecord, _foreignKeysFlareRecord, _indicesFlareRecord);
                final TableInfo _existingFlareRecord = TableInfo.read(_db, "FlareRecord");
                if (!_infoFlareRecord.equals(_existingFlareRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "FlareRecord(com.priveren.vc.common.db.entity.FlareRecord).\n"
                            + " Expected:\n" + _infoFlareRecord + "\n"
                            + " Found:\n" + _existingFlareRecord);
                }
                // Five columns, the id key plus four nullable TEXT fields.
                final HashMap<String, TableInfo.Column> _columnsSavingsCardDetail = new HashMap<String, TableInfo.Column>(5);
                _columnsSavingsCardDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavingsCardDetail.put("copayCardNumber", new TableInfo.Column("copayCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavingsCardDetail.put("rxBIN", new TableInfo.Column("rxBIN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavingsCardDetail.put("rxPCN", new TableInfo.Column("rxPCN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavingsCardDetail.put("rxGroup", new TableInfo.Column("rxGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSavingsCardDetail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSavingsCardDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSavingsCardDetail = new TableInfo("SavingsCardDetail", _columnsSavingsCardDetail, _foreignKeysSavingsCardDetail, _indicesSavingsCardDetail);
                final TableInfo _existingSavingsCardDetail = TableInfo.read(_db, "SavingsCardDetail");
                if (!_infoSavingsCardDetail.equals(_existingSavingsCardDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "SavingsCardDetail(com.priveren.vc.nonsamd.db.entity.SavingsCardDetail).\n"
                            + " Expected:\n" + _infoSavingsCardDetail + "\n"
                            + " Found:\n" + _existingSavingsCardDetail);
                }
                // Five columns keyed by requestCode; notNull flags sit on triggerTime,
                // notificationType and isActive.
                final HashMap<String, TableInfo.Column> _columnsAlarmSettings = new HashMap<String, TableInfo.Column>(5);
                _columnsAlarmSettings.put("requestCode", new TableInfo.Column("requestCode", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmSettings.put("triggerTime", new TableInfo.Column("triggerTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmSettings.put("notificationType", new TableInfo.Column("notificationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmSettings.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmSettings.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAlarmSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAlarmSettings = new TableInfo("AlarmSettings", _columnsAlarmSettings, _foreignKeysAlarmSettings, _indicesAlarmSettings);
                final TableInfo _existingAlarmSettings = TableInfo.read(_db, "AlarmSettings");
                if (!_infoAlarmSettings.equals(_existingAlarmSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "AlarmSettings(com.priveren.vc.common.db.entity.AlarmSettings).\n"
                            + " Expected:\n" + _infoAlarmSettings + "\n"
                            + " Found:\n" + _existingAlarmSettings);
                }
                // Two columns, both notNull: the contentType key and its etag.
                final HashMap<String, TableInfo.Column> _columnsContentfulETag = new HashMap<String, TableInfo.Column>(2);
                _columnsContentfulETag.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentfulETag.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContentfulETag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContentfulETag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContentfulETag = new TableInfo("ContentfulETag", _columnsContentfulETag, _foreignKeysContentfulETag, _indicesContentfulETag);
                final TableInfo _existingContentfulETag = TableInfo.read(_db, "ContentfulETag");
                if (!_infoContentfulETag.equals(_existingContentfulETag)) {
                    return new RoomOpenHelper.ValidationResult(false, "ContentfulETag(com.priveren.vc.common.db.entity.ContentfulETag).\n"
                            + " Expected:\n" + _infoContentfulETag + "\n"
                            + " Found:\n" + _existingContentfulETag);
                }
                // Nineteen columns with notNull only on the id key and isSynced, as in the CREATE;
                // every other entry is false.
                final HashMap<String, TableInfo.Column> _columnsDosage = new HashMap<String, TableInfo.Column>(19);
                _columnsDosage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("dosageStatus", new TableInfo.Column("dosageStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("dosageDate", new TableInfo.Column("dosageDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("dosageDateOffsetMinutes", new TableInfo.Column("dosageDateOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("lc3IdentifierId", new TableInfo.Column("lc3IdentifierId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("doseEventTimestamp", new TableInfo.Column("doseEventTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("doseEventOffsetMinutes", new TableInfo.Column("doseEventOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("isMultipleDosage", new TableInfo.Column("isMultipleDosage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("logBookEntryId", new TableInfo.Column("logBookEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("doseLogType", new TableInfo.Column("doseLogType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("doseProfileId", new TableInfo.Column("doseProfileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("deviceSerialNumber", new TableInfo.Column("deviceSerialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("userConfirmed", new TableInfo.Column("userConfirmed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("topicalType", new TableInfo.Column("topicalType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDosage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDosage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDosage = new TableInfo("Dosage", _columnsDosage, _foreignKeysDosage, _indicesDosage);
                final TableInfo _existingDosage = TableInfo.read(_db, "Dosage");
                if (!_infoDosage.equals(_existingDosage)) {
                    return new RoomOpenHelper.ValidationResult(false, "Dosage(com.priveren.vc.common.db.entity.Dosage).\n"
                            + " Expected:\n" + _infoDosage + "\n"
                            + " Found:\n" + _existingDosage);
                }
                // Ten columns keyed by dpId. dosageProfileId and dosageSetupDate are the notNull
                // non-key columns, and the empty index set confirms dosageProfileId is not unique.
                final HashMap<String, TableInfo.Column> _columnsDosageProfile = new HashMap<String, TableInfo.Column>(10);
                _columnsDosageProfile.put("dpId", new TableInfo.Column("dpId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosageProfile.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosageProfile.put("dosageProfileId", new TableInfo.Column("dosageProfileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosageProfile.put("reminderTime", new TableInfo.Column("reminderTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosageProfile.put("reminderType", new TableInfo.Column("reminderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosageProfile.put("dosageLogType", new TableInfo.Column("dosageLogType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosageProfile.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosageProfile.put("dosageSetupDate", new TableInfo.Column("dosageSetupDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosageProfile.put("dosageSetupDateOffsetMinutes", new TableInfo.Column("dosageSetupDateOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDosageProfile.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDosageProfile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDosageProfile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDosageProfile = new TableInfo("DosageProfile", _columnsDosageProfile, _foreignKeysDosageProfile, _indicesDosageProfile);
                final TableInfo _existingDosageProfile = TableInfo.read(_db, "DosageProfile");
                if (!_infoDosageProfile.equals(_existingDosageProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "DosageProfile(com.priveren.vc.common.db.entity.DosageProfile).\n"
                            + " Expected:\n" + _infoDosageProfile + "\n"
                            + " Found:\n" + _existingDosageProfile);
                }
                // Three columns keyed by serialNumber; injectorState and offlineAdded are
                // nullable.
                final HashMap<String, TableInfo.Column> _columnsLorriDexData = new HashMap<String, TableInfo.Column>(3);
                _columnsLorriDexData.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLorriDexData.put("injectorState", new TableInfo.Column("injectorState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLorriDexData.put("offlineAdded", new TableInfo.Column("offlineAdded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLorriDexData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLorriDexData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLorriDexData = new TableInfo("LorriDexData", _columnsLorriDexData, _foreignKeysLorriDexData, _indicesLorriDexData);
                final TableInfo _existingLorriDexData = TableInfo.read(_db, "LorriDexData");
                if (!_infoLorriDexData.equals(_existingLorriDexData)) {
                    return new RoomOpenHelper.ValidationResult(false, "LorriDexData(com.priveren.vc.common.db.entity.LorriDexData).\n"
                            + " Expected:\n" + _infoLorriDexData + "\n"
                            + " Found:\n" + _existingLorriDexData);
                }
                // Ten columns, all nullable except the id key.
                final HashMap<String, TableInfo.Column> _columnsUserEventsDosageSchedule = new HashMap<String, TableInfo.Column>(10);
                _columnsUserEventsDosageSchedule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsDosageSchedule.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsDosageSchedule.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsDosageSchedule.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsDosageSchedule.put("lC3Id", new TableInfo.Column("lC3Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsDosageSchedule.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsDosageSchedule.put("userDeleted", new TableInfo.Column("userDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsDosageSchedule.put("originalDate", new TableInfo.Column("originalDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsDosageSchedule.put("adjustedDate", new TableInfo.Column("adjustedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsDosageSchedule.put("iterationLeftInKeepGoingPhase", new TableInfo.Column("iterationLeftInKeepGoingPhase", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserEventsDosageSchedule = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserEventsDosageSchedule = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserEventsDosageSchedule = new TableInfo("UserEventsDosageSchedule", _columnsUserEventsDosageSchedule, _foreignKeysUserEventsDosageSchedule, _indicesUserEventsDosageSchedule);
                final TableInfo _existingUserEventsDosageSchedule = TableInfo.read(_db, "UserEventsDosageSchedule");
                if (!_infoUserEventsDosageSchedule.equals(_existingUserEventsDosageSchedule)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserEventsDosageSchedule(com.priveren.vc.common.db.entity.UserEventsDosageSchedule).\n"
                            + " Expected:\n" + _infoUserEventsDosageSchedule + "\n"
                            + " Found:\n" + _existingUserEventsDosageSchedule);
                }
                // Keyed by internalId, whose key position is 1 even though it is the fourth column
                // put in the map. productId has position 0, so it is not part of the key.
                final HashMap<String, TableInfo.Column> _columnsSavingsCardTerms = new HashMap<String, TableInfo.Column>(6);
                _columnsSavingsCardTerms.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavingsCardTerms.put("effectiveDateTime", new TableInfo.Column("effectiveDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavingsCardTerms.put("termsLanguage", new TableInfo.Column("termsLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavingsCardTerms.put("internalId", new TableInfo.Column("internalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavingsCardTerms.put("approvalReference", new TableInfo.Column("approvalReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSavingsCardTerms.put("parsedEffectiveDateTime", new TableInfo.Column("parsedEffectiveDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSavingsCardTerms = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSavingsCardTerms = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSavingsCardTerms = new TableInfo("SavingsCardTerms", _columnsSavingsCardTerms, _foreignKeysSavingsCardTerms, _indicesSavingsCardTerms);
                final TableInfo _existingSavingsCardTerms = TableInfo.read(_db, "SavingsCardTerms");
                if (!_infoSavingsCardTerms.equals(_existingSavingsCardTerms)) {
                    return new RoomOpenHelper.ValidationResult(false, "SavingsCardTerms(com.priveren.vc.common.repository.contentful.model.SavingsCardTerms).\n"
                            + " Expected:\n" + _infoSavingsCardTerms + "\n"
                            + " Found:\n" + _existingSavingsCardTerms);
                }
                // Three columns keyed by injectorSerialNumber; title and body are nullable.
                final HashMap<String, TableInfo.Column> _columnsErrorDosesReceived = new HashMap<String, TableInfo.Column>(3);
                _columnsErrorDosesReceived.put("injectorSerialNumber", new TableInfo.Column("injectorSerialNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsErrorDosesReceived.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsErrorDosesReceived.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysErrorDosesReceived = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesErrorDosesReceived = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoErrorDosesReceived = new TableInfo("ErrorDosesReceived", _columnsErrorDosesReceived, _foreignKeysErrorDosesReceived, _indicesErrorDosesReceived);
                final TableInfo _existingErrorDosesReceived = TableInfo.read(_db, "ErrorDosesReceived");
                if (!_infoErrorDosesReceived.equals(_existingErrorDosesReceived)) {
                    return new RoomOpenHelper.ValidationResult(false, "ErrorDosesReceived(com.priveren.vc.common.db.entity.ErrorDosesReceived).\n"
                            + " Expected:\n" + _infoErrorDosesReceived + "\n"
                            + " Found:\n" + _existingErrorDosesReceived);
                }
                // Twelve columns, all nullable except the id key.
                final HashMap<String, TableInfo.Column> _columnsUserEventsInfusionSchedule = new HashMap<String, TableInfo.Column>(12);
                _columnsUserEventsInfusionSchedule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsInfusionSchedule.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsInfusionSchedule.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsInfusionSchedule.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsInfusionSchedule.put("lC3Id", new TableInfo.Column("lC3Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsInfusionSchedule.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsInfusionSchedule.put("userDeleted", new TableInfo.Column("userDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsInfusionSchedule.put("indication", new TableInfo.Column("indication", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsInfusionSchedule.put("reminderTime", new TableInfo.Column("reminderTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsInfusionSchedule.put("remindMeDayOf", new TableInfo.Column("remindMeDayOf", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsInfusionSchedule.put("remindMeDayBefore", new TableInfo.Column("remindMeDayBefore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsInfusionSchedule.put("eventDate", new TableInfo.Column("eventDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserEventsInfusionSchedule = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserEventsInfusionSchedule = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserEventsInfusionSchedule = new TableInfo("UserEventsInfusionSchedule", _columnsUserEventsInfusionSchedule, _foreignKeysUserEventsInfusionSchedule, _indicesUserEventsInfusionSchedule);
                final TableInfo _existingUserEventsInfusionSchedule = TableInfo.read(_db, "UserEventsInfusionSchedule");
                if (!_infoUserEventsInfusionSchedule.equals(_existingUserEventsInfusionSchedule)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserEventsInfusionSchedule(com.priveren.vc.common.db.entity.UserEventsInfusionSchedule).\n"
                            + " Expected:\n" + _infoUserEventsInfusionSchedule + "\n"
                            + " Found:\n" + _existingUserEventsInfusionSchedule);
                }
                // Fifteen columns with notNull only on the id key and isSynced, the same pattern
                // as Dosage.
                final HashMap<String, TableInfo.Column> _columnsInfusion = new HashMap<String, TableInfo.Column>(15);
                _columnsInfusion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("infusionDate", new TableInfo.Column("infusionDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("infusionDateOffsetMinutes", new TableInfo.Column("infusionDateOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("lc3IdentifierId", new TableInfo.Column("lc3IdentifierId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("infusionEventTimestamp", new TableInfo.Column("infusionEventTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("infusionEventOffsetMinutes", new TableInfo.Column("infusionEventOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("logBookEntryId", new TableInfo.Column("logBookEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("doseLogType", new TableInfo.Column("doseLogType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("doseProfileId", new TableInfo.Column("doseProfileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("deviceSerialNumber", new TableInfo.Column("deviceSerialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("userConfirmed", new TableInfo.Column("userConfirmed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInfusion.put("topicalType", new TableInfo.Column("topicalType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInfusion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInfusion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInfusion = new TableInfo("Infusion", _columnsInfusion, _foreignKeysInfusion, _indicesInfusion);
                final TableInfo _existingInfusion = TableInfo.read(_db, "Infusion");
                if (!_infoInfusion.equals(_existingInfusion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Infusion(com.priveren.vc.common.db.entity.Infusion).\n"
                            + " Expected:\n" + _infoInfusion + "\n"
                            + " Found:\n" + _existingInfusion);
                }
                // Nine columns, all nullable except the id key.
                final HashMap<String, TableInfo.Column> _columnsSwitchPhaseUserEvents = new HashMap<String, TableInfo.Column>(9);
                _columnsSwitchPhaseUserEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSwitchPhaseUserEvents.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSwitchPhaseUserEvents.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSwitchPhaseUserEvents.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSwitchPhaseUserEvents.put("lC3Id", new TableInfo.Column("lC3Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSwitchPhaseUserEvents.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSwitchPhaseUserEvents.put("userDeleted", new TableInfo.Column("userDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSwitchPhaseUserEvents.put("indication", new TableInfo.Column("indication", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSwitchPhaseUserEvents.put("eventDate", new TableInfo.Column("eventDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSwitchPhaseUserEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSwitchPhaseUserEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSwitchPhaseUserEvents = new TableInfo("SwitchPhaseUserEvents", _columnsSwitchPhaseUserEvents, _foreignKeysSwitchPhaseUserEvents, _indicesSwitchPhaseUserEvents);
                final TableInfo _existingSwitchPhaseUserEvents = TableInfo.read(_db, "SwitchPhaseUserEvents");
                if (!_infoSwitchPhaseUserEvents.equals(_existingSwitchPhaseUserEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "SwitchPhaseUserEvents(com.priveren.vc.common.db.entity.SwitchPhaseUserEvents).\n"
                            + " Expected:\n" + _infoSwitchPhaseUserEvents + "\n"
                            + " Found:\n" + _existingSwitchPhaseUserEvents);
                }
                // Eight columns, all nullable except the id key.
                final HashMap<String, TableInfo.Column> _columnsUserEventsAnalytics = new HashMap<String, TableInfo.Column>(8);
                _columnsUserEventsAnalytics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsAnalytics.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsAnalytics.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsAnalytics.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsAnalytics.put("lC3Id", new TableInfo.Column("lC3Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsAnalytics.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsAnalytics.put("userDeleted", new TableInfo.Column("userDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsAnalytics.put("registrationSource", new TableInfo.Column("registrationSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserEventsAnalytics = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserEventsAnalytics = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserEventsAnalytics = new TableInfo("UserEventsAnalytics", _columnsUserEventsAnalytics, _foreignKeysUserEventsAnalytics, _indicesUserEventsAnalytics);
                final TableInfo _existingUserEventsAnalytics = TableInfo.read(_db, "UserEventsAnalytics");
                if (!_infoUserEventsAnalytics.equals(_existingUserEventsAnalytics)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserEventsAnalytics(com.priveren.vc.common.db.entity.UserEventsAnalytics).\n"
                            + " Expected:\n" + _infoUserEventsAnalytics + "\n"
                            + " Found:\n" + _existingUserEventsAnalytics);
                }
                // Five columns keyed by a TEXT id. acceptanceVersion is expected as TEXT here.
                final HashMap<String, TableInfo.Column> _columnsLabelInformation = new HashMap<String, TableInfo.Column>(5);
                _columnsLabelInformation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabelInformation.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabelInformation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabelInformation.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabelInformation.put("acceptanceVersion", new TableInfo.Column("acceptanceVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLabelInformation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLabelInformation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLabelInformation = new TableInfo("LabelInformation", _columnsLabelInformation, _foreignKeysLabelInformation, _indicesLabelInformation);
                final TableInfo _existingLabelInformation = TableInfo.read(_db, "LabelInformation");
                if (!_infoLabelInformation.equals(_existingLabelInformation)) {
                    return new RoomOpenHelper.ValidationResult(false, "LabelInformation(com.priveren.vc.common.repository.contentful.model.LabelInformation).\n"
                            + " Expected:\n" + _infoLabelInformation + "\n"
                            + " Found:\n" + _existingLabelInformation);
                }
                // Four columns, all notNull. The index set below is what enforces that code is
                // unique.
                final HashMap<String, TableInfo.Column> _columnsStudyCode = new HashMap<String, TableInfo.Column>(4);
                _columnsStudyCode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyCode.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyCode.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyCode.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStudyCode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStudyCode = new HashSet<TableInfo.Index>(1);
                // A single-column unique index, so one column name and one ASC entry; the name
                // must match the CREATE INDEX statement exactly.
                _indicesStudyCode.add(new TableInfo.Index("index_StudyCode_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
                final TableInfo _infoStudyCode = new TableInfo("StudyCode", _columnsStudyCode, _foreignKeysStudyCode, _indicesStudyCode);
                final TableInfo _existingStudyCode = TableInfo.read(_db, "StudyCode");
                if (!_infoStudyCode.equals(_existingStudyCode)) {
                    return new RoomOpenHelper.ValidationResult(false, "StudyCode(com.priveren.vc.common.db.entity.StudyCode).\n"
                            + " Expected:\n" + _infoStudyCode + "\n"
                            + " Found:\n" + _existingStudyCode);
                }
                // Four columns keyed by reportId; isViewed and reportStatus are notNull and
                // requestedDate is not.
                final HashMap<String, TableInfo.Column> _columnsHcpReportDetails = new HashMap<String, TableInfo.Column>(4);
                _columnsHcpReportDetails.put("reportId", new TableInfo.Column("reportId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHcpReportDetails.put("requestedDate", new TableInfo.Column("requestedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHcpReportDetails.put("isViewed", new TableInfo.Column("isViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHcpReportDetails.put("reportStatus", new TableInfo.Column("reportStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHcpReportDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHcpReportDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHcpReportDetails = new TableInfo("HcpReportDetails", _columnsHcpReportDetails, _foreignKeysHcpReportDetails, _indicesHcpReportDetails);
                final TableInfo _existingHcpReportDetails = TableInfo.read(_db, "HcpReportDetails");
                if (!_infoHcpReportDetails.equals(_existingHcpReportDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "HcpReportDetails(com.priveren.vc.common.db.entity.HcpReportDetails).\n"
                            + " Expected:\n" + _infoHcpReportDetails + "\n"
                            + " Found:\n" + _existingHcpReportDetails);
                }
                // Eight columns, all nullable except the id key, and no index, so duplicate code
                // values are accepted here.
                final HashMap<String, TableInfo.Column> _columnsUserEventsStudyCode = new HashMap<String, TableInfo.Column>(8);
                _columnsUserEventsStudyCode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsStudyCode.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsStudyCode.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsStudyCode.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsStudyCode.put("lC3Id", new TableInfo.Column("lC3Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsStudyCode.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsStudyCode.put("userDeleted", new TableInfo.Column("userDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEventsStudyCode.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserEventsStudyCode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserEventsStudyCode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserEventsStudyCode = new TableInfo("UserEventsStudyCode", _columnsUserEventsStudyCode, _foreignKeysUserEventsStudyCode, _indicesUserEventsStudyCode);
                final TableInfo _existingUserEventsStudyCode = TableInfo.read(_db, "UserEventsStudyCode");
                if (!_infoUserEventsStudyCode.equals(_existingUserEventsStudyCode)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserEventsStudyCode(com.priveren.vc.common.db.entity.UserEventsStudyCode).\n"
                            + " Expected:\n" + _infoUserEventsStudyCode + "\n"
                            + " Found:\n" + _existingUserEventsStudyCode);
                }
                // Eleven columns, with only the id key flagged notNull; isSynced is nullable in
                // this table.
                final HashMap<String, TableInfo.Column> _columnsMedicationRequest = new HashMap<String, TableInfo.Column>(11);
                _columnsMedicationRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicationRequest.put("authoredOnDate", new TableInfo.Column("authoredOnDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicationRequest.put("authoredOnDateOffsetMinutes", new TableInfo.Column("authoredOnDateOffsetMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicationRequest.put("logBookEntryId", new TableInfo.Column("logBookEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicationRequest.put("dosageQuantityValue", new TableInfo.Column("dosageQuantityValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicationRequest.put("doseUnit", new TableInfo.Column("doseUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicationRequest.put("doseProfileId", new TableInfo.Column("doseProfileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicationRequest.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicationRequest.put("lC3Id", new TableInfo.Column("lC3Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicationRequest.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicationRequest.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMedicationRequest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMedicationRequest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMedicationRequest = new TableInfo("MedicationRequest", _columnsMedicationRequest, _foreignKeysMedicationRequest, _indicesMedicationRequest);
                final TableInfo _existingMedicationRequest = TableInfo.read(_db, "MedicationRequest");
                if (!_infoMedicationRequest.equals(_existingMedicationRequest)) {
                    return new RoomOpenHelper.ValidationResult(false, "MedicationRequest(com.priveren.vc.common.db.entity.MedicationRequest).\n"
                            + " Expected:\n" + _infoMedicationRequest + "\n"
                            + " Found:\n" + _existingMedicationRequest);
                }
                // Reached only when every one of the 34 tables matched; a valid result with no
                // message lets Room finish the open or migration.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "73d0a3ee039878b8f3c38f2c782604df", "c9c464723aa6974fda30fe5fd7ddc962");
        // configuration.name is passed through unchanged, and the RoomOpenHelper built above
        // becomes the callback, so the delegate's methods run whenever the helper creates,
        // upgrades or opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory comes from the builder's configuration, so the concrete SQLite helper is
        // chosen outside this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Lists the tables whose changes the tracker reports to observers. A table left out of this
    // list would still work for queries, but observers of it would never be told about changes.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty, because the schema has no FTS tables with shadow content tables to map.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty, because the schema declares no database views whose underlying tables need
        // tracking.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The same 34 table names in the same order as createAllTables; room_master_table is not
        // tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppSettings","ConditionsEntity","ProgramEntity","AppPreferences","Config","ImageAsset","UserEntity","FaqCategoriesEntity","FaqContentEntity","LegalConsent","LegalStatement","LegalContentInfo","VideoAndArticle","SymptomRecord","AccidentRecord","FlareRecord","SavingsCardDetail","AlarmSettings","ContentfulETag","Dosage","DosageProfile","LorriDexData","UserEventsDosageSchedule","SavingsCardTerms","ErrorDosesReceived","UserEventsInfusionSchedule","Infusion","SwitchPhaseUserEvents","UserEventsAnalytics","LabelInformation","StudyCode","HcpReportDetails","UserEventsStudyCode","MedicationRequest");
    }

    // Empties every entity table but keeps the tables, their indexes and room_master_table.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // because the deletes, checkpoint and VACUUM can take a while on a large file.
        super.assertNotMainThread();
        // Fetching the writable database opens the file first if needed, so the first call can
        // also trigger creation, migration and validation.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Using the RoomDatabase transaction methods instead of the handle's own lets the
            // invalidation tracker see the change, so observers of the emptied tables are notified
            // once the transaction ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AppSettings`");
            _db.execSQL("DELETE FROM `ConditionsEntity`");
            _db.execSQL("DELETE FROM `ProgramEntity`");
            _db.execSQL("DELETE FROM `AppPreferences`");
            _db.execSQL("DELETE FROM `Config`");
            _db.execSQL("DELETE FROM `ImageAsset`");
            _db.execSQL("DELETE FROM `UserEntity`");
            _db.execSQL("DELETE FROM `FaqCategoriesEntity`");
            _db.execSQL("DELETE FROM `FaqContentEntity`");
            _db.execSQL("DELETE FROM `LegalConsent`");
            _db.execSQL("DELETE FROM `LegalStatement`");
            _db.execSQL("DELETE FROM `LegalContentInfo`");
            _db.execSQL("DELETE FROM `VideoAndArticle`");
            // Like the other DELETEs, this leaves sqlite_sequence alone, so AUTOINCREMENT keys
            // continue from their old maximum. Example: if the largest tid ever used was 57, the
            // first SymptomRecord inserted after clearing gets tid 58, not 1.
            _db.execSQL("DELETE FROM `SymptomRecord`");
            _db.execSQL("DELETE FROM `AccidentRecord`");
            _db.execSQL("DELETE FROM `FlareRecord`");
            _db.execSQL("DELETE FROM `SavingsCardDetail`");
            _db.execSQL("DELETE FROM `AlarmSettings`");
            _db.execSQL("DELETE FROM `ContentfulETag`");
            _db.execSQL("DELETE FROM `Dosage`");
            _db.execSQL("DELETE FROM `DosageProfile`");
            _db.execSQL("DELETE FROM `LorriDexData`");
            _db.execSQL("DELETE FROM `UserEventsDosageSchedule`");
            _db.execSQL("DELETE FROM `SavingsCardTerms`");
            _db.execSQL("DELETE FROM `ErrorDosesReceived`");
            _db.execSQL("DELETE FROM `UserEventsInfusionSchedule`");
            _db.execSQL("DELETE FROM `Infusion`");
            _db.execSQL("DELETE FROM `SwitchPhaseUserEvents`");
            _db.execSQL("DELETE FROM `UserEventsAnalytics`");
            _db.execSQL("DELETE FROM `LabelInformation`");
            _db.execSQL("DELETE FROM `StudyCode`");
            _db.execSQL("DELETE FROM `HcpReportDetails`");
            _db.execSQL("DELETE FROM `UserEventsStudyCode`");
            _db.execSQL("DELETE FROM `MedicationRequest`");
            // Reached only if all 34 DELETEs succeeded. If any of them throws, this is skipped,
            // endTransaction rolls every table back, and the exception leaves the method after the
            // finally block runs.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction whether or not the deletes succeeded, so no transaction begun
            // here is left open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction
            // open, the nested endTransaction above leaves it running, so this check skips
            // compaction rather than letting VACUUM fail.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Hands Room one instance each of Migration1To2 through Migration5To6, in ascending order,
    // letting a file at any version from 1 to 5 step up to version 6.
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        _autoMigrations.add(new Migration1To2());
        _autoMigrations.add(new Migration2To3());
        _autoMigrations.add(new Migration3To4());
        _autoMigrations.add(new Migration4To5());
        _autoMigrations.add(new Migration5To6());
        return _autoMigrations;
    }

    // Returns an empty set, so the builder does not have to supply any AutoMigrationSpec for the
    // migrations above.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Maps each of the 24 DAO interfaces to the converter classes its implementation reports; Room
    // checks these lists against the converters supplied to the builder and fails if one is
    // missing.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AppSettingsDao.class, AppSettingsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SavingsCardDao.class, SavingsCardDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ConditionsDao.class, ConditionsEntityDaoImpl.getRequiredConverters());
        // ProgramDao and SavingsCardTermsDao take their lists from getDependencies on their
        // implementations, while the other entries call getRequiredConverters.
        _typeConvertersMap.put(ProgramDao.class, ProgramDaoImpl.getDependencies());
        _typeConvertersMap.put(LegalConsentDao.class, LegalConsentDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(LegalContentInfoDao.class, LegalContentInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SymptomRecordDao.class, SymptomRecordRoomDao.getRequiredConverters());
        _typeConvertersMap.put(AccidentRecordDao.class, AccidentRecordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FlareRecordDao.class, FlareRecordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FaqDao.class, FaqDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ResourceDao.class, VideoAndArticleDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(LegalStatementDao.class, LegalStatementDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DosageDao.class, DosageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(LorriDexDao.class, LorriDexDataDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserEventsDao.class, UserEventsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SavingsCardTermsDao.class, SavingsCardTermsDaoImpl.getDependencies());
        _typeConvertersMap.put(ErrorDosesReceivedDao.class, ErrorDosesReceivedDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(InfusionScheduleDao.class, InfusionScheduleDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(InfusionDao.class, InfusionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(LabelInformationDao.class, LabelInformationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StudyCodeDao.class, StudyCodeDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HcpReportDao.class, HcpReportDetailsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(MedicationRequestDao.class, MedicationRequestDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Every accessor below follows this pattern: a lock-free read returns the cached DAO once it
    // exists, and only the first callers take the lock on this database object. All 24 accessors
    // lock on the same object, so first-time creation of different DAOs runs one at a time.
    @Override
    public AppSettingsDao appSettingsDao() {
        if (_appSettingsDao != null) {
            return _appSettingsDao;
        } else {
            // The second null check inside the lock is what keeps a single instance. Example: two
            // threads both see null, one enters and builds the AppSettingsDaoImpl, then the other
            // enters, finds it set and returns the same object.
            synchronized(this) {
                if(_appSettingsDao == null) {
                    // Each DAO receives this database, so its queries run through the helper and
                    // transactions managed here.
                    _appSettingsDao = new AppSettingsDaoImpl(this);
                }
                return _appSettingsDao;
            }
        }
    }

    // Builds a ConditionsEntityDaoImpl on first call and returns the cached one afterwards.
    @Override
    public ConditionsDao conditionsDao() {
        if (_conditionsDao != null) {
            return _conditionsDao;
        } else {
            synchronized(this) {
                if(_conditionsDao == null) {
                    _conditionsDao = new ConditionsEntityDaoImpl(this);
                }
                return _conditionsDao;
            }
        }
    }

    // Builds a SavingsCardDaoImpl on first call and returns the cached one afterwards.
    @Override
    public SavingsCardDao savingsCardDao() {
        if (_savingsCardDao != null) {
            return _savingsCardDao;
        } else {
            synchronized(this) {
                if(_savingsCardDao == null) {
                    _savingsCardDao = new SavingsCardDaoImpl(this);
                }
                return _savingsCardDao;
            }
        }
    }

    // Builds a ProgramDaoImpl on first call and returns the cached one afterwards.
    @Override
    public ProgramDao programDao() {
        if (_programDao != null) {
            return _programDao;
        } else {
            synchronized(this) {
                if(_programDao == null) {
                    _programDao = new ProgramDaoImpl(this);
                }
                return _programDao;
            }
        }
    }

    // Builds a LegalConsentDaoImpl on first call and returns the cached one afterwards.
    @Override
    public LegalConsentDao legalConsentDao() {
        if (_legalConsentDao != null) {
            return _legalConsentDao;
        } else {
            synchronized(this) {
                if(_legalConsentDao == null) {
                    _legalConsentDao = new LegalConsentDaoImpl(this);
                }
                return _legalConsentDao;
            }
        }
    }

    // Builds a LegalContentInfoDaoImpl on first call and returns the cached one afterwards.
    @Override
    public LegalContentInfoDao legalContentInfoDao() {
        if (_legalContentInfoDao != null) {
            return _legalContentInfoDao;
        } else {
            synchronized(this) {
                if(_legalContentInfoDao == null) {
                    _legalContentInfoDao = new LegalContentInfoDaoImpl(this);
                }
                return _legalContentInfoDao;
            }
        }
    }

    // Builds a UserDaoImpl on first call and returns the cached one afterwards.
    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }

    // Builds a SymptomRecordRoomDao on first call and returns the cached one afterwards.
    @Override
    public SymptomRecordDao symptomRecordDao() {
        if (_symptomRecordDao != null) {
            return _symptomRecordDao;
        } else {
            synchronized(this) {
                if(_symptomRecordDao == null) {
                    _symptomRecordDao = new SymptomRecordRoomDao(this);
                }
                return _symptomRecordDao;
            }
        }
    }

    // Builds an AccidentRecordDaoImpl on first call and returns the cached one afterwards.
    @Override
    public AccidentRecordDao accidentRecordDao() {
        if (_accidentRecordDao != null) {
            return _accidentRecordDao;
        } else {
            synchronized(this) {
                if(_accidentRecordDao == null) {
                    _accidentRecordDao = new AccidentRecordDaoImpl(this);
                }
                return _accidentRecordDao;
            }
        }
    }

    // Builds a FlareRecordDaoImpl on first call and returns the cached one afterwards.
    @Override
    public FlareRecordDao flareRecordDao() {
        if (_flareRecordDao != null) {
            return _flareRecordDao;
        } else {
            synchronized(this) {
                if(_flareRecordDao == null) {
                    _flareRecordDao = new FlareRecordDaoImpl(this);
                }
                return _flareRecordDao;
            }
        }
    }

    // Builds a LorriDexDataDaoImpl on first call and returns the cached one afterwards.
    @Override
    public LorriDexDao lorriDexDao() {
        if (_lorriDexDao != null) {
            return _lorriDexDao;
        } else {
            synchronized(this) {
                if(_lorriDexDao == null) {
                    _lorriDexDao = new LorriDexDataDaoImpl(this);
                }
                return _lorriDexDao;
            }
        }
    }

    // Builds a DosageDaoImpl on first call and returns the cached one afterwards.
    @Override
    public DosageDao dosageDao() {
        if (_dosageDao != null) {
            return _dosageDao;
        } else {
            synchronized(this) {
                if(_dosageDao == null) {
                    _dosageDao = new DosageDaoImpl(this);
                }
                return _dosageDao;
            }
        }
    }

    // Builds a LegalStatementDaoImpl on first call and returns the cached one afterwards.
    @Override
    public LegalStatementDao legalStatementDao() {
        if (_legalStatementDao != null) {
            return _legalStatementDao;
        } else {
            synchronized(this) {
                if(_legalStatementDao == null) {
                    _legalStatementDao = new LegalStatementDaoImpl(this);
                }
                return _legalStatementDao;
            }
        }
    }

    // Builds a UserEventsDaoImpl on first call and returns the cached one afterwards.
    @Override
    public UserEventsDao userEventsDao() {
        if (_userEventsDao != null) {
            return _userEventsDao;
        } else {
            synchronized(this) {
                if(_userEventsDao == null) {
                    _userEventsDao = new UserEventsDaoImpl(this);
                }
                return _userEventsDao;
            }
        }
    }

    // Builds a SavingsCardTermsDaoImpl on first call and returns the cached one afterwards.
    @Override
    public SavingsCardTermsDao savingsCardTermsDao() {
        if (_savingsCardTermsDao != null) {
            return _savingsCardTermsDao;
        } else {
            synchronized(this) {
                if(_savingsCardTermsDao == null) {
                    _savingsCardTermsDao = new SavingsCardTermsDaoImpl(this);
                }
                return _savingsCardTermsDao;
            }
        }
    }

    // Builds an ErrorDosesReceivedDao_Impl on first call and returns the cached one afterwards.
    @Override
    public ErrorDosesReceivedDao errorDosesReceivedDao() {
        if (_errorDosesReceivedDao != null) {
            return _errorDosesReceivedDao;
        } else {
            synchronized(this) {
                if(_errorDosesReceivedDao == null) {
                    _errorDosesReceivedDao = new ErrorDosesReceivedDao_Impl(this);
                }
                return _errorDosesReceivedDao;
            }
        }
    }

    // Builds an InfusionScheduleDaoImpl on first call and returns the cached one afterwards.
    @Override
    public InfusionScheduleDao infusionScheduleDao() {
        if (_infusionScheduleDao != null) {
            return _infusionScheduleDao;
        } else {
            synchronized(this) {
                if(_infusionScheduleDao == null) {
                    _infusionScheduleDao = new InfusionScheduleDaoImpl(this);
                }
                return _infusionScheduleDao;
            }
        }
    }

    // Builds an InfusionDaoImpl on first call and returns the cached one afterwards.
    @Override
    public InfusionDao infusionDao() {
        if (_infusionDao != null) {
            return _infusionDao;
        } else {
            synchronized(this) {
                if(_infusionDao == null) {
                    _infusionDao = new InfusionDaoImpl(this);
                }
                return _infusionDao;
            }
        }
    }

    // Builds a LabelInformationDaoImpl on first call and returns the cached one afterwards.
    @Override
    public LabelInformationDao labelInformationDao() {
        if (_labelInformationDao != null) {
            return _labelInformationDao;
        } else {
            synchronized(this) {
                if(_labelInformationDao == null) {
                    _labelInformationDao = new LabelInformationDaoImpl(this);
                }
                return _labelInformationDao;
            }
        }
    }

    // Builds a StudyCodeDaoImpl on first call and returns the cached one afterwards.
    @Override
    public StudyCodeDao studyCodeDao() {
        if (_studyCodeDao != null) {
            return _studyCodeDao;
        } else {
            synchronized(this) {
                if(_studyCodeDao == null) {
                    _studyCodeDao = new StudyCodeDaoImpl(this);
                }
                return _studyCodeDao;
            }
        }
    }

    // Builds a HcpReportDetailsDaoImpl on first call and returns the cached one afterwards.
    @Override
    public HcpReportDao hcpReportDao() {
        if (_hcpReportDao != null) {
            return _hcpReportDao;
        } else {
            synchronized(this) {
                if(_hcpReportDao == null) {
                    _hcpReportDao = new HcpReportDetailsDaoImpl(this);
                }
                return _hcpReportDao;
            }
        }
    }

    // Builds a VideoAndArticleDaoImpl on first call and returns the cached one afterwards.
    @Override
    public ResourceDao resourceDao() {
        if (_resourceDao != null) {
            return _resourceDao;
        } else {
            synchronized(this) {
                if(_resourceDao == null) {
                    _resourceDao = new VideoAndArticleDaoImpl(this);
                }
                return _resourceDao;
            }
        }
    }

    // Builds a MedicationRequestDaoImpl on first call and returns the cached one afterwards.
    @Override
    public MedicationRequestDao medicationRequestDao() {
        if (_medicationRequestDao != null) {
            return _medicationRequestDao;
        } else {
            synchronized(this) {
                if(_medicationRequestDao == null) {
                    _medicationRequestDao = new MedicationRequestDaoImpl(this);
                }
                return _medicationRequestDao;
            }
        }
    }

    // Builds a FaqDaoImpl on first call and returns the cached one afterwards.
    @Override
    public FaqDao faqDao() {
        if (_faqDao != null) {
            return _faqDao;
        } else {
            synchronized(this) {
                if(_faqDao == null) {
                    _faqDao = new FaqDaoImpl(this);
                }
                return _faqDao;
            }
        }
    }
}
