package items

import k7.c_2

/**
 * All fields default to null; only description can be reassigned.
 */
data class ProfileItemBody (

    @c_2("title")   val title       : String? = null,
    @c_2("description") var description : String? = null,
    @c_2("addressText")  val addressText: String? = null

)
