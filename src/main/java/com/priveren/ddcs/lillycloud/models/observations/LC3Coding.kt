/*
 * Holds one coding entry of a concept, whose string form joins system and code with a pipe.
 */
package com.priveren.ddcs.lillycloud.models.observations

/**
 * Coding information in a CodeableConcept
 */
data class LC3Coding(
    var system: String?=null,
    var code: String? = null,
    var display: String? = null,
    var version: String? = null,
    var userSelected: Boolean?=null
) {
    override fun toString(): String {
        // Null parts print as "null", so a null system with code "abc" gives "null|abc".
        return "$system|${code}"
    }
}
