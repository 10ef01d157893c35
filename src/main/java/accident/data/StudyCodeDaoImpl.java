/*
 * Keeps a table of study codes in a RoomDatabase, each with an id, name, brand and code.
 * insertStudyCodes writes a list through a prebuilt insertion adapter in one transaction.
 * deleteAll empties the table through a shared prepared DELETE. getStudyCode looks up one row by
 * code and brand as a suspending call through CoroutinesRoom, while the insert and the delete
 * block their caller.
 */
package accident.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.priveren.vc.common.db.entity.StudyCode;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class StudyCodeDaoImpl implements StudyCodeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StudyCode> __insertionAdapterOfStudyCode;

  private final SharedSQLiteStatement __preparedStmtOfClearStudyCodes;

  public StudyCodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyCode = new EntityInsertionAdapter<StudyCode>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0 and stores any other id as given. A
        // StudyCode with id 0 is written with NULL, which for an INTEGER PRIMARY KEY column makes
        // SQLite choose the next rowid. An id of 7 is written as 7 and, under OR REPLACE, replaces
        // any stored row it conflicts with.
        return "INSERT OR REPLACE INTO `StudyCode` (`id`,`name`,`brand`,`code`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StudyCode value) {
        // Positions 1 to 4 follow the column order id, name, brand, code; the three strings bind
        // NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
      }
    };
    // Shared statement: acquire() takes a compiled statement and release() must give it back, or later calls
    // cannot reuse it.
    this.__preparedStmtOfClearStudyCodes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StudyCode";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Both arguments must match. A null code or brand binds NULL, which `=` never matches, so the
   * result is then null.
   */
  @Override
  public Object getStudyCode(final String code, final String brand,
      Continuation<? super StudyCode> continuation) {
    final String _sql = "SELECT * FROM StudyCode WHERE code = ? AND brand = ?";
    // The pooled query is bound here on the caller's thread and released inside the callable once
    // its single run is over.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    if (brand == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, brand);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the lookup is not wrapped in a transaction. The Object return type is how a
    // suspending call appears from Java: the StudyCode or null is delivered through the
    // continuation once the callable finishes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<StudyCode>() {
          @Override
          public StudyCode call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
              final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
              final StudyCode _result;
              // Only the first matching row is mapped; further rows with the same code and brand
              // are ignored, and no match gives null.
              if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpBrand;
                if (_cursor.isNull(_cursorIndexOfBrand)) {
                  _tmpBrand = null;
                } else {
                  _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                }
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _result = new StudyCode(_tmpId,_tmpName,_tmpBrand,_tmpCode);
              } else {
                _result = null;
              }
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          }
        }, continuation);
  }

  @Override
  public void insertStudyCodes(List<StudyCode> codes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Takes a List rather than varargs, and the whole list goes through one transaction; an
      // empty list commits with nothing written.
      __insertionAdapterOfStudyCode.insert(codes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and handed back in the outer
    // finally. It therefore returns to the shared slot whether beginTransaction, the DELETE or the
    // commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStudyCodes.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; the row count that executeUpdateDelete returns is dropped.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearStudyCodes.release(_stmt);
    }
  }
}
