/*
 * Wires up the whole cloud client in one call. It reads the backend addresses, certificate pins
 * and sign-in settings from resources and stores a fresh AuthStore in LillyCloud's static field.
 * Each LC3 service is initialised statically with one shared header interceptor and the pins, and
 * each Mulesoft service with a second interceptor and no pins. Last, it builds the Okta OIDC and
 * authentication clients and hands them, the locale and the workflow name to LillyCloudImpl.
 */
package app.cloud.setup

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.common.AppConstants
import com.okta.authn.sdk.client.AuthenticationClients
import com.okta.oidc.OIDCConfig
import com.okta.oidc.Okta
import com.okta.oidc.storage.SharedPreferenceStorage
import com.priveren.ddcs.lillycloud.AuthStore
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.HCP.HCPService
import com.priveren.ddcs.lillycloud.services.HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.authorization.LCAuthenticationService
import com.priveren.ddcs.lillycloud.services.authorization.LCAuthorizationService
import com.priveren.ddcs.lillycloud.services.cassieconsents.LCCassieConsentsService
import com.priveren.ddcs.lillycloud.services.conditions.LCConditionsService
import com.priveren.ddcs.lillycloud.services.csp.CSPV2ConsentService
import com.priveren.ddcs.lillycloud.services.csp.CSPV2DocusignService
import com.priveren.ddcs.lillycloud.services.csp.CSPV2EnrollmentService
import com.priveren.ddcs.lillycloud.services.csp.CSPV2SavingsCardService
import com.priveren.ddcs.lillycloud.services.csp.CSPV2ServicesService
import com.priveren.ddcs.lillycloud.services.csp.LCCSPV1Service
import com.priveren.ddcs.lillycloud.services.devices.DeviceService
import com.priveren.ddcs.lillycloud.services.devices.LCDeviceService
import com.priveren.ddcs.lillycloud.services.medicationadministration.LCMedicationAdministrationService
import com.priveren.ddcs.lillycloud.services.medicationadministration.MedicationAdministrationService
import com.priveren.ddcs.lillycloud.services.medicationprofiles.LCMedicationProfilesService
import com.priveren.ddcs.lillycloud.services.medicationrequests.LCMedicationRequestService
import com.priveren.ddcs.lillycloud.services.medicationrequests.MedicationRequestService
import com.priveren.ddcs.lillycloud.services.medicationstatements.LCMedicationStatementsService
import com.priveren.ddcs.lillycloud.services.observations.LCObservationsService
import com.priveren.ddcs.lillycloud.services.observations.ObservationsService
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
import com.priveren.ddcs.lillycloud.services.user.LCUserService
import com.priveren.lillytogether.R
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation

/**
 * Builds the cloud client: the Okta sign-in clients, the token store and every Retrofit service,
 * all pointed at the backend and sign-in addresses in the app's resources (res/values/strings_c6.xml).
 */
class CloudClientFactory {

