package app.content

import java.time.LocalDateTime

/**
 * title is a var, so changing it after construction also changes equals and hashCode. updatedAt
 * and createdAt carry no serialized-name annotation.
 */
@Suppress("DataClassShouldBeImmutable")
public data class VideoAndArticle(
    @k7.c_2("resourceId") val id: String,
    @k7.c_2("text") var title: String,
    @k7.c_2("isExternal") val isExternal: Boolean,
    @k7.c_2("isVideo") val isVideo: Boolean,
    @k7.c_2("externalURL") val externalURL: String?,
    @k7.c_2("country") val country: String,
    @k7.c_2("locale") val locale: String,
    @k7.c_2("imageName") val imageName: String?,
    @k7.c_2("videoId") val videoId: String?,
    @k7.c_2("isActive") val isActive: Boolean,
    @k7.c_2("sortOrder") val sortOrder: Int,
    val updatedAt: LocalDateTime,
    val createdAt: LocalDateTime,
    @k7.c_2("pages") val pages: List<String>,
    @k7.c_2("isHighPriority") val isHighPriority: Boolean,
    @k7.c_2("category") val category: String,
)
