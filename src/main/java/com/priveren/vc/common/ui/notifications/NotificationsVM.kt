/*
 * Drives the notifications screen through one-shot live events fed from config and app settings.
 * loadNotificationEnabled reads the stored flag on the IO dispatcher. setNotificationEnabled
 * applies a flag to the toggle item of the configured list and posts that list. Toggling an item
 * flips and saves the flag, then posts the changed item.
 */
package com.priveren.vc.common.ui.notifications

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import generic.holder.ValueHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * View Model for the Notifications Screen
 */
class NotificationsVM(
    private val notificationConfigurator: NotificationConfigurator,
    private val appSettingsRepository: AppSettingsRepository,
    imageAssetManager: ImageAssetManager,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    private val notificationMessage = SingleLiveEvent<String>()
    /**
     * Both are seeded by posting null at construction.
     */
    private val selectedItem = SingleLiveEvent<NotificationItem?>().apply { postValue(null) }
    private val itemList = SingleLiveEvent<List<NotificationItem>?>().apply { postValue(null) }
    private val notificationEnabled = SingleLiveEvent<Boolean>()

    val messageLiveData: SingleLiveEvent<String>
        get() = notificationMessage
    val selectedItemLiveData: SingleLiveEvent<NotificationItem?>
        get() = selectedItem
    val itemListLiveData: SingleLiveEvent<List<NotificationItem>?>
        get() = itemList
    val notificationEnabledLiveData: SingleLiveEvent<Boolean>
        get() = notificationEnabled

    val notificationIcon: Drawable? = imageAssetManager.getDrawable(notificationConfigurator.navBackIcon)

    fun loadNotificationEnabled() {
        // postValue is used because the read runs on ioDispatcher, off the main thread.
        viewModelScope.launch(ioDispatcher) {
            notificationEnabled.postValue(appSettingsRepository.isAppNotificationEnabled())
        }
    }

    fun loadMessage() {
        notificationMessage.postValue(notificationConfigurator.notificationsTitle)
    }

    /**
     * A null list gives an empty result. Otherwise each item is wrapped in NotificationListItem,
     * in the original order.
     */
    fun wrapItems(itemList: List<NotificationItem>?): List<ValueHolder<NotificationItem>> {
        val items = arrayListOf<ValueHolder<NotificationItem>>()
        itemList?.let {
            for (item in itemList.iterator()) {
                items.add(NotificationListItem(item))
            }
        }
        return items
    }

    @ColorInt
    fun getPrimaryColor(): Int {
        return notificationConfigurator.getPrimaryColor()
    }

    fun updateNotificationItem(notificationItem: NotificationItem) {
        viewModelScope.launch(ioDispatcher) {
            // Flips the flag on the caller's object in place. The new value is then saved under
            // the single IS_APP_NOTIFICATION_ENABLED key, whichever item was toggled.
            notificationItem.isNotificationEnabled = !(notificationItem.isNotificationEnabled)
            val settings = hashMapOf(
                AppSettingsKey.IS_APP_NOTIFICATION_ENABLED to notificationItem.isNotificationEnabled
            )
            appSettingsRepository.updateAppSettingsFromMap(settings)
            // Loading is cleared only after the save returns, and the changed item is posted last.
            loading.set(false)
            selectedItemLiveData.postValue(notificationItem)
        }
    }

    fun setNotificationEnabled(notificationEnabled: Boolean) {
        val items = notificationConfigurator.getEditNotificationItems()
        // Only the first item whose showToggle is true takes the flag; items with a null or false
        // showToggle are skipped. A null config list is posted as null.
        items?.firstOrNull { it.showToggle == true }?.isNotificationEnabled =
            notificationEnabled
        itemList.postValue(items)
    }

    fun getHelpPhone(): String {
        return notificationConfigurator.getHelpPhone()
    }
}
