/*
 * Hosts a Compose flow for logging symptoms on a day: a date step, a paged carousel of symptoms
 * with a slider and an optional photo, a success screen and a photo viewer, each a route in one
 * NavHost that starts at the date step. onCreate seeds the view model with today's date, then
 * setContent creates the Compose state, pager, coroutine scope and nav controller that the other
 * methods use, so those lateinit fields exist only after the first composition. Back and close
 * presses branch on the view model's navRoute, which is compared against the same route strings.
 * Adding a photo can pass through the photo tips activity and then the chooser, whose result is
 * uploaded through the photo view model and written back to the carousel view model.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.toInt
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.SuccessScreenCompose
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM
import com.priveren.vc.ui.phototips.PhotoTipsActivity
import app.navigation.launchImageChooser
import app.navigation.savePhotoToGallery
import app.events2.SymptomLevelData
import mirinor.CarouselSymptomsScreenItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.Serializable
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class CarouselSymptomActivity :
    CarouselSymptomBaseActivity<CarouselSymptomVM>() {
    companion object

    val carouselSymptomViewModel: CarouselSymptomVM by viewModels()
    val addPhotosViewModel: AddPhotosVM by viewModels()
    /**
     * Registered in onCreate by createImageCaptureLauncher and passed to launchImageChooser, so
     * the chooser's result arrives in that launcher's callback.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var headerTitle: MutableState<String>
    private lateinit var currentRoute: MutableState<String>
    private lateinit var hasLoggedEvent: MutableState<Boolean>
    /**
     * coroutineScope, pagerState and navController are assigned during the first composition in
     * setContent; reading any lateinit field here before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: CoroutineScope
    private lateinit var symptomName: MutableState<String?>
    lateinit var pagerState: PagerState
    lateinit var navController: NavHostController

    // Opens the photo chooser once the photo tips screen returns OK
    private val chooserLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Shows the chooser on the main looper 100 ms after the result arrives, instead of
                // inside the result callback itself.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    { showChooserDialog() },
                    100,
                )
            }
        }

    override fun getTitleResId(): Int? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        with(carouselSymptomViewModel) {
            // The selected date is today at 00:00 in the system zone; the presence check below
            // uses the same day as a yyyy-MM-dd string.
            setSelectedDate(ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS))
            isSymptomsPresentForSelectedDay(DateUtils.formatZoned(ZonedDateTime.now(), "yyyy-MM-dd"))
        }

        // Registered here, during onCreate, because activity result launchers must be registered
        // before the activity is started.
        resultLauncher =
            createImageCaptureLauncher()

        setContent {
            BackHandler(onBack = CarouselSymptomOnBack(this@CarouselSymptomActivity))
            // Each remember seeds its state from the view model once; later changes in the view
            // model do not flow into these copies.
            headerTitle = remember { mutableStateOf(carouselSymptomViewModel.headerTitle) }
            currentRoute = remember { mutableStateOf(carouselSymptomViewModel.initialRoute) }
            hasLoggedEvent = remember {
                // A null symptomSliderValue is stored as false.
                mutableStateOf(carouselSymptomViewModel.symptomSliderValue.value ?: false)
            }
            coroutineScope = rememberCoroutineScope()
            symptomName = remember { mutableStateOf(carouselSymptomViewModel.symptomTitle.value) }
            // The pager starts on page 0 and reads its page count from symptomScreenItems.size
            // through the lambda each time it needs it.
            pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { carouselSymptomViewModel.symptomScreenItems.size }
            navController = rememberNavController()
            DefaultTheme { CarouselSymptomActivityContent(this@CarouselSymptomActivity).invoke() }
        }
    }

    /**
     * Returns the viewModels() instance, so the base class and this activity share one
     * CarouselSymptomVM.
     */
    override fun createViewModel(): CarouselSymptomVM {
        return carouselSymptomViewModel
    }

    @Composable
    fun NavHost() {
        // onBackNavigation and handleBack compare navRoute against these same route strings, so a
        // renamed route must be renamed there too.
        NavHost(
            navController = navController,
            startDestination = "datepicker",
        ) {
            composable(
                "datepicker",
                content = { CarouselSymptomDatePickerRoute(this@CarouselSymptomActivity)(it) },
            )
            composable(
                "symptoms",
                content = { CarouselSymptomSymptomsRoute(this@CarouselSymptomActivity)(it) },
            )
            composable(
                "successScreen",
                content = { CarouselSymptomSuccessRoute(this@CarouselSymptomActivity)(it) },
            )
            composable(
                "viewPhotoScreen",
                content = { CarouselSymptomViewPhotoRoute(this@CarouselSymptomActivity)(it) },
            )
        }
    }

    @Composable
    fun SuccessScreen() {
        // The primary flow gets the large spacing and any other flow the small one.
        val spacing =
            if (carouselSymptomViewModel.isPrimaryFlow) {
                ComposeSpacing.spacingLarge()
            } else {
                ComposeSpacing.spacingSmall()
            }
        with(composeComponents) {
            SuccessScreenCompose(
                buttonFactory = composeBinding,
                provider = baseUtilityProvider,
                headerText = carouselSymptomViewModel.successTitle,
                bodyText = carouselSymptomViewModel.successSubtitle,
                primaryText = carouselSymptomViewModel.successPrimary,
                secondaryText = carouselSymptomViewModel.successSecondary,
                isPrimaryFlow = carouselSymptomViewModel.isPrimaryFlow,
                spacing = spacing,
                onIconContent = { tagKey ->
                    if (tagKey == "logbook") {
                        // The logbook icon returns result code 100 with the log timestamp under
                        // symptom_record_time. This is the same payload that finish sends when the
                        // activity is opened from the progress fragment.
                        trackEvent(carouselSymptomViewModel.logScreenTypeAll, EventType.TAP_LOGBOOK)
                        val intent1 = Intent()
                        intent1.putExtra(
                            "symptom_record_time",
                            carouselSymptomViewModel.logTimestamp.value as Serializable?,
                        )
                        setResult(100, intent1)
                        finish()
                    }
                },
                onFinishContent = {
                    trackEvent(carouselSymptomViewModel.logScreenTypeAll, EventType.TAP_FINISH)
                    intent?.extras?.takeIf {
                        // Only a caller that set isCallFromProgressFragment to true gets result
                        // 100 with the timestamp. Otherwise finish runs with no result set, which
                        // the caller receives as RESULT_CANCELED.
                        it.getBoolean("isCallFromProgressFragment")
                    }?.let {
                        val intent = Intent()
                        intent.putExtra(
                            "symptom_record_time",
                            carouselSymptomViewModel.logTimestamp.value as Serializable?,
                        )
                        setResult(100, intent)
                    }
                    finish()
                },
                onLogbookClicked = {
                    trackEvent(carouselSymptomViewModel.logScreenTypeAll, EventType.TAP_LOGBOOK)
                    setResult(RESULT_OK)
                    finish()
                },
                showCloseIcon = false,
                onCloseClicked = {},
            )
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        // Code 1000 comes from the exit dialog shown in handleBack, so confirming it closes the
        // activity. Code 101 refreshes the photo in the view model and pops back from the current
        // route.
        if (requestCode == 1000) {
            finish()
        } else if (requestCode == 101) {
            carouselSymptomViewModel.updatePhoto()
            navController.popBackStack()
        }
    }

    override fun onBackNavigation() {
        // The photo viewer pops back, the date step finishes, and the success screen finishes with
        // result 101. Any other route steps back within the carousel.
        when (carouselSymptomViewModel.navRoute.value) {
            "viewPhotoScreen" -> {
                navController.popBackStack()
            }

            "datepicker" -> {
                trackEvent(carouselSymptomViewModel.dateScreenType, EventType.TAP_BACK)
                finish()
            }

            "successScreen" -> {
                trackEvent(carouselSymptomViewModel.logScreenTypeAll, EventType.TAP_BACK)
                setResult(101)
                finish()
            }

            else -> {
                // The event name is screenName, an underscore, then the TAP_BACK value.
                trackEvent("${carouselSymptomViewModel.screenName.value}_${EventType.TAP_BACK.value}")
                // Past the first page, the press calls clear on pageBackEvent instead of
                // navigating.
                if (carouselSymptomViewModel.currentIndex > 0) {
                    carouselSymptomViewModel.pageBackEvent.clear()
                } else if (carouselSymptomViewModel.currentIndex ==
                    0 &&
                    carouselSymptomViewModel.symptomSliderValue.value == false
                ) {
                    // Reached only on page 0 with the slider value exactly false; a null value
                    // fails the == false test and falls to the last branch. For example, on the
                    // symptoms route this goes back to the date step, and on any other route it
                    // uses the base class's back handling. Progress is reset in both cases.
                    if (carouselSymptomViewModel.navRoute.value == "symptoms") {
                        navController.navigate("datepicker")
                    } else {
                        super.onBackNavigation()
                    }
                    carouselSymptomViewModel.resetProgress()
                } else {
                    // Page 0 with the slider value true or null: progress is reset and one nav
                    // entry is popped.
                    carouselSymptomViewModel.resetProgress()
                    navController.popBackStack()
                }
            }
        }
    }

    /**
     * Finishes at once on the first page with the slider false, or on the date step with no
     * symptom records. Otherwise it shows exitDialog with request code 1000, which onButtonClicked
     * handles; when exitDialog is null, the press does nothing.
     */
    fun handleBack() {
        // Close button: finishes directly or asks for confirmation first
        if ((
                carouselSymptomViewModel.currentIndex == 0 && carouselSymptomViewModel.symptomSliderValue.value == false
            ) ||
            (
                carouselSymptomViewModel.navRoute.value == "datepicker" &&
                    carouselSymptomViewModel.symptomRecords.isEmpty()
            )
        ) {
            finish()
        } else {
            carouselSymptomViewModel.exitDialog?.let {
                showEventDialog(it, isCancelable = true, requestCode = 1000)
            }
        }
    }

    /**
     * The date step's state (ConstraintLayoutContent): the chosen day's label, the title and subtitle that tell
     * whether an entry stands on that day, and that flag itself.
     */
    val dateText = mutableStateOf<String?>(null)
    val sympTitle = mutableStateOf<String?>(null)
    val sympSubTitle = mutableStateOf<String?>(null)
    val existingFlag = mutableStateOf(false)

    /** The view model, under the name the date step's pieces read it by. */
    fun peekCarouselSymptomViewModel(): CarouselSymptomVM = carouselSymptomViewModel

    /** Logs [eventType] on [screenType] (as [trackEvent]). */
    fun logEvent(screenType: ScreenType?, eventType: EventType) = trackEvent(screenType, eventType)

    /** Logs an event named by the screen and the action, e.g. "<screen>_<event>". */
    fun trackEvent(eventName: String) {
        baseUtilityProvider.logConstructedEvent(eventName)
    }

    /**
     * Unlike the other events, the parts are joined with no underscore: screenName, then
     * TAP_SLIDER's value for a tap or SLIDE_SLIDER's for a drag, then the current slider value.
     * For screenName S, event value E and slider 3, the name is SE3.
     */
    private fun logSliderEvent(isSliderTapped: Boolean) {
        trackEvent(
            "${carouselSymptomViewModel.screenName.value}${
                if (isSliderTapped) {
                    EventType.TAP_SLIDER.value
                } else {
                    EventType.SLIDE_SLIDER.value
                }
            }${carouselSymptomViewModel.sliderValue.value}",
        )
    }

    private fun createImageCaptureLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val symptomId = carouselSymptomViewModel.selectedSymptom?.symptomConfigId
            if (result.resultCode == RESULT_OK) {
                var selectedImageUri: Uri? = null

                // A result carrying a content URI is opened read-only and uploaded for the
                // selected symptom; AutoCloseInputStream closes the descriptor when the stream is
                // closed.
                result.data?.data?.also { uri ->
                    val inputPFD: ParcelFileDescriptor? =
                        contentResolver?.openFileDescriptor(uri, "r")
                    addPhotosViewModel.uploadPhoto(
                        symptomId,
                        ParcelFileDescriptor.AutoCloseInputStream(inputPFD),
                    )
                    selectedImageUri = uri
                }
                // With no URI in the result, the photo at addPhotosViewModel.capturedUri, set when
                // the chooser was launched, is saved to the gallery instead.
                if (selectedImageUri == null) {
                    savePhotoToGallery(
                        addPhotosViewModel.capturedUri,
                        CarouselSymptomClearCapturedUri(addPhotosViewModel),
                    )
                }

                // Either way, the view model's photo is then refreshed from findPhotoUri for the
                // symptom; this is skipped when no symptom is selected.
                symptomId?.let {
                    carouselSymptomViewModel.updatePhoto(
                        addPhotosViewModel.findPhotoUri(it),
                    )
                }
            }
        }
    }

    /**
     * Fills the width on card_border, the same colour onCreate gives the status bar, and leaves
     * the date step's content to ConstraintLayoutContent.
     */
    @Composable
    fun DatePicker(navController: NavController) {
        ConstraintLayout(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.card_border)),
        ) {
            ConstraintLayoutContent(
                navController = navController,
            )
        }
    }

    @Composable
    fun LogSymptomParentContainer(navController: NavController) {
        // Wires the carousel to the view model: selection, slider, page index and photo callbacks
        // write into it, while titles, levels, items and the image path are read from it. Continue
        // runs CarouselSymptomSaveAndAdvance in the remembered coroutine scope, so that work is
        // cancelled if the composition leaves.
        EditCarouselSymptoms(
            composeComponents = composeComponents,
            composeBinding = composeBinding,
            pagerState = pagerState,
            onSymptomSelected = { selectedSymptomData: CarouselSymptomsScreenItems ->
                applySelectedSymptom(
                    selectedSymptomData,
                )
            },
            onSymptomLoggedEvent = {
                carouselSymptomViewModel.pageBackEvent.observe(
                    this@CarouselSymptomActivity,
                    ObserverAdapter(
                        CarouselSymptomPageBack(this@CarouselSymptomActivity),
                    ),
                )
            },
            onCrossIconClicked = {
                trackEvent(
                    "${carouselSymptomViewModel.screenName.value}_${EventType.TAP_CLOSE.value}",
                )
                handleBack()
            },
            onBackClicked = { onBackNavigation() },
            pageHeader = carouselSymptomViewModel.symptomTitle.value,
            title = { item ->
                carouselSymptomViewModel.symptomTitle(
                    item,
                )
            },
            subTitle = { item ->
                carouselSymptomViewModel.symptomSubtitle(
                    item,
                )
            },
            chooserTitle = carouselSymptomViewModel.continueButtonText,
            onNavContinueClick = { items: List<CarouselSymptomsScreenItems>, index: Int ->
                trackEvent(
                    "${carouselSymptomViewModel.screenName.value}_${EventType.TAP_CONTINUE.value}",
                )
                coroutineScope.launch(
                    block =
                        CarouselSymptomSaveAndAdvance(
                            this@CarouselSymptomActivity,
                            items,
                            index,
                            navController,
                        ),
                )
            },
            getSymptomLevels = { carouselSymptomViewModel.symptomLevels(it) },
            defaultSliderValue = carouselSymptomViewModel.defaultSliderValue,
            sliderValue = carouselSymptomViewModel.sliderValue,
            hasLoggedEvent = carouselSymptomViewModel.symptomSliderValue,
            logSliderEvent = { isSliderTapped: Boolean ->
                logSliderEvent(
                    isSliderTapped,
                )
            },
            setSliderValue = { carouselSymptomViewModel.selectSliderValue(it) },
            setProgressSymptom = { carouselSymptomViewModel.setSymptomIndex(it) },
            symptomItems = carouselSymptomViewModel.symptomScreenItems,
            isAddPhotoEnabled = true,
            onAddPhotosClicked = {
                trackEvent(
                    "${carouselSymptomViewModel.screenName.value}_${EventType.TAP_ADD_PHOTO.value}",
                )
                if (carouselSymptomViewModel.hasPhotoTipsBeenDisplayed().not()) {
                    // Marked before launching, so the tips appear only on the first add-photo tap.
                    // That first time, the chooser opens only if the tips activity returns
                    // RESULT_OK; later taps open the chooser directly.
                    carouselSymptomViewModel.markPhotoTipsDisplayed()
                    chooserLauncher.launch(
                        Intent(this, PhotoTipsActivity::class.java),
                        ActivityOptionsCompat.makeCustomAnimation(
                            this,
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                        ),
                    )
                } else {
                    showChooserDialog()
                }
            },
            onViewPhotoClicked = {
                carouselSymptomViewModel.updateCurrentItem()
                trackEvent(
                    "${carouselSymptomViewModel.screenName.value}_${EventType.TAP_VIEW_PHOTO.value}",
                )
                navController.navigate("viewPhotoScreen")
            },
            pageTitle = carouselSymptomViewModel.mediaImagePath.observeAsState().value,
        )
    }

    fun applySelectedSymptom(selectedSymptomData: CarouselSymptomsScreenItems) {
        with(carouselSymptomViewModel) {
            updateDynamicText(selectedSymptomData.symptomConfigId)
            // A null scaleId is looked up as an empty string; the first level of that scale sets
            // the first level value.
            val levelSymptom: String? = selectedSymptomData.progressSymptom.scaleId
            val symptomLevelData: SymptomLevelData? =
                carouselSymptomViewModel.symptomLevels(levelSymptom ?: "").firstOrNull()
            carouselSymptomViewModel.setFirstLevelValue(symptomLevelData?.value.toInt())
            // The two slider values are posted and take effect later on the main thread, whereas
            // mediaImagePath is set at once. A symptom with no slider choice gets false and
            // defaultSliderValue.
            symptomSliderValue.postValue(selectedSymptomData.isSliderValueSelected ?: false)
            sliderValue.postValue(selectedSymptomData.selectedSliderValue ?: defaultSliderValue)
            mediaImagePath.value = selectedSymptomData.imagePath
        }
    }

    private fun showChooserDialog() {
        val file =
            addPhotosViewModel.getPhotoFile(carouselSymptomViewModel.selectedSymptom?.symptomConfigId)
        // CarouselSymptomSetCapturedUri receives the photo view model and this file;
        // resultLauncher's callback later uses capturedUri when the result has no URI.
        launchImageChooser(
            carouselSymptomViewModel.actionSheetMessage,
            addPhotosViewModel.getMimeType(),
            addPhotosViewModel.getFileProviderAuthority(),
            file,
            CarouselSymptomSetCapturedUri(addPhotosViewModel, file),
            resultLauncher,
        )
    }
}
