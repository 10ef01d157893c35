/*
 * Declares the base URL and partner id that a Kaltura setup supplies.
 */
package com.priveren.digh.ltshared.service

interface Kaltura {
    val baseUrl: String
    val partnerId: String
}
