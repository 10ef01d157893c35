/*
 * Returns the captured fragment itself on every invoke, so the fragment serves as its own owner.
 */
package com.priveren.vc.ui.dashboard.progress

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class LogbookFragmentSpecialInlinedViewModelsDefaultClosure(
    internal val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
