/*
 * Mutable data class of twelve nullable onboarding values, all defaulting to null; its generated
 * equals, hashCode and copy cover every one of them.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import address.Address

data class OnboardingState(
    var program: String? = null,
    var conditionId: String? = null,
    var supportServices: ArrayList<String>? = null,
    var govtEnrolmentId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var date: Long? = null,
    var email:String? = null,
    var address: Address? = null,
    var phone: String? = null,
    var phoneType: String? = null,
    var addressSuggestionList: List<Address>? = null
)
