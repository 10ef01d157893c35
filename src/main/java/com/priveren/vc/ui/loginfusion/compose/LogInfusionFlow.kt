/*
 * Builds one Compose screen that stacks a close button, a title, a date picker field, an optional
 * warning card and a continue button inside a single ConstraintLayout. Labels, date limits and
 * field state come from LogInfusionVM. Its warningCardVisible and buttonVisible LiveData are
 * observed, so the card's presence and the button's enabled state follow the view model. Each user
 * action goes to a small callable object built from the view model, BaseUtilityProvider,
 * NavController or the caller's lambdas. Colors and icons are resolved through ComposeBinding, and
 * styled text, the date field and the button are drawn by ComposeComponents.
 */
package com.priveren.vc.ui.loginfusion.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import androidx.compose.runtime.livedata.observeAsState
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The opt-in is needed for the clickable Material Card overload used by the warning row.
 * fragmentManager may be null and is handed only to the date field.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LogInfusionScreen(
    viewModel: LogInfusionVM,
    fragmentManager: FragmentManager? = null,
    composeBinding: ComposeBinding, composeComponents: ComposeComponents,
    navController: NavController, baseUtilityProvider: BaseUtilityProvider,
    closeButtonClick: () -> Unit, onWarningCardClick: () -> Unit
) {
    // Context is read once per composition and used for resources: the outer background color, the
    // close icon id string and the warning card content.
    val context = LocalContext.current

    // The outer column paints card_border over the whole screen. The inner sheet's top padding
    // leaves a strip of it visible above the white rounded corners.
    Column(modifier = Modifier
        .background(Color(context.getColor(R.color.card_border)))
        .fillMaxSize()
    ) {
        // Modifier order matters here. The top padding comes before background, so the white shape
        // starts below that gap. The horizontal padding comes after background, so it insets the
        // content without narrowing the white area.
        Column(modifier = Modifier
            .padding(top = ComposeSpacing.sixteen)
            .background(
                composeBinding.toComposeColor(ColorSheet.WHITE),
                shape = RoundedCornerShape(topStart = ComposeSpacing.cornerRadius, topEnd = ComposeSpacing.cornerRadius)
            )
            .padding(horizontal = ComposeSpacing.twenty)
            .fillMaxHeight()
            .fillMaxWidth()
        ) {
            // Children are placed by references rather than by their order in the code. Title,
            // date section and warning row each get a constraint object built from the ref above
            // them, while the footer is pinned to the bottom on its own.
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // footerWarningSection is created on every composition even while the warning row
                // is absent; an unused ref simply constrains nothing.
                val (header, title, dateSection, footerWarningSection, footerSection) = createRefs()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .constrainAs(header) {
                            // Anchoring the header to the top and both sides makes the row span
                            // the width, so Arrangement.End pushes the close icon to the right
                            // edge.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    horizontalArrangement = Arrangement.End
                ) {
                    // When no bitmap comes back for the nav_close id, the let block is skipped and
                    // the header row stays empty, leaving the screen without a close button.
                    composeBinding.getIconBitmap(
                        iconId = context.getString(R.string.nav_close)
                    )?.let {
                        // The handler captures viewModel.getScreenType() at composition time,
                        // together with the utility provider and the caller's closeButtonClick.
                        IconButton(
                            onClick = LogInfusionCloseClick(
                                viewModel.getScreenType(), baseUtilityProvider, closeButtonClick
                            ),
                            content = { LogInfusionCloseIcon(it, context, composeBinding).invoke() }
                        )
                    }
                }
                // Keying remember on header keeps the same constraint object across recompositions
                // while the ref is unchanged. The date section and warning row use the same
                // pattern with their own upper refs.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .constrainAs(title, remember(header) { LogInfusionTitleConstraints(header) })
                ) {
                    composeComponents.textViewCompose(
                        value = viewModel.logTitle,
                        modifier = Modifier.padding(horizontal = ComposeSpacing.twentyFour),
                        textAlign = TextAlign.Center,
                        fontWeight = Weight.LIGHT,
                        textType = Typography.TITLE1,
                        colorSheet = ColorSheet.BLACK
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .constrainAs(dateSection, remember(title) { LogInfusionDateSectionConstraints(title) })
                ) {
                    // The typed value lives in viewModel.dateField and the upper limit comes from
                    // getDateConstraints, so field state is held by the view model rather than by
                    // this composable. LogInfusionDatePicked is given the view model and provider
                    // for the date callback.
                    composeComponents.CustomDateAndTimeTextField(
                        textStyleColor = ColorSheet.BLACK,
                        fontWeight = Weight.LIGHT,
                        typography = Typography.BODY,
                        title = viewModel.dateLabel,
                        titleColor = ColorSheet.BLACK_64,
                        titleWeight = Weight.NORMAL,
                        titleTypography = Typography.CAPTION1,
                        placeHolder = "1",
                        placeHolderTextColor = ColorSheet.BLACK_64,
                        borderColor = ColorSheet.BLACK_64,
                        bottomLabelColor = ColorSheet.BLACK_38,
                        isDatePicker = true,
                        fragmentManager = fragmentManager,
                        maxDate = viewModel.getDateConstraints(),
                        textField = viewModel.dateField,
                        dateCallback = LogInfusionDatePicked(viewModel, baseUtilityProvider),
                        maxDateHintColors = ColorSheet.BLACK_38
                    )
                }
                // The warning row is composed only while warningCardVisible emits true; the
                // initial false keeps it hidden until the first emission, so the footer never
                // depends on it being present.
                if (viewModel.warningCardVisible.observeAsState(initial = false).value) {
                    // This row's constraint object is built from dateSection and remembered per
                    // that ref, so it is rebuilt only if the ref changes.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .constrainAs(
                                footerWarningSection,
                                remember(dateSection) { LogInfusionWarningRowConstraints(dateSection) }
                            )
                    ) {
                        // The card's body is a LogInfusionWarningCardContent built from the
                        // binding, context, view model and components, then invoked inside the
                        // Card.
                        Card(
                            onClick = remember(onWarningCardClick) {
                                // One handler is kept while the caller passes the same lambda
                                // instance; a new instance of onWarningCardClick produces a new
                                // handler.
                                LogInfusionWarningCardClick(onWarningCardClick)
                            },
                            shape = RoundedCornerShape(
                                ComposeSpacing.eight, ComposeSpacing.eight, ComposeSpacing.eight, ComposeSpacing.eight
                            ),
                            backgroundColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT),
                            content = { LogInfusionWarningCardContent(
                                composeBinding, context, viewModel, composeComponents
                            ).invoke() }
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(vertical = ComposeSpacing.twelve)
                        .constrainAs(footerSection) {
                            // The footer links only to the parent's bottom and sides, never to the
                            // rows above. It therefore stays at the bottom whether or not the
                            // warning row is shown, with ComposeSpacing.twelve of vertical padding
                            // around the button.
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                ) {
                    // The button is always composed, but enabled tracks buttonVisible, starting
                    // false until the LiveData emits true. LogInfusionContinueClick is given the
                    // view model, provider and NavController.
                    composeComponents.buttonView(
                        onClick = LogInfusionContinueClick(
                            viewModel, baseUtilityProvider, navController
                        ),
                        text = viewModel.continueButtonText,
                        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally).fillMaxWidth(),
                        enabled = viewModel.buttonVisible.observeAsState(initial = false).value,
                        weight = Weight.BOLD,
                        typography = Typography.CALLOUT
                    )
                }
            }
        }
    }
}
