/*
 * Gives any object a logger tagged with its simple class name.
 */
package com.priveren.ddcs.lillyautoinjector.comm.utils

import logging.Logger

/**
 *  Debug log
 */
internal fun Any.getLogger() = Logger(getTAG())

internal fun Any.getTAG() = "LillyLorriDex/${javaClass.simpleName}"
