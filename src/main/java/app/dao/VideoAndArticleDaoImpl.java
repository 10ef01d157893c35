/*
 * Saves, deletes and reads video and article resources in a Room database. The constructor's
 * insertion adapter maps sixteen fields to columns: primitive flags become 1 or 0, the two dates
 * become strings through InstantConverter, and the page list becomes one string through
 * StringListConverter. getResourcesForPage reverses each conversion with the same converter
 * instances. Saving and the page lookup suspend and run through CoroutinesRoom, while deletion
 * blocks the caller in its own transaction. The page lookup searches the stored page string, so
 * its results depend on how StringListConverter writes the list.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.content.VideoAndArticle;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import converter.InstantConverter;
import tc.StringListConverter;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoAndArticleDaoImpl implements ResourceDao {
  private final RoomDatabase database;

  // Turns updatedAt and createdAt into text for binding and back again when reading; both
  // directions share this instance, so its string format defines what is stored.
  private final InstantConverter dateTimeConverter = new InstantConverter();

  // Writes the pages list as one text value, and that text is what the LIKE search in
  // getResourcesForPage scans.
  private final StringListConverter stringListConverter = new StringListConverter();

  private final EntityInsertionAdapter<VideoAndArticle> insertionAdapter;

  public VideoAndArticleDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    // Positions 1 to 16 must follow the column list order in createQuery. The string fields bind
    // NULL when absent.
    this.insertionAdapter = new EntityInsertionAdapter<VideoAndArticle>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that conflicts on a unique constraint is replaced, so saving the same resource
        // again overwrites it.
        return "INSERT OR REPLACE INTO `VideoAndArticle` (`id`,`title`,`isExternal`,`isVideo`,`externalURL`,`country`,`locale`,`imageName`,`videoId`,`isActive`,`sortOrder`,`updatedAt`,`createdAt`,`pages`,`isHighPriority`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VideoAndArticle entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // Four flags are primitive booleans and are always bound as 1 or 0, never NULL; the
        // nullable fields around them can bind NULL.
        final int _tmp = entity.isExternal() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isVideo() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (entity.getExternalURL() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExternalURL());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCountry());
        }
        if (entity.getLocale() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLocale());
        }
        if (entity.getImageName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImageName());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVideoId());
        }
        final int _tmp_2 = entity.isActive() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        // sortOrder is bound as a long; getResourcesForPage sorts on it in ascending order and
        // reads it back with getInt.
        statement.bindLong(11, entity.getSortOrder());
        // When the converter returns null, the column binds NULL, so a missing date is stored as
        // NULL rather than as text.
        final String _tmp_3 = dateTimeConverter.fromLocalDateTime(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final String _tmp_4 = dateTimeConverter.fromLocalDateTime(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        // The list becomes one string here, and the way its elements are joined decides which page
        // names the LIKE search can find.
        final String _tmp_5 = stringListConverter.fromList(entity.getPages());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_5);
        }
        final int _tmp_6 = entity.isHighPriority() ? 1 : 0;
        statement.bindLong(15, _tmp_6);
        if (entity.getCategory() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCategory());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object saveResource(final VideoAndArticle videoAndArticle,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable in a Room transaction from the caller's coroutine; a failed
    // insert rolls back and its exception reaches the caller.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(videoAndArticle);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteResourceRecords(final List<String> resourceId) {
    // This method blocks the calling thread, and Room's guard throws if it is reached from inside
    // a suspending transaction.
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from VideoAndArticle where id in (");
    final int _inputSize = resourceId.size();
    // One placeholder per id: ids [x, y, z] give "in (?,?,?)", which the loop below binds at
    // positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : resourceId) {
      // A null id binds NULL, which matches no row because id = NULL is never true in SQL.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction and is committed only if executeUpdateDelete returns
    // without throwing.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object getResourcesForPage(final String pageName,
      final Continuation<? super List<VideoAndArticle>> $completion) {
    // Matches rows whose serialized page list contains the given page name
    final String _sql = "Select * from VideoAndArticle where pages LIKE '%' || ? || '%' ORDER BY sortOrder ASC";
    // The match is a substring test, so the page name "home" also matches a stored list that
    // contains "homepage". A null pageName makes the whole pattern NULL, and no rows are returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageName);
    }
    // Lets Room abort the query when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag opens no transaction for this read; Room runs the callable on its query
    // executor and resumes $completion with the list.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<VideoAndArticle>>() {
      @Override
      @NonNull
      public List<VideoAndArticle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the loop; getColumnIndexOrThrow
          // fails at once if a column is missing.
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "isExternal");
          final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
          final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalURL");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
          final int _cursorIndexOfIsHighPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighPriority");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<VideoAndArticle> _result = new ArrayList<VideoAndArticle>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _tmpIsExternal;
            final int _tmp;
            // Flags are read as integers, and any nonzero value becomes true, which mirrors the 1
            // or 0 written by bind.
            _tmp = _cursor.getInt(_cursorIndexOfIsExternal);
            _tmpIsExternal = _tmp != 0;
            final boolean _tmpIsVideo;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
            _tmpIsVideo = _tmp_1 != 0;
            final String _tmpExternalUrl;
            if (_cursor.isNull(_cursorIndexOfExternalUrl)) {
              _tmpExternalUrl = null;
            } else {
              _tmpExternalUrl = _cursor.getString(_cursorIndexOfExternalUrl);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final LocalDateTime _tmpUpdatedAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // The converter receives null for a NULL column, and its result, which may be null,
            // goes straight into the entity.
            _tmpUpdatedAt = dateTimeConverter.toLocalDateTime(_tmp_3);
            final LocalDateTime _tmpCreatedAt;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = dateTimeConverter.toLocalDateTime(_tmp_4);
            final List<String> _tmpPages;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPages)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPages);
            }
            // The same converter that wrote the stored page string splits it back into a list.
            _tmpPages = stringListConverter.toList(_tmp_5);
            final boolean _tmpIsHighPriority;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsHighPriority);
            _tmpIsHighPriority = _tmp_6 != 0;
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            // Arguments follow the order of the entity constructor's parameters, which is also the
            // column order of the insert.
            _result.add(new VideoAndArticle(_tmpResourceId,_tmpText,_tmpIsExternal,_tmpIsVideo,_tmpExternalUrl,_tmpCountry,_tmpLocale,_tmpImageName,_tmpVideoId,_tmpIsActive,_tmpSortOrder,_tmpUpdatedAt,_tmpCreatedAt,_tmpPages,_tmpIsHighPriority,_tmpCategory));
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the callable, so the pooled statement stays bound until the background
          // query has read every row.
          _statement.release();
        }
      }
    }, $completion);
  }
}
