/*
 * Defines fixed user-facing messages for logbook and feedback outcomes as singleton objects. Their
 * title and body getters look up Android string resources through ContextProvider on every read,
 * so they need that provider to be set up before first use. Only the successful feedback body
 * inserts the shared timestamp into its text.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import com.priveren.lillytogether.R

sealed class UserMessage {
    abstract val title: String
    abstract val body: String
    enum class MessageType {
        Logbook,
        Feedback,
    }

    /**
     * This is formatted once, when each message object is created, so a singleton keeps the time
     * of its first use for the whole process. The format is month/day/year with a 12-hour clock
     * and an AM/PM marker, fixed to the US locale.
     */
    protected val timeStamp: String = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US).format(
        LocalDateTime.now()
    )

    sealed class Logbook : UserMessage() {
        object Successful : Logbook() {
            override val title: String get() = ContextProvider.instance.context.getString(R.string.title_logbook_success)
            override val body: String get() = ContextProvider.instance.context.getString(R.string.body_logbook_success)
        }

        object Unsuccessful : Logbook() {
            override val title: String get() = ContextProvider.instance.context.getString(R.string.title_logbook_error)
            override val body: String get() = ContextProvider.instance.context.getString(R.string.body_logbook_error)
        }
    }

    sealed class Feedback : UserMessage() {
        object Successful : Feedback() {
            override val title: String get() = ContextProvider.instance.context.getString(R.string.title_feedback_success)
            override val body: String get() = ContextProvider.instance.context.getString(R.string.body_feedback_success, timeStamp)
        }

        object Unsuccessful : UserMessage() {
            override val title: String get() = ContextProvider.instance.context.getString(R.string.title_feedback_error)
            override val body: String get() = ContextProvider.instance.context.getString(R.string.body_feedback_error)
        }
    }
}
