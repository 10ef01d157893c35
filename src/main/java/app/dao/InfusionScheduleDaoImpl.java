/*
 * Stores and queries infusion schedule rows through Room. One insertion adapter, built in the
 * constructor, flattens an entity into twelve columns: enums become their constant names through
 * the private converters, booleans become 1, 0 or NULL, and the nested event value spreads over
 * five columns. Each suspend query acquires a pooled RoomSQLiteQuery, binds its dates and runs
 * through CoroutinesRoom with a cancellation signal; it then walks the cursor, finds columns by
 * name and rebuilds each entity through the reverse converters. observeInfusionSchedules instead
 * keeps its bound query for the life of the returned LiveData and re-runs it on every change to
 * the table.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.events2.InfusionEventValue;
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule;
import com.priveren.vc.common.enums.UserEventType;
import com.priveren.vc.common.enums.UserEventsCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room access object for UserEventsInfusionSchedule rows; every read maps the same twelve columns
 * and filters soft-deleted rows with userDeleted = 0 except where noted.
 */
public final class InfusionScheduleDaoImpl implements InfusionScheduleDao {
    /**
     * The same database backs the insert adapter and every query, so a write through
     * insertInfusionSchedule invalidates the LiveData returned by observeInfusionSchedules.
     */
    private final RoomDatabase db;

    /**
     * Created once per DAO, so its compiled INSERT statement is reused by every call to
     * insertInfusionSchedule.
     */
    private final EntityInsertionAdapter<UserEventsInfusionSchedule> insertAdapter;

    /**
     * Builds the insert adapter at once. No query runs until one of the methods below is called.
     */
    public InfusionScheduleDaoImpl(@NonNull final RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<UserEventsInfusionSchedule>(roomDatabase) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; a nonzero
                // id is written as given and, with OR REPLACE, overwrites the existing row with
                // that id instead of failing.
                return "INSERT OR REPLACE INTO `UserEventsInfusionSchedule` (`id`,`category`,`eventType`,`eventTime`,`lC3Id`,`isSync`,`userDeleted`,`indication`,`reminderTime`,`remindMeDayOf`,`remindMeDayBefore`,`eventDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are filled in the INSERT's column order, 1 for id through 12 for
            // eventDate. SQLite accepts a value of almost any type in any column, so a shifted
            // index would store data in the wrong column without an error.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    final UserEventsInfusionSchedule entity) {
                // The id is bound as a plain long with no null branch, so an entity with id 0
                // always inserts a new row and any other id replaces or creates that exact row.
                statement.bindLong(1, entity.getId());
                // A null category is stored as NULL and reads back as null. A set category is
                // stored as its constant name through the converter below.
                if (entity.getCategory() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, __UserEventsCategory_enumToString(entity.getCategory()));
                }

