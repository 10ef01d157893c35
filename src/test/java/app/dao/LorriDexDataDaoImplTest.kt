/*
 * Checks that the auto-injector DAO keeps one row per serial number and that a second insert with
 * the same serial replaces the first. It also checks that deleting by serial removes only that
 * row. Each test gets a new in-memory database, which is closed afterwards.
 */
package app.dao

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.LorriDexData
import com.priveren.vc.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paired auto-injectors, one row per serial number, as the injector screens keep them in the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class LorriDexDataDaoImplTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun anInjectorIsKeptOncePerSerialAndRemovedBySerial() = runBlocking {
        val dao = db.lorriDexDao()
        dao.insertLorriDex(LorriDexData("SN1", "paired", offlineAdded = true))
        dao.insertLorriDex(LorriDexData("SN2", "paired"))
        // This serial was inserted before, so the row now holds "ready" and offlineAdded false
        // instead of the earlier values.
        dao.insertLorriDex(LorriDexData("SN1", "ready", offlineAdded = false))

        // Three inserts leave two serials, not three.
        assertEquals(setOf("SN1", "SN2"), dao.getAllAutoInjectors().map { it.serialNumber }.toSet())
        assertEquals(LorriDexData("SN1", "ready", false), dao.getLorriDex("SN1"))

        // Only the row whose serial matches is deleted.
        dao.deleteLorriDex("SN1")
        assertEquals(listOf("SN2"), dao.getAllAutoInjectors().map { it.serialNumber })
    }
}
