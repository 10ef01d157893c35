/*
 * Declares listing, creating and updating conditions. The list call takes optional paging,
 * date-range and ordering filters; creation yields a String and an update yields a Boolean.
 */
package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.enums.OrderBy
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.conditions.LC3Condition
import com.priveren.ddcs.lillycloud.models.conditions.LC3ConditionResults
import java.time.Instant
import io.reactivex.rxjava3.core.Observable

interface LCConditions : LCBase {
    /**
     * Every filter defaults to null, so a bare getConditions() call supplies none. The start/end
     * pairs bound the created and updated times.
     */
    fun getConditions(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = null,
        id: String? = null,
        startCreatedAt: Instant? = null,
        endCreatedAt: Instant? = null,
        startUpdatedAt: Instant? = null,
        endUpdatedAt: Instant? = null,
        orderBy: OrderBy? = null,
        sort: Sort? = null,
    ): Observable<LC3ConditionResults>

    fun createCondition(lc3Condition: LC3Condition): Observable<String>

    fun updateCondition(id: String, lc3Condition: LC3Condition): Observable<Boolean>
}
