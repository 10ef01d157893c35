package com.priveren.vc.nonsamd.repository.contentful

import accident.data.SavingsCardDao
import com.contentful.java.cda.CDAClient
import com.priveren.vc.common.db.entity.ContentfulETag
import com.priveren.vc.nonsamd.db.entity.SavingsCardDetail
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Whether stored content is refreshed: the ETag the content service last sent for a content type (held in the
 * shared map) against the one stored; the stored tags live in a map-backed dao.
 */
// The content client reads Android build properties.
@RunWith(RobolectricTestRunner::class)
class ContentfulManagerTest {

    private val stored = mutableMapOf<String, String>()
    private val dao = object : SavingsCardDao {
        override fun getSavingsCardDetail(): SavingsCardDetail? = null
        override fun insertDetails(vararg savingsCard: SavingsCardDetail) = Unit
        // Gives null for a content type with no stored tag, so the manager then has no previous
        // ETag to compare.
        override fun getETag(contentType: String?) = stored[contentType]?.let { ContentfulETag(contentType!!, it) }
        // Each inserted ETag replaces any earlier value for its content type, so the map keeps
        // only the latest tag per type.
        override fun insertETags(vararg contentfulETag: ContentfulETag) = contentfulETag.forEach { stored[it.contentType] = it.etag }
    }
    private val seen = HashMap<String, String?>()
    private val manager = ContentfulManager(Locale.US, CDAClient.builder().setSpace("space").setToken("token").build(), seen, dao)

    @Test
    fun sameTagIsNotModified() {
        // The seen map holds no faq entry in this test, and isModifiedSince still reports the
        // content as not modified.
        stored["faq"] = "W/\"1\""
        val previous = manager.loadETag("faq")
        assertFalse(manager.isModifiedSince("faq", previous))
    }

    @Test
    fun newTagIsModifiedAndStored() {
        stored["faq"] = "W/\"1\""
        val previous = manager.loadETag("faq")
        // W/"2" differs from the stored W/"1", so the content counts as modified and the newer tag
        // replaces the stored one.
        seen["faq"] = "W/\"2\""
        assertTrue(manager.isModifiedSince("faq", previous))
        assertEquals("W/\"2\"", stored["faq"])
    }
}
