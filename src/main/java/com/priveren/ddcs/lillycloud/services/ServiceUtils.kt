package com.priveren.ddcs.lillycloud.services

import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * This Kotlin function provides a way to build an OkHttpClient object using a lambda function to configure
 * the builder before building the OkHttpClient.
 */
fun OkHttpClient(init: OkHttpClient.Builder.() -> Unit) = OkHttpClient.Builder().apply(init).build()

/**
 * This Kotlin code defines a helper function called Retrofit that allows you to configure a Retrofit.Builder
 * instance and then build a new Retrofit instance.
 */
fun Retrofit(init: Retrofit.Builder.() -> Unit) = Retrofit.Builder().apply(init).build()

/**
 * This extension function is used to add all headers from a Map to the Headers.Builder.
 */
fun Headers.Builder.addAll(headers: Map<String, String>): Headers.Builder {
    // Member functions win over extensions, so this calls the builder's own addAll(Headers) and
    // does not recurse. Entries are appended, not replaced, so existing names gain a second value.
    // toHeaders() throws IllegalArgumentException on invalid header characters.
    return this.addAll(headers.toHeaders())
}
