/*
 * Declares reading the stored Cassie consents as a list and posting new ones. The post reports its
 * outcome only as a Boolean.
 */
package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsent
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsentsPost
import io.reactivex.rxjava3.core.Observable

interface LCCassieConsents : LCBase {
    fun getCassieConsents(): Observable<List<LC3CassieConsent>>

    fun createCassieConsents(lc3CassieConsentsToCreate: LC3CassieConsentsPost): Observable<Boolean>
}
