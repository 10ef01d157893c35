package com.priveren.vc.common.repository.entity

/**
 * The "notificationSetup" node of a program in the remote configuration (ProductConfig). No
 * caller reads a field of it yet, so it declares none.
 */
class NotificationSetup
