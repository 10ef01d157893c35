/*
 * Covers two failure stages of the auto-injector flow. Each is reached by bringing
 * AutoInjectorUser to the waiting room and then letting the injector advertise the end of the
 * injection. The first test passes a record with an error status and expects the error destination
 * with no dose stored. The second removes the network's capabilities first and expects the offline
 * destination.
 */
package com.priveren.vc.ui.logdose

import android.content.Context
import android.net.ConnectivityManager
import com.priveren.lillytogether.R
import java.time.Instant
import jobs.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.injector.AutoInjectorStandIn

/** The auto-injector's other stages, from the app's start (AutoInjectorUser): an injection error, data received offline. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoInjectorStagesTest {

    private val user = AutoInjectorUser()
    private val start = user.start

    @Test
    fun anInjectionErrorOfTheInjectorShowsTheErrorScreen() {
        // An injection error (status bit 6): the waiting room gives way to the error screen; no dose is logged.
        user.injecting(AutoInjectorStandIn.DoseRecord(Instant.now().minusSeconds(300), 2, 40, statusFlags = 0x40, errorCode = 7))
        // Advertising without injecting = true marks the injection as ended, which makes the app
        // read the record.
        user.injector.advertise(start.app)
        start.waitFor("the error screen") { user.stage() == R.id.waiting_room_error }
        // doses() reads the rows stored for this injector's serial, so an empty list means the
        // error record stored none.
        assertTrue(user.doses().isEmpty())
    }

    @Test
    fun connectedDataReceivedOfflineShowsTheOfflineScreen() {
        user.injecting(AutoInjectorStandIn.DoseRecord(Instant.now().minusSeconds(300), startMinute = 2, durationTenths = 95))
        // The phone loses its network before the injection ends: the record cannot be decrypted yet.
        val connectivity = start.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An empty NetworkCapabilities on the active network leaves it reporting no capability at
        // all.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        user.injector.advertise(start.app)
        // stage() reads the destination from the injection log's nav controller.
        start.waitFor("the offline screen") { user.stage() == R.id.offline }
    }
}
