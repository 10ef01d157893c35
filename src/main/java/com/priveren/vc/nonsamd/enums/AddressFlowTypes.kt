/*
 * Address flow kinds, each paired with the string key held in type that identifies the flow.
 */
package com.priveren.vc.nonsamd.enums

enum class AddressFlowTypes(val type: String) {
    ACCOUNT_UPDATE_ADDRESS_TYPE("accountAddressUpdate"),
    SHARPS_DISPOSAL_CONFIRM_ADDRESS_TYPE("sharpsDisposalAddressConfirm"),
    SHARPS_DISPOSAL_UPDATE_ADDRESS_TYPE("sharpsDisposalAddressUpdate"),
    REGISTRATION_ADDRESS_TYPE("registrationAddressUpdate")
}
