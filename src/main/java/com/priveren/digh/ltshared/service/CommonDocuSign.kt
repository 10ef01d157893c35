package com.priveren.digh.ltshared.service

// TODO: DocuSign is likely to go away after R12
@Deprecated("DocuSign is likely to go away after R12; keep using app config for R12")
class CommonDocuSign {
    /**
     * Placeholder values; nothing in this class reads app config.
     */
    val brandId = "YOUR_DOCUSIGN_BRAND_ID"
    val returnUrl = "https://www.product.example"
}
