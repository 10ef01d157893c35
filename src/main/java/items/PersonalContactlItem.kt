package items

import app.events2.Icon
import k7.c_2

/**
 * Only title is nullable; id, icon and list have no defaults.
 */
data class PersonalContactlItem (

    @c_2("id")           val id           : String,
    @c_2("lblTitle")     val title        : String?,
    @c_2("icon")         val icon         : Icon,
    @c_2("cellItemIDs")  val list         : List<String>

)
