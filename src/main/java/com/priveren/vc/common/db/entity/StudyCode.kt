/*
 * Data record of name, brand and code strings; id defaults to 0.
 */
package com.priveren.vc.common.db.entity

data class StudyCode (
    var id: Int = 0,
    var name: String,
    var brand: String,
    var code: String
)
