/*
 * Converts java.time.Instant to and from JSON for Gson. Instants are written as numbers of epoch
 * milliseconds. Being an object, one instance serves every place it is registered.
 */
package com.priveren.vc.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant

object InstantTypeAdapter : TypeAdapterBase(), JsonDeserializer<Instant>, JsonSerializer<Instant> {

    /**
     * For example, Instant.ofEpochSecond(1) is written as 1000, and a number such as 1500 reads
     * back as 1.5 seconds after the epoch.
     */
    override fun serialize(src: Instant?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src?.toEpochMilli())

    /**
     * Read back from epoch milliseconds, or by parsing an ISO-8601 string with Instant.parse.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Instant =
        if (json is JsonPrimitive && json.isNumber) Instant.ofEpochMilli(json.asLong) else Instant.parse(json?.asString)

}
