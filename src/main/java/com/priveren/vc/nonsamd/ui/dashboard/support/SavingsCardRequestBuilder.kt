/*
 * Assembles a CspCreateSavingsCardRequest from a brand program, email and uid supplied through
 * chainable setters. Referral code, enrolled and timestamp have no setters here and keep their
 * defaults (null), and optedIn stays true.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support

import android.content.Context
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.ddcs.lillycloud.models.v2.savingscard.CspCreateSavingsCardRequest
import com.priveren.vc.common.manager.ConfigManager
import app.request.ObservationBuilder
import java.time.Instant

class SavingsCardRequestBuilder(context: Context, private val configManager: ConfigManager) : ObservationBuilder<CspCreateSavingsCardRequest>(context, configManager) {
	private var enrolled: Boolean? = null
	private var timestamp: Instant? = null
	private var optedIn: Boolean = true
	private var referralCode: String? = null
	/**
	 * lateinit: build throws UninitializedPropertyAccessException if its setter was not called
	 * first.
	 */
	private lateinit var brandProgram: CSPBrandProgram
	private lateinit var email: String
	private lateinit var uid: String

	/**
	 * Each setter returns this, so calls can be chained before build.
	 */
	fun setBrandProgram(brandProgram: CSPBrandProgram): SavingsCardRequestBuilder {
		this.brandProgram = brandProgram
		return this
	}

	fun setEmail(email: String): SavingsCardRequestBuilder {
		this.email = email
		return this
	}

	fun setUid(uid: String): SavingsCardRequestBuilder {
		this.uid = uid
		return this
	}

	override fun build(): CspCreateSavingsCardRequest {
		// brand program and email are checked before uid
		val program = brandProgram
		val userEmail = email
		return CspCreateSavingsCardRequest(program, uid, userEmail, referralCode, optedIn, enrolled, timestamp)
	}
}
