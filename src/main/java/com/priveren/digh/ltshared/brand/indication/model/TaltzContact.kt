/*
 * Supplies one brand's fixed contact details: each getter returns its matching private constant,
 * so results never change between calls or instances.
 */
package com.priveren.digh.ltshared.brand.indication.model

/**
 * Model class containing base links for this brand's contact info.
 *
 */
class TaltzContact : Contact {

    private val shareUrl = "https://www.product-a.example/support-program?section=companion-app"
    /**
     * This website link opens a terms-and-conditions modal, not a home page.
     */
    private val websiteUrl = "https://www.product-a.example/patient-support?modal=termsAndConditionsModal"
    private val phoneNumber = "1-800-555-0100"
    private val smsPhoneNumber = "1-800-555-0100"

    override fun getShareUrl() = shareUrl

    override fun getWebsiteUrl() = websiteUrl

    override fun getPhoneNumber() = phoneNumber

    override fun getSmsPhoneNumber() = smsPhoneNumber
}
