/*
 * Shows the address the user entered and, when the view model allows it, a list of suggested
 * addresses, each drawn as a row with a selected or unselected radio icon, with the view model's
 * progress bar drawn over them. Property callbacks copy the two databinding flags
 * isOriginalAddressSelected and suggestionsVisible into Compose state, so changes to either flag
 * trigger recomposition. Suggestions arrive through LiveData observed as state. Each non-null
 * value becomes a snapshot list stored on the view model; the rows read from that list, and a
 * row's click handler writes back into it before calling the listener. SuggestedAddressListLayout
 * draws a single row.
 */
package com.priveren.vc.ui.profile.contact

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.databinding.Observable

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM
import com.priveren.vc.ui.compose.ComposeComponents
import app.address.AddressSuggestionAdapter

/**
 * Compose function to show addresses which can be selected
 *
 */
@Composable
internal fun AddressVerificationScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    addressVerificationVM: AddressVerificationVM,
    listener: AddressSuggestionAdapter.AddressListener
) {
    val context = LocalContext.current
    val isOgAddressSelected = remember { mutableStateOf(addressVerificationVM.isOriginalAddressSelected.get()) }
    // Mirrors suggestionsVisible the same way: the current value seeds the state, and the callback
    // below refreshes it.
    val suggestionsVisible = remember {
        mutableStateOf(
            addressVerificationVM.suggestionsVisible.get()
        )
    }

    // The callbacks are registered once while this screen is in the composition and removed
    // when it leaves.
    DisposableEffect(addressVerificationVM) {
        // Ignores sender and propertyId and re-reads the field instead; == true turns a null value
        // into false.
        val originalCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                isOgAddressSelected.value = addressVerificationVM.isOriginalAddressSelected.get() == true
            }
        }
        val suggestionsCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                suggestionsVisible.value = addressVerificationVM.suggestionsVisible.get() == true
            }
        }
        // Registration happens inside the effect keyed on the view model, so passing a different
        // view model disposes these callbacks and registers new ones on the new instance.
        addressVerificationVM.isOriginalAddressSelected.addOnPropertyChangedCallback(originalCallback)
        addressVerificationVM.suggestionsVisible.addOnPropertyChangedCallback(suggestionsCallback)
        // Removing the exact callback objects stops the view model's observables from still
        // writing into this composition's state after it leaves.
        onDispose {
            addressVerificationVM.isOriginalAddressSelected.removeOnPropertyChangedCallback(originalCallback)
            addressVerificationVM.suggestionsVisible.removeOnPropertyChangedCallback(suggestionsCallback)
        }
    }

    // Box draws later children above earlier ones, so the progress bar added at the end covers the
    // column.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            composeComponents.StyledText(
                text = addressVerificationVM.title.get(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ComposeSpacing.contentSpacing),
                textAlign = TextAlign.Center,
                typography = Typography.BODY,
                weight = Weight.LIGHT,
                color = ColorSheet.BLACK_64
            )
            composeComponents.StyledText(
                text = addressVerificationVM.originalAddressHeader,
                modifier = Modifier.padding(top = ComposeSpacing.contentSpacing),
                textAlign = TextAlign.Start,
                typography = Typography.CAPTION1,
                weight = Weight.NORMAL,
                color = ColorSheet.BLACK_64
            )
            // The entered address uses the same row layout. Tapping it calls
            // onOriginalAddressSelected; a null selection flag shows as unselected, and a null
            // address shows as an empty string.
            SuggestedAddressListLayout(
                composeComponents,
                composeBinding = composeBinding,
                addressVerificationVM,
                context,
                onItemSelection = { addressVerificationVM.onOriginalAddressSelected() },
                isItemSelected = isOgAddressSelected.value ?: false,
                addressToShow = addressVerificationVM.originalAddressValue.get() ?: ""
            )

            // The state may hold null, so == true is used; null or false hides the whole
            // suggestions section.
            if (suggestionsVisible.value == true) {
                Divider(
                    modifier = Modifier
                        .padding(top = ComposeSpacing.defaultPadding)
                        .fillMaxWidth()
                        .height(ComposeSpacing.dividerThickness),
                    color = composeBinding.getColor(ColorSheet.BLACK_20)
                )
                composeComponents.StyledText(
                    text = addressVerificationVM.suggestedAddressHeader,
                    modifier = Modifier.padding(top = ComposeSpacing.captionTopPadding),
                    textAlign = TextAlign.Start,
                    typography = Typography.CAPTION1,
                    weight = Weight.NORMAL,
                    color = ColorSheet.BLACK_64
                )
                // observeAsState without an initial value gives null until the LiveData has
                // emitted, and nothing below is drawn until then.
                val addressesToShow = addressVerificationVM.suggestedAddresses.observeAsState().value
                addressesToShow?.let { addressList ->
                    addressVerificationVM.suggestedAddressList = addressList.toMutableStateList()
                    LazyColumn(
                        modifier = Modifier.padding(top = ComposeSpacing.listTopPadding),
                        content = {
                            val list = addressVerificationVM.suggestedAddressList
                            items(
                                count = list.size,
                                key = null,
                                // Looks up the item, no content type is used
                                contentType = { index ->
                                    list[index]
                                    null
                                },
                                itemContent = { index ->
                                    // A suggestion shows as chosen only while the entered address is not.
                                    val item = list[index]
                                    SuggestedAddressListLayout(
                                        composeComponents,
                                        composeBinding,
                                        addressVerificationVM,
                                        context,
                                        onItemSelection = AddressVerificationScreenAddressVerificationScreenClosure1x3x1x2x1x1x1(
                                            item, addressVerificationVM, index, listener
                                        ),
                                        isItemSelected = item.isSelected && isOgAddressSelected.value != true,
                                        addressToShow = item.displayText
                                    )
                                }
                            )
                        }
                    )
                }
            }
        }

        // progressBar is given the view model's loading value.
        composeComponents.progressBar(addressVerificationVM.loading)
    }
}

@Composable
internal fun SuggestedAddressListLayout(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    addressVerificationVM: AddressVerificationVM,
    context: Context,
    onItemSelection: () -> Unit,
    isItemSelected: Boolean,
    addressToShow: String
) {
    // Because padding comes before clickable, the clickable area is the row's content inside the
    // padding, and a tap anywhere in it triggers onItemSelection.
    Row(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(ComposeSpacing.defaultPadding)
        .clickable { onItemSelection() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon name comes from string resources and is then resolved to a bitmap using the
        // view model's iconSource.
        val icon =
            if (isItemSelected) {
                context.getString(R.string.condition_selected_radio_btn_icon)
            } else {
                context.getString(R.string.condition_unselected_radio_btn_icon)
            }

        // When no bitmap is returned, no icon is drawn; the address text still shows, starting
        // further left.
        composeBinding.getIconBitmap(icon, addressVerificationVM.iconSource)?.let {
            Icon(
                bitmap = it,
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = ComposeSpacing.defaultPadding)
                    .height(ComposeSpacing.contentSpacing)
                    .width(ComposeSpacing.contentSpacing),
                tint = composeBinding.getColor(ColorSheet.PRIMARY_DEFAULT)
            )
        }

        composeComponents.StyledText(
            text = addressToShow,
            modifier = Modifier.padding(start = ComposeSpacing.defaultPadding),
            textAlign = TextAlign.Start,
            typography = Typography.BODY,
            weight = Weight.BOLD,
            color = ColorSheet.BLACK
        )
    }
}
