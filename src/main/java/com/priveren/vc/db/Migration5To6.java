/*
 * Upgrades a version 5 database to version 6 in four stages. First, nullable or defaulted columns
 * are appended to existing tables. Next, FlareRecord with its unique index and MedicationRequest
 * are created. Then AppSettings is rebuilt through a temporary table, and last the spec's
 * post-migrate hook runs. An exception from any statement leaves migrate at once, so the later
 * steps don't run.
 */
package com.priveren.vc.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema version 5 to 6. The statements run in this order on the same
 * connection, and the column definitions must match the version 6 entities or Room's schema check
 * fails.
 */
final class Migration5To6 extends Migration {
    /**
     * Used outside an auto migration; only its onPostMigrate hook is ever called.
     */
    private final AutoMigrationSpec callback = new AppDatabase.AddOffsetMinutesMigration();

    public Migration5To6() {
        // Room picks this migration only for a step that starts at version 5 and ends at 6.
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // ADD COLUMN fails if the column already exists, so this migration cannot be run twice,
        // even though the CREATE statements below use IF NOT EXISTS.
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `firstFlareStartDate` TEXT DEFAULT NULL");
        // Existing rows read NULL here, as for the start date above.
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `firstFlareEndDate` TEXT DEFAULT NULL");
        // A NOT NULL column added by ALTER needs a DEFAULT, which fills the existing rows with 0.
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `isTopicalsNotificationEnabled` INTEGER NOT NULL DEFAULT 0");
        // Both offset columns are nullable, so DEFAULT NULL leaves every existing row at NULL,
        // which matches the nullable columns of the same name in the rebuilt table.
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `firstSymptomLogDateOffsetMinutes` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `firstFlareStartDateOffsetMinutes` INTEGER DEFAULT NULL");
        // The remaining ALTERs each append one nullable column to another table. Those tables keep
        // their rows and are not rebuilt.
        db.execSQL("ALTER TABLE `SymptomRecord` ADD COLUMN `symptomValueUnit` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `Dosage` ADD COLUMN `topicalType` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `Infusion` ADD COLUMN `topicalType` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `SwitchPhaseUserEvents` ADD COLUMN `eventDate` INTEGER DEFAULT NULL");
        // isCorrupt DEFAULT false stores 0, since SQLite keeps booleans as integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FlareRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flareConfigId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `startTimestamp` TEXT, `endTimestamp` TEXT, `updatedTimestamp` TEXT NOT NULL, `startTimeZoneOffsetMinutes` INTEGER NOT NULL, `endTimeZoneOffsetMinutes` INTEGER NOT NULL, `updatedTimeZoneOffsetMinutes` INTEGER NOT NULL, `value` TEXT, `responseId` TEXT, `startDateString` TEXT, `endDateString` TEXT, `logBookEntryId` TEXT, `isCorrupt` INTEGER NOT NULL DEFAULT false)");
        // SQLite treats NULLs as distinct in a unique index, so rows with a NULL startTimestamp or
        // responseId never conflict with each other.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FlareRecord_startTimestamp_responseId` ON `FlareRecord` (`startTimestamp`, `responseId`)");
        // Only id is NOT NULL, so a row may leave every other column NULL. AUTOINCREMENT keeps
        // SQLite from reusing the id of a deleted row. IF NOT EXISTS leaves any table of that name
        // untouched, layout included.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MedicationRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `authoredOnDate` INTEGER, `authoredOnDateOffsetMinutes` INTEGER, `logBookEntryId` TEXT, `dosageQuantityValue` INTEGER, `doseUnit` TEXT, `doseProfileId` TEXT, `isActive` INTEGER, `lC3Id` TEXT, `eventTime` INTEGER, `isSynced` INTEGER)");
        // Rebuild AppSettings with the new column layout, copying the existing rows over
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_AppSettings` (`id` INTEGER NOT NULL, `onboardingStage` TEXT NOT NULL, `isAppNotificationEnabled` INTEGER NOT NULL, `isSharpDisposalRequested` INTEGER NOT NULL, `isInjectionTrainingRequested` INTEGER NOT NULL, `isSavingCardRequested` INTEGER NOT NULL, `phoneType` TEXT, `firstSymptomLogDate` TEXT, `firstAccidentLogDate` TEXT, `firstFlareStartDate` TEXT, `firstFlareEndDate` TEXT, `firstDosageLogDate` TEXT, `isSynced` INTEGER NOT NULL, `savingsCardEnrolledYear` TEXT, `registrationCompletionDate` TEXT, `isNotificationsOnboardingComplete` INTEGER NOT NULL DEFAULT 0, `originalEmailId` TEXT, `updatedEmailId` TEXT, `medPlanStage` TEXT, `firstTime` INTEGER, `medReceived` INTEGER, `isSymptomNotificationEnabled` INTEGER NOT NULL DEFAULT 1, `isMedicationNotificationEnabled` INTEGER NOT NULL DEFAULT 0, `isTopicalsNotificationEnabled` INTEGER NOT NULL DEFAULT 0, `userTimeZone` TEXT, `lastAddPhotosSymptomsPACDate` TEXT, `lastHCPSymptomsPACDate` TEXT, `lastViewedAccidentPAC` TEXT, `confirmOngoingInfusionPAC` INTEGER NOT NULL DEFAULT 0, `isMedicalMarketResearchConsentAccepted` INTEGER NOT NULL DEFAULT 0, `registrationCompletionDateOffsetMinutes` INTEGER, `lastAddPhotosSymptomsPACDateOffsetMinutes` INTEGER, `lastHCPSymptomsPACDateOffsetMinutes` INTEGER, `lastViewedAccidentPACOffsetMinutes` INTEGER, `firstSymptomLogDateOffsetMinutes` INTEGER, `firstFlareStartDateOffsetMinutes` INTEGER, PRIMARY KEY(`id`))");
        // Columns match by position, so the INSERT list and the SELECT list must stay in the same
        // order. Columns missing from both lists get their declared DEFAULT, or NULL when they
        // have none.
        db.execSQL("INSERT INTO `_new_AppSettings` (`id`,`onboardingStage`,`isAppNotificationEnabled`,`isSharpDisposalRequested`,`isInjectionTrainingRequested`,`isSavingCardRequested`,`phoneType`,`firstSymptomLogDate`,`firstAccidentLogDate`,`firstDosageLogDate`,`isSynced`,`savingsCardEnrolledYear`,`registrationCompletionDate`,`isNotificationsOnboardingComplete`,`originalEmailId`,`updatedEmailId`,`medPlanStage`,`firstTime`,`medReceived`,`isSymptomNotificationEnabled`,`isMedicationNotificationEnabled`,`userTimeZone`,`lastAddPhotosSymptomsPACDate`,`lastHCPSymptomsPACDate`,`lastViewedAccidentPAC`,`confirmOngoingInfusionPAC`,`isMedicalMarketResearchConsentAccepted`,`registrationCompletionDateOffsetMinutes`,`lastAddPhotosSymptomsPACDateOffsetMinutes`,`lastHCPSymptomsPACDateOffsetMinutes`,`lastViewedAccidentPACOffsetMinutes`) SELECT `id`,`onboardingStage`,`isAppNotificationEnabled`,`isSharpDisposalRequested`,`isInjectionTrainingRequested`,`isSavingCardRequested`,`phoneType`,`firstSymptomLogDate`,`firstAccidentLogDate`,`firstDosageLogDate`,`isSynced`,`savingsCardEnrolledYear`,`registrationCompletionDate`,`isNotificationsOnboardingComplete`,`originalEmailId`,`updatedEmailId`,`medPlanStage`,`firstTime`,`medReceived`,`isSymptomNotificationEnabled`,`isMedicationNotificationEnabled`,`userTimeZone`,`lastAddPhotosSymptomsPACDate`,`lastHCPSymptomsPACDate`,`lastViewedAccidentPAC`,`confirmOngoingInfusionPAC`,`isMedicalMarketResearchConsentAccepted`,`registrationCompletionDateOffsetMinutes`,`lastAddPhotosSymptomsPACDateOffsetMinutes`,`lastHCPSymptomsPACDateOffsetMinutes`,`lastViewedAccidentPACOffsetMinutes` FROM `AppSettings`");
        // The old table must be dropped before the rename, because the name AppSettings is still
        // taken until then.
        db.execSQL("DROP TABLE `AppSettings`");
        // The five AppSettings columns added at the top are in neither copy list. They held only
        // the defaults they were just given, and the rebuilt table gives them the same ones: 0 for
        // isTopicalsNotificationEnabled and NULL for the rest. ADD COLUMN only appends at the end,
        // so the rebuild is what places firstFlareStartDate and firstFlareEndDate between
        // firstAccidentLogDate and firstDosageLogDate.
        db.execSQL("ALTER TABLE `_new_AppSettings` RENAME TO `AppSettings`");
        // Runs only after the rename, so the spec sees the final AppSettings layout and not the
        // temporary table.
        callback.onPostMigrate(db);
    }
}
