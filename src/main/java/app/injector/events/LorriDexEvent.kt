package app.injector.events

import app.layouts.UserMessage2
import com.priveren.ddcs.lillyautoinjector.comm.LAIStatusFlags
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.networking.utils.Failure
import java.time.Instant

/**
 * One auto-injector event, as the foreground service reports it to the app: the injector's serial
 * number (its unique electronic identifier), the state reached and what came with it. An event that tells nothing
 * of the network (the injector's progress, a failed device lookup) is taken as sent with the network there: only the
 * connected data received offline tells the app it is offline.
 */
data class LorriDexEvent(
    val serialNumber: String = "",
    val lorriDexState: LorriDexState,
    val statusFlags: LAIStatusFlags? = null,
    val injectionDataTimestamp: Instant? = null,
    val networkConnectionAvailable: Boolean? = true,
    val userMessage: UserMessage2? = null,
    val failure: Failure? = null,
)
