/*
 * Renders one row of a lazily built, indexed list of address suggestions by reading the item at
 * the given index and passing it to SuggestedAddressItem. The row is drawn with a click callback
 * that captures the item, view model, index and listener, and with a selection state and address
 * type taken from the item. The captured dirtyFlags are merged into the flags passed on.
 */
package com.priveren.vc.ui.profile.contact

import addressadapter.AddressSuggestionAdapter
import addressmodel.AddressItem
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.j0_2
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM
import com.priveren.vc.ui.compose.ComposeComponents
import kotlin.jvm.functions.Function4

// Item content of the suggested-address list: renders one suggestion per index.
class AddressVerificationScreenAddressVerificationScreenInvokeInlinedItemsIndexedDefaultClosure1x3x1x2x1x3(
    private val items: List<AddressItem>,
    private val composeComponents: ComposeComponents,
    private val composeBinding: ComposeBinding,
    private val addressVerificationVm: AddressVerificationVM,
    private val context: Context,
    private val isOgAddressSelected: j0_2<Boolean>,
    private val dirtyFlags: Int,
    private val listener: AddressSuggestionAdapter.AddressListener
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        i: Int
    ) {
        // Bits 0xE hold the item-scope field and bits 0x70 hold the index field; each is filled
        // only when the caller left it at zero.
        var dirty = i
        if (dirty and 0xE == 0) {
            dirty = dirty or if (composer.P(itemScope)) 4 else 2
        }
        if (dirty and 0x70 == 0) {
            dirty = dirty or if (composer.d(index)) 0x20 else 0x10
        }
        // The row is built unless the masked flags equal 146 and composer.i() returns true, in
        // which case only composer.H() runs.
        if (dirty and 0x2DB != 146 || !composer.i()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -1091073711,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)"
                )
            }

            // An index outside the list throws IndexOutOfBoundsException.
            val item = items[index]
            val styleGuideBinding: ComposeComponents = composeComponents
            val composeBind: ComposeBinding = composeBinding
            val addressVerificationVMState: AddressVerificationVM = addressVerificationVm
            val callback: AddressVerificationScreenAddressVerificationScreenClosure1x3x1x2x1x1x1 =
                AddressVerificationScreenAddressVerificationScreenClosure1x3x1x2x1x1x1(
                    item,
                    addressVerificationVMState,
                    index,
                    listener
                )
            // A suggestion shows as selected only while the original-address flag's value is
            // false.
            val isSelected = item.isSelected() && isOgAddressSelected.getValue() == false
            var addressType: String? = item.addressType()
            // A null address type is passed on as an empty string, so SuggestedAddressItem always
            // receives a non-null value.
            if (addressType == null) {
                addressType = ""
            }
            val flags = ComposeComponents.defaultFlags or 0x1200
            // Bits 0xE and 0x70 of dirtyFlags are copied through unchanged, and DEFAULT_SIZE is
            // shifted left by 3; a DEFAULT_SIZE of 1 would add 8.
            val i1 = flags or (dirtyFlags and 0xE) or (ComposeBinding.DEFAULT_SIZE shl 3) or (dirtyFlags and 0x70)
            SuggestedAddressItem(
                styleGuideBinding,
                composeBind,
                addressVerificationVMState,
                context,
                callback,
                isSelected,
                addressType,
                composer,
                i1
            )

            // This call is guarded by the same ComposerKt.O() check as the Z call above, so the
            // two calls run together or not at all.
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer.H()
        }
    }
}
