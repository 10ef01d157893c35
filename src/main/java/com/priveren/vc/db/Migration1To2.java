/*
 * Upgrades the Room database from schema version 1 to 2 by creating one table and leaving existing
 * data untouched.
 */
package com.priveren.vc.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 1 to version 2.
 * Creates SavingsCardTerms table.
 */
@SuppressWarnings({"PMD.MethodNamingConventions", "PMD.AbstractNaming"})
final class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes this a no-op when the table is already present; internalId is the
        // only primary key, so no two rows may share it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SavingsCardTerms` (`productId` TEXT NOT NULL, "
            + "`effectiveDateTime` TEXT NOT NULL, `termsLanguage` TEXT NOT NULL, `internalId` TEXT NOT NULL, "
            + "`approvalReference` TEXT, `parsedEffectiveDateTime` TEXT NOT NULL, PRIMARY KEY(`internalId`))");
    }
}
