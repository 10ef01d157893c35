/*
 * Describes one video or article resource for a country and locale, with display flags, sort
 * order, pages and category, filled by Gson from JSON.
 */
package app.content

import java.time.LocalDateTime

/**
 * The immutability warning is suppressed because title, read from the JSON key text, is a var.
 * Data-class equals and hashCode include title, so changing it on an instance already stored in a
 * hash-based set, or used as a map key, leaves that instance filed under its old hash.
 */
@Suppress("DataClassShouldBeImmutable")
public data class VideoAndArticle(
    @com.google.gson.annotations.SerializedName("resourceId") val id: String,
    @com.google.gson.annotations.SerializedName("text") var title: String,
    @com.google.gson.annotations.SerializedName("isExternal") val isExternal: Boolean,
    @com.google.gson.annotations.SerializedName("isVideo") val isVideo: Boolean,
    @com.google.gson.annotations.SerializedName("externalURL") val externalURL: String?,
    @com.google.gson.annotations.SerializedName("country") val country: String,
    @com.google.gson.annotations.SerializedName("locale") val locale: String,
    @com.google.gson.annotations.SerializedName("imageName") val imageName: String?,
    @com.google.gson.annotations.SerializedName("videoId") val videoId: String?,
    @com.google.gson.annotations.SerializedName("isActive") val isActive: Boolean,
    @com.google.gson.annotations.SerializedName("sortOrder") val sortOrder: Int,
    val updatedAt: LocalDateTime,
    val createdAt: LocalDateTime,
    @com.google.gson.annotations.SerializedName("pages") val pages: List<String>,
    @com.google.gson.annotations.SerializedName("isHighPriority") val isHighPriority: Boolean,
    @com.google.gson.annotations.SerializedName("category") val category: String,
)
