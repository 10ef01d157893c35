package com.priveren.vc.ui.dashboard.home

import k7.c_2

/**
 * Each field maps to the serialized name given in its annotation, and every field is null when
 * that key is absent.
 */
data class HomeNotificationCardData(
    @field:c_2("id") val id: String? = null,
    @field:c_2("lblTitle") val cardHeader: String? = null,
    @field:c_2("lblBody") val cardBody: String? = null
)
