package com.priveren.vc.ui.about

import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM

/** The selected program's summary link that the safety banner opens, under the name its click reads. */
internal val SummaryBannerVM.summaryText: String?
    get() = getSummaryText()
