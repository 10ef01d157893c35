/*
 * Stores and looks up savings card terms through a RoomDatabase, using suspending calls only.
 * Inserts go through one reused insertion adapter that replaces a conflicting row. The lookup
 * picks, for one productId, the most recent terms whose parsedEffectiveDateTime is not after a
 * given instant. Both the stored instant and the instant used for the lookup are turned into text
 * by one shared InstantConverter.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.content.SavingsCardTerms;

import converter.InstantConverter;

import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings(value = "unchecked")
public final class SavingsCardTermsDaoImpl implements SavingsCardTermsDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: a row that conflicts on a unique or primary key is deleted and the new one
   * written, so inserting the same key twice leaves a single row with the latest values.
   */
  private final EntityInsertionAdapter<SavingsCardTerms> __insertionAdapterOfSavingsCardTerms;

  /**
   * The same converter formats the stored parsedEffectiveDateTime and the bound lookup instant, so
   * the query compares strings produced the same way.
   */
  private final InstantConverter __converter = new InstantConverter();

  public SavingsCardTermsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavingsCardTerms = new EntityInsertionAdapter<SavingsCardTerms>(__db) {
      @Override
      protected String createQuery() {
        // Six slots in column order; parsedEffectiveDateTime is the only converted value, and it
        // is the column the lookup filters and sorts by.
        return "INSERT OR REPLACE INTO `SavingsCardTerms` (`productId`,`effectiveDateTime`,`termsLanguage`,`internalId`,`approvalReference`,`parsedEffectiveDateTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, SavingsCardTerms entity) {
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProductId());
        }
        if (entity.getEffectiveDateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEffectiveDateTime());
        }
        if (entity.getTermsLanguage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTermsLanguage());
        }
        if (entity.getInternalId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getInternalId());
        }
        if (entity.getApprovalReference() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getApprovalReference());
        }
        // When the converter gives null, NULL is stored, and such a row never satisfies
        // parsedEffectiveDateTime <= ?, so getSavingsCardTerms cannot return it.
        final String _tmp = __converter.fromInstant(entity.getParsedEffectiveDateTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
      }
    };
  }

  /**
   * Suspends while the insert runs in a transaction; passing true tells CoroutinesRoom.execute
   * that the Callable is transactional work.
   */
  @Override
  public Object insertSavingsCardTerms(final SavingsCardTerms savingsCardTerms,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavingsCardTerms.insert(savingsCardTerms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSavingsCardTerms(final String productId, final Instant understoodDate,
      final Continuation<? super SavingsCardTerms> $completion) {
    // Picks the newest terms effective at or before understoodDate. For example, rows dated A < B
    // < C with understoodDate between B and C return B. The <= and ORDER BY compare the stored
    // strings, so they follow time order only as far as the converter's text sorts that way.
    final String _sql = "SELECT * FROM SavingsCardTerms WHERE productId = ? AND parsedEffectiveDateTime <= ? ORDER BY parsedEffectiveDateTime desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    final String _tmp = __converter.fromInstant(understoodDate);
    // A null understoodDate binds NULL, the comparison is then never true, and the result is null;
    // a null productId ends the same way.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SavingsCardTerms>() {
      @Override
      public SavingsCardTerms call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfEffectiveDateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDateTime");
          final int _cursorIndexOfTermsLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "termsLanguage");
          final int _cursorIndexOfInternalId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
          final int _cursorIndexOfApprovalReference = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "approvalReference");
          final int _cursorIndexOfParsedEffectiveDateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedEffectiveDateTime");
          final SavingsCardTerms _result;
          // LIMIT 1 leaves at most one row; when none matches, null is returned.
          if (_cursor.moveToFirst()) {
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpEffectiveDateTime;
            if (_cursor.isNull(_cursorIndexOfEffectiveDateTime)) {
              _tmpEffectiveDateTime = null;
            } else {
              _tmpEffectiveDateTime = _cursor.getString(_cursorIndexOfEffectiveDateTime);
            }
            final String _tmpTermsLanguage;
            if (_cursor.isNull(_cursorIndexOfTermsLanguage)) {
              _tmpTermsLanguage = null;
            } else {
              _tmpTermsLanguage = _cursor.getString(_cursorIndexOfTermsLanguage);
            }
            final String _tmpInternalId;
            if (_cursor.isNull(_cursorIndexOfInternalId)) {
              _tmpInternalId = null;
            } else {
              _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            }
            final String _tmpApprovalReference;
            if (_cursor.isNull(_cursorIndexOfApprovalReference)) {
              _tmpApprovalReference = null;
            } else {
              _tmpApprovalReference = _cursor.getString(_cursorIndexOfApprovalReference);
            }
            final Instant _tmpParsedEffectiveDateTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParsedEffectiveDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfParsedEffectiveDateTime);
            }
            _tmpParsedEffectiveDateTime = __converter.toInstant(_tmp_1);
            _result = new SavingsCardTerms(_tmpProductId,_tmpEffectiveDateTime,_tmpTermsLanguage,_tmpInternalId,_tmpApprovalReference,_tmpParsedEffectiveDateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the Callable, since the query runs there rather than in the enclosing
          // method.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, reporting no classes for this DAO.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
