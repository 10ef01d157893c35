/*
 * Moves the Room database from schema version 2 to 3 in a single migrate call that works through
 * one db handle. Most changes use ALTER TABLE ADD COLUMN, so existing rows keep their data and
 * read each new column as NULL or its declared default. Five tables are created fresh. AppSettings
 * is rebuilt through a temporary table, and those steps must run in create, copy, drop, rename
 * order. A statement that throws ends migrate, and the steps after it do not run.
 */
package com.priveren.vc.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 2 to version 3.
 * Adds effective date columns to ProgramEntity, FAQ fields, VideoAndArticle pages,
 * SymptomRecord card titles, new tables, and recreates AppSettings with new columns.
 */
@SuppressWarnings({"PMD.MethodNamingConventions", "PMD.AbstractNaming"})
final class Migration2To3 extends Migration {
    // The version pair limits this object to the step from 2 to 3; Room uses it only for a
    // database at version 2.
    public Migration2To3() {
        super(2, 3);
    }

    // ADD COLUMN fails with a duplicate-column error if the column already exists, so each altered
    // table must still be in its version-2 shape.
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // Add effective date columns to ProgramEntity
        db.execSQL("ALTER TABLE `ProgramEntity` ADD COLUMN `effectiveDate` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `ProgramEntity` ADD COLUMN `effectiveDateTimeOffsetMinutes` INTEGER DEFAULT NULL");

        // Add FAQ fields
        db.execSQL("ALTER TABLE `FaqContentEntity` ADD COLUMN `isDeepLinkingEnabled` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `FaqContentEntity` ADD COLUMN `screenId` TEXT DEFAULT NULL");

        // Add VideoAndArticle pages
        db.execSQL("ALTER TABLE `VideoAndArticle` ADD COLUMN `pages` TEXT NOT NULL DEFAULT ''");

        // Add SymptomRecord card titles
        db.execSQL("ALTER TABLE `SymptomRecord` ADD COLUMN `symptomLoggedCardTitle` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `SymptomRecord` ADD COLUMN `dosageLoggedCardTitle` TEXT DEFAULT NULL");

        // Create new tables
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmSettings` (`requestCode` INTEGER NOT NULL, "
            + "`triggerTime` INTEGER NOT NULL, `notificationType` INTEGER NOT NULL, `payload` TEXT, `isActive` INTEGER NOT NULL, "
            + "PRIMARY KEY(`requestCode`))");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row; every column except id
        // and isSynced accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Dosage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dosageStatus` TEXT,"
            + " `dosageDate` INTEGER, `dosageDateOffsetMinutes` INTEGER, "
            + "`isSynced` INTEGER NOT NULL, `lc3IdentifierId` TEXT, `doseEventTimestamp` INTEGER, `doseEventOffsetMinutes` INTEGER, "
            + "`isMultipleDosage` INTEGER, `isActive` INTEGER, `logBookEntryId` TEXT, "
            + "`doseLogType` TEXT, `doseProfileId` TEXT, `deviceSerialNumber` TEXT, `userConfirmed` INTEGER)");
        // Apart from the dpId key, only dosageProfileId and dosageSetupDate are NOT NULL, and
        // neither has a default, so an insert must supply both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DosageProfile` (`dpId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`productId` TEXT, `dosageProfileId` TEXT NOT NULL, "
            + "`reminderTime` TEXT, `reminderType` TEXT, `dosageLogType` TEXT, `isActive` INTEGER, `dosageSetupDate` INTEGER NOT NULL,"
            + " `dosageSetupDateOffsetMinutes` INTEGER, `isSynced` INTEGER)");
        // serialNumber is the text primary key, so the table holds at most one row per serial
        // number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LorriDexData` (`serialNumber` TEXT NOT NULL, "
            + "`injectorState` TEXT, `offlineAdded` INTEGER, PRIMARY KEY(`serialNumber`))");
        // isSync is NOT NULL here with no default; Migration4To5 later rebuilds this table and
        // makes the column nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEventsDosageSchedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`lC3Id` TEXT, `isSync` INTEGER NOT NULL, `category` TEXT, `eventType` TEXT, "
            + "`eventTime` INTEGER, `originalDate` INTEGER, `adjustedDate` INTEGER, `iterationLeftInKeepGoingPhase` INTEGER)");

        // Update AppSettings - add new columns
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_AppSettings` (`id` INTEGER NOT NULL, "
            + "`onboardingStage` TEXT NOT NULL, `isAppNotificationEnabled` INTEGER NOT NULL, "
            + "`isSharpDisposalRequested` INTEGER NOT NULL, `isInjectionTrainingRequested` INTEGER NOT NULL, "
            + "`isSavingCardRequested` INTEGER NOT NULL, `phoneType` TEXT, `firstSymptomLogDate` TEXT, `firstDosageLogDate` TEXT, "
            + "`isSynced` INTEGER NOT NULL, "
            + "`savingsCardEnrolledYear` TEXT, `registrationCompletionDate` TEXT, "
            + "`isNotificationsOnboardingComplete` INTEGER NOT NULL DEFAULT 0, "
            + "`originalEmailId` TEXT, `updatedEmailId` TEXT, `medPlanStage` TEXT, `firstTime` INTEGER, `medReceived` INTEGER, "
            + "`isSymptomNotificationEnabled` INTEGER NOT NULL DEFAULT 1, "
            + "`isMedicationNotificationEnabled` INTEGER NOT NULL DEFAULT 0, "
            + "`userTimeZone` TEXT, "
            + "`isTaltzCitrateReleaseNotifShown` INTEGER NOT NULL DEFAULT 0, "
            + "`lastAddPhotosSymptomsPACDate` TEXT, `lastHCPSymptomsPACDate` TEXT, PRIMARY KEY(`id`))");
        
        // Copies 14 columns by name from the old table; the other ten columns of the new table
        // take their defaults: 1 for isSymptomNotificationEnabled, 0 for the two other defaulted
        // flags, NULL for the rest. For example, a row with isSynced 1 keeps that value and starts
        // with isMedicationNotificationEnabled 0. If the old table lacks any listed column, the
        // INSERT throws and the migration stops before the drop.
        db.execSQL("INSERT INTO `_new_AppSettings` (`id`,`onboardingStage`,`isAppNotificationEnabled`,"
            +
            "`isSharpDisposalRequested`,`isInjectionTrainingRequested`,`isSavingCardRequested`,"
            +
            "`phoneType`,`firstSymptomLogDate`,`isSynced`,`savingsCardEnrolledYear`,"
            + "`registrationCompletionDate`,`isNotificationsOnboardingComplete`,`originalEmailId`,`updatedEmailId`) "
            +
            "SELECT `id`,`onboardingStage`,`isAppNotificationEnabled`,`isSharpDisposalRequested`,"
            +
            "`isInjectionTrainingRequested`,`isSavingCardRequested`,`phoneType`,`firstSymptomLogDate`,"
            +
            "`isSynced`,`savingsCardEnrolledYear`,`registrationCompletionDate`,"
            + "`isNotificationsOnboardingComplete`,`originalEmailId`,`updatedEmailId` "
            + "FROM `AppSettings`");
        
        // The drop comes only after the copy, so the old rows are already in the new table. The
        // rename needs the name the drop frees, and it leaves the table under the name the entity
        // expects.
        db.execSQL("DROP TABLE `AppSettings`");
        db.execSQL("ALTER TABLE `_new_AppSettings` RENAME TO `AppSettings`");
    }
}
