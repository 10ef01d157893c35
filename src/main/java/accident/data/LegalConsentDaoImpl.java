/*
 * Implements the legal consent contract on Room. The constructor builds one insert adapter and
 * several reusable SQL statements tied to the given database. Each suspend method wraps its work
 * in a Callable and hands it to CoroutinesRoom.execute, which runs it on Room's executors and
 * resumes the coroutine with the result. Reads acquire a pooled RoomSQLiteQuery and map cursor
 * rows into LegalConsent field by field. Writes acquire a shared statement, bind their parameters,
 * run it inside a transaction and then release it. Dates cross in both directions as strings
 * through InstantConverter.
 */
package accident.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priveren.vc.nonsamd.db.entity.LegalConsent;

import converter.InstantConverter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the LegalConsent table. Reads go through a cancellable non-transactional
 * CoroutinesRoom call, and writes run inside an explicit transaction. Every nullable column is
 * bound with bindNull rather than a value, so a null field is stored as SQL NULL.
 */
public final class LegalConsentDaoImpl implements LegalConsentDao {
    /**
     * Converts Instant values to and from the string form stored in the date columns. Reads and
     * writes must use this same converter, or stored dates will not read back.
     */
    private final InstantConverter converter;
    /**
     * Passed to every adapter and statement at construction, so they compile against the same
     * database that later runs the queries and transactions.
     */
    private final RoomDatabase database;
    /**
     * Upsert adapter. A row whose key already exists is replaced whole, so any column the entity
     * leaves null is overwritten with NULL.
     */
    private final EntityInsertionAdapter<LegalConsent> insertionAdapter;
    private final SharedSQLiteStatement deleteByTypeStatement;
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Shared statement for updateConsent. Every acquire is paired with a release in a finally
     * block. A missed release leaves the cached statement locked, and each later call would then
     * compile a new one.
     */
    private final SharedSQLiteStatement updatePrivacyStatement;
    /**
     * Shared statement for setSyncStatus. It changes only the sync flag and leaves updatedDate as
     * stored.
     */
    private final SharedSQLiteStatement updateSyncedStatement;
    /**
     * Shared statement for updateSyncStatusWithDate, which sets the flag and the date together in
     * one UPDATE.
     */
    private final SharedSQLiteStatement updateSyncedDateStatement;

