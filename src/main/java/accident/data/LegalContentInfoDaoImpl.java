/*
 * Stores legal content records in a Room SQLite table and reads back their acceptance version,
 * with both operations called in suspend style by passing a Continuation. The constructor builds
 * an insert statement and a delete-by-id statement. Each binds entity fields to positional
 * parameters, turning date-times and locale into strings through a shared converter. Inserts write
 * a whole batch in one transaction on Room's coroutine executor. The version lookup is a
 * cancellable read that falls back to zero when nothing is stored.
 */
package accident.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priveren.vc.common.db.entity.LegalContentInfo;

import converter.InstantConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LegalContentInfoDaoImpl implements LegalContentInfoDao {
    /**
     * Used by the insert binding to turn the two timestamps and the locale into text columns; a
     * null result is stored as SQL NULL.
     */
    private final InstantConverter converter;
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<LegalContentInfo> deletionAdapter;
    private final EntityInsertionAdapter<LegalContentInfo> insertionAdapter;

    // This DAO needs no extra type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public LegalContentInfoDaoImpl(RoomDatabase database) {
        this.converter = new InstantConverter();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LegalContentInfo>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE overwrites a row that clashes on a unique or primary key instead of
                // aborting the batch. The eight placeholders are filled by index in bind below, so
                // column order here and the indexes there must change together.
                return "INSERT OR REPLACE INTO `LegalContentInfo` (`contentfulId`,`contentfulRevision`,`contentfulCreatedAt`,`contentfulUpdatedAt`,`country`,`locale`,`acceptanceVersion`,`mmnVersion`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LegalContentInfo entity) {
                if (entity.getContentfulId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getContentfulId());
                }
                statement.bindDouble(2, entity.getContentfulRevision());
                String createdAt = LegalContentInfoDaoImpl.this.converter.fromLocalDateTime(entity.getContentfulCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createdAt);
                }
                String updatedAt = LegalContentInfoDaoImpl.this.converter.fromLocalDateTime(entity.getContentfulUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, updatedAt);
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCountry());
                }
                String locale = LegalContentInfoDaoImpl.this.converter.fromLocale(entity.getLocale());
                if (locale == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, locale);
                }
                if (entity.getAcceptanceVersion() == null) {
                    statement.bindNull(7);
                } else {
                    // The nullable acceptance version is stored as a REAL; getContentVersion reads
                    // this column back.
                    statement.bindDouble(7, entity.getAcceptanceVersion().doubleValue());
                }
                if (entity.getMmnVersion() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMmnVersion());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LegalContentInfo>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `LegalContentInfo` WHERE `contentfulId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LegalContentInfo entity) {
                if (entity.getContentfulId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getContentfulId());
                }
            }
        };
    }

    @Override
    public Object insertContents(final LegalContentInfo[] contents, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction around the whole array makes the batch all-or-nothing: if any
                // element throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back the rows already written, so a failure on the third of five leaves none
                // stored.
                LegalContentInfoDaoImpl.this.database.beginTransaction();
                try {
                    LegalContentInfoDaoImpl.this.insertionAdapter.insert(contents);
                    LegalContentInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LegalContentInfoDaoImpl.this.database.endTransaction();
                }
            }
        };
        // The true flag runs the callable on Room's transaction executor and resumes the
        // continuation with Unit when it completes.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object getContentVersion(Continuation<? super Double> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT acceptanceVersion from LegalContentInfo", 0);
        Callable<Double> callable = new Callable<Double>() {
            @Override
            public Double call() throws Exception {
                Cursor cursor = DBUtil.query(LegalContentInfoDaoImpl.this.database, query, false, null);
                try {
                    // Only the first row returned is read, and an empty table or a NULL there both
                    // give 0.0, so a caller cannot tell no content from a stored version of zero.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Double.valueOf(cursor.getDouble(0)) : 0.0;
                } finally {
                    cursor.close();
                    // Both run in finally, so they happen even when reading throws; the query is
                    // acquired anew on each call, so releasing it here does not affect later
                    // calls.
                    query.release();
                }
            }
        };
        // False keeps this read outside a transaction, and the cancellation signal lets Room abort
        // the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), callable, continuation);
    }
}
