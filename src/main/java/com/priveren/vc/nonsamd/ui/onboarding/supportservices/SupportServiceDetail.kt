/*
 * Describes one support service card: its texts, icons, enrollment status and selection flag, with
 * a Gson name for each field.
 */
package com.priveren.vc.nonsamd.ui.onboarding.supportservices

import app.events2.Icon
import com.google.gson.annotations.SerializedName
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus

/**
 * The fields are mutable so that the adapter's updateSelection can flip isSelected in place. The
 * icons are nullable and may be absent, and navigation holds an optional callback that takes the
 * enrollment status.
 */
data class SupportServiceDetail(
    @SerializedName("id") var id: String,
    @SerializedName("masterId") var masterId: String,
    @SerializedName("lblTitle") var title: String,
    @SerializedName("lblBody") var subtitle: String,
    @SerializedName("lblCaption") var cardTitle: String,
    @SerializedName("isSelected") var isSelected: Boolean,
    @SerializedName("icon") var icon: Icon?,
    @SerializedName("animatedIcon") var animatedIcon: Icon?,
    @SerializedName("enrollmentStatus") var enrollmentStatus: SupportServiceEnrollmentStatus,
    @SerializedName("showEnrollmentChip") var showEnrollmentChip: Boolean,
    @SerializedName("navigation") var navigation: ((SupportServiceEnrollmentStatus) -> Unit)?,
    @SerializedName("progressVisibility") var progressVisibility: Boolean
) {
    /** The service's description ([subtitle]) as its card binding names it. */
    val description: String get() = subtitle
}
