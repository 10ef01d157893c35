/*
 * Builds the single lazy-list item of the update-email form and adapts the view model and the
 * shared ComposeComponents widgets to it. The view model is read through private forwarding
 * helpers. Its LiveData errors are collected with observeAsState, and its ObservableField states
 * and validators go straight to the input widget. Three private wrappers rename the arguments of
 * textViewCompose, customInputTxtField and buttonView, and the input wrapper turns a maxLength of
 * zero or less into Int.MAX_VALUE. Each element is chained below the one before it, so a height
 * change moves everything beneath.
 */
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
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import account.AccountRepository
import com.priveren.vc.common.enums.EditTextState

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
internal class UpdateEmailFormItem(
    private val viewModel: EmailUpdateVM,
    private val composeComponents: ComposeComponents,
    // Change flags of the enclosing composable.
    private val dirty: Int,
    private val onUpdateButtonClick: () -> Unit,
    private val isContinueBtnEnabled: State<Boolean?>,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Reading isContinueBtnEnabled.value inside this call subscribes the item to that State, so
     * each change recomposes it. ActionButton then passes isActive on as enabled and uses it to
     * pick activeBackgroundColor or inActiveBackgroundColor. It leaves the text colour to
     * buttonView through textColor and disabledTextColor.
     */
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

            // TextLabel takes a nullable title, and its textAlign defaults to TextAlign.Start, so
            // the section label and the current-email label, which pass no alignment, are
            // start-aligned.
            composeComponents.TextLabel(
                title = viewModel.titleText(),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(title) {
                        // Only the title is pinned to the parent top; every later element hangs
                        // off its predecessor, so moving the title moves the whole column.
                        top.linkTo(parent.top)
                        // linkTo with both parent edges and the default bias centres the title
                        // horizontally; with fillMaxWidth it takes the full padded width, and
                        // TextAlign.Center centres the text within it.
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
                        remember(title) { UpdateEmailSubTitleConstraints(title) },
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
                    remember(subTitle) { UpdateEmailSectionLabelConstraints(subTitle) },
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
                        remember(sectionLabel) { UpdateEmailCurrentValueConstraints(sectionLabel) },
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // SpaceEvenly puts equal free space before, between and after the label and the
                // value, and valueStartPadding adds extra space in front of the value.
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

            // UpdateEmailNewEmailConstraints receives this divider's reference, so moving the
            // divider or changing its thickness shifts both email fields and the button below
            // them.
            Divider(
                modifier = Modifier
                    .constrainAs(
                        divider,
                        remember(currentValueRow) { UpdateEmailDividerConstraints(currentValueRow) },
                    )
                    .fillMaxWidth(),
                thickness = ComposeSpacing.dividerThickness,
            )

            // wrapContentHeight lets the column grow when the field shows its error text; because
            // the confirm column links to this column's bottom, it moves down by the same amount.
            Column(
                modifier = Modifier
                    .constrainAs(
                        newEmailField,
                        remember(divider) { UpdateEmailNewEmailConstraints(divider) },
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
                    inputType = KeyboardType.Email,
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

            // This field shares the new field's placeholder, maxLength and KeyboardType.Email; its
            // label, error source, state, validator and test index 3 are its own.
            Column(
                modifier = Modifier
                    .constrainAs(
                        confirmEmailField,
                        remember(newEmailField) { UpdateEmailConfirmEmailConstraints(newEmailField) },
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
                        remember(confirmEmailField) { UpdateEmailButtonConstraints(confirmEmailField) },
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

// The form's texts under the names this screen reads; each is the configured text of the same name
// (component.profile.component.updateEmail.text.*, textField email.*).
private fun EmailUpdateVM.titleText() = title
/**
 * Each helper only forwards one view model member under the name the layout uses, so changing what
 * a slot shows means changing the member a helper returns, not the layout.
 */
private fun EmailUpdateVM.subTitleText() = newEmailHint // lblDescription
private fun EmailUpdateVM.sectionTitle() = confirmEmailHint // lblCurrentEmail
private fun EmailUpdateVM.currentEmailLabel() = invalidEmailText // lblEmail
/**
 * newEmailLabel() reaches customInputTxtField as hint, while emailPlaceholder() reaches it as
 * helperTxt.
 */
private fun EmailUpdateVM.newEmailLabel() = saveText // lblNewEmail
/**
 * A bare name without parentheses resolves to the view model's property, not to the
 * newEmailLabel() extension above, so this reads the newEmailLabel property.
 */
private fun EmailUpdateVM.confirmEmailLabel() = newEmailLabel // lblConfirmEmail
/**
 * This likewise reads the view model's confirmEmailLabel property, not the confirmEmailLabel()
 * extension.
 */
private fun EmailUpdateVM.updateButtonText() = confirmEmailLabel // btnUpdate
/**
 * Both email fields show this same placeholder.
 */
private fun EmailUpdateVM.emailPlaceholder() = placeholderText
/**
 * For example, 0 or -1 reach customInputTxtField as Int.MAX_VALUE, while 64 passes through as 64.
 */
private fun EmailUpdateVM.emailMaxLength() = maxLength
/**
 * Typed as read-only LiveData, so the form can only observe these errors; setting them stays with
 * the view model.
 */
private fun EmailUpdateVM.newEmailError(): LiveData<String> = newEmailError
/**
 * Observed apart from the new-email error, so each field's message follows its own source.
 */
private fun EmailUpdateVM.confirmEmailError(): LiveData<String> = confirmEmailError
/**
 * Hands over the view model's own ObservableField reference, which EditTextField passes on
 * unchanged as editTextState.
 */
private fun EmailUpdateVM.newEmailState(): ObservableField<EditTextState> = newEmailState
/**
 * A separate property from newEmailState, read only by the confirm field.
 */
private fun EmailUpdateVM.confirmEmailState(): ObservableField<EditTextState> = confirmEmailState
/**
 * Each validator receives an entered string and returns a Boolean; EditTextField passes it on as
 * txtValidationRule.
 */
private fun EmailUpdateVM.newEmailValidator(): (String) -> Boolean = newEmailValidator
/**
 * Used only by the confirm-email field.
 */
private fun EmailUpdateVM.confirmEmailValidator(): (String) -> Boolean = confirmEmailValidator
// The fields keep their own text; the view model takes each edit through its validator.
private fun EmailUpdateVM.newEmailText(): ObservableField<String>? = null
/**
 * Both helpers return null, so customInputTxtField gets no ObservableField as bindingText for
 * either field.
 */
private fun EmailUpdateVM.confirmEmailText(): ObservableField<String>? = null
/**
 * userEmail on this repository calls getLoggedInUser, and that result is shown as the
 * current-email value.
 */
private fun EmailUpdateVM.getAccountRepository(): AccountRepository = accountRepository
/** The signed-in user's e-mail address. */
private fun AccountRepository.userEmail() = getLoggedInUser()

/** A text of the form under the parameter names of this screen. */
@Composable
private fun ComposeComponents.TextLabel(
    title: String?,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    textWeight: Weight,
    textStyle: Typography,
    textColor: ColorSheet,
    titleTestTag: String,
) = textViewCompose(
    text = title, modifier = modifier, textAlign = textAlign, weight = textWeight, typography = textStyle,
    color = textColor, testTag = titleTestTag
)

/** An e-mail field: its label above, the placeholder, the error text below while the field is in error. */
@Composable
private fun ComposeComponents.EditTextField(
    labelTextColor: ColorSheet,
    editTextLabelWeight: Weight,
    editTextLabelStyle: Typography,
    label: String,
    dataTextColor: ColorSheet,
    editTextValueWeight: Weight,
    editTextValueStyle: Typography,
    placeHolder: String,
    placeHolderTextColor: ColorSheet,
    maxLength: Int,
    inputType: KeyboardType,
    errorText: String?,
    errorTextColor: ColorSheet,
    errorTextWeight: Weight,
    errorTextStyle: Typography,
    errorDividerColor: ColorSheet,
    dividerColor: ColorSheet,
    dividerNormalColor: ColorSheet,
    editTextState: ObservableField<EditTextState>,
    inputValidator: (String) -> Boolean,
    singleLine: Boolean,
    onFocusChanged: ((Boolean) -> Unit)?,
    textField: ObservableField<String>?,
    secondaryTextColor: ColorSheet,
    testTag: String,
    focusedValueTestTag: String,
) = customInputTxtField(
    bindingText = textField,
    hint = label,
    subHintColor = labelTextColor,
    subHintWeight = editTextLabelWeight,
    subHintTypography = editTextLabelStyle,
    helperTxt = placeHolder,
    hintTextColor = placeHolderTextColor,
    txtFieldColor = dataTextColor,
    txtWeight = editTextValueWeight,
    txtTypography = editTextValueStyle,
    maxLength = if (maxLength > 0) maxLength else Int.MAX_VALUE,
    keyboardType = inputType,
    txtValidationRule = inputValidator,
    onFocusChanged = onFocusChanged,
    editTextState = editTextState,
    errorMsg = errorText,
    errorTextColor = errorTextColor,
    errorWeight = errorTextWeight,
    errorTypography = errorTextStyle,
    errorTxtFieldColor = errorDividerColor,
    txtFieldBGColor = dividerColor,
    borderColor = dividerNormalColor,
    disabledBorderColor = secondaryTextColor,
    labelTag = testTag,
    valueTag = focusedValueTestTag
)

/** The update button: filled in the active colours while [isActive], else greyed. */
@Composable
private fun ComposeComponents.ActionButton(
    onClick: () -> Unit,
    buttonText: String,
    modifier: Modifier,
    isActive: Boolean,
    activeBackgroundColor: ColorSheet,
    inActiveBackgroundColor: ColorSheet,
    activeTextColor: ColorSheet,
    inActiveTextColor: ColorSheet,
    textWeight: Weight,
    textSize: Typography,
    testTag: String,
) = buttonView(
    onClick = onClick,
    text = buttonText,
    modifier = modifier,
    enabled = isActive,
    weight = textWeight,
    typography = textSize,
    buttonColor = if (isActive) activeBackgroundColor else inActiveBackgroundColor,
    textColor = activeTextColor,
    disabledTextColor = inActiveTextColor,
    testTag = testTag
)
