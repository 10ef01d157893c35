/*
 * The activity shows the symptom entries of one logbook date and lets the user edit each symptom
 * on a carousel, attach photos, and save or delete the whole entry. onCreate reads the date and
 * offset extras and shifts the date into local time. It writes the formatted date to
 * viewModel.textLive, whose observer loads that day's symptoms from the database, and then sets
 * the Compose content. Screens switch through navController across five routes, and confirmation
 * dialogs come back through onButtonClicked keyed by request code. Photos pass through
 * photoTipsLauncher the first time, then showChooserDialog, and resultLauncher handles what
 * returns.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.currentOffsetMinutes
import com.priveren.vc.common.extensions.formatInstantWithOffset
import com.priveren.vc.common.extensions.DateUtils.formatUtc
import com.priveren.vc.common.extensions.plusTimezoneOffset
import com.priveren.vc.common.extensions.replaceDate
import com.priveren.vc.common.extensions.toInt
import com.priveren.vc.common.extensions.toIntValue
import com.priveren.vc.common.ui.compose.component.SuccessScreen
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.common.ui.compose.theme.UpdateCarouselSymptoms
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM
import com.priveren.vc.ui.phototips.PhotoTipsActivity
import app.layouts.ActivityTransitionAnim
import app.navigation.handleTagLink
import app.navigation.launchImageChooser
import app.navigation.savePhotoToGallery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.Instant.parse
import java.time.ZoneOffset

/**
 * Activity for updating or deleting the carousel symptom entries of a logbook date.
 */
