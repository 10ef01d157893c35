/*
 * Builds an AppConfigRepository from the JSON stored in the settings DAO's config record.
 */
package com.priveren.vc.common.ui.dashboard

import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository
import app.dao.AppSettingsDao

/**
 * A factory class for creating [AppConfigRepository] instances.
 */
object AppConfigRepositoryFactory {
    fun createRepository(commonDao: AppSettingsDao): AppConfigRepository {
        val appJson = commonDao.getConfig()?.json
        // Passes an empty string instead when there is no config record or its json is null.
        return if (appJson != null) {
            AppConfigRepository(appJson)
        } else {
            AppConfigRepository("")
        }
    }
}
