package com.priveren.vc.ui.studyinfo.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap

import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.AppTopBar
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoEvent
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.studyinfo.StudyCodeSubmittedScreen

/**
 * The Scaffold content lambda ignores its padding parameter, so the lint check for unused Scaffold
 * padding is suppressed here.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Suppress("LongMethod")
@Composable
fun EditStudyCodeScreen(
    composeComponents: ComposeComponents,
    studyInfoVM: StudyInfoVM,
    composeBinding: ComposeBinding
) {
    // Both values are observed as Compose state, so the entry form recomposes whenever validity or
    // the typed code changes in the view model.
    val isSubmitBtnEnabled = studyInfoVM.studyCodeValid.observeAsState()
    val studyCodeText = studyInfoVM.studyCodeInput.observeAsState()

    Scaffold(
        topBar = {
            AppTopBar(
                title = studyInfoVM.titleText,
                navIconDescription = stringResource(R.string.accessibility_back),
                navIcon = studyInfoVM.primaryIcon?.toBitmap()?.asImageBitmap(),
                composeComponents = composeComponents,
                navIconOnClick = {
                    studyInfoVM.trackScreenView(EventType.TAP_BACK)
                    studyInfoVM.clickEvents = StudyInfoEvent.BackClick
                }
            )
        }
    ) {
        // detailPairs being null means no study details exist yet, so the code entry form is
        // shown. Otherwise the submitted details replace it.
        if (studyInfoVM.detailPairs.value == null) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The state holders are passed rather than their values, so the form reads the
                // latest value on each recomposition.
                EditStudyCodeScreenEditStudyCodeScreenInvokeInlinedConstraintLayoutClosure2x2(
                    composeComponents,
                    studyInfoVM,
                    isSubmitBtnEnabled,
                    studyCodeText
                )
            }
        } else {
            // The submitted view scrolls vertically because its detail list can be taller than the
            // screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer supplies the top gap that the entry form gets from its own
                // constraints.
                Spacer(
                    modifier = Modifier.size(
                        CoreUITheme.spacing.topSpacing
                    )
                )
                StudyCodeSubmittedScreen(composeComponents, studyInfoVM, composeBinding)
            }
        }
    }
}
