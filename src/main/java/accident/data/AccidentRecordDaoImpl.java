/*
 * Maps AccidentRecord objects to and from rows of the AccidentRecord SQLite table through Room.
 * Writes go through two statement adapters and one shared deactivation statement, each wrapped in
 * a transaction on the shared RoomDatabase. Reads build a parameterised query, walk a cursor and
 * rebuild each AccidentRecord from its thirteen columns. Suspending reads are handed to
 * CoroutinesRoom with a cancellation signal, and the two LiveData queries are re-run by the
 * invalidation tracker when the table changes. Both timestamps pass through one InstantConverter
 * as strings on the way in and out, so the write binders and the row readers must agree on column
 * order and encoding.
 */
package accident.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priveren.vc.common.db.entity.AccidentRecord;

import converter.InstantConverter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements AccidentRecordDao against the single RoomDatabase passed to the constructor; every
 * query and write in this class targets the AccidentRecord table only.
 */
public final class AccidentRecordDaoImpl implements AccidentRecordDao {

  /**
   * The database every method runs against; it supplies transactions, statement compilation and
   * the invalidation tracker that drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by both binders and all readers, turning Instant values into the
   * strings stored in createdTimestamp and updatedTimestamp and back again; changing its string
   * form changes how existing rows are read back and how they sort.
   */
  private final InstantConverter timeConverter = new InstantConverter();

  /**
   * Holds the INSERT OR REPLACE statement used by insertRecord and insertRecords.
   */
  private final EntityInsertionAdapter<AccidentRecord> __insertionAdapterOfAccidentRecord;

  /**
   * Holds the full-row UPDATE used by updateRecord.
   */
  private final EntityDeletionOrUpdateAdapter<AccidentRecord> __updateAdapterOfAccidentRecord;

