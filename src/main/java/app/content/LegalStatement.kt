package app.content

import java.time.LocalDateTime

/**
 * updatedAt and createdAt have no serialized-name annotation, unlike the other fields.
 * legalStatementId is read from legalStatementUniqueId.
 */
public data class LegalStatement(
    @k7.c_2("legalStatementId") val id: String,
    @k7.c_2("legalStatementUniqueId") val legalStatementId: String?,
    @k7.c_2("country") val country: String,
    @k7.c_2("languageId") val locale: String,
    @k7.c_2("text") val text: String,
    @k7.c_2("title") val title: String,
    val updatedAt: LocalDateTime,
    val createdAt: LocalDateTime,
)
