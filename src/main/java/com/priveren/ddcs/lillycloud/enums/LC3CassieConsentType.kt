package com.priveren.ddcs.lillycloud.enums

/**
 * Consent kinds kept in the consent service. Sent and read by constant name (valueOf).
 */
enum class LC3CassieConsentType {
    TERMS_OF_USE,
    PRIVACY,
    EMAIL_MARKETING,
    EMAIL_GENERALINFO
}
