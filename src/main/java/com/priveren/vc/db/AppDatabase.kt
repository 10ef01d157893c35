/*
 * Defines the app's Room database, handing out one DAO per abstract accessor, and nests an
 * auto-migration spec that repairs data after a schema change. Room calls the spec's post-migrate
 * hook once the new schema is in place. The hook back-fills six offset columns in AppSettings,
 * each paired with a date column, using one offset value, and then empties the Config table. Only
 * rows whose date is set and whose offset is still null change, so offsets already stored are
 * kept.
 */
package com.priveren.vc.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.RoomDatabase
import com.priveren.vc.common.extensions.DateUtils
import androidx.sqlite.db.SupportSQLiteDatabase
import accident.data.FlareRecordDao
import accident.data.AccidentRecordDao
import app.dao.LorriDexDao
import app.dao.ConditionsDao
import app.dao.DosageDao
import app.dao.InfusionDao
import accident.data.LabelInformationDao
import accident.data.LegalStatementDao
import app.dao.MedicationRequestDao
import app.dao.ProgramDao
import accident.data.SavingsCardDao
import accident.data.StudyCodeDao
import accident.data.SymptomRecordDao
import app.dao.AppSettingsDao
import app.analytics.ErrorDosesReceivedDao
import accident.data.FaqDao
import app.dao.HcpReportDao
import app.dao.InfusionScheduleDao
import accident.data.LegalConsentDao
import accident.data.LegalContentInfoDao
import app.dao.ResourceDao
import app.dao.SavingsCardTermsDao
import app.dao.UserEventsDao
import accident.data.UserDao

/**
 * Room generates the implementation; each abstract accessor exposes one DAO backed
 * by this database.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun userEventsDao(): UserEventsDao
    abstract fun medicationRequestDao(): MedicationRequestDao
    abstract fun programDao(): ProgramDao
    abstract fun symptomRecordDao(): SymptomRecordDao
    abstract fun accidentRecordDao(): AccidentRecordDao
    abstract fun flareRecordDao(): FlareRecordDao
    abstract fun hcpReportDao(): HcpReportDao
    abstract fun appSettingsDao(): AppSettingsDao
    abstract fun labelInformationDao(): LabelInformationDao
    abstract fun legalStatementDao(): LegalStatementDao
    abstract fun savingsCardDao(): SavingsCardDao
    abstract fun legalConsentDao(): LegalConsentDao
    abstract fun savingsCardTermsDao(): SavingsCardTermsDao
    abstract fun userDao(): UserDao
    abstract fun resourceDao(): ResourceDao
    abstract fun conditionsDao(): ConditionsDao
    abstract fun lorriDexDao(): LorriDexDao
    abstract fun legalContentInfoDao(): LegalContentInfoDao
    abstract fun dosageDao(): DosageDao
    abstract fun errorDosesReceivedDao(): ErrorDosesReceivedDao
    abstract fun faqDao(): FaqDao
    abstract fun infusionDao(): InfusionDao
    abstract fun infusionScheduleDao(): InfusionScheduleDao
    abstract fun studyCodeDao(): StudyCodeDao

    companion object {
    }

    // Fills in the current offset minutes for stored dates that have none yet
    class AddOffsetMinutesMigration : AutoMigrationSpec {

        /**
         * Room invokes this after it has applied the auto-migration's schema changes, so the
         * offset columns written here already exist; super is called first so any default
         * post-migrate behaviour still runs.
         */
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            super.onPostMigrate(db)
            // Read once so all six updates use the same value, and a date saved earlier under a
            // different offset still receives this one; for example, if this returns -300, every
            // qualifying row gets -300 in each column being filled.
            val currentOffsetMinutes = DateUtils.currentOffsetMinutes()
            db.execSQL("UPDATE AppSettings SET registrationCompletionDateOffsetMinutes = $currentOffsetMinutes WHERE registrationCompletionDate is not NULL AND " +
                    "registrationCompletionDateOffsetMinutes is NULL")
            db.execSQL("UPDATE AppSettings SET lastAddPhotosSymptomsPACDateOffsetMinutes = $currentOffsetMinutes WHERE lastAddPhotosSymptomsPACDate is not NULL AND " +
                    "lastAddPhotosSymptomsPACDateOffsetMinutes is NULL")
            db.execSQL("UPDATE AppSettings SET lastHCPSymptomsPACDateOffsetMinutes = $currentOffsetMinutes WHERE lastHCPSymptomsPACDate is not NULL AND " +
                    "lastHCPSymptomsPACDateOffsetMinutes is NULL")
            db.execSQL("UPDATE AppSettings SET lastViewedAccidentPACOffsetMinutes = $currentOffsetMinutes WHERE lastViewedAccidentPAC is not NULL AND " +
                    "lastViewedAccidentPACOffsetMinutes is NULL")
            db.execSQL("UPDATE AppSettings SET firstSymptomLogDateOffsetMinutes = $currentOffsetMinutes WHERE firstSymptomLogDate is not NULL AND " +
                    "firstSymptomLogDateOffsetMinutes is NULL")
            // Same guard as the updates above, so rows with a null date keep a null offset; the
            // Config delete that follows has no WHERE clause, so it removes every row in that
            // table.
            db.execSQL("UPDATE AppSettings SET firstFlareStartDateOffsetMinutes = $currentOffsetMinutes WHERE firstFlareStartDate is not NULL AND " +
                    "firstFlareStartDateOffsetMinutes is NULL")

            // delete config record
            db.execSQL("DELETE FROM Config")
        }
    }
}
