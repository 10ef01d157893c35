/*
 * Six redirect reasons, which can be passed as user data because the enum implements
 * UserDataBundle.
 */
package com.priveren.vc.common.enums

import app.lc3.UserDataBundle

enum class RedirectionAction : UserDataBundle {
    RE_CONSENT,
    BLOCKED,
    AUTH_EXPIRED,
    PRIMARY_DEVICE,
    TIMEZONE_CHANGED,
    CONFIRM_ENTRY
}