  /**
   * Reusable statement that clears isActive and isSynced for one id; deleteRecord acquires it and
   * releases it around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeactivate;

  /**
   * Only builds the two adapters and the shared statement; nothing reads or writes the database
   * until one of the methods runs.
   */
  public AccidentRecordDaoImpl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfAccidentRecord = new EntityInsertionAdapter<AccidentRecord>(db) {
      @Override
      protected String createQuery() {
        // Values follow the same thirteen-column order that bind fills. nullif(?, 0) turns an id
        // of 0 into NULL, so a new record with id 0 lets SQLite choose the key when id is the
        // integer primary key. INSERT OR REPLACE makes a record whose id already exists replace
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `AccidentRecord` (`id`,`accidentConfigId`,`isActive`,`isSynced`,`createdTimestamp`,`updatedTimestamp`,`createdTimeZoneOffsetMinutes`,`updatedTimeZoneOffsetMinutes`,`accidentValue`,`responseId`,`dateString`,`logBookEntryId`,`isCorrupt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 13 in column order; nullable strings get bindNull rather than
      // bindString, and booleans are stored as 1 or 0, the form the readers' getInt != 0 checks
      // expect.
      @Override
      protected void bind(SupportSQLiteStatement statement,
                          AccidentRecord entity) {
        statement.bindLong(1, entity.getId());
        // accidentConfigId may be null; bindNull keeps SQL NULL distinct from an empty string, and
        // the readers map NULL back to null.
        if (entity.getAccidentConfigId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccidentConfigId());
        }
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isSynced() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        // Timestamps are written in the converter's string form; a null string from the converter
        // is stored as SQL NULL.
        final String _tmp_2 = timeConverter.convertToString(entity.getCreatedTimestamp());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = timeConverter.convertToString(entity.getUpdatedTimestamp());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        // Offsets are plain int minutes bound as longs, with no conversion and no null case.
        statement.bindLong(7, entity.getCreatedTimeZoneOffsetMinutes());
        statement.bindLong(8, entity.getUpdatedTimeZoneOffsetMinutes());
        if (entity.getAccidentValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAccidentValue());
        }
        if (entity.getResponseId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getResponseId());
        }
        if (entity.getDateString() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDateString());
        }
        if (entity.getLogBookEntryId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLogBookEntryId());
        }
        // isCorrupt is stored as 1 or 0; the reads filtering on isCorrupt = 0 then skip any row
        // written with true.
        final int _tmp_4 = entity.isCorrupt() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
      }
    };
    this.__updateAdapterOfAccidentRecord = new EntityDeletionOrUpdateAdapter<AccidentRecord>(db) {
      @Override
      protected String createQuery() {
        // Every column including id is rewritten, and the WHERE clause picks the row by the same
        // id, so the key stays unchanged. OR ABORT backs out just this statement on a constraint
        // conflict and raises an error.
        return "UPDATE OR ABORT `AccidentRecord` SET `id` = ?,`accidentConfigId` = ?,`isActive` = ?,`isSynced` = ?,`createdTimestamp` = ?,`updatedTimestamp` = ?,`createdTimeZoneOffsetMinutes` = ?,`updatedTimeZoneOffsetMinutes` = ?,`accidentValue` = ?,`responseId` = ?,`dateString` = ?,`logBookEntryId` = ?,`isCorrupt` = ? WHERE `id` = ?";
      }

      // Binds the same thirteen values as the insert binder, then binds the id a second time for
      // the WHERE clause at position 14.
      @Override
      protected void bind(SupportSQLiteStatement statement,
                          AccidentRecord entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getAccidentConfigId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccidentConfigId());
        }
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isSynced() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final String _tmp_2 = timeConverter.convertToString(entity.getCreatedTimestamp());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = timeConverter.convertToString(entity.getUpdatedTimestamp());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        statement.bindLong(7, entity.getCreatedTimeZoneOffsetMinutes());
        statement.bindLong(8, entity.getUpdatedTimeZoneOffsetMinutes());
        if (entity.getAccidentValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAccidentValue());
        }
        if (entity.getResponseId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getResponseId());
        }
        if (entity.getDateString() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDateString());
        }
        if (entity.getLogBookEntryId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLogBookEntryId());
        }
        final int _tmp_4 = entity.isCorrupt() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        // Position 14 is the WHERE id; when no row has this id the update changes nothing and
        // raises no error.
        statement.bindLong(14, entity.getId());
      }
    };
    this.__preparedStmtOfDeactivate = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The row stays in the table. isActive = 0 hides it from the active-only reads, and
        // isSynced = 0 puts it back among unsynced rows. A row left in this state matches the
        // isActive = 0 AND isSynced = 0 filter of observeRecordsByDate.
        final String _query = "UPDATE AccidentRecord SET isActive = 0 , isSynced = 0  WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one record in its own blocking transaction and returns the row id SQLite
   * reports for the written row, for instance the newly assigned key when the record's id was 0.
   */
  @Override
  public long insertRecord(final AccidentRecord record) {
    // Rejects the call when the current thread is inside a suspending Room transaction, since this
    // method opens its own blocking transaction.
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAccidentRecord.insertAndReturnId(record);
      // Marking success before endTransaction makes it commit; if insertAndReturnId throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so an exception part way through rolls back the
   * records already written in this call; an empty list commits without writing anything.
   */
  @Override
  public void insertRecords(final List<AccidentRecord> records) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for the whole list, rebinding it for each
      // record.
      __insertionAdapterOfAccidentRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending read of active, non-corrupt records whose dateString equals the argument exactly;
   * the list comes back in whatever order SQLite returns, since the query has no ORDER BY.
   */
  @Override
  public Object getRecordsByDateString(final String dateString,
      final Continuation<? super List<AccidentRecord>> arg1) {
    // Bare isActive is true for any nonzero value, which covers the 1 the binders write for true.
    final String _sql = "SELECT * FROM AccidentRecord WHERE dateString = ? AND isActive AND isCorrupt = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and dateString = NULL is never true in SQL, so a null date
    // yields an empty list, not the rows whose date is null.
    if (dateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateString);
    }
    // The signal lets a cancelled coroutine interrupt the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the query outside a transaction; CoroutinesRoom runs the Callable on Room's query
    // executor and resumes the continuation with its result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccidentRecord>>() {
      @Override
      public List<AccidentRecord> call() throws Exception {
        // The query runs here, when the Callable executes, not when the method is called; the
        // statement bound above is captured from the enclosing scope.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccidentConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentConfigId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfCreatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfAccidentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentValue");
          final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          // Presized from the row count; an empty result gives an empty list, never null.
          final List<AccidentRecord> _result = new ArrayList<AccidentRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccidentRecord _item;
            final int _tmpId;
            // id is read as an int, matching the int id parameters of getRecordById and
            // deleteRecord.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAccidentConfigId;
            if (_cursor.isNull(_cursorIndexOfAccidentConfigId)) {
              _tmpAccidentConfigId = null;
            } else {
              _tmpAccidentConfigId = _cursor.getString(_cursorIndexOfAccidentConfigId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            // Booleans come back as integers, and any nonzero value reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final Instant _tmpCreatedTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCreatedTimestamp);
            }
            // A NULL timestamp column reaches the converter as null; otherwise the stored string
            // is parsed back into an Instant.
            _tmpCreatedTimestamp = timeConverter.convertToInstant(_tmp_2);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = timeConverter.convertToInstant(_tmp_3);
            final int _tmpCreatedTimeZoneOffsetMinutes;
            _tmpCreatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfCreatedTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpAccidentValue;
            if (_cursor.isNull(_cursorIndexOfAccidentValue)) {
              _tmpAccidentValue = null;
            } else {
              _tmpAccidentValue = _cursor.getString(_cursorIndexOfAccidentValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpDateString;
            if (_cursor.isNull(_cursorIndexOfDateString)) {
              _tmpDateString = null;
            } else {
              _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final boolean _tmpIsCorrupt;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCorrupt);
            _tmpIsCorrupt = _tmp_4 != 0;
            // Constructor arguments follow the same column order as the binders, so adding a
            // column means changing the INSERT, the UPDATE, both binders and each row reader
            // together.
            _item = new AccidentRecord(_tmpId,_tmpAccidentConfigId,_tmpIsActive,_tmpIsSynced,_tmpCreatedTimestamp,_tmpUpdatedTimestamp,_tmpCreatedTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpAccidentValue,_tmpResponseId,_tmpDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally returns the pooled query
          // object even when mapping throws; the statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Keeps the row and marks it inactive and unsynced through the shared deactivation statement, in
   * its own blocking transaction; an id with no row changes nothing.
   */
  @Override
  public void deleteRecord(final int id) {
    this.__db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, which must be given back; the outer finally
    // releases it even when the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeactivate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of changed rows, which this method discards.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeactivate.release(_stmt);
    }
  }

  /**
   * Blocking lookup by id with no isActive or isCorrupt filter, so deactivated and corrupt rows
   * are still returned; returns null when no row has that id.
   */
  @Override
  public AccidentRecord getRecordById(final int id) {
    final String _sql = "SELECT * FROM AccidentRecord WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checked after binding but before the query runs; it throws when called inside a suspending
    // transaction.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccidentConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentConfigId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
      final int _cursorIndexOfUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
      final int _cursorIndexOfCreatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeZoneOffsetMinutes");
      final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
      final int _cursorIndexOfAccidentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentValue");
      final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
      final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
      final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
      final int _cursorIndexOfIsCorrupt = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
      final AccidentRecord _result;
      // Only the first row is read, so any further rows with the same id would be ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAccidentConfigId;
        if (_cursor.isNull(_cursorIndexOfAccidentConfigId)) {
          _tmpAccidentConfigId = null;
        } else {
          _tmpAccidentConfigId = _cursor.getString(_cursorIndexOfAccidentConfigId);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        final Instant _tmpCreatedTimestamp;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedTimestamp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreatedTimestamp);
        }
        _tmpCreatedTimestamp = timeConverter.convertToInstant(_tmp_2);
        final Instant _tmpUpdatedTimestamp;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
        }
        _tmpUpdatedTimestamp = timeConverter.convertToInstant(_tmp_3);
        final int _tmpCreatedTimeZoneOffsetMinutes;
        _tmpCreatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfCreatedTimeZoneOffsetMinutes);
        final int _tmpUpdatedTimeZoneOffsetMinutes;
        _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
        final String _tmpAccidentValue;
        if (_cursor.isNull(_cursorIndexOfAccidentValue)) {
          _tmpAccidentValue = null;
        } else {
          _tmpAccidentValue = _cursor.getString(_cursorIndexOfAccidentValue);
        }
        final String _tmpResponseId;
        if (_cursor.isNull(_cursorIndexOfResponseId)) {
          _tmpResponseId = null;
        } else {
          _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
        }
        final String _tmpDateString;
        if (_cursor.isNull(_cursorIndexOfDateString)) {
          _tmpDateString = null;
        } else {
          _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
        }
        final String _tmpLogBookEntryId;
        if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
          _tmpLogBookEntryId = null;
        } else {
          _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
        }
        final boolean _tmpIsCorrupt;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCorrupt);
        _tmpIsCorrupt = _tmp_4 != 0;
        _result = new AccidentRecord(_tmpId,_tmpAccidentConfigId,_tmpIsActive,_tmpIsSynced,_tmpCreatedTimestamp,_tmpUpdatedTimestamp,_tmpCreatedTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpAccidentValue,_tmpResponseId,_tmpDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
      } else {
        // A null result is how a missing row is reported; callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports whether the earliest dateString among active, unsynced rows sorts at or before the
   * argument as text. With unsynced dateStrings 'b' and 'd', min is 'b', so an argument of 'c'
   * gives 'b' <= 'c', true, while 'a' gives false.
   */
  @Override
  public boolean hasRecordForDate(final String dateString) {
    // An aggregate with no GROUP BY always returns one row; with no matching rows min is NULL and
    // the comparison itself is NULL rather than 0 or 1.
    final String _sql = "SELECT min(dateString) <= ? FROM AccidentRecord WHERE isSynced = 0 AND isActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateString);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // moveToFirst fails only for a cursor with no row, in which case the answer is false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // The comparison result is read as an integer, and nonzero means true.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of the one active record with the greatest dateString, corrupt ones included;
   * null when there are no active rows. SQLite sorts NULLs last in descending order, so a row with
   * a null date is picked only when no active row has a date, and ties on dateString fall in no
   * defined order.
   */
  @Override
  public Object getLatestRecord(final Continuation<? super AccidentRecord> arg0) {
    final String _sql = "Select * FROM AccidentRecord WHERE isActive ORDER BY dateString desc Limit 1";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AccidentRecord>() {
      @Override
      public AccidentRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccidentConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentConfigId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfCreatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfAccidentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentValue");
          final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          final AccidentRecord _result;
          // With LIMIT 1 there is at most one row; an empty cursor produces null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAccidentConfigId;
            if (_cursor.isNull(_cursorIndexOfAccidentConfigId)) {
              _tmpAccidentConfigId = null;
            } else {
              _tmpAccidentConfigId = _cursor.getString(_cursorIndexOfAccidentConfigId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final Instant _tmpCreatedTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCreatedTimestamp);
            }
            _tmpCreatedTimestamp = timeConverter.convertToInstant(_tmp_2);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = timeConverter.convertToInstant(_tmp_3);
            final int _tmpCreatedTimeZoneOffsetMinutes;
            _tmpCreatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfCreatedTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpAccidentValue;
            if (_cursor.isNull(_cursorIndexOfAccidentValue)) {
              _tmpAccidentValue = null;
            } else {
              _tmpAccidentValue = _cursor.getString(_cursorIndexOfAccidentValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpDateString;
            if (_cursor.isNull(_cursorIndexOfDateString)) {
              _tmpDateString = null;
            } else {
              _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final boolean _tmpIsCorrupt;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCorrupt);
            _tmpIsCorrupt = _tmp_4 != 0;
            _result = new AccidentRecord(_tmpId,_tmpAccidentConfigId,_tmpIsActive,_tmpIsSynced,_tmpCreatedTimestamp,_tmpUpdatedTimestamp,_tmpCreatedTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpAccidentValue,_tmpResponseId,_tmpDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Suspending read of every row, inactive and corrupt included, with the greatest dateString
   * first.
   */
  @Override
  public Object getAllRecords(final Continuation<? super List<AccidentRecord>> arg0) {
    // Equal dates fall back to accidentValue descending, then createdTimestamp descending, each
    // compared in its stored form, so timestamp order follows the converter's string format.
    final String _sql = "SELECT * FROM AccidentRecord ORDER BY dateString desc, accidentValue desc, createdTimestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccidentRecord>>() {
      @Override
      public List<AccidentRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccidentConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentConfigId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfCreatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfAccidentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentValue");
          final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          final List<AccidentRecord> _result = new ArrayList<AccidentRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccidentRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAccidentConfigId;
            if (_cursor.isNull(_cursorIndexOfAccidentConfigId)) {
              _tmpAccidentConfigId = null;
            } else {
              _tmpAccidentConfigId = _cursor.getString(_cursorIndexOfAccidentConfigId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final Instant _tmpCreatedTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCreatedTimestamp);
            }
            _tmpCreatedTimestamp = timeConverter.convertToInstant(_tmp_2);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = timeConverter.convertToInstant(_tmp_3);
            final int _tmpCreatedTimeZoneOffsetMinutes;
            _tmpCreatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfCreatedTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpAccidentValue;
            if (_cursor.isNull(_cursorIndexOfAccidentValue)) {
              _tmpAccidentValue = null;
            } else {
              _tmpAccidentValue = _cursor.getString(_cursorIndexOfAccidentValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpDateString;
            if (_cursor.isNull(_cursorIndexOfDateString)) {
              _tmpDateString = null;
            } else {
              _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final boolean _tmpIsCorrupt;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCorrupt);
            _tmpIsCorrupt = _tmp_4 != 0;
            _item = new AccidentRecord(_tmpId,_tmpAccidentConfigId,_tmpIsActive,_tmpIsSynced,_tmpCreatedTimestamp,_tmpUpdatedTimestamp,_tmpCreatedTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpAccidentValue,_tmpResponseId,_tmpDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Same ordering as getAllRecords but limited to active, non-corrupt rows and returned once
   * rather than observed; rows deactivated by deleteRecord drop out.
   */
  @Override
  public Object getAllRecordsSnapshot(final Continuation<? super List<AccidentRecord>> arg0) {
    // isCorrupt = 0 needs exactly 0, while bare isActive accepts any nonzero value.
    final String _sql = "SELECT * FROM AccidentRecord WHERE  isActive AND isCorrupt = 0 ORDER BY dateString desc, accidentValue desc, createdTimestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccidentRecord>>() {
      @Override
      public List<AccidentRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccidentConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentConfigId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfCreatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfAccidentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentValue");
          final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          final List<AccidentRecord> _result = new ArrayList<AccidentRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccidentRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAccidentConfigId;
            if (_cursor.isNull(_cursorIndexOfAccidentConfigId)) {
              _tmpAccidentConfigId = null;
            } else {
              _tmpAccidentConfigId = _cursor.getString(_cursorIndexOfAccidentConfigId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final Instant _tmpCreatedTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCreatedTimestamp);
            }
            _tmpCreatedTimestamp = timeConverter.convertToInstant(_tmp_2);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = timeConverter.convertToInstant(_tmp_3);
            final int _tmpCreatedTimeZoneOffsetMinutes;
            _tmpCreatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfCreatedTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpAccidentValue;
            if (_cursor.isNull(_cursorIndexOfAccidentValue)) {
              _tmpAccidentValue = null;
            } else {
              _tmpAccidentValue = _cursor.getString(_cursorIndexOfAccidentValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpDateString;
            if (_cursor.isNull(_cursorIndexOfDateString)) {
              _tmpDateString = null;
            } else {
              _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final boolean _tmpIsCorrupt;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCorrupt);
            _tmpIsCorrupt = _tmp_4 != 0;
            _item = new AccidentRecord(_tmpId,_tmpAccidentConfigId,_tmpIsActive,_tmpIsSynced,_tmpCreatedTimestamp,_tmpUpdatedTimestamp,_tmpCreatedTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpAccidentValue,_tmpResponseId,_tmpDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Suspending count of active rows. isActive = 1 matches only the exact value 1, which is what
   * the binders store for true.
   */
  @Override
  public Object getRecordCount(final Continuation<? super Integer> arg0) {
    final String _sql = "SELECT COUNT(*) FROM AccidentRecord WHERE isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one non-null row, so an empty table gives 0; the null branches
          // apply only to a cursor with no row or a NULL value.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Suspending read of rows whose isSynced matches the flag, whether active or not and corrupt or
   * not, in no declared order.
   */
  @Override
  public Object getRecordsBySyncStatus(final boolean isSynced,
      final Continuation<? super List<AccidentRecord>> arg1) {
    final String _sql = "SELECT * FROM AccidentRecord WHERE isSynced = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0, matching how the binders store isSynced; a stored value other
    // than 0 or 1 would match neither true nor false.
    final int _tmp = isSynced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccidentRecord>>() {
      @Override
      public List<AccidentRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccidentConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentConfigId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfCreatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfAccidentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentValue");
          final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          final List<AccidentRecord> _result = new ArrayList<AccidentRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccidentRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAccidentConfigId;
            if (_cursor.isNull(_cursorIndexOfAccidentConfigId)) {
              _tmpAccidentConfigId = null;
            } else {
              _tmpAccidentConfigId = _cursor.getString(_cursorIndexOfAccidentConfigId);
            }
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            final Instant _tmpCreatedTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCreatedTimestamp);
            }
            _tmpCreatedTimestamp = timeConverter.convertToInstant(_tmp_3);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = timeConverter.convertToInstant(_tmp_4);
            final int _tmpCreatedTimeZoneOffsetMinutes;
            _tmpCreatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfCreatedTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpAccidentValue;
            if (_cursor.isNull(_cursorIndexOfAccidentValue)) {
              _tmpAccidentValue = null;
            } else {
              _tmpAccidentValue = _cursor.getString(_cursorIndexOfAccidentValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpDateString;
            if (_cursor.isNull(_cursorIndexOfDateString)) {
              _tmpDateString = null;
            } else {
              _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final boolean _tmpIsCorrupt;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCorrupt);
            _tmpIsCorrupt = _tmp_5 != 0;
            _item = new AccidentRecord(_tmpId,_tmpAccidentConfigId,_tmpIsActive,_tmpIsSynced,_tmpCreatedTimestamp,_tmpUpdatedTimestamp,_tmpCreatedTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpAccidentValue,_tmpResponseId,_tmpDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Rewrites the row with the record's id in a blocking transaction; the adapter's handle runs the
   * UPDATE, and a record whose id has no row is ignored without error.
   */
  @Override
  public void updateRecord(final AccidentRecord record) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict raised by OR ABORT propagates as an exception, skipping
      // setTransactionSuccessful so endTransaction rolls back.
      __updateAdapterOfAccidentRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Has no query of its own: it calls the interface's default body through DefaultImpls, passing
   * this instance.
   */
  @Override
  public LiveData<List<AccidentRecord>> observeAllRecords() {
    return AccidentRecordDao.DefaultImpls.observeAllRecords(AccidentRecordDaoImpl.this);
  }

  /**
   * Also defers to the interface's default body through DefaultImpls, so its filter and order are
   * set there, not in this class.
   */
  @Override
  public LiveData<List<AccidentRecord>> observeUnsyncedRecords() {
    return AccidentRecordDao.DefaultImpls.observeUnsyncedRecords(AccidentRecordDaoImpl.this);
  }

  /**
   * LiveData of rows that are both inactive and unsynced, the state deleteRecord leaves a row in,
   * ordered by dateString, then accidentValue, then createdTimestamp, each descending.
   */
  @Override
  public LiveData<List<AccidentRecord>> observeRecordsByDate() {
    final String _sql = "SELECT * FROM AccidentRecord WHERE  isActive = 0 AND isSynced = 0 ORDER BY dateString desc, accidentValue desc, createdTimestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the Callable whenever the AccidentRecord table is written while the
    // LiveData is observed; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"AccidentRecord"}, false, new Callable<List<AccidentRecord>>() {
      @Override
      public List<AccidentRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccidentConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentConfigId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfCreatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfAccidentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentValue");
          final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          final List<AccidentRecord> _result = new ArrayList<AccidentRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccidentRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAccidentConfigId;
            if (_cursor.isNull(_cursorIndexOfAccidentConfigId)) {
              _tmpAccidentConfigId = null;
            } else {
              _tmpAccidentConfigId = _cursor.getString(_cursorIndexOfAccidentConfigId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final Instant _tmpCreatedTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCreatedTimestamp);
            }
            _tmpCreatedTimestamp = timeConverter.convertToInstant(_tmp_2);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = timeConverter.convertToInstant(_tmp_3);
            final int _tmpCreatedTimeZoneOffsetMinutes;
            _tmpCreatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfCreatedTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpAccidentValue;
            if (_cursor.isNull(_cursorIndexOfAccidentValue)) {
              _tmpAccidentValue = null;
            } else {
              _tmpAccidentValue = _cursor.getString(_cursorIndexOfAccidentValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpDateString;
            if (_cursor.isNull(_cursorIndexOfDateString)) {
              _tmpDateString = null;
            } else {
              _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final boolean _tmpIsCorrupt;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCorrupt);
            _tmpIsCorrupt = _tmp_4 != 0;
            _item = new AccidentRecord(_tmpId,_tmpAccidentConfigId,_tmpIsActive,_tmpIsSynced,_tmpCreatedTimestamp,_tmpUpdatedTimestamp,_tmpCreatedTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpAccidentValue,_tmpResponseId,_tmpDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays acquired because every
          // re-run reuses it.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, since it has to outlive
      // every single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of active rows not yet synced, with the greatest dateString first; each write to the
   * table makes the tracker re-run it, so a row drops out once it is deactivated or marked synced.
   */
  @Override
  public LiveData<List<AccidentRecord>> observeRecords() {
    // Bare isActive treats any nonzero value as active, while isSynced = 0 needs exactly 0.
    final String _sql = "SELECT * FROM AccidentRecord WHERE isActive AND isSynced = 0 ORDER BY dateString desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"AccidentRecord"}, false, new Callable<List<AccidentRecord>>() {
      @Override
      public List<AccidentRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccidentConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentConfigId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfCreatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfAccidentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentValue");
          final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          final List<AccidentRecord> _result = new ArrayList<AccidentRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccidentRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAccidentConfigId;
            if (_cursor.isNull(_cursorIndexOfAccidentConfigId)) {
              _tmpAccidentConfigId = null;
            } else {
              _tmpAccidentConfigId = _cursor.getString(_cursorIndexOfAccidentConfigId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final Instant _tmpCreatedTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCreatedTimestamp);
            }
            _tmpCreatedTimestamp = timeConverter.convertToInstant(_tmp_2);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = timeConverter.convertToInstant(_tmp_3);
            final int _tmpCreatedTimeZoneOffsetMinutes;
            _tmpCreatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfCreatedTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpAccidentValue;
            if (_cursor.isNull(_cursorIndexOfAccidentValue)) {
              _tmpAccidentValue = null;
            } else {
              _tmpAccidentValue = _cursor.getString(_cursorIndexOfAccidentValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpDateString;
            if (_cursor.isNull(_cursorIndexOfDateString)) {
              _tmpDateString = null;
            } else {
              _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final boolean _tmpIsCorrupt;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCorrupt);
            _tmpIsCorrupt = _tmp_4 != 0;
            _item = new AccidentRecord(_tmpId,_tmpAccidentConfigId,_tmpIsActive,_tmpIsSynced,_tmpCreatedTimestamp,_tmpUpdatedTimestamp,_tmpCreatedTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpAccidentValue,_tmpResponseId,_tmpDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in observeRecordsByDate, the statement is left for finalize so later re-runs can
          // use it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending read of the smallest createdTimestamp over all rows, active or not. min compares
   * the stored strings, so it picks the earliest Instant only when the converter's string form
   * sorts in time order.
   */
  @Override
  public Object getLastSyncTime(final Continuation<? super Instant> arg0) {
    final String _sql = "Select min(createdTimestamp) from AccidentRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Instant>() {
      @Override
      public Instant call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Instant _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            // On an empty table min is NULL, which reaches the converter as null.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = timeConverter.convertToInstant(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Same aggregate over createdTimestamp as getLastSyncTime, but limited to active rows, so rows
   * deactivated by deleteRecord are ignored; no active rows gives a NULL that reaches the
   * converter as null.
   */
  @Override
  public Object getLastUpdateTime(final Continuation<? super Instant> arg0) {
    final String _sql = "Select min(createdTimestamp) from AccidentRecord where isActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Instant>() {
      @Override
      public Instant call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Instant _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = timeConverter.convertToInstant(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Suspending delete that removes the listed rows outright, unlike deleteRecord. true makes
   * CoroutinesRoom run it inside a transaction. The SQL is built on each call because the
   * placeholder count follows the list size: ids [4, 7] give DELETE FROM AccidentRecord WHERE id
   * in (?,?).
   */
  @Override
  public Object deleteByIds(final List<Integer> ids, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM AccidentRecord WHERE id in (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        final String _sql = _stringBuilder.append(")").toString();
        // Compiled fresh for each call rather than shared, since the statement text changes with
        // the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null entry binds NULL, and id IN (NULL) never matches, so null entries delete
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item.intValue());
          }
          // Placeholders are numbered from 1 in list order, so each id fills the next question
          // mark.
          _argIndex++;
        }
        // The statement is compiled and bound before this transaction opens; only the delete
        // itself runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Lists the converter classes Room must supply for this DAO; it is empty because the Instant
   * columns go through the timeConverter field this class creates itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
