/*
 * Holds a question's title, body and continue-button label from the keys title, body and
 * btnContinue, each defaulting to empty.
 */
package app.ui.onboarding

import com.google.gson.annotations.SerializedName

data class FirstTimeConfirmationText (

    @SerializedName("title")       val questionTitle       : String = "",
    @SerializedName("body") val questionSubTitle    : String = "",
    @SerializedName("btnContinue")    val btnTitle   : String = ""

)
