/*
 * One onboarding section with its title and stages; every field is optional.
 */
package enrollment

data class OnBoardingNavigationItem(
    val id: String? = null,
    val sectionTitle: String? = null,
    val stages: List<OnBoardingStages>? = null
)
