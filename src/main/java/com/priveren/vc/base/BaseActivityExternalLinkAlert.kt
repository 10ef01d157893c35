/*
 * Stores an external link in the view model's dialog handler. If the view model has a current
 * dialog, that dialog is shown again as a non-cancelable event dialog under the activity's
 * external link request code.
 */
package com.priveren.vc.base

import app.events2.ExternalLink

internal class BaseActivityExternalLinkAlert(
    private val activity: BaseActivity<*>,
    private val externalLink: ExternalLink
) : () -> Unit {
    override fun invoke() {
        // Read the current dialog before the external link state is updated
        val dialog = activity.baseViewModel.currentDialog
        activity.baseViewModel.dialogHandler.externalLinkState.update(externalLink)
        // Show the dialog again if one was set
        if (dialog != null)
            // The dialog is shown as not cancelable with request code 110.
            activity.showEventDialog(dialog, isCancelable = false, requestCode = BaseActivity.EXTERNAL_LINK_REQUEST_CODE)
    }
}
