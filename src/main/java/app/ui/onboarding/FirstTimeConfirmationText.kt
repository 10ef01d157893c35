package app.ui.onboarding

import k7.c_2

/**
 * All fields default to empty strings, so a missing value is never null.
 */
data class FirstTimeConfirmationText (

    @c_2("title")       val questionTitle       : String = "",
    @c_2("body") val questionSubTitle    : String = "",
    @c_2("btnContinue")    val btnTitle   : String = ""

)
