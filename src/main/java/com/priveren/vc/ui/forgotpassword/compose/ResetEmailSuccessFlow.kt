@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.priveren.vc.ui.forgotpassword.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Full-screen sheet confirming the reset email was sent; dismissing it, not a button tap, asks the
 * view model to emit its refresh trigger.
 */
@Composable
fun ResetEmailSuccessScreen(
    viewModel: ForgotPasswordVM,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    baseUtilityProvider: BaseUtilityProvider,
    customLinkFunction: (tagKey: String, displayText: String) -> Unit,
    primaryButtonOnClickListener: () -> Unit,
    secondaryButtonOnClickListener: () -> Unit,
) = FullScreenBottomSheet(
    composeComponents = composeComponents,
    closeIcon = composeBinding.getIconBitmap(stringResource(R.string.nav_close), stringResource(R.string.module_global)),
    onDismiss = { viewModel.emitRefreshTrigger() },
    closeIconContentDescription = stringResource(R.string.accessibility_close),
) {
    // Vertical scroll lets the content stay reachable when its height exceeds the sheet, for
    // example with large font scaling.
    val modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
    // Inline ConstraintLayout setup; the constrained content is built by a separate composable class
    val measurer = remember { Measurer() }
    // The scope, measurer and helper flag are remembered so the same instances survive
    // recomposition; new ones would discard the computed constraint state each frame.
    val scope = remember { ConstraintLayoutScope() }
    val remembered = remember { mutableStateOf(false) }
    // The flag is shared with the content closure through onHelpersChanged, so changes to
    // constraint helpers make the measure policy recompute; 257 and the 0 passed below are handed
    // to the library unchanged.
    val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(257, scope, remembered, measurer)
    @Suppress("DEPRECATION")
    MultiMeasureLayout(
        modifier = modifier.semantics(
            properties = ResetEmailSuccessFlowResetEmailSuccessScreenInvokeInlinedConstraintLayoutClosure2x1(measurer),
        ),
        content = ResetEmailSuccessFlowResetEmailSuccessScreenInvokeInlinedConstraintLayoutClosure2x2(
            scope,
            0,
            onHelpersChanged,
            composeComponents,
            composeBinding,
            viewModel,
            primaryButtonOnClickListener,
            secondaryButtonOnClickListener,
            baseUtilityProvider,
            customLinkFunction,
        ),
        measurePolicy = measurePolicy,
    )
}
