/*
 * Builds the date-picker screen body inside a ConstraintLayoutScope for CarouselSymptomActivity: a
 * date button, a close icon, a title, a subtitle row holding HTML text, and one bottom button
 * chosen by the activity's existingFlag. Labels, title, subtitle and date text are read from the
 * activity and its view model each time the body runs, and the closures created here hold the
 * activity so taps lead back to it. Five references from the scope tie the pieces together, with
 * the title anchored below the date button and the subtitle row below the title. Observers for the
 * view model's symptom and logbook events are attached in a guarded branch near the start. The
 * value of scope.b() is taken before the body and checked again after it, and onHelpersChanged
 * runs if the two differ.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.style.h_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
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

/**
 * The scope supplies the five references and is read again at the end, onHelpersChanged is the
 * callback for a changed scope.b() value, the activity is the source of all text and state, and
 * navController is used only by the filled button shown when existingFlag is false.
 */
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
        // Kotlin's infix and/xor share one precedence and group left, so this reads ((i and 11)
        // xor 2) == 0: for i = 2 it gives 2 xor 2 = 0 and the body may be skipped if composer.i()
        // is true, while for i = 3 it gives 3 xor 2 = 1 and the body always runs.
        if ((i and 11 xor 2) == 0 && composer.i()) {
            composer.H()
        } else {
            // Taken before any child is constrained so the comparison at the end can detect
            // whether building the body changed this value.
            val hashCode = scope.b()
            scope.c()
            // By use below, component1 is the date button, component2 the title, component3 the
            // subtitle row, component4 the close icon and component5 the bottom button shared by
            // both branches.
            val createRefs = scope.f()
            val component1 = createRefs.a()
            val component2 = createRefs.d()
            val component3 = createRefs.e()
            val component4 = createRefs.f()
            val component5 = createRefs.g()

            // These observers are registered once per composition of this body for the same
            // activity, each with its own adapter.
            composer.x(1157296644)
            val activityChanged: Boolean = composer.P(activity)
            val observersAdded: Any? = composer.y()
            // The branch runs only when P(activity) returns true or y() returns the same object as
            // Composer.a.a(); each observe call passes the activity as owner and wraps a new
            // closure in ObserverAdapter, and Unit is handed to q afterwards.
            if (activityChanged || observersAdded === Composer.a.a()) {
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
                composer.q(Unit)
            }
            composer.O()

            val componentComposeComponents = activity.getComposeComponents()
            val valWHITE: ColorSheet = ColorSheet.WHITE
            val weightLIGHT: Weight = Weight.LIGHT
            val typographyCALLOUT: Typography = Typography.CALLOUT
            val valBLACK: ColorSheet = ColorSheet.BLACK
            val localizedContext: Context = activity
            val string: String = localizedContext.getString(R.string.symptomsCalender)
            val valPRIMARY_DEFAULT: ColorSheet = ColorSheet.PRIMARY_DEFAULT
            // A null date text is shown as an empty string instead of passing null to the button.
            val icon: String = activity.dateText.value ?: ""
            val valSymptomsModule = activity.getString(R.string.symptomsModule)
            val builder: Modifier.Companion = Modifier
            val modifier = scope.d(builder, component1, DatePickerButtonConstraints)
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
            // The close-icon closure also receives the scope, unlike the date button's closure,
            // which receives only the activity.
            componentComposeComponents1.crossIcon(scope.d(
                        builder,
                        component4,
                    CrossIconConstraints
                ),
                    activity,
                CarouselSymptomActivityDatePickerClosure1x1x6(activity, scope),
                    composer,
                    0x40 or (ComposeComponents.defaultFlags shl 9)
                )
            val componentComposeComponents2 = activity.getComposeComponents()
            val symptomTitle = activity.sympTitle.value
            val typographyTITLE1: Typography = Typography.TITLE1
            // Title constraints are remembered and rebuilt only when the date picker reference changes
            composer.x(1157296644)
            val itConstrainAs: Boolean = composer.P(component1)
            var it: Any? = composer.y()
            if (itConstrainAs || it === Composer.a.a()) {
                // The lambda reads component1.a() with ComposeSpacing.titleTopMargin, so it
                // depends on the date button reference; a lambda kept from an earlier pass would
                // still point at the old reference.
                val rhs: (ConstrainScope) -> Unit = { constrainAs: ConstrainScope ->
                    val dimension = Dimension.a
                    constrainAs.m(dimension.c())
                    constrainAs.l(dimension.c())
                    HorizontalAnchorable.DefaultImpls.a(
                            constrainAs.i(),
                            component1.a(),
                            ComposeSpacing.titleTopMargin,
                            0.0f,
                            4,
                            null
                        )
                    VerticalAnchorable.DefaultImpls.a(
                            constrainAs.h(),
                            constrainAs.g().d(),
                            0.0f,
                            0.0f,
                            6,
                            null
                        )
                    VerticalAnchorable.DefaultImpls.a(
                            constrainAs.e(),
                            constrainAs.g().b(),
                            0.0f,
                            0.0f,
                            6,
                            null
                        )
                }
                // Assigning to it makes the cast below use the new lambda on this pass; otherwise
                // it would still hold the value returned by y().
                it = rhs
                composer.q(rhs)
            }
            composer.O()
            // The flags argument groups as (defaultFlags shl 27) or 14352384, because Kotlin infix
            // functions share one precedence and associate left; adding parentheses elsewhere
            // would change the value.
            componentComposeComponents2.textViewCompose(
                    symptomTitle,
                    PaddingKt.m(
                        scope.d(
                            builder,
                            component2,
                            it as (ConstrainScope) -> Unit
                        ),
                        ComposeSpacing.horizontalPadding,
                        0.0f,
                        2,
                        null
                    ),
                    0,
                    0,
                    h_2.g(h_2.b.a()),
                    weightLIGHT,
                    typographyTITLE1,
                    valBLACK,
                    null,
                    composer,
                    ComposeComponents.defaultFlags shl 27 or 14352384,
                    268
                )
            // Subtitle row constraints are remembered and rebuilt only when the title reference changes
            composer.x(1157296644)
            val hasConstrainAs: Boolean = composer.P(component2)
            var rhs1: Any? = composer.y()
            if (hasConstrainAs || rhs1 === Composer.a.a()) {
                // Built like the title lambda but anchored to component2.a() with
                // ComposeSpacing.subtitleTopMargin, which puts the subtitle row under the title
                // rather than under the date button.
                val it2: (ConstrainScope) -> Unit = { constrainAs: ConstrainScope ->
                    val dimension = Dimension.a
                    constrainAs.m(dimension.c())
                    constrainAs.l(dimension.c())
                    HorizontalAnchorable.DefaultImpls.a(
                            constrainAs.i(),
                            component2.a(),
                            ComposeSpacing.subtitleTopMargin,
                            0.0f,
                            4,
                            null
                        )
                    VerticalAnchorable.DefaultImpls.a(
                            constrainAs.h(),
                            constrainAs.g().d(),
                            0.0f,
                            0.0f,
                            6,
                            null
                        )
                    VerticalAnchorable.DefaultImpls.a(
                        constrainAs.e(),
                        constrainAs.g().b(),
                        0.0f,
                        0.0f,
                        6,
                        null
                    )
                }
                // As with the title, the fresh lambda replaces the value from y() before rhs1 is
                // cast below.
                rhs1 = it2
                composer.q(it2)
            }
            composer.O()
            // The row's modifier comes from component3 and the subtitle lambda and is then given
            // ComposeSpacing.horizontalPadding; it reaches the row only through LayoutKt.b further
            // down.
            val percentFormat = PaddingKt.m(
                scope.d(
                    builder,
                    component3,
                    rhs1 as (ConstrainScope) -> Unit
                ),
                ComposeSpacing.horizontalPadding,
                0.0f,
                2,
                null
            )
            composer.x(693286680)
            val rowMeasureBlocks = RowKt.a(
                Arrangement.a.f(),
                Alignment.a.k(),
                composer,
                0
            )
            composer.x(-1323940314)
            // These three values are read through composer.n before the node branch, and each is
            // paired with a viewModelStore accessor in the Updater.c calls together with
            // rowMeasureBlocks.
            var currentCompositeKeyHash = composer.n(CompositionLocalsKt.e())
            var compositionLocal: LayoutDirection =
                composer.n(CompositionLocalsKt.j())
            val throwable =
                composer.n(CompositionLocalsKt.n())
            val viewModelStore: ComposeUiNode.Companion = ComposeUiNode.i
            val acase: Function0<ComposeUiNode> =
                viewModelStore.a()
            val size: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                LayoutKt.b(percentFormat)
            // The check on j() comes before D(), so ComposablesKt.c() is called before any node
            // work starts.
            if (composer.j() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.D()
            // acase, taken from viewModelStore.a(), is used only on the f() branch; the other
            // branch calls p() and never uses it.
            if (composer.f()) {
                composer.G(acase)
            } else {
                composer.p()
            }
            composer.E()
            val p2 = Updater.a(composer)
            Updater.c(p2, rowMeasureBlocks, viewModelStore.d())
            Updater.c(p2, currentCompositeKeyHash, viewModelStore.b())
            Updater.c(p2, compositionLocal, viewModelStore.c())
            Updater.c(p2, throwable, viewModelStore.f())
            composer.c()
            // size was built from percentFormat, so the subtitle row's constraints and padding are
            // applied here, after the Updater.c writes and composer.c().
            size.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            val rowScope = RowScopeInstance.a
            val stepService = activity.getComposeComponents()
            val symptomSubTitle = activity.sympSubTitle.value
            val logbookEventListener = activity.getBaseUtilityProvider()

            // The subtitle is rendered as HTML text with the base utility provider, and its link
            // callback receives a key plus a second string that is ignored.
            stepService.htmlText(
                null,
                symptomSubTitle,
                weightLIGHT,
                Typography.BODY,
                ColorSheet.BLACK_64,
                logbookEventListener,
                { key: String, _: String ->
                    if (key == "logbook") {
                        // Only the "logbook" key acts; any other key does nothing. The tap is
                        // logged with the current symptom id first, then RESULT_OK is set before
                        // finish(), because Android delivers an activity result only if it is set
                        // before the activity finishes.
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
                0x6d80 or (BaseUtilityProvider.`$stable` shl 15),
                ComposeComponents.defaultFlags,
                897
            )
            composer.O()
            composer.r()
            composer.O()
            composer.O()
            // Both branches constrain component5, so exactly one button fills the bottom slot: an
            // outlined yes button when existingFlag is true, otherwise a filled no button on
            // PRIMARY_DEFAULT.
            if (activity.existingFlag.value) {
                composer.x(1830720086)
                val componentComposeComponents4: ComposeComponents = activity.getComposeComponents()
                val it3 = CarouselSymptomActivityDatePickerClosure1x1x10(activity)
                val str2 = activity.peekCarouselSymptomViewModel().yesLabel.uppercase(Locale.ROOT)
                val outlineButton = it3
                val scaleLayoutModifier = ComposeSpacing.buttonHeight
                val buttonViewBorderStroke = ComposeSpacing.buttonMinWidth
                val modifier1 = SizeKt.g(
                    scope.d(builder, component5, OutlinedButtonConstraints),
                    scaleLayoutModifier,
                    buttonViewBorderStroke,
                )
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
                composer.O()
            } else {
                composer.x(1830721394)
                val componentComposeComponents9 = activity.getComposeComponents()
                val str3 = activity.peekCarouselSymptomViewModel().noLabel.uppercase(Locale.ROOT)
                val modifier2 = SizeKt.g(
                    scope.d(builder, component5, ActionButtonConstraints),
                    ComposeSpacing.buttonHeight,
                    ComposeSpacing.buttonMinWidth,
                )
                // Only this listener receives navController; the outlined branch's closure gets
                // just the activity.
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
                composer.O()
            }
            // If building the children changed the value of scope.b() from the one taken at the
            // start, onHelpersChanged is invoked once; an unchanged value skips it.
            if (scope.b() != hashCode) {
                onHelpersChanged.invoke()
            }
        }
    }
}
