/*
 * Configures a popUpTo option so the target destination itself is popped too, not only the entries
 * above it.
 */
package com.priveren.vc.ui.topical

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive: Function1<PopUpToBuilder, Unit>{
    private fun setPopUpInclusive(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true;
        return;
    }

    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        setPopUpInclusive(popUpToBuilder)
        return
    }
}
