package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.priveren.ddcs.lillycloud.models.user.LC3PasswordReset
import com.priveren.ddcs.lillycloud.models.user.LC3PostUserEventsBatchResponse
import com.priveren.ddcs.lillycloud.models.user.LC3User
import com.priveren.ddcs.lillycloud.models.user.LC3UserEvent
import com.priveren.ddcs.lillycloud.models.user.LC3UserEventResponse
import com.priveren.ddcs.lillycloud.models.user.LC3UserEventsRequest
import com.priveren.ddcs.lillycloud.models.user.LC3UserResponse
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate

/**
 * Account and profile of the signed-in user, and the user's events.
 */
interface LCUser : LCBase {
    fun updateProfile(
        givenName: String?,
        familyName: String?,
        email: String?,
        phoneNumber: String?,
        birthDate: LocalDate?,
        locale: String?
    ): Observable<Boolean>

    fun getUser(): Observable<LC3UserResponse>

    fun deleteCurrentlyLoggedInUserProfile(): Observable<Boolean>

    fun registerUser(user: LC3User): Observable<Boolean>

    fun registerAndLoginUser(user: LC3User): Observable<LC3JWT>

    fun resetPassword(lC3PasswordReset: LC3PasswordReset): Observable<Boolean>

    fun resendVerificationEmail(email: String): Observable<Boolean>

    /**
     * Emits the id of the created event.
     */
    fun createUserEvent(userEvent: LC3UserEvent): Observable<String>

    fun createUserEvent(userEvents: LC3UserEventsRequest): Observable<LC3PostUserEventsBatchResponse>

    fun getUserEvents(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = null,
        startCreatedAt: String? = null,
        endCreatedAt: String? = null,
        orderBy: String? = null,
        sort: Sort? = null,
        category: String? = null,
        eventType: String? = null,
        startEventTime: String? = null,
        endEventTime: String? = null,
        userDeleted: Boolean? = null,
        userModified: Boolean? = null,
    ): Observable<LC3UserEventResponse>

    fun updateUserEvent(eventId: String, userEvent: LC3UserEvent): Observable<Boolean>
}
