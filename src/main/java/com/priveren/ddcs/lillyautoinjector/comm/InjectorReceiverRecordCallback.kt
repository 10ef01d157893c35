/*
 * Receives injector reports through abstract handlers: one for each InjectionStateData variant,
 * plus handlers for connection changes, reported issues and connected data. Every concrete
 * subclass must implement all of these handlers.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import com.priveren.ddcs.lillyautoinjector.comm.models.ConnectedStateData
import com.priveren.ddcs.lillyautoinjector.comm.models.InjectionStateData
import com.priveren.ddcs.lillyautoinjector.comm.models.UniqueElectronicIdentifier

abstract class InjectorReceiverRecordCallback {
    abstract fun connectedState (connectedState: ConnectedStateData, userMessage: UserMessage)
    abstract fun preInjectionState(inState: InjectionStateData.PreInjection)
    abstract fun injectingState(inState: InjectionStateData.Injecting)
    abstract fun injectionCompleteState(inState: InjectionStateData.InjectionComplete)
    abstract  fun deviceErrorState (inState: InjectionStateData.DeviceError)
    abstract fun injectionErrorState(inState: InjectionStateData.InjectionError)
    abstract  fun injectorIssue (codeName:String,issue: InjectorError, message: String)
    /**
     * The body is empty by default, so overriding is optional and a scan failure is ignored unless
     * a subclass handles it.
     */
    open fun onScanFailed (error : String) {

    }
    /**
     * Like onScanFailed, this has an empty default, so shutdown notices for a device identifier do
     * nothing unless overridden.
     */
    open fun isDeviceShutdown(uniqueElectronicIdentifier: UniqueElectronicIdentifier) {
        
    }
    abstract fun isConnectedDataReceived(uniqueIdentifier: UniqueElectronicIdentifier)
    
}
