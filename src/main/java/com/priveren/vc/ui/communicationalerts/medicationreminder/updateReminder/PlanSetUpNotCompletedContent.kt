/*
 * Builds the medication-reminder screen body before a reminder is set: a subtitle, an example card
 * filled with PRIMARY_LIGHT, and a PRIMARY_DARK card whose button starts set-up. One
 * ConstraintLayout holds the three sections, each placed below the one before by a constrain block
 * built from that section's reference. The texts come straight from MedicationReminderVM fields,
 * not through observeAsState, so they change only when the caller recomposes. The semantics block
 * on the root makes the test tags throughout this layout visible as resource ids.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents

/*
 * The content of the medication-reminder screen while no reminder is set (PlanSetUpNotCompleted), written from
 * its compiled form (PlanSetUpNotCompletedPlanSetUpNotCompletedClosure1x1x2, ...InvokeInlinedConstraintLayoutClosure1x1x2x2
 * and CardContent, which call composables with an explicit Composer).
 */

/**
 * The subtitle, the example card, and the dark card whose button starts the set-up through
 * [setUpMedicationReminder]. [padding] keeps the content clear of the top bar.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PlanSetUpNotCompletedContent(
    padding: PaddingValues,
    viewModel: MedicationReminderVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    setUpMedicationReminder: () -> Unit
) {
    // Both backgrounds come before padding, so they also cover the scaffold padding area, and the
    // later white layer is drawn on top of card_border.
    ConstraintLayout(
        Modifier.fillMaxSize()
            .background(colorResource(R.color.card_border))
            .background(Color.White)
            .padding(padding)
            .fillMaxWidth()
            .semantics(properties = PlanSetUpNotCompletedSemantics)
    ) {
        // There is one reference per section; the constraints of the example card and the set-up
        // card each take the reference of the section above them.
        val (subTitle, exampleCard, setUpCard) = createRefs()

        // The subtitle's constraint object sizes it to wrap content and links only its start to
        // the parent, and the padding after constrainAs insets the text by largeSpacing on both
        // sides.
        composeComponents.textViewCompose(
            text = viewModel.notSetBody,
            modifier = Modifier.constrainAs(subTitle, PlanSetUpNotCompletedSubtitleConstraints)
                .padding(horizontal = ComposeSpacing.largeSpacing()),
            textAlign = TextAlign.Center,
            weight = Weight.LIGHT,
            typography = Typography.BODY,
            color = ColorSheet.BLACK_64,
            testTag = "subTitle"
        )

        // The padding comes after constrainAs, so the card inside is inset by standardSpacing from
        // the row's constrained edges.
        Row(
            Modifier.fillMaxWidth().wrapContentHeight()
                .constrainAs(exampleCard, PlanSetUpNotCompletedPlanSetUpNotCompletedClosure1x1x2x2x2x1(subTitle))
                .padding(horizontal = ComposeSpacing.standardSpacing())
        ) {
            // zeroSpacing as the corner radius gives this card square corners.
            Card(
                modifier = TestTagModifiers.withTestTag(Modifier, "card%d_1"),
                shape = RoundedCornerShape(ComposeSpacing.zeroSpacing()),
                backgroundColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT)
            ) {
                // The content object is built and invoked at once, so its content is composed as
                // part of this Card.
                PlanSetUpNotCompletedPlanSetUpNotCompletedClosure1x1x2x2x3x1(viewModel, composeComponents)()
            }
        }

        // The set-up row is placed below the example card through the constraint built from
        // exampleCard.
        Row(
            Modifier.fillMaxWidth().wrapContentHeight()
                .constrainAs(setUpCard, ExampleCardConstraints(exampleCard))
        ) {
            // The padding belongs to the Card's own modifier, leaving a larger gap above it
            // (largeSpacing) than below it (mediumSpacing).
            Card(
                modifier = TestTagModifiers.withTestTag(
                    Modifier.padding(
                        start = ComposeSpacing.standardSpacing(),
                        top = ComposeSpacing.largeSpacing(),
                        end = ComposeSpacing.standardSpacing(),
                        bottom = ComposeSpacing.mediumSpacing()
                    ).wrapContentHeight(),
                    "card%d_2"
                ),
                shape = RoundedCornerShape(ComposeSpacing.zeroSpacing()),
                backgroundColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_DARK)
            ) {
                // setUpMedicationReminder is handed through unchanged to the button inside the
                // card.
                setUpCardContent(viewModel, composeComponents, composeBinding, setUpMedicationReminder)
            }
        }
    }
}

/** The dark card: the not-set title, the body, and the button that begins the set-up. */
@Composable
private fun setUpCardContent(
    viewModel: MedicationReminderVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    setUpMedicationReminder: () -> Unit
) {
    Column(Modifier.fillMaxWidth().wrapContentHeight()) {
        // The title ends with the smaller textSpacing, so it sits close to the body text under it.
        composeComponents.textViewCompose(
            text = viewModel.notSetTitle,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(
                start = ComposeSpacing.standardSpacing(),
                top = ComposeSpacing.standardSpacing(),
                end = ComposeSpacing.standardSpacing(),
                bottom = ComposeSpacing.textSpacing()
            ),
            textAlign = TextAlign.Center,
            weight = Weight.NORMAL,
            typography = Typography.BODY,
            color = ColorSheet.WHITE,
            testTag = "card%d_2title"
        )
        // The body has no top padding because the title's bottom padding already sets the gap
        // between them.
        composeComponents.textViewCompose(
            text = viewModel.body,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(
                start = ComposeSpacing.standardSpacing(),
                end = ComposeSpacing.standardSpacing(),
                bottom = ComposeSpacing.standardSpacing()
            ),
            textAlign = TextAlign.Center,
            weight = Weight.NORMAL,
            typography = Typography.CALLOUT,
            color = ColorSheet.WHITE,
            testTag = "card%d_2subTitle"
        )
        // A null beginButton shows as an empty label, and the modifier paints PRIMARY_DEFAULT
        // behind the button in the same colour as buttonColor.
        composeComponents.buttonView(
            onClick = setUpMedicationReminder,
            text = viewModel.beginButton ?: "",
            modifier = Modifier.padding(
                start = ComposeSpacing.standardSpacing(),
                end = ComposeSpacing.standardSpacing(),
                bottom = ComposeSpacing.mediumSpacing()
            ).fillMaxWidth().wrapContentHeight()
                .background(composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT))
                .align(Alignment.CenterHorizontally),
            weight = Weight.BOLD,
            typography = Typography.CALLOUT,
            buttonColor = ColorSheet.PRIMARY_DEFAULT,
            textColor = ColorSheet.WHITE,
            disabledTextColor = ColorSheet.BLACK_38,
            testTag = "card%d_1done"
        )
    }
}
