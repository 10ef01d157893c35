/*
 * Stores and reads ErrorDosesReceived rows in a Room database through four suspending calls, each
 * handed to CoroutinesRoom.execute with the caller's Continuation. Writes go through the insertion
 * adapter or the shared delete statement inside an explicit transaction. Reads run a plain SELECT
 * and rebuild each entity from the cursor. The entity's UserMessage2 is flattened into the title
 * and body columns on write and rebuilt from them on read. The constructor prepares the insert and
 * delete SQL once, and every call on the instance reuses them.
 */
package app.analytics;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priveren.vc.common.db.entity.ErrorDosesReceived;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.layouts.UserMessage2;

public final class ErrorDosesReceivedDao_Impl implements ErrorDosesReceivedDao {

    /**
     * Database that every statement and transaction in this class runs against; supplied once by
     * the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Builds and binds the insert for one ErrorDosesReceived; reused by each insertErrorDose call.
     */
    private final EntityInsertionAdapter<ErrorDosesReceived> __insertionAdapterOfErrorDosesReceived;
    /**
     * Pooled delete statement: a caller must acquire it, bind the serial number and release it
     * afterwards, as deleteErrorDoses does.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteErrorDose;

    public ErrorDosesReceivedDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfErrorDosesReceived = new EntityInsertionAdapter<ErrorDosesReceived>(__db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes a new row that collides with an existing key replace
                // that row instead of raising a constraint error. Placeholders 1 to 3 follow the
                // column order written here, and bind must use the same order.
                return "INSERT OR REPLACE INTO `ErrorDosesReceived` (`injectorSerialNumber`"
                        + ",`title`,`body`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final ErrorDosesReceived value) {
                // Each nullable string is bound explicitly as NULL, and bindString is called only
                // with a non-null value.
                if (value.getInjectorSerialNumber() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getInjectorSerialNumber());
                }
                // The embedded message becomes two columns. With no message, both title and body
                // are stored as NULL, the same as a message whose two fields are null.
                final UserMessage2 _tmpUserMessage2 = value.getUserMessage();
                if (_tmpUserMessage2 != null) {
                    if (_tmpUserMessage2.getTitle() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, _tmpUserMessage2.getTitle());
                    }
                    if (_tmpUserMessage2.getBody() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmpUserMessage2.getBody());
                    }
                } else {
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                }
            }
        };
        this.__preparedStmtOfDeleteErrorDose = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The serial number is the only filter, so every row carrying that serial is
                // removed.
                final String _query = "DELETE FROM ErrorDosesReceived WHERE injectorSerialNumber = ?";
                return _query;
            }
        };
    }

    /**
     * No type converters are needed because every column maps to a plain string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertErrorDose(final ErrorDosesReceived errorDose,
            final Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable in its transaction context. The call
        // suspends through the continuation and resumes with Unit once the insert is committed.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful is reached only if insert returns normally. If insert
                // throws, endTransaction in the finally block rolls the insert back and the
                // exception reaches the caller.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfErrorDosesReceived.insert(errorDose);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteErrorDoses(final String injectorSerialNumber,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired once per call and returned to the pool in the
                // outer finally, even when binding or executing fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteErrorDose.acquire();
                // A null serial binds NULL, and "= NULL" never matches in SQL, so the delete then
                // removes nothing.
                if (injectorSerialNumber == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, injectorSerialNumber);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // The number of deleted rows is discarded, so the call succeeds even when
                        // no row matched.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteErrorDose.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllErrorDoses(final Continuation<? super List<ErrorDosesReceived>> continuation) {
        final String _sql = "SELECT * FROM ErrorDosesReceived";
        // The query takes 0 arguments. The pooled RoomSQLiteQuery is released in the callable's
        // finally block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cancellation signal lets Room abort the running query if the calling coroutine is
        // cancelled. The false flag marks a read that needs no transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ErrorDosesReceived>>() {
            @Override
            public List<ErrorDosesReceived> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws instead of reading a wrong index.
                    final int _cursorIndexOfInjectorSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "injectorSerialNumber");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    // The list is presized to the row count, and an empty table yields an empty
                    // list, never null.
                    final List<ErrorDosesReceived> _result = new ArrayList<ErrorDosesReceived>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ErrorDosesReceived _item;
                        final String _tmpInjectorSerialNumber;
                        if (_cursor.isNull(_cursorIndexOfInjectorSerialNumber)) {
                            _tmpInjectorSerialNumber = null;
                        } else {
                            _tmpInjectorSerialNumber = _cursor.getString(_cursorIndexOfInjectorSerialNumber);
                        }
                        final UserMessage2 _tmpUserMessage2;
                        // A message object is rebuilt only when title or body is non-null. For
                        // example, row ("A1", NULL, "text") gives UserMessage2(null, "text"),
                        // while ("A1", NULL, NULL) gives a null message. A stored UserMessage2
                        // whose two fields are both null therefore reads back as null.
                        if (!_cursor.isNull(_cursorIndexOfTitle) || !_cursor.isNull(_cursorIndexOfBody)) {
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpBody;
                            if (_cursor.isNull(_cursorIndexOfBody)) {
                                _tmpBody = null;
                            } else {
                                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                            }
                            _tmpUserMessage2 = new UserMessage2(_tmpTitle, _tmpBody);
                        } else {
                            _tmpUserMessage2 = null;
                        }
                        _item = new ErrorDosesReceived(_tmpInjectorSerialNumber, _tmpUserMessage2);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement is released, and both happen
                    // whether the mapping succeeded or threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getErrorDose(final String injectorSerialNumber,
            final Continuation<? super ErrorDosesReceived> continuation) {
        final String _sql = "SELECT * FROM ErrorDosesReceived WHERE injectorSerialNumber = ?";
        // One argument slot. It is bound here, before the callable is scheduled, so the serial
        // value is fixed at call time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // With a null serial the WHERE clause matches no row, so the result is null.
        if (injectorSerialNumber == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, injectorSerialNumber);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ErrorDosesReceived>() {
            @Override
            public ErrorDosesReceived call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfInjectorSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "injectorSerialNumber");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final ErrorDosesReceived _result;
                    // Only the first matching row is mapped, and further rows with the same serial
                    // are ignored. When no row matches, the result is null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpInjectorSerialNumber;
                        if (_cursor.isNull(_cursorIndexOfInjectorSerialNumber)) {
                            _tmpInjectorSerialNumber = null;
                        } else {
                            _tmpInjectorSerialNumber = _cursor.getString(_cursorIndexOfInjectorSerialNumber);
                        }
                        final UserMessage2 _tmpUserMessage2;
                        // Same rule as in getAllErrorDoses: when both columns are NULL, the entity
                        // gets a null message.
                        if (!_cursor.isNull(_cursorIndexOfTitle) || !_cursor.isNull(_cursorIndexOfBody)) {
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpBody;
                            if (_cursor.isNull(_cursorIndexOfBody)) {
                                _tmpBody = null;
                            } else {
                                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                            }
                            _tmpUserMessage2 = new UserMessage2(_tmpTitle, _tmpBody);
                        } else {
                            _tmpUserMessage2 = null;
                        }
                        _result = new ErrorDosesReceived(_tmpInjectorSerialNumber, _tmpUserMessage2);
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
}
