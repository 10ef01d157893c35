/*
 * Supplies one brand's fixed contact details: each getter returns its matching private constant,
 * so results never change between calls or instances.
 */
package com.priveren.digh.ltshared.brand.indication.model

/**
 * Model class containing base links for this brand's contact info.
 *
 */
class OlumiantContact : Contact {

    private val shareUrl = "https://www.product-b.example/support-program?section=companion-app"
    /**
     * This website link opens a terms-and-conditions section, not a home page.
     */
    private val websiteUrl = "https://www.product-b.example/support-program?section=terms-and-conditions"
    private val phoneNumber = "1-800-555-0101"
    private val smsPhoneNumber = "1-800-555-0101"

    override fun getShareUrl() = shareUrl

    override fun getWebsiteUrl() = websiteUrl

    override fun getPhoneNumber() = phoneNumber

    override fun getSmsPhoneNumber() = smsPhoneNumber
}
