/*
 * Holds optional dimension strings for Gson under fixed JSON keys, two of which differ from their
 * property names. The tracker reads only country and currentLocale.
 */
package analytics

import com.google.gson.annotations.SerializedName

data class CustomDimens(
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("currentLocale")
    var currentLocale: String? = null,
    @SerializedName("conditionWithStatus")
    var conditionsWithStatus: String? = null,
    @SerializedName("conditionsIds")
    var conditionIds: String? = null,
    @SerializedName("products")
    var products: String? = null
)
