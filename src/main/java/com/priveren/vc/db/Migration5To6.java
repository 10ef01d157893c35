package com.priveren.vc.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 5 to version 6.
 * Creates the MedicationRequest table, adds the first symptom log and first flare start offsets to
 * AppSettings, then backfills the offsets through AppDatabase.AddOffsetMinutesMigration.
 */
@SuppressWarnings({"PMD.MethodNamingConventions", "PMD.AbstractNaming"})
final class Migration5To6 extends Migration {
    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `MedicationRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`authoredOnDate` INTEGER, `authoredOnDateOffsetMinutes` INTEGER, `logBookEntryId` TEXT, "
            + "`dosageQuantityValue` INTEGER, `doseUnit` TEXT, `doseProfileId` TEXT, `isActive` INTEGER, `lC3Id` TEXT, "
            + "`eventTime` INTEGER, `isSynced` INTEGER)");
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `firstSymptomLogDateOffsetMinutes` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `firstFlareStartDateOffsetMinutes` INTEGER DEFAULT NULL");
        new AppDatabase.AddOffsetMinutesMigration().onPostMigrate(db);
    }
}
