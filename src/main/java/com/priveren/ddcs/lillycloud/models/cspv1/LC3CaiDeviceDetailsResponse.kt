/*
 * Device details response pairing a private key with a token, both non-null.
 */
package com.priveren.ddcs.lillycloud.models.cspv1

data class LC3CaiDeviceDetailsResponse(
    val privateKey: String,
    val mmaToken: String
)
