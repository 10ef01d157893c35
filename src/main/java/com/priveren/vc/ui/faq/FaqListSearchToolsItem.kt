/*
 * Draws the FAQ tools entry in the lazy list while the view model reports an active search. The
 * entry is a header row with the tools icon and the toolsHeader text, followed by a card in the
 * primary colour. The card opens the tools through FaqToolsClickAction and gets its content from
 * FaqToolsRowContent. The search state comes from the view model's searchActive LiveData, so the
 * entry appears and disappears as that value changes, without any call from the list. The icon
 * bitmap is looked up by a string resource name together with the view model's default category.
 */
package com.priveren.vc.ui.faq

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import androidx.compose.ui.platform.testTag
import com.priveren.vc.nonsamd.ui.faq.FaqVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * A lazy list item that shows the tools section only while a FAQ search is active; otherwise the
 * item draws nothing.
 */
internal class FaqListSearchToolsItem(
  private val viewModel: FaqVM,
  private val composeBinding: ComposeBinding,
  private val context: Context,
  private val composeComponents: ComposeComponents,
  private val baseUtilityProvider: BaseUtilityProvider,
) : @Composable (LazyItemScope) -> Unit {
  /**
   * itemScope is not used; the entry is laid out only by the modifiers below.
   */
  @Composable
  override fun invoke(
    itemScope: LazyItemScope,
  ) {
                // observeAsState gives null until the LiveData has a value, and that null is
                // treated as not searching.
                val isFaqSearching = viewModel.searchActive.observeAsState().value ?: false
                // Reading searchActive through observeAsState subscribes this item, so every new
                // value recomposes it, and a change to false removes the whole column from the
                // composition.
                if (isFaqSearching) {
                    // The column stacks the header row above the card, both aligned to the start,
                    // with spacingSmall above the header.
                    Column(
                        modifier = Modifier
                            .padding(top = ComposeSpacing.spacingSmall),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    )
                    {
                        // Icon and text are top-aligned, so a header that wraps onto several lines
                        // keeps the icon beside its first line.
                        Row(
                            modifier = Modifier
                                .padding(vertical = ComposeSpacing.spacingSmall),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // If the icon bitmap is null, only the header text is shown in this
                            // row.
                            val _icon = composeBinding.getIconBitmap(context.getString(R.string.faqToolsIcon), viewModel.getDefaultCategory())
                            // The icon's content description comes from its own string resource,
                            // so screen readers announce it separately from the header text.
                            _icon?.let { bitmap->
                            Icon(
                                bitmap = bitmap, contentDescription = context.getString(R.string.accessibility_faq_tools),
                                tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT), modifier = Modifier.size(ComposeSpacing.toolsIconSize)
                                    .testTag("icon"))}
                            // This text has the test tag "Icon", which tests use to find it, even
                            // though it is the header text.
                            composeComponents.textViewCompose(text = viewModel.toolsHeader, testTag = "Icon"
                                , modifier = Modifier.padding(start = ComposeSpacing.iconTextSpacing)
                                , typography = Typography.CALLOUT, weight = Weight.BOLD, color = ColorSheet.BLACK)
                        }
                        // The box only adds contentPadding below the card, which separates the
                        // tools entry from whatever follows it in the list.
                        Box(modifier = Modifier
                            .padding(bottom = ComposeSpacing.contentPadding),
                            contentAlignment = Alignment.TopStart) {
                            // The whole card is the click target, so a tap anywhere on it runs
                            // FaqToolsClickAction, which is built with the utility provider and
                            // the context.
                            Card(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .clickable(onClick = FaqToolsClickAction(baseUtilityProvider, context)),
                                shape = RoundedCornerShape(ComposeSpacing.cardCornerRadius),
                                backgroundColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                                elevation = ComposeSpacing.cardElevation
                            ) {
                                // The row content is built as an object and invoked directly with
                                // the current composer, so it is composed inside this card's
                                // scope.
                                FaqToolsRowContent(viewModel, composeComponents, composeBinding, context)
                                    .invoke()
                            }
                        }
                    }
                }
            }
}
