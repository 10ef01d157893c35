/*
 * Turns the observed profile item list into LazyColumn rows. ProfileScreen passes the State rather
 * than its value, so invoke reads the current list each time the LazyColumn rebuilds its content.
 * Each row is clickable through ProfileScreenItemClick and shows the item label's title and
 * subtitle through a private adapter onto the design-system textViewCompose. Each row also asks
 * ComposeBinding for a chevron bitmap. The test tags embed the row index, so UI tests can address
 * a single row.
 */
package com.priveren.vc.ui.profile.myprofile

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.addTestTag
import com.priveren.vc.common.widgets.formatTestTag
import com.priveren.vc.ui.compose.ComposeComponents
import model.ProfileItem

/**
 * Builds the profile list rows for a LazyColumn; each row shows a label title and subtitle, with a
 * trailing chevron when its icon resolves.
 */
internal class ProfileScreenListContent(
    private val profileItemsState: State<List<ProfileItem>?>,
    private val onItemSelected: (String) -> Unit,
    private val context: Context,
    private val composeBinding: ComposeBinding,
    private val composeComponents: ComposeComponents,
    private val dirty: Int
) : (LazyListScope) -> Unit {
    /**
     * Constructor used by ProfileScreen; it sets dirty to 0.
     */
    constructor(
        profileItemsState: State<List<ProfileItem>?>,
        onItemSelected: (String) -> Unit,
        context: Context,
        composeBinding: ComposeBinding,
        composeComponents: ComposeComponents
    ) : this(profileItemsState, onItemSelected, context, composeBinding, composeComponents, 0)

    /**
     * Keys are null, so LazyColumn tracks rows by position, and ProfileScreenItemContentType gives
     * every row the same content type. The list is captured once here, so every itemContent index
     * reads from that same snapshot.
     */
    override fun invoke(listScope: LazyListScope) {
        // A null list adds no items at all, so the screen shows an empty list rather than failing;
        // an empty list does the same.
        profileItemsState.value?.let { list ->
            listScope.items(
                count = list.size,
                key = null,
                contentType = ProfileScreenItemContentType(list),
                itemContent = { index ->
                    val item = list[index]
                    val rowModifier = Modifier
                        .clickable(onClick = ProfileScreenItemClick(onItemSelected, item))
                        .fillMaxWidth()
                        .padding(horizontal = ComposeSpacing.profileItemSpacing, vertical = ComposeSpacing.DIMENS_18)
                    Row(
                        modifier = rowModifier,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Title sits over subtitle. With SpaceBetween on the row, this column sits
                        // at the start and the chevron at the end.
                        Column {
                            // A null label passes null as the text. The tag joins list_,
                            // formatTestTag("item%d", index) and the suffix title, so each row's
                            // title gets its own tag by index.
                            composeComponents.textViewCompose(
                                text = item.label?.title,
                                typography = Typography.BODY,
                                weight = Weight.BOLD,
                                sheet = ColorSheet.BLACK,
                                testTag = "list_${formatTestTag("item%d", index)}title"
                            )
                            // Drawn smaller, in CAPTION1 at normal weight and BLACK_64, under the
                            // same index-based tag scheme with the suffix subTitle.
                            composeComponents.textViewCompose(
                                text = item.label?.subTitle,
                                typography = Typography.CAPTION1,
                                weight = Weight.NORMAL,
                                sheet = ColorSheet.BLACK_64,
                                testTag = "list_${formatTestTag("item%d", index)}subTitle"
                            )
                        }

                        // Both resource strings are looked up on every row composition to resolve
                        // the chevron icon.
                        val moduleGlobal = context.getString(R.string.module_global)
                        val arrowRight = context.getString(R.string.arrow_right)

                        // getIconBitmap takes the icon name first and the module second, the
                        // reverse of the module-then-key order used with getText in this package.
                        val iconBitmap = composeBinding.getIconBitmap(arrowRight, moduleGlobal)
                        // If the icon cannot be resolved, the chevron is left out and the row
                        // keeps only its text column.
                        if (iconBitmap != null) {
                            // The item's accessibilityLabel becomes the icon's content
                            // description, and the tint is PRIMARY_DEFAULT through the local
                            // toComposeColor alias.
                            Icon(
                                bitmap = iconBitmap,
                                contentDescription = item.accessibilityLabel,
                                modifier = Modifier.addTestTag("icon_${formatTestTag("item%d", index)}rightChevron"),
                                tint = composeBinding.getComposeColor(ColorSheet.PRIMARY_DEFAULT)
                            )
                        }
                    }
                }
            )
        }
    }
}

/** The design-system text under the parameter names of the profile list ([sheet] is the colour). */
@Composable
private fun ComposeComponents.textViewCompose(
    text: String?,
    typography: Typography,
    weight: Weight,
    sheet: ColorSheet,
    testTag: String,
) = textViewCompose(text = text, typography = typography, weight = weight, color = sheet, testTag = testTag)

/**
 * Alias over toComposeColor, used for the chevron tint.
 */
private fun ComposeBinding.getComposeColor(colorSheet: ColorSheet) = toComposeColor(colorSheet)
