package enrollment

/**
 * One program entry of the onboarding / universal-links config lists: its id, title and summary,
 * read from JSON by Gson under the same field names.
 */
data class OnboardingContent(

    val id: String?,

    val title: String?,

    val summary: String?

)
