/*
 * Drives the home dashboard screen. It reads configuration, preferences, app settings and
 * medication schedules, and publishes what the screen should show through single-shot events and
 * two repository LiveData streams. loadAll starts four independent coroutines: resources, the CAI
 * flag, app settings and the primary action card. The secondary card is loaded separately through
 * getSecondaryNotificationCardId. fetchDisplayPrimaryCardType fills the infusion time fields
 * before calling isCardDismissed, which reads them together with the dismiss time that
 * saveDismissDate stores.
 */
package com.priveren.vc.ui.dashboard.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.content.VideoAndArticle
import app.data.SingleLiveEvent
import app.events2.Icon
import app.symptoms.SymptomRepository
import card.entity.PrimaryActionCardEntity
import com.priveren.digh.ltshared.brand.indication.drug.IPrimaryCard
import com.priveren.digh.ltshared.brand.indication.drug.ISecondaryCard
import com.priveren.digh.ltshared.enum_.PrimaryActionCards
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.BaselineSAC
import com.priveren.vc.common.enums.Pages
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.replaceFirstName
import com.priveren.vc.common.extensions.replaceRemainingDays
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.enums.HomeNotificationSecondaryCard
import com.priveren.vc.nonsamd.enums.SymptomLayout
import com.priveren.vc.nonsamd.repository.user.UserRepository
import actioncards.PrimaryActionCardsRepository
import contentful.ContentfulRepository
import repository.ConditionsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Constructor parameters are plain parameters. Those needed after construction are copied into the
 * properties below, and init also makes ioDispatcher the base class dispatcher.
 */
