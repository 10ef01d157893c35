package com.priveren.ddcs.lillycloud.models.cspv1

/**
 * This is Sharps order success response model. This model class is used for successful response of
 * sharps order call. The response includes details of receipt number, process status, patient details,
 * address details etc.
 *
 */
data class LC3SharpsOrderSuccessResponse (
    /**
     * The sharps receipt number represents the Sharps Order.
     */
    var receiptNumber: Int? = null,
    /**
     * The company unique code
     */
    var companyCode: String? = null,
    /**
     * The patient's full name
     */
    var name: String? = null,
    /**
     * The patient's email address.
     */
    var email: String? = null,
    /**
     * The patient's phone number.
     */
    var phone: String? = null,
    /**
     * The Sharps Container SkuCode
     */
    var productSkuCode: String? = null,
    /**
     * This consists of following values :
     * - Address's street 1
     * - Address's street 2
     * - Address's fullAddress includes all of the address data into a single string
     * - Address's city
     * - Address's state
     * - Address's zip
     */
    var address: LC3SharpsOrderSuccessAddress? = null,
    /**
     * Attention line information.
     */
    var attention: String? = null,
    /**
     * An Integer value of the processing status for the Receipt. 
     */
    var shippingStatusId: Int? = null,
    /**
     * A String value of the processing status for the Receipt.
     */
    var shippingStatus: String? = null,
    /**
     * Date/timestamp of when then Order was received.
     */
    var receivedAt: String? = null,
    /**
     * Date when Shipping Status was last updated.
     */
    var manifestShippingStatusDate: String? = null,
    /**
     * Flag for if the address is valid.
     */
    var addressValid:  Boolean? = null
)
