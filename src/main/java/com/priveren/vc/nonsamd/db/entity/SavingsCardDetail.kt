package com.priveren.vc.nonsamd.db.entity

import k7.c_2

/**
 * Each field is serialized under the key given in its annotation, so renaming a property leaves
 * the stored key unchanged; id defaults to 1.
 */
data class SavingsCardDetail(
    val id: Int = 1,
    @c_2("copayCardNumber")
    var copayCardNumber: String? = null,
    @c_2("rxBIN")
    var rxBIN: String? = null,
    @c_2("rxPCN")
    var rxPCN: String? = null,
    @c_2("rxGroup")
    var rxGroup: String? = null

)
