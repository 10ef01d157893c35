/*
 * Builds the cloud client with CloudClientFactory and wraps it, with fresh ObservableStates, in a
 * new repository for every test. The tests then drive it through registration, sign-in, user
 * lookup, and dose upload and query. Results carry a Failure on the left and the payload on the
 * right, and are read with isRight, left() and right().
 */
package app.cloud.setup

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillycloud.models.LC3Code
import com.priveren.ddcs.lillycloud.models.LC3Identifier
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.user.LC3User
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.repository.LC3ErrorType
import com.priveren.vc.networking.utils.Failure
import java.time.Instant
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.RunningStandIns

/** The cloud client as the app builds it, against the stand-ins where its settings point. */
@RunWith(RobolectricTestRunner::class)
class CloudClientFactoryTest {
    private lateinit var repo: LillyCloudRepository

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        RunningStandIns.start(context)
        repo = LillyCloudRepository(CloudClientFactory().createCloud(context, "vc", "1.0"), context, ObservableStates())
    }

    /**
     * Each dose uses one instant for both effective and issued time and gets a random identifier,
     * so no two doses share one.
     */
    private fun dose(at: String) = LC3MedicationAdministration<SupportingInformation>(
        resourceType = "MedicationAdministration", effectiveDateTime = Instant.parse(at), issued = Instant.parse(at),
        medicationCodeableConcept = LC3Code(),
        identifiers = listOf(LC3Identifier(system = "logbook", value = UUID.randomUUID().toString()))
    )

    @Test
    fun registeredAccountSignsInWithItsPasswordOnlyAndReadsBackItsDoses() = runBlocking {
        // A random UUID makes the address unique on every run.
        val email = "ada-${UUID.randomUUID()}@example.com"
        val password = "Passw0rd!".toCharArray()
        // The same password array is passed to login below, so the test relies on registerUser
        // leaving its contents unchanged.
        assertTrue(repo.registerUser(LC3User(email, "5551234567", "Ada", "Lovelace", LocalDate.of(1990, 1, 2), password, "en-US")).isRight)

        val refused = repo.login(email, "wrong".toCharArray())
        // A wrong password comes back as an Lc3DerivedError carrying BAD_CREDENTIALS.
        assertEquals(LC3ErrorType.BAD_CREDENTIALS, (refused.left() as Failure.Lc3DerivedError).error)
        assertTrue(repo.login(email, password).isRight)
        assertEquals("Ada", repo.getUser().right().name.given)

        assertTrue(repo.createMedicationAdministrations(listOf(dose("2026-01-05T08:00:00Z"), dose("2026-02-05T08:00:00Z"))).isRight)
        // The app's window goes back from its start to its end.
        val january = repo.getMedicationAdministrations(
            startEffectiveDateTime = "2026-02-01T00:00:00Z", endEffectiveDateTime = "2026-01-01T00:00:00Z").right()
        // Only the first dose lies between the window's end and its start, so it alone comes back.
        // It now carries an id it was created without, and the meta count is one.
        assertEquals(listOf(Instant.parse("2026-01-05T08:00:00Z")), january.results!!.map { it.effectiveDateTime })
        assertNotNull(january.results!!.single().id)
        assertEquals(1, january.meta!!.count)
    }

    @Test
    fun callWithoutSignInIsRefusedAsUnauthorized() = runBlocking {
        // setUp gives each test its own repository, so nothing has signed in here and getUser
        // fails with UnauthorizedError.
        assertTrue(repo.getUser().left() is Failure.UnauthorizedError)
    }
}
