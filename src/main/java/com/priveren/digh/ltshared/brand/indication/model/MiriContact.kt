/*
 * Supplies one brand's fixed contact details: each getter returns its matching private constant,
 * so results never change between calls or instances.
 */
package com.priveren.digh.ltshared.brand.indication.model

/**
 * Model class containing base links for this brand's contact info.
 *
 */
class MiriContact : Contact {

    private val shareUrl = "https://www.product-a.example/support-program?section=companion-app"
    private val websiteUrl = "https://www.company.example/"
    private val phoneNumber = "1-800-555-0100"
    /**
     * This holds the same number as phoneNumber, so calls and texts reach one line.
     */
    private val smsPhoneNumber = "1-800-555-0100"

    override fun getShareUrl() = shareUrl

    override fun getWebsiteUrl() = websiteUrl

    override fun getPhoneNumber() = phoneNumber

    override fun getSmsPhoneNumber() = smsPhoneNumber
}
