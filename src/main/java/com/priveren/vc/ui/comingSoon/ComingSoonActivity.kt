/*
 * Shows a full-screen "coming soon" sheet with a picture, a title and a description, each filled
 * from the view model for the screen id passed in the launching intent. The id is read once from
 * the intent and used twice: to load the screen's content in onCreate, and to pick the analytics
 * screen type when the sheet closes. Closing tracks a tap event and then finishes the activity
 * with a slide-down exit.
 */
package com.priveren.vc.ui.comingSoon

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.digh.ltshared.ui.phone.ComingSoon
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.Dimensions
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
class ComingSoonActivity : HiltComingSoonActivity<ComingSoonVM>() {

	private val viewModel: ComingSoonVM by viewModels()

	/**
	 * A missing extra becomes an empty string, which the screen type check below treats as the
	 * plan screen.
	 */
	private val screenId: String by lazy {
		intent.getStringExtra("comingSoon") ?: ""
	}

	/**
	 * Only "logbookReport" selects the logbook type, and any other id, including an empty one,
	 * maps to the plan type. The value is used only for analytics in closeWithEvent.
	 */
	private val screenType by lazy {
		when (screenId) {
			"logbookReport" -> ScreenType.COMING_SOON_LOGBOOK
			else -> ScreenType.COMING_SOON_PLAN
		}
	}

	override fun getTitleResId(): Int? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		window.run {
			statusBarColor = getColor(R.color.card_border)
		}
		// Runs before setContent, so the sheet renders from whatever the view model has loaded for
		// this id. It runs again each time onCreate runs, for example after the activity is
		// recreated.
		viewModel.getComingSoonItem(screenId)
		setContent {
			DefaultTheme {
				FullScreenBottomSheet(
					secondaryButtonBitmap = composeComponents.loadImageFromAssets(ComingSoon.Images.closeIcon),
					secondaryButtonContentDescription = stringResource(R.string.accessibility_close),
					onSecondaryButtonClick = {
						closeWithEvent(EventType.TAP_CLOSE)
					}
				) {
					Column(
						modifier = Modifier
							.fillMaxSize()
							.padding(horizontal = Dimensions.screenPadding)
							.verticalScroll(rememberScrollState()),
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						Spacer(Modifier.padding(Dimensions.topSpacing))
						// Children are laid out top to bottom: top spacing, the picture, the
						// header, then the description.
						PebblesImage()
						Spacer(Modifier.padding(Dimensions.screenPadding))
						Header(viewModel.title.value)
						Spacer(Modifier.padding(Dimensions.descriptionSpacing))
						Description(viewModel.description.value)
					}
				}
			}
		}
	}

	@Composable
	private fun Description(value: String) = composeComponents.textViewCompose(
		text = value,
		fontWeight = Weight.LIGHT,
		typography = Typography.BODY,
		color = ColorSheet.BLACK,
		textAlign = TextAlign.Center
	)

	@Composable
	private fun Header(value: String) = composeComponents.textViewCompose(
		text = value,
		modifier = Modifier
			.width(Dimensions.headerWidth),
		fontWeight = Weight.NORMAL,
		typography = Typography.TITLE2,
		color = ColorSheet.BLACK,
		textAlign = TextAlign.Center
	)

	@Composable
	private fun PebblesImage() = Box(
		modifier = Modifier
			.width(Dimensions.pebblesWidth)
			.height(Dimensions.pebblesHeight),
		contentAlignment = Alignment.Center
	) {
		// The pebbles picture is drawn only when a brand is selected and its asset loads.
		// Otherwise the box shows just the circle and the icon. Box draws children in order, so
		// the white circle sits over the pebbles and the icon over the circle.
		viewModel.getSelectedBrand()?.let { brand: Brand ->
			composeComponents.loadImageFromAssets(ComingSoon.Images.pebbles(brand))?.let { image: ImageBitmap ->
				Image(
					bitmap = image,
					contentDescription = null,
					contentScale = ContentScale.Fit
				)
			}
		}
		// Shifted by the same iconOffsetY as the icon, so the icon stays centred on its circle.
		composeComponents.circularView(
			CircleShape,
			ColorSheet.WHITE,
			Modifier
				.size(Dimensions.iconBackgroundSize)
				.offset(y = Dimensions.iconOffsetY),
			Modifier
				.size(Dimensions.iconBackgroundSize)
		)
		// The asset name comes from the view model, and no icon is drawn if it fails to load.
		composeComponents.loadImageFromAssets(viewModel.imageName.value)?.let { iconImage: ImageBitmap ->
			Icon(
				bitmap = iconImage,
				contentDescription = null,
				tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
				modifier = Modifier
					.size(Dimensions.iconSize)
					.offset(y = Dimensions.iconOffsetY)
			)
		}
	}

	private fun closeWithEvent(event: EventType) {
		trackEvent(screenType, event)
		this.finish()
		// Called after finish so the exit transition applies: this screen slides out downward
		// while the one beneath stays in place.
		overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)

	}

	/**
	 * Returns the same instance as the viewModels delegate, so the base class and this activity
	 * share one view model.
	 */
	override fun createViewModel(): ComingSoonVM = viewModel

	companion object {

	}
}
