/*
 * Hosts the study info screens, drives their Compose navigation from the view model's route, and
 * reacts to the view model's LiveData. onCreate loads the stored study code and registers the
 * observers before setting content. Inside the composition, each route emitted by statusMessage
 * navigates the screen, and the pending request id is read from the intent once. When dialogFlag
 * turns true, a WorkManager job runs SyncStudyCodeWorker on a connected network; success submits
 * the entered code and failure shows a dialog.
 */
package com.priveren.vc.ui.studyinfo

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.service.sync.SyncStudyCodeWorker
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoEvent
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM
import com.priveren.vc.ui.studyinfo.compose.StudyInfoNavController
import navigation.InfusionEnums

class StudyInfoActivity : StudyInfoActivityBase<StudyInfoVM>() {

    lateinit var navController: NavHostController

    private val viewModel: StudyInfoVM by viewModels()
    override fun createViewModel(): StudyInfoVM = viewModel

    val toolbarTitleRes: Int?
        get() = null

    /**
     * Loads the saved code, then switches the view model to idle status once detailPairs emits a
     * non-null value.
     */
    private fun checkStudyInfoRoute() {
        viewModel.loadStudyCodeFromDb()
        viewModel.detailPairs.observe(this) {
            it?.let { viewModel.showIdleStatus() }
        }
    }

    /**
     * With the default false the activity just finishes; only true returns RESULT_OK with the
     * launching intent.
     */
    private fun finishWithResult(shouldSetResult: Boolean = false) {
        if (shouldSetResult) {
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    private fun observeActionEvents() {
        viewModel.analyticsEvent.observe(this) {
            it?.let { trackEvent(it.screenType, it.eventType) }
        }
    }

    private fun observeAll() {
        observeActionEvents()
        observeClickEvents()
        observeInvalidStudyCode()
        observeStudyCodeReSync()
    }

    private fun observeClickEvents() {
        viewModel.clickEvents.observe(this) {
            when (it) {
                is StudyInfoEvent.BackClick -> {
                    // Back on the study info route stays in the flow, anywhere else closes the screen
                    if (viewModel.statusMessage.value == InfusionEnums.StudyInfoRoute.route) {
                        viewModel.loadStudyCodeFromDb()
                    } else {
                        finishWithResult()
                    }
                }

                is StudyInfoEvent.ActionClick -> {
                    viewModel.loadStudyCodeFromDb()
                }

                // The code itself is submitted by the button; the click is only reported.
                is StudyInfoEvent.SubmitClicked -> Unit
            }
        }
    }

    private fun observeInvalidStudyCode() {
        // The emitted value means "code is invalid"; null is ignored and either answer clears
        // loading first.
        viewModel.loadingFlag.observe(this) { isCodeInvalid ->
            isCodeInvalid?.let {
                viewModel.loading.set(false)
                // Invalid shows the dialog under request code 501, if one is set; valid input is
                // saved only when its length equals studyCodeLength, so with a length of 8 a
                // 7-character entry is not stored.
                if (it) {
                    viewModel.invalidStudyCodeDialog?.let { dialog ->
                        showEventDialog(dialog, requestCode = 501)
                    }
                } else {
                    viewModel.studyCodeInput.value?.let { studyCodeEnteredText ->
                        if (studyCodeEnteredText.length == viewModel.studyCodeLength) {
                            viewModel.addOrUpdateStudyCode(studyCodeEnteredText)
                        }
                    }
                }
            }
        }
    }

    private fun observeStudyCodeReSync() {
        // Only true starts the download, and only when there is entered input; false or null do
        // nothing.
        viewModel.dialogFlag.observe(this) {
            it?.let {
                if (it) {
                    viewModel.studyCodeInput.value?.let { studyCode ->
                        startStudyCodeDownloadService(studyCode)
                    }
                }
            }
        }
    }

    private fun loadStudyIdFromIntent() {
        intent?.extras?.let {
            // Bundle.getInt gives 0 when the key is absent.
            val i = it.getInt("StudyInfoID")
            viewModel.setPendingRequestId(i)
        }
    }

    private fun startStudyCodeDownloadService(studyCode: String) {
        // Input data for the worker, read by it under the key priorityImage.
        val data = workDataOf("priorityImage" to true)
        // The work waits until a connected network is available.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(SyncStudyCodeWorker::class.java)
            .setConstraints(constraints)
            .addTag("STUDY_CODE_DOWNLOAD_WORK")
            .setInputData(data)
            .build()

        WorkManager.getInstance(this).enqueue(oneTimeWorkRequest).result
        // Watches this request's WorkInfo by id, tied to the activity's lifecycle.
        WorkManager.getInstance(this)
            .getWorkInfoByIdLiveData(oneTimeWorkRequest.id)
            .observe(this, {
                // Every non-null update clears loading, including non-final states such as
                // RUNNING.
                it?.let { workInfo ->
                    viewModel.loading.set(false)
                    when (workInfo.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            // Submits the code captured when the download was started, not the
                            // current input.
                            viewModel.submitStudyCode(studyCode)
                        }

                        // Failure shows the dialog under request code 502 if one is set; cancelled
                        // and in-progress states are ignored.
                        WorkInfo.State.FAILED -> viewModel.syncFailedDialog?.let { dialog ->
                            showEventDialog(dialog, requestCode = 502)
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
            })
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkStudyInfoRoute()
        observeAll()
        setContent {
            BackHandler(false) {
                onBackPressedDispatcher.onBackPressed()
            }
            DefaultTheme {
                // Assigned during composition; reading the lateinit field before setContent has
                // run throws.
                navController = rememberAnimatedNavController()
                viewModel.statusMessage.observe(this) { route ->
                    route?.let {
                        // Navigating only when the route differs avoids stacking the same
                        // destination twice.
                        if (navController.currentDestination?.route != it) {
                            navController.navigate(it) {
                                // Removes the study info route and everything above it, so back
                                // does not return to it after a switch.
                                popUpTo(InfusionEnums.StudyInfoRoute.route) {
                                    inclusive = true
                                }
                            }
                        }
                    }
                }
                StudyInfoNavController(
                    navController,
                    viewModel,
                    composeComponents,
                    composeBinding,
                    updateStatusBarColor = { color -> window.statusBarColor = getColor(color) }
                )
            }
            // Keyed on Unit, so it runs once when this content enters composition, not on
            // recomposition.
            LaunchedEffect(Unit) {
                loadStudyIdFromIntent()
            }
        }
    }

    /**
     * Records the back tap, then posts BackClick, which observeClickEvents turns into a reload or
     * a finish.
     */
    override fun onBackNavigation() {
        viewModel.trackScreenView(EventType.TAP_BACK)
        viewModel.setClickEvents(StudyInfoEvent.BackClick)
    }

    companion object
}
