/*
 * Asks for an LC3CSPSavingsCard action under a brand program; email and phone number are optional
 * and default to null.
 */
package com.priveren.ddcs.lillycloud.models.savingscard

import com.priveren.ddcs.lillycloud.enums.LC3CSPSavingsCard

data class LC3CSPSavingsCardRequest (
    val brandProgram: String,
    val action: LC3CSPSavingsCard,
    val email: String? = null,
    val phoneNumber: String? = null
)
