/*
 * Gathers many service interfaces behind one LillyCloudImpl object that holds no logic of its own
 * and forwards each call to a delegate for that area. The constructor builds every delegate
 * eagerly around the same baseImpl, so anything baseImpl keeps is shared across all areas.
 * Token-level calls (authorize, authorizeLogin, getOktaAuthToken, refreshOktaTokens) skip the
 * delegates and go straight to baseImpl. The four type parameters arrive as nullable Class objects
 * and reach only the delegates whose payloads carry those types. Control always runs caller, then
 * override here, then delegate; this class enforces no order between calls.
 */
package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.enums.OrderBy
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.implementation.CSPV2ConsentsImpl
import com.priveren.ddcs.lillycloud.implementation.CSPV2DocusignImpl
import com.priveren.ddcs.lillycloud.implementation.CSPV2EnrollmentImpl
import com.priveren.ddcs.lillycloud.implementation.CSPV2SavingsCardImpl
import com.priveren.ddcs.lillycloud.implementation.CSPV2ServicesImpl
import com.priveren.ddcs.lillycloud.implementation.HCPServiceImpl
import com.priveren.ddcs.lillycloud.implementation.LCApplicationImpl
import com.priveren.ddcs.lillycloud.implementation.LCAuthenticationImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.implementation.LCCSPV1Impl
import com.priveren.ddcs.lillycloud.implementation.LCCassieConsentsImpl
import com.priveren.ddcs.lillycloud.implementation.LCConditionsImpl
import com.priveren.ddcs.lillycloud.implementation.LCDeviceImpl
import com.priveren.ddcs.lillycloud.implementation.LCMedicationAdministrationImpl
import com.priveren.ddcs.lillycloud.implementation.LCMedicationProfilesImpl
import com.priveren.ddcs.lillycloud.implementation.LCMedicationRequestsImpl
import com.priveren.ddcs.lillycloud.implementation.LCMedicationStatementsImpl
import com.priveren.ddcs.lillycloud.implementation.LCObservationsImpl
import com.priveren.ddcs.lillycloud.implementation.LCUserImpl
import com.priveren.ddcs.lillycloud.models.HCP.HCPCreateReportRequest
import com.priveren.ddcs.lillycloud.models.addressverification.LC3CSPAddressVerificationRequest
import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsUpdate
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsentsPost
import com.priveren.ddcs.lillycloud.models.conditions.LC3Condition
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CSPHipaaRequest
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CaiDeviceDetailsRequest
import com.priveren.ddcs.lillycloud.models.cspv1.LC3SharpsOrder
import com.priveren.ddcs.lillycloud.models.enrollment.LC3CSPEnrollmentRequest
import com.priveren.ddcs.lillycloud.models.enrollment.LC3CSPEnrollmentUpdate
import com.priveren.ddcs.lillycloud.models.injectiontraining.LC3CSPInjectionTrainingRequest
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatement
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatementUpdate
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3PostMedicationStatementsRequest
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationBatchRequest
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationUpdate
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileUpdate
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationRefillProfileRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationRefillProfileUpdate
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3MedicationRequest
import com.priveren.ddcs.lillycloud.models.observations.LC3Coding
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.savingscard.LC3CSPSavingsCardRequest
import com.priveren.ddcs.lillycloud.models.user.LC3PasswordReset
import com.priveren.ddcs.lillycloud.models.user.LC3User
import com.priveren.ddcs.lillycloud.models.user.LC3UserEvent
import com.priveren.ddcs.lillycloud.models.user.LC3UserEventsRequest
import com.priveren.ddcs.lillycloud.models.v2.addressverification.CSPAddressVerificationRequest
import com.priveren.ddcs.lillycloud.models.v2.docusign.CSPEnvelopeViewRecipientsRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentAddressRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateRequest
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaAuthorizationRequest
import com.priveren.ddcs.lillycloud.models.v2.injectiontraining.CSPInjectionTrainingRequest
import com.priveren.ddcs.lillycloud.models.v2.savingscard.CspCreateSavingsCardRequest
import com.priveren.ddcs.lillycloud.models.v2.savingscard.SavingsCardAction
import com.priveren.ddcs.lillycloud.models.v2.sharpsorder.CSPSharpsOrderRequest
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient

