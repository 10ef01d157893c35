/*
 * Supplies fixed Kaltura base URL and partner id through the Kaltura interface.
 */
package com.priveren.digh.ltshared.service

class CommonKaltura: Kaltura {
    override val baseUrl = "https://cdnapisec.kaltura.com"
    override val partnerId = "YOUR_KALTURA_PARTNER_ID"
}
