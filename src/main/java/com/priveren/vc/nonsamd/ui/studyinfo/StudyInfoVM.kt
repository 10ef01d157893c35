/*
 * Backs the study-code screen. It reads texts, icons, the length limit and alerts from
 * StudyInfoConfigurator, checks the typed code's length, looks submitted codes up in
 * StudyCodeRepository, stores an accepted code as a user event and reads the stored one back.
 * Results leave through SingleLiveEvent fields: validityStatus and resetValidity while typing,
 * errorVisibility and progressVisibility on submit, eventData for the stored code and _state for
 * the route. The last region re-exposes these same objects under the names the screens use.
 */
package com.priveren.vc.nonsamd.ui.studyinfo

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import analytics.ActionEvent
import app.data.SingleLiveEvent
import app.events2.EventDialog
import app.events2.StudyCodeEventValue
import app.studycode.StudyCodeRepository
import navigation.InfusionEnums
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.UserEventsBaseClass
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.repository.userEvents.UserEventsRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant

class StudyInfoVM(
    private val studyInfoConfigurator: StudyInfoConfigurator,
    private val studyInfoRepository: StudyCodeRepository,
    private val userEventRepositoryImpl: UserEventsRepositoryImpl,
    imageAssetManager: ImageAssetManager,
    configManager: ConfigManager,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    // region [MEMBER VARIABLES]
    val startIcon: Drawable = imageAssetManager.getDrawable(studyInfoConfigurator.getNavBackIcon())
    val endIcon: Drawable = imageAssetManager.getDrawable(studyInfoConfigurator.getInfoIcon())

    /**
     * These texts are read once, when the view model is built; unlike primaryAlert and
     * secondaryAlert below, they don't follow later configurator changes.
     */
    val title = studyInfoConfigurator.getPageTitle()
    val paragraph = studyInfoConfigurator.getEntryDescription()
    val label = studyInfoConfigurator.getFieldName()
    val hint = studyInfoConfigurator.getFieldHint()
    val endLabel = studyInfoConfigurator.getFieldDescription()
    val endHint = studyInfoConfigurator.getSubmitButtonText()
    val maxLength = studyInfoConfigurator.getStudyCodeMaxLength()

    val inputValue = ObservableField<String>()

    // receives whether the submitted study code was rejected
    val progressVisibility = SingleLiveEvent<Boolean>().apply { value = false }
    val errorVisibility = SingleLiveEvent<Boolean>().apply { value = false }
    val validityStatus = SingleLiveEvent<Boolean>().apply { value = false }
    val resetValidity = SingleLiveEvent<String>().apply { value = "" }
    val eventData = SingleLiveEvent<List<Pair<String, String?>>?>().apply { value = null }
    val errorTitle = studyInfoConfigurator.getSubmittedTitle()
    val errorParagraph = studyInfoConfigurator.getCardDescription()
    val errorLabel = studyInfoConfigurator.getStudyCodeLabel()
    val errorValue = studyInfoConfigurator.getDateEnteredLabel()
    private val _events = SingleLiveEvent<StudyInfoEvent>()
    val events: LiveData<StudyInfoEvent> get() = _events
    private val _analyticsEvents = SingleLiveEvent<ActionEvent?>().apply { value = null }
    val analyticsEvents: LiveData<ActionEvent?> get() = _analyticsEvents
    /**
     * Selected program id, read once; when it is null, isStudyCodeInvalid skips the lookup and
     * reports every submitted code as invalid.
     */
    private val configCode = configManager.getSelectedProgramId()
    val valueDateFormat = studyInfoConfigurator.getLocale()
    val primaryAlert: EventDialog? get() = studyInfoConfigurator.getGenericAlert()
    val secondaryAlert: EventDialog? get() = studyInfoConfigurator.getStudyCodeValidationAlert()
    val title20px = studyInfoConfigurator.getCongratulationsTitle()
    val p2PB = studyInfoConfigurator.getCongratulationsText()
    val endHintBo: String = studyInfoConfigurator.getCongratulationsButtonText()
    /**
     * Starts on the edit route; broadcastStudyInfoRoute switches to the success route after a code
     * is stored, and broadcastIdleRoute switches back.
     */
    private val _state = SingleLiveEvent<String>().apply { value = InfusionEnums.EditStudyInfoRoute.route }
    val state: LiveData<String> get() = _state
    /**
     * Bound as a length validator that always answers true and only publishes the outcome: with
     * maxLength 8, "ABCD1234" posts true plus the code itself, while "ABC" posts false and leaves
     * resetValidity unchanged.
     */
    val validateStudyCodeLength: (String) -> Boolean = { studyCodeText ->
        validateEntry(studyCodeText)
        true
    }
    // endregion

    // region [getter/setter]
    var pendingDeletionIndex: Int? = null
    // endregion

    // region [Methods]

    fun addOrUpdateStudyCode(studyCode: String) {
        // Runs on ioDispatcher, so the results below are published with postValue rather than set
        // directly.
        viewModelScope.launch(ioDispatcher) {
            val userEventsBaseClass = UserEventsBaseClass(
                UserEventsCategory.KEY_STUDY_CODE,
                UserEventType.KEY_STUDY_CODE,
                Instant.now().toEpochMilli()
            )

            // The code becomes the event's values through StudyCodeEventValue.toMap, stamped with
            // the current epoch milliseconds.
            val userEvent = userEventRepositoryImpl.buildStudyCodeEvent(userEventsBaseClass, eventValues = StudyCodeEventValue(studyCode).toMap())
            val result = studyInfoRepository.insertStudyCodeEvent(userEvent)
            // Only a successful insert moves the screen to the success route and starts a sync; a
            // false result posts nothing, so the edit route stays.
            if (result) {
                broadcastStudyInfoRoute()
                initiateSync()
            }
        }
    }

    fun getStudyCodeFromDB() {
        viewModelScope.launch(ioDispatcher) {
            val userEvent = studyInfoRepository.getUserEvents()
            // Only the first stored event is shown; a null or empty result leaves eventData as it
            // was, which is null on a fresh view model.
            val value = userEvent?.firstOrNull()
            if (value != null) {
                // Builds two pairs: study-code label to the code, and date label to the entry time
                // formatted with valueDateFormat; either value is null when its field is missing.
                val valueAndDate = value.run {
                    listOf(
                        errorLabel to eventValue?.code,
                        errorValue to eventTime?.let { DateUtils.formatMillisAs(it, valueDateFormat) }
                    )
                }
                eventData.postValue(valueAndDate)
            }
        }
    }

    fun setClickEvents(onClickEvents: StudyInfoEvent) {
        // Assigned directly instead of posted, so this and the analytics methods below must be
        // called on the main thread, as LiveData.setValue requires.
        _events.setValue(onClickEvents)
    }

    fun broadcastIdleRoute() {
        _state.postValue(InfusionEnums.EditStudyInfoRoute.route)
    }

    fun broadcastStudyInfoRoute() {
        _state.postValue(InfusionEnums.StudyInfoRoute.route)
    }

    fun submitStudyCode(studyCode: String) {
        viewModelScope.launch(ioDispatcher) {
            loading.set(true)
            // Unsynced codes short-circuit to the error flag without a lookup; otherwise
            // progressVisibility receives true when the code is unknown and false when it was
            // found.
            if (!studyInfoConfigurator.isStudyCodeSynced()) {
                errorVisibility.postValue(true)
            } else {
                progressVisibility.postValue(isStudyCodeInvalid(studyCode))
            }
        }
    }

    fun screenInfo(eventType: EventType) {
        _analyticsEvents.value = ActionEvent(ScreenType.STUDY_INFO, eventType)
    }

    fun screenInfoSuccess(eventType: EventType) {
        _analyticsEvents.value = ActionEvent(ScreenType.STUDY_INFO_SUCCESS, eventType)
    }
    // endregion

    // region [PRIVATE METHODS]

    private fun validateEntry(inputValue: String) {
        // Exact match only: with maxLength 8, a 7- or 9-character entry is invalid, and an empty
        // string is invalid unless maxLength is 0.
        val isValid = inputValue.length == maxLength
        validityStatus.postValue(isValid)
        if (isValid) {
            resetValidity.postValue(inputValue)
        }
    }

    private suspend fun isStudyCodeInvalid(studyCode: String): Boolean {
        val isStudyCodeAvailable = withContext(ioDispatcher) {
            // Returning null from the block here makes the method report the code as invalid
            // without querying the repository.
            val configId = configCode ?: return@withContext null

            studyInfoRepository.fetchStudyCode(studyCode, configId)
        }

        // Any non-null lookup result, whatever it holds, means the code exists for the program.
        return isStudyCodeAvailable == null
    }
    // endregion

    // region [names the study-info screens use]
    /** The stored study code and its entry date, as label-value pairs; null until one is stored. */
    val detailPairs get() = eventData
    val clickEvents get() = events
    val analyticsEvent get() = analyticsEvents
    /** The route the screen shows (study-code entry or the success screen). */
    val statusMessage get() = state
    /** Whether the length of the typed code is right, which enables submit. */
    val studyCodeValid get() = validityStatus
    /** The typed code, posted once it has the right length. */
    val studyCodeInput get() = resetValidity
    val studyCodeLength get() = maxLength
    /** True when the submitted code is unknown for the program (see submitStudyCode). */
    val loadingFlag get() = progressVisibility
    /** True when the study codes are not synced yet, so they are fetched before the code is checked. */
    val dialogFlag get() = errorVisibility
    /**
     * Both dialogs go through the alert getters, so each read asks the configurator again and may
     * yield null.
     */
    val invalidStudyCodeDialog get() = secondaryAlert
    val syncFailedDialog get() = primaryAlert
    val titleText get() = title
    val primaryIcon get() = startIcon
    val secondaryIcon get() = endIcon
    val errorText get() = errorTitle
    val successTitle get() = errorParagraph
    val dateTitle get() = title20px
    val emptyStateText get() = p2PB
    fun getHelpText() = endHintBo

    /**
     * This and the next three functions only delegate to the methods above, adding no behavior.
     */
    fun loadStudyCodeFromDb() = getStudyCodeFromDB()

    fun showIdleStatus() = broadcastIdleRoute()

    fun trackScreenView(eventType: EventType) = screenInfo(eventType)

    fun trackSuccessView(eventType: EventType) = screenInfoSuccess(eventType)

    /**
     * Stores the id in pendingDeletionIndex, replacing any earlier one.
     */
    fun setPendingRequestId(id: Int) {
        pendingDeletionIndex = id
    }
    // endregion
}
