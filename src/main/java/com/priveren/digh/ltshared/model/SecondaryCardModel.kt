/*
 * Serializable card entry whose three fields are nullable but have no defaults.
 */
package com.priveren.digh.ltshared.model

import kotlinx.serialization.Serializable

@Serializable
data class SecondaryCardModel(val id: String?, val validForDays: Int?, val sortOrder: Int?)
