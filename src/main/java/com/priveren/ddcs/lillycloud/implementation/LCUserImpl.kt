/*
 * Implements the user-account and user-event operations of LCUser by building request models and
 * forwarding them to the shared LCUserService instance, while the LCBase and LCAuthentication
 * calls are delegated to the two injected implementations. Each network call is subscribed on the
 * RxJava io scheduler and wrapped in a retry handler. Service calls that are followed by andThen
 * are Completables, so they take the Flowable-based handler and then emit a single true. Calls
 * that already return Observables take the Observable-based handler. The constructor's workflow
 * value is attached to profile updates, registrations and verification requests, and its locale
 * only to verification requests.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LCAuthentication
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LCUser
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.priveren.ddcs.lillycloud.models.LC3PostSuccessResponse
import com.priveren.ddcs.lillycloud.models.user.LC3EmailVerification
import com.priveren.ddcs.lillycloud.models.user.LC3FullName
import com.priveren.ddcs.lillycloud.models.user.LC3PasswordReset
import com.priveren.ddcs.lillycloud.models.user.LC3PostUserEventsBatchResponse
import com.priveren.ddcs.lillycloud.models.user.LC3UpdateProfileRequest
import com.priveren.ddcs.lillycloud.models.user.LC3User
import com.priveren.ddcs.lillycloud.models.user.LC3UserEvent
import com.priveren.ddcs.lillycloud.models.user.LC3UserEventResponse
import com.priveren.ddcs.lillycloud.models.user.LC3UserEventsRequest
import com.priveren.ddcs.lillycloud.models.user.LC3UserForNetwork
import com.priveren.ddcs.lillycloud.models.user.LC3UserResponse
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.user.LCUserService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate

/**
 * LCUserImpl class implementing core LillyCloud functionality for Users
 */
