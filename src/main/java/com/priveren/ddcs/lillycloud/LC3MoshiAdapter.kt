package com.priveren.ddcs.lillycloud

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import okio.Buffer

/**
 * Moshi adapters for raw JSON strings and java.time values
 */
class LC3MoshiAdapter {

    /**
     * Function adds an adapter for the @DataString annotation that passes the data through unchanged. This is used
     * in conjunction with the raw JSON being passed in. Ex. a filter created as JSON data needs to be un-parsed,
     * and the entire filter needs to be treated as a string.
     */
    @ToJson
    fun toJson(writer: JsonWriter, @DataString o: String?) {
        // A null string is written as JSON null rather than an empty value.
        if (o != null) {
            // Writes the string through a TextBuffer, which is closed after the write.
            Buffer().use {
                val byteString = it.writeUtf8(o)
                writer.value(byteString)
            }
        } else {
            writer.nullValue()
        }
    }

    /**
     * Function adds an adapter for the @DataString annotation that passes the data through unchanged. This is used
     * in conjunction with the raw JSON being passed in. Ex. a filter created as JSON data needs to be un-parsed,
     * and the entire filter needs to be treated as a string.
     */
    @DataString
    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<Any?>): String = delegate.toJson(reader.readJsonValue())

    /**
     * Expects dates like 2024-03-05 (ISO_LOCAL_DATE); other formats throw on parse.
     */
    @FromJson
    fun localDateFromJson(value: String): LocalDate = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)

    @ToJson
    fun localDateToJson(value: LocalDate): String = value.format(DateTimeFormatter.ISO_LOCAL_DATE)

    /**
     * Expects ISO-8601 instants in UTC, e.g. 2024-03-05T10:15:30Z; offsets other than Z fail to
     * parse on older java.time.
     */
    @FromJson
    fun instantFromJson(value: String): Instant = Instant.parse(value)

    /**
     * Instant.toString gives the same ISO-8601 form that instantFromJson reads back.
     */
    @ToJson
    fun instantToJson(value: Instant): String = value.toString()
}
