package enrollment

import com.google.gson.annotations.SerializedName

/**
 * Labels for an enrolled card, including distinct expired and expiring wording.
 */
data class EnrolledText(

    @SerializedName("cardDetail")
    val cardDetail: CardDetail,

    @SerializedName("lblDescription")
    val lblDescription: String,

    @SerializedName("lblExpired")
    val lblExpired: String,

    @SerializedName("lblExpiring")
    val lblExpiring: String

) {
    /** The card's description, which carries its compliance and claims wording. */
    val complianceAndClaims: String get() = lblDescription
}