                // Event types follow the same rule: NULL for null, otherwise the constant name,
                // such as KEY_INFUSION.
                if (entity.getEventType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, __UserEventType_enumToString(entity.getEventType()));
                }

                // eventTime is a boxed Long. Checking for null first keeps bindLong from unboxing
                // null.
                if (entity.getEventTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getEventTime());
                }

                // The lC3Id text is stored as given, with NULL for null.
                if (entity.getLC3Id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLC3Id());
                }

                // Booleans are stored as 1 or 0 and null stays NULL, so the queries that test
                // userDeleted = 0 never match a row whose flag was saved as null.
                final Integer _tmp = entity.isSync() == null ? null : entity.isSync() ? 1 : 0;
                // _tmp holds 1 for true, 0 for false and null for null, and only the null case
                // needs bindNull.
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }

                // userDeleted follows the same 1, 0 or NULL mapping. A row inserted with
                // userDeleted false is stored as 0 and so passes every userDeleted = 0 filter
                // below.
                final Integer _tmp_1 = entity.getUserDeleted() == null ? null : entity.getUserDeleted() ? 1 : 0;
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }

                // The five event-value columns are flattened from one nested object; when that
                // object is null all five are bound as NULL, which the readers below turn back
                // into a null event value.
                final InfusionEventValue eventValueTmp = entity.getEventValue();
                // Each of the five fields is still checked on its own, so an event value with only
                // an eventDate stores that date and NULL in the other four columns.
                if (eventValueTmp != null) {
                    if (eventValueTmp.getIndication() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, eventValueTmp.getIndication());
                    }

                    if (eventValueTmp.getReminderTime() == null) {
                        statement.bindNull(9);
                    } else {
                        // reminderTime is stored as text, and none of the date filters here look
                        // at it.
                        statement.bindString(9, eventValueTmp.getReminderTime());
                    }

                    // remindMeDayOf and remindMeDayBefore are the two columns
                    // getInfusionCountForDate tests: storing either one as 1 keeps the row out of
                    // that count.
                    final Integer _tmp_2 = eventValueTmp.getRemindMeDayOf() == null ? null : eventValueTmp.getRemindMeDayOf() ? 1 : 0;
                    if (_tmp_2 == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, _tmp_2);
                    }

                    final Integer _tmp_3 = eventValueTmp.getRemindMeDayBefore() == null ? null : eventValueTmp.getRemindMeDayBefore() ? 1 : 0;
                    if (_tmp_3 == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, _tmp_3);
                    }

                    // eventDate is the column that every date filter and ORDER BY here uses. A row
                    // stored with NULL here drops out of all the date queries but still appears in
                    // the two queries that do not filter on date.
                    if (eventValueTmp.getEventDate() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindLong(12, eventValueTmp.getEventDate());
                    }
                } else {
                    // With no event value, all five columns are NULL, which is exactly the pattern
                    // the readers test for before building an InfusionEventValue.
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
            }
        };
    }

    @NonNull
    private String __UserEventsCategory_enumToString(@NonNull final UserEventsCategory _value) {
        // The stored text is the enum constant name; a constant added to the enum without a case
        // here makes inserts throw rather than write an unreadable value.
        switch (_value) {
            case KEY_ANALYTICS: return "KEY_ANALYTICS";
            case KEY_DOSAGE_SCHEDULE: return "KEY_DOSAGE_SCHEDULE";
            case KEY_APPOINTMENT: return "KEY_APPOINTMENT";
            case KEY_ADJUST_TREATMENT_PHASE: return "KEY_ADJUST_TREATMENT_PHASE";
            case KEY_STUDY_CODE: return "KEY_STUDY_CODE";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    @NonNull
    private UserEventsCategory __UserEventsCategory_stringToEnum(
            @NonNull final String _value) {
        // Reading any category text not listed here throws, so a row written with a renamed or
        // removed constant breaks every query that returns it.
        switch (_value) {
            case "KEY_ANALYTICS": return UserEventsCategory.KEY_ANALYTICS;
            case "KEY_DOSAGE_SCHEDULE": return UserEventsCategory.KEY_DOSAGE_SCHEDULE;
            case "KEY_APPOINTMENT": return UserEventsCategory.KEY_APPOINTMENT;
            case "KEY_ADJUST_TREATMENT_PHASE": return UserEventsCategory.KEY_ADJUST_TREATMENT_PHASE;
            case "KEY_STUDY_CODE": return UserEventsCategory.KEY_STUDY_CODE;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    @NonNull
    private String __UserEventType_enumToString(@NonNull final UserEventType _value) {
        // Event types are stored by constant name and must stay in step with the reverse mapping
        // below, or rows saved by one will not load through the other.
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
     * Matching is on the exact, case-sensitive text of a constant name. "KEY_INJECTION" maps back
     * to KEY_INJECTION, while "key_injection" throws IllegalArgumentException, which escapes the
     * reading callable after its finally block closes the cursor.
     */
    @NonNull
    private UserEventType __UserEventType_stringToEnum(@NonNull final String _value) {
        switch (_value) {
            case "KEY_EVENT_CREATED": return UserEventType.KEY_EVENT_CREATED;
            case "KEY_START_DATE_UPDATED": return UserEventType.KEY_START_DATE_UPDATED;
            case "KEY_EVENT_REGISTRATION": return UserEventType.KEY_EVENT_REGISTRATION;
            case "KEY_NEXT_DOSE_DATE_UPDATED": return UserEventType.KEY_NEXT_DOSE_DATE_UPDATED;
            case "KEY_INFUSION": return UserEventType.KEY_INFUSION;
            case "KEY_INJECTION": return UserEventType.KEY_INJECTION;
            // KEY_STUDY_CODE appears in both enums. The column decides which converter reads it,
            // so the same text in category and in eventType yields two different enum types.
            case "KEY_STUDY_CODE": return UserEventType.KEY_STUDY_CODE;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * The enum columns are handled by the private methods above, so no converter class is listed
     * for this DAO.
     */
    @NonNull
    public static List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The Kotlin suspend function is implemented here as a method that takes a Continuation. The
     * Object it returns is either the result or a suspension marker, and the value itself arrives
     * through $completion.
     */
    @Override
    public Object insertInfusionSchedule(
            @NonNull final UserEventsInfusionSchedule infusion,
            @NonNull final Continuation<? super Long> $completion) {
        // The true flag marks this as a write, so it runs in a transaction context and notifies
        // observers such as observeInfusionSchedules after commit.
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                // The insert runs in its own transaction so the returned id belongs to a committed
                // write; if insertAndReturnId throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back.
                db.beginTransaction();
                try {
                    // The returned value is the new or replaced rowid as reported by SQLite.
                    final Long _result = insertAdapter.insertAndReturnId(infusion);
                    // setTransactionSuccessful must come after the insert and before
                    // endTransaction. The return on the next line still passes through the finally
                    // block, which ends the transaction.
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Example: with date 1000, rows dated 999 or with remindMeDayOf 1 are left out, while an
     * undeleted row dated 1000 with both reminder flags NULL adds 1 to the count.
     */
    @Override
    public Object getInfusionCountForDate(final long date,
            @NonNull final Continuation<? super Long> $completion) {
        // Only rows with userDeleted exactly 0 are counted; a NULL userDeleted is excluded, while
        // a NULL remindMeDayOf or remindMeDayBefore is treated the same as 0.
        final String _sql = "SELECT COUNT (id) FROM UserEventsInfusionSchedule WHERE userDeleted = 0 AND eventDate >= ? AND (remindMeDayOf IS NULL OR remindMeDayOf = 0) AND (remindMeDayBefore IS NULL OR remindMeDayBefore = 0)";
        // One argument slot is reserved for the single ? placeholder. RoomSQLiteQuery instances
        // are pooled, which is why this one is acquired here and released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        // The cancellation signal lets cancelling the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag marks a read, so no transaction is opened for this query.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            @Nullable
            public Long call() throws Exception {
                // The false argument asks DBUtil not to copy the cursor, so rows are read straight
                // from the query's cursor.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Long _result;
                    // COUNT always returns one non-null row, so in practice this yields a number,
                    // with 0 when nothing matches; the null branches only guard the cursor shape.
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
                    // The cursor is closed and the pooled statement released on every exit path;
                    // the statement must not be used after release because the pool may reuse it.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the undeleted schedules dated on or after date, earliest first. For date 1000 and
     * rows dated 900, 1000 and 1500, the list holds the 1000 and 1500 rows in that order.
     */
    @Override
    public Object getInfusionSchedulesForDate(final long date,
            @NonNull final Continuation<? super List<UserEventsInfusionSchedule>> $completion) {
        // The date bound is inclusive, and rows whose eventDate is NULL never match because NULL
        // compares as unknown.
        final String _sql = "SELECT * FROM UserEventsInfusionSchedule WHERE eventDate >= ? AND userDeleted = 0 ORDER BY eventDate";
        // Each call acquires its own query from the pool, so two concurrent calls do not share
        // bound arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UserEventsInfusionSchedule>>() {
            @Override
            @NonNull
            public List<UserEventsInfusionSchedule> call() throws Exception {
                // The cursor is opened inside call(), so nothing touches the database until
                // CoroutinesRoom runs the callable.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column indexes are found by name once, before the loop, so the column order
                    // of SELECT * does not matter. A missing column throws
                    // IllegalArgumentException before any row is read.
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
                    // The list is presized from the row count; an empty result yields an empty
                    // list, never null.
                    final List<UserEventsInfusionSchedule> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so the loop visits every row once
                    // and does not run at all on an empty cursor.
                    while (_cursor.moveToNext()) {
                        final UserEventsInfusionSchedule _item;
                        final int _tmpId;
                        // The id is read with getInt, so row ids above the int range would be
                        // truncated on load even though insert binds a long.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        // A NULL category skips the converter. Any other text goes through
                        // __UserEventsCategory_stringToEnum and must be one of its five names.
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfCategory);
                            _tmpCategory = __UserEventsCategory_stringToEnum(_tmp);
                        }
                        // eventType is decoded the same way, through the seven names of
                        // __UserEventType_stringToEnum.
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfEventType);
                            _tmpEventType = __UserEventType_stringToEnum(_tmp_1);
                        }
                        // getLong returns a primitive and cannot report NULL, so the isNull check
                        // is what keeps a NULL eventTime as null.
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
                        final Integer _tmp_2;
                        // isSync is read as an Integer first, so a NULL column becomes a null
                        // Boolean instead of false.
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        // Any nonzero integer reads back as true, so values other than 1 written
                        // outside this adapter still map to true.
                        _tmpIsSync = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        // userDeleted is decoded the same way, but this query keeps only rows with
                        // userDeleted = 0, so the flag is always false here.
                        _tmpUserDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
                        final InfusionEventValue _tmpEventValue;
                        // The event value is rebuilt as null only when all five of its columns are
                        // NULL; a stored object whose fields were all null therefore reads back as
                        // null rather than as an empty object.
                        if (_cursor.isNull(_cursorIndexOfIndication) && _cursor.isNull(_cursorIndexOfReminderTime) && _cursor.isNull(_cursorIndexOfRemindMeDayOf) && _cursor.isNull(_cursorIndexOfRemindMeDayBefore) && _cursor.isNull(_cursorIndexOfEventDate)) {
                            _tmpEventValue = null;
                        } else {
                            // Inside this branch at least one of the five columns is non-NULL.
                            // Each is still decoded on its own, so the rebuilt value can mix nulls
                            // and values.
                            final String _tmpIndication;
                            if (_cursor.isNull(_cursorIndexOfIndication)) {
                                _tmpIndication = null;
                            } else {
                                // indication keeps NULL as null, so a partly filled event value
                                // reads back with the same gaps it was stored with.
                                _tmpIndication = _cursor.getString(_cursorIndexOfIndication);
                            }
                            final String _tmpReminderTime;
                            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                _tmpReminderTime = null;
                            } else {
                                _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
                            }
                            final Boolean _tmpRemindMeDayOf;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayOf)) {
                                _tmp_4 = null;
                            } else {
                                // remindMeDayOf reads back as null, false or true, mirroring the
                                // NULL, 0 or 1 written by the insert adapter.
                                _tmp_4 = _cursor.getInt(_cursorIndexOfRemindMeDayOf);
                            }
                            _tmpRemindMeDayOf = _tmp_4 == null ? null : _tmp_4 != 0;
                            final Boolean _tmpRemindMeDayBefore;
                            final Integer _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayBefore)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMeDayBefore);
                            }
                            _tmpRemindMeDayBefore = _tmp_5 == null ? null : _tmp_5 != 0;
                            final Long _tmpEventDate;
                            // In this query the NULL case never occurs, since eventDate >= ?
                            // already excludes rows with a NULL date.
                            if (_cursor.isNull(_cursorIndexOfEventDate)) {
                                _tmpEventDate = null;
                            } else {
                                _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
                            }
                            _tmpEventValue = new InfusionEventValue(_tmpIndication, _tmpReminderTime, _tmpRemindMeDayOf, _tmpRemindMeDayBefore, _tmpEventDate);
                        }
                        // The constructor order here differs from the column order and must match
                        // the entity's constructor parameters, not the SQL column list.
                        _item = new UserEventsInfusionSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpUserDeleted,_tmpCategory,_tmpEventType,_tmpEventTime);
                        // Rows are appended in cursor order, which here is eventDate ascending
                        // from the ORDER BY. Rows with equal dates come in no defined order.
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
     * Example: with date 1000 and undeleted rows dated 500, 999 and 1000, the row dated 999 is
     * returned. The row dated exactly 1000 is left to the list queries.
     */
    @Override
    public Object getInfusionScheduleForDate(final long date,
            @NonNull final Continuation<? super UserEventsInfusionSchedule> $completion) {
        // This picks the single latest row strictly before the given date, the complement of the
        // inclusive bound used by the list queries; it returns null when no earlier undeleted row
        // exists.
        final String _sql = "SELECT * FROM UserEventsInfusionSchedule WHERE eventDate < ? AND userDeleted = 0 ORDER BY eventDate desc LIMIT 1";
        // When two rows share the latest earlier date, either may be returned, since the ORDER BY
        // has no tiebreak.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<UserEventsInfusionSchedule>() {
            @Override
            @Nullable
            public UserEventsInfusionSchedule call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // All twelve columns are looked up even though at most one row is read, and a
                    // missing column still throws before that row is examined.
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
                    final UserEventsInfusionSchedule _result;
                    // Only the first row is read; with LIMIT 1 there is at most one, and an empty
                    // cursor yields null.
                    if (_cursor.moveToFirst()) {
                        final UserEventsInfusionSchedule _item;
                        final int _tmpId;
                        // The single row is decoded field by field, exactly as in the list
                        // queries, into one entity.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfCategory);
                            // An unknown category text in the matching row makes this call throw
                            // instead of returning null.
                            _tmpCategory = __UserEventsCategory_stringToEnum(_tmp);
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfEventType);
                            _tmpEventType = __UserEventType_stringToEnum(_tmp_1);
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
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        // This query keeps only rows with userDeleted = 0, so the returned entity
                        // always has userDeleted false.
                        _tmpUserDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
                        final InfusionEventValue _tmpEventValue;
                        // The WHERE clause needs a non-NULL eventDate, so this all-NULL test never
                        // holds here and the returned entity always has an event value.
                        if (_cursor.isNull(_cursorIndexOfIndication) && _cursor.isNull(_cursorIndexOfReminderTime) && _cursor.isNull(_cursorIndexOfRemindMeDayOf) && _cursor.isNull(_cursorIndexOfRemindMeDayBefore) && _cursor.isNull(_cursorIndexOfEventDate)) {
                            _tmpEventValue = null;
                        } else {
                            final String _tmpIndication;
                            if (_cursor.isNull(_cursorIndexOfIndication)) {
                                _tmpIndication = null;
                            } else {
                                _tmpIndication = _cursor.getString(_cursorIndexOfIndication);
                            }
                            final String _tmpReminderTime;
                            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                _tmpReminderTime = null;
                            } else {
                                _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
                            }
                            final Boolean _tmpRemindMeDayOf;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayOf)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfRemindMeDayOf);
                            }
                            _tmpRemindMeDayOf = _tmp_4 == null ? null : _tmp_4 != 0;
                            final Boolean _tmpRemindMeDayBefore;
                            final Integer _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayBefore)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMeDayBefore);
                            }
                            _tmpRemindMeDayBefore = _tmp_5 == null ? null : _tmp_5 != 0;
                            final Long _tmpEventDate;
                            if (_cursor.isNull(_cursorIndexOfEventDate)) {
                                _tmpEventDate = null;
                            } else {
                                // Given the WHERE clause, this value is non-null and always less
                                // than the date argument.
                                _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
                            }
                            _tmpEventValue = new InfusionEventValue(_tmpIndication, _tmpReminderTime, _tmpRemindMeDayOf, _tmpRemindMeDayBefore, _tmpEventDate);
                        }
                        _item = new UserEventsInfusionSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpUserDeleted,_tmpCategory,_tmpEventType,_tmpEventTime);
                        _result = _item;
                    } else {
                        // An empty cursor gives null, which the suspended caller receives as a
                        // null schedule.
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
     * Uses the same filter and ordering as getInfusionSchedulesForDate, but delivers the result as
     * LiveData instead of through a suspend call.
     */
    @Override
    public LiveData<List<UserEventsInfusionSchedule>> observeInfusionSchedules(final long date) {
        final String _sql = "SELECT * FROM UserEventsInfusionSchedule WHERE eventDate >= ? AND userDeleted = 0 ORDER BY eventDate";
        // The query is acquired and bound once, outside the callable, so the date is fixed for
        // this LiveData. Following a different date needs a new call to this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        // The table name list decides which writes trigger a refresh; any insert, update or delete
        // touching UserEventsInfusionSchedule re-runs the query, and the false flag means the
        // query is not run inside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"UserEventsInfusionSchedule"}, false, new Callable<List<UserEventsInfusionSchedule>>() {
            @Override
            @NonNull
            public List<UserEventsInfusionSchedule> call() throws Exception {
                // Each refresh opens a new cursor on the same bound query and builds the list
                // again from scratch.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
                    // A refresh that finds no rows yields an empty list rather than null.
                    final List<UserEventsInfusionSchedule> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserEventsInfusionSchedule _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfCategory);
                            _tmpCategory = __UserEventsCategory_stringToEnum(_tmp);
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfEventType);
                            _tmpEventType = __UserEventType_stringToEnum(_tmp_1);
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
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        _tmpUserDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
                        final InfusionEventValue _tmpEventValue;
                        // eventDate >= ? already excludes rows with a NULL eventDate, so this
                        // all-NULL test never holds here and every emitted schedule carries an
                        // event value.
                        if (_cursor.isNull(_cursorIndexOfIndication) && _cursor.isNull(_cursorIndexOfReminderTime) && _cursor.isNull(_cursorIndexOfRemindMeDayOf) && _cursor.isNull(_cursorIndexOfRemindMeDayBefore) && _cursor.isNull(_cursorIndexOfEventDate)) {
                            _tmpEventValue = null;
                        } else {
                            final String _tmpIndication;
                            if (_cursor.isNull(_cursorIndexOfIndication)) {
                                _tmpIndication = null;
                            } else {
                                _tmpIndication = _cursor.getString(_cursorIndexOfIndication);
                            }
                            final String _tmpReminderTime;
                            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                _tmpReminderTime = null;
                            } else {
                                _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
                            }
                            final Boolean _tmpRemindMeDayOf;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayOf)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfRemindMeDayOf);
                            }
                            _tmpRemindMeDayOf = _tmp_4 == null ? null : _tmp_4 != 0;
                            final Boolean _tmpRemindMeDayBefore;
                            final Integer _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayBefore)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMeDayBefore);
                            }
                            _tmpRemindMeDayBefore = _tmp_5 == null ? null : _tmp_5 != 0;
                            final Long _tmpEventDate;
                            if (_cursor.isNull(_cursorIndexOfEventDate)) {
                                _tmpEventDate = null;
                            } else {
                                _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
                            }
                            _tmpEventValue = new InfusionEventValue(_tmpIndication, _tmpReminderTime, _tmpRemindMeDayOf, _tmpRemindMeDayBefore, _tmpEventDate);
                        }
                        // A new entity is built for every row on every refresh, so each emitted
                        // list holds new objects rather than updated ones.
                        _item = new UserEventsInfusionSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpUserDeleted,_tmpCategory,_tmpEventType,_tmpEventTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run here, unlike the one-shot queries, because
                    // the bound statement must survive for the next invalidation-triggered
                    // refresh.
                    _cursor.close();
                }
            }

            // The query is reused on every refresh, so it is only released when this callable is collected.
            @Override
            protected void finalize() {
                // The statement is held for the life of the LiveData because every invalidation
                // re-runs this callable against it; releasing it in the finally block above would
                // hand a recycled query back to the pool while later refreshes still bind from it.
                _statement.release();
            }
        });
    }

    /**
     * Rows come back in whatever order SQLite reads them, since no ORDER BY is given.
     */
    @Override
    public Object getAllInfusionSchedules(
            @NonNull final Continuation<? super List<UserEventsInfusionSchedule>> $completion) {
        // This returns every row including those marked userDeleted, unlike the other list
        // queries.
        final String _sql = "SELECT * FROM UserEventsInfusionSchedule";
        // Zero argument slots: the query has no placeholders, so nothing is bound before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UserEventsInfusionSchedule>>() {
            @Override
            @NonNull
            public List<UserEventsInfusionSchedule> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
                    // The list is sized for every row in the table, deleted rows included.
                    final List<UserEventsInfusionSchedule> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserEventsInfusionSchedule _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfCategory);
                            _tmpCategory = __UserEventsCategory_stringToEnum(_tmp);
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfEventType);
                            _tmpEventType = __UserEventType_stringToEnum(_tmp_1);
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
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        // userDeleted may be true here, because this query does not filter on it.
                        // A NULL flag stays null.
                        _tmpUserDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
                        final InfusionEventValue _tmpEventValue;
                        // This all-NULL test can hold here because nothing in this query requires
                        // eventDate. Rows inserted with no event value come back with a null one.
                        if (_cursor.isNull(_cursorIndexOfIndication) && _cursor.isNull(_cursorIndexOfReminderTime) && _cursor.isNull(_cursorIndexOfRemindMeDayOf) && _cursor.isNull(_cursorIndexOfRemindMeDayBefore) && _cursor.isNull(_cursorIndexOfEventDate)) {
                            _tmpEventValue = null;
                        } else {
                            final String _tmpIndication;
                            if (_cursor.isNull(_cursorIndexOfIndication)) {
                                _tmpIndication = null;
                            } else {
                                _tmpIndication = _cursor.getString(_cursorIndexOfIndication);
                            }
                            final String _tmpReminderTime;
                            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                _tmpReminderTime = null;
                            } else {
                                _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
                            }
                            final Boolean _tmpRemindMeDayOf;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayOf)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfRemindMeDayOf);
                            }
                            _tmpRemindMeDayOf = _tmp_4 == null ? null : _tmp_4 != 0;
                            final Boolean _tmpRemindMeDayBefore;
                            final Integer _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayBefore)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMeDayBefore);
                            }
                            _tmpRemindMeDayBefore = _tmp_5 == null ? null : _tmp_5 != 0;
                            final Long _tmpEventDate;
                            if (_cursor.isNull(_cursorIndexOfEventDate)) {
                                _tmpEventDate = null;
                            } else {
                                // eventDate can be null here, unlike in the date-filtered queries,
                                // when the row was stored with other event fields but no date.
                                _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
                            }
                            _tmpEventValue = new InfusionEventValue(_tmpIndication, _tmpReminderTime, _tmpRemindMeDayOf, _tmpRemindMeDayBefore, _tmpEventDate);
                        }
                        // Each row becomes one entity whatever its flags are, so deleted rows are
                        // mixed in with live ones in the returned list.
                        _item = new UserEventsInfusionSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpUserDeleted,_tmpCategory,_tmpEventType,_tmpEventTime);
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
     * Example: rows with userDeleted 0, 1 and NULL yield only the first, since NULL = 0 is not
     * true in SQL.
     */
    @Override
    public Object getUpcomingInfusionSchedules(
            @NonNull final Continuation<? super List<UserEventsInfusionSchedule>> $completion) {
        // Despite the upcoming name this filters on userDeleted only, with no date condition, and
        // applies no ordering.
        final String _sql = "SELECT * FROM UserEventsInfusionSchedule WHERE userDeleted = 0";
        // There are no placeholders, so there are no argument slots and nothing to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UserEventsInfusionSchedule>>() {
            @Override
            @NonNull
            public List<UserEventsInfusionSchedule> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
                    final List<UserEventsInfusionSchedule> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserEventsInfusionSchedule _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfCategory);
                            _tmpCategory = __UserEventsCategory_stringToEnum(_tmp);
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfEventType);
                            _tmpEventType = __UserEventType_stringToEnum(_tmp_1);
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
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        // With userDeleted = 0 in the WHERE clause, this always decodes to false
                        // here.
                        _tmpUserDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
                        final InfusionEventValue _tmpEventValue;
                        // Unlike in the date queries, rows with a NULL eventDate pass this filter,
                        // so this test can hold and yield a null event value.
                        if (_cursor.isNull(_cursorIndexOfIndication) && _cursor.isNull(_cursorIndexOfReminderTime) && _cursor.isNull(_cursorIndexOfRemindMeDayOf) && _cursor.isNull(_cursorIndexOfRemindMeDayBefore) && _cursor.isNull(_cursorIndexOfEventDate)) {
                            _tmpEventValue = null;
                        } else {
                            final String _tmpIndication;
                            if (_cursor.isNull(_cursorIndexOfIndication)) {
                                _tmpIndication = null;
                            } else {
                                _tmpIndication = _cursor.getString(_cursorIndexOfIndication);
                            }
                            final String _tmpReminderTime;
                            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                _tmpReminderTime = null;
                            } else {
                                _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
                            }
                            final Boolean _tmpRemindMeDayOf;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayOf)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfRemindMeDayOf);
                            }
                            _tmpRemindMeDayOf = _tmp_4 == null ? null : _tmp_4 != 0;
                            final Boolean _tmpRemindMeDayBefore;
                            final Integer _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayBefore)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMeDayBefore);
                            }
                            _tmpRemindMeDayBefore = _tmp_5 == null ? null : _tmp_5 != 0;
                            final Long _tmpEventDate;
                            if (_cursor.isNull(_cursorIndexOfEventDate)) {
                                _tmpEventDate = null;
                            } else {
                                _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
                            }
                            _tmpEventValue = new InfusionEventValue(_tmpIndication, _tmpReminderTime, _tmpRemindMeDayOf, _tmpRemindMeDayBefore, _tmpEventDate);
                        }
                        _item = new UserEventsInfusionSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpUserDeleted,_tmpCategory,_tmpEventType,_tmpEventTime);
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
     * Example: with startDate 100 and endDate 200, undeleted rows dated 100, 150 and 200 are
     * returned, but rows dated 99 or 201 are not.
     */
    @Override
    public Object getInfusionSchedulesInRange(final long startDate, final long endDate,
            @NonNull final Continuation<? super List<UserEventsInfusionSchedule>> $completion) {
        // BETWEEN is inclusive at both ends, so a row dated exactly startDate or endDate is
        // returned; if startDate is greater than endDate the result is empty. No ORDER BY is
        // given, so row order is not guaranteed.
        final String _sql = "SELECT * FROM UserEventsInfusionSchedule WHERE eventDate BETWEEN ? AND ? AND userDeleted = 0";
        // Two argument slots, one for each placeholder, filled in the order the placeholders
        // appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // startDate goes to slot 1, the lower bound of BETWEEN, and endDate to slot 2, the upper
        // bound. Swapping the two indexes would reverse the bounds.
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UserEventsInfusionSchedule>>() {
            @Override
            @NonNull
            public List<UserEventsInfusionSchedule> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
                    final List<UserEventsInfusionSchedule> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserEventsInfusionSchedule _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final UserEventsCategory _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfCategory);
                            _tmpCategory = __UserEventsCategory_stringToEnum(_tmp);
                        }
                        final UserEventType _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfEventType);
                            _tmpEventType = __UserEventType_stringToEnum(_tmp_1);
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
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
                        }
                        _tmpIsSync = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Boolean _tmpUserDeleted;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUserDeleted)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUserDeleted);
                        }
                        // The userDeleted = 0 condition makes this false for every row returned.
                        _tmpUserDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
                        final InfusionEventValue _tmpEventValue;
                        // BETWEEN needs a non-NULL eventDate, so every row here has an event value
                        // and this test never holds.
                        if (_cursor.isNull(_cursorIndexOfIndication) && _cursor.isNull(_cursorIndexOfReminderTime) && _cursor.isNull(_cursorIndexOfRemindMeDayOf) && _cursor.isNull(_cursorIndexOfRemindMeDayBefore) && _cursor.isNull(_cursorIndexOfEventDate)) {
                            _tmpEventValue = null;
                        } else {
                            final String _tmpIndication;
                            if (_cursor.isNull(_cursorIndexOfIndication)) {
                                _tmpIndication = null;
                            } else {
                                _tmpIndication = _cursor.getString(_cursorIndexOfIndication);
                            }
                            final String _tmpReminderTime;
                            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                _tmpReminderTime = null;
                            } else {
                                _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
                            }
                            final Boolean _tmpRemindMeDayOf;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayOf)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfRemindMeDayOf);
                            }
                            _tmpRemindMeDayOf = _tmp_4 == null ? null : _tmp_4 != 0;
                            final Boolean _tmpRemindMeDayBefore;
                            final Integer _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfRemindMeDayBefore)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMeDayBefore);
                            }
                            _tmpRemindMeDayBefore = _tmp_5 == null ? null : _tmp_5 != 0;
                            final Long _tmpEventDate;
                            if (_cursor.isNull(_cursorIndexOfEventDate)) {
                                _tmpEventDate = null;
                            } else {
                                // Given the WHERE clause, this value always lies between startDate
                                // and endDate inclusive.
                                _tmpEventDate = _cursor.getLong(_cursorIndexOfEventDate);
                            }
                            _tmpEventValue = new InfusionEventValue(_tmpIndication, _tmpReminderTime, _tmpRemindMeDayOf, _tmpRemindMeDayBefore, _tmpEventDate);
                        }
                        // The entity is built with the same argument order as in the other five
                        // readers, so a change to this constructor call must be made in all six
                        // places.
                        _item = new UserEventsInfusionSchedule(_tmpId,_tmpEventValue,_tmpLC3Id,_tmpIsSync,_tmpUserDeleted,_tmpCategory,_tmpEventType,_tmpEventTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released even when a converter throws in
                    // the middle of the loop, so a bad row leaves no open cursor behind.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
