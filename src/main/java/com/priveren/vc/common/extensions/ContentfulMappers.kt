/*
 * Maps a Contentful entry to the app's VideoAndArticle model. Each field is read by name and cast
 * to its expected type, and the two timestamps are parsed from the entry's system attributes.
 * Nullable casts mark the optional fields: the external URL, image name and video ID may be
 * absent, while every other field must be present and correctly typed or the mapping throws.
 */
package com.priveren.vc.common.extensions

import com.contentful.java.cda.CDAEntry
import app.content.VideoAndArticle
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun CDAEntry.toResourceContent(): VideoAndArticle {
    // Hard casts: a missing or differently typed field throws, so a single malformed entry aborts
    // the whole mapping.
    val resourceId = this.getField("resourceId") as String
    val title = this.getField("title") as String
    val isExternal = this.getField("isExternal") as Boolean
    val isVideo = this.getField("isVideo") as Boolean
    // The nullable cast lets this field be missing or null without throwing, but a value of
    // another type still throws.
    val externalUrl = this.getField("externalUrl") as String?
    val country = this.getField("country") as String
    val locale = this.getField("locale") as String
    val imageName = this.getField("imageName") as String?
    val videoId = this.getField("videoId") as String?
    val isActive = this.getField("isActive") as Boolean
    // The number is read through Double so integer or decimal JSON values both work, truncating
    // any fraction.
    val sortOrder = (this.getField("sortOrder") as Number).toDouble().toInt()
    // ISO_DATE_TIME needs both a date and a time, so a date-only attribute makes the parse throw.
    val dateFormat = DateTimeFormatter.ISO_DATE_TIME
    // createdAt and updatedAt are system attributes, not fields; ISO_DATE_TIME accepts an offset
    // or Z but LocalDateTime keeps only the local part.
    val createdAt = LocalDateTime.parse(this.getAttribute("createdAt") as CharSequence, dateFormat)
    val updatedAt = LocalDateTime.parse(this.getAttribute("updatedAt") as CharSequence, dateFormat)
    // Unchecked generic cast; non-string elements only fail when a caller reads them.
    val pages = this.getField("pages") as List<String>
    val isHighPriority = this.getField("isHighPriority") as Boolean
    val category = this.getField("category") as String

    // Field names carry over one to one, except that resourceId becomes id and externalUrl becomes
    // externalURL.
    return VideoAndArticle(
        id = resourceId,
        title = title,
        isExternal = isExternal,
        isVideo = isVideo,
        externalURL = externalUrl,
        country = country,
        locale = locale,
        imageName = imageName,
        videoId = videoId,
        isActive = isActive,
        sortOrder = sortOrder,
        updatedAt = updatedAt,
        createdAt = createdAt,
        pages = pages,
        isHighPriority = isHighPriority,
        category = category
    )
}
