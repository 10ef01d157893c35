/*
 * Builds the Compose FAQ screen from a FaqVM: a search field, a progress bar, then either the FAQ
 * category list or an empty-result message, with a safety summary banner at the bottom. The search
 * field and the list both call back into the same view model, which filters the FAQ data and
 * reports through hasResults and faqCategories whether and what to show. Inside the list, each
 * question row keeps its own expanded flag and, while expanded, renders its answer as HTML. Link
 * taps in answers travel from htmlText up through handleLinkClick to the caller of FaqScreen.
 */
package com.priveren.vc.ui.faq

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.ui.platform.testTag
import app.faq.FAQCategories
import com.priveren.lillytogether.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.component.SummaryBannerLayout
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.faq.FaqVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Entry composable of the screen; handleLinkClick defaults to a no-op, so links in answers do
 * nothing unless the caller supplies a handler.
 */
@Composable
fun FaqScreen(
    viewModel: FaqVM, composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    baseUtilityProvider: BaseUtilityProvider,
    summaryBannerVM: SummaryBannerVM,
    screenType: ScreenType?,
    context: Context,
    faqTextWeight: Float,
    handleLinkClick: (link: String, label: String) -> Unit = { _, _ -> }
) {
    // Both view-model calls sit directly in the composable body, ahead of the layout, so they run
    // whenever FaqScreen itself is composed.
    viewModel.loadAllFaq()
    viewModel.markFaqVisited()
    val localFocus = LocalFocusManager.current
    DefaultTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = ComposeSpacing.bottomSpacing, top = ComposeSpacing.topSpacing, end = ComposeSpacing.bottomSpacing, bottom = ComposeSpacing.bottomSpacing)
                .pointerInput(Unit) {
                    // A tap anywhere on the column that no child consumes clears focus, taking it
                    // away from the search field; the Unit key keeps the same gesture detector
                    // across recompositions.
                    detectTapGestures(onTap = {
                        localFocus.clearFocus()
                    })
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The search view sits above the results, so filtering from it changes which branch
            // below is shown.
            FaqScreenSearchView(viewModel,composeComponents, baseUtilityProvider)
            // Passes the loading flag's current value to the progress bar as it stands when this
            // line composes.
            composeComponents.progressBar(viewModel.loading.get())
            // observeAsState yields null until hasResults first emits; that null case falls to the
            // empty else branch, so neither the list nor the empty message appears yet.
            when (viewModel.hasResults.observeAsState().value) {
                true -> {
                    FaqListScreen(
                        viewModel,
                        composeComponents,
                        baseUtilityProvider,
                        composeBinding,
                        context,
                        faqTextWeight,
                        { link, label -> handleLinkClick(link, label) }
                    )
                }

                // Shown only when hasResults is false, meaning the current filter matched nothing.
                false -> {
                    FaqSearchResultEmptyScreen(composeComponents, viewModel)
                }

                else -> {}
            }
            // Placed after the when block, so the banner is laid out in every state, including
            // before any results arrive.
            SafetySummaryBanner(
                summaryBannerVM,
                composeComponents,
                composeBinding,
                baseUtilityProvider,
                screenType
            )
        }
    }
}

/**
 * Wires the shared search component to FaqVM filtering and logs analytics for submit and cancel,
 * but not for typing.
 */
@Composable
private fun FaqScreenSearchView(
    viewModel: FaqVM,
    composeComponents: ComposeComponents,
    baseUtilityProvider: BaseUtilityProvider
) {
    // The typed text lives only in this remember; the view model receives it solely through
    // filterFaq.
    var query by remember { mutableStateOf("") }
    // The hint comes from searchNoResults and falls back to "" when that is null.
    composeComponents.showSearchView(
        queryText = query,
        hint = viewModel.searchNoResults ?: "",
        onTextChange = { text ->
            query = text
            viewModel.filterFaq(query)
        },
        onSubmit = { text ->
            baseUtilityProvider.logAnalyticsEvent(ScreenType.FAQ, EventType.TAP_SEARCH)
            viewModel.filterFaq(text)
        },
        onClose = {
            query = ""
            viewModel.filterFaq(query)
            baseUtilityProvider.logAnalyticsEvent(
                ScreenType.FAQ,
                com.priveren.vc.common.analytics.EventType.TAP_CANCEL
            )
        }
    )
}


/**
 * Centered title and light body text, both taken from the view model's searchTitle and searchHint.
 */
@Composable
private fun FaqSearchResultEmptyScreen(composeComponents: ComposeComponents, viewModel: FaqVM) {
    Column(
        modifier = Modifier
            .padding(ComposeSpacing.topSpacing)
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        composeComponents.textViewCompose(
            text = viewModel.searchTitle, textAlign = TextAlign.Center, typography = Typography.HEADLINE, color = ColorSheet.BLACK, weight = Weight.BOLD
        )
        composeComponents.textViewCompose(
            modifier = Modifier.padding(top = ComposeSpacing.verticalPadding),
            text = viewModel.searchHint,
            textAlign = TextAlign.Center,
            typography = Typography.BODY,
            color = ColorSheet.BLACK_64,
            weight = Weight.LIGHT
        )

    }
}

/**
 * Lazy list with one search-tools item followed by one row per FAQ category; faqTextWeight reaches
 * the question text through FaqListCategoryItem.
 */
