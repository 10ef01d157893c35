package app.studycode

import com.priveren.vc.common.db.entity.StudyCode
import com.priveren.vc.common.db.entity.UserEventsStudyCode
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure

/**
 * Study information: the study codes known for a brand and the user's study code events, stored
 * locally and posted to the cloud as user events.
 */
interface StudyCodeRepository {
    /**
     * Null when no study code matches the code and brand.
     */
    suspend fun fetchStudyCode(studyCode: String?, brand: String?): StudyCode?

    suspend fun getUserEvents(): List<UserEventsStudyCode>?

    /**
     * Posts the event to the cloud and stores it, marked synced, once the cloud accepts it.
     */
    suspend fun postStudyCodeUserEventCall(userEvent: UserEventsStudyCode): Either<Failure, Boolean>

    /**
     * False for a null event, true once it is stored.
     */
    suspend fun insertStudyCodeEvent(userEventsStudyCode: UserEventsStudyCode?): Boolean
}
