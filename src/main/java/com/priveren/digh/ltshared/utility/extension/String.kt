/*
 * Parses JSON strings into dosage and card models through one shared Json instance. Each function
 * gets a serializer for the full generic type, casts it, and decodes the receiver. Malformed JSON
 * or a mismatched shape makes decodeFromString throw.
 */
package com.priveren.digh.ltshared.utility.extension

import com.priveren.digh.ltshared.medical.dosage.DosageRegimen
import com.priveren.digh.ltshared.medical.dosage.DosePhases
import com.priveren.digh.ltshared.model.SecondaryCardModel

import kotlinx.serialization.json.Json

import kotlin.reflect.typeOf

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

private val json = Json {
    // Extra fields in the payload are skipped instead of failing the decode.
    ignoreUnknownKeys = true
}

@Suppress("UNCHECKED_CAST")
fun String.convertToDosageRegimen(): List<DosageRegimen> {
    // typeOf keeps the List element type, so the serializer can decode each element.
    val serializerDR = json.serializersModule.serializer(typeOf<List<DosageRegimen>>()) as KSerializer<List<DosageRegimen>>
    return json.decodeFromString(serializerDR, this)
}

@Suppress("UNCHECKED_CAST")
fun String.convertToDosePhases(): DosePhases {
    val serializerDP = json.serializersModule.serializer(typeOf<Map<String,DosageRegimen>>()) as KSerializer<Map<String, DosageRegimen>>
    // Each top-level JSON key becomes a map key; for example, {"a": {...}} yields a one-entry map
    // under "a".
    return DosePhases(json.decodeFromString(serializerDP, this) as Map<String, DosageRegimen>)
}

@Suppress("UNCHECKED_CAST")
fun String.convertToSecondaryCard(): List<SecondaryCardModel> {
    val serializerSecondaryCard = json.serializersModule.serializer(typeOf<List<SecondaryCardModel>>()) as KSerializer<List<SecondaryCardModel>>
    return json.decodeFromString(serializerSecondaryCard, this)
}
