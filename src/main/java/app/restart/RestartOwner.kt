package app.restart

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A [LifecycleOwner] that holds a [SavedStateRegistry].
 */
public interface RestartOwner : LifecycleOwner {
    /**
     * Owner-side registry. StateRestarter builds and holds its own separate instance.
     */
    public val savedStateRegistry: SavedStateRegistry
}
