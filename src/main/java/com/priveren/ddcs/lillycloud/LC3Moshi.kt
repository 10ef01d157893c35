package com.priveren.ddcs.lillycloud

import com.squareup.moshi.Moshi

import retrofit2.converter.moshi.MoshiConverterFactory

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * LC3 object represents the moshi objects for retrofit call
 */
object LC3Moshi {
    /**
     * Exposed as a static field for Java callers. LC3MoshiAdapter is added before AdapterFactory,
     * so its adapters are tried first.
     */
    @JvmField
    val instance: Moshi = Moshi.Builder().add(LC3MoshiAdapter()).add(KotlinJsonAdapterFactory()).build()
    val converterFactory: MoshiConverterFactory = MoshiConverterFactory.create(instance)
}
