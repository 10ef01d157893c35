/*
 * Moves the database from schema version 3 to 4. It creates one table and rebuilds
 * FaqContentEntity and AppSettings, each through a temporary table in create, copy, drop, rename
 * order. It then passes the same db handle to the onPostMigrate hook of an
 * AppDatabase.AddOffsetMinutesMigration instance. That hook runs last, so it sees both rebuilt
 * tables under their final names. A statement that throws ends migrate, and the hook is never
 * reached.
 */
package com.priveren.vc.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 3 to version 4.
 * Creates UserEventsAnalytics table.
 * Recreates FaqContentEntity and AppSettings tables.
 * Also runs the post-migration callback of {@link AppDatabase.AddOffsetMinutesMigration}.
 */
@SuppressWarnings({"PMD.MethodNamingConventions", "PMD.AbstractNaming"})
final class Migration3To4 extends Migration {

    // Typed as the AutoMigrationSpec interface; migrate calls its onPostMigrate directly, and each
    // Migration3To4 instance creates its own spec object.
    private final androidx.room.migration.AutoMigrationSpec chainedMigration =
        new AppDatabase.AddOffsetMinutesMigration();

    // Binds this migration to the step from version 3 to 4 only.
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // Create UserEventsAnalytics table
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEventsAnalytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + " `category` TEXT, `eventType` TEXT, `eventTime` INTEGER, `registrationSource` TEXT)");

        // Recreate FaqContentEntity
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_FaqContentEntity` (`contentId` TEXT NOT NULL, "
            + "`parentContentId` TEXT NOT NULL, `priority` REAL, `questions` TEXT, `answer` TEXT, `isActive` INTEGER, "
            + "`programs` TEXT, `isDeepLinkingEnabled` INTEGER, `screenId` TEXT, "
            + "PRIMARY KEY(`contentId`, `parentContentId`))");

        // The new composite key (contentId, parentContentId) needs both values non-null on every
        // old row and no repeated pair; one row that breaks either rule makes this INSERT fail.
        // The nine names match one for one, so each value moves unchanged.
        db.execSQL("INSERT INTO `_new_FaqContentEntity` (`contentId`,`parentContentId`,`priority`,"
            + "`questions`,`answer`,`isActive`,`programs`,`isDeepLinkingEnabled`,`screenId`)"
            + " SELECT `contentId`,`parentContentId`,`priority`,`questions`,`answer`,`isActive`,"
            + "`programs`,`isDeepLinkingEnabled`,`screenId` FROM `FaqContentEntity`");

        // The rename cannot run until the drop frees the name, and the drop must follow the copy
        // or the FAQ rows would be lost.
        db.execSQL("DROP TABLE `FaqContentEntity`");
        db.execSQL("ALTER TABLE `_new_FaqContentEntity` RENAME TO `FaqContentEntity`");

        // Recreate AppSettings
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_AppSettings` (`id` INTEGER NOT NULL, "
            + "`onboardingStage` TEXT NOT NULL, `isAppNotificationEnabled` INTEGER NOT NULL, "
            + "`isSharpDisposalRequested` INTEGER NOT NULL, `isInjectionTrainingRequested` INTEGER NOT NULL, "
            + "`isSavingCardRequested` INTEGER NOT NULL, `phoneType` TEXT, `firstSymptomLogDate` TEXT, "
            + "`firstDosageLogDate` TEXT, `isSynced` INTEGER NOT NULL, "
            + "`savingsCardEnrolledYear` TEXT, `registrationCompletionDate` TEXT, "
            + "`isNotificationsOnboardingComplete` INTEGER NOT NULL DEFAULT 0, "
            + "`originalEmailId` TEXT, `updatedEmailId` TEXT, `medPlanStage` TEXT, `firstTime` INTEGER, `medReceived` INTEGER, "
            + "`isSymptomNotificationEnabled` INTEGER NOT NULL DEFAULT 1, "
            + "`isMedicationNotificationEnabled` INTEGER NOT NULL DEFAULT 0, "
            + "`userTimeZone` TEXT, "
            + "`isTaltzCitrateReleaseNotifShown` INTEGER NOT NULL DEFAULT 0, "
            + "`lastAddPhotosSymptomsPACDate` TEXT, `lastHCPSymptomsPACDate` TEXT, PRIMARY KEY(`id`))");

        // All 24 columns of the new table are listed in both halves, so no column falls back to
        // its default. Values move by name, so a row's firstDosageLogDate, for example, carries
        // over as is.
        db.execSQL("INSERT INTO `_new_AppSettings` (`id`,`onboardingStage`,`isAppNotificationEnabled`,"
            + "`isSharpDisposalRequested`,`isInjectionTrainingRequested`,`isSavingCardRequested`,"
            + "`phoneType`,`firstSymptomLogDate`,`firstDosageLogDate`,`isSynced`,"
            + "`savingsCardEnrolledYear`,"
            + "`registrationCompletionDate`,`isNotificationsOnboardingComplete`,`originalEmailId`,"
            + "`updatedEmailId`,`medPlanStage`,`firstTime`,`medReceived`,"
            + "`isSymptomNotificationEnabled`,`isMedicationNotificationEnabled`,"
            + "`userTimeZone`,"
            + "`isTaltzCitrateReleaseNotifShown`,`lastAddPhotosSymptomsPACDate`,"
            + "`lastHCPSymptomsPACDate`)"
            + " SELECT `id`,`onboardingStage`,`isAppNotificationEnabled`,`isSharpDisposalRequested`,"
            + "`isInjectionTrainingRequested`,`isSavingCardRequested`,`phoneType`,"
            + "`firstSymptomLogDate`,"
            + "`firstDosageLogDate`,`isSynced`,`savingsCardEnrolledYear`,"
            + "`registrationCompletionDate`,`isNotificationsOnboardingComplete`,"
            + "`originalEmailId`,`updatedEmailId`,`medPlanStage`,`firstTime`,"
            + "`medReceived`,`isSymptomNotificationEnabled`,`isMedicationNotificationEnabled`,"
            + "`userTimeZone`,`isTaltzCitrateReleaseNotifShown`,"
            + "`lastAddPhotosSymptomsPACDate`,`lastHCPSymptomsPACDate` FROM `AppSettings`");

        // Same order as above: the old rows are already copied before the drop, and the rename
        // claims the freed name.
        db.execSQL("DROP TABLE `AppSettings`");
        db.execSQL("ALTER TABLE `_new_AppSettings` RENAME TO `AppSettings`");

        // Run the post-migration callback
        chainedMigration.onPostMigrate(db);
    }
}
