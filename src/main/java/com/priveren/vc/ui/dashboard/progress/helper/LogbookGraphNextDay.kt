package com.priveren.vc.ui.dashboard.progress.helper

import java.time.LocalDate

// Steps a date sequence forward by one day.
internal object LogbookGraphNextDay : (LocalDate) -> LocalDate {
    /**
     * plusDays rolls over month and year ends, so sequences never stall.
     */
    override fun invoke(date: LocalDate): LocalDate = date.plusDays(1L)
}
