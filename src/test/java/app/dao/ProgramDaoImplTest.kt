/*
 * Tests the program DAO together with the conditions DAO of the same in-memory database, which is
 * created for each test. insertProgram returns the new row id, and a condition takes that id as
 * its medicationStatementId. getProductConditions then groups the conditions under their program.
 * The second test covers lookups by lc3Identifier and product id, the abort on a repeated primary
 * key, an update of a fetched row, and clearing the table. These DAO calls run without a
 * coroutine, directly on the test thread.
 */
package app.dao

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.common.db.entity.ProgramEntity
import com.priveren.vc.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's programs (products) and the conditions stored under each, as the program sync keeps them. */
@RunWith(RobolectricTestRunner::class)
class ProgramDaoImplTest {

    private lateinit var db: AppDatabase
    private lateinit var dao: ProgramDao

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.programDao()
    }

    @After
    fun tearDown() = db.close()

    /**
     * The product id also serves as the title. The lc3Identifier is the key that
     * getProgramIdForLc3 looks up.
     */
    private fun program(productId: String, lc3: String) =
        ProgramEntity(productId = productId, lc3Identifier = lc3, title = productId, recordedDate = null, offset = 0, updatedDate = 1)

    /**
     * medicationStatementId links the condition to a program through that program's row id.
     */
    private fun condition(key: String, programId: Long) =
        ConditionsEntity(lc3Identifier = "lc3-$key", conditionConfigKey = key, conditionName = key, recordedDate = null,
            offset = 0, updatedDate = 1, medicationStatementId = programId)

    @Test
    fun eachProgramCarriesTheConditionsStoredUnderIt() {
        val first = dao.insertProgram(program("prod-a", "ms-a"))
        val second = dao.insertProgram(program("prod-b", "ms-b"))
        db.conditionsDao().insertConditions(condition("psoriasis", first))
        db.conditionsDao().insertConditions(condition("arthritis", first))
        db.conditionsDao().insertConditions(condition("eczema", second))

        // The result is keyed by product id with condition keys as sets, so the check ignores the
        // order of both programs and conditions.
        val byProduct = dao.getProductConditions().associate { it.product.productId to it.conditions.map { c -> c.conditionConfigKey }.toSet() }
        assertEquals(mapOf("prod-a" to setOf("psoriasis", "arthritis"), "prod-b" to setOf("eczema")), byProduct)
    }

    @Test
    fun programLookupsAndRewrites() {
        val id = dao.insertProgram(program("prod-a", "ms-a"))
        // A lookup by lc3Identifier yields the product id, not the numeric row id.
        assertEquals("prod-a", dao.getProgramIdForLc3("ms-a"))
        assertNull(dao.getProgramIdForLc3("ms-x"))
        assertNull(dao.getProgramByConfigId("prod-x"))
        try {
            // Reusing the stored row id makes the insert fail with a constraint error, which the
            // empty catch accepts. Reaching fail means the insert went through.
            dao.insertProgram(program("prod-b", "ms-b").apply { this.id = id })
            fail("a second insert with a stored id must abort")
        } catch (expected: SQLiteConstraintException) {
        }

        // The row is fetched first so the update carries its id; the changed version is then read
        // back.
        dao.updateProgram(dao.getProgramByConfigId("prod-a")!!.apply { isMmaOnboarded = true; mmaAcceptanceVersion = 2 })
        assertEquals(2, dao.getProgramByConfigId("prod-a")?.mmaAcceptanceVersion)

        dao.deleteAllPrograms()
        // With no programs left, there is no active program id.
        assertNull(dao.getActiveProgramId())
    }
}
