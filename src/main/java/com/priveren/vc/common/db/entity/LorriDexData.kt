/*
 * Gson-mapped record keyed by serial number; the JSON key LAIInjectorState fills injectorState.
 */
package com.priveren.vc.common.db.entity

import com.google.gson.annotations.SerializedName

data class LorriDexData(
    @SerializedName("serialNumber")
    var serialNumber: String,
    @SerializedName("LAIInjectorState")
    var injectorState: String? = null,
    @SerializedName("isOfflineAdded")
    var offlineAdded: Boolean? = false
)
