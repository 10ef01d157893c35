/*
 * Stores and loads Infusion records in one SQLite table through Room, for blocking, suspending and
 * LiveData callers. Writes go through three statement adapters built once in the constructor: a
 * replace-on-conflict batch insert, an abort-on-conflict insert that returns the new row id, and
 * an abort-on-conflict update matched on id; all three bind the same fifteen columns in one order.
 * Every read runs the same steps: take a pooled query, bind its arguments, run it, find column
 * indexes by name, rebuild each row as an Infusion with its nested SupportingInformation, then
 * close the cursor. Suspending methods run that work through CoroutinesRoom, the observe methods
 * rerun it whenever the table changes, and the rest run on the caller's thread. The database
 * handle and the three adapters are the only state the methods share.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.priveren.vc.common.db.entity.Infusion;
import com.priveren.vc.networking.models.SupportingInformation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the InfusionDao contract against the Infusion table. The SQL strings, the placeholder
 * positions and the column names looked up on each cursor must match that table's schema. A
 * mismatched column name fails at read time with an exception from the column lookup.
 */
public final class InfusionDaoImpl implements InfusionDao {
  /**
   * The database every method reads and writes. Queries, transactions and change tracking all go
   * through this one handle, so every call sees the same data and the same invalidation events.
   */
  private final RoomDatabase db;

  /**
   * Batch insert adapter used by insertInfusions. Its statement is compiled when first used and
   * reused across calls when it is free. Its REPLACE conflict clause means saving a row whose id
   * already exists overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<Infusion> insertAdapter;

  /**
   * Single-row insert adapter used by insertInfusion. It shares the column list and bind order of
   * insertAdapter but uses ABORT, so a clashing id makes the insert throw and the transaction roll
   * back instead of overwriting the row.
   */
  private final EntityInsertionAdapter<Infusion> abortInsertAdapter;

  /**
   * Update adapter used by updateInfusion. It rewrites every column of the row whose id matches
   * the entity's id. If no row has that id, nothing changes and no error is raised.
   */
  private final EntityDeletionOrUpdateAdapter<Infusion> updateAdapter;

