package com.priveren.vc.ui.about

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.component.SummaryBannerLayout
import com.priveren.vc.nonsamd.ui.about.AboutVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.compose.ComposeComponents
import app.menu.SettingMenuItem

@Composable
private fun AboutCardViewLayout(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    aboutVM: AboutVM,
    baseUtilityProvider: BaseUtilityProvider,
    screenType: ScreenType,
    onPhoneNumberIconClick: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The message sits above and outside the card, centred across the full width and read from
        // messageEvent.value at composition.
        composeComponents.textViewCompose(
            aboutVM.messageEvent.value,
            Modifier.fillMaxWidth().wrapContentHeight(),
            textAlign = TextAlign.Center, fontWeight = Weight.LIGHT, typography = Typography.CALLOUT,
            textColor = ColorSheet.BLACK_38
        )
        // Because background comes before padding in the modifier chain, the white fills the
        // padded margin around the card as well. The card's own rounded, elevated surface is drawn
        // inside that margin.
        Card(modifier = Modifier.background(Color.White).padding(start = ComposeSpacing.spacingM, top = ComposeSpacing.spacingXs, end = ComposeSpacing.spacingM,
            bottom = ComposeSpacing.spacingM), shape = RoundedCornerShape(ComposeSpacing.cardShape), elevation = ComposeSpacing.cardElevation) {
            Column(verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
                composeComponents.textViewCompose(
                    aboutVM.programName.get(),
                    Modifier.padding(start = ComposeSpacing.spacingS, top = ComposeSpacing.spacingS),
                    textAlign = TextAlign.Center, fontWeight = Weight.BOLD, typography = Typography.BODY,
                    textColor = ColorSheet.BLACK // NOSONAR
                )
                // Only the description gets an end padding and start alignment, so long text wraps
                // short of the card's right edge instead of running to it.
                composeComponents.textViewCompose(
                    aboutVM.programDescription.get(),
                    Modifier.align(Alignment.Start).padding(start = ComposeSpacing.spacingS, top = ComposeSpacing.spacingM, end = ComposeSpacing.spacingM),
                    textAlign = TextAlign.Start, fontWeight = Weight.LIGHT, typography = Typography.BODY,
                    textColor = ColorSheet.BLACK_64 // NOSONAR
                )
                composeComponents.divider(ColorSheet.BLACK_20, thickness = ComposeSpacing.dividerThickness,
                    modifier = Modifier.padding(top = ComposeSpacing.spacingS).fillMaxWidth())
                ConstraintLayout(modifier = Modifier.fillMaxWidth().background(Color.White).padding(bottom = ComposeSpacing.spacingL)
                        .clickable { onPhoneNumberIconClick(aboutVM.copyright.get().orEmpty()) }) {
                    composeComponents.textViewCompose(
                        aboutVM.copyright.get(), textAlign = TextAlign.Start,
                        fontWeight = Weight.BOLD, typography = Typography.BODY, textColor = ColorSheet.BLACK // NOSONAR
                    )
                }
            }
        }
        composeComponents.divider(ColorSheet.BLACK_20, thickness = ComposeSpacing.dividerThickness,
            modifier = Modifier.padding(top = ComposeSpacing.spacingM).fillMaxWidth()
        )
    }
}

/**
 * Draws one label and value pair. The menu item's title is on the left and the paired String is on
 * the right, with a full-width divider beneath them.
 */
@Composable
private fun AboutInfoDataListView(item: Pair<SettingMenuItem, String>, composeComponents: ComposeComponents) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the label to the start edge and the value to the end edge, whatever
        // the lengths of the two texts.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = ComposeSpacing.spacingM, vertical = ComposeSpacing.spacingM),
            horizontalArrangement = Arrangement.SpaceBetween) {
            composeComponents.textViewCompose(text = item.first.title, textAlign = TextAlign.Start, fontWeight = Weight.NORMAL, typography = Typography.CALLOUT, textColor = ColorSheet.BLACK_64) // NOSONAR
            composeComponents.textViewCompose(text = item.second, textAlign = TextAlign.End, fontWeight = Weight.NORMAL, typography = Typography.CALLOUT, textColor = ColorSheet.BLACK) // NOSONAR
        }
        composeComponents.divider(ColorSheet.BLACK_20, thickness = ComposeSpacing.dividerThickness, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Draws one document row: a bold title and, when an arrow bitmap can be loaded, a trailing icon
 * button.
 */
@Composable
private fun AboutInfoDocListView(item: SettingMenuItem, onAboutItemClicked: (String) -> Unit,
                                 composeComponents: ComposeComponents,composeBinding: ComposeBinding) {
    // The row itself is clickable, so a tap anywhere on it reports the item's id.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = ComposeSpacing.spacingM, vertical = ComposeSpacing.spacingM).clickable {
                    // A null id is reported as "", so the callback never receives null.
                    onAboutItemClicked(
                        item.id ?: ""
                    )
                }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        composeComponents.textViewCompose(text = item.title, textAlign = TextAlign.Start, fontWeight = Weight.BOLD, typography = Typography.BODY, textColor = ColorSheet.BLACK)
        // The arrow bitmap is looked up through two string resources. When the lookup returns
        // null, the let block is skipped and the row shows only the title, though the row stays
        // clickable.
        composeBinding.getIconBitmap(stringResource(R.string.arrow_right), stringResource(R.string.module_global))?.let {
            // The icon button repeats the same id callback, so tapping the icon and tapping the
            // row have the same effect.
            IconButton(onClick = { onAboutItemClicked(item.id ?: "") }) {
                // The item title doubles as the icon's accessibility description, and the tint is
                // converted from the shared colour sheet.
                Icon(bitmap = it, contentDescription = item.title, tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT))
            }
        }
    }
}

