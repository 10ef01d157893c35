/*
 * Mutable document details: envelope id, brand program, and whether a saving card is requested.
 */
package com.priveren.ddcs.lillycloud.models.cspv1

data class LC3DocumentInfo(var envelopeId: String, var brandProgram: String, var isSavingCardRequested: Boolean)
