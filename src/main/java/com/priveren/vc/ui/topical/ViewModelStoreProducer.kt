/*
 * Provides the activity's view model store, read from the activity each time the producer is
 * invoked.
 */
package com.priveren.vc.ui.topical

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val componentActivity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