class HomeVM(
        homeConfigurator: HomeConfigurator,
        userRepository: UserRepository,
        symptomRecordRepository: SymptomRepository,
        appSettingsRepository: AppSettingsRepository,
        primaryActionCardsRepo: PrimaryActionCardsRepository,
        ioDispatcher: CoroutineDispatcher,
        conditionsRepository: ConditionsRepository,
        contentfulRepository: ContentfulRepository
) : BaseViewModel() {

    val currentUser: LiveData<UserEntity> = userRepository.observeUser()

    val profileState = SingleLiveEvent<Icon>()
    val greetingText = SingleLiveEvent<String>()
    val primaryCard = SingleLiveEvent<IPrimaryCard>()
    val symptomRecords = SingleLiveEvent<List<SymptomRecord>>()
    val secondaryCardVisible = SingleLiveEvent<Boolean>()
    val secondaryCardTitle = SingleLiveEvent<String>()
    val secondaryCardBody = SingleLiveEvent<String>()
    val appSettingsState = SingleLiveEvent<AppSettings?>()
    val secondaryCardSelection = SingleLiveEvent<Pair<String, String>>()
    val primaryCardVisible = SingleLiveEvent<Boolean>()
    val cautionVisible = SingleLiveEvent<Boolean>()
    val headerState = SingleLiveEvent<Icon>()
    val refreshSignal = SingleLiveEvent<Void>()
    val baselineSacState = SingleLiveEvent<BaselineSAC>()
    val isCaiFlowEnabled = SingleLiveEvent<Boolean>()
    val symptomRecordsLiveData: LiveData<List<SymptomRecord>> = symptomRecordRepository.getSymptomRecordsForDayLiveData()
    val resourceState = SingleLiveEvent<VideoAndArticle>()

    internal val homeConfigurator: HomeConfigurator = homeConfigurator
    internal val appSettingsRepository: AppSettingsRepository = appSettingsRepository
    internal val primaryActionCardsRepository: PrimaryActionCardsRepository = primaryActionCardsRepo
    private val ioDispatcher: CoroutineDispatcher = ioDispatcher
    internal val conditionsRepository: ConditionsRepository = conditionsRepository
    internal val contentfulRepository: ContentfulRepository = contentfulRepository

    /**
     * Read once at construction, so updateGreeting always fills this captured template.
     */
    private val greetingTemplate = homeConfigurator.getGreeting()
    /**
     * Starts empty and is filled lazily by fetchDisplayPrimaryCardType, but only while it is still
     * empty. A null stage from settings leaves it empty.
     */
    var medPlanStage: String = ""
    /**
     * homeTitle and the other get() properties query homeConfigurator again on each access.
     * configLabel has no getter, so it is evaluated once at construction.
     */
    val homeTitle get() = homeConfigurator.getProgramTitle()
    val configEntry get() = homeConfigurator.getBrandName()
    val configLabel = homeConfigurator.getProgramAndGenericName()
    val configTitle get() = homeConfigurator.getShareMessage()
    val configKey get() = homeConfigurator.getDisclaimer()
    val configSubtitle get() = homeConfigurator.getAppTitle()
    /**
     * Recomputed on every read from the current time and the configured region.
     */
    val formattedDate: String
        get() = DateUtils.formatLocalDate(DateUtils.toLocalDate2(DateUtils.nowMillis()), homeConfigurator.getRegion())

    /**
     * getLayoutSymptomProvider returns a function that is invoked here, once at construction. The
     * first SymptomLayout whose configValue matches the result is kept, or null when none matches.
     */
    val symptomLayout = SymptomLayout.values().find { it.configValue == homeConfigurator.getLayoutSymptomProvider()() }

    /**
     * Both stay null until fetchDisplayPrimaryCardType sets them, so isCardDismissed sees nulls if
     * it runs before that.
     */
    var lastInfusionTime: Long? = null
    var nextInfusionTime: Long? = null
    internal var infusionScheduleTime: Long? = null


    /**
     * Subtracts the card's validity days from the configured baseline limit; for example, a limit
     * of 14 and validForDays of 10 give 4.
     */
    private suspend fun getBaselineReminderDays(cardValidityDays: Int) = withContext(dispatcher) {
        homeConfigurator.getSymptomBaselineLimit().minus(cardValidityDays)
    }

    /**
     * Runs after the property initializers above. It must assign dispatcher before any coroutine
     * uses it, since getBaselineReminderDays and several loaders launch on dispatcher rather than
     * on ioDispatcher.
     */
    init {
        dispatcher = ioDispatcher
        headerState.value = homeConfigurator.getMenuIcon()
        profileState.value = homeConfigurator.getProgramIcon()
        secondaryCardTitle.value = ""
        secondaryCardBody.value = ""
        isCaiFlowEnabled.value = false
    }

    fun updateGreeting(firstName: String) {
        val greeting = greetingTemplate
        // Insert the first name into the greeting template
        greetingText.value = greeting.replaceFirstName(firstName)
    }

    fun toggleGraphView() {
        putPreference("pref_key_graph_view_toggled", true)
    }

    /**
     * A null card or an empty id hides the secondary card. Otherwise the card is shown even when
     * no configured content matches the id, and then its title and body are empty strings. Values
     * are posted, so this may run off the main thread.
     */
    suspend fun setSecondaryCardValues(secondaryCard: ISecondaryCard?, medPlanStage: String) {
        val secondCardId = secondaryCard?.id ?: ""

        val cardContent = homeConfigurator.findSecondaryCard(secondCardId)
        var reminderDays = 0
        if (secondCardId != "") {
            // Only the two baseline notification ids get a remaining-days count; every other card
            // puts 0 into the body. The null check also lets secondaryCard be smart-cast.
            if ((secondCardId == HomeNotificationSecondaryCard.BASELINE_SYMPTOMS_FIRST_NOTIFICATION.value || secondCardId == HomeNotificationSecondaryCard.BASELINE_SYMPTOMS_SECOND_NOTIFICATION.value) && secondaryCard != null)
                reminderDays = getBaselineReminderDays(secondaryCard.validForDays)

            secondaryCardVisible.postValue(true)
            secondaryCardTitle.postValue(cardContent?.cardHeader.orEmpty())
            secondaryCardBody.postValue(cardContent?.cardBody?.replaceRemainingDays(reminderDays.toString()).orEmpty())
            // The medPlanStage parameter, not the property of the same name, is paired with the
            // card id here.
            secondaryCardSelection.postValue(Pair(secondCardId, medPlanStage))
        } else secondaryCardVisible.postValue(false)
    }

    fun recordAddPhotosTap() {
        preferenceManager.put("pref_key_tap_add_photos_to_symptom", true)
    }

    /**
     * Returns the text of the first configured record whose id matches. It returns an empty string
     * when nothing matches or the matched text is null.
     */
    fun getSymptomText(symptomId: String): String {
        val textFromConfig =
                homeConfigurator.getSymptomRecords().find { it.symptomConfigId == symptomId }?.text

        return textFromConfig.orEmpty()
    }

    /**
     * Stores today's noon timestamp rather than the current instant.
     */
    fun saveSharpsDismissTime() {
        putPreference("pref_key_replace_sharps_dismiss_time", DateUtils.todayNoonMillis())
        Logger2.debug("kmm test: GET PREF RESULT ${DateUtils.todayNoonMillis()}")
    }

    fun triggerRefresh() {
        refreshSignal.clear()
    }

    /**
     * isCaiFlowEnabled starts as false from init and is replaced once the check returns on the IO
     * dispatcher.
     */
    fun checkIsCAIFlowEnabled() {
        viewModelScope.launch(ioDispatcher) {
            val result = caiManager.isLorriDexEnabled()
            isCaiFlowEnabled.postValue(result)
        }
    }

    /**
     * Only this one key goes into the map, so updateAppSettingsFromMap receives just that setting.
     */
    fun dismissConfirmInfusionPAC() {
        viewModelScope.launch(ioDispatcher) {
            val map = hashMapOf<AppSettingsKey, Any?>()
            // Hide the Confirm ongoing infusion PAC
            map[AppSettingsKey.CONFIRM_ONGOING_INFUSION_PAC] = true
            appSettingsRepository.updateAppSettingsFromMap(map)
        }
    }

    fun fetchDisplayPrimaryCardType() {
        viewModelScope.launch(ioDispatcher) {
            if (medPlanStage.isEmpty())
                medPlanStage = appSettingsRepository.getMedPlanStageString() ?: ""
            lastInfusionTime = medicationRepository.getDoseTimestampForDate(DateUtils.todayNoonMillis())

            // Take the first infusion schedule of the day
            val infusionSchedule = medicationRepository.getInfusionSchedulesForDay(DateUtils.todayNoonMillis())?.getOrNull(0)
            // getOrNull(0) gives null for an empty list, so a day with no schedule leaves
            // infusionScheduleTime null instead of throwing.
            infusionScheduleTime = infusionSchedule?.eventValue?.eventDate

            // Get the user's next infusion date
            nextInfusionTime = medicationRepository.getInfusionScheduleForDate(
                    DateUtils.endOfDayMillis(DateUtils.nowMillis()))?.eventValue?.eventDate

            // isCardDismissed must run after lastInfusionTime and nextInfusionTime are set above,
            // because it computes the dismissal window from them.
            val card = primaryActionCardsRepository
                    .getPrimaryActionCard(isCardDismissed())

            // Launched as a separate coroutine on dispatcher, so posting the card below does not
            // wait for it.
            viewModelScope.launch(dispatcher, block = HomeVMSavePrimaryCardShown(this@HomeVM, card))

            primaryCard.postValue(card)
        }
    }

    /**
     * Posts the first support page item marked as a video, or null when there is none.
     */
    fun getAllResources() {
        viewModelScope.launch(dispatcher) {
            val supportPageResources = contentfulRepository.getVideosByPage(Pages.SUPPORT)
            val firstVideo = supportPageResources.firstOrNull { it.isVideo }
            resourceState.postValue(firstVideo)
        }
    }

    fun getDataFromAppSettings() {
        viewModelScope.launch(dispatcher) {
            appSettingsState.postValue(appSettingsRepository.getAppSettings())
        }
    }

    /**
     * The cast requires a PrimaryActionCards value; any other IPrimaryCard implementation throws
     * ClassCastException.
     */
    fun getPrimaryCardPage(cardType: IPrimaryCard): PrimaryActionCardEntity? =
            homeConfigurator.findPrimaryCard((cardType as PrimaryActionCards).id)

    /**
     * Returns nothing. It loads the active secondary card and applies it through
     * setSecondaryCardValues with the given stage.
     */
    fun getSecondaryNotificationCardId(medPlanStage: String) {
        viewModelScope.launch(dispatcher) {
            val secondCardActivated = primaryActionCardsRepository.getSecondaryActionCard()
            setSecondaryCardValues(secondCardActivated, medPlanStage)
        }
    }

    /**
     * Each call launches its own coroutine and returns at once, so results arrive in no fixed
     * order.
     */
    fun loadAll() {
        getAllResources()
        checkIsCAIFlowEnabled()
        getDataFromAppSettings()
        fetchDisplayPrimaryCardType()
    }

    fun isCardDismissed(): Boolean {
        val dismissTime = preferenceManager.getLong("pref_key_dismiss_card_time")
        var isDismissed = false
        // Because && binds tighter than ||, the block runs when a dismiss time is stored and a
        // last infusion exists, or whenever a next infusion exists. Long.MIN_VALUE stands for no
        // stored dismiss time. Both day counts use lastInfusionTime first and fall back to
        // nextInfusionTime.
        if (dismissTime != Long.MIN_VALUE && lastInfusionTime != null || nextInfusionTime != null) {
            val daysSinceInfusion = (lastInfusionTime ?: nextInfusionTime)
                    ?.let { DateUtils.daysBetween(it, DateUtils.todayNoonMillis()) }
            // Example: if daysBetween(infusion, today) is 2 and daysBetween(infusion, dismissTime)
            // is 1, both lie in 0..3 and the card counts as dismissed. If the first count is 5,
            // the else branch resets the stored time.
            if (daysSinceInfusion != null && daysSinceInfusion in 0L..3L) {
                // The card counts as dismissed if it was dismissed within three days of the infusion
                val daysUntilDismiss = (lastInfusionTime ?: nextInfusionTime)
                        ?.let { DateUtils.daysBetween(it, dismissTime) }
                if (daysUntilDismiss != null && daysUntilDismiss in 0L..3L) {
                    isDismissed = true
                }
            } else {
                // Outside the three day window the stored dismiss time is reset
                preferenceManager.put("pref_key_dismiss_card_time", Long.MIN_VALUE)
            }
        }
        return isDismissed
    }


    fun onBaselineSACClick(baselineSAC: BaselineSAC) {
        viewModelScope.launch(dispatcher, block = HomeVMBaselineSACClick(baselineSAC, this))
    }

    /**
     * Stores today's noon timestamp, which isCardDismissed later measures against the infusion
     * date.
     */
    fun saveDismissDate() {
        Logger2.debug("Saving Last Dismiss Date time")
        preferenceManager.put("pref_key_dismiss_card_time", DateUtils.todayNoonMillis())
    }

    /** What's new is due when the version that last showed it (stored as below) is not this one. */
    fun isWhatsNewDue(): Boolean =
        preferenceManager.getString("pref_key_whatsnew_displayed_version")?.let { it != "13.0.0" } ?: false

    /**
     * Writes the constant only when no version is stored. After a fresh start, isWhatsNewDue
     * therefore returns false, and it returns true only when a different string was already
     * stored.
     */
    fun checkWhatsNewDisplayed() {
        if (preferenceManager.getString("pref_key_whatsnew_displayed_version") == null) {
            preferenceManager.put(
                    "pref_key_whatsnew_displayed_version",
                    "13.0.0"
            )
        }
    }
}
