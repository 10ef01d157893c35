package com.priveren.ddcs.lillycloud.services.user

import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.LC3PostSuccessResponse
import com.priveren.ddcs.lillycloud.models.user.LC3EmailVerification
import com.priveren.ddcs.lillycloud.models.user.LC3PasswordReset
import com.priveren.ddcs.lillycloud.models.user.LC3PostUserEventsBatchResponse
import com.priveren.ddcs.lillycloud.models.user.LC3UpdateProfileRequest
import com.priveren.ddcs.lillycloud.models.user.LC3UserEvent
import com.priveren.ddcs.lillycloud.models.user.LC3UserEventResponse
import com.priveren.ddcs.lillycloud.models.user.LC3UserEventsRequest
import com.priveren.ddcs.lillycloud.models.user.LC3UserForNetwork
import com.priveren.ddcs.lillycloud.models.user.LC3UserResponse
import com.priveren.ddcs.lillycloud.services.LC3Initializer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The LCUserService is responsible for items below
 * 1- register user
 * 2- get user profile
 * 3- update the user profile
 * 4- reset the user password
 * 5- resend the user verification
 * 6- get the user events
 * 7- update the user events
 * 8- create the user events
 */
interface LCUserService {

    /**
     * Register the user
     */
    @JvmSuppressWildcards
    @POST("/user/register")
    fun registerUser(@Body user: LC3UserForNetwork?): Completable

    /**
     * Get the logged-in user details
     */
    @JvmSuppressWildcards
    @GET("/user")
    fun getUser(): Observable<LC3UserResponse>

    /**
     * This API delete the user profile
     */
    @JvmSuppressWildcards
    @DELETE("/user")
    fun deleteCurrentlyLoggedInUserProfile(): Completable

    /**
     * Updates the user profile
     */
    @JvmSuppressWildcards
    @POST("/user/profile")
    fun updateProfile(@Body lc3UpdateProfileRequest: LC3UpdateProfileRequest?): Completable

    /**
     * This API sends verification email to the user
     */
    @POST("/user/resend-verification")
    fun resendVerification(@Body emailVerification: LC3EmailVerification?): Completable

    /**
     * Resets the user password
     */
    @JvmSuppressWildcards
    @POST("/user/password-reset")
    fun resetPassword(@Body lc3PasswordReset: LC3PasswordReset?): Completable

    /**
     * Returns the user events
     */
    @JvmSuppressWildcards
    @GET("/user/events")
    fun getUserEvents(
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("pagination") pagination: Boolean?,
        @Query("startCreatedAt") startCreatedAt: String?,
        @Query("endCreatedAt") endCreatedAt: String?,
        @Query("orderBy") orderBy: String?,
        @Query("sort") sort: Sort?,
        @Query("category") category: String?,
        @Query("eventType") eventType: String?,
        @Query("startEventTime") startEventTime: String?,
        @Query("endEventTime") endEventTime: String?,
        @Query("userDeleted") userDeleted: Boolean?,
        @Query("userModified") userModified: Boolean?
    ): Observable<LC3UserEventResponse>

    /**
     * Updates the user events
     */
    @JvmSuppressWildcards
    @PUT("/user/events/{eventId}")
    fun updateUserEvent(
        @Path("eventId")
        eventId: String,
        @Body
        userEvent: LC3UserEvent
    ): Completable

    /**
     * Creates the user events
     */
    @POST("/user/events")
    fun createUserEvent(@Body newUserEvent: LC3UserEvent): Observable<LC3PostSuccessResponse>

    /**
     * Same path as the single event overload above; the batch body LC3UserEventsRequest selects
     * this overload and returns a LC3PostUserEventsBatchResponse. The two must keep different
     * parameter types or they cannot both exist.
     */
    @POST("/user/events")
    fun createUserEvent(@Body userEvents: LC3UserEventsRequest): Observable<LC3PostUserEventsBatchResponse>

    /**
     * The companion object extends LC3Initializer for this interface, so the user endpoints are
     * reached as LCUserService. getUser is the only call here whose result type is nullable.
     * getUserEvents takes its time bounds and orderBy as plain strings, so any formatting is up to
     * the caller, and nulls are left out of the query. resendVerification and createUserEvent
     * carry no JvmSuppressWildcards, unlike the other methods.
     */
    companion object : LC3Initializer<LCUserService>()
}
