/*
 * Holds an Instant together with an offset counted in minutes.
 */
package com.priveren.vc.nonsamd.repository.symtomRecord

import java.time.Instant

class InstantWithOffset(val date: Instant, val offsetInMinutes: Int)
