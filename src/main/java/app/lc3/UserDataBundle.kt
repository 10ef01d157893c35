package app.lc3

import java.io.Serializable

/**
 * A value handed to a screen in its intent extras to say why it was opened (blocker type,
 * redirection, next onboarding stage); serializable so it fits in a Bundle.
 */
interface UserDataBundle : Serializable
