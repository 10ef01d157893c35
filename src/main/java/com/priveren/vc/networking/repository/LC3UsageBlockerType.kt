package com.priveren.vc.networking.repository

import app.lc3.UserDataBundle

/**
 * Each value string is the identifier carried alongside the blocker type when it is passed as a
 * UserDataBundle.
 */
enum class LC3UsageBlockerType(val value: String) : UserDataBundle {
    AppVersionOutdated("appVersionOutdated"),
    SoftwareOutdated("softwareOutdated"),
    OSNotSupported("osNotSupported"),
    DeviceNotSupported("deviceNotSupported"),
    DownForMaintenance("downForMaintenance"),
    Generic("generic"),
    /**
     * Shares the string "generic" with Generic, so looking up an entry by value cannot tell these
     * two apart.
     */
    UsageBlocker("generic"),
    RootedDevice("rootedDevice"),
    AppNotSupported("appNotSupported")
}
