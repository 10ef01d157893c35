/*
 * Three AppTopBar overloads translate each caller's parameter names into the single AppTopBar that
 * takes components, navigationIcon and topBarBackgroundColor, passing every argument through
 * unchanged. They differ only in names and parameter order, which lets Kotlin pick one by position
 * or by name.
 */
package com.priveren.vc.common.ui.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import com.priveren.vc.ui.compose.ComposeComponents

/*
 * The top bar under the parameter names that the reminder screens give it. Each draws [AppTopBar]: the
 * colour they pass (tint, navIconColor, backgroundColor) is the bar's background.
 */

@Composable
fun AppTopBar(
    title: String,
    composeComponents: ComposeComponents,
    navIcon: ImageBitmap? = null,
    navIconContentDescription: String? = null,
    tint: Color? = null,
    onBackButtonPressed: () -> Unit = {},
) {
    AppTopBar(
        title = title,
        components = composeComponents,
        navigationIcon = navIcon,
        navigationIconContentDescription = navIconContentDescription,
        topBarBackgroundColor = tint,
        onClickNavIcon = onBackButtonPressed,
    )
}

/**
 * Here the colour comes before the content description, the reverse of the overload above, so
 * positional calls must follow this order.
 */
@Composable
fun AppTopBar(
    title: String,
    composeComponents: ComposeComponents,
    navIconDrawable: ImageBitmap? = null,
    navIconColor: Color? = null,
    navDescription: String? = null,
    onNavIconClick: () -> Unit = {},
) {
    AppTopBar(
        title = title,
        components = composeComponents,
        navigationIcon = navIconDrawable,
        navigationIconContentDescription = navDescription,
        topBarBackgroundColor = navIconColor,
        onClickNavIcon = onNavIconClick,
    )
}

/**
 * The back callback is the second parameter and has no default, so callers of this form must
 * always supply it.
 */
@Composable
fun AppTopBar(
    toolbarTitle: String,
    onBackPressed: () -> Unit,
    componentFactory: ComposeComponents,
    icon: ImageBitmap? = null,
    contentDescription: String? = null,
    backgroundColor: Color? = null,
) {
    AppTopBar(
        title = toolbarTitle,
        components = componentFactory,
        navigationIcon = icon,
        navigationIconContentDescription = contentDescription,
        topBarBackgroundColor = backgroundColor,
        onClickNavIcon = onBackPressed,
    )
}
