/*
 * Turns Address values into display rows, compares an entered address with a suggested one field
 * by field, reshapes phone numbers and zip codes, and loads country and state lists from bundled
 * JSON assets as picker items. getCountries and getStates both read through readAsset, which
 * depends on the Context passed in; the other methods work on strings only.
 */
package com.priveren.vc.nonsamd.utils

import android.content.Context

import com.google.gson.Gson
import com.priveren.vc.nonsamd.ui.onboarding.address.bottomsheettype.BottomSheetType

import address.Address

import app.picker.BottomSheetItem

import location.CountryListResponse
import location.StateListResponse

/**
 * Class to contain various methods formatting functionality
 */
class AddressFormatter(private val context: Context) {

    /**
     * A null value, or one that is blank after trimming, gives an empty string; otherwise the
     * untrimmed value is returned with one leading space, ready to append to the street.
     */
    private fun prefixApartment(apartmentAddress: String?): String {
        return if (apartmentAddress?.trim().isNullOrEmpty()) {
            ""
        } else {
            " $apartmentAddress"
        }
    }

    /**
     * Comparison ignores case, so "Main St" against "MAIN ST" gives null (no difference); any
     * other mismatch returns the suggested value for display.
     */
    private fun diffAddressPart(ogAddressValue: String, suggestedAddressValue: String): String? {
        return if (ogAddressValue.equals(suggestedAddressValue, true)) {
            null
        } else {
            suggestedAddressValue
        }
    }

    @SuppressWarnings("ComplexCondition")
    fun getAddressLines(address: Address): ArrayList<String?> {
        // Always four rows in a fixed order: street plus apartment, city, state plus zip, and
        // country.
        val addressRows = arrayListOf<String?>()
        addressRows.add(address.streetAddress?.trim() + prefixApartment(address.apartmentAddress))
        addressRows.add(address.cityAddress?.trim())
        addressRows.add("${address.stateName?.trim()} ${address.zipCode?.trim()}")
        addressRows.add(address.countryName?.trim())

        return addressRows
    }

    fun digitsOnly(phoneNumber: String): String {
        return phoneNumber.replace("[^0-9]".toRegex(), "")
    }

    /**
     * Each placeholder character in the format takes the next digit, and other characters are
     * copied as they are. With the format "(XXX) XXX-XXXX", placeholder "X" and digits
     * "5551234567", the result is "(555) 123-4567". Output stops at the first character reached
     * after the digits run out, so "5551" gives "(555) 1". Digits beyond the last placeholder are
     * dropped.
     */
    fun formatPhoneNumber(phoneNumber: String, phoneNumberFormat: String, phoneNumberFormatSingle: String): String {
        var value = ""
        var j = 0
        for (i in phoneNumberFormat.indices) {
            if (phoneNumberFormat[i].toString() == phoneNumberFormatSingle && j != phoneNumber.length) {
                value += phoneNumber[j++]
            } else if (j == phoneNumber.length) {
                break
            } else {
                value += phoneNumberFormat[i]
            }
        }
        return value
    }

    /**
     * Non-digits are stripped, and a dash goes after the fifth digit: "12345 6789" becomes
     * "12345-6789", and "1234" stays "1234". There is no length cap, so thirteen digits give 5
     * before the dash and 8 after.
     */
    fun formatZipCode(zipCode: String): String {
        val numericString = zipCode.replace("[^0-9]".toRegex(), "")
        return if (numericString.length <= 5) {
            numericString.substring(0, numericString.length)
        } else {
            val left = numericString.substring(0, 5)
            val right = numericString.substring(5, numericString.length)
            "$left-$right"
        }
    }

    /**
     * The list holds the suggested value of each differing field, in the order street, apartment,
     * city, state, zip, country. A field that is empty in the suggestion but filled in the
     * original adds an empty string. State, zip and country are not trimmed, so "MA " against "MA"
     * counts as a difference.
     */
    @SuppressWarnings("ComplexCondition")
    fun diffAddresses(originalAddress: Address, suggestedAddress: Address): ArrayList<String> {
        val differencesList = arrayListOf<String>()

        val ogStreet = originalAddress.streetAddress?.trim() ?: ""
        val suggestedStreet = suggestedAddress.streetAddress?.trim() ?: ""
        diffAddressPart(ogStreet, suggestedStreet)?.let { differencesList.add(it) }

        val ogApt = originalAddress.apartmentAddress?.trim() ?: ""
        val suggestedApt = suggestedAddress.apartmentAddress?.trim() ?: ""
        diffAddressPart(ogApt, suggestedApt)?.let { differencesList.add(it) }

        val ogCity = originalAddress.cityAddress?.trim() ?: ""
        val suggestedCity = suggestedAddress.cityAddress?.trim() ?: ""
        diffAddressPart(ogCity, suggestedCity)?.let { differencesList.add(it) }

        val ogState = originalAddress.stateName ?: ""
        val suggestedState = suggestedAddress.stateName ?: ""
        diffAddressPart(ogState, suggestedState)?.let { differencesList.add(it) }

        val ogZip = originalAddress.zipCode ?: ""
        val suggestedZip = suggestedAddress.zipCode ?: ""
        diffAddressPart(ogZip, suggestedZip)?.let { differencesList.add(it) }

        val ogCountry = originalAddress.countryName ?: ""
        val suggestedCountry = suggestedAddress.countryName ?: ""
        diffAddressPart(ogCountry, suggestedCountry)?.let { differencesList.add(it) }

        return differencesList
    }

    /**
     * Each country is tagged with the COUNTRY type value as its uniqueIdentifier.
     */
    fun getCountries(): List<BottomSheetItem> {
        val countryListString = readAsset("countryList.json")
        val countries = Gson().fromJson(countryListString, CountryListResponse::class.java).items

        return countries.map {
            BottomSheetItem(
                id = it.id,
                name = it.name,
                uniqueIdentifier = BottomSheetType.COUNTRY.value
            )
        }
    }

    /**
     * The state id doubles as the shortName, which falls back to an empty string when the id is
     * null.
     */
    fun getStates(): List<BottomSheetItem> {
        val countryListString = readAsset("statesList.json")
        val states = Gson().fromJson(countryListString, StateListResponse::class.java).items

        return states.map {
            BottomSheetItem(
                id = it.id,
                shortName = it.id ?: "",
                name = it.name,
                uniqueIdentifier = BottomSheetType.STATE.value
            )
        }
    }

    /**
     * Decodes the whole asset as UTF-8. use closes the stream even if reading throws. A missing
     * asset makes open throw, and that exception reaches the callers getCountries and getStates.
     */
    fun readAsset(assetName: String): String {
        return context.assets.open(assetName).use {
            String(it.readBytes(), Charsets.UTF_8)
        }
    }
}
