/*
 * Lays out one row inside a ConstraintLayout. The row holds an icon, shown only when its bitmap
 * resolves, and a caption. Below them sits either an "add photo" text or a rounded, elevated frame
 * that shows the image at imageUri. The class is the composable body passed the layout scope. Each
 * invoke resets that scope, creates four references and places each child against a constraint
 * object or a remembered constraint block. Strings and the icon bitmap come from composeBinding
 * lookups keyed by module and item text, and the text and image views are drawn through
 * composeComponents.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.ui.compose.ComposeComponents
import resources.ComposeStringResources

/**
 * Holds the inputs that invoke reads on every pass. imageUri chooses which bottom child appears,
 * and dirty contributes bits to the flag argument of both text calls.
 */
class AddPhotoScreenAddPhotoScreenInvokeInlinedConstraintLayoutClosure1x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val composeBinding: ComposeBinding,
    private val imageUri: String?,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Runs once per composition of the layout content. Every startReplaceableGroup here needs its
     * matching endReplaceableGroup on each path, or later recompositions read slots at the wrong
     * positions.
     */
    override fun invoke(
        composer: Composer,
        composerChanged: Int
    ) {
        // The body runs unless the masked change test gives zero and the composer also reports it
        // may skip. In that case the else branch keeps the previous output.
        if ((composerChanged and 0xb xor 2) != 0 || !composer.skipping) {
            with(scope) {
                // Read before reset, so that the helpers this pass creates can be compared with
                // the previous pass at the end of invoke.
                val previousHelpersHashCode = scope.helpersHashCode
                // Clears the references and helpers from the last pass, so createRefs hands out a
                // fresh set in the same order every time.
                scope.reset()
                // Only one of addPhoto and photoFrame is ever placed, because only one branch of
                // the imageUri test runs.
                val (icon, label, addPhoto, photoFrame) = createRefs()
                val moduleLabel =
                    ComposeStringResources.getString(R.string.symptomsModule, composer, 0)
                val cameraIconLabel =
                    ComposeStringResources.getString(R.string.cameraIcon, composer, 0)
                // When this returns null, no Icon is emitted and the rest of the row is still
                // composed.
                val imageBitmap = composeBinding.getIconBitmap(cameraIconLabel, moduleLabel)
                // The group wraps the conditional Icon, which keeps composition positions stable
                // whether or not the bitmap exists.
                composer.startReplaceableGroup(-137178548)
                if (imageBitmap != null) {
                    Icon(
                        imageBitmap,
                        ComposeStringResources.getString(
                            R.string.accessibility_add_photo_icon,
                            composer,
                            0
                        ),
                        TestTagModifiers.testTag(
                            Modifier.constrainAs(icon, IconConstraints),
                            "icon"
                        ),
                        composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                        composer,
                        8,
                        0
                    )
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-137177780)
                val photoLabel = composeBinding.getText(
                    ComposeStringResources.getString(R.string.symptomsModule, composer, 0),
                    ComposeStringResources.getString(R.string.symptomsPhoto, composer, 0)
                )
                val callout = Typography.CALLOUT
                val light = Weight.LIGHT
                val black = ColorSheet.BLACK
                val modifier3 = Modifier
                composer.startReplaceableGroup(1157296644)
                // Keyed on the icon reference. A new constraint block is built only when that
                // reference changes or nothing is stored yet. Otherwise the stored block is reused
                // across recompositions.
                val changed6 = composer.changed(icon)
                var rememberedValue3 = composer.rememberedValue()
                if (changed6 || rememberedValue3 === Composer.Empty) {
                    rememberedValue3 = AddPhotoScreenAddPhotoScreenClosure1x3x2x1x1(icon)
                    composer.updateRememberedValue(rememberedValue3)
                }
                composer.endReplaceableGroup()
                // rememberedValue returns an untyped value, so it is cast to the block type that
                // constrainAs expects.
                val s1 = modifier3.constrainAs(label, (rememberedValue3 as Function1<*, *>) as Function1<ConstrainScope, Unit>)

                // Draws the caption in light callout weight and black, with test tag "photo" and a
                // medium start padding applied after the constraints.
                composeComponents.textViewCompose(
                    photoLabel,
                    s1.padding(
                        start = ComposeSpacing.medium()
                    ),
                    0,
                    0,
                    null,
                    light,
                    callout,
                    black,
                    "photo",
                    composer,
                    ComposeComponents.defaultFlags shl 27 or 0x6db0000 or (dirty shl 24 and 1879048192),
                    28
                )
                // Closes the group that was opened before the caption text lookup.
                composer.endReplaceableGroup()
                // Example: a null imageUri shows the bold, primary-coloured add-photo text, while
                // any non-null value shows the framed image instead.
                if (imageUri == null) {
                    // Each branch has its own group key, so when imageUri flips between null and
                    // non-null, Compose drops the other branch's slots instead of reusing them.
                    composer.startReplaceableGroup(-137177087)
                    val addPhotoText = composeBinding.getText(
                        ComposeStringResources.getString(R.string.symptomsModule, composer, 0),
                        ComposeStringResources.getString(R.string.symptomsAddPhoto, composer, 0)
                    )
                    val weight = Weight.BOLD
                    val primaryDefault = ColorSheet.PRIMARY_DEFAULT
                    val s2 = Modifier.constrainAs(addPhoto, LabelConstraints
                    )

                    composeComponents.textViewCompose(
                        addPhotoText,
                        s2,
                        0,
                        0,
                        null,
                        weight,
                        callout,
                        primaryDefault,
                        "addPhoto",
                        composer,
                        ComposeComponents.defaultFlags shl 27 or 0x6db0000 or (dirty shl 24 and 1879048192),
                        28
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-137176188)
                    val shape = androidx.compose.foundation.shape.RoundedCornerShape(ComposeSpacing.cornerRadius())
                    val elevation = ComposeSpacing.elevation()
                    // The frame is square, iconSize on both sides, and is positioned by
                    // LabelBottomConstraints.
                    val s3 = Modifier.constrainAs(photoFrame, LabelBottomConstraints
                        ).width(ComposeSpacing.iconSize()).height(ComposeSpacing.iconSize())

                    // Surface content is a tracked composable lambda that carries imageUri.
                    // Changing imageUri recomposes the content rather than the whole
                    // layout.
                    androidx.compose.material.Surface(
                        s3,
                        shape,
                        0L,
                        0L,
                        null,
                        elevation,
                        composableLambda(
                            composer,
                            -1248408411,
                            true,
                            AddPhotoScreenAddPhotoScreenClosure1x3x5(composeComponents, imageUri)
                        ),
                        composer,
                        1572864,
                        28
                    )
                    composer.endReplaceableGroup()
                }
                // Helpers added or removed during composition require a new measurement
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    // Called after every child has been placed, so the helper hash already covers
                    // this whole pass.
                    onHelpersChanged()
                }
            }
        } else {
            // Keeps the previously composed children without re-running any lookups.
            composer.skipToGroupEnd()
        }
    }



}
