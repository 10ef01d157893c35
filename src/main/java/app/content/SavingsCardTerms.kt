package app.content

import com.priveren.vc.common.extensions.DateUtils
import java.time.Instant

/**
 * Terms of a savings card.
 */
public data class SavingsCardTerms(
    @k7.c_2("productId") val productId: String,
    @k7.c_2("effectiveDateTime") val effectiveDateTime: String,
    @k7.c_2("termsLanguage") val termsLanguage: String,
    @k7.c_2("internalId") val internalId: String,
    @k7.c_2("approvalReference") val approvalReference: String? = null,
    /**
     * [effectiveDateTime] parsed to an Instant with the pattern yyyy-MM-dd'T'HH:mm.
     */
    @k7.c_2("parsedEffectiveDateTime")
    val parsedEffectiveDateTime: Instant = DateUtils.parseToInstant(effectiveDateTime, "yyyy-MM-dd'T'HH:mm"),
)
