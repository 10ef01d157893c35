/*
 * A suspend function object that loads the AppConfig stored through ConfigManager's commonDao and
 * passes a null result on unchanged.
 */
package com.priveren.vc.common.manager

import config.AppConfig
import kotlinx.coroutines.CoroutineScope

internal class ConfigManagerStoredConfigLoad(private val configManager: ConfigManager) :
    suspend (CoroutineScope) -> AppConfig? {
    /**
     * The coroutine scope is unused; the config comes straight from the DAO.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): AppConfig? = configManager.commonDao.getConfig()
}
