package app.injector.events

import app.layouts.UserMessage2
import com.priveren.ddcs.lillyautoinjector.comm.LAIStatusFlags
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.networking.utils.Failure
import java.time.Instant

/**
 * One auto-injector event, as the foreground service reports it to the app: the injector's serial
 * number (its unique electronic identifier), the state reached and what came with it.
 */
data class LorriDexEvent(
    val serialNumber: String = "",
    val lorriDexState: LorriDexState,
    val statusFlags: LAIStatusFlags? = null,
    val injectionDataTimestamp: Instant? = null,
    val networkConnectionAvailable: Boolean? = null,
    val userMessage: UserMessage2? = null,
    val failure: Failure? = null,
)
