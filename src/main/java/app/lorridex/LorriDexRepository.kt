/*
 * Declares access to injector devices: observable device, injector and event streams, posting
 * events, connection and pairing checks, and loading, saving and deleting LorriDexData records by
 * serial number.
 */
package app.lorridex

import app.data.SingleLiveEvent
import app.injector.events.LorriDexEvent
import app.injector.events.DeviceDetailsResult
import com.priveren.vc.common.db.entity.LorriDexData
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure

interface LorriDexRepository {
    
    fun observeDevices(): SingleLiveEvent<DeviceDetailsResult>
    
    fun observeInjectors(): SingleLiveEvent<DeviceDetailsResult>
    
    fun observeEvents(): SingleLiveEvent<LorriDexEvent>
    
    fun postEvent(lorriDexEvent: LorriDexEvent)

    /**
     * The result is either a Failure or a Boolean.
     */
    suspend fun checkConnection(): Either<Failure, Boolean>

    suspend fun isInjectorPaired(): Boolean

    fun isConnected(): Boolean
    
    suspend fun loadInjector(serialNumber: String): LorriDexData?
    
    fun saveInjector(lorriDexData: LorriDexData)

    suspend fun deleteInjector(serialNumber: String)
}
