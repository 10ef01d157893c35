/*
 * One identity provider entry, where systemId is the only field that can never be null.
 */
package com.priveren.ddcs.lillycloud.models.configuration

data class LC3IdentityProvider(
    var id: String?,
    var name: String?,
    var systemId: String,
    var isDisabled: Boolean?
)
