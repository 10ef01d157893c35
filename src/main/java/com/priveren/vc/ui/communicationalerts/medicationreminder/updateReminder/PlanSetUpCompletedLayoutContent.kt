/*
 * Composes the inner constraint-layout content of the plan set-up completed screen: a subtitle, an
 * example card row, a push-notification header row, a notice row and a reminder card column. Each
 * of these is attached to one of the references created by
 * PlanSetUpCompletedConstraintLayoutContent. Each block's constraint lambda is remembered and
 * rebuilt only when the reference it is built from changes, which ties the blocks one after
 * another. The rows and the column are emitted as layout nodes with the same start-node,
 * set-properties, materialize, end-node sequence. Text and on/off state come from
 * MedicationReminderVM, and the dosing-reminder LiveData is observed so the header and the notice
 * follow its value.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.e_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.livedata.LiveDataAdapterKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.style.h_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.communicationalerts.PushNotificationCommonLayoutsKt
import com.priveren.vc.ui.compose.ComposeComponents

import q.f_2
import q.g_2

/**
 * Content of the inner ConstraintLayout: the subtitle, the example card, the push-notification
 * header, the notice shown while push notifications are off, and the reminder card.
 */
class PlanSetUpCompletedLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: MedicationReminderVM,
    private val subtitle: ConstrainedLayoutReference,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val exampleCard: ConstrainedLayoutReference,
    private val pushHeader: ConstrainedLayoutReference,
    private val pushNotificationNotEnabledCard: ConstrainedLayoutReference,
    private val reminderCard: ConstrainedLayoutReference,
    private val composeBinding: ComposeBinding,
    private val medicationReminder: () -> Unit
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // This uses the same skip test as the outer content: recomposition happens unless (flags
        // and 0b1011) equals 0b0010 and the composer is skipping.
        if ((flags and 0b1011 xor 0b0010) != 0 || !composer.skipping) {
            // The hash is captured before reset and compared at the end. A different hash calls
            // onHelpersChanged, which here is the callback from the outer measure policy.
            val helpers = scope.helpersHashCode
            scope.reset()
            val carouselScope: ConstraintLayoutScope = scope

            // Subtitle
            val title = viewModel.getBody()
            val typography = Typography.BODY
            val sheet = ColorSheet.BLACK_64
            val weight = Weight.LIGHT
            val baseModifier = Modifier
            // The subtitle's constraints come from PlanSetUpCompletedSubtitleLambda, which is
            // built from no reference. Unlike the later blocks, it is not wrapped in a remembered
            // group.
            val subtitleModifier = with(carouselScope) {
                baseModifier.constrainAs(subtitle, PlanSetUpCompletedSubtitleLambda)
            }
            val alignValue = h_2.b.a()
            val components = composeComponents
            val alignType = h_2.g(alignValue)
            val componentFlags = ComposeComponents.defaultFlags
            // The final flags combine three sources, and the dirty part keeps only bits 4 to 6,
            // moved to bits 28 to 30. For example, dirty = 0x70 shifted by 24 is 0x70000000 and
            // survives the mask, while dirty = 0x07 becomes 0x07000000 and is masked to 0.
            components.textViewCompose(
                title,
                subtitleModifier,
                0,
                0,
                alignType,
                weight,
                typography,
                sheet,
                "subTitle",
                composer,
                (componentFlags shl 27) or 0x6db0000 or (dirty shl 24 and 0x70000000),
                12
            )

            // Example card row
            val exampleRowBase = SizeKt.B(SizeKt.n(baseModifier, 0.0f, 1, null), null, false, 3, null)
            // The constraint lambda depends only on subtitle. When composer.changed(subtitle)
            // reports a different reference, the lambda is rebuilt; otherwise the stored one is
            // reused. Composer.Empty means nothing has been stored yet.
            composer.startReplaceableGroup(1157296644)
            val subtitleChanged = composer.changed(subtitle)
            var exampleConstraints = composer.rememberedValue()
            if (subtitleChanged || exampleConstraints === Composer.Empty) {
                exampleConstraints = PlanSetUpCompletedExampleLambda(subtitle)
                composer.updateRememberedValue(exampleConstraints)
            }
            composer.endReplaceableGroup()
            val exampleRowModifier = with(carouselScope) {
                exampleRowBase.constrainAs(exampleCard, exampleConstraints as ConstrainScope.() -> Unit)
            }
            // The row node below follows the sequence used by every block in this method. It reads
            // density, layout direction and view configuration, then builds a materializer from
            // the constrained modifier. It creates the node when inserting or reuses it otherwise,
            // and sets the policy and locals through Updater. Finally it runs the materializer,
            // composes the children, calls endNode and closes the groups.
            composer.startReplaceableGroup(693286680)
            val arrangement = Arrangement
            val horizontalArrangement: Arrangement.Horizontal = arrangement.Start
            val alignment = Alignment
            val examplePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density: Density = composer.consume(LocalDensity)
            val layoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
            val uiNode = ComposeUiNode
            val factory = uiNode.Constructor
            val exampleMaterializer: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                LayoutKt.materializerOf(exampleRowModifier)
            // Emitting a node needs an Applier; without one, invalidApplier is called before any
            // node work starts.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Reusing is switched off only while the four properties are set, and switched back on
            // before the materializer runs.
            composer.disableReusing()
            val exampleUpdater = Updater<ComposeUiNode>(composer)
            exampleUpdater.set(examplePolicy, uiNode.SetMeasurePolicy)
            exampleUpdater.set(density, uiNode.SetDensity)
            exampleUpdater.set(layoutDirection, uiNode.SetLayoutDirection)
            exampleUpdater.set(viewConfiguration, uiNode.SetViewConfiguration)
            composer.enableReusing()
            // The materializer applies the constrained modifier to the node, so the row takes the
            // position given by exampleConstraints.
            exampleMaterializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The card uses the light gray sheet color and the same corner radius on all four
            // corners. Its content is PlanSetUpCompletedExampleCardContent, built from the view
            // model, components and dirty.
            val exampleCardColor = composeBinding.toComposeColor(ColorSheet.GRAY_LIGHT)
            val spacing = ComposeSpacing
            val exampleCardShape: f_2 = g_2.d(
                spacing.cornerRadius(),
                spacing.cornerRadius(),
                spacing.cornerRadius(),
                spacing.cornerRadius()
            )
            e_2.a(
                TestTagModifiers.withTestTag(baseModifier, "examplecard%d"),
                exampleCardShape,
                exampleCardColor,
                0L,
                null,
                0.0f,
                composableLambda(
                    composer,
                    1601311335,
                    true,
                    PlanSetUpCompletedExampleCardContent(viewModel, composeComponents, dirty)
                ),
                composer,
                1572864,
                56
            )
            // The closes run in reverse order of opening: first the content group, then the node,
            // then the two groups opened for the row policy and the locals.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Push-notification header row
            val pushHeaderBase = SizeKt.B(SizeKt.n(baseModifier, 0.0f, 1, null), null, false, 3, null)
            // paddingEnd takes its value from spacing.paddingStart(), the same call used for the
            // start argument below.
            val paddingTop = spacing.paddingTop()
            val paddingBottom = spacing.paddingBottom()
            val paddingEnd = spacing.paddingStart()
            val pushHeaderPadded = PaddingKt.n(pushHeaderBase, spacing.paddingStart(), paddingTop, paddingEnd, paddingBottom)
            // The lambda is rebuilt only when exampleCard changes, since that is the reference the
            // header's constraints are built from.
            composer.startReplaceableGroup(1157296644)
            val exampleCardChanged = composer.changed(exampleCard)
            var pushHeaderConstraints = composer.rememberedValue()
            if (exampleCardChanged || pushHeaderConstraints === Composer.Empty) {
                pushHeaderConstraints = PlanSetUpCompletedPushHeaderLambda(exampleCard)
                composer.updateRememberedValue(pushHeaderConstraints)
            }
            composer.endReplaceableGroup()
            val pushHeaderModifier = with(carouselScope) {
                pushHeaderPadded.constrainAs(pushHeader, pushHeaderConstraints as ConstrainScope.() -> Unit)
            }
            composer.startReplaceableGroup(693286680)
            val pushHeaderPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(arrangement.Start, alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val pushHeaderDensity: Density = composer.consume(LocalDensity)
            val pushHeaderLayoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
            val pushHeaderViewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
            val pushHeaderFactory = uiNode.Constructor
            val pushHeaderMaterializer: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                LayoutKt.materializerOf(pushHeaderModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(pushHeaderFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val pushHeaderUpdater = Updater<ComposeUiNode>(composer)
            pushHeaderUpdater.set(pushHeaderPolicy, uiNode.SetMeasurePolicy)
            pushHeaderUpdater.set(pushHeaderDensity, uiNode.SetDensity)
            pushHeaderUpdater.set(pushHeaderLayoutDirection, uiNode.SetLayoutDirection)
            pushHeaderUpdater.set(pushHeaderViewConfiguration, uiNode.SetViewConfiguration)
            composer.enableReusing()
            pushHeaderMaterializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The header content is emitted inside the row node opened above, between the same
            // group and node calls as the example row.
            val headerModifier = SizeKt.B(SizeKt.n(baseModifier, 0.0f, 1, null), null, false, 3, null)
            val headerComponents = composeComponents
            val headerTitle = viewModel.getPushHeaderTitle()
            // A null header title from the view model becomes an empty string.
            val headerText = headerTitle ?: ""
            // The comparison == true turns both null and false into false, and observeAsState
            // recomposes this block when the LiveData emits. The last flag value forwards dirty
            // bits 4 to 6 in place under the 0x70 mask.
            PushNotificationCommonLayoutsKt.PushNotificationHeader(
                headerModifier,
                headerComponents,
                headerText,
                PlanSetUpCompletedPushToggleCallback(viewModel),
                viewModel.getPushToggleState().value as Boolean?,
                LiveDataAdapterKt.observeAsState(viewModel.getDosingReminderEnabled(), composer, 8).value == true,
                composer,
                (componentFlags shl 3) or 6 or (dirty and 0x70)
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Notice shown while push notifications are not enabled
            val notEnabledRef = pushNotificationNotEnabledCard
            // This lambda is built from two references, so a change in either pushHeader or
            // reminderCard rebuilds it. The Boolean or does not short-circuit, so both changed
            // calls always run, each consuming its own stored slot.
            composer.startReplaceableGroup(511388516)
            val neighboursChanged = composer.changed(pushHeader) or composer.changed(reminderCard)
            var notEnabledConstraints = composer.rememberedValue()
            if (neighboursChanged || notEnabledConstraints === Composer.Empty) {
                notEnabledConstraints = PlanSetUpCompletedRemindersLambda(pushHeader, reminderCard)
                composer.updateRememberedValue(notEnabledConstraints)
            }
            composer.endReplaceableGroup()
            // Unlike the other blocks, this row applies constraints directly to the plain Modifier
            // with no size calls before them.
            val notEnabledModifier = with(carouselScope) {
                baseModifier.constrainAs(notEnabledRef, notEnabledConstraints as ConstrainScope.() -> Unit)
            }
            composer.startReplaceableGroup(693286680)
            val notEnabledPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(arrangement.Start, alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val notEnabledDensity: Density = composer.consume(LocalDensity)
            val notEnabledLayoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
            val notEnabledViewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
            val notEnabledFactory = uiNode.Constructor
            val notEnabledMaterializer: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                LayoutKt.materializerOf(notEnabledModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(notEnabledFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val notEnabledUpdater = Updater<ComposeUiNode>(composer)
            notEnabledUpdater.set(notEnabledPolicy, uiNode.SetMeasurePolicy)
            notEnabledUpdater.set(notEnabledDensity, uiNode.SetDensity)
            notEnabledUpdater.set(notEnabledLayoutDirection, uiNode.SetLayoutDirection)
            notEnabledUpdater.set(notEnabledViewConfiguration, uiNode.SetViewConfiguration)
            composer.enableReusing()
            notEnabledMaterializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The same LiveData as in the header is observed again here. The value is null until
            // the LiveData holds one.
            val pushEnabled = LiveDataAdapterKt.observeAsState(viewModel.getDosingReminderEnabled(), composer, 8).value as Boolean?
            composer.startReplaceableGroup(330986915)
            // The notice card is composed only when the observed value is false; null and true
            // leave the row empty. The conditional sits in its own group so the slot structure
            // stays consistent whether or not the card is emitted.
            if (pushEnabled != null) {
                if (!pushEnabled) {
                    val noticeComponents = composeComponents
                    val noticeText = viewModel.getPushNotificationNotEnabledText()
                    val binding = composeBinding
                    val noticeDirty = dirty
                    // Dirty bits 4 to 6 move to bits 1 to 3 here: dirty = 0x70 gives (0x70 shr 3)
                    // and 0xe = 0xe. Bits 7 to 9 pass through unchanged under 0x380.
                    PushNotificationCommonLayoutsKt.PushNotificationNotEnabledCard(
                        noticeComponents,
                        noticeText,
                        binding,
                        composer,
                        componentFlags or ((noticeDirty shr 3) and 0xe) or (ComposeBinding.defaultFlags shl 6) or (noticeDirty and 0x380),
                        0
                    )
                }
            }
            // This closes the conditional group, then the content group, the node and the two row
            // groups, in reverse order of opening.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Reminder card column
            val reminderCardBase = SizeKt.B(baseModifier, null, false, 3, null)
            val reminderRef = reminderCard
            composer.startReplaceableGroup(1157296644)
            // The lambda is rebuilt when pushNotificationNotEnabledCard changes, since that is the
            // reference this column's constraints are built from.
            val notEnabledChanged = composer.changed(pushNotificationNotEnabledCard)
            var reminderConstraints = composer.rememberedValue()
            if (notEnabledChanged || reminderConstraints === Composer.Empty) {
                reminderConstraints = PlanSetUpCompletedReminderCardLambda(pushNotificationNotEnabledCard)
                composer.updateRememberedValue(reminderConstraints)
            }
            composer.endReplaceableGroup()
            val reminderModifier = with(carouselScope) {
                reminderCardBase.constrainAs(reminderRef, reminderConstraints as ConstrainScope.() -> Unit)
            }
            composer.startReplaceableGroup(-483455358)
            // Unlike the three rows, this node uses a column policy, stacking the divider above
            // the reminder card from the top start.
            val reminderPolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val reminderDensity: Density = composer.consume(LocalDensity)
            val reminderLayoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
            val reminderViewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
            val reminderFactory = uiNode.Constructor
            val reminderMaterializer: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                LayoutKt.materializerOf(reminderModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(reminderFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val reminderUpdater = Updater<ComposeUiNode>(composer)
            reminderUpdater.set(reminderPolicy, uiNode.SetMeasurePolicy)
            reminderUpdater.set(reminderDensity, uiNode.SetDensity)
            reminderUpdater.set(reminderLayoutDirection, uiNode.SetLayoutDirection)
            reminderUpdater.set(reminderViewConfiguration, uiNode.SetViewConfiguration)
            composer.enableReusing()
            reminderMaterializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The divider's flags move dirty bits 4 to 6 to bits 10 to 12: dirty = 0x70 shifted by
            // 6 is 0x1c00, which matches the mask exactly.
            composeComponents.divider(
                ColorSheet.BLACK_20,
                spacing.dividerThickness(),
                SizeKt.n(PaddingKt.o(baseModifier, 0.0f, 0.0f, 0.0f, spacing.dividerSpacing(), 7, null), 0.0f, 1, null),
                composer,
                ((dirty shl 6) and 0x1c00) or ((componentFlags shl 9) or 6),
                0
            )
            val reminderCardModifier = SizeKt.B(baseModifier, null, false, 3, null)
            // The reminder card uses the white sheet color with four equal corner radii. Its
            // content, PlanSetUpCompletedButtonsContent, also receives the medicationReminder
            // callback passed down from the outer content.
            val reminderCardColor = composeBinding.toComposeColor(ColorSheet.WHITE)
            e_2.a(
                reminderCardModifier,
                g_2.d(spacing.cornerRadius(), spacing.cornerRadius(), spacing.cornerRadius(), spacing.cornerRadius()),
                reminderCardColor,
                0L,
                null,
                0.0f,
                composableLambda(
                    composer,
                    1968352981,
                    true,
                    PlanSetUpCompletedButtonsContent(composeComponents, viewModel, dirty, composeBinding, medicationReminder)
                ),
                composer,
                1572870,
                56
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The hash is compared against the one captured before reset. When constraint helpers
            // changed during this pass, the outer measure policy's callback is notified.
            if (scope.helpersHashCode != helpers) {
                onHelpersChanged()
            }
        } else {
            // Skipping leaves all five blocks as they were last composed.
            composer.skipToGroupEnd()
        }
    }
}
