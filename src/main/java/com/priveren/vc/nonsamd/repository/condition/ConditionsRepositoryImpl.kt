/*
 * Keeps a local conditions table that mirrors conditions in the cloud. saveConditions fills the
 * table from the cloud only while it is empty, storing only conditions whose ids appear in the
 * given references and whose code text has a local config. createCondition builds a request with
 * the shared builder, posts it, and stores the returned identifier locally. The getters read
 * straight from the DAO and turn a missing hash into an empty string.
 */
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
import app.condition.Condition2
import java.time.Instant
import repository.ConditionsRepository

internal class ConditionsRepositoryImpl(
    private val lC3Repository: LillyCloudRepository,
    private val conditionsDao: ConditionsDao,
    private val conditionBuilder: ConditionRequestBuilder,
    private val configManager: ConfigManager
) : ConditionsRepository {

    /**
     * A program with no stored hash yields an empty string rather than null.
     */
    override suspend fun getProgramConditionId(programLc3Id: String): String {
        return conditionsDao.getProgramConditionsHash(programLc3Id).orEmpty()
    }

    override suspend fun getConditionId(): String {
        return conditionsDao.getLatestConditionsHash().orEmpty()
    }

    override suspend fun getConditions(): ConditionsEntity? {
        // Returns only the first stored row, or null when the DAO gives null or an empty list.
        return conditionsDao.getAllConditions()?.firstOrNull()
    }

    override suspend fun saveConditions(reasonReferences: List<String>, programId: Long) {
        // Conditions are only fetched when none are stored locally
        if (!conditionsDao.getAllConditions().isNullOrEmpty()) return

        // For each reference id, the first cloud result with that id is used. It is skipped when
        // no result matches, it has no code, no config exists for the code text, or its id is
        // null. Saved rows are marked synced and linked to programId.
        lC3Repository.getConditions()
            .map { conditionsList ->
                for (id in reasonReferences) {
                    conditionsList.results?.firstOrNull { it.id == id }?.let { condition ->
                        condition.code?.let {
                            configManager.getConditionConfig(it.text)?.let{ config ->
                                condition.id?.let { conditionId ->
                                    conditionsDao.insertConditions(ConditionsEntity(lc3Identifier = conditionId, conditionConfigKey = config.conditionId, conditionName = config.title, recordedDate = condition.recordedDate, offset = condition.recordedDateOffsetMinutes,
                                        updatedDate = System.currentTimeMillis(), isSynced = true, medicationStatementId = programId
                                    ))
                                }
                            }

                        }
                    }
                }
            }
    }


    override suspend fun createCondition(conditionConfig: Condition2): Either<Failure, String> {
        // One instant serves as both the request's recorded date and the local row's recordedDate,
        // so the two match.
        val now = Instant.now()
        return lC3Repository.createCondition( buildCondition(conditionConfig, now))
            .map {
                // The local row is keyed by the identifier the cloud returned and gets updatedDate
                // 0. isSynced is left at its default.
                conditionsDao.insertConditions(ConditionsEntity(
                    lc3Identifier = it,
                    conditionConfigKey =  conditionConfig.conditionId,
                    conditionName = conditionConfig.title,
                    recordedDate = now,
                    offset = DateUtils.currentOffsetMinutes(),
                    updatedDate = 0
                ))
                // The cloud identifier is passed on as the success value.
                it
            }
    }

    /**
     * Configures the shared conditionBuilder field in place and then builds from it, so two calls
     * must not overlap. The identifier is a timestamped key built from the condition's config id.
     */
    fun buildCondition(conditionConfig: Condition2, recordedDate: Instant): LC3Condition {
        conditionBuilder
            .withRecordedDate(recordedDate)
            .withDisplay(conditionConfig.conditionId)
            .setIdentifier(LC3IdentifierEntity.CONDITION.value.buildTimestampedKey(conditionConfig.conditionId), replace = false)

        // Each comma-separated code is added as its own coding
        conditionConfig.conditionCode
            .split(",")
            .forEach { value ->
                conditionBuilder.setCoding(conditionConfig.conditionSystem, value, conditionConfig.title, conditionConfig.clinicalCodeVersion, true)
            }
        // The built request reflects every setting made on the builder above.
        return conditionBuilder.build()
    }
}