    fun createCloud(
        context: Context,
        appName: String,
        appVersion: String
    ): LillyCloud<Observation, SupportingInformation, AppConfiguration, Any> {
        // The application context outlives any Activity passed in; the given context is used only
        // when it has none.
        val appContext = context.applicationContext ?: context
        val resources = appContext.resources
        val lc3BaseUrl = resources.getString(R.string.lc3_base_url)
        val mulesoftBaseUrl = resources.getString(R.string.mulesoft_base_url)
        val certificatePins = resources.getStringArray(R.array.lc3_certificate_pins)
        // Language and country joined with a hyphen, so en and US give en-US; the same string goes
        // into the headers and into LillyCloudImpl.
        val locale = "${AppConstants.LOCALE.language}-${AppConstants.LOCALE.country}"

        // Set before any service or client is built, and replaced on every call.
        LillyCloud.authStore = AuthStore.init(appContext)

        // Device values that may be null are replaced by empty strings. Screen density is sent as
        // the dpi number, for example 420. Both csp values are null.
        val lc3HeaderInterceptor = LC3HeaderInterceptor(
            appName = appName,
            appVersion = appVersion,
            appInstanceId = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            appDevice = Build.MODEL ?: "",
            appDeviceOS = LillyCloudImpl.OS,
            appDeviceOSVersion = Build.VERSION.RELEASE ?: "",
            appDeviceManufacturer = Build.MANUFACTURER ?: "",
            appDeviceScreenDensity = resources.displayMetrics.densityDpi.toString(),
            identityProvider = resources.getString(R.string.lc3_identity_provider),
            locale = locale,
            cspTrackingId = null,
            cspSource = null
        )
        // The type argument is the interface each service is built as. For devices, medication
        // administration, medication requests and observations it differs from the class whose
        // init is called.
        LCAuthorizationService.init<LCAuthorizationService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCAuthenticationService.init<LCAuthenticationService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCUserService.init<LCUserService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCApplicationService.init<LCApplicationService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCDeviceService.init<DeviceService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCCSPV1Service.init<LCCSPV1Service>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCCassieConsentsService.init<LCCassieConsentsService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCConditionsService.init<LCConditionsService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCMedicationAdministrationService.init<MedicationAdministrationService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCMedicationProfilesService.init<LCMedicationProfilesService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCMedicationRequestService.init<MedicationRequestService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCMedicationStatementsService.init<LCMedicationStatementsService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        LCObservationsService.init<ObservationsService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)
        HCPService.init<HCPService>(lc3BaseUrl, lc3HeaderInterceptor, certificatePins)

        // The Mulesoft services share their own interceptor, built only from the two csp values,
        // both null here.
        val mulesoftHeaderInterceptor = HeaderInterceptor(cspTrackingId = null, cspSource = null)
        CSPV2ConsentService.init<CSPV2ConsentService>(mulesoftBaseUrl, mulesoftHeaderInterceptor)
        CSPV2DocusignService.init<CSPV2DocusignService>(mulesoftBaseUrl, mulesoftHeaderInterceptor)
        CSPV2EnrollmentService.init<CSPV2EnrollmentService>(mulesoftBaseUrl, mulesoftHeaderInterceptor)
        CSPV2SavingsCardService.init<CSPV2SavingsCardService>(mulesoftBaseUrl, mulesoftHeaderInterceptor)
        CSPV2ServicesService.init<CSPV2ServicesService>(mulesoftBaseUrl, mulesoftHeaderInterceptor)

        // offline_access asks the identity provider for a refresh token, next to the openid and
        // profile scopes.
        val oidcConfig = OIDCConfig.Builder()
            .clientId(resources.getString(R.string.okta_client_id))
            .redirectUri(resources.getString(R.string.okta_redirect_uri))
            .endSessionRedirectUri(resources.getString(R.string.okta_end_session_redirect_uri))
            .scopes("openid", "profile", "offline_access")
            .discoveryUri(resources.getString(R.string.okta_discovery_uri))
            .create()
        // SharedPreferenceStorage keeps the Okta session in the app's shared preferences, so it
        // survives restarts.
        val oktaSyncAuthClient = Okta.SyncAuthBuilder()
            .withConfig(oidcConfig)
            .withContext(appContext)
            .withStorage(SharedPreferenceStorage(appContext))
            .create()
        // This client talks to the Okta org apart from the OIDC flow and needs only the org
        // address.
        val oktaAuthenticationClient = AuthenticationClients.builder()
            .setOrgUrl(resources.getString(R.string.okta_org_url))
            .build()

        // The sync client goes in twice, once as itself and once wrapped in LCBaseImpl. The three
        // classes fix the model types of the returned LillyCloud, and the last argument is null.
        return LillyCloudImpl(
            oktaSyncAuthClient,
            oktaAuthenticationClient,
            LCBaseImpl(oktaSyncAuthClient),
            locale,
            resources.getString(R.string.lc3_workflow),
            Observation::class.java,
            SupportingInformation::class.java,
            AppConfiguration::class.java,
            null
        )
    }
}
