/*
 * A function object that passes every status it gets, whatever its value, into the VM's
 * expiredStatus.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support

import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus

/**
 * Forwards each status it receives to the VM's expired-status LiveData, using postValue so it can
 * be called off the main thread.
 */
internal class SupportVMExpiredStatusPost(
	private val vm: SupportVM,
) : (SupportServiceEnrollmentStatus) -> Unit {

	private fun postEnrolledStatus(it: SupportServiceEnrollmentStatus) {
		// postValue delivers later on the main thread, so reading expiredStatus right after this
		// call may still give the old value.
		vm.expiredStatus.postValue(
			it
		)
	}

	override fun invoke(p1: SupportServiceEnrollmentStatus) {
		postEnrolledStatus(p1)
	}
}
