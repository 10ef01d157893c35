/*
 * Builds the body of a ConstraintLayout in one Compose pass: a close icon, an optional date line,
 * the title, an optional HTML subtitle, a column of symptom cards, and optional confirm and delete
 * buttons, each tied to one of the ConstrainedLayoutReference fields by scope.constrainAs. The
 * class is itself a (Composer, Int) -> Unit, so the caller invokes it with its composer and change
 * flags, and every input arrives through constructor fields. Click wrappers and constraint blocks
 * that capture values are cached in the composer's slot table and rebuilt only when a captured
 * value changes. The constraint blocks chain through the references: the subtitle's is built from
 * titleView, the card column's from subtitleView, the confirm button's from card, and the delete
 * button's from confirmBtn and card. Each card's level text comes from matching the record's
 * symptomConfigId in originalList, fetching that item's range through getRange, and picking the
 * entry whose value equals severity(record).
 */
package com.priveren.vc.common.ui.compose.theme

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.style.h_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.toFloat
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents

import mirinor.CarouselSymptomsScreenItems
import app.events2.SymptomLevelData

/** Content of the update-symptoms carousel dialog, laid out inside a ConstraintLayout. */
class UpdateCarouselSymptomsComposeUpdateCarouselSymptomsInvokeLambdaInlinedConstraintLayoutClosure7x1x16x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val composeComponents: ComposeComponents,
    private val cross: ConstrainedLayoutReference,
    private val context: Context,
    private val closeClickDialog: () -> Unit,
    private val dirty1: Int,
    private val dirty: Int,
    private val dateText: String?,
    private val titleView: ConstrainedLayoutReference,
    private val title: String,
    private val subTitle: String?,
    private val subtitleView: ConstrainedLayoutReference,
    private val card: ConstrainedLayoutReference,
    private val primaryButton: String?,
    private val confirmBtn: ConstrainedLayoutReference,
    private val confirmBtnClick: () -> Unit,
    private val isPrimaryBtnEnabled: Boolean,
    private val secondaryButton: String?,
    private val deleteEntryBtn: ConstrainedLayoutReference,
    private val deleteBtnClick: () -> Unit,
    private val date: ConstrainedLayoutReference,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val deepLink: (String) -> Unit,
    private val cardData: List<SymptomRecord>?,
    private val getRange: (String) -> List<SymptomLevelData>,
    private val originalList: List<CarouselSymptomsScreenItems>,
    private val symptomTitle: (String) -> String,
    private val composeBinding: ComposeBinding,
    private val onCardClick: (SymptomRecord) -> Unit,
    private val isEdited: (SymptomRecord) -> Boolean,
    private val editedLabel: String?,
    private val imageUri: (SymptomRecord) -> String,
    private val dirty2: Int,
    private val severity: (SymptomRecord) -> Float
) : (Composer, Int) -> Unit {
    // Runs the whole body per pass; scope.reset must come before any constrainAs call and the
    // helpersHashCode comparison must come after the last one, so that the comparison spans
    // everything this pass placed in the scope.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // Skip recomposition when nothing relevant changed
        if (((changedFlags and 0xb) xor 2) == 0 && composer.skipping) {
            // Worked case for the test above: changedFlags = 2 gives (2 and 0xb) = 2, then 2 xor 2
            // = 0, so the body is skipped if the composer allows it, while changedFlags = 4 gives
            // 0 xor 2 = 2 and the body runs again.
            composer.skipToGroupEnd()
        } else {
            // Read before reset so it can be compared at the end with the hash this pass leaves
            // behind.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            // Starting modifier for each constrainAs call below, except the card column, which
            // starts from a modifier built by SizeKt.n and PaddingKt.m.
            val modifier = Modifier.Companion
            // The close icon's constraint block captures nothing, so it is passed as is instead of
            // being remembered like the other blocks.
            val crossModifier = scope.constrainAs(
                modifier,
                cross,
                UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x1
            )
            // Remember pattern used throughout: one slot inside a keyed group holds the wrapper,
            // which is rebuilt only when closeClickDialog differs from the last pass or the slot
            // has never been written, so the icon receives the same lambda instance while the
            // callback stays the same.
            composer.startReplaceableGroup(1157296644)
            val closeChanged = composer.changed(closeClickDialog)
            var closeDialogOnClick = composer.rememberedValue()
            // Composer.Empty marks a slot not yet filled, which is the case on the first
            // composition of this group.
            if (closeChanged || closeDialogOnClick === Composer.Empty) {
                closeDialogOnClick = UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x2x1(closeClickDialog)
                composer.updateRememberedValue(closeDialogOnClick)
            }
            composer.endReplaceableGroup()
            // Stability value of ComposeComponents, shifted into the changed-flags words of the
            // calls below together with slices of dirty.
            val componentsStability = ComposeComponents.`$stable`
            // The last argument is the callee's changed mask, assembled from dirty and the
            // stability value; its bit positions must follow crossIcon's parameter order, so
            // reordering parameters means reworking this expression.
            composeComponents.crossIcon(
                crossModifier,
                context,
                closeDialogOnClick as () -> Unit,
                composer,
                ((dirty shl 9) and 0x1c00) or ((componentsStability shl 9) or 0x40)
            )

            // Each optional element sits in its own replaceable group so that switching it between
            // shown and hidden replaces that group alone and leaves the slots of later content in
            // place.
            composer.startReplaceableGroup(-1730793372)
            val dateLabel = dateText
            if (dateLabel != null) {
                val dateModifier = PaddingKt.m(
                    scope.constrainAs(
                        modifier,
                        date,
                        UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x3x1
                    ),
                    ComposeSpacing.horizontalPadding(),
                    0.0f,
                    2,
                    null
                )
                val dateAlign = h_2.b.a()
                // Bold callout text in BLACK_64; when dateText is null this call is skipped but
                // the surrounding group still opens and closes.
                composeComponents.textViewCompose(
                    dateLabel,
                    dateModifier,
                    0,
                    0,
                    h_2.g(dateAlign),
                    Weight.BOLD,
                    Typography.CALLOUT,
                    ColorSheet.BLACK_64,
                    null,
                    composer,
                    (componentsStability shl 27) or 0xdb0000 or ((dirty shl 27) and 0x70000000),
                    268
                )
            }
            // Runs on both branches, keeping the group opened above balanced.
            composer.endReplaceableGroup()

            val titleModifier = PaddingKt.m(
                scope.constrainAs(
                    modifier,
                    titleView,
                    UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x4
                ),
                ComposeSpacing.horizontalPadding(),
                0.0f,
                2,
                null
            )
            val titleAlign = h_2.b.a()
            // The title is always drawn since title is non-null; its mask adds a slice of dirty
            // shifted right by 6 on top of the bits the date text uses.
            composeComponents.textViewCompose(
                title,
                titleModifier,
                0,
                0,
                h_2.g(titleAlign),
                Weight.LIGHT,
                Typography.TITLE1,
                ColorSheet.BLACK,
                null,
                composer,
                ((dirty shr 6) and 0xe) or 0xdb0000 or (componentsStability shl 27) or ((dirty shl 27) and 0x70000000),
                268
            )

            composer.startReplaceableGroup(-1730791547)
            if (subTitle != null) {
                // The subtitle's constraint block captures titleView, so it is remembered keyed on
                // that reference and rebuilt when a different reference is passed.
                composer.startReplaceableGroup(1157296644)
                val titleChanged = composer.changed(titleView)
                var subtitleConstraints = composer.rememberedValue()
                if (titleChanged || subtitleConstraints === Composer.Empty) {
                    subtitleConstraints = UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x5x1(titleView)
                    composer.updateRememberedValue(subtitleConstraints)
                }
                composer.endReplaceableGroup()
                val rowModifier = PaddingKt.m(
                    scope.constrainAs(modifier, subtitleView, subtitleConstraints as (ConstrainScope) -> Unit),
                    ComposeSpacing.horizontalPadding(),
                    0.0f,
                    2,
                    null
                )
                // Row holding the subtitle text
                composer.startReplaceableGroup(693286680)
                // From here to the matching endNode a layout node is built by hand: measure
                // policy, then density, layout direction and view configuration, then the
                // materialized modifier, then the children.
                val rowPolicy = rowMeasurePolicy(Arrangement.f(), Alignment.Companion.k(), composer, 0)
                composer.startReplaceableGroup(-1323940314)
                // Read from composition locals so the node follows the surrounding density, layout
                // direction and view configuration.
                val rowDensity = composer.consume(LocalDensity)
                val rowLayoutDirection = composer.consume(LocalLayoutDirection)
                val rowViewConfiguration = composer.consume(LocalViewConfiguration)
                val rowNodeConstructor = ComposeUiNode.Constructor
                val rowMaterializer = materializerOf(rowModifier)
                // Node creation needs an Applier; invalidApplier is called otherwise.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // While inserting, a new node is created with ComposeUiNode.Constructor; on later
                // passes the node already at this position is used.
                if (composer.inserting) {
                    composer.createNode(rowNodeConstructor)
                } else {
                    composer.useNode()
                }
                // Reusing stays off while the node's properties are applied and is switched back
                // on before children are composed.
                composer.disableReusing()
                val rowUpdater = Updater.a(composer)
                // Each value is paired with the ComposeUiNode setter that applies it to the node;
                // these four must come in the same order on every pass.
                Updater.c(rowUpdater, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.c(rowUpdater, rowDensity, ComposeUiNode.SetDensity)
                Updater.c(rowUpdater, rowLayoutDirection, ComposeUiNode.SetLayoutDirection)
                Updater.c(rowUpdater, rowViewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                // The modifier is materialized for the node before the subtitle text is composed
                // as its child.
                rowMaterializer(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(1157296644)
                // The link handler wraps deepLink and is rebuilt only when deepLink changes.
                val deepLinkChanged = composer.changed(deepLink)
                var linkHandler = composer.rememberedValue()
                if (deepLinkChanged || linkHandler === Composer.Empty) {
                    linkHandler = UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x6x1x1(deepLink)
                    composer.updateRememberedValue(linkHandler)
                }
                composer.endReplaceableGroup()
                // The subtitle is rendered as HTML with BODY light type in BLACK_64, and links in
                // it reach the remembered handler built from deepLink; the two mask words carry
                // slices of dirty plus stability values, and the final number is a fixed mask for
                // the remaining arguments.
                composeComponents.htmlText(
                    null,
                    subTitle,
                    Weight.LIGHT,
                    Typography.BODY,
                    ColorSheet.BLACK_64,
                    baseUtilityProvider,
                    linkHandler as (String, String) -> Unit,
                    null,
                    0,
                    null,
                    composer,
                    ((dirty shr 6) and 0x70) or 0x6d80 or (BaseUtilityProvider.`$stable` shl 15) or (dirty and 0x70000),
                    componentsStability or (dirty and 0xe),
                    897
                )
                // Closes in reverse order of opening: the content group, the node, the layout
                // group, then the row group; one missing or extra end here shifts every slot that
                // follows.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Closes the subtitle group on both branches.
            composer.endReplaceableGroup()

            val cardPaddingModifier = PaddingKt.m(
                SizeKt.n(modifier, 0.0f, 1, null),
                ComposeSpacing.contentPadding(),
                0.0f,
                2,
                null
            )
            // The column's constraint block is built from subtitleView and remembered on it, even
            // on passes where subTitle is null and no subtitle was placed.
            composer.startReplaceableGroup(1157296644)
            val subtitleChanged = composer.changed(subtitleView)
            var cardConstraints = composer.rememberedValue()
            if (subtitleChanged || cardConstraints === Composer.Empty) {
                cardConstraints = UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x7x1(subtitleView)
                composer.updateRememberedValue(cardConstraints)
            }
            composer.endReplaceableGroup()
            val columnModifier = scope.constrainAs(cardPaddingModifier, card, cardConstraints as (ConstrainScope) -> Unit)
            // Column holding one card per symptom record
            composer.startReplaceableGroup(-483455358)
            // Same node-building sequence as the subtitle row, here with a column measure policy;
            // cards emitted by the loop below become its children in list order.
            val columnPolicy = columnMeasurePolicy(Arrangement.g(), Alignment.Companion.j(), composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val columnDensity = composer.consume(LocalDensity)
            val columnLayoutDirection = composer.consume(LocalLayoutDirection)
            val columnViewConfiguration = composer.consume(LocalViewConfiguration)
            val columnNodeConstructor = ComposeUiNode.Constructor
            val columnMaterializer = materializerOf(columnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnNodeConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val columnUpdater = Updater.a(composer)
            Updater.c(columnUpdater, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.c(columnUpdater, columnDensity, ComposeUiNode.SetDensity)
            Updater.c(columnUpdater, columnLayoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater.c(columnUpdater, columnViewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            columnMaterializer(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1730789768)
            val records = cardData
            // A null list and an empty list both leave the column without children.
            if (records != null) {
                for (record in records) {
                    val symptomConfigId = record.symptomConfigId
                    // Records without a symptomConfigId are skipped, so the column can hold fewer
                    // cards than there are records.
                    if (symptomConfigId != null) {
                        // Only the first screen item with a matching symptomConfigId is used;
                        // later duplicates are ignored.
                        val screenItem = originalList.firstOrNull { it.symptomConfigId == symptomConfigId }
                        // When no item matches or the item has no progress range key, the fallback
                        // key is still passed to getRange.
                        val rangeKey = screenItem?.progressSymptom?.rangeKey ?: ""
                        // Level whose value matches the record's severity
                        val levelData = getRange(rangeKey).firstOrNull { toFloat(it.value) == severity(record) }
                        // Level example: if severity(record) returns 2.0 and the range values
                        // convert through toFloat to 1.0, 2.0 and 3.0, the second entry is chosen;
                        // a severity of 2.5 matches none, the float comparison being exact, so
                        // levelDisplay below is null.
                        val cardTitle = symptomTitle(symptomConfigId)
                        val levelDisplay = levelData?.logDisplay
                        // isEdited and imageUri are called once per card on every pass that
                        // reaches the loop.
                        val edited = isEdited(record)
                        val uri = imageUri(record)
                        // The card's changed mask combines the stability values of ComposeBinding,
                        // ComposeComponents and SymptomRecord with slices of dirty and dirty1; a
                        // slice of dirty2 is added at the call.
                        val cardFlags = (ComposeBinding.`$stable` shl 9) or
                            ((dirty shl 6) and 0x1c00) or
                            (ComposeComponents.`$stable` shl 12) or
                            ((dirty shl 12) and 0xe000) or
                            ((dirty1 shl 9) and 0x70000) or
                            (SymptomRecord.`$stable` shl 18)
                        // All cards share composeBinding, composeComponents, onCardClick and
                        // editedLabel; title, level text, record, edited state and image URI vary
                        // per card.
                        UpdateCarouselSymptomsComposeKt.cardBox(
                            null,
                            cardTitle,
                            levelDisplay,
                            composeBinding,
                            composeComponents,
                            onCardClick,
                            record,
                            edited,
                            editedLabel,
                            uri,
                            composer,
                            ((dirty2 shl 24) and 0xe000000) or cardFlags,
                            1
                        )
                    }
                }
            }
            // Closes the loop group, the content group, the column node, the layout group and the
            // column group, in reverse order of opening.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // The confirm button is drawn only when primaryButton is non-null.
            composer.startReplaceableGroup(-1730788477)
            if (primaryButton != null) {
                composer.startReplaceableGroup(1157296644)
                val cardChanged = composer.changed(card)
                var confirmConstraints = composer.rememberedValue()
                if (cardChanged || confirmConstraints === Composer.Empty) {
                    // Built from card and rebuilt when a different card reference is passed.
                    confirmConstraints = UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x9x1(card)
                    composer.updateRememberedValue(confirmConstraints)
                }
                composer.endReplaceableGroup()
                val confirmModifier = scope.constrainAs(
                    Modifier.Companion,
                    confirmBtn,
                    confirmConstraints as (ConstrainScope) -> Unit
                )
                // Width and height come from ComposeSpacing.buttonWidth and buttonHeight.
                val confirmSizedModifier = SizeKt.g(
                    PaddingKt.k(confirmModifier, ComposeSpacing.contentPadding()),
                    ComposeSpacing.buttonWidth(),
                    ComposeSpacing.buttonHeight()
                )
                composer.startReplaceableGroup(1157296644)
                val confirmClickChanged = composer.changed(confirmBtnClick)
                var confirmOnClick = composer.rememberedValue()
                if (confirmClickChanged || confirmOnClick === Composer.Empty) {
                    confirmOnClick = UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x10x1(confirmBtnClick)
                    composer.updateRememberedValue(confirmOnClick)
                }
                composer.endReplaceableGroup()
                // isPrimaryBtnEnabled is passed straight through, and the remembered click wrapper
                // is handed over whether or not the button is enabled.
                composeComponents.inverseOutlinedButton(
                    confirmOnClick as () -> Unit,
                    primaryButton,
                    confirmSizedModifier,
                    isPrimaryBtnEnabled,
                    Weight.BOLD,
                    Typography.CALLOUT,
                    null,
                    composer,
                    ((dirty shr 18) and 0x70) or
                        0x36000 or
                        ((dirty1 shr 9) and 0x1c00) or
                        (ComposeComponents.`$stable` shl 21) or
                        ((dirty shl 21) and 0x1c00000),
                    64
                )
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-2082584749)
            if (secondaryButton != null) {
                composer.startReplaceableGroup(511388516)
                // Uses or rather than ||, so both changed calls always run; each one reads and
                // records a slot, and skipping the second would change the slot layout between
                // passes.
                val referencesChanged = composer.changed(confirmBtn) or composer.changed(card)
                var deleteConstraints = composer.rememberedValue()
                if (referencesChanged || deleteConstraints === Composer.Empty) {
                    // The delete button's constraint block captures both confirmBtn and card and
                    // is built even on passes where primaryButton is null and no confirm button
                    // was placed.
                    deleteConstraints = UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x11x1(confirmBtn, card)
                    composer.updateRememberedValue(deleteConstraints)
                }
                composer.endReplaceableGroup()
                val deleteModifier = scope.constrainAs(
                    Modifier.Companion,
                    deleteEntryBtn,
                    deleteConstraints as (ConstrainScope) -> Unit
                )
                val deletePaddedModifier = PaddingKt.o(
                    SizeKt.g(deleteModifier, ComposeSpacing.buttonWidth(), ComposeSpacing.buttonHeight()),
                    0.0f,
                    0.0f,
                    0.0f,
                    ComposeSpacing.contentPadding(),
                    7,
                    null
                )
                composer.startReplaceableGroup(1157296644)
                val deleteClickChanged = composer.changed(deleteBtnClick)
                var deleteOnClick = composer.rememberedValue()
                if (deleteClickChanged || deleteOnClick === Composer.Empty) {
                    deleteOnClick = UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x12x1(deleteBtnClick)
                    composer.updateRememberedValue(deleteOnClick)
                }
                composer.endReplaceableGroup()
                // The delete button uses TYPE_ERROR_DANGER and BLACK_38 with bold callout type;
                // its boolean argument is fixed at false, and the two mask words carry slices of
                // dirty and the ComposeComponents stability value.
                composeComponents.buttonView(
                    deleteOnClick as () -> Unit,
                    secondaryButton,
                    deletePaddedModifier,
                    false,
                    null,
                    null,
                    ColorSheet.TYPE_ERROR_DANGER,
                    ColorSheet.BLACK_38,
                    Weight.BOLD,
                    Typography.CALLOUT,
                    null,
                    composer,
                    ((dirty shr 21) and 0x70) or 0x36d86000,
                    (ComposeComponents.`$stable` shl 3) or ((dirty shl 3) and 0x70),
                    1064
                )
            }
            // Closes the delete button group on both branches.
            composer.endReplaceableGroup()
            // Helpers added or removed during this pass require a new measurement
            if (scope.helpersHashCode != helpersHashCode) {
                // Called only when the hash differs from the one read before reset; an unchanged
                // hash calls nothing.
                onHelpersChanged()
            }
        }
    }
}
