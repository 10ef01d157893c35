/*
 * Click handler for the profile screen's bottom button. Each tap forwards once to MyProfileVM, and
 * the handler keeps no state of its own.
 */
package com.priveren.vc.ui.profile.myprofile

import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM

/**
 * Refresh callback that asks the view model to reload profile data.
 */
internal class ProfileScreenDeleteButtonClick(private val myProfileVM: MyProfileVM) : () -> Unit {
    override fun invoke() {
        myProfileVM.triggerRefresh()
    }
}
