/*
 * Implements UserEventsDao on a Room database. It stores and loads user event rows in five tables.
 * All five tables share the columns id, category, eventType, eventTime, lC3Id, isSync and
 * userDeleted, and each adds its own event-value columns. Writes go through four insertion
 * adapters built once in the constructor, and each write runs inside a transaction. Reads take a
 * pooled RoomSQLiteQuery, walk a Cursor and rebuild entities, turning enums into their constant
 * names and booleans into 0/1, and back again. Suspending methods hand their work to
 * CoroutinesRoom, the plain ones run on the caller's thread, and one returns LiveData that
 * refreshes when its table changes.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.events2.AnalyticsEventValus;
import app.events2.DosageScheduleEventValue;
import app.events2.InfusionEventValue;
import app.events2.StudyCodeEventValue;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.priveren.vc.common.db.entity.SwitchPhaseEventValue;
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents;
import com.priveren.vc.common.db.entity.UserEventsAnalytics;
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule;
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule;
import com.priveren.vc.common.db.entity.UserEventsStudyCode;
import com.priveren.vc.common.enums.UserEventType;
import com.priveren.vc.common.enums.UserEventsCategory;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class holds no mutable state of its own. The database handle and the adapters are final and
 * set once. Every query method acquires its own statement and cursor and gives them back before it
 * returns, except the LiveData query, which keeps its statement for later refreshes.
 */
public final class UserEventsDaoImpl implements UserEventsDao {

    /**
     * Database handle used by every method. Adapters compile and bind their statements against it,
     * queries run through DBUtil.query on it, and writers open and end their transactions on it.
     */
    private final RoomDatabase _db;
    /**
     * There is one insertion adapter per writable table. Each owns an INSERT OR REPLACE statement
     * and a bind routine that maps entity fields onto positional parameters. The infusion schedule
     * table has no adapter in this class and is only read.
     */
    private final androidx.room.EntityInsertionAdapter<UserEventsDosageSchedule> _insertionAdapterOfUserEventsDosageSchedule;
    private final androidx.room.EntityInsertionAdapter<UserEventsAnalytics> _insertionAdapterOfUserEventsAnalytics;
    private final androidx.room.EntityInsertionAdapter<SwitchPhaseUserEvents> _insertionAdapterOfSwitchPhaseUserEvents;
    private final androidx.room.EntityInsertionAdapter<UserEventsStudyCode> _insertionAdapterOfUserEventsStudyCode;

