/*
 * Application class that sets up Hilt injection, builds WorkManager's configuration, and does
 * process-wide setup at startup: theme, monitoring agent, data binding component, the auth library
 * and a process lifecycle observer.
 */
package com.priveren.vc

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration

import account.AccountRepository

import app.auth.AuthRepository

import bus.LiveDataBus

import app.lc3.LillyCloudRepository

import com.priveren.vc.common.manager.AppDynamicsInitializer
import com.priveren.vc.common.utils.VCAppLifecycleListener

import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp

import app.di.ComponentBuilder

import entrypoint.BindingEntryPoint

import javax.inject.Inject

import app.injection.BaseApplication
import platform.LibAuthInitializer

import javax.inject.Provider

/**
 * The injected fields are filled in during super.onCreate(), so they can be used only after that
 * call.
 */
@HiltAndroidApp
class VCApplication : BaseApplication(), Configuration.Provider {

    @Inject
    lateinit var hiltBindingComponentProvider: Provider<ComponentBuilder>

    @Inject
    lateinit var lpWorkerFactory: HiltWorkerFactory

    @Inject
    lateinit var appDynamicsManager: AppDynamicsInitializer

    @Inject
    lateinit var cloudRepository: LillyCloudRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var liveDataBus: LiveDataBus

    /**
     * WorkManager builds workers through the Hilt factory, so workers get their dependencies
     * injected.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(lpWorkerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()
        // Forces the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // init AppDynamics Agent
        appDynamicsManager.initAgent()

        // Builds a new binding component from the provider and takes the entry point from it. This
        // supplies what data-binding layouts need.
        val binding = EntryPoints.get(
            hiltBindingComponentProvider.get().build(),
            BindingEntryPoint::class.java
        )
        // Must run before any binding layout is inflated, or those layouts would not get this
        // component.
        DataBindingUtil.setDefaultComponent(binding)
        val libAuthInitializer = LibAuthInitializer()
        libAuthInitializer.initialize(this.applicationContext)

        // Listen for app process lifecycle events
        ProcessLifecycleOwner.get().lifecycle.addObserver(VCAppLifecycleListener())
    }
}
