package com.priveren.vc.common.manager

import com.google.gson.reflect.TypeToken
import condition.Condition

/**
 * Type token so Gson can deserialize a Condition by reflection.
 */
class ConditionType internal constructor() : TypeToken<Condition>()
