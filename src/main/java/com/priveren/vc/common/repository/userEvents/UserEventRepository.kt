/*
 * Contract for user events kept locally and exchanged with the cloud. Analytics are read by event
 * type or inserted in bulk, single events are sent, and local events are synced up. The send and
 * sync calls return an Either whose Failure side carries errors.
 */
package com.priveren.vc.common.repository.userEvents

import com.priveren.ddcs.lillycloud.models.user.LC3UserEvent
import com.priveren.vc.common.db.entity.UserEventsAnalytics
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure

/**
 * The user's events (analytics, schedule and switch-phase events) in the database and their sync
 * with the cloud.
 */
interface UserEventRepository {
    suspend fun getEventAnalytics(userEventType: UserEventType): UserEventsAnalytics?

    suspend fun getUserEventsFromLC3()

    suspend fun sendUserEvent(userEvent: LC3UserEvent): Either<Failure, String>

    suspend fun syncUserEventsLocalToLC3(): Either<Failure, Boolean>

    suspend fun setEventOnboardingFromApp()

    suspend fun insertAnalytics(userEventsAnalytics: MutableList<UserEventsAnalytics>)
}