    // This DAO needs no extra type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Only builds the converter, the adapter and the statements; no SQL runs here. Each
     * createQuery is called when Room first compiles that statement, so construction does not
     * touch the database.
     */
    public LegalConsentDaoImpl(RoomDatabase database) {
        this.converter = new InstantConverter();
        this.database = database;
        // When insert is given a list, this adapter reuses its one compiled statement and calls
        // bind and execute once per entity.
        this.insertionAdapter = new EntityInsertionAdapter<LegalConsent>(database) {
            @Override
            protected String createQuery() {
                // Column order here must match the bind indexes below, 1 through 7. Reordering one
                // side without the other silently writes values into the wrong columns.
                return "INSERT OR REPLACE INTO `LegalConsent` (`type`,`isSynced`,`isActive`,`updatedDate`,`acquisitionDate`,`mmnVersion`,`privacyVersion`) VALUES (?,?,?,?,?,?,?)";
            }

            // Called for each entity with the same compiled statement. Every index from 1 to 7 is
            // bound on every call, so no value from a previous entity stays in place.
            @Override
            protected void bind(SupportSQLiteStatement statement, LegalConsent entity) {
                // isActive is a nullable Boolean, so it has three stored states: NULL, 0 or 1. It
                // is not collapsed to false.
                Integer isActiveValue;
                if (entity.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getType());
                }
                // isSynced is a primitive, so it is always bound as 0 or 1 and never NULL.
                statement.bindLong(2, entity.isSynced() ? 1L : 0L);
                if (entity.isActive() == null) {
                    isActiveValue = null;
                } else {
                    // For example, Boolean.TRUE becomes 1 and Boolean.FALSE becomes 0 before it is
                    // bound.
                    isActiveValue = Integer.valueOf(entity.isActive().booleanValue() ? 1 : 0);
                }
                if (isActiveValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, isActiveValue.intValue());
                }
                // A null Instant is expected to come back as a null string, which is then bound as
                // NULL.
                String updatedDate = LegalConsentDaoImpl.this.converter.fromInstant(entity.getUpdatedDate());
                if (updatedDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, updatedDate);
                }
                String acquisitionDate = LegalConsentDaoImpl.this.converter.fromInstant(entity.getAcquisitionDate());
                if (acquisitionDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, acquisitionDate);
                }
                // mmnVersion and privacyVersion are bound as plain strings with no conversion, so
                // they are stored exactly as given.
                if (entity.getMmnVersion() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMmnVersion());
                }
                if (entity.getPrivacyVersion() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPrivacyVersion());
                }
            }
        };
        // Only one placeholder is bound inside "in (?)", so it matches exactly one type value, the
        // same as "=".
        this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM LegalConsent WHERE type in (?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM LegalConsent";
            }
        };
        // Placeholder order is privacyVersion, mmnVersion, updatedDate, acquisitionDate, isSynced,
        // then type. This must stay in step with the bind indexes in updateConsent.
        this.updatePrivacyStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE LegalConsent SET privacyVersion = ?, mmnVersion = ?, updatedDate = ?, acquisitionDate = ?, isSynced = ? WHERE type = ?";
            }
        };
        this.updateSyncedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE LegalConsent SET isSynced = ? WHERE type = ?";
            }
        };
        this.updateSyncedDateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is isSynced, updatedDate, then type.
                return "UPDATE LegalConsent SET isSynced = ? , updatedDate = ? WHERE type = ?";
            }
        };
    }

    /**
     * Returns the consent stored for one type, or null when no row matches.
     */
    @Override
    public Object getConsent(String type, Continuation<? super LegalConsent> continuation) {
        // The pooled query is acquired here with one argument slot and released in the Callable's
        // finally block, so it stays alive until the read finishes on Room's executor.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LegalConsent WHERE type = ?", 1);
        // A null type binds NULL. In SQL, type = NULL is never true, so the call then matches no
        // row and returns null.
        if (type == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, type);
        }
        // The Callable captures the query after it is already bound. Binding therefore happens
        // when the method is called, and only the cursor work runs on Room's executor.
        Callable<LegalConsent> callable = new Callable<LegalConsent>() {
            @Override
            public LegalConsent call() throws Exception {
                // The false argument asks DBUtil for the live cursor rather than an in-memory
                // copy.
                Cursor cursor = DBUtil.query(LegalConsentDaoImpl.this.database, query, false, null);
                // Declared outside the row block and left null when the column is NULL. The value
                // it ends with is the one passed to the constructor.
                String privacyVersion = null;
                try {
                    // Column indexes are looked up by name once, before any row is read, so column
                    // order in SELECT * does not matter. A missing column throws before any
                    // mapping starts.
                    int dTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dIsSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    int dIsActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int dUpdatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
                    int dAcquisitionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "acquisitionDate");
                    int dMMNVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mmnVersion");
                    int dPrivacyVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacyVersion");
                    // Stays null when the cursor is empty, and that is how a type with no row
                    // becomes a null result.
                    LegalConsent legalConsent = null;
                    // Only the first row is read. The result depends on type being unique among
                    // the rows.
                    if (cursor.moveToFirst()) {
                        String consentType = cursor.isNull(dTypeIndex) ? null : cursor.getString(dTypeIndex);
                        // Any nonzero stored value reads back as true.
                        boolean isSynced = cursor.getInt(dIsSyncedIndex) != 0;
                        Integer isActiveValue = cursor.isNull(dIsActiveIndex) ? null : Integer.valueOf(cursor.getInt(dIsActiveIndex));
                        Boolean isActive = isActiveValue == null ? null : Boolean.valueOf(isActiveValue.intValue() != 0);
                        Instant updatedDate = LegalConsentDaoImpl.this.converter.toInstant(cursor.isNull(dUpdatedDateIndex) ? null : cursor.getString(dUpdatedDateIndex));
                        Instant acquisitionDate = LegalConsentDaoImpl.this.converter.toInstant(cursor.isNull(dAcquisitionDateIndex) ? null : cursor.getString(dAcquisitionDateIndex));
                        String mmnVersion = cursor.isNull(dMMNVersionIndex) ? null : cursor.getString(dMMNVersionIndex);
                        if (!cursor.isNull(dPrivacyVersionIndex)) {
                            privacyVersion = cursor.getString(dPrivacyVersionIndex);
                        }
                        // Arguments are positional, in the order type, isSynced, isActive,
                        // updatedDate, acquisitionDate, mmnVersion, privacyVersion. Swapping two
                        // of the String or Instant arguments would still compile and would
                        // silently mix the fields.
                        legalConsent = new LegalConsent(consentType, isSynced, isActive, updatedDate, acquisitionDate, mmnVersion, privacyVersion);
                    }
                    return legalConsent;
                } finally {
                    // The cursor is closed and the pooled query released even when a column lookup
                    // throws. This stops leaks of either one.
                    cursor.close();
                    query.release();
                }
            }
        };
        // The false flag runs the read outside a transaction. The cancellation signal lets the
        // query stop if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), callable, continuation);
    }

    /**
     * Sets the sync flag for one consent type without touching its dates. The parameters are final
     * because the anonymous Callable reads them later, when it runs on Room's executor.
     */
    @Override
    public Object setSyncStatus(final String type, final boolean value, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = LegalConsentDaoImpl.this.updateSyncedStatement.acquire();
                // For example, true binds 1 and false binds 0. This matches getConsent, which
                // reads any nonzero value back as true.
                statement.bindLong(1, value ? 1L : 0L);
                // A null type binds NULL, which matches no row. The update then changes nothing
                // but still commits.
                if (type == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, type);
                }
                try {
                    // The transaction begins after binding, and the statement is released in the
                    // outer finally. This way a failure anywhere still returns the shared
                    // statement to its pool.
                    LegalConsentDaoImpl.this.database.beginTransaction();
                    try {
                        // The count of changed rows is discarded, so the caller cannot tell a type
                        // with no stored row from one that was updated.
                        statement.executeUpdateDelete();
                        // Without this call, endTransaction rolls the update back.
                        LegalConsentDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        LegalConsentDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    LegalConsentDaoImpl.this.updateSyncedStatement.release(statement);
                }
            }
        };
        // The true flag marks this as a transactional write for Room's coroutine dispatch.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Overwrites the version, date and sync columns of the row for the given type in one UPDATE.
     * It never inserts, so a type with no row stays absent, and isActive keeps its stored value. A
     * null version or date is written as NULL and replaces the stored value.
     */
    @Override
    public Object updateConsent(final String type, final String privacyVersion, final String mmnVersion, final Instant updatedDate, final Instant acquisitionDate, final boolean isSynced, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before binding and released only in the outer finally, so this call
                // holds the shared statement on its own until it returns.
                SupportSQLiteStatement statement = LegalConsentDaoImpl.this.updatePrivacyStatement.acquire();
                if (privacyVersion == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, privacyVersion);
                }
                if (mmnVersion == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, mmnVersion);
                }
                // fromInstant runs before the transaction opens. If conversion throws, no
                // transaction is left open, and the outer finally still releases the statement.
                String updatedDateValue = LegalConsentDaoImpl.this.converter.fromInstant(updatedDate);
                if (updatedDateValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, updatedDateValue);
                }
                String acquisitionDateValue = LegalConsentDaoImpl.this.converter.fromInstant(acquisitionDate);
                if (acquisitionDateValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, acquisitionDateValue);
                }
                statement.bindLong(5, isSynced ? 1L : 0L);
                // type is bound last, at index 6, because it fills the WHERE clause after the five
                // SET placeholders. A null type matches no row.
                if (type == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, type);
                }
                try {
                    LegalConsentDaoImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        LegalConsentDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        LegalConsentDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    LegalConsentDaoImpl.this.updatePrivacyStatement.release(statement);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * The flag and the date change in one UPDATE inside one transaction, so they are either both
     * written or both left as they were.
     */
    @Override
    public Object updateSyncStatusWithDate(final String type, final boolean value, final Instant date, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = LegalConsentDaoImpl.this.updateSyncedDateStatement.acquire();
                statement.bindLong(1, value ? 1L : 0L);
                // The date is converted before it is bound. If the converter returns null, NULL is
                // bound and the stored date is cleared.
                String dateValue = LegalConsentDaoImpl.this.converter.fromInstant(date);
                if (dateValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dateValue);
                }
                // type is bound last because it fills the WHERE clause. A null type matches no
                // row, and nothing changes.
                if (type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, type);
                }
                try {
                    LegalConsentDaoImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        LegalConsentDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        LegalConsentDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    LegalConsentDaoImpl.this.updateSyncedDateStatement.release(statement);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Returns one privacy version taken across all consent types, not one per type. The query
     * drops NULL values, and LIMIT 1 keeps the greatest of the rest.
     */
    @Override
    public Object getConsentVersion(Continuation<? super String> continuation) {
        // ORDER BY compares the stored strings. For example, "2.1" ranks above "2.0", so "2.1" is
        // the value returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT distinct privacyVersion FROM LegalConsent where privacyVersion IS NOT null ORDER BY privacyVersion DESC LIMIT 1", 0);
        Callable<String> callable = new Callable<String>() {
            @Override
            public String call() throws Exception {
                Cursor cursor = DBUtil.query(LegalConsentDaoImpl.this.database, query, false, null);
                try {
                    // Column 0 is privacyVersion, the only column selected. An empty cursor, as
                    // when the table is empty or every stored version is NULL, gives null.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), callable, continuation);
    }

    /**
     * Reads every consent row. The query has no ORDER BY, so callers cannot rely on the order of
     * the returned list.
     */
    @Override
    public Object getAllConsents(Continuation<? super List<LegalConsent>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LegalConsent", 0);
        Callable<List<LegalConsent>> callable = new Callable<List<LegalConsent>>() {
            @Override
            public List<LegalConsent> call() throws Exception {
                Cursor cursor = DBUtil.query(LegalConsentDaoImpl.this.database, query, false, null);
                try {
                    int dTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dIsSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    int dIsActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int dUpdatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
                    int dAcquisitionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "acquisitionDate");
                    int dMMNVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mmnVersion");
                    int dPrivacyVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacyVersion");
                    // getCount only presizes the list. The loop adds one entry per row.
                    ArrayList<LegalConsent> consents = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once.
                    // On an empty table the loop exits at once, and an empty list, not null, is
                    // returned.
                    while (cursor.moveToNext()) {
                        String consentType = cursor.isNull(dTypeIndex) ? null : cursor.getString(dTypeIndex);
                        boolean isSynced = cursor.getInt(dIsSyncedIndex) != 0;
                        Integer isActiveValue = cursor.isNull(dIsActiveIndex) ? null : Integer.valueOf(cursor.getInt(dIsActiveIndex));
                        Boolean isActive = isActiveValue == null ? null : Boolean.valueOf(isActiveValue.intValue() != 0);
                        Instant updatedDate = LegalConsentDaoImpl.this.converter.toInstant(cursor.isNull(dUpdatedDateIndex) ? null : cursor.getString(dUpdatedDateIndex));
                        Instant acquisitionDate = LegalConsentDaoImpl.this.converter.toInstant(cursor.isNull(dAcquisitionDateIndex) ? null : cursor.getString(dAcquisitionDateIndex));
                        String mmnVersion = cursor.isNull(dMMNVersionIndex) ? null : cursor.getString(dMMNVersionIndex);
                        String privacyVersion = cursor.isNull(dPrivacyVersionIndex) ? null : cursor.getString(dPrivacyVersionIndex);
                        // Uses the same positional order as getConsent. Both mappings must change
                        // together if LegalConsent's fields change.
                        consents.add(new LegalConsent(consentType, isSynced, isActive, updatedDate, acquisitionDate, mmnVersion, privacyVersion));
                    }
                    return consents;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), callable, continuation);
    }

    /**
     * Writes the whole list in one transaction. Either every row is written, or none is if any
     * insert throws.
     */
    @Override
    public Object insertConsents(final List<LegalConsent> consents, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                LegalConsentDaoImpl.this.database.beginTransaction();
                try {
                    // Every entity goes through the upsert adapter. An entry that conflicts with a
                    // stored row, or with an earlier entry in the same list, replaces that row.
                    LegalConsentDaoImpl.this.insertionAdapter.insert(consents);
                    LegalConsentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LegalConsentDaoImpl.this.database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
