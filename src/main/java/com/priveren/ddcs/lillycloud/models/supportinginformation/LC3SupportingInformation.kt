/*
 * Holds recommendation inputs and the raw outputs string; the parsed outputs field is transient,
 * so serializers skip it.
 */
package com.priveren.ddcs.lillycloud.models.supportinginformation

import com.priveren.ddcs.lillycloud.DataString

data class LC3SupportingInformation<O, M, R>(

    var recommendationInputs: LC3RecommendationInputs<O, M>? = null,

    @DataString
    var recommendationOutputs: String? = null,

    @Transient
    var parsedRecommendationOutputs: R? = null
)
