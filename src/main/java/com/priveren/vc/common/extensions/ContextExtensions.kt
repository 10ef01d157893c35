/*
 * Context helpers for resources, device facts, connectivity and intents that open other apps. The
 * resource helpers wrap ContextCompat, ResourcesCompat and TypedValue, and getTypeface turns a
 * configured font name into a bundled font. hasInternetConnection inspects the active network's
 * transports, and the intent helpers build ACTION_VIEW, ACTION_DIAL or ACTION_SENDTO intents and
 * start them from this context.
 */
package com.priveren.vc.common.extensions

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.events2.FontItem
import com.priveren.lillytogether.R
import com.priveren.vc.common.manager.ConfigManager

/**
 * Reads the per-device ANDROID_ID from secure settings; the lint suppression covers using a
 * hardware-scoped identifier.
 */
val Context.androidId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)

fun Context.getColor(res: Int): Int {
    return ContextCompat.getColor(this, res)
}

/**
 * Adds 0.5 before truncating so positive values round to nearest, e.g. 10dp at density 2.625 gives
 * 26.75, which becomes 26.
 */
fun Context.dpToPx(dp: Float): Int {
    // For negative dp the half is added before truncating toward zero, so -1dp at density 2 gives
    // -1.5, which becomes -1 rather than -2.
    val val_ = dp * resources.displayMetrics.density + 0.5f
    return val_.toInt()
}

/**
 * Maps a font name from config to a bundled font resource; returns null for a null item or an
 * unknown name.
 */
fun Context.getTypeface(fontStyle: FontItem?): Typeface? {
    // Each branch compares against a FontStyle node string, so the configured name must match it
    // exactly, including case.
    val typeFaceID = when (fontStyle?.name) {
        ConfigManager.FontStyle.AVENIR_NEXT_DEMI_BOLD.node -> R.font.avenirnext_demibold
        ConfigManager.FontStyle.AVENIR_NEXT_MEDIUM.node -> R.font.avenirnext_medium
        ConfigManager.FontStyle.AVENIR_NEXT_REGULAR.node -> R.font.avenirnext_regular
        ConfigManager.FontStyle.INTER_LIGHT.node -> R.font.inter_light
        ConfigManager.FontStyle.INTER_LIGHT_ITALIC.node -> R.font.inter_light_italic
        ConfigManager.FontStyle.INTER_REGULAR.node -> R.font.inter_regular
        ConfigManager.FontStyle.INTER_ITALIC.node -> R.font.inter_italic
        ConfigManager.FontStyle.INTER_MEDIUM.node -> R.font.inter_medium
        ConfigManager.FontStyle.INTER_MEDIUM_ITALIC.node -> R.font.inter_medium_italic
        // The two bold styles map to the semibold font files.
        ConfigManager.FontStyle.INTER_BOLD.node -> R.font.inter_semibold
        ConfigManager.FontStyle.INTER_BOLD_ITALIC.node -> R.font.inter_semibold_italic
        ConfigManager.FontStyle.GENTIUM_NORMAL.node -> R.font.gentiumbookbasic
        ConfigManager.FontStyle.GENTIUM_BOLD.node -> R.font.gentiumbookbasic_bold
        ConfigManager.FontStyle.BARLOW_LIGHT.node -> R.font.barlow_light
        ConfigManager.FontStyle.BARLOW_NORMAL.node -> R.font.barlow_regular
        ConfigManager.FontStyle.BARLOW_BOLD.node -> R.font.barlow_bold
        else -> -1
    }
    // Minus one is the sentinel for no match, so getFont is only called with a real resource id.
    var typeFace: Typeface? = null
    if (typeFaceID != -1) {
        // getFont throws if the resource id cannot be found in the app's resources.
        typeFace = ResourcesCompat.getFont(this, typeFaceID)
    }
    return typeFace
}

/**
 * The label is read from string resources, so it follows the current locale.
 */
fun Context.getPhoneLabel(): String {
    return this.resources.getString(R.string.phone)
}

/**
 * Resolves references before reading, so an id pointing at another float resource yields the final
 * value.
 */
fun Context.getFloatValue(id: Int): Float {
    val val_ = TypedValue()
    resources.getValue(id, val_, true)
    return val_.float
}

/**
 * True when the device is locked by a PIN, pattern or password, or when a SIM card is locked.
 */
val Context.keyguardIsSecure: Boolean
        get() = (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardSecure

/**
 * Counts a network as connected only if it uses wifi, cellular or ethernet transport; other
 * transports such as VPN-only or Bluetooth return false.
 */
fun Context.hasInternetConnection(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A missing network or missing capabilities returns false before any transport is checked.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    // Only the transport type is tested, not validated internet access, so a wifi network with no
    // working internet still counts as connected.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

/**
 * startActivity throws if no app can handle the intent; callers must expect that.
 */
fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed.
 */
fun Context.dialPhone(phone: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        // The phone string is put into the tel URI as given, with no encoding.
        data = Uri.parse("tel:$phone")
    }
    startActivity(intent)
}

/**
 * SENDTO with a mailto URI limits the chooser to email apps.
 */
fun Context.sendEmail(email: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
    startActivity(intent)
}

fun Context.sendSms(phone: String) {
    // ACTION_VIEW with an sms URI opens a messaging app with the recipient filled in; nothing is
    // sent by this call.
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("sms:$phone")
    }
    startActivity(intent)
}
