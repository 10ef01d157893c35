package items

import k7.c_2

/**
 * Every field defaults to null, so it can be built with no arguments.
 */
data class PersonalContactCellItem (
    @c_2("id")       val id : String? = null,
    @c_2("lblTitle") val title : String? = null,
)
