/*
 * Draws one FAQ row for the tools entry as a composable lambda, holding a view model, shared
 * compose helpers and an Android context. The row puts a column with the tools title and
 * description on the left and, on the right, an icon column that takes the remaining space. The
 * texts come from the view model each time the lambda is composed. The icon bitmap is looked up
 * through ComposeBinding from a string resource and the view model's default category, and it is
 * drawn only when that lookup returns a bitmap.
 */
package com.priveren.vc.ui.faq

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import androidx.compose.ui.platform.testTag
import com.priveren.vc.nonsamd.ui.faq.FaqVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The constructor only stores its dependencies, so one instance can be passed wherever a
 * composable content lambda is expected and composed many times.
 */
internal class FaqToolsRowContent(
  private val viewModel: FaqVM,
  private val composeComponents: ComposeComponents,
  private val composeBinding: ComposeBinding,
  private val context: Context,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
                // The row spans the full width and wraps its height, so the taller of the two
                // columns sets its height and both are centered vertically.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Spacing values come from ComposeSpacing, and top and bottom use the same
                    // card padding, so the text sits evenly within the card.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = ComposeSpacing.contentPadding,
                                top = ComposeSpacing.cardVerticalPadding,
                                end = ComposeSpacing.cardEndPadding,
                                bottom = ComposeSpacing.cardVerticalPadding
                            ),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The test tags let UI tests find the title and description nodes.
                        composeComponents.textViewCompose(text = viewModel.toolsTitle, testTag = "title",
                            typography = Typography.CAPTION1, weight = Weight.BOLD, color = ColorSheet.WHITE_64)
                        // A fixed width makes long descriptions wrap inside that width instead of
                        // pushing the icon column off the row.
                        composeComponents.textViewCompose(text = viewModel.toolsDescription, testTag = "subTitle",
                            typography = Typography.BODY, weight = Weight.NORMAL, color = ColorSheet.WHITE,
                            modifier = Modifier
                                .width(ComposeSpacing.spacingLarge)
                                .wrapContentHeight())
                    }
                    // Fills the remaining space so the chevron sits at the end of the row
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                top = ComposeSpacing.contentPadding,
                                end = ComposeSpacing.contentPadding,
                                bottom = ComposeSpacing.contentPadding
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End
                    ) {
                        // The icon is looked up by the name held in the string resource plus the
                        // view model's default category, and the result can be null.
                        val downloadsIcon = composeBinding.getIconBitmap(context.getString(R.string.faqIcon), viewModel.getDefaultCategory())
                        // When no bitmap is found, nothing is drawn, and the icon column stays
                        // empty while the text column renders as usual.
                        downloadsIcon?.let { _arrow ->
                            Icon(
                                bitmap = _arrow, contentDescription = "",
                                tint = composeBinding.toComposeColor(ColorSheet.WHITE),
                                modifier = Modifier
                                    .size(ComposeSpacing.iconSizeLarge)
                                    .testTag("rightChevron")
                            )
                        }
                    }
                }
            }
}
