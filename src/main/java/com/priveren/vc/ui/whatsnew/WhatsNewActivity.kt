/*
 * Builds a full-screen what's-new screen with Jetpack Compose. onCreate colours the status bar,
 * asks the view model to load the items, then composes WhatsNewContent inside DefaultTheme.
 * Header, PebblesImage and WhatsNewList are the composable building blocks, and each list row uses
 * the private Title and Description helpers. Every exit goes through finishWithEvent, which saves
 * a fixed displayed-version string, tracks an analytics event, then closes with a slide-down
 * animation.
 */
package com.priveren.vc.ui.whatsnew

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.ViewModelLazy
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.digh.ltshared.ui.phone.WhatsNew
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVM

class WhatsNewActivity : BaseViewModelActivity<WhatsNewVM>() {

    /**
     * Created lazily on first access from the given store, factory and extras. createViewModel
     * returns this same instance, so the base class and the composables share one view model.
     */
    internal val viewModel: WhatsNewVM by ViewModelLazy(
        WhatsNewVM::class,
        WhatsNewActivityVMStore(this),
        WhatsNewActivityVMFactory(this),
        WhatsNewActivityVMExtras(null, this)
    )

    override fun createViewModel(): WhatsNewVM {
        return viewModel
    }

    /**
     * Returns null, so no title resource id is supplied to the base class.
     */
    override fun getTitleResId(): Int? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        // Runs before setContent, so loading is requested before the first composition.
        viewModel.loadWhatsNewItems()

        setContent {
                DefaultTheme(content = { WhatsNewContent(this@WhatsNewActivity) })
            }
        }


    /**
     * Back navigation uses the same teardown as other exits, tagged as TAP_BACK.
     */
    override fun onBackNavigation() = finishWithEvent(EventType.TAP_BACK)

    /**
     * The version is saved and the event tracked before finish(). overridePendingTransition must
     * come straight after finish() for this exit animation to replace the default one.
     */
    internal fun finishWithEvent(eventType: EventType) {
        viewModel.saveDisplayedVersion("13.0.0")
        trackEvent(ScreenType.WHATS_NEW, eventType)
        finish()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    @Composable
    internal fun Header(header: String) {
        composeComponents.textViewCompose(
            text = header,
            typography = Typography.TITLE1,
            fontWeight = Weight.NORMAL,
            textColor = ColorSheet.BLACK
        )
    }

    /**
     * Box stacks its children in order, each drawn over the previous one: the brand's pebbles
     * image, then a white circle, then the sparkle icon, all centred.
     */
    @Composable
    internal fun PebblesImage() = Box(
        modifier = Modifier
            .width(ComposeSpacing.largeImageSize)
            .height(ComposeSpacing.largeImageSize),
        contentAlignment = Alignment.Center
    ) {
        // Skipped when no brand is selected or the asset fails to load. The circle and sparkle are
        // still drawn on their own.
        viewModel.getSelectedBrand()?.let { safeBrand ->
            composeComponents.loadImageFromAssets(filename = WhatsNew.Images.pebbles(safeBrand))?.let { safeBitmap ->
                Image(
                    bitmap = safeBitmap,
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            }
        }
        // The circle is medium-sized, so it sits inside the large box over the pebbles image and
        // under the sparkle.
        composeComponents.circularView(
            CircleShape,
            ColorSheet.WHITE,
            Modifier
                .width(ComposeSpacing.mediumImageSize)
                .height(ComposeSpacing.mediumImageSize),
            Modifier
                .width(ComposeSpacing.mediumImageSize)
                .height(ComposeSpacing.mediumImageSize)
        )
        // Icon tints the bitmap with the primary colour. The sparkle is left out if its asset
        // cannot be loaded.
        composeComponents.loadImageFromAssets(filename = WhatsNew.Images.sparkle)?.let { safeBitmap ->
            Icon(
                bitmap = safeBitmap,
                contentDescription = null,
                tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
            )
        }
    }

    @Composable
    private fun Description(desc: String) {
        composeComponents.textViewCompose(
            text = desc,
            typography = Typography.CALLOUT,
            fontWeight = Weight.LIGHT,
            textColor = ColorSheet.BLACK_64
        )
    }

    @Composable
    private fun Title(title: String) {
        composeComponents.textViewCompose(
            text = title,
            typography = Typography.BODY,
            fontWeight = Weight.BOLD,
            textColor = ColorSheet.BLACK
        )
    }

    @Composable
    internal fun WhatsNewList(whatsNewList: List<WhatsNew.Item>) {
        // Every item is composed at once in a plain loop, not lazily. An empty list renders
        // nothing.
        whatsNewList.forEach { item ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // If the icon asset fails to load, the row starts directly with the spacer, so the
                // text shifts left.
                composeComponents.loadImageFromAssets(filename = item.iconFilename)?.let { safeBitmap ->
                    Icon(
                        bitmap = safeBitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = ComposeSpacing.iconVerticalPadding)
                            .width(ComposeSpacing.iconSize)
                            .height(ComposeSpacing.iconSize),
                        tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                    )
                }
                // Padding applies to both sides of an empty Spacer. Its width is therefore twice
                // itemHorizontalPadding: a 4 dp value gives 8 dp.
                Spacer(Modifier.padding(horizontal = ComposeSpacing.itemHorizontalPadding))
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Title(title = item.title)
                    Description(desc = item.desc)
                    // Padding on all sides gives this trailing Spacer a height of twice
                    // itemPadding, which separates each item from the next.
                    Spacer(Modifier.padding(ComposeSpacing.itemPadding))
                }
            }
        }
    }
}
