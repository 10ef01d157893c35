package com.priveren.vc.nonsamd.repository.condition

import app.builders.ConditionRequestBuilder
import app.dao.ConditionsDao
import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillycloud.models.conditions.LC3Condition
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.common.enums.LC3IdentifierEntity
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.buildTimestampedKey
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import config.ConditionConfig
import java.time.Instant
import conditions.ConditionsRepository

internal class ConditionsRepositoryImpl(
    private val lC3Repository: LillyCloudRepository,
    private val conditionsDao: ConditionsDao,
    private val conditionBuilder: ConditionRequestBuilder,
    private val configManager: ConfigManager
) : ConditionsRepository {

    override suspend fun getProgramConditionId(programLc3Id: String): String? {
        return conditionsDao.getProgramConditionsHash(programLc3Id)
    }

    override suspend fun getConditionId(): String? {
        return conditionsDao.getLatestConditionsHash()
    }

    override suspend fun getFirstCondition(): ConditionsEntity? {
        return conditionsDao.getAllConditions()?.firstOrNull()
    }

    override suspend fun saveConditions(reasonReferences: List<String>, programId: Long) {
        // Conditions are only fetched when none are stored locally
        if (!conditionsDao.getAllConditions().isNullOrEmpty()) return

        lC3Repository.searchConditions()
            .map { conditionsList ->
                for (id in reasonReferences) {
                    // Only reasons whose id matches a fetched condition are stored; ids with no
                    // match, no code or no config entry are skipped without error.
                    conditionsList.results?.firstOrNull { it.id == id }?.let { condition ->
                        condition.code?.let {
                            configManager.getConditionConfig(it.text)?.let{ config ->
                                condition.id?.let { conditionId ->
                                    conditionsDao.insertConditions(ConditionsEntity(id = conditionId, targetCondition = config.name, codeSystem = config.codingDisplay, status = condition.recordedDate, offset = condition.recordedDateOffsetMinutes,
                                        lastSuccessfulSyncTimestamp = System.currentTimeMillis(), isSynced = true, programId = programId
                                    ))
                                }
                            }

                        }
                    }
                }
            }
    }


    override suspend fun callCreateCondition(conditionConfig: ConditionConfig): Either<Failure, String> {
        // The same instant becomes both the remote recorded date and the local status, so the two
        // records agree.
        val now = Instant.now()
        return lC3Repository.createCondition( buildCondition(conditionConfig, now))
            .map {
                // The local row is written only after the remote create succeeds, keyed by the id
                // it returns.
                conditionsDao.insertConditions(ConditionsEntity(
                    id = it,
                    targetCondition =  conditionConfig.name,
                    codeSystem = conditionConfig.codingDisplay,
                    status = now,
                    offset = DateUtils.currentOffsetMinutes(),
                    lastSuccessfulSyncTimestamp = 0
                ))
                it
            }
    }

    fun buildCondition(conditionConfig: ConditionConfig, recordedDate: Instant): LC3Condition {
        // The builder is shared and mutated per call, so calls to this method must not overlap.
        conditionBuilder
            .withRecordedDate(recordedDate)
            .withDisplay(conditionConfig.name)
            .setIdentifier(buildTimestampedKey(LC3IdentifierEntity.CONDITION.value, conditionConfig.name), replace = false)

        // Each comma-separated code is added as its own coding
        conditionConfig.codes
            .split(",")
            .forEach { value ->
                conditionBuilder.setCoding(conditionConfig.codingSystem, value, conditionConfig.codingDisplay, conditionConfig.codingVersion, true)
            }
        return conditionBuilder.build()
    }
}
