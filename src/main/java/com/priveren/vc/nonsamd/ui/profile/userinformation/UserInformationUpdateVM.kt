package com.priveren.vc.nonsamd.ui.profile.userinformation

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.data.SingleLiveEvent
import address.Address
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator
import kotlinx.coroutines.CoroutineDispatcher

class UserInformationUpdateVM(
    private val configurator: UserInformationUpdateConfigurator,
    private val injectionSupportConfigurator: InjectionSupportConfigurator,
    private val legalConfigurator: LegalConfigurator,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    var items: List<Address>? = null

    var selectedItem: Address? = null

    var isSubmitted = false
        private set

    /**
     * Used by binding adapter to enable/disable button dynamically
     */
    val updateButtonEnabledEvent = SingleLiveEvent<Boolean>()


    /**
     * Called when submit button should be clicked
     */
    val submitEvent = SingleLiveEvent<Void?>()

    /**
     * Fired on next click when the button action is confirm
     */
    val confirmEvent = SingleLiveEvent<Void?>()

    /**
     * Called when next button is clicked to get agree the list of terms
     */
    private val agreeEvent = SingleLiveEvent<Void?>()

    /**
     * Fired on next click when the button action is continue
     */
    val continueEvent = SingleLiveEvent<Void?>()

    val messageEvent = SingleLiveEvent<String>()

    /**
     * Used by binding adapter to show or hide back button dynamically
     */
    val backAllowedEvent = SingleLiveEvent<Boolean>()

    /**
     * Represents what action to perform on next button click
     */
    val buttonAction = ObservableField<String>()
    var buttonText: String = ""
    val buttonTextEvent = SingleLiveEvent<String>()

    /**
     * Observed by binding adapter to show/hide loading dialog
     */
    val loadingEvent = SingleLiveEvent<Boolean>()

    /**
     * Used by binding adapter to handle back press action
     */
    val backEvent = SingleLiveEvent<Void?>()

    /**
     * The button, back arrow and loader start out disabled or hidden. postValue delivers these
     * later, on the main thread.
     */
    init {
        updateButtonEnabledEvent.postValue(false)
        backAllowedEvent.postValue(false)
        loadingEvent.postValue(false)
        dispatcher = ioDispatcher
        // Any change to buttonAction reposts the button text, and "AGREE" and "CONFIRM" also
        // enable the button. Other values leave the enabled state as it was.
        buttonAction.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                buttonTextEvent.postValue(when (buttonAction.get()) {
                    "AGREE" -> {
                        updateButtonEnabledEvent.postValue(true)
                        legalConfigurator.getAgreeButtonText()
                    }
                    "CONFIRM" -> {
                        updateButtonEnabledEvent.postValue(true)
                        injectionSupportConfigurator.getContinueButtonText()
                    }
                    else -> {
                        // A null buttonAction, and "CONTINUE", fall back to the update text,
                        // because only "AGREE" and "CONFIRM" have their own branches.
                        configurator.getUpdateButtonText()
                    }
                })
            }
        })
    }

    /**
     * The buttonTextEvent parameter shadows the property, so the property is reached through this.
     */
    fun updateButtonState(updateButtonEnableEventValue: Boolean, isBackAllowedEventValue: Boolean, buttonTextEvent: String) {
        updateButtonEnabledEvent.postValue(updateButtonEnableEventValue)
        backAllowedEvent.postValue(isBackAllowedEventValue)
        this.buttonTextEvent.postValue(buttonTextEvent)
    }

    fun getUpdateButtonText(): String {
        return configurator.getUpdateButtonText()
    }

    /**
     * The branch taken depends on buttonAction at click time. A null or unknown action falls
     * through to submit.
     */
    fun onNextClicked() {
        when (buttonAction.get()) {
            "CONFIRM" -> {
                confirmEvent.clear()
            }
            "CONTINUE" -> {
                continueEvent.clear()
            }
            "AGREE" -> {
                //send agree event
                agreeEvent.clear()
            }
            else -> {
                submitEvent.clear()
            }
        }
    }

    fun onBackClicked() {
        backEvent.clear()
    }

    companion object
}
