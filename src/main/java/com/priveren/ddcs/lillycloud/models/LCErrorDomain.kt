/*
 * Names the source an LCError came from, each value carrying a readable description.
 */
package com.priveren.ddcs.lillycloud.models

enum class LCErrorDomain(val description: String) {
    Okta("An error relating to Okta."),
    InternalError("An internal error."),
    LC3("An LC3 error."),
    Mulesoft("A DIGHS Mulesoft error.")
}
