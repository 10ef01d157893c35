/*
 * Exposes the cloud client's operations to the app as suspend functions. Each one builds a single
 * client call and passes it to the inherited executeCall, so each result type here is whatever
 * executeCall returns for that call. The client, the Android context and the shared network-state
 * object all come in through the constructor, and the context and state go straight to the
 * ApiCallExecutor base. Beyond that, the repository only adds default values, fixed arguments and
 * positional argument ordering. It also computes a locale tag once from AppConstants.LOCALE and
 * attaches it to profile updates.
 */
package app.lc3

import android.content.Context

import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.ddcs.lillycloud.enums.OrderBy
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.HCP.HCPCreateReportRequest
import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsUpdate
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsentsPost
import com.priveren.ddcs.lillycloud.models.conditions.LC3Condition
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CaiDeviceDetailsRequest
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatement
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatementUpdate
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationBatchRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileUpdate
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3MedicationRequest
import com.priveren.ddcs.lillycloud.models.observations.LC3Coding
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.user.LC3PasswordReset
import com.priveren.ddcs.lillycloud.models.user.LC3User
import com.priveren.ddcs.lillycloud.models.user.LC3UserEvent
import com.priveren.ddcs.lillycloud.models.v2.addressverification.CSPAddressVerificationRequest
import com.priveren.ddcs.lillycloud.models.v2.docusign.CSPEnvelopeViewRecipientsRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentAddressRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateRequest
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaAuthorizationRequest
import com.priveren.ddcs.lillycloud.models.v2.savingscard.CspCreateSavingsCardRequest
import com.priveren.ddcs.lillycloud.models.v2.savingscard.SavingsCardAction
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.repository.ApiCallExecutor

import app.data.ObservableStates

import app.common.AppConstants

import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Locale
import java.util.function.Predicate

/**
 * The client's type arguments are fixed to Observation, SupportingInformation, AppConfiguration
 * and Any. That is why the observation, administration and medication-request lists below must use
 * exactly those element types.
 */
