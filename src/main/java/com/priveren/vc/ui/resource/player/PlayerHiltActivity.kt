/*
 * Builds the activity component lazily and injects the activity from it once, triggered by a
 * context-available listener that is registered during construction. The generated component must
 * implement PlayerActivityInjector, because inject casts it to that type. View models get Hilt's
 * activity factory wrapped around the default one. While isHighPriority is true, app lifecycle
 * handling is suppressed, and leaving the player runs it first.
 */
package com.priveren.vc.ui.resource.player

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.base.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.UnsafeCasts

/**
 * Base of [PlayerActivity]: injects the activity once a context is available (as the other Hilt
 * bases do) and holds back the foreground checks while a high-priority video is shown; leaving the
 * player clears the priority, which runs those checks.
 */
abstract class PlayerHiltActivity<VM : BaseViewModel> : BaseActivity<VM>(), GeneratedComponentManager<Any> {
    /**
     * Volatile, so the unlocked first null check in componentManager sees a manager that another
     * thread has fully built.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Set before the injector call, so later or re-entrant calls to inject do nothing.
     */
    private var injected = false

    /** Whether the video shown is a high-priority one. */
    abstract val isHighPriority: Boolean

    init {
        // Registered during construction, before any context exists, so the first
        // context-available callback always injects.
        addOnContextAvailableListener { _: Context -> inject() }
    }

    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                // The second check stops a thread that waited on the lock from replacing a manager
                // that is already built.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as PlayerActivityInjector).injectPlayer(UnsafeCasts.unsafeCast(this))
        }
    }

    /**
     * Hilt's factory handles injected view models and falls back to the default factory for the
     * others.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /** A high-priority video is not interrupted by the checks run when the app comes back. */
    override fun canHandleAppLifecycleEvent(): Boolean = !isHighPriority

    /** Ends the high-priority state and runs the foreground checks held back meanwhile. */
    open fun clearHighPriority() {
        handleAppLifecycleEvent()
    }

    override fun onBackNavigation() {
        // The held-back checks run before the base back handling.
        if (isHighPriority) {
            clearHighPriority()
        }
        super.onBackNavigation()
    }
}
