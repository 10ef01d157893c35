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

/**
 * Room data access for ConditionsEntity. recordedDate is stored as a string through
 * InstantConverter.
 */
public final class ConditionsEntityDaoImpl implements ConditionsDao {

    private final InstantConverter instantConverter = new InstantConverter();

    private final RoomDatabase database;

    private final EntityInsertionAdapter<ConditionsEntity> insertAdapter;

    private final SharedSQLiteStatement updateSyncStatusStatement;

    private final SharedSQLiteStatement updateMedicationStatementIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public ConditionsEntityDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ConditionsEntity>(database) {
            @Override
            protected String e() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. Any
                // other id replaces the row that has that id.
                return "INSERT OR REPLACE INTO `ConditionsEntity` (`id`,`lc3Identifier`,`conditionConfigKey`,`conditionName`,`recordedDate`,`offset`,`updatedDate`,`isSynced`,`medicationStatementId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(d2.k_2 statement, ConditionsEntity entity) {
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
                // The converter's string form is what is stored, and a null result is kept as
                // NULL.
                String recordedDate = ConditionsEntityDaoImpl.this.instantConverter.fromInstant(entity.getRecordedDate());
                if (recordedDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, recordedDate);
                }
                if (entity.getOffset() == null) {
                    statement.bindNull(6);
                } else {
                    // Only the intValue of offset is bound, and a null offset stays NULL.
                    statement.bindLong(6, entity.getOffset().intValue());
                }
                statement.bindLong(7, entity.getUpdatedDate());
                // isSynced cannot be null. It is stored as 1 or 0 and read back as nonzero meaning
                // true.
                statement.bindLong(8, entity.isSynced() ? 1L : 0L);
                statement.bindLong(9, entity.getMedicationStatementId());
            }
        };
        this.updateSyncStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                return "UPDATE ConditionsEntity SET lc3Identifier=? , isSynced = ? WHERE id = ?";
            }
        };
        this.updateMedicationStatementIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                return "UPDATE ConditionsEntity SET medicationStatementId=?  WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                return "DELETE FROM ConditionsEntity";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAllConditions() {
        this.database.d();
        d2.k_2 statement = this.deleteAllStatement.b();
        try {
            this.database.e();
            try {
                statement.executeUpdateDelete();
                this.database.D();
            } finally {
                this.database.j();
            }
        } finally {
            this.deleteAllStatement.h(statement);
        }
    }

    @Override
    public long insertConditions(ConditionsEntity conditionsEntity) {
        // Runs synchronously inside its own transaction. The id returned is the rowid that SQLite
        // assigned or replaced.
        this.database.d();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.e();
        try {
            long insertedId = this.insertAdapter.m(conditionsEntity);
            roomDatabase.D();
            return insertedId;
        } finally {
            roomDatabase.j();
        }
    }

    @Override
    public List<ConditionsEntity> getAllConditions() {
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.f("SELECT * FROM ConditionsEntity", 0);
        this.database.d();
        Cursor cursor = b2.b_2.c(this.database, roomSQLiteQuery, false, null);
        try {
            int idIndex = b2.a_2.d(cursor, "id");
            int lc3IdentifierIndex = b2.a_2.d(cursor, "lc3Identifier");
            int conditionConfigKeyIndex = b2.a_2.d(cursor, "conditionConfigKey");
            int conditionNameIndex = b2.a_2.d(cursor, "conditionName");
            int recordedDateIndex = b2.a_2.d(cursor, "recordedDate");
            int offsetIndex = b2.a_2.d(cursor, "offset");
            int updatedDateIndex = b2.a_2.d(cursor, "updatedDate");
            int isSyncedIndex = b2.a_2.d(cursor, "isSynced");
            int medicationStatementIdIndex = b2.a_2.d(cursor, "medicationStatementId");
            ArrayList results = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is read with getInt, so ids beyond the int range would not come back intact.
                // A NULL updatedDate or medicationStatementId reads as 0.
                results.add(new ConditionsEntity(cursor.getInt(idIndex), cursor.isNull(lc3IdentifierIndex) ? null : cursor.getString(lc3IdentifierIndex), cursor.isNull(conditionConfigKeyIndex) ? null : cursor.getString(conditionConfigKeyIndex), cursor.isNull(conditionNameIndex) ? null : cursor.getString(conditionNameIndex), this.instantConverter.toInstant(cursor.isNull(recordedDateIndex) ? null : cursor.getString(recordedDateIndex)), cursor.isNull(offsetIndex) ? null : Integer.valueOf(cursor.getInt(offsetIndex)), cursor.getLong(updatedDateIndex), cursor.getInt(isSyncedIndex) != 0, cursor.getLong(medicationStatementIdIndex)));
            }
            return results;
        } finally {
            cursor.close();
            roomSQLiteQuery.j();
        }
    }

    @Override
    public Object getLatestConditionsHash(Continuation<? super String> continuation) {
        // The query has no ORDER BY, so which row comes first depends on SQLite. The result is the
        // first row's conditionConfigKey, or null if the table is empty or that value is NULL.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.f("SELECT conditionConfigKey from ConditionsEntity", 0);
        CancellationSignal cancellationSignal = b2.b_2.a();
        return CoroutinesRoom.a(this.database, false, cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                RoomDatabase roomDatabase = ConditionsEntityDaoImpl.this.database;
                RoomSQLiteQuery query = roomSQLiteQuery;
                String result = null;
                Cursor cursor = b2.b_2.c(roomDatabase, query, false, null);
                try {
                    // Column 0 is the one column selected. Every other row is ignored.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getString(0);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object getProgramConditionsHash(String programIdentifier, Continuation<? super String> continuation) {
        // The JOIN uses WHERE to match conditions whose medicationStatementId equals the program
        // id. Only the first match's lc3Identifier is returned.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.f("SELECT c.lc3Identifier from ConditionsEntity c JOIN ProgramEntity p WHERE c.medicationStatementId == p.id AND p.lc3Identifier =?", 1);
        // A null programIdentifier never matches, so the result is null.
        if (programIdentifier == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, programIdentifier);
        }
        CancellationSignal cancellationSignal = b2.b_2.a();
        return CoroutinesRoom.a(this.database, false, cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                RoomDatabase roomDatabase = ConditionsEntityDaoImpl.this.database;
                RoomSQLiteQuery query = roomSQLiteQuery;
                String result = null;
                Cursor cursor = b2.b_2.c(roomDatabase, query, false, null);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getString(0);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.j();
                }
            }
        }, continuation);
    }
}
