/*
 * Contract for a brand's share link, website link, and voice and SMS numbers.
 */
package com.priveren.digh.ltshared.brand.indication.model

interface Contact {

    fun getShareUrl(): String

    fun getWebsiteUrl(): String

    fun getPhoneNumber(): String

    fun getSmsPhoneNumber(): String
}
