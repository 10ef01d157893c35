package com.priveren.vc.ui.faq

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.p_2

internal class FaqScreenFaqListScreenClosure2() : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(it: SemanticsPropertyReceiver) {
                    // p_2 is called on the semantics receiver with true; nothing else is set here.
                    p_2.a(it, true)
                }
}
