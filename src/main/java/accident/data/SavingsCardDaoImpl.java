/*
 * Stores and reads savings-card details and per-content-type ETag strings in a RoomDatabase. The
 * constructor prepares one statement adapter per write. insertDetails and insertETags pass
 * entities through those adapters inside a transaction. getSavingsCardDetail and getETag borrow a
 * pooled query, map at most the first cursor row into an entity, and return null when no row comes
 * back. Writes use INSERT OR REPLACE, so an entity that conflicts with a stored row replaces it
 * instead of failing. Every instance method blocks the calling thread and first checks that it is
 * not running in a context inherited from a suspending transaction.
 */
package accident.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.priveren.vc.common.db.entity.ContentfulETag;
import com.priveren.vc.nonsamd.db.entity.SavingsCardDetail;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

public final class SavingsCardDaoImpl implements SavingsCardDao {
  /**
   * The one database behind every adapter, query and transaction in this class; the adapters built
   * in the constructor hold it too.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SavingsCardDetail> __insertionAdapterOfSavingsCardDetail;

  private final EntityInsertionAdapter<ContentfulETag> __insertionAdapterOfContentfulETag;

  private final EntityDeletionOrUpdateAdapter<ContentfulETag> __deletionAdapterOfContentfulETag;

  public SavingsCardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused: the adapter compiles the INSERT from createQuery and calls bind once
    // for each entity handed to insert.
    this.__insertionAdapterOfSavingsCardDetail = new EntityInsertionAdapter<SavingsCardDetail>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SavingsCardDetail` (`id`,`copayCardNumber`,`rxBIN`,`rxPCN`,`rxGroup`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SavingsCardDetail value) {
        // Bind positions follow the column list above: 1 id, 2 copayCardNumber, 3 rxBIN, 4 rxPCN,
        // 5 rxGroup. The id is a primitive and binds as a number; each string binds NULL when
        // absent, so a missing value is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getCopayCardNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCopayCardNumber());
        }
        if (value.getRxBIN() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRxBIN());
        }
        if (value.getRxPCN() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRxPCN());
        }
        if (value.getRxGroup() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRxGroup());
        }
      }
    };
    // ETag rows carry two nullable strings, bound to positions 1 and 2 in column order.
    this.__insertionAdapterOfContentfulETag = new EntityInsertionAdapter<ContentfulETag>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ContentfulETag` (`contentType`,`etag`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContentfulETag value) {
        if (value.getContentType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentType());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEtag());
        }
      }
    };
    this.__deletionAdapterOfContentfulETag = new EntityDeletionOrUpdateAdapter<ContentfulETag>(__db) {
      @Override
      protected String createQuery() {
        // Matches on contentType only, so the etag of the entity passed in plays no part. A null
        // contentType binds NULL, and `contentType = NULL` is never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `ContentfulETag` WHERE `contentType` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContentfulETag value) {
        if (value.getContentType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentType());
        }
      }
    };
  }

  /**
   * Empty list: nothing in this class needs a type converter instance supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public SavingsCardDetail getSavingsCardDetail() {
    // No WHERE and no ORDER BY: only the first row the cursor yields is mapped, and when several
    // rows exist SQLite decides which one comes first. An empty table gives null.
    final String _sql = "SELECT * from SavingsCardDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws IllegalStateException when the caller's context was inherited from a suspending
    // transaction that this thread is not inside, rather than quietly running outside that
    // transaction.
    __db.assertNotSuspendingTransaction();
    // false: the cursor is used as returned rather than copied into memory first, so it has to
    // stay open until mapping ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the table's column order does not matter; a missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCopayCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "copayCardNumber");
      final int _cursorIndexOfRxBIN = CursorUtil.getColumnIndexOrThrow(_cursor, "rxBIN");
      final int _cursorIndexOfRxPCN = CursorUtil.getColumnIndexOrThrow(_cursor, "rxPCN");
      final int _cursorIndexOfRxGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "rxGroup");
      final SavingsCardDetail _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCopayCardNumber;
        if (_cursor.isNull(_cursorIndexOfCopayCardNumber)) {
          _tmpCopayCardNumber = null;
        } else {
          _tmpCopayCardNumber = _cursor.getString(_cursorIndexOfCopayCardNumber);
        }
        final String _tmpRxBIN;
        if (_cursor.isNull(_cursorIndexOfRxBIN)) {
          _tmpRxBIN = null;
        } else {
          _tmpRxBIN = _cursor.getString(_cursorIndexOfRxBIN);
        }
        final String _tmpRxPCN;
        if (_cursor.isNull(_cursorIndexOfRxPCN)) {
          _tmpRxPCN = null;
        } else {
          _tmpRxPCN = _cursor.getString(_cursorIndexOfRxPCN);
        }
        final String _tmpRxGroup;
        if (_cursor.isNull(_cursorIndexOfRxGroup)) {
          _tmpRxGroup = null;
        } else {
          _tmpRxGroup = _cursor.getString(_cursorIndexOfRxGroup);
        }
        _result = new SavingsCardDetail(_tmpId,_tmpCopayCardNumber,_tmpRxBIN,_tmpRxPCN,_tmpRxGroup);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally hands both back even when a
      // column lookup or the constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertDetails(SavingsCardDetail... details) {
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: if an insert throws, setTransactionSuccessful() is skipped and every row of the batch
    // is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavingsCardDetail.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContentfulETag getETag(String contentType) {
    final String _sql = "SELECT * FROM ContentfulETag WHERE contentType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null contentType binds NULL. Because `contentType = NULL` never holds in SQL, the query
    // finds no row and the method returns null, the same as for an unknown content type.
    if (contentType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, contentType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final ContentfulETag _result;
      if (_cursor.moveToFirst()) {
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        _result = new ContentfulETag(_tmpContentType,_tmpEtag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertETags(ContentfulETag... etag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing transaction as insertDetails; called with no arguments it commits an
      // empty transaction and writes nothing.
      __insertionAdapterOfContentfulETag.insert(etag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
