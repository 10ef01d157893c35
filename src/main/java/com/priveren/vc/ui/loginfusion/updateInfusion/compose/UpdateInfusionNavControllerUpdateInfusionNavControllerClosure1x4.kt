/*
 * Acts as the content lambda for a navigation route: each call draws the update-infusion success
 * screen, wrapped in optional trace events, and then marks the view model LOADED. The constructor
 * supplies the view model, the UI helpers, the result callback and the enclosing composable's
 * dirty flags.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import androidx.compose.animation.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.navigation.NavBackStackEntry

import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents

import model.InfusionEnums

/**
 * dirty1 holds the enclosing composable's change bits; only shifted slices of it reach the screen.
 */
internal class UpdateInfusionNavControllerUpdateInfusionNavControllerClosure1x4(
   private val updateInfusionVM: UpdateInfusionVM,
   private val composeComponents: ComposeComponents,
   private val composeBinding: ComposeBinding,
   private val setResult: () -> Unit,
   private val dirty1: Int
) : Function4<b_2, NavBackStackEntry, Composer?, Int, Unit> {

   override operator fun invoke(
      viewModel: b_2,
      it: NavBackStackEntry,
      composer: Composer?,
      changed: Int
   ) {
      composeUpdateInfusion(viewModel, it, composer, changed)
   }

   /**
    * The changed mask moves slices of dirty1 into new bit positions, e.g. dirty1 = 0x80 gives
    * (0x80 shr 3) and 0x70 = 0x10.
    */
   private fun composeUpdateInfusion(
      viewModel: b_2,
      it: NavBackStackEntry,
      composer: Composer?,
      changed: Int
   ) {
      // Start and end share the same guard, so trace events pair up while tracing stays on.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(
            -1708493316,
            changed,
            -1,
            "com.priveren.vc.ui.loginfusion.updateInfusion.compose.UpdateInfusionNavController.<anonymous>.<anonymous> (UpdateInfusionNavController.kt:80)"
         )
      }
      // Forwards the stability bits of the arguments and the caller's dirty flags
      showUpdateInfusionSuccessScreen(
         updateInfusionVM = updateInfusionVM,
         composeComponents = composeComponents,
         composeBinding = composeBinding,
         setResult = setResult,
         composer = composer,
         changed = ((ComposeComponents.defaultFlags shl 3) or 0x00000008) or
            ((dirty1 shr 3) and 0x00000070) or (ComposeBinding.DEFAULT_SIZE shl 6) or
            ((dirty1 shr 3) and 0x00000380) or ((dirty1 shr 9) and 0x00001C00)
      )
      // Runs after the screen call on each invocation, so every recomposition of this route sets
      // LOADED again.
      updateInfusionVM.setLoadState(InfusionEnums.LoadState.LOADED)

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd()
      }
   }
}
