package com.priveren.digh.ltshared.service

// TODO: DocuSign is likely to go away after R12
@Deprecated("DocuSign is likely to go away after R12; keep using app config for R12")
interface DocuSign {
    /**
     * Both values are plain strings read without validation.
     */
    val brandId: String
    val returnUrl: String
}
