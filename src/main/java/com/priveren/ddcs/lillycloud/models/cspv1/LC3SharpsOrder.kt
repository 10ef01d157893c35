package com.priveren.ddcs.lillycloud.models.cspv1

/**
 * This is Sharps Order model. This model class is used for create sharp order for patient. You have
 * to build this model with required details to create sharp order for patient. It requires the
 * user's first name, last name, email, phone and a properly built address model.
 *
 */
data class LC3SharpsOrder (
    /**
     * Provide the patient's first name
     */
    var firstName: String,
    /**
     * Provide the patient's last name
     */
    var lastName: String,
    /**
     * Provide the patient's or caretaker's email
     */
    var email: String,
    /**
     * Provide the patient's or caretaker's phone number
     */
    var phone: String,
    /**
     * Provide building address of patient to create sharp order
     */
    var address: LC3CSPAddress
)
