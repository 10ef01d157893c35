/*
 * Gives a data-binding fragment its Hilt injection: onAttach takes the fragment component from a
 * FragmentComponentManager, casts it to FirstTimeConfirmationInjector and injects the concrete
 * fragment. View models are created through Hilt's fragment factory. A subclass other than
 * FirstTimeConfirmationFragment fails the cast in onAttach with ClassCastException.
 */
package com.priveren.vc.ui.setupplan.firsttime

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.priveren.vc.base.BaseBindingFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of [FirstTimeConfirmationFragment]: injects the fragment once on its first attach and hands out view models
 * through the component's factory.
 */
abstract class HiltFirstTimeConfirmationFragment<VB : ViewDataBinding> : BaseBindingFragment<VB>(), GeneratedComponentManager<Any> {

    /**
     * Built on first use without synchronisation; every generatedComponent call then returns the
     * component from this one manager.
     */
    private val componentManager by lazy(LazyThreadSafetyMode.NONE) { FragmentComponentManager(this) }

    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag is set first, so a repeated attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as FirstTimeConfirmationInjector).inject(this as FirstTimeConfirmationFragment)
        }
    }

    /**
     * Hilt's fragment factory creates view models with injected constructors and delegates all
     * others to the default factory taken from super.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
