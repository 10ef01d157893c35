/*
 * Builds the date step of the symptom carousel as an extension on the activity, reading its
 * holders dateText, sympTitle, sympSubTitle and existingFlag along with its view model. A
 * DisposableEffect ties two LiveData observers to this composition and removes them when the step
 * leaves or the view model changes. The date picker button anchors the layout: the title links
 * below it and the subtitle below the title, while the close icon and the bottom button use their
 * own constraint objects. The subtitle is HTML whose "logbook" link logs a tap, sets RESULT_OK and
 * finishes the activity. existingFlag chooses between the outlined yes button and the filled no
 * button.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.ui.compose.ComposeSpacing
import java.util.Locale

/**
 * The date step of the carousel, written from its compiled form
 * (`CarouselSymptomActivityDatePickerInlinedConstraintLayoutClosure2` and
 * `…DatePickerLambdaInlinedConstraintLayoutClosure8x2`): a white card with rounded top corners holding the date
 * picker button, the close icon, the title and the subtitle that tell whether an entry already stands on the chosen
 * day, and one button: to the logbook when one does, else on to the symptom pages.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CarouselSymptomActivity.ConstraintLayoutContent(navController: NavController) {
    // The activity is captured in a named value because inside the ConstraintLayout block `this`
    // becomes the ConstraintLayoutScope, not the activity.
    val activity = this
    // Padding comes before background, so the white fill and its rounded top corners start inside
    // the edge and header padding. fillMaxSize then takes the space that remains.
    ConstraintLayout(
        modifier = Modifier
            .padding(
                start = ComposeSpacing.edgePadding(),
                top = ComposeSpacing.headerTopPadding(),
                end = ComposeSpacing.edgePadding(),
                bottom = ComposeSpacing.edgePadding(),
            )
            .background(
                Color.White,
                RoundedCornerShape(topStart = ComposeSpacing.cornerRadius(), topEnd = ComposeSpacing.cornerRadius()),
            )
            .fillMaxSize(),
    ) {
        // There are five refs, and the single button ref is used by whichever button branch runs.
        val (datePicker, title, subtitle, closeIcon, button) = createRefs()

        // The day's label and whether it has an entry are observed while this step is in the composition.
        val viewModel = peekCarouselSymptomViewModel()
        // Keyed on viewModel, so a new instance removes the old observers and registers fresh
        // ones. Removal is explicit in onDispose, so leaving this step stops delivery even while
        // the activity's lifecycle keeps running.
        DisposableEffect(viewModel) {
            // The unchecked casts, which the suppression covers, only adapt the closures to the
            // Any? parameter that ObserverAdapter takes.
            val symptomObserver = ObserverAdapter(CarouselSymptomActivityDatePickerClosure1x1x1(activity) as (Any?) -> Unit)
            val logbookObserver = ObserverAdapter(CarouselSymptomActivityDatePickerClosure1x1x2(activity) as (Any?) -> Unit)
            viewModel.symptomEvent.observe(
                activity,
                symptomObserver,
            )
            viewModel.logbookEvent.observe(
                activity,
                logbookObserver,
            )
            // The same adapter instances that were added are removed here, which is why they are
            // kept in locals rather than built inline in the observe calls.
            onDispose {
                viewModel.symptomEvent.removeObserver(symptomObserver)
                viewModel.logbookEvent.removeObserver(logbookObserver)
            }
        }

        // The arguments are positional, so their order must follow datePickerButton's signature. A
        // null dateText is shown as an empty string.
        composeComponents.datePickerButton(
            ColorSheet.WHITE,
            Weight.LIGHT,
            Typography.CALLOUT,
            ColorSheet.BLACK,
            activity,
            getString(R.string.symptomsCalender),
            ColorSheet.PRIMARY_DEFAULT,
            dateText.value ?: "",
            getString(R.string.symptomsModule),
            Modifier.constrainAs(datePicker, CarouselDatePickerButtonConstraints),
            CarouselSymptomActivityDatePickerClosure1x1x4(activity),
        )
        // The `this` passed last is the ConstraintLayoutScope, while `activity` is the receiver of
        // this extension.
        composeComponents.crossIcon(
            Modifier.constrainAs(closeIcon, CarouselDatePickerCloseIconConstraints),
            activity,
            CarouselSymptomActivityDatePickerClosure1x1x6(activity, this),
        )
        // The title links below the date picker with titleTopMargin. Wrap-content width with both
        // sides linked to the parent centres the block, and TextAlign.Center centres its wrapped
        // lines.
        composeComponents.textViewCompose(
            text = sympTitle.value,
            modifier = Modifier
                .constrainAs(title) {
                    width = Dimension.preferredWrapContent
                    height = Dimension.preferredWrapContent
                    top.linkTo(datePicker.bottom, ComposeSpacing.titleTopMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = ComposeSpacing.horizontalPadding),
            textAlign = TextAlign.Center,
            weight = Weight.LIGHT,
            typography = Typography.TITLE1,
            color = ColorSheet.BLACK,
        )
        // The subtitle chains below the title, so a taller title pushes it down. The Row only
        // wraps the HTML text.
        Row(
            modifier = Modifier
                .constrainAs(subtitle) {
                    width = Dimension.preferredWrapContent
                    height = Dimension.preferredWrapContent
                    top.linkTo(title.bottom, ComposeSpacing.subtitleTopMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = ComposeSpacing.horizontalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null subtitle is rendered as empty text rather than skipped.
            composeComponents.htmlText(
                text = sympSubTitle.value.orEmpty(),
                baseUtilityProvider = baseUtilityProvider,
                customLinkFunction = { key: String, _: String ->
                    if (key == "logbook") {
                        // Only the "logbook" link key acts, and any other key does nothing. The
                        // tap is logged with the symptom ID before RESULT_OK is set and the
                        // activity finishes.
                        logEvent(viewModel.getSymptomId(), EventType.TAP_LOGBOOK)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                },
                weight = Weight.LIGHT,
                typography = Typography.BODY,
                color = ColorSheet.BLACK_64,
            )
        }
        // existingFlag composes exactly one button, so the shared button ref is constrained once
        // per composition. Labels are upper-cased with Locale.ROOT so the result does not follow
        // the device locale; under Turkish rules, for example, "i" would become a dotted capital.
        if (existingFlag.value) {
            composeComponents.outlinedButtonView(
                onClick = CarouselSymptomActivityDatePickerClosure1x1x10(activity),
                text = viewModel.yesLabel.uppercase(Locale.ROOT),
                modifier = Modifier
                    .constrainAs(button, CarouselDatePickerYesButtonConstraints)
                    .height(ComposeSpacing.buttonHeight)
                    .widthIn(min = ComposeSpacing.buttonMinWidth),
                weight = Weight.BOLD,
                typography = Typography.CALLOUT,
            )
        } else {
            // Only this branch's click handler is given navController; the yes branch's handler
            // receives just the activity.
            composeComponents.buttonView(
                onClick = CarouselSymptomActivityDatePickerClosure1x1x13(activity, navController),
                text = viewModel.noLabel.uppercase(Locale.ROOT),
                modifier = Modifier
                    .constrainAs(button, CarouselDatePickerNoButtonConstraints)
                    .height(ComposeSpacing.buttonHeight)
                    .widthIn(min = ComposeSpacing.buttonMinWidth),
                buttonColor = ColorSheet.PRIMARY_DEFAULT,
                textColor = ColorSheet.WHITE,
                disabledTextColor = ColorSheet.BLACK_38,
                weight = Weight.BOLD,
                typography = Typography.CALLOUT,
            )
        }
    }
}
