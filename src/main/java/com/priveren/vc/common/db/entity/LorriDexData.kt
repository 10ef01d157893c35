package com.priveren.vc.common.db.entity

import k7.SerializedName

data class LorriDexData(
    @SerializedName("serialNumber")
    var serialNumber: String,
    @SerializedName("LAIInjectorState")
    var injectorState: String? = null,
    @SerializedName("isOfflineAdded")
    var offlineAdded: Boolean? = false
)
