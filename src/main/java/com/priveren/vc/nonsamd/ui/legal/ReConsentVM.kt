/*
 * Holds the state the re-consent screen binds to: agree and cancel events, an agree checkbox that
 * starts false, and the agree label read from LegalConfigurator when the view model is built.
 */
package com.priveren.vc.nonsamd.ui.legal

import androidx.lifecycle.MutableLiveData
import com.priveren.vc.common.base.BaseViewModel
import app.data.SingleLiveEvent

class ReConsentVM(
    private val legalConfigurator: LegalConfigurator
) : BaseViewModel() {

    val agreeTrigger = SingleLiveEvent<Void>()
    val agreeChecked = SingleLiveEvent<Boolean>().apply { postValue(false) }
    /**
     * The label is read only once, here, and is not refreshed later.
     */
    val agreeText = MutableLiveData<String?>().apply { postValue(legalConfigurator.getAgreeButtonText()) }
    val cancelTrigger = SingleLiveEvent<Void>()

    /** The agree button's label, as the re-consent binding reads it. */
    fun setReconsentMessages(): MutableLiveData<String?> = agreeText

    fun triggerAgree() {
        agreeTrigger.clear()
    }

    fun triggerCancel() {
        cancelTrigger.clear()
    }
}
