/*
 * Checks how the analytics class hands events and the user id to its providers, using a Recorder
 * that logs each call it receives. JUnit builds a new test instance per method, so each test has
 * its own analytics object with the recorder already added. The tests cover the order of user id
 * and event calls, a provider that is skipped when the event has no name for it, and the device
 * fields the verbose level adds.
 */
package com.priveren.ddcs.lillyanalytics

import analytics.AppAnalyticsEvent
import android.content.Context
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import com.priveren.ddcs.lillyanalytics.loglevel.AnalyticsLogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Events and the user id handed to each analytics destination. */
@RunWith(RobolectricTestRunner::class)
class LillyAnalyticsTest {

    /**
     * Records every call in one log as "event:name" or "user:id", and keeps each event's
     * parameters separately, so both the order and the contents can be checked.
     */
    private class Recorder : AnalyticsProvider() {
        val log = mutableListOf<String>()
        val params = mutableListOf<Map<String, Any>?>()
        override fun trackEvent(eventName: String, parameters: Map<String, Any>?) { log += "event:$eventName"; params += parameters }
        override fun onUserIdChanged(userId: String) { log += "user:$userId" }
    }

    private val analytics = LillyAnalytics<AnalyticsEvent>(ApplicationProvider.getApplicationContext<Context>())
    private val recorder = Recorder().also { analytics.addProvider(it) }

    @Test
    fun storedUserIdPrecedesEachEvent() {
        // Setting the id notifies providers once. Sending an event passes the stored id again
        // before the event itself, which gives two user entries.
        analytics.setUserId("u-42", true)
        analytics.sendEvent(AppAnalyticsEvent.EventWithParams("home_tap", hashMapOf("country" to "US")))
        assertEquals(listOf("user:u-42", "user:u-42", "event:home_tap"), recorder.log)
        // Without the verbose level, the parameters arrive unchanged.
        assertEquals(mapOf("country" to "US"), recorder.params.single())
        // A blank id clears the stored one.
        analytics.setUserId(" ", true)
        assertNull(analytics.getUserId())
    }

    @Test
    fun providerWithoutTheEventGetsNothing() {
        val skipped = Recorder()
        analytics.addProvider(skipped)
        // This event returns a null name for the second provider and a real name for the first.
        analytics.sendEvent(object : AnalyticsEvent {
            override fun getEventName(provider: AnalyticsProvider) = if (provider === skipped) null else "only_first"
            override fun getParameters(provider: AnalyticsProvider): HashMap<String, Any>? = null
        })
        // Only the first recorder gets the event; the skipped one receives no call at all. No user
        // entry appears because no id was set.
        assertEquals(listOf("event:only_first"), recorder.log)
        assertEquals(emptyList<String>(), skipped.log)
    }

    @Test
    fun verboseAddsDeviceFields() {
        analytics.setLogLevel(AnalyticsLogLevel.VERBOSE)
        // The event carries its own Model value, which the verbose level replaces.
        analytics.sendEvent(AppAnalyticsEvent.EventWithParams("login", hashMapOf("Model" to "mine", "step" to 1)))
        val sent = recorder.params.single()!!
        // Model is replaced by Build.MODEL and API Level is added, while other parameters such as
        // step are kept.
        assertEquals(Build.MODEL, sent["Model"])
        assertEquals(Build.VERSION.SDK_INT, sent["API Level"])
        assertEquals(1, sent["step"])
    }
}
