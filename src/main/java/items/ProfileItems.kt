package items

import k7.c_2

/**
 * Unlike id and text, accessibilityText has a non-null default and can be reassigned.
 */
data class ProfileItems (

    @c_2("id")                 val id                  : String? = null,
    @c_2("accessibilityText")  var accessibilityText   : String? = "",
    @c_2("text")               val text                : ProfileItemBody? = null

)
