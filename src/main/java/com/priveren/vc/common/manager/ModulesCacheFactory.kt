/*
 * Hands out string-keyed LRU caches of JSON objects; each entry counts as one toward the capacity.
 */
package com.priveren.vc.common.manager

import com.google.gson.JsonObject
import androidx.collection.LruCache

internal object ModulesCacheFactory : () -> LruCache<String, JsonObject> {
    /**
     * Each call builds a new cache of capacity 1024 for modules.
     */
    override fun invoke() = LruCache<String, JsonObject>(1024)
}
