/*
 * Activity helpers for fragment transactions, hiding the keyboard, navigation options, navigator
 * extras and screen width. The fragment helpers commit on the support fragment manager, and the
 * NavOptions builders differ only in their animations and the single-top flag. The top-level
 * buildNavOptions, buildNavOptionsForActivity and getNavOptions delegate to those builders. Below
 * API 31 screen width comes from display metrics, and from window metrics on API 31 and later.
 */
package com.priveren.vc.common.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavOptions
import com.priveren.lillytogether.R

/**
 * Returns null when the container holds no fragment or when its fragment was added without a tag.
 */
fun AppCompatActivity.getFragmentTag(frameLayoutId: Int): String? {
    return supportFragmentManager.findFragmentById(frameLayoutId)?.tag
}

/**
 * Adds on top of whatever the container already holds. commit schedules the transaction instead of
 * running it now, and it throws once the activity's state has been saved.
 */
fun AppCompatActivity.addFragment(
    fragment: Fragment,
    frameLayoutId: Int,
    tag: String?,
    isAddToBackstack: Boolean = false,
) {
    supportFragmentManager.beginTransaction().apply {
        add(frameLayoutId, fragment, tag)
        // Uses the tag as the back stack entry name, so a later pop by name can target this
        // transaction; a null tag gives an unnamed entry.
        if (isAddToBackstack) addToBackStack(tag)
    }.commit()
}

/**
 * With isAddToBackstack set, popping this entry brings back the fragments that replace removed.
 */
fun AppCompatActivity.replaceFragment(
    fragment: Fragment,
    frameLayoutId: Int,
    tag: String?,
    isAddToBackstack: Boolean = false,
) {
    supportFragmentManager.beginTransaction().apply {
        // Replace removes every fragment currently added to this container before adding the new
        // one, unlike addFragment which stacks on top.
        replace(frameLayoutId, fragment, tag)
        if (isAddToBackstack) addToBackStack(tag)
    }.commit()
}

fun Activity.hideKeyboard() {
    // Hide the keyboard
    val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The root content view is used only to obtain a window token; before the view is attached the
    // token is null and the call does nothing.
    val view = this.findViewById<View>(android.R.id.content)
    val windowToken = view.windowToken
    // Flag value zero hides the keyboard however it was opened.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Sets enter and exit animations but no pop animations, so going back uses the navigator's
 * defaults.
 */
fun Activity.buildNavOptions(
    isLaunchSingleTop: Boolean = false,
): NavOptions {
    return NavOptions.Builder()
        .setEnterAnim(R.anim.enter_anim)
        .setExitAnim(R.anim.exit_anim)
        .setLaunchSingleTop(isLaunchSingleTop)
        .build()
}

/**
 * Non-extension form of the builder above, with single top off.
 */
fun buildNavOptions(activity: Activity): NavOptions = activity.buildNavOptions()

/** [buildNavOptions] under the name the home tab uses. */
fun Activity.buildNavOptionsForActivity(isLaunchSingleTop: Boolean = false): NavOptions = buildNavOptions(isLaunchSingleTop)

/**
 * Unlike buildNavOptions this also sets pop animations, so going back animates too, and it needs
 * no activity.
 */
fun buildNavOptionsWithPopUp(
    isLaunchSingleTop: Boolean = false,
): NavOptions {
    return NavOptions.Builder()
        .setEnterAnim(R.anim.enter_anim_with_pop_up)
        .setExitAnim(R.anim.exit_anim_with_pop_up)
        .setLaunchSingleTop(isLaunchSingleTop)
        .setPopEnterAnim(R.anim.pop_enter_anim)
        .setPopExitAnim(R.anim.pop_exit_anim)
        .build()
}

/** Width of [activity]'s screen, measured as [Activity.getScreenWidth] does with [context]. */
fun getScreenWidth(activity: Context, context: Context): Int = (activity as Activity).getScreenWidth(context)

/**
 * Below API 31 the width in pixels comes from this activity's default display, read through
 * getMetrics.
 */
fun Activity.getScreenWidth(context: Context): Int =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        val wm = windowManager.defaultDisplay
        val metrics: DisplayMetrics = DisplayMetrics()
        wm.getMetrics(metrics)
        metrics.widthPixels
    } else {
        // On API 31 and above the width comes from the current window bounds of the passed
        // context, not from this activity's own window manager.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // currentWindowMetrics gives the window's bounds, which in multi-window mode are smaller
        // than the whole display.
        val metrics = wm.currentWindowMetrics
        metrics.bounds.width()
    }

/** The screen width in pixels from a Compose screen's [configuration]. */
fun Activity.getScreenWidth(configuration: Configuration): Int =
    (configuration.screenWidthDp * resources.displayMetrics.density).toInt()

/**
 * Gives the same result as the top-level buildActivityNavigatorExtras; the receiver activity is
 * not used.
 */
fun Activity.buildActivityNavigatorExtras(vararg flag: Int): ActivityNavigator.Extras {
    val navBuilder = ActivityNavigator.Extras.Builder()
    // Flags are added one by one so they accumulate; passing no flags yields extras with no flags
    // set.
    for (f in flag) {
        navBuilder.addFlags(f)
    }
    return navBuilder.build()
}

/** The options of a screen opened from a fragment (the pop-up animations of [buildNavOptionsWithPopUp]). */
fun getNavOptions(): NavOptions = buildNavOptionsWithPopUp()
