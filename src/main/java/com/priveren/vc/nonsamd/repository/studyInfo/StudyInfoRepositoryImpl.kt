/*
 * Reads study codes and study-code user events from local DAOs and sends a single event to
 * lC3Repository. To post an event, its values are turned into a map, wrapped in an LC3UserEvent
 * and sent. Only when the send succeeds is the event given the returned id and sync flag and
 * written back through userEventsDao. The caller gets Right(true) on success, or the remote Left
 * failure unchanged, and nothing is stored locally on failure.
 */
package com.priveren.vc.nonsamd.repository.studyInfo

import com.priveren.ddcs.lillycloud.models.user.LC3UserEvent
import com.priveren.vc.common.db.entity.StudyCode
import com.priveren.vc.common.db.entity.UserEventsBaseClass
import com.priveren.vc.common.db.entity.UserEventsStudyCode
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import accident.data.StudyCodeDao
import app.dao.UserEventsDao
import app.lc3.LillyCloudRepository

class StudyInfoRepositoryImpl(
    private val studyCodeDao: StudyCodeDao,
    private val userEventsDao: UserEventsDao,
    private val lC3Repository: LillyCloudRepository

) : app.studycode.StudyCodeRepository {

    override suspend fun fetchStudyCode(
        studyCode: String?,
        brand: String?
    ): StudyCode? {
    return studyCodeDao.getStudyCode(studyCode = studyCode, brand = brand)
    }

    override suspend fun getUserEvents(): List<UserEventsStudyCode>? {
       return userEventsDao.getStudyCodeEvents()
    }

    override suspend fun postStudyCodeUserEventCall(userEvent: UserEventsStudyCode): Either<Failure, Boolean> {
        val eventValues = userEvent.eventValue?.toMap()

        val userTime = buildLc3UserEvent(userEvent, eventValues)
        val lc3Response = lC3Repository.createUserEvent(userTime)
        if (lc3Response.isRight){
            userEvent.lC3Id = lc3Response.right()
            // This runs only inside the success branch, so isSync is always set to true here.
            userEvent.isSync = lc3Response.isRight
            // The local write comes only after a successful send, and its Boolean result is
            // ignored.
            insertStudyCodeEvent(userEvent)
        }
        return when {
            lc3Response.isLeft -> Either.Left(lc3Response.left())
            else -> Either.Right(true)
        }
    }

     fun buildLc3UserEvent(userEvent: UserEventsBaseClass, eventValues: Map<String, String>?): LC3UserEvent {
       // This takes the base event type and a ready-made map, so the values have already been
       // converted by the caller.
       return LC3UserEvent().apply {
            category = userEvent.category?.userEventsCategory
            eventTime = DateUtils.toInstantOrNow(userEvent.eventTime)
            eventType = userEvent.eventType?.userEventType
            // userModified is left null on every event built here.
            userModified = null
            this.eventValues = eventValues
        }
    }

    /**
     * Returns false without touching the DAO when given null, and true after handing a non-null
     * event to insertStudyCodeEvent.
     */
    override suspend fun insertStudyCodeEvent(userEventsStudyCode: UserEventsStudyCode?): Boolean{
        userEventsStudyCode?.let {
            userEventsDao.insertStudyCodeEvent(it)
            return true

        } ?: return false

    }

}
