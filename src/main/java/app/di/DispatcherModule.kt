/*
 * Supplies Dispatchers.IO, the shared pool meant for blocking work, as the dispatcher.
 */
package app.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that view models hand their blocking work (database, network, files) to.
 */
object DispatcherModule {

    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
