/*
 * Reads and inserts infusion schedule user events, mostly by a currentDate Long; the one LiveData
 * stream also takes that date, so an observer fixes the date when it subscribes.
 */
package app.dao

import androidx.lifecycle.LiveData
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule

interface InfusionScheduleDao {

    fun observeInfusionSchedules(currentDate: Long): LiveData<List<UserEventsInfusionSchedule>>

    suspend fun getInfusionSchedulesForDate(currentDate: Long): List< UserEventsInfusionSchedule>

    suspend fun getAllInfusionSchedules(): List<UserEventsInfusionSchedule>

    /**
     * Singular form of getInfusionSchedulesForDate that returns at most one event, or null.
     */
    suspend fun getInfusionScheduleForDate(currentDate: Long): UserEventsInfusionSchedule?

    suspend fun getInfusionSchedulesInRange(startDate: Long, endDate: Long ): List<UserEventsInfusionSchedule>

    suspend fun getUpcomingInfusionSchedules(): List<UserEventsInfusionSchedule>

    suspend fun getInfusionCountForDate(currentDate: Long): Long

    suspend fun insertInfusionSchedule(infusionUserEvent: UserEventsInfusionSchedule): Long
}
