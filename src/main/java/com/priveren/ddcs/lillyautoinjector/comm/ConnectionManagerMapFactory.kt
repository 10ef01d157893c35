/*
 * Each call returns a new, empty mutable map from String keys to ConnectionManager, so separate
 * callers never share one map.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import com.priveren.ddcs.lillyautoinjector.comm.connection.ConnectionManager

internal object ConnectionManagerMapFactory : () -> MutableMap<String, ConnectionManager> {
    override fun invoke(): MutableMap<String, ConnectionManager> {
        return mutableMapOf()
    }
}
