/*
 * Moves the database from schema version 4 to 5 through one db handle in a fixed sequence. It adds
 * columns in place to five existing tables, creates nine tables and two unique indexes, rebuilds
 * three tables through temporary copies, and finally calls the same onPostMigrate hook as
 * Migration3To4. The in-place additions to AppSettings run before its rebuild, so those new
 * columns hold only their defaults when the copy happens. A statement that throws ends migrate
 * before every later step, including the hook.
 */
package com.priveren.vc.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 4 to version 5.
 * Adds new columns to AppSettings, VideoAndArticle, SymptomRecord, Dosage, UserEventsAnalytics.
 * Creates AccidentRecord, ErrorDosesReceived, UserEventsInfusionSchedule, Infusion,
 * SwitchPhaseUserEvents, LabelInformation, StudyCode, HcpReportDetails, UserEventsStudyCode tables.
 * Recreates FaqContentEntity, UserEventsDosageSchedule and AppSettings.
 * Also runs the post-migration callback of {@link AppDatabase.AddOffsetMinutesMigration}.
 */
@SuppressWarnings({"PMD.MethodNamingConventions", "PMD.AbstractNaming"})
final class Migration4To5 extends Migration {

    // The same kind of hook object Migration3To4 holds; onPostMigrate is called on it once, as the
    // last step of migrate.
    private final androidx.room.migration.AutoMigrationSpec chainedMigration =
        new AppDatabase.AddOffsetMinutesMigration();

    // Room uses this migration only for a database at version 4 and marks it as version 5
    // afterwards.
    public Migration4To5() {
        super(4, 5);
    }

