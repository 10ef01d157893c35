/*
 * Runs DocumentTreatmentMapManager.fetchTreatmentMap against a local MockWebServer. A proxy
 * content repository answers the map lookup with the Resource the test placed in content. The
 * manager then downloads the document's URL, stores the file and sets it on delivered, and every
 * fetch must leave the spinner flag off. Tests fetch more than once with one manager, so a later
 * fetch sees the file kept by an earlier one.
 */
package com.priveren.vc.common.manager

import android.content.Context
import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.test.core.app.ApplicationProvider
import app.content.DocumentInfo
import app.data.SingleLiveEvent
import com.priveren.vc.common.repository.entity.Resource
import contentful.ContentfulRepository
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The treatment map: its address comes from the content service, the file from that address (MockWebServer, 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class DocumentTreatmentMapManagerTest {

    private val server = MockWebServer()
    private val spinner = ObservableBoolean()
    private val delivered = SingleLiveEvent<File?>()
    /**
     * The answer the proxy gives to getTreatmentMapUrl; each test sets it before a fetch.
     */
    private var content: Resource<DocumentInfo>? = null
    private lateinit var manager: DocumentTreatmentMapManager

    @Before
    fun setUp() {
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        manager = DocumentTreatmentMapManager(context,
            PreferenceManager(context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE)))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Points the document at the mock server, rewriting the host to the loopback address the
     * server listens on.
     */
    private fun document(name: String) = DocumentInfo(name, server.url("/assets/$name").newBuilder().host("127.0.0.1").build().toUrl())

    private fun fetch(): File? {
        // Any repository call other than getTreatmentMapUrl throws, so a fetch that needs more of
        // the repository fails the test.
        val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentfulRepository::class.java)) { _, m, _ ->
            if (m.name == "getTreatmentMapUrl") content else throw UnsupportedOperationException(m.name)
        } as ContentfulRepository
        runBlocking { manager.fetchTreatmentMap(spinner, repo, "product-1", delivered) {} }
        // Idling the main looper runs anything the manager posted there, so delivered and spinner
        // are read after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(spinner.get())
        return delivered.value
    }

    @Test
    fun downloadedMapIsStoredAndDelivered() {
        content = Resource.success(document("map.pdf"))
        server.enqueue(MockResponse().setBody("%PDF-map"))
        val file = fetch()!!
        assertEquals("map.pdf", file.name)
        // The file keeps the document's name inside a treatmentMapContent directory.
        assertEquals("treatmentMapContent", file.parentFile!!.name)
        assertEquals("%PDF-map", file.readText())
        assertEquals("/assets/map.pdf", server.takeRequest().path)
    }

    @Test
    fun failedDownloadDeliversNothing() {
        content = Resource.success(document("other.pdf"))
        server.enqueue(MockResponse().setResponseCode(404))
        assertNull(fetch())
    }

    @Test
    fun aFailedDownloadOfANewMapKeepsTheEarlierOne() {
        content = Resource.success(document("map.pdf"))
        server.enqueue(MockResponse().setBody("%PDF-map"))
        val stored = fetch()
        content = Resource.success(document("new-map.pdf"))
        server.enqueue(MockResponse().setResponseCode(404))
        // A 404 for the new document leaves the earlier file as the one delivered.
        assertEquals(stored, fetch())
    }

    @Test
    fun unchangedContentKeepsTheStoredMap() {
        content = Resource.success(document("map.pdf"))
        server.enqueue(MockResponse().setBody("%PDF-map"))
        val stored = fetch()
        content = Resource.notModified(null)
        assertEquals(stored, fetch())
        // notModified reuses the stored file without a second download.
        assertEquals(1, server.requestCount)
    }
}
