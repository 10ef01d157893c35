/*
 * Shows a full-screen Compose information page whose content arrives entirely as intent extras:
 * createIntent writes them, and the private getters read them back. onCreate registers a back
 * callback, reads the template type, and renders either a single-message screen or a FAQ-style
 * list of baseline info items. Any other template value leaves the themed content empty. The cross
 * icon and system back both end in closeWithTransition. Icons are resolved by key through the
 * image asset manager, and the close icon falls back to a configured navigation icon.
 */
package com.priveren.vc.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.ui.res.stringResource
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.InformationScreenType
import com.priveren.vc.common.extensions.getParcelableArrayListCompat
import com.priveren.vc.common.extensions.getSerializableCompat
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.ui.common.compose.BaselineInformationScreen
import com.priveren.vc.ui.common.compose.InformationScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import model.BaselineInfo

@AndroidEntryPoint
class InformationActivity : HiltInformationActivity<BaseViewModel>() {
    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var imageAssetManager: ImageAssetManager

    /**
     * Enabled from construction, so system back always goes through closeWithTransition instead of
     * the default finish.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeWithTransition()
        }
    }

    override fun createViewModel(): BaseViewModel? = null

    override fun getBackPressedCallback(): OnBackPressedCallback = backPressedCallback

    /**
     * No XML layout: onCreate sets the content with Compose.
     */
    override fun getLayoutId(): Int? = null

    /**
     * Precondition: the intent must carry extras, as createIntent ensures; every getter casts
     * extras to Bundle. A key that createIntent stored as null reads back as the given default, so
     * a null title becomes an empty string.
     */
    private fun getTemplateType() = (intent.extras as Bundle).getString(ARG_TEMPLATES_TYPE, "")

    private fun getScreenType() =
        getSerializableCompat(intent.extras as Bundle, ARG_SCREEN_TYPE, ScreenType::class.java)

    private fun getTitleText() = (intent.extras as Bundle).getString(ARG_TITLE_KEY, "")

    private fun getDescription() = (intent.extras as Bundle).getString(ARG_DESCRIPTION_KEY, "")

    /**
     * An explicit close-icon key is tried first; if that lookup gives null, the configured
     * icon.navClose from the global section is used.
     */
    private fun getCloseIconDrawable(): Drawable? {
        return getIconDrawable(ARG_CLOSE_ICON_KEY) ?: getDefaultCloseIcon()
    }

    /**
     * A missing config entry turns into an empty key for the asset lookup.
     */
    private fun getDefaultCloseIcon(): Drawable? {
        val iconKey = configManager.getIcon(
            "icon.navClose",
            "global"
        ) ?: ""
        return imageAssetManager.getDrawable(iconKey)
    }

    private fun getIconDrawable(key: String): Drawable? {
        val infoIconKey = (intent.extras as Bundle).getString(key, "")
        return imageAssetManager.getDrawable(infoIconKey)
    }

    private fun getFallbackKey(): String = (intent.extras as Bundle).getString(ARG_FALLBACK_KEY, "")

    /**
     * The value is used as a string resource id in onCreate; 0 means none was supplied.
     */
    private fun getLogoImageId(): Int = (intent.extras as Bundle).getInt(ARG_LOGO_IMAGE_ID, 0)

    private fun getScreenTitle() = (intent.extras as Bundle).getString(ARG_SCREEN_TITLE, "")

    private fun getBaselineInfoItems(): ArrayList<BaselineInfo>? =
        getParcelableArrayListCompat(intent.extras as Bundle, ARG_BASELINE_INFO, BaselineInfo::class.java)


    /**
     * RESULT_OK is set for both back and cross-icon closes. The pending transition is overridden
     * right after finish so the custom exit animation replaces the default one.
     */
    private fun closeWithTransition() {
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, getBackPressedCallback())
        window.statusBarColor = this.getColor(R.color.card_border)

        // Read once, before the content lambda; the other getters are called inside the lambda
        // each time it runs.
        val templateType = getTemplateType()

