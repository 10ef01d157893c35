/*
 * Abstract base pairing a start and end version; subclasses implement migrate against a g_2.
 */
package androidx.room.migration

import d2.g_2

abstract class Migration
    (@JvmField val startVersion: Int,
     @JvmField val endVersion: Int
){
    abstract fun migrate(
        db: g_2
    )
}
