package com.priveren.ddcs.lillycloud.models.observations

import com.priveren.ddcs.lillycloud.models.LC3Identifier

/**
 * Represents a pair of observation ID and identifier in a batch post response
 */
data class LC3BatchPostPair (
    var id: String,//this is the LC ReferenceID
    var identifier: LC3Identifier//combination of SystemID and SystemIdValue sent in the payload
)
