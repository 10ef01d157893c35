package com.priveren.vc.ui.mysymptom.layout.carousel

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents
import java.util.Locale
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

class CarouselSymptomActivityDatePickerLambdaInlinedConstraintLayoutClosure8x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val activity: CarouselSymptomActivity,
    private val navController: NavController
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // Bits 0 and 1 of the changed mask hold the state of the composer parameter. Only when bit
        // 1 is set and bit 0 clear, with the composer able to skip, is the whole body skipped.
        if ((i and 11 xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This hash is taken before any child is constrained, so the helper change check at
            // the end compares against the layout's state at entry.
            val hashCode = scope.helpersHashCode
            // Resets the scope's reference allocation so that createRefs hands out the same
            // references on every recomposition.
            scope.reset()
            val createRefs = scope.createRefs()
            val component1 = createRefs.component1()
            val component2 = createRefs.component2()
            val component3 = createRefs.component3()
            val component4 = createRefs.component4()
            val component5 = createRefs.component5()

            // These observers are registered again on every recomposition of this body, with a new
            // adapter each time.
            activity.peekCarouselSymptomViewModel().symptomEvent.observe(
                activity,
                CarouselSymptomActivity.ObserverAdapter(
                    CarouselSymptomActivityDatePickerClosure1x1x1(
                        activity
                    )
                )
            )
            activity.peekCarouselSymptomViewModel().logbookEvent.observe(
                activity,
                CarouselSymptomActivity.ObserverAdapter(
                    CarouselSymptomActivityDatePickerClosure1x1x2(activity)
                )
            )

            val componentComposeComponents = activity.getComposeComponents()
            val valWHITE: ColorSheet = ColorSheet.WHITE
            val weightLIGHT: Weight = Weight.LIGHT
            val typographyCALLOUT: Typography = Typography.CALLOUT
            val valBLACK: ColorSheet = ColorSheet.BLACK
            val localizedContext: Context = activity
            val string: String = localizedContext.getString(R.string.symptomsCalender)
            val valPRIMARY_DEFAULT: ColorSheet = ColorSheet.PRIMARY_DEFAULT
            // Falls back to an empty string while the date has no value yet.
            val icon: String = activity.dateText.value ?: ""
            val valSymptomsModule = activity.getString(R.string.symptomsModule)
            val builder: Modifier.Companion = Modifier
            // Pins the date picker to the first reference; the title below anchors its top to this
            // reference's bottom.
            val modifier = with(scope) { builder.constrainAs(component1, DatePickerButtonConstraints) }
            componentComposeComponents.datePickerButton(
                    valWHITE,
                    weightLIGHT,
                    typographyCALLOUT,
                    valBLACK,
                    localizedContext,
                    string,
                    valPRIMARY_DEFAULT,
                    icon,
                    valSymptomsModule,
                    modifier,
                CarouselSymptomActivityDatePickerClosure1x1x4(activity),
                    composer,
                    1609142,
                    ComposeComponents.defaultFlags shl 3
                )
            val componentComposeComponents1 = activity.getComposeComponents()
            componentComposeComponents1.crossIcon(with(scope) { builder.constrainAs(component4, CrossIconConstraints) },
                    activity,
                CarouselSymptomActivityDatePickerClosure1x1x6(activity, scope),
                    composer,
                    0x40 or (ComposeComponents.defaultFlags shl 9)
                )
            val componentComposeComponents2 = activity.getComposeComponents()
            val symptomTitle = activity.sympTitle.value
            val typographyTITLE1: Typography = Typography.TITLE1
            // Title constraints are remembered and rebuilt only when the date picker reference changes
            composer.startReplaceableGroup(1157296644)
            val itConstrainAs: Boolean = composer.changed(component1)
            var it: Any? = composer.rememberedValue()
            if (itConstrainAs || it === Composer.Empty) {
                val rhs: (ConstrainScope) -> Unit = { constrainAs: ConstrainScope ->
                    val dimension = Dimension.Companion
                    constrainAs.width = dimension.preferredWrapContent
                    constrainAs.height = dimension.preferredWrapContent
                    constrainAs.top.linkTo(component1.bottom, ComposeSpacing.titleTopMargin)
                    constrainAs.start.linkTo(constrainAs.parent.start)
                    constrainAs.end.linkTo(constrainAs.parent.end)
                }
                it = rhs
                composer.updateRememberedValue(rhs)
            }
            composer.endReplaceableGroup()
            // The padding call uses mask 2, so only the horizontal padding is applied. The
            // vertical amount passed as 0 is ignored in favour of its default.
            componentComposeComponents2.textViewCompose(
                    symptomTitle,
                    with(scope) { builder.constrainAs(component2, it as (ConstrainScope) -> Unit) }.padding(ComposeSpacing.horizontalPadding),
                    0,
                    0,
                    TextAlign.Center,
                    weightLIGHT,
                    typographyTITLE1,
                    valBLACK,
                    null,
                    composer,
                    ComposeComponents.defaultFlags shl 27 or 14352384,
                    268
                )
            // Subtitle row constraints are remembered and rebuilt only when the title reference changes
            composer.startReplaceableGroup(1157296644)
            val hasConstrainAs: Boolean = composer.changed(component2)
            var rhs1: Any? = composer.rememberedValue()
            if (hasConstrainAs || rhs1 === Composer.Empty) {
                val it2: (ConstrainScope) -> Unit = { constrainAs: ConstrainScope ->
                    val dimension = Dimension.Companion
                    constrainAs.width = dimension.preferredWrapContent
                    constrainAs.height = dimension.preferredWrapContent
                    constrainAs.top.linkTo(component2.bottom, ComposeSpacing.subtitleTopMargin)
                    constrainAs.start.linkTo(constrainAs.parent.start)
                    constrainAs.end.linkTo(constrainAs.parent.end)
                }
                rhs1 = it2
                composer.updateRememberedValue(it2)
            }
            composer.endReplaceableGroup()
            val percentFormat = with(scope) { builder.constrainAs(component3, rhs1 as (ConstrainScope) -> Unit) }.padding(ComposeSpacing.horizontalPadding)
            // This group, through composer.O at 313, is the inlined Row. Its start and end calls
            // must stay paired one to one.
            composer.startReplaceableGroup(693286680)
            val rowMeasureBlocks = rowMeasurePolicy(
                Arrangement.Start,
                Alignment.Top,
                composer,
                0
            )
            composer.startReplaceableGroup(-1323940314)
            // The density, layout direction and view configuration are read here and then written
            // onto the row's node by the Updater calls below.
            var currentCompositeKeyHash = composer.consume(LocalDensity)
            var compositionLocal: LayoutDirection =
                composer.consume(LocalLayoutDirection)
            val throwable =
                composer.consume(LocalViewConfiguration)
            val viewModelStore: ComposeUiNode.Companion = ComposeUiNode.Companion
            val acase: Function0<ComposeUiNode> =
                viewModelStore.Constructor
            val size: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                materializerOf(percentFormat)
            // A Row node can only be emitted under a UI applier; any other applier fails through
            // invalidApplier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(acase)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val p2 = Updater<ComposeUiNode>(composer)
            p2.set(rowMeasureBlocks, viewModelStore.SetMeasurePolicy)
            p2.set(currentCompositeKeyHash, viewModelStore.SetDensity)
            p2.set(compositionLocal, viewModelStore.SetLayoutDirection)
            p2.set(throwable, viewModelStore.SetViewConfiguration)
            // Closes the node group before the skippable modifier updater runs, then the row
            // content is emitted in its own group.
            composer.enableReusing()
            size.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val rowScope = RowScopeInstance
            val stepService = activity.getComposeComponents()
            val symptomSubTitle = activity.sympSubTitle.value
            val logbookEventListener = activity.getBaseUtilityProvider()

            stepService.htmlText(
                null,
                symptomSubTitle,
                weightLIGHT,
                Typography.BODY,
                ColorSheet.BLACK_64,
                logbookEventListener,
                { key: String, _: String ->
                    if (key == "logbook") {
                        activity.logEvent(
                            activity.peekCarouselSymptomViewModel().getSymptomId(),
                            EventType.TAP_LOGBOOK
                        )
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                },
                null,
                0,
                null,
                composer,
                0x6d80 or (BaseUtilityProvider.DEFAULT_LIMIT shl 15),
                ComposeComponents.defaultFlags,
                897
            )
            // The four calls that follow close, in order, the content group, the node, the Row
            // group and the layout group opened above.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The two branches use different group keys, 1830720086 and 1830721394, so switching
            // existingFlag swaps the whole button subtree instead of reusing the other one's
            // slots.
            if (activity.existingFlag.value) {
                composer.startReplaceableGroup(1830720086)
                val componentComposeComponents4: ComposeComponents = activity.getComposeComponents()
                val it3 = CarouselSymptomActivityDatePickerClosure1x1x10(activity)
                // Locale.ROOT keeps the upper-case label independent of the device locale.
                val str2 = activity.peekCarouselSymptomViewModel().yesLabel.uppercase(Locale.ROOT)
                val outlineButton = it3
                val scaleLayoutModifier = ComposeSpacing.buttonHeight
                val buttonViewBorderStroke = ComposeSpacing.buttonMinWidth
                // The button height and minimum width from ComposeSpacing are applied on top of
                // its constraint modifier.
                val modifier1 = with(scope) { builder.constrainAs(component5, OutlinedButtonConstraints) }.defaultMinSize(scaleLayoutModifier, buttonViewBorderStroke)
                val weightBOLD = Weight.BOLD
                val typographyCALLOUT1 = Typography.CALLOUT
                componentComposeComponents4.outlinedButtonView(
                    outlineButton,
                    str2,
                    modifier1,
                    null,
                    false,
                    weightBOLD,
                    typographyCALLOUT1,
                    null,
                    composer,
                    0x1b0000 or (ComposeComponents.defaultFlags shl 24),
                    152
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1830721394)
                val componentComposeComponents9 = activity.getComposeComponents()
                val str3 = activity.peekCarouselSymptomViewModel().noLabel.uppercase(Locale.ROOT)
                val modifier2 = with(scope) { builder.constrainAs(component5, ActionButtonConstraints) }.defaultMinSize(ComposeSpacing.buttonHeight, ComposeSpacing.buttonMinWidth)
                val btnListener = CarouselSymptomActivityDatePickerClosure1x1x13(activity, navController)
                val bgColorSheet = ColorSheet.PRIMARY_DEFAULT
                val colorNo = ColorSheet.WHITE
                val valBLACK2 = ColorSheet.BLACK_38
                val weightBOLD1 = Weight.BOLD
                val typographyCALLOUT2 = Typography.CALLOUT
                componentComposeComponents9.buttonView(
                    btnListener,
                    str3,
                    modifier2,
                    false,
                    bgColorSheet,
                    null,
                    colorNo,
                    valBLACK2,
                    weightBOLD1,
                    typographyCALLOUT2,
                    null,
                    composer,
                    920150016,
                    ComposeComponents.defaultFlags shl 3,
                    1064
                )
                composer.endReplaceableGroup()
            }
            // If constraining the children changed the scope's helper hash, the caller is told so
            // the layout can be measured again.
            if (scope.helpersHashCode != hashCode) {
                onHelpersChanged.invoke()
            }
        }
    }
}
