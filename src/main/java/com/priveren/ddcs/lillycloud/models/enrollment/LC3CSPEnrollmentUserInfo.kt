package com.priveren.ddcs.lillycloud.models.enrollment

import com.priveren.ddcs.lillycloud.models.cspv1.LC3CSPAddress

/**
 * Represents the user information for CSP enrollment.
 *
 * @property firstName The first name of the user.
 * @property lastName The last name of the user.
 * @property dateOfBirth The date of birth of the user.
 * @property gender The gender of the user.
 * @property address The address of the user.
 * @property phoneNumberType The type of phone number.
 * @property phoneNumber The phone number of the user.
 * @property email The email address of the user.
 * @property brandProgram The brand program associated with the user.
 * @property programMMNNumber The MMN number associated with the brand program.
 * @property programAffiliate The program affiliate associated with the user.
 * @property isSharpDisposalRequested Whether the user requested a sharp disposal.
 * @property isInjectionTrainingRequested Whether the user requested injection training.
 * @property isSavingCardRequested Whether the user requested a saving card.
 * @property conditions The conditions associated with the user.
 */
data class LC3CSPEnrollmentUserInfo(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val gender: String? = null,
    val address: LC3CSPAddress,
    val phoneNumberType: String? = null,
    val phoneNumber: String,
    val email: String,
    val brandProgram: String,
    val programMMNNumber: String,
    val programAffiliate: String,
    val isSharpDisposalRequested: Boolean,
    val isInjectionTrainingRequested: Boolean,
    val isSavingCardRequested: Boolean,
    val conditions: String,
)
