/*
 * Reads and writes FlareRecord rows in a Room database. Writes go through three paths: an INSERT
 * OR REPLACE adapter, an UPDATE adapter keyed by id, and a shared statement that clears isActive
 * and isSynced. Reads go through fixed SQL queries. Blocking methods run on the caller's thread,
 * while suspending methods pass a Callable to CoroutinesRoom.execute and finish through the Kotlin
 * continuation. The two LiveData methods re-run their query each time the FlareRecord table is
 * invalidated. Whole-row reads look up the 16 columns by name, turn 0/1 integers into booleans and
 * turn stored strings into Instants through the one shared InstantConverter, and date filters
 * compare the date-string columns as text.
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

import com.priveren.vc.common.db.entity.FlareRecord;
import com.priveren.vc.nonsamd.repository.symtomRecord.InstantWithOffset;

import converter.InstantConverter;
import dates.DateRange;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every member reaches the table through the single database handed to the constructor. The
 * adapters and the shared statement bound to it are built once per instance and reused on every
 * call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlareRecordDaoImpl implements FlareRecordDao {
  // Supplies transactions, statement compilation, queries and the invalidation tracker. Every
  // method below goes through it, so all of them see the same connection pool and transaction
  // state.
  private final RoomDatabase database;

  // Holds the INSERT OR REPLACE statement and rebinds it for each entity. Both insertFlare and
  // insertFlares use it.
  private final EntityInsertionAdapter<FlareRecord> insertionAdapter;

  // Converts Instants to the strings written into the three timestamp columns, and converts those
  // strings back when reading. The binders and every read below share this single instance.
  private final InstantConverter converters = new InstantConverter();

  // Holds the id-keyed UPDATE statement that updateFlare runs.
  private final EntityDeletionOrUpdateAdapter<FlareRecord> updateAdapter;

  // Holds the statement that deleteFlare runs. It must be taken with acquire and given back with
  // release around each use.
  private final SharedSQLiteStatement deactivateStatement;

  // Only wires the three statement holders to the given database; nothing is executed against the
  // table here. Each anonymous subclass supplies its SQL through createQuery, and the insert and
  // update holders also supply a bind method that maps an entity onto the placeholders.
  public FlareRecordDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<FlareRecord>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key such as an existing id is removed
        // and the new values are written in its place, so an insert also works as an upsert.
        // nullif(?, 0) turns an id of 0 into NULL, so a record built with id 0 is not stored under
        // key 0 and gets its key from the database. The column list order must match the indexes
        // used in bind below.
        return "INSERT OR REPLACE INTO `FlareRecord` (`id`,`flareConfigId`,`isActive`,`isSynced`,`startTimestamp`,`endTimestamp`,`updatedTimestamp`,`startTimeZoneOffsetMinutes`,`endTimeZoneOffsetMinutes`,`updatedTimeZoneOffsetMinutes`,`value`,`responseId`,`startDateString`,`endDateString`,`logBookEntryId`,`isCorrupt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FlareRecord entity) {
        // Index 1 receives the raw id. A value of 0 only becomes NULL inside the SQL, through
        // nullif.
        statement.bindLong(1, entity.getId());
        // Each nullable text column gets an explicit NULL branch because bindString does not
        // accept a null value. The same pattern repeats for value, responseId, the two date
        // strings and logBookEntryId.
        if (entity.getFlareConfigId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFlareConfigId());
        }
        // Booleans are stored as 1 or 0. The reads below treat any nonzero value as true, and
        // getFlareCount and getFlaresBySyncStatus match exact values, so writing only 0 and 1
        // keeps those queries consistent.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isSynced() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        // The converter's output decides what lands in the column: a null result is written as SQL
        // NULL and anything else as text. Because the timestamps are stored as text, the min, max
        // and ORDER BY calls on them compare strings, not instants.
        final String _tmp_2 = converters.fromInstant(entity.getStartTimestamp());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = converters.fromInstant(entity.getEndTimestamp());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final String _tmp_4 = converters.fromInstant(entity.getUpdatedTimestamp());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_4);
        }
        // The three offsets are primitive ints, so they have no NULL branch and are always written
        // as numbers.
        statement.bindLong(8, entity.getStartTimeZoneOffsetMinutes());
        statement.bindLong(9, entity.getEndTimeZoneOffsetMinutes());
        statement.bindLong(10, entity.getUpdatedTimeZoneOffsetMinutes());
        if (entity.getValue() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getValue());
        }
        if (entity.getResponseId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getResponseId());
        }
        if (entity.getStartDateString() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStartDateString());
        }
        if (entity.getEndDateString() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getEndDateString());
        }
        if (entity.getLogBookEntryId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLogBookEntryId());
        }
        // isCorrupt is written as 0 or 1. Several queries below keep only rows with isCorrupt = 0,
        // so setting it to true hides a record from them without touching isActive.
        final int _tmp_5 = entity.isCorrupt() ? 1 : 0;
        statement.bindLong(16, _tmp_5);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FlareRecord>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE clause matches the row by id, and only that row is rewritten; if no row has
        // that id, nothing changes and nothing is inserted. With OR ABORT, a constraint conflict
        // stops this one statement and undoes its changes, and the exception then leaves
        // updateFlare before the transaction is marked successful.
        return "UPDATE OR ABORT `FlareRecord` SET `id` = ?,`flareConfigId` = ?,`isActive` = ?,`isSynced` = ?,`startTimestamp` = ?,`endTimestamp` = ?,`updatedTimestamp` = ?,`startTimeZoneOffsetMinutes` = ?,`endTimeZoneOffsetMinutes` = ?,`updatedTimeZoneOffsetMinutes` = ?,`value` = ?,`responseId` = ?,`startDateString` = ?,`endDateString` = ?,`logBookEntryId` = ?,`isCorrupt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FlareRecord entity) {
        // Indexes 1 to 16 follow the same column order as the insert binder, but here the id is
        // bound directly with no nullif, so 0 is written as 0.
        statement.bindLong(1, entity.getId());
        if (entity.getFlareConfigId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFlareConfigId());
        }
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isSynced() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final String _tmp_2 = converters.fromInstant(entity.getStartTimestamp());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = converters.fromInstant(entity.getEndTimestamp());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final String _tmp_4 = converters.fromInstant(entity.getUpdatedTimestamp());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_4);
        }
        statement.bindLong(8, entity.getStartTimeZoneOffsetMinutes());
        statement.bindLong(9, entity.getEndTimeZoneOffsetMinutes());
        statement.bindLong(10, entity.getUpdatedTimeZoneOffsetMinutes());
        if (entity.getValue() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getValue());
        }
        if (entity.getResponseId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getResponseId());
        }
        if (entity.getStartDateString() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStartDateString());
        }
        if (entity.getEndDateString() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getEndDateString());
        }
        if (entity.getLogBookEntryId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLogBookEntryId());
        }
        final int _tmp_5 = entity.isCorrupt() ? 1 : 0;
        statement.bindLong(16, _tmp_5);
        // Index 17 feeds the WHERE clause. It is bound from the same getter as index 1, so an
        // update through this adapter never changes a row's id; to move a record to another id, a
        // different statement would be needed.
        statement.bindLong(17, entity.getId());
      }
    };
    this.deactivateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the flags change and the row stays in the table. After this runs, the row drops out
        // of every query that filters on isActive, drops out of observeFlares, and starts matching
        // the isActive = 0 AND isSynced = 0 filter of observeFlaresByDate.
        final String _query = "UPDATE FlareRecord SET isActive = 0 , isSynced = 0  WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns no converter classes. The one converter this class uses is created directly in the
  // converters field, so nothing has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the insert in its own transaction and returns the row id that insertAndReturnId reports
  // for the row just written. Under OR REPLACE, that row has taken the place of any conflicting
  // one.
  @Override
  public long insertFlare(final FlareRecord flare) {
    // Room checks that this blocking call is not made inside a suspending transaction. Work done
    // here on the calling thread would otherwise run outside that transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(flare);
      // The transaction is marked successful only after the insert returns. If insertAndReturnId
      // throws, the finally block ends the transaction unmarked and the insert is rolled back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Inserts the whole list in one transaction: if any element fails, the finally block ends the
  // transaction unmarked and none of the list is kept. An empty list runs no statements and
  // commits an empty transaction.
  @Override
  public void insertFlares(final List<FlareRecord> newList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element goes through the same OR REPLACE statement. Duplicate ids within the list
      // therefore leave only the last element with that id.
      insertionAdapter.insert(newList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Removes rows for good, unlike deleteFlare, which only clears flags. The method suspends until
  // the delete finishes and completes the continuation with Unit; the Object return follows the
  // Kotlin suspend-call convention.
  @Override
  public Object deleteByIds(final List<Integer> itemsToDelete,
      final Continuation<? super kotlin.Unit> $completion) {
    // The true argument asks Room to run the Callable inside a transaction on its own executor.
    // The explicit beginTransaction below is then nested within that transaction.
    return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The placeholder list is sized to the input. For example, three ids build "DELETE FROM
        // FlareRecord WHERE id in (?,?,?)" and bind them at indexes 1 to 3. An empty list yields
        // "in ()", which SQLite accepts and which matches no rows.
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM FlareRecord WHERE id in (");
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, itemsToDelete.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Binding follows list order, with the index starting at 1 as SQLite requires. A null
        // element binds NULL, and id IN (NULL) matches nothing, so null entries delete nothing.
        for (Integer _item : itemsToDelete) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled outside the inner transaction but executed inside it. If
        // executeUpdateDelete throws, the transaction ends unmarked and no row is removed.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Deactivates one record by id rather than removing it: isActive and isSynced both become 0. An
  // id with no matching row changes nothing and raises no error.
  @Override
  public void deleteFlare(final int id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is compiled once and handed out here. It must go back through release;
    // otherwise later calls cannot reuse it.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deactivateStatement.acquire();
    _stmt.bindLong(1, id);
    // Two nested try blocks keep the statement's release independent of the transaction. The inner
    // finally ends the transaction and the outer finally returns the statement, even if
    // executeUpdateDelete throws.
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deactivateStatement.release(_stmt);
    }
  }

  // Rewrites the stored row whose id matches updatedFlare, within one transaction. handle returns
  // the number of rows changed, but that number is dropped, so a caller cannot tell from this
  // method whether the id existed.
  @Override
  public void updateFlare(final FlareRecord updatedFlare) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(updatedFlare);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<FlareRecord>> observeFlares() {
    // Keeps rows that are active (nonzero isActive) and unsynced. They are sorted by
    // startDateString from highest to lowest as text, and rows whose start date is NULL come last.
    final String _sql = "SELECT * FROM FlareRecord WHERE isActive AND isSynced = 0 ORDER BY startDateString desc";
    // This query object is acquired once and kept for as long as the LiveData exists, because the
    // Callable re-runs it on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData tracks the FlareRecord table. Whenever an insert, update or delete on that
    // table is committed while the LiveData is observed, the Callable runs again on Room's
    // executor and the new list is posted. The false argument means each run happens outside a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"FlareRecord"}, false, new Callable<List<FlareRecord>>() {
      @Override
      public List<FlareRecord> call() throws Exception {
        // The query runs with no cancellation signal. The cursor is read in full before it is
        // closed in the finally block.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the mapping does not depend on
          // the table's column order. A missing column throws instead of silently reading the
          // wrong one.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFlareConfigId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flareConfigId");
          final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfStartTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfEndTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfStartTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeZoneOffsetMinutes");
          final int _cursorIndexOfEndTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfResponseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfStartDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDateString");
          final int _cursorIndexOfEndDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDateString");
          final int _cursorIndexOfLogBookEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          // The list is sized from the cursor's row count up front. An empty result returns an
          // empty list, never null.
          final List<FlareRecord> _result = new ArrayList<FlareRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlareRecord _item;
            final int _tmpId;
            // The id is read as an int, even though it is bound as a long on write.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFlareConfigId;
            if (_cursor.isNull(_cursorIndexOfFlareConfigId)) {
              _tmpFlareConfigId = null;
            } else {
              _tmpFlareConfigId = _cursor.getString(_cursorIndexOfFlareConfigId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            // Any nonzero stored value reads as true, so only 0 reads as false.
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final Instant _tmpStartTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStartTimestamp);
            }
            // The converter receives null for a NULL column. What the record's timestamp then
            // holds depends on how the converter treats null.
            _tmpStartTimestamp = converters.toInstant(_tmp_2);
            final Instant _tmpEndTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEndTimestamp);
            }
            _tmpEndTimestamp = converters.toInstant(_tmp_3);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = converters.toInstant(_tmp_4);
            final int _tmpStartTimeZoneOffsetMinutes;
            // The offsets use getInt without an isNull check, because their fields are primitive
            // ints.
            _tmpStartTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfStartTimeZoneOffsetMinutes);
            final int _tmpEndTimeZoneOffsetMinutes;
            _tmpEndTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfEndTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpStartDateString;
            if (_cursor.isNull(_cursorIndexOfStartDateString)) {
              _tmpStartDateString = null;
            } else {
              _tmpStartDateString = _cursor.getString(_cursorIndexOfStartDateString);
            }
            final String _tmpEndDateString;
            if (_cursor.isNull(_cursorIndexOfEndDateString)) {
              _tmpEndDateString = null;
            } else {
              _tmpEndDateString = _cursor.getString(_cursorIndexOfEndDateString);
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
            // The arguments must stay in the order of FlareRecord's constructor parameters.
            // Swapping two String columns here would compile but put the wrong value in each
            // field.
            _item = new FlareRecord(_tmpId,_tmpFlareConfigId,_tmpIsActive,_tmpIsSynced,_tmpStartTimestamp,_tmpEndTimestamp,_tmpUpdatedTimestamp,_tmpStartTimeZoneOffsetMinutes,_tmpEndTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpValue,_tmpResponseId,_tmpStartDateString,_tmpEndDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query object stays open for the next
          // refresh and is released separately.
          _cursor.close();
        }
      }

      // The query is reused on every refresh and released only once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Forwards to the body in FlareRecordDao.DefaultImpls and passes this DAO, so that body can call
  // the methods here.
  @Override
  public LiveData<List<FlareRecord>> observeAllFlares() {
    return FlareRecordDao.DefaultImpls.observeAllFlares(this);
  }

  // Forwards to FlareRecordDao.DefaultImpls in the same way as observeAllFlares.
  @Override
  public LiveData<List<FlareRecord>> observeFlaresUnsynced() {
    return FlareRecordDao.DefaultImpls.observeFlaresUnsynced(this);
  }

  // Returns every row, including inactive and corrupt ones, as a one-shot suspending read. Rows
  // are sorted by startDateString descending; ties are broken by value descending and then by
  // startTimestamp descending, all compared as text. For example, two rows on the same start date
  // with values "2" and "1" come out with "2" first.
  @Override
  public Object getAllFlares(final Continuation<? super List<FlareRecord>> $completion) {
    final String _sql = "SELECT * FROM FlareRecord ORDER BY startDateString desc, value desc, startTimestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal ties the query to the coroutine: if the caller is cancelled while the query is
    // running, Room can cancel the query through this signal.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // The false argument runs the read without wrapping it in a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FlareRecord>>() {
      @Override
      public List<FlareRecord> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFlareConfigId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flareConfigId");
          final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfStartTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfEndTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfStartTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeZoneOffsetMinutes");
          final int _cursorIndexOfEndTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfResponseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfStartDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDateString");
          final int _cursorIndexOfEndDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDateString");
          final int _cursorIndexOfLogBookEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          // An empty table gives an empty list rather than null.
          final List<FlareRecord> _result = new ArrayList<FlareRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlareRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFlareConfigId;
            if (_cursor.isNull(_cursorIndexOfFlareConfigId)) {
              _tmpFlareConfigId = null;
            } else {
              _tmpFlareConfigId = _cursor.getString(_cursorIndexOfFlareConfigId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final Instant _tmpStartTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStartTimestamp);
            }
            _tmpStartTimestamp = converters.toInstant(_tmp_2);
            final Instant _tmpEndTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEndTimestamp);
            }
            _tmpEndTimestamp = converters.toInstant(_tmp_3);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = converters.toInstant(_tmp_4);
            final int _tmpStartTimeZoneOffsetMinutes;
            _tmpStartTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfStartTimeZoneOffsetMinutes);
            final int _tmpEndTimeZoneOffsetMinutes;
            _tmpEndTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfEndTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpStartDateString;
            if (_cursor.isNull(_cursorIndexOfStartDateString)) {
              _tmpStartDateString = null;
            } else {
              _tmpStartDateString = _cursor.getString(_cursorIndexOfStartDateString);
            }
            final String _tmpEndDateString;
            if (_cursor.isNull(_cursorIndexOfEndDateString)) {
              _tmpEndDateString = null;
            } else {
              _tmpEndDateString = _cursor.getString(_cursorIndexOfEndDateString);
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
            _item = new FlareRecord(_tmpId,_tmpFlareConfigId,_tmpIsActive,_tmpIsSynced,_tmpStartTimestamp,_tmpEndTimestamp,_tmpUpdatedTimestamp,_tmpStartTimeZoneOffsetMinutes,_tmpEndTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpValue,_tmpResponseId,_tmpStartDateString,_tmpEndDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData queries, this query runs once, so it is released together with the
          // cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the start instant and start offset of the row with the smallest startTimestamp among
  // active rows that pass the date filter, or null when no row qualifies.
  @Override
  public Object getFlareSnapshot(final String dateString,
      final Continuation<? super InstantWithOffset> $completion) {
    // The inner query takes the minimum startTimestamp, as text, over active rows that either
    // start on or after the date, or start before it and have an end date; rows with a NULL
    // startDateString fail both branches. The outer query then matches by startTimestamp alone, so
    // any row sharing that timestamp, active or not, can be the one returned.
    final String _sql = "SELECT startTimestamp, startTimeZoneOffsetMinutes FROM FlareRecord WHERE startTimestamp = (SELECT min(startTimestamp) FROM FlareRecord WHERE (startDateString >= ? OR (startDateString < ? AND endDateString is NOT NULL)) AND isActive)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same dateString fills both placeholders, one per branch of the filter. If it is null,
    // both comparisons are NULL and no row passes. The inner minimum is then NULL, startTimestamp
    // = NULL matches nothing, and the method returns null.
    if (dateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateString);
    }
    _argIndex = 2;
    if (dateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateString);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<InstantWithOffset>() {
      @Override
      public InstantWithOffset call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final InstantWithOffset _result;
          // If several rows share the minimum timestamp, only the first row the cursor yields is
          // used. No row gives a null result.
          if (_cursor.moveToFirst()) {
            final Instant _tmpInstant;
            final String _tmp;
            // The columns are read by position, because the select list fixes startTimestamp at 0
            // and startTimeZoneOffsetMinutes at 1.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpInstant = converters.toInstant(_tmp);
            final int _tmpTimeZoneOffsetMinutes;
            _tmpTimeZoneOffsetMinutes = _cursor.getInt(1);
            _result = new InstantWithOffset(_tmpInstant,_tmpTimeZoneOffsetMinutes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFlaresSince(final String dateString,
      final Continuation<? super List<FlareRecord>> $completion) {
    // Uses the same date filter as getFlareSnapshot but returns full records, and keeps only
    // active, non-corrupt rows. The result is sorted by endDateString ascending, and since SQLite
    // sorts NULL below every value, rows still open (no end date) come first.
    final String _sql = "SELECT * FROM FlareRecord WHERE (startDateString >= ? OR (startDateString < ? AND endDateString is NOT NULL)) AND isActive AND isCorrupt = 0 ORDER BY endDateString asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // dateString is bound twice because the filter uses it once on each side of the OR. A null
    // date matches no rows and yields an empty list.
    if (dateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateString);
    }
    _argIndex = 2;
    if (dateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateString);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FlareRecord>>() {
      @Override
      public List<FlareRecord> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFlareConfigId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flareConfigId");
          final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfStartTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfEndTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfStartTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeZoneOffsetMinutes");
          final int _cursorIndexOfEndTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfResponseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfStartDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDateString");
          final int _cursorIndexOfEndDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDateString");
          final int _cursorIndexOfLogBookEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          // No matching rows gives an empty list, not null.
          final List<FlareRecord> _result = new ArrayList<FlareRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlareRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFlareConfigId;
            if (_cursor.isNull(_cursorIndexOfFlareConfigId)) {
              _tmpFlareConfigId = null;
            } else {
              _tmpFlareConfigId = _cursor.getString(_cursorIndexOfFlareConfigId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final Instant _tmpStartTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStartTimestamp);
            }
            _tmpStartTimestamp = converters.toInstant(_tmp_2);
            final Instant _tmpEndTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEndTimestamp);
            }
            _tmpEndTimestamp = converters.toInstant(_tmp_3);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = converters.toInstant(_tmp_4);
            final int _tmpStartTimeZoneOffsetMinutes;
            _tmpStartTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfStartTimeZoneOffsetMinutes);
            final int _tmpEndTimeZoneOffsetMinutes;
            _tmpEndTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfEndTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpStartDateString;
            if (_cursor.isNull(_cursorIndexOfStartDateString)) {
              _tmpStartDateString = null;
            } else {
              _tmpStartDateString = _cursor.getString(_cursorIndexOfStartDateString);
            }
            final String _tmpEndDateString;
            if (_cursor.isNull(_cursorIndexOfEndDateString)) {
              _tmpEndDateString = null;
            } else {
              _tmpEndDateString = _cursor.getString(_cursorIndexOfEndDateString);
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
            _item = new FlareRecord(_tmpId,_tmpFlareConfigId,_tmpIsActive,_tmpIsSynced,_tmpStartTimestamp,_tmpEndTimestamp,_tmpUpdatedTimestamp,_tmpStartTimeZoneOffsetMinutes,_tmpEndTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpValue,_tmpResponseId,_tmpStartDateString,_tmpEndDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released after the single run, whether mapping succeeds or throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports whether any active, non-corrupt row has a startDateString between the two arguments,
  // inclusive at both ends, compared as text. For example, with bounds S and E, rows starting on S
  // or on E both count, while a row starting after E does not.
  @Override
  public boolean hasFlareInRange(final String startDateString, final String endDateString) {
    // The first placeholder is the upper bound and the second the lower bound. For that reason
    // endDateString is bound first and startDateString second, the reverse of the parameter order.
    final String _sql = "SELECT count(*) > 0 FROM FlareRecord WHERE startDateString <= ? AND startDateString >= ? AND isActive AND isCorrupt = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // If either argument is null, its comparison is NULL for every row, nothing is counted, and
    // the result is false.
    if (endDateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDateString);
    }
    _argIndex = 2;
    if (startDateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDateString);
    }
    // The check runs after binding but before the blocking query, which then executes directly on
    // the calling thread.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      // count(*) > 0 always returns exactly one row holding 0 or 1, so for this query the else
      // branch is not reached.
      if (_cursor.moveToFirst()) {
        final int _tmp;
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

  // Reports whether any active, non-corrupt row has no end date and a startDateString at or after
  // the argument, compared as text.
  @Override
  public boolean existsBeforeDate(final String dateString) {
    // endDateString is NULL selects records with no end date. startDateString >= ? keeps those
    // starting on or after the given date, so with a null argument the result is false.
    final String _sql = "SELECT count(*) > 0 FROM FlareRecord WHERE endDateString is NULL AND startDateString >= ? AND isActive AND isCorrupt = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateString);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      // The aggregate always yields one row; the boolean is taken from its 0 or 1 value.
      if (_cursor.moveToFirst()) {
        final int _tmp;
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

  // Returns the active, non-corrupt record that has no end date and starts on or after the given
  // date. When several qualify, it takes the one with the highest startTimestamp text. The result
  // is null if none qualify or if the argument is null.
  @Override
  public FlareRecord getFlareByDate(final String dateString) {
    // ORDER BY startTimestamp desc with LIMIT 1 keeps a single row: the largest startTimestamp by
    // text comparison among the open records that pass the filter.
    final String _sql = "SELECT * FROM FlareRecord WHERE endDateString is NULL AND startDateString >= ? AND isActive AND isCorrupt = 0 ORDER BY startTimestamp desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateString);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are resolved even when the cursor turns out to be empty, so a schema
      // without one of these columns throws before the empty check.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlareConfigId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flareConfigId");
      final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfStartTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfEndTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
      final int _cursorIndexOfUpdatedTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
      final int _cursorIndexOfStartTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeZoneOffsetMinutes");
      final int _cursorIndexOfEndTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeZoneOffsetMinutes");
      final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfResponseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
      final int _cursorIndexOfStartDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDateString");
      final int _cursorIndexOfEndDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDateString");
      final int _cursorIndexOfLogBookEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
      final int _cursorIndexOfIsCorrupt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
      final FlareRecord _result;
      // The cursor holds at most one row because of LIMIT 1. No row gives a null result.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFlareConfigId;
        if (_cursor.isNull(_cursorIndexOfFlareConfigId)) {
          _tmpFlareConfigId = null;
        } else {
          _tmpFlareConfigId = _cursor.getString(_cursorIndexOfFlareConfigId);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        final Instant _tmpStartTimestamp;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTimestamp);
        }
        _tmpStartTimestamp = converters.toInstant(_tmp_2);
        final Instant _tmpEndTimestamp;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTimestamp);
        }
        _tmpEndTimestamp = converters.toInstant(_tmp_3);
        final Instant _tmpUpdatedTimestamp;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
        }
        _tmpUpdatedTimestamp = converters.toInstant(_tmp_4);
        final int _tmpStartTimeZoneOffsetMinutes;
        _tmpStartTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfStartTimeZoneOffsetMinutes);
        final int _tmpEndTimeZoneOffsetMinutes;
        _tmpEndTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfEndTimeZoneOffsetMinutes);
        final int _tmpUpdatedTimeZoneOffsetMinutes;
        _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpResponseId;
        if (_cursor.isNull(_cursorIndexOfResponseId)) {
          _tmpResponseId = null;
        } else {
          _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
        }
        final String _tmpStartDateString;
        if (_cursor.isNull(_cursorIndexOfStartDateString)) {
          _tmpStartDateString = null;
        } else {
          _tmpStartDateString = _cursor.getString(_cursorIndexOfStartDateString);
        }
        final String _tmpEndDateString;
        if (_cursor.isNull(_cursorIndexOfEndDateString)) {
          _tmpEndDateString = null;
        } else {
          _tmpEndDateString = _cursor.getString(_cursorIndexOfEndDateString);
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
        // The arguments must stay in the order of FlareRecord's constructor parameters, exactly as
        // in the list readers.
        _result = new FlareRecord(_tmpId,_tmpFlareConfigId,_tmpIsActive,_tmpIsSynced,_tmpStartTimestamp,_tmpEndTimestamp,_tmpUpdatedTimestamp,_tmpStartTimeZoneOffsetMinutes,_tmpEndTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpValue,_tmpResponseId,_tmpStartDateString,_tmpEndDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks a record up by id with no other filter, so inactive and corrupt rows are returned as
  // well. If nothing matches, the result is null.
  @Override
  public FlareRecord getFlareById(final int id) {
    final String _sql = "SELECT * FROM FlareRecord WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // An int id is widened to long for binding.
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlareConfigId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flareConfigId");
      final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfStartTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfEndTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
      final int _cursorIndexOfUpdatedTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
      final int _cursorIndexOfStartTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeZoneOffsetMinutes");
      final int _cursorIndexOfEndTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeZoneOffsetMinutes");
      final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfResponseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
      final int _cursorIndexOfStartDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDateString");
      final int _cursorIndexOfEndDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDateString");
      final int _cursorIndexOfLogBookEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
      final int _cursorIndexOfIsCorrupt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
      final FlareRecord _result;
      // Only the first matching row is read. No row gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFlareConfigId;
        if (_cursor.isNull(_cursorIndexOfFlareConfigId)) {
          _tmpFlareConfigId = null;
        } else {
          _tmpFlareConfigId = _cursor.getString(_cursorIndexOfFlareConfigId);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        final Instant _tmpStartTimestamp;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTimestamp);
        }
        _tmpStartTimestamp = converters.toInstant(_tmp_2);
        final Instant _tmpEndTimestamp;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTimestamp);
        }
        _tmpEndTimestamp = converters.toInstant(_tmp_3);
        final Instant _tmpUpdatedTimestamp;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
        }
        _tmpUpdatedTimestamp = converters.toInstant(_tmp_4);
        final int _tmpStartTimeZoneOffsetMinutes;
        _tmpStartTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfStartTimeZoneOffsetMinutes);
        final int _tmpEndTimeZoneOffsetMinutes;
        _tmpEndTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfEndTimeZoneOffsetMinutes);
        final int _tmpUpdatedTimeZoneOffsetMinutes;
        _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpResponseId;
        if (_cursor.isNull(_cursorIndexOfResponseId)) {
          _tmpResponseId = null;
        } else {
          _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
        }
        final String _tmpStartDateString;
        if (_cursor.isNull(_cursorIndexOfStartDateString)) {
          _tmpStartDateString = null;
        } else {
          _tmpStartDateString = _cursor.getString(_cursorIndexOfStartDateString);
        }
        final String _tmpEndDateString;
        if (_cursor.isNull(_cursorIndexOfEndDateString)) {
          _tmpEndDateString = null;
        } else {
          _tmpEndDateString = _cursor.getString(_cursorIndexOfEndDateString);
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
        _result = new FlareRecord(_tmpId,_tmpFlareConfigId,_tmpIsActive,_tmpIsSynced,_tmpStartTimestamp,_tmpEndTimestamp,_tmpUpdatedTimestamp,_tmpStartTimeZoneOffsetMinutes,_tmpEndTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpValue,_tmpResponseId,_tmpStartDateString,_tmpEndDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the active record whose startTimestamp sorts lowest as text, that is, the earliest
  // start by text order. It returns null when no row is active.
  @Override
  public FlareRecord getLatestFlare() {
    // ASC with LIMIT 1 keeps the smallest startTimestamp. Rows with a NULL startTimestamp sort
    // first in SQLite ascending order, so one of them, if active, would be the row returned.
    final String _sql = "SELECT * FROM FlareRecord WHERE isActive ORDER BY startTimestamp ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlareConfigId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flareConfigId");
      final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfStartTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfEndTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
      final int _cursorIndexOfUpdatedTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
      final int _cursorIndexOfStartTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeZoneOffsetMinutes");
      final int _cursorIndexOfEndTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeZoneOffsetMinutes");
      final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfResponseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
      final int _cursorIndexOfStartDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDateString");
      final int _cursorIndexOfEndDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDateString");
      final int _cursorIndexOfLogBookEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
      final int _cursorIndexOfIsCorrupt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
      final FlareRecord _result;
      // At most one row comes back. An empty result gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFlareConfigId;
        if (_cursor.isNull(_cursorIndexOfFlareConfigId)) {
          _tmpFlareConfigId = null;
        } else {
          _tmpFlareConfigId = _cursor.getString(_cursorIndexOfFlareConfigId);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        final Instant _tmpStartTimestamp;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTimestamp);
        }
        _tmpStartTimestamp = converters.toInstant(_tmp_2);
        final Instant _tmpEndTimestamp;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTimestamp);
        }
        _tmpEndTimestamp = converters.toInstant(_tmp_3);
        final Instant _tmpUpdatedTimestamp;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
        }
        _tmpUpdatedTimestamp = converters.toInstant(_tmp_4);
        final int _tmpStartTimeZoneOffsetMinutes;
        _tmpStartTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfStartTimeZoneOffsetMinutes);
        final int _tmpEndTimeZoneOffsetMinutes;
        _tmpEndTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfEndTimeZoneOffsetMinutes);
        final int _tmpUpdatedTimeZoneOffsetMinutes;
        _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpResponseId;
        if (_cursor.isNull(_cursorIndexOfResponseId)) {
          _tmpResponseId = null;
        } else {
          _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
        }
        final String _tmpStartDateString;
        if (_cursor.isNull(_cursorIndexOfStartDateString)) {
          _tmpStartDateString = null;
        } else {
          _tmpStartDateString = _cursor.getString(_cursorIndexOfStartDateString);
        }
        final String _tmpEndDateString;
        if (_cursor.isNull(_cursorIndexOfEndDateString)) {
          _tmpEndDateString = null;
        } else {
          _tmpEndDateString = _cursor.getString(_cursorIndexOfEndDateString);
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
        _result = new FlareRecord(_tmpId,_tmpFlareConfigId,_tmpIsActive,_tmpIsSynced,_tmpStartTimestamp,_tmpEndTimestamp,_tmpUpdatedTimestamp,_tmpStartTimeZoneOffsetMinutes,_tmpEndTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpValue,_tmpResponseId,_tmpStartDateString,_tmpEndDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the smallest endTimestamp among active rows, as text, converted back to an Instant.
  @Override
  public Object getLastUpdateTime(final Continuation<? super Instant> $completion) {
    // min skips NULL values. When no active row has an end timestamp, or the table is empty, the
    // single result row holds NULL.
    final String _sql = "SELECT min(endTimestamp) FROM FlareRecord WHERE isActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Instant>() {
      @Override
      public Instant call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Instant _result;
          // An aggregate without GROUP BY always returns one row. The NULL case is therefore
          // handled by the isNull branch below, which passes null to the converter.
          if (_cursor.moveToFirst()) {
            final Instant _tmpInstant;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpInstant = converters.toInstant(_tmp);
            _result = _tmpInstant;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the smallest startTimestamp, as text, among rows that pass the same date filter as
  // getFlaresSince. The query does not filter on isActive, so deactivated rows also count.
  @Override
  public Object getLastSyncTimeSince(final String dateString,
      final Continuation<? super Instant> $completion) {
    // There is no isActive or isCorrupt condition here, unlike the similar filter in
    // getFlareSnapshot. A null dateString leaves no row in the filter, so min is NULL.
    final String _sql = "SELECT min(startTimestamp) FROM FlareRecord WHERE (startDateString >= ? OR (startDateString < ? AND endDateString is NOT NULL))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateString);
    }
    _argIndex = 2;
    if (dateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateString);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Instant>() {
      @Override
      public Instant call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Instant _result;
          // One aggregate row always comes back; its column is either the minimum text or NULL.
          if (_cursor.moveToFirst()) {
            final Instant _tmpInstant;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpInstant = converters.toInstant(_tmp);
            _result = _tmpInstant;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the start and end date strings of active, non-corrupt records that have both dates and
  // belong to a different logBookEntryId. The list is sorted by start date descending.
  @Override
  public List<DateRange<String>> getEntriesExcluding(final String logBookEntryId) {
    // logBookEntryId != ? is NULL, not true, for rows whose logBookEntryId is NULL, so those rows
    // are never returned. Passing null as the argument matches no row at all.
    final String _sql = "SELECT startDateString, endDateString FROM FlareRecord WHERE logBookEntryId != ? AND startDateString is NOT NULL AND endDateString is NOT NULL AND isActive AND isCorrupt = 0 ORDER BY startDateString desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, which, as described above, produces an empty list.
    if (logBookEntryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logBookEntryId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final List<DateRange<String>> _result = new ArrayList<DateRange<String>>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DateRange<String> _item;
        final String _tmpFrom;
        // The WHERE clause already excludes NULL dates, so for this query both null branches are
        // not taken and every DateRange holds two strings.
        if (_cursor.isNull(0)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(0);
        }
        final String _tmpTo;
        if (_cursor.isNull(1)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(1);
        }
        // Column 0 becomes the range start and column 1 its end, following the select list order.
        _item = new DateRange<String>(_tmpFrom,_tmpTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether the earliest startDateString, as text, among unsynced active rows passing the
  // date filter is at or before the first argument.
  @Override
  public boolean hasFlareOnDate(final String endDateString, final String startDateString) {
    // The first placeholder takes endDateString, the upper bound compared with the minimum. The
    // second and third both take startDateString, which drives the date filter. If no row
    // qualifies, min is NULL and so is the comparison.
    final String _sql = "SELECT min(startDateString) <= ? FROM FlareRecord WHERE isSynced = 0 AND isActive AND (startDateString >= ? OR (startDateString < ? AND endDateString is NOT NULL))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Binding follows placeholder order, not parameter names: endDateString fills index 1 and
    // startDateString fills indexes 2 and 3.
    if (endDateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDateString);
    }
    _argIndex = 2;
    if (startDateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDateString);
    }
    _argIndex = 3;
    if (startDateString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDateString);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      // The aggregate always returns one row, so the value read here is the 0, 1 or NULL produced
      // by the comparison.
      if (_cursor.moveToFirst()) {
        final int _tmp;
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

  // Counts rows with isActive exactly 1, suspending until the count is read.
  @Override
  public Object getFlareCount(final Continuation<? super Integer> $completion) {
    // Uses = 1 where other queries use a bare isActive. The two agree only for rows holding 0 or
    // 1, which is all the binders in this class ever write.
    final String _sql = "SELECT COUNT(*) FROM FlareRecord WHERE isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one non-null row, so this query always takes the first branch
          // and boxes the count into an Integer.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the smallest endTimestamp, as text, across all rows, active or not.
  @Override
  public Object getLastSyncTime(final Continuation<? super Instant> $completion) {
    // There is no WHERE clause, unlike getLastUpdateTime, so deactivated rows take part. min
    // ignores NULL end timestamps, and an empty table gives NULL.
    final String _sql = "SELECT min(endTimestamp) FROM FlareRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Instant>() {
      @Override
      public Instant call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Instant _result;
          if (_cursor.moveToFirst()) {
            final Instant _tmpInstant;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpInstant = converters.toInstant(_tmp);
            _result = _tmpInstant;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the largest startTimestamp, as text, among active rows.
  @Override
  public Object getLastCreatedTime(final Continuation<? super Instant> $completion) {
    // max skips NULL values. When no active row has a start timestamp, the single result row holds
    // NULL and the converter receives null.
    final String _sql = "SELECT max(startTimestamp) FROM FlareRecord WHERE isActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Instant>() {
      @Override
      public Instant call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Instant _result;
          if (_cursor.moveToFirst()) {
            final Instant _tmpInstant;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpInstant = converters.toInstant(_tmp);
            _result = _tmpInstant;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the largest endTimestamp, as text, among active rows. Open records with a NULL
  // endTimestamp do not affect the maximum.
  @Override
  public Object getFirstSyncTime(final Continuation<? super Instant> $completion) {
    final String _sql = "SELECT max(endTimestamp) FROM FlareRecord WHERE isActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Instant>() {
      @Override
      public Instant call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Instant _result;
          if (_cursor.moveToFirst()) {
            final Instant _tmpInstant;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpInstant = converters.toInstant(_tmp);
            _result = _tmpInstant;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Live list of rows that are both inactive and unsynced, which is the state deleteFlare leaves a
  // row in. Rows leave this list once either flag is set again.
  @Override
  public LiveData<List<FlareRecord>> observeFlaresByDate() {
    // Sorted the same way as getAllFlares: start date descending, then value descending, then
    // startTimestamp descending, all as text.
    final String _sql = "SELECT * FROM FlareRecord WHERE  isActive = 0 AND isSynced = 0 ORDER BY startDateString desc, value desc, startTimestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like observeFlares, this LiveData re-runs the query after each committed change to
    // FlareRecord while it is observed, and keeps its query object between runs.
    return database.getInvalidationTracker().createLiveData(new String[] {"FlareRecord"}, false, new Callable<List<FlareRecord>>() {
      @Override
      public List<FlareRecord> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFlareConfigId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flareConfigId");
          final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfStartTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfEndTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfStartTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeZoneOffsetMinutes");
          final int _cursorIndexOfEndTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfResponseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfStartDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDateString");
          final int _cursorIndexOfEndDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDateString");
          final int _cursorIndexOfLogBookEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          final List<FlareRecord> _result = new ArrayList<FlareRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlareRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFlareConfigId;
            if (_cursor.isNull(_cursorIndexOfFlareConfigId)) {
              _tmpFlareConfigId = null;
            } else {
              _tmpFlareConfigId = _cursor.getString(_cursorIndexOfFlareConfigId);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final Instant _tmpStartTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStartTimestamp);
            }
            _tmpStartTimestamp = converters.toInstant(_tmp_2);
            final Instant _tmpEndTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEndTimestamp);
            }
            _tmpEndTimestamp = converters.toInstant(_tmp_3);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = converters.toInstant(_tmp_4);
            final int _tmpStartTimeZoneOffsetMinutes;
            _tmpStartTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfStartTimeZoneOffsetMinutes);
            final int _tmpEndTimeZoneOffsetMinutes;
            _tmpEndTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfEndTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpStartDateString;
            if (_cursor.isNull(_cursorIndexOfStartDateString)) {
              _tmpStartDateString = null;
            } else {
              _tmpStartDateString = _cursor.getString(_cursorIndexOfStartDateString);
            }
            final String _tmpEndDateString;
            if (_cursor.isNull(_cursorIndexOfEndDateString)) {
              _tmpEndDateString = null;
            } else {
              _tmpEndDateString = _cursor.getString(_cursorIndexOfEndDateString);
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
            _item = new FlareRecord(_tmpId,_tmpFlareConfigId,_tmpIsActive,_tmpIsSynced,_tmpStartTimestamp,_tmpEndTimestamp,_tmpUpdatedTimestamp,_tmpStartTimeZoneOffsetMinutes,_tmpEndTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpValue,_tmpResponseId,_tmpStartDateString,_tmpEndDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object stays alive for the next refresh.
          _cursor.close();
        }
      }

      // The query is reused on every refresh and released only once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row whose isSynced equals the flag, whatever its isActive or isCorrupt value, as
  // a one-shot suspending read.
  @Override
  public Object getFlaresBySyncStatus(final boolean isSynced,
      final Continuation<? super List<FlareRecord>> $completion) {
    final String _sql = "SELECT * FROM FlareRecord WHERE isSynced = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0. Because the binders in this class store only those two values,
    // = ? matches every row written here with that flag.
    final int _tmp = isSynced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FlareRecord>>() {
      @Override
      public List<FlareRecord> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFlareConfigId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flareConfigId");
          final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfStartTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfEndTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
          final int _cursorIndexOfUpdatedTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimestamp");
          final int _cursorIndexOfStartTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeZoneOffsetMinutes");
          final int _cursorIndexOfEndTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeZoneOffsetMinutes");
          final int _cursorIndexOfUpdatedTimeZoneOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTimeZoneOffsetMinutes");
          final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfResponseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "responseId");
          final int _cursorIndexOfStartDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDateString");
          final int _cursorIndexOfEndDateString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDateString");
          final int _cursorIndexOfLogBookEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfIsCorrupt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrupt");
          final List<FlareRecord> _result = new ArrayList<FlareRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlareRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFlareConfigId;
            if (_cursor.isNull(_cursorIndexOfFlareConfigId)) {
              _tmpFlareConfigId = null;
            } else {
              _tmpFlareConfigId = _cursor.getString(_cursorIndexOfFlareConfigId);
            }
            final boolean _tmpIsActive;
            // The temporaries in this mapping start at _tmp_1, because _tmp already holds the
            // bound flag in the enclosing method.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            final Instant _tmpStartTimestamp;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStartTimestamp);
            }
            _tmpStartTimestamp = converters.toInstant(_tmp_3);
            final Instant _tmpEndTimestamp;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEndTimestamp);
            }
            _tmpEndTimestamp = converters.toInstant(_tmp_4);
            final Instant _tmpUpdatedTimestamp;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedTimestamp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedTimestamp);
            }
            _tmpUpdatedTimestamp = converters.toInstant(_tmp_5);
            final int _tmpStartTimeZoneOffsetMinutes;
            _tmpStartTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfStartTimeZoneOffsetMinutes);
            final int _tmpEndTimeZoneOffsetMinutes;
            _tmpEndTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfEndTimeZoneOffsetMinutes);
            final int _tmpUpdatedTimeZoneOffsetMinutes;
            _tmpUpdatedTimeZoneOffsetMinutes = _cursor.getInt(_cursorIndexOfUpdatedTimeZoneOffsetMinutes);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getString(_cursorIndexOfResponseId);
            }
            final String _tmpStartDateString;
            if (_cursor.isNull(_cursorIndexOfStartDateString)) {
              _tmpStartDateString = null;
            } else {
              _tmpStartDateString = _cursor.getString(_cursorIndexOfStartDateString);
            }
            final String _tmpEndDateString;
            if (_cursor.isNull(_cursorIndexOfEndDateString)) {
              _tmpEndDateString = null;
            } else {
              _tmpEndDateString = _cursor.getString(_cursorIndexOfEndDateString);
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final boolean _tmpIsCorrupt;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsCorrupt);
            _tmpIsCorrupt = _tmp_6 != 0;
            // The arguments must stay in the order of FlareRecord's constructor parameters, as in
            // every other row mapping above.
            _item = new FlareRecord(_tmpId,_tmpFlareConfigId,_tmpIsActive,_tmpIsSynced,_tmpStartTimestamp,_tmpEndTimestamp,_tmpUpdatedTimestamp,_tmpStartTimeZoneOffsetMinutes,_tmpEndTimeZoneOffsetMinutes,_tmpUpdatedTimeZoneOffsetMinutes,_tmpValue,_tmpResponseId,_tmpStartDateString,_tmpEndDateString,_tmpLogBookEntryId,_tmpIsCorrupt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The one-shot query object is released together with the cursor once the list is built.
          _statement.release();
        }
      }
    }, $completion);
  }
}
