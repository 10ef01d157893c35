package com.priveren.vc.ui.profile.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Single list item of the update-email screen: a ConstraintLayout that stacks title, subtitle,
 * section label, current-email row, divider, new and confirm email fields and the update button,
 * each pinned below the one before it.
 */
internal class UpdateEmailScreenUpdateEmailScreenClosure1x2x1(
    private val viewModel: EmailUpdateVM,
    private val composeComponents: ComposeComponents,
    // Change flags of the enclosing composable.
    private val dirty: Int,
    private val onUpdateButtonClick: () -> Unit,
    private val isContinueBtnEnabled: State<Boolean?>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Vertical and horizontal padding are applied before fillMaxSize, so the children are laid
        // out inside the padded area rather than edge to edge.
        ConstraintLayout(
            modifier = Modifier
                .padding(vertical = ComposeSpacing.screenVerticalPadding)
                .padding(horizontal = ComposeSpacing.screenHorizontalPadding)
                .fillMaxSize(),
        ) {
            // createRefs hands out references by position; adding or reordering a name here shifts
            // which reference every constrainAs below receives.
            val (
                title,
                subTitle,
                sectionLabel,
                currentValueRow,
                divider,
                newEmailField,
                confirmEmailField,
                updateButton,
            ) = createRefs()

            composeComponents.TextLabel(
                title = viewModel.titleText(),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(title) {
                        // Only the title is pinned to the parent top; every later element hangs
                        // off its predecessor, so moving the title moves the whole column.
                        top.linkTo(parent.top)
                        linkTo(parent.start, parent.end)
                    },
                textAlign = TextAlign.Center,
                textWeight = Weight.LIGHT,
                textStyle = Typography.TITLE1,
                textColor = ColorSheet.BLACK,
                titleTestTag = "title",
            )

            // Each constraint block is built inside remember keyed on the reference it links to,
            // so it is rebuilt only when that reference changes and not on every recomposition.
            composeComponents.TextLabel(
                title = viewModel.subTitleText(),
                modifier = Modifier
                    .constrainAs(
                        subTitle,
                        remember(title) { UpdateEmailScreenUpdateEmailScreenClosure1x2x1x1x2x1(title) },
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                textWeight = Weight.LIGHT,
                textStyle = Typography.BODY,
                textColor = ColorSheet.BLACK_64,
                titleTestTag = "subTitle",
            )

            // This tag keeps the "%d" placeholder as literal text because it is passed directly,
            // unlike the row below, which formats its tags through indexedTag.
            composeComponents.TextLabel(
                title = viewModel.sectionTitle(),
                modifier = Modifier.constrainAs(
                    sectionLabel,
                    remember(subTitle) { UpdateEmailScreenUpdateEmailScreenClosure1x2x1x1x3x1(subTitle) },
                ),
                textWeight = Weight.NORMAL,
                textStyle = Typography.CAPTION1,
                textColor = ColorSheet.BLACK_64,
                titleTestTag = "label%d_title",
            )

            // Index 1 of the label/value tag pairs; the new and confirm fields continue the series
            // with 2 and 3, so tests can address each pair by number.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(
                        currentValueRow,
                        remember(sectionLabel) { UpdateEmailScreenUpdateEmailScreenClosure1x2x1x1x4x1(sectionLabel) },
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                composeComponents.TextLabel(
                    title = viewModel.currentEmailLabel(),
                    textWeight = Weight.LIGHT,
                    textStyle = Typography.BODY,
                    textColor = ColorSheet.BLACK_64,
                    titleTestTag = TestTagModifiers.indexedTag("label%d", 1),
                )

                // Shows the address currently held by the account repository, read afresh on each
                // recomposition of this item.
                composeComponents.TextLabel(
                    title = viewModel.getAccountRepository().userEmail(),
                    modifier = Modifier.padding(start = ComposeSpacing.valueStartPadding),
                    textAlign = TextAlign.Right,
                    textWeight = Weight.BOLD,
                    textStyle = Typography.BODY,
                    textColor = ColorSheet.BLACK,
                    titleTestTag = TestTagModifiers.indexedTag("value%d", 1),
                )
            }

            Divider(
                modifier = Modifier
                    .constrainAs(
                        divider,
                        remember(currentValueRow) { UpdateEmailScreenUpdateEmailScreenClosure1x2x1x1x6x1(currentValueRow) },
                    )
                    .fillMaxWidth(),
                thickness = ComposeSpacing.dividerThickness,
            )

            Column(
                modifier = Modifier
                    .constrainAs(
                        newEmailField,
                        remember(divider) { UpdateEmailScreenUpdateEmailScreenClosure1x2x1x1x7x1(divider) },
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                // errorText is observed from LiveData as state, so an error posted by the view
                // model recomposes this field; before any value is posted it is null.
                composeComponents.EditTextField(
                    labelTextColor = ColorSheet.BLACK,
                    editTextLabelWeight = Weight.LIGHT,
                    editTextLabelStyle = Typography.BODY,
                    label = viewModel.newEmailLabel(),
                    dataTextColor = ColorSheet.BLACK_64,
                    editTextValueWeight = Weight.NORMAL,
                    editTextValueStyle = Typography.CAPTION1,
                    placeHolder = viewModel.emailPlaceholder(),
                    placeHolderTextColor = ColorSheet.BLACK_38,
                    maxLength = viewModel.emailMaxLength(),
                    inputType = KeyboardType.Password,
                    errorText = viewModel.newEmailError().observeAsState().value,
                    errorTextColor = ColorSheet.TYPE_ERROR_DANGER,
                    errorTextWeight = Weight.BOLD,
                    errorTextStyle = Typography.CAPTION1,
                    errorDividerColor = ColorSheet.TYPE_ERROR_DANGER,
                    dividerColor = ColorSheet.PRIMARY_DEFAULT,
                    dividerNormalColor = ColorSheet.BLACK_20,
                    editTextState = viewModel.newEmailState(),
                    inputValidator = viewModel.newEmailValidator(),
                    singleLine = true,
                    onFocusChanged = null,
                    textField = viewModel.newEmailText(),
                    secondaryTextColor = ColorSheet.BLACK_38,
                    testTag = TestTagModifiers.indexedTag(
                        "label%d",
                        2,
                    ),
                    focusedValueTestTag = TestTagModifiers.indexedTag(
                        "value%d",
                        2,
                    ),
                )
            }

            Column(
                modifier = Modifier
                    .constrainAs(
                        confirmEmailField,
                        remember(newEmailField) { UpdateEmailScreenUpdateEmailScreenClosure1x2x1x1x9x1(newEmailField) },
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                // Same setup as the new-email field but with its own state, validator, error
                // source and a different input type, so both inputs are validated independently.
                composeComponents.EditTextField(
                    labelTextColor = ColorSheet.BLACK,
                    editTextLabelWeight = Weight.LIGHT,
                    editTextLabelStyle = Typography.BODY,
                    label = viewModel.confirmEmailLabel(),
                    dataTextColor = ColorSheet.BLACK_64,
                    editTextValueWeight = Weight.NORMAL,
                    editTextValueStyle = Typography.CAPTION1,
                    placeHolder = viewModel.emailPlaceholder(),
                    placeHolderTextColor = ColorSheet.BLACK_38,
                    maxLength = viewModel.emailMaxLength(),
                    inputType = KeyboardType.Email,
                    errorText = viewModel.confirmEmailError().observeAsState().value,
                    errorTextColor = ColorSheet.TYPE_ERROR_DANGER,
                    errorTextWeight = Weight.BOLD,
                    errorTextStyle = Typography.CAPTION1,
                    errorDividerColor = ColorSheet.TYPE_ERROR_DANGER,
                    dividerColor = ColorSheet.PRIMARY_DEFAULT,
                    dividerNormalColor = ColorSheet.BLACK_20,
                    editTextState = viewModel.confirmEmailState(),
                    inputValidator = viewModel.confirmEmailValidator(),
                    singleLine = true,
                    onFocusChanged = null,
                    textField = viewModel.confirmEmailText(),
                    secondaryTextColor = ColorSheet.BLACK_38,
                    testTag = TestTagModifiers.indexedTag(
                        "label%d",
                        3,
                    ),
                    focusedValueTestTag = TestTagModifiers.indexedTag(
                        "value%d",
                        3,
                    ),
                )
            }

            // isContinueBtnEnabled may hold null before its source emits; the elvis fallback keeps
            // the button inactive until a real true arrives.
            composeComponents.ActionButton(
                onClick = onUpdateButtonClick,
                buttonText = viewModel.updateButtonText(),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(
                        updateButton,
                        remember(confirmEmailField) { UpdateEmailScreenUpdateEmailScreenClosure1x2x1x1x11x1(confirmEmailField) },
                    ),
                isActive = isContinueBtnEnabled.value ?: false,
                activeBackgroundColor = ColorSheet.PRIMARY_DEFAULT,
                inActiveBackgroundColor = ColorSheet.GRAY_REGULAR,
                activeTextColor = ColorSheet.WHITE,
                inActiveTextColor = ColorSheet.BLACK_38,
                textWeight = Weight.BOLD,
                textSize = Typography.CALLOUT,
                testTag = "update",
            )
        }
    }
}
