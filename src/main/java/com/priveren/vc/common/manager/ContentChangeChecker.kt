package com.priveren.vc.common.manager

import com.priveren.vc.common.db.entity.ContentfulETag

/**
 * Tells whether a content type of the content service changed since its stored ETag
 * (implemented by ContentfulManager).
 */
interface ContentChangeChecker {

    /** The stored ETag of the content type, or null when none is stored yet. */
    fun loadETag(contentType: String): ContentfulETag?

    /** True when the content type's current ETag differs from prevETag; the new one is stored. */
    fun isModifiedSince(contentType: String, prevETag: ContentfulETag?): Boolean
}