class LCUserImpl(
    private val locale: String,
    private val workflow: String,
    private val baseImpl: LCBaseImpl,
    lcAuthenticationImpl: LCAuthenticationImpl
) : LCUser, LCBase by baseImpl, LCAuthentication by lcAuthenticationImpl {

    /**
     * Update currently logged in user.
     */
    override fun updateProfile(
        givenName: String?,
        familyName: String?,
        email: String?,
        phoneNumber: String?,
        birthDate: LocalDate?,
        locale: String?
    ): Observable<Boolean> {

        // The request starts empty and receives only the non-null arguments, so a null argument
        // leaves that field unset on the request.
        val lC3UpdateProfileRequest = LC3UpdateProfileRequest()

        // A name object is attached when either part is present and holds only the parts given;
        // for example givenName "Ann" with familyName null yields a name with given set and family
        // left at LC3FullName's default.
        if (givenName != null || familyName != null) {
            val fullName = LC3FullName()
            if (givenName != null) {
                fullName.given = givenName
            }
            if (familyName != null) {
                fullName.family = familyName
            }
            lC3UpdateProfileRequest.name = fullName
        }
        if (email != null) {
            lC3UpdateProfileRequest.email = email
        }
        if (phoneNumber != null) {
            lC3UpdateProfileRequest.phoneNumber = phoneNumber
        }
        if (birthDate != null) {
            lC3UpdateProfileRequest.birthDate = birthDate
        }
        // The locale parameter shadows the constructor's locale field, so the field never reaches
        // this request.
        if (locale != null) {
            lC3UpdateProfileRequest.locale = locale
        }
        // Workflow is set whatever the other arguments are, so a call with every argument null
        // still sends a request that carries workflow.
        lC3UpdateProfileRequest.workflow = workflow

        // The service call completes without a value. retryWhen on a Completable receives a
        // Flowable of errors, which is why the Flowable handler is used here. andThen emits true
        // only after success; if the call still fails, the just(true) Observable is never
        // subscribed and the error goes to the subscriber.
        return LCUserService.instance
            .updateProfile(lC3UpdateProfileRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    /**
     * Get profile information.
     */
    override fun getUser(): Observable<LC3UserResponse> {
        // The service already returns an Observable, so the Observable-based retry handler applies
        // and the response is passed on as received.
        return LCUserService.instance
            .getUser()
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    /**
     * Delete profile.
     */
    override fun deleteCurrentlyLoggedInUserProfile(): Observable<Boolean> {
        // This has the same completion-to-true shape as updateProfile, and no identifier or body
        // is sent with the call.
        return LCUserService.instance
            .deleteCurrentlyLoggedInUserProfile()
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    /**
     * Creates new user.
     */
    override fun registerUser(user: LC3User): Observable<Boolean> {
        // The LC3User is wrapped together with the constructor's workflow before it is sent.
        return LCUserService.instance
            .registerUser(LC3UserForNetwork(user, workflow))
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    /**
     * Creates new user and then logs in with the user's credentials.
     */
    override fun registerAndLoginUser(user: LC3User): Observable<LC3JWT> {
        // loginAfterRegistered is called with the user's email and password as soon as this method
        // runs, but andThen subscribes to its Observable only after registration completes, so a
        // failed registration never reaches login. The LC3JWT values are emitted unchanged.
        return LCUserService.instance
            .registerUser(LC3UserForNetwork(user, workflow))
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(loginAfterRegistered(user.email, user.password))
            .flatMap { authorizeResponse: LC3JWT ->
                Observable.just(authorizeResponse)
            }
    }

    /**
     * Reset password with the data given in the LC3PasswordReset object.
     */
    override fun resetPassword(lC3PasswordReset: LC3PasswordReset): Observable<Boolean> {
        // The reset model is sent as given; no workflow or locale is added here.
        return LCUserService.instance
            .resetPassword(lC3PasswordReset)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    /**
     * Resend user verification email.
     */
    override fun resendVerificationEmail(email: String): Observable<Boolean> {
        // fromCallable defers building the verification model until subscription, using the
        // constructor's locale and workflow. The flatMap then runs the Completable call and emits
        // true once it completes.
        return Observable.fromCallable { LC3EmailVerification(email, locale, workflow) }
            .flatMap { lC3EmailVerification: LC3EmailVerification ->
                LCUserService.instance.resendVerification(lC3EmailVerification)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(retryFlowableHandler())
                    .andThen(Observable.just(true))
            }

    }

    /**
     * Creates a user event for currently logged in user and emits the id of the created event.
     */
    override fun createUserEvent(userEvent: LC3UserEvent): Observable<String> {
        // Only the id of the created-event response is emitted; the rest of the response is
        // dropped.
        return LCUserService.instance
            .createUserEvent(userEvent)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { createResponse: LC3PostSuccessResponse -> Observable.just(createResponse.id) }
    }

    /**
     * Get events of the currently logged in user, filtered, sorted and paginated by the given parameters.
     *
     * @return paginated information
     */
    override fun getUserEvents(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        startCreatedAt: String?,
        endCreatedAt: String?,
        orderBy: String?,
        sort: Sort?,
        category: String?,
        eventType: String?,
        startEventTime: String?,
        endEventTime: String?,
        userDeleted: Boolean?,
        userModified: Boolean?,
    ): Observable<LC3UserEventResponse> {
        // All filters are forwarded unchanged, nulls included, and no defaults are applied here,
        // so paging and sorting depend on how the service treats absent values.
        return LCUserService.instance
            .getUserEvents(
                limit,
                page,
                pagination,
                startCreatedAt,
                endCreatedAt,
                orderBy,
                sort,
                category,
                eventType,
                startEventTime,
                endEventTime,
                userDeleted,
                userModified,
            )
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }


    /**
     * Update user event
     */
    override fun updateUserEvent(eventId: String, userEvent: LC3UserEvent): Observable<Boolean> {
        // The event is addressed by eventId, and the body is sent as given.
        return LCUserService.instance
            .updateUserEvent(eventId, userEvent)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    /**
     * Creating bulk user events for currently logged in user
     */
    override fun createUserEvent(userEvents: LC3UserEventsRequest): Observable<LC3PostUserEventsBatchResponse> {
        // This overloads the single-event createUserEvent by argument type; unlike that method, it
        // emits the whole batch response rather than an id.
        return LCUserService.instance
            .createUserEvent(userEvents)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { batchResponse: LC3PostUserEventsBatchResponse ->
                Observable.just(
                    batchResponse
                )
            }
    }

    /**
     * Both delegates bring the LCBase calls; these go to baseImpl, as in the other services.
     */
    override fun authorize(): Observable<Boolean> {
        return baseImpl.authorize()
    }

    override fun authorizeLogin(): Observable<LC3JWT> {
        return baseImpl.authorizeLogin()
    }

    override fun refreshOktaTokens(): Observable<Boolean> {
        return baseImpl.refreshOktaTokens()
    }

    /**
     * Token retrieval returns a Single and is passed through from baseImpl, with no io scheduler
     * or retry added here.
     */
    override fun getOktaAuthToken(): Single<String> {
        return baseImpl.getOktaAuthToken()
    }
}
