/*
 * Stores study codes with a bulk insert, a suspending lookup by code and brand, and a delete of
 * every row.
 */
package accident.data

import com.priveren.vc.common.db.entity.StudyCode

/**
 * The lookup takes a nullable code and brand and returns null on no match.
 */
interface StudyCodeDao {

    suspend fun getStudyCode( studyCode: String?, brand: String?): StudyCode?
    fun insertStudyCodes(studyCodes: List<StudyCode>)
    fun deleteAll()
}
