package com.priveren.ddcs.lillycloud.services

import com.priveren.ddcs.lillycloud.LC3Moshi
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit

/**
 * Shared API Client Generator Class for LC3 API Clients
 */
open class LC3Initializer<T : Any>() {
    /**
     * Api instance, set by init or initMock
     */
    @Volatile
    lateinit var instance: T

    /**
     * Creates an Api Service using the LC3 configured Retrofit object, the given base URL, the given
     * headerInterceptor, and the given certificateShaArray
     */
    inline fun <reified S : T> create(
        baseUrl: String,
        headerInterceptor: Interceptor,
        certificateShaArray: Array<String>
    ): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(LC3Moshi.converterFactory)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(buildClient(baseUrl, headerInterceptor, certificateShaArray))
            .build().create(S::class.java)
    }

    /**
     * Initializes an Api Instance using the LC3 configured Retrofit object, the given base URL, the given
     * headerInterceptor, and the given certificateShaArray
     */
    inline fun <reified S : T> init(
        baseUrl: String,
        headerInterceptor: Interceptor,
        certificateShaArray: Array<String>
    ) {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(LC3Moshi.converterFactory)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(buildClient(baseUrl, headerInterceptor, certificateShaArray))
            .build()
        // Replaces any earlier instance, including one set by initMock.
        instance = retrofit.create(S::class.java)
    }

    /**
     * Sets the Api Instance variable with the given mock Api service to utilize for unit tests
     */
    fun <S : T> initMock(mock: S) {
        // Overwrites whatever init stored, so tests should call this after init.
        instance = mock
    }

    companion object {
        @Volatile
        private var client: OkHttpClient? = null

        /**
         * Builds a LillyCloud configured OkHttpClient, use cautiously - singleton pattern until
         * the needs are desired to be otherwise
         */
        fun buildClient(
            baseUrl: String,
            headerInterceptor: Interceptor,
            certificateShaArray: Array<String>
        ): OkHttpClient {
            // Double-checked locking: only the first call builds the client, and later calls
            // return it as is.
            if (client == null) {
                synchronized(this) {
                    if (client == null) {
                        // The interceptor, base URL and certificates of the first call are fixed
                        // for good; later arguments are ignored.
                        val clientBuilder = OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .addInterceptor(headerInterceptor)
                        // Pins the given certificates for the host part of the base URL
                        val baseUrlVal = baseUrl.split("//".toRegex()).toTypedArray()
                        val site = baseUrlVal[1].split("/".toRegex())[0].split(":".toRegex()).toTypedArray()[0]
                        // Only this host is pinned; calls to other hosts are not checked against
                        // these hashes.
                        clientBuilder.certificatePinner(CertificatePinner.Builder().add(site, *certificateShaArray).build())

                        client = clientBuilder.build()
                    }
                }
            }
            // Never null here, since the block above assigns it whenever it was null.
            return client!!
        }
    }
}
