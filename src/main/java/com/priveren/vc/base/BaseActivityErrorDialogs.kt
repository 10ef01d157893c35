/*
 * Adds two BaseActivity helpers. runWithFallback checks connectivity and either runs the action or
 * shows the utility provider's offline alert under a fixed request code. showErrorState turns the
 * error service's generic error into a SimpleDialogFragment, and missing platform text falls back
 * to local strings so the dialog always has a message and a button.
 */
package com.priveren.vc.base

import com.priveren.lillytogether.R
import com.priveren.vc.common.error.LC3ClientErrorType
import com.priveren.vc.common.extensions.getPlatformString
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.ui.common.SimpleDialogFragment

/**
 * Runs [action] when the device is online; offline, the configured no-internet alert is shown instead
 * (the activity counterpart of BaseFragment.runWhenConnected).
 */
fun BaseActivity<*>.runWithFallback(action: () -> Unit) {
    // When the device is offline and no alert is configured, nothing happens at all: the action is
    // skipped and no dialog is shown.
    if (hasInternetConnection()) action()
    else baseUtilityProvider.getOfflineModeAlert()?.let {
        showEventDialog(it, requestCode = INTERNET_ERROR_REQUEST_CODE)
    }
}

/**
 * Shows the generic error of the error service (local texts when it has none) under [requestCode]
 * (the activity counterpart of BaseFragment.showErrorMessage).
 */
fun BaseActivity<*>.showErrorState(requestCode: Int, isCancelable: Boolean = true) {
    val error = getErrorService().getErrorByType(LC3ClientErrorType.ERR_GENERIC)
    val message = error.errorBody.getPlatformString() ?: getString(R.string.error_lc3_generic)
    val primaryButton = error.button.getPlatformString() ?: getString(android.R.string.ok)
    // Each call shows a new fragment under the tag infoDialogFragment, without first looking for
    // an existing dialog with that tag.
    SimpleDialogFragment.newInstance(
        error.errorTitle, message, positiveButtonLabel = primaryButton,
        requestCode = requestCode,
        isCancelable = isCancelable
    ).show(supportFragmentManager, "infoDialogFragment")
}

/** Request code of the no-internet alert (the one BaseFragment uses). */
private const val INTERNET_ERROR_REQUEST_CODE = 10004
