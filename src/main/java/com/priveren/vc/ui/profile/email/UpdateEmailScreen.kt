/*
 * Builds the email-update screen: a full-screen sheet with a close button whose icon comes from
 * ComposeBinding, holding a scrollable list whose items UpdateEmailListContent builds. The view
 * model's submitEnabled LiveData is observed as Compose state and passed to that list along with
 * the update callback, so the continue button follows it as it changes, while the close click goes
 * straight to the sheet.
 */
package com.priveren.vc.ui.profile.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM
import com.priveren.vc.ui.compose.ComposeComponents

@Composable
fun UpdateEmailScreen(
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    viewModel: EmailUpdateVM,
    onCloseButtonClick: () -> Unit,
    onUpdateButtonClick: () -> Unit
) {
    // observeAsState starts from the LiveData's current value, which is null when it holds none
    // yet, so the list receives a State whose value may be null.
    val isContinueBtnEnabled = viewModel.submitEnabled.observeAsState()
    FullScreenBottomSheet(
        closeImage = composeBinding.getIconBitmap(
            image = stringResource(R.string.nav_close),
            package_ = stringResource(R.string.module_global)
        ),
        contentDescription = stringResource(R.string.accessibility_close),
        onCloseButtonClick = onCloseButtonClick
    ) {
        // isTraversalGroup makes accessibility services read the list's items as one group before
        // moving elsewhere.
        LazyColumn(
            modifier = Modifier
                .semantics { isTraversalGroup = true }
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            userScrollEnabled = true,
            // The list items are built by a separate content class
            content = UpdateEmailListContent(
                viewModel,
                composeComponents,
                onUpdateButtonClick,
                isContinueBtnEnabled
            )
        )
    }
}

/** The full-screen sheet with only its close button at the top end. */
@Composable
private fun FullScreenBottomSheet(
    closeImage: ImageBitmap?,
    contentDescription: String,
    onCloseButtonClick: () -> Unit,
    content: @Composable () -> Unit,
) = com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet(
    secondaryButtonBitmap = closeImage,
    onSecondaryButtonClick = onCloseButtonClick,
    secondaryButtonContentDescription = contentDescription,
    content = content
)

/**
 * Only renames the arguments to the iconId and moduleId names the binding's own method takes.
 */
private fun ComposeBinding.getIconBitmap(image: String, package_: String) = getIconBitmap(iconId = image, moduleId = package_)
