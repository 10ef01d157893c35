/*
 * Keeps LorriDexData rows, looked up and deleted by serial number. Writes go through an insertion
 * adapter or a shared delete statement, each built once in the constructor. Reads map cursor rows
 * back using column indexes looked up by name. offlineAdded is a three-state Boolean stored as 1,
 * 0 or NULL, and both read paths turn it back the same way, so a null value survives a round trip.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.priveren.vc.common.db.entity.LorriDexData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for LorriDexData rows. Suspend methods run through CoroutinesRoom, and
 * getLorriDex and deleteLorriDex run on the calling thread.
 */
public final class LorriDexDataDaoImpl implements LorriDexDao {

    private final RoomDatabase database;

    /**
     * Reused by insertLorriDex; bind positions 1 to 3 follow the column list in its query.
     */
    private final EntityInsertionAdapter<LorriDexData> insertAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteBySerialNumberStatement;

    public LorriDexDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<LorriDexData>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE: a row that conflicts with an existing key replaces it instead
                // of making the insert fail.
                return "INSERT OR REPLACE INTO `LorriDexData` (`serialNumber`,`injectorState`,`offlineAdded`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, LorriDexData entity) {
                if (entity.getSerialNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSerialNumber());
                }
                if (entity.getInjectorState() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getInjectorState());
                }
                // true maps to 1, false to 0 and null to NULL, which keeps the unknown state apart
                // from false.
                Integer offlineAddedValue = null;
                Boolean offlineAdded = entity.getOfflineAdded();
                if (offlineAdded != null) {
                    offlineAddedValue = Integer.valueOf(offlineAdded.booleanValue() ? 1 : 0);
                }
                if (offlineAddedValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, offlineAddedValue.intValue());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM LorriDexData";
            }
        };
        // This is a shared statement, so each caller has to hand it back with release() once it is
        // finished.
        this.deleteBySerialNumberStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A null serialNumber binds NULL, and = NULL matches no row, so
                // deleteLorriDex(null) deletes nothing.
                return "DELETE FROM LorriDexData WHERE serialNumber =?";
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
    public Object insertLorriDex(final LorriDexData lorriDexData, Continuation<? super Unit> continuation) {
        // The insert runs inside a transaction, and setTransactionSuccessful() has to come before endTransaction() or the write is
        // rolled back when the transaction ends.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RoomDatabase roomDatabase = LorriDexDataDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    // insert discards the row id, so callers learn of a failure only through the
                    // exception it raises.
                    LorriDexDataDaoImpl.this.insertAdapter.insert(lorriDexData);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllAutoInjectors(Continuation<? super List<LorriDexData>> continuation) {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them; an empty
        // table gives an empty list.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("Select * from LorriDexData", 0);
        CancellationSignal cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        // The signal lets Room cancel the read together with the coroutine; the false argument
        // means no transaction is opened.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<LorriDexData>>() {
            @Override
            public List<LorriDexData> call() throws Exception {
                RoomDatabase roomDatabase = LorriDexDataDaoImpl.this.database;
                RoomSQLiteQuery query = roomSQLiteQuery;
                Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false, null);
                try {
                    int serialNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
                    int injectorStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "injectorState");
                    int offlineAddedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "offlineAdded");
                    ArrayList results = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String serialNumber = cursor.isNull(serialNumberIndex) ? null : cursor.getString(serialNumberIndex);
                        String injectorState = cursor.isNull(injectorStateIndex) ? null : cursor.getString(injectorStateIndex);
                        // The value is read as a nullable Integer first so NULL stays null. Any
                        // non-zero value then becomes true, so 1 maps to true and 0 to false.
                        Integer offlineAddedValue = cursor.isNull(offlineAddedIndex) ? null : Integer.valueOf(cursor.getInt(offlineAddedIndex));
                        results.add(new LorriDexData(serialNumber, injectorState, offlineAddedValue == null ? null : Boolean.valueOf(offlineAddedValue.intValue() != 0)));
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
    public LorriDexData getLorriDex(String serialNumber) {
        Boolean offlineAdded;
        // A null serialNumber binds NULL, which matches no row, so the method then returns null.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM LorriDexData WHERE serialNumber =?", 1);
        if (serialNumber == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, serialNumber);
        }
        // This read blocks the calling thread, and Room checks that it is not issued inside a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        LorriDexData lorriDexData = null;
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            int serialNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
            int injectorStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "injectorState");
            int offlineAddedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "offlineAdded");
            // Only the first row is mapped; if none matches, lorriDexData stays null.
            if (cursor.moveToFirst()) {
                String storedSerialNumber = cursor.isNull(serialNumberIndex) ? null : cursor.getString(serialNumberIndex);
                String injectorState = cursor.isNull(injectorStateIndex) ? null : cursor.getString(injectorStateIndex);
                Integer offlineAddedValue = cursor.isNull(offlineAddedIndex) ? null : Integer.valueOf(cursor.getInt(offlineAddedIndex));
                if (offlineAddedValue == null) {
                    offlineAdded = null;
                } else {
                    // Any non-zero stored value becomes true, and only 0 becomes false.
                    boolean added = true;
                    if (offlineAddedValue.intValue() == 0) {
                        added = false;
                    }
                    offlineAdded = Boolean.valueOf(added);
                }
                lorriDexData = new LorriDexData(storedSerialNumber, injectorState, offlineAdded);
            }
            return lorriDexData;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public void deleteLorriDex(String serialNumber) {
        // assertNotSuspendingTransaction() is called before any work on the calling thread, ahead of the transaction.
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteBySerialNumberStatement.acquire();
        if (serialNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, serialNumber);
        }
        // The outer finally returns the shared statement even if the delete throws. The inner
        // finally ends the transaction, rolling back unless setTransactionSuccessful was reached.
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteBySerialNumberStatement.release(statement);
        }
    }
}