/** The program card at the head of the about list, under the name that the list's content calls. */
@Composable
internal fun AboutCardView(composeComponents: ComposeComponents, composeBinding: ComposeBinding, aboutVM: AboutVM,
                           baseUtilityProvider: BaseUtilityProvider, screenType: ScreenType, onPhoneNumberIconClick: (String) -> Unit) =
    AboutCardViewLayout(composeComponents, composeBinding, aboutVM, baseUtilityProvider, screenType, onPhoneNumberIconClick)

/** One label and value row of the about list, under the name that the list's content calls. */
@Composable
internal fun AboutInfoDataView(settingMenuItem: Pair<SettingMenuItem, String>, composeComponents: ComposeComponents) =
    AboutInfoDataListView(settingMenuItem, composeComponents)

/** One document link of the about list, under the name that the list's content calls. */
@Composable
internal fun AboutInfoDocView(settingMenuItem: SettingMenuItem, onItemClicked: (String) -> Unit,
                              composeComponents: ComposeComponents, composeBinding: ComposeBinding) =
    AboutInfoDocListView(settingMenuItem, onItemClicked, composeComponents, composeBinding)

@Composable
fun AboutScreenParentContainer(composeComponents: ComposeComponents, composeBinding: ComposeBinding, aboutVM: AboutVM,
                               summaryBannerVM: SummaryBannerVM, baseUtilityProvider: BaseUtilityProvider, screenType: ScreenType,
                               onAboutItemClicked: (String) -> Unit, onPhoneNumberIconClick: (String) -> Unit, onBackIconClick: () -> Unit) {
    // background precedes fillMaxHeight and padding, so the white covers the full height,
    // including the top spacing.
    ConstraintLayout(modifier = Modifier.background(composeBinding.toComposeColor(ColorSheet.WHITE)).fillMaxHeight()
            .padding(top = ComposeSpacing.spacingM)) {
        // The three references are created once per composition and tie the toolbar, the list and
        // the banner to one another.
        val (toolbarRef, listRef, bannerRef) = createRefs()
        // The toolbar is attached to the parent's top and to the list's top, and the list is
        // attached back to the toolbar's bottom, which stacks the two vertically.
        Row(modifier = Modifier.fillMaxWidth().padding(start = ComposeSpacing.spacingXl).constrainAs(toolbarRef) {
            top.linkTo(parent.top)
            bottom.linkTo(listRef.top)
        }) {
            // The title comes from aboutVM.getItemDescription with the key "about". The back
            // action is wrapped in a lambda so that the toolbar calls onBackIconClick at tap time.
            composeComponents.customAppToolBar(aboutVM.getItemDescription("about"), { onBackIconClick() },
                typography = Typography.TITLE1, fontWeight = Weight.LIGHT, colorSheet = ColorSheet.BLACK)
        }
        // AboutListContent returns a builder for the list's items, and invoke(this) runs it inside
        // this LazyColumn's scope.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().constrainAs(listRef) { top.linkTo(toolbarRef.bottom) }
                .padding(bottom = ComposeSpacing.spacingS), userScrollEnabled = true) {
            // The list order is fixed: the program card first, then the label and value rows, then
            // the document links.
            // Every entry in the data list becomes one row with a full-width divider beneath it.
            AboutListContent(aboutVM, composeComponents, composeBinding, baseUtilityProvider,
                screenType, onPhoneNumberIconClick, 0, onAboutItemClicked).invoke(this)
        }
        // Only the banner's bottom is constrained, to the parent's bottom, so it stays pinned to
        // the bottom of the screen.
        Row(modifier = Modifier.constrainAs(bannerRef) { bottom.linkTo(parent.bottom) }) {
            // Whether the banner shows, what happens on a tap and the summary and warning text all
            // come from summaryBannerVM. The tap handler is built from the utility provider, the
            // screen type and that same view model.
            SummaryBannerLayout(summaryBannerVM.getSafetyPurposeBannerVisibility(), composeBinding, composeComponents,
                AboutSafetyBannerClick(baseUtilityProvider, screenType, summaryBannerVM),
                summaryBannerVM.getSummaryAndWarningText())
        }
    }
}
