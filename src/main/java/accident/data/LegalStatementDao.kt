/*
 * Reads a legal statement by id on the caller's thread, and inserts one by suspending.
 */
package accident.data

import app.content.LegalStatement

/**
 * Returns null when no statement has the given id.
 */
interface LegalStatementDao {
    fun getStatementById(id: String): LegalStatement?
     suspend fun insertStatement(legalStatement: LegalStatement)
}
