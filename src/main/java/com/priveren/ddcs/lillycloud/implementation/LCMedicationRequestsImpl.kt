/*
 * Converts medication requests between typed objects and the JSON strings they carry, and exposes
 * the remote create and list calls, with authorization passed through to baseImpl. On the way out,
 * createMedicationRequests wraps the list in a payload, writes each parsed field back into its
 * string field, then sends it on the io scheduler with retries. On the way in, every
 * getMedicationRequests overload funnels into the eight-argument form, which asks for results
 * newest authoredOn first and fills each result's parsed fields from its JSON strings. The three
 * Class objects given to the constructor choose how the generic O, M and R parts are read and
 * written. The serialize and deserialize helpers mirror each other field for field, so a field
 * added to one side must be added to the other.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LC3Moshi
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LCMedicationRequests
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.deserializeDetails
import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.medicationrequests.CreateMedicationRequestPayload
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3MedicationRequest
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3MedicationRequestResponse
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3PostMedicationRequestResponse
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3AutonomyInputs
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3BasalDoseInputs
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3BolusDoseInputs
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3FixedDoseInputs
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3MealSizeDoseInputs
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3SupportingInformation
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.serializeDetails
import com.priveren.ddcs.lillycloud.services.medicationrequests.LCMedicationRequestService

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Implements the medication request calls for the generic types O, M and R, which the three
 * nullable Class arguments describe. The instance keeps no state of its own beyond these
 * constructor values.
 */
