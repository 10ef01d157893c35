/*
 * Checks the user DAO on a fresh in-memory Room database. Its calls here are plain, non-suspending
 * functions, which allowMainThreadQueries lets run on the test thread.
 */
package accident.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.db.AppDatabase
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user stored in the app's Room database (in memory). */
@RunWith(RobolectricTestRunner::class)
class UserDaoImplTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun userFetchedForTheFirstTimeIsStoredAndThenReplaced() {
        val users = db.userDao()
        users.insertUser(UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee",
            email = "pat@example.org", birthDate = LocalDate.of(1980, 2, 3)))
        assertEquals("pat@example.org", users.getUser()?.email)
        // A second insert with the same lc3Id replaces the stored user, so getUser returns the new
        // email and getUserId still returns that lc3Id.
        users.insertUser(UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee",
            email = "pat.lee@example.org", birthDate = LocalDate.of(1980, 2, 3)))
        assertEquals("pat.lee@example.org", users.getUser()?.email)
        assertEquals("u-1", users.getUserId())
    }
}