        setContent {
            DefaultTheme {
                // Only these two template values produce content; anything else renders nothing
                // inside the theme.
                if (templateType == InformationScreenType.TEMPLATE_INFORMATION.templatesType) {
                    val textId = getLogoImageId()
                    // stringResource is composable, so the lookup happens here inside the content;
                    // with id 0 the screen title is blank instead of resolving resource 0.
                    val appName = if (textId != 0) stringResource(id = textId) else ""
                    InformationScreen(
                        composeComponents = composeComponents,
                        title = getTitleText(),
                        description = getDescription(),
                        onCrossIconClick = {
                            trackEvent(getScreenType(), EventType.TAP_CLOSE)
                            closeWithTransition()
                        },
                        closeIconDrawable = getCloseIconDrawable(),
                        fallbackKey = getFallbackKey(),
                        screenTitle = appName,
                        infoIconDrawable = getIconDrawable(ARG_INFO_ICON_KEY)
                    )
                } else if (templateType == InformationScreenType.TEMPLATE_FAQ.templatesType) {
                    // The FAQ variant always uses the configured close icon and ignores any
                    // close-icon key in the extras. When no items were stored, it gets an empty
                    // list.
                    BaselineInformationScreen(
                        composeComponents = composeComponents,
                        composeBinding = composeBinding,
                        screenTitle = getScreenTitle(),
                        baselineInfoList = getBaselineInfoItems() ?: arrayListOf(),
                        onCrossIconClick = {
                            trackEvent(getScreenType(), EventType.TAP_CLOSE)
                            closeWithTransition()
                        },
                        closeIconDrawable = getDefaultCloseIcon()
                    )
                }
            }
        }
    }

    companion object {
        private const val ARG_TEMPLATES_TYPE = "key_template_type"
        private const val ARG_SCREEN_TYPE = "key_screen_type"
        private const val ARG_TITLE_KEY = "key_title"
        private const val ARG_DESCRIPTION_KEY = "key_desc"
        private const val ARG_CLOSE_ICON_KEY = "key_close_icon"
        private const val ARG_FALLBACK_KEY = "key_fallback"
        private const val ARG_LOGO_IMAGE_ID = "logo_image_id"
        private const val ARG_BASELINE_INFO = "key_baseline_info"
        private const val ARG_INFO_ICON_KEY = "key_info_icon"
        private const val ARG_SCREEN_TITLE = "key_screen_title"

        /**
         * screenType is the only parameter without a default besides context. Every extra is
         * written even when null or left at its default, and the getters map those values back to
         * empty strings, 0 or an empty list.
         */
        @Suppress("LongParameterList")
        fun createIntent(
            context: Context,
            templateType: String? = null,
            baselineInfoItemList: ArrayList<BaselineInfo> = arrayListOf(),
            screenTitle: String? = null,
            @StringRes imageId: Int = 0,
            fallBackKey: String? = null,
            title: String? = null,
            description: String? = null,
            screenType: ScreenType,
            closeIconDrawable: String? = null,
            infoIconDrawable: String? = null
        ): Intent =
            Intent(context, InformationActivity::class.java).apply {
                // The list is always stored, empty by default, so getBaselineInfoItems normally
                // finds a value.
                putParcelableArrayListExtra(ARG_BASELINE_INFO, baselineInfoItemList)
                putExtra(ARG_LOGO_IMAGE_ID, imageId)
                putExtra(ARG_FALLBACK_KEY, fallBackKey)
                putExtra(ARG_SCREEN_TITLE, screenTitle)
                putExtra(ARG_TEMPLATES_TYPE, templateType)
                putExtra(ARG_TITLE_KEY, title)
                putExtra(ARG_DESCRIPTION_KEY, description)
                // Stored as a Serializable to match getSerializableCompat on the way back;
                // trackEvent receives it when the cross icon is tapped.
                putExtra(ARG_SCREEN_TYPE, screenType)
                // These two store asset keys, not drawables; the activity turns them into
                // drawables through the image asset manager.
                putExtra(ARG_CLOSE_ICON_KEY, closeIconDrawable)
                putExtra(ARG_INFO_ICON_KEY, infoIconDrawable)
            }
    }
}
