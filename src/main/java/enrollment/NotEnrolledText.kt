/*
 * Holds the not-enrolled state's labels: header, description, terms and the enroll-now button
 * text.
 */
package enrollment

import com.google.gson.annotations.SerializedName

data class NotEnrolledText(

    @SerializedName("lblHeader")
    val lblHeader: String,

    @SerializedName("lblDescription")
    val lblDescription: String,

    @SerializedName("lblTnC")
    val lblTnC: String,

    @SerializedName("btnEnrollNow")
    val btnEnrollNow: String

)
