/*
 * Holds the lookup keys for this screen's labels, shared by the composables that read them from a
 * binding's text map.
 */
package com.priveren.vc.ui.firsttimeuser

/**
 * Keys of the texts a [com.priveren.vc.common.ui.compose.ComposeBinding] carries in its
 * stringsToTextSet: each key is the config text id the label is read from.
 */
object VCStrings {
    const val closeButtonLabel: String = "text.lblCloseButton"
    const val backButtonLabel: String = "text.lblBackButton"
    const val nextButtonLabel: String = "text.btnNext"
    /**
     * InPageIndex shows this key on the last page and nextButtonLabel on all the others.
     */
    const val finishButtonLabel: String = "text.btnFinish"
    const val sliderPageLabel: String = "text.lblSliderPage"

    /** Every key, so a binding can read the whole set from the config at once. */
    val keys: List<String> = listOf(closeButtonLabel, backButtonLabel, nextButtonLabel, finishButtonLabel, sliderPageLabel)
}
