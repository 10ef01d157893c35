/*
 * Turns tag keys from in-app text links into actions: composing an email, SMS or call, opening web
 * pages through the utility provider, or starting the dashboard, FAQ, instructions and legal
 * screens. It also holds helpers for reading serializable intent extras and for opening
 * notification or app settings. Dashboard and legal screens are started through an
 * ActivityNavigator built on the calling activity, with a bundle naming the screen or document to
 * show. Optional link parameters arrive untyped and are cast per key, and a wrong type raises a
 * ClassCastException that handleTagLink catches and logs.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import androidx.navigation.Navigation
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.enums.BottomNavItem
import com.priveren.vc.common.extensions.createAppDetailsIntent
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.common.extensions.dialPhone
import com.priveren.vc.common.extensions.sendEmail
import com.priveren.vc.common.extensions.sendSms
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.dashboard.instructionsOfUse.InstructionsOfUseActivity
import com.priveren.vc.ui.faq.FaqActivity
import com.priveren.vc.ui.legal.LegalContentDetailsActivity
import timber.log.Timber
import java.io.Serializable

/**
 * Dispatches one tag link. Only the email, SMS and dialer keys read tagValue. Only logbook, terms
 * and privacy read customLinkParams, and only productInfo reads onCustomLinkOpen. Unknown keys
 * return without doing anything.
 */
fun Activity.handleTagLink(
    tagKey: String,
    tagValue: String,
    baseUtilityProvider: BaseUtilityProvider,
    customLinkParams: Any? = null,
    onCustomLinkOpen: (() -> Unit)? = null
) {
    // Only ClassCastException is caught, which covers the casts here and in openLegalDocument;
    // other exceptions from the started screens still propagate.
    try {
        when (tagKey) {
            "openEmail" -> {
                sendEmail(tagValue)
            }
            "openSMS" -> {
                sendSms(tagValue)
            }
            "openDialer" -> {
                dialPhone(tagValue)
            }
            "researchConsent" -> {
                // Research consent links take no action here
            }
            "home", "log", "support", "plan", "settings" -> {
                // The tag key is passed unchanged as screenId, so renaming one of these five keys
                // changes what the dashboard receives.
                val bundle = bundleOf("screenId" to tagKey)
                // CLEAR_TOP with SINGLE_TOP brings an existing dashboard to the front and drops
                // the activities above it rather than stacking a new copy.
                val extras = buildActivityNavigatorExtras(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                val navOptions = buildNavOptions()
                val navigator = ActivityNavigator(this)
                navigator.navigate(
                    navigator.createDestination().setIntent(Intent(this, DashboardActivity::class.java)),
                    bundle,
                    navOptions,
                    extras
                )
            }
            "logbook" -> {
                // customLinkParams must be a Long here, and anything else throws
                // ClassCastException, caught below. Null and 0L both mean no medication time, so
                // the bundle names the logbook screen. Any other value is sent only as
                // medication_time, with no screenId.
                val medicationTime = if (customLinkParams != null) customLinkParams as Long else 0L
                val bundle = if (medicationTime == 0L) {
                    bundleOf("screenId" to BottomNavItem.KEY_LOGBOOK.type)
                } else {
                    bundleOf("medication_time" to medicationTime)
                }
                val extras = buildActivityNavigatorExtras(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                val navOptions = buildNavOptions()
                val navigator = ActivityNavigator(this)
                navigator.navigate(
                    navigator.createDestination().setIntent(Intent(this, DashboardActivity::class.java)),
                    bundle,
                    navOptions,
                    extras
                )
            }
            "productPage" -> {
                val urlLoader = baseUtilityProvider.createUrlLoader()
                urlLoader.invoke(baseUtilityProvider.getProductWebsite())
            }
            "medicationGuide" -> {
                val urlLoader = baseUtilityProvider.createUrlLoader()
                urlLoader.invoke(baseUtilityProvider.getMedicationGuide())
            }
            "viewFaq" -> {
                val intent = Intent(this, FaqActivity::class.java)
                startActivity(intent)
            }
            "viewCAIFaq" -> {
                // This works only from an activity whose layout holds the confirm-entry nav host.
                // Elsewhere findNavController throws an exception that is not a
                // ClassCastException, so the catch below lets it through.
                val navController =
                    Navigation.findNavController(this, R.id.confirm_entry_nav_host_fragment)
                navController.navigate(R.id.cai_faq_fragment)
            }
            "terms" -> {
                openLegalDocument("termsOfUse", customLinkParams)
            }
            "privacy" -> {
                openLegalDocument("privacyStatement", customLinkParams)
            }
            "instructionsForUse" -> {
                val intent = Intent(this, InstructionsOfUseActivity::class.java)
                startActivity(intent)
            }
            "productInfo" -> {
                // productInfo only runs the caller's callback, so with no callback the link does
                // nothing.
                onCustomLinkOpen?.invoke()
            }
            "callSupport" -> {
                // The support number comes from the provider's config value, not from tagValue.
                val phoneNumber = baseUtilityProvider.getConfigValue()
                dialPhone(phoneNumber)
            }
            else -> return
        }
    } catch (ex: ClassCastException) {
        Timber.e(ex)
    }
}

/**
 * Opens the legal details screen for termsOfUse or privacyStatement. A null screen type falls back
 * to TERMS_AND_PRIVACY, and a value that is not a ScreenType throws ClassCastException back to
 * handleTagLink's catch.
 */
private fun Activity.openLegalDocument(bundleType: String, customScreenType: Any?) {
    val screenType = if (customScreenType != null) {
        customScreenType as ScreenType
    } else {
        ScreenType.TERMS_AND_PRIVACY
    }
    val pairs =
        listOf(
            "tnpType" to bundleType,
            "legalContentScreenType" to screenType
        ).toTypedArray()
    val bundle = bundleOf(*pairs)
    val navOptions = buildNavOptions()
    val navigator = ActivityNavigator(this)
    navigator.navigate(
        navigator.createDestination().setIntent(Intent(this, LegalContentDetailsActivity::class.java)),
        bundle,
        navOptions,
        null
    )
    // Called right after navigate so that this launch slides in from the bottom while the current
    // screen stays in place.
    overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Activity.getSerializableCompat(key: String, className: Class<T>): T? {
    // From API 33 the typed overload is used. Older versions use the untyped call and an unchecked
    // cast, so a value of another type fails only where the result is used. A missing key gives
    // null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getSerializableExtra(key, className)
    } else {
        intent.getSerializableExtra(key) as T?
    }
}

/**
 * NEW_TASK lets the system settings screen start in its own task. The package and channel extras
 * point it at this app's settings for that channel.
 */
fun Activity.openNotificationSettings() {
    val intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, "LillyPlus")
    startActivity(intent)
}

fun Activity.openAppSettings() {
    val intent = createAppDetailsIntent().apply {
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

/** The tag links of the app's texts, for callers that name the navigator ([handleTagLink]). */
object DeepLinkNavigator {
    /**
     * The optional parameters are dropped here, so productInfo does nothing and logbook, terms and
     * privacy use their defaults.
     */
    fun handleTagLink(activity: Activity, tagKey: String, tagValue: String, baseUtilityProvider: BaseUtilityProvider) =
        activity.handleTagLink(tagKey, tagValue, baseUtilityProvider)
}
