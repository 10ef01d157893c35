/*
 * Content-type function for the profile LazyColumn, built over the same list whose size the items
 * call uses as its count.
 */
package com.priveren.vc.ui.profile.myprofile

import model.ProfileItem

class ProfileScreenItemContentType(private val items: List<ProfileItem>) : (Int) -> Any? {
    /**
     * Always returns null, so every item shares one content type; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
