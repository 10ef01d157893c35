/*
 * Persists a user profile in a RoomDatabase table and reads it back as UserEntity objects. Writes
 * go through an insertion adapter, plus an update adapter keyed on id, that flatten the entity
 * into fifteen columns. Three time values pass through an InstantConverter to strings, and an
 * optional Address spreads over six columns. getUser reads once on the calling thread, observeUser
 * returns LiveData that re-runs the same mapping when the table changes, and getUserId reads lc3Id
 * alone. No query filters rows, so each read sees only the first row the cursor returns.
 */
package accident.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import address.Address;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.priveren.vc.common.db.entity.UserEntity;
import converter.InstantConverter;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDaoImpl implements UserDao {
  /**
   * The one database behind both adapters, every query and every transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * A single converter instance serves both adapters and both full-row reads. Its methods turn the
   * Instant and LocalDate values into the strings stored in columns 6 to 8, and back again.
   */
  private final InstantConverter __instantConverter = new InstantConverter();

  /**
   * Used by insertUsers and insertUser; it compiles its INSERT once and runs bind for each entity.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Rewrites all fifteen columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // The fifteen placeholders follow this column order: id, lc3Id, first and last name,
        // email, the two instants, birthDate, phone number, then the six Address columns at
        // positions 10 to 15. OR REPLACE means a user that conflicts with a stored row replaces
        // it.
        return "INSERT OR REPLACE INTO `UserEntity` (`id`,`lc3Id`,`firstName`,`lastName`,`email`,`emailVerified`,`onboarded`,`birthDate`,`phoneNumber`,`streetAddress`,`apartmentAddress`,`cityAddress`,`stateName`,`zipCode`,`countryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getLc3Id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLc3Id());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        // emailVerified and onboarded are converted to strings and bound as text; a null result
        // from the converter is stored as NULL.
        final String _tmp = __instantConverter.fromInstant(value.getEmailVerified());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __instantConverter.fromInstant(value.getOnboarded());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // birthDate is a LocalDate and goes through fromLocalDate instead of fromInstant, but is
        // stored as text in the same way.
        final String _tmp_2 = __instantConverter.fromLocalDate(value.getBirthDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhoneNumber());
        }
        // The embedded Address has no table of its own; its six fields are spread over positions
        // 10 to 15 of this row.
        final Address _tmp_3 = value.getAddress();
        if (_tmp_3 != null) {
          if (_tmp_3.getStreetAddress() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_3.getStreetAddress());
          }
          if (_tmp_3.getApartmentAddress() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_3.getApartmentAddress());
          }
          if (_tmp_3.getCityAddress() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_3.getCityAddress());
          }
          if (_tmp_3.getStateName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_3.getStateName());
          }
          if (_tmp_3.getZipCode() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_3.getZipCode());
          }
          if (_tmp_3.getCountryName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_3.getCountryName());
          }
        } else {
          // A null Address still has to fill all six positions, so each gets NULL. On reading, a
          // row whose six address columns are all NULL yields a null Address. An Address whose six
          // fields were all null therefore comes back as null, not as an Address object.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint conflict aborts this statement with an exception. The entity's id
        // is bound twice, once for SET `id` and once for WHERE `id`, so the update never moves a
        // row to a new id.
        return "UPDATE OR ABORT `UserEntity` SET `id` = ?,`lc3Id` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`emailVerified` = ?,`onboarded` = ?,`birthDate` = ?,`phoneNumber` = ?,`streetAddress` = ?,`apartmentAddress` = ?,`cityAddress` = ?,`stateName` = ?,`zipCode` = ?,`countryName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Positions 1 to 15 repeat the insertion adapter's binding exactly; position 16 below is
        // the WHERE key.
        stmt.bindLong(1, value.getId());
        if (value.getLc3Id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLc3Id());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        final String _tmp = __instantConverter.fromInstant(value.getEmailVerified());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __instantConverter.fromInstant(value.getOnboarded());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __instantConverter.fromLocalDate(value.getBirthDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhoneNumber());
        }
        final Address _tmp_3 = value.getAddress();
        if (_tmp_3 != null) {
          if (_tmp_3.getStreetAddress() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_3.getStreetAddress());
          }
          if (_tmp_3.getApartmentAddress() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_3.getApartmentAddress());
          }
          if (_tmp_3.getCityAddress() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_3.getCityAddress());
          }
          if (_tmp_3.getStateName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_3.getStateName());
          }
          if (_tmp_3.getZipCode() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_3.getZipCode());
          }
          if (_tmp_3.getCountryName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_3.getCountryName());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // For example, an entity with id 3 rewrites the row with id 3. If no row has id 3, the
        // update changes nothing and inserts nothing.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  /**
   * Empty list: InstantConverter is created by this class itself, so no converter instance has to
   * be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<UserEntity> observeUser() {
    final String _sql = "SELECT * FROM UserEntity";
    // The pooled query is acquired once and reused by every re-run of the callable below, so it
    // cannot be released at the end of a run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While it has an active observer, the LiveData re-runs the callable whenever the UserEntity
    // table is recorded as changed, and it posts the new UserEntity, or null for an empty table.
    // false: the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserEntity"}, false, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // Each run opens a fresh cursor on the same query; with no arguments, nothing needs
        // rebinding between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLc3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3Id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfOnboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarded");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
          final int _cursorIndexOfApartmentAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "apartmentAddress");
          final int _cursorIndexOfCityAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "cityAddress");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final UserEntity _result;
          // Only the first row is mapped; an empty table produces null, which the LiveData passes
          // on to its observers.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLc3Id;
            if (_cursor.isNull(_cursorIndexOfLc3Id)) {
              _tmpLc3Id = null;
            } else {
              _tmpLc3Id = _cursor.getString(_cursorIndexOfLc3Id);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            // Time columns are read as strings and handed to the converter. The null check keeps
            // getString off NULL columns and leaves the converter to decide what a null string
            // becomes.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEmailVerified);
            }
            final Instant _tmpEmailVerified;
            _tmpEmailVerified = __instantConverter.toInstant(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOnboarded)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOnboarded);
            }
            final Instant _tmpOnboarded;
            _tmpOnboarded = __instantConverter.toInstant(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBirthDate);
            }
            final LocalDate _tmpBirthDate;
            // birthDate comes back through toLocalDate, the reverse of the fromLocalDate used when
            // writing.
            _tmpBirthDate = __instantConverter.toLocalDate(_tmp_2);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Address _tmpAddress;
            // Address is rebuilt only when at least one of its six columns holds a value. For
            // example, a row with only zipCode set gives an Address with that zip code and five
            // null fields, while a row with all six NULL gives a null Address.
            if (_cursor.isNull(_cursorIndexOfStreetAddress) && _cursor.isNull(_cursorIndexOfApartmentAddress) && _cursor.isNull(_cursorIndexOfCityAddress) && _cursor.isNull(_cursorIndexOfStateName) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpAddress = null;
            } else {
              final String _tmpStreetAddress;
              if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
                _tmpStreetAddress = null;
              } else {
                _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
              }
              final String _tmpApartmentAddress;
              if (_cursor.isNull(_cursorIndexOfApartmentAddress)) {
                _tmpApartmentAddress = null;
              } else {
                _tmpApartmentAddress = _cursor.getString(_cursorIndexOfApartmentAddress);
              }
              final String _tmpCityAddress;
              if (_cursor.isNull(_cursorIndexOfCityAddress)) {
                _tmpCityAddress = null;
              } else {
                _tmpCityAddress = _cursor.getString(_cursorIndexOfCityAddress);
              }
              final String _tmpStateName;
              if (_cursor.isNull(_cursorIndexOfStateName)) {
                _tmpStateName = null;
              } else {
                _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
              }
              final String _tmpZipCode;
              if (_cursor.isNull(_cursorIndexOfZipCode)) {
                _tmpZipCode = null;
              } else {
                _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
              }
              final String _tmpCountryName;
              if (_cursor.isNull(_cursorIndexOfCountryName)) {
                _tmpCountryName = null;
              } else {
                _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
              }
              _tmpAddress = new Address(_tmpStreetAddress,_tmpApartmentAddress,_tmpCityAddress,_tmpStateName,_tmpZipCode,_tmpCountryName);
            }
            // Constructor arguments follow the column order, except that the six address columns
            // are passed as one Address.
            _result = new UserEntity(_tmpId,_tmpLc3Id,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpEmailVerified,_tmpOnboarded,_tmpBirthDate,_tmpPhoneNumber,_tmpAddress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query has to survive for the next re-run.
          _cursor.close();
        }
      }

      // The pooled query is released in finalize, once the callable itself is garbage-collected,
      // because no single run can tell that it is the last.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getUserId() {
    // Selects a single column, so its value sits at cursor index 0 and no lookup by name is
    // needed.
    final String _sql = "SELECT lc3Id FROM UserEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
        // Null here means the table has no rows, while the null branch above means the first row
        // has no lc3Id; callers get null in both cases and cannot tell them apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertUsers(UserEntity... users) {
    // Varargs: all the given users go through one transaction. Under OR REPLACE, a later user in
    // the array that conflicts with an earlier one replaces it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUser(UserEntity user) {
    // Single-entity form of insertUsers with the same transaction and replace behavior: a user
    // that conflicts with the stored row overwrites it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserEntity getUser() {
    // Same SELECT and mapping as observeUser, run once and blocking. The query is released in
    // finally here because nothing reuses it.
    final String _sql = "SELECT * FROM UserEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLc3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "lc3Id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
      final int _cursorIndexOfOnboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarded");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
      final int _cursorIndexOfApartmentAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "apartmentAddress");
      final int _cursorIndexOfCityAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "cityAddress");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final UserEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLc3Id;
        if (_cursor.isNull(_cursorIndexOfLc3Id)) {
          _tmpLc3Id = null;
        } else {
          _tmpLc3Id = _cursor.getString(_cursorIndexOfLc3Id);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmailVerified);
        }
        final Instant _tmpEmailVerified;
        _tmpEmailVerified = __instantConverter.toInstant(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOnboarded)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOnboarded);
        }
        final Instant _tmpOnboarded;
        _tmpOnboarded = __instantConverter.toInstant(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBirthDate);
        }
        final LocalDate _tmpBirthDate;
        _tmpBirthDate = __instantConverter.toLocalDate(_tmp_2);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final Address _tmpAddress;
        // Same rule as observeUser: the Address is null only when all six address columns are
        // NULL.
        if (_cursor.isNull(_cursorIndexOfStreetAddress) && _cursor.isNull(_cursorIndexOfApartmentAddress) && _cursor.isNull(_cursorIndexOfCityAddress) && _cursor.isNull(_cursorIndexOfStateName) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpAddress = null;
        } else {
          final String _tmpStreetAddress;
          if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
            _tmpStreetAddress = null;
          } else {
            _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
          }
          final String _tmpApartmentAddress;
          if (_cursor.isNull(_cursorIndexOfApartmentAddress)) {
            _tmpApartmentAddress = null;
          } else {
            _tmpApartmentAddress = _cursor.getString(_cursorIndexOfApartmentAddress);
          }
          final String _tmpCityAddress;
          if (_cursor.isNull(_cursorIndexOfCityAddress)) {
            _tmpCityAddress = null;
          } else {
            _tmpCityAddress = _cursor.getString(_cursorIndexOfCityAddress);
          }
          final String _tmpStateName;
          if (_cursor.isNull(_cursorIndexOfStateName)) {
            _tmpStateName = null;
          } else {
            _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
          }
          final String _tmpZipCode;
          if (_cursor.isNull(_cursorIndexOfZipCode)) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
          }
          final String _tmpCountryName;
          if (_cursor.isNull(_cursorIndexOfCountryName)) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
          }
          _tmpAddress = new Address(_tmpStreetAddress,_tmpApartmentAddress,_tmpCityAddress,_tmpStateName,_tmpZipCode,_tmpCountryName);
        }
        // Built from the converted values; the Address, when present, may carry any mix of null
        // and non-null fields.
        _result = new UserEntity(_tmpId,_tmpLc3Id,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpEmailVerified,_tmpOnboarded,_tmpBirthDate,_tmpPhoneNumber,_tmpAddress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally hands the pooled query back even when a converter or constructor
      // throws while mapping.
      _statement.release();
    }
  }
}
