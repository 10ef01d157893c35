/*
 * Obtains a ViewModel inside a composable from a ViewModelStoreOwner, by default the one in
 * LocalViewModelStoreOwner. composeViewModel fills in owner and extras, then createViewModel picks
 * a provider and fetches by key or class, so repeated calls with the same store and key return the
 * held instance.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object ViewModelCompose {

    private fun <VM : ViewModel> createViewModel(
        owner: ViewModelStoreOwner,
        javaClass: Class<VM>,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras
    ): VM {
        // An explicit factory wins, then the owner's default factory with the given extras; the
        // last branch builds from the owner alone and passes no extras.
        val provider =
            when {
                factory != null                     -> ViewModelProvider(owner.viewModelStore, factory, extras)

                owner is HasDefaultViewModelProviderFactory ->
                                                       ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)

                else                                -> ViewModelProvider(owner)
            }

        // A non-null key lets one store hold several instances of the same class.
        return if (key != null)
                    provider.get(key, javaClass)
                else
                    provider.get(javaClass)
    }

    /**
     * The extras default reads the chosen owner, so a passed-in owner supplies its own default
     * extras; with no local owner, error() throws IllegalStateException.
     */
    @Composable
    fun <VM : ViewModel> composeViewModel(
        modelClass:         Class<VM>,
        viewModelStoreOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
                                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
        key:                String? = null,
        factory:            ViewModelProvider.Factory? = null,
        extras:             CreationExtras =
                                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
                                    viewModelStoreOwner.defaultViewModelCreationExtras
                                else
                                    CreationExtras.Empty
    ): VM =
        createViewModel(viewModelStoreOwner, modelClass, key, factory, extras)
}
