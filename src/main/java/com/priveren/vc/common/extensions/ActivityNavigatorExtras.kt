/*
 * Builds ActivityNavigator extras from intent flags. Each flag is added in turn, so the flags
 * combine, and an empty call gives extras with no flags.
 */
package com.priveren.vc.common.extensions

import androidx.navigation.ActivityNavigator

/** Navigator extras that add the given intent flags to the started activity's intent. */
fun buildActivityNavigatorExtras(vararg flags: Int): ActivityNavigator.Extras =
    ActivityNavigator.Extras.Builder().apply {
        flags.forEach { addFlags(it) }
    }.build()
