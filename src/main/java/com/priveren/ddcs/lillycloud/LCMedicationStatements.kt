package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.enums.OrderBy
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3GetMedicationStatementResponse
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatement
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatementUpdate
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3PostMedicationStatementResponse
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3PostMedicationStatementsRequest

import java.time.Instant

import io.reactivex.rxjava3.core.Observable

/**
 * ## What it is
 * The LCMedicationStatements interface is utilized to create, get and update medication statement information.
 *
 * ## When to use it
 * Use createMedicationStatement() when you need to create medication statement records.
 * Use getMedicationStatements() when you need to retrieve medication statement information.
 * Use updateMedicationStatement() when you need to update a medication statement record.
 *
 */
@Suppress("TooManyFunctions")
public interface LCMedicationStatements : LCBase {
    /**
     * ### What it is
     * Create a record of medication statement.
     *
     * ### When to use it
     * Use createMedicationStatement() when you need to create a single medication statement record.
     */
    public fun createMedicationStatement(
        lc3MedicationStatement: LC3MedicationStatement,
    ): Observable<String>

    /**
      * ### What it is
      * Create a set of one or more medication statements.
      *
      * ### When to use it
      * Use createMedicationStatement() when you need to create several medication statement
      * records in one request.
      */
    public fun createMedicationStatement(
        lc3MedicationStatement: LC3PostMedicationStatementsRequest,
    ): Observable<LC3PostMedicationStatementResponse>

    /**
     * ### What it is
     * Retrieve medication statement record(s).
     *
     * ### When to use it
     * Use getMedicationStatements() when you need to retrieve medication statement information.
     */
    public fun getMedicationStatements(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = null,
        id: String? = null,
        startDateAsserted: Instant? = null,
        endDateAsserted: Instant? = null,
        startUpdatedAt: Instant? = null,
        endUpdatedAt: Instant? = null,
        sort: Sort? = null,
        orderBy: OrderBy? = null,
    ): Observable<LC3GetMedicationStatementResponse>

    /**
     * ### What it is
     * Update a medication statement.
     *
     * ### When to use it
     * Use updateMedicationStatement() when you need to update a medication statement record.
     */
    public fun updateMedicationStatement(
        id: String,
        lc3MedicationStatementUpdate: LC3MedicationStatementUpdate,
    ): Observable<Boolean>
}
