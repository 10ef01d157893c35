/*
 * Fetches a WebVTT caption file over HTTP with WebvttFetchTask and decodes other files directly
 * with WebvttDecoder, then checks the cues the resulting Subtitle gives. Times are in
 * microseconds, so a cue timed 00:00:01.000 starts at 1_000_000. The tests cover when each cue
 * shows, how cues without a line setting are stacked, and which files the decoder refuses.
 */
package app.webvtt

import com.kaltura.android.exoplayer2.text.Subtitle
import com.kaltura.android.exoplayer2.text.SubtitleDecoderException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video player's captions: a WebVTT file fetched (MockWebServer on 127.0.0.1) and decoded into timed cues. */
@RunWith(RobolectricTestRunner::class)
class WebvttFetchTaskTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * getCues gives the cues showing at timeUs, and their text is read through served.
     */
    private fun texts(subtitle: Subtitle, timeUs: Long) = subtitle.getCues(timeUs).map { it.served.text.toString() }

    /**
     * Decodes a whole file held in memory. The length passed is the string length, which equals
     * the byte count for these ASCII files.
     */
    private fun decode(file: String) = WebvttDecoder().decode(file.toByteArray(), file.length, true)

    @Test
    fun fetchedCaptionFileShowsEachCueFromItsStartUntilItsEnd() {
        server.enqueue(MockResponse().setBody(
            "WEBVTT\n\n00:00:01.000 --> 00:00:02.500\nHello\n\nNOTE a comment\n\n00:00:03.000 --> 00:00:04.000\nWorld\n"))
        server.start()

        val subtitle = WebvttFetchTask(server.url("/captions.vtt").newBuilder().host("127.0.0.1").build().toString()).call()

        assertEquals(listOf(1_000_000L, 2_500_000L, 3_000_000L, 4_000_000L),
            (0 until subtitle.eventTimeCount).map { subtitle.getEventTime(it) })
        // One microsecond before the first start nothing shows, at that start Hello shows, and at
        // its end it is gone again.
        assertEquals(emptyList<String>(), texts(subtitle, 999_999L))
        assertEquals(listOf("Hello"), texts(subtitle, 1_000_000L))
        assertEquals(emptyList<String>(), texts(subtitle, 2_500_000L))
        // Halfway through the second cue, World shows.
        assertEquals(listOf("World"), texts(subtitle, 3_500_000L))
        // The next change after 2.6 s is the second cue's start; after the last end there is none.
        assertEquals(2, subtitle.getNextEventTimeIndex(2_600_000L))
        assertEquals(-1, subtitle.getNextEventTimeIndex(4_000_000L))
    }

    @Test
    fun cuesWithoutALineStackUpByStartTimeBelowPlacedCues() {
        val subtitle = decode("WEBVTT\n\n" +
            "00:00:02.000 --> 00:00:05.000\nSecond\n\n" +
            "00:00:01.000 --> 00:00:05.000 line:0\nPlaced\n\n" +
            "00:00:01.500 --> 00:00:05.000\nFirst\n")

        // At 3 s all three cues are showing.
        val cues = subtitle.getCues(3_000_000L)

        // The cue with line:0 comes first. The two without a line follow by start time, First at
        // 1.5 s before Second at 2 s, even though Second comes first in the file.
        assertEquals(listOf("Placed", "First", "Second"), cues.map { it.served.text.toString() })
        assertEquals(listOf(0f, -1f, -2f), cues.map { it.line })
    }

    @Test
    fun fileWithoutHeaderOrWithAStyleBlockAfterACueIsRefused() {
        // A file without the WEBVTT header is refused.
        assertThrows(SubtitleDecoderException::class.java) { decode("00:00:01.000 --> 00:00:02.000\nHello\n") }
        // A STYLE block placed after a cue is refused as well.
        assertThrows(SubtitleDecoderException::class.java) {
            decode("WEBVTT\n\n00:00:01.000 --> 00:00:02.000\nHello\n\nSTYLE\n::cue { color: red }\n")
        }
    }
}
