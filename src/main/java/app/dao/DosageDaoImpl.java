/*
 * Reads and writes the Dosage and DosageProfile tables through Room. The constructor builds the
 * insert, update and shared statements once, and each write method runs one of them inside a
 * transaction. Each read method takes a pooled RoomSQLiteQuery, binds its arguments and maps the
 * cursor rows into Dosage or DosageProfile objects. Blocking methods run on the caller's thread,
 * methods taking a Continuation hand a Callable to CoroutinesRoom.execute, and LiveData methods
 * register a Callable with the invalidation tracker so it reruns when its table changes. Booleans
 * are stored as 0, 1 or NULL, the SupportingInformation and UserMessage2 parts of a Dosage spread
 * over their own columns, and LC3DosageLogType is stored by name through two private converters.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType;
import com.priveren.vc.common.db.entity.Dosage;
import com.priveren.vc.common.db.entity.DosageProfile;
import com.priveren.vc.networking.models.SupportingInformation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.layouts.UserMessage2;

import androidx.sqlite.db.SupportSQLiteStatement;
/**
 * Implements DosageDao over one RoomDatabase. The seven adapter and statement fields are final and
 * built in the constructor, so the write methods share compiled SQL objects across calls. The
 * query methods instead take a fresh RoomSQLiteQuery from Room's pool on each call and hand it
 * back when they are done.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DosageDaoImpl implements DosageDao {
  // The database handle behind every method. It opens and ends transactions, hands out cursors
  // through DBUtil.query, owns the invalidation tracker that drives the LiveData queries, and is
  // what CoroutinesRoom.execute schedules the suspending reads and writes on.
  private final RoomDatabase __db;

  // REPLACE-mode Dosage writer, used by replaceDosages. When an incoming row has the same key as a
  // stored one, SQLite deletes the stored row and inserts the new one. Fields the new object
  // leaves null therefore become NULL in the table rather than keeping their old values.
  private final EntityInsertionAdapter<Dosage> __insertionAdapterOfDosage;

  // ABORT-mode Dosage writer, used by insertDosage. It shares its column list and binding with the
  // REPLACE writer. The one difference is that a key clash raises a constraint error instead of
  // replacing the stored row.
  private final EntityInsertionAdapter<Dosage> __insertionAdapterOfDosage_1;

  // REPLACE-mode DosageProfile writer and the one path by which this class writes profiles.
  // insertDosageProfiles and updateDosageProfile both call it, so changing a profile means
  // replacing its whole row, keyed on dpId.
  private final EntityInsertionAdapter<DosageProfile> __insertionAdapterOfDosageProfile;

  // Rewrites a Dosage row matched by id. updateDosages and updateDosage use it. An object whose id
  // has no row changes nothing.
  private final EntityDeletionOrUpdateAdapter<Dosage> __updateAdapterOfDosage;

  private final SharedSQLiteStatement __clearSyncedStatement;

  private final SharedSQLiteStatement __markSyncedStatement;

  // Backs deleteDosage. Its SQL fixes both new column values and takes only the row id, so one
  // compiled statement serves every soft delete.
  private final SharedSQLiteStatement __deactivateStatement;

  // Builds every adapter and shared statement up front. The SQL text in each createQuery() is what runs when
  // a DAO method uses that object.
  public DosageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) as the first value turns an id of 0 into NULL, which leaves the choice of key
    // to the database, so a fresh Dosage built with id 0 gets a new key. Any other id is written
    // as given. For example, id 7 either creates row 7 or, under REPLACE, removes the stored row 7
    // and writes this one in its place.
    this.__insertionAdapterOfDosage = new EntityInsertionAdapter<Dosage>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind() positions. Positions 1 to 11 are id and the ten
        // plain fields, 12 to 17 the SupportingInformation columns, and 18 and 19 the UserMessage2
        // columns. Adding a column means adding a placeholder here and a bind at the matching
        // position in both Dosage insert adapters and in the update adapter.
        return "INSERT OR REPLACE INTO `Dosage` (`id`,`dosageStatus`,`dosageDate`,`dosageDateOffsetMinutes`,`isSynced`,`lc3IdentifierId`,`doseEventTimestamp`,`doseEventOffsetMinutes`,`isMultipleDosage`,`isActive`,`logBookEntryId`,`type`,`doseLogType`,`doseProfileId`,`deviceSerialNumber`,`userConfirmed`,`topicalType`,`title`,`body`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Dosage value) {
        // The id getter returns a primitive long, so no null branch is needed. The nullif wrapper
        // in the SQL is what gives 0 its special meaning.
        stmt.bindLong(1, value.getId());
        // Positions 2 to 19 follow the column list in createQuery() one for one. Each nullable field that is
        // absent is bound as SQL NULL.
        if (value.getDosageStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDosageStatus());
        }
        if (value.getDosageDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDosageDate());
        }
        if (value.getDosageDateOffsetMinutes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDosageDateOffsetMinutes());
        }
        final int _tmp;
        // isSynced is a primitive boolean on Dosage and is written as 1 or 0, with no NULL case.
        // The sync queries compare isSynced = 0, so a Dosage stored with isSynced false is picked
        // up by getUnsyncedDosages.
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLc3IdentifierId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLc3IdentifierId());
        }
        if (value.getDoseEventTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDoseEventTimestamp());
        }
        if (value.getDoseEventOffsetMinutes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDoseEventOffsetMinutes());
        }
        // Nullable Boolean fields go through an Integer in two steps: null stays NULL, true
        // becomes 1 and false becomes 0. For example, isMultipleDosage true binds 1 at position 9,
        // and a missing value binds NULL there.
        final Integer _tmp_1;
        if (value.isMultipleDosage() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isMultipleDosage() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        // isActive uses the same mapping. Queries in this class test it either as isActive = 1 or
        // as a bare isActive. For the 1, 0 and NULL values written here both forms select the same
        // rows, and NULL counts as not active in both.
        final Integer _tmp_2;
        if (value.isActive() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isActive() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        // logBookEntryId is plain text, bound as NULL when absent.
        if (value.getLogBookEntryId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLogBookEntryId());
        }
        // The embedded object is fetched once into a local, so its six getters are read from one
        // instance. When the object itself is null, the else branch binds all six of its columns
        // as NULL, so every placeholder from 12 to 17 is still filled.
        final SupportingInformation _tmpSupportingInformation = value.getSupportingInformation();
        if (_tmpSupportingInformation != null) {
          if (_tmpSupportingInformation.getType() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSupportingInformation.getType());
          }
          if (_tmpSupportingInformation.getDoseLogType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSupportingInformation.getDoseLogType());
          }
          if (_tmpSupportingInformation.getDoseProfileId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSupportingInformation.getDoseProfileId());
          }
          if (_tmpSupportingInformation.getDeviceSerialNumber() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSupportingInformation.getDeviceSerialNumber());
          }
          // userConfirmed is stored as 1, 0 or NULL. observeDosagesInRange and getAllDosagesList
          // filter with userConfirmed != 1, and in SQL NULL != 1 is not true. A row written with
          // no userConfirmed value is therefore left out of those two results, just as a confirmed
          // row is.
          final Integer _tmp_3;
          if (_tmpSupportingInformation.getUserConfirmed() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpSupportingInformation.getUserConfirmed() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmp_3);
          }
          if (_tmpSupportingInformation.getTopicalType() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSupportingInformation.getTopicalType());
          }
        } else {
          // A null SupportingInformation writes six NULLs. The read side rebuilds the object only
          // when at least one of those six columns is non-NULL. An object whose six fields are all
          // null is stored the same way and so comes back as null.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // The UserMessage2 part uses positions 18 and 19 with the same null handling. A null
        // message binds two NULLs, and a message with only a title binds the title and one NULL.
        final UserMessage2 _tmpUserMessageFromSdk = value.getUserMessageFromSdk();
        if (_tmpUserMessageFromSdk != null) {
          if (_tmpUserMessageFromSdk.getTitle() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUserMessageFromSdk.getTitle());
          }
          if (_tmpUserMessageFromSdk.getBody() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpUserMessageFromSdk.getBody());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    // Insert-or-fail writer. The nullif on the key works as in the REPLACE writer, so id 0 still
    // gets a database-chosen key. A nonzero id that is already stored makes the statement abort
    // with a constraint error, and insertDosage's transaction then ends without commit.
    this.__insertionAdapterOfDosage_1 = new EntityInsertionAdapter<Dosage>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `Dosage` (`id`,`dosageStatus`,`dosageDate`,`dosageDateOffsetMinutes`,`isSynced`,`lc3IdentifierId`,`doseEventTimestamp`,`doseEventOffsetMinutes`,`isMultipleDosage`,`isActive`,`logBookEntryId`,`type`,`doseLogType`,`doseProfileId`,`deviceSerialNumber`,`userConfirmed`,`topicalType`,`title`,`body`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Dosage value) {
        // The binding below matches the REPLACE adapter position for position, and both must
        // follow the column list in createQuery(). A change to one must be copied to the other.
        stmt.bindLong(1, value.getId());
        if (value.getDosageStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDosageStatus());
        }
        if (value.getDosageDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDosageDate());
        }
        if (value.getDosageDateOffsetMinutes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDosageDateOffsetMinutes());
        }
        final int _tmp;
        // Here too isSynced goes in as 1 or 0 with no NULL case, matching the primitive field.
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLc3IdentifierId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLc3IdentifierId());
        }
        if (value.getDoseEventTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDoseEventTimestamp());
        }
        if (value.getDoseEventOffsetMinutes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDoseEventOffsetMinutes());
        }
        // The nullable flags at positions 9 and 10 use the same mapping as the REPLACE writer:
        // null to NULL, true to 1 and false to 0.
        final Integer _tmp_1;
        if (value.isMultipleDosage() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isMultipleDosage() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isActive() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isActive() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.getLogBookEntryId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLogBookEntryId());
        }
        // Positions 12 to 17 follow the REPLACE writer exactly, including the six NULLs in the
        // else branch when the embedded object is absent.
        final SupportingInformation _tmpSupportingInformation = value.getSupportingInformation();
        if (_tmpSupportingInformation != null) {
          if (_tmpSupportingInformation.getType() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSupportingInformation.getType());
          }
          if (_tmpSupportingInformation.getDoseLogType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSupportingInformation.getDoseLogType());
          }
          if (_tmpSupportingInformation.getDoseProfileId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSupportingInformation.getDoseProfileId());
          }
          if (_tmpSupportingInformation.getDeviceSerialNumber() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSupportingInformation.getDeviceSerialNumber());
          }
          final Integer _tmp_3;
          if (_tmpSupportingInformation.getUserConfirmed() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpSupportingInformation.getUserConfirmed() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmp_3);
          }
          if (_tmpSupportingInformation.getTopicalType() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSupportingInformation.getTopicalType());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Positions 18 and 19 close the binding, and a null UserMessage2 makes both NULL.
        final UserMessage2 _tmpUserMessageFromSdk = value.getUserMessageFromSdk();
        if (_tmpUserMessageFromSdk != null) {
          if (_tmpUserMessageFromSdk.getTitle() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUserMessageFromSdk.getTitle());
          }
          if (_tmpUserMessageFromSdk.getBody() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpUserMessageFromSdk.getBody());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    // The profile key dpId also passes through nullif. A profile with dpId 0 gets a new row under
    // a key the database picks, while dpId 5 replaces the stored profile 5 as a whole. Both
    // profile write methods use this writer, so neither can change some profile columns and keep
    // the rest.
    this.__insertionAdapterOfDosageProfile = new EntityInsertionAdapter<DosageProfile>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DosageProfile` (`dpId`,`productId`,`dosageProfileId`,`reminderTime`,`reminderType`,`dosageLogType`,`isActive`,`dosageSetupDate`,`dosageSetupDateOffsetMinutes`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DosageProfile value) {
        // dpId is bound as a long from the getter with no null branch. The SQL turns 0 into NULL.
        stmt.bindLong(1, value.getDpId());
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        // productId, dosageProfileId, reminderTime and reminderType are nullable strings at
        // positions 2 to 5, bound as NULL when absent.
        if (value.getDosageProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDosageProfileId());
        }
        if (value.getReminderTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReminderTime());
        }
        if (value.getReminderType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReminderType());
        }
        if (value.getDosageLogType() == null) {
          stmt.bindNull(6);
        } else {
          // The enum is stored by its name through fromDosageLogType, which throws for any other
          // constant. The exception leaves bind, so setTransactionSuccessful() in the calling method is never reached.
          stmt.bindString(6, fromDosageLogType(value.getDosageLogType()));
        }
        // A profile's isActive is a nullable Boolean stored as 1, 0 or NULL.
        // getCurrentDosageProfile and getDosageLogType need isActive = 1, and
        // observeActiveReminderTime needs a nonzero value. A profile stored with NULL here is
        // therefore treated as inactive by all three.
        final Integer _tmp;
        if (value.isActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.isActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // dosageSetupDate is a primitive long and is bound with no null check. Its offset at
        // position 9 is a nullable Long and may be NULL.
        stmt.bindLong(8, value.getDosageSetupDate());
        if (value.getDosageSetupDateOffsetMinutes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDosageSetupDateOffsetMinutes());
        }
        // Unlike on Dosage, a profile's isSynced is nullable, so position 10 can hold NULL as well
        // as 0 or 1.
        final Integer _tmp_1;
        if (value.isSynced() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isSynced() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
      }
    };
    // Full-row update keyed on id. The SET clause names every column, so the stored row ends up
    // equal to the object passed in, and fields the object leaves null overwrite stored values
    // with NULL. OR ABORT makes a constraint failure stop the statement and leaves the caller's
    // transaction uncommitted.
    this.__updateAdapterOfDosage = new EntityDeletionOrUpdateAdapter<Dosage>(__db) {
      @Override
      protected String createQuery() {
        // There are 20 placeholders. The first 19 are the SET values in the insert writers' column
        // order, and the 20th is the WHERE key.
        return "UPDATE OR ABORT `Dosage` SET `id` = ?,`dosageStatus` = ?,`dosageDate` = ?,`dosageDateOffsetMinutes` = ?,`isSynced` = ?,`lc3IdentifierId` = ?,`doseEventTimestamp` = ?,`doseEventOffsetMinutes` = ?,`isMultipleDosage` = ?,`isActive` = ?,`logBookEntryId` = ?,`type` = ?,`doseLogType` = ?,`doseProfileId` = ?,`deviceSerialNumber` = ?,`userConfirmed` = ?,`topicalType` = ?,`title` = ?,`body` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Dosage value) {
        stmt.bindLong(1, value.getId());
        if (value.getDosageStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDosageStatus());
        }
        if (value.getDosageDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDosageDate());
        }
        if (value.getDosageDateOffsetMinutes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDosageDateOffsetMinutes());
        }
        final int _tmp;
        // isSynced goes in as 1 or 0. Passing a Dosage with isSynced false through this update
        // therefore puts its row back among those the isSynced = 0 queries return.
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLc3IdentifierId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLc3IdentifierId());
        }
        if (value.getDoseEventTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDoseEventTimestamp());
        }
        if (value.getDoseEventOffsetMinutes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDoseEventOffsetMinutes());
        }
        // The flags at positions 9 and 10 map null to NULL, true to 1 and false to 0, as in the
        // insert writers.
        final Integer _tmp_1;
        if (value.isMultipleDosage() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isMultipleDosage() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isActive() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isActive() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.getLogBookEntryId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLogBookEntryId());
        }
        // Positions 12 to 17 carry the embedded object exactly as in the two insert writers. For
        // the positions to line up, the SET list and both insert column lists must name these
        // columns in the same order.
        final SupportingInformation _tmpSupportingInformation = value.getSupportingInformation();
        if (_tmpSupportingInformation != null) {
          if (_tmpSupportingInformation.getType() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSupportingInformation.getType());
          }
          if (_tmpSupportingInformation.getDoseLogType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSupportingInformation.getDoseLogType());
          }
          if (_tmpSupportingInformation.getDoseProfileId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSupportingInformation.getDoseProfileId());
          }
          if (_tmpSupportingInformation.getDeviceSerialNumber() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSupportingInformation.getDeviceSerialNumber());
          }
          final Integer _tmp_3;
          if (_tmpSupportingInformation.getUserConfirmed() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpSupportingInformation.getUserConfirmed() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmp_3);
          }
          if (_tmpSupportingInformation.getTopicalType() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSupportingInformation.getTopicalType());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Positions 18 and 19 hold title and body, or two NULLs when the message is null, before
        // the WHERE key at position 20.
        final UserMessage2 _tmpUserMessageFromSdk = value.getUserMessageFromSdk();
        if (_tmpUserMessageFromSdk != null) {
          if (_tmpUserMessageFromSdk.getTitle() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUserMessageFromSdk.getTitle());
          }
          if (_tmpUserMessageFromSdk.getBody() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpUserMessageFromSdk.getBody());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // This binds the WHERE id with the same value as position 1, so an update can never move a
        // row to a different id. It has to stay the last bind, matching the trailing ? in createQuery().
        stmt.bindLong(20, value.getId());
      }
    };
    this.__clearSyncedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DosageProfile SET isSynced=?";
        return _query;
      }
    };
    this.__markSyncedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Dosage SET isSynced=? WHERE id = ? AND type = ?";
        return _query;
      }
    };
    // SharedSQLiteStatement compiles this SQL once and hands the same statement to acquire() while
    // it is free. deleteDosage has to call release() after each use so the next acquire can take
    // it again.
    this.__deactivateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Dosage SET isActive = 0 , isSynced = 0  WHERE id = ?";
        return _query;
      }
    };
  }

  // Writes the whole list with INSERT OR REPLACE through one adapter call placed between beginTransaction() and
  // endTransaction(). setTransactionSuccessful() is reached only after every row has been written. endTransaction() sits in finally, so it runs
  // even when a row throws.
  @Override
  public void replaceDosages(final List<Dosage> dosages) {
    // Room's thread check runs before the transaction opens, so if it throws, nothing has been
    // written yet.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(list) binds and executes one acquired statement for each element, in list order.
      // Duplicate ids in one list resolve to the last element: given two records with id 5 and
      // statuses A then B, REPLACE leaves one row 5 with status B. An empty list runs no
      // statement, and the transaction commits with no change.
      __insertionAdapterOfDosage.insert(dosages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores each profile through the REPLACE writer in one transaction. If the log-type converter
  // throws for one profile, endTransaction() rolls back without success, so the profiles before it
  // in the list are not kept either.
  @Override
  public void insertDosageProfiles(final List<DosageProfile> profiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDosageProfile.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Soft delete: the row stays in the table and only isActive and isSynced drop to 0. Afterwards,
  // queries that require an active row skip it, while getUnsyncedDosages, observeDosagesByType and
  // observeAllDosages can still return it. An id with no row changes nothing and raises no error.
  @Override
  public void deleteDosage(final long dosageId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the outer try. The outer finally returns it
    // through release() whether the update succeeds or throws.
    SupportSQLiteStatement _stmt = __deactivateStatement.acquire();
    _stmt.bindLong(1, dosageId);
    try {
      // The transaction sits inside the statement's try, so endTransaction() runs first and
      // release() second. A failed update still ends the transaction before the statement is
      // handed back.
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports how many rows changed, but the method drops that count, so
        // the caller cannot tell an id that matched a row from one that did not.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deactivateStatement.release(_stmt);
    }
  }

  // Writes one profile through the REPLACE writer in its own transaction. A profile whose dpId
  // matches a stored row replaces that whole row. A profile with dpId 0 is added as a new row, so
  // two calls with dpId 0 profiles leave two rows behind.
  @Override
  public void updateDosageProfile(final DosageProfile profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDosageProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking read of the whole Dosage table, in no stated order. It returns every type, active and
  // deactivated rows, and synced and unsynced rows alike.
  @Override
  public List<Dosage> getAllDosagesSync() {
    final String _sql = "SELECT * FROM Dosage";
    // acquire takes a query object for zero arguments from Room's pool. release() in the finally
    // below returns it, and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query opens a cursor over the statement. The false argument means the cursor is not
    // copied into memory first, and null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow throws
      // if a name is not in the result, so a renamed column fails here rather than reading the
      // wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
      final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
      final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
      final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
      final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
      final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
      final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
      final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
      final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
      final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      // The list is presized to the row count. moveToNext() starts before the first row, so an
      // empty table returns an empty list, not null.
      final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Dosage _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDosageStatus;
        // Each nullable column is tested with isNull before it is read, so a NULL becomes a Java
        // null rather than a value such as 0 or an empty string.
        if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
          _tmpDosageStatus = null;
        } else {
          _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
        }
        final Long _tmpDosageDate;
        if (_cursor.isNull(_cursorIndexOfDosageDate)) {
          _tmpDosageDate = null;
        } else {
          _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
        }
        // The offset columns come back as Integer, while dosageDate and doseEventTimestamp come
        // back as Long.
        final Integer _tmpDosageDateOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
          _tmpDosageDateOffsetMinutes = null;
        } else {
          _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
        }
        final boolean _tmpIsSynced;
        final int _tmp;
        // isSynced is read with getInt and no isNull test, matching the primitive field. Any
        // nonzero value gives true.
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        final String _tmpLc3IdentifierId;
        if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
          _tmpLc3IdentifierId = null;
        } else {
          _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
        }
        final Long _tmpDoseEventTimestamp;
        if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
          _tmpDoseEventTimestamp = null;
        } else {
          _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
        }
        final Integer _tmpDoseEventOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
          _tmpDoseEventOffsetMinutes = null;
        } else {
          _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
        }
        final Boolean _tmpIsMultipleDosage;
        // Nullable flags are read in two steps: NULL gives null, and otherwise any nonzero integer
        // is true. A stored 1 reads as true, 0 as false, and 2 would also read as true.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
        }
        if (_tmp_1 == null) {
          _tmpIsMultipleDosage = null;
        } else {
          _tmpIsMultipleDosage = _tmp_1 != 0;
        }
        final Boolean _tmpIsActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        if (_tmp_2 == null) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _tmp_2 != 0;
        }
        final String _tmpLogBookEntryId;
        if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
          _tmpLogBookEntryId = null;
        } else {
          _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
        }
        final SupportingInformation _tmpSupportingInformation;
        // The embedded object is rebuilt only when at least one of its six columns holds a value.
        // With only doseProfileId stored, for example, an object is made whose other five fields
        // are null. With all six NULL, the field stays null.
        if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
          _tmpSupportingInformation = null;
        } else {
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpDoseLogType;
          if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
            _tmpDoseLogType = null;
          } else {
            _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
          }
          final String _tmpDoseProfileId;
          if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
            _tmpDoseProfileId = null;
          } else {
            _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
          }
          final String _tmpDeviceSerialNumber;
          if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
            _tmpDeviceSerialNumber = null;
          } else {
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
          }
          final Boolean _tmpUserConfirmed;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
          }
          if (_tmp_3 == null) {
            _tmpUserConfirmed = null;
          } else {
            _tmpUserConfirmed = _tmp_3 != 0;
          }
          final String _tmpTopicalType;
          if (_cursor.isNull(_cursorIndexOfTopicalType)) {
            _tmpTopicalType = null;
          } else {
            _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
          }
          _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
        }
        final UserMessage2 _tmpUserMessageFromSdk;
        // UserMessage2 follows the same rule over its two columns. Both NULL gives null, and a
        // title with no body gives a message whose body is null.
        if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
          _tmpUserMessageFromSdk = null;
        } else {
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
          _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
        }
        // The constructor arguments are positional: id, the ten plain fields in column order, then
        // the two embedded objects. This line has to match the parameter order of the Dosage
        // constructor.
        _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and release() is called in finally, so both happen even when a row fails to
      // map.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every DosageProfile row, active or not, in no stated order.
  @Override
  public List<DosageProfile> getDosageProfiles() {
    final String _sql = "SELECT * FROM DosageProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Ten column positions are resolved by name up front, matching the ten columns the profile
      // writer fills.
      final int _cursorIndexOfDpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfDosageProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageProfileId");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
      final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderType");
      final int _cursorIndexOfDosageLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageLogType");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfDosageSetupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageSetupDate");
      final int _cursorIndexOfDosageSetupDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageSetupDateOffsetMinutes");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<DosageProfile> _result = new ArrayList<DosageProfile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DosageProfile _item;
        final int _tmpDpId;
        // dpId is read as an int, with no isNull test.
        _tmpDpId = _cursor.getInt(_cursorIndexOfDpId);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpDosageProfileId;
        if (_cursor.isNull(_cursorIndexOfDosageProfileId)) {
          _tmpDosageProfileId = null;
        } else {
          _tmpDosageProfileId = _cursor.getString(_cursorIndexOfDosageProfileId);
        }
        final String _tmpReminderTime;
        if (_cursor.isNull(_cursorIndexOfReminderTime)) {
          _tmpReminderTime = null;
        } else {
          _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
        }
        final String _tmpReminderType;
        if (_cursor.isNull(_cursorIndexOfReminderType)) {
          _tmpReminderType = null;
        } else {
          _tmpReminderType = _cursor.getString(_cursorIndexOfReminderType);
        }
        final LC3DosageLogType _tmpDosageLogType;
        if (_cursor.isNull(_cursorIndexOfDosageLogType)) {
          _tmpDosageLogType = null;
        } else {
          // The stored name is turned back into the enum. A name the converter does not know
          // throws out of the loop, and no partial list is returned. The finally still closes the
          // cursor and releases the query.
          _tmpDosageLogType = stringToDosageLogType(_cursor.getString(_cursorIndexOfDosageLogType));
        }
        final Boolean _tmpIsActive;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        if (_tmp_1 == null) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _tmp_1 != 0;
        }
        final long _tmpDosageSetupDate;
        // dosageSetupDate is primitive and is read with no isNull test.
        _tmpDosageSetupDate = _cursor.getLong(_cursorIndexOfDosageSetupDate);
        final Long _tmpDosageSetupDateOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfDosageSetupDateOffsetMinutes)) {
          _tmpDosageSetupDateOffsetMinutes = null;
        } else {
          // The setup-date offset is read as a Long, while the Dosage offsets are read as Integer.
          _tmpDosageSetupDateOffsetMinutes = _cursor.getLong(_cursorIndexOfDosageSetupDateOffsetMinutes);
        }
        final Boolean _tmpIsSynced;
        final Integer _tmp_2;
        // A profile's isSynced is nullable, so NULL stays null here instead of becoming false.
        if (_cursor.isNull(_cursorIndexOfIsSynced)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
        }
        if (_tmp_2 == null) {
          _tmpIsSynced = null;
        } else {
          _tmpIsSynced = _tmp_2 != 0;
        }
        // The constructor call is positional, in the same order as the profile writer's columns,
        // with dpId first and isSynced last.
        _item = new DosageProfile(_tmpDpId,_tmpProductId,_tmpDosageProfileId,_tmpReminderTime,_tmpReminderType,_tmpDosageLogType,_tmpIsActive,_tmpDosageSetupDate,_tmpDosageSetupDateOffsetMinutes,_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one injection-type row that matches both a device serial and a status string. Passing
  // null for either binds NULL, and since = NULL is never true in SQL, the result is then null.
  // With several matches, the first row the cursor yields is used, and that order is not fixed.
  @Override
  public Dosage getDosageBySerialAndStatus(final String serialNumber, final String dosageStatus) {
    final String _sql = "SELECT * FROM Dosage WHERE deviceSerialNumber =? AND dosageStatus =? AND type = 'injection'";
    // Two placeholders are filled by position: 1 is the serial and 2 the status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    _argIndex = 2;
    if (dosageStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dosageStatus);
    }
    __db.assertNotSuspendingTransaction();
    // This is a blocking read on the caller's thread, made after the thread check above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
      final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
      final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
      final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
      final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
      final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
      final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
      final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
      final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
      final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final Dosage _result;
      // If moveToFirst() returns false, no row matched, and the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDosageStatus;
        if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
          _tmpDosageStatus = null;
        } else {
          _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
        }
        final Long _tmpDosageDate;
        if (_cursor.isNull(_cursorIndexOfDosageDate)) {
          _tmpDosageDate = null;
        } else {
          _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
        }
        final Integer _tmpDosageDateOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
          _tmpDosageDateOffsetMinutes = null;
        } else {
          _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
        }
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        final String _tmpLc3IdentifierId;
        if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
          _tmpLc3IdentifierId = null;
        } else {
          _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
        }
        final Long _tmpDoseEventTimestamp;
        if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
          _tmpDoseEventTimestamp = null;
        } else {
          _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
        }
        final Integer _tmpDoseEventOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
          _tmpDoseEventOffsetMinutes = null;
        } else {
          _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
        }
        final Boolean _tmpIsMultipleDosage;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
        }
        if (_tmp_1 == null) {
          _tmpIsMultipleDosage = null;
        } else {
          _tmpIsMultipleDosage = _tmp_1 != 0;
        }
        final Boolean _tmpIsActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        if (_tmp_2 == null) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _tmp_2 != 0;
        }
        final String _tmpLogBookEntryId;
        if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
          _tmpLogBookEntryId = null;
        } else {
          _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
        }
        final SupportingInformation _tmpSupportingInformation;
        // As in the list readers, the embedded object is null only when all six of its columns are
        // NULL.
        if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
          _tmpSupportingInformation = null;
        } else {
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpDoseLogType;
          if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
            _tmpDoseLogType = null;
          } else {
            _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
          }
          final String _tmpDoseProfileId;
          if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
            _tmpDoseProfileId = null;
          } else {
            _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
          }
          final String _tmpDeviceSerialNumber;
          if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
            _tmpDeviceSerialNumber = null;
          } else {
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
          }
          final Boolean _tmpUserConfirmed;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
          }
          if (_tmp_3 == null) {
            _tmpUserConfirmed = null;
          } else {
            _tmpUserConfirmed = _tmp_3 != 0;
          }
          final String _tmpTopicalType;
          if (_cursor.isNull(_cursorIndexOfTopicalType)) {
            _tmpTopicalType = null;
          } else {
            _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
          }
          _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
        }
        final UserMessage2 _tmpUserMessageFromSdk;
        if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
          _tmpUserMessageFromSdk = null;
        } else {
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
          _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
        }
        // The Dosage is built positionally, with the same argument order the list readers use.
        _result = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of active injection rows whose dosageDate lies between fromDate and toDate, both
  // ends included. The userConfirmed != 1 test drops confirmed rows and also rows whose
  // userConfirmed is NULL, since NULL compared with 1 is not true. If fromDate is greater than
  // toDate, BETWEEN matches nothing and the list is empty.
  @Override
  public LiveData<List<Dosage>> observeDosagesInRange(final long fromDate, final long toDate) {
    final String _sql = "SELECT * FROM Dosage WHERE dosageDate BETWEEN ? AND ? AND isActive = 1 AND userConfirmed != 1 AND type = 'injection'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The range is bound once, here, and not inside call(), so each rerun sees these same two
    // values.
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    // The invalidation tracker runs call() when the LiveData becomes active and again after each
    // change to the Dosage table, then posts the new list. Writes to DosageProfile do not trigger
    // it. The false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dosage"}, false, new Callable<List<Dosage>>() {
      @Override
      public List<Dosage> call() throws Exception {
        // call() runs on a Room background executor rather than on the caller's thread, so this
        // path makes no thread check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
          final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
          final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
          final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
          final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          // Each run builds a fresh list, so an observer receives a new list object on every
          // change rather than an edited one.
          final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Dosage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDosageStatus;
            if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
              _tmpDosageStatus = null;
            } else {
              _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
            }
            final Long _tmpDosageDate;
            if (_cursor.isNull(_cursorIndexOfDosageDate)) {
              _tmpDosageDate = null;
            } else {
              _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
            }
            final Integer _tmpDosageDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
              _tmpDosageDateOffsetMinutes = null;
            } else {
              _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpDoseEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
              _tmpDoseEventTimestamp = null;
            } else {
              _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
            }
            final Integer _tmpDoseEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
              _tmpDoseEventOffsetMinutes = null;
            } else {
              _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
            }
            final Boolean _tmpIsMultipleDosage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
            }
            if (_tmp_1 == null) {
              _tmpIsMultipleDosage = null;
            } else {
              _tmpIsMultipleDosage = _tmp_1 != 0;
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_2 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_2 != 0;
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            // This six-column NULL test decides whether the row has a SupportingInformation object
            // at all.
            if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
              _tmpSupportingInformation = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              if (_tmp_3 == null) {
                _tmpUserConfirmed = null;
              } else {
                _tmpUserConfirmed = _tmp_3 != 0;
              }
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            }
            final UserMessage2 _tmpUserMessageFromSdk;
            if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
              _tmpUserMessageFromSdk = null;
            } else {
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
              _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
            }
            _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every run of call() reuses _statement, so call() closes only its own cursor, and the release()
      // call on the statement waits for finalize(). Moving it into call() would leave later
      // refreshes without their bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of topical rows with isActive = 0 and isSynced = 0, newest dosageDate first.
  // deleteDosage leaves a row in exactly that state, so soft-deleted topical rows not synced since
  // then show up here. Active rows do not.
  @Override
  public LiveData<List<Dosage>> observeAllDosages() {
    final String _sql = "SELECT * FROM Dosage WHERE  isActive = 0 AND isSynced = 0 AND type = 'topical'ORDER BY dosageDate desc";
    // There are no placeholders, so nothing is bound and every rerun runs the same SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is tracked on Dosage only. deleteDosage and the Dosage writers in this class all
    // write that table, so each of them refreshes this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dosage"}, false, new Callable<List<Dosage>>() {
      @Override
      public List<Dosage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
          final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
          final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
          final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
          final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          // When nothing matches, an empty list is posted, not null.
          final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Dosage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDosageStatus;
            if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
              _tmpDosageStatus = null;
            } else {
              _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
            }
            final Long _tmpDosageDate;
            if (_cursor.isNull(_cursorIndexOfDosageDate)) {
              _tmpDosageDate = null;
            } else {
              _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
            }
            final Integer _tmpDosageDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
              _tmpDosageDateOffsetMinutes = null;
            } else {
              _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpDoseEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
              _tmpDoseEventTimestamp = null;
            } else {
              _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
            }
            final Integer _tmpDoseEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
              _tmpDoseEventOffsetMinutes = null;
            } else {
              _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
            }
            final Boolean _tmpIsMultipleDosage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
            }
            if (_tmp_1 == null) {
              _tmpIsMultipleDosage = null;
            } else {
              _tmpIsMultipleDosage = _tmp_1 != 0;
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_2 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_2 != 0;
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
              _tmpSupportingInformation = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              if (_tmp_3 == null) {
                _tmpUserConfirmed = null;
              } else {
                _tmpUserConfirmed = _tmp_3 != 0;
              }
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            }
            final UserMessage2 _tmpUserMessageFromSdk;
            if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
              _tmpUserMessageFromSdk = null;
            } else {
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
              _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
            }
            _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of unsynced rows of one type, whether active or soft-deleted, newest first. A null
  // type binds NULL, which equals no row, so the list stays empty.
  @Override
  public LiveData<List<Dosage>> observeDosagesByType(final String type) {
    final String _sql = "SELECT * FROM Dosage WHERE isSynced = 0 AND type = ? ORDER BY dosageDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Changes to Dosage rerun call() with the type bound above. Watching a different type needs a
    // new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dosage"}, false, new Callable<List<Dosage>>() {
      @Override
      public List<Dosage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
          final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
          final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
          final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
          final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Dosage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDosageStatus;
            if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
              _tmpDosageStatus = null;
            } else {
              _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
            }
            final Long _tmpDosageDate;
            if (_cursor.isNull(_cursorIndexOfDosageDate)) {
              _tmpDosageDate = null;
            } else {
              _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
            }
            final Integer _tmpDosageDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
              _tmpDosageDateOffsetMinutes = null;
            } else {
              _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpDoseEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
              _tmpDoseEventTimestamp = null;
            } else {
              _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
            }
            final Integer _tmpDoseEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
              _tmpDoseEventOffsetMinutes = null;
            } else {
              _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
            }
            final Boolean _tmpIsMultipleDosage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
            }
            if (_tmp_1 == null) {
              _tmpIsMultipleDosage = null;
            } else {
              _tmpIsMultipleDosage = _tmp_1 != 0;
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_2 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_2 != 0;
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
              _tmpSupportingInformation = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              if (_tmp_3 == null) {
                _tmpUserConfirmed = null;
              } else {
                _tmpUserConfirmed = _tmp_3 != 0;
              }
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            }
            final UserMessage2 _tmpUserMessageFromSdk;
            if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
              _tmpUserMessageFromSdk = null;
            } else {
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
              _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
            }
            _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the reminderTime of the first active profile. Null is emitted both
  // when no profile is active and when that reminderTime is NULL. With several active profiles,
  // which one comes first is not fixed.
  @Override
  public LiveData<String> observeActiveReminderTime() {
    // A bare isActive condition passes only rows whose stored value is nonzero; 0 and NULL fail.
    final String _sql = "SELECT reminderTime FROM DosageProfile where isActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is tracked on DosageProfile, so profile writes refresh it and Dosage writes do
    // not.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DosageProfile"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // Only reminderTime is selected, so it is column 0 and is read by index with no name
            // lookup.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Delegates to the default body declared on DosageDao, reached through its DefaultImpls class.
  // This DAO is passed in as the receiver, so any DAO calls that body makes come back to the
  // methods of this class.
  @Override
  public LiveData<List<Dosage>> observeDosagesByTypeDistinct(final String type) {
    return DosageDao.DefaultImpls.observeDosagesByTypeDistinct(DosageDaoImpl.this, type);
  }

  // Suspending read of active injection rows whose userConfirmed is not 1, in no stated order. As
  // in observeDosagesInRange, a NULL userConfirmed fails the != 1 test, so such rows are left out
  // too.
  @Override
  public Object getAllDosagesList(final Continuation<? super List<Dosage>> $completion) {
    final String _sql = "SELECT * FROM Dosage WHERE isActive = 1 AND userConfirmed != 1 AND type = 'injection'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // CoroutinesRoom.execute runs the Callable off the caller's thread and resumes $completion
    // with its result. The false argument means no transaction is opened. The signal built above
    // is passed in along with the Callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Dosage>>() {
      @Override
      public List<Dosage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
          final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
          final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
          final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
          final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
          // moveToNext() walks the matching rows, and with none the result is an empty list.
          while (_cursor.moveToNext()) {
            final Dosage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDosageStatus;
            if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
              _tmpDosageStatus = null;
            } else {
              _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
            }
            final Long _tmpDosageDate;
            if (_cursor.isNull(_cursorIndexOfDosageDate)) {
              _tmpDosageDate = null;
            } else {
              _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
            }
            final Integer _tmpDosageDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
              _tmpDosageDateOffsetMinutes = null;
            } else {
              _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpDoseEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
              _tmpDoseEventTimestamp = null;
            } else {
              _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
            }
            final Integer _tmpDoseEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
              _tmpDoseEventOffsetMinutes = null;
            } else {
              _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
            }
            final Boolean _tmpIsMultipleDosage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
            }
            if (_tmp_1 == null) {
              _tmpIsMultipleDosage = null;
            } else {
              _tmpIsMultipleDosage = _tmp_1 != 0;
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_2 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_2 != 0;
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
              _tmpSupportingInformation = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              if (_tmp_3 == null) {
                _tmpUserConfirmed = null;
              } else {
                _tmpUserConfirmed = _tmp_3 != 0;
              }
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            }
            final UserMessage2 _tmpUserMessageFromSdk;
            if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
              _tmpUserMessageFromSdk = null;
            } else {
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
              _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
            }
            _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This statement serves one call only, so unlike in the LiveData queries, release() runs in
          // the same finally as the cursor close.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the active row of one type with the largest dosageDate, or null when there is none.
  // SQLite sorts NULL below every value, so under desc a row with a NULL date comes last and is
  // picked only when no dated active row of that type exists. Among rows with equal dates, which
  // one is returned is not fixed.
  @Override
  public Object getLatestDosage(final String type, final Continuation<? super Dosage> $completion) {
    final String _sql = "Select * FROM Dosage WHERE isActive AND type = ? ORDER BY dosageDate desc Limit 1";
    // One placeholder holds the type. A null type binds NULL, and the result is then null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Dosage>() {
      @Override
      public Dosage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
          final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
          final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
          final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
          final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final Dosage _result;
          // LIMIT 1 leaves at most one row, so moveToFirst() alone decides between a Dosage and
          // null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDosageStatus;
            if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
              _tmpDosageStatus = null;
            } else {
              _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
            }
            final Long _tmpDosageDate;
            if (_cursor.isNull(_cursorIndexOfDosageDate)) {
              _tmpDosageDate = null;
            } else {
              _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
            }
            final Integer _tmpDosageDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
              _tmpDosageDateOffsetMinutes = null;
            } else {
              _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpDoseEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
              _tmpDoseEventTimestamp = null;
            } else {
              _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
            }
            final Integer _tmpDoseEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
              _tmpDoseEventOffsetMinutes = null;
            } else {
              _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
            }
            final Boolean _tmpIsMultipleDosage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
            }
            if (_tmp_1 == null) {
              _tmpIsMultipleDosage = null;
            } else {
              _tmpIsMultipleDosage = _tmp_1 != 0;
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_2 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_2 != 0;
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
              _tmpSupportingInformation = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              if (_tmp_3 == null) {
                _tmpUserConfirmed = null;
              } else {
                _tmpUserConfirmed = _tmp_3 != 0;
              }
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            }
            final UserMessage2 _tmpUserMessageFromSdk;
            if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
              _tmpUserMessageFromSdk = null;
            } else {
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
              _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
            }
            _result = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on both the found and the not-found paths.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every row of one type, active or not and synced or not, newest dosageDate first. Rows whose
  // date is NULL come at the end.
  @Override
  public Object getAllDosages(final String type, final Continuation<? super List<Dosage>> $completion) {
    final String _sql = "SELECT * FROM Dosage WHERE type = ? ORDER BY dosageDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A failure inside call() reaches the suspended caller as an exception, after the finally has
    // closed the cursor and released the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Dosage>>() {
      @Override
      public List<Dosage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
          final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
          final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
          final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
          final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          // The list is presized to the match count, and no rows gives an empty list.
          final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
          // Rows are added in the cursor's date order.
          while (_cursor.moveToNext()) {
            final Dosage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDosageStatus;
            if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
              _tmpDosageStatus = null;
            } else {
              _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
            }
            final Long _tmpDosageDate;
            if (_cursor.isNull(_cursorIndexOfDosageDate)) {
              _tmpDosageDate = null;
            } else {
              _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
            }
            final Integer _tmpDosageDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
              _tmpDosageDateOffsetMinutes = null;
            } else {
              _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpDoseEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
              _tmpDoseEventTimestamp = null;
            } else {
              _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
            }
            final Integer _tmpDoseEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
              _tmpDoseEventOffsetMinutes = null;
            } else {
              _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
            }
            final Boolean _tmpIsMultipleDosage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
            }
            if (_tmp_1 == null) {
              _tmpIsMultipleDosage = null;
            } else {
              _tmpIsMultipleDosage = _tmp_1 != 0;
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_2 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_2 != 0;
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
              _tmpSupportingInformation = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              if (_tmp_3 == null) {
                _tmpUserConfirmed = null;
              } else {
                _tmpUserConfirmed = _tmp_3 != 0;
              }
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            }
            final UserMessage2 _tmpUserMessageFromSdk;
            if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
              _tmpUserMessageFromSdk = null;
            } else {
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
              _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
            }
            _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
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

  // Newest dosageDate among active rows of any type. IFNULL turns the empty case into -1: with no
  // active rows, or only active rows whose date is NULL, the result is -1 instead of null. Active
  // rows dated 100 and 250 give 250.
  @Override
  public Object getLatestDosageDate(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT IFNULL(max(dosageDate), -1) FROM Dosage WHERE isActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // An aggregate without GROUP BY returns one row even on an empty table, so moveToFirst()
          // succeeds. IFNULL keeps that row's value from being NULL.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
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

  // First reminderTime in DosageProfile, with no isActive filter and no ORDER BY, so with several
  // profiles which one comes back is not fixed. An empty table and a NULL reminderTime both give
  // null.
  @Override
  public Object getReminderTime(final Continuation<? super String> $completion) {
    final String _sql = "SELECT reminderTime FROM DosageProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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
    }, $completion);
  }

  // Blocking read of the first profile stored with isActive = 1, or null when none is. With more
  // than one active profile, only one is returned, and which one is not fixed.
  @Override
  public DosageProfile getCurrentDosageProfile() {
    final String _sql = "SELECT * FROM DosageProfile where isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfDosageProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageProfileId");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
      final int _cursorIndexOfReminderType = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderType");
      final int _cursorIndexOfDosageLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageLogType");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfDosageSetupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageSetupDate");
      final int _cursorIndexOfDosageSetupDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageSetupDateOffsetMinutes");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final DosageProfile _result;
      // If moveToFirst() returns false, no profile is active, and null is returned.
      if (_cursor.moveToFirst()) {
        final int _tmpDpId;
        _tmpDpId = _cursor.getInt(_cursorIndexOfDpId);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpDosageProfileId;
        if (_cursor.isNull(_cursorIndexOfDosageProfileId)) {
          _tmpDosageProfileId = null;
        } else {
          _tmpDosageProfileId = _cursor.getString(_cursorIndexOfDosageProfileId);
        }
        final String _tmpReminderTime;
        if (_cursor.isNull(_cursorIndexOfReminderTime)) {
          _tmpReminderTime = null;
        } else {
          _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
        }
        final String _tmpReminderType;
        if (_cursor.isNull(_cursorIndexOfReminderType)) {
          _tmpReminderType = null;
        } else {
          _tmpReminderType = _cursor.getString(_cursorIndexOfReminderType);
        }
        final LC3DosageLogType _tmpDosageLogType;
        if (_cursor.isNull(_cursorIndexOfDosageLogType)) {
          _tmpDosageLogType = null;
        } else {
          // A stored log-type name outside the two known ones throws here. The finally still
          // closes the cursor and releases the query.
          _tmpDosageLogType = stringToDosageLogType(_cursor.getString(_cursorIndexOfDosageLogType));
        }
        final Boolean _tmpIsActive;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        if (_tmp_1 == null) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _tmp_1 != 0;
        }
        final long _tmpDosageSetupDate;
        _tmpDosageSetupDate = _cursor.getLong(_cursorIndexOfDosageSetupDate);
        final Long _tmpDosageSetupDateOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfDosageSetupDateOffsetMinutes)) {
          _tmpDosageSetupDateOffsetMinutes = null;
        } else {
          _tmpDosageSetupDateOffsetMinutes = _cursor.getLong(_cursorIndexOfDosageSetupDateOffsetMinutes);
        }
        final Boolean _tmpIsSynced;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSynced)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
        }
        if (_tmp_2 == null) {
          _tmpIsSynced = null;
        } else {
          _tmpIsSynced = _tmp_2 != 0;
        }
        _result = new DosageProfile(_tmpDpId,_tmpProductId,_tmpDosageProfileId,_tmpReminderTime,_tmpReminderType,_tmpDosageLogType,_tmpIsActive,_tmpDosageSetupDate,_tmpDosageSetupDateOffsetMinutes,_tmpIsSynced);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id. The id arrives as a String and is bound as text. A null id binds NULL
  // and finds nothing, and no match returns null.
  @Override
  public Object getDosageById(final String id, final Continuation<? super Dosage> $completion) {
    final String _sql = "SELECT * FROM Dosage WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Dosage>() {
      @Override
      public Dosage call() throws Exception {
        // The single placeholder was bound before scheduling, so call() only runs the query and
        // maps the result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
          final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
          final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
          final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
          final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final Dosage _result;
          // Only the first row, if any, is mapped, and null is returned otherwise.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDosageStatus;
            if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
              _tmpDosageStatus = null;
            } else {
              _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
            }
            final Long _tmpDosageDate;
            if (_cursor.isNull(_cursorIndexOfDosageDate)) {
              _tmpDosageDate = null;
            } else {
              _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
            }
            final Integer _tmpDosageDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
              _tmpDosageDateOffsetMinutes = null;
            } else {
              _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpDoseEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
              _tmpDoseEventTimestamp = null;
            } else {
              _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
            }
            final Integer _tmpDoseEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
              _tmpDoseEventOffsetMinutes = null;
            } else {
              _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
            }
            final Boolean _tmpIsMultipleDosage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
            }
            if (_tmp_1 == null) {
              _tmpIsMultipleDosage = null;
            } else {
              _tmpIsMultipleDosage = _tmp_1 != 0;
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_2 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_2 != 0;
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
              _tmpSupportingInformation = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              if (_tmp_3 == null) {
                _tmpUserConfirmed = null;
              } else {
                _tmpUserConfirmed = _tmp_3 != 0;
              }
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            }
            final UserMessage2 _tmpUserMessageFromSdk;
            if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
              _tmpUserMessageFromSdk = null;
            } else {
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
              _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
            }
            _result = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
          } else {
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

  // Log type of the first active profile, turned back into the enum. Null comes back when no
  // profile is active or when its column is NULL. A stored name other than MANUAL or AUTO_INJECTOR
  // throws inside call(), and the suspended caller receives that exception.
  @Override
  public Object getDosageLogType(final Continuation<? super LC3DosageLogType> $completion) {
    final String _sql = "SELECT dosageLogType FROM DosageProfile WHERE isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LC3DosageLogType>() {
      @Override
      public LC3DosageLogType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LC3DosageLogType _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Column 0 is dosageLogType, the only column selected.
              _result = stringToDosageLogType(_cursor.getString(0));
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
    }, $completion);
  }

  // This only updates. Each record rewrites the row with its id, and a record with
  // no stored row is skipped, not inserted. The result is the total number of rows changed: for
  // example, three records of which one has no stored row give 2.
  @Override
  public Object updateDosages(final List<Dosage> records,
      final Continuation<? super Integer> $completion) {
    // true is the inTransaction argument of CoroutinesRoom.execute. Inside, the beginTransaction(), setTransactionSuccessful() and endTransaction()
    // calls still bracket the write, with endTransaction() in finally.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the UPDATE for each record in list order and adds up the
          // changed-row counts. An empty list gives 0 and leaves the table unchanged.
          final int _result = __updateAdapterOfDosage.handleMultiple(records);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one record through the ABORT writer in a transaction and returns the new row's key. An
  // id of 0 lets the database choose the key. An id that is already stored makes the insert throw,
  // the transaction ends without commit, and the caller gets the exception instead of a key.
  @Override
  public Object insertDosage(final Dosage dosageRecord,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives back the row id SQLite reports for the insert, boxed as a
          // Long.
          final Long _result = __insertionAdapterOfDosage_1.insertAndReturnId(dosageRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites every column of the row whose id matches dosageRecord. If no row has that id, nothing
  // changes and nothing signals it, because the count from handle() is dropped and Unit is
  // returned.
  @Override
  public Object updateDosage(final Dosage dosageRecord,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDosage.handle(dosageRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Delegates to the default body on DosageDao through DefaultImpls, passing this DAO so the DAO
  // calls in that body run here.
  @Override
  public LiveData<List<Dosage>> observeLatestDosages() {
    return DosageDao.DefaultImpls.observeLatestDosages(DosageDaoImpl.this);
  }

  // Active rows of one type, newest first. A bare isActive passes only nonzero values, so
  // soft-deleted rows and rows with NULL isActive are left out.
  @Override
  public Object getDosagesByTypeAsync(final String type,
      final Continuation<? super List<Dosage>> $completion) {
    final String _sql = "SELECT * FROM Dosage WHERE isActive AND type = ? ORDER BY dosageDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Dosage>>() {
      @Override
      public List<Dosage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
          final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
          final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
          final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
          final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
          // Each row is mapped with the same column rules as the other readers: isSynced without a
          // null test and every other column with one.
          while (_cursor.moveToNext()) {
            final Dosage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDosageStatus;
            if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
              _tmpDosageStatus = null;
            } else {
              _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
            }
            final Long _tmpDosageDate;
            if (_cursor.isNull(_cursorIndexOfDosageDate)) {
              _tmpDosageDate = null;
            } else {
              _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
            }
            final Integer _tmpDosageDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
              _tmpDosageDateOffsetMinutes = null;
            } else {
              _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpDoseEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
              _tmpDoseEventTimestamp = null;
            } else {
              _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
            }
            final Integer _tmpDoseEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
              _tmpDoseEventOffsetMinutes = null;
            } else {
              _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
            }
            final Boolean _tmpIsMultipleDosage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
            }
            if (_tmp_1 == null) {
              _tmpIsMultipleDosage = null;
            } else {
              _tmpIsMultipleDosage = _tmp_1 != 0;
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_2 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_2 != 0;
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
              _tmpSupportingInformation = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              if (_tmp_3 == null) {
                _tmpUserConfirmed = null;
              } else {
                _tmpUserConfirmed = _tmp_3 != 0;
              }
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            }
            final UserMessage2 _tmpUserMessageFromSdk;
            if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
              _tmpUserMessageFromSdk = null;
            } else {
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
              _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
            }
            _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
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

  // Active rows of one type dated at or before toDate, newest first. A NULL dosageDate fails the
  // <= test, so such rows are not returned. With toDate 500, rows dated 500 and 120 come back in
  // that order, and a row dated 501 does not.
  @Override
  public Object getAllDosagesForDate(final long toDate, final String type,
      final Continuation<? super List<Dosage>> $completion) {
    final String _sql = "SELECT * FROM Dosage WHERE dosageDate <= ? AND isActive AND type = ? ORDER BY dosageDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The arguments are bound in SQL order: toDate at 1 and type at 2.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, toDate);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Dosage>>() {
      @Override
      public List<Dosage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
          final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
          final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
          final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
          final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
          // The cursor is already in descending date order, and the list keeps that order.
          while (_cursor.moveToNext()) {
            final Dosage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDosageStatus;
            if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
              _tmpDosageStatus = null;
            } else {
              _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
            }
            final Long _tmpDosageDate;
            if (_cursor.isNull(_cursorIndexOfDosageDate)) {
              _tmpDosageDate = null;
            } else {
              _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
            }
            final Integer _tmpDosageDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
              _tmpDosageDateOffsetMinutes = null;
            } else {
              _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpDoseEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
              _tmpDoseEventTimestamp = null;
            } else {
              _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
            }
            final Integer _tmpDoseEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
              _tmpDoseEventOffsetMinutes = null;
            } else {
              _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
            }
            final Boolean _tmpIsMultipleDosage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
            }
            if (_tmp_1 == null) {
              _tmpIsMultipleDosage = null;
            } else {
              _tmpIsMultipleDosage = _tmp_1 != 0;
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_2 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_2 != 0;
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
              _tmpSupportingInformation = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              if (_tmp_3 == null) {
                _tmpUserConfirmed = null;
              } else {
                _tmpUserConfirmed = _tmp_3 != 0;
              }
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            }
            final UserMessage2 _tmpUserMessageFromSdk;
            if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
              _tmpUserMessageFromSdk = null;
            } else {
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
              _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
            }
            _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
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

  // Active rows of one type with dosageDate from fromDate to toDate, both ends included, newest
  // first. Unlike observeDosagesInRange, this applies no userConfirmed filter and takes the type
  // as an argument. From 100 to 200, rows dated 100, 150 and 200 match, and a row dated 201 does
  // not.
  @Override
  public Object getDosagesForDateRangeAsync(final long fromDate, final long toDate,
      final String type, final Continuation<? super List<Dosage>> $completion) {
    final String _sql = "SELECT * FROM Dosage WHERE dosageDate BETWEEN ? AND ? AND isActive AND type= ? ORDER BY dosageDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Three placeholders are bound in order: from, to and type.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Dosage>>() {
      @Override
      public List<Dosage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
          final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
          final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
          final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
          final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
          // Rows are added in cursor order, newest first.
          while (_cursor.moveToNext()) {
            final Dosage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDosageStatus;
            if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
              _tmpDosageStatus = null;
            } else {
              _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
            }
            final Long _tmpDosageDate;
            if (_cursor.isNull(_cursorIndexOfDosageDate)) {
              _tmpDosageDate = null;
            } else {
              _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
            }
            final Integer _tmpDosageDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
              _tmpDosageDateOffsetMinutes = null;
            } else {
              _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpDoseEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
              _tmpDoseEventTimestamp = null;
            } else {
              _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
            }
            final Integer _tmpDoseEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
              _tmpDoseEventOffsetMinutes = null;
            } else {
              _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
            }
            final Boolean _tmpIsMultipleDosage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
            }
            if (_tmp_1 == null) {
              _tmpIsMultipleDosage = null;
            } else {
              _tmpIsMultipleDosage = _tmp_1 != 0;
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_2 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_2 != 0;
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
              _tmpSupportingInformation = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              if (_tmp_3 == null) {
                _tmpUserConfirmed = null;
              } else {
                _tmpUserConfirmed = _tmp_3 != 0;
              }
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            }
            final UserMessage2 _tmpUserMessageFromSdk;
            if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
              _tmpUserMessageFromSdk = null;
            } else {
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
              _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
            }
            _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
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

  // Earliest dosageDate of one type over all rows, active or not. min() skips NULL dates and
  // yields NULL when nothing matches, which reaches the caller as null. A null type also gives
  // null.
  @Override
  public Long getOldestDosageTimestamp(final String type) {
    final String _sql = "Select min(dosageDate) from Dosage WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // An aggregate returns one row even when nothing matches, so the null result comes from the
      // NULL check below.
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

  // Earliest dosageDate among rows of one type whose isActive is nonzero. With an active row dated
  // 300 and a soft-deleted one dated 200, the result is 300.
  @Override
  public Long getOldestActiveDosageTimestamp(final String type) {
    final String _sql = "Select min(dosageDate) from Dosage where isActive AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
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

  // This takes min(dosageDate): the earliest date among active, unsynced rows. The
  // result is null when no such row has a date, for example when every active row is already
  // synced.
  @Override
  public Long getOldestUnsyncedDosageDate() {
    final String _sql = "SELECT min(dosageDate) FROM Dosage WHERE isSynced = 0 AND isActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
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

  // All injection rows for one device serial, active or not, in no stated order. A null serial
  // binds NULL and returns an empty list.
  @Override
  public List<Dosage> getDosagesForSerial(final String serialNumber) {
    final String _sql = "SELECT * FROM Dosage WHERE deviceSerialNumber =? AND type = 'injection'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
      final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
      final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
      final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
      final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
      final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
      final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
      final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
      final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
      final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
      // Rows are added in cursor order.
      while (_cursor.moveToNext()) {
        final Dosage _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDosageStatus;
        if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
          _tmpDosageStatus = null;
        } else {
          _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
        }
        final Long _tmpDosageDate;
        if (_cursor.isNull(_cursorIndexOfDosageDate)) {
          _tmpDosageDate = null;
        } else {
          _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
        }
        final Integer _tmpDosageDateOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
          _tmpDosageDateOffsetMinutes = null;
        } else {
          _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
        }
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        final String _tmpLc3IdentifierId;
        if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
          _tmpLc3IdentifierId = null;
        } else {
          _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
        }
        final Long _tmpDoseEventTimestamp;
        if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
          _tmpDoseEventTimestamp = null;
        } else {
          _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
        }
        final Integer _tmpDoseEventOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
          _tmpDoseEventOffsetMinutes = null;
        } else {
          _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
        }
        final Boolean _tmpIsMultipleDosage;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
        }
        if (_tmp_1 == null) {
          _tmpIsMultipleDosage = null;
        } else {
          _tmpIsMultipleDosage = _tmp_1 != 0;
        }
        final Boolean _tmpIsActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        if (_tmp_2 == null) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _tmp_2 != 0;
        }
        final String _tmpLogBookEntryId;
        if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
          _tmpLogBookEntryId = null;
        } else {
          _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
        }
        final SupportingInformation _tmpSupportingInformation;
        if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
          _tmpSupportingInformation = null;
        } else {
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpDoseLogType;
          if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
            _tmpDoseLogType = null;
          } else {
            _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
          }
          final String _tmpDoseProfileId;
          if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
            _tmpDoseProfileId = null;
          } else {
            _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
          }
          final String _tmpDeviceSerialNumber;
          if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
            _tmpDeviceSerialNumber = null;
          } else {
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
          }
          final Boolean _tmpUserConfirmed;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
          }
          if (_tmp_3 == null) {
            _tmpUserConfirmed = null;
          } else {
            _tmpUserConfirmed = _tmp_3 != 0;
          }
          final String _tmpTopicalType;
          if (_cursor.isNull(_cursorIndexOfTopicalType)) {
            _tmpTopicalType = null;
          } else {
            _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
          }
          _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
        }
        final UserMessage2 _tmpUserMessageFromSdk;
        if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
          _tmpUserMessageFromSdk = null;
        } else {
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
          _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
        }
        _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The filter is isSynced = 0, not isActive. Rows soft-deleted by deleteDosage,
  // which resets isSynced to 0, are included. Results come newest first, across every type.
  @Override
  public List<Dosage> getUnsyncedDosages() {
    final String _sql = "SELECT * FROM Dosage where isSynced= 0 ORDER BY dosageDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the caller's thread, made after Room's thread check.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
      final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
      final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
      final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
      final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
      final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
      final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
      final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
      final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
      final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
      // The list keeps the cursor's newest-first order across all types, and no match gives an
      // empty list rather than null.
      while (_cursor.moveToNext()) {
        final Dosage _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDosageStatus;
        if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
          _tmpDosageStatus = null;
        } else {
          _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
        }
        final Long _tmpDosageDate;
        if (_cursor.isNull(_cursorIndexOfDosageDate)) {
          _tmpDosageDate = null;
        } else {
          _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
        }
        final Integer _tmpDosageDateOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
          _tmpDosageDateOffsetMinutes = null;
        } else {
          _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
        }
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        final String _tmpLc3IdentifierId;
        if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
          _tmpLc3IdentifierId = null;
        } else {
          _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
        }
        final Long _tmpDoseEventTimestamp;
        if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
          _tmpDoseEventTimestamp = null;
        } else {
          _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
        }
        final Integer _tmpDoseEventOffsetMinutes;
        if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
          _tmpDoseEventOffsetMinutes = null;
        } else {
          _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
        }
        final Boolean _tmpIsMultipleDosage;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
        }
        if (_tmp_1 == null) {
          _tmpIsMultipleDosage = null;
        } else {
          _tmpIsMultipleDosage = _tmp_1 != 0;
        }
        final Boolean _tmpIsActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        if (_tmp_2 == null) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _tmp_2 != 0;
        }
        final String _tmpLogBookEntryId;
        if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
          _tmpLogBookEntryId = null;
        } else {
          _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
        }
        final SupportingInformation _tmpSupportingInformation;
        if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
          _tmpSupportingInformation = null;
        } else {
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpDoseLogType;
          if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
            _tmpDoseLogType = null;
          } else {
            _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
          }
          final String _tmpDoseProfileId;
          if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
            _tmpDoseProfileId = null;
          } else {
            _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
          }
          final String _tmpDeviceSerialNumber;
          if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
            _tmpDeviceSerialNumber = null;
          } else {
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
          }
          final Boolean _tmpUserConfirmed;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
          }
          if (_tmp_3 == null) {
            _tmpUserConfirmed = null;
          } else {
            _tmpUserConfirmed = _tmp_3 != 0;
          }
          final String _tmpTopicalType;
          if (_cursor.isNull(_cursorIndexOfTopicalType)) {
            _tmpTopicalType = null;
          } else {
            _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
          }
          _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
        }
        final UserMessage2 _tmpUserMessageFromSdk;
        if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
          _tmpUserMessageFromSdk = null;
        } else {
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
          _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
        }
        _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of active rows of one type dated at or after lastVisitDate, oldest first; it is the
  // one ascending order in this class. The date and type are bound once, so a new cutoff needs a
  // new call. Rows with a NULL date fail the >= test.
  @Override
  public LiveData<List<Dosage>> observeDosagesSinceVisit(final long lastVisitDate,
      final String type) {
    final String _sql = "SELECT * FROM Dosage WHERE dosageDate >= ? AND isActive AND type = ? ORDER BY dosageDate asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastVisitDate);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The query is tracked on Dosage, so new doses of this type dated at or after the cutoff
    // appear on the next rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dosage"}, false, new Callable<List<Dosage>>() {
      @Override
      public List<Dosage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDosageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageStatus");
          final int _cursorIndexOfDosageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDate");
          final int _cursorIndexOfDosageDateOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosageDateOffsetMinutes");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLc3IdentifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3IdentifierId");
          final int _cursorIndexOfDoseEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventTimestamp");
          final int _cursorIndexOfDoseEventOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "doseEventOffsetMinutes");
          final int _cursorIndexOfIsMultipleDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleDosage");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfLogBookEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "logBookEntryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoseLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "doseLogType");
          final int _cursorIndexOfDoseProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "doseProfileId");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfUserConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfirmed");
          final int _cursorIndexOfTopicalType = CursorUtil.getColumnIndexOrThrow(_cursor, "topicalType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
          // Rows are added in cursor order, so the list runs forward from the cutoff date.
          while (_cursor.moveToNext()) {
            final Dosage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDosageStatus;
            if (_cursor.isNull(_cursorIndexOfDosageStatus)) {
              _tmpDosageStatus = null;
            } else {
              _tmpDosageStatus = _cursor.getString(_cursorIndexOfDosageStatus);
            }
            final Long _tmpDosageDate;
            if (_cursor.isNull(_cursorIndexOfDosageDate)) {
              _tmpDosageDate = null;
            } else {
              _tmpDosageDate = _cursor.getLong(_cursorIndexOfDosageDate);
            }
            final Integer _tmpDosageDateOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDosageDateOffsetMinutes)) {
              _tmpDosageDateOffsetMinutes = null;
            } else {
              _tmpDosageDateOffsetMinutes = _cursor.getInt(_cursorIndexOfDosageDateOffsetMinutes);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpLc3IdentifierId;
            if (_cursor.isNull(_cursorIndexOfLc3IdentifierId)) {
              _tmpLc3IdentifierId = null;
            } else {
              _tmpLc3IdentifierId = _cursor.getString(_cursorIndexOfLc3IdentifierId);
            }
            final Long _tmpDoseEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfDoseEventTimestamp)) {
              _tmpDoseEventTimestamp = null;
            } else {
              _tmpDoseEventTimestamp = _cursor.getLong(_cursorIndexOfDoseEventTimestamp);
            }
            final Integer _tmpDoseEventOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfDoseEventOffsetMinutes)) {
              _tmpDoseEventOffsetMinutes = null;
            } else {
              _tmpDoseEventOffsetMinutes = _cursor.getInt(_cursorIndexOfDoseEventOffsetMinutes);
            }
            final Boolean _tmpIsMultipleDosage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMultipleDosage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleDosage);
            }
            if (_tmp_1 == null) {
              _tmpIsMultipleDosage = null;
            } else {
              _tmpIsMultipleDosage = _tmp_1 != 0;
            }
            final Boolean _tmpIsActive;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp_2 == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp_2 != 0;
            }
            final String _tmpLogBookEntryId;
            if (_cursor.isNull(_cursorIndexOfLogBookEntryId)) {
              _tmpLogBookEntryId = null;
            } else {
              _tmpLogBookEntryId = _cursor.getString(_cursorIndexOfLogBookEntryId);
            }
            final SupportingInformation _tmpSupportingInformation;
            if ((_cursor.isNull(_cursorIndexOfType)) && (_cursor.isNull(_cursorIndexOfDoseLogType)) && (_cursor.isNull(_cursorIndexOfDoseProfileId)) && (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) && (_cursor.isNull(_cursorIndexOfUserConfirmed)) && (_cursor.isNull(_cursorIndexOfTopicalType))) {
              _tmpSupportingInformation = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpDoseLogType;
              if (_cursor.isNull(_cursorIndexOfDoseLogType)) {
                _tmpDoseLogType = null;
              } else {
                _tmpDoseLogType = _cursor.getString(_cursorIndexOfDoseLogType);
              }
              final String _tmpDoseProfileId;
              if (_cursor.isNull(_cursorIndexOfDoseProfileId)) {
                _tmpDoseProfileId = null;
              } else {
                _tmpDoseProfileId = _cursor.getString(_cursorIndexOfDoseProfileId);
              }
              final String _tmpDeviceSerialNumber;
              if (_cursor.isNull(_cursorIndexOfDeviceSerialNumber)) {
                _tmpDeviceSerialNumber = null;
              } else {
                _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
              }
              final Boolean _tmpUserConfirmed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUserConfirmed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserConfirmed);
              }
              if (_tmp_3 == null) {
                _tmpUserConfirmed = null;
              } else {
                _tmpUserConfirmed = _tmp_3 != 0;
              }
              final String _tmpTopicalType;
              if (_cursor.isNull(_cursorIndexOfTopicalType)) {
                _tmpTopicalType = null;
              } else {
                _tmpTopicalType = _cursor.getString(_cursorIndexOfTopicalType);
              }
              _tmpSupportingInformation = new SupportingInformation(_tmpType,_tmpDoseLogType,_tmpDoseProfileId,_tmpDeviceSerialNumber,_tmpUserConfirmed,_tmpTopicalType);
            }
            final UserMessage2 _tmpUserMessageFromSdk;
            if ((_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBody))) {
              _tmpUserMessageFromSdk = null;
            } else {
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
              _tmpUserMessageFromSdk = new UserMessage2(_tmpTitle,_tmpBody);
            }
            _item = new Dosage(_tmpId,_tmpDosageStatus,_tmpDosageDate,_tmpDosageDateOffsetMinutes,_tmpIsSynced,_tmpLc3IdentifierId,_tmpDoseEventTimestamp,_tmpDoseEventOffsetMinutes,_tmpIsMultipleDosage,_tmpIsActive,_tmpLogBookEntryId,_tmpSupportingInformation,_tmpUserMessageFromSdk);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps each of the two known constants to its own name for storage, and any other constant
  // throws IllegalArgumentException. A null value would throw NullPointerException at the switch,
  // so the binding code checks for null and binds NULL itself.
  private String fromDosageLogType(final LC3DosageLogType _value) {
    switch (_value) {
      case MANUAL:
        return "MANUAL";
      case AUTO_INJECTOR:
        return "AUTO_INJECTOR";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of fromDosageLogType: only the exact, case-sensitive strings MANUAL and AUTO_INJECTOR
  // map back to constants. Anything else, such as manual in lower case, throws
  // IllegalArgumentException. A null string would throw NullPointerException at the switch, so
  // callers test the column with isNull first.
  private LC3DosageLogType stringToDosageLogType(final String _value) {
    switch (_value) {
      case "MANUAL":
        return LC3DosageLogType.MANUAL;
      case "AUTO_INJECTOR":
        return LC3DosageLogType.AUTO_INJECTOR;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // This DAO uses no extra type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
