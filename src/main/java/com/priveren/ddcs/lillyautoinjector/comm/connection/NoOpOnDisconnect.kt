/*
 * Serves as the disconnect callback for callers that need no reaction.
 */
package com.priveren.ddcs.lillyautoinjector.comm.connection

internal object NoOpOnDisconnect : () -> Unit {
    override operator fun invoke() {
        // Intentionally does nothing.
    }
}
