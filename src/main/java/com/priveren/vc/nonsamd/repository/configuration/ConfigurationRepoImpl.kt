/*
 * Keeps the app configuration in sync for a sync gate. In debug builds with the local-config flag
 * set, it loads a bundled config.json; otherwise it requests the configuration from the remote
 * repository for the current locale. Either source has its placeholders replaced by ConfigManager
 * before it is parsed into a JsonObject. saveConfig writes that JSON to the settings DAO, hands it
 * to ConfigManager and records a timestamp in app preferences. The remote path always ends in
 * fallbackToStoredConfig, which reparses the stored row into ConfigManager or returns the given
 * failure if no row is stored.
 */
package com.priveren.vc.nonsamd.repository.configuration

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.toHyphenTag
import com.priveren.vc.common.extensions.toJsonOrNull
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.repository.entity.AppPreferences
import com.priveren.vc.common.utils.InstantTypeAdapter
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.utils.AddressFormatter
import app.lc3.LillyCloudRepository
import app.dao.AppSettingsDao
import app.layouts.AppLocales
import app.sync.SyncGate
import buildinfo.AndroidBuildInfo
import config.AppConfig
import java.time.Instant

class ConfigurationRepoImpl(
    private val configManager: ConfigManager,
    private val gson: Gson,
    private val lc3Repository: LillyCloudRepository,
    private val commonDao: AppSettingsDao,
    private val utility: AddressFormatter,
    private val androidBuildInfo: AndroidBuildInfo
): SyncGate {

    private class ConfigJsonTypeToken : TypeToken<JsonObject>()
    private class StoredConfigTypeToken : TypeToken<JsonObject>()

    /**
     * Availability depends only on whether a stored configuration row exists, not on its content.
     */
    override suspend fun isAvailable(): Boolean = commonDao.getConfig() != null

    override suspend fun sync(): Either<Failure, Unit> {
        // Both flags must hold, so a debug build without the local-config flag still takes the
        // remote path.
        if (androidBuildInfo.isDebugBuild() && androidBuildInfo.getBuildConfigLocalConfig()) {
            val configJson = configManager.replacePlaceholders(utility.readAsset("config.json"))
            // If parsing yields null, nothing is saved, yet the method still returns success.
            val configObj: JsonObject? = gson.fromJson(configJson, JsonObject::class.java)
            configObj?.let {
                saveConfig(it, Instant.now().toEpochMilli())
            }
            return Either.Right(Unit)
        }

        val countryCode = AppLocales.LOCALE.country.lowercase()
        val languageCode = AppLocales.LOCALE.toHyphenTag().lowercase()
        val configResponse = lc3Repository.getAppConfiguration("1300","$countryCode", "$languageCode", null)
        return if (configResponse.isRight) {
            // The response is serialized with nulls kept and with Instants written through
            // InstantTypeAdapter, so placeholders can be replaced in the JSON text before it is
            // parsed again.
            configResponse.right().configuration?.let { appConfiguration ->
                val configJsonWithPlaceholders = GsonBuilder()
                    .registerTypeAdapter(Instant::class.java, InstantTypeAdapter)
                    .serializeNulls()
                    .create()
                    .toJson(appConfiguration)
                val configObj: JsonObject? = gson.fromJson(configManager.replacePlaceholders(configJsonWithPlaceholders), ConfigJsonTypeToken().type)
                // A missing server timestamp is replaced by the current time.
                val lastUpdatedTimestamp = appConfiguration.lastUpdatedTimestamp ?: Instant.now()

                configObj?.let {
                    saveConfig(it, lastUpdatedTimestamp.toEpochMilli())
                    Either.Right(Unit)
                }
            }
            // Also reached after a successful save; the stored configuration is then applied again
            return fallbackToStoredConfig(Failure.GenericError())
        } else {
            // Request failed; fall back to the stored configuration
            return fallbackToStoredConfig(configResponse.left() as Failure)
        }
    }

    private fun saveConfig(payloadObj: JsonObject, lastUpdatedTimeStamp: Long) {
        val config = AppConfig().apply {
            // The JSON is stored as text, and fallbackToStoredConfig parses this same text back.
            json = gson.toJsonOrNull(payloadObj)
        }
        commonDao.insertConfigs(config)
        configManager.setConfig(payloadObj)
        updateLastUpdateTimestamp(lastUpdatedTimeStamp)
    }

    private fun updateLastUpdateTimestamp(lastUpdatedTimeStamp: Long) {
        // Existing preferences are read first so that only the config timestamp changes; a new
        // default object is used when none are stored.
        val preferences = commonDao.getAppPreferences() ?: AppPreferences()
        preferences.lastUpdateTimestampConfig = lastUpdatedTimeStamp
        commonDao.insertAppPreferences(preferences)
    }

    private fun fallbackToStoredConfig(error: Failure): Either<Failure, Unit> {
        // A missing row or a null json field returns the caller's failure unchanged.
        val stored = commonDao.getConfig()?.json ?: return Either.Left(error)

        return Either.Right(configManager.setConfig(gson.fromJson<JsonObject>(stored, StoredConfigTypeToken().type)))
    }

    companion object
}
