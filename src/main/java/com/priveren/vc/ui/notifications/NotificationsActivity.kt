/*
 * Shows the account notification settings as a list whose entries can be switched on or off.
 * onCreate binds NotificationsVM, asks it to load the message and the enabled state, sets up the
 * toolbar and subscribes to three LiveData streams. A new item list rebuilds the adapter, a
 * selected item updates one row and clears the loading flag, and the enabled flag is handed back
 * to the view model. A toggle first requests notification permission when system notifications are
 * off, then logs an on or off event, sets loading and passes the item to updateNotificationItem,
 * whose result arrives through selectedItemLiveData.
 */
package com.priveren.vc.ui.notifications

import android.Manifest
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NotificationsActivityBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.notifications.NotificationAdapter
import com.priveren.vc.common.ui.notifications.NotificationItem
import com.priveren.vc.common.ui.notifications.NotificationsVM
import generic.holder.ValueHolder

class NotificationsActivity :
    HiltNotificationsActivity<NotificationsActivityBinding, NotificationsVM>(),
    NotificationAdapter.OnSwitchToggleListener, NotificationAdapter.OnLinkClickListener {

    private val viewModel: NotificationsVM by viewModels()
    private lateinit var notificationAdapter: NotificationAdapter

    override fun getLayoutId(): Int = R.layout.activity_notifications

    override fun createViewModel(): NotificationsVM = viewModel

    override fun onBackNavigation() {
        trackEvent(ScreenType.ACCOUNT_NOTIFICATIONS, EventType.TAP_BACK)
        super.onBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        currentViewModel.loadMessage()
        currentViewModel.loadNotificationEnabled()
        setupToolbar()
        observeViewModel()
    }

    override fun onSwitchToggle(data: NotificationItem) {
        trackEvent(ScreenType.ACCOUNT_NOTIFICATIONS, EventType.TAP_LOG_SYMPTOMS)
        // The permission request is asynchronous, so the update below goes ahead whatever the user
        // answers; 1 is the request code.
        if (!NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                1
            )
        }
        // The flag holds the state before the toggle, so a true value is logged as switching off
        // and a false value as switching on.
        if (data.isNotificationEnabled) {
            trackEvent(ScreenType.ACCOUNT_NOTIFICATIONS, EventType.TAP_TOGGLE_OFF)
        } else {
            trackEvent(ScreenType.ACCOUNT_NOTIFICATIONS, EventType.TAP_TOGGLE_ON)
        }

        // Loading stays set until selectedItemLiveData emits, and the observer in observeViewModel
        // clears it there.
        currentViewModel.loading.set(true)
        currentViewModel.updateNotificationItem(data)
    }

    override fun onLinkClick() {
        trackEvent(ScreenType.ACCOUNT_NOTIFICATIONS, EventType.TAP_CALL_US)
    }

    override fun onDestroy() {
        // Detaching the adapter releases the RecyclerView's reference to it before the activity is
        // torn down.
        binding.recyclerView.adapter = null
        super.onDestroy()
    }

    /**
     * Returns the same instance as viewModel, so both names act on one NotificationsVM.
     */
    private val currentViewModel: NotificationsVM
        get() = viewModel

    private fun observeViewModel() {
        binding.toolbar.setNavigationOnClickListener { onBackNavigation() }
        // Each list emission builds a new adapter. notificationAdapter is first assigned here, so
        // the updateItem call below depends on a list having arrived first.
        currentViewModel.itemListLiveData.observe(this) {
            val viewTypeList = currentViewModel.wrapItems(it)
            setupAdapter(viewTypeList)
        }
        currentViewModel.selectedItemLiveData.observe(this) {
            it?.let { notificationItem -> notificationAdapter.updateItem(notificationItem) }
            currentViewModel.loading.set(false)
        }
        currentViewModel.notificationEnabledLiveData.observe(this) {
            // A null flag is treated as enabled.
            currentViewModel.setNotificationEnabled(it ?: true)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(viewModel.notificationIcon)
            setHomeActionContentDescription(R.string.accessibility_back)
        }
    }

    private fun setupAdapter(viewTypeList: List<ValueHolder<NotificationItem>>) {
        notificationAdapter = NotificationAdapter(
            ArrayList(viewTypeList),
            this,
            this,
            currentViewModel.getPrimaryColor(),
            viewModel.getHelpPhone(),
            baseUtilityProvider
        )
        binding.recyclerView.apply {
            this.adapter = this@NotificationsActivity.notificationAdapter
            layoutManager = LinearLayoutManager(this@NotificationsActivity)
        }
    }
}
