/*
 * Stores and reads ConditionsEntity rows through Room. The constructor builds one insertion
 * adapter and several shared statements over the given RoomDatabase. insertConditions and
 * deleteConditions each wrap a single write in a transaction on the calling thread.
 * getAllConditions maps every row back into entities, also on the calling thread. The two hash
 * lookups run a single-column query through CoroutinesRoom as suspend calls. recordedDate passes
 * through the shared InstantConverter as a string, and booleans are stored as 1 or 0.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.priveren.vc.common.db.entity.ConditionsEntity;

import converter.InstantConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ConditionsEntityDaoImpl implements ConditionsDao {

    /**
     * One converter instance serves both the insert binding and getAllConditions, turning
     * recordedDate into a string column and back; the bind code writes NULL whenever fromInstant
     * returns null.
     */
    private final InstantConverter instantConverter = new InstantConverter();

    private final RoomDatabase database;

    /**
     * Built once per DAO and reused by every insertConditions call, which binds each new entity
     * onto its prepared statement.
     */
    private final EntityInsertionAdapter<ConditionsEntity> insertAdapter;

    private final SharedSQLiteStatement updateSyncStatusStatement;

    private final SharedSQLiteStatement updateMedicationStatementIdStatement;

    /**
     * Room compiles this shared statement once and reuses it, so each caller must acquire it and
     * hand it back with release, as deleteConditions does in its outer finally.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public ConditionsEntityDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ConditionsEntity>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes a row whose key conflicts with an existing one replace
                // it rather than fail. nullif(?, 0) turns an id of 0 into NULL, so an entity with
                // id 0 gets a key chosen by SQLite when id is the integer primary key, while any
                // other id overwrites the row with that id.
                return "INSERT OR REPLACE INTO `ConditionsEntity` (`id`,`lc3Identifier`,`conditionConfigKey`,`conditionName`,`recordedDate`,`offset`,`updatedDate`,`isSynced`,`medicationStatementId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ConditionsEntity entity) {
                // Bind positions 1 to 9 follow the column list in createQuery; changing the order
                // on one side without the other writes values into the wrong columns.
                statement.bindLong(1, entity.getId());
                if (entity.getLc3Identifier() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLc3Identifier());
                }
                if (entity.getConditionConfigKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getConditionConfigKey());
                }
                if (entity.getConditionName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getConditionName());
                }
                // recordedDate is stored as the converter's string form, and a null from
                // fromInstant becomes a NULL column.
                String recordedDate = ConditionsEntityDaoImpl.this.instantConverter.fromInstant(entity.getRecordedDate());
                if (recordedDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, recordedDate);
                }
                // offset is a nullable Integer, so a missing value stays NULL instead of becoming
                // 0.
                if (entity.getOffset() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getOffset().intValue());
                }
                statement.bindLong(7, entity.getUpdatedDate());
                // Stored as 1 or 0; getAllConditions reads any non-zero value back as true.
                statement.bindLong(8, entity.isSynced() ? 1L : 0L);
                statement.bindLong(9, entity.getMedicationStatementId());
            }
        };
        this.updateSyncStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameters bind in order: the new lc3Identifier, the sync flag, then the row id.
                return "UPDATE ConditionsEntity SET lc3Identifier=? , isSynced = ? WHERE id = ?";
            }
        };
        this.updateMedicationStatementIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE ConditionsEntity SET medicationStatementId=?  WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ConditionsEntity";
            }
        };
    }

    /**
     * Room uses this list to learn which type converters the DAO needs from the database; it is
     * empty because InstantConverter is created directly in this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteConditions() {
        // This Room check stops the blocking write from being issued inside a suspending
        // transaction. It runs before the statement is acquired, so nothing needs releasing if it
        // throws.
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        try {
            // If setTransactionSuccessful is not reached before endTransaction, the delete is
            // rolled back. The outer finally hands the shared statement back even when the delete
            // throws.
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public long insertConditions(ConditionsEntity conditionsEntity) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            // Returns the rowid SQLite reports for the inserted or replacing row. If the insert
            // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
            long insertedId = this.insertAdapter.insertAndReturnId(conditionsEntity);
            roomDatabase.setTransactionSuccessful();
            return insertedId;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public List<ConditionsEntity> getAllConditions() {
        // This pooled query has zero bind arguments and must be released after use, which the
        // finally block does together with closing the cursor.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ConditionsEntity", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            // Column indexes are looked up by name once before the loop, so the mapping does not
            // depend on the column order of SELECT *. A missing column throws instead of filling
            // the wrong field.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int lc3IdentifierIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lc3Identifier");
            int conditionConfigKeyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conditionConfigKey");
            int conditionNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conditionName");
            int recordedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recordedDate");
            int offsetIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "offset");
            int updatedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
            int isSyncedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
            int medicationStatementIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "medicationStatementId");
            // The list is presized to the row count, so an empty table yields an empty list, not
            // null.
            ArrayList results = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each nullable column is checked with isNull before it is read, so NULL stays
                // null instead of becoming 0 or a default. isSynced is true for any non-zero
                // stored value.
                results.add(new ConditionsEntity(cursor.getInt(idIndex), cursor.isNull(lc3IdentifierIndex) ? null : cursor.getString(lc3IdentifierIndex), cursor.isNull(conditionConfigKeyIndex) ? null : cursor.getString(conditionConfigKeyIndex), cursor.isNull(conditionNameIndex) ? null : cursor.getString(conditionNameIndex), this.instantConverter.toInstant(cursor.isNull(recordedDateIndex) ? null : cursor.getString(recordedDateIndex)), cursor.isNull(offsetIndex) ? null : Integer.valueOf(cursor.getInt(offsetIndex)), cursor.getLong(updatedDateIndex), cursor.getInt(isSyncedIndex) != 0, cursor.getLong(medicationStatementIdIndex)));
            }
            return results;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public Object getLatestConditionsHash(Continuation<? super String> continuation) {
        // The query has no ORDER BY, so the value returned is whichever row SQLite yields first.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT conditionConfigKey from ConditionsEntity", 0);
        // The signal lets Room abort the query if the calling coroutine is cancelled; the false
        // argument means no transaction is opened for this read.
        CancellationSignal cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                RoomDatabase roomDatabase = ConditionsEntityDaoImpl.this.database;
                RoomSQLiteQuery query = roomSQLiteQuery;
                String result = null;
                Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false, null);
                try {
                    // Only the first row is read. An empty table, or a NULL conditionConfigKey in
                    // that row, gives null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getString(0);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getProgramConditionsHash(String programIdentifier, Continuation<? super String> continuation) {
        // Rows join where medicationStatementId matches the id of a ProgramEntity whose
        // lc3Identifier equals the argument. A null argument binds NULL, and since = NULL is never
        // true in SQL, the result is then null.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT c.lc3Identifier from ConditionsEntity c JOIN ProgramEntity p WHERE c.medicationStatementId == p.id AND p.lc3Identifier =?", 1);
        if (programIdentifier == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, programIdentifier);
        }
        CancellationSignal cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                RoomDatabase roomDatabase = ConditionsEntityDaoImpl.this.database;
                RoomSQLiteQuery query = roomSQLiteQuery;
                String result = null;
                Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false, null);
                try {
                    // Only the first matching row's lc3Identifier is returned; with no match the
                    // result stays null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getString(0);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
