/*
 * Declares the contract for tracking scanned auto-injector records. Scan events go out through
 * one-shot event streams and are stored per serial number. Those records are later checked against
 * the cloud, and each device's outcome arrives on separate result and error streams.
 */
package app.repository

import app.injector.events.LorriDexEvent
import app.data.SingleLiveEvent
import com.priveren.vc.common.db.entity.LorriDexData
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import app.injector.events.DeviceDetailsResult

interface LorriDexRepository {
    val isEnabled: Boolean
    val events: SingleLiveEvent<LorriDexEvent>
    val errors: SingleLiveEvent<DeviceDetailsResult>
    val results: SingleLiveEvent<DeviceDetailsResult>
    fun onScanResult(lorriDexEvent: LorriDexEvent)
    fun saveLorriDexData(lorriDexData: LorriDexData)
    suspend fun loadLorriDexData(serialNumber: String): LorriDexData?

    suspend fun deleteLorriDexData(serialNumber: String)

    suspend fun shouldSyncAndCheckCAIFlow(): Boolean

    suspend fun getCAIDeviceDetails(): Either<Failure, Boolean>
}
