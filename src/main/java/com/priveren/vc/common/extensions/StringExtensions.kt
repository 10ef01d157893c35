/*
 * Checks a host for an exact, case-sensitive match in an allow list.
 */
package com.priveren.vc.common.extensions

fun String.isHostAuthorized(authorizedHosts: List<String>): Boolean {
    return authorizedHosts.contains(this)
}
