/*
 * Draws one FAQ category as an item of a lazy list: a row with the category's icon and name, and
 * below it a card holding the category's questions through FaqQuestions. An instance is built once
 * with the category list, the styling helpers and a link handler, and the lazy list then calls it
 * once per index. The icon bitmap, colours and text styles come from composeComponents and
 * composeBinding. baseUtilityProvider, faqTextWeight, context and handleLinkClick pass straight
 * through to FaqQuestions. Nothing is remembered between calls, so every recomposition reads items
 * afresh.
 */
package com.priveren.vc.ui.faq

import android.content.Context

import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import androidx.compose.ui.platform.testTag
import com.priveren.vc.ui.compose.ComposeComponents

import app.faq.FAQCategories

// Renders one FAQ category: its icon and title, followed by its content card.
class FaqListCategoryItem(
    private val items: List<FAQCategories>,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val composeBinding: ComposeBinding,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val faqTextWeight: Float,
    private val context: Context,
    private val handleLinkClick: (String, String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Draws the category at index from items inside the lazy list item scope; itemScope itself is
     * not used.
     */
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Throws if index is outside items, so the lazy list must be sized from this same list.
        val item = items[index]
        // The outer box puts sectionPadding above each category. The card inside also adds
        // sectionPadding above and below itself, so the gap between one category's card and the
        // next category's title is twice that value.
        Box(
            modifier = Modifier
                .padding(top = ComposeSpacing.sectionPadding()),
        ) {
            // Inside the row the icon comes first and the title second, so the title sits after
            // the icon, separated by textStartPadding. The icon is tinted with the primary colour,
            // which replaces the bitmap's own colours. Its content description is the category's
            // description rather than its name, so screen readers announce that description for
            // the icon.
            Row {

                // When loadImageByIcon or the bitmap conversion yields null, both the icon and the
                // title are skipped, because the title is drawn inside the same let block.
                item.icon?.lightIcon?.let { composeComponents.loadIconByName(it) }
                    ?.asImageBitmap()
                    ?.let { imageBitmap ->
                        Icon(
                            bitmap = imageBitmap,
                            contentDescription = item.description,
                            modifier = Modifier
                                .size(ComposeSpacing.iconSize())
                                .testTag("icontitle" + index),
                            tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                        )
                        // Tags carry the index so each row is unique, e.g. index 2 gives
                        // "icontitle2" and "textviewtitle2".
                        composeComponents.textViewCompose(
                            text = item.name,
                            modifier = Modifier.padding(start = ComposeSpacing.textStartPadding()),
                            textType = Typography.CALLOUT,
                            color = ColorSheet.BLACK,
                            weight = Weight.BOLD,
                            tag = "textviewtitle" + index,
                        )
                    }
            }
            // Box stacks its children on top of each other, so this top padding equal to the icon
            // size is what moves the card below the icon and title row.
            Box(
                modifier = Modifier
                    .padding(top = ComposeSpacing.iconSize())
                    .fillMaxWidth(),
            ) {
                // Elevation reuses the corner radius value, so changing that spacing changes the
                // shadow too.
                Card(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(vertical = ComposeSpacing.sectionPadding()),
                    shape = RoundedCornerShape(ComposeSpacing.cardCornerRadius()),
                    elevation = ComposeSpacing.cardCornerRadius(),
                    content = {
                        FaqQuestions(
                            item,
                            composeBinding,
                            baseUtilityProvider,
                            faqTextWeight,
                            composeComponents,
                            context,
                            handleLinkClick,
                        )
                    },
                )
            }
        }
    }
}
