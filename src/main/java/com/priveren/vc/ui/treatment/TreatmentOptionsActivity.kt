/*
 * Shows a Compose screen of treatment options and turns a tap on an option into analytics plus
 * navigation to another activity. onCreate sets the content with a back handler and the themed
 * screen content object, both built with the activity. TreatmentItemsList and TreatmentItemRow
 * render the items, and each row's click passes the item id to a (String) -> Unit callback;
 * selectedTreatmentItemNav has that shape. prepareTreatmentItems fills per-item accessibility text
 * and baseline status on the list from the view model before display.
 */
package com.priveren.vc.ui.treatment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.ActivityNavigator
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import androidx.compose.ui.platform.testTag
import com.priveren.vc.nonsamd.enums.TreatmentItem
import com.priveren.vc.nonsamd.ui.treatment.TreatmentVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.medication.AutoLoggingActivity
import com.priveren.vc.ui.symptombaseline.SymptomBaselineActivity
import model.TreatmentItems

class TreatmentOptionsActivity : TreatmentOptionsActivityBase<TreatmentVM>() {
    /**
     * viewModels() lazily creates a TreatmentVM scoped to this activity; createViewModel returns
     * this same instance, so the base class and this activity's own calls use one view model.
     */
    internal val viewModel: TreatmentVM by viewModels()

    /**
     * Only the logging and symptom baseline ids do anything; any other id, including an unknown
     * one, falls through the when with no else branch and is ignored. Each handled branch records
     * its tap event first, then launches its target activity through an ActivityNavigator with the
     * nav options from buildNavOptionsWithPopUp and no arguments or extras.
     */
    val selectedTreatmentItemNav: (String) -> Unit = { treatmentItemId ->
        when(treatmentItemId) {
            TreatmentItem.KEY_LOGGING.type -> {
                trackEvent(ScreenType.TREATMENT, EventType.TAP_LOGGING)
                val navOptions = buildNavOptionsWithPopUp()
                val navigator = ActivityNavigator(this)
                navigator.navigate(
                    navigator.createDestination().setIntent(Intent(this, AutoLoggingActivity::class.java)),
                    null,
                    navOptions,
                    null
                )
            }
            TreatmentItem.KEY_SYMPTOM_BASELINE.type -> {
                trackEvent(ScreenType.TREATMENT, EventType.TAP_SYMPTOM_BASELINE)
                val navOptions = buildNavOptionsWithPopUp()
                val navigator = ActivityNavigator(this)
                navigator.navigate(
                    navigator.createDestination().setIntent(Intent(this, SymptomBaselineActivity::class.java)),
                    null,
                    navOptions,
                    null
                )
            }
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // While this composition is active, system back goes to the action built from this
            // activity instead of the default behaviour.
            BackHandler(onBack = TreatmentOptionsBackAction(this))
            // The screen content object is built with the activity and invoked as a composable
            // inside the theme.
            DefaultTheme { TreatmentOptionsScreenContent(this@TreatmentOptionsActivity).invoke() }
        }
    }

    override fun createViewModel(): TreatmentVM = viewModel

    // Fills in the accessibility texts of each treatment option before it is shown.
    internal fun prepareTreatmentItems(): List<TreatmentItems> {
        // apply returns the list it mutates, so callers get the same items with their fields
        // filled. Fields are assigned, not appended, so calling this again overwrites earlier
        // values. For example, an item titled "Symptoms" that is neither logging nor baseline gets
        // the edit accessibility string, a space, then "Symptoms".
        return viewModel.getVisibleTreatmentItems().apply {
            forEach { item ->
                when (item.id) {
                    TreatmentItem.KEY_LOGGING.type -> {
                        item.contentDescription = getString(R.string.accessibility_edit_logging)
                    }
                    TreatmentItem.KEY_SYMPTOM_BASELINE.type -> {
                        item.contentDescription = getString(R.string.accessibility_edit) + " " + item.title
                        // Only the baseline item gets a baseline status, taken from the view
                        // model's symptom names.
                        item.baselineStatus = viewModel.getSymptomNames()
                    }
                    else -> {
                        item.contentDescription = getString(R.string.accessibility_edit) + " " + item.title
                    }
                }
            }
        }
    }

    /**
     * The back tap is logged before the base class handles navigation, so the event is recorded
     * even if the activity then finishes.
     */
    override fun onBackNavigation() {
        trackEvent(ScreenType.SETTINGS, EventType.TAP_BACK)
        super.onBackNavigation()
    }

    /**
     * No layout resource id is supplied; the whole UI comes from setContent in onCreate.
     */
    override fun getLayoutId(): Int? {
        return null
    }

    /**
     * Lays out one item as a text column on the left and an arrow icon pinned to the end, with the
     * whole row clickable.
     */
    @Composable
    fun TreatmentItemRow(
        item: TreatmentItems,
        composeComponents: ComposeComponents,
        composeBinding: ComposeBinding,
        context: Context,
        index: Int,
        selectedTreatmentItem: (String) -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { item.id?.let { selectedTreatmentItem(it) } },
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = ComposeSpacing.contentHorizontal,
                        top = ComposeSpacing.itemTop,
                        bottom = ComposeSpacing.itemBottom,
                    )
                    .semantics {
                        // Makes accessibility services traverse the title and subtitle together as
                        // one group.
                        isTraversalGroup = true
                    }
            ) {
                // The index makes tags unique per row, e.g. index 2 yields "title2" here and
                // "subTitle2" below.
                composeComponents.textViewCompose(
                    text = item.title,
                    weight = Weight.BOLD,
                    typography = Typography.BODY,
                    color = ColorSheet.BLACK,
                    contentDesc = "title$index"
                )
                // The subtitle has a fixed width and a single line, so long text is cut rather
                // than wrapping into the icon area.
                composeComponents.textViewCompose(
                    text = item.subtitle,
                    modifier = Modifier.width(ComposeSpacing.subtitleWidth),
                    maxLines = 1,
                    weight = Weight.NORMAL,
                    typography = Typography.CAPTION1,
                    color = ColorSheet.BLACK_64,
                    contentDesc = "subTitle$index"
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
            ) {
                // The icon is drawn only when a bitmap is found for the arrow_right name;
                // otherwise the box stays empty and the row shows text only.
                composeBinding.getIconBitmap(context.getString(R.string.arrow_right))?.let {
                    Icon(
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .padding(
                                horizontal = ComposeSpacing.contentHorizontal,
                            )
                            .align(Alignment.CenterEnd)
                            .testTag("icon"),
                        bitmap = it,
                        contentDescription = item.iconDescription.toString(),
                        tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                    )
                }
            }
        }
    }

    @Composable
    fun TreatmentItemsList(treatmentItems: List<TreatmentItems>, selectedTreatmentItem: (String) -> Unit) {
        // The lazy list's items come from TreatmentItemsListContent, built from the list, this
        // activity and the click callback.
        LazyColumn(
            content = TreatmentItemsListContent(
                treatmentItems,
                this,
                selectedTreatmentItem
            )
        )
    }
}
