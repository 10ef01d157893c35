/*
 * Row click handler for the profile list: it holds one ProfileItem and hands that item's bizType
 * to the screen's selection callback.
 */
package com.priveren.vc.ui.profile.myprofile

import model.ProfileItem

internal class ProfileScreenItemClick(private val onItemSelected: (String) -> Unit, private val profileItem: ProfileItem) : () -> Unit {
    override fun invoke() {
        // A null bizType is passed on as "", so the callback always receives a non-null string.
        onItemSelected(profileItem.bizType.orEmpty())
    }
}
