/*
 * Keeps a single medication program in step between local DAOs and the cloud repository. Creating
 * a statement remotely stores a ProgramEntity and links every stored condition to it. getProgram
 * serves local rows when they are complete; otherwise it clears them and rebuilds a program from
 * the first remote statement that has reason references. Updating sends the condition hash for the
 * current program version and, on success, writes the new effective date locally. Both private
 * builders drive the one injected builder instance, so each call mutates shared builder state
 * before building.
 */
package com.priveren.vc.nonsamd.repository.program

import app.builders.MedicationStatementBuilder
import app.content.SavingsCardTerms
import app.dao.ConditionsDao
import app.dao.ProgramDao
import app.dao.SavingsCardTermsDao
import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatement
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatementUpdate
import com.priveren.vc.common.db.entity.ProgramEntity
import com.priveren.vc.common.enums.LC3IdentifierEntity
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.buildTimestampedKey
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import java.time.Instant
import program.ProgramRepository

/**
 * Each public method returns the remote Either unchanged; local tables are written only when that
 * result is Right.
 */
class ProgramRepositoryImpl(
    private val lC3Repository: LillyCloudRepository,
    private val programDao: ProgramDao,
    private val conditionsDao: ConditionsDao,
    private val savingsCardTermsDao: SavingsCardTermsDao,
    private val medicationStatementBuilder: MedicationStatementBuilder,
    private val configManager: ConfigManager
) : ProgramRepository {

    /**
     * Sets conditions, asserted date and coding on the shared builder. The product identifier is
     * set only when the builder has none, so an identifier left from an earlier call is kept.
     */
    private fun buildMedicationStatement(
        reasonReference: List<String>,
        productConfig: ProductConfig,
        dateAsserted: Instant
    ): LC3MedicationStatement =
        medicationStatementBuilder
            .setConditions(reasonReference)
            .setDateAsserted(dateAsserted)
            .let {
                it.setCoding(
                    productConfig.system,
                    productConfig.code,
                    productConfig.id
                ).takeIf { builder -> builder.identifier == null }?.setIdentifier(
                    LC3IdentifierEntity.PRODUCT.value.buildTimestampedKey(productConfig.id)
                )
                // The statement is built from the injected builder field, not from the value the
                // chain returned.
                medicationStatementBuilder.build()
            }

    /**
     * Same steps as the create builder, plus an effective date that may be null, and it finishes
     * with buildUpdate.
     */
    private fun buildMedicationStatementUpdate(
        reasonReference: List<String>,
        productConfig: ProductConfig,
        dateAsserted: Instant,
        effectiveDateTime: Long?
    ): LC3MedicationStatementUpdate =
        medicationStatementBuilder
            .setEffectiveDateTime(effectiveDateTime)
            .setConditions(reasonReference)
            .setDateAsserted(dateAsserted)
            .let {
                it.setCoding(
                    productConfig.system,
                    productConfig.code,
                    productConfig.id
                ).takeIf { builder -> builder.identifier == null }?.setIdentifier(
                    LC3IdentifierEntity.PRODUCT.value.buildTimestampedKey(productConfig.id)
                )
                medicationStatementBuilder.buildUpdate()
            }

    override suspend fun getSavingsCardTerms(productId: String, effectiveDateTime: Instant): SavingsCardTerms? =
        savingsCardTermsDao.getSavingsCardTerms(productId, effectiveDateTime)

    /**
     * The given identifier is sent as the only reason reference.
     */
    override suspend fun callCreateMedicationStatement(
        productConfig: ProductConfig,
        identifier: String
    ): Either<Failure, String> {
        // Captured once so the remote statement and the local row carry the same asserted time.
        val dateAsserted = Instant.now()
        val medicationStatement = buildMedicationStatement(mutableListOf(identifier), productConfig, dateAsserted)
        return lC3Repository.createMedicationStatement(medicationStatement).also { result ->
            if (result.isRight) {
                // The remote statement id from the Right result is stored with the product id and
                // the device's current offset.
                val programEntity = ProgramEntity(
                    0L,
                    productConfig.id,
                    result.right(),
                    productConfig.id,
                    dateAsserted,
                    DateUtils.currentOffsetMinutes(),
                    0L
                )
                // The id returned by the insert is the value written into each condition's
                // medicationStatementId.
                val programId = programDao.insertProgram(programEntity)
                // Link every stored condition to the newly created program
                conditionsDao.getAllConditions()?.forEach {
                    // Each condition is changed in place and inserted again. When getAllConditions
                    // returns null, no condition is linked.
                    conditionsDao.insertConditions(it.apply {
                        medicationStatementId = programId
                    })
                }
            }
        }
    }

    override suspend fun getActiveProgramId() = programDao.getActiveProgramId()

    /**
     * Returns the condition identifiers with their program entity. It returns null when the remote
     * fetch fails or no remote statement maps to a configured product.
     */
    override suspend fun getProgram(): Pair<List<String>?, ProgramEntity>? {
        val productConditions = programDao.getProductConditions()
        // The local copy is used only when every product has at least one condition
        return if (!productConditions.isNullOrEmpty() &&
            !productConditions.any { it.conditions.isEmpty() }
        ) {
            // Only the first product is used. For example, [(P1,[c1,c2]),(P2,[c3])] gives (ids of
            // c1 and c2, P1).
            val conditions = productConditions[0].conditions.map { it.lc3Identifier }
            val program = productConditions[0].product
            Pair(conditions, program)
        } else {
            // Local tables are cleared before the remote call, so a failed fetch leaves them
            // empty.
            programDao.deleteAllPrograms()
            conditionsDao.deleteConditions()
            lC3Repository.getMedicationStatements().let { result ->
                if (result.isRight) {
                    // The first statement with reason references is matched to a program config by
                    // the code of its first coding. If nothing matches, the result is null.
                    result.right().results
                        .firstOrNull { statement -> statement.reasonReference?.isNotEmpty() == true }
                        ?.let { statement ->
                            statement.medicationCodeableConcept?.coding?.let { coding ->
                                configManager.getProgramConfigs()?.firstOrNull { config ->
                                    config.code == coding.first().code
                                }?.id?.let { productId ->
                                    val programEntity = ProgramEntity(
                                        0L,
                                        productId,
                                        statement.id ?: "",
                                        coding.first().display,
                                        statement.dateAsserted,
                                        statement.dateAssertedOffsetMinutes,
                                        System.currentTimeMillis(),
                                        true,
                                        effectiveDate = statement.effectiveDateTime,
                                        effectiveDateTimeOffsetMinutes = statement.effectiveDateTimeOffsetMinutes
                                    )
                                    // References look like "Type/id"; keep the id part
                                    val conditionEntities =
                                        statement.reasonReference?.map { reference ->
                                            try {
                                                // "Condition/abc" gives "abc". A null reference
                                                // gives "". A reference with no slash throws, is
                                                // caught and also gives "".
                                                reference.reference?.split("/")?.get(1) ?: ""
                                            } catch (e: IndexOutOfBoundsException) {
                                                e.printStackTrace()
                                                ""
                                            }
                                        }
                                    // Only the program row is stored here. The parsed condition
                                    // ids are returned in the pair but not written to
                                    // conditionsDao.
                                    programEntity.id = programDao.insertProgram(programEntity)
                                    Pair(conditionEntities, programEntity)
                                }
                            }
                        }
                } else {
                    null
                }
            }
        }
    }

    /**
     * Goes through getProgram, so it can clear local data and fetch from the cloud.
     */
    override suspend fun getEffectiveDate(): Long? {
        val program = getProgram()
        return program?.second?.effectiveDate?.toEpochMilli()
    }

    override suspend fun getProgramVersion() = programDao.getProgramVersion()

    override suspend fun callUpdateMedicationStatement(
        productConfig: ProductConfig,
        effectiveDateTime: Long
    ): Either<Failure, Boolean> {
        // A stored program version is required; a null version makes `!!` throw.
        return programDao.getProgramVersion()!!.let { programVersion ->
            val dateAsserted = Instant.now()
            // The condition hash for this version becomes the single reason reference of the
            // update.
            val programConditionHash = conditionsDao.getProgramConditionsHash(programVersion)!!
            val medicationStatement = buildMedicationStatementUpdate(
                mutableListOf(programConditionHash),
                productConfig,
                dateAsserted,
                effectiveDateTime
            )
            lC3Repository.updateMedicationStatement(
                programVersion,
                medicationStatement
            ).also {
                if (it.isRight) {
                    // On success, a local program must exist for this config id, or `!!` throws
                    // after the remote update has already happened.
                    val oldProgram = programDao.getProgramByConfigId(productConfig.id)
                    programDao.updateProgram(
                        oldProgram!!.apply {
                            // The effective date is rebuilt from epoch millis. The offset comes
                            // from the device's current offset, not from the server.
                            effectiveDate = Instant.ofEpochMilli(effectiveDateTime)
                            effectiveDateTimeOffsetMinutes = DateUtils.currentOffsetMinutes()
                        }
                    )
                }
            }
        }
    }
}
