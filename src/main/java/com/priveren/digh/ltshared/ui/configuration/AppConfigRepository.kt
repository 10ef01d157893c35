/*
 * Parses configuration JSON once at construction, keeps the phone.text and phone.features objects,
 * and builds one object per screen or brand, each given this repository. Texts are read with
 * getText, which never returns null but substitutes a placeholder, and flags with
 * isFeatureEnabled, which defaults to false. Malformed JSON or a missing phone, text or features
 * node makes the constructor throw, so a usable instance always has all three.
 */
package com.priveren.digh.ltshared.ui.configuration

import com.priveren.digh.ltshared.ui.phone.Account
import com.priveren.digh.ltshared.ui.phone.ComingSoon
import com.priveren.digh.ltshared.ui.phone.LogSheet
import com.priveren.digh.ltshared.ui.phone.Login
import com.priveren.digh.ltshared.ui.phone.PhotoTips
import com.priveren.digh.ltshared.ui.phone.SettingsMenuConfig
import com.priveren.digh.ltshared.ui.phone.SettingsMenuItem
import com.priveren.digh.ltshared.ui.phone.TopicalFtue
import com.priveren.digh.ltshared.ui.phone.Welcome
import com.priveren.digh.ltshared.ui.phone.WhatsNew
import com.priveren.digh.ltshared.ui.phone.brand.Miri
import com.priveren.digh.ltshared.ui.phone.brand.Olumiant
import com.priveren.digh.ltshared.ui.phone.brand.Taltz

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AppConfigRepository(jsonString: String) {

    private val texts: JsonObject
    private val features: JsonObject

    val login: Login
    val account: Account
    val welcome: Welcome
    val whatsNew: WhatsNew
    val taltz: Taltz
    val miri: Miri
    val logSheet: LogSheet
    val omuliant: Olumiant
    val photoTips: PhotoTips
    val topicalFtue: TopicalFtue
    val comingSoon: ComingSoon

    init {
        val element = Json.parseToJsonElement(jsonString)
        val root = element.jsonObject
        val phone = (
            root[AppConfigKey.ROOT_NODE_PHONE] ?: throw Exception("Invalid configuration json")).jsonObject
        texts = (
            phone[AppConfigKey.ROOT_NODE_TEXT] ?: throw Exception("Invalid configuration json")).jsonObject
        features = (
            phone[AppConfigKey.ROOT_NODE_FEATURES] ?: throw Exception("Invalid configuration json")).jsonObject

        // Both maps are assigned before this is passed to the section constructors, so the
        // repository is fully populated when they receive it.
        login = Login(this)
        account = Account(this)
        welcome = Welcome(this)
        whatsNew = WhatsNew(this)
        taltz = Taltz(this)
        miri = Miri(this)
        logSheet = LogSheet(this)
        omuliant = Olumiant(this)
        photoTips = PhotoTips(this)
        topicalFtue = TopicalFtue(this)
        comingSoon = ComingSoon(this)
    }

    private fun placeHolder(key: String) = "PLACEHOLDER!!!$key"

    internal fun getAccountMenuItem(config: SettingsMenuConfig): SettingsMenuItem {
        return SettingsMenuItem(config, getText(config.title))
    }

    /**
     * A JSON null or absent key gives PLACEHOLDER!!! plus the key, e.g. a missing
     * welcome_btn_login returns PLACEHOLDER!!!welcome_btn_login; an object or array value makes
     * jsonPrimitive throw.
     */
    internal fun getText(key: String): String {
        texts[key]?.let { element ->
            element.jsonPrimitive?.let { primitive ->
                primitive.contentOrNull?.let {
                    return it
                }
            }
        }
        return placeHolder(key)
    }

    /**
     * Absent keys read as false; a primitive that is not a boolean literal makes boolean throw
     * rather than return false.
     */
    fun isFeatureEnabled(key: String): Boolean {
        features[key]?.let { element ->
            element.jsonPrimitive?.let { primitive ->
                return primitive.boolean
            }
        }
        return false
    }
}
