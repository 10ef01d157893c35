/*
 * Stores and loads LegalStatement rows through Room. A lookup fills a pooled one-argument query,
 * reads at most one row on the calling thread and maps each column back, turning the two timestamp
 * strings into LocalDateTime with the shared converter. An insert is wrapped in a Callable that
 * opens a transaction, runs the upsert adapter and commits, and Room's coroutine helper runs that
 * Callable away from the caller. Both paths use the same converter, so the timestamp text written
 * on insert is the text parsed on read.
 */
package accident.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.content.LegalStatement;

import converter.InstantConverter;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for LegalStatement. Lookup is blocking, while insert is a suspending transactional
 * call.
 */
public final class LegalStatementDaoImpl implements LegalStatementDao {
    private final InstantConverter converter;
    private final RoomDatabase database;
    /**
     * Built once in the constructor, so Room can reuse the adapter's compiled statement across
     * inserts instead of preparing the SQL on every call.
     */
    private final EntityInsertionAdapter<LegalStatement> insertionAdapter;

    // This DAO needs no extra type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The adapter's bind step reaches the converter through LegalStatementDaoImpl.this, so every
     * insert uses this instance's converter field.
     */
    public LegalStatementDaoImpl(RoomDatabase database) {
        this.converter = new InstantConverter();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LegalStatement>(database) {
            @Override
            protected String createQuery() {
                // Upsert. A statement with an existing key is replaced whole, including its text
                // and title.
                return "INSERT OR REPLACE INTO `LegalStatement` (`id`,`legalStatementId`,`country`,`locale`,`text`,`title`,`updatedAt`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Placeholder positions follow the column list in createQuery: id is 1,
            // legalStatementId 2, country 3, locale 4, text 5, title 6, updatedAt 7 and createdAt
            // 8. Changing the order on only one side would put values in the wrong columns. An
            // absent string is bound with bindNull rather than passed to bindString.
            @Override
            protected void bind(SupportSQLiteStatement statement, LegalStatement entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getLegalStatementId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLegalStatementId());
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCountry());
                }
                if (entity.getLocale() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLocale());
                }
                if (entity.getText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getText());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTitle());
                }
                // Both timestamps are stored as the converter's string form, or NULL when absent.
                String updatedAt = LegalStatementDaoImpl.this.converter.fromLocalDateTime(entity.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, updatedAt);
                }
                String createdAt = LegalStatementDaoImpl.this.converter.fromLocalDateTime(entity.getCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, createdAt);
                }
            }
        };
    }

    /**
     * The parameter name differs from the interface's id, but it is the same value and is compared
     * against the id column.
     */
    @Override
    public LegalStatement getStatementById(String statementKey) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from LegalStatement where id =?", 1);
        // A null key binds NULL. Because id = NULL is never true in SQL, the query then matches no
        // row and the method returns null.
        if (statementKey == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, statementKey);
        }
        // Room throws here if a suspending transaction is active on this thread, which guards
        // against deadlocking it.
        this.database.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread with no cancellation signal; the false argument
        // asks Room not to copy the cursor.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Indexes are looked up by column name, so the column order of SELECT * does not
            // matter. A missing column throws before any row is read.
            int dIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dStatementIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legalStatementId");
            int dCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int dLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locale");
            int dTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int dTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int dUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int dCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            LegalStatement legalStatement = null;
            // Only the first match is read, so id is expected to be unique.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(dIdIndex) ? null : cursor.getString(dIdIndex);
                String statementId = cursor.isNull(dStatementIdIndex) ? null : cursor.getString(dStatementIdIndex);
                String country = cursor.isNull(dCountryIndex) ? null : cursor.getString(dCountryIndex);
                String locale = cursor.isNull(dLocaleIndex) ? null : cursor.getString(dLocaleIndex);
                String text = cursor.isNull(dTextIndex) ? null : cursor.getString(dTextIndex);
                String title = cursor.isNull(dTitleIndex) ? null : cursor.getString(dTitleIndex);
                String updatedAt = cursor.isNull(dUpdatedIndex) ? null : cursor.getString(dUpdatedIndex);
                // The timestamps pass through the converter even when their column is NULL, so
                // toLocalDateTime can receive null here.
                LocalDateTime updatedDate = this.converter.toLocalDateTime(updatedAt);
                String createdAt = cursor.isNull(dCreatedIndex) ? null : cursor.getString(dCreatedIndex);
                LocalDateTime createdDate = this.converter.toLocalDateTime(createdAt);
                // The constructor arguments follow the insert's column order: id,
                // legalStatementId, country, locale, text, title, updatedAt, createdAt.
                legalStatement = new LegalStatement(id, statementId, country, locale, text, title, updatedDate, createdDate);
            }
            return legalStatement;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when a column lookup
            // throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Seen from Java, the Kotlin suspend function takes a Continuation and returns Object, which
     * is either Unit or the coroutine suspension marker.
     */
    @Override
    public Object insertStatement(final LegalStatement legalStatement, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the write back; otherwise endTransaction commits.
                LegalStatementDaoImpl.this.database.beginTransaction();
                try {
                    LegalStatementDaoImpl.this.insertionAdapter.insert(legalStatement);
                    LegalStatementDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LegalStatementDaoImpl.this.database.endTransaction();
                }
            }
        };
        // The true flag marks the work as a transaction, so Room runs the Callable on its
        // transaction executor and resumes the caller with Unit.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