class LillyCloudRepository(
    private var lillyCloud: LillyCloud<Observation, SupportingInformation, AppConfiguration, Any>,
    context: Context,
    private val globalNetworkState: ObservableStates,
) : ApiCallExecutor(context, globalNetworkState) {
    /**
     * Read once when the repository is built. Every call made later through this instance uses
     * this value, not one supplied by the caller.
     */
    private val locale: Locale = AppConstants.LOCALE

    /**
     * Joins language and country with a hyphen; for example, a locale with language en and country
     * US yields en-US. It is sent only by updateProfile.
     */
    private val localeTag = "${locale.language}-${locale.country}"

    suspend fun getAppSettings() = executeCall(lillyCloud.getAppSettings())

    /**
     * The request object is forwarded unchanged. The client call is built first, as the argument
     * to executeCall, and only then handed over.
     */
    suspend fun retrieveCaiDeviceDetails(
        lC3CaiDeviceDetailsRequest: LC3CaiDeviceDetailsRequest
    ) = executeCall(lillyCloud.retrieveCaiDeviceDetailsRequest(lC3CaiDeviceDetailsRequest))
    suspend fun getEnrollmentAddress(
        cspEnrollmentAddressRequest: CSPEnrollmentAddressRequest
    ) = executeCall(lillyCloud.getCSPEnrollmentAddressV2(cspEnrollmentAddressRequest))

    suspend fun getEnrollmentStatus(
        cspCSPEnrollmentStatusRequest: CSPEnrollmentStatusRequest
    ) = executeCall(lillyCloud.getCSPEnrollmentStatusV2(cspCSPEnrollmentStatusRequest))

    /**
     * All filters default to null and are forwarded in the same positional order they are declared
     * in, with orderBy placed before sort.
     */
    suspend fun getConditions(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = null,
        id: String? = null,
        startCreatedAt: Instant? = null,
        endCreatedAt: Instant? = null,
        startUpdatedAt: Instant? = null,
        endUpdatedAt: Instant? = null,
        orderBy: OrderBy? = null,
        sort: Sort? = null,
    ) = executeCall(
        lillyCloud.getConditions(
            limit,
            page,
            pagination,
            id,
            startCreatedAt,
            endCreatedAt,
            startUpdatedAt,
            endUpdatedAt,
            orderBy,
            sort,
        )
    )

    suspend fun getCassieConsents() = executeCall(lillyCloud.getCassieConsents())

    /**
     * The id selects a single report. getListOfHcpReports fetches all of them instead.
     */
    suspend fun getHcpReport(id: String) = executeCall(lillyCloud.getHCPReport(id))

    /**
     * Unlike the other list queries, pagination defaults to true here. The client arguments are
     * positional, and endEffectiveDateTime goes in before startEffectiveDateTime, which is the
     * same end-then-start order getObservationsByDateRange uses. Swapping them when editing would
     * silently change which bound the client sees. The filter predicate is forwarded as-is.
     */
    suspend fun getMedicationAdministrations(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = true,
        startEffectiveDateTime: String? = null,
        endEffectiveDateTime: String? = null,
        sourceClientInstanceId: String? = null,
        sourceEntityId: String? = null,
        sourceClientApplication: String? = null,
        includeDeleted: Boolean? = null,
        filter: java.util.function.Predicate<LC3MedicationAdministration<SupportingInformation>>? = null,
    ) = executeCall(
        lillyCloud.getMedicationAdministrations(
            limit,
            page,
            pagination,
            endEffectiveDateTime,
            startEffectiveDateTime,
            sourceClientInstanceId,
            sourceEntityId,
            sourceClientApplication,
            includeDeleted,
            filter,
        )
    )

    /**
     * Defaults here exclude deleted entries and sort ascending. The forwarded order differs from
     * the declared order: orderBy and sort move ahead of id. Keep that positional order if
     * parameters are added or renamed.
     */
    suspend fun getMedicationProfileDosages(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = null,
        id: String? = null,
        sourceClientInstanceId: String? = null,
        sourceEntityId: String? = null,
        sourceClientApplicationId: String? = null,
        includeDeletedBoolean: Boolean? = false,
        sort: Sort? = Sort.ASC,
        orderBy: OrderBy? = null,
    ) = executeCall(
        lillyCloud.getMedicationProfileDosages(
            limit,
            page,
            pagination,
            orderBy,
            sort,
            id,
            sourceClientInstanceId,
            sourceEntityId,
            sourceClientApplicationId,
            includeDeletedBoolean,
        )
    )

    /**
     * Only pagination is set, by name, to false. Every other client parameter keeps the client's
     * own default.
     */
    suspend fun getMedicationRequests() = executeCall(lillyCloud.getMedicationRequests(pagination = false));

    /**
     * The sort default is ascending. Unlike getConditions, sort is passed before orderBy here.
     */
    suspend fun getMedicationStatements(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = null,
        id: String? = null,
        startDateAsserted: Instant? = null,
        endDateAsserted: Instant? = null,
        startUpdatedAt: Instant? = null,
        endUpdatedAt: Instant? = null,
        sort: Sort? = Sort.ASC,
        orderBy: OrderBy? = null,
    ) = executeCall(
        lillyCloud.getMedicationStatements(
            limit,
            page,
            pagination,
            id,
            startDateAsserted,
            endDateAsserted,
            startUpdatedAt,
            endUpdatedAt,
            sort,
            orderBy,
        )
    )

    /**
     * Filters only by the given codes. Of the thirteen positional arguments, the third and
     * eleventh are false, the twelfth carries codeList, and the rest, including both date slots
     * and the filter, are null.
     */
    suspend fun getObservationsByCode(codeList: List<LC3Coding>) =
        executeCall(
            lillyCloud.getObservations(
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                codeList,
                null,
            )
        )

    /**
     * Both ZonedDateTimes are converted to Instant strings in UTC, so an end of 10:00 at offset
     * +02:00 is sent as 08:00Z. The end string occupies the fourth slot and the start string the
     * fifth. The first two slots carry the literal values 1 and 1, and the filter goes last.
     */
    suspend fun getObservationsByDateRange(
        lc3ObservationFilter: Predicate<LC3Observation<Observation>>?,
        startDateTime: ZonedDateTime,
        endDateTime: ZonedDateTime,
    ) = executeCall(
        lillyCloud.getObservations(
            1,
            1,
            false,
            endDateTime.toInstant().toString(),
            startDateTime.toInstant().toString(),
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            lc3ObservationFilter,
        )
    )

    suspend fun getUser() = executeCall(lillyCloud.getUser())

    /**
     * All three arguments default to null and are forwarded unchanged.
     */
    suspend fun getUserEvents(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = null,
    ) = executeCall(lillyCloud.getUserEvents(limit, page, pagination))

    /**
     * The password stays a CharArray, and the same array reference is handed to the client. This
     * method makes no copy.
     */
    suspend fun login(email: String, password: CharArray) = executeCall(lillyCloud.login(email, password))

    suspend fun registerUser(lC3User: LC3User) = executeCall(lillyCloud.registerUser(lC3User))

    suspend fun resendVerificationEmail(email: String) = executeCall(lillyCloud.resendVerificationEmail(email))

    /**
     * Only the email comes from the caller. The second constructor argument of LC3PasswordReset is
     * a fixed literal, so every reset request carries the same value.
     */
    suspend fun resetPassword(email: String) = executeCall(lillyCloud.resetPassword(LC3PasswordReset(email, "lillyplus")))

    suspend fun retrieveSignedDocumentUrl(
        cspEnvelopeViewRecipientsRequest: CSPEnvelopeViewRecipientsRequest
    ) = executeCall(lillyCloud.retrieveSignedDocumentUrl(cspEnvelopeViewRecipientsRequest))

    /**
     * Takes no arguments; which device is set depends only on the client's own state.
     */
    suspend fun setPrimaryDevice() = executeCall(lillyCloud.setPrimaryDevice())

    suspend fun logout() = executeCall(lillyCloud.logout())

    suspend fun updateAppSettings(appSettings: LC3AppSettingsUpdate) = executeCall(lillyCloud.updateAppSettings(appSettings))

    suspend fun createEnrollment(
        cspEnrollmentRequest: CSPEnrollmentRequest
    ) = executeCall(lillyCloud.createCSPEnrollmentRequestV2(cspEnrollmentRequest))

    suspend fun updateEnrollment(
        cspEnrollmentUpdateRequest: CSPEnrollmentUpdateRequest
    ) = executeCall(lillyCloud.updateCSPEnrollmentRequestV2(cspEnrollmentUpdateRequest))

    suspend fun updateHipaaAuthorization(
        cspHipaaAuthRequest: CspHipaaAuthorizationRequest
    ) = executeCall(lillyCloud.updateHIPAAAuthorizationV2(cspHipaaAuthRequest))

    /**
     * The id selects the dosage profile to change. The update object carries the new values, and
     * both go to the client in that order.
     */
    suspend fun updateMedicationProfileDosage(
        id: String,
        lC3MedicationDosageProfileUpdate: LC3MedicationDosageProfileUpdate
    ) = executeCall(
        lillyCloud.updateMedicationProfilesDosage(
            id,
            lC3MedicationDosageProfileUpdate
        )
    )

    /**
     * Same shape as updateMedicationProfileDosage: the record id first, then the update body.
     */
    suspend fun updateMedicationStatement(
        id: String,
        lc3MedicationStatementUpdate: LC3MedicationStatementUpdate,
    ) = executeCall(
        lillyCloud.updateMedicationStatement(
            id,
            lc3MedicationStatementUpdate,
        )
    )

    /**
     * Sends the whole list in one client call. createObservations takes the same list type for new
     * records.
     */
    suspend fun updateObservations(
        lc3Observations: List<LC3Observation<Observation>>
    ) = executeCall(lillyCloud.updateObservations(lc3Observations))

    /**
     * The caller supplies the profile fields, and localeTag is appended as the sixth argument. The
     * locale sent with a profile update is therefore always the repository's, never chosen by the
     * caller. phoneNumber may be null, while birthDate is required.
     */
    suspend fun updateProfile(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String?,
        birthDate: LocalDate,
    ) = executeCall(
        lillyCloud.updateProfile(
            firstName,
            lastName,
            email,
            phoneNumber,
            birthDate,
            localeTag,
        )
    )

    suspend fun updateUserEvent(
        lc3Id: String,
        userEvent: LC3UserEvent
    ) = executeCall(lillyCloud.updateUserEvent(lc3Id, userEvent))

    suspend fun checkIfPrimaryDevice() = executeCall(lillyCloud.checkIfPrimaryDevice())

    /**
     * Asks the cloud for a fresh LC3 token; Right(true) while the signed-in user still has access.
     */
    suspend fun checkAccess() = executeCall(lillyCloud.authorize())

    /**
     * Forwards the verification request unchanged to the client's versioned call.
     */
    suspend fun createAddressVerificationRequest(
        cspAddressVerificationRequest: CSPAddressVerificationRequest
    ) = executeCall(lillyCloud.createCSPAddressVerificationRequestV2(cspAddressVerificationRequest))

    /**
     * The action travels as a separate argument beside the request, so one request type serves
     * whichever SavingsCardAction the caller picks.
     */
    suspend fun createSavingsCardRequest(
        cspCreateSavingsCardRequest: CspCreateSavingsCardRequest,
        savingsCardAction: SavingsCardAction
    ) = executeCall(lillyCloud.createCSPSavingsCardRequestV2(cspCreateSavingsCardRequest, savingsCardAction))

    suspend fun createCondition(
        lc3Condition: LC3Condition
    ) = executeCall(lillyCloud.createCondition(lc3Condition))

    suspend fun createHcpReport(
        hcpCreateReportRequest: HCPCreateReportRequest
    ) = executeCall(lillyCloud.createHCPReport(hcpCreateReportRequest))

    /**
     * The caller's list is wrapped in a single LC3MedicationAdministrationBatchRequest, so every
     * entry goes to the client in one call rather than one call per item.
     */
    suspend fun createMedicationAdministrations(
        lC3MedicationAdministrationList: List<LC3MedicationAdministration<SupportingInformation>>,
    ) = executeCall(
        lillyCloud.createMedicationAdministration(
            LC3MedicationAdministrationBatchRequest(lC3MedicationAdministrationList)
        )
    )

    suspend fun createMedicationProfileDosage(
        lc3MedicationDosageProfileRequest: LC3MedicationDosageProfileRequest
    ) = executeCall(lillyCloud.createMedicationProfileDosage(lc3MedicationDosageProfileRequest))

    suspend fun createMedicationStatement(
        lc3MedicationStatement: LC3MedicationStatement
    ) = executeCall(lillyCloud.createMedicationStatement(lc3MedicationStatement))

    suspend fun createObservations(
        lc3Observations: List<LC3Observation<Observation>>,
    ) = executeCall(lillyCloud.createObservations(lc3Observations))

    suspend fun createCassieConsents(
        consents: LC3CassieConsentsPost,
    ) = executeCall(lillyCloud.createCassieConsents(consents))

    /**
     * Unlike createMedicationAdministrations, the list is passed straight through without a batch
     * wrapper.
     */
    suspend fun createMedicationRequests(
        lC3MedicationRequestList: List<LC3MedicationRequest<Observation, SupportingInformation, Any>>
    ) = executeCall(lillyCloud.createMedicationRequests(lC3MedicationRequestList))

    suspend fun createUserEvent(
        userEvent: LC3UserEvent
    ) = executeCall(lillyCloud.createUserEvent(userEvent))

    /**
     * Takes no id; it acts only on whichever user the client currently has signed in.
     */
    suspend fun deleteCurrentlyLoggedInUserProfile() = executeCall(lillyCloud.deleteCurrentlyLoggedInUserProfile())

    suspend fun getListOfHcpReports() = executeCall(lillyCloud.getListOfHCPReport())

    /**
     * This locale parameter is a String and shadows the class's Locale field. Inside this method,
     * locale means the caller's value, and neither AppConstants.LOCALE nor localeTag is used.
     * isModifiedSince may be null.
     */
    suspend fun getAppConfiguration(
        configVersion: String,
        market: String,
        locale: String,
        isModifiedSince: Instant?,
    ) = executeCall(
        lillyCloud.getAppConfiguration(
            configVersion,
            market,
            locale,
            isModifiedSince,
        )
    )
}
