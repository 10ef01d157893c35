/*
 * Stores and queries HcpReportDetails rows through Room, each public call returning through
 * CoroutinesRoom to a Kotlin coroutine. Read methods bind their arguments into a pooled
 * RoomSQLiteQuery before scheduling. Their callable then opens a cursor, maps rows to
 * HcpReportDetails, and closes the cursor and releases the query in a finally block. insertReport
 * writes through the shared insertion adapter inside a transaction. isViewed is stored as 1 or 0
 * and read back as true for any non-zero value, and requestedDate is a nullable long.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.priveren.vc.common.db.entity.HcpReportDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class HcpReportDetailsDaoImpl implements HcpReportDao {

    private final RoomDatabase database;

    /**
     * Reused by insertReport; bind positions 1 to 4 follow the column list in its query.
     */
    private final EntityInsertionAdapter<HcpReportDetails> insertAdapter;

    private final SharedSQLiteStatement markViewedStatement;

    public HcpReportDetailsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<HcpReportDetails>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE: a report whose key conflicts with a stored one replaces that
                // row instead of failing.
                return "INSERT OR REPLACE INTO `HcpReportDetails` (`reportId`,`requestedDate`,`isViewed`,`reportStatus`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, HcpReportDetails entity) {
                // Nullable fields bind NULL rather than a default, so a missing reportId,
                // requestedDate or reportStatus is stored as NULL.
                if (entity.getReportId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getReportId());
                }
                if (entity.getRequestedDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getRequestedDate().longValue());
                }
                statement.bindLong(3, entity.isViewed() ? 1L : 0L);
                if (entity.getReportStatus() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getReportStatus());
                }
            }
        };
        this.markViewedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Sets isViewed to 1 for the row with the bound reportId, after which
                // getReportsByStatus no longer returns that report.
                return "UPDATE HcpReportDetails SET isViewed = 1 WHERE reportId =?";
            }
        };
    }

    /**
     * Room reads this list to find the type converters the DAO needs; none are needed here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getReportsByStatus(String firstStatus, String secondStatus, Continuation<? super List<HcpReportDetails>> continuation) {
        // Returns only unviewed reports whose status equals either argument, and passing the same
        // status twice matches that one status. A null argument binds NULL, which matches no row
        // because IN compares by equality.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM HcpReportDetails WHERE reportStatus in (?, ?) AND isViewed=0", 2);
        if (firstStatus == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, firstStatus);
        }
        if (secondStatus == null) {
            roomSQLiteQuery.bindNull(2);
        } else {
            roomSQLiteQuery.bindString(2, secondStatus);
        }
        // The signal lets Room stop the query when the coroutine is cancelled; the false argument
        // means no transaction is opened for the read.
        CancellationSignal cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<HcpReportDetails>>() {
            @Override
            public List<HcpReportDetails> call() throws Exception {
                RoomDatabase roomDatabase = HcpReportDetailsDaoImpl.this.database;
                RoomSQLiteQuery query = roomSQLiteQuery;
                Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false, null);
                try {
                    // Indexes are looked up by name, so the mapping does not depend on the column
                    // order of SELECT *; a missing column throws.
                    int reportIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reportId");
                    int requestedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "requestedDate");
                    int isViewedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isViewed");
                    int reportStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reportStatus");
                    // Presized to the row count; an empty result gives an empty list.
                    ArrayList results = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // isNull is checked before each nullable read so NULL stays null rather
                        // than becoming 0. isViewed is true for any non-zero value.
                        results.add(new HcpReportDetails(cursor.isNull(reportIdIndex) ? null : cursor.getString(reportIdIndex), cursor.isNull(requestedDateIndex) ? null : Long.valueOf(cursor.getLong(requestedDateIndex)), cursor.getInt(isViewedIndex) != 0, cursor.isNull(reportStatusIndex) ? null : cursor.getString(reportStatusIndex)));
                    }
                    return results;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getReportById(String reportId, Continuation<? super HcpReportDetails> continuation) {
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM HcpReportDetails WHERE reportId =?", 1);
        if (reportId == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, reportId);
        }
        CancellationSignal cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<HcpReportDetails>() {
            @Override
            public HcpReportDetails call() throws Exception {
                RoomDatabase roomDatabase = HcpReportDetailsDaoImpl.this.database;
                RoomSQLiteQuery query = roomSQLiteQuery;
                Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false, null);
                try {
                    int reportIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reportId");
                    int requestedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "requestedDate");
                    int isViewedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isViewed");
                    int reportStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reportStatus");
                    HcpReportDetails hcpReportDetails = null;
                    // Only the first row is mapped; when no row has the given reportId, the result
                    // is null.
                    if (cursor.moveToFirst()) {
                        hcpReportDetails = new HcpReportDetails(cursor.isNull(reportIdIndex) ? null : cursor.getString(reportIdIndex), cursor.isNull(requestedDateIndex) ? null : Long.valueOf(cursor.getLong(requestedDateIndex)), cursor.getInt(isViewedIndex) != 0, cursor.isNull(reportStatusIndex) ? null : cursor.getString(reportStatusIndex));
                    }
                    return hcpReportDetails;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertReport(final HcpReportDetails hcpReportDetails, Continuation<? super Long> continuation) {
        // The true argument makes CoroutinesRoom run the callable in Room's transaction context;
        // no cancellation signal is passed for this write.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RoomDatabase roomDatabase = HcpReportDetailsDaoImpl.this.database;
                // If insertAndReturnId throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the insert back.
                roomDatabase.beginTransaction();
                try {
                    // The value is the rowid SQLite reports for the row just written, also when
                    // that row replaced an older one.
                    Long insertedId = HcpReportDetailsDaoImpl.this.insertAdapter.insertAndReturnId(hcpReportDetails);
                    roomDatabase.setTransactionSuccessful();
                    return insertedId;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object countReportsInRange(long startDate, long endDate, Continuation<? super Integer> continuation) {
        // BETWEEN includes both bounds. With startDate 100 and endDate 200, reports requested at
        // 100, 150 and 200 count, while 99 and 201 do not. Rows with a NULL requestedDate never
        // match.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM HcpReportDetails WHERE requestedDate BETWEEN ? AND ?", 2);
        roomSQLiteQuery.bindLong(1, startDate);
        roomSQLiteQuery.bindLong(2, endDate);
        CancellationSignal cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer count;
                RoomDatabase roomDatabase = HcpReportDetailsDaoImpl.this.database;
                RoomSQLiteQuery query = roomSQLiteQuery;
                Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false, null);
                try {
                    // COUNT(*) yields one row even when nothing matches, so an empty range gives 0
                    // rather than null.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            count = null;
                        } else {
                            count = Integer.valueOf(cursor.getInt(0));
                        }
                    } else {
                        count = null;
                    }
                    return count;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
