/*
 * Request wrapper holding a reassignable list of user events.
 */
package com.priveren.ddcs.lillycloud.models.user

data class LC3UserEventsRequest(
    var userEvents: List<LC3UserEvent>
)
