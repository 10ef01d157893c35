package com.priveren.ddcs.lillycloud

import com.squareup.moshi.Moshi

import converter.JsonConverterFactory

import adapters.AdapterFactory

/**
 * LC3 object represents the moshi objects for retrofit call
 */
internal object LC3Moshi {
    /**
     * Exposed as a static field for Java callers. LC3MoshiAdapter is added before AdapterFactory,
     * so its adapters are tried first.
     */
    @JvmField
    val instance: Moshi = Moshi.Builder().add(LC3MoshiAdapter()).add(AdapterFactory()).build()
    val converterFactory: JsonConverterFactory = JsonConverterFactory.create(instance)
}
