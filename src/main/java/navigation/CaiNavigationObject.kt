/*
 * Immutable once built: the getters only return the constructor values. Only caiStage is non-null,
 * so a step may carry no log type, arguments or message.
 */
package navigation

import android.os.Bundle
import app.layouts.UserMessage2
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.LogType

/**
 * One step of the dose logging flow posted by LogInjectionVM: the stage to show, the arguments
 * of its destination (the last logged object) and the message the auto-injector SDK gave.
 */
class CaiNavigationObject(
    private val logType: LogType?,
    private val caiStage: CAIStage,
    private val bundle: Bundle?,
    val userMessage: UserMessage2?,
) {
    /**
     * Null when none was given.
     */
    fun getLogType(): LogType? = logType

    fun getStage(): CAIStage = caiStage

    /** Arguments handed to the destination of the stage. */
    fun getLastLoggedObject(): Bundle? = bundle

    /** The SDK message shown as the user text of an error stage. */
    fun getUserText(): UserMessage2? = userMessage
}
