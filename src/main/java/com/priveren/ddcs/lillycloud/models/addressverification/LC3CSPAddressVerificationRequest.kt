/*
 * Wraps one non-null address to form an address verification request.
 */
package com.priveren.ddcs.lillycloud.models.addressverification

import com.priveren.ddcs.lillycloud.models.cspv1.LC3CSPAddress

data class LC3CSPAddressVerificationRequest(val address: LC3CSPAddress)
