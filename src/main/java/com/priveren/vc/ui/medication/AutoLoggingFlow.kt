/*
 * Draws the treatment logging settings screen in Compose from the LiveData of an
 * AutoLoggingSettingsVM. The screen shows a title with a back action, a row with a switch for auto
 * logging, an optional description, an optional card that leads to settings, and a loading
 * indicator. Each piece observes its own LiveData, so it recomposes on its own. User actions go
 * back out through two paths: toggleAutoLogging on the view model, and the two callbacks passed in
 * by the caller.
 */
package com.priveren.vc.ui.medication

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Takes all its state from autoLoggingSettingsVM and keeps none of its own. The caller owns
 * navigation through goToSettingsClick and backButtonClick.
 */
@Composable
fun AutoLoggingFlow(
    autoLoggingSettingsVM: AutoLoggingSettingsVM,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    goToSettingsClick: () -> Unit,
    backButtonClick: () -> Unit
) {
    // observeAsState with no initial value yields null until the LiveData emits, so this starts
    // out null.
    val isInjectorPrefetchEnabled by autoLoggingSettingsVM.getInjectorStatus().observeAsState()

    // Comparing with true lets null and false act the same. Until the injector status emits true,
    // nothing is drawn at all, including the progress indicator further down.
    if (isInjectorPrefetchEnabled == true) {
        // The Box holds the page column and the progress indicator. The indicator is added later,
        // so it draws on top of the page, centred by contentAlignment.
        Box(contentAlignment = Alignment.Center) {
            // The outer column fills the screen with a white background, so the page has no
            // transparent areas around its sections.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(composeBinding.toComposeColor(ColorSheet.WHITE))
                    .fillMaxSize()
                    .semantics {
                        // Marks the page as one accessibility traversal group, so screen readers
                        // visit its children together before anything outside it.
                        isTraversalGroup = true
                    }
            ) {
                // Header section. The contentPadding above and headerBottomPadding below set the
                // gap between the title and the switch row.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .background(composeBinding.toComposeColor(ColorSheet.WHITE))
                        .fillMaxWidth()
                        .padding(
                            top = ComposeSpacing.contentPadding,
                            bottom = ComposeSpacing.headerBottomPadding,
                        )
                ) {
                    // Both string resources are passed through composeBinding.getText along with
                    // the module_account resource. The back tap forwards straight to
                    // backButtonClick.
                    composeComponents.textViewCompose(
                        text = composeBinding.getText(
                            stringResource(R.string.module_account),
                            stringResource(R.string.treatmentLoggingPageTitle)
                        ),
                        onBackClick = { backButtonClick() },
                        style = Typography.TITLE1,
                        weight = Weight.LIGHT,
                        textColor = ColorSheet.BLACK,
                    )
                }

                // SpaceBetween pushes the label to the start and the switch to the end of the
                // full-width row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = ComposeSpacing.itemStartPadding,
                            end = ComposeSpacing.itemEndPadding,
                            bottom = ComposeSpacing.itemBottomPadding,
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The test tag "subTitle" is how tests find the switch label.
                    composeComponents.styledText(
                        text = composeBinding.getText(
                            stringResource(R.string.module_account),
                            stringResource(R.string.treatmentLoggingToggleSwitchText)
                        ),
                        style = Typography.BODY,
                        textColor = ColorSheet.BLACK,
                        testTag = "subTitle",
                    )
                    // This is observed separately from the page flags, so a change to the switch
                    // state recomposes from here.
                    val isAutoLoggingEnabled by autoLoggingSettingsVM.getAutoLoggingEnabled().observeAsState()
                    // The switch is left out while the value is still null, so it never shows a
                    // guessed on or off position before the view model emits.
                    isAutoLoggingEnabled?.let {
                        // onToggle ignores the value the switch proposes and asks the view model
                        // to flip its own state. The switch only moves when getAutoLoggingEnabled
                        // emits the new value.
                        composeComponents.toggleSwitch(
                            it,
                            onToggle = {
                                autoLoggingSettingsVM.toggleAutoLogging()
                            }
                        )
                    }
                }

                // Null before the first emission, which hides the description the same way as
                // false.
                val showLoggingDescription by autoLoggingSettingsVM.getShowLoggingDescription().observeAsState()
                // Exactly one of the two bodies is shown, and both use the test tag "title". A
                // test therefore has to check the text itself to tell which state is on screen.
                if (showLoggingDescription == true) {
                    // The body text reflects the current state of the auto logging switch
                    if (autoLoggingSettingsVM.getAutoLoggingEnabled().value == true) {
                        // Shown only when the current auto logging value is exactly true.
                        composeComponents.styledText(
                            text = composeBinding.getText(
                                stringResource(R.string.module_account),
                                stringResource(R.string.treatmentLoggingLorriDexEnabledBody)
                            ),
                            modifier = Modifier.padding(
                                start = ComposeSpacing.contentPadding,
                                end = ComposeSpacing.contentPadding,
                            ),
                            weight = Weight.LIGHT,
                            style = Typography.BODY,
                            textColor = ColorSheet.BLACK,
                            testTag = "title",
                        )
                    } else {
                        // Covers both false and a not-yet-set null. For example, before
                        // getAutoLoggingEnabled emits, the manual logging text is shown.
                        composeComponents.styledText(
                            text = composeBinding.getText(
                                stringResource(R.string.module_account),
                                stringResource(R.string.treatmentLoggingManualLoggingEnabledBody)
                            ),
                            modifier = Modifier.padding(
                                start = ComposeSpacing.contentPadding,
                                end = ComposeSpacing.contentPadding,
                            ),
                            weight = Weight.LIGHT,
                            style = Typography.BODY,
                            textColor = ColorSheet.BLACK,
                            testTag = "title",
                        )
                    }
                }

                // The card is shown only when this flag is exactly true, and is hidden while it is
                // null.
                val showSettingsCard by autoLoggingSettingsVM.getShowSettingsCard().observeAsState()
                if (showSettingsCard == true) {
                    // The card's tag from formatTag is reused with the suffixes "_title" and
                    // "_open" on its children, so tests can find each child from the card's tag.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = ComposeSpacing.contentPadding,
                                top = ComposeSpacing.contentPadding,
                                end = ComposeSpacing.contentPadding,
                            )
                            .testTag(TestTagModifiers.formatTag("card%d", 1)),
                        shape = RoundedCornerShape(ComposeSpacing.cardCornerRadius),
                        backgroundColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT)
                    ) {
                        // Centres the message and the button horizontally inside the card.
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The card message comes from the view model rather than a string
                            // resource, so its wording can change at runtime. It is passed on
                            // unchanged, even while it is still null.
                            val settingsCardMessage by autoLoggingSettingsVM.getSettingsCardMessage().observeAsState()
                            composeComponents.styledText(
                                text = settingsCardMessage,
                                modifier = Modifier.padding(
                                    start = ComposeSpacing.cardContentPadding,
                                    top = ComposeSpacing.itemStartPadding,
                                    end = ComposeSpacing.cardContentPadding,
                                    bottom = ComposeSpacing.cardContentPadding,
                                ),
                                textAlign = TextAlign.Center,
                                style = Typography.CALLOUT,
                                textColor = ColorSheet.BLACK,
                                testTag = TestTagModifiers.formatTag("card%d", 1) + "_title",
                            )
                            // The click handler is built by passing goToSettingsClick to
                            // AutoLoggingGoToSettingsClick, not by calling goToSettingsClick
                            // directly.
                            composeComponents.textButton(
                                onClick = AutoLoggingGoToSettingsClick(goToSettingsClick),
                                text = composeBinding.getText(
                                    stringResource(R.string.module_account),
                                    stringResource(R.string.treatmentLoggingGoToSettingsButton)
                                ),
                                modifier = Modifier.padding(bottom = ComposeSpacing.cardContentPadding),
                                textColor = ColorSheet.PRIMARY_DEFAULT,
                                weight = Weight.BOLD,
                                style = Typography.CALLOUT,
                                testTag = TestTagModifiers.formatTag("card%d", 1) + "_open",
                            )
                        }
                    }
                }
            }
            // Drawn over the page column. It reads the view model's loading property directly on
            // each recomposition of this scope.
            composeComponents.progressIndicator(autoLoggingSettingsVM.loading, true)
        }
    }
}
