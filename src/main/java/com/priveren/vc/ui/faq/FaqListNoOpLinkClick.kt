package com.priveren.vc.ui.faq

// Callback that ignores both arguments.
internal class FaqListNoOpLinkClick() : Function2<String, String, Unit> {
  /**
   * Both strings are discarded and nothing is returned, so passing this where a callback is
   * required means the event is ignored.
   */
  override fun invoke(first: String, second: String) = Unit
}
