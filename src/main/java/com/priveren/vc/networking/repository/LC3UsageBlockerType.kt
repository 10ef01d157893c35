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
    AppNotSupported("appNotSupported");

    companion object {
        /**
         * The reasonCode of an incompatible-version error, counted from 1 in the order of the
         * entries above; any other code is a Generic blocker.
         */
        fun fromErrorCode(errorCode: Int?): LC3UsageBlockerType = when (errorCode) {
            1 -> AppVersionOutdated
            2 -> SoftwareOutdated
            3 -> OSNotSupported
            4 -> DeviceNotSupported
            5 -> DownForMaintenance
            6 -> Generic
            7 -> UsageBlocker
            8 -> RootedDevice
            9 -> AppNotSupported
            else -> Generic
        }
    }
}
