package com.priveren.vc.ui.about

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.h_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.nonsamd.ui.about.AboutVM
import com.priveren.vc.ui.compose.ComposeComponents

class AboutScreenLayoutsAboutCardViewLayoutInvokeLambdaInlinedConstraintLayoutClosure1x1x4x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val aboutVM: AboutVM,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val composeBinding: ComposeBinding,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val screenType: ScreenType,
    private val onPhoneNumberIconClick: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered so that a change of helpers during this pass can be reported afterwards
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears what the previous composition left in the scope, so createRefs hands out
        // references afresh and the helper hash reflects only this pass.
        scope.reset()

        // The references come in this order: title, caption and icon. Both later constraints link
        // to titleRef, so it must exist before they are built.
        val (titleRef, headerTxtRef, iconRef) = scope.createRefs()

        composeComponents.textViewCompose(
            text = aboutVM.title,
            modifier = with(scope) {
                // Places the title S below the parent top and Xxxl from its start.
                Modifier.constrainAs(titleRef, AboutScreenLayoutsAboutCardViewLayoutClosure1x1x1x2x1)
            },
            typography = Typography.BODY,
            colorSheet = ColorSheet.BLACK,
            weight = Weight.BOLD,
            textAlign = h_2.b.f()
        )

        // Places the caption XXS under the title, with the same Xxxl start margin, so the left
        // edges of the two texts line up.
        composeComponents.textViewCompose(
            text = aboutVM.copyright.get(),
            modifier = with(scope) { Modifier.constrainAs(headerTxtRef, ConstrainCallUsText(titleRef)) },
            typography = Typography.CAPTION1,
            colorSheet = ColorSheet.PRIMARY_DEFAULT,
            weight = Weight.NORMAL,
            textAlign = h_2.b.f()
        )
        // The bitmap is nullable, so the button depends on the icon lookup for this label and
        // resource succeeding.
        val loginImage =
            composeBinding.getIconBitmap(
                label = stringResource(id = R.string.about_call_us),
                resource = stringResource(id = R.string.module_account)
            )
        // With a null bitmap no button is composed, and iconRef stays created but unconstrained.
        loginImage?.let {
            IconButton(
                onClick = CallUsIconClickListener(
                    baseUtilityProvider = baseUtilityProvider,
                    screenType = screenType,
                    aboutVM = aboutVM,
                    onPhoneNumberIconClick = onPhoneNumberIconClick
                ),
                modifier = with(scope) {
                    // The height is fixed at Xxl, while top is linked to the title's top and
                    // bottom to the caption's bottom. ConstraintLayout therefore centres the icon
                    // within that span, and its end sits Xxxl from the parent end.
                    Modifier
                        .width(ComposeSpacing.Xxl)
                        .height(ComposeSpacing.Xxl)
                        .constrainAs(iconRef, ConstrainPhoneNumberText(titleRef, headerTxtRef))
                },
                content = CallUsIconContent(
                    icon = loginImage,
                    composeBinding = composeBinding
                )
            )
        }
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