internal class LCMedicationRequestsImpl<O, M, R>(
    private val observationDetailsClass: Class<O>?,
    private val medicationAdminInfoClass: Class<M>?,
    private val medicationRequestRecommendationOutputsClass: Class<R>?,
    private val baseImpl: LCBaseImpl
) : LCMedicationRequests<O, M, R>,
    LCBase {

    /**
     * This call and the three after it keep no state here and return whatever baseImpl returns.
     */
    override fun authorize(): Observable<Boolean> {
        return baseImpl.authorize()
    }

    override fun authorizeLogin(): Observable<LC3JWT> {
        return baseImpl.authorizeLogin()
    }

    override fun getOktaAuthToken(): Single<String> {
        return baseImpl.getOktaAuthToken()
    }

    override fun refreshOktaTokens(): Observable<Boolean> {
        return baseImpl.refreshOktaTokens()
    }

    /**
     * serializeDetails and the service call run as soon as this method is called, not on
     * subscription. A toJson failure is therefore thrown straight to the caller instead of
     * reaching the Observable's error path. The request objects are changed in place before
     * sending. retryWhen resubscribes to the service Observable on error under the rules of
     * retryObservableHandler. The flatMap passes each response through unchanged.
     */
    override fun createMedicationRequests(medicationRequestList: List<LC3MedicationRequest<O, M, R>>): Observable<LC3PostMedicationRequestResponse> {
        return CreateMedicationRequestPayload(medicationRequestList)
            .apply { serializeDetails() }
            .run { LCMedicationRequestService.instance.createMedicationRequests(this) }
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { createResponse ->
                Observable.just(createResponse)
            }
    }

    /**
     * Plain paged listing: pagination is forced on and no time window or source filter is sent.
     */
    override fun getMedicationRequests(
        limit: Int?,
        page: Int?
    ): Observable<LC3MedicationRequestResponse<O, M, R>> {
        return this.getMedicationRequests(
            limit = limit,
            page = page,
            pagination = true,
            startTimeAuthoredOn = null,
            endTimeAuthoredOn = null,
            sourceClientInstanceId = null,
            sourceEntityId = null,
            sourceClientApplication = null
        )
    }

    /**
     * The sort field "authoredOn" and the descending order are fixed, so no overload can request
     * another order. Parsing runs inside map, so malformed JSON becomes an error event that
     * retryWhen may answer by fetching the page again. The unchecked cast is what makes the
     * response carry this instance's O, M and R.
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
    ): Observable<LC3MedicationRequestResponse<O, M, R>> {
        return LCMedicationRequestService.instance.getMedicationRequests(
            limit,
            page,
            pagination,
            startTimeAuthoredOn,
            endTimeAuthoredOn,
            "authoredOn",
            LillyCloudImpl.SORT_DESC,
            sourceClientInstanceId,
            sourceEntityId,
            sourceClientApplication,
        ).map { medicationRequestResponse ->
            @Suppress("UNCHECKED_CAST")
            this.withParsedDetails(medicationRequestResponse as LC3MedicationRequestResponse<O, M, R>)
        }
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    /**
     * Filters by the authoredOn time window only, with pagination on and all source filters null.
     */
    override fun getMedicationRequests(
        limit: Int?,
        page: Int?,
        startTimeAuthoredOn: String?,
        endTimeAuthoredOn: String?
    ): Observable<LC3MedicationRequestResponse<O, M, R>> {
        return this.getMedicationRequests(
            limit = limit,
            page = page,
            pagination = true,
            startTimeAuthoredOn = startTimeAuthoredOn,
            endTimeAuthoredOn = endTimeAuthoredOn,
            sourceClientInstanceId = null,
            sourceEntityId = null,
            sourceClientApplication = null
        )
    }

    /**
     * Filters by the three source identifiers only, with pagination on and no time window.
     */
    override fun getMedicationRequests(
        limit: Int?,
        page: Int?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?
    ): Observable<LC3MedicationRequestResponse<O, M, R>> {
        return this.getMedicationRequests(
            limit = limit,
            page = page,
            pagination = true,
            startTimeAuthoredOn = null,
            endTimeAuthoredOn = null,
            sourceClientInstanceId = sourceClientInstanceId,
            sourceEntityId = sourceEntityId,
            sourceClientApplication = sourceClientApplication
        )
    }

    /**
     * Fills the parsed fields of one request in place. It does nothing when supportingInformation
     * is null. Inside recommendationInputs, any calculator block that is null is skipped by its
     * helper.
     */
    override fun deserializeDetails(medicationRequest: LC3MedicationRequest<O, M, R>) {
        medicationRequest.apply {
            supportingInformation?.let {
                it.recommendationInputs?.let { recommendationInputs ->
                    deserializeDetails(recommendationInputs.autonomy)
                    deserializeDetailsAndInfo(recommendationInputs.bolusCalculator)
                    deserializeDetailsAndInfo(recommendationInputs.fixedDose)
                    deserializeDetailsAndInfo(recommendationInputs.mealSizeCalculator)
                    deserializeDetailsAndInfo(recommendationInputs.basalCalculator)
                }
            }
            // Recommendation outputs are read even when recommendationInputs is null, since they
            // hang directly off supportingInformation.
            supportingInformation?.let {
                deserializeRecommendationOutputs(it)
            }
        }
    }

    /**
     * Changes the response in place and returns that same instance. A null results list leaves it
     * as it was.
     */
    private fun withParsedDetails(medicationRequestResponse: LC3MedicationRequestResponse<O, M, R>) =
        medicationRequestResponse.apply {
            // The qualifier is needed because inside apply `this` is the response, so the call
            // must be pointed at this class's member overload.
            this.results?.forEach { medicationRequest -> this@LCMedicationRequestsImpl.deserializeDetails(medicationRequest) }
        }

    /**
     * Member extension that mirrors deserializeDetails for every record about to be posted. Each
     * this@ qualifier reaches the class's private overloads, because inside the extension `this`
     * is the payload.
     */
    private fun CreateMedicationRequestPayload<O, M, R>.serializeDetails() {
        this.records.forEach { medicationRequest ->
            medicationRequest.supportingInformation?.let {
                it.recommendationInputs?.let { recommendationInputs ->
                    this@LCMedicationRequestsImpl.serializeDetails(recommendationInputs.autonomy)
                    this@LCMedicationRequestsImpl.serializeDetailsAndInfo(recommendationInputs.bolusCalculator)
                    this@LCMedicationRequestsImpl.serializeDetailsAndInfo(recommendationInputs.fixedDose)
                    this@LCMedicationRequestsImpl.serializeDetailsAndInfo(recommendationInputs.mealSizeCalculator)
                    this@LCMedicationRequestsImpl.serializeDetailsAndInfo(recommendationInputs.basalCalculator)
                }
            }
            // Outputs are written back even when recommendationInputs is null, for the same reason
            // as on the read side.
            medicationRequest.supportingInformation?.let {
                this@LCMedicationRequestsImpl.serializeRecommendationOutputs(it)
            }
        }
    }

    /**
     * Autonomy inputs carry only two observations and no administrations, so M plays no part here.
     */
    private fun deserializeDetails(autonomyInputs: LC3AutonomyInputs<O>?) {
        autonomyInputs?.let {
            this.observationDetailsClass.deserializeDetails(autonomyInputs.preMealBg)
            this.observationDetailsClass.deserializeDetails(autonomyInputs.meal)
        }
    }

    /**
     * The three single observations go through the imported extension on observationDetailsClass.
     * Each entry in lastDeliveredBoluses goes through deserializeInfo, and each adjustment factor
     * is handled as an observation. A null list is skipped.
     */
    private fun deserializeDetailsAndInfo(bolusCalculatorInputs: LC3BolusDoseInputs<O, M>?) {
        bolusCalculatorInputs?.let {
            this.observationDetailsClass.deserializeDetails(bolusCalculatorInputs.currentBg)
            this.observationDetailsClass.deserializeDetails(bolusCalculatorInputs.intakeManual)
            this.observationDetailsClass.deserializeDetails(bolusCalculatorInputs.meal)
            bolusCalculatorInputs.lastDeliveredBoluses?.forEach {
                deserializeInfo(it)
            }
            bolusCalculatorInputs.adjustmentFactors?.forEach {
                this.observationDetailsClass.deserializeDetails(it)
            }
        }
    }

    /**
     * Same shape as the bolus case, but without intakeManual.
     */
    private fun deserializeDetailsAndInfo(fixedDoseInputs: LC3FixedDoseInputs<O, M>?) {
        fixedDoseInputs?.let {
            this.observationDetailsClass.deserializeDetails(fixedDoseInputs.currentBg)
            this.observationDetailsClass.deserializeDetails(fixedDoseInputs.meal)
            fixedDoseInputs.lastDeliveredBoluses?.forEach {
                deserializeInfo(it)
            }
            fixedDoseInputs.adjustmentFactors?.forEach {
                this.observationDetailsClass.deserializeDetails(it)
            }
        }
    }

    /**
     * Handles the same fields as the fixed dose case; the two are separate only because the
     * parameter types differ.
     */
    private fun deserializeDetailsAndInfo(mealSizeDoseInputs: LC3MealSizeDoseInputs<O, M>?) {
        mealSizeDoseInputs?.let {
            this.observationDetailsClass.deserializeDetails(mealSizeDoseInputs.currentBg)
            this.observationDetailsClass.deserializeDetails(mealSizeDoseInputs.meal)
            mealSizeDoseInputs.lastDeliveredBoluses?.forEach {
                deserializeInfo(it)
            }
            mealSizeDoseInputs.adjustmentFactors?.forEach {
                this.observationDetailsClass.deserializeDetails(it)
            }
        }
    }

    /**
     * Two single glucose observations, two lists of administrations (insulinDoses and medianDoses)
     * and a list of glucose readings handled as observations.
     */
    private fun deserializeDetailsAndInfo(basalDoseInputs: LC3BasalDoseInputs<O, M>?) {
        basalDoseInputs?.let {
            this.observationDetailsClass.deserializeDetails(basalDoseInputs.lowestFastingBloodGlucose)
            this.observationDetailsClass.deserializeDetails(basalDoseInputs.lowestHypoBloodGlucose)
            basalDoseInputs.insulinDoses?.forEach {
                deserializeInfo(it)
            }
            basalDoseInputs.medianDoses?.forEach {
                deserializeInfo(it)
            }
            basalDoseInputs.bloodGlucoseReadings?.forEach {
                this.observationDetailsClass.deserializeDetails(it)
            }
        }
    }

    /**
     * Write-side mirror of the autonomy reader. Keep both field lists the same, or a field would
     * convert in one direction only.
     */
    private fun serializeDetails(autonomyInputs: LC3AutonomyInputs<O>?) {
        autonomyInputs?.let {
            this.observationDetailsClass.serializeDetails(autonomyInputs.preMealBg)
            this.observationDetailsClass.serializeDetails(autonomyInputs.meal)
        }
    }

    /**
     * Write-side mirror of the bolus reader, including intakeManual.
     */
    private fun serializeDetailsAndInfo(bolusCalculatorInputs: LC3BolusDoseInputs<O, M>?) {
        bolusCalculatorInputs?.let {
            this.observationDetailsClass.serializeDetails(bolusCalculatorInputs.currentBg)
            this.observationDetailsClass.serializeDetails(bolusCalculatorInputs.intakeManual)
            this.observationDetailsClass.serializeDetails(bolusCalculatorInputs.meal)
            bolusCalculatorInputs.lastDeliveredBoluses?.forEach {
                serializeInfo(it)
            }
            bolusCalculatorInputs.adjustmentFactors?.forEach {
                this.observationDetailsClass.serializeDetails(it)
            }
        }
    }

    /**
     * Write-side mirror of the fixed dose reader.
     */
    private fun serializeDetailsAndInfo(fixedDoseInputs: LC3FixedDoseInputs<O, M>?) {
        fixedDoseInputs?.let {
            this.observationDetailsClass.serializeDetails(fixedDoseInputs.currentBg)
            this.observationDetailsClass.serializeDetails(fixedDoseInputs.meal)
            fixedDoseInputs.lastDeliveredBoluses?.forEach {
                serializeInfo(it)
            }
            fixedDoseInputs.adjustmentFactors?.forEach {
                this.observationDetailsClass.serializeDetails(it)
            }
        }
    }

    /**
     * Write-side mirror of the meal size reader.
     */
    private fun serializeDetailsAndInfo(mealSizeDoseInputs: LC3MealSizeDoseInputs<O, M>?) {
        mealSizeDoseInputs?.let {
            this.observationDetailsClass.serializeDetails(mealSizeDoseInputs.currentBg)
            this.observationDetailsClass.serializeDetails(mealSizeDoseInputs.meal)
            mealSizeDoseInputs.lastDeliveredBoluses?.forEach {
                serializeInfo(it)
            }
            mealSizeDoseInputs.adjustmentFactors?.forEach {
                this.observationDetailsClass.serializeDetails(it)
            }
        }
    }

    /**
     * Write-side mirror of the basal reader, covering both administration lists and the readings.
     */
    private fun serializeDetailsAndInfo(basalDoseInputs: LC3BasalDoseInputs<O, M>?) {
        basalDoseInputs?.let {
            this.observationDetailsClass.serializeDetails(basalDoseInputs.lowestFastingBloodGlucose)
            this.observationDetailsClass.serializeDetails(basalDoseInputs.lowestHypoBloodGlucose)
            basalDoseInputs.insulinDoses?.forEach {
                serializeInfo(it)
            }
            basalDoseInputs.medianDoses?.forEach {
                serializeInfo(it)
            }
            basalDoseInputs.bloodGlucoseReadings?.forEach {
                this.observationDetailsClass.serializeDetails(it)
            }
        }
    }

    /**
     * Sets parsedSupportingInformation from the raw JSON string using a Moshi adapter for
     * medicationAdminInfoClass. The field is always assigned. It ends up null when the string is
     * null, when no class was given, or when the JSON is the literal null. Any earlier parsed
     * value is replaced. Malformed JSON makes Moshi throw.
     */
    private fun deserializeInfo(medicationAdministration: LC3MedicationAdministration<M>?) {
        medicationAdministration?.let {
            it.parsedSupportingInformation =
                it.supportingInformation?.let { jsonSupportingInformation ->
                    medicationAdminInfoClass?.let { medicationAdminInfoClass ->
                        LC3Moshi.instance.adapter(
                            medicationAdminInfoClass
                        ).fromJson(jsonSupportingInformation)
                    }
                }
        }
    }

    /**
     * Reverse of deserializeInfo: supportingInformation is always reassigned. It becomes null when
     * there is no parsed value or no class, which removes any raw string the object already held.
     * For example, an administration with raw JSON but no parsed value is sent with
     * supportingInformation set to null.
     */
    private fun serializeInfo(medicationAdministration: LC3MedicationAdministration<M>?) {
        medicationAdministration?.let {
            it.supportingInformation =
                it.parsedSupportingInformation?.let { supportingInformation ->
                    medicationAdminInfoClass?.let { medicationAdminInfoClass ->
                        LC3Moshi.instance.adapter(
                            medicationAdminInfoClass
                        ).toJson(
                            supportingInformation
                        )
                    }
                }
        }
    }

    /**
     * Parses the raw recommendationOutputs string into parsedRecommendationOutputs with an adapter
     * for the R class. The result is null when the string or the class is null, and the field is
     * overwritten either way.
     */
    private fun deserializeRecommendationOutputs(supportingInformation: LC3SupportingInformation<O, M, R>) {
        supportingInformation.parsedRecommendationOutputs =
            supportingInformation.recommendationOutputs?.let {
                medicationRequestRecommendationOutputsClass?.let { medicationRequestRecommendationOutputsClass ->
                    LC3Moshi.instance.adapter(medicationRequestRecommendationOutputsClass)
                        .fromJson(it)
                }
            }
    }

    /**
     * Turns parsedRecommendationOutputs back into the recommendationOutputs string. As with
     * serializeInfo, a null parsed value or a null class leaves the string null in the outgoing
     * payload.
     */
    private fun serializeRecommendationOutputs(supportingInformation: LC3SupportingInformation<O, M, R>) {
        supportingInformation.recommendationOutputs =
            supportingInformation.parsedRecommendationOutputs?.let {
                medicationRequestRecommendationOutputsClass?.let { medicationRequestRecommendationOutputsClass ->
                    LC3Moshi.instance.adapter(
                        medicationRequestRecommendationOutputsClass
                    )
                        .toJson(it)
                }
            }
    }

}
