/*
 * Maps MedicationRequest objects to and from the MedicationRequest SQLite table through Room. It
 * offers batch insert and update, deactivation of rows by event time, deletion of deactivated
 * rows, and three read queries. The constructor builds every statement adapter once against the
 * shared RoomDatabase, and each later method borrows one of them. Most methods are Kotlin suspend
 * functions that hand a Callable to CoroutinesRoom.execute, while getAllMedicationRequests and
 * insertMedicationRequests block the calling thread. Eleven columns are always bound and read in
 * one fixed order, and Boolean fields travel as nullable 0/1 integers. Rows flagged by
 * deactivation stay in the table, hidden from the isActive-filtered reads, until
 * deleteInactiveMedicationRequests removes them.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.priveren.vc.common.db.entity.MedicationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every method works on the single RoomDatabase given to the constructor. Instances hold no state
 * beyond the prepared adapters and shared statements, so one instance can serve all callers of
 * that database.
 */
public final class MedicationRequestDaoImpl implements MedicationRequestDao {
    /**
     * Database that owns every connection, transaction and statement used here. All adapters and
     * shared statements below are created against it, so they must not be used with another
     * database.
     */
    private final RoomDatabase __db;
    /**
     * Adapter for INSERT OR ABORT. A row whose id already exists makes the insert fail instead of
     * overwriting the stored row.
     */
    private final EntityInsertionAdapter<MedicationRequest> __insertionAdapterOfMedicationRequest;
    /**
     * Adapter for INSERT OR REPLACE. On an id conflict SQLite deletes the old row and inserts the
     * new one, so every column takes the new value, including columns whose new value is NULL.
     */
    private final EntityInsertionAdapter<MedicationRequest> __replacementAdapterOfMedicationRequest;
    /**
     * Adapter for updates keyed by id. An entity whose id is not in the table changes nothing and
     * adds nothing to the count returned by handleMultiple.
     */
    private final EntityDeletionOrUpdateAdapter<MedicationRequest> __updateAdapterOfMedicationRequest;
    /**
     * Reusable compiled statement that flags rows from a given eventTime onward as inactive. It
     * must be acquired, bound and released around each use so the next caller can borrow it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeactivateExistingLogEntriesAfterGivenLogEntry;
    /**
     * Reusable compiled statement that deletes the rows flagged isActive = 0. It has no
     * parameters, so it is executed as acquired.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteInactiveLogEntries;

    /**
     * Builds the five statement holders once. Each later call borrows one of them instead of
     * assembling SQL text again, so the SQL strings here must stay in step with the column names
     * read back by the queries.
     */
    public MedicationRequestDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMedicationRequest = new EntityInsertionAdapter<MedicationRequest>(__db) {
            @Override
            protected String createQuery() {
                // An id of 0 is stored as NULL so SQLite assigns a new row id
                return "INSERT OR ABORT INTO `MedicationRequest` (`id`,`authoredOnDate`,`authoredOnDateOffsetMinutes`,`logBookEntryId`,`dosageQuantityValue`,`doseUnit`,`doseProfileId`,`isActive`,`lC3Id`,`eventTime`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the eleven parameters in the same order as the column list in createQuery.
            // Changing the order of either one alone would write values into the wrong columns.
            // Each nullable field binds SQL NULL when it is absent rather than a default value.
            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                    final MedicationRequest entity) {
                // Unlike the other ten fields, id has no null branch because it is bound from a
                // primitive. For example, id 42 is bound as 42 and kept as that row id.
                statement.bindLong(1, entity.getId());
                if (entity.getAuthoredOnDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getAuthoredOnDate());
                }
                if (entity.getAuthoredOnDateOffsetMinutes() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getAuthoredOnDateOffsetMinutes());
                }
                if (entity.getLogBookEntryId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLogBookEntryId());
                }
                if (entity.getDosageQuantityValue() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getDosageQuantityValue());
                }
                if (entity.getDoseUnit() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDoseUnit());
                }
                if (entity.getDoseProfileId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDoseProfileId());
                }
                // Booleans are stored as 0/1 integers
                final Integer _tmp;
                // A null isActive is carried as a null Integer so the column stays NULL. Such rows
                // match neither the isActive filters in the reads nor the isActive = 0 delete, so
                // they are never returned by those reads and never purged.
                final Boolean _tmpIsActive = entity.isActive();
                if (_tmpIsActive == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpIsActive ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
                if (entity.getLC3Id() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLC3Id());
                }
                if (entity.getEventTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getEventTime());
                }
                final Integer _tmp_1;
                // isSynced uses the same three-way mapping as isActive: true becomes 1, false
                // becomes 0, and null becomes SQL NULL.
                final Boolean _tmpIsSynced = entity.isSynced();
                if (_tmpIsSynced == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmpIsSynced ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_1);
                }
            }
        };
        // Uses the same binding as the insert adapter but resolves conflicts with OR REPLACE.
        // Because nullif still applies, an id of 0 always creates a new row and never replaces an
        // existing one.
        this.__replacementAdapterOfMedicationRequest = new EntityInsertionAdapter<MedicationRequest>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `MedicationRequest` (`id`,`authoredOnDate`,`authoredOnDateOffsetMinutes`,`logBookEntryId`,`dosageQuantityValue`,`doseUnit`,`doseProfileId`,`isActive`,`lC3Id`,`eventTime`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            // This bind has the same body as the insert adapter's, so both adapters write the same
            // column layout. A change to one must be repeated in the other.
            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                    final MedicationRequest entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getAuthoredOnDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getAuthoredOnDate());
                }
                if (entity.getAuthoredOnDateOffsetMinutes() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getAuthoredOnDateOffsetMinutes());
                }
                if (entity.getLogBookEntryId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLogBookEntryId());
                }
                if (entity.getDosageQuantityValue() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getDosageQuantityValue());
                }
                if (entity.getDoseUnit() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDoseUnit());
                }
                if (entity.getDoseProfileId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDoseProfileId());
                }
                final Integer _tmp;
                final Boolean _tmpIsActive = entity.isActive();
                if (_tmpIsActive == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpIsActive ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
                if (entity.getLC3Id() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLC3Id());
                }
                if (entity.getEventTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getEventTime());
                }
                final Integer _tmp_1;
                final Boolean _tmpIsSynced = entity.isSynced();
                if (_tmpIsSynced == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmpIsSynced ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_1);
                }
            }
        };
        // UPDATE OR ABORT rewrites every column of the row matched by id. A constraint failure
        // aborts the statement, and the exception then ends the surrounding transaction without a
        // commit.
        this.__updateAdapterOfMedicationRequest = new EntityDeletionOrUpdateAdapter<MedicationRequest>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `MedicationRequest` SET `id` = ?,`authoredOnDate` = ?,`authoredOnDateOffsetMinutes` = ?,`logBookEntryId` = ?,`dosageQuantityValue` = ?,`doseUnit` = ?,`doseProfileId` = ?,`isActive` = ?,`lC3Id` = ?,`eventTime` = ?,`isSynced` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                    final MedicationRequest entity) {
                // Parameter 1 sets id to the value it already has, so the key never changes.
                // Parameter 12 selects the row. There is no nullif here, so an entity with id 0 is
                // bound as 0 and matches only a row whose id is literally 0.
                statement.bindLong(1, entity.getId());
                if (entity.getAuthoredOnDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getAuthoredOnDate());
                }
                if (entity.getAuthoredOnDateOffsetMinutes() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getAuthoredOnDateOffsetMinutes());
                }
                if (entity.getLogBookEntryId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLogBookEntryId());
                }
                if (entity.getDosageQuantityValue() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getDosageQuantityValue());
                }
                if (entity.getDoseUnit() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDoseUnit());
                }
                if (entity.getDoseProfileId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDoseProfileId());
                }
                final Integer _tmp;
                final Boolean _tmpIsActive = entity.isActive();
                if (_tmpIsActive == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpIsActive ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
                if (entity.getLC3Id() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLC3Id());
                }
                if (entity.getEventTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getEventTime());
                }
                final Integer _tmp_1;
                final Boolean _tmpIsSynced = entity.isSynced();
                if (_tmpIsSynced == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmpIsSynced ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_1);
                }
                // WHERE `id` = ?
                statement.bindLong(12, entity.getId());
            }
        };
        // Flags every row whose eventTime is at or after the bound value. Rows with NULL eventTime
        // are left alone because the comparison is not true for NULL.
        this.__preparedStmtOfDeactivateExistingLogEntriesAfterGivenLogEntry = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE MedicationRequest SET isActive = 0 WHERE eventTime >= ?";
                return _query;
            }
        };
        // Deletes only rows whose isActive is exactly 0. Rows with NULL isActive survive every
        // purge.
        this.__preparedStmtOfDeleteInactiveLogEntries = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete FROM MedicationRequest WHERE isActive = 0";
                return _query;
            }
        };
    }

    /**
     * Suspends until every entity in the list is updated in one transaction, then yields the total
     * number of rows changed. For example, a list of three where one id is not in the table yields
     * 2. If any update throws, endTransaction runs without setTransactionSuccessful, and every
     * update in the batch is rolled back.
     */
    @Override
    public Object updateMedicationRequests(
            final List<MedicationRequest> medicationRequests,
            final Continuation<? super Integer> $completion) {
        // The true flag tells Room the callable opens a transaction, so Room runs it on its
        // transaction executor rather than on the calling thread. The $completion continuation
        // resumes the suspended caller with the returned value.
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final int _result = __updateAdapterOfMedicationRequest.handleMultiple(medicationRequests);
                    // Marking success before endTransaction is what commits the batch. If this
                    // step is skipped, endTransaction rolls every change back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspends until the rows from date onward are flagged inactive, then yields how many rows the
     * UPDATE matched. That count includes rows that were already inactive. For example, date 1000
     * over eventTimes 900, 1000 and 1500 yields 2 and leaves the row at 900 active.
     */
    @Override
    public Object deactivateMedicationRequestsFrom(final long date,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The shared statement is borrowed and bound before the transaction starts.
                // Binding index 1 overwrites any value left from an earlier call.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeactivateExistingLogEntriesAfterGivenLogEntry.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, date);
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Released in the outer finally so the shared statement is handed back even
                    // when the update or the transaction throws.
                    __preparedStmtOfDeactivateExistingLogEntriesAfterGivenLogEntry.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Suspends and yields the active row with the greatest eventTime, or null when no active row
     * exists. In descending order SQLite places NULL eventTime after every real time, so such a
     * row is returned only when no active row has a time. When several rows tie on eventTime,
     * which one is returned is unspecified.
     */
    @Override
    public Object getLatestMedicationRequest(
            final Continuation<? super MedicationRequest> $completion) {
        final String _sql = "Select * FROM MedicationRequest WHERE isActive ORDER BY eventTime desc Limit 1";
        // The pooled query object is created with zero arguments because this SQL has no
        // placeholders. It is released inside the callable's finally once the read ends.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        // false means this is a plain read, so Room opens no transaction for it.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MedicationRequest>() {
            @Override
            public MedicationRequest call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per call. A missing column
                    // throws immediately rather than reading the wrong slot.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAuthoredOnDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authoredOnDate");
                    final int _cursorIndexOfAuthoredOnDateOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authoredOnDateOffsetMinutes");
                    final int _cursorIndexOfLogBookEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
                    final int _cursorIndexOfDosageQuantityValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dosageQuantityValue");
                    final int _cursorIndexOfDoseUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "doseUnit");
                    final int _cursorIndexOfDoseProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
                    final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfLC3Id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
                    final int _cursorIndexOfEventTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
                    final MedicationRequest _result;
                    // With LIMIT 1 the cursor holds at most one row, so only the first row is
                    // read. An empty cursor makes the result null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Long _tmpAuthoredOnDate;
                        if (_cursor.isNull(_cursorIndexOfAuthoredOnDate)) {
                            _tmpAuthoredOnDate = null;
                        } else {
                            _tmpAuthoredOnDate = _cursor.getLong(_cursorIndexOfAuthoredOnDate);
                        }
                        final Integer _tmpAuthoredOnDateOffsetMinutes;
                        if (_cursor.isNull(_cursorIndexOfAuthoredOnDateOffsetMinutes)) {
                            _tmpAuthoredOnDateOffsetMinutes = null;
                        } else {
                            // Integer entity fields are read with getInt and Long fields such as
                            // authoredOnDate with getLong, matching the bindLong calls used when
                            // writing.
                            _tmpAuthoredOnDateOffsetMinutes = _cursor.getInt(_cursorIndexOfAuthoredOnDateOffsetMinutes);
                        }
                        final String _tmpLogBookEntryId;
                        if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
                            _tmpLogBookEntryId = null;
                        } else {
                            _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
                        }
                        final Integer _tmpDosageQuantityValue;
                        if (_cursor.isNull(_cursorIndexOfDosageQuantityValue)) {
                            _tmpDosageQuantityValue = null;
                        } else {
                            _tmpDosageQuantityValue = _cursor.getInt(_cursorIndexOfDosageQuantityValue);
                        }
                        final String _tmpDoseUnit;
                        if (_cursor.isNull(_cursorIndexOfDoseUnit)) {
                            _tmpDoseUnit = null;
                        } else {
                            _tmpDoseUnit = _cursor.getString(_cursorIndexOfDoseUnit);
                        }
                        final String _tmpDoseProfileId;
                        if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                            _tmpDoseProfileId = null;
                        } else {
                            _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
                        }
                        final Boolean _tmpIsActive;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsActive)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                        }
                        if (_tmp == null) {
                            _tmpIsActive = null;
                        } else {
                            // Any nonzero stored value reads back as true, so both 1 and 5 give
                            // true. Only 0 gives false, and NULL gives null.
                            _tmpIsActive = _tmp != 0;
                        }
                        final String _tmpLC3Id;
                        if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                            _tmpLC3Id = null;
                        } else {
                            _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                        }
                        final Long _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                        }
                        final Boolean _tmpIsSynced;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsSynced)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
                        }
                        if (_tmp_1 == null) {
                            _tmpIsSynced = null;
                        } else {
                            _tmpIsSynced = _tmp_1 != 0;
                        }
                        // Constructor arguments follow the same eleven-column order used by the
                        // insert and update statements.
                        _result = new MedicationRequest(_tmpId,_tmpAuthoredOnDate,_tmpAuthoredOnDateOffsetMinutes,_tmpLogBookEntryId,_tmpDosageQuantityValue,_tmpDoseUnit,_tmpDoseProfileId,_tmpIsActive,_tmpLC3Id,_tmpEventTime,_tmpIsSynced);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query in finally keeps both from
                    // leaking when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspends until every row with isActive = 0 is deleted, then yields the number removed. The
     * result is 0 when no row qualifies.
     */
    @Override
    public Object deleteInactiveMedicationRequests(
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInactiveLogEntries.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Returned in the outer finally so the statement is handed back even if the
                    // delete or the commit throws.
                    __preparedStmtOfDeleteInactiveLogEntries.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Blocking read of every row, active or not, in no guaranteed order. It yields an empty list
     * for an empty table, never null.
     */
    @Override
    public List<MedicationRequest> getAllMedicationRequests() {
        final String _sql = "SELECT * FROM MedicationRequest";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room checks that this blocking call is not made from inside a suspending transaction,
        // where it could block the transaction's own thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAuthoredOnDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authoredOnDate");
            final int _cursorIndexOfAuthoredOnDateOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authoredOnDateOffsetMinutes");
            final int _cursorIndexOfLogBookEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
            final int _cursorIndexOfDosageQuantityValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dosageQuantityValue");
            final int _cursorIndexOfDoseUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "doseUnit");
            final int _cursorIndexOfDoseProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
            final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfLC3Id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
            final int _cursorIndexOfEventTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            // Presizing the list with getCount avoids regrowing it while rows are added.
            final List<MedicationRequest> _result = new ArrayList<MedicationRequest>(_cursor.getCount());
            // The cursor starts before the first row, so each moveToNext visits the next row
            // exactly once until it returns false.
            while (_cursor.moveToNext()) {
                final MedicationRequest _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Long _tmpAuthoredOnDate;
                if (_cursor.isNull(_cursorIndexOfAuthoredOnDate)) {
                    _tmpAuthoredOnDate = null;
                } else {
                    _tmpAuthoredOnDate = _cursor.getLong(_cursorIndexOfAuthoredOnDate);
                }
                final Integer _tmpAuthoredOnDateOffsetMinutes;
                if (_cursor.isNull(_cursorIndexOfAuthoredOnDateOffsetMinutes)) {
                    _tmpAuthoredOnDateOffsetMinutes = null;
                } else {
                    _tmpAuthoredOnDateOffsetMinutes = _cursor.getInt(_cursorIndexOfAuthoredOnDateOffsetMinutes);
                }
                final String _tmpLogBookEntryId;
                if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
                    _tmpLogBookEntryId = null;
                } else {
                    _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
                }
                final Integer _tmpDosageQuantityValue;
                if (_cursor.isNull(_cursorIndexOfDosageQuantityValue)) {
                    _tmpDosageQuantityValue = null;
                } else {
                    _tmpDosageQuantityValue = _cursor.getInt(_cursorIndexOfDosageQuantityValue);
                }
                final String _tmpDoseUnit;
                if (_cursor.isNull(_cursorIndexOfDoseUnit)) {
                    _tmpDoseUnit = null;
                } else {
                    _tmpDoseUnit = _cursor.getString(_cursorIndexOfDoseUnit);
                }
                final String _tmpDoseProfileId;
                if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                    _tmpDoseProfileId = null;
                } else {
                    _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
                }
                final Boolean _tmpIsActive;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsActive)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                }
                if (_tmp == null) {
                    _tmpIsActive = null;
                } else {
                    _tmpIsActive = _tmp != 0;
                }
                final String _tmpLC3Id;
                if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                    _tmpLC3Id = null;
                } else {
                    _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                }
                final Long _tmpEventTime;
                if (_cursor.isNull(_cursorIndexOfEventTime)) {
                    _tmpEventTime = null;
                } else {
                    _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                }
                final Boolean _tmpIsSynced;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsSynced)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
                }
                if (_tmp_1 == null) {
                    _tmpIsSynced = null;
                } else {
                    _tmpIsSynced = _tmp_1 != 0;
                }
                // Each row becomes a new entity through the same column-to-field mapping as the
                // single-row read.
                _item = new MedicationRequest(_tmpId,_tmpAuthoredOnDate,_tmpAuthoredOnDateOffsetMinutes,_tmpLogBookEntryId,_tmpDosageQuantityValue,_tmpDoseUnit,_tmpDoseProfileId,_tmpIsActive,_tmpLC3Id,_tmpEventTime,_tmpIsSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspends and yields the active rows whose eventTime is at or after date. For example, date
     * 1000 over active rows at 900, 1000 and 1500 yields the last two. Rows with NULL eventTime or
     * NULL isActive are excluded, and with no ORDER BY the list order is unspecified.
     */
    @Override
    public Object getMedicationRequestsForDate(final long date,
                                               final Continuation<? super List<MedicationRequest>> $completion) {
        final String _sql = "Select * FROM MedicationRequest WHERE eventTime >= ? AND isActive";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The date is bound here, before the callable runs, so the pooled query carries the value
        // into the background read.
        _statement.bindLong(_argIndex, date);
        final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MedicationRequest>>() {
            @Override
            public List<MedicationRequest> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAuthoredOnDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authoredOnDate");
                    final int _cursorIndexOfAuthoredOnDateOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authoredOnDateOffsetMinutes");
                    final int _cursorIndexOfLogBookEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
                    final int _cursorIndexOfDosageQuantityValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dosageQuantityValue");
                    final int _cursorIndexOfDoseUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "doseUnit");
                    final int _cursorIndexOfDoseProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
                    final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfLC3Id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
                    final int _cursorIndexOfEventTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
                    // Each active row in range becomes one list element, and an empty match yields
                    // an empty list rather than null.
                    final List<MedicationRequest> _result = new ArrayList<MedicationRequest>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MedicationRequest _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Long _tmpAuthoredOnDate;
                        if (_cursor.isNull(_cursorIndexOfAuthoredOnDate)) {
                            _tmpAuthoredOnDate = null;
                        } else {
                            _tmpAuthoredOnDate = _cursor.getLong(_cursorIndexOfAuthoredOnDate);
                        }
                        final Integer _tmpAuthoredOnDateOffsetMinutes;
                        if (_cursor.isNull(_cursorIndexOfAuthoredOnDateOffsetMinutes)) {
                            _tmpAuthoredOnDateOffsetMinutes = null;
                        } else {
                            _tmpAuthoredOnDateOffsetMinutes = _cursor.getInt(_cursorIndexOfAuthoredOnDateOffsetMinutes);
                        }
                        final String _tmpLogBookEntryId;
                        if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
                            _tmpLogBookEntryId = null;
                        } else {
                            _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
                        }
                        final Integer _tmpDosageQuantityValue;
                        if (_cursor.isNull(_cursorIndexOfDosageQuantityValue)) {
                            _tmpDosageQuantityValue = null;
                        } else {
                            _tmpDosageQuantityValue = _cursor.getInt(_cursorIndexOfDosageQuantityValue);
                        }
                        final String _tmpDoseUnit;
                        if (_cursor.isNull(_cursorIndexOfDoseUnit)) {
                            _tmpDoseUnit = null;
                        } else {
                            _tmpDoseUnit = _cursor.getString(_cursorIndexOfDoseUnit);
                        }
                        final String _tmpDoseProfileId;
                        if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                            _tmpDoseProfileId = null;
                        } else {
                            _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
                        }
                        final Boolean _tmpIsActive;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsActive)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                        }
                        if (_tmp == null) {
                            _tmpIsActive = null;
                        } else {
                            _tmpIsActive = _tmp != 0;
                        }
                        final String _tmpLC3Id;
                        if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                            _tmpLC3Id = null;
                        } else {
                            _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                        }
                        final Long _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                        }
                        final Boolean _tmpIsSynced;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsSynced)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
                        }
                        if (_tmp_1 == null) {
                            _tmpIsSynced = null;
                        } else {
                            _tmpIsSynced = _tmp_1 != 0;
                        }
                        _item = new MedicationRequest(_tmpId,_tmpAuthoredOnDate,_tmpAuthoredOnDateOffsetMinutes,_tmpLogBookEntryId,_tmpDosageQuantityValue,_tmpDoseUnit,_tmpDoseProfileId,_tmpIsActive,_tmpLC3Id,_tmpEventTime,_tmpIsSynced);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Blocking batch insert of every entity in one transaction. With OR ABORT a duplicate id
     * throws, setTransactionSuccessful is then skipped, and the whole batch is rolled back, not
     * just the failing row. The new row ids are not returned.
     */
    @Override
    public void insertMedicationRequests(final List<MedicationRequest> medicationRequests) {
        // This is a blocking insert, so the same suspending-transaction check applies as in
        // getAllMedicationRequests.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entity in the list is bound and executed in turn through the same compiled
            // statement, in list order.
            __insertionAdapterOfMedicationRequest.insert(medicationRequests);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns an empty list because every field is a primitive, boxed number, Boolean or String
     * that Room binds directly without a custom type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
