/*
 * Builds the contact details tab from ContactVM. Three LiveData values are observed as Compose
 * state, so a new user, phone type or address redraws the cards. Each card is drawn by the private
 * ContactCard, which receives a numeric index for its test tags, a title, label and value pairs,
 * and a wrapped click callback. Titles and labels come from the view model by key; the phone
 * number goes through formatPhone, and the address lines are assembled here.
 */
package com.priveren.vc.ui.profile.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The contact tab of my profile (its pieces are the ContactDetailsScreenContactDetailsScreenLayoutClosure* classes):
 * three cards, e-mail, phone and mailing address, each titled with its section of the configuration and
 * opening its update screen when tapped. The phone is shown in the configured format with its type, the
 * address as fetched for the enrolled user.
 */
@Composable
fun ContactDetailsScreenLayout(
    contactVM: ContactVM,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    onEmailCardClick: () -> Unit,
    onAddressCardClick: () -> Unit,
    onPhoneCardClick: () -> Unit,
) {
    // Null until the LiveData has a value, so every user field below is read null-safely and shows
    // as a null value until then.
    val user = contactVM.userEntity.observeAsState().value
    // phoneType itself may be null; in that case nothing is observed and the phone card's type
    // value stays null.
    val phoneType = contactVM.phoneType?.observeAsState()?.value
    val address = contactVM.addressResult.observeAsState().value
    Column(
        Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .semantics { ContactDetailsTestTagSemantics.invoke(this) }
    ) {
        // Index 1 gives the tags card1, card1title, card1label1 and card1value1.
        ContactCard(
            composeBinding, composeComponents, 1, contactVM.getProgramName("email"),
            listOf(contactVM.getPhoneTypeName("email") to user?.email),
            R.string.accessibility_email,
            ContactDetailsEmailCardClick(onEmailCardClick)
        )
        // Two rows, so the number uses card2label1 and card2value1 and the type uses card2label2
        // and card2value2; the number is formatted only when it is present.
        ContactCard(
            composeBinding, composeComponents, 2, contactVM.getProgramName("phone"),
            listOf(
                contactVM.getPhoneTypeName("phoneNumber") to user?.phoneNumber?.let { contactVM.formatPhone(it) },
                contactVM.getPhoneTypeName("phoneType") to phoneType
            ),
            R.string.accessibility_phone,
            ContactDetailsPhoneCardClick(onPhoneCardClick)
        )
        // The whole address is one value of up to three lines, so this card has a single row.
        ContactCard(
            composeBinding, composeComponents, 3, contactVM.getProgramName("address"),
            listOf(
                contactVM.getPhoneTypeName("address") to address?.let {
                    // Only the outer list drops a null city, since the inner joins never give
                    // null; for example, street "1 Main St", no apartment, city "Town", no state
                    // and zip "12345" give "1 Main St\nTown\n12345", and a blank line is filtered
                    // out.
                    listOfNotNull(
                        listOfNotNull(it.streetAddress, it.apartmentAddress).joinToString(" "),
                        it.cityAddress,
                        listOfNotNull(it.stateName, it.zipCode).joinToString(" ")
                    ).filter { line -> line.isNotBlank() }.joinToString("\n")
                }
            ),
            R.string.accessibility_address,
            ContactDetailsAddressCardClick(onAddressCardClick)
        )
    }
}

/** One card: its title with the chevron, then a label and value row per entry of [rows]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ContactCard(
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    index: Int,
    title: String,
    rows: List<Pair<String, String?>>,
    chevronDescription: Int,
    onClick: () -> Unit,
) {
    // The padding is part of the modifier handed to Card, so it acts as a white outer margin
    // around the rounded surface, x03 at the sides and x05 above and below; the whole surface
    // takes the tap.
    Card(
        onClick = onClick,
        modifier = Modifier.testTag(tag = "card$index")
            .background(color = Color.White)
            .padding(
                start = ComposeSpacing.x03,
                end = ComposeSpacing.x03,
                top = ComposeSpacing.x05,
                bottom = ComposeSpacing.x05
            ),
        shape = RoundedCornerShape(size = ComposeSpacing.x06)
    ) {
        // Inner padding x03 on all sides, inside the rounded surface.
        Column(Modifier.fillMaxWidth().padding(all = ComposeSpacing.x03)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // For example, index 2 gives the title tag "card2title".
                composeComponents.textViewCompose(
                    text = title,
                    textAlign = TextAlign.Start,
                    weight = Weight.NORMAL,
                    typography = Typography.CAPTION1,
                    color = ColorSheet.BLACK_64,
                    testTag = "card${index}title"
                )
                // The chevron bitmap is looked up by two string resources; if none comes back, the
                // header row shows only the title.
                composeBinding.getIconBitmap(
                    stringResource(R.string.arrow_right),
                    stringResource(R.string.module_global)
                )?.let {
                    // For example, index 3 gives "icon_3rightChevron"; the description is the
                    // per-card string resource passed in.
                    Icon(
                        bitmap = it,
                        contentDescription = stringResource(chevronDescription),
                        modifier = Modifier.testTag(tag = "icon_${index}rightChevron"),
                        tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                    )
                }
            }
            // Each row gets a spacer above it, so a card with n rows has n gaps of x04; rows are
            // numbered from 1 in the tags.
            rows.forEachIndexed { row, (label, value) ->
                Spacer(Modifier.height(ComposeSpacing.x04))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // For example, index 2 and row 0 give "card2label1".
                    composeComponents.textViewCompose(
                        text = label,
                        textAlign = TextAlign.Start,
                        weight = Weight.LIGHT,
                        typography = Typography.BODY,
                        color = ColorSheet.BLACK_64,
                        testTag = "card${index}label${row + 1}"
                    )
                    // The value is passed as it is, possibly null, and SpaceBetween pushes it to
                    // the end, opposite its label.
                    composeComponents.textViewCompose(
                        text = value,
                        textAlign = TextAlign.End,
                        weight = Weight.BOLD,
                        typography = Typography.BODY,
                        color = ColorSheet.BLACK,
                        testTag = "card${index}value${row + 1}"
                    )
                }
            }
        }
    }
}
