/*
 * Pairs a content type name with its ETag string; both fields are required.
 */
package com.priveren.vc.common.db.entity

data class ContentfulETag(
    var contentType: String,
    var etag: String
)