class UpdateCarouselSymptomsActivity :
    UpdateCarouselSymptomsBaseActivity<UpdateCarouselSymptomsVM>() {
    /**
     * Scoped to the activity, so it survives configuration changes. createViewModel hands this
     * same instance to the base class, so both read and write one shared state.
     */
    internal val viewModel: UpdateCarouselSymptomsVM by viewModels()
    /**
     * Holds the photo file and captured uri between showChooserDialog and the result callback, so
     * the capture result can be matched to the file that was offered.
     */
    internal val addPhotosViewModel: AddPhotosVM by viewModels()
    /**
     * Being lateinit, it must be assigned before handleBackPress, onButtonClicked,
     * onBackNavigation or the composables use it, or the read throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var navController: NavHostController
    internal lateinit var coroutineScope: CoroutineScope
    /**
     * Assigned in onCreate because registerForActivityResult must run before the activity reaches
     * STARTED.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    internal lateinit var pagerState: PagerState
    /**
     * Stays null unless the date extra is present. Where it is null, callers fall back to
     * currentOffsetMinutes().
     */
    internal var timeZoneOffset: Int? = null
    internal lateinit var symptomList: MutableState<List<SymptomRecord>?>
    /**
     * Registered as a property initializer, so it happens during construction, before STARTED. Any
     * result other than RESULT_OK, such as backing out of the tips screen, opens no chooser.
     */
    internal val photoTipsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The short delay lets the tips activity finish closing before the chooser starts.
            Handler(Looper.getMainLooper()).postDelayed({
                showChooserDialog()
            }, DELAY)
        }
    }

    override fun createViewModel(): UpdateCarouselSymptomsVM
        = viewModel

    /**
     * Returns null, so no title resource is supplied to the base class.
     */
    override fun getTitleResId(): Int? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.statusBarColor = getColor(R.color.card_border)
        // Must come before setContent, because the composables' photo actions end up launching
        // this launcher.
        resultLauncher = registerImageCaptureLauncher()
        intent?.let {
            it.getStringExtra("logbookDateTimeKey")?.let {
                // The offset is read only alongside the date extra. getIntExtra defaults to 0, so
                // a missing offset becomes 0 rather than null, and the currentOffsetMinutes
                // fallback is not reached here.
                timeZoneOffset = intent?.getIntExtra("offset", 0) ?: 0
                // The shifted instant is formatted with the view model's pattern and read at UTC,
                // so its fields show local wall-clock time. For example, a UTC time late in the
                // evening plus a positive offset can land on the next calendar day, and that day
                // is the one shown and queried.
                viewModel.textLive.value = formatUtc(
                    parse(
                        it
                    ).plusTimezoneOffset(timeZoneOffset ?: currentOffsetMinutes()),
                    viewModel.dateFormatPattern
                )
                // LiveData delivers its current value when the observer becomes active, so the
                // fetch runs once for the initial date and again on every later change, tied to
                // the activity's lifecycle.
                viewModel.textLive.observe(this) { timestamp ->
                    viewModel.fetchSymptomListFromDB(timestamp)
                }
                // Keeps the unshifted instant, which deletion and the result extra use, while the
                // labels use the shifted one.
                viewModel.selectedDateLive.value = parse(it)
                // Passing a UTC-zoned value of the shifted instant lets the label code read local
                // date fields without knowing the offset.
                viewModel.updateDateLabels(
                    parse(it).plusTimezoneOffset(
                        timeZoneOffset ?: currentOffsetMinutes()
                    ).atZone(
                        ZoneOffset.UTC
                    )
                )
            }
        }
        setContent {
            // Composes only after the view model's date state is set, so the first frame already
            // sees it.
            DefaultTheme { UpdateCarouselActivityContent(this@UpdateCarouselSymptomsActivity).invoke() }
        }
    }

    /**
     * Publishes the review message for that symptom first, so formatReviewMessage can build the
     * event name as "<review>_<TAP_BACK value>".
     */
    internal fun trackSymptomBack(symptomConfigId: String) {
        viewModel.publishReviewMessage(symptomConfigId)
        trackEvent(viewModel.formatReviewMessage(symptomConfigId) + "_" + EventType.TAP_BACK.value)
    }

    /**
     * Leaving the edit screen with unsaved changes asks first through dialog 1002, and
     * onButtonClicked pops on confirm. When bannerTextLive is null, nothing happens at all.
     */
    internal fun handleBackPress() {
        if (viewModel.changedLive.value == true) {
            viewModel.bannerTextLive?.let { showEventDialog(it, isCancelable = true, requestCode = 1002) }
        } else {
            navController.popBackStack()
        }
    }

    /**
     * On RESULT_OK it either uploads the picked image or saves the camera capture, then refreshes
     * the record's image path. Any other result changes nothing.
     */
    private fun registerImageCaptureLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val symptomConfigId = viewModel.selectedRecordLive.value?.symptomConfigId
            if (result.resultCode == Activity.RESULT_OK) {
                val imageUri = result.data?.data
                // A returned uri means a picked image, otherwise the camera wrote to the captured uri
                imageUri?.let {
                    // AutoCloseInputStream closes the descriptor when the upload closes the
                    // stream.
                    val fileDescriptor = contentResolver?.openFileDescriptor(it, "r")
                    addPhotosViewModel.uploadPhoto(
                        symptomConfigId,
                        ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor)
                    )
                } ?: run {
                    // The clear callback lets the gallery save reset addPhotosViewModel's captured
                    // uri once it has used it.
                    this@UpdateCarouselSymptomsActivity.savePhotoToGallery(
                        addPhotosViewModel.capturedUri,
                        UpdateCarouselClearCapturedUri(addPhotosViewModel)
                    )
                }
                // Runs after both branches, so the screen's image path follows the stored photo.
                // With no selected record, the path is left unchanged.
                symptomConfigId?.let {
                    viewModel.updateImagePath(
                        addPhotosViewModel.findPhotoUri(it)
                    )
                }
            }
        }
    }

    /**
     * The setImageUri callback records the target file's uri in addPhotosViewModel. The launcher's
     * no-data branch depends on that uri when the camera returns nothing.
     */
    internal fun showChooserDialog() {
        val photoFile = addPhotosViewModel.getPhotoFile(viewModel.currentRecord()?.symptomConfigId)

        launchImageChooser(
            chooserTitle = viewModel.summary,
            fileType = addPhotosViewModel.getMimeType(),
            fileAuthority = addPhotosViewModel.getFileProviderAuthority(),
            file = photoFile,
            setImageUri = UpdateCarouselSetCapturedUri(addPhotosViewModel, photoFile),
            launcher = resultLauncher
        )
    }

    @Composable
    fun EditCarouselSymptom(navController: NavController) {
        // getSaveLabel starts the save of the current page on coroutineScope and logs
        // "<review>_<TAP_UPDATE value>". currentIndex must be a valid index into source, because
        // the event name reads source[currentIndex].
        UpdateCarouselSymptomsScreen(
            composeComponents = composeComponents(),
            composeBinding = composeBinding(),
            pagerState = pagerState,
            optionalLabel = viewModel.optionalLabel,
            index = viewModel.pageIndex,
            selectedQuantityLive = viewModel.selectedQuantityLive,
            changedLive = viewModel.changedLive,
            screenItems = viewModel.carouselScreenItems,
            selectedRecords = viewModel.selectedRecords,
            isReadOnly = false,
            noteText = viewModel.messageText.value,
            imagePath = viewModel.imagePathLive.observeAsState().value,
            savedQuantity = viewModel.getSavedQuantity(),
            getReviewMessageSubtitle = { screenItems -> viewModel.getCurrentSubtitle(screenItems) },
            getReviewMessageTitle = { screenItems -> viewModel.getCurrentTitle(screenItems) },
            getSaveLabel = { source, currentIndex ->
                coroutineScope.launch(
                    block = UpdateCarouselSaveEditedPage(
                        this@UpdateCarouselSymptomsActivity,
                        source,
                        currentIndex,
                        navController
                    )
                )

                trackEvent(viewModel.formatReviewMessage(source[currentIndex].symptomConfigId) + "_" + EventType.TAP_UPDATE.value)
            },
            getScaleItems = { symptomId -> viewModel.getScaleItems(symptomId) },
            getEventType = { isSliderTapped -> trackSliderEvent(isSliderTapped) },
            setSelectedQuantity = { quantity -> viewModel.setSelectedQuantity(quantity) },
            tapAction = { source ->
                trackSymptomBack(source)
                handleBackPress()
            },
            updateChangedState = { index, screenItems ->
                viewModel.updateChangedState(
                    index,
                    screenItems
                )
            },
            addPhotoAction = {
                val entrySymptomsPhotoList = viewModel.isPhotoTipsDisplayed()
                if (!entrySymptomsPhotoList) {
                    // Marked before launching, so later taps skip the tips screen and go straight
                    // to the chooser.
                    viewModel.markPhotoTipsDisplayed()
                    // The chooser opens from photoTipsLauncher's callback after the tips screen
                    // returns RESULT_OK.
                    photoTipsLauncher.launch(
                        Intent(this@UpdateCarouselSymptomsActivity, PhotoTipsActivity::class.java),
                        ActivityOptionsCompat.makeCustomAnimation(
                            this@UpdateCarouselSymptomsActivity,
                            ActivityTransitionAnim.enterAnim,
                            ActivityTransitionAnim.exitAnim
                        )
                    )
                } else {
                    // Once the tips have been shown, the chooser opens immediately.
                    showChooserDialog()
                }
            },
            openPhoto = {
                viewModel.onViewPhoto()
                navController.navigate("viewPhotoScreen")
            }
        )
    }

    internal fun trackSliderEvent(isSliderTapped: Boolean) {
        val eventType =
            if (isSliderTapped) EventType.TAP_SLIDER.value else EventType.SLIDE_SLIDER.value
        // The parts are joined with no separator. For example, review "R", an event value "E" and
        // quantity 3 give "RE3", and a null review or quantity appears as "null".
        trackEvent(viewModel.reviewMessageLive.value.toString() + eventType + viewModel.selectedQuantityLive.value)
    }

    @Composable
    fun NavHost() {
        // Starts on "updateSymptoms". Each route's content is built by a route class that receives
        // this activity, so every screen shares this activity's view models and navController.
        NavHost(
            navController = navController,
            startDestination = "updateSymptoms"
        ) {
            composable(
                "updateSymptoms",
                content = { UpdateCarouselUpdateSymptomsRoute(this@UpdateCarouselSymptomsActivity)(it) }
            )
            composable(
                "editSymptoms",
                content = { UpdateCarouselEditSymptomRoute(this@UpdateCarouselSymptomsActivity)(it) }
            )
            composable(
                "updateSuccess",
                content = { UpdateCarouselUpdateSuccessRoute(this@UpdateCarouselSymptomsActivity)(it) }
            )
            composable(
                "deleteSuccess",
                content = { UpdateCarouselDeleteSuccessRoute(this@UpdateCarouselSymptomsActivity)(it) }
            )
            composable(
                "viewPhotoScreen",
                content = { UpdateCarouselViewPhotoRoute(this@UpdateCarouselSymptomsActivity)(it) }
            )
        }
    }

    @Composable
    fun UpdateSymptomsScreen(navController: NavController) {
        // The success observers are added while this screen is composed and removed when it leaves.
        DisposableEffect(navController) {
            // Both observers are built on the NavController passed to this composable.
            val updateObserver = UpdateSuccessObserver(navController)
            val deleteObserver = DeleteSuccessObserver(navController)
            viewModel.updateSuccessLive.observe(this@UpdateCarouselSymptomsActivity, updateObserver)
            viewModel.deleteSuccessLive.observe(this@UpdateCarouselSymptomsActivity, deleteObserver)
            // Removing the observers on dispose stops a new pair from piling up on the activity's
            // lifecycle each time the screen re-enters composition.
            onDispose {
                viewModel.updateSuccessLive.removeObserver(updateObserver)
                viewModel.deleteSuccessLive.removeObserver(deleteObserver)
            }
        }
        // Tapping a card resets changedLive and seeds both the selected and the initial quantity
        // from the card. It then navigates to "editSymptoms". The severity shown prefers the view
        // model's matching record, then the card's own value, then 0f.
        UpdateCarouselSymptoms(
            composeComponents = composeComponents(),
            composeBinding = composeBinding(),
            title = viewModel.getTitleText().orEmpty(),
            subTitle = viewModel.getSubtitle(),
            dateText = viewModel.messageText.value.orEmpty(),
            baseUtilityProvider = baseUtilityProvider(),
            deepLink = { tagKey ->
                if (tagKey == "callSupport") {
                    // Only the "callSupport" tag is handled. Any other tag key is ignored.
                    trackScreenEvent(ScreenType.EDIT_SYMPTOMS, EventType.TAP_CONTACT_US)
                    handleTagLink(
                        tagKey,
                        "",
                        baseUtilityProvider()
                    )
                }
            },
            editedLabel = viewModel.bannerText,
            primaryButton = viewModel.saveLabel,
            cardData = symptomList.value,
            symptomTitle = { scale: String -> viewModel.findStatement(scale).orEmpty() },
            closeClickDialog = {
                if (viewModel.isUnchanged()) {
                    // With nothing changed, the activity closes without asking.
                    finish()
                } else {
                    // Otherwise dialog 1000 asks first, and its confirmation also ends in
                    // finish().
                    viewModel.bannerTextLive?.let {
                        showEventDialog(
                            it,
                            isCancelable = true,
                            requestCode = 1000
                        )
                    }
                }
            },
            onCardClick = { symptomData ->
                viewModel.publishReviewMessage(symptomData.symptomConfigId)
                viewModel.changedLive.value = false
                viewModel.selectedRecordLive.value = symptomData
                viewModel.selectedQuantityLive.value = symptomData.symptomValueQuantity?.toInt()
                viewModel.initialQuantity.value = symptomData.symptomValueQuantity?.toInt()
                viewModel.imagePathLive.value = viewModel.getImagePathFor(symptomData)
                viewModel.setSavedQuantity(viewModel.findRecordById(symptomData.symptomConfigId)?.symptomValueQuantity?.toIntValue())
                navController.navigate("editSymptoms")
                trackEvent(ScreenType.REVIEW_SYMPTOM_CAROUSEL.value + "_" + viewModel.getSymptomTrackingName(symptomData.symptomConfigId))
            },
            isEdited = { symptomRecord -> viewModel.isRecordModified(symptomRecord) },
            severity = { symptomRecord -> viewModel.findRecord(symptomRecord)?.symptomValueQuantity ?: symptomRecord.symptomValueQuantity?:0f},
            confirmBtnClick = {
                trackScreenEvent(ScreenType.EDIT_SYMPTOMS, EventType.TAP_CHANGE_ENTRY)
                viewModel.saveSymptoms()
            },
            deleteBtnClick = {
                trackScreenEvent(ScreenType.EDIT_SYMPTOMS, EventType.TAP_DELETE_ENTRY)
                viewModel.deleteEntryDialog?.let {
                    // Uses the same offset shift as onCreate and reads it at UTC, so the dialog's
                    // day matches the label. Without a selected date, the text is empty.
                    val formattedDate =
                        viewModel.selectedDateLive.value?.let { timestamp ->
                            (
                                timestamp.plusTimezoneOffset(
                                    timeZoneOffset ?: currentOffsetMinutes()
                                )).formatInstantWithOffset("MMM dd", ZoneOffset.UTC
                            )
                        }.orEmpty()
                    // The entry's day fills the message's date, as the vertical list's delete does.
                    it.description = it.description.replaceDate(formattedDate)
                    // Deletion happens only after this dialog is confirmed, through request code
                    // 1001. When deleteEntryDialog is null, tapping delete only logs the event.
                    showEventDialog(
                        it,
                        isCancelable = true,
                        requestCode = 1001
                    )
                } ?: Unit
            },
            getRange = { symptomConfigId -> viewModel.getScaleItems(symptomConfigId) },
            imageUri = { symptomData -> viewModel.getImagePathFor(symptomData) },
            isPrimaryBtnEnabled = !viewModel.isUnchanged,
            originalList = viewModel.screenItems,
            secondaryButton = viewModel.cancelTitle,
            context = this@UpdateCarouselSymptomsActivity
        )
    }

    /**
     * The base handling runs first, then each known request code maps to its action. Codes not
     * listed do nothing here.
     */
    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        when (requestCode) {
            1000 -> {
                finish()
            }

            1001 -> {
                viewModel.selectedDateLive.value?.let {
                    // Deletes by the unshifted instant stored in selectedDateLive, not by the
                    // shifted label time.
                    viewModel.deleteSymptomByTimestamp(it)
                }
            }

            1002 -> {
                navController.popBackStack()
            }

            101 -> {
                // Clears edit state before popping, so the screen below does not keep the
                // abandoned selection.
                viewModel.resetState()
                navController.popBackStack()
            }
        }
    }

    override fun onBackNavigation() {
        // Back handling depends on the current route. A null route does nothing.
        val currentRoute = navController.currentBackStackEntry?.destination?.route
        currentRoute?.let { route ->
            when (route) {
                "updateSymptoms" -> {
                    trackScreenEvent(ScreenType.EDIT_SYMPTOMS, EventType.TAP_BACK)
                    if (viewModel.isUnchanged()) {
                        // Returns right away so the dialog branch below cannot also run.
                        super.onBackNavigation()
                        return
                    } else {
                        viewModel.bannerTextLive?.let {
                            showEventDialog(
                                it,
                                isCancelable = true,
                                requestCode = 1000
                            )
                        }
                    }
                }

                "editSymptoms" -> {
                    // Uses the same unsaved-change check as the edit screen's back button.
                    handleBackPress()
                }

                "viewPhotoScreen" -> {
                    navController.popBackStack()
                }

                "updateSuccess" -> {
                    trackScreenEvent(ScreenType.EDIT_SYMPTOMS_SUCCESS, EventType.TAP_BACK)
                    // Back from a success screen returns result 101, while the success button
                    // returns 100 with the record time, so the caller can tell the two apart.
                    setResult(101)
                    finish()
                }

                "deleteSuccess" -> {
                    trackScreenEvent(ScreenType.EDIT_SYMPTOMS_SUCCESS, EventType.TAP_BACK)
                    setResult(101)
                    finish()
                }
            }

        }
    }

    /**
     * The button returns result 100 with "symptom_record_time" set to the unshifted selected
     * instant in epoch milliseconds, then closes the activity.
     */
    @Composable
    fun DeleteEntrySuccessScreen() {
        SuccessScreen(
            composeComponents = composeComponents(),
            composeBinding = composeBinding(),
            title = viewModel.getDeleteTitle(),
            subTitle = viewModel.getDeleteSubtitle(),
            buttonText = viewModel.getSuccessMessage(true),
            baseUtilityProvider = baseUtilityProvider(),
            onButtonClick = { setResult(100, Intent().apply {
                putExtra("symptom_record_time", viewModel.selectedDateLive.value?.toEpochMilli())
            });finish() },
        )
    }

    @Composable
    fun UpdateEntrySuccessScreen() {
        // Finishing here logs TAP_FINISH and returns the same result 100 and record time as the
        // delete success screen.
        SuccessScreen(
            composeComponents = composeComponents(),
            composeBinding = composeBinding(),
            title = viewModel.getSaveTitle(),
            subTitle = viewModel.deleteLabel.replaceDate(viewModel.errorMessage.value.toString()),
            buttonText = viewModel.getSuccessMessage(false),
            baseUtilityProvider = baseUtilityProvider,
            onButtonClick = {
                trackScreenEvent(ScreenType.EDIT_SYMPTOMS_SUCCESS, EventType.TAP_FINISH)
                setResult(100,
                    Intent().apply {
                        putExtra("symptom_record_time", viewModel.selectedDateLive.value?.toEpochMilli())
                    })
                finish()
            },
        )
    }

    /** Logs an event named by the screen and the action, e.g. "<screen>_<event>". */
    fun trackEvent(eventName: String) {
        // Sends the already-built name as is, adding no prefix or separator.
        baseUtilityProvider.logConstructedEvent(eventName)
    }

    /**
     * Holds the chooser delay used by photoTipsLauncher.
     */
    companion object {
        // Delay in milliseconds before the chooser opens after the photo tips screen closes
        private const val DELAY = 100L
    }
}
