/*
 * Builds a Compose screen that observes the current user through the view model's LiveData and
 * lays out two Material cards: one for the first and last name, one for the birth date. Each card
 * stacks a title row, with a chevron icon when its bitmap resolves, above label/value rows. Labels
 * come from view model getters and values come from the observed user. Taps on either card go
 * through the shared Debouncer, using an action object built from the view model. The private
 * extensions at the end rename those getters and the debouncer call so the layout can read them as
 * properties and a lambda parameter.
 */
package com.priveren.vc.ui.profile.personal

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
import com.priveren.vc.common.extensions.formatLocalDate
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.formatTag
import com.priveren.vc.nonsamd.ui.profile.ProfileVM
import com.priveren.vc.ui.compose.ComposeComponents
import debounce.Debouncer

/** Shows the user's name and birthday as two clickable cards. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PersonalDetailsScreenLayout(viewModel: ProfileVM, composeBinding: ComposeBinding, composeComponents: ComposeComponents) {
  // observeAsState() has no initial value, so this is null until the LiveData emits. Each new
  // emission recomposes the screen, and every user-derived value below is then null-safe rather
  // than absent.
  val userEntity = viewModel.userLiveData.observeAsState().value
  // The semantics block is applied once to the whole column, so it covers both cards.
  Column(Modifier.fillMaxSize().background(color = Color.White).semantics(properties = PersonalDetailsTestTagSemantics)) {
    // Card with onClick is the experimental Material overload, which is why the function opts in.
    // Each tap creates a fresh action over the view model and hands it to the shared debouncer, so
    // rapid taps on either card are filtered by the same instance.
    Card(
      onClick = {
        Debouncer.instance.debounce(action = PersonalDetailsLogoutClick(viewModel))
      },
      modifier = Modifier.testTag(tag = "card%d_1")
        .background(color = Color.White)
        .padding(
          start = ComposeSpacing.x03,
          end = ComposeSpacing.x03,
          top = ComposeSpacing.x05,
          bottom = ComposeSpacing.x05
        ),
      shape = RoundedCornerShape(size = ComposeSpacing.x06)
    ) {
      // The inner padding keeps text off the card's rounded edges. The outer modifier chain draws
      // the background before padding, so the space around the card stays white.
      Column(Modifier.fillMaxWidth().padding(all = ComposeSpacing.x03)) {
        // SpaceBetween pins the title to the start and the chevron to the end of the row.
        Row(
          Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          composeComponents.textViewCompose(
            value = viewModel.getItemValue(id = "name"),
            textAlign = TextAlign.Start,
            weight = Weight.NORMAL,
            typography = Typography.CAPTION1,
            color = ColorSheet.BLACK_64,
            tag = "card%d_1title"
          )
          // getIconBitmap can return null. In that case no Icon is emitted and the row holds only
          // the title.
          composeBinding.getIconBitmap(
            stringResource(R.string.arrow_right),
            stringResource(R.string.module_global)
          )?.let {
            // Read inside let, so the accessibility string is only resolved when an icon is
            // actually drawn.
            val nameResArrow: String = stringResource(R.string.accessibility_name)
            Icon(
              bitmap = it,
              contentDescription = nameResArrow,
              modifier = Modifier.testTag(tag = "icon_1rightChevron"),
              tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
            )
          }
        }
        // Same gap is repeated between every row of both cards.
        Spacer(Modifier.height(ComposeSpacing.x04))
        Row(
          Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // Label on the left, value on the right. With SpaceBetween, a short label and a long
          // first name still end up at opposite edges.
          composeComponents.textViewCompose(
            value = viewModel.name,
            textAlign = TextAlign.Start,
            weight = Weight.LIGHT,
            typography = Typography.BODY,
            color = ColorSheet.BLACK_64,
            tag = "card%d_1" + "label%d".formatTag(1)
          )
          // Null while the user is not yet loaded, since userEntity comes from observeAsState.
          composeComponents.textViewCompose(
            value = userEntity?.firstName,
            textAlign = TextAlign.Start,
            weight = Weight.BOLD,
            typography = Typography.BODY,
            color = ColorSheet.BLACK,
            tag = "card%d_1" + "value%d".formatTag(1)
          )
        }
        Spacer(Modifier.height(ComposeSpacing.x04))
        Row(
          Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The second label/value pair mirrors the first, with the index 2 passed to formatTag
          // instead of 1.
          composeComponents.textViewCompose(
            value = viewModel.secondaryName,
            textAlign = TextAlign.Start,
            weight = Weight.LIGHT,
            typography = Typography.BODY,
            color = ColorSheet.BLACK_64,
            tag = "card%d_1" + "label%d".formatTag(2)
          )
          composeComponents.textViewCompose(
            value = userEntity?.lastName,
            textAlign = TextAlign.Start,
            weight = Weight.BOLD,
            typography = Typography.BODY,
            color = ColorSheet.BLACK,
            tag = "card%d_1" + "value%d".formatTag(2)
          )
        }
      }
    }
    // Same layout as the first card. Only the click action, the title id and the bound values
    // differ.
    Card(
      onClick = {
        Debouncer.instance.debounce(action = PersonalDetailsDeleteAccountClick(viewModel))
      },
      modifier = Modifier.testTag(tag = "card%d_2")
        .background(color = Color.White)
        .padding(
          start = ComposeSpacing.x03,
          end = ComposeSpacing.x03,
          top = ComposeSpacing.x05,
          bottom = ComposeSpacing.x05
        ),
      shape = RoundedCornerShape(size = ComposeSpacing.x06)
    ) {
      Column(Modifier.fillMaxWidth().padding(all = ComposeSpacing.x03)) {
        Row(
          Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          composeComponents.textViewCompose(
            value = viewModel.getItemValue(id = "birthday"),
            textAlign = TextAlign.Start,
            weight = Weight.NORMAL,
            typography = Typography.CAPTION1,
            color = ColorSheet.BLACK_64,
            tag = "card%d_2title"
          )
          // The same arrow bitmap is looked up again for this card. It is not shared with the
          // first card's lookup.
          composeBinding.getIconBitmap(
            stringResource(R.string.arrow_right),
            stringResource(R.string.module_global)
          )?.let {
            // A card-specific content description, so screen readers can tell the two chevrons
            // apart.
            val birthdayResArrow: String = stringResource(R.string.accessibility_birthday)
            Icon(
              bitmap = it,
              contentDescription = birthdayResArrow,
              modifier = Modifier.testTag(tag = "icon_2rightChevron"),
              tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
            )
          }
        }
        Spacer(Modifier.height(ComposeSpacing.x04))
        Row(
          Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          composeComponents.textViewCompose(
            value = viewModel.birthdayLabel,
            textAlign = TextAlign.Start,
            weight = Weight.LIGHT,
            typography = Typography.BODY,
            color = ColorSheet.BLACK_64,
            tag = "card%d_2label%d"
          )
          // Formatting only runs when both the user and its birthDate are non-null. Otherwise null
          // is passed through. The pattern comes from the view model's dateFormat.
          composeComponents.textViewCompose(
            value = userEntity?.birthDate?.formatLocalDate(viewModel.dateFormat),
            textAlign = TextAlign.Start,
            weight = Weight.BOLD,
            typography = Typography.BODY,
            color = ColorSheet.BLACK,
            tag = "card%d_2value%d"
          )
        }
      }
    }
  }
}

// The profile view model's name and birthday labels under the names this screen reads.
private val ProfileVM.name get() = getName()
/**
 * Each property calls its getter again on every read, so recomposition always shows the view
 * model's current label.
 */
private val ProfileVM.secondaryName get() = getSecondaryName()
private val ProfileVM.birthdayLabel get() = getBirthday()

// The shared debouncer: a tap runs [action] unless it follows the last accepted one too closely.
private val Debouncer.Companion.instance get() = getInstance()
/**
 * The cards pass their action objects here as () -> Unit. This forwards them unchanged as
 * debounceClick's executeOnClick.
 */
private fun Debouncer.debounce(action: () -> Unit) = debounceClick(executeOnClick = action)