    // Each ADD COLUMN below fails if its column already exists, so AppSettings, VideoAndArticle,
    // SymptomRecord, Dosage and UserEventsAnalytics must still be in their version-4 shape.
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // Add new columns to AppSettings
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `firstAccidentLogDate` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `lastViewedAccidentPAC` TEXT DEFAULT NULL");
        // SQLite requires a non-null default when ADD COLUMN declares NOT NULL; every existing row
        // gets 0 here.
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `confirmOngoingInfusionPAC`"
            + " INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `isMedicalMarketResearchConsentAccepted`"
            + " INTEGER NOT NULL DEFAULT 0");
        // The four offset columns are nullable and have no value for existing rows, so they read
        // NULL until the app writes them.
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `registrationCompletionDateOffsetMinutes` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `lastAddPhotosSymptomsPACDateOffsetMinutes` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `lastHCPSymptomsPACDateOffsetMinutes` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `lastViewedAccidentPACOffsetMinutes` INTEGER DEFAULT NULL");

        // Add new columns to VideoAndArticle
        db.execSQL("ALTER TABLE `VideoAndArticle` ADD COLUMN `isHighPriority` INTEGER NOT NULL DEFAULT false");
        // Existing rows get category 'default', and an insert that omits the column gets the same
        // value.
        db.execSQL("ALTER TABLE `VideoAndArticle` ADD COLUMN `category` TEXT NOT NULL DEFAULT 'default'");

        // Add new columns to SymptomRecord
        db.execSQL("ALTER TABLE `SymptomRecord` ADD COLUMN `symptomValueQuantity` REAL DEFAULT NULL");
        db.execSQL("ALTER TABLE `SymptomRecord` ADD COLUMN `isBaseLine` INTEGER DEFAULT false");
        // updatedAt has a NULL default, so records that exist before this step have no update
        // time.
        db.execSQL("ALTER TABLE `SymptomRecord` ADD COLUMN `updatedAt` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `SymptomRecord` ADD COLUMN `isCorrupt` INTEGER NOT NULL DEFAULT false");

        // Add new columns to Dosage
        db.execSQL("ALTER TABLE `Dosage` ADD COLUMN `type` TEXT DEFAULT NULL");
        // Dosage gains three nullable text columns; rows created before this step read NULL in
        // each.
        db.execSQL("ALTER TABLE `Dosage` ADD COLUMN `title` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `Dosage` ADD COLUMN `body` TEXT DEFAULT NULL");

        // Add new columns to UserEventsAnalytics
        db.execSQL("ALTER TABLE `UserEventsAnalytics` ADD COLUMN `lC3Id` TEXT DEFAULT NULL");
        // Unlike the isSync column that UserEventsDosageSchedule has before its rebuild below,
        // this isSync is nullable and starts as NULL for existing rows.
        db.execSQL("ALTER TABLE `UserEventsAnalytics` ADD COLUMN `isSync` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `UserEventsAnalytics` ADD COLUMN `userDeleted` INTEGER DEFAULT NULL");

        // Create new tables
        db.execSQL("CREATE TABLE IF NOT EXISTS `AccidentRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
            + " NOT NULL, `accidentConfigId` TEXT, `isActive` INTEGER NOT NULL, `isSynced` INTEGER "
            + "NOT NULL, `createdTimestamp` TEXT NOT NULL, `updatedTimestamp` TEXT NOT NULL, "
            + "`createdTimeZoneOffsetMinutes` INTEGER NOT NULL, `updatedTimeZoneOffsetMinutes` "
            + "INTEGER NOT NULL, `accidentValue` TEXT, `responseId` TEXT, `dateString` TEXT, "
            + "`logBookEntryId` TEXT, `isCorrupt` INTEGER NOT NULL DEFAULT false)");

        // A unique index in SQLite treats NULLs as distinct, so rows with a NULL accidentConfigId
        // or responseId never clash. Only rows whose three values are all equal and non-null
        // violate the index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AccidentRecord_accidentConfigId_createdTimestamp"
            + "_responseId` ON `AccidentRecord` (`accidentConfigId`, `createdTimestamp`, `responseId`)");

        // The serial number is the key, so each injector has at most one row of title and body.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorDosesReceived` (`injectorSerialNumber` TEXT NOT"
            + " NULL, `title` TEXT, `body` TEXT, PRIMARY KEY(`injectorSerialNumber`))");

        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEventsInfusionSchedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
            + " NOT NULL, `category` TEXT, `eventType` TEXT, `eventTime` INTEGER, `lC3Id` TEXT, `isSync` INTEGER, "
            + "`userDeleted` INTEGER, `indication` TEXT, `reminderTime` TEXT, `remindMeDayOf` INTEGER, "
            + "`remindMeDayBefore` INTEGER, `eventDate` INTEGER)");

        // Shares most of Dosage's columns under infusion-named date fields; only id and isSynced
        // are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Infusion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT "
            + "NULL, `infusionDate` INTEGER, `infusionDateOffsetMinutes` INTEGER, `isSynced` INTEGER"
            + " NOT NULL, `lc3IdentifierId` TEXT, `infusionEventTimestamp` INTEGER, `infusionEventOffsetMinutes`"
            + " INTEGER, `isActive` INTEGER, `logBookEntryId` TEXT, "
            + "`type` TEXT, `doseLogType` TEXT, `doseProfileId` TEXT, `deviceSerialNumber` TEXT, `userConfirmed` INTEGER)");

        // Its eight columns match the first eight of UserEventsInfusionSchedule, without the
        // reminder and date fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SwitchPhaseUserEvents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
            + "NOT NULL, `category` TEXT, `eventType` TEXT, `eventTime` INTEGER, `lC3Id` TEXT, `isSync` INTEGER, "
            + "`userDeleted` INTEGER, `indication` TEXT)");

        // The text id is the primary key; every other column is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LabelInformation` (`id` TEXT NOT NULL, "
            + "`text` TEXT, `title` TEXT, `productId` TEXT, `acceptanceVersion` TEXT, PRIMARY KEY(`id`))");

        db.execSQL("CREATE TABLE IF NOT EXISTS `StudyCode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`name` TEXT NOT NULL, `brand` TEXT NOT NULL, `code` TEXT NOT NULL)");

        // code is NOT NULL and unique through this index, so a second StudyCode row with an
        // existing code violates the constraint.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StudyCode_code` ON `StudyCode` (`code`)");

        // isViewed and reportStatus are NOT NULL with no default, so every insert must supply
        // both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HcpReportDetails` (`reportId` TEXT NOT NULL,"
            + " `requestedDate` INTEGER, `isViewed` INTEGER NOT NULL, `reportStatus` TEXT NOT NULL,"
            + " PRIMARY KEY(`reportId`))");

        // code here has no unique index, unlike StudyCode.code, so several events may carry the
        // same code.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEventsStudyCode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
            + " NOT NULL, `category` TEXT, `eventType` TEXT, `eventTime` INTEGER, "
            + "`lC3Id` TEXT, `isSync` INTEGER, `userDeleted` INTEGER, `code` TEXT)");

        // Recreate FaqContentEntity with 'conditions' instead of 'programs'
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_FaqContentEntity` (`contentId` TEXT NOT NULL,"
            + " `parentContentId` TEXT NOT NULL, `priority` REAL, `questions` TEXT, `answer` TEXT, `isActive`"
            + " INTEGER, `conditions` TEXT, `isDeepLinkingEnabled` INTEGER, `screenId` TEXT,"
            + " PRIMARY KEY(`contentId`, `parentContentId`))");

        // The old programs column must exist. Its values move into conditions, so a row whose
        // programs held some text ends with the same text in conditions, and programs disappears
        // with the old table.
        db.execSQL("INSERT INTO `_new_FaqContentEntity` (`contentId`,`parentContentId`,`priority`,"
            + "`questions`,`answer`,`isActive`,`conditions`,`isDeepLinkingEnabled`,`screenId`)"
            + " SELECT `contentId`,`parentContentId`,`priority`,`questions`,`answer`,"
            + "`isActive`,`programs`,`isDeepLinkingEnabled`,`screenId` FROM `FaqContentEntity`");

        // The drop follows the copy so no FAQ row is lost, and the rename needs the freed name.
        db.execSQL("DROP TABLE `FaqContentEntity`");
        db.execSQL("ALTER TABLE `_new_FaqContentEntity` RENAME TO `FaqContentEntity`");

        // Recreate UserEventsDosageSchedule with a nullable 'isSync' and a new 'userDeleted' column
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_UserEventsDosageSchedule` (`id` INTEGER PRIMARY"
            + " KEY AUTOINCREMENT NOT NULL, `category` TEXT, `eventType` TEXT, `eventTime` INTEGER,"
            + " `lC3Id` TEXT, `isSync` INTEGER, `userDeleted` INTEGER, `originalDate` INTEGER, "
            + "`adjustedDate` INTEGER, `iterationLeftInKeepGoingPhase` INTEGER)");

        // All nine old columns are copied, and id is copied explicitly, so each event keeps its
        // id. userDeleted is not listed, so every copied row starts with NULL there. Old isSync
        // values are all non-null, so the now-nullable column accepts every row.
        db.execSQL("INSERT INTO `_new_UserEventsDosageSchedule` (`id`,`category`,`eventType`,"
            + "`eventTime`,`lC3Id`,`isSync`,"
            + "`originalDate`,`adjustedDate`,`iterationLeftInKeepGoingPhase`)"
            + " SELECT `id`,`category`,`eventType`,`eventTime`,`lC3Id`,`isSync`,"
            + "`originalDate`,"
            + "`adjustedDate`,`iterationLeftInKeepGoingPhase`"
            + " FROM `UserEventsDosageSchedule`");

        // The old table goes only after its rows are copied; the rename then gives the new table
        // the original name.
        db.execSQL("DROP TABLE `UserEventsDosageSchedule`");
        db.execSQL("ALTER TABLE `_new_UserEventsDosageSchedule` RENAME TO `UserEventsDosageSchedule`");

        // Recreate AppSettings with 'firstAccidentLogDate' and without 'isTaltzCitrateReleaseNotifShown'
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_AppSettings` (`id` INTEGER NOT NULL,"
            + " `onboardingStage` TEXT NOT NULL, `isAppNotificationEnabled` INTEGER NOT NULL, "
            + "`isSharpDisposalRequested` INTEGER NOT NULL, `isInjectionTrainingRequested` INTEGER NOT NULL,"
            + " `isSavingCardRequested` INTEGER NOT NULL, `phoneType` TEXT, `firstSymptomLogDate` TEXT,"
            + " `firstAccidentLogDate` TEXT, `firstDosageLogDate` TEXT, `isSynced` INTEGER NOT NULL, "
            + "`savingsCardEnrolledYear` TEXT, `registrationCompletionDate` TEXT,"
            + " `isNotificationsOnboardingComplete` INTEGER NOT NULL DEFAULT 0,"
            + " `originalEmailId` TEXT, `updatedEmailId` TEXT, `medPlanStage` TEXT, `firstTime` INTEGER,"
            + " `medReceived` INTEGER, `isSymptomNotificationEnabled` INTEGER NOT NULL DEFAULT 1,"
            + " `isMedicationNotificationEnabled` INTEGER NOT NULL DEFAULT 0,"
            + " `userTimeZone` TEXT, `lastAddPhotosSymptomsPACDate` TEXT, `lastHCPSymptomsPACDate` TEXT,"
            + " `lastViewedAccidentPAC` TEXT, `confirmOngoingInfusionPAC` INTEGER NOT NULL DEFAULT 0,"
            + " `isMedicalMarketResearchConsentAccepted` INTEGER NOT NULL DEFAULT 0,"
            + " `registrationCompletionDateOffsetMinutes` INTEGER, `lastAddPhotosSymptomsPACDateOffsetMinutes` INTEGER,"
            + " `lastHCPSymptomsPACDateOffsetMinutes` INTEGER, `lastViewedAccidentPACOffsetMinutes` INTEGER,"
            + " PRIMARY KEY(`id`))");

        // Copies 23 columns by name. The eight columns added by the ALTER statements at the top of
        // migrate are not listed; they hold only their defaults at this point, and the new table
        // gives them the same NULL or 0, so nothing is lost. The old column that the new schema
        // omits is not selected, and its values go with the dropped table.
        db.execSQL("INSERT INTO `_new_AppSettings` (`id`,`onboardingStage`,`isAppNotificationEnabled`,"
            + "`isSharpDisposalRequested`,`isInjectionTrainingRequested`,`isSavingCardRequested`,"
            + "`phoneType`,`firstSymptomLogDate`,`firstDosageLogDate`,`isSynced`,"
            + "`savingsCardEnrolledYear`,"
            + "`registrationCompletionDate`,`isNotificationsOnboardingComplete`,`originalEmailId`,"
            + "`updatedEmailId`,`medPlanStage`,`firstTime`,`medReceived`,`isSymptomNotificationEnabled`,"
            + "`isMedicationNotificationEnabled`,`userTimeZone`,`lastAddPhotosSymptomsPACDate`,"
            + "`lastHCPSymptomsPACDate`)"
            + " SELECT `id`,`onboardingStage`,`isAppNotificationEnabled`,`isSharpDisposalRequested`,"
            + "`isInjectionTrainingRequested`,`isSavingCardRequested`,`phoneType`,`firstSymptomLogDate`,"
            + "`firstDosageLogDate`,`isSynced`,`savingsCardEnrolledYear`,`registrationCompletionDate`,"
            + "`isNotificationsOnboardingComplete`,`originalEmailId`,`updatedEmailId`,`medPlanStage`,"
            + "`firstTime`,`medReceived`,`isSymptomNotificationEnabled`,`isMedicationNotificationEnabled`,"
            + "`userTimeZone`,`lastAddPhotosSymptomsPACDate`,`lastHCPSymptomsPACDate` FROM `AppSettings`");

        // The drop follows the copy, and the rename takes the freed name; the post-migrate hook
        // below then sees the rebuilt AppSettings.
        db.execSQL("DROP TABLE `AppSettings`");
        db.execSQL("ALTER TABLE `_new_AppSettings` RENAME TO `AppSettings`");

        // Run the post-migration callback
        chainedMigration.onPostMigrate(db);
    }
}
