/*
 * Backs the support dashboard screen. It works out an enrollment status for each configured
 * support service, publishes the list and per-service status events for the view, and loads
 * resources, a help number, a treatment map file and a web enrollment URL. Most work runs in
 * viewModelScope and reports back through SingleLiveEvent or MutableLiveData fields via postValue,
 * so callers observe results rather than receive return values. setUpSupportScreenDetails fills
 * servicesLiveData first; the update…AndNavigate methods and postFirstServiceEnrollmentStatus read
 * that posted value, so before it exists they find no item. The configurator's service list is
 * changed in place and reposted.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.VideoAndArticle
import app.data.SingleLiveEvent
import com.priveren.ddcs.lillycloud.models.v2.savingscard.SavingsCardAction
import com.priveren.digh.ltshared.brand.Brand
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.Pages
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.manager.DocumentTreatmentMapManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.nonsamd.enums.ProgramAdministrationType
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus
import com.priveren.vc.nonsamd.enums.SupportServices
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServiceDetail
import java.io.File
import program.ProgramRepository
import contentful.ContentfulRepository
import device.BuildDeviceInfo
import device.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Each service detail's enrollmentStatus, navigation, chip and progress flags are written by this
 * class, and the view reads them from the posted list.
 */
class SupportVM(
    private val programRepository: ProgramRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val supportServicesRepository: SupportServicesRepository,
    val configurator: SupportConfigurator,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val contentfulRepo: ContentfulRepository,
    private val buildDeviceInfo: BuildDeviceInfo,
    private val ioDispatcher: CoroutineDispatcher,
    private val documentTreatmentMapManager: DocumentTreatmentMapManager,
    private val userRepository: UserRepository
) : BaseViewModel() {
    init {
        // Work launched on the base dispatcher runs on the IO dispatcher
        dispatcher = ioDispatcher
    }

    private var injectionTrainingRequested: Boolean = false
    val servicesLiveData = SingleLiveEvent<List<SupportServiceDetail>>()
    val helpUrl = SingleLiveEvent<String>()
    val hasResources = SingleLiveEvent<Boolean>()
    val buttonLabel = MutableLiveData<String>()
    val expiredFlag = MutableLiveData<Boolean>(false)
    var shouldNavigate: Boolean = false
    val savingsStatus = SingleLiveEvent<SupportServiceEnrollmentStatus>()
    val sharpsStatus = SingleLiveEvent<SupportServiceEnrollmentStatus>()

    /**
     * Matches the configurator's administration type value against each enum entry's value; when
     * none matches, such as for an unknown or null value, the type falls back to ORAL.
     */
    val administrationType: ProgramAdministrationType = ProgramAdministrationType.values()
        .find { it.value == configurator.getSelectedProgramAdministrationType() }
        ?: ProgramAdministrationType.ORAL

    private val programCode = configurator.getSelectedProgramAdministrationType()

    val injectionStatus: SingleLiveEvent<SupportServiceEnrollmentStatus> = SingleLiveEvent()
    val isTreatmentMapReportEnabled: Boolean
        get() = featureFlagManager.isFeatureEnabled(ProgramFeature.TREATMENT_MAP_REPORT)

    val isSupportServicesEnabled: Boolean
        get() = featureFlagManager.isFeatureEnabled(ProgramFeature.SUPPORT_SERVICES)

    val expiredStatus = SingleLiveEvent<SupportServiceEnrollmentStatus>()

    val resources = SingleLiveEvent<List<VideoAndArticle>>()

    /**
     * Read once at construction, so every later status update changes these same detail objects
     * and reposts the same list.
     */
    val supportServices = configurator.getSupportServices()

    val enrollmentStatus = SingleLiveEvent<SupportServiceEnrollmentStatus>()

    val navigationEvent2 = SingleLiveEvent<Void?>()

    fun getSupportScreenName() = "support"

    /**
     * Compares the account id with the lowercased enum name, so an account id with any upper-case
     * letters does not match.
     */
    val isBrandEbglyss
        get() = configurator.getAccountId() == Brand.EBGLYSS.name.lowercase()

    val configValue
        get() = configurator.getUserUid()

    val treatmentMapFile = SingleLiveEvent<File?>()

    val webEnrollmentUrl = SingleLiveEvent<String>()

    var appSettingsLiveData: LiveData<Boolean> = appSettingsRepository.observeSharpDisposalRequested()
        private set

    /**
     * Sets the status from the latest app settings; missing settings count as not requested, so
     * the service shows NOT_ENROLLED. Only the injection and sharps ids also get a navigation
     * handler here. Any other id gets NOT_ENROLLED and keeps whatever navigation it already had;
     * for the savings entry, updateSavingsProgramStatus sets the real status later.
     */
    private suspend fun getEnrollmentStatus(supportService: SupportServiceDetail, serviceId: String?) {
        val appSettings = appSettingsRepository.getAppSettings()
        when (serviceId) {
            SupportServices.INJECTION_SUPPORT.value -> {
                injectionTrainingRequested = appSettings?.isInjectionTrainingRequested ?: false
                if (appSettings?.isInjectionTrainingRequested == true) {
                    supportService.enrollmentStatus = SupportServiceEnrollmentStatus.ENROLLED
                } else {
                    supportService.enrollmentStatus = SupportServiceEnrollmentStatus.NOT_ENROLLED
                }
                supportService.navigation = SupportVMExpiredStatusPost(this)
            }

            SupportServices.SHARPS_DISPOSAL.value -> {
                if (appSettings?.isSharpDisposalRequested == true) {
                    supportService.enrollmentStatus = SupportServiceEnrollmentStatus.ENROLLED
                } else {
                    supportService.enrollmentStatus = SupportServiceEnrollmentStatus.NOT_ENROLLED
                }
                supportService.navigation = SupportVMEnrollmentStatusPost(this)
            }

            else -> {
                supportService.enrollmentStatus = SupportServiceEnrollmentStatus.NOT_ENROLLED
            }
        }
    }

    /**
     * Mirrors the status into expiredFlag and the button label, then installs a navigation lambda.
     * The lambda reads supportService.enrollmentStatus when it runs, so a tap posts the status
     * current at tap time, not at setup time.
     */
    private fun setUpSavingsProgram(supportService: SupportServiceDetail) {
        if (supportService.enrollmentStatus == SupportServiceEnrollmentStatus.EXPIRED) {
            expiredFlag.postValue(true)
        } else {
            expiredFlag.postValue(false)
        }
        updateButtonLabel(supportService)
        supportService.navigation = {
            savingsStatus.postValue(supportService.enrollmentStatus)
        }
    }

    /**
     * Re-reads app settings so that a sharps request made after the list loaded upgrades the shown
     * item to ENROLLED; it never downgrades. When no list has been posted, or the list has no
     * sharps item, null is posted to sharpsStatus.
     */
    fun updateSharpsEnrollmentStatusAndNavigate() {
        viewModelScope.launch {
            val item =
                servicesLiveData.value?.find { it.id == SupportServices.SHARPS_DISPOSAL.value }
            val appSettings = appSettingsRepository.getAppSettings()
            if (appSettings?.isSharpDisposalRequested == true && item != null) {
                item.enrollmentStatus = SupportServiceEnrollmentStatus.ENROLLED
            }
            sharpsStatus.postValue(item?.enrollmentStatus)
        }
    }

    fun triggerNavigation() {
        navigationEvent2.clear()
    }

    fun loadHelpUrl() {
        // The view receives the selected program's phone number through this event.
        helpUrl.postValue(configurator.getSelectedProgramPhoneNumber())
    }

    fun downloadTreatmentMap() {
        documentTreatmentMapManager.deliverTreatmentMapFile(treatmentMapFile)
    }

    /**
     * An absent active program id is passed as an empty string. The manager gets the base loading
     * state and the file event to post into, and each disposable it hands back goes to
     * addDisposable.
     */
    fun fetchTreatmentMapURL() {
        viewModelScope.launch(ioDispatcher) {
            documentTreatmentMapManager.fetchTreatmentMap(
                loading,
                contentfulRepo,
                programRepository.getActiveProgramId() ?: "",
                treatmentMapFile
            ) {
                addDisposable(it!!)
            }
        }
    }

    /**
     * An empty result posts false to hasResources, which getShowSupport exposes to the view.
     */
    fun getAllResources() {
        viewModelScope.launch(dispatcher) {
            val resourceResult = contentfulRepo.getVideosByPage(Pages.SUPPORT)
            resources.postValue(resourceResult)

            hasResources.postValue(resourceResult.isNotEmpty())
        }
    }

    /**
     * When smart savings is enabled, the card lookup is skipped: the service is shown as
     * NOT_ENROLLED without a chip and set up at once. Otherwise the stored card decides. An
     * existing card means ENROLLED; with none, a search call is made, and a Right result counts as
     * ENROLLED while a Left result counts as NOT_ENROLLED.
     */
    suspend fun getEnrollmentStatusSavingsProgram(supportService: SupportServiceDetail) {
        with(configurator) {
            val smartSavingsEnabled = isSmartSavingsEnabled()
            if (smartSavingsEnabled) {
                supportService.apply {
                    enrollmentStatus = SupportServiceEnrollmentStatus.NOT_ENROLLED
                    showEnrollmentChip = false
                    setUpSavingsProgram(this)
                }
                return
            } else if (smartSavingsEnabled) {
                return
            }
        }

        supportService.progressVisibility = true
        supportServicesRepository.getSavingsCardDetail()?.let {
            supportService.enrollmentStatus = SupportServiceEnrollmentStatus.ENROLLED
        } ?: run {
            val result = supportServicesRepository.createAndSaveSavingsCardV2(
                configurator.getBrandProgram(),
                savingsCardAction = SavingsCardAction.search
            )
            result.apply {
                supportService.enrollmentStatus = if (result.isRight) {
                    SupportServiceEnrollmentStatus.ENROLLED
                } else {
                    SupportServiceEnrollmentStatus.NOT_ENROLLED
                }
            }
        }

        // With the statuses this path sets, the chip shows only for NOT_ENROLLED, inviting
        // enrollment.
        supportService.showEnrollmentChip =
            supportService.enrollmentStatus != SupportServiceEnrollmentStatus.ENROLLED
        setUpSavingsProgram(supportService)
        supportService.progressVisibility = false

    }

    /**
     * Any status other than ENROLLED, EXPIRED included, gets the not-enrolled text.
     */
    fun updateButtonLabel(supportService: SupportServiceDetail) {
        if (supportService.enrollmentStatus == SupportServiceEnrollmentStatus.ENROLLED) {
            buttonLabel.postValue(configurator.getSavingsCardEnrolledText())
        } else {
            buttonLabel.postValue(configurator.getSavingsCardNotEnrolledText())
        }
    }

    /**
     * A missing saved condition or program becomes an empty string. The four parameters pass
     * through buildDeviceInfo.formatParams before UrlBuilder.build combines them with the
     * configured enrollment URL, and the result is posted to webEnrollmentUrl.
     */
    fun getWebEnrollmentURL() {
        viewModelScope.launch(ioDispatcher) {
            val condition = preferenceManager.getString("selected_condition") ?: ""
            val product = preferenceManager.getString("selected_program") ?: ""
            val url = configurator.getEnrollmentUrl()

            val parameters = mapOf(
                "brandProgram" to product,
                "indication" to condition,
                "mmnNumber" to configurator.getMmnNumber(),
                "LC3ID" to userRepository.getUserId()
            )
            webEnrollmentUrl.postValue(
                UrlBuilder.build(
                    url,
                    buildDeviceInfo.formatParams(parameters)
                )
            )
        }
    }

    /**
     * Posts to savingsStatus whichever service comes first in the list. Nothing is posted when no
     * list has been posted, the list is empty, or the first status is null.
     */
    fun postFirstServiceEnrollmentStatus() {
        servicesLiveData.value?.firstOrNull()?.enrollmentStatus?.let { savingsStatus.postValue(it) }
    }

    /**
     * The visited flag is written only on the first visit. When support services are enabled,
     * every configured service is evaluated in turn inside one coroutine before the whole list is
     * posted, so the view receives all statuses together. When they are disabled, nothing is
     * posted.
     */
    fun setUpSupportScreenDetails() {
        if (!preferenceManager.getBoolean("pref_key_support_screen_visited"))
            putPreference("pref_key_support_screen_visited", true)

        if (isSupportServicesEnabled) {
            viewModelScope.launch(dispatcher) {
                supportServices.forEach { getEnrollmentStatus(it, it.id) }
                servicesLiveData.postValue(supportServices)
            }
        }
    }

    /**
     * Works like updateSharpsEnrollmentStatusAndNavigate, but for injection support. Only an
     * upgrade to ENROLLED is applied, and a null status is posted when there is no item.
     */
    fun updateInjectionEnrollmentStatusAndNavigate() {
        viewModelScope.launch {
            val item = servicesLiveData.value?.find { it.id == SupportServices.INJECTION_SUPPORT.value }
            val appSettings = appSettingsRepository.getAppSettings()
            if (appSettings?.isInjectionTrainingRequested == true && item != null) {
                item.enrollmentStatus = SupportServiceEnrollmentStatus.ENROLLED
            }
            injectionStatus.postValue(item?.enrollmentStatus)
        }
    }

    /**
     * Re-evaluates only the savings entry, including its repository lookups, then reposts the
     * whole list so the view redraws. If no savings entry exists, the unchanged list is still
     * reposted.
     */
    fun updateSavingsProgramStatus() {
        if (isSupportServicesEnabled) {
            viewModelScope.launch(dispatcher) {
                supportServices.find { it.id == SupportServices.SAVINGS_PROGRAM.value }
                    ?.run { getEnrollmentStatusSavingsProgram(this) }
                servicesLiveData.postValue(supportServices)
            }
        }
    }

    // The support screen's bindings (SupportLayoutBinding, SupportBindingImpl2) name these so: the resources
    // section, the contact section, the services section and a tap on the support card.
    fun getShowSupport(): SingleLiveEvent<Boolean> = hasResources
    /**
     * Posted as true at construction, and no other code in this class changes it.
     */
    val hasContact = SingleLiveEvent<Boolean>().apply { postValue(true) }
    fun getShowServices(): Boolean = isSupportServicesEnabled
    fun onCardClick() = triggerNavigation()
}
