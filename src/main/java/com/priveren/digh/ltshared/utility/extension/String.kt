package com.priveren.digh.ltshared.utility.extension

import com.priveren.digh.ltshared.medical.dosage.DosageRegimen
import com.priveren.digh.ltshared.medical.dosage.DosePhases
import com.priveren.digh.ltshared.model.SecondaryCardModel

import eh.c_2
import eh.j_2

import kotlin.reflect.typeOf

import kotlinx.serialization.KSerializer
import kotlinx.serialization.h_2

/**
 * Single shared Json instance reused by every converter below, configured once by the builder
 * flag.
 */
private val json = j_2.b(null, { builder: c_2 ->
    builder.c(true)
}, 1, null)

@Suppress("UNCHECKED_CAST")
fun String.convertToDosageRegimen(): List<DosageRegimen> {
    // Serializer is built at runtime from the reified List type, hence the unchecked cast.
    val serializerDR = h_2.c(
        json.b(), typeOf<List<DosageRegimen>>()
    ) as KSerializer<List<DosageRegimen>>
    // Throws if the text is not valid JSON for the expected shape.
    return json.a(serializerDR, this)
}

@Suppress("UNCHECKED_CAST")
fun String.convertToDosePhases(): DosePhases {
    val serializerDP = h_2.c(
        json.b(), typeOf<Map<String,DosageRegimen>>()
    ) as KSerializer<Map<String, DosageRegimen>>
    // Keys of the decoded map name the phases, each mapped to its regimen.
    return DosePhases(json.a(serializerDP, this) as Map<String, DosageRegimen>)
}

@Suppress("UNCHECKED_CAST")
fun String.convertToSecondaryCard(): List<SecondaryCardModel> {
    val serializerSecondaryCard = h_2.c(
        json.b(), typeOf<List<SecondaryCardModel>>()
    ) as KSerializer<List<SecondaryCardModel>>
    return json.a(serializerSecondaryCard, this)
}
