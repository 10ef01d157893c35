/*
 * Configures a navigation popUpTo so that it is inclusive, which also removes the target
 * destination itself from the back stack.
 */
package com.priveren.vc.ui.logbookreport

import androidx.navigation.PopUpToBuilder
import kotlin.Unit

internal object PopUpToConfigurer : Function1<PopUpToBuilder, Unit> {
    override operator fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
