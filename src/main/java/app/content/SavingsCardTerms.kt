package app.content

import com.priveren.vc.common.extensions.DateUtils
import java.time.Instant

/**
 * Terms of a savings card.
 */
public data class SavingsCardTerms(
    @com.google.gson.annotations.SerializedName("productId") val productId: String,
    @com.google.gson.annotations.SerializedName("effectiveDateTime") val effectiveDateTime: String,
    @com.google.gson.annotations.SerializedName("termsLanguage") val termsLanguage: String,
    @com.google.gson.annotations.SerializedName("internalId") val internalId: String,
    @com.google.gson.annotations.SerializedName("approvalReference") val approvalReference: String? = null,
    /**
     * [effectiveDateTime] parsed to an Instant with the pattern yyyy-MM-dd'T'HH:mm.
     */
    @com.google.gson.annotations.SerializedName("parsedEffectiveDateTime")
    val parsedEffectiveDateTime: Instant = DateUtils.parseUtcDateTime(effectiveDateTime, "yyyy-MM-dd'T'HH:mm").toInstant(),
)
