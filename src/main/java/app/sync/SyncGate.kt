/*
 * Suspending contract to check sync availability or sync, reporting Failure through Either.
 */
package app.sync

import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure

interface SyncGate {
    suspend fun isAvailable(): Boolean
    suspend fun sync(): Either<Failure, Unit>
}
