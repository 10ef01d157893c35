package com.priveren.ddcs.lillycloud.services

import com.priveren.ddcs.lillycloud.LC3Moshi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit

/**
 * Shared API Client Generator Class for Mulesoft API Clients
 */
abstract class MulesoftInitializer<T : Any> {
    /**
     * Api instance, set by init or initMock
     */
    @Volatile
    lateinit var instance: T

    /**
     * Creates an Api Service using the LC3 configured Retrofit object, the given base URL and the given
     * headerInterceptor
     */
    inline fun <reified S : T> create(
        baseUrl: String,
        headerInterceptor: Interceptor,
    ): T {
        // Unlike init, this returns the service and leaves instance unchanged.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(LC3Moshi.converterFactory)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(buildClient(headerInterceptor))
            .build()
        return retrofit.create(S::class.java)
    }

    /**
     * Initializes an Api Instance using the LC3 configured Retrofit object, the given base URL and the given
     * headerInterceptor
     */
    inline fun <reified S : T> init(
        baseUrl: String,
        headerInterceptor: Interceptor,
    ) {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(LC3Moshi.converterFactory)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(buildClient(headerInterceptor))
            .build()
        // Replaces any earlier instance, including one set by initMock.
        instance = retrofit.create(S::class.java)
    }

    /**
     * Sets the Api Instance variable with the given mock Api service to utilize for unit tests
     */
    fun <S : T> initMock(mock: S) {
        instance = mock
    }

    companion object {
        @Volatile
        private var client: OkHttpClient? = null

        /**
         * Builds a LillyCloud configured OkHttpClient with the given headerInterceptor
         */
        fun buildClient(
            headerInterceptor: Interceptor,
        ): OkHttpClient {
            // Reads the volatile field once into a local so the null check and the return see the
            // same value.
            var newClient = client
            if (newClient == null) {
                synchronized(this) {
                    newClient = client
                    if (newClient == null) {
                        // Client with the same timeouts as LC3 but no certificate pinning.
                        val clientBuilder = OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .addInterceptor(headerInterceptor)

                        // the built client is not stored, so each call gets its own client
                        newClient = clientBuilder.build()
                    }
                }
            }
            // Set on every path above: from the field, or newly built when the field was null.
            return newClient!!
        }
    }
}
