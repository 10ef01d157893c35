package editlog

import k7.c_2

/**
 * Each property is keyed by its c_2 name; defaults give empty text when a key is absent.
 */
data class EditLogSuccessData(
    @c_2("lblEntryChanged")
    val successfulEntryTitle: String = "",

    @c_2("lblDone")
    val successfulEntryBtnText: String = ""
)
