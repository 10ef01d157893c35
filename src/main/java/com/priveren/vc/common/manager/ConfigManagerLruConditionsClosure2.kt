package com.priveren.vc.common.manager

import com.google.gson.k_2
import p.e_2

internal object ConfigManagerLruConditionsClosure2 : () -> e_2<String, k_2> {
    /**
     * Each call builds a new cache of capacity 1024 for conditions.
     */
    override fun invoke() = e_2<String, k_2>(1024)
}