@Composable
fun FaqListScreen(
    viewModel: FaqVM,
    composeComponents: ComposeComponents,
    baseUtilityProvider: BaseUtilityProvider,
    composeBinding: ComposeBinding,
    context: Context,
    faqTextWeight: Float,
    handleLinkClick: (link: String, label: String) -> Unit = { _, _ -> }
) {

    // Null until faqCategories first emits; until then only the search-tools item is shown.
    val faqList by viewModel.faqCategories.observeAsState()

    LazyColumn(
        modifier = Modifier
            .padding(start = ComposeSpacing.sideSpacing, top = ComposeSpacing.topSpacingSmall, end = ComposeSpacing.sideSpacing, bottom = 0.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics { }
    ) {
        // FaqListSearchToolsItem returns content that takes an item scope, so it is invoked here
        // with this LazyItemScope.
        item { FaqListSearchToolsItem(viewModel, composeBinding, context, composeComponents, baseUtilityProvider).invoke(this) }
        // items gets the category count, and each row receives the whole list plus its index, so
        // FaqListCategoryItem picks its own category.
        faqList?.let {
            items(
                it.size,
                itemContent = { index -> FaqListCategoryItem(
                    it, composeComponents, 0, composeBinding, baseUtilityProvider, faqTextWeight, context, handleLinkClick
                ).invoke(this, index) }
            )
        }
    }
}

/**
 * Wraps SummaryBannerLayout in a full-width row, tying the banner's visibility, title and tap
 * behaviour to SummaryBannerVM.
 */
@Composable
private fun SafetySummaryBanner(
    summaryBannerVM: SummaryBannerVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    baseUtilityProvider: BaseUtilityProvider,
    screenType: ScreenType?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // On a banner tap, analytics is logged only when screenType is non-null, and a URL is
        // handled only when getSummaryText returns non-null; either step can happen without the
        // other.
        SummaryBannerLayout(isVisible = summaryBannerVM.getSafetyPurposeBannerVisibility(),
            composeBinding = composeBinding,
            composeComponents = composeComponents,
            onSummaryBannerIconClick = {
                screenType?.let { baseUtilityProvider.logAnalyticsEvent(it, EventType.TAP_SAFETY) }
                summaryBannerVM.getSummaryText()?.let { baseUtilityProvider.urlClickManager.handleUrl(it) }
            }, title = summaryBannerVM.getSummaryAndWarningText()
        )
    }
}

/**
 * The questions of one FAQ category, each a clickable row with a chevron; a question's answer shows
 * only while that question is expanded. Taps are logged as constructed events with the content id.
 */
@Composable
internal fun FaqQuestions(
    item: FAQCategories,
    composeBinding: ComposeBinding,
    baseUtilityProvider: BaseUtilityProvider,
    faqTextWeight: Float,
    composeComponents: ComposeComponents,
    context: Context,
    handleLinkClick: (String, String) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A null questions list renders an empty column; each question's expanded flag is seeded
        // from isSelected only on first composition at this position in the loop.
        item.questions?.forEachIndexed { index, element ->
            val expanded = remember { mutableStateOf(element.isSelected) }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable {
                            // Toggles locally, so each question opens and closes on its own and
                            // several can be open at once.
                            expanded.value = !expanded.value
                            // The event name is the SETTINGS_FAQ_TAP value, an underscore, then
                            // contentId, so content id 7 gives "<value>_7". It is logged on each
                            // tap, whether the row opens or closes.
                            baseUtilityProvider.logConstructedEvent(ScreenType.SETTINGS_FAQ_TAP.value + "_" + element.contentId)
                        }
                        .padding(ComposeSpacing.rowPadding(), ComposeSpacing.rowPadding(), ComposeSpacing.endPadding(), ComposeSpacing.rowPadding()),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    composeComponents.StyledText(
                        text = element.questions,
                        modifier = Modifier.weight(faqTextWeight),
                        weight = Weight.LIGHT,
                        typography = Typography.CALLOUT,
                        color = ColorSheet.BLACK,
                        testTag = "title$index"
                    )
                    // The chevron is chosen by resource name and then looked up as a bitmap; when
                    // getIconBitmap returns null, no icon is drawn for the row.
                    val chevronName = if (expanded.value) {
                        context.getString(R.string.upArrowFaqIcon)
                    } else {
                        context.getString(R.string.downArrowFaqIcon)
                    }
                    composeBinding.getIconBitmap(chevronName)?.let { iconBitmap ->
                        Icon(
                            iconBitmap, "",
                            Modifier.wrapContentWidth().wrapContentHeight()
                                .testTag(if (expanded.value) "upChevron" else "downChevron"),
                            if (expanded.value) composeBinding.toComposeColor(ColorSheet.ACTION_38) else composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                        )
                    }
                }
                // The answer box exists only while expanded, so a collapsed answer takes no space
                // and is not composed.
                if (expanded.value) {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .background(composeBinding.toComposeColor(ColorSheet.GRAY_LIGHT))
                            .padding(horizontal = ComposeSpacing.answerHorizontalPadding, vertical = ComposeSpacing.endPadding()),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A null answer renders as an empty string. remember(handleLinkClick)
                        // hands htmlText the same callback instance until handleLinkClick changes.
                        // The testTag subTitle$index pairs with the title$index tag on the
                        // question above.
                        composeComponents.htmlText(
                            text = element.answer ?: "",
                            baseUtilityProvider = baseUtilityProvider,
                            customLinkFunction = remember(handleLinkClick) { { tagKey: String, displayText: String -> handleLinkClick(tagKey, displayText) } },
                            weight = Weight.LIGHT,
                            typography = Typography.CALLOUT,
                            color = ColorSheet.BLACK,
                            testTag = "subTitle$index"
                        )
                    }
                }
            }
        }
    }
}
