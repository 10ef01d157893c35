/*
 * Exposes the not-enrolled sharps disposal texts to the request card and, on request, posts the
 * web enrollment URL through statusMessage.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal

import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent

class SharpsDisposalRequestVM(
    private val sharpsDisposalConfigurator: SharpsDisposalConfigurator,
    private val webEnrollmentHelper: WebEnrollmentHelper
) : BaseViewModel() {

    fun getScreenName(): String = "support"

    /**
     * These three texts are read once, when the view model is built.
     */
    val notEnrolledHeader = sharpsDisposalConfigurator.getNotEnrolledHeader()
    val notEnrolledDescription = sharpsDisposalConfigurator.getNotEnrolledDescription()
    val requestDisposalButton = sharpsDisposalConfigurator.getRequestDisposalButton()

    /**
     * It holds an empty string before any URL is posted.
     */
    val statusMessage = SingleLiveEvent<String>().apply { value = "" }

    fun moveToWebEnrollment() {
        // The coroutine is launched in viewModelScope, so the lookup is cancelled if the view
        // model is cleared before the URL arrives.
        viewModelScope.launch(dispatcher) {
            statusMessage.postValue(
                webEnrollmentHelper.getWebEnrollmentUrl()
            )
        }
    }

    // The request card's binding (SharpsDisposalBinding2) names them so.
    fun getTitle(): String = notEnrolledHeader
    fun getDescription(): String = notEnrolledDescription
    fun getIcon(): String = sharpsDisposalConfigurator.getNavBackIcon()
}
