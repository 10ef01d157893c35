/*
 * Draws the screen for editing a symptom baseline: a scaffold whose top bar sends a back event to
 * SymptomBaselineVM, over a scrolling column that starts with a header text. When the VM's edit
 * window flag is set, the column shows the finalized baseline view and pops the "SymptomEdit"
 * route if it sits on top of the back stack. Otherwise it shows an information card and, when
 * baseline records exist, one card per record plus a save button. The record list comes from
 * UpdateCarouselSymptomsVM's live records, ordered by the configurator's own record order, and
 * click handling is delegated to small handler objects built from the two view models.
 */
package com.priveren.vc.ui.symptombaseline

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavController
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.toFloat
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.Dimensions
import com.priveren.vc.common.ui.compose.component.AppTopBar
import com.priveren.vc.common.ui.compose.component.InformationCard
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.common.ui.compose.theme.CardBox
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineEvent
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The padding that Scaffold passes into the content lambda is never applied to the column, and
 * this annotation turns off the lint check that reports that.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun EditSymptomBaselineScreen(
    composeComponents: ComposeComponents,
    symptomBaselineVM: SymptomBaselineVM,
    composeBinding: ComposeBinding,
    updateCarouselSymptomsVM: UpdateCarouselSymptomsVM,
    symptomConfigurator: MySymptomConfigurator,
    navController: NavController,
) {
    // The navigation icon is the VM's start drawable converted to an ImageBitmap, and the safe
    // calls make it null when getStartIcon returns null. A back tap goes to the VM as a BackClick
    // event rather than to navController.
    Scaffold(
        topBar = {
            AppTopBar(
                title = symptomBaselineVM.title,
                components = composeComponents,
                navigationIcon = symptomBaselineVM.getStartIcon()?.toBitmap()?.asImageBitmap(),
                navigationIconContentDescription = stringResource(R.string.accessibility_back),
                onClickNavIcon = { symptomBaselineVM.onClickEvents(SymptomBaselineEvent.BackClick) },
            )
        },
        content = { it ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The large spacer and the header text are drawn in both branches below, so the
                // header stays visible whichever view follows.
                Spacer(modifier = Modifier.height(CoreUITheme.spacing.large))
                composeComponents.textViewCompose(
                    text = symptomBaselineVM.editItems,
                    modifier = Modifier.padding(horizontal = CoreUITheme.spacing.medium),
                    textAlign = TextAlign.Start,
                    weight = Weight.LIGHT,
                    typography = Typography.BODY,
                    color = ColorSheet.BLACK_64,
                )
                Spacer(modifier = Modifier.height(CoreUITheme.spacing.small))
                // The branch is picked from the flag's current value each time this lambda
                // composes.
                if (symptomBaselineVM.isEditWindowOpen.value) {
                    FinalizedSymptomBaselineScreen(
                        composeComponents = composeComponents,
                        symptomBaselineVM = symptomBaselineVM,
                        backgroundColor = composeBinding.toComposeColor(ColorSheet.GRAY_LIGHT),
                    )
                    // The route is null when there is no current entry or destination, and null
                    // never equals "SymptomEdit", so nothing is popped in that case. The check
                    // runs on every composition of this branch, but it pops only while that exact
                    // route string is on top.
                    val currentDest = navController.currentBackStackEntry?.destination?.route
                    if (currentDest == "SymptomEdit") {
                        // Pop the symptom edit destination when it is on top of the back stack
                        navController.popBackStack()
                    }
                } else {
                    // This horizontal padding is kept in a local value and applied only to the
                    // information card.
                    val modifier = Modifier
                        .padding(horizontal = CoreUITheme.spacing.medium)

                    // The same accessibility string serves as both the icon's content description
                    // and the card's click label. The tap is handled by an
                    // EditSymptomBaselineInfoCardClick built around symptomBaselineVM.
                    InformationCard(composeComponents,
                        modifier = modifier,
                        cardBackgroundColor = composeBinding.toComposeColor(
                            ColorSheet.PRIMARY_LIGHT,
                        ),
                        cardIcon =
                            symptomBaselineVM.getEndIcon()?.toBitmap()?.asImageBitmap(),
                        cardIconContentDescription =
                            stringResource(R.string.accessibility_baseline_information_icon),
                        cardOnClickLabel =
                            stringResource(R.string.accessibility_baseline_information_icon),
                        cardIconTint = composeBinding.toComposeColor(
                            ColorSheet.PRIMARY_DEFAULT,
                        ),
                        cardText = symptomBaselineVM.description,
                        fontWeight = Weight.NORMAL,
                        fontTypography = Typography.CALLOUT,
                        fontColor = ColorSheet.BLACK,
                        onClickInfoCard = EditSymptomBaselineInfoCardClick(symptomBaselineVM),
                    )

                    // The symptom cards and the button are drawn only while hasBaselineRecords is true;
                    // when it is false, only the information card appears under the placeholder
                    // text.
                    if (symptomBaselineVM.hasBaselineRecords) {
                        // This inner column is composed only when records exist, and it holds the
                        // record cards and the save button in that order.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .padding(horizontal = CoreUITheme.spacing.medium)
                                .padding(top = CoreUITheme.spacing.medium),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // These ids follow the order of the configurator's symptom records,
                            // and the list is null when symptomsRecord is null.
                            val selectIds = symptomConfigurator.symptomsRecord?.map { it.symptomConfigId }

                            // Maps each id to its position in that list, so [a, c, b] gives {a=0,
                            // c=1, b=2}. If an id repeats, associate keeps its last index, and a
                            // null list leaves the map null.
                            val selectIndexMap = selectIds?.withIndex()?.associate { (index, symptomId) -> symptomId to index }

                            // observeAsState subscribes this composition to liveRecords, so a new
                            // list triggers recomposition. The value is null until the first
                            // emission, and then nothing is drawn. The position map, which may be
                            // null, is handed to SymptomOrderComparator.
                            val sortedItems = updateCarouselSymptomsVM.liveRecords.observeAsState().value?.let {
                                it.sortedWith(SymptomOrderComparator(selectIndexMap))
                            }
                            // A record whose symptomConfigId is null gets no card.
                            sortedItems?.forEach { symptomRecord ->
                                symptomRecord.symptomConfigId?.let { symptomId ->
                                    val severity = EditSymptomBaselineRecordSeverity(
                                        updateCarouselSymptomsVM,
                                        symptomRecord,
                                    )
                                    // Takes the first screen item with a matching config id. The
                                    // scale key falls back to an empty string when no item matches
                                    // or the item has no progressSymptom.
                                    val screenItem = updateCarouselSymptomsVM.screenItems.firstOrNull { it.symptomConfigId == symptomId }
                                    val symptomKey = screenItem?.progressSymptom?.scaleId ?: ""
                                    // Chooses the scale entry whose value, converted to a float,
                                    // equals the number returned by severity(). When no entry
                                    // matches, the card receives a null severity label.
                                    val scaleItem = updateCarouselSymptomsVM.getScaleItems(symptomKey)
                                        .firstOrNull { it.value.toFloat() == severity() }
                                    // The title comes from findStatement for the symptom id.
                                    // isEdited and editedLabel let the card mark a record whose
                                    // state differs from its stored one.
                                    CardBox(
                                        title = updateCarouselSymptomsVM.findStatement(symptomId),
                                        severity = scaleItem?.logDisplay,
                                        composeBinding = composeBinding,
                                        composeComponents = composeComponents,
                                        onClick = EditSymptomBaselineRecordClick(
                                            updateCarouselSymptomsVM,
                                            navController,
                                            symptomBaselineVM,
                                        ),
                                        symptomRecord = symptomRecord,
                                        isEdited = updateCarouselSymptomsVM.isRecordModified(symptomRecord),
                                        editedLabel = updateCarouselSymptomsVM.bannerText,
                                    )
                                }
                            }

                            // The button is enabled only while some record differs from its stored
                            // state; isEnabled goes to the button's enabled parameter.
                            val isEnabled = !updateCarouselSymptomsVM.isUnchanged

                            // This baseline-updated text is passed as the button's second
                            // positional argument, after the click handler.
                            val subtitleText = symptomBaselineVM.symptomBaselineUpdated
                            // The arguments are positional: the save handler built from both VMs,
                            // the text, the modifier, the enabled flag, the weight and the
                            // typography. Swapping their order would bind them to other
                            // parameters.
                            composeComponents.inverseOutlinedButton(
                                EditSymptomBaselineSaveClick(updateCarouselSymptomsVM, symptomBaselineVM),
                                subtitleText,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = Dimensions.xsmall, bottom = Dimensions.xlarge),
                                isEnabled,
                                Weight.BOLD,
                                Typography.CALLOUT,
                            )
                        }
                    }
                }
            }
        },
    )
}
