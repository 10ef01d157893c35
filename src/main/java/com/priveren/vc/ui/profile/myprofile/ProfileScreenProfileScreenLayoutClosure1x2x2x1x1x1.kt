package com.priveren.vc.ui.profile.myprofile

import model.ProfileItem

internal class ProfileScreenProfileScreenLayoutClosure1x2x2x1x1x1(private val onItemSelected: (String) -> Unit, private val profileItem: ProfileItem) : () -> Unit {
    override fun invoke() {
        // A null bizType is passed on as "", so the callback always receives a non-null string.
        onItemSelected(profileItem.bizType.orEmpty())
    }
}
