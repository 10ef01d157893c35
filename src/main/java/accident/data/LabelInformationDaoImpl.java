/*
 * Saves and looks up label information in a Room database, using an INSERT OR REPLACE adapter
 * built in the constructor. A lookup by product id blocks the calling thread and maps at most one
 * row, while a batch insert suspends and writes the whole list in one transaction.
 */
package accident.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.content.LabelInformation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelInformationDaoImpl implements LabelInformationDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<LabelInformation> insertionAdapter;

  public LabelInformationDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    // Binds the five columns id, text, title, productId and acceptanceVersion by position, in that
    // order; each null field binds SQL NULL.
    this.insertionAdapter = new EntityInsertionAdapter<LabelInformation>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that conflicts on a unique constraint is replaced, so saving a label again
        // overwrites the stored one.
        return "INSERT OR REPLACE INTO `LabelInformation` (`id`,`text`,`title`,`productId`,`acceptanceVersion`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LabelInformation entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProductId());
        }
        if (entity.getAcceptanceVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAcceptanceVersion());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LabelInformation getLabelByProductId(final String productId) {
    // Only the first row is mapped, and with no ORDER BY the query does not fix which matching row
    // comes first.
    final String _sql = "Select * from LabelInformation where productId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productId binds NULL, and productId = NULL matches nothing, so the method returns
    // null.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfAcceptanceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptanceVersion");
      final LabelInformation _result;
      // moveToFirst returns false on an empty result, and the method then returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpAcceptanceVersion;
        if (_cursor.isNull(_cursorIndexOfAcceptanceVersion)) {
          _tmpAcceptanceVersion = null;
        } else {
          _tmpAcceptanceVersion = _cursor.getString(_cursorIndexOfAcceptanceVersion);
        }
        _result = new LabelInformation(_tmpId,_tmpText,_tmpTitle,_tmpProductId,_tmpAcceptanceVersion);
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
  public Object insertLabels(final List<LabelInformation> entity,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable in a Room transaction, so the whole list is written as one
    // unit and a failing row rolls back the batch.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Given a list, the adapter binds and executes the statement once per element, in list
          // order; an empty list writes nothing.
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          // Unit is returned so the suspending caller resumes with no value after endTransaction
          // has run.
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