    /**
     * Builds all four adapters once, so every write to a given table reuses the same SQL text and
     * binding code. Each adapter is tied to the database passed in here.
     */
    public UserEventsDaoImpl(RoomDatabase _db) {
        this._db = _db;
        this._insertionAdapterOfUserEventsDosageSchedule = new androidx.room.EntityInsertionAdapter<UserEventsDosageSchedule>(_db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE deletes any row whose key conflicts and writes the new one,
                // which is how the update methods below replace rows. nullif(?, 0) turns an id of
                // 0 into NULL, so a new entity with id 0 is stored without an explicit key and the
                // table assigns one when id is its integer primary key. Any other id, for example
                // 7, is written as 7 and replaces row 7 if it exists.
                return "INSERT OR REPLACE INTO `UserEventsDosageSchedule` (`id`,`category`,`eventType`,`eventTime`,`lC3Id`,`isSync`,`userDeleted`,`originalDate`,`adjustedDate`,`iterationLeftInKeepGoingPhase`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final UserEventsDosageSchedule value) {
                // Parameter positions must match the column list in createQuery: 1 id, 2 category,
                // 3 eventType, 4 eventTime, 5 lC3Id, 6 isSync, 7 userDeleted, then 8 to 10 for the
                // event value. The id is bound as a primitive long and is never NULL at binding
                // time; only nullif can make it NULL.
                stmt.bindLong(1, value.getId());
                if (value.getCategory() == null) {
                    stmt.bindNull(2);
                } else {
                    // Categories are stored as their constant names, for example
                    // KEY_DOSAGE_SCHEDULE. A constant that has no case in the converter throws
                    // IllegalArgumentException and aborts the write. The null check just above
                    // keeps the converter from being called with null.
                    stmt.bindString(2, __UserEventsCategory_enumToString(value.getCategory()));
                }
                if (value.getEventType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, __UserEventType_enumToString(value.getEventType()));
                }
                if (value.getEventTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getEventTime());
                }
                if (value.getLC3Id() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLC3Id());
                }
                final Integer _tmp;
                // A nullable Boolean is stored in three states: true binds 1, false binds 0 and
                // null binds NULL. Readers treat any non-zero value as true, so all three states
                // survive a round trip.
                if (value.isSync() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isSync() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                final Integer _tmp_1;
                if (value.getUserDeleted() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getUserDeleted() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                // The embedded event value is flattened into three columns of this same table
                // rather than kept in a separate table. Its fields are bound at positions 8, 9 and
                // 10 in the order originalDate, adjustedDate, iterationLeftInKeepGoingPhase.
                final DosageScheduleEventValue _tmpEventValue = value.getEventValue();
                if (_tmpEventValue != null) {
                    if (_tmpEventValue.getOriginalDate() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, _tmpEventValue.getOriginalDate());
                    }
                    if (_tmpEventValue.getAdjustedDate() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindLong(9, _tmpEventValue.getAdjustedDate());
                    }
                    if (_tmpEventValue.getIterationLeftInKeepGoingPhase() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindLong(10, _tmpEventValue.getIterationLeftInKeepGoingPhase());
                    }
                } else {
                    // A null event value writes NULL into all three of its columns. Readers turn
                    // an all-NULL triple back into a null value. So an event value whose three
                    // fields are all null is also read back as null, not as an object with null
                    // fields.
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
            }
        };
        // Analytics adapter. It binds the same seven shared columns as the dosage adapter; its
        // event value adds one column, registrationSource, at position 8.
        this._insertionAdapterOfUserEventsAnalytics = new androidx.room.EntityInsertionAdapter<UserEventsAnalytics>(_db) {
            @Override
            protected String createQuery() {
                // Eight parameters: id through userDeleted, then registrationSource. As in every
                // adapter here, an id of 0 becomes NULL through nullif, and a matching existing id
                // is replaced.
                return "INSERT OR REPLACE INTO `UserEventsAnalytics` (`id`,`category`,`eventType`,`eventTime`,`lC3Id`,`isSync`,`userDeleted`,`registrationSource`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final UserEventsAnalytics value) {
                stmt.bindLong(1, value.getId());
                if (value.getCategory() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, __UserEventsCategory_enumToString(value.getCategory()));
                }
                if (value.getEventType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, __UserEventType_enumToString(value.getEventType()));
                }
                if (value.getEventTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getEventTime());
                }
                if (value.getLC3Id() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLC3Id());
                }
                final Integer _tmp;
                if (value.isSync() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isSync() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                final Integer _tmp_1;
                if (value.getUserDeleted() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getUserDeleted() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                // The event value type is spelled AnalyticsEventValus. A null value and a value
                // with a null registrationSource both bind NULL at position 8, so the two cases
                // are stored the same way, and getAnalyticsEvent returns a null value for both.
                final AnalyticsEventValus _tmpEventValue = value.getEventValue();
                if (_tmpEventValue != null) {
                    if (_tmpEventValue.getRegistrationSource() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpEventValue.getRegistrationSource());
                    }
                } else {
                    stmt.bindNull(8);
                }
            }
        };
        // Writes the switch phase rows that getSwitchPhaseEvent, getCurrentSwitchPhase and
        // observeSwitchPhaseEvents read. The event value's indication and eventDate go to
        // positions 8 and 9.
        this._insertionAdapterOfSwitchPhaseUserEvents = new androidx.room.EntityInsertionAdapter<SwitchPhaseUserEvents>(_db) {
            @Override
            protected String createQuery() {
                // Nine parameters. Because observeSwitchPhaseEvents watches this table, every
                // write through this statement triggers a refresh of any active LiveData from that
                // method.
                return "INSERT OR REPLACE INTO `SwitchPhaseUserEvents` (`id`,`category`,`eventType`,`eventTime`,`lC3Id`,`isSync`,`userDeleted`,`indication`,`eventDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final SwitchPhaseUserEvents value) {
                stmt.bindLong(1, value.getId());
                if (value.getCategory() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, __UserEventsCategory_enumToString(value.getCategory()));
                }
                if (value.getEventType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, __UserEventType_enumToString(value.getEventType()));
                }
                if (value.getEventTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getEventTime());
                }
                if (value.getLC3Id() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLC3Id());
                }
                final Integer _tmp;
                if (value.isSync() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isSync() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                final Integer _tmp_1;
                if (value.getUserDeleted() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getUserDeleted() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                final SwitchPhaseEventValue _tmpEventValue = value.getEventValue();
                if (_tmpEventValue != null) {
                    if (_tmpEventValue.getIndication() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpEventValue.getIndication());
                    }
                    if (_tmpEventValue.getEventDate() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindLong(9, _tmpEventValue.getEventDate());
                    }
                } else {
                    // With no event value both columns are NULL. The switch phase readers map that
                    // pair back to a null SwitchPhaseEventValue.
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                }
            }
        };
        // Study code adapter, used by insertStudyCodeEvent. Its only event-value column is code,
        // at position 8.
        this._insertionAdapterOfUserEventsStudyCode = new androidx.room.EntityInsertionAdapter<UserEventsStudyCode>(_db) {
            @Override
            protected String createQuery() {
                // Same shared seven columns followed by code. An entity with id 0 gets a new row,
                // while one with an existing id overwrites that row's code and flags together.
                return "INSERT OR REPLACE INTO `UserEventsStudyCode` (`id`,`category`,`eventType`,`eventTime`,`lC3Id`,`isSync`,`userDeleted`,`code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final UserEventsStudyCode value) {
                stmt.bindLong(1, value.getId());
                if (value.getCategory() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, __UserEventsCategory_enumToString(value.getCategory()));
                }
                if (value.getEventType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, __UserEventType_enumToString(value.getEventType()));
                }
                if (value.getEventTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getEventTime());
                }
                if (value.getLC3Id() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLC3Id());
                }
                final Integer _tmp;
                if (value.isSync() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isSync() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                final Integer _tmp_1;
                if (value.getUserDeleted() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getUserDeleted() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                // A null StudyCodeEventValue and a value whose code is null both store NULL in
                // code. The study code readers return a null event value in either case.
                final StudyCodeEventValue _tmpEventValue = value.getEventValue();
                if (_tmpEventValue != null) {
                    if (_tmpEventValue.getCode() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpEventValue.getCode());
                    }
                } else {
                    stmt.bindNull(8);
                }
            }
        };
    }

    /**
     * Blocking read of every dosage schedule row with isSync = 0, run on the caller's thread. Rows
     * whose isSync is NULL do not match, because NULL = 0 is not true in SQL, so they are never
     * reported as pending. Returns an empty list when nothing matches.
     */
    @Override
    public List<UserEventsDosageSchedule> getPendingDosageScheduleEvents() {
        final String _sql = "SELECT * FROM UserEventsDosageSchedule WHERE isSync = 0";
        // acquire takes a statement sized for zero arguments from Room's shared pool. The finally
        // block's release hands it back, so the statement must not be used after that point.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Room throws here if this blocking method is called from inside a transaction started by
        // a suspending call, where blocking database calls are not allowed.
        this._db.assertNotSuspendingTransaction();
        // false asks for a cursor that reads straight from the database without copying, and null
        // attaches no cancellation signal, so this read cannot be cancelled part way.
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a name is absent, so a table without any of these ten columns fails before
            // a single row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
            final int _cursorIndexOfOriginalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDate");
            final int _cursorIndexOfAdjustedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustedDate");
            final int _cursorIndexOfIterationLeftInKeepGoingPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "iterationLeftInKeepGoingPhase");
            // The list is presized from getCount, the number of matching rows. When the count is 0
            // the loop body never runs and the empty list is returned as is.
            final List<UserEventsDosageSchedule> _result = new ArrayList<UserEventsDosageSchedule>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserEventsDosageSchedule _item;
                final int _tmpId;
                // The entity id is an int and is read with getInt, while the adapters bind it as a
                // long when writing.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final UserEventsCategory _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    // The stored category text is mapped back to a constant. Unrecognised text
                    // throws IllegalArgumentException, which aborts the whole read and discards
                    // any rows already built into the list.
                    _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                }
                final UserEventType _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                }
                final Long _tmpEventTime;
                if (_cursor.isNull(_cursorIndexOfEventTime)) {
                    _tmpEventTime = null;
                } else {
                    _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                }
                final String _tmpLC3Id;
                if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                    _tmpLC3Id = null;
                } else {
                    _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                }
                final Boolean _tmpIsSync;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSync)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                }
                // Any non-zero integer reads as true: 1 and 2 both give true, 0 gives false and
                // NULL gives null. This mirrors the 1/0/NULL binding in the adapters.
                _tmpIsSync = _tmp == null ? null : _tmp != 0;
                final DosageScheduleEventValue _tmpEventValue;
                // The event value is null only when all three of its columns are NULL. If even one
                // is set, for example originalDate 100 with the other two NULL, a
                // DosageScheduleEventValue(100, null, null) is built.
                if (_cursor.isNull(_cursorIndexOfOriginalDate) && _cursor.isNull(_cursorIndexOfAdjustedDate) && _cursor.isNull(_cursorIndexOfIterationLeftInKeepGoingPhase)) {
                    _tmpEventValue = null;
                } else {
                    final Long _tmpOriginalDate;
                    if (_cursor.isNull(_cursorIndexOfOriginalDate)) {
                        _tmpOriginalDate = null;
                    } else {
                        _tmpOriginalDate = _cursor.getLong(_cursorIndexOfOriginalDate);
                    }
                    final Long _tmpAdjustedDate;
                    if (_cursor.isNull(_cursorIndexOfAdjustedDate)) {
                        _tmpAdjustedDate = null;
                    } else {
                        _tmpAdjustedDate = _cursor.getLong(_cursorIndexOfAdjustedDate);
                    }
                    final Integer _tmpIterationLeftInKeepGoingPhase;
                    if (_cursor.isNull(_cursorIndexOfIterationLeftInKeepGoingPhase)) {
                        _tmpIterationLeftInKeepGoingPhase = null;
                    } else {
                        _tmpIterationLeftInKeepGoingPhase = _cursor.getInt(_cursorIndexOfIterationLeftInKeepGoingPhase);
                    }
                    _tmpEventValue = new DosageScheduleEventValue(_tmpOriginalDate,_tmpAdjustedDate,_tmpIterationLeftInKeepGoingPhase);
                }
                // This constructor takes no userDeleted argument, so the flag is read afterwards
                // and applied with setUserDeleted. That replaces whatever the constructor left in
                // the field with the stored value, NULL included.
                _item = new UserEventsDosageSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpCategory,_tmpEventType,_tmpEventTime);
                final Boolean _tmpUserDeleted;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                }
                _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setUserDeleted(_tmpUserDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both steps sit in
            // finally. They therefore run even when a converter throws midway through the loop.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of every study code row, whatever its sync or deletion state. The query has no
     * ORDER BY, so the list follows the order in which SQLite returns the rows.
     */
    @Override
    public List<UserEventsStudyCode> getStudyCodeEvents() {
        final String _sql = "SELECT * FROM UserEventsStudyCode";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        this._db.assertNotSuspendingTransaction();
        // The same direct, non-cancellable cursor as in the pending dosage query. The list is
        // built in full before this method returns.
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final List<UserEventsStudyCode> _result = new ArrayList<UserEventsStudyCode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserEventsStudyCode _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final UserEventsCategory _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                }
                final UserEventType _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                }
                final Long _tmpEventTime;
                if (_cursor.isNull(_cursorIndexOfEventTime)) {
                    _tmpEventTime = null;
                } else {
                    _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                }
                final StudyCodeEventValue _tmpEventValue;
                // Only the code column decides whether a StudyCodeEventValue exists. NULL gives a
                // null event value; any stored text gives a value holding that text.
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpEventValue = null;
                } else {
                    final String _tmpCode;
                    if (_cursor.isNull(_cursorIndexOfCode)) {
                        _tmpCode = null;
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    }
                    _tmpEventValue = new StudyCodeEventValue(_tmpCode);
                }
                // This constructor takes only id, event value, category, type and time. lC3Id,
                // isSync and userDeleted are applied afterwards through setters, so each stored
                // value, NULL included, replaces what the constructor set.
                _item = new UserEventsStudyCode(_tmpId,_tmpEventValue,_tmpCategory,_tmpEventType,_tmpEventTime);
                final String _tmpLC3Id;
                if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                    _tmpLC3Id = null;
                } else {
                    _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                }
                _item.setLC3Id(_tmpLC3Id);
                final Boolean _tmpIsSync;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSync)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                }
                _tmpIsSync = _tmp == null ? null : _tmp != 0;
                // isSync goes through the same 1/0/NULL mapping as in the other readers before it
                // is handed to setSync.
                _item.setSync(_tmpIsSync);
                final Boolean _tmpUserDeleted;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                }
                _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setUserDeleted(_tmpUserDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same row mapping as getStudyCodeEvents but limited to isSync = 0. As in the pending dosage
     * query, rows with NULL isSync are not included.
     */
    @Override
    public List<UserEventsStudyCode> getPendingStudyCodeEvents() {
        // The filter is fixed in the SQL, so this method binds no arguments and acquires a
        // statement with zero parameters.
        final String _sql = "SELECT * FROM UserEventsStudyCode WHERE isSync = 0";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        this._db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final List<UserEventsStudyCode> _result = new ArrayList<UserEventsStudyCode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserEventsStudyCode _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final UserEventsCategory _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                }
                final UserEventType _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                }
                final Long _tmpEventTime;
                if (_cursor.isNull(_cursorIndexOfEventTime)) {
                    _tmpEventTime = null;
                } else {
                    _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                }
                final StudyCodeEventValue _tmpEventValue;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpEventValue = null;
                } else {
                    final String _tmpCode;
                    if (_cursor.isNull(_cursorIndexOfCode)) {
                        _tmpCode = null;
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    }
                    _tmpEventValue = new StudyCodeEventValue(_tmpCode);
                }
                _item = new UserEventsStudyCode(_tmpId,_tmpEventValue,_tmpCategory,_tmpEventType,_tmpEventTime);
                final String _tmpLC3Id;
                if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                    _tmpLC3Id = null;
                } else {
                    _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                }
                _item.setLC3Id(_tmpLC3Id);
                final Boolean _tmpIsSync;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSync)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                }
                _tmpIsSync = _tmp == null ? null : _tmp != 0;
                _item.setSync(_tmpIsSync);
                final Boolean _tmpUserDeleted;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                }
                _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setUserDeleted(_tmpUserDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of the unsynced infusion schedule rows. This entity takes all eight of its
     * fields in one constructor call, so unlike the dosage and study code readers no setters
     * follow.
     */
    @Override
    public List<UserEventsInfusionSchedule> getPendingInfusionScheduleEvents() {
        // Rows whose isSync is NULL are left out for the same reason as in the other pending
        // queries: NULL = 0 does not evaluate to true.
        final String _sql = "SELECT * FROM UserEventsInfusionSchedule WHERE isSync = 0";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        this._db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
            final int _cursorIndexOfIndication = CursorUtil.getColumnIndexOrThrow(_cursor, "indication");
            final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
            final int _cursorIndexOfRemindMeDayOf = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMeDayOf");
            final int _cursorIndexOfRemindMeDayBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMeDayBefore");
            final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
            final List<UserEventsInfusionSchedule> _result = new ArrayList<UserEventsInfusionSchedule>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final UserEventsCategory _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                }
                final UserEventType _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                }
                final Long _tmpEventTime;
                if (_cursor.isNull(_cursorIndexOfEventTime)) {
                    _tmpEventTime = null;
                } else {
                    _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                }
                final String _tmpLC3Id;
                if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                    _tmpLC3Id = null;
                } else {
                    _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                }
                final Boolean _tmpIsSync;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSync)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                }
                _tmpIsSync = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpUserDeleted;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                }
                _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                final InfusionEventValue _tmpEventValue;
                // The InfusionEventValue is null only when all five of its columns are NULL. A row
                // where only remindMeDayOf is 1 yields a value with that flag true and the other
                // four fields null.
                if (_cursor.isNull(_cursorIndexOfIndication) && _cursor.isNull(_cursorIndexOfReminderTime) && _cursor.isNull(_cursorIndexOfRemindMeDayOf) && _cursor.isNull(_cursorIndexOfRemindMeDayBefore) && _cursor.isNull(_cursorIndexOfEventDate)) {
                    _tmpEventValue = null;
                } else {
                    final String _tmpIndication;
                    if (_cursor.isNull(_cursorIndexOfIndication)) {
                        _tmpIndication = null;
                    } else {
                        _tmpIndication = _cursor.getString(_cursorIndexOfIndication);
                    }
                    // reminderTime is stored as text and read as a String, unlike eventDate, which
                    // is read as a long.
                    final String _tmpReminderTime;
                    if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                        _tmpReminderTime = null;
                    } else {
                        _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
                    }
                    final Boolean _tmpRemindMeDayOf;
                    // Both reminder flags use the same 1/0/NULL mapping as isSync, so any non-zero
                    // value reads as true.
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfRemindMeDayOf)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRemindMeDayOf);
                    }
                    _tmpRemindMeDayOf = _tmp_2 == null ? null : _tmp_2 != 0;
                    final Boolean _tmpRemindMeDayBefore;
                    final Integer _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfRemindMeDayBefore)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRemindMeDayBefore);
                    }
                    _tmpRemindMeDayBefore = _tmp_3 == null ? null : _tmp_3 != 0;
                    final Long _tmpEventDate;
                    if (_cursor.isNull(_cursorIndexOfEventDate)) {
                        _tmpEventDate = null;
                    } else {
                        _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
                    }
                    _tmpEventValue = new InfusionEventValue(_tmpIndication,_tmpReminderTime,_tmpRemindMeDayOf,_tmpRemindMeDayBefore,_tmpEventDate);
                }
                _result.add(new UserEventsInfusionSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpUserDeleted,_tmpCategory,_tmpEventType,_tmpEventTime));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending batch write. CoroutinesRoom.execute with true runs the callable as transactional
     * work off the calling coroutine and resumes it with Unit. Each entity goes through the same
     * INSERT OR REPLACE, so one whose id matches an existing row replaces that row.
     */
    @Override
    public Object insertAnalyticsEvents(final List<UserEventsAnalytics> analytics,
            final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(_db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The explicit transaction makes the batch all or nothing. If any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row of
                // the batch.
                _db.beginTransaction();
                try {
                    // The adapter reuses one compiled statement for each entity in the list. An
                    // empty list inserts nothing, and the transaction still commits.
                    _insertionAdapterOfUserEventsAnalytics.insert(analytics);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the originalDate of the dosage row with the latest eventTime among rows whose
     * originalDate equals adjustedDate and whose userDeleted is 0, or to null when no row matches.
     * Example: rows (eventTime 5, dates 10 and 10) and (eventTime 9, dates 20 and 25) give 10,
     * because the newer row was adjusted.
     */
    @Override
    public Object getLatestUnadjustedEventDate(final Continuation<? super Long> continuation) {
        // A row with NULL in either date, or NULL userDeleted, never matches, because comparisons
        // with NULL are not true. == and = mean the same thing in SQLite.
        final String _sql = "SELECT originalDate FROM UserEventsDosageSchedule WHERE originalDate = adjustedDate AND userDeleted == 0 order by eventTime desc LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // The signal is given to CoroutinesRoom.execute, which cancels it when the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened around this read.
        return androidx.room.CoroutinesRoom.execute(_db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    final Long _result;
                    // The result has one column, originalDate, at index 0. An empty result
                    // resolves to null instead of throwing.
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
        }, continuation);
    }

    /**
     * Suspending single insert that resolves to the row id SQLite reports for the written row. For
     * an entity with id 0 this is the newly assigned key; for an existing id the row is replaced.
     */
    @Override
    public Object insertDosageScheduleEvent(final UserEventsDosageSchedule insertSchedule,
            final Continuation<? super Long> continuation) {
        return androidx.room.CoroutinesRoom.execute(_db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                _db.beginTransaction();
                try {
                    // insertAndReturnId produces a primitive long that is boxed into Long here, so
                    // this result is never null.
                    final Long _result = _insertionAdapterOfUserEventsDosageSchedule.insertAndReturnId(insertSchedule);
                    _db.setTransactionSuccessful();
                    return _result;
                } finally {
                    _db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the dosage row of the given type with the largest eventTime, or to null if no
     * row has that type. Rows with userDeleted set are not filtered out. eventType must not be
     * null, because the converter switches on it and would throw NullPointerException before the
     * query runs.
     */
    @Override
    public Object getDosageScheduleEvent(final UserEventType eventType,
            final Continuation<? super UserEventsDosageSchedule> continuation) {
        // The single placeholder takes the stored text of eventType, so matching is exact,
        // case-sensitive string equality.
        final String _sql = "SELECT * FROM UserEventsDosageSchedule WHERE eventType =? order by eventTime desc LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding happens on the caller's thread when the method is called, before the callable is
        // scheduled. The bound statement is captured by the callable and released in its finally
        // block.
        _statement.bindString(_argIndex, __UserEventType_enumToString(eventType));
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(_db, false, _cancellationSignal, new Callable<UserEventsDosageSchedule>() {
            @Override
            public UserEventsDosageSchedule call() throws Exception {
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
                    final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
                    final int _cursorIndexOfOriginalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDate");
                    final int _cursorIndexOfAdjustedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustedDate");
                    final int _cursorIndexOfIterationLeftInKeepGoingPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "iterationLeftInKeepGoingPhase");
                    final UserEventsDosageSchedule _result;
                    // LIMIT 1 leaves at most one row, so moveToFirst alone decides between
                    // returning an entity and returning null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                        }
                        final Long _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                        }
                        final String _tmpLC3Id;
                        if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                            _tmpLC3Id = null;
                        } else {
                            _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                        }
                        final Boolean _tmpIsSync;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp == null ? null : _tmp != 0;
                        final DosageScheduleEventValue _tmpEventValue;
                        if (_cursor.isNull(_cursorIndexOfOriginalDate) && _cursor.isNull(_cursorIndexOfAdjustedDate) && _cursor.isNull(_cursorIndexOfIterationLeftInKeepGoingPhase)) {
                            _tmpEventValue = null;
                        } else {
                            final Long _tmpOriginalDate;
                            if (_cursor.isNull(_cursorIndexOfOriginalDate)) {
                                _tmpOriginalDate = null;
                            } else {
                                _tmpOriginalDate = _cursor.getLong(_cursorIndexOfOriginalDate);
                            }
                            final Long _tmpAdjustedDate;
                            if (_cursor.isNull(_cursorIndexOfAdjustedDate)) {
                                _tmpAdjustedDate = null;
                            } else {
                                _tmpAdjustedDate = _cursor.getLong(_cursorIndexOfAdjustedDate);
                            }
                            final Integer _tmpIterationLeftInKeepGoingPhase;
                            if (_cursor.isNull(_cursorIndexOfIterationLeftInKeepGoingPhase)) {
                                _tmpIterationLeftInKeepGoingPhase = null;
                            } else {
                                _tmpIterationLeftInKeepGoingPhase = _cursor.getInt(_cursorIndexOfIterationLeftInKeepGoingPhase);
                            }
                            _tmpEventValue = new DosageScheduleEventValue(_tmpOriginalDate,_tmpAdjustedDate,_tmpIterationLeftInKeepGoingPhase);
                        }
                        // As in the list readers, userDeleted is not a constructor argument and is
                        // applied to the result with its setter just below.
                        _result = new UserEventsDosageSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpCategory,_tmpEventType,_tmpEventTime);
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                        _result.setUserDeleted(_tmpUserDeleted);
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

    /**
     * Blocking lookup of a switch phase row whose eventType differs from the argument and whose
     * userDeleted is 0. Rows with NULL eventType or NULL userDeleted fail these comparisons and
     * are skipped. The query has no ORDER BY or LIMIT, so only the first row SQLite returns is
     * mapped, and the rest of the cursor is left unread.
     */
    @Override
    public SwitchPhaseUserEvents getSwitchPhaseEvent(final UserEventType eventType) {
        // != with the bound text keeps every other type. For example, passing KEY_EVENT_CREATED
        // leaves rows of any other type, provided they are not deleted.
        final String _sql = "SELECT * FROM SwitchPhaseUserEvents WHERE eventType != ? AND userDeleted = 0";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, __UserEventType_enumToString(eventType));
        // This is a blocking method, so Room's check applies: calling it from inside a suspending
        // transaction throws.
        this._db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
            final int _cursorIndexOfIndication = CursorUtil.getColumnIndexOrThrow(_cursor, "indication");
            final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
            final SwitchPhaseUserEvents _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final UserEventsCategory _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                }
                final UserEventType _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                }
                final Long _tmpEventTime;
                if (_cursor.isNull(_cursorIndexOfEventTime)) {
                    _tmpEventTime = null;
                } else {
                    _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                }
                final String _tmpLC3Id;
                if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                    _tmpLC3Id = null;
                } else {
                    _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                }
                final Boolean _tmpIsSync;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSync)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                }
                _tmpIsSync = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpUserDeleted;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                }
                _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                final SwitchPhaseEventValue _tmpEventValue;
                // A switch phase value exists when indication or eventDate is non-NULL. When both
                // are NULL the value is null.
                if (_cursor.isNull(_cursorIndexOfIndication) && _cursor.isNull(_cursorIndexOfEventDate)) {
                    _tmpEventValue = null;
                } else {
                    final String _tmpIndication;
                    if (_cursor.isNull(_cursorIndexOfIndication)) {
                        _tmpIndication = null;
                    } else {
                        _tmpIndication = _cursor.getString(_cursorIndexOfIndication);
                    }
                    final Long _tmpEventDate;
                    if (_cursor.isNull(_cursorIndexOfEventDate)) {
                        _tmpEventDate = null;
                    } else {
                        _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
                    }
                    _tmpEventValue = new SwitchPhaseEventValue(_tmpIndication,_tmpEventDate);
                }
                // All eight fields go through this constructor, so no setters follow, unlike in
                // the analytics and study code readers.
                _result = new SwitchPhaseUserEvents(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpUserDeleted,_tmpCategory,_tmpEventType,_tmpEventTime);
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
     * Resolves to the switch phase row with the largest id, or to null when the table is empty. It
     * orders by id, not by eventTime. The SQL is the same as in observeSwitchPhaseEvents, but this
     * method reads once instead of observing.
     */
    @Override
    public Object getCurrentSwitchPhase(final Continuation<? super SwitchPhaseUserEvents> continuation) {
        // With ORDER BY id DESC and LIMIT 1, the row is chosen purely by key. A row rewritten
        // through INSERT OR REPLACE with its own id keeps that id for this ordering.
        final String _sql = "SELECT * FROM SwitchPhaseUserEvents order by id desc LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(_db, false, _cancellationSignal, new Callable<SwitchPhaseUserEvents>() {
            @Override
            public SwitchPhaseUserEvents call() throws Exception {
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
                    final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
                    final int _cursorIndexOfIndication = CursorUtil.getColumnIndexOrThrow(_cursor, "indication");
                    final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
                    final SwitchPhaseUserEvents _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                        }
                        final Long _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                        }
                        final String _tmpLC3Id;
                        if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                            _tmpLC3Id = null;
                        } else {
                            _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                        }
                        final Boolean _tmpIsSync;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp == null ? null : _tmp != 0;
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                        final SwitchPhaseEventValue _tmpEventValue;
                        if (_cursor.isNull(_cursorIndexOfIndication) && _cursor.isNull(_cursorIndexOfEventDate)) {
                            _tmpEventValue = null;
                        } else {
                            final String _tmpIndication;
                            if (_cursor.isNull(_cursorIndexOfIndication)) {
                                _tmpIndication = null;
                            } else {
                                _tmpIndication = _cursor.getString(_cursorIndexOfIndication);
                            }
                            final Long _tmpEventDate;
                            if (_cursor.isNull(_cursorIndexOfEventDate)) {
                                _tmpEventDate = null;
                            } else {
                                _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
                            }
                            _tmpEventValue = new SwitchPhaseEventValue(_tmpIndication,_tmpEventDate);
                        }
                        _result = new SwitchPhaseUserEvents(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpUserDeleted,_tmpCategory,_tmpEventType,_tmpEventTime);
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

    /**
     * Resolves to the analytics row of the given type with the latest eventTime, or to null. As
     * with study codes, lC3Id, isSync and userDeleted are applied through setters after the
     * five-argument constructor.
     */
    @Override
    public Object getAnalyticsEvent(final UserEventType eventType,
            final Continuation<? super UserEventsAnalytics> continuation) {
        // Deleted and unsynced rows are included; the only filter is the exact eventType text.
        final String _sql = "SELECT * FROM UserEventsAnalytics WHERE eventType =? order by eventTime desc LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, __UserEventType_enumToString(eventType));
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(_db, false, _cancellationSignal, new Callable<UserEventsAnalytics>() {
            @Override
            public UserEventsAnalytics call() throws Exception {
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
                    final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
                    final int _cursorIndexOfRegistrationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationSource");
                    final UserEventsAnalytics _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                        }
                        final Long _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                        }
                        final AnalyticsEventValus _tmpEventValue;
                        // An analytics event value exists only when registrationSource is
                        // non-NULL, so a stored NULL gives a null event value.
                        if (_cursor.isNull(_cursorIndexOfRegistrationSource)) {
                            _tmpEventValue = null;
                        } else {
                            final String _tmpRegistrationSource;
                            if (_cursor.isNull(_cursorIndexOfRegistrationSource)) {
                                _tmpRegistrationSource = null;
                            } else {
                                _tmpRegistrationSource = _cursor.getString(_cursorIndexOfRegistrationSource);
                            }
                            _tmpEventValue = new AnalyticsEventValus(_tmpRegistrationSource);
                        }
                        // Because the setters that follow overwrite lC3Id, sync and deletion
                        // state, the constructor's values for those fields never reach the caller.
                        _result = new UserEventsAnalytics(_tmpId,_tmpEventValue,_tmpCategory,_tmpEventType,_tmpEventTime);
                        final String _tmpLC3Id;
                        if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                            _tmpLC3Id = null;
                        } else {
                            _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                        }
                        _result.setLC3Id(_tmpLC3Id);
                        final Boolean _tmpIsSync;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp == null ? null : _tmp != 0;
                        _result.setSync(_tmpIsSync);
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                        _result.setUserDeleted(_tmpUserDeleted);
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

    /**
     * Writes through the same INSERT OR REPLACE adapter as the other writers. An entity with an
     * existing id replaces that row, and one with id 0 adds a new row. It runs in its own
     * transaction and resolves with Unit.
     */
    @Override
    public Object updateSwitchPhaseEvents(final SwitchPhaseUserEvents insertSwitchPhase,
            final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(_db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                _db.beginTransaction();
                try {
                    // This write changes SwitchPhaseUserEvents, so any active LiveData from
                    // observeSwitchPhaseEvents reruns its query once the transaction ends.
                    _insertionAdapterOfSwitchPhaseUserEvents.insert(insertSwitchPhase);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the dosage row with the largest eventTime in the whole table, of any type and
     * any deletion state, or to null when the table is empty. In SQLite, NULL eventTime values
     * sort last under DESC, so such a row is returned only when no row has a time.
     */
    @Override
    public Object getLatestDosageScheduleEvent(final Continuation<? super UserEventsDosageSchedule> continuation) {
        // No placeholder is used, so nothing is bound before the callable runs.
        final String _sql = "SELECT * FROM UserEventsDosageSchedule order by eventTime desc LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(_db, false, _cancellationSignal, new Callable<UserEventsDosageSchedule>() {
            @Override
            public UserEventsDosageSchedule call() throws Exception {
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
                    final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
                    final int _cursorIndexOfOriginalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDate");
                    final int _cursorIndexOfAdjustedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustedDate");
                    final int _cursorIndexOfIterationLeftInKeepGoingPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "iterationLeftInKeepGoingPhase");
                    final UserEventsDosageSchedule _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                        }
                        final Long _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                        }
                        final String _tmpLC3Id;
                        if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                            _tmpLC3Id = null;
                        } else {
                            _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                        }
                        final Boolean _tmpIsSync;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp == null ? null : _tmp != 0;
                        final DosageScheduleEventValue _tmpEventValue;
                        if (_cursor.isNull(_cursorIndexOfOriginalDate) && _cursor.isNull(_cursorIndexOfAdjustedDate) && _cursor.isNull(_cursorIndexOfIterationLeftInKeepGoingPhase)) {
                            _tmpEventValue = null;
                        } else {
                            final Long _tmpOriginalDate;
                            if (_cursor.isNull(_cursorIndexOfOriginalDate)) {
                                _tmpOriginalDate = null;
                            } else {
                                _tmpOriginalDate = _cursor.getLong(_cursorIndexOfOriginalDate);
                            }
                            final Long _tmpAdjustedDate;
                            if (_cursor.isNull(_cursorIndexOfAdjustedDate)) {
                                _tmpAdjustedDate = null;
                            } else {
                                _tmpAdjustedDate = _cursor.getLong(_cursorIndexOfAdjustedDate);
                            }
                            final Integer _tmpIterationLeftInKeepGoingPhase;
                            if (_cursor.isNull(_cursorIndexOfIterationLeftInKeepGoingPhase)) {
                                _tmpIterationLeftInKeepGoingPhase = null;
                            } else {
                                _tmpIterationLeftInKeepGoingPhase = _cursor.getInt(_cursorIndexOfIterationLeftInKeepGoingPhase);
                            }
                            _tmpEventValue = new DosageScheduleEventValue(_tmpOriginalDate,_tmpAdjustedDate,_tmpIterationLeftInKeepGoingPhase);
                        }
                        // The row is rebuilt exactly as in getDosageScheduleEvent: a
                        // seven-argument constructor, then userDeleted applied through its setter.
                        _result = new UserEventsDosageSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpCategory,_tmpEventType,_tmpEventTime);
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                        _result.setUserDeleted(_tmpUserDeleted);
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

    /**
     * Returns LiveData that reruns the query each time Room's invalidation tracker reports a
     * change to SwitchPhaseUserEvents while the LiveData is active. Each run emits the row with
     * the largest id, or null.
     */
    @Override
    public LiveData<SwitchPhaseUserEvents> observeSwitchPhaseEvents() {
        final String _sql = "SELECT * FROM SwitchPhaseUserEvents order by id desc LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // The table array must name every table the query reads, because a table left out would
        // not trigger refreshes. false means each refresh runs without a transaction.
        return _db.getInvalidationTracker().createLiveData(new String[] {"SwitchPhaseUserEvents"}, false, new Callable<SwitchPhaseUserEvents>() {
            @Override
            public SwitchPhaseUserEvents call() throws Exception {
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
                    final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
                    final int _cursorIndexOfIndication = CursorUtil.getColumnIndexOrThrow(_cursor, "indication");
                    final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
                    final SwitchPhaseUserEvents _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                        }
                        final Long _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                        }
                        final String _tmpLC3Id;
                        if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                            _tmpLC3Id = null;
                        } else {
                            _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                        }
                        final Boolean _tmpIsSync;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp == null ? null : _tmp != 0;
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                        final SwitchPhaseEventValue _tmpEventValue;
                        if (_cursor.isNull(_cursorIndexOfIndication) && _cursor.isNull(_cursorIndexOfEventDate)) {
                            _tmpEventValue = null;
                        } else {
                            final String _tmpIndication;
                            if (_cursor.isNull(_cursorIndexOfIndication)) {
                                _tmpIndication = null;
                            } else {
                                _tmpIndication = _cursor.getString(_cursorIndexOfIndication);
                            }
                            final Long _tmpEventDate;
                            if (_cursor.isNull(_cursorIndexOfEventDate)) {
                                _tmpEventDate = null;
                            } else {
                                _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
                            }
                            _tmpEventValue = new SwitchPhaseEventValue(_tmpIndication,_tmpEventDate);
                        }
                        _result = new SwitchPhaseUserEvents(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpUserDeleted,_tmpCategory,_tmpEventType,_tmpEventTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The statement stays acquired
                    // because the next refresh executes it again.
                    _cursor.close();
                }
            }

            // The query is reused on every LiveData refresh, so it is released only when this callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending write of one study code row in its own transaction. It resolves with Unit and
     * gives no row id back, unlike insertDosageScheduleEvent.
     */
    @Override
    public Object insertStudyCodeEvent(final UserEventsStudyCode code,
            final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(_db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                _db.beginTransaction();
                try {
                    // With INSERT OR REPLACE, inserting a code entity whose id already exists
                    // replaces that row's code and flags rather than failing.
                    _insertionAdapterOfUserEventsStudyCode.insert(code);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of every dosage schedule row, with no filter or ordering. Each row is mapped
     * as in getPendingDosageScheduleEvents, including userDeleted being set after construction. An
     * empty table resolves to an empty list, not to null.
     */
    @Override
    public Object getAllDosageScheduleEvents(
            final Continuation<? super List<UserEventsDosageSchedule>> continuation) {
        // With no WHERE clause, rows with any isSync value, NULL included, are returned.
        final String _sql = "SELECT * FROM UserEventsDosageSchedule";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(_db, false, _cancellationSignal, new Callable<List<UserEventsDosageSchedule>>() {
            @Override
            public List<UserEventsDosageSchedule> call() throws Exception {
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
                    final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
                    final int _cursorIndexOfOriginalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDate");
                    final int _cursorIndexOfAdjustedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustedDate");
                    final int _cursorIndexOfIterationLeftInKeepGoingPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "iterationLeftInKeepGoingPhase");
                    final List<UserEventsDosageSchedule> _result = new ArrayList<UserEventsDosageSchedule>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserEventsDosageSchedule _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                        }
                        final Long _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                        }
                        final String _tmpLC3Id;
                        if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                            _tmpLC3Id = null;
                        } else {
                            _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                        }
                        final Boolean _tmpIsSync;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp == null ? null : _tmp != 0;
                        final DosageScheduleEventValue _tmpEventValue;
                        if (_cursor.isNull(_cursorIndexOfOriginalDate) && _cursor.isNull(_cursorIndexOfAdjustedDate) && _cursor.isNull(_cursorIndexOfIterationLeftInKeepGoingPhase)) {
                            _tmpEventValue = null;
                        } else {
                            final Long _tmpOriginalDate;
                            if (_cursor.isNull(_cursorIndexOfOriginalDate)) {
                                _tmpOriginalDate = null;
                            } else {
                                _tmpOriginalDate = _cursor.getLong(_cursorIndexOfOriginalDate);
                            }
                            final Long _tmpAdjustedDate;
                            if (_cursor.isNull(_cursorIndexOfAdjustedDate)) {
                                _tmpAdjustedDate = null;
                            } else {
                                _tmpAdjustedDate = _cursor.getLong(_cursorIndexOfAdjustedDate);
                            }
                            final Integer _tmpIterationLeftInKeepGoingPhase;
                            if (_cursor.isNull(_cursorIndexOfIterationLeftInKeepGoingPhase)) {
                                _tmpIterationLeftInKeepGoingPhase = null;
                            } else {
                                _tmpIterationLeftInKeepGoingPhase = _cursor.getInt(_cursorIndexOfIterationLeftInKeepGoingPhase);
                            }
                            _tmpEventValue = new DosageScheduleEventValue(_tmpOriginalDate,_tmpAdjustedDate,_tmpIterationLeftInKeepGoingPhase);
                        }
                        _item = new UserEventsDosageSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpCategory,_tmpEventType,_tmpEventTime);
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                        _item.setUserDeleted(_tmpUserDeleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the dosage row of the given type with the latest eventTime among rows with a
     * non-NULL iterationLeftInKeepGoingPhase, or to null. Because that column is non-NULL in every
     * match, the returned entity's event value is never null.
     */
    @Override
    public Object getLastKeepGoingPhaseAdjustScheduleEvent(final UserEventType eventType,
            final Continuation<? super UserEventsDosageSchedule> continuation) {
        // IS NOT NULL is used instead of a comparison, so a stored 0 still matches. For example, a
        // row with iterationLeftInKeepGoingPhase 0 qualifies.
        final String _sql = "SELECT * FROM UserEventsDosageSchedule WHERE eventType =? AND iterationLeftInKeepGoingPhase IS NOT NULL order by eventTime desc LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, __UserEventType_enumToString(eventType));
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(_db, false, _cancellationSignal, new Callable<UserEventsDosageSchedule>() {
            @Override
            public UserEventsDosageSchedule call() throws Exception {
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
                    final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfLC3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lC3Id");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUserDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeleted");
                    final int _cursorIndexOfOriginalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalDate");
                    final int _cursorIndexOfAdjustedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustedDate");
                    final int _cursorIndexOfIterationLeftInKeepGoingPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "iterationLeftInKeepGoingPhase");
                    final UserEventsDosageSchedule _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = __UserEventsCategory_stringToEnum(_cursor.getString(_cursorIndexOfCategory));
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            _tmpEventType = __UserEventType_stringToEnum(_cursor.getString(_cursorIndexOfEventType));
                        }
                        final Long _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                        }
                        final String _tmpLC3Id;
                        if (_cursor.isNull(_cursorIndexOfLC3Id)) {
                            _tmpLC3Id = null;
                        } else {
                            _tmpLC3Id = _cursor.getString(_cursorIndexOfLC3Id);
                        }
                        final Boolean _tmpIsSync;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp == null ? null : _tmp != 0;
                        final DosageScheduleEventValue _tmpEventValue;
                        if (_cursor.isNull(_cursorIndexOfOriginalDate) && _cursor.isNull(_cursorIndexOfAdjustedDate) && _cursor.isNull(_cursorIndexOfIterationLeftInKeepGoingPhase)) {
                            _tmpEventValue = null;
                        } else {
                            final Long _tmpOriginalDate;
                            if (_cursor.isNull(_cursorIndexOfOriginalDate)) {
                                _tmpOriginalDate = null;
                            } else {
                                _tmpOriginalDate = _cursor.getLong(_cursorIndexOfOriginalDate);
                            }
                            final Long _tmpAdjustedDate;
                            if (_cursor.isNull(_cursorIndexOfAdjustedDate)) {
                                _tmpAdjustedDate = null;
                            } else {
                                _tmpAdjustedDate = _cursor.getLong(_cursorIndexOfAdjustedDate);
                            }
                            final Integer _tmpIterationLeftInKeepGoingPhase;
                            if (_cursor.isNull(_cursorIndexOfIterationLeftInKeepGoingPhase)) {
                                _tmpIterationLeftInKeepGoingPhase = null;
                            } else {
                                _tmpIterationLeftInKeepGoingPhase = _cursor.getInt(_cursorIndexOfIterationLeftInKeepGoingPhase);
                            }
                            _tmpEventValue = new DosageScheduleEventValue(_tmpOriginalDate,_tmpAdjustedDate,_tmpIterationLeftInKeepGoingPhase);
                        }
                        _result = new UserEventsDosageSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpCategory,_tmpEventType,_tmpEventTime);
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        _tmpUserDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
                        _result.setUserDeleted(_tmpUserDeleted);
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

    /**
     * Writes the whole list in one transaction through the dosage adapter. Each entity replaces
     * the row with its id, or is added when its id is 0. A failure part way through rolls back the
     * entire list.
     */
    @Override
    public Object updateDosageScheduleEvents(final List<UserEventsDosageSchedule> schedules,
            final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(_db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                _db.beginTransaction();
                try {
                    // Entities are written in list order. If two entities share an id, the later
                    // one replaces the earlier within the same transaction.
                    _insertionAdapterOfUserEventsDosageSchedule.insert(schedules);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Maps each UserEventType constant to the text stored in eventType, which is identical to the
     * constant name. Adding a constant without a case makes both writes and query bindings throw
     * IllegalArgumentException. A null argument throws NullPointerException at the switch, which
     * is why the bind code checks for null first.
     */
    private String __UserEventType_enumToString(final UserEventType _value) {
        switch (_value) {
            case KEY_EVENT_CREATED: return "KEY_EVENT_CREATED";
            case KEY_START_DATE_UPDATED: return "KEY_START_DATE_UPDATED";
            case KEY_EVENT_REGISTRATION: return "KEY_EVENT_REGISTRATION";
            case KEY_NEXT_DOSE_DATE_UPDATED: return "KEY_NEXT_DOSE_DATE_UPDATED";
            case KEY_INFUSION: return "KEY_INFUSION";
            case KEY_INJECTION: return "KEY_INJECTION";
            case KEY_STUDY_CODE: return "KEY_STUDY_CODE";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Reverse of the mapping above. Matching is case-sensitive, so any stored text other than
     * these seven names, lower case included, throws IllegalArgumentException during a read. NULL
     * columns never reach here because callers test isNull first.
     */
    private UserEventType __UserEventType_stringToEnum(final String _value) {
        switch (_value) {
            case "KEY_EVENT_CREATED": return UserEventType.KEY_EVENT_CREATED;
            case "KEY_START_DATE_UPDATED": return UserEventType.KEY_START_DATE_UPDATED;
            case "KEY_EVENT_REGISTRATION": return UserEventType.KEY_EVENT_REGISTRATION;
            case "KEY_NEXT_DOSE_DATE_UPDATED": return UserEventType.KEY_NEXT_DOSE_DATE_UPDATED;
            case "KEY_INFUSION": return UserEventType.KEY_INFUSION;
            case "KEY_INJECTION": return UserEventType.KEY_INJECTION;
            case "KEY_STUDY_CODE": return UserEventType.KEY_STUDY_CODE;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Category version of the event type mapping: five constants, each stored under its own name
     * in the category column, with the same exceptions for unknown and null values.
     */
    private String __UserEventsCategory_enumToString(
            final UserEventsCategory _value) {
        switch (_value) {
            case KEY_ANALYTICS: return "KEY_ANALYTICS";
            case KEY_DOSAGE_SCHEDULE: return "KEY_DOSAGE_SCHEDULE";
            case KEY_APPOINTMENT: return "KEY_APPOINTMENT";
            case KEY_ADJUST_TREATMENT_PHASE: return "KEY_ADJUST_TREATMENT_PHASE";
            case KEY_STUDY_CODE: return "KEY_STUDY_CODE";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Reads category text back with the same exact-match rule, so unrecognised text aborts the
     * current read with IllegalArgumentException.
     */
    private UserEventsCategory __UserEventsCategory_stringToEnum(
            final String _value) {
        switch (_value) {
            case "KEY_ANALYTICS": return UserEventsCategory.KEY_ANALYTICS;
            case "KEY_DOSAGE_SCHEDULE": return UserEventsCategory.KEY_DOSAGE_SCHEDULE;
            case "KEY_APPOINTMENT": return UserEventsCategory.KEY_APPOINTMENT;
            case "KEY_ADJUST_TREATMENT_PHASE": return UserEventsCategory.KEY_ADJUST_TREATMENT_PHASE;
            case "KEY_STUDY_CODE": return UserEventsCategory.KEY_STUDY_CODE;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * No type converter classes are listed, because enums and booleans are converted inline by the
     * helpers above and by the bind and read code.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
