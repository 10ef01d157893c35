/*
 * Backs the profile screen with labels, sections and account values taken from
 * ProfileConfigurator, plus the observed user and one-shot logout and delete events. Sections and
 * account items are read once at construction. The name and birthday getters look up a section's
 * list of ids and resolve each id to an account item's title.
 */
package com.priveren.vc.nonsamd.ui.profile

import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.nonsamd.repository.user.UserRepository
import app.data.SingleLiveEvent

class ProfileVM(
    private val profileConfigurator: ProfileConfigurator,
    imageAssetManager: ImageAssetManager,
    userRepository: UserRepository,
) : BaseViewModel() {

    private val avatar = imageAssetManager.getDrawable(profileConfigurator.navBackIcon)

    val profileLabel = profileConfigurator.profileLabel

    /**
     * Starts with the configured profile label as the shown name.
     */
    val nameState = SingleLiveEvent<String>().apply { postValue(profileLabel) }

    private val subtitleState = SingleLiveEvent<String>().apply { postValue("") }

    /**
     * Captured once, so later configuration changes are not seen by the getters below.
     */
    private val profileItems = profileConfigurator.getSections()

    val logoutEvent = SingleLiveEvent<Void>()

    val deleteAccountEvent = SingleLiveEvent<Void>()

    private val accountItems = profileConfigurator.getAccountItems()

    val userLiveData = userRepository.observeUser()

    val dateFormat = profileConfigurator.dateFormat

    /**
     * Returns "" when no account item has this id.
     */
    private fun resolveItemValue(id: String): String {
        val item = accountItems.find { it.id == id }
        return item?.title ?: ""
    }

    fun getBirthday(): String {
        // Resolves only the first id listed in the birthday section; an absent section or an empty
        // list gives "".
        val elem = profileItems.find { it.id == "birthday" }?.list?.firstOrNull()
        return elem?.let { resolveItemValue(it) }.orEmpty()
    }

    fun getItemValue(id: String): String {
        val elem = profileItems.find { it.id == id }?.title
        return elem.orEmpty()
    }

    fun getName(): String {
        val elem = profileItems.find { it.id == "name" }?.list?.firstOrNull()
        return elem?.let { resolveItemValue(it) }.orEmpty()
    }

    fun getSecondaryName(): String {
        // The second listed id. With a name list ["first", "last"], getName resolves "first" and
        // this resolves "last"; with a single entry it returns "".
        val elem = profileItems.find { it.id == "name" }?.list?.getOrNull(1)
        return elem?.let { resolveItemValue(it) }.orEmpty()
    }

    /**
     * Delegates to the configurator, which re-parses the configuration on each call.
     */
    fun getProfileItemText(id: String) = profileConfigurator.getItemText(id)

    fun triggerDeleteAccount() {
        deleteAccountEvent.clear()
    }

    fun triggerLogout() {
        logoutEvent.clear()
    }

    /** Signs out and then shows [navigateTo] (the profile screen's name for performLogout). */
    fun eventNotificationList(navigateTo: ScreenType) = performLogout(navigateTo)
}
