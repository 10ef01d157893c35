/*
 * Plain data holder for one scheduled alarm and its active flag.
 */
package com.priveren.vc.common.db.entity

data class AlarmSettings(
    var requestCode: Int,
    var triggerTime: Long,
    var notificationType: Int,
    var payload: String? = null,
    var isActive: Boolean

)
