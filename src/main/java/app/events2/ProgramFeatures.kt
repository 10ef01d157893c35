package app.events2

import com.google.gson.annotations.SerializedName

/**
 * The "feature" node of a program in the remote configuration: one switch per ProgramFeature.
 * A missing key stays null and reads as disabled.
 */
data class ProgramFeatures(
    @SerializedName("lorriDex") val lorriDex: Boolean? = null,
    @SerializedName("safetyPurposeSummaryBanner") val safetyPurposeSummaryBanner: Boolean? = null,
    @SerializedName("ftue") val ftue: Boolean? = null,
    @SerializedName("medication") val medication: Boolean? = null,
    @SerializedName("smartSavingsProgram") val smartSavingsProgram: Boolean? = null,
    @SerializedName("cspEnrollment") val cspEnrollment: Boolean? = null,
    @SerializedName("address") val address: Boolean? = null,
    @SerializedName("supportServices") val supportServices: Boolean? = null,
    @SerializedName("hipaaAuthorization") val hipaaAuthorization: Boolean? = null,
    @SerializedName("hcpReport") val hcpReport: Boolean? = null,
    @SerializedName("treatmentMapReport") val treatmentMapReport: Boolean? = null
)