  /**
   * Only builds the three adapters and keeps the database. No SQL runs here, because each adapter
   * compiles its statement on first use and not at construction.
   */
  public InfusionDaoImpl(final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<Infusion>(db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `Infusion` (`id`,`infusionDate`,`infusionDateOffsetMinutes`,`isSynced`,`lc3IdentifierId`,`infusionEventTimestamp`,`infusionEventOffsetMinutes`,`isActive`,`logBookEntryId`,`type`,`doseLogType`,`doseProfileId`,`deviceSerialNumber`,`userConfirmed`,`topicalType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the fifteen placeholders in column order: scalar fields in 1 to 9, then the six
      // SupportingInformation fields in 10 to 15. Nullable wrapper values are checked before
      // unboxing, so a null field is stored as SQL NULL and never triggers an unboxing exception.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Infusion entity) {
        // The id is a primitive and is always bound. Because of the nullif wrapper in the SQL,
        // only an id of exactly 0 becomes NULL; any other value, negative ones included, is stored
        // as given and can replace an existing row with that id.
        statement.bindLong(1, entity.getId());
        if (entity.getInfusionDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getInfusionDate());
        }
        if (entity.getInfusionDateOffsetMinutes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getInfusionDateOffsetMinutes());
        }
        // isSynced is a primitive boolean, so this column always gets 1 or 0 and never NULL. The
        // read path treats any non-zero value as true.
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(4, (long) _tmp);
        if (entity.getLc3IdentifierId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLc3IdentifierId());
        }
        if (entity.getInfusionEventTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getInfusionEventTimestamp());
        }
        if (entity.getInfusionEventOffsetMinutes() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getInfusionEventOffsetMinutes());
        }
        // isActive is a nullable Boolean, so it is stored in three states: NULL, 1 or 0. The
        // queries that filter with WHERE isActive then match only the rows that hold 1, or another
        // non-zero value.
        final Integer _isActiveValue;
        if (entity.isActive() == null) {
          _isActiveValue = null;
        } else {
          _isActiveValue = entity.isActive() ? 1 : 0;
        }
        if (_isActiveValue == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _isActiveValue);
        }
        if (entity.getLogBookEntryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLogBookEntryId());
        }
        // SupportingInformation is flattened into columns 10 to 15 of the same row instead of a
        // separate table. A null object and an object whose six fields are all null are written
        // the same way, as six NULLs.
        final SupportingInformation _supportingInformation = entity.getSupportingInformation();
        if (_supportingInformation != null) {
          if (_supportingInformation.getType() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _supportingInformation.getType());
          }
          if (_supportingInformation.getDoseLogType() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _supportingInformation.getDoseLogType());
          }
          if (_supportingInformation.getDoseProfileId() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _supportingInformation.getDoseProfileId());
          }
          if (_supportingInformation.getDeviceSerialNumber() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _supportingInformation.getDeviceSerialNumber());
          }
          // userConfirmed gets the same three-state encoding as isActive: null becomes NULL, true
          // becomes 1 and false becomes 0.
          final Integer _userConfirmedValue;
          if (_supportingInformation.getUserConfirmed() == null) {
            _userConfirmedValue = null;
          } else {
            _userConfirmedValue = _supportingInformation.getUserConfirmed() ? 1 : 0;
          }
          if (_userConfirmedValue == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _userConfirmedValue);
          }
          if (_supportingInformation.getTopicalType() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _supportingInformation.getTopicalType());
          }
        } else {
          // With no SupportingInformation, all six embedded columns are bound to NULL explicitly.
          // Reading the row back then yields a null SupportingInformation, because the read path
          // builds one only when at least one of these columns is non-NULL.
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
      }
    };
    // This adapter differs from insertAdapter only in its conflict clause. Any change to the
    // table's columns has to be made in both createQuery strings and in both bind methods, or the
    // placeholder positions will go out of step.
    this.abortInsertAdapter = new EntityInsertionAdapter<Infusion>(db) {
      @Override
      protected String createQuery() {
        // OR ABORT stops the statement on a primary-key or unique conflict and throws, leaving the
        // existing row untouched. The nullif(?, 0) on the id has the same effect here as in the
        // replace insert.
        return "INSERT OR ABORT INTO `Infusion` (`id`,`infusionDate`,`infusionDateOffsetMinutes`,`isSynced`,`lc3IdentifierId`,`infusionEventTimestamp`,`infusionEventOffsetMinutes`,`isActive`,`logBookEntryId`,`type`,`doseLogType`,`doseProfileId`,`deviceSerialNumber`,`userConfirmed`,`topicalType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the replace adapter does, position for position. The ids it returns come
      // from this INSERT, so an id of 0 produces a newly assigned row id.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Infusion entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getInfusionDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getInfusionDate());
        }
        if (entity.getInfusionDateOffsetMinutes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getInfusionDateOffsetMinutes());
        }
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(4, (long) _tmp);
        if (entity.getLc3IdentifierId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLc3IdentifierId());
        }
        if (entity.getInfusionEventTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getInfusionEventTimestamp());
        }
        if (entity.getInfusionEventOffsetMinutes() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getInfusionEventOffsetMinutes());
        }
        final Integer _isActiveValue;
        if (entity.isActive() == null) {
          _isActiveValue = null;
        } else {
          _isActiveValue = entity.isActive() ? 1 : 0;
        }
        if (_isActiveValue == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _isActiveValue);
        }
        if (entity.getLogBookEntryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLogBookEntryId());
        }
        final SupportingInformation _supportingInformation = entity.getSupportingInformation();
        if (_supportingInformation != null) {
          if (_supportingInformation.getType() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _supportingInformation.getType());
          }
          if (_supportingInformation.getDoseLogType() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _supportingInformation.getDoseLogType());
          }
          if (_supportingInformation.getDoseProfileId() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _supportingInformation.getDoseProfileId());
          }
          if (_supportingInformation.getDeviceSerialNumber() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _supportingInformation.getDeviceSerialNumber());
          }
          final Integer _userConfirmedValue;
          if (_supportingInformation.getUserConfirmed() == null) {
            _userConfirmedValue = null;
          } else {
            _userConfirmedValue = _supportingInformation.getUserConfirmed() ? 1 : 0;
          }
          if (_userConfirmedValue == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _userConfirmedValue);
          }
          if (_supportingInformation.getTopicalType() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _supportingInformation.getTopicalType());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
      }
    };
    // Room's update adapter counts the rows it changed. updateInfusion below ignores that count,
    // so a missing row is not reported.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Infusion>(db) {
      @Override
      protected String createQuery() {
        // Every column is in the SET list, so an update replaces the whole row with the entity's
        // current state. Fields left null on the entity overwrite stored values with NULL. The
        // sixteenth placeholder selects the row by id.
        return "UPDATE OR ABORT `Infusion` SET `id` = ?,`infusionDate` = ?,`infusionDateOffsetMinutes` = ?,`isSynced` = ?,`lc3IdentifierId` = ?,`infusionEventTimestamp` = ?,`infusionEventOffsetMinutes` = ?,`isActive` = ?,`logBookEntryId` = ?,`type` = ?,`doseLogType` = ?,`doseProfileId` = ?,`deviceSerialNumber` = ?,`userConfirmed` = ?,`topicalType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Infusion entity) {
        // Position 1 sets id to the entity's own id. Since the WHERE clause uses that same id, the
        // primary key of the matched row does not actually change.
        statement.bindLong(1, entity.getId());
        if (entity.getInfusionDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getInfusionDate());
        }
        if (entity.getInfusionDateOffsetMinutes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getInfusionDateOffsetMinutes());
        }
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(4, (long) _tmp);
        if (entity.getLc3IdentifierId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLc3IdentifierId());
        }
        if (entity.getInfusionEventTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getInfusionEventTimestamp());
        }
        if (entity.getInfusionEventOffsetMinutes() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getInfusionEventOffsetMinutes());
        }
        final Integer _isActiveValue;
        if (entity.isActive() == null) {
          _isActiveValue = null;
        } else {
          _isActiveValue = entity.isActive() ? 1 : 0;
        }
        if (_isActiveValue == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _isActiveValue);
        }
        if (entity.getLogBookEntryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLogBookEntryId());
        }
        final SupportingInformation _supportingInformation = entity.getSupportingInformation();
        if (_supportingInformation != null) {
          if (_supportingInformation.getType() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _supportingInformation.getType());
          }
          if (_supportingInformation.getDoseLogType() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _supportingInformation.getDoseLogType());
          }
          if (_supportingInformation.getDoseProfileId() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _supportingInformation.getDoseProfileId());
          }
          if (_supportingInformation.getDeviceSerialNumber() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _supportingInformation.getDeviceSerialNumber());
          }
          final Integer _userConfirmedValue;
          if (_supportingInformation.getUserConfirmed() == null) {
            _userConfirmedValue = null;
          } else {
            _userConfirmedValue = _supportingInformation.getUserConfirmed() ? 1 : 0;
          }
          if (_userConfirmedValue == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _userConfirmedValue);
          }
          if (_supportingInformation.getTopicalType() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _supportingInformation.getTopicalType());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        // The sixteenth placeholder is the WHERE id match, bound after the fifteen SET values. For
        // example, an entity with id 42 updates only the row with id 42; no nullif is applied
        // here, so an id of 0 matches only a row with id 0.
        statement.bindLong(16, entity.getId());
      }
    };
  }

  /**
   * Returns an empty list because every column maps directly to a long, int or string. No type
   * converter classes are needed to read or write this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  /**
   * Suspending read of every row, with no filter at all. The list is built in one pass over the
   * cursor and returned to the coroutine through $completion.
   */
  @Override
  public Object getAllInfusions(final Continuation<? super List<Infusion>> $completion) {
    // Ordered by infusionDate from newest to oldest. SQLite sorts NULL below every value, so rows
    // without an infusionDate come last in this descending order.
    final String _sql = "SELECT * FROM Infusion ORDER BY infusionDate desc";
    // Takes a query object with zero argument slots from Room's pool. It is held by the callable
    // below and released in that callable's finally block after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new signal is made for each call and passed to CoroutinesRoom.execute, which cancels it if
    // the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this read. The callable runs on Room's
    // query executor, so the caller's thread does not block while the cursor is read.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Infusion>>() {
      @Override
      public List<Infusion> call() throws Exception {
        // maybeCopy is false, so the cursor reads straight from the database instead of being
        // copied into memory first. It stays open until the finally block below.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name instead of fixed positions, so the SELECT * column order
          // does not matter. A column missing from the result makes this lookup throw before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfusionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDate");
          final int _cursorIndexOfInfusionDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfInfusionEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventTimestamp");
          final int _cursorIndexOfInfusionEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventOffsetMinutes");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          // Sized up front with the cursor's row count, so the list does not grow while rows are
          // added. An empty table gives an empty list, never null.
          final List<Infusion> _result = new ArrayList<Infusion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Infusion _item;
            final long _tmpId;
            // id is read without a NULL check because the entity holds it as a primitive long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpInfusionDate;
            if (_cursor.isNull(_cursorIndexOfInfusionDate)) {
              _tmpInfusionDate = null;
            } else {
              _tmpInfusionDate = _cursor.getLong(_cursorIndexOfInfusionDate);
            }
            final Integer _tmpInfusionDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionDateOffsetMinutes)) {
              _tmpInfusionDateOffsetMinutes = null;
            } else {
              _tmpInfusionDateOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionDateOffsetMinutes);
            }
            // isSynced is decoded as any non-zero integer meaning true. For example, 1 reads as
            // true and 0 reads as false.
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpInfusionEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfInfusionEventTimestamp)) {
              _tmpInfusionEventTimestamp = null;
            } else {
              _tmpInfusionEventTimestamp = _cursor.getLong(_cursorIndexOfInfusionEventTimestamp);
            }
            final Integer _tmpInfusionEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionEventOffsetMinutes)) {
              _tmpInfusionEventOffsetMinutes = null;
            } else {
              _tmpInfusionEventOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionEventOffsetMinutes);
            }
            // isActive keeps its three states: NULL becomes null, 0 becomes false, and any other
            // integer becomes true. This mirrors the encoding used by the bind methods.
            final Boolean _tmpIsActive;
            final Integer _isActiveValue;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _isActiveValue = null;
            } else {
              _isActiveValue = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _isActiveValue == null ? null : _isActiveValue != 0;
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            // A SupportingInformation is built only when at least one of its six columns is
            // non-NULL. For example, a row with only doseLogType set gives an object with the
            // other five fields null; a row with all six NULL gives a null object.
            if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDoseLogType) && _cursor.isNull(_cursorIndexOfDoseProfileId) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfUserConfirmed) && _cursor.isNull(_cursorIndexOfTopicalType))) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _userConfirmedValue;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _userConfirmedValue = null;
              } else {
                _userConfirmedValue = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              _tmpUserConfirmed = _userConfirmedValue == null ? null : _userConfirmedValue != 0;
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              // Constructor arguments follow the column order type, doseLogType, doseProfileId,
              // deviceSerialNumber, userConfirmed, topicalType. Swapping any two of them would
              // silently put values in the wrong fields, because four of these six arguments share
              // the String type.
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            } else {
              _tmpSupportingInformation = null;
            }
            // The argument order must match the Infusion constructor exactly. Several neighbouring
            // parameters share a type, for example Long and Integer pairs, so a wrong order would
            // compile and still misplace values.
            _item = new Infusion(_tmpId,_tmpInfusionDate,_tmpInfusionDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpInfusionEventTimestamp,_tmpInfusionEventOffsetMinutes,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool. This runs in finally, so
          // both are freed even when a column lookup or a read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * LiveData of rows whose isActive is exactly 0 and that are not yet synced. The list is
   * recomputed whenever the Infusion table changes while the LiveData has an active observer.
   */
  @Override
  public LiveData<List<Infusion>> observeAllInfusions() {
    // isActive = 0 matches only stored zeros, because NULL = 0 is not true in SQL. Rows with a
    // NULL isActive are left out, as are rows with isSynced set to any non-zero value.
    final String _sql = "SELECT * FROM Infusion WHERE isActive = 0 AND isSynced = 0 ORDER BY infusionDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the Infusion table is watched, so writes through insertAdapter, abortInsertAdapter or
    // updateAdapter trigger a new query. The false flag runs each refresh without a transaction.
    return db.getInvalidationTracker().createLiveData(new String[] {"Infusion"}, false, new Callable<List<Infusion>>() {
      @Override
      public List<Infusion> call() throws Exception {
        // Each refresh runs the same query object again. No arguments are bound, so running it
        // repeatedly needs no rebinding.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfusionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDate");
          final int _cursorIndexOfInfusionDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfInfusionEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventTimestamp");
          final int _cursorIndexOfInfusionEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventOffsetMinutes");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final List<Infusion> _result = new ArrayList<Infusion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Infusion _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpInfusionDate;
            if (_cursor.isNull(_cursorIndexOfInfusionDate)) {
              _tmpInfusionDate = null;
            } else {
              _tmpInfusionDate = _cursor.getLong(_cursorIndexOfInfusionDate);
            }
            final Integer _tmpInfusionDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionDateOffsetMinutes)) {
              _tmpInfusionDateOffsetMinutes = null;
            } else {
              _tmpInfusionDateOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpInfusionEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfInfusionEventTimestamp)) {
              _tmpInfusionEventTimestamp = null;
            } else {
              _tmpInfusionEventTimestamp = _cursor.getLong(_cursorIndexOfInfusionEventTimestamp);
            }
            final Integer _tmpInfusionEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionEventOffsetMinutes)) {
              _tmpInfusionEventOffsetMinutes = null;
            } else {
              _tmpInfusionEventOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionEventOffsetMinutes);
            }
            final Boolean _tmpIsActive;
            final Integer _isActiveValue;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _isActiveValue = null;
            } else {
              _isActiveValue = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _isActiveValue == null ? null : _isActiveValue != 0;
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDoseLogType) && _cursor.isNull(_cursorIndexOfDoseProfileId) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfUserConfirmed) && _cursor.isNull(_cursorIndexOfTopicalType))) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _userConfirmedValue;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _userConfirmedValue = null;
              } else {
                _userConfirmedValue = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              _tmpUserConfirmed = _userConfirmedValue == null ? null : _userConfirmedValue != 0;
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            } else {
              _tmpSupportingInformation = null;
            }
            _item = new Infusion(_tmpId,_tmpInfusionDate,_tmpInfusionDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpInfusionEventTimestamp,_tmpInfusionEventOffsetMinutes,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor of this run is closed. Each refresh opens its own cursor, so one run
          // never reads another run's cursor.
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is only released when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking query returning the smallest infusionDate among active rows, or null. It runs on the
   * caller's thread, and Room rejects it on the main thread unless the database allows main-thread
   * queries.
   */
  @Override
  public Long getOldestActiveInfusionTimestamp() {
    // min ignores NULL values and only looks at rows where isActive is non-zero. For example,
    // active dates 300 and 120 with an inactive 50 give 120; no active rows, or only NULL dates,
    // give NULL.
    final String _sql = "Select min(infusionDate) from Infusion where isActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if this blocking call is made from inside a suspending Room transaction, where
    // running a query on the current thread could deadlock.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Long _result;
      // An aggregate with no matching rows still returns one row holding NULL. That NULL is mapped
      // to a null Long instead of reading it as 0.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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
   * Saves a whole list in one transaction using replace-on-conflict. Rows with an id of 0 get new
   * ids, rows with existing ids are overwritten, and an empty list commits without writing
   * anything.
   */
  @Override
  public void insertInfusions(final List<Infusion> infusions) {
    db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so it is written all or nothing. A failure partway
    // through rolls back every row already written in this call.
    db.beginTransaction();
    try {
      // The adapter compiles its statement once and runs it once per element, in list order. If
      // two elements share a non-zero id, the later one replaces the earlier.
      insertAdapter.insert(infusions);
      // Marks the transaction to commit. It is skipped if insert throws, which is what makes
      // endTransaction roll back instead of commit.
      db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is always closed. It commits only if
      // setTransactionSuccessful ran.
      db.endTransaction();
    }
  }

  /**
   * Returns the largest active infusionDate, or -1. The value comes from
   * the SQL above, not from a row count.
   */
  @Override
  public Object getLatestInfusionDate(final Continuation<? super Long> $completion) {
    // max ignores NULL dates and only looks at rows where isActive is non-zero. For example,
    // active dates 100 and 250 give 250. When every active row has a NULL date, IFNULL still turns
    // the NULL aggregate into -1.
    final String _sql = "SELECT IFNULL(max(infusionDate), -1) FROM Infusion WHERE isActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Long _result;
          // The aggregate always produces one row, so moveToFirst succeeds. The value read is the
          // IFNULL result, which SQL keeps non-NULL.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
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
    }, $completion);
  }

  /**
   * Suspending lookup of one row by primary key. It returns the Infusion, or null when no row has
   * that id.
   */
  @Override
  public Object getInfusionById(final long id,
      final Continuation<? super Infusion> $completion) {
    final String _sql = "SELECT * FROM Infusion WHERE id =?";
    // One argument slot is reserved for the id placeholder. The slot count must equal the number
    // of question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the callable runs, so the value is fixed when the call is made, not when the
    // query executes. Slots are numbered from 1.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Infusion>() {
      @Override
      public Infusion call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfusionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDate");
          final int _cursorIndexOfInfusionDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfInfusionEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventTimestamp");
          final int _cursorIndexOfInfusionEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventOffsetMinutes");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final Infusion _result;
          // Only the first row is read. Since id is the key used to match, at most one row is
          // expected.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpInfusionDate;
            if (_cursor.isNull(_cursorIndexOfInfusionDate)) {
              _tmpInfusionDate = null;
            } else {
              _tmpInfusionDate = _cursor.getLong(_cursorIndexOfInfusionDate);
            }
            final Integer _tmpInfusionDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionDateOffsetMinutes)) {
              _tmpInfusionDateOffsetMinutes = null;
            } else {
              _tmpInfusionDateOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpInfusionEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfInfusionEventTimestamp)) {
              _tmpInfusionEventTimestamp = null;
            } else {
              _tmpInfusionEventTimestamp = _cursor.getLong(_cursorIndexOfInfusionEventTimestamp);
            }
            final Integer _tmpInfusionEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionEventOffsetMinutes)) {
              _tmpInfusionEventOffsetMinutes = null;
            } else {
              _tmpInfusionEventOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionEventOffsetMinutes);
            }
            final Boolean _tmpIsActive;
            final Integer _isActiveValue;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _isActiveValue = null;
            } else {
              _isActiveValue = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _isActiveValue == null ? null : _isActiveValue != 0;
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDoseLogType) && _cursor.isNull(_cursorIndexOfDoseProfileId) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfUserConfirmed) && _cursor.isNull(_cursorIndexOfTopicalType))) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _userConfirmedValue;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _userConfirmedValue = null;
              } else {
                _userConfirmedValue = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              _tmpUserConfirmed = _userConfirmedValue == null ? null : _userConfirmedValue != 0;
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            } else {
              _tmpSupportingInformation = null;
            }
            _result = new Infusion(_tmpId,_tmpInfusionDate,_tmpInfusionDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpInfusionEventTimestamp,_tmpInfusionEventOffsetMinutes,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation);
          } else {
            // No row with this id gives null, not an exception, so callers must handle a missing
            // record.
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

  /**
   * LiveData of active rows that are not yet synced, newest infusionDate first. It is recomputed
   * whenever the Infusion table changes while observed.
   */
  @Override
  public LiveData<List<Infusion>> observeUpcomingInfusions() {
    // WHERE isActive keeps rows with a non-zero isActive and drops both 0 and NULL. Combined with
    // isSynced = 0, a row leaves this list as soon as it is marked synced or made inactive.
    final String _sql = "SELECT * FROM Infusion WHERE isActive AND isSynced = 0 ORDER BY infusionDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"Infusion"}, false, new Callable<List<Infusion>>() {
      @Override
      public List<Infusion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfusionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDate");
          final int _cursorIndexOfInfusionDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfInfusionEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventTimestamp");
          final int _cursorIndexOfInfusionEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventOffsetMinutes");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final List<Infusion> _result = new ArrayList<Infusion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Infusion _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpInfusionDate;
            if (_cursor.isNull(_cursorIndexOfInfusionDate)) {
              _tmpInfusionDate = null;
            } else {
              _tmpInfusionDate = _cursor.getLong(_cursorIndexOfInfusionDate);
            }
            final Integer _tmpInfusionDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionDateOffsetMinutes)) {
              _tmpInfusionDateOffsetMinutes = null;
            } else {
              _tmpInfusionDateOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpInfusionEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfInfusionEventTimestamp)) {
              _tmpInfusionEventTimestamp = null;
            } else {
              _tmpInfusionEventTimestamp = _cursor.getLong(_cursorIndexOfInfusionEventTimestamp);
            }
            final Integer _tmpInfusionEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionEventOffsetMinutes)) {
              _tmpInfusionEventOffsetMinutes = null;
            } else {
              _tmpInfusionEventOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionEventOffsetMinutes);
            }
            final Boolean _tmpIsActive;
            final Integer _isActiveValue;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _isActiveValue = null;
            } else {
              _isActiveValue = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _isActiveValue == null ? null : _isActiveValue != 0;
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDoseLogType) && _cursor.isNull(_cursorIndexOfDoseProfileId) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfUserConfirmed) && _cursor.isNull(_cursorIndexOfTopicalType))) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _userConfirmedValue;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _userConfirmedValue = null;
              } else {
                _userConfirmedValue = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              _tmpUserConfirmed = _userConfirmedValue == null ? null : _userConfirmedValue != 0;
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            } else {
              _tmpSupportingInformation = null;
            }
            _item = new Infusion(_tmpId,_tmpInfusionDate,_tmpInfusionDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpInfusionEventTimestamp,_tmpInfusionEventOffsetMinutes,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only this refresh's cursor. The shared query stays usable for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is only released when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending update that writes every column of the row matching the entity's id. It finishes
   * with Unit whether or not a row matched.
   */
  @Override
  public Object updateInfusion(final Infusion infusion,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable on its transaction executor. The explicit
    // transaction inside makes the single UPDATE commit or roll back as one unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE. Its count of changed rows is not used, so
          // an entity with an unknown id leaves the table unchanged with no error.
          updateAdapter.handle(infusion);
          db.setTransactionSuccessful();
          // Kotlin suspend functions returning nothing deliver Unit.INSTANCE as their result.
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending insert of one row with abort-on-conflict. It returns the row id SQLite used for
   * that row.
   */
  @Override
  public Object insertInfusion(final Infusion infusion,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // For an entity with id 0, the returned value is the newly assigned row id. If the id
          // already exists, the insert throws, setTransactionSuccessful is skipped and the
          // transaction rolls back.
          final Long _result = abortInsertAdapter.insertAndReturnId(infusion);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Delegates to the InfusionDao interface's DefaultImpls body, passing this instance as the
   * receiver. The returned LiveData comes from that body, not from a query in this method.
   */
  @Override
  public LiveData<List<Infusion>> observeInfusionsAsLiveData() {
    return InfusionDao.DefaultImpls.observeInfusionsAsLiveData(InfusionDaoImpl.this);
  }

  /**
   * Suspending read of every active row, newest infusionDate first, whether or not it has been
   * synced.
   */
  @Override
  public Object getUpcomingInfusions(final Continuation<? super List<Infusion>> $completion) {
    // isActive alone is the filter, so rows with 0 or NULL in that column are excluded. There is
    // no sync condition here, unlike observeUpcomingInfusions.
    final String _sql = "SELECT * FROM Infusion WHERE isActive ORDER BY infusionDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Infusion>>() {
      @Override
      public List<Infusion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfusionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDate");
          final int _cursorIndexOfInfusionDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfInfusionEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventTimestamp");
          final int _cursorIndexOfInfusionEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventOffsetMinutes");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final List<Infusion> _result = new ArrayList<Infusion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Infusion _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpInfusionDate;
            if (_cursor.isNull(_cursorIndexOfInfusionDate)) {
              _tmpInfusionDate = null;
            } else {
              _tmpInfusionDate = _cursor.getLong(_cursorIndexOfInfusionDate);
            }
            final Integer _tmpInfusionDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionDateOffsetMinutes)) {
              _tmpInfusionDateOffsetMinutes = null;
            } else {
              _tmpInfusionDateOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpInfusionEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfInfusionEventTimestamp)) {
              _tmpInfusionEventTimestamp = null;
            } else {
              _tmpInfusionEventTimestamp = _cursor.getLong(_cursorIndexOfInfusionEventTimestamp);
            }
            final Integer _tmpInfusionEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionEventOffsetMinutes)) {
              _tmpInfusionEventOffsetMinutes = null;
            } else {
              _tmpInfusionEventOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionEventOffsetMinutes);
            }
            final Boolean _tmpIsActive;
            final Integer _isActiveValue;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _isActiveValue = null;
            } else {
              _isActiveValue = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _isActiveValue == null ? null : _isActiveValue != 0;
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDoseLogType) && _cursor.isNull(_cursorIndexOfDoseProfileId) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfUserConfirmed) && _cursor.isNull(_cursorIndexOfTopicalType))) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _userConfirmedValue;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _userConfirmedValue = null;
              } else {
                _userConfirmedValue = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              _tmpUserConfirmed = _userConfirmedValue == null ? null : _userConfirmedValue != 0;
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            } else {
              _tmpSupportingInformation = null;
            }
            _item = new Infusion(_tmpId,_tmpInfusionDate,_tmpInfusionDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpInfusionEventTimestamp,_tmpInfusionEventOffsetMinutes,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation);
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
   * Blocking query returning the smallest infusionDate over the whole table, with no filter on
   * isActive or isSynced. It returns null when the table is empty or every date is NULL.
   */
  @Override
  public Long getOldestInfusionTimestamp() {
    // min skips NULL dates. For example, dates 900, NULL and 400 give 400.
    final String _sql = "Select min(infusionDate) from Infusion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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
   * Runs on the calling thread. It returns a minimum, per the SQL.
   */
  @Override
  public Long getOldestUnsyncedInfusionTimestamp() {
    // Only rows with isSynced equal to 0 and a non-zero isActive count. For example, unsynced
    // active dates 500 and 700 plus a synced 100 give 500; with no such row the result is null.
    final String _sql = "SELECT min(infusionDate) FROM Infusion WHERE isSynced = 0 AND isActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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
   * Blocking read of every row not yet synced, active or not, newest infusionDate first.
   */
  @Override
  public List<Infusion> getUnsyncedInfusions() {
    // isSynced = 0 is the only filter, so rows whose isActive is 0, NULL or non-zero are all
    // included.
    final String _sql = "SELECT * FROM Infusion where isSynced = 0 order by infusionDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same check as in the other blocking methods: it fails immediately instead of running a
    // blocking query inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInfusionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDate");
      final int _cursorIndexOfInfusionDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDateOffsetMinutes");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
      final int _cursorIndexOfInfusionEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventTimestamp");
      final int _cursorIndexOfInfusionEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventOffsetMinutes");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
      final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
      final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
      final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
      final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
      final List<Infusion> _result = new ArrayList<Infusion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Infusion _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpInfusionDate;
        if (_cursor.isNull(_cursorIndexOfInfusionDate)) {
          _tmpInfusionDate = null;
        } else {
          _tmpInfusionDate = _cursor.getLong(_cursorIndexOfInfusionDate);
        }
        final Integer _tmpInfusionDateOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfInfusionDateOffsetMinutes)) {
          _tmpInfusionDateOffsetMinutes = null;
        } else {
          _tmpInfusionDateOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionDateOffsetMinutes);
        }
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        final String _tmpLc3IdentifierId;
        if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
          _tmpLc3IdentifierId = null;
        } else {
          _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
        }
        final Long _tmpInfusionEventTimestamp;
        if (_cursor.isNull(_cursorIndexOfInfusionEventTimestamp)) {
          _tmpInfusionEventTimestamp = null;
        } else {
          _tmpInfusionEventTimestamp = _cursor.getLong(_cursorIndexOfInfusionEventTimestamp);
        }
        final Integer _tmpInfusionEventOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfInfusionEventOffsetMinutes)) {
          _tmpInfusionEventOffsetMinutes = null;
        } else {
          _tmpInfusionEventOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionEventOffsetMinutes);
        }
        final Boolean _tmpIsActive;
        final Integer _isActiveValue;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _isActiveValue = null;
        } else {
          _isActiveValue = _cursor.getInt(_cursorIndexOfIsActive);
        }
        _tmpIsActive = _isActiveValue == null ? null : _isActiveValue != 0;
        final String _tmpLogBookEntryId;
        if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
          _tmpLogBookEntryId = null;
        } else {
          _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
        }
        final SupportingInformation _tmpSupportingInformation;
        if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDoseLogType) && _cursor.isNull(_cursorIndexOfDoseProfileId) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfUserConfirmed) && _cursor.isNull(_cursorIndexOfTopicalType))) {
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpDoseLogType;
          if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
            _tmpDoseLogType = null;
          } else {
            _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
          }
          final String _tmpDoseProfileId;
          if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
            _tmpDoseProfileId = null;
          } else {
            _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
          }
          final String _tmpDeviceSerialNumber;
          if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
            _tmpDeviceSerialNumber = null;
          } else {
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
          }
          final Boolean _tmpUserConfirmed;
          final Integer _userConfirmedValue;
          if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
            _userConfirmedValue = null;
          } else {
            _userConfirmedValue = _cursor.getInt(_cursorIndexOfUserConfirmed);
          }
          _tmpUserConfirmed = _userConfirmedValue == null ? null : _userConfirmedValue != 0;
          final String _tmpTopicalType;
          if (_cursor.isNull(_cursorIndexOfTopicalType)) {
            _tmpTopicalType = null;
          } else {
            _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
          }
          _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
        } else {
          _tmpSupportingInformation = null;
        }
        _item = new Infusion(_tmpId,_tmpInfusionDate,_tmpInfusionDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpInfusionEventTimestamp,_tmpInfusionEventOffsetMinutes,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the active rows whose event timestamp is at or after the given value. The
   * rows are ordered by infusionDate, not by the timestamp that was compared.
   */
  @Override
  public List<Infusion> getInfusionsForTimestamp(final long timestamp) {
    // The comparison is on infusionEventTimestamp, which is a different column from infusionDate.
    // For example, with timestamp 1000 a row at 1000 is included, one at 999 is not, and a row
    // with a NULL timestamp never matches.
    final String _sql = "SELECT * FROM Infusion where infusionEventTimestamp >= ? AND isActive ORDER BY infusionDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The timestamp fills the single placeholder, as a long.
    _statement.bindLong(_argIndex, timestamp);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInfusionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDate");
      final int _cursorIndexOfInfusionDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDateOffsetMinutes");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
      final int _cursorIndexOfInfusionEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventTimestamp");
      final int _cursorIndexOfInfusionEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventOffsetMinutes");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
      final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
      final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
      final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
      final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
      final List<Infusion> _result = new ArrayList<Infusion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Infusion _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpInfusionDate;
        if (_cursor.isNull(_cursorIndexOfInfusionDate)) {
          _tmpInfusionDate = null;
        } else {
          _tmpInfusionDate = _cursor.getLong(_cursorIndexOfInfusionDate);
        }
        final Integer _tmpInfusionDateOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfInfusionDateOffsetMinutes)) {
          _tmpInfusionDateOffsetMinutes = null;
        } else {
          _tmpInfusionDateOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionDateOffsetMinutes);
        }
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        final String _tmpLc3IdentifierId;
        if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
          _tmpLc3IdentifierId = null;
        } else {
          _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
        }
        final Long _tmpInfusionEventTimestamp;
        if (_cursor.isNull(_cursorIndexOfInfusionEventTimestamp)) {
          _tmpInfusionEventTimestamp = null;
        } else {
          _tmpInfusionEventTimestamp = _cursor.getLong(_cursorIndexOfInfusionEventTimestamp);
        }
        final Integer _tmpInfusionEventOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfInfusionEventOffsetMinutes)) {
          _tmpInfusionEventOffsetMinutes = null;
        } else {
          _tmpInfusionEventOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionEventOffsetMinutes);
        }
        final Boolean _tmpIsActive;
        final Integer _isActiveValue;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _isActiveValue = null;
        } else {
          _isActiveValue = _cursor.getInt(_cursorIndexOfIsActive);
        }
        _tmpIsActive = _isActiveValue == null ? null : _isActiveValue != 0;
        final String _tmpLogBookEntryId;
        if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
          _tmpLogBookEntryId = null;
        } else {
          _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
        }
        final SupportingInformation _tmpSupportingInformation;
        if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDoseLogType) && _cursor.isNull(_cursorIndexOfDoseProfileId) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfUserConfirmed) && _cursor.isNull(_cursorIndexOfTopicalType))) {
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpDoseLogType;
          if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
            _tmpDoseLogType = null;
          } else {
            _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
          }
          final String _tmpDoseProfileId;
          if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
            _tmpDoseProfileId = null;
          } else {
            _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
          }
          final String _tmpDeviceSerialNumber;
          if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
            _tmpDeviceSerialNumber = null;
          } else {
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
          }
          final Boolean _tmpUserConfirmed;
          final Integer _userConfirmedValue;
          if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
            _userConfirmedValue = null;
          } else {
            _userConfirmedValue = _cursor.getInt(_cursorIndexOfUserConfirmed);
          }
          _tmpUserConfirmed = _userConfirmedValue == null ? null : _userConfirmedValue != 0;
          final String _tmpTopicalType;
          if (_cursor.isNull(_cursorIndexOfTopicalType)) {
            _tmpTopicalType = null;
          } else {
            _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
          }
          _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
        } else {
          _tmpSupportingInformation = null;
        }
        _item = new Infusion(_tmpId,_tmpInfusionDate,_tmpInfusionDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpInfusionEventTimestamp,_tmpInfusionEventOffsetMinutes,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of the active rows whose infusionDate falls within the given bounds, newest
   * first.
   */
  @Override
  public Object getInfusionsInRange(final long infusionDateStart, final long infusionDateEnd,
      final Continuation<? super List<Infusion>> $completion) {
    // BETWEEN includes both ends. With start 100 and end 200, dates 100 and 200 match and 201 does
    // not. It means start <= date AND date <= end, so a start greater than the end matches
    // nothing, and NULL dates never match.
    final String _sql = "SELECT * FROM Infusion WHERE infusionDate BETWEEN ? AND ? AND isActive ORDER BY infusionDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Start goes to placeholder 1 and end to placeholder 2, in the order they appear in the SQL.
    // Swapping them would turn most ranges into empty results.
    _statement.bindLong(_argIndex, infusionDateStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, infusionDateEnd);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Both bounds are bound before this call, so the query object already holds them when the
    // callable later runs on Room's executor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Infusion>>() {
      @Override
      public List<Infusion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfusionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDate");
          final int _cursorIndexOfInfusionDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfInfusionEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventTimestamp");
          final int _cursorIndexOfInfusionEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "infusionEventOffsetMinutes");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final List<Infusion> _result = new ArrayList<Infusion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Infusion _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpInfusionDate;
            if (_cursor.isNull(_cursorIndexOfInfusionDate)) {
              _tmpInfusionDate = null;
            } else {
              _tmpInfusionDate = _cursor.getLong(_cursorIndexOfInfusionDate);
            }
            final Integer _tmpInfusionDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionDateOffsetMinutes)) {
              _tmpInfusionDateOffsetMinutes = null;
            } else {
              _tmpInfusionDateOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpInfusionEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfInfusionEventTimestamp)) {
              _tmpInfusionEventTimestamp = null;
            } else {
              _tmpInfusionEventTimestamp = _cursor.getLong(_cursorIndexOfInfusionEventTimestamp);
            }
            final Integer _tmpInfusionEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfInfusionEventOffsetMinutes)) {
              _tmpInfusionEventOffsetMinutes = null;
            } else {
              _tmpInfusionEventOffsetMinutes = _cursor.getInt(_cursorIndexOfInfusionEventOffsetMinutes);
            }
            final Boolean _tmpIsActive;
            final Integer _isActiveValue;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _isActiveValue = null;
            } else {
              _isActiveValue = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _isActiveValue == null ? null : _isActiveValue != 0;
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if (!(_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDoseLogType) && _cursor.isNull(_cursorIndexOfDoseProfileId) && _cursor.isNull(_cursorIndexOfDeviceSerialNumber) && _cursor.isNull(_cursorIndexOfUserConfirmed) && _cursor.isNull(_cursorIndexOfTopicalType))) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _userConfirmedValue;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _userConfirmedValue = null;
              } else {
                _userConfirmedValue = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              _tmpUserConfirmed = _userConfirmedValue == null ? null : _userConfirmedValue != 0;
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            } else {
              _tmpSupportingInformation = null;
            }
            _item = new Infusion(_tmpId,_tmpInfusionDate,_tmpInfusionDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpInfusionEventTimestamp,_tmpInfusionEventOffsetMinutes,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation);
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
}
