/*
 * Value type for one legal statement in a given country and locale, filled by Gson from JSON.
 */
package app.content

import java.time.LocalDateTime

/**
 * The JSON key legalStatementId sets id, while legalStatementUniqueId sets legalStatementId;
 * updatedAt and createdAt have no SerializedName, so Gson matches them by field name.
 */
public data class LegalStatement(
    @com.google.gson.annotations.SerializedName("legalStatementId") val id: String,
    @com.google.gson.annotations.SerializedName("legalStatementUniqueId") val legalStatementId: String?,
    @com.google.gson.annotations.SerializedName("country") val country: String,
    @com.google.gson.annotations.SerializedName("languageId") val locale: String,
    @com.google.gson.annotations.SerializedName("text") val text: String,
    @com.google.gson.annotations.SerializedName("title") val title: String,
    val updatedAt: LocalDateTime,
    val createdAt: LocalDateTime,
)
