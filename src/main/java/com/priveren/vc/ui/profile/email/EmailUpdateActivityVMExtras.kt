/*
 * Creation-extras provider for the view model lazy; EmailUpdateActivity passes a null producer, so
 * there it always yields the activity's defaults.
 */
package com.priveren.vc.ui.profile.email

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EmailUpdateActivityVMExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * A caller-supplied producer wins; if absent or returning null, the activity's default extras
     * are used.
     */
    override operator fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
