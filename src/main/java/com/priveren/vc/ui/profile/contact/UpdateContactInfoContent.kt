/*
 * Wraps the activity's ParentContainer in a composable lambda object so it can be passed wherever
 * such content is expected.
 */
package com.priveren.vc.ui.profile.contact

import androidx.compose.runtime.Composable

/**
 * Composable content that draws the activity's ParentContainer each time it is invoked.
 */
internal class UpdateContactInfoContent(private val activity: UpdateContactInfoActivity) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.ParentContainer()
    }
}
