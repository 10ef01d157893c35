package app.restart

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

/**
 * Controls the [SavedStateRegistry] of a [RestartOwner]: attaches it to the owner's lifecycle,
 * restores it from and saves it into a Bundle.
 */
public class StateRestarter private constructor(private val owner: RestartOwner) {
    @Suppress("MemberVisibilityCanBePrivate")
    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()
    private var attached = false

    public companion object Factory {
        @JvmStatic
        public fun create(owner: RestartOwner): StateRestarter {
            return StateRestarter(owner)
        }
    }

    /**
     * Attach this StateRestarter to the associated RestartOwner's lifecycle.
     *
     * Note that this method must be called while the owner's state is still INITIALIZED.
     */
    public fun attach() {
        val lifecycle: Lifecycle = owner.lifecycle
        val currentState = lifecycle.currentState
        // attach() works only while the owner is still INITIALIZED, so any call after the
        // lifecycle has moved on fails here.
        check(currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.a(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
        // Records attachment so that restoreState does not attach a second time.
        attached = true
    }

    /**
     * restoreState restores the registry from [savedState], attaching this StateRestarter first if needed.
     *
     * It must not be called once the owner is STARTED.
     */
    public fun restoreState(savedState: Bundle?) {
        // Lets restoreState work without an explicit attach(), but attach's INITIALIZED check then
        // applies to this call too.
        if (!attached) {
            attach()
        }
        val lifecycle: Lifecycle = owner.lifecycle
        // Restoring is refused once the owner is STARTED or later. CREATED still passes this
        // check.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        savedStateRegistry.f(savedState)
    }

    /**
     * saveState saves the registry's data into [outBundle].
     */
    public fun saveState(outBundle: Bundle) {
        savedStateRegistry.g(outBundle)
    }
}
