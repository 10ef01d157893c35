/*
 * Drives a configurable multi-stage registration flow and holds the state that its screens and
 * data bindings observe. rebuildStages loads the stage graph from the configurator into stages.
 * proceedToNextStage and getNextStageValue look up the current stage in that graph and follow its
 * next or previous links, then move currentStage and currentSection together through
 * setCurrentStageById. Screen state lives in LiveData and ObservableField values, and many of them
 * are exposed again under several getter names that return the same object. Reached stages are
 * stored through the app settings repository on the injected dispatcher, and branchToProgram
 * rebuilds the graph for the chosen product's program before moving on.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.events2.EventDialog
import app.reporting.configureSections
import app.reporting.getNextStageTarget
import app.reporting.findSectionForStage
import app.reporting.getSectionName
import app.reporting.getStagesBySection
import app.reporting.resolveNextStage
import app.reporting.resolvePreviousStage
import app.reporting.toOnboardingSection
import app.reporting.toOnboardingStage
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AffiliateFeature
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.extensions.capitalizeFirstChar
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.nonsamd.enums.OnBoardingSectionsEnum
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentConfigurator
import stepper.StepItem
import enrollment.NextStage
import enrollment.OnBoardingStages
import io.reactivex.rxjava3.disposables.Disposable
import java.util.function.Consumer
import contentful.ContentfulRepository
import device.BuildDeviceInfo
import device.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class OnboardingActivityVM(
    private val onboardingConfigurator: OnboardingConfigurator,
    private val appSettingsRepository: AppSettingsRepository,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val contentfulRepository: ContentfulRepository,
    private val buildDeviceInfo: BuildDeviceInfo,
    private val webEnrollmentConfigurator: WebEnrollmentConfigurator,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    var selectedOption: String? = null
    /**
     * Stage graph of the active program, replaced whole by rebuildStages. Every forward, back and
     * moveToStage lookup searches it by id, so those lookups find nothing until it has been
     * filled.
     */
    private val stages = arrayListOf<OnBoardingStages>()

    /**
     * Stage on screen. It changes only through setCurrentStageById, which also recomputes
     * currentSection from the same id.
     */
    var currentStage = OnBoardingStage.TERMS_AND_PRIVACY
        private set
    /**
     * Section of the current stage, paired with the stage. sectionIndex and getProgressPercentage
     * read its first part.
     */
    private var currentSection: Pair<OnBoardingSectionsEnum, OnBoardingStage> =
        Pair(OnBoardingSectionsEnum.SECTION_COMMON, currentStage)

    /**
     * A getter, so each read asks the configurator again. applyFullState uses it to reset the
     * subtitle on every call.
     */
    val defaultSubtitle: String
        get() = onboardingConfigurator.getDefaultSubtitle()

    /**
     * Positions of the chosen products. selectedProductIndices returns this same list, and
     * autoSelect fills it.
     */
    val stepIndexList: SnapshotStateList<Int> = mutableStateListOf()
    val stageLiveData = SingleLiveEvent<OnBoardingStage>()
    val stageTitle: SingleLiveEvent<String> = SingleLiveEvent<String>().apply {
        postValue(
            ""
        )
    }
    val subtitle = SingleLiveEvent<String>().apply {
        postValue(
            defaultSubtitle
        )
    }
    val backAllowed = SingleLiveEvent<Boolean>().apply { postValue(true) }
    val showNextButton = SingleLiveEvent<Boolean>().apply { postValue(false) }
    val showLoader = SingleLiveEvent<Boolean>().apply { postValue(false) }
    val continueEnabled = SingleLiveEvent<Boolean>().apply { postValue(false) }
    /** Label a step gives the shared continue button (the activity starts it with [primaryLabel]). */
    val buttonText = SingleLiveEvent<String>()
    /** True when the last address verification of the registration ended in a validation error. */
    val addressVerifyStatus = MutableLiveData<Boolean>()
    /**
     * Posted, not set, so its value stays null until the main thread runs the post.
     * buildRegistrationUrl and branchToProgram therefore read it null-safely.
     */
    val onboardingState = SingleLiveEvent<OnboardingState>().apply { postValue(OnboardingState()) }
    val loadingScreenVisible = SingleLiveEvent<Boolean>()
    val eventMessage = SingleLiveEvent<String>()
    /** The answer to a step's event dialog; the step clears it once handled, so it is not handled twice. */
    val dialogResult = MutableLiveData<Int?>()
    val nextStageEvent = SingleLiveEvent<OnBoardingStage>()
    val stageCompleted = SingleLiveEvent<Boolean>()
    val closeAllowed = SingleLiveEvent<Boolean>().apply { postValue(true) }
    val toolbarHidden = SingleLiveEvent<Boolean>().apply { postValue(false) }
    val progressPercent = MutableLiveData(0)
    val progressTrigger = MutableLiveData(0)
    val eventType = SingleLiveEvent<EventType>()
    val screenBackButton = SingleLiveEvent<Boolean>().apply { postValue(true) }
    val backgroundWallpaper: SingleLiveEvent<Int> = SingleLiveEvent<Int>().apply { postValue(8) }
    val segmentedProgressVisible = SingleLiveEvent<Boolean>()
    /**
     * Read once at construction, unlike smartSavingsEnabled, which asks the feature checker on
     * every read.
     */
    val safetyAndPurposeEnabled =
        featureFlagManager.isFeatureEnabled(AffiliateFeature.SAFETY_AND_PURPOSE)
    val registrationUrl = SingleLiveEvent<String>().apply { setValue("") }

    /** Set by the consent step: registration is running, a consent screen is shown, and whether
     * the privacy policy shown is an updated one. */
    val mIsOnboarding = MutableLiveData(false)
    val isConsentScreen = MutableLiveData(false)
    val isPrivacyPolicyUpdated = MutableLiveData(false)

    /**
     * Both labels are read once at construction.
     */
    val primaryLabel: String = onboardingConfigurator.getPrimaryLabel()
    val secondaryLabel: String = onboardingConfigurator.getSecondaryLabel()
    val summaryTitle = ObservableField<String>("")
    val summaryText = ObservableField<String>("")

    /**
     * After this, every viewModelScope.launch(dispatcher) in this class runs on the injected
     * dispatcher.
     */
    init {
        super.dispatcher = ioDispatcher
    }

    /**
     * Constant, also returned by getScreenName and getTreatmentDescription.
     */
    fun getRegistrationType(): String = "registration"
    fun getFirstTitle(): String = onboardingConfigurator.getFirstTitle()
    fun getSecondTitle(): String = onboardingConfigurator.getSecondTitle()
    fun getPrimaryDialog(): EventDialog = onboardingConfigurator.getPrimaryDialog()
    fun getSecondaryDialog(): EventDialog = onboardingConfigurator.getSecondaryDialog()
    fun getPrimarySection(): Int = onboardingConfigurator.getPrimarySection()
    fun getSecondarySection(): Int = onboardingConfigurator.getSecondarySection()
    /**
     * A null product list from the configurator becomes an empty list.
     */
    fun getProductConfigs(): List<ProductConfig> = onboardingConfigurator.productConfigs().orEmpty()

    fun getConfigValue(id: String): String = onboardingConfigurator.getConfigValue(id)

    /**
     * One-based position of the current section among the three steps of buildSteps. Your
     * information is 2 and contact information is 3. Every other section, including the common one
     * the flow starts in, is 1.
     */
    val sectionIndex: Int
        get() = when (currentSection.first) {
            OnBoardingSectionsEnum.SECTION_YOUR_INFORMATION -> 2
            OnBoardingSectionsEnum.SECTION_CONTACT_INFORMATION -> 3
            else -> 1
        }

    private fun isTiramisuOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Index of the current stage in the given list. A null list gives 0, and a list without the
     * stage gives -1 from indexOfFirst.
     */
    private fun indexOfStage(currentStageSteps: List<OnBoardingStages>?): Int =
        currentStageSteps?.indexOfFirst {
            it.id == currentStage.value
        } ?: 0

    /**
     * Share of the current section's stages that lie before the current stage, in whole percent.
     * With four stages and the current one at index 2, 2 * 100 / 4 gives 50. The first stage gives
     * 0 and the last gives 75, and a missing or empty section gives 0.
     */
    fun getProgressPercentage(): Int {
        val currentStageSteps = getStagesBySection()[currentSection.first.section]?.stages
        return if (!currentStageSteps.isNullOrEmpty()) {
            indexOfStage(currentStageSteps) * 100 / currentStageSteps.size
        } else {
            0
        }
    }

    /**
     * Target id after the current stage. When its nextStage entry allows branching,
     * resolveNextByStage picks the on or off link. Otherwise the off link goes to
     * resolveNextStage; if the current stage is not in stages, that link is null.
     */
    private fun findNextStageTarget(isUserSelected: Boolean?, skipToScreen: String?): String? {
        val stage = stages.find { it.id == currentStage.value }
        val nextStageObject = stage?.nextStage

        return if (nextStageObject?.isNavigateNext == true) {
            resolveNextByStage(isUserSelected, nextStageObject, skipToScreen)
        } else {
            resolveNextStage(nextStageObject?.off, stages)
        }
    }

    /**
     * Same lookup backwards for stageId. isNavigatePrev being true picks the on link; anything
     * else picks the off link, which is null when the stage or its prevStage is missing.
     */
    private fun findPreviousStage(stageId: String): String? {
        val stage = stages.find { it.id == stageId }
        val prevStageObject = stage?.prevStage

        return if (prevStageObject?.isNavigatePrev == true) {
            resolvePreviousStage(prevStageObject.on, stages)
        } else {
            resolvePreviousStage(prevStageObject?.off, stages)
        }
    }

    /**
     * Branch rules per current stage. The support program follows on only when the user chose it;
     * null or false takes off. Condition selection can jump straight to the condition list.
     * Address and research consent, when asked to skip, resolve the on link with
     * getNextStageTarget, the helper proceedToNextStage also uses to step past notification setup.
     * All other stages follow on.
     */
    private fun resolveNextByStage(
        isUserSelected: Boolean?,
        nextStageObject: NextStage,
        skipToScreen: String?
    ): String? = when (currentStage) {
        OnBoardingStage.SUPPORT_PROGRAM -> if (isUserSelected == true) {
            resolveNextStage(nextStageObject.on, stages)
        } else {
            resolveNextStage(nextStageObject.off, stages)
        }

        OnBoardingStage.CONDITION_SELECTION -> {
            if (skipToScreen == OnBoardingStage.SKIP_TO_CONDITION_LIST_SCREEN.value) {
                resolveNextStage(OnBoardingStage.CONDITION_LIST.value, stages)
            } else {
                resolveNextStage(nextStageObject.on, stages)
            }
        }

        OnBoardingStage.ADDRESS -> {
            if (skipToScreen == OnBoardingStage.SKIP_TO_PHONE_NUMBER_SCREEN.value) {
                getNextStageTarget(nextStageObject.on, stages)
            } else {
                resolveNextStage(nextStageObject.on, stages)
            }
        }

        OnBoardingStage.RESEARCH_CONSENT -> {
            if (skipToScreen == OnBoardingStage.SKIP_TO_USER_EMAIL_SCREEN.value) {
                getNextStageTarget(nextStageObject.on, stages)
            } else {
                resolveNextStage(nextStageObject.on, stages)
            }
        }

        else -> resolveNextStage(nextStageObject.on, stages)
    }

    /**
     * Stores CONTACT_INFO_COMPLETE as the onboarding stage, posts the stage for observers, then
     * makes nextValidStage current. Only the notification setup branch of proceedToNextStage calls
     * it. It is distinct from the public no-argument moveToNextStage.
     */
    private fun moveToNextStage(nextOnBoardingStage: OnBoardingStage, nextValidStage: String?) {
        syncAppSettings(NextOnBoardingStage.CONTACT_INFO_COMPLETE)
        nextStageEvent.postValue(nextOnBoardingStage)
        setCurrentStageById(nextValidStage)
    }

    /**
     * Stage and section both come from the same id, so they stay in step. A null id is passed
     * straight to toOnboardingStage and findSectionForStage.
     */
    private fun setCurrentStageById(stageId: String?) {
        currentStage = toOnboardingStage(stageId)
        currentSection = toOnboardingSection(findSectionForStage(stageId)) to toOnboardingStage(stageId)
    }

    /**
     * Short form for steps: close is always allowed and the wallpaper value is set to 0. The
     * subtitle is reset to the default, as in every applyFullState call.
     */
    fun applyState(handleBackPress: Boolean, continueEnabled: Boolean = false) =
        applyFullState(
            isBackAllowedEventValue = handleBackPress,
            continueButtonEnableEvent = continueEnabled,
            isClosedAllowedEvent = true,
            showBackgroundWallPaper = 0
        )

    /**
     * Posts each toolbar and footer value. The wallpaper is left unchanged when
     * showBackgroundWallPaper is null, which is what updateToolbar passes.
     */
    fun applyFullState(
        isBackAllowedEventValue: Boolean,
        continueButtonEnableEvent: Boolean,
        isClosedAllowedEvent: Boolean,
        showBackgroundWallPaper: Int? = null
    ) {
        this.continueEnabled.postValue(continueButtonEnableEvent)
        this.backAllowed.postValue(isBackAllowedEventValue)
        this.subtitle.postValue(defaultSubtitle)
        this.closeAllowed.postValue(isClosedAllowedEvent)
        showBackgroundWallPaper?.let {
            this.backgroundWallpaper.postValue(it)
        }
    }

    fun fetchSummary(productId: String) {
        // Gives the repository a callback that registers each Rx subscription through
        // addDisposable, tying them to this view model. A null disposable throws at the !!.
        val addDisposable = Consumer<Disposable?> { addDisposable(it!!) }

        viewModelScope.launch(dispatcher) {
            val labelResource = contentfulRepository.fetchLabelInformation(
                productId,
                fetchCommonLabelInfo = false,
                disposerConsumer = addDisposable
            )

            // Only a successful result with at least one label changes the summary, and only the
            // first label is used. Otherwise title and text keep their last values.
            if (labelResource.status == Resource.Status.SUCCESS) {
                val labelInformation = labelResource.data?.firstOrNull()

                labelInformation?.let {
                    summaryTitle.set(it.title)
                    summaryText.set(it.text)
                }
            }
        }
    }

    fun configureSectionsFromConfigurator() = configureSections(onboardingConfigurator)

    /**
     * The local list shadows the field. Clearing and then adding replaces the contents while
     * keeping the same list object that the lookups read.
     */
    fun rebuildStages() {
        val stages = onboardingConfigurator.stages()
        this.stages.clear()
        this.stages.addAll(stages)
    }

    /**
     * Resets the wallpaper value to 8, as proceedToNextStage does, then builds the enrollment
     * address from the program, the condition and getMmnNumber's value. While onboardingState has
     * no value yet, program and condition are passed as null.
     */
    fun buildRegistrationUrl() {
        backgroundWallpaper.postValue(8)

        val state = onboardingState.value
        val params = buildDeviceInfo.formatParams(
            mapOf(
                "brandProgram" to state?.program,
                "indication" to state?.conditionId,
                "mmnNumber" to webEnrollmentConfigurator.getMmnNumber()
            )
        )

        registrationUrl.setValue(
            UrlBuilder.build(
                webEnrollmentConfigurator.getEnrollmentUrl(),
                params
            )
        )
    }

    fun getTextById(id: String): String = onboardingConfigurator.getTextById(id)

    fun getFormattedValue(id: String): String = onboardingConfigurator.getFormattedValue(id)

    /**
     * Makes the given stage current only if the stage list holds it. Otherwise, and for a null
     * argument, null is passed on, and the outcome depends on how toOnboardingStage and
     * findSectionForStage treat null.
     */
    fun moveToStage(onBoardingStage: OnBoardingStage?) {
        val stageIdValue =
            stages.find { it.id == onBoardingStage?.value }?.id
        setCurrentStageById(stageIdValue)
    }

    /**
     * Fills eventTypeFormat with the product id, its first character capitalized. A format that
     * needs more than one argument throws.
     */
    fun setEventMessage(eventTypeFormat: String, productId: String) {
        eventMessage.setValue(
            java.lang.String.format(
                eventTypeFormat,
                productId.capitalizeFirstChar()
            )
        )
    }

    /**
     * Back navigation. From the loading screen it targets the app gateway, from registration
     * complete it stays there, and from any other stage it follows findPreviousStage. The target
     * is always returned, but the current stage moves to it only outside registration complete,
     * HIPAA authorization, email verification and contact information. For those four, the caller
     * gets the target while the view model stays put.
     */
    fun getNextStageValue(): String? {
        val nextStage = when (toOnboardingStage(currentStage.value)) {
            OnBoardingStage.LOADING_SCREEN -> OnBoardingStage.APP_GATEWAY.value
            OnBoardingStage.REGISTRATION_COMPLETE -> OnBoardingStage.REGISTRATION_COMPLETE.value
            else -> findPreviousStage(currentStage.value)
        }
        when (toOnboardingStage(currentStage.value)) {
            OnBoardingStage.REGISTRATION_COMPLETE,
            OnBoardingStage.HIPAA_AUTHORIZATION,
            OnBoardingStage.EMAIL_VERIFICATION,
            OnBoardingStage.CONTACT_INFORMATION -> {}
            else -> setCurrentStageById(nextStage)
        }
        return nextStage
    }

    /**
     * Shows the segmented progress bar unless the stored onboarding stage is past email verification.
     */
    fun showSegmentedProgressbar() {
        viewModelScope.launch(dispatcher) {
            // A null stage, meaning none has been stored, also shows the bar.
            val stage = appSettingsRepository.getNextOnBoardingStage()
            segmentedProgressVisible.postValue(
                (stage == null || stage.step <= NextOnBoardingStage.EMAIL_VERIFICATION.step)
            )
        }
    }

    /**
     *  Stores the next onboarding stage
     */
    fun syncAppSettings(stage: NextOnBoardingStage) {
        viewModelScope.launch(dispatcher) {
            // Writes the stage first and clears the base loading flag only after the write
            // returns.
            appSettingsRepository.updateAppSettingsFromMap(
                hashMapOf(AppSettingsKey.ON_BOARDING_STAGE to stage)
            )
            loading.set(false)
        }
    }

    /**
     * Forward navigation. The defaults are false and null, so a call without arguments takes the
     * off link at the support program and applies no skip.
     */
    fun proceedToNextStage(
        isSavingsProgramSelected: Boolean? = false,
        skipToScreen: String? = null
    ) {
        backgroundWallpaper.postValue(8)

        // s is the next stage id, resolved while currentStage still holds the stage being left.
        val s = findNextStageTarget(isSavingsProgramSelected, skipToScreen)
        val nextOnBoardingStage = toOnboardingStage(s)
        when (nextOnBoardingStage) {
            // Loading screen: no stage event is posted. After 1000 ms on the main looper, the
            // loading screen becomes current and this method runs again with its defaults, so it
            // resolves the stage after the loading screen.
            OnBoardingStage.LOADING_SCREEN -> {
                loadingScreenVisible.postValue(true)
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        setCurrentStageById(s)
                        proceedToNextStage()
                    },
                    1000
                )
            }

            // Notification setup is shown only on API 33 or later; earlier releases skip to the
            // stage after it, found with getNextStageTarget. Both paths go through
            // moveToNextStage, so the stored settings stage is written here.
            OnBoardingStage.NOTIFICATION_SETUP -> {
                if (isTiramisuOrLater())
                    moveToNextStage(nextOnBoardingStage, s)
                else {
                    val nextValidStage = getNextStageTarget(s, stages)
                    moveToNextStage(toOnboardingStage(nextValidStage), nextValidStage)
                }
            }

            else -> {
                // Posting defers delivery to the main thread. When this runs on the main thread,
                // observers therefore see the stage only after currentStage already holds s.
                nextStageEvent.postValue(nextOnBoardingStage)
                setCurrentStageById(s)
            }
        }
    }

    val smartSavingsEnabled: Boolean
        get() = featureFlagManager.isFeatureEnabled(ProgramFeature.SmartSavingsProgram)

    /**
     * Three steps in section order, matching sectionIndex 1 to 3: the treatment section with 0 and
     * the other two with -1.
     */
    fun buildSteps(): List<StepItem> {
        return mutableListOf<StepItem>().apply {
            add(StepItem(getSectionName(OnBoardingSectionsEnum.SECTION_YOUR_TREATMENT.section), 0))
            add(StepItem(getSectionName(OnBoardingSectionsEnum.SECTION_YOUR_INFORMATION.section), -1))
            add(
                StepItem(
                    getSectionName(OnBoardingSectionsEnum.SECTION_CONTACT_INFORMATION.section),
                    -1
                )
            )
        }
    }

    /** True while the HIPAA step shows the signed (primary) authorization document. */
    val hipaaDialogVisible = MutableLiveData(false)

    /** The DocuSign envelope of the user's HIPAA authorization, from the CSP enrollment. */
    private var signingEnvelopeId: String? = null

    /**
     * Keeps the given id, which getSigningEnvelopeId reads back.
     */
    fun updateSigningUrl(envelopeId: String?) {
        signingEnvelopeId = envelopeId
    }

    fun getSigningEnvelopeId(): String? = signingEnvelopeId

    /**
     * Same LiveData that the binding reads through getProcessing and that proceedToNextStage sets
     * for the loading screen.
     */
    fun setLoading(isLoading: Boolean) {
        loadingScreenVisible.postValue(isLoading)
    }

    // The registration layout's binding (ProductSummaryBinding, activity_onboarding) reads the screen's state under
    // these names: the header title and the product's summary, the buttons' state and texts, the progress, the
    // logo's visibility (the wallpaper flag, View.GONE or View.VISIBLE) and the safety summary's accordion.
    fun getTitle(): SingleLiveEvent<String> = stageTitle
    fun getDescription(): ObservableField<String> = summaryText
    fun getPrimaryText(): SingleLiveEvent<String> = buttonText
    /**
     * Same object as continueEnabled() and showProductFooter(), so a value posted through any of
     * them reaches all their observers.
     */
    fun getPrimaryEnabled(): SingleLiveEvent<Boolean> = continueEnabled
    fun getSecondaryVisible(): SingleLiveEvent<Boolean> = showNextButton
    fun getTertiaryVisible(): SingleLiveEvent<Boolean> = closeAllowed
    fun getProcessing(): SingleLiveEvent<Boolean> = loadingScreenVisible
    fun getLogoVisibility(): SingleLiveEvent<Int> = backgroundWallpaper
    fun getNoteVisible(): SingleLiveEvent<Boolean> = showLoader
    val arrowExpanded = SingleLiveEvent<Boolean>().apply { postValue(false) }
    val inverseButton = SingleLiveEvent<Boolean>().apply { postValue(false) }
    val footerVisibility = MutableLiveData(View.VISIBLE)
    val primaryVisibility = MutableLiveData(View.VISIBLE)

    // The intro steps' bindings: basic information (OnboardingActivityBinding2) shows the introduction's title and
    // body, begin treatment (OnboardingActivityBindingImpl) its texts (the module it reads them from), the success
    // step (SuccessBinding) draws light on dark while the wallpaper shows.
    fun getPrimaryButtonTitle(): String = onboardingConfigurator.nameEntryTitle()
    fun getBackTitle(): String = onboardingConfigurator.profileInfoIntroductionBody()
    fun getScreenName(): String = getRegistrationType()
    fun getTreatmentDescription(): String = getRegistrationType()
    val darkBackground = SingleLiveEvent<Boolean>().apply { postValue(false) }
    fun isDarkBackground(): SingleLiveEvent<Boolean> = darkBackground

    /** Asks the step on screen to repeat the call that was refused (the activity's retry button). */
    val retryEvent = SingleLiveEvent<Boolean>()

    /** The stage whose screen accessibility focus was last moved to; the activity sets it when a step is shown. */
    var accessibilityFocusTarget: String? = null

    /** The stage whose screen has just taken accessibility focus. */
    val accessibilityFocusEvent = SingleLiveEvent<String?>()

    // The address verification step names these so.
    fun updateToolbar(backAllowed: Boolean, continueEnabled: Boolean, closeAllowed: Boolean) =
        applyFullState(backAllowed, continueEnabled, closeAllowed)

    /**
     * Same object as onboardingData() and getOnboardingLiveData().
     */
    fun onboardingState(): SingleLiveEvent<OnboardingState> = onboardingState

    fun continueEnabled(): SingleLiveEvent<Boolean> = continueEnabled

    /**
     * Same stageLiveData as observeAppStateLiveData().
     */
    fun onboardingStageEvent(): SingleLiveEvent<OnBoardingStage> = stageLiveData

    /**
     * Calls proceedToNextStage with its defaults, not the private two-argument moveToNextStage.
     */
    fun moveToNextStage() = proceedToNextStage()

    // The product step (ProductFragment, ProductSelectionScreen).
    private var products: List<ProductConfig>? = null
    /**
     * Set only by autoSelect, from whether stepIndexList holds a position.
     */
    private val productSelected = MutableLiveData(false)
    private val shownScreen = MutableLiveData<String?>()

    /** The configured products; the list the product screen then shows ([getProducts]). */
    fun getAppLaunchAndConfigurationProductConfigs(): List<ProductConfig> = getProductConfigs().also { products = it }

    /**
     * Null until getAppLaunchAndConfigurationProductConfigs has run.
     */
    fun getProducts(): List<ProductConfig>? = products

    fun productListTitle(): String = onboardingConfigurator.programSelectionTitle()

    fun productListSubtitle(): String = onboardingConfigurator.programSelectionBody()

    /** The note under the products ("component.programSelection.text.lblNote"; empty when not configured). */
    fun productListNote(): String = getConfigValue("component.programSelection.text.lblNote")

    /** The product's summary (safety information) link, or null when none is configured. */
    fun productSafetyUrl(productId: String): String? = onboardingConfigurator.productSummary(productId)

    fun productLogo(productId: String): String = onboardingConfigurator.unselectedLogo(productId)

    /** Positions in [getProducts] of the chosen product (at most one). */
    fun selectedProductIndices(): SnapshotStateList<Int> = stepIndexList

    fun isProductSelected(): MutableLiveData<Boolean> = productSelected

    /** The answers of the registration so far (the product step writes the program into them). */
    fun onboardingData(): SingleLiveEvent<OnboardingState> = onboardingState

    fun getOnboardingLiveData(): SingleLiveEvent<OnboardingState> = onboardingState

    /** The shared footer's continue button: shown usable once a product is chosen. */
    fun showProductFooter(): SingleLiveEvent<Boolean> = continueEnabled

    fun displayBackButton(): SingleLiveEvent<Boolean> = screenBackButton

    /** Stores [value] under [key] in the preferences (null removes it). */
    fun setSavedStateValue(key: String, value: Any?) = preferenceManager.putValue(key, value)

    /** Set to true once the products are marked: the one marked selected is then shown chosen. */
    fun autoSelectProduct(): MutableLiveData<Boolean> = autoSelect

    /**
     * On true, finds the first product with isSelected and, unless stepIndexList already holds
     * that position, makes it the list's only entry. For example, with products A and B where only
     * B is marked, the index is 1, so the list becomes [1] and productSelected becomes true. With
     * no product marked, or products still null, the index is -1 and the list keeps what it had.
     * productSelected then reflects whether the list is non-empty. False only stores the value.
     */
    private val autoSelect = object : MutableLiveData<Boolean>(false) {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            if (value == true) {
                val index = products?.indexOfFirst { it.isSelected } ?: -1
                if (index >= 0 && index !in stepIndexList) {
                    stepIndexList.clear()
                    stepIndexList.add(index)
                }
                productSelected.value = stepIndexList.isNotEmpty()
            }
        }
    }

    /** The screen of the registration shown now. */
    fun selectedScreen(): MutableLiveData<String?> = shownScreen

    /**
     * The current stage's id, not the shownScreen value.
     */
    fun getOnboardingScreen(): String = currentStage.value

    /** The continue taps of the step on screen. */
    fun observeAppStateLiveData(): SingleLiveEvent<OnBoardingStage> = stageLiveData

    /** The analytics events of the product screen (see [logEvent]). */
    fun alertObserver(): SingleLiveEvent<String> = eventMessage

    /** Posts the event [eventTypeFormat] filled with [productId] on [alertObserver]. */
    fun logEvent(eventTypeFormat: String, productId: String) = setEventMessage(eventTypeFormat, productId)

    /**
     * The chosen product becomes the selected program: the registration's sections and stages are those of its
     * program from now on, and the registration moves on to the program's next stage.
     */
    fun branchToProgram() {
        // Nothing happens when the state holds no program.
        val program = onboardingState.value?.program ?: return
        preferenceManager.putString("selected_program", program)
        // The new stages must be in place before proceedToNextStage, which looks up the current
        // stage in them. If the current stage is absent from the new graph, navigation follows a
        // null off link.
        rebuildStages()
        configureSectionsFromConfigurator()
        proceedToNextStage()
    }

    companion object
}
