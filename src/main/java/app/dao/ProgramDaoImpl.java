/*
 * Implements the program data access on top of a RoomDatabase. One insertion adapter, one update
 * adapter and one shared delete statement are built in the constructor and reused on every call,
 * while each read method acquires its own RoomSQLiteQuery and releases it when done. Rows are
 * rebuilt into ProgramEntity column by column, with instants passed through one InstantConverter
 * and booleans stored as 1 or 0. getProductConditions reads all program rows and then calls
 * loadConditions to attach ConditionsEntity rows whose medicationStatementId equals a program id,
 * all inside one transaction. Every overridden method except getProgramVersion blocks the calling
 * thread.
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

import com.priveren.vc.common.db.entity.ConditionsEntity;
import com.priveren.vc.common.db.entity.ProgramEntity;
import com.priveren.vc.common.db.relation.ProductConditions;

import converter.InstantConverter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings(value = "unchecked")
public final class ProgramDaoImpl implements ProgramDao {
  /**
   * Database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT used by insertProgram; as a shared statement it keeps one compiled
   * statement and reuses it across calls.
   */
  private final EntityInsertionAdapter<ProgramEntity> __insertionAdapterOfProgramEntity;

  /**
   * Builds and binds the UPDATE used by updateProgram, which matches the row by id.
   */
  private final EntityDeletionOrUpdateAdapter<ProgramEntity> __updateAdapterOfProgramEntity;

  /**
   * One converter serves the adapters and every read path, so Instant columns are written and
   * parsed by the same conversion.
   */
  private final InstantConverter __converter = new InstantConverter();

  /**
   * Statement behind deleteAllPrograms; it is acquired and released around each call so the
   * compiled form can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPrograms;

  /**
   * Only creates the adapters and the shared statement; no SQL is executed here.
   */
  public ProgramDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgramEntity = new EntityInsertionAdapter<ProgramEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity still at id 0 is written with a
        // NULL id instead of the value 0. OR ABORT makes a constraint conflict fail the statement
        // with an error instead of replacing an existing row.
        return "INSERT OR ABORT INTO `ProgramEntity` (`id`,`productId`,`lc3Identifier`,`title`,`recordedDate`,`offset`,`updatedDate`,`isSynced`,`isActive`,`isMmaOnboarded`,`mmaAcceptanceVersion`,`effectiveDate`,`effectiveDateTimeOffsetMinutes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ProgramEntity entity) {
        // Slots are filled in the column order of the query above, so changing one means changing
        // both.
        statement.bindLong(1, entity.getId());
        // Nullable fields get an explicit bindNull, because bindString and bindLong take no null
        // value.
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getLc3Identifier() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLc3Identifier());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        // Instants are stored as the converter's string form; when that string is null the slot is
        // bound to NULL.
        final String _tmp = __converter.fromInstant(entity.getRecordedDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getOffset() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getOffset());
        }
        // updatedDate is a primitive long, so it is always bound and has no null case.
        statement.bindLong(7, entity.getUpdatedDate());
        // Booleans are stored as 1 or 0; the read paths treat any nonzero value as true.
        final int _tmp_1 = entity.isSynced() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isActive() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final Integer _tmp_3;
        // The nullable Boolean keeps three states: null binds NULL, true binds 1 and false binds
        // 0.
        _tmp_3 = entity.isMmaOnboarded() == null ? null : (entity.isMmaOnboarded() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        if (entity.getMmaAcceptanceVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getMmaAcceptanceVersion());
        }
        final String _tmp_4 = __converter.fromInstant(entity.getEffectiveDate());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        if (entity.getEffectiveDateTimeOffsetMinutes() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getEffectiveDateTimeOffsetMinutes());
        }
      }
    };
    this.__updateAdapterOfProgramEntity = new EntityDeletionOrUpdateAdapter<ProgramEntity>(__db) {
      @Override
      protected String createQuery() {
        // id appears in both SET and WHERE, and bind gives both the entity's id, so the key itself
        // never changes. The row with that id is overwritten, and if no row has it, nothing is
        // written and no error is raised.
        return "UPDATE OR ABORT `ProgramEntity` SET `id` = ?,`productId` = ?,`lc3Identifier` = ?,`title` = ?,`recordedDate` = ?,`offset` = ?,`updatedDate` = ?,`isSynced` = ?,`isActive` = ?,`isMmaOnboarded` = ?,`mmaAcceptanceVersion` = ?,`effectiveDate` = ?,`effectiveDateTimeOffsetMinutes` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ProgramEntity entity) {
        // Slots 1 to 13 are bound exactly as in the insert adapter; slot 14 is the WHERE id.
        statement.bindLong(1, entity.getId());
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getLc3Identifier() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLc3Identifier());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        final String _tmp = __converter.fromInstant(entity.getRecordedDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getOffset() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getOffset());
        }
        statement.bindLong(7, entity.getUpdatedDate());
        final int _tmp_1 = entity.isSynced() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isActive() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final Integer _tmp_3;
        _tmp_3 = entity.isMmaOnboarded() == null ? null : (entity.isMmaOnboarded() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        if (entity.getMmaAcceptanceVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getMmaAcceptanceVersion());
        }
        final String _tmp_4 = __converter.fromInstant(entity.getEffectiveDate());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        if (entity.getEffectiveDateTimeOffsetMinutes() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getEffectiveDateTimeOffsetMinutes());
        }
        // Same id as slot 1. For example, an entity with id 5 rewrites only the row whose id is 5.
        statement.bindLong(14, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAllPrograms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every program row is removed.
        final String _query = "DELETE FROM ProgramEntity";
        return _query;
      }
    };
  }

  /**
   * Empties ProgramEntity in a transaction of its own, on the calling thread.
   */
  @Override
  public void deleteAllPrograms() {
    // Throws if the calling thread is inside a suspending transaction, since this method blocks.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the outer finally returns it even when the delete
    // throws, so later calls can still acquire it.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPrograms.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this mark, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPrograms.release(_stmt);
    }
  }

  /**
   * Returns productId from the first row the cursor yields. With no WHERE or ORDER BY, which row
   * that is when there are several programs is left to SQLite. An empty table and a NULL productId
   * both give null, so callers cannot tell those cases apart.
   */
  @Override
  public String getActiveProgramId() {
    final String _sql = "SELECT productId FROM ProgramEntity";
    // Takes a pooled query object that has zero bind arguments; the finally below hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  /**
   * Overwrites the stored row with the same id inside a transaction; the changed-row count that
   * handle returns is discarded.
   */
  @Override
  public void updateProgram(final ProgramEntity program) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProgramEntity.handle(program);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one ProductConditions per program row, each paired with the ConditionsEntity rows
   * whose medicationStatementId equals that program's id. Both queries run in one transaction, so
   * the conditions read belong to the same state as the programs read. An empty table gives an
   * empty list, and loadConditions then returns without querying.
   */
  @Override
  public List<ProductConditions> getProductConditions() {
    final String _sql = "SELECT * FROM ProgramEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
      try {
        // Indexes are looked up by name once per call; a missing column throws instead of letting
        // the loop read the wrong data.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
        final int _cursorIndexOfLc3Identifier = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lc3Identifier");
        final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfRecordedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordedDate");
        final int _cursorIndexOfOffset = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
        final int _cursorIndexOfUpdatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
        final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
        final int _cursorIndexOfIsMmaOnboarded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMmaOnboarded");
        final int _cursorIndexOfMmaAcceptanceVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mmaAcceptanceVersion");
        final int _cursorIndexOfEffectiveDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDate");
        final int _cursorIndexOfEffectiveDateTimeOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDateTimeOffsetMinutes");
        // Maps each program id to the list its conditions will be appended to, keyed by primitive
        // long.
        final androidx.collection.LongSparseArray<ArrayList<ConditionsEntity>> _collectionConditions = new androidx.collection.LongSparseArray<ArrayList<ConditionsEntity>>();
        // First pass collects keys only. For example, rows with ids 3 and 8 give keys 3 and 8,
        // each with an empty list. containsKey keeps a repeated id from replacing a list already
        // placed.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionConditions.containsKey(_tmpKey)) {
            _collectionConditions.put(_tmpKey, new ArrayList<ConditionsEntity>());
          }
        }
        // Moves back before the first row so the second pass starts at row 0 again.
        _cursor.moveToPosition(-1);
        // Fills the lists in place; it has to run before the second pass, which hands those same
        // lists to ProductConditions.
        loadConditions(_collectionConditions);
        // Sized to the row count, since each program row yields exactly one result.
        final List<ProductConditions> _result = new ArrayList<ProductConditions>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ProductConditions _item;
          final ProgramEntity _tmpProgramEntity;
          final long _tmpId1;
          _tmpId1 = _cursor.getLong(_cursorIndexOfId);
          final String _tmpProductId;
          if (_cursor.isNull(_cursorIndexOfProductId)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
          }
          final String _tmpLc3Identifier;
          if (_cursor.isNull(_cursorIndexOfLc3Identifier)) {
            _tmpLc3Identifier = null;
          } else {
            _tmpLc3Identifier = _cursor.getString(_cursorIndexOfLc3Identifier);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Instant _tmpRecordedDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRecordedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRecordedDate);
          }
          // A NULL column reaches the converter as a null string.
          _tmpRecordedDate = __converter.toInstant(_tmp);
          final Integer _tmpOffset;
          if (_cursor.isNull(_cursorIndexOfOffset)) {
            _tmpOffset = null;
          } else {
            _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
          }
          final long _tmpUpdatedDate;
          _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
          final boolean _tmpIsSynced;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
          // Any nonzero stored value reads back as true.
          _tmpIsSynced = _tmp_1 != 0;
          final boolean _tmpIsActive;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp_2 != 0;
          final Boolean _tmpIsMmaOnboarded;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsMmaOnboarded)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMmaOnboarded);
          }
          // Reads back all three states: NULL gives null, 0 gives false and any other value gives
          // true.
          _tmpIsMmaOnboarded = _tmp_3 == null ? null : _tmp_3 != 0;
          final Integer _tmpMmaAcceptanceVersion;
          if (_cursor.isNull(_cursorIndexOfMmaAcceptanceVersion)) {
            _tmpMmaAcceptanceVersion = null;
          } else {
            _tmpMmaAcceptanceVersion = _cursor.getInt(_cursorIndexOfMmaAcceptanceVersion);
          }
          final Instant _tmpEffectiveDate;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEffectiveDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfEffectiveDate);
          }
          _tmpEffectiveDate = __converter.toInstant(_tmp_4);
          final Integer _tmpEffectiveDateTimeOffsetMinutes;
          if (_cursor.isNull(_cursorIndexOfEffectiveDateTimeOffsetMinutes)) {
            _tmpEffectiveDateTimeOffsetMinutes = null;
          } else {
            _tmpEffectiveDateTimeOffsetMinutes = _cursor.getInt(_cursorIndexOfEffectiveDateTimeOffsetMinutes);
          }
          _tmpProgramEntity = new ProgramEntity(_tmpId1,_tmpProductId,_tmpLc3Identifier,_tmpTitle,_tmpRecordedDate,_tmpOffset,_tmpUpdatedDate,_tmpIsSynced,_tmpIsActive,_tmpIsMmaOnboarded,_tmpMmaAcceptanceVersion,_tmpEffectiveDate,_tmpEffectiveDateTimeOffsetMinutes);
          final ArrayList<ConditionsEntity> _tmpConditionsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // The first pass put a key for every row id, so this lookup finds a list, empty if no
          // condition matched.
          _tmpConditionsCollection = _collectionConditions.get(_tmpKey_1);
          _item = new ProductConditions(_tmpProgramEntity,_tmpConditionsCollection);
          _result.add(_item);
        }
        // Marked successful only after every row is built; an exception before this ends the
        // transaction unmarked, and the finally blocks still close the cursor and release the
        // statement.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the entity in its own transaction and returns the row id that insertAndReturnId
   * reports. A conflict throws because of OR ABORT, and the transaction then ends without being
   * marked successful.
   */
  @Override
  public long insertProgram(final ProgramEntity program) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProgramEntity.insertAndReturnId(program);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns productId of the first row whose lc3Identifier equals the argument, or null. A null
   * argument binds NULL, and lc3Identifier=NULL is never true in SQL, so that call always returns
   * null.
   */
  @Override
  public String getProgramIdForLc3(final String lc3Identifier) {
    final String _sql = "SELECT productId FROM ProgramEntity where lc3Identifier=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lc3Identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lc3Identifier);
    }
    __db.assertNotSuspendingTransaction();
    // This single read is wrapped in a transaction, although nothing is written.
    __db.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
      try {
        final String _result;
        if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getString(0);
          }
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Finds the program whose productId equals the argument and rebuilds it with the same
   * conversions as getProductConditions, without loading its conditions. No match, including a
   * null argument, gives null; if several rows share the productId, only the first one from the
   * cursor is returned.
   */
  @Override
  public ProgramEntity getProgramByConfigId(final String productId) {
    final String _sql = "SELECT * FROM ProgramEntity where productId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfLc3Identifier = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lc3Identifier");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRecordedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordedDate");
      final int _cursorIndexOfOffset = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfUpdatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsMmaOnboarded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMmaOnboarded");
      final int _cursorIndexOfMmaAcceptanceVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mmaAcceptanceVersion");
      final int _cursorIndexOfEffectiveDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDate");
      final int _cursorIndexOfEffectiveDateTimeOffsetMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDateTimeOffsetMinutes");
      final ProgramEntity _result;
      // Only the first row is read; any further matching rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpLc3Identifier;
        if (_cursor.isNull(_cursorIndexOfLc3Identifier)) {
          _tmpLc3Identifier = null;
        } else {
          _tmpLc3Identifier = _cursor.getString(_cursorIndexOfLc3Identifier);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Instant _tmpRecordedDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRecordedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRecordedDate);
        }
        _tmpRecordedDate = __converter.toInstant(_tmp);
        final Integer _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
        }
        final long _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        final Boolean _tmpIsMmaOnboarded;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsMmaOnboarded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsMmaOnboarded);
        }
        _tmpIsMmaOnboarded = _tmp_3 == null ? null : _tmp_3 != 0;
        final Integer _tmpMmaAcceptanceVersion;
        if (_cursor.isNull(_cursorIndexOfMmaAcceptanceVersion)) {
          _tmpMmaAcceptanceVersion = null;
        } else {
          _tmpMmaAcceptanceVersion = _cursor.getInt(_cursorIndexOfMmaAcceptanceVersion);
        }
        final Instant _tmpEffectiveDate;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEffectiveDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfEffectiveDate);
        }
        _tmpEffectiveDate = __converter.toInstant(_tmp_4);
        final Integer _tmpEffectiveDateTimeOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfEffectiveDateTimeOffsetMinutes)) {
          _tmpEffectiveDateTimeOffsetMinutes = null;
        } else {
          _tmpEffectiveDateTimeOffsetMinutes = _cursor.getInt(_cursorIndexOfEffectiveDateTimeOffsetMinutes);
        }
        _result = new ProgramEntity(_tmpId,_tmpProductId,_tmpLc3Identifier,_tmpTitle,_tmpRecordedDate,_tmpOffset,_tmpUpdatedDate,_tmpIsSynced,_tmpIsActive,_tmpIsMmaOnboarded,_tmpMmaAcceptanceVersion,_tmpEffectiveDate,_tmpEffectiveDateTimeOffsetMinutes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of lc3Identifier from the first row the cursor yields, or null when the table
   * is empty or the value is NULL. CoroutinesRoom.execute runs the Callable for the coroutine, and
   * false means it is not treated as a transaction.
   */
  @Override
  public Object getProgramVersion(final Continuation<? super String> $completion) {
    final String _sql = "SELECT lc3Identifier FROM ProgramEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the Callable, because the read happens when the Callable runs, not
          // when this method returns.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Appends to each list in _map the ConditionsEntity rows whose medicationStatementId equals that
   * list's key, using one IN query for up to 999 keys. The lists are filled in place and nothing
   * is returned; an empty map runs no query.
   */
  private void loadConditions(final androidx.collection.LongSparseArray<ArrayList<ConditionsEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind arguments: load them in chunks
    if (_map.size() > 999) {
      // Each chunk comes back as a smaller map through loadConditionsInternal into this method,
      // where it is under the limit and takes the single-query path below.
      androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, true, (__map) -> {
          loadConditionsInternal(__map);
          return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = androidx.room.util.StringUtil.newStringBuilder();
    _sb.append("SELECT `id`,`lc3Identifier`,`conditionConfigKey`,`conditionName`,`recordedDate`,`offset`,`updatedDate`,`isSynced`,`medicationStatementId` FROM `ConditionsEntity` WHERE `medicationStatementId` IN (");
    final int _inputSize = _map.size();
    // For example, keys 1, 2 and 7 give IN (?,?,?), and the loop below binds slots 1 to 3 to 1, 2
    // and 7 in keyAt order.
    androidx.room.util.StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    // No fixed arguments come before the IN list, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up without throwing; if the cursor lacks this column, no rows are added and the
      // finally still closes the cursor.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "medicationStatementId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the order of the SELECT list built above, so reordering that list
      // means renumbering these.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLc3Identifier = 1;
      final int _cursorIndexOfConditionConfigKey = 2;
      final int _cursorIndexOfConditionName = 3;
      final int _cursorIndexOfRecordedDate = 4;
      final int _cursorIndexOfOffset = 5;
      final int _cursorIndexOfUpdatedDate = 6;
      final int _cursorIndexOfIsSynced = 7;
      final int _cursorIndexOfMedicationStatementId = 8;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ConditionsEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key has no list in this map are skipped.
        if (_tmpRelation == null) {
          continue;
        }
        final int _tmpId;
        // The condition id is read as an int, while program ids and medicationStatementId are read
        // as long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLc3Identifier;
        if (_cursor.isNull(_cursorIndexOfLc3Identifier)) {
          _tmpLc3Identifier = null;
        } else {
          _tmpLc3Identifier = _cursor.getString(_cursorIndexOfLc3Identifier);
        }
        final String _tmpConditionConfigKey;
        if (_cursor.isNull(_cursorIndexOfConditionConfigKey)) {
          _tmpConditionConfigKey = null;
        } else {
          _tmpConditionConfigKey = _cursor.getString(_cursorIndexOfConditionConfigKey);
        }
        final String _tmpConditionName;
        if (_cursor.isNull(_cursorIndexOfConditionName)) {
          _tmpConditionName = null;
        } else {
          _tmpConditionName = _cursor.getString(_cursorIndexOfConditionName);
        }
        final Instant _tmpRecordedDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRecordedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRecordedDate);
        }
        _tmpRecordedDate = __converter.toInstant(_tmp);
        final Integer _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
        }
        final long _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        final long _tmpMedicationStatementId;
        _tmpMedicationStatementId = _cursor.getLong(_cursorIndexOfMedicationStatementId);
        final ConditionsEntity _item_1;
        _item_1 = new ConditionsEntity(_tmpId,_tmpLc3Identifier,_tmpConditionConfigKey,_tmpConditionName,_tmpRecordedDate,_tmpOffset,_tmpUpdatedDate,_tmpIsSynced,_tmpMedicationStatementId);
        // Appends to the list object held in the map, the same one getProductConditions later
        // passes to ProductConditions.
        _tmpRelation.add(_item_1);
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Wraps loadConditions so the chunking lambda gets the Unit it must return; the raw
   * LongSparseArray parameter is what makes the class suppress unchecked warnings.
   */
  private Unit loadConditionsInternal(final androidx.collection.LongSparseArray _map) {
    this.loadConditions(_map);
    return Unit.INSTANCE;
  }

  /**
   * Returns an empty list, reporting no classes for this DAO.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
