/*
 * Draws one FAQ category as a vertical list of expandable questions, written directly against the
 * Compose runtime's Composer API. The class is a function object of type (Composer, Int) -> Unit
 * whose invoke receives all its inputs through the constructor. For each question it remembers a
 * Boolean expanded flag, seeded from element.isSelected, and emits a column holding a clickable
 * row and, while expanded, an answer box. The row shows the question text and a chevron icon whose
 * look depends on the flag. A tap flips the flag through the companion helpers and logs an
 * analytics event, and the state write makes Compose redraw the chevron and show or hide the
 * answer. Every startReplaceableGroup and startReusableNode is closed by a matching end call in
 * reverse order, so the group structure stays balanced on every path.
 */
package com.priveren.vc.ui.faq

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.IconKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.faq.FaqCategory
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Holds the values the list needs: the category, UI helpers, the analytics provider, a Context for
 * strings, the text weight and the link callback; dirty is shifted and masked into the flag
 * arguments passed to StyledText and LinkText.
 */
internal class FaqScreenFaqListScreenClosure3x2x1x1x2x1(
    private val item: FaqCategory,
    private val composeBinding: ComposeBinding,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val faqTextWeight: Float,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val context: Context,
    private val handleLinkClick: (String, String) -> Unit
) : (Composer, Int) -> Unit {

    /**
     * value carries the caller's change flags; the whole column, including every question, is
     * emitted inside this call.
     */
    override fun invoke(composer: Composer, value: Int) {
        // The body is skipped only when the masked bits of value equal 0b10 and the composer
        // reports it is skipping; otherwise the full tree is emitted again.
        if ((value and 0b1011) != 0b10 || !composer.skipping) {
            // Tracing is bracketed: when a trace is running, this start is paired with
            // traceEventEnd before the method returns.
            if (isTraceInProgress()) traceEventStart(-732595533, value, -1, "com.priveren.vc.ui.faq.FaqListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FaqScreen.kt:443)")
            val modifier = Modifier
            val horizontalAlignment = Alignment.Start
            // Opens the outer column's group, which is closed at the end of the method just before
            // the trace ends.
            composer.startReplaceableGroup(-483455358)
            // The outer column stacks the question blocks from the top and aligns them to the
            // start edge.
            val columnPolicy = columnMeasurePolicy(
                Arrangement.Top, horizontalAlignment, composer, 0
            )
            composer.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read from composition locals
            // and pushed onto the new layout node below.
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val uiNode = ComposeUiNode.Companion
            val factory = uiNode.Constructor
            val materializer = materializerOf(modifier)
            // Nodes can only be emitted when the composer's applier is an Applier; otherwise
            // invalidApplier is called.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created from the factory; on recomposition
            // the existing node in this slot is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Reuse is turned off while the node properties are written and turned back on once
            // they are set.
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(columnPolicy, uiNode.SetMeasurePolicy)
            updater.set(density, uiNode.SetDensity)
            updater.set(layoutDirection, uiNode.SetLayoutDirection)
            updater.set(viewConfiguration, uiNode.SetViewConfiguration)
            composer.enableReusing()
            // Applies the modifier to the node through a SkippableUpdater, after the measure
            // policy and locals are set.
            materializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val questions = item.questions
            composer.startReplaceableGroup(136449538)
            // A null question list leaves the column empty, but the group opened just above is
            // still closed afterwards.
            if (questions != null) {
                // index feeds the test tags, so question 0 gets "title0" and its answer
                // "subTitle0".
                questions.forEachIndexed { index, element ->
                    composer.startReplaceableGroup(-492369756)
                    // The flag is created only when this slot has no remembered value, so
                    // isSelected is read once; later recompositions keep the user's toggled value.
                    var rememberedState = composer.rememberedValue()
                    if (rememberedState == Composer.Empty) {
                        rememberedState = mutableStateOf(element.isSelected)
                        composer.updateRememberedValue(rememberedState)
                    }
                    composer.endReplaceableGroup()
                    val state = rememberedState as MutableState<Boolean>
                    // Each question gets its own inner column holding the tappable row and, below
                    // it, the optional answer.
                    composer.startReplaceableGroup(-483455358)
                    val modifier2 = Modifier
                    val arrangement = Arrangement
                    val verticalArrangement = arrangement.Top
                    val alignment = Alignment
                    val columnPolicy2 = columnMeasurePolicy(
                        verticalArrangement, alignment.Start, composer, 0
                    )
                    composer.startReplaceableGroup(-1323940314)
                    val density2 = composer.consume(LocalDensity)
                    val layoutDirection2 = composer.consume(LocalLayoutDirection)
                    val viewConfiguration2 = composer.consume(LocalViewConfiguration)
                    val uiNode2 = ComposeUiNode.Companion
                    val factory2 = uiNode2.Constructor
                    val materializer2 = materializerOf(modifier2)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory2)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    val updater2 = Updater<ComposeUiNode>(composer)
                    updater2.set(columnPolicy2, uiNode2.SetMeasurePolicy)
                    updater2.set(density2, uiNode2.SetDensity)
                    updater2.set(layoutDirection2, uiNode2.SetLayoutDirection)
                    updater2.set(viewConfiguration2, uiNode2.SetViewConfiguration)
                    composer.enableReusing()
                    materializer2.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // Tapping the question toggles the answer and logs the tap
                    val clickModifier = SizeKt.B(SizeKt.n(modifier2, 0.0f, 1, null), null, false, 3, null).clickable {
                        // Reads the current flag and writes its negation; the MutableState write
                        // triggers recomposition, which swaps the chevron and adds or removes the
                        // answer box.
                        writeExpanded(state, !readExpanded(state))
                        // The event name joins the SETTINGS_FAQ_TAP value, an underscore and the
                        // question's contentId, so a contentId of 7 produces that value followed
                        // by "_7".
                        baseUtilityProvider.logConstructedEvent(ScreenType.SETTINGS_FAQ_TAP.value + "_" + element.contentId)
                    }
                    val spacing = ComposeSpacing
                    // The row's modifier is built on clickModifier, so the tap handler stays in
                    // the row's modifier chain together with the padding values from
                    // ComposeSpacing.
                    val rowModifier = PaddingKt.n(
                        clickModifier, spacing.rowPadding, spacing.rowPadding, spacing.endPadding, spacing.rowPadding
                    )
                    val horizontalArrangement = arrangement.e()
                    val verticalAlignment = alignment.h()
                    // Opens the row's group, matched by the group and node ends that follow the
                    // icon block.
                    composer.startReplaceableGroup(693286680)
                    val rowMeasurePolicy = rowMeasurePolicy(
                        horizontalArrangement, verticalAlignment, composer, 54
                    )
                    composer.startReplaceableGroup(-1323940314)
                    val density3 = composer.consume(LocalDensity)
                    val layoutDirection3 = composer.consume(LocalLayoutDirection)
                    val viewConfiguration3 = composer.consume(LocalViewConfiguration)
                    val factory3 = uiNode2.Constructor
                    val materializer3 = materializerOf(rowModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory3)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    val updater3 = Updater<ComposeUiNode>(composer)
                    updater3.set(rowMeasurePolicy, uiNode2.SetMeasurePolicy)
                    updater3.set(density3, uiNode2.SetDensity)
                    updater3.set(layoutDirection3, uiNode2.SetLayoutDirection)
                    updater3.set(viewConfiguration3, uiNode2.SetViewConfiguration)
                    composer.enableReusing()
                    materializer3.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // RowScopeInstance lets the weight modifier be used outside a Row lambda.
                    val rowScope = RowScopeInstance
                    val questionText = element.questions
                    val callout = Typography.CALLOUT
                    val black = ColorSheet.BLACK
                    val weight = Weight.LIGHT
                    // The text is the only weighted child, so it takes the row width left after
                    // the unweighted icon.
                    val rowMod = with(rowScope) { modifier2.weight(faqTextWeight) }

                    // Draws the question text in light callout style and black, tagged "title"
                    // plus the index.
                    composeComponents.StyledText(
                        questionText, rowMod, 0, 0, null, weight, callout, black, "title$index", composer,
                        ComposeComponents.stability shl 27 or 0xdb0000 or (dirty shl 24 and 0x70000000), 28
                    )
                    // The localized up or down arrow string is chosen from the current flag and
                    // also serves as the key for looking up the icon bitmap.
                    val faqContentDescription = if (readExpanded(state)) {
                        context.getString(com.priveren.lillytogether.R.string.upArrowFaqIcon)
                    } else {
                        context.getString(com.priveren.lillytogether.R.string.downArrowFaqIcon)
                    }
                    // When no bitmap is found for the description, no icon is drawn, but the group
                    // below still opens and closes, so the structure stays balanced.
                    val iconBitmap = composeBinding.getIconBitmap(faqContentDescription)
                    composer.startReplaceableGroup(-9179181)
                    if (iconBitmap != null) {
                        // The icon's own content description is empty; when expanded it gets the
                        // "upChevron" tag and ACTION_38 color, and when collapsed "downChevron"
                        // and PRIMARY_DEFAULT.
                        IconKt.a(
                            iconBitmap, "",
                            TestTagModifiers.testTag(
                                SizeKt.B(SizeKt.F(modifier2, null, false, 3, null), null, false, 3, null),
                                if (readExpanded(state)) "upChevron" else "downChevron"
                            ),
                            if (readExpanded(state)) composeBinding.toComposeColor(ColorSheet.ACTION_38) else composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                            composer, 56, 0
                        )
                    }
                    // Closes the icon group, the row's content group, the row node and the row's
                    // two layout groups, in that order.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // Wrapping the conditional answer in its own group keeps the slot layout
                    // consistent whether or not the answer is shown.
                    composer.startReplaceableGroup(42619124)
                    if (readExpanded(state)) {
                        // background comes before padding in the chain, so the gray shade also
                        // covers the padded area around the answer text.
                        val answerPad = SizeKt.n(modifier2, 0.0f, 1, null)
                            .background(composeBinding.toComposeColor(ColorSheet.GRAY_LIGHT))
                            .padding(horizontal = spacing.answerHorizontalPadding, vertical = spacing.endPadding)
                        composer.startReplaceableGroup(733328855)
                        // The answer sits in a box that places its content at the top-start
                        // corner.
                        val boxMeasurePolicy = rememberBoxMeasurePolicy(alignment.TopStart, false, composer, 0)
                        composer.startReplaceableGroup(-1323940314)
                        val density4 = composer.consume(LocalDensity)
                        val layoutDirection4 = composer.consume(LocalLayoutDirection)
                        val viewConfiguration4 = composer.consume(LocalViewConfiguration)
                        val factory4 = uiNode2.Constructor
                        val materializer4 = materializerOf(answerPad)
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory4)
                        } else {
                            composer.useNode()
                        }
                        composer.disableReusing()
                        val updater4 = Updater<ComposeUiNode>(composer)
                        updater4.set(boxMeasurePolicy, uiNode2.SetMeasurePolicy)
                        updater4.set(density4, uiNode2.SetDensity)
                        updater4.set(layoutDirection4, uiNode2.SetLayoutDirection)
                        updater4.set(viewConfiguration4, uiNode2.SetViewConfiguration)
                        composer.enableReusing()
                        materializer4.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                        composer.startReplaceableGroup(2058660585)
                        // A null answer is shown as empty text rather than dropping the box.
                        val answerText = element.answer ?: ""
                        val concat = "subTitle$index"
                        composer.startReplaceableGroup(1157296644)
                        // A new wrapper lambda is remembered only when handleLinkClick changes, so
                        // LinkText gets the same instance on other recompositions.
                        val changed = composer.changed(handleLinkClick)
                        var rememberedLinkClick = composer.rememberedValue()
                        if (changed || rememberedLinkClick == Composer.Empty) {
                            rememberedLinkClick = { tagKey: String, displayText: String ->
                                handleLinkClick(tagKey, displayText)
                            }
                            composer.updateRememberedValue(rememberedLinkClick)
                        }
                        composer.endReplaceableGroup()
                        // Shows the answer with tappable links; taps call the wrapper with two
                        // strings, which passes them straight on to handleLinkClick.
                        composeComponents.LinkText(
                            null, answerText, weight, callout, black, baseUtilityProvider,
                            rememberedLinkClick as (String, String) -> Unit, null, 5, concat, composer,
                            BaseUtilityProvider.stability shl 15 or 0x6d80 or (dirty shl 9 and 0x70000),
                            ComposeComponents.stability or (dirty shr 3 and 0xe), 129
                        )
                        // Closes the answer box's content group, its node and its layout groups.
                        composer.endReplaceableGroup()
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                    }
                    // Closes the answer's conditional group, then the question column's content
                    // group, node and layout groups.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            // Closes the question-list group, the outer content group, the outer column node and
            // its layout groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the previously emitted column in place without running any of the body.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Every read and write of the expanded flags goes through these helpers: the click handler,
     * the icon choice and the answer condition.
     */
    companion object {
        /**
         * Reading value during composition subscribes the caller to the state, so a later write
         * causes recomposition.
         */
        internal fun readExpanded(state: MutableState<Boolean>): Boolean {
            return state.value
        }

        /**
         * Writing a value different from the current one invalidates the composition that read it.
         */
        internal fun writeExpanded(state: MutableState<Boolean>, expanded: Boolean) {
            state.value = expanded
        }
    }
}
