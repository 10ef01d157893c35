/*
 * Stores and reads FAQ categories and FAQ content in a Room database, turning entity objects into
 * SQL parameters and cursor rows back into entities. The constructor builds two insertion adapters
 * that hold the INSERT OR REPLACE text and bind each column; the insert methods wrap these
 * adapters in a transaction, and the delete methods build an IN list sized to their input. Content
 * reads map every column back: booleans are stored as 1 or 0, and the conditions list passes
 * through one shared StringListConverter in both directions. Category listing runs as a suspending
 * call, while the other methods block the calling thread.
 */
package accident.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import tc.StringListConverter;

import com.priveren.vc.nonsamd.db.entity.FaqCategoriesEntity;
import com.priveren.vc.nonsamd.db.entity.FaqContentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room data access for FAQ categories and FAQ content. The methods deleteCategories and
 * deleteContents delete rows by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FaqDaoImpl implements FaqDao {
  private final RoomDatabase database;

  // Shared by the content adapter's bind and by getContentsByParent, so the conditions list is
  // written and read back by the same converter instance, and both directions must agree on its
  // string format.
  private final StringListConverter stringListConverter = new StringListConverter();

  // Created once in the constructor and reused by every insertCategory call.
  private final EntityInsertionAdapter<FaqCategoriesEntity> faqCategoriesInsertionAdapter;

  private final EntityInsertionAdapter<FaqContentEntity> faqContentInsertionAdapter;

  public FaqDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    // Binding order must follow the column list in createQuery: 1 contentId, 2 name, 3 priority.
    // Each nullable field binds SQL NULL when absent instead of a value.
    this.faqCategoriesInsertionAdapter = new EntityInsertionAdapter<FaqCategoriesEntity>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a row conflicting with a stored one on a unique constraint takes
        // that row's place, so saving a category again overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `FaqCategoriesEntity` (`contentId`,`name`,`priority`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FaqCategoriesEntity entity) {
        if (entity.getContentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getContentId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getPriority() == null) {
          statement.bindNull(3);
        } else {
          // Priority is bound as a REAL, matching the getDouble read in getAllCategories; a
          // priority of 2 is stored as 2.0.
          statement.bindDouble(3, entity.getPriority());
        }
      }
    };
    // Binds nine columns by position in the order of the INSERT text; if a position and its column
    // name fall out of step, one field's value lands in another column.
    this.faqContentInsertionAdapter = new EntityInsertionAdapter<FaqContentEntity>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FaqContentEntity` (`contentId`,`parentContentId`,`priority`,`questions`,`answer`,`isActive`,`conditions`,`isDeepLinkingEnabled`,`screenId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FaqContentEntity entity) {
        if (entity.getContentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getContentId());
        }
        if (entity.getParentContentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentContentId());
        }
        if (entity.getPriority() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getPriority());
        }
        if (entity.getQuestions() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQuestions());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAnswer());
        }
        // The nullable Boolean keeps three states: true becomes 1, false becomes 0 and null stays
        // SQL NULL, so getContentsByParent can restore null rather than false.
        final Integer _tmp;
        if (entity.isActive() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isActive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // The converter turns the list into one string, and a null result is bound as NULL.
        final String _tmp_1 = stringListConverter.fromList(entity.getConditions());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isDeepLinkingEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isDeepLinkingEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_2);
        }
        if (entity.getScreenId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getScreenId());
        }
      }
    };
  }

  // Reports no converter classes for Room to supply; the converter used here is created directly
  // as a field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertCategory(final FaqCategoriesEntity category) {
    // Room's guard for blocking calls, which throws if this runs inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic; endTransaction in finally commits only if
    // setTransactionSuccessful was reached, and otherwise rolls back.
    database.beginTransaction();
    try {
      faqCategoriesInsertionAdapter.insert(category);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // This deletes every category whose contentId is in the list. The statement
  // gets one placeholder per id, so two ids give "in (?,?)".
  @Override
  public void deleteCategories(final List<String> contentIds) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from FaqCategoriesEntity where contentId in (");
    final int _inputSize = contentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL depends on the list size, so the statement is compiled fresh on each call.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // Bind positions start at 1, so ids map to positions 1 to n in list order. A null id binds
    // NULL, which never equals a contentId, so that slot deletes nothing.
    int _argIndex = 1;
    for (String _item : contentIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction, after building and binding; if the delete
    // throws, it rolls back and no rows are removed.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // This deletes content rows by contentId, using the same placeholder
  // scheme as deleteCategories.
  @Override
  public void deleteContents(final List<String> contentIds) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from FaqContentEntity where contentId in (");
    final int _inputSize = contentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // Example: ids [a, b, c] give three placeholders, and this loop binds them at positions 1, 2
    // and 3.
    int _argIndex = 1;
    for (String _item : contentIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      // Removes only FaqContentEntity rows; categories with the same ids are removed only by
      // deleteCategories.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertContent(final FaqContentEntity content) {
    // Uses the same transaction pattern as insertCategory, with the nine-column content adapter.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      faqContentInsertionAdapter.insert(content);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<FaqContentEntity> getContentsByParent(final String parentContentId) {
    // The bare isActive in the WHERE clause keeps only rows whose stored flag is nonzero, so rows
    // with 0 or NULL are left out. Ascending order by priority puts NULL priorities first in
    // SQLite.
    final String _sql = "Select * from FaqContentEntity WHERE parentContentId = ? AND isActive order by priority";
    // acquire takes a pooled query object with one argument slot, which the finally block releases
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parent binds NULL, and parentContentId = NULL is never true in SQL, so the result is
    // an empty list.
    if (parentContentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentContentId);
    }
    database.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread, without copying the cursor and with no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws at
      // once instead of reading the wrong data.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfParentContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentContentId");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
      final int _cursorIndexOfIsDeepLinkingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeepLinkingEnabled");
      final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenId");
      // Sized to the row count, so the list does not grow while it is filled.
      final List<FaqContentEntity> _result = new ArrayList<FaqContentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FaqContentEntity _item;
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpParentContentId;
        if (_cursor.isNull(_cursorIndexOfParentContentId)) {
          _tmpParentContentId = null;
        } else {
          _tmpParentContentId = _cursor.getString(_cursorIndexOfParentContentId);
        }
        final Double _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getDouble(_cursorIndexOfPriority);
        }
        final String _tmpQuestions;
        if (_cursor.isNull(_cursorIndexOfQuestions)) {
          _tmpQuestions = null;
        } else {
          _tmpQuestions = _cursor.getString(_cursorIndexOfQuestions);
        }
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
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
          // Any nonzero integer reads back as true, so a stored 1 becomes true and 0 becomes
          // false, while NULL stays null.
          _tmpIsActive = _tmp != 0;
        }
        final List<String> _tmpConditions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfConditions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfConditions);
        }
        // The converter receives null for a NULL column and decides what list, if any, that
        // becomes.
        _tmpConditions = stringListConverter.toList(_tmp_1);
        final Boolean _tmpIsDeepLinkingEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDeepLinkingEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeepLinkingEnabled);
        }
        if (_tmp_2 == null) {
          _tmpIsDeepLinkingEnabled = null;
        } else {
          _tmpIsDeepLinkingEnabled = _tmp_2 != 0;
        }
        final String _tmpScreenId;
        if (_cursor.isNull(_cursorIndexOfScreenId)) {
          _tmpScreenId = null;
        } else {
          _tmpScreenId = _cursor.getString(_cursorIndexOfScreenId);
        }
        _item = new FaqContentEntity(_tmpContentId,_tmpParentContentId,_tmpPriority,_tmpQuestions,_tmpAnswer,_tmpIsActive,_tmpConditions,_tmpIsDeepLinkingEnabled,_tmpScreenId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, so the pooled query goes back to the pool only after its
      // results are no longer read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAllCategories(final Continuation<? super List<FaqCategoriesEntity>> $completion) {
    // There is no WHERE clause, so every stored category is returned; SQLite sorts NULL priorities
    // ahead of numeric ones.
    final String _sql = "Select * from FaqCategoriesEntity order by priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction; Room runs the callable off
    // the caller's thread and resumes $completion with the list.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FaqCategoriesEntity>>() {
      @Override
      @NonNull
      public List<FaqCategoriesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<FaqCategoriesEntity> _result = new ArrayList<FaqCategoriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FaqCategoriesEntity _item;
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Double _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getDouble(_cursorIndexOfPriority);
            }
            _item = new FaqCategoriesEntity(_tmpContentId,_tmpName,_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the callable, so the pooled statement stays valid until the background
          // query has read every row.
          _statement.release();
        }
      }
    }, $completion);
  }
}
