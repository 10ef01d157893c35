package com.priveren.vc.nonsamd.repository.flareRecord

import java.time.Instant

/**
 * This is the data of a flare record for a single day. This includes the date of the record and the offset
 * it was generated at.
 */
class DailyFlareRecord(

    /**
     * The date of the record
     */
    val date : Instant,

    /**
     * The offset in minutes this record is generated at.
     */
    val offsetInMinutes : Int)
