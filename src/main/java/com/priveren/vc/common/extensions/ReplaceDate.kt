package com.priveren.vc.common.extensions

/** [text] with its "{date}" placeholder replaced by [date] ([String.replaceDate] called as a function). */
fun replaceDate(text: String, date: String): String = text.replaceDate(date)
