/*
 * Wraps the list of identity providers, which is held in results.
 */
package com.priveren.ddcs.lillycloud.models.configuration

data class LC3IdentityProviderResponse(var results: List<LC3IdentityProvider>)
