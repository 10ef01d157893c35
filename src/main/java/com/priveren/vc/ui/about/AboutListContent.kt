/*
 * Builds the About screen's lazy list from the view model: one header item drawn by AboutCardView,
 * one row per app info pair, and one document row per about item. The phone-number callback goes
 * to the header card and the item-click callback goes to the document rows. Both lists are read
 * from aboutVM each time the builder runs. The rows are given no keys, so Compose identifies them
 * by position.
 */
package com.priveren.vc.ui.about

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.about.AboutVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Content of the About screen list: the header card, then the app info rows,
 * then the clickable about items.
 */
internal class AboutListContent(
        private val aboutVM: AboutVM,
        private val composeComponents: ComposeComponents,
        private val composeBinding: ComposeBinding,
        private val baseUtilityProvider: BaseUtilityProvider,
        private val screenType: ScreenType,
        private val onPhoneNumberIconClick: (phoneNumber: String) -> Unit,
        private val dirty: Int,
        private val onAboutItemClicked: (String) -> Unit
) : Function1<LazyListScope, Unit> {

    /**
     * Emission order here is the on-screen order, so the header card always comes first, then
     * every app info row, then every about item.
     */
    override fun invoke(p1: LazyListScope) {
        // The header is added with item rather than items, so it appears exactly once whatever the
        // list sizes.
        p1.item {
            AboutCardView(composeComponents, composeBinding, aboutVM, baseUtilityProvider, screenType, onPhoneNumberIconClick)
        }
        // An empty appInfoPairs list emits no rows, and the about items follow the header
        // directly.
        p1.items(aboutVM.appInfoPairs) { item ->
            AboutInfoDataView(
                settingMenuItem = item,
                composeComponents = composeComponents
            )
        }
        // The item key is passed to onAboutItemClicked unchanged, and the click is handled by the
        // caller.
        p1.items(aboutVM.aboutItems) { item ->
            AboutInfoDocView(
                    settingMenuItem = item,
                    onItemClicked = onAboutItemClicked,
                    composeComponents = composeComponents,
                    composeBinding = composeBinding,
            )
        }
    }
}
