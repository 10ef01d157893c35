/*
 * A function object that passes each enrollment status unchanged to the SupportVM.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support

import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus

/**
 * Forwards each status to the VM's support-enrollment-status LiveData via postValue, which is safe
 * to call from a background thread.
 */
internal class SupportVMEnrollmentStatusPost(
	private val vm: SupportVM,
) : (SupportServiceEnrollmentStatus) -> Unit {

	private fun postNotEnrolledStatus(it: SupportServiceEnrollmentStatus) {
		// When several statuses are posted before the main thread delivers them, observers get
		// only the last one.
		vm.enrollmentStatus.postValue(
			it
		)
	}

	override fun invoke(p1: SupportServiceEnrollmentStatus) {
		postNotEnrolledStatus(p1)
	}
}