import java.io.IOException
import java.time.Instant
import java.time.LocalDate
import java.util.function.Predicate

/**
 * Every override is an expression body, so its return type is inferred from the delegate method it
 * calls. Changing a delegate's return type therefore changes this class's public signature, and
 * that signature must still match the interface method it overrides. The type parameters are fixed
 * by the Class arguments: observationDetails gives O, administrationSupportingInformation gives M,
 * appConfiguration gives C and requestRecommendationOutputs gives R, and any of them may be null.
 * The Suppress entries silence the static-analysis rules on function count and class size, which a
 * forwarding class this wide triggers.
 */
@Suppress("TooManyFunctions", "LargeClass")
class LillyCloudImpl<O, M, C, R>(
    private val oktaSyncAuthClient: SyncAuthClient,
    private val oktaAuthenticationClient: AuthenticationClient,
    private val baseImpl: LCBaseImpl,
    val locale: String,
    val workflow: String,
    observationDetails: Class<O>?,
    administrationSupportingInformation: Class<M>?,
    appConfiguration: Class<C>?,
    requestRecommendationOutputs: Class<R>?
) : LillyCloud<O, M, C, R>, LCAuthentication, LCUser,
    LCApplication<C>,
    LCDevice,
    LCCSPV1,
    LCMedicationAdministration<M>,
    LCCassieConsents,
    LCMedicationStatements,
    LCMedicationProfiles,
    LCConditions,
    LCObservations<O>,
    LCMedicationRequests<O, M, R>,
    CSPV2Consents,
    CSPV2Enrollment,
    CSPV2SavingsCard,
    CSPV2Services,
    HCPReport,
    CSPV2Docusign {
    /**
     * Serves login, logout and the two-step Okta calls, built from the same two Okta clients and
     * baseImpl that the class receives.
     */
    private val authenticationDelegate: LCAuthenticationImpl =
        LCAuthenticationImpl(oktaSyncAuthClient, oktaAuthenticationClient, baseImpl)
    /**
     * userDelegate gets its own new LCAuthenticationImpl, built from the same arguments, rather
     * than authenticationDelegate, so two distinct instances exist. State held in the shared
     * baseImpl is seen by both, but any field inside LCAuthenticationImpl itself belongs to one
     * instance only. locale and workflow are the construction-time values and stay fixed for the
     * object's lifetime.
     */
    private val userDelegate: LCUserImpl =
        LCUserImpl(locale, workflow, baseImpl, LCAuthenticationImpl(oktaSyncAuthClient, oktaAuthenticationClient, baseImpl))
    /**
     * appConfiguration is passed only to this delegate, so C affects only the application calls
     * such as getAppConfiguration.
     */
    private val applicationDelegate: LCApplicationImpl<C> = LCApplicationImpl(appConfiguration, baseImpl)
    private val deviceDelegate: LCDeviceImpl = LCDeviceImpl(baseImpl)
    /**
     * Serves every V1 CSP call: address verification, enrollment create, update and address,
     * injection training, savings card, sharps order, HIPAA and CAI device details.
     */
    private val cspV1Delegate: LCCSPV1Impl = LCCSPV1Impl(baseImpl)
    /**
     * administrationSupportingInformation is passed here and also to medicationRequestsDelegate,
     * so both build M-typed payloads from the same Class.
     */
    private val medicationAdministrationDelegate: LCMedicationAdministrationImpl<M> =
        LCMedicationAdministrationImpl(administrationSupportingInformation, baseImpl)
    private val cassieConsentsDelegate: LCCassieConsentsImpl = LCCassieConsentsImpl(baseImpl)
    private val medicationStatementsDelegate: LCMedicationStatementsImpl = LCMedicationStatementsImpl(baseImpl)
    private val medicationProfilesDelegate: LCMedicationProfilesImpl = LCMedicationProfilesImpl(baseImpl)
    private val conditionsDelegate: LCConditionsImpl = LCConditionsImpl(baseImpl)
    /**
     * observationDetails is shared with medicationRequestsDelegate, so the O type comes from the
     * same Class object in both places.
     */
    private val observationsDelegate: LCObservationsImpl<O> = LCObservationsImpl(observationDetails, baseImpl)
    /**
     * This is the only delegate that receives all three payload classes, matching
     * LC3MedicationRequest<O, M, R>, which is generic over all of them.
     */
    private val medicationRequestsDelegate: LCMedicationRequestsImpl<O, M, R> =
        LCMedicationRequestsImpl(observationDetails, administrationSupportingInformation, requestRecommendationOutputs, baseImpl)
    /**
     * Among the V2 delegates, consents serves HIPAA authorization only.
     */
    private val cspV2ConsentsDelegate: CSPV2ConsentsImpl = CSPV2ConsentsImpl(baseImpl)
    /**
     * Serves V2 enrollment create, update, address lookup and status lookup.
     */
    private val cspV2EnrollmentDelegate: CSPV2EnrollmentImpl = CSPV2EnrollmentImpl(baseImpl)
    private val cspV2SavingsCardDelegate: CSPV2SavingsCardImpl = CSPV2SavingsCardImpl(baseImpl)
    /**
     * Serves the V2 address verification, injection training and sharps order calls, which V1
     * routed through cspV1Delegate.
     */
    private val cspV2ServicesDelegate: CSPV2ServicesImpl = CSPV2ServicesImpl(baseImpl)
    /**
     * Serves HCP report create, fetch by id and list.
     */
    private val hcpServiceDelegate: HCPServiceImpl = HCPServiceImpl(baseImpl)
    /**
     * Serves only retrieveSignedDocumentUrl.
     */
    private val cspV2DocusignDelegate: CSPV2DocusignImpl = CSPV2DocusignImpl(baseImpl)

    /**
     * authorize and authorizeLogin go to baseImpl rather than authenticationDelegate, so their
     * token handling is whatever the shared baseImpl does.
     */
    override fun authorize() = baseImpl.authorize()

    override fun authorizeLogin() = baseImpl.authorizeLogin()

    /**
     * Pairs with setPrimaryDevice further down; both go to the same deviceDelegate.
     */
    override fun checkIfPrimaryDevice() = deviceDelegate.checkIfPrimaryDevice()

    /**
     * V1 and V2 address verification differ by request model and by delegate, so the caller
     * chooses the version through the method name.
     */
    override fun createCSPAddressVerificationRequest(cspAddressVerificationRequest: LC3CSPAddressVerificationRequest) =
        cspV1Delegate.createCSPAddressVerificationRequest(cspAddressVerificationRequest)

    override fun createCSPAddressVerificationRequestV2(cspAddressVerificationRequest: CSPAddressVerificationRequest) =
        cspV2ServicesDelegate.createCSPAddressVerificationRequestV2(cspAddressVerificationRequest)

    override fun createCSPEnrollmentRequest(cspEnrollmentRequest: LC3CSPEnrollmentRequest) =
        cspV1Delegate.createCSPEnrollmentRequest(cspEnrollmentRequest)

    /**
     * Takes the v2 CSPEnrollmentRequest model, not LC3CSPEnrollmentRequest, and goes to
     * cspV2EnrollmentDelegate instead of cspV1Delegate.
     */
    override fun createCSPEnrollmentRequestV2(cspV2EnrollmentRequest: CSPEnrollmentRequest) =
        cspV2EnrollmentDelegate.createCSPEnrollmentRequestV2(cspV2EnrollmentRequest)

    override fun createCSPInjectionTrainingRequest(cspInjectionTrainingRequest: LC3CSPInjectionTrainingRequest) =
        cspV1Delegate.createCSPInjectionTrainingRequest(cspInjectionTrainingRequest)

    override fun createCSPSavingsCardRequest(cspSavingsCardRequest: LC3CSPSavingsCardRequest) =
        cspV1Delegate.createCSPSavingsCardRequest(cspSavingsCardRequest)

    /**
     * The V2 savings card call takes a SavingsCardAction next to the request, and both are
     * forwarded unchanged. The V1 version has no action argument.
     */
    override fun createCSPSavingsCardRequestV2(cspCreateSavingsCardRequest: CspCreateSavingsCardRequest, savingsCardAction: SavingsCardAction) =
        cspV2SavingsCardDelegate.createCSPSavingsCardRequestV2(cspCreateSavingsCardRequest, savingsCardAction)

    override fun createCassieConsents(lc3CassieConsentsToCreate: LC3CassieConsentsPost) =
        cassieConsentsDelegate.createCassieConsents(lc3CassieConsentsToCreate)

    override fun createCondition(lc3Condition: LC3Condition) =
        conditionsDelegate.createCondition(lc3Condition)

    override fun createHCPReport(hcpCreateReportRequest: HCPCreateReportRequest) =
        hcpServiceDelegate.createHCPReport(hcpCreateReportRequest)

    /**
     * The V2 injection training name lacks the CSP prefix, yet it sits beside the other V2 CSP
     * services in cspV2ServicesDelegate.
     */
    override fun createInjectionTrainingRequestV2(cspInjectionTrainingRequest: CSPInjectionTrainingRequest) =
        cspV2ServicesDelegate.createInjectionTrainingRequestV2(cspInjectionTrainingRequest)

    /**
     * Overloaded later by a batch variant. Kotlin picks one by argument type,
     * LC3MedicationAdministration<M> here and LC3MedicationAdministrationBatchRequest<M> there.
     * createMedicationStatement and createUserEvent follow the same single-versus-batch pattern.
     */
    override fun createMedicationAdministration(medicationAdministration: LC3MedicationAdministration<M>) =
        medicationAdministrationDelegate.createMedicationAdministration(medicationAdministration)

    override fun createMedicationProfileDosage(lC3MedicationDosageProfileRequest: LC3MedicationDosageProfileRequest) =
        medicationProfilesDelegate.createMedicationProfileDosage(lC3MedicationDosageProfileRequest)

    override fun createMedicationProfileRefill(lC3MedicationRefillProfileRequest: LC3MedicationRefillProfileRequest) =
        medicationProfilesDelegate.createMedicationProfileRefill(lC3MedicationRefillProfileRequest)

    /**
     * Takes a whole list in one call. Unlike observations, there is no single-item create for
     * medication requests in this class.
     */
    override fun createMedicationRequests(medicationRequestList: List<LC3MedicationRequest<O, M, R>>) =
        medicationRequestsDelegate.createMedicationRequests(medicationRequestList)

    override fun createMedicationStatement(lc3MedicationStatement: LC3MedicationStatement) =
        medicationStatementsDelegate.createMedicationStatement(lc3MedicationStatement)

    override fun createObservation(observation: LC3Observation<O>) =
        observationsDelegate.createObservation(observation)

    /**
     * List form of createObservation. Both share one observationsDelegate and therefore the same O
     * Class.
     */
    override fun createObservations(observations: List<LC3Observation<O>>) =
        observationsDelegate.createObservations(observations)

    override fun createSharpsOrderRequest(sharpsOrder: LC3SharpsOrder) =
        cspV1Delegate.createSharpsOrderRequest(sharpsOrder)

    override fun createSharpsOrderRequestV2(cspSharpsOrderRequest: CSPSharpsOrderRequest) =
        cspV2ServicesDelegate.createSharpsOrderRequestV2(cspSharpsOrderRequest)

    override fun createUserEvent(userEvent: LC3UserEvent) =
        userDelegate.createUserEvent(userEvent)

    override fun deleteCurrentlyLoggedInUserProfile() =
        userDelegate.deleteCurrentlyLoggedInUserProfile()

    @Throws(IOException::class)
    override fun deserializeDetails(medicationRequest: LC3MedicationRequest<O, M, R>) =
        medicationRequestsDelegate.deserializeDetails(medicationRequest)

    /**
     * The locale parameter shadows the class property of the same name, so the value forwarded is
     * the argument, not the locale given at construction.
     */
    override fun getAppConfiguration(configVersion: String, market: String, locale: String, ifModifiedSince: Instant?) =
        applicationDelegate.getAppConfiguration(configVersion, market, locale, ifModifiedSince)

    override fun getAppSettings() = applicationDelegate.getAppSettings()

    override fun getCSPEnrollmentAddress() =
        cspV1Delegate.getCSPEnrollmentAddress()

    override fun getCSPEnrollmentAddressV2(cspV2EnrollmentAddressRequest: CSPEnrollmentAddressRequest) =
        cspV2EnrollmentDelegate.getCSPEnrollmentAddressV2(cspV2EnrollmentAddressRequest)

    override fun getCSPEnrollmentStatusV2(cspV2CSPEnrollmentStatusRequest: CSPEnrollmentStatusRequest) =
        cspV2EnrollmentDelegate.getCSPEnrollmentStatusV2(cspV2CSPEnrollmentStatusRequest)

    override fun getCassieConsents() = cassieConsentsDelegate.getCassieConsents()

    /**
     * Every filter is nullable and forwarded in the same position. Here orderBy comes before sort,
     * while getMedicationStatements takes sort before orderBy, so positional callers must follow
     * each signature's order.
     */
    override fun getConditions(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        id: String?,
        startCreatedAt: Instant?,
        endCreatedAt: Instant?,
        startUpdatedAt: Instant?,
        endUpdatedAt: Instant?,
        orderBy: OrderBy?,
        sort: Sort?
    ) = conditionsDelegate.getConditions(limit, page, pagination, id, startCreatedAt, endCreatedAt, startUpdatedAt, endUpdatedAt, orderBy, sort)

    override fun getHCPReport(id: String) =
        hcpServiceDelegate.getHCPReport(id)

    /**
     * systemId is the only non-null argument. id, name and isDisabled may be passed as null.
     */
    override fun getIdentityProviders(id: String?, name: String?, systemId: String, isDisabled: Boolean?) =
        applicationDelegate.getIdentityProviders(id, name, systemId, isDisabled)

    override fun getListOfHCPReport() =
        hcpServiceDelegate.getListOfHCPReport()

    /**
     * Widest of four getMedicationAdministrations overloads, with 10, 4, 6 and 7 parameters.
     * Because the extra parameters are nullable, a positional call chooses its overload by
     * argument count. For example, four arguments reach the limit, page, includeDeleted, filter
     * variant. Where the Predicate filter is applied is left to the delegate.
     */
    override fun getMedicationAdministrations(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        startEffectiveDateTime: String?,
        endEffectiveDateTime: String?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3MedicationAdministration<M>>?
    ) = medicationAdministrationDelegate.getMedicationAdministrations(
        limit,
        page,
        pagination,
        startEffectiveDateTime,
        endEffectiveDateTime,
        sourceClientInstanceId,
        sourceEntityId,
        sourceClientApplication,
        includeDeleted,
        filter
    )

    /**
     * Dosage and refill listings take the same ten parameters in the same order, with orderBy and
     * sort before id, and go to one delegate.
     */
    override fun getMedicationProfileDosages(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        orderBy: OrderBy?,
        sort: Sort?,
        id: String?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?
    ) = medicationProfilesDelegate.getMedicationProfileDosages(
        limit,
        page,
        pagination,
        orderBy,
        sort,
        id,
        sourceClientInstanceId,
        sourceEntityId,
        sourceClientApplication,
        includeDeleted
    )

    override fun getMedicationProfileRefills(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        orderBy: OrderBy?,
        sort: Sort?,
        id: String?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?
    ) = medicationProfilesDelegate.getMedicationProfileRefills(
        limit,
        page,
        pagination,
        orderBy,
        sort,
        id,
        sourceClientInstanceId,
        sourceEntityId,
        sourceClientApplication,
        includeDeleted
    )

    /**
     * Narrowest of four getMedicationRequests overloads. The others add an authoredOn time range,
     * source identifiers, or both.
     */
    override fun getMedicationRequests(limit: Int?, page: Int?) =
        medicationRequestsDelegate.getMedicationRequests(limit, page)

    /**
     * Date bounds here are Instant values, while the observation and administration queries take
     * their effective-time bounds as String.
     */
    override fun getMedicationStatements(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        id: String?,
        startDateAsserted: Instant?,
        endDateAsserted: Instant?,
        startUpdatedAt: Instant?,
        endUpdatedAt: Instant?,
        sort: Sort?,
        orderBy: OrderBy?
    ) = medicationStatementsDelegate.getMedicationStatements(
        limit,
        page,
        pagination,
        id,
        startDateAsserted,
        endDateAsserted,
        startUpdatedAt,
        endUpdatedAt,
        sort,
        orderBy
    )

    /**
     * Widest getObservations overload, with 13 parameters. orderBy is a free String here rather
     * than the OrderBy enum used by conditions and profiles, and coding narrows results by a list
     * of LC3Coding.
     */
    override fun getObservations(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        startEffectiveDateTime: String?,
        endEffectiveDateTime: String?,
        orderBy: String?,
        sort: Sort?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?,
        coding: List<LC3Coding>?,
        filter: Predicate<LC3Observation<O>>?
    ) = observationsDelegate.getObservations(
        limit,
        page,
        pagination,
        startEffectiveDateTime,
        endEffectiveDateTime,
        orderBy,
        sort,
        sourceClientInstanceId,
        sourceEntityId,
        sourceClientApplication,
        includeDeleted,
        coding,
        filter
    )

    /**
     * Goes to baseImpl, the same place refreshOktaTokens and authorize use, so all token calls
     * share one holder.
     */
    override fun getOktaAuthToken() = baseImpl.getOktaAuthToken()

    override fun getUser() = userDelegate.getUser()

    /**
     * All time bounds are Strings, and userDeleted and userModified are independent nullable
     * flags, forwarded as given.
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
        userModified: Boolean?
    ) = userDelegate.getUserEvents(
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
        userModified
    )

    /**
     * The password CharArray is passed straight through, and this class keeps no reference to it.
     */
    override fun login(email: String, password: CharArray) = authenticationDelegate.login(email, password)

    override fun loginAfterRegistered(email: String, password: CharArray) =
        authenticationDelegate.loginAfterRegistered(email, password)

    override fun logout() = authenticationDelegate.logout()

    override fun logoutFromLC3() = authenticationDelegate.logoutFromLC3()

    override fun oktaAuthenticate(email: String, password: CharArray) =
        authenticationDelegate.oktaAuthenticate(email, password)

    override fun oktaSignIn(sessionToken: String) =
        authenticationDelegate.oktaSignIn(sessionToken)

    /**
     * Activation codes are redeemed through applicationDelegate, not userDelegate.
     */
    override fun redeemActivationCode(activationCode: String) =
        applicationDelegate.redeemActivationCode(activationCode)

    override fun refreshOktaTokens() = baseImpl.refreshOktaTokens()

    /**
     * The combined register-and-login step runs inside userDelegate, which uses its own
     * LCAuthenticationImpl instance rather than authenticationDelegate.
     */
    override fun registerAndLoginUser(user: LC3User) = userDelegate.registerAndLoginUser(user)

    override fun registerUser(user: LC3User) = userDelegate.registerUser(user)

    override fun resendVerificationEmail(email: String) =
        userDelegate.resendVerificationEmail(email)

    override fun resetPassword(lC3PasswordReset: LC3PasswordReset) =
        userDelegate.resetPassword(lC3PasswordReset)

    override fun retrieveCaiDeviceDetailsRequest(lC3CaiDeviceDetailsRequest: LC3CaiDeviceDetailsRequest) =
        cspV1Delegate.retrieveCaiDeviceDetailsRequest(lC3CaiDeviceDetailsRequest)

    override fun retrieveSignedDocumentUrl(cspEnvelopeViewRecipientsRequest: CSPEnvelopeViewRecipientsRequest) =
        cspV2DocusignDelegate.retrieveSignedDocumentUrl(cspEnvelopeViewRecipientsRequest)

    override fun setPrimaryDevice() = deviceDelegate.setPrimaryDevice()

    override fun updateAppSettings(appSettings: LC3AppSettingsUpdate) =
        applicationDelegate.updateAppSettings(appSettings)

    /**
     * V1 update takes LC3CSPEnrollmentUpdate. The V2 call below takes CSPEnrollmentUpdateRequest
     * and goes to cspV2EnrollmentDelegate.
     */
    override fun updateCSPEnrollmentRequest(cspEnrollmentUpdateRequest: LC3CSPEnrollmentUpdate) =
        cspV1Delegate.updateCSPEnrollmentRequest(cspEnrollmentUpdateRequest)

    override fun updateCSPEnrollmentRequestV2(cspV2EnrollmentUpdateRequest: CSPEnrollmentUpdateRequest) =
        cspV2EnrollmentDelegate.updateCSPEnrollmentRequestV2(cspV2EnrollmentUpdateRequest)

    override fun updateCondition(id: String, lc3Condition: LC3Condition) =
        conditionsDelegate.updateCondition(id, lc3Condition)

    override fun updateHIPAAAuthorization(cspHipaaRequest: LC3CSPHipaaRequest) =
        cspV1Delegate.updateHIPAAAuthorization(cspHipaaRequest)

    /**
     * V2 HIPAA authorization goes to cspV2ConsentsDelegate, while the V1 call above goes to
     * cspV1Delegate.
     */
    override fun updateHIPAAAuthorizationV2(cspHipaaAuthorizationRequest: CspHipaaAuthorizationRequest) =
        cspV2ConsentsDelegate.updateHIPAAAuthorizationV2(cspHipaaAuthorizationRequest)

    /**
     * Updates take the record id separately plus an Update model, which differs from the type used
     * to create the record.
     */
    override fun updateMedicationAdministration(id: String, medicationAdministration: LC3MedicationAdministrationUpdate<M>) =
        medicationAdministrationDelegate.updateMedicationAdministration(id, medicationAdministration)

    override fun updateMedicationProfilesDosage(id: String, lC3MedicationDosageProfileUpdate: LC3MedicationDosageProfileUpdate) =
        medicationProfilesDelegate.updateMedicationProfilesDosage(id, lC3MedicationDosageProfileUpdate)

    override fun updateMedicationProfilesRefill(id: String, lC3MedicationRefillProfileUpdate: LC3MedicationRefillProfileUpdate) =
        medicationProfilesDelegate.updateMedicationProfilesRefill(id, lC3MedicationRefillProfileUpdate)

    override fun updateMedicationStatement(id: String, lc3MedicationStatementUpdate: LC3MedicationStatementUpdate) =
        medicationStatementsDelegate.updateMedicationStatement(id, lc3MedicationStatementUpdate)

    override fun updateObservation(id: String, observation: LC3Observation<O>) =
        observationsDelegate.updateObservation(id, observation)

    /**
     * Unlike updateObservation, the list form takes no id argument.
     */
    override fun updateObservations(observations: List<LC3Observation<O>>) =
        observationsDelegate.updateObservations(observations)

    /**
     * Every field is nullable and forwarded as given. Here too the locale parameter shadows the
     * class property, so the profile receives the argument's value.
     */
    override fun updateProfile(
        givenName: String?,
        familyName: String?,
        email: String?,
        phoneNumber: String?,
        birthDate: LocalDate?,
        locale: String?
    ) = userDelegate.updateProfile(givenName, familyName, email, phoneNumber, birthDate, locale)

    override fun updateUserEvent(eventId: String, userEvent: LC3UserEvent) =
        userDelegate.updateUserEvent(eventId, userEvent)

    /**
     * Batch counterpart of createMedicationAdministration, resolved by the
     * LC3MedicationAdministrationBatchRequest parameter type.
     */
    override fun createMedicationAdministration(medicationAdministration: LC3MedicationAdministrationBatchRequest<M>) =
        medicationAdministrationDelegate.createMedicationAdministration(medicationAdministration)

    /**
     * Batch counterpart of createMedicationStatement, chosen when the argument is an
     * LC3PostMedicationStatementsRequest.
     */
    override fun createMedicationStatement(lc3MedicationStatement: LC3PostMedicationStatementsRequest) =
        medicationStatementsDelegate.createMedicationStatement(lc3MedicationStatement)

    /**
     * Batch counterpart of createUserEvent, chosen when the argument is an LC3UserEventsRequest.
     */
    override fun createUserEvent(userEvents: LC3UserEventsRequest) =
        userDelegate.createUserEvent(userEvents)

    /**
     * Four-parameter overload with no time or source filters. Only paging, includeDeleted and the
     * predicate are forwarded.
     */
    override fun getMedicationAdministrations(
        limit: Int?,
        page: Int?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3MedicationAdministration<M>>?
    ) = medicationAdministrationDelegate.getMedicationAdministrations(limit, page, includeDeleted, filter)

    /**
     * Widest getMedicationRequests overload. It adds pagination, the authoredOn range and the
     * three source identifiers.
     */
    override fun getMedicationRequests(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        startTimeAuthoredOn: String?,
        endTimeAuthoredOn: String?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?
    ) = medicationRequestsDelegate.getMedicationRequests(
        limit,
        page,
        pagination,
        startTimeAuthoredOn,
        endTimeAuthoredOn,
        sourceClientInstanceId,
        sourceEntityId,
        sourceClientApplication
    )

    /**
     * Shortest getObservations overload, keeping only paging, includeDeleted and filter.
     */
    override fun getObservations(
        limit: Int?,
        page: Int?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3Observation<O>>?
    ) = observationsDelegate.getObservations(limit, page, includeDeleted, filter)

    /**
     * Adds only the effective-time range to the short administration query.
     */
    override fun getMedicationAdministrations(
        limit: Int?,
        page: Int?,
        startEffectiveDateTime: String?,
        endEffectiveDateTime: String?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3MedicationAdministration<M>>?
    ) = medicationAdministrationDelegate.getMedicationAdministrations(
        limit,
        page,
        startEffectiveDateTime,
        endEffectiveDateTime,
        includeDeleted,
        filter
    )

    /**
     * Adds only the authoredOn range to the two-argument medication request query.
     */
    override fun getMedicationRequests(
        limit: Int?,
        page: Int?,
        startTimeAuthoredOn: String?,
        endTimeAuthoredOn: String?
    ) = medicationRequestsDelegate.getMedicationRequests(limit, page, startTimeAuthoredOn, endTimeAuthoredOn)

    /**
     * Observation counterpart of the effective-time administration overload, with the same six
     * parameters in the same order.
     */
    override fun getObservations(
        limit: Int?,
        page: Int?,
        startEffectiveDateTime: String?,
        endEffectiveDateTime: String?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3Observation<O>>?
    ) = observationsDelegate.getObservations(limit, page, startEffectiveDateTime, endEffectiveDateTime, includeDeleted, filter)

    /**
     * Seven-parameter overload that adds the three source identifiers without any time range. Its
     * arity differs from the six-parameter time-range variant, which keeps positional calls
     * unambiguous.
     */
    override fun getMedicationAdministrations(
        limit: Int?,
        page: Int?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3MedicationAdministration<M>>?
    ) = medicationAdministrationDelegate.getMedicationAdministrations(
        limit,
        page,
        sourceClientInstanceId,
        sourceEntityId,
        sourceClientApplication,
        includeDeleted,
        filter
    )

    /**
     * Source-identifier variant of getMedicationRequests, five parameters and no time range.
     */
    override fun getMedicationRequests(
        limit: Int?,
        page: Int?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?
    ) = medicationRequestsDelegate.getMedicationRequests(limit, page, sourceClientInstanceId, sourceEntityId, sourceClientApplication)

    /**
     * Source-identifier variant of getObservations, mirroring the administration overload of the
     * same shape.
     */
    override fun getObservations(
        limit: Int?,
        page: Int?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3Observation<O>>?
    ) = observationsDelegate.getObservations(limit, page, sourceClientInstanceId, sourceEntityId, sourceClientApplication, includeDeleted, filter)

    /**
     * const values are compile-time constants that Kotlin callers inline. SORT_ASC and SORT_DESC
     * are plain vals because enum entries cannot be const, and each one refers to the same Sort
     * entry.
     */
    companion object {
        const val AUTHORED_ON = "authoredOn"
        const val CREATED_AT = "createdAt"
        const val EFFECTIVE_DATE_TIME = "effectiveDateTime"
        const val OS = "Android"
        val SORT_ASC = Sort.ASC
        val SORT_DESC = Sort.DESC
    }
}
