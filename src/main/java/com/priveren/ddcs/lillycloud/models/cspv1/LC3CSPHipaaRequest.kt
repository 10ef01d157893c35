package com.priveren.ddcs.lillycloud.models.cspv1

/**
 * Carries exactly one documentInfo, which must not be null.
 */
data class LC3CSPHipaaRequest(
    val documentInfo: LC3DocumentInfo // documentInfo marked as @NotNull
)
