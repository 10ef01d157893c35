package com.priveren.vc.common.repository.entity

/**
 * Notification setup block of a product in the content configuration (key "notificationSetup" of
 * ProductConfig); no field of it is read by the app.
 */
class NotificationSetup
