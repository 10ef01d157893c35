/*
 * Exposes network availability as Boolean LiveData that posts true when a network becomes
 * available and false when one is lost. The callback is registered only while observers are
 * active, and no value is posted before the first callback.
 */
package com.priveren.vc.common.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

class NetworkConnectivityLiveData(private val context: Context) : LiveData<Boolean>() {

    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback
    private var connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Each call builds a new callback and stores it in connectivityManagerCallback, so onInactive
     * unregisters the one that onActive last registered.
     */
    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }.also { connectivityManagerCallback = it }

    override fun onActive() {
        super.onActive()
        connectivityManager.registerDefaultNetworkCallback(createNetworkCallback())
    }
    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }
}
